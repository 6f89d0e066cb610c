package com.solletix.core.fragments.lookbooks;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.solletix.core.R;
import com.solletix.core.SolletixApplication;
import com.solletix.core.fragments.ListScreenFragment;
import com.solletix.core.util.Optional;
import com.solletix.core.util.Range;
import com.solletix.core.viewmodels.base.BackOnlyFragmentViewModel;
import com.solletix.core.viewmodels.lookbooks.LookbookVideoViewModel;
import com.solletix.core.views.lookbooks.LookbookVideoProductItemView;
import com.solletix.core.views.lookbooks.LookbookVideoView;
import com.solletix.core.views.util.ViewUtils;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.subjects.PublishSubject;

import javax.inject.Inject;
import javax.inject.Provider;

import kotlin.Unit;

/**
 * A lookbook's video with, in the drawer below it, the products of the look the video shows now;
 * the player tells the screen where it is.
 */
public class LookbookVideoFragment extends ListScreenFragment {

    private static final String KEY_LOOKBOOK_ID = "lookbook_id";

    @Inject Provider<LookbookVideoViewModel.Dependencies> viewModelDependenciesProvider;

    private final PublishSubject<Unit> toolbarNavigationClicks = PublishSubject.create();
    private LookbookVideoViewModel viewModel;
    private SimpleExoPlayer player;

    public static LookbookVideoFragment newInstance(int lookbookId) {
        LookbookVideoFragment fragment = new LookbookVideoFragment();
        Bundle args = new Bundle();
        args.putInt(KEY_LOOKBOOK_ID, lookbookId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        SolletixApplication.getComponent().inject(this);
        super.onCreate(savedInstanceState);
        viewModel = new LookbookVideoViewModel(viewModelDependenciesProvider.get(), new BackOnlyFragmentViewModel.Model(),
                new BackOnlyFragmentViewModel.Bindings(toolbarNavigationClicks), disposable -> Unit.INSTANCE);
        viewModel.load(requireArguments().getInt(KEY_LOOKBOOK_ID));
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LookbookVideoView videoView = new LookbookVideoView(requireContext());
        list.addView(videoView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ViewUtils.dpToPx(360f)));
        HorizontalScrollView drawerScroll = new HorizontalScrollView(requireContext());
        LinearLayout drawer = new LinearLayout(requireContext());
        drawerScroll.addView(drawer);
        list.addView(drawerScroll);
        player = viewModel.playerManager.createPlayer();
        videoView.setPlayer(player);
        player.addListener(new Player.Listener() {
            @Override
            public void onEvents(@NonNull Player player, @NonNull Player.Events events) {
                viewModel.onPlayerPosition(player.getCurrentPosition());
            }
        });
        viewDisposables.add(viewModel.getLookbook().subscribe(lookbook -> {
            toolbar.setTitle(lookbook.getTitle());
            player.setMediaSource(viewModel.playerManager.mediaSource(lookbook.getVideoUrl()));
            player.prepare();
            player.setPlayWhenReady(true);
        }, error -> { }));
        // The bindings of the cards shown now; a rebuilt drawer lets go of those of its old cards.
        CompositeDisposable cardBindings = new CompositeDisposable();
        viewDisposables.add(cardBindings);
        viewDisposables.add(viewModel.drawerViewModel.collectionChanges().subscribe(change -> {
            cardBindings.clear();
            drawer.removeAllViews();
            for (int i = 0; i < viewModel.drawerViewModel.getObjectCount(); i++) {
                LookbookVideoProductItemView card = (LookbookVideoProductItemView) LayoutInflater.from(requireContext())
                        .inflate(R.layout.lookbook_video_product_item, drawer, false);
                drawer.addView(card);
                cardBindings.add(card.bindViewModel(viewModel.drawerViewModel.getObject(i)));
            }
        }));
        viewDisposables.add(viewModel.bindDrawer());
        viewDisposables.add(viewModel.drawerViewModel.bind(Observable.just(new Range(0, 10))));
    }

    /** The player of the video, while the screen's view exists. */
    public Player getPlayer() {
        return player;
    }

    @Override
    public void onDestroyView() {
        player.release();
        super.onDestroyView();
    }

    @Override
    protected void onBackClicked() {
        toolbarNavigationClicks.onNext(Unit.INSTANCE);
    }

    @Override
    public Observable<Optional<LookbookVideoViewModel>> getFragmentViewModel() {
        return Observable.just(Optional.of(viewModel));
    }
}
