package com.solletix.core.fragments.checkout;

import com.solletix.core.library.resources.Resources;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;
import javax.inject.Provider;

/**
 * Sets the injected fields of CheckoutLoadingFragment from the providers given to it.
 */
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CheckoutLoadingFragment_MembersInjector implements MembersInjector<CheckoutLoadingFragment> {
  private final Provider<Resources> resourcesProvider;

  public CheckoutLoadingFragment_MembersInjector(Provider<Resources> resourcesProvider) {
    this.resourcesProvider = resourcesProvider;
  }

  public static MembersInjector<CheckoutLoadingFragment> create(Provider<Resources> resourcesProvider) {
    return new CheckoutLoadingFragment_MembersInjector(resourcesProvider);
  }

  @Override
  public void injectMembers(CheckoutLoadingFragment instance) {
    CheckoutLoadingFragment_MembersInjector.injectResources(instance, resourcesProvider.get());
  }

  @InjectedFieldSignature("com.solletix.core.fragments.checkout.CheckoutLoadingFragment.libraryResources")
  public static void injectResources(CheckoutLoadingFragment instance, Resources resources) {
    instance.libraryResources = resources;
  }
}
