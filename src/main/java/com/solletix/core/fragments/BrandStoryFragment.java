package com.solletix.core.fragments;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solletix.core.SolletixApplication;
import com.solletix.core.library.resources.Resources;
import com.solletix.core.util.Optional;
import com.solletix.core.viewmodels.BrandStoryFragmentViewModel;
import com.solletix.core.viewmodels.BrandStoryPageViewModel;
import com.solletix.core.viewmodels.base.BackOnlyFragmentViewModel;
import com.solletix.core.viewmodels.base.ExoPlayerManager;
import com.solletix.core.views.BrandStoryPageView;
import com.solletix.core.views.util.ViewUtils;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.SerialDisposable;
import io.reactivex.rxjava3.subjects.PublishSubject;

import javax.inject.Inject;
import javax.inject.Provider;

import kotlin.Unit;

/**
 * Shows a brand story of the home wall: its pages of images and videos, one at a time; a tap on
 * the page shows the next.
 */
public class BrandStoryFragment extends ListScreenFragment {

    private static final String KEY_STORY_ID = "story_id";
    private static final String KEY_PAGE_ID = "page_id";

    @Inject Provider<BrandStoryFragmentViewModel.Dependencies> viewModelDependenciesProvider;
    @Inject ExoPlayerManager exoPlayerManager;
    @Inject Resources resources;

    private final PublishSubject<Unit> toolbarNavigationClicks = PublishSubject.create();
    private BrandStoryFragmentViewModel viewModel;
    @Nullable private BrandStoryPageViewModel shownPage;

    public static BrandStoryFragment newInstance(String storyId, @Nullable String pageId) {
        BrandStoryFragment fragment = new BrandStoryFragment();
        Bundle args = new Bundle();
        args.putString(KEY_STORY_ID, storyId);
        args.putString(KEY_PAGE_ID, pageId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        SolletixApplication.getComponent().inject(this);
        super.onCreate(savedInstanceState);
        viewModel = new BrandStoryFragmentViewModel(viewModelDependenciesProvider.get(), new BackOnlyFragmentViewModel.Model(),
                new BackOnlyFragmentViewModel.Bindings(toolbarNavigationClicks), disposable -> Unit.INSTANCE);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        BrandStoryPageView pageView = new BrandStoryPageView(requireContext());
        pageView.setOnClickListener(v -> viewModel.next());
        list.addView(pageView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ViewUtils.dpToPx(480f)));
        SerialDisposable pageBinding = new SerialDisposable();
        viewDisposables.add(pageBinding);
        viewDisposables.add(viewModel.currentPage().subscribe(page -> {
            shownPage = page;
            pageBinding.set(pageView.bindViewModel(page, exoPlayerManager, viewModel::onButtonClicked));
        }));
        viewDisposables.add(viewModel.load(requireArguments().getString(KEY_STORY_ID), requireArguments().getString(KEY_PAGE_ID)));
    }

    /** The shown page's video pauses while the screen is in the background, and plays again after. */
    @Override
    public void onPause() {
        if (shownPage != null) {
            shownPage.putInBackground(true);
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (shownPage != null) {
            shownPage.putInBackground(false);
        }
    }

    @Override
    protected void onBackClicked() {
        toolbarNavigationClicks.onNext(Unit.INSTANCE);
    }

    @Override
    public Observable<Optional<BrandStoryFragmentViewModel>> getFragmentViewModel() {
        return Observable.just(Optional.of(viewModel));
    }
}
