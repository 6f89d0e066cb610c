package com.solletix.core.views.lookbooks;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import com.solletix.core.SolletixApplication;
import com.solletix.core.library.resources.Resources;
import javax.inject.Inject;

/**
 * The video of a lookbook.
 */
public class LookbookVideoView extends FrameLayout {

    @Inject Resources resources;

    public LookbookVideoView(Context context) {
        this(context, null);
    }

    public LookbookVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        SolletixApplication.getComponent().inject(this);
    }
}
