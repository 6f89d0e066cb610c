package com.solletix.core.viewmodels.configuration;

import com.solletix.core.library.reactive.helpers.collection.CollectionChangeEvent;
import com.solletix.core.library.reactive.helpers.collection.SomethingChangedEvent;
import com.solletix.core.library.resources.Resources;
import com.solletix.core.library.stores.StorefrontApiController;
import com.solletix.core.library.util.SystemFontScale;
import com.solletix.core.viewmodels.ProductConfigurator;
import com.solletix.core.viewmodels.base.CollectionViewModel;
import com.solletix.core.viewmodels.configuration.lastSelectedSize.LastSelectedSizeStorage;
import com.solletix.core.viewmodels.helpers.navigationrequests.NavigationRequest;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.subjects.BehaviorSubject;
import io.reactivex.rxjava3.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * One page of a configuration sheet: the options of one configurable item (e.g. the sizes). A tap
 * on an option is reported as a {@link ConfigurationEvent}; the owner applies it to the
 * configurator.
 */
public class ConfigurationSheetPageViewModel implements CollectionViewModel<ConfigurableItemOptionViewModel> {

    /** The choice of one option for one item. */
    public static class ConfigurationEvent {
        public final ConfigurableItem item;
        public final ConfigurableItemOption option;

        public ConfigurationEvent(ConfigurableItem item, ConfigurableItemOption option) {
            this.item = item;
            this.option = option;
        }
    }

    private final ConfigurableItem item;
    private final ProductConfigurator configurator;
    private final Resources resources;
    private final boolean showsPrices;
    private final boolean continueUntilFullyConfigured;
    private final boolean closesOnSelection;
    private final ConfigurableItemOptionViewModel.Factory optionFactory;
    private final LastSelectedSizeStorage lastSelectedSizeStorage;
    private final BehaviorSubject<List<ConfigurableItemOptionViewModel>> options = BehaviorSubject.createDefault(Collections.emptyList());
    private final PublishSubject<CollectionChangeEvent> changes = PublishSubject.create();
    private final PublishSubject<NavigationRequest> navigationRequests = PublishSubject.create();

    public ConfigurationSheetPageViewModel(ConfigurableItemOptionViewModel.Factory optionFactory, Resources resources, LastSelectedSizeStorage lastSelectedSizeStorage, ConfigurableItem item, ProductConfigurator configurator, boolean showsPrices, boolean continueUntilFullyConfigured, boolean closesOnSelection) {
        this.optionFactory = optionFactory;
        this.resources = resources;
        this.lastSelectedSizeStorage = lastSelectedSizeStorage;
        this.item = item;
        this.configurator = configurator;
        this.showsPrices = showsPrices;
        this.continueUntilFullyConfigured = continueUntilFullyConfigured;
        this.closesOnSelection = closesOnSelection;
        configurator.getConfigurableOptions(item)
                .map(list -> {
                    final List<ConfigurableItemOptionViewModel> viewModels = new ArrayList<>(list.size());
                    for (ConfigurableItemOption option : list) {
                        viewModels.add(optionFactory.create(item, option));
                    }
                    return viewModels;
                })
                .subscribe(list -> {
                    options.onNext(list);
                    changes.onNext(SomethingChangedEvent.INSTANCE);
                });
    }

    public String getTitle() {
        return item.getTitle();
    }

    public ConfigurableItem getItem() {
        return item;
    }

    public ProductConfigurator getConfigurator() {
        return configurator;
    }

    public boolean showsPrices() {
        return showsPrices;
    }

    public boolean continuesUntilFullyConfigured() {
        return continueUntilFullyConfigured;
    }

    public boolean closesOnSelection() {
        return closesOnSelection;
    }

    @Override
    public int getObjectCount() {
        return options.getValue().size();
    }

    @Override
    public ConfigurableItemOptionViewModel getObject(int index) {
        return options.getValue().get(index);
    }

    @Override
    public Observable<CollectionChangeEvent> collectionChanges() {
        return changes;
    }

    /** The options tapped, as choices of this page's item. */
    public Observable<ConfigurationEvent> configurationEvents() {
        return options.switchMap(list -> {
            final List<Observable<ConfigurationEvent>> clicks = new ArrayList<>(list.size());
            for (ConfigurableItemOptionViewModel option : list) {
                clicks.add(option.clicks().map(click -> new ConfigurationEvent(item, option.getOption())));
            }
            return Observable.merge(clicks);
        });
    }

    public Observable<NavigationRequest> navigationRequests() {
        return navigationRequests;
    }

    public Resources getResources() {
        return resources;
    }

    public static class Factory {
        private final Provider<ConfigurableItemOptionViewModel.Factory> configurableItemOptionViewModelFactory;
        private final Resources resources;
        private final StorefrontApiController storefrontApiController;
        private final LastSelectedSizeStorage lastSelectedSizeStorage;
        private final SystemFontScale systemFontScale;

        @Inject
        public Factory(Provider<ConfigurableItemOptionViewModel.Factory> configurableItemOptionViewModelFactory, Resources resources, StorefrontApiController storefrontApiController, LastSelectedSizeStorage lastSelectedSizeStorage, SystemFontScale systemFontScale) {
            this.configurableItemOptionViewModelFactory = configurableItemOptionViewModelFactory;
            this.resources = resources;
            this.storefrontApiController = storefrontApiController;
            this.lastSelectedSizeStorage = lastSelectedSizeStorage;
            this.systemFontScale = systemFontScale;
        }

        public ConfigurationSheetPageViewModel create(ConfigurableItem item, ProductConfigurator configurator, boolean showsPrices, boolean continueUntilFullyConfigured, boolean closesOnSelection) {
            return new ConfigurationSheetPageViewModel(configurableItemOptionViewModelFactory.get(), resources, lastSelectedSizeStorage, item, configurator, showsPrices, continueUntilFullyConfigured, closesOnSelection);
        }
    }
}
