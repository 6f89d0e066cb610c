package com.solletix.core;

/**
 * Constant copies of the resource ids that ButterKnife's {@code @BindView} annotations name,
 * in the form of the class ButterKnife's Gradle plugin generates beside {@code R}.
 */
public final class R2 {
  private R2() {
  }

  public static final class id {
    private id() {
    }

    public static final int favoriteButton = R.id.favoriteButton;

    public static final int itemImage = R.id.itemImage;

    public static final int productItemInfoView = R.id.productItemInfoView;

    public static final int productItemLoadedLayout = R.id.productItemLoadedLayout;

    public static final int productItemLoadingLayout = R.id.productItemLoadingLayout;
  }
}
