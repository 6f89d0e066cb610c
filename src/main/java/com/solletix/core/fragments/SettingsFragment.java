package com.solletix.core.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.solletix.core.R;
import com.solletix.core.SolletixApplication;
import com.solletix.core.analytics.AnalyticsDebuggerSettingsEntry;
import com.solletix.core.library.analytics.AnalyticsTracker;
import com.solletix.core.library.analytics.ConsentManager;
import com.solletix.core.library.theming.ThemingEngine;
import com.solletix.core.util.Optional;
import com.solletix.core.viewmodels.SettingsViewModel;

import javax.inject.Inject;

import io.reactivex.rxjava3.core.Observable;

/**
 * The app settings: storefront, push messages and, where allowed, landscape mode.
 */
public class SettingsFragment extends Fragment implements NavigationControllerFragmentInterface {

    @Inject SettingsViewModel.Dependencies viewModelDependencies;
    @Inject ThemingEngine themingEngine;
    @Inject AnalyticsTracker analyticsTracker;
    @Inject ConsentManager consentManager;
    @Inject AnalyticsDebuggerSettingsEntry analyticsDebuggerSettingsEntry;

    private SettingsViewModel viewModel;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        SolletixApplication.getComponent().inject(this);
        super.onCreate(savedInstanceState);
        viewModel = new SettingsViewModel(viewModelDependencies);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LinearLayout layout = new LinearLayout(inflater.getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        Toolbar toolbar = new Toolbar(inflater.getContext());
        toolbar.setId(R.id.toolbar);
        toolbar.setTitle(viewModel.getTitle());
        toolbar.setNavigationIcon(R.drawable.back_arrow);
        toolbar.setNavigationOnClickListener(v -> viewModel.close());
        layout.addView(toolbar);

        Button storefront = new Button(inflater.getContext());
        storefront.setText(R.string.settings_storefront);
        storefront.setOnClickListener(v -> viewModel.storefrontTapped());
        layout.addView(storefront);

        SwitchCompat push = new SwitchCompat(inflater.getContext());
        push.setText(R.string.settings_push_notifications);
        push.setChecked(viewModel.isPushNotificationsEnabled());
        push.setOnCheckedChangeListener((button, checked) -> viewModel.setPushNotificationsEnabled(checked));
        layout.addView(push);

        if (viewModel.isLandscapeModeToggleEnabled()) {
            SwitchCompat landscape = new SwitchCompat(inflater.getContext());
            landscape.setText(R.string.settings_landscape_mode);
            landscape.setChecked(viewModel.isLandscapeModeEnabled());
            landscape.setOnCheckedChangeListener((button, checked) -> viewModel.setLandscapeModeEnabled(checked));
            layout.addView(landscape);
        }
        return layout;
    }

    @Override
    public Observable<Optional<SettingsViewModel>> getFragmentViewModel() {
        return Observable.just(Optional.of(viewModel));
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
        // The screen does not follow the bottom navigation.
    }
}
