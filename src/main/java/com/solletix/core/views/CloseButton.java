package com.solletix.core.views;

import android.content.Context;
import android.util.AttributeSet;
import androidx.appcompat.widget.AppCompatImageButton;
import com.solletix.core.SolletixApplication;
import com.solletix.core.library.resources.Resources;
import javax.inject.Inject;

/**
 * The themed close button of sheets and popovers.
 */
public class CloseButton extends AppCompatImageButton {

    @Inject Resources resources;

    public CloseButton(Context context) {
        this(context, null);
    }

    public CloseButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        SolletixApplication.getComponent().inject(this);
    }
}
