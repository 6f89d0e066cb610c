package com.solletix.core.ui;

import com.solletix.core.library.resources.Resources;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TextViewWithImages_MembersInjector implements MembersInjector<TextViewWithImages> {
  private final Provider<Resources> resourcesProvider;

  public TextViewWithImages_MembersInjector(Provider<Resources> resourcesProvider) {
    this.resourcesProvider = resourcesProvider;
  }

  public static MembersInjector<TextViewWithImages> create(Provider<Resources> resourcesProvider) {
    return new TextViewWithImages_MembersInjector(resourcesProvider);
  }

  @Override
  public void injectMembers(TextViewWithImages instance) {
    injectResources(instance, resourcesProvider.get());
  }

  public static void injectResources(TextViewWithImages instance, Resources resources) {
    instance.resources = resources;
  }
}
