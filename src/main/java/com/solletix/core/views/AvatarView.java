package com.solletix.core.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import com.solletix.core.SolletixApplication;
import com.solletix.core.library.theming.ThemingEngine;
import javax.inject.Inject;

/**
 * The round avatar of an account: its picture or a placeholder.
 */
public class AvatarView extends FrameLayout {

    @Inject ThemingEngine themingEngine;

    public AvatarView(Context context) {
        this(context, null);
    }

    public AvatarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        SolletixApplication.getComponent().inject(this);
    }
}
