package com.solletix.core.fragments.contentpages;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solletix.core.R;
import com.solletix.core.SolletixApplication;
import com.solletix.core.fragments.ListScreenFragment;
import com.solletix.core.library.analytics.AnalyticsTracker;
import com.solletix.core.library.contentpages.ContentPage;
import com.solletix.core.util.Optional;
import com.solletix.core.viewmodels.contentpages.ContentPagesTocViewModel;

import io.reactivex.rxjava3.core.Observable;

import javax.inject.Inject;

/**
 * The table of contents of the shop's content pages: one row per page, a tap opens the page.
 */
public class ContentPagesTocFragment extends ListScreenFragment {

    @Inject ContentPagesTocViewModel.Dependencies viewModelFactory;
    @Inject AnalyticsTracker analyticsTracker;

    private ContentPagesTocViewModel viewModel;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        SolletixApplication.getComponent().inject(this);
        super.onCreate(savedInstanceState);
        viewModel = new ContentPagesTocViewModel(viewModelFactory);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        toolbar.setTitle(R.string.content_pages_title);
        viewDisposables.add(viewModel.getContentPagesListViewModel().getContentPages().subscribe(pages -> {
            list.removeAllViews();
            for (ContentPage page : pages) {
                addRow(page.getTitle(), () -> {
                    analyticsTracker.viewContentPage(page.getTitle());
                    viewModel.open(page);
                });
            }
        }, error -> { }));
    }

    @Override
    protected void onBackClicked() {
        viewModel.close();
    }

    @Override
    public Observable<Optional<ContentPagesTocViewModel>> getFragmentViewModel() {
        return Observable.just(Optional.of(viewModel));
    }
}
