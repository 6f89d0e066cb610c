package com.solletix.core.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.solletix.core.R;
import com.solletix.core.SolletixApplication;
import com.solletix.core.util.Optional;
import com.solletix.core.viewmodels.overlay.FullscreenOverlayViewModel;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.subjects.BehaviorSubject;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * The full-screen layer above everything else: the splash screen shown while the app launches.
 * The main activity waits for {@link #getShowSplashUntil()} before it lets the home screen show.
 */
public class FullscreenOverlayFragment extends Fragment implements FragmentInterface {

    @Inject Provider<FullscreenOverlayViewModel> viewModelProvider;

    private FullscreenOverlayViewModel viewModel;
    private final BehaviorSubject<Long> showSplashUntil = BehaviorSubject.create();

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
        return layout;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (!showSplashUntil.hasValue()) {
            showSplashUntil.onNext(System.currentTimeMillis());
        }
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
