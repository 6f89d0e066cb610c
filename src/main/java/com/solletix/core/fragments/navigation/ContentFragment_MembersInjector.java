package com.solletix.core.fragments.navigation;

import com.solletix.core.library.resources.Resources;
import com.solletix.core.library.util.SystemFontScale;
import com.solletix.core.viewmodels.navigation.ContentViewModel;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;
import javax.inject.Provider;

/**
 * Sets the injected fields of ContentFragment from the providers given to it.
 */
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ContentFragment_MembersInjector implements MembersInjector<ContentFragment> {
  private final Provider<ContentViewModel.Factory> viewModelFactoryProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<SystemFontScale> fontScaleProvider;

  public ContentFragment_MembersInjector(Provider<ContentViewModel.Factory> viewModelFactoryProvider, Provider<Resources> resourcesProvider, Provider<SystemFontScale> fontScaleProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.resourcesProvider = resourcesProvider;
    this.fontScaleProvider = fontScaleProvider;
  }

  public static MembersInjector<ContentFragment> create(Provider<ContentViewModel.Factory> viewModelFactoryProvider, Provider<Resources> resourcesProvider, Provider<SystemFontScale> fontScaleProvider) {
    return new ContentFragment_MembersInjector(viewModelFactoryProvider, resourcesProvider, fontScaleProvider);
  }

  @Override
  public void injectMembers(ContentFragment instance) {
    ContentFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    ContentFragment_MembersInjector.injectResources(instance, resourcesProvider.get());
    ContentFragment_MembersInjector.injectFontScale(instance, fontScaleProvider.get());
  }

  @InjectedFieldSignature("com.solletix.core.fragments.navigation.ContentFragment.viewModelFactory")
  public static void injectViewModelFactory(ContentFragment instance, ContentViewModel.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("com.solletix.core.fragments.navigation.ContentFragment.resources")
  public static void injectResources(ContentFragment instance, Resources resources) {
    instance.resources = resources;
  }

  @InjectedFieldSignature("com.solletix.core.fragments.navigation.ContentFragment.fontScale")
  public static void injectFontScale(ContentFragment instance, SystemFontScale fontScale) {
    instance.fontScale = fontScale;
  }
}
