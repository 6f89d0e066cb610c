package com.solletix.core.fragments.navigation;

import com.solletix.core.library.resources.Resources;
import com.solletix.core.util.CrashReporter;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;
import javax.inject.Provider;

/**
 * Sets the injected fields of ContentItemContainerFragment from the providers given to it.
 */
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ContentItemContainerFragment_MembersInjector implements MembersInjector<ContentItemContainerFragment> {
  private final Provider<CrashReporter> crashReporterProvider;

  private final Provider<Resources> resourcesProvider;

  public ContentItemContainerFragment_MembersInjector(Provider<CrashReporter> crashReporterProvider, Provider<Resources> resourcesProvider) {
    this.crashReporterProvider = crashReporterProvider;
    this.resourcesProvider = resourcesProvider;
  }

  public static MembersInjector<ContentItemContainerFragment> create(Provider<CrashReporter> crashReporterProvider, Provider<Resources> resourcesProvider) {
    return new ContentItemContainerFragment_MembersInjector(crashReporterProvider, resourcesProvider);
  }

  @Override
  public void injectMembers(ContentItemContainerFragment instance) {
    ContentItemContainerFragment_MembersInjector.injectCrashReporter(instance, crashReporterProvider.get());
    ContentItemContainerFragment_MembersInjector.injectResources(instance, resourcesProvider.get());
  }

  @InjectedFieldSignature("com.solletix.core.fragments.navigation.ContentItemContainerFragment.crashReporter")
  public static void injectCrashReporter(ContentItemContainerFragment instance, CrashReporter crashReporter) {
    instance.crashReporter = crashReporter;
  }

  @InjectedFieldSignature("com.solletix.core.fragments.navigation.ContentItemContainerFragment.resources")
  public static void injectResources(ContentItemContainerFragment instance, Resources resources) {
    instance.resources = resources;
  }
}
