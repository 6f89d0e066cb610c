/*
 * Exposes a configurable item to a buy button: the title becomes a fixed key label, the item's
 * value stream feeds the value label, and its availability state is mapped to an optional style
 * class. Clicks from a bound view are pushed into a PublishSubject that clickEvents hands out, so
 * listeners see only clicks made after they subscribe. Factory builds instances with Resources
 * looked up at creation time.
 */
package com.solletix.core.viewmodels.detail;

import com.solletix.core.R;
import com.solletix.core.library.resources.Resources;
import com.solletix.core.util.Optional;
import com.solletix.core.viewmodels.configuration.ConfigurableItem;
import com.solletix.core.views.BuyProductConfigurationButtonView;
import com.jakewharton.rxbinding4.view.RxView;

import javax.inject.Inject;
import javax.inject.Provider;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.subjects.PublishSubject;

public class BuyProductConfigurationButtonViewModel {
    private final Resources resources;
    private final ConfigurableItem configurableItem;
    /**
     * Relays view clicks to clickEvents subscribers; only onNext is ever called on it, so it never
     * completes and subscribers stay until they dispose.
     */
    private final PublishSubject<Object> buyProductEvents;

    public BuyProductConfigurationButtonViewModel(Resources resources, ConfigurableItem configurableItem) {
        this.resources = resources;
        this.configurableItem = configurableItem;
        buyProductEvents = PublishSubject.create();
    }

    public String getKeyLabelText() {
        return configurableItem.getTitle();
    }

    public Observable<Optional<String>> getValueLabelText() {
        return configurableItem.getValueString();
    }

    public Observable<Optional<String>> getStyleClassForState() {
        // Both unavailable states map to the sold-out theme identifier; every other state, such as
        // a fully available item, yields empty so no style class is applied.
        return configurableItem.getState().map(value -> {
            switch (value.getState()) {
                case COMPLETELY_UNAVAILABLE:
                case CONFIGURATION_UNAVAILABLE:
                    return Optional.of(resources.getString(R.string.theme_identifier_state_product_configurable_item_view_sold_out));
                default:
                    break;
            }
            // No style class.
            return Optional.<String>empty();
        });
    }

    /**
     * Disposing the returned Disposable stops forwarding this view's clicks, while the subject
     * stays open for other bound views.
     */
    public Disposable bindView(BuyProductConfigurationButtonView buyProductConfigurationButtonView) {
        return RxView.clicks(buyProductConfigurationButtonView).subscribe(buyProductEvents::onNext);
    }

    public Observable<Object> clickEvents() {
        return buyProductEvents;
    }

    public static class Factory {
        private final Provider<Resources> resources;

        @Inject
        public Factory(final Provider<Resources> resources) {
            this.resources = resources;
        }

        public BuyProductConfigurationButtonViewModel create(ConfigurableItem configurableItem) {
            return new BuyProductConfigurationButtonViewModel(resources.get(), configurableItem);
        }
    }
}
