// Generated the way the Butter Knife Gradle plugin (com.jakewharton:butterknife-gradle-plugin)
// writes R2: final copies of the R ids used in Butter Knife annotations, so that library-style
// code can name them in annotation arguments. Only the ids the code binds are copied.
package com.solletix.core;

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
