package com.solletix.core.viewmodels.configuration;

import com.solletix.core.library.datasources.purchasecontext.ProductPurchaseContext;
import com.solletix.core.viewmodels.ProductConfigurator;
import com.solletix.core.viewmodels.detail.BuyProductEvent;
import com.solletix.core.viewmodels.helpers.navigationrequests.NavigationRequest;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.subjects.BehaviorSubject;
import io.reactivex.rxjava3.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * View model of a product's configuration sheet: one page per configurable item, starting at the
 * item the buy event asked for. Choices are applied to the configurator. When a choice leaves the
 * product fully configured the sheet closes; {@link #onCloseDuringBuyFlow()} then says whether that
 * happened during the buy flow (the sheet was opened to configure the product before buying it).
 */
public class ConfigurationSheetViewModel {

    private final ProductConfigurator configurator;
    private final BuyProductEvent.OpenConfigurationSheetEvent event;
    private final ProductPurchaseContext purchaseContext;
    private final Scheduler mainThread;
    private final BehaviorSubject<List<ConfigurationSheetPageViewModel>> pages = BehaviorSubject.create();
    private final PublishSubject<Boolean> appearanceAffecting = PublishSubject.create();
    private final PublishSubject<Boolean> closes = PublishSubject.create();

    public ConfigurationSheetViewModel(ConfigurationSheetPageViewModel.Factory pageFactory, Scheduler mainThread, ProductConfigurator configurator, BuyProductEvent.OpenConfigurationSheetEvent event, ProductPurchaseContext purchaseContext, boolean showsPrices) {
        this.configurator = configurator;
        this.event = event;
        this.purchaseContext = purchaseContext;
        this.mainThread = mainThread;
        configurator.getConfigurableItems()
                .take(1)
                .map(items -> {
                    final List<ConfigurationSheetPageViewModel> list = new ArrayList<>(items.size());
                    for (ConfigurableItem item : items) {
                        list.add(pageFactory.create(item, configurator, showsPrices, event.getContinueUntilFullyConfigured(), false));
                    }
                    return list;
                })
                .subscribe(pages::onNext);
        pages.switchMap(list -> {
                    final List<Observable<ConfigurationSheetPageViewModel.ConfigurationEvent>> events = new ArrayList<>(list.size());
                    for (ConfigurationSheetPageViewModel page : list) {
                        events.add(page.configurationEvents());
                    }
                    return Observable.merge(events);
                })
                .subscribe(this::apply);
    }

    private void apply(ConfigurationSheetPageViewModel.ConfigurationEvent choice) {
        configurator.updateConfiguration(choice.item, choice.option);
        appearanceAffecting.onNext(Boolean.TRUE.equals(choice.item.isAppearanceAffecting()));
        configurator.getFullyConfiguredProduct()
                .take(1)
                .filter(product -> product.isPresent())
                .subscribe(product -> closes.onNext(event.getContinueUntilFullyConfigured()));
    }

    public ProductConfigurator getConfigurator() {
        return configurator;
    }

    public ProductPurchaseContext getPurchaseContext() {
        return purchaseContext;
    }

    /** The pages of the sheet, once the configurator has listed its items. */
    public Observable<List<ConfigurationSheetPageViewModel>> getPages() {
        return pages;
    }

    /** The page shown first. */
    public int getInitialPageIndex() {
        return event.getSelectedItemIndex();
    }

    /** For each choice made, whether it changes how the product looks. */
    public Observable<Boolean> isAppearanceAffecting() {
        return appearanceAffecting;
    }

    /**
     * Emits when the sheet closes after a choice completed the configuration (true during the buy
     * flow), or when it is closed from outside (false).
     */
    public Observable<Boolean> onCloseDuringBuyFlow() {
        return closes.observeOn(mainThread);
    }

    public void closeSheet() {
        closes.onNext(false);
    }

    public Observable<NavigationRequest> navigationRequests() {
        return pages.switchMap(list -> {
            final List<Observable<NavigationRequest>> requests = new ArrayList<>(list.size());
            for (ConfigurationSheetPageViewModel page : list) {
                requests.add(page.navigationRequests());
            }
            return Observable.merge(requests);
        });
    }

    public static class Factory {
        private final ConfigurationSheetPageViewModel.Factory configurationSheetPageViewModelFactory;
        private final Scheduler mainThreadScheduler;

        @Inject
        public Factory(ConfigurationSheetPageViewModel.Factory configurationSheetPageViewModelFactory, @Named("mainThread") Scheduler mainThreadScheduler) {
            this.configurationSheetPageViewModelFactory = configurationSheetPageViewModelFactory;
            this.mainThreadScheduler = mainThreadScheduler;
        }

        public ConfigurationSheetViewModel create(ProductConfigurator configurator, BuyProductEvent.OpenConfigurationSheetEvent event, ProductPurchaseContext purchaseContext, boolean showsPrices) {
            return new ConfigurationSheetViewModel(configurationSheetPageViewModelFactory, mainThreadScheduler, configurator, event, purchaseContext, showsPrices);
        }
    }
}
