package com.solletix.core.util;

import dagger.internal.Factory;

/**
 * Dagger factory for BottomSheetSizeCalculator, which has no dependencies; every get() builds a
 * new calculator.
 */
public final class BottomSheetSizeCalculator_Factory implements Factory<BottomSheetSizeCalculator> {
  private static final BottomSheetSizeCalculator_Factory INSTANCE = new BottomSheetSizeCalculator_Factory();

  @Override
  public BottomSheetSizeCalculator get() {
    return new BottomSheetSizeCalculator();
  }

  public static Factory<BottomSheetSizeCalculator> create() {
    return INSTANCE;
  }
}
