package com.solletix.core.views;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.TextureView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.solletix.core.SolletixApplication;
import com.solletix.core.library.analytics.AnalyticsTracker;
import com.solletix.core.library.api.ImageService;
import com.solletix.core.ui.Button;
import com.solletix.core.viewmodels.BrandStoryPageViewModel;
import com.solletix.core.viewmodels.base.ExoPlayerManager;
import com.solletix.core.views.util.ViewUtils;

import hu.akarnokd.rxjava3.interop.RxJavaInterop;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.function.Consumer;

import javax.inject.Inject;

/**
 * One page of a brand story: its image or video (with its sound and play actions), title and
 * message, and the button to what it links to.
 */
public class BrandStoryPageView extends FrameLayout {

    @Inject ImageService imageService;
    @Inject AnalyticsTracker analyticsTracker;

    private final TextureView videoView;
    private final ImageView imageView;
    private final VideoActionsView videoActions;
    private final TextView titleView;
    private final TextView messageView;
    private final Button button;

    public BrandStoryPageView(Context context) {
        this(context, null);
    }

    public BrandStoryPageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        SolletixApplication.getComponent().inject(this);
        setBackgroundColor(Color.DKGRAY);
        videoView = new TextureView(context);
        addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        imageView = new ImageView(context);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        videoActions = new VideoActionsView(context);
        addView(videoActions, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(LinearLayout.VERTICAL);
        texts.setPadding(ViewUtils.dpToPx(16f), ViewUtils.dpToPx(16f), ViewUtils.dpToPx(16f), ViewUtils.dpToPx(16f));
        titleView = new TextView(context);
        messageView = new TextView(context);
        titleView.setTextColor(Color.WHITE);
        messageView.setTextColor(Color.WHITE);
        button = new Button(context);
        texts.addView(titleView);
        texts.addView(messageView);
        texts.addView(button);
        addView(texts, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    /**
     * Shows the page; a tap on its button goes to onButtonClicked. A page with a video plays it on
     * a player of playerManager, muted at first, as the page's video state says; the image shows
     * until the video is ready, and instead of it when it fails.
     */
    public Disposable bindViewModel(BrandStoryPageViewModel viewModel, ExoPlayerManager playerManager, Consumer<BrandStoryPageViewModel> onButtonClicked) {
        titleView.setText(viewModel.getTitle());
        messageView.setText(viewModel.getMessage());
        button.setText(viewModel.getButtonTitle());
        button.setVisibility(viewModel.getButtonTitle() != null && viewModel.getLinkedResource() != null ? VISIBLE : GONE);
        button.setOnClickListener(v -> onButtonClicked.accept(viewModel));
        imageView.setImageBitmap(null);
        imageView.setVisibility(VISIBLE);
        videoActions.setVisibility(viewModel.hasVideo() ? VISIBLE : GONE);
        Disposable image = viewModel.getImageUrl() == null ? Disposable.empty()
                : RxJavaInterop.toV3Observable(imageService.simpleBitmap(viewModel.getImageUrl())).subscribe(imageView::setImageBitmap, error -> { });
        if (!viewModel.hasVideo()) {
            return image;
        }
        SimpleExoPlayer player = playerManager.createPlayer();
        player.setVideoTextureView(videoView);
        CompositeDisposable video = new CompositeDisposable(image, videoActions.bindViewModel(viewModel),
                playerManager.events(player).subscribe(viewModel::handleExoPlayerEvent));
        video.add(viewModel.getVideoState().subscribe(state -> {
            if (state.getPlayer() == null) {
                return;
            }
            if (state.getMediaSource() != null && state.getPlayer().getMediaItemCount() == 0) {
                state.getPlayer().setMediaSource(state.getMediaSource());
                state.getPlayer().prepare();
            }
            state.getPlayer().setVolume(state.getMuted() ? 0f : 1f);
            state.getPlayer().setPlayWhenReady(state.getPlaying());
            imageView.setVisibility(state.isBuffering() || state.getLoadingFailed() ? VISIBLE : INVISIBLE);
        }));
        viewModel.attach(player);
        viewModel.loadMediaSource(playerManager::mediaSource);
        viewModel.startPlaying(true);
        // Detaching releases the player, while the state is still followed.
        return Disposable.fromAction(() -> {
            viewModel.detach();
            video.dispose();
        });
    }
}
