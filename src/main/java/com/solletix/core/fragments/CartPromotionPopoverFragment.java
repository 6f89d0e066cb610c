package com.solletix.core.fragments;

import android.graphics.Rect;
import android.os.Bundle;
import android.transition.Fade;
import android.transition.TransitionManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solletix.core.SolletixApplication;
import com.solletix.core.library.analytics.AnalyticsTracker;
import com.solletix.core.library.stores.StoreTheme;
import com.solletix.core.models.cart.Promotion;
import com.solletix.core.viewmodels.cart.CartPromotionPopoverViewModel;

import javax.inject.Inject;

/**
 * Shows one promotion of the cart's promotions drawer lifted above the cart: the drawer item's
 * image is drawn at the item's place while the item itself is hidden. A tap or Back closes it.
 */
public class CartPromotionPopoverFragment extends PopoverFragment implements FragmentInterface {

    static final String KEY_DRAWER_INDEX = "Promotion_Drawer_Index";
    static final String KEY_PROMOTION_ID = "Promotion_ID";
    static final String KEY_VIEW_DIMENSIONS = "Promotion_View_Dimensions";

    @Inject CartPromotionPopoverViewModel.Factory viewModelFactory;
    @Inject StoreTheme storeTheme;
    @Inject AnalyticsTracker analyticsTracker;

    private CartPromotionPopoverViewModel viewModel;

    /** Typed view of the arguments the cart sets. */
    static class PromotionArguments extends PopoverFragment.Arguments {
        PromotionArguments(@Nullable Bundle bundle) {
            super(bundle);
        }

        int drawerIndex() {
            return getBundle() == null ? -1 : getBundle().getInt(KEY_DRAWER_INDEX, -1);
        }

        @Nullable
        String promotionId() {
            return getBundle() == null ? null : getBundle().getString(KEY_PROMOTION_ID);
        }

        @Nullable
        Rect viewDimensions() {
            return getBundle() == null ? null : getBundle().getParcelable(KEY_VIEW_DIMENSIONS);
        }
    }

    public CartPromotionPopoverFragment() {
        SolletixApplication.getComponent().inject(this);
    }

    /** The cart that opened the popover; null once the popover is no longer in it. */
    public CartPromotionPopoverFragmentHost getPopoverFragmentParent() {
        return getParentFragment() instanceof CartPromotionPopoverFragmentHost
                ? (CartPromotionPopoverFragmentHost) getParentFragment() : null;
    }

    /** The position of the promotion in the cart's drawer; -1 when the arguments give none. */
    public int getPromotionDrawerIndex() {
        return promotionArguments() == null ? -1 : promotionArguments().drawerIndex();
    }

    private PromotionArguments promotionArguments() {
        return (PromotionArguments) getFragmentArguments();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setFragmentArguments(new PromotionArguments(getArguments()));
        CartPromotionPopoverFragmentHost host = getPopoverFragmentParent();
        String promotionId = promotionArguments().promotionId();
        Promotion promotion = host != null && promotionId != null ? host.promotion(promotionId) : null;
        if (promotion != null) {
            viewModel = viewModelFactory.create(promotion);
        }
        if (host != null && getPromotionDrawerIndex() >= 0) {
            setEnterTransition(new Fade().addListener(new MyTransitionListener(getParentFragmentManager(), this, true)));
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FrameLayout layout = new FrameLayout(inflater.getContext());
        layout.setOnClickListener(v -> removeFragment(false));
        CartPromotionPopoverFragmentHost host = getPopoverFragmentParent();
        int index = getPromotionDrawerIndex();
        Rect dimensions = promotionArguments().viewDimensions();
        if (host != null && index >= 0 && dimensions != null) {
            ImageView image = new ImageView(inflater.getContext());
            image.setImageDrawable(host.getPromotionImageDrawable(index));
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(dimensions.width(), dimensions.height());
            params.leftMargin = dimensions.left;
            params.topMargin = dimensions.top;
            layout.addView(image, params);
        }
        return layout;
    }

    /** The popover's view model; null when the promotion is no longer in the cart. */
    @Nullable
    public CartPromotionPopoverViewModel getViewModel() {
        return viewModel;
    }

    @Override
    public void removeFragment(boolean positive) {
        CartPromotionPopoverFragmentHost host = getPopoverFragmentParent();
        if (host == null) {
            return;
        }
        // The popover fades out; at the fade's end the listener shows the drawer item again and
        // removes the popover (at once when there is no drawn view to fade).
        MyTransitionListener collapse = new MyTransitionListener(getParentFragmentManager(), this, false);
        View view = getView();
        if (view instanceof ViewGroup && view.isLaidOut()) {
            TransitionManager.beginDelayedTransition((ViewGroup) view, new Fade().addListener(collapse));
            ((ViewGroup) view).removeAllViews();
        } else {
            collapse.onTransitionEnd(new Fade());
        }
    }

    @Override
    public boolean onInterceptBackPressed() {
        removeFragment(false);
        return true;
    }
}
