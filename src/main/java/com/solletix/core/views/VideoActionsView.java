package com.solletix.core.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import com.solletix.core.SolletixApplication;
import com.solletix.core.library.resources.Resources;
import javax.inject.Inject;

/**
 * The actions (sound, play) over a video.
 */
public class VideoActionsView extends LinearLayout {

    @Inject Resources resources;

    public VideoActionsView(Context context) {
        this(context, null);
    }

    public VideoActionsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        SolletixApplication.getComponent().inject(this);
    }
}
