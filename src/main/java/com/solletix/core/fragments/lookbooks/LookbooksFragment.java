package com.solletix.core.fragments.lookbooks;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.exoplayer2.upstream.cache.Cache;
import com.solletix.core.R;
import com.solletix.core.SolletixApplication;
import com.solletix.core.fragments.ListScreenFragment;
import com.solletix.core.library.resources.Resources;
import com.solletix.core.util.Optional;
import com.solletix.core.viewmodels.lookbooks.LookbooksItemViewModel;
import com.solletix.core.viewmodels.lookbooks.LookbooksViewModel;

import io.reactivex.rxjava3.core.Observable;

import javax.inject.Inject;

/**
 * The list of lookbooks: one row per lookbook, a tap opens it.
 */
public class LookbooksFragment extends ListScreenFragment {

    @Inject Resources resources;
    @Inject LookbooksViewModel.Factory viewModelFactory;
    @Inject Cache cacheInstance;

    private LookbooksViewModel viewModel;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        SolletixApplication.getComponent().inject(this);
        super.onCreate(savedInstanceState);
        viewModel = viewModelFactory.create();
        viewModel.onCreate(this, savedInstanceState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        toolbar.setTitle(R.string.menu_item_lookbooks);
        viewDisposables.add(viewModel.getItemLists().subscribe(items -> {
            list.removeAllViews();
            for (LookbooksItemViewModel item : items) {
                addRow(item.getTitle(), item::onClick);
            }
        }));
    }

    @Override
    protected void onBackClicked() {
        viewModel.close();
    }

    @Override
    public Observable<Optional<LookbooksViewModel>> getFragmentViewModel() {
        return Observable.just(Optional.of(viewModel));
    }
}
