package com.solletix.core.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ImageSpan;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.solletix.core.SolletixApplication;
import com.solletix.core.library.resources.Resources;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.inject.Inject;

/**
 * A text view that shows images inside its text: each {@code [img src=NAME/]} in the text is
 * replaced by the store asset whose asset-name string resource is {@code NAME}, scaled to the
 * text's line height. Names that find no asset stay as written.
 */
public class TextViewWithImages extends AppCompatTextView {

    private static final Pattern IMAGE_TAG = Pattern.compile("\\Q[img src=\\E([a-zA-Z0-9_]+?)\\Q/]\\E");

    @Inject
    Resources resources;

    public TextViewWithImages(Context context) {
        this(context, null);
    }

    public TextViewWithImages(Context context, AttributeSet attrs) {
        super(context, attrs);
        SolletixApplication.getComponent().inject(this);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        // Called by the super constructor before injection: text from XML is left as is then.
        if (resources == null || text == null) {
            super.setText(text, type);
            return;
        }
        super.setText(withImages(text), BufferType.SPANNABLE);
    }

    private CharSequence withImages(CharSequence text) {
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        Matcher matcher = IMAGE_TAG.matcher(text);
        int size = Math.round(getLineHeight());
        while (matcher.find()) {
            int id = getContext().getResources().getIdentifier(matcher.group(1), "string", getContext().getPackageName());
            if (id == 0) continue;
            Drawable drawable = resources.getDrawable(id);
            if (drawable == null) continue;
            int width = drawable.getIntrinsicHeight() > 0
                    ? Math.round(size * drawable.getIntrinsicWidth() / (float) drawable.getIntrinsicHeight()) : size;
            drawable.setBounds(0, 0, width, size);
            builder.setSpan(new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE), matcher.start(), matcher.end(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return builder;
    }
}
