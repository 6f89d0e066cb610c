package com.solletix.core.fragments;

import com.solletix.core.viewmodels.overlay.FullscreenOverlayViewModel;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;
import javax.inject.Provider;

/**
 * Sets the injected fields of FullscreenOverlayFragment from the providers given to it.
 */
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FullscreenOverlayFragment_MembersInjector implements MembersInjector<FullscreenOverlayFragment> {
  private final Provider<FullscreenOverlayViewModel> viewModelProviderProvider;

  public FullscreenOverlayFragment_MembersInjector(Provider<FullscreenOverlayViewModel> viewModelProviderProvider) {
    this.viewModelProviderProvider = viewModelProviderProvider;
  }

  public static MembersInjector<FullscreenOverlayFragment> create(Provider<FullscreenOverlayViewModel> viewModelProviderProvider) {
    return new FullscreenOverlayFragment_MembersInjector(viewModelProviderProvider);
  }

  @Override
  public void injectMembers(FullscreenOverlayFragment instance) {
    FullscreenOverlayFragment_MembersInjector.injectViewModelProvider(instance, viewModelProviderProvider);
  }

  @InjectedFieldSignature("com.solletix.core.fragments.FullscreenOverlayFragment.viewModelProvider")
  public static void injectViewModelProvider(FullscreenOverlayFragment instance, Provider<FullscreenOverlayViewModel> viewModelProvider) {
    instance.viewModelProvider = viewModelProvider;
  }
}
