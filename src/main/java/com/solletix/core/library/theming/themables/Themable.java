package com.solletix.core.library.theming.themables;

import android.graphics.Typeface;

import com.solletix.core.library.theming.Rule;
import com.solletix.core.library.theming.hcss.ViewState;
import com.solletix.core.library.util.StatefulColor;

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
}
