package com.solletix.core.fragments.accounts;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.solletix.core.SolletixApplication;
import com.solletix.core.library.analytics.AnalyticsTracker;
import com.solletix.core.library.resources.Resources;
import com.solletix.core.library.stores.StoreTheme;
import com.solletix.core.library.theming.ThemingEngine;
import com.solletix.core.viewmodels.accounts.AccountsMainViewModel;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * The account tab's main screen: the signed-in customer's account, or the way to sign in.
 */
public class AccountsMainFragment extends Fragment {

    @Inject Resources resources;
    @Inject ThemingEngine themingEngine;
    @Inject Provider<AccountsMainViewModel> viewModelProvider;
    @Inject AnalyticsTracker analyticsTracker;
    @Inject StoreTheme storeTheme;

    /** Argument key: the drawable of the toolbar's back action. */
    public static final String BACK_ACTION_ICON = "back_action_icon";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        SolletixApplication.getComponent().inject(this);
        super.onCreate(savedInstanceState);
    }
}
