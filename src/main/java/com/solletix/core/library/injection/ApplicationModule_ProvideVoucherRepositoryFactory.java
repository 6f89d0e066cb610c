package com.solletix.core.library.injection;

import com.solletix.core.repositories.HSVoucherRepository;
import com.solletix.core.repositories.IVoucherRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for {@link ApplicationModule#provideVoucherRepository(HSVoucherRepository)}.
 */
public final class ApplicationModule_ProvideVoucherRepositoryFactory implements Factory<IVoucherRepository> {
  private final ApplicationModule module;

  private final Provider<HSVoucherRepository> hsVoucherRepositoryProvider;

  public ApplicationModule_ProvideVoucherRepositoryFactory(ApplicationModule module, Provider<HSVoucherRepository> hsVoucherRepositoryProvider) {
    this.module = module;
    this.hsVoucherRepositoryProvider = hsVoucherRepositoryProvider;
  }

  @Override
  public IVoucherRepository get() {
    return Preconditions.checkNotNull(module.provideVoucherRepository(hsVoucherRepositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IVoucherRepository> create(ApplicationModule module, Provider<HSVoucherRepository> hsVoucherRepositoryProvider) {
    return new ApplicationModule_ProvideVoucherRepositoryFactory(module, hsVoucherRepositoryProvider);
  }

  public static IVoucherRepository proxyProvideVoucherRepository(ApplicationModule instance, HSVoucherRepository hsVoucherRepository) {
    return instance.provideVoucherRepository(hsVoucherRepository);
  }
}
