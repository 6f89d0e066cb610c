package com.solletix.core.fragments;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.solletix.core.SolletixApplication;
import com.solletix.core.library.extensions.ExtensionProvider;
import com.solletix.core.library.resources.LottieManager;
import com.solletix.core.library.stores.StoreConfiguration;
import com.solletix.core.library.stores.StoreTheme;
import com.solletix.core.library.theming.ThemingEngine;
import com.solletix.core.library.theming.subjects.CssThemingSubject;
import com.solletix.core.viewmodels.ContentExtensionViewModel;

import javax.inject.Inject;

/**
 * Shows a content extension (a themed web page of the shop) inside a tab.
 */
public class ContentExtensionFragment extends Fragment {

    @Inject ContentExtensionViewModel.Factory viewModelFactory;
    @Inject StoreTheme storeTheme;
    @Inject StoreConfiguration storeConfiguration;
    @Inject ThemingEngine themingEngine;
    @Inject ExtensionProvider extensionProvider;
    @Inject CssThemingSubject.Factory cssFactory;
    @Inject LottieManager lottieManager;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        SolletixApplication.getComponent().inject(this);
        super.onCreate(savedInstanceState);
    }
}
