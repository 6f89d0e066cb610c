package com.solletix.core.fragments.checkout;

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
import com.solletix.core.fragments.FragmentInterface;
import com.solletix.core.library.resources.Resources;
import com.solletix.core.viewmodels.checkout.CheckoutContainerViewModel;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * The slide-over of the native checkout. It starts on the loading screen, on which the checkout
 * steps (overview, addresses, methods) follow.
 */
public class CheckoutContainerFragment extends Fragment implements FragmentInterface {

    @Inject Provider<CheckoutContainerViewModel.Dependencies> viewModelDependenciesProvider;
    @Inject Resources resources;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        SolletixApplication.getComponent().inject(this);
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FrameLayout layout = new FrameLayout(inflater.getContext());
        layout.setId(R.id.checkout_container);
        return layout;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (savedInstanceState == null) {
            getChildFragmentManager().beginTransaction()
                    .replace(R.id.checkout_container, new CheckoutLoadingFragment())
                    .commit();
        }
    }

    @Override
    public boolean onInterceptBackPressed() {
        // Back leaves a later checkout step for the one before it; on the first step the
        // slide-over closes.
        if (getChildFragmentManager().getBackStackEntryCount() > 0) {
            getChildFragmentManager().popBackStack();
            return true;
        }
        return false;
    }
}
