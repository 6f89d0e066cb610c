package com.solletix.core.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jakewharton.rxbinding4.view.RxView;
import com.solletix.core.R;
import com.solletix.core.SolletixApplication;
import com.solletix.core.library.resources.Resources;
import com.solletix.core.library.room.entities.cart.ProductCartItemLocalState;
import com.solletix.core.library.theming.ThemingEngine;
import com.solletix.core.library.theming.utils.ThemingUtils;
import com.solletix.core.models.cart.CartItem;
import com.solletix.core.models.cart.ProductCartItem;
import com.solletix.core.util.Optional;
import com.solletix.core.viewmodels.cart.ProductCartItemViewModel;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * One product line of the cart: the product's name, its chosen configuration and quantity, and its
 * actions: change the quantity and remove the line. A line with an issue (no stock, changed price)
 * shows the issue's message.
 */
public class ProductCartItemView extends LinearLayout {

    @Inject ThemingEngine themingEngine;
    @Inject Resources resources;

    private final TextView nameView;
    private final TextView detailsView;
    private final TextView issueView;
    private final TextView quantityButton;
    private final TextView removeButton;

    public ProductCartItemView(Context context) {
        this(context, null);
    }

    public ProductCartItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        SolletixApplication.getComponent().inject(this);
        setOrientation(VERTICAL);

        nameView = new TextView(context);
        addView(nameView);
        detailsView = new TextView(context);
        addView(detailsView);

        issueView = new TextView(context);
        issueView.setVisibility(GONE);
        addView(issueView);

        LinearLayout actionBar = new LinearLayout(context);
        actionBar.setOrientation(HORIZONTAL);
        quantityButton = new TextView(context);
        quantityButton.setText(resources.getString(R.string.cart_item_change_quantity));
        removeButton = new TextView(context);
        removeButton.setText(resources.getString(R.string.cart_item_remove));
        actionBar.addView(quantityButton, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        actionBar.addView(removeButton, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        addView(actionBar);

        ThemingUtils.style(this).c(R.string.theme_identifier_class_view_situation_cart_item);
        ThemingUtils.style(actionBar).c(R.string.theme_identifier_class_cart_item_action_bar);
    }

    public Disposable bindViewModel(ProductCartItemViewModel viewModel) {
        CompositeDisposable disposable = new CompositeDisposable();
        disposable.add(RxView.clicks(quantityButton).subscribe(click -> viewModel.changeQuantityClicked()));
        disposable.add(RxView.clicks(removeButton).subscribe(click -> viewModel.removeClicked()));
        // The line's size or colour: a tap opens the configuration sheet of the product's configurable item.
        disposable.add(RxView.clicks(detailsView)
                .switchMap(click -> viewModel.getCartItem().getProductConfigurator().getConfigurableItems().take(1))
                .filter(items -> !items.isEmpty())
                .subscribe(items -> viewModel.changeConfigurationClicked(items.get(0))));
        disposable.add(viewModel.getLocalState().filter(Optional::isPresent).map(Optional::get).subscribe(local -> {
            nameView.setText(local.getProductInfoCache() == null ? local.getMasterProductId() : local.getProductInfoCache().getName());
            List<String> details = new ArrayList<>(ProductCartItemLocalState.getConfigurationDisplayValues(local).values());
            details.add(resources.getString(R.string.cart_quantity_dialog_title) + ": " + local.getQuantity());
            detailsView.setText(String.join(" · ", details));
        }));
        disposable.add(viewModel.getIssue().subscribe(issue -> {
            if (issue == null || issue == CartItem.ISSUE_NONE) {
                issueView.setVisibility(View.GONE);
                return;
            }
            int message;
            if (issue == ProductCartItem.ISSUE_SOLD_OUT) {
                message = R.string.cart_item_issue_sold_out;
            } else if (issue == ProductCartItem.ISSUE_RESTRICTED_STOCK) {
                message = R.string.cart_item_issue_restricted_stock;
            } else {
                message = R.string.cart_item_issue_unavailable;
            }
            issueView.setText(resources.getString(message));
            issueView.setVisibility(View.VISIBLE);
        }));
        ThemingUtils.themeIfNeeded(themingEngine, this);
        return disposable;
    }
}
