/*
 * Wraps ApplicationModule.provideBottomSheetSizeCalculator as a Dagger Factory for
 * ContentSizeCalculator. get() resolves a BottomSheetSizeCalculator and returns it under the
 * interface type after a null check. No value is cached here, so singleton behaviour depends on
 * the code that wraps this factory.
 */
package com.solletix.core.library.injection;

import com.solletix.core.util.BottomSheetSizeCalculator;
import com.solletix.core.util.ContentSizeCalculator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideBottomSheetSizeCalculatorFactory implements Factory<ContentSizeCalculator> {
  private final ApplicationModule module;

  /**
   * Supplies the concrete calculator; it is asked again on every get().
   */
  private final Provider<BottomSheetSizeCalculator> bottomSheetSizeCalculatorProvider;

  public ApplicationModule_ProvideBottomSheetSizeCalculatorFactory(ApplicationModule module,
      Provider<BottomSheetSizeCalculator> bottomSheetSizeCalculatorProvider) {
    this.module = module;
    this.bottomSheetSizeCalculatorProvider = bottomSheetSizeCalculatorProvider;
  }

  @Override
  public ContentSizeCalculator get() {
    // The module returns its argument unchanged, so a null from the provider fails here with this
    // message.
    return Preconditions.checkNotNull(module.provideBottomSheetSizeCalculator(bottomSheetSizeCalculatorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ContentSizeCalculator> create(ApplicationModule module,
      Provider<BottomSheetSizeCalculator> bottomSheetSizeCalculatorProvider) {
    return new ApplicationModule_ProvideBottomSheetSizeCalculatorFactory(module, bottomSheetSizeCalculatorProvider);
  }

  /**
   * Proxies {@link ApplicationModule#provideBottomSheetSizeCalculator(BottomSheetSizeCalculator)}.
   */
  public static ContentSizeCalculator proxyProvideBottomSheetSizeCalculator(
      ApplicationModule instance, BottomSheetSizeCalculator bottomSheetSizeCalculator) {
    // Returns the module's result directly, with no null check.
    return instance.provideBottomSheetSizeCalculator(bottomSheetSizeCalculator);
  }
}
