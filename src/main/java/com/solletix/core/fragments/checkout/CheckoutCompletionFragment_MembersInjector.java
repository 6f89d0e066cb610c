package com.solletix.core.fragments.checkout;

import com.solletix.core.viewmodels.checkout.CheckoutCompletionViewModel;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;
import javax.inject.Provider;

/**
 * Sets the injected fields of CheckoutCompletionFragment from the providers given to it.
 */
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CheckoutCompletionFragment_MembersInjector implements MembersInjector<CheckoutCompletionFragment> {
  private final Provider<CheckoutCompletionViewModel.Factory> viewModelFactoryProvider;

  public CheckoutCompletionFragment_MembersInjector(Provider<CheckoutCompletionViewModel.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<CheckoutCompletionFragment> create(Provider<CheckoutCompletionViewModel.Factory> viewModelFactoryProvider) {
    return new CheckoutCompletionFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(CheckoutCompletionFragment instance) {
    CheckoutCompletionFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  @InjectedFieldSignature("com.solletix.core.fragments.checkout.CheckoutCompletionFragment.viewModelFactory")
  public static void injectViewModelFactory(CheckoutCompletionFragment instance, CheckoutCompletionViewModel.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
