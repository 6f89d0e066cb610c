package com.solletix.core.views.lookbooks;

import android.content.Context;
import android.util.AttributeSet;
import android.view.TextureView;
import android.widget.FrameLayout;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.solletix.core.SolletixApplication;
import com.solletix.core.library.resources.Resources;

import javax.inject.Inject;

/**
 * The video of a lookbook: the picture of the player it is given.
 */
public class LookbookVideoView extends FrameLayout {

    @Inject Resources resources;

    private final TextureView textureView;

    public LookbookVideoView(Context context) {
        this(context, null);
    }

    public LookbookVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        SolletixApplication.getComponent().inject(this);
        setBackgroundColor(0xFF000000);
        textureView = new TextureView(context);
        addView(textureView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    @SuppressWarnings("deprecation")
    public void setPlayer(SimpleExoPlayer player) {
        player.setVideoTextureView(textureView);
    }
}
