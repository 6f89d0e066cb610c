package com.solletix.core.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import com.solletix.core.R;
import com.solletix.core.SolletixApplication;
import com.solletix.core.library.resources.Resources;
import com.solletix.core.ui.IconButton;
import com.solletix.core.viewmodels.BrandStoryPageViewModel;
import com.solletix.core.views.util.ViewUtils;
import io.reactivex.rxjava3.disposables.Disposable;
import javax.inject.Inject;

/**
 * The actions (sound, play) over a video.
 */
public class VideoActionsView extends LinearLayout {

    @Inject Resources resources;

    private final IconButton soundButton;
    private final IconButton playButton;

    public VideoActionsView(Context context) {
        this(context, null);
    }

    public VideoActionsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        SolletixApplication.getComponent().inject(this);
        soundButton = addButton(R.id.video_actions_sound, R.string.asset_video_sound_icon);
        playButton = addButton(R.id.video_actions_play, R.string.asset_video_play_icon);
    }

    private IconButton addButton(int id, int assetNameStringResId) {
        IconButton button = new IconButton(getContext());
        button.setId(id);
        button.setIcon(resources.getDrawable(assetNameStringResId));
        button.setPadding(ViewUtils.dpToPx(12f), ViewUtils.dpToPx(12f), ViewUtils.dpToPx(12f), ViewUtils.dpToPx(12f));
        addView(button);
        return button;
    }

    /** Shows whether the page's video sounds and plays; a tap turns the sound on or off, or pauses or plays it. */
    public Disposable bindViewModel(BrandStoryPageViewModel viewModel) {
        return viewModel.getVideoState().subscribe(state -> {
            soundButton.setChecked(!state.getMuted());
            playButton.setChecked(state.getPlaying());
            soundButton.setOnClickListener(v -> viewModel.mute(!state.getMuted()));
            playButton.setOnClickListener(v -> {
                if (state.getPlaying()) {
                    viewModel.stopPlaying();
                } else {
                    viewModel.startPlaying(state.getMuted());
                }
            });
        });
    }
}
