package com.solletix.core.viewmodels.detail;

import com.solletix.core.library.resources.Resources;
import com.solletix.core.util.Optional;
import com.solletix.core.viewmodels.configuration.ConfigurableItem;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.subjects.PublishSubject;

import javax.inject.Inject;

/**
 * View model of the button that shows one configurable item of a product (e.g. "Size: 32") and
 * opens the configuration sheet at that item when tapped.
 */
public class ProductConfigurationButtonViewModel {

    private final Resources resources;
    private final ConfigurableItem item;
    private final int itemIndex;
    private final PublishSubject<BuyProductEvent> events = PublishSubject.create();

    public ProductConfigurationButtonViewModel(Resources resources, ConfigurableItem item, int itemIndex) {
        this.resources = resources;
        this.item = item;
        this.itemIndex = itemIndex;
    }

    public String getTitle() {
        return item.getTitle();
    }

    /** The chosen option's name, empty while none is chosen. */
    public Observable<Optional<String>> getValueString() {
        return item.getValueString();
    }

    public ConfigurableItem getItem() {
        return item;
    }

    public void onClick() {
        events.onNext(new BuyProductEvent.OpenConfigurationSheetEvent(itemIndex, false));
    }

    /** A tap opens the configuration sheet at this button's item. */
    public Observable<BuyProductEvent> buyProductEvents() {
        return events;
    }

    public Resources getResources() {
        return resources;
    }

    public static class Factory {
        private final Resources resources;

        @Inject
        public Factory(Resources resources) {
            this.resources = resources;
        }

        public ProductConfigurationButtonViewModel create(ConfigurableItem item, int itemIndex) {
            return new ProductConfigurationButtonViewModel(resources, item, itemIndex);
        }
    }
}
