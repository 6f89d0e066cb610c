package com.solletix.core.fragments.checkout;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solletix.core.SolletixApplication;
import com.solletix.core.fragments.FormComponentFragment;
import com.solletix.core.library.analytics.AnalyticsTracker;
import com.solletix.core.library.checkout.NativeCheckoutSessionInterface;
import com.solletix.core.viewmodels.base.AnyAttachable;
import com.solletix.core.viewmodels.base.AttachableI;
import com.solletix.core.viewmodels.base.FormComponentViewModel;
import com.solletix.core.viewmodels.checkout.CheckoutAddressesViewModel;
import com.solletix.core.viewmodels.checkout.Screen;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Native checkout step: the billing address (with the email) of the running checkout session.
 */
public class CheckoutAddressesFragment extends FormComponentFragment<CheckoutAddressesViewModel, CheckoutAddressesViewModel.Component> {

    @Inject Provider<CheckoutAddressesViewModel.Dependencies> viewModelDependenciesProvider;
    @Inject AnalyticsTracker analyticsTracker;
    @Inject FormComponentFragment.Dependencies formComponentDependencies;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        SolletixApplication.getComponent().inject(this);
        super.onCreate(savedInstanceState);
    }

    @NonNull
    @Override
    public Dependencies formComponentDependencies() {
        return formComponentDependencies;
    }

    @Nullable
    @Override
    public AttachableI.DetachedI<?, ?, ?, CheckoutAddressesViewModel> onCreateViewModel(@Nullable Bundle savedInstanceState) {
        CheckoutAddressesViewModel.Dependencies dependencies = viewModelDependenciesProvider.get();
        NativeCheckoutSessionInterface session = dependencies.getSessionController().currentSession();
        if (session == null) {
            return null;
        }
        return new AnyAttachable.Detached<>(dependencies,
                new CheckoutAddressesViewModel.Model(session, new Screen.ADDRESSES(false, false)),
                (d, m, b, manageDisposable) -> new CheckoutAddressesViewModel(d, m, b, manageDisposable));
    }

    @Override
    public Object viewModelBindings() {
        return new FormComponentViewModel.Bindings(getComponentHostView(), getToolbarNavigationItemClicks());
    }
}
