package com.solletix.core.views;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.jakewharton.rxbinding4.view.RxView;
import com.solletix.core.R;
import com.solletix.core.SolletixApplication;
import com.solletix.core.library.cart.CartCoordinator;
import com.solletix.core.library.resources.Resources;
import com.solletix.core.library.stores.StoreConfiguration;
import com.solletix.core.library.stores.StoreTheme;
import com.solletix.core.library.theming.utils.ThemingUtils;
import com.solletix.core.viewmodels.cart.CartNavigationRequest;
import com.solletix.core.viewmodels.helpers.navigationrequests.NavigationRequest;
import com.solletix.core.views.util.ViewUtils;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;

import javax.inject.Inject;

/**
 * The cart icon of the top bars, with a badge that shows how many products the cart holds. A tap
 * asks to open the cart.
 */
public class CartButton extends FrameLayout {

    @Inject CartCoordinator cartCoordinator;
    @Inject Resources resources;
    @Inject StoreConfiguration storeConfiguration;
    @Inject StoreTheme storeTheme;

    private final ImageView iconView;
    private final TextView badgeView;
    private final GradientDrawable badgeBackground = new GradientDrawable();
    private Disposable countSubscription;

    public CartButton(Context context) {
        this(context, null);
    }

    public CartButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        SolletixApplication.getComponent().inject(this);

        iconView = new ImageView(context);
        iconView.setImageDrawable(resources.getDrawable(R.string.asset_cart_button_icon));
        iconView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        addView(iconView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER));

        badgeBackground.setShape(GradientDrawable.OVAL);
        badgeView = new TextView(context);
        badgeView.setGravity(Gravity.CENTER);
        badgeView.setTextSize(10);
        badgeView.setBackground(badgeBackground);
        int badgeSize = ViewUtils.dpToPx(16);
        LayoutParams badgeLP = new LayoutParams(badgeSize, badgeSize, Gravity.TOP | Gravity.END);
        addView(badgeView, badgeLP);
        badgeView.setVisibility(View.GONE);

        setContentDescription(resources.getString(R.string.content_description_cart_button));
        ThemingUtils.style(this).c(R.string.theme_identifier_class_cart_button);
        backgroundEnabled(false);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        countSubscription = cartCoordinator.getProductCount().subscribe(this::showCount);
    }

    @Override
    protected void onDetachedFromWindow() {
        if (countSubscription != null) {
            countSubscription.dispose();
            countSubscription = null;
        }
        super.onDetachedFromWindow();
    }

    private void showCount(int count) {
        badgeView.setText(String.valueOf(count));
        badgeView.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * Requests to open the cart, one per tap.
     */
    public Observable<NavigationRequest> navigationRequests() {
        return RxView.clicks(this).map(click -> CartNavigationRequest.INSTANCE);
    }

    /**
     * With the background enabled the button sits on a round plate, for use over images.
     */
    public void backgroundEnabled(boolean enabled) {
        if (enabled) {
            GradientDrawable plate = new GradientDrawable();
            plate.setShape(GradientDrawable.OVAL);
            plate.setColor(storeTheme.getColors().popoverBackgroundColor());
            setBackground(plate);
        } else {
            setBackground(null);
        }
    }

    /**
     * Gives the button the standard cart button height.
     */
    public void setCartHeight() {
        ViewGroup.LayoutParams lp = getLayoutParams();
        int height = (int) resources.getDimension(R.dimen.cart_button_height);
        if (lp == null) {
            setLayoutParams(new ViewGroup.LayoutParams(height, height));
        } else {
            lp.height = height;
            setLayoutParams(lp);
        }
    }

    public void setBadgeColor(int color) {
        badgeBackground.setColor(color);
    }

    public void setBadgeTextColor(int color) {
        badgeView.setTextColor(color);
    }

    public void setAllCaps(boolean allCaps) {
        badgeView.setAllCaps(allCaps);
    }

    public ImageView getIconView() {
        return iconView;
    }
}
