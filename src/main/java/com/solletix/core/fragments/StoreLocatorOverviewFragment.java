package com.solletix.core.fragments;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.solletix.core.SolletixApplication;
import com.solletix.core.library.stores.StoreTheme;
import com.solletix.core.util.Optional;
import com.solletix.core.viewmodels.navigation.StoreLocatorViewModel;

import io.reactivex.rxjava3.core.Observable;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * The store locator: the stores near the user, as a list and on the map.
 */
public class StoreLocatorOverviewFragment extends Fragment implements NavigationControllerFragmentInterface {

    @Inject Provider<StoreLocatorViewModel.Dependencies> viewModelDependenciesProvider;
    @Inject StoreTheme storeTheme;

    private static final String KEY_TITLE = "store_locator_title";
    private static final String KEY_BOTTOM_PADDING = "bottom_padding_key";

    public static StoreLocatorOverviewFragment newInstance(String title, int bottomPadding) {
        StoreLocatorOverviewFragment fragment = new StoreLocatorOverviewFragment();
        Bundle args = new Bundle();
        args.putString(KEY_TITLE, title);
        args.putInt(KEY_BOTTOM_PADDING, bottomPadding);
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
