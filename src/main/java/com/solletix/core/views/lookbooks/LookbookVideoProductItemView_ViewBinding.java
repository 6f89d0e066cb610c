// Written the way Butter Knife's annotation processor (butterknife-compiler) generates the view
// binding of LookbookVideoProductItemView's @BindView fields; ButterKnife.bind(target, source)
// finds this class by name.
package com.solletix.core.views.lookbooks;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.solletix.core.R;
import com.solletix.core.ui.IconButton;
import com.solletix.core.views.ProductInfoView;

public class LookbookVideoProductItemView_ViewBinding implements Unbinder {
  private LookbookVideoProductItemView target;

  @UiThread
  public LookbookVideoProductItemView_ViewBinding(LookbookVideoProductItemView target) {
    this(target, target);
  }

  @UiThread
  public LookbookVideoProductItemView_ViewBinding(LookbookVideoProductItemView target, View source) {
    this.target = target;

    target.itemImage = Utils.findRequiredViewAsType(source, R.id.itemImage, "field 'itemImage'", ImageView.class);
    target.productItemLoadingLayout = Utils.findRequiredViewAsType(source, R.id.productItemLoadingLayout, "field 'productItemLoadingLayout'", ShimmerFrameLayout.class);
    target.productItemLoadedLayout = Utils.findRequiredViewAsType(source, R.id.productItemLoadedLayout, "field 'productItemLoadedLayout'", RelativeLayout.class);
    target.productInfoView = Utils.findRequiredViewAsType(source, R.id.productItemInfoView, "field 'productInfoView'", ProductInfoView.class);
    target.favoriteButton = Utils.findRequiredViewAsType(source, R.id.favoriteButton, "field 'favoriteButton'", IconButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LookbookVideoProductItemView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemImage = null;
    target.productItemLoadingLayout = null;
    target.productItemLoadedLayout = null;
    target.productInfoView = null;
    target.favoriteButton = null;
  }
}
