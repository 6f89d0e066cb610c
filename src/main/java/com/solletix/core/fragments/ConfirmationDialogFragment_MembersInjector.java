package com.solletix.core.fragments;

import com.solletix.core.viewmodels.ConfirmationDialogViewModel;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;
import javax.inject.Provider;

/**
 * Sets the injected fields of ConfirmationDialogFragment from the providers given to it.
 */
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ConfirmationDialogFragment_MembersInjector implements MembersInjector<ConfirmationDialogFragment> {
  private final Provider<ConfirmationDialogViewModel> viewModelProvider;

  public ConfirmationDialogFragment_MembersInjector(Provider<ConfirmationDialogViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<ConfirmationDialogFragment> create(Provider<ConfirmationDialogViewModel> viewModelProvider) {
    return new ConfirmationDialogFragment_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(ConfirmationDialogFragment instance) {
    ConfirmationDialogFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
  }

  @InjectedFieldSignature("com.solletix.core.fragments.ConfirmationDialogFragment.viewModel")
  public static void injectViewModel(ConfirmationDialogFragment instance, ConfirmationDialogViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
