package com.solletix.core.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.jakewharton.rxbinding4.view.RxView;
import com.solletix.core.SolletixApplication;
import com.solletix.core.ui.Button;
import com.solletix.core.viewmodels.detail.BuyProductViewModel;
import com.solletix.core.viewmodels.detail.BuyProductConfigurationButtonViewModel;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.List;

/**
 * The buy area of the product detail: one button per configurable item (colour, size) and the
 * buy button, whose title and enabled state are those the buy button's extensions give, and
 * whose action follows the buy button state (add to cart, configure first, notify me).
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
        disposable.add(viewModel.getConfigurationButtonViewModels().subscribe(this::showConfigurationButtons));
        disposable.add(viewModel.getBuyButtonExtensionState().subscribe(state -> {
            buyButton.setText(state.getTitle());
            buyButton.setEnabled(state.isEnabled());
        }));
        disposable.add(RxView.clicks(buyButton).subscribe(click -> viewModel.onBuyButtonClicked()));
        disposable.add(Disposable.fromAction(configurationBindings::clear));
        return disposable;
    }

    private void showConfigurationButtons(List<BuyProductConfigurationButtonViewModel> buttons) {
        configurationBindings.clear();
        configurationButtons.removeAllViews();
        for (BuyProductConfigurationButtonViewModel buttonViewModel : buttons) {
            BuyProductConfigurationButtonView button = new BuyProductConfigurationButtonView(getContext());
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
