package com.solletix.core.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.jakewharton.rxbinding4.view.RxView;
import com.solletix.core.R;
import com.solletix.core.SolletixApplication;
import com.solletix.core.library.resources.Resources;
import com.solletix.core.ui.Button;
import com.solletix.core.viewmodels.detail.BuyProductViewModel;
import com.solletix.core.viewmodels.detail.ProductConfigurationButtonViewModel;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.List;

/**
 * The buy area of the product detail: one button per configurable item (colour, size) and the
 * buy button, whose title and action follow the buy button state (add to cart, configure first,
 * notify me, unavailable).
 */
public class BuyProductView extends LinearLayout {

    private final LinearLayout configurationButtons;
    private final Button buyButton;
    private final CompositeDisposable configurationBindings = new CompositeDisposable();

    public BuyProductView(Context context) {
        this(context, null);
    }

    public BuyProductView(Context context, AttributeSet attrs) {
        super(context, attrs);
        SolletixApplication.getComponent().inject(this);
        setOrientation(VERTICAL);
        configurationButtons = new LinearLayout(context);
        configurationButtons.setOrientation(HORIZONTAL);
        addView(configurationButtons, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        buyButton = new Button(context);
        addView(buyButton, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public Disposable bindViewModel(BuyProductViewModel viewModel) {
        CompositeDisposable disposable = new CompositeDisposable();
        Resources resources = viewModel.getResources();
        disposable.add(viewModel.getConfigurationButtonViewModels().subscribe(this::showConfigurationButtons));
        disposable.add(viewModel.getBuyButtonState().subscribe(state -> {
            buyButton.setText(resources.getString(titleFor(state)));
            buyButton.setEnabled(state != BuyProductViewModel.BuyButtonState.UNAVAILABLE);
        }));
        disposable.add(RxView.clicks(buyButton).subscribe(click -> viewModel.onBuyButtonClicked()));
        disposable.add(Disposable.fromAction(configurationBindings::clear));
        return disposable;
    }

    static int titleFor(BuyProductViewModel.BuyButtonState state) {
        switch (state) {
            case ADD_TO_CART:
                return R.string.buy_button_add_to_cart;
            case CONFIGURE:
                return R.string.buy_button_configure;
            case NOTIFY_ME:
                return R.string.PDV_notify_me;
            case UNAVAILABLE:
            default:
                return R.string.buy_button_unavailable;
        }
    }

    private void showConfigurationButtons(List<ProductConfigurationButtonViewModel> buttons) {
        configurationBindings.clear();
        configurationButtons.removeAllViews();
        for (ProductConfigurationButtonViewModel buttonViewModel : buttons) {
            ProductConfigurationButtonView button = new ProductConfigurationButtonView(getContext());
            configurationButtons.addView(button, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
            configurationBindings.add(button.bindViewModel(buttonViewModel));
        }
        configurationButtons.setVisibility(buttons.isEmpty() ? GONE : VISIBLE);
    }

    /**
     * A short bounce of the buy button, confirming that a back-in-stock notification was set up.
     */
    public void notificationConfirmationAnimation() {
        buyButton.animate().cancel();
        buyButton.animate().scaleX(1.05f).scaleY(1.05f).setDuration(150)
                .withEndAction(() -> buyButton.animate().scaleX(1f).scaleY(1f).setDuration(150).start())
                .start();
    }
}
