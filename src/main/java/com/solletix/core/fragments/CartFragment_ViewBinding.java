package com.solletix.core.fragments;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.flipboard.bottomsheet.BottomSheetLayout;
import com.solletix.core.R;
import com.solletix.core.ui.IconButton;
import com.solletix.core.ui.Toolbar;
import com.solletix.core.views.CartItemRecyclerView;
import com.solletix.core.views.CartTotalsView;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the @BindView fields of CartFragment to the views of its layout; ButterKnife.bind finds this
 * class by name.
 */
public class CartFragment_ViewBinding implements Unbinder {
  private CartFragment target;

  @UiThread
  public CartFragment_ViewBinding(CartFragment target, View source) {
    this.target = target;

    target.cartFragment = Utils.findRequiredViewAsType(source, R.id.cart_fragment, "field 'cartFragment'", LinearLayout.class);
    target.configurationSheetLayout = Utils.findRequiredViewAsType(source, R.id.bottom_sheet, "field 'configurationSheetLayout'", BottomSheetLayout.class);
    target.messageLayout = Utils.findRequiredViewAsType(source, R.id.message_layout, "field 'messageLayout'", LinearLayout.class);
    target.messageContainer = Utils.findRequiredViewAsType(source, R.id.message_container, "field 'messageContainer'", ViewGroup.class);
    target.messageTextView = Utils.findRequiredViewAsType(source, R.id.message_text_view, "field 'messageTextView'", TextView.class);
    target.emptyContainer = Utils.findRequiredViewAsType(source, R.id.empty_container, "field 'emptyContainer'", RelativeLayout.class);
    target.nonEmptyContainer = Utils.findRequiredViewAsType(source, R.id.non_empty_container, "field 'nonEmptyContainer'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.cart_items, "field 'recyclerView'", CartItemRecyclerView.class);
    target.emptyCartMessage = Utils.findRequiredViewAsType(source, R.id.empty_cart, "field 'emptyCartMessage'", LinearLayout.class);
    target.checkoutButton = Utils.findRequiredViewAsType(source, R.id.checkout_button, "field 'checkoutButton'", IconButton.class);
    target.checkoutContainer = Utils.findRequiredViewAsType(source, R.id.checkout_container, "field 'checkoutContainer'", ViewGroup.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.cart_toolbar, "field 'toolbar'", Toolbar.class);
    target.cartTotalsView = Utils.findRequiredViewAsType(source, R.id.cart_totals, "field 'cartTotalsView'", CartTotalsView.class);
    target.mainContent = Utils.findRequiredViewAsType(source, R.id.body_layout, "field 'mainContent'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CartFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cartFragment = null;
    target.configurationSheetLayout = null;
    target.messageLayout = null;
    target.messageContainer = null;
    target.messageTextView = null;
    target.emptyContainer = null;
    target.nonEmptyContainer = null;
    target.recyclerView = null;
    target.emptyCartMessage = null;
    target.checkoutButton = null;
    target.checkoutContainer = null;
    target.toolbar = null;
    target.cartTotalsView = null;
    target.mainContent = null;
  }
}
