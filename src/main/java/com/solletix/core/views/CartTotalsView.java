package com.solletix.core.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solletix.core.R;
import com.solletix.core.SolletixApplication;
import com.solletix.core.extensions.CartTotalsExtension;
import com.solletix.core.extensions.CartTotalsExtensionPoint;
import com.solletix.core.library.extensions.ExtensionManager;
import com.solletix.core.library.resources.Resources;
import com.solletix.core.library.stores.StoreConfiguration;
import com.solletix.core.library.theming.utils.ThemingUtils;
import com.solletix.core.library.room.entities.cart.CartServerStateTotals;
import com.solletix.core.viewmodels.cart.CartTotalsApproachingPromotionViewModel;
import com.solletix.core.viewmodels.cart.CartTotalsLineDefinition;
import com.solletix.core.viewmodels.cart.CartTotalsViewModel;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.subjects.PublishSubject;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * The totals block of the cart: messages of promotions the cart is close to, the primary lines
 * (subtotal, discounts, shipping, tax) and the grand total. Lines without a value are hidden.
 * Extensions may add lines to the primary and secondary groups.
 */
public class CartTotalsView extends LinearLayout implements CartTotalsExtensionPoint {

    @Inject ExtensionManager<CartTotalsExtensionPoint, CartTotalsExtension> extensionManager;
    @Inject Resources resources;
    @Inject StoreConfiguration storeConfiguration;

    private final LinearLayout approachingPromotions;
    private final LinearLayout primaryLines;
    private final LinearLayout secondaryLines;
    private final Map<String, TextView> valueViews = new LinkedHashMap<>();
    private final Lines primaryLinesManager = new Lines();
    private final Lines secondaryLinesManager = new Lines();
    private final PublishSubject<Object> transitions = PublishSubject.create();

    public CartTotalsView(Context context) {
        this(context, null);
    }

    public CartTotalsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        SolletixApplication.getComponent().inject(this);
        setOrientation(VERTICAL);

        approachingPromotions = new LinearLayout(context);
        approachingPromotions.setOrientation(VERTICAL);
        addView(approachingPromotions);

        primaryLines = new LinearLayout(context);
        primaryLines.setOrientation(VERTICAL);
        addView(primaryLines);
        ThemingUtils.style(primaryLines).c(R.string.theme_identifier_modifier_cart_primary_lines);
        addLine(primaryLines, "subtotal", R.string.cart_totals_subtotal);
        addLine(primaryLines, "discount", R.string.cart_totals_discount);
        addLine(primaryLines, "loyalty_discount", R.string.cart_totals_loyalty_discount);
        addLine(primaryLines, "shipping", R.string.cart_totals_shipping);
        addLine(primaryLines, "tax", R.string.cart_totals_tax);

        secondaryLines = new LinearLayout(context);
        secondaryLines.setOrientation(VERTICAL);
        addView(secondaryLines);
        ThemingUtils.style(secondaryLines).c(R.string.theme_identifier_modifier_cart_secondary_lines);
        addLine(secondaryLines, "grand_total", R.string.cart_totals_grand_total);

        ThemingUtils.style(this).c(R.string.theme_identifier_class_cart_totals);
        extensionManager.loadExtensions(this);
    }

    private void addLine(LinearLayout group, String key, int labelResId) {
        LinearLayout line = new LinearLayout(getContext());
        line.setOrientation(HORIZONTAL);
        TextView label = new TextView(getContext());
        label.setText(resources.getString(labelResId));
        TextView value = new TextView(getContext());
        line.addView(label, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        line.addView(value, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        ThemingUtils.style(line).c(ThemingUtils.cartTotalsStyleNameforLine(key));
        ThemingUtils.style(label).c(R.string.theme_identifier_class_list_item_label);
        group.addView(line);
        valueViews.put(key, value);
    }

    public Disposable bindViewModel(CartTotalsViewModel viewModel) {
        CompositeDisposable disposable = new CompositeDisposable();
        disposable.add(viewModel.getTotals().subscribe(totals -> {
            transitions.onNext(totals);
            CartServerStateTotals t = totals.orElse(null);
            setValue("subtotal", t == null ? null : viewModel.formatPrice(t.getSubtotal()));
            setValue("discount", t == null ? null : viewModel.formatPrice(t.getDiscount()));
            setValue("loyalty_discount", t == null ? null : viewModel.formatPrice(t.getLoyaltyDiscount()));
            setValue("shipping", t == null ? null : viewModel.formatPrice(t.getShipping()));
            setValue("tax", t == null ? null : viewModel.formatPrice(t.getTax()));
            setValue("grand_total", t == null ? null : viewModel.formatPrice(t.getGrandTotal()));
        }));
        disposable.add(viewModel.isUpToDate().subscribe(upToDate -> setAlpha(upToDate ? 1f : 0.5f)));
        disposable.add(viewModel.getApproachingPromotions().subscribe(this::showApproachingPromotions));
        return disposable;
    }

    private void setValue(String key, String value) {
        TextView valueView = valueViews.get(key);
        View line = (View) valueView.getParent();
        valueView.setText(value);
        line.setVisibility(value == null ? GONE : VISIBLE);
    }

    private void showApproachingPromotions(List<CartTotalsApproachingPromotionViewModel> promotions) {
        transitions.onNext(promotions);
        approachingPromotions.removeAllViews();
        for (CartTotalsApproachingPromotionViewModel promotion : promotions) {
            TextView message = new TextView(getContext());
            message.setText(promotion.getMessage());
            ThemingUtils.style(message).c(R.string.theme_identifier_class_approaching_cart_promotion_label);
            approachingPromotions.addView(message);
        }
        ThemingUtils.style(approachingPromotions).c(R.string.theme_identifier_class_approaching_cart_promotion_view);
        approachingPromotions.setVisibility(promotions.isEmpty() ? GONE : VISIBLE);
    }

    /**
     * Emits just before the totals change their layout, so the host can animate the change.
     */
    public Observable<Object> beginDelayedTransition() {
        return transitions;
    }

    @Override
    public LinesManager getPrimaryLinesManager() {
        return primaryLinesManager;
    }

    @Override
    public LinesManager getSecondaryLinesManager() {
        return secondaryLinesManager;
    }

    @Override
    public StoreConfiguration getStoreConfiguration() {
        return storeConfiguration;
    }

    @Override
    public Resources getHsResources() {
        return resources;
    }

    /**
     * The lines extensions add to a group, by key; a later line under a key replaces the earlier.
     */
    private static class Lines implements LinesManager {

        private final Map<String, CartTotalsLineDefinition> definitions = new LinkedHashMap<>();

        @Override
        public void addLine(String key, CartTotalsLineDefinition definition) {
            definitions.put(key, definition);
        }
    }
}
