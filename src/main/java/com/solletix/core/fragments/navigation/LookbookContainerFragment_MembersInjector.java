package com.solletix.core.fragments.navigation;

import com.solletix.core.library.resources.Resources;
import com.solletix.core.repositories.LookbookRepository;
import com.solletix.core.util.CrashReporter;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;
import javax.inject.Provider;

/**
 * Sets the injected fields of LookbookContainerFragment from the providers given to it.
 */
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LookbookContainerFragment_MembersInjector implements MembersInjector<LookbookContainerFragment> {
  private final Provider<CrashReporter> crashReporterProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<LookbookRepository> lookbookRepositoryProvider;

  public LookbookContainerFragment_MembersInjector(Provider<CrashReporter> crashReporterProvider, Provider<Resources> resourcesProvider, Provider<LookbookRepository> lookbookRepositoryProvider) {
    this.crashReporterProvider = crashReporterProvider;
    this.resourcesProvider = resourcesProvider;
    this.lookbookRepositoryProvider = lookbookRepositoryProvider;
  }

  public static MembersInjector<LookbookContainerFragment> create(Provider<CrashReporter> crashReporterProvider, Provider<Resources> resourcesProvider, Provider<LookbookRepository> lookbookRepositoryProvider) {
    return new LookbookContainerFragment_MembersInjector(crashReporterProvider, resourcesProvider, lookbookRepositoryProvider);
  }

  @Override
  public void injectMembers(LookbookContainerFragment instance) {
    ContentItemContainerFragment_MembersInjector.injectCrashReporter(instance, crashReporterProvider.get());
    ContentItemContainerFragment_MembersInjector.injectResources(instance, resourcesProvider.get());
    LookbookContainerFragment_MembersInjector.injectLookbookRepository(instance, lookbookRepositoryProvider.get());
  }

  @InjectedFieldSignature("com.solletix.core.fragments.navigation.LookbookContainerFragment.lookbookRepository")
  public static void injectLookbookRepository(LookbookContainerFragment instance, LookbookRepository lookbookRepository) {
    instance.lookbookRepository = lookbookRepository;
  }
}
