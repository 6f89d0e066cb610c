package com.solletix.core.library.theming.themables;

import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.solletix.core.library.theming.BackgroundDrawable;

import com.solletix.core.library.theming.Rule;
import com.solletix.core.library.theming.hcss.ViewState;
import com.solletix.core.library.util.StatefulColor;
import com.solletix.core.views.util.ViewUtils;

import java.util.List;

/**
 * The theming operations a rule's declaration can use on any view; views that lack a property
 * (text on a plain view) ignore it.
 */
public interface Themable {
    void setAlpha(float alpha);
    void setBackgroundRipple(int rippleColor);
    void setCornerRadiusDp(float radius);
    void setBackgroundTint(int color);
    void setBackgroundColor(int color);
    void setBackgroundColor(int color, ViewState state);
    void setBackgroundColor(StatefulColor colors);
    void setBorderWidthDp(float width);
    void setBorderColor(int color);
    void setVisibility(int visibility);
    void setForegroundColor(int color);
    void setForegroundColor(int color, ViewState state);
    void setForegroundColor(StatefulColor colors);
    void setPadding(int left, int top, int right, int bottom);
    void setPaddingDp(float padding);
    void setPaddingDp(float left, float top, float right, float bottom);
    void setTypeface(Typeface tf);
    void setTypeface(Typeface tf, int style);
    void setTextSize(float size);
    void setTextShadow(int color, float dx, float dy, float radius);
    void setAllCaps(boolean allCaps);
    void setAllLowerCase(boolean allLower);
    void setStrikethrough(boolean strikethrough);
    void setUnderline(boolean underline);
    void setLineSpacing(float add, float mult);
    void setLetterSpacing(float addEms);
    void setMinLines(int lines);
    void setMaxLines(int lines);
    void setLines(int lines);
    void setTextAlign(int gravity);
    void willApplyRules(List<Rule> rules);
    void willApplyRule(Rule rule);
    void didApplyRule(Rule rule);
    void didApplyRules(List<Rule> rules);
    /** Called when the themable is done with its view and may be reused for another. */
    void recycle();

    /** The view being themed. */
    View themedView();

    /** The foreground colors the rules have set in the current pass, not yet applied; else null. */
    StatefulColor getForegroundColor();

    // The getters below pair with the setters above so that Kotlin declarations can write
    // `themable.textSize = 14F`; each reads the value back from the view.

    default int getVisibility() {
        return themedView().getVisibility();
    }

    default int getBackgroundColor() {
        Drawable background = themedView().getBackground();
        if (background instanceof BackgroundDrawable) return ((BackgroundDrawable) background).getCurrentColorForState();
        return background instanceof ColorDrawable ? ((ColorDrawable) background).getColor() : Color.TRANSPARENT;
    }

    default float getCornerRadiusDp() {
        Drawable background = themedView().getBackground();
        return background instanceof BackgroundDrawable
            ? ViewUtils.pxToDp(Math.round(((BackgroundDrawable) background).getBackgroundState().getCornerRadius())) : 0f;
    }

    /** The text view the text properties read from, or null for views without text. */
    default TextView textView() {
        return themedView() instanceof TextView ? (TextView) themedView() : null;
    }

    default Typeface getTypeface() {
        return textView() != null ? textView().getTypeface() : null;
    }

    /** In sp, as {@link #setTextSize} takes it. */
    default float getTextSize() {
        TextView text = textView();
        return text != null ? text.getTextSize() / text.getResources().getDisplayMetrics().scaledDensity : 0f;
    }

    default boolean getAllCaps() {
        return textView() != null && textView().isAllCaps();
    }

    default boolean getAllLowerCase() {
        if (textView() == null) return false;
        String text = textView().getText().toString();
        return text.equals(text.toLowerCase());
    }

    default int getTextAlign() {
        return textView() != null ? textView().getGravity() : Gravity.NO_GRAVITY;
    }

    default float getLetterSpacing() {
        return textView() != null ? textView().getLetterSpacing() : 0f;
    }
}
