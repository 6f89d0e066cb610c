package com.solletix.core.fragments.accounts;

import com.solletix.core.fragments.navigation.ContentItemContainerFragment_MembersInjector;
import com.solletix.core.library.resources.Resources;
import com.solletix.core.util.CrashReporter;
import com.solletix.core.viewmodels.accounts.AccountContainerViewModel;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;
import javax.inject.Provider;

/**
 * Sets the injected fields of AccountContainerFragment from the providers given to it.
 */
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AccountContainerFragment_MembersInjector implements MembersInjector<AccountContainerFragment> {
  private final Provider<CrashReporter> crashReporterProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<AccountContainerViewModel.Factory> vmFactoryProvider;

  public AccountContainerFragment_MembersInjector(Provider<CrashReporter> crashReporterProvider, Provider<Resources> resourcesProvider, Provider<AccountContainerViewModel.Factory> vmFactoryProvider) {
    this.crashReporterProvider = crashReporterProvider;
    this.resourcesProvider = resourcesProvider;
    this.vmFactoryProvider = vmFactoryProvider;
  }

  public static MembersInjector<AccountContainerFragment> create(Provider<CrashReporter> crashReporterProvider, Provider<Resources> resourcesProvider, Provider<AccountContainerViewModel.Factory> vmFactoryProvider) {
    return new AccountContainerFragment_MembersInjector(crashReporterProvider, resourcesProvider, vmFactoryProvider);
  }

  @Override
  public void injectMembers(AccountContainerFragment instance) {
    ContentItemContainerFragment_MembersInjector.injectCrashReporter(instance, crashReporterProvider.get());
    ContentItemContainerFragment_MembersInjector.injectResources(instance, resourcesProvider.get());
    AccountContainerFragment_MembersInjector.injectVmFactory(instance, vmFactoryProvider.get());
  }

  @InjectedFieldSignature("com.solletix.core.fragments.accounts.AccountContainerFragment.vmFactory")
  public static void injectVmFactory(AccountContainerFragment instance, AccountContainerViewModel.Factory vmFactory) {
    instance.vmFactory = vmFactory;
  }
}
