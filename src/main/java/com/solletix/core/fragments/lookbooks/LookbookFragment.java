package com.solletix.core.fragments.lookbooks;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solletix.core.R;
import com.solletix.core.SolletixApplication;
import com.solletix.core.fragments.ListScreenFragment;
import com.solletix.core.library.resources.Resources;
import com.solletix.core.util.Optional;
import com.solletix.core.viewmodels.lookbooks.LookItemViewModel;
import com.solletix.core.viewmodels.lookbooks.LookbookViewModel;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

import javax.inject.Inject;

/**
 * One lookbook and its looks: one row per look, a tap opens the look.
 */
public class LookbookFragment extends ListScreenFragment {

    private static final String KEY_LOOKBOOK_ID = "lookbook_id";

    @Inject LookbookViewModel.Factory viewModelFactory;
    @Inject Resources resources;

    private LookbookViewModel viewModel;

    public static LookbookFragment newInstance(int lookbookId) {
        LookbookFragment fragment = new LookbookFragment();
        Bundle args = new Bundle();
        args.putInt(KEY_LOOKBOOK_ID, lookbookId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        SolletixApplication.getComponent().inject(this);
        super.onCreate(savedInstanceState);
        viewModel = viewModelFactory.create(requireArguments().getInt(KEY_LOOKBOOK_ID));
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewDisposables.add(viewModel.getTitle().subscribe(toolbar::setTitle, error -> { }));
        viewDisposables.add(viewModel.getLooks().subscribe(looks -> {
            list.removeAllViews();
            for (int i = 0; i < looks.size(); i++) {
                LookItemViewModel look = looks.get(i);
                addRow(resources.getString(R.string.lookbook_look_title, i + 1), look::onClick);
            }
        }, error -> { }));
    }

    @Override
    protected void onBackClicked() {
        viewModel.close();
    }

    @Override
    public Observable<Optional<LookbookViewModel>> getFragmentViewModel() {
        return Observable.just(Optional.of(viewModel));
    }
}
