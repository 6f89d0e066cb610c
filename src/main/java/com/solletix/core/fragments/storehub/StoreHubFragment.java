package com.solletix.core.fragments.storehub;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.solletix.core.SolletixApplication;
import com.solletix.core.fragments.NavigationControllerFragmentInterface;
import com.solletix.core.library.api.ImageService;
import com.solletix.core.library.resources.Resources;
import com.solletix.core.library.stores.StoreTheme;
import com.solletix.core.library.util.SystemFontScale;
import com.solletix.core.util.CrashReporter;
import com.solletix.core.util.Optional;
import com.solletix.core.viewmodels.accounts.CustomerCardViewModel;
import com.solletix.core.viewmodels.storehub.StoreHubViewModel;

import io.reactivex.rxjava3.core.Observable;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * The store hub: the customer's home store, its news and the customer card.
 */
public class StoreHubFragment extends Fragment implements NavigationControllerFragmentInterface {

    @Inject Provider<StoreHubViewModel.Dependencies> viewModelDependenciesProvider;
    @Inject ImageService imageService;
    @Inject Resources hsResources;
    @Inject StoreTheme storeTheme;
    @Inject CrashReporter crashReporter;
    @Inject SystemFontScale fontScale;
    @Inject CustomerCardViewModel customerCardViewModel;

    private static final String KEY_STORE_ID = "store_hub_store_id";
    private static final String KEY_SHOW_BACK_BUTTON = "store_hub_show_back_button";

    /** storeId may be null (the customer's home store); the tab root shows no back button. */
    public static StoreHubFragment newInstance(@Nullable String storeId, boolean showBackButton) {
        StoreHubFragment fragment = new StoreHubFragment();
        Bundle args = new Bundle();
        args.putString(KEY_STORE_ID, storeId);
        args.putBoolean(KEY_SHOW_BACK_BUTTON, showBackButton);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Fragment asFragment() {
        return this;
    }

    @Override
    public Observable<Optional<Integer>> bottomAccessoryViewHeight() {
        return Observable.just(Optional.empty());
    }

    @Override
    public void applyBottomNavigationTranslationY(float translationY) {
        // This screen does not follow the bottom navigation.
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        SolletixApplication.getComponent().inject(this);
        super.onCreate(savedInstanceState);
    }
}
