package com.solletix.core.fragments.lookbooks;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.solletix.core.SolletixApplication;
import com.solletix.core.library.resources.Resources;
import com.solletix.core.viewmodels.lookbooks.LookbookViewModel;

import javax.inject.Inject;

/**
 * One lookbook and its looks.
 */
public class LookbookFragment extends Fragment {

    @Inject LookbookViewModel.Factory viewModelFactory;
    @Inject Resources resources;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        SolletixApplication.getComponent().inject(this);
        super.onCreate(savedInstanceState);
    }
}
