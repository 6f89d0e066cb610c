package com.solletix.core.fragments;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.solletix.core.R;
import com.solletix.core.SolletixApplication;
import com.solletix.core.library.launch.MainActivityState;
import com.solletix.core.util.Optional;
import com.solletix.core.viewmodels.overlay.FullscreenOverlayViewModel;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.subjects.BehaviorSubject;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * The full-screen layer above everything else: the splash screen shown while the app launches,
 * or the storefront picker (with an error message when the storefront failed to load), as the
 * launch state sets it on the view model. The picker's navigation requests go out as the
 * overlay's. The main activity waits for {@link #getShowSplashUntil()} before it lets the home
 * screen show.
 */
public class FullscreenOverlayFragment extends Fragment implements FragmentInterface {

    @Inject Provider<FullscreenOverlayViewModel> viewModelProvider;

    private FullscreenOverlayViewModel viewModel;
    private final BehaviorSubject<Long> showSplashUntil = BehaviorSubject.create();
    private final CompositeDisposable viewDisposables = new CompositeDisposable();
    private TextView splashView;
    private LinearLayout pickerLayout;
    private TextView messageView;
    private StorefrontPickerFragment pickerFragment;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        SolletixApplication.getComponent().inject(this);
        super.onCreate(savedInstanceState);
        viewModel = viewModelProvider.get();
        viewModel.onCreate(this, savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FrameLayout layout = new FrameLayout(inflater.getContext());
        layout.setId(R.id.fullscreen_overlay);
        // The overlay takes every touch, so nothing underneath reacts while it is shown.
        layout.setClickable(true);
        splashView = new TextView(inflater.getContext());
        splashView.setText(R.string.app_name);
        splashView.setTextColor(Color.WHITE);
        splashView.setTextSize(32);
        splashView.setGravity(Gravity.CENTER);
        layout.addView(splashView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        pickerLayout = new LinearLayout(inflater.getContext());
        pickerLayout.setOrientation(LinearLayout.VERTICAL);
        pickerLayout.setBackgroundColor(Color.WHITE);
        messageView = new TextView(inflater.getContext());
        messageView.setId(R.id.overlay_message);
        messageView.setText(R.string.default_error_message);
        messageView.setTextColor(0xFFB00020);
        messageView.setPadding(32, 32, 32, 32);
        pickerLayout.addView(messageView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        FrameLayout content = new FrameLayout(inflater.getContext());
        content.setId(R.id.overlay_content);
        pickerLayout.addView(content, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        layout.addView(pickerLayout, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return layout;
    }

    private void show(MainActivityState.Overlay overlay) {
        boolean picker = overlay == MainActivityState.Overlay.STOREFRONT_PICKER || overlay == MainActivityState.Overlay.STOREFRONT_FAILED;
        splashView.setVisibility(picker ? View.GONE : View.VISIBLE);
        pickerLayout.setVisibility(picker ? View.VISIBLE : View.GONE);
        messageView.setVisibility(overlay == MainActivityState.Overlay.STOREFRONT_FAILED ? View.VISIBLE : View.GONE);
        if (picker && pickerFragment == null) {
            pickerFragment = (StorefrontPickerFragment) getChildFragmentManager().findFragmentById(R.id.overlay_content);
            if (pickerFragment == null) {
                pickerFragment = new StorefrontPickerFragment();
                getChildFragmentManager().beginTransaction().add(R.id.overlay_content, pickerFragment).commit();
            }
            viewModel.setContentRequests(pickerFragment.getFragmentViewModel()
                    .switchMap(vm -> vm.isPresent() ? vm.get().navigationRequests() : Observable.empty()));
        } else if (!picker && pickerFragment != null) {
            getChildFragmentManager().beginTransaction().remove(pickerFragment).commit();
            pickerFragment = null;
            viewModel.setContentRequests(Observable.empty());
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (!showSplashUntil.hasValue()) {
            showSplashUntil.onNext(System.currentTimeMillis());
        }
        viewDisposables.add(viewModel.getState().subscribe(this::show));
    }

    @Override
    public void onDestroyView() {
        viewDisposables.clear();
        pickerFragment = null;
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        viewModel.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        viewModel.onPause();
    }

    @Override
    public Observable<Optional<FullscreenOverlayViewModel>> getFragmentViewModel() {
        return Observable.just(Optional.of(viewModel));
    }

    /**
     * The time (epoch milliseconds) until which the splash screen stays up: emitted once the
     * overlay is on screen, as the moment it was shown, so the home screen waits no longer.
     */
    public Observable<Long> getShowSplashUntil() {
        return showSplashUntil;
    }
}
