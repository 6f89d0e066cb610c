package com.solletix.core.activities;

import com.solletix.core.viewmodels.MembershipInstantAppActivityViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MembershipInstantAppActivity_MembersInjector implements MembersInjector<MembershipInstantAppActivity> {
  private final Provider<MembershipInstantAppActivityViewModel.Dependencies> viewModelDependenciesProvider;

  public MembershipInstantAppActivity_MembersInjector(
      Provider<MembershipInstantAppActivityViewModel.Dependencies> viewModelDependenciesProvider) {
    this.viewModelDependenciesProvider = viewModelDependenciesProvider;
  }

  public static MembersInjector<MembershipInstantAppActivity> create(
      Provider<MembershipInstantAppActivityViewModel.Dependencies> viewModelDependenciesProvider) {
    return new MembershipInstantAppActivity_MembersInjector(viewModelDependenciesProvider);
  }

  @Override
  public void injectMembers(MembershipInstantAppActivity instance) {
    injectViewModelDependenciesProvider(instance, viewModelDependenciesProvider);
  }

  public static void injectViewModelDependenciesProvider(MembershipInstantAppActivity instance,
      Provider<MembershipInstantAppActivityViewModel.Dependencies> viewModelDependenciesProvider) {
    instance.viewModelDependenciesProvider = viewModelDependenciesProvider;
  }
}
