package com.solletix.core.views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.jakewharton.rxbinding4.view.RxView;
import com.solletix.core.viewmodels.cart.CartPromotionsDrawerItemViewModel;
import com.solletix.core.views.util.ViewUtils;

import io.reactivex.rxjava3.disposables.Disposable;

/**
 * One promotion of the cart's promotions drawer: its image and title. A tap goes to the item's
 * view model.
 */
public class CartPromotionsDrawerItemView extends LinearLayout {

    private final ImageView imageView;
    private final TextView titleView;

    public CartPromotionsDrawerItemView(Context context) {
        this(context, null);
    }

    public CartPromotionsDrawerItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        int size = ViewUtils.dpToPx(48);
        imageView = new ImageView(context);
        addView(imageView, new LayoutParams(size, size));
        titleView = new TextView(context);
        titleView.setGravity(Gravity.CENTER_HORIZONTAL);
        addView(titleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public Disposable bindViewModel(CartPromotionsDrawerItemViewModel viewModel) {
        titleView.setText(viewModel.getTitle());
        setContentDescription(viewModel.getTitle());
        return RxView.clicks(this).subscribe(click -> viewModel.tapped());
    }

    public void setImageDrawable(@Nullable Drawable drawable) {
        imageView.setImageDrawable(drawable);
    }

    /**
     * The promotion image shown, which a popover takes over when it opens from this item.
     */
    @Nullable
    public Drawable getImageDrawable() {
        return imageView.getDrawable();
    }
}
