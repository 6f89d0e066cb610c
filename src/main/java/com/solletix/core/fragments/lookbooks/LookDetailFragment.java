package com.solletix.core.fragments.lookbooks;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.solletix.core.SolletixApplication;
import com.solletix.core.library.resources.Resources;
import com.solletix.core.viewmodels.lookbooks.LookDetailViewModel;

import javax.inject.Inject;

/**
 * One look of a lookbook and the products it is made of.
 */
public class LookDetailFragment extends Fragment {

    @Inject LookDetailViewModel.Factory viewModelFactory;
    @Inject Resources resources;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        SolletixApplication.getComponent().inject(this);
        super.onCreate(savedInstanceState);
    }
}
