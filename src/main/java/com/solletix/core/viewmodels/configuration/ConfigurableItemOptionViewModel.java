package com.solletix.core.viewmodels.configuration;

import android.content.Context;

import com.solletix.core.library.api.ImageService;
import com.solletix.core.library.resources.Resources;
import com.solletix.core.library.stores.StoreConfiguration;
import com.solletix.core.library.stores.StorefrontApiController;
import com.solletix.core.util.Optional;
import com.solletix.core.viewmodels.PricePairViewModel;
import com.solletix.core.viewmodels.configuration.lastSelectedSize.LastSelectedSizeStorage;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.subjects.PublishSubject;

import javax.inject.Inject;

import kotlin.Unit;

/**
 * View model of one option of a configuration sheet page (e.g. size 32): its name, image, price,
 * whether it is chosen, and whether a back-in-stock notice can be asked for it.
 */
public class ConfigurableItemOptionViewModel {

    private final Context context;
    private final Resources resources;
    private final ImageService imageService;
    private final StoreConfiguration storeConfiguration;
    private final ConfigurableItem item;
    private final ConfigurableItemOption option;
    private final PricePairViewModel pricePairViewModel;
    private final PublishSubject<Unit> clicks = PublishSubject.create();

    public ConfigurableItemOptionViewModel(Context context, Resources resources, ImageService imageService, StoreConfiguration storeConfiguration, PricePairViewModel.Factory pricePairViewModelFactory, ConfigurableItem item, ConfigurableItemOption option) {
        this.context = context;
        this.resources = resources;
        this.imageService = imageService;
        this.storeConfiguration = storeConfiguration;
        this.item = item;
        this.option = option;
        this.pricePairViewModel = pricePairViewModelFactory.create(option.getProductInfo(), null);
    }

    public ConfigurableItem getItem() {
        return item;
    }

    public ConfigurableItemOption getOption() {
        return option;
    }

    public String getName() {
        return option.getName();
    }

    public Observable<Optional<String>> getImagePath() {
        return option.getImagePath();
    }

    public Observable<Boolean> isSelected() {
        return option.isSelected();
    }

    public Observable<ConfigurableItemOption.ItemOptionState> getState() {
        return option.getState();
    }

    /** True when the option can be chosen towards a product that can be bought. */
    public Observable<Boolean> isAvailable() {
        return option.getState().map(state -> state.getState() == ConfigurableItemOption.State.AVAILABLE);
    }

    /**
     * True when the option cannot be bought but the store and the product allow asking to be told
     * when it is back in stock.
     */
    public Observable<Boolean> showNotifyMeButton() {
        return option.getState().map(state -> storeConfiguration.isBackInStockEnabled()
                && state.getState() != ConfigurableItemOption.State.AVAILABLE
                && state.isBackInStockEnabledForProduct())
                .distinctUntilChanged();
    }

    public PricePairViewModel getPricePairViewModel() {
        return pricePairViewModel;
    }

    public Resources getResources() {
        return resources;
    }

    public ImageService getImageService() {
        return imageService;
    }

    public void onClick() {
        clicks.onNext(Unit.INSTANCE);
    }

    public Observable<Unit> clicks() {
        return clicks;
    }

    public static class Factory {
        private final Context context;
        private final Resources resources;
        private final ImageService imageService;
        private final StoreConfiguration storeConfiguration;
        private final PricePairViewModel.Factory pricePairViewModelFactory;
        private final StorefrontApiController storefrontApiController;
        private final LastSelectedSizeStorage lastSelectedSizeStorage;

        @Inject
        public Factory(Context context, Resources resources, ImageService imageService, StoreConfiguration storeConfiguration, PricePairViewModel.Factory pricePairViewModelFactory, StorefrontApiController storefrontApiController, LastSelectedSizeStorage lastSelectedSizeStorage) {
            this.context = context;
            this.resources = resources;
            this.imageService = imageService;
            this.storeConfiguration = storeConfiguration;
            this.pricePairViewModelFactory = pricePairViewModelFactory;
            this.storefrontApiController = storefrontApiController;
            this.lastSelectedSizeStorage = lastSelectedSizeStorage;
        }

        public ConfigurableItemOptionViewModel create(ConfigurableItem item, ConfigurableItemOption option) {
            return new ConfigurableItemOptionViewModel(context, resources, imageService, storeConfiguration, pricePairViewModelFactory, item, option);
        }
    }
}
