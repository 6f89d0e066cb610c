package com.solletix.core.fragments;

import com.solletix.core.viewmodels.cart.CartQuantityDialogViewModel;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;
import javax.inject.Provider;

/**
 * Sets the injected fields of CartQuantityDialogFragment from the providers given to it.
 */
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CartQuantityDialogFragment_MembersInjector implements MembersInjector<CartQuantityDialogFragment> {
  private final Provider<CartQuantityDialogViewModel.Factory> viewModelFactoryProvider;

  public CartQuantityDialogFragment_MembersInjector(Provider<CartQuantityDialogViewModel.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<CartQuantityDialogFragment> create(Provider<CartQuantityDialogViewModel.Factory> viewModelFactoryProvider) {
    return new CartQuantityDialogFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(CartQuantityDialogFragment instance) {
    CartQuantityDialogFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  @InjectedFieldSignature("com.solletix.core.fragments.CartQuantityDialogFragment.viewModelFactory")
  public static void injectViewModelFactory(CartQuantityDialogFragment instance, CartQuantityDialogViewModel.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
