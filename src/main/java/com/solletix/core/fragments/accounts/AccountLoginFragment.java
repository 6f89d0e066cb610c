package com.solletix.core.fragments.accounts;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.solletix.core.SolletixApplication;
import com.solletix.core.fragments.FormComponentFragment;
import com.solletix.core.library.analytics.AnalyticsTracker;
import com.solletix.core.models.ApplicationState;
import com.solletix.core.util.CrashReporter;
import com.solletix.core.viewmodels.accounts.AccountLoginComponent;
import com.solletix.core.viewmodels.accounts.AccountLoginViewModel;
import com.solletix.core.viewmodels.base.AnyAttachable;
import com.solletix.core.viewmodels.base.AttachableI;

import javax.inject.Inject;
import javax.inject.Provider;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * Signs the customer in with e-mail and password or a social login provider.
 */
public class AccountLoginFragment extends FormComponentFragment<AccountLoginViewModel, AccountLoginComponent> {

    private static final String KEY_EMAIL = "email";
    private static final String KEY_PASSWORD = "password";

    @Inject Provider<AccountLoginViewModel.Dependencies> viewModelDependenciesProvider;
    @Inject FormComponentFragment.Dependencies formComponentFragmentDependencies;
    @Inject CrashReporter crashReporter;
    @Inject AnalyticsTracker analyticsTracker;
    @Inject ApplicationState appState;

    /** The login, with the e-mail and password already typed elsewhere (each may be null). */
    public static AccountLoginFragment newInstance(@Nullable String email, @Nullable String password, int backActionButton) {
        AccountLoginFragment fragment = new AccountLoginFragment();
        Bundle arguments = new Bundle();
        arguments.putString(KEY_EMAIL, email);
        arguments.putString(KEY_PASSWORD, password);
        arguments.putInt(AccountsMainFragment.BACK_ACTION_ICON, backActionButton);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        SolletixApplication.getComponent().inject(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public FormComponentFragment.Dependencies formComponentDependencies() {
        return formComponentFragmentDependencies;
    }

    @Nullable
    @Override
    public AttachableI.DetachedI<?, ?, ?, AccountLoginViewModel> onCreateViewModel(@Nullable Bundle savedInstanceState) {
        Bundle arguments = getArguments() != null ? getArguments() : new Bundle();
        return new AnyAttachable.Detached<>(
                viewModelDependenciesProvider.get(),
                new AccountLoginViewModel.Model(arguments.getString(KEY_EMAIL), arguments.getString(KEY_PASSWORD), arguments.getInt(AccountsMainFragment.BACK_ACTION_ICON)),
                AccountLoginViewModel::new);
    }

    @Override
    public Object viewModelBindings() {
        return new AccountLoginViewModel.Bindings(getComponentHostView(), getToolbarNavigationItemClicks(), getMountedComponents());
    }

    @Override
    public Disposable onViewModelAttached(AccountLoginViewModel viewModel) {
        SocialLoginFragmentHelper socialLoginHelper = new SocialLoginFragmentHelper(crashReporter);
        return new CompositeDisposable(
                super.onViewModelAttached(viewModel),
                viewModel.loginUrlsToLoad().subscribe(result -> socialLoginHelper.handleLoginUrl(requireContext(), result)));
    }
}
