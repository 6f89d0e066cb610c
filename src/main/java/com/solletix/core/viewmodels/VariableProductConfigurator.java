/*
 * Drives the configuration of a variable product: it keeps the shopper's current choice of
 * attribute values in a behavior subject and derives from it the matching child products, the
 * shown product info, prices, availability and per-option states. The constructor wires
 * default-configuration and reset handling, then applies an explicit initial configuration or
 * falls back to prefilled options read from LastSelectedSizeStorage. Most public streams are
 * combineLatest or switchMap chains over the detailed variable product, the current configuration
 * and the availability set, so they re-emit whenever any of these changes. The two inner classes
 * expose each variation attribute as a ConfigurableItem and each of its values as a
 * ConfigurableItemOption, both reading the same configuration subject. A ConfigurationStrategy
 * decides the baseline configuration, which attributes affect appearance and whether child
 * products supply prices.
 */
package com.solletix.core.viewmodels;

import com.solletix.core.library.reactive.helpers.MapPresent;
import com.solletix.core.library.reactive.helpers.O;
import com.solletix.core.library.reactive.helpers.Placeholder;
import com.solletix.core.library.reactive3.helpers.WithIndex;
import com.solletix.core.library.room.entities.cart.ConfigurationEntry;
import com.solletix.core.library.room.entities.cart.ProductCartItemLocalState;
import com.solletix.core.library.stores.StorefrontApiController;
import com.solletix.core.library.util.F;
import com.solletix.core.library.util.Tuple;
import com.solletix.core.library.util.Tuple3;
import com.solletix.core.models.catalog.products.ActionableProduct;
import com.solletix.core.models.catalog.products.ActionableVariableProduct;
import com.solletix.core.models.catalog.products.CompositeProductInfo;
import com.solletix.core.models.catalog.products.DetailedProduct;
import com.solletix.core.models.catalog.products.InheritingProductInfo;
import com.solletix.core.models.catalog.products.PriceInfo;
import com.solletix.core.models.catalog.products.Product;
import com.solletix.core.models.catalog.products.ProductConfiguration;
import com.solletix.core.models.catalog.products.ProductInfo;
import com.solletix.core.models.catalog.products.ProductPair;
import com.solletix.core.models.catalog.products.VariableProduct;
import com.solletix.core.models.catalog.products.VariableProductConfiguration;
import com.solletix.core.models.catalog.products.attributes.VariationAttribute;
import com.solletix.core.models.catalog.products.attributes.VariationAttributeValue;
import com.solletix.core.models.catalog.products.availability.Availability;
import com.solletix.core.repositories.ProductRepository;
import com.solletix.core.util.CrashReporter;
import com.solletix.core.util.Optional;
import com.solletix.core.util.ProductHelper;
import com.solletix.core.viewmodels.configuration.ConfigurableItem;
import com.solletix.core.viewmodels.configuration.ConfigurableItemOption;
import com.solletix.core.viewmodels.configuration.ConfigurableItemOptionStates;
import com.solletix.core.viewmodels.configuration.lastSelectedSize.LastSelectedSizeStorage;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.subjects.BehaviorSubject;
import io.reactivex.rxjava3.subjects.PublishSubject;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VariableProductConfigurator extends ProductConfigurator {
    /**
     * Identity-only marker pushed through resetConfigurationSubject; its value is never read, only
     * its arrival matters.
     */
    private static final Object RESET_TOKEN = new Object();

    /**
     * Holds the current configuration and replays the latest one to new subscribers; it has no
     * value until the first updateConfiguration call.
     */
    private final BehaviorSubject<VariableProductConfiguration> configurationSubject = BehaviorSubject.create();
    /**
     * Emits only on resetConfiguration or the constructor's start token; does not buffer, so a
     * reset sent before any default configuration is known is lost.
     */
    private final PublishSubject<Object> resetConfigurationSubject = PublishSubject.create();
    private final ConfigurationStrategy strategy;
    /**
     * Shared, replayed product-info stream built once in the constructor so all callers reuse one
     * upstream subscription.
     */
    private final Observable<ProductInfo> sharedProductInfo;
    private final LastSelectedSizeStorage lastSelectedSizeStorage;
    private final StorefrontApiController sfApiController;
    private final CrashReporter crashReporter;

    public VariableProductConfigurator(ProductRepository productRepository, ProductPair productPair, ConfigurationStrategy strategy, LastSelectedSizeStorage lastSelectedSizeStorage, StorefrontApiController sfApiController, CrashReporter crashReporter) {
        // Delegates with the pair's initial configuration; the cast fails with ClassCastException
        // if that configuration is of another configuration type.
        this(productRepository, productPair, strategy, (VariableProductConfiguration) productPair.initialConfiguration, lastSelectedSizeStorage, sfApiController, crashReporter);
    }
    public VariableProductConfigurator(ProductRepository repository, ProductPair product, ConfigurationStrategy strategy, VariableProductConfiguration configuration, LastSelectedSizeStorage lastSelectedSizeStorage, StorefrontApiController sfApiController, CrashReporter crashReporter) {
        super(product, repository);
        this.lastSelectedSizeStorage = lastSelectedSizeStorage;
        this.sfApiController = sfApiController;
        this.crashReporter = crashReporter;

        this.strategy = strategy;
        // Each default configuration arrives paired with a counter; switchMap drops the previous
        // reset listener so a reset always maps to the newest default.
        this.getDefaultConfiguration()
            .lift(new WithIndex<>())
            .switchMap(defaultConfig -> {
                Observable<Object> resetTokenObs = this.resetConfigurationSubject;
                // Only for the first default and only with no explicit configuration is the
                // default pushed at once; otherwise defaults are applied solely when
                // resetConfiguration fires.
                if (defaultConfig.first == 0 && configuration == null) {
                    resetTokenObs = resetTokenObs.startWithItem(RESET_TOKEN);
                }
                return resetTokenObs.map(x -> defaultConfig.second);
            })
            .subscribe(this::updateConfiguration);

        // Runs after the default pipeline is subscribed, so an explicit configuration pushed here
        // is applied after any default emitted synchronously above.
        applyInitialConfigurations(configuration);

        // replay(1).refCount keeps one upstream while anyone listens, gives late subscribers the
        // last info, and tears down and later resubscribes when the last listener leaves.
        this.sharedProductInfo = this._getProductInfo().replay(1).refCount();
    }

    /**
     * Applies an explicit configuration directly; with null it tries to restore previously stored
     * option selections from the product's prefill bucket, one option per configurable item.
     */
    private void applyInitialConfigurations(VariableProductConfiguration initialConfiguration) {
        if (initialConfiguration != null) {
            updateConfiguration(initialConfiguration);
        } else {
            // Only a non-empty prefill bucket key passes the predicate; if the product has none
            // the chain simply completes and nothing is preselected.
            O.firstOrComplete(productPair.detailedProduct, p -> Optional.ofNullable(p.getPrefillBucket()), p -> p.map(b -> b.length() > 0).orElse(false))
                    .toObservable()
                    .switchMap(bucketKey -> getConfigurableItems(true).take(1)
                            .flatMapIterable(items -> items)
                            .switchMap(item -> {
                                // Looks up the stored option id for this bucket, item and
                                // appearance flag; includePreconfigured=true above means
                                // baseline-fixed items are also restored.
                                String selectedOptionId = this.lastSelectedSizeStorage.getPrefillBucketData(bucketKey, item.isAppearanceAffecting(), item.getId());
                                return getConfigurableOptions(item).take(1)
                                        .flatMapIterable(options -> options)
                                        .map(option -> Tuple3.create(selectedOptionId, item, option));
                            })
                    )
                    .doOnError(crashReporter::reportNonFatal)
                    .onErrorComplete()
                    .subscribe(x -> {
                        // Every option of the item is emitted, but only the one whose id equals
                        // the stored id is applied; a null stored id never matches, so the item
                        // stays unselected.
                        if(x.third.getId().equals(x.first)) {
                            this.updateConfiguration(x.second, x.third);
                        }
                    });
        }
    }
    
    /**
     * Re-runs preselection from the product pair: an explicit variable configuration wins,
     * anything else falls back to the prefill bucket path.
     */
    public void forceUpdatePreselection() {
        if (productPair.initialConfiguration instanceof VariableProductConfiguration) {
            applyInitialConfigurations((VariableProductConfiguration) productPair.initialConfiguration);
        } else {
            applyInitialConfigurations(null);
        }
    }

    /**
     * Filters the detailed product stream so only VariableProduct instances pass; other product
     * types produce no emissions downstream.
     */
    private Observable<VariableProduct> getVariableProduct() {
        return this.productPair.detailedProduct
            .ofType(VariableProduct.class);
    }

    public Observable<VariableProductConfiguration> getConfiguration() {
        return this.configurationSubject;
    }

    public VariableProductConfiguration getCurrentConfiguration() {
        return this.configurationSubject.getValue();
    }

    @Override
    public VariableProductConfiguration getConfiguration(ProductCartItemLocalState cartItemLocalState) {
        // A missing cart item yields null instead of an empty configuration; otherwise the stored
        // entries are rebuilt into a configuration.
        if (cartItemLocalState == null) return null;
        return ConfigurationEntry.Companion.configuration(cartItemLocalState.getConfigurationEntries());
    }

    public void updateConfiguration(VariableProductConfiguration configuration) {
        this.configurationSubject.onNext(configuration);
    }

    private Observable<VariableProductConfiguration> getBaselineConfiguration() {
        return getVariableProduct()
            .map(strategy::getBaselineConfiguration);
    }

    /**
     * Zip pairs the nth product with the nth baseline derived from that same product stream, then
     * overlays the appearance-affecting part of the product's own configuration onto the baseline.
     */
    private Observable<VariableProductConfiguration> getDefaultConfiguration() {
        return Observable.zip(
            getVariableProduct(),
            getBaselineConfiguration(),
            (variableProduct, baseline) -> {
                VariableProductConfiguration configuration = variableProduct.getConfiguration();
                // A product without its own configuration falls back to the plain baseline.
                if (configuration == null) {
                    return baseline;
                }
                return baseline.configurationWithAll(strategy.getAppearanceAffectingConfiguration(configuration));
            }
        );
    }

    /**
     * Recomputes matching children on every configuration change; switchMap discards results for
     * an outdated configuration.
     */
    private Observable<Iterable<DetailedProduct>> getChildProductsMatchingConfiguration() {
        return this.getConfiguration()
            .switchMap(this::getChildProductsMatchingConfiguration);
    }

    private Observable<Iterable<DetailedProduct>> getChildProductsMatchingConfiguration(VariableProductConfiguration configuration) {
        return getVariableProduct().map(p -> p.getChildProductsMatchingConfiguration(configuration));
    }

    /**
     * Builds one ActionableVariableProduct per child matching the current configuration,
     * recomputed whenever product, default, configuration or availabilities change.
     */
    private Observable<Iterable<ActionableVariableProduct>> getActionableCandidates() {
        return Observable.combineLatest(
                getVariableProduct(),
                getDefaultConfiguration(),
                getChildProductsMatchingConfiguration(),
                getAvailabilitySet(),
                (product, defaultConf, childProducts, availability) -> F.lazyMap(childProducts, child -> {
                    // Availability is looked up per child from the latest availability set.
                    Availability a = availability.getAvailability(child);
                    final VariableProductConfiguration productConfiguration = child.getConfiguration();
                    return new ActionableVariableProduct(
                            product, child, defaultConf, productConfiguration,
                            a,
                            productPair.customisation,
                            () -> {
                                // The supplier builds a separate configurator for this child, so
                                // acting on a candidate does not alter this configurator's state.
                                VariableProductConfigurator configurator = new VariableProductConfigurator(
                                        repository,
                                        productPair,
                                        strategy,
                                        lastSelectedSizeStorage,
                                        sfApiController,
                                        crashReporter);
                                // Seeds the new configurator with the child's own configuration,
                                // pushed after construction so it replaces any default applied
                                // synchronously by the constructor.
                                configurator.updateConfiguration(productConfiguration.copy());
                                return configurator;
                            });
                }));
    }

    @Override
    public Observable<ProductInfo> getProductInfo() {
        return this.sharedProductInfo;
    }

    /**
     * Merges master info with the selected variant: appearance-affecting choices pick the variant
     * whose images and details are inherited, while full-configuration children may supply the
     * price and labels.
     */
    private Observable<ProductInfo> _getProductInfo() {
        // Wrapped in Optional so an absent product, default or configuration can be checked below;
        // while any is absent the master info passes through unchanged.
        Observable<Optional<VariableProduct>> product = O.optionalWithEmptyPlaceholder(this.getVariableProduct());
        Observable<Optional<VariableProductConfiguration>> defaultConfiguration = O.optionalWithEmptyPlaceholder(this.getDefaultConfiguration());
        Observable<Optional<VariableProductConfiguration>> configuration = O.optionalWithEmptyPlaceholder(getConfiguration());
        return Observable.combineLatest(
                        getMasterProductInfo(),
                        product,
                        defaultConfiguration,
                        configuration,
                        (productInfo, product1, defaultConfiguration1, configuration1) -> {
                            if (product1.isNotPresent() || configuration1.isNotPresent() || defaultConfiguration1.isNotPresent()) return productInfo;
                            // A configuration equal to the default, or an empty one, shows the
                            // master product as is.
                            if (configuration1.get().equals(defaultConfiguration1.get())) return productInfo;
                            if (configuration1.get().isEmpty()) return productInfo;
                            VariableProductConfiguration appearanceAffectingConfiguration = strategy.getAppearanceAffectingConfiguration(configuration1.get());
                            boolean appearanceAffectingConfigurationIsEmpty = appearanceAffectingConfiguration.isEmpty();
                            // When the product has appearance attributes but none is chosen yet,
                            // no variant can be picked, so the master info is kept.
                            if (strategy.hasAppearanceAffectingConfigurationAttributes(product1.get().getVariationAttributes()) && appearanceAffectingConfigurationIsEmpty) return productInfo;
                            // Reached only when no appearance attribute is selected; the variant
                            // then matters only for pricing and labels.
                            if (appearanceAffectingConfiguration.isEmpty()) {
                                if (strategy.shouldUseChildProductsForPricing()) {
                                    // Uses the first child matching the full configuration; its
                                    // price replaces the master price and its labels replace the
                                    // master labels only when non-empty.
                                    DetailedProduct variant = F.first(product1.get().getChildProductsMatchingConfiguration(configuration1.get()));
                                    if (variant == null || variant.getPriceInfo() == null) return productInfo;
                                    if (variant.getLabels().isEmpty()) {
                                        return (ProductInfo) new CompositeProductInfo(productInfo, variant.getPriceInfo(), productInfo.getLabels());
                                    }
                                    return (ProductInfo) new CompositeProductInfo(productInfo, variant.getPriceInfo(), variant.getLabels());
                                } else {
                                    return productInfo;
                                }
                            }

                            // Picks the variant by the appearance-affecting part only, e.g.
                            // {color=red} from {color=red, size=M}, so the shown images follow
                            // color even before size is chosen.
                            DetailedProduct variant = F.first(
                                    product1.get().getChildProductsMatchingConfiguration(appearanceAffectingConfiguration));
                            // No child matches the appearance choice, so the master info is
                            // wrapped with a null price info.
                            if (variant == null) return new CompositeProductInfo(productInfo, null);

                            if (strategy.shouldUseChildProductsForPricing()) {
                                // Pricing uses children matching the whole configuration, so with
                                // {color=red, size=M} only red M children count and the cheapest
                                // of them sets the price.
                                List<DetailedProduct> list = F.eager(product1.get().getChildProductsMatchingConfiguration(configuration1.get()));
                                DetailedProduct child = F.first(list);
                                PriceInfo minimumPriceInfo = F.reduce(
                                        list,
                                        null,
                                        this::getMinimumPriceInfo);
                                // Without a fully matching child, labels come from the inheriting
                                // info while the price is the minimum found, which may be null.
                                if (child == null) {
                                    return new CompositeProductInfo(new InheritingProductInfo(productInfo, variant), minimumPriceInfo);
                                }
                                return new CompositeProductInfo(
                                        new InheritingProductInfo(productInfo, variant),
                                        minimumPriceInfo,
                                        child.getLabels().isEmpty() ? productInfo.getLabels() : child.getLabels());
                            }
                            // Without child pricing the variant's details are inherited but the
                            // master price is kept.
                            return new CompositeProductInfo(new InheritingProductInfo(productInfo, variant), productInfo.getPriceInfo());
                        }
                ).distinctUntilChanged();
    }

    /**
     * Reducer for F.reduce starting from null: the first child's price info becomes the baseline
     * and each later child replaces it only when its effective price is strictly lower, so
     * effective prices 20, 15, 18 give 20, then 15, then 15, and ties keep the earlier child.
     */
    private PriceInfo getMinimumPriceInfo(PriceInfo baseline, DetailedProduct variant) {
        if (baseline == null || variant.getPriceInfo() == null) return variant.getPriceInfo();
        // A child with no effective price never displaces a baseline, while a baseline without one
        // is displaced by any child.
        if (variant.getPriceInfo().getEffectivePrice() == null) return baseline;
        if (baseline.getEffectivePrice() == null) return variant.getPriceInfo();
        if (variant.getPriceInfo().getEffectivePrice() < baseline.getEffectivePrice()) {
            return variant.getPriceInfo();
        }
        return baseline;
    }

    @Override
    public Observable<Availability> getAvailability() {
        // Salable only when some matching candidate allows purchase and every item is configured;
        // otherwise NOT_SALABLE.
        return Observable.combineLatest(
                getAvailabilitySet(),
                getFullyConfiguredProduct(),
                getConfigurationCouldYieldBuyableProduct(),
                (availabilitySet, product, couldBuy) -> {
                    if (!couldBuy) return Availability.NOT_SALABLE;
                    return product.isPresent() ?
                            availabilitySet.getAvailability(product.get()) :
                            Availability.NOT_SALABLE;
                }
        );
    }

    /**
     * Availability for an arbitrary configuration; for the empty configuration
     * getConfiguredProduct never emits, so this stream stays silent.
     */
    public Observable<Availability> getAvailability(VariableProductConfiguration configuration) {
        return Observable.combineLatest(
                getAvailabilitySet(),
                getConfiguredProduct(configuration),
                (availabilitySet, product) -> {
                    return product.isPresent() ?
                            availabilitySet.getAvailability(product.get()) :
                            Availability.NOT_SALABLE;
                }
        );
    }

    @Override
    public Observable<Optional<ActionableProduct>> getActionableProduct() {
        // Picks the first candidate whose configuration is fully contained in the current
        // configuration, or an empty Optional when none fits.
        return Observable.combineLatest(
                getConfiguration(),
                getActionableCandidates(),
                (configuration, candidates) -> Optional.<ActionableProduct>ofNullable(F.first(
                        F.lazyFilter(candidates, (a) -> configuration.containsAll(a.configuration))))
        ).distinctUntilChanged();
    }

    /**
     * Emits the first child matching the current configuration, paired with the latest
     * configuration via withLatestFrom.
     */
    private Observable<Optional<Product>> getConfiguredProduct() {
        return Observable.switchOnNext(
                getChildProductsMatchingConfiguration()
                    .map(p -> Optional.<Product>ofNullable(F.first(p)))
                    .withLatestFrom(getConfiguration(), (childProduct, configuration) -> {
                        // The empty configuration switches to a never-emitting stream, so nothing
                        // is emitted until a non-empty configuration arrives.
                        if (configuration.equals(VariableProductConfiguration.emptyConfiguration())) {
                            return Observable.never();
                        }
                        return Observable.just(childProduct);
                    })
        );
    }

    @Override
    public Observable<Optional<Product>> getFullyConfiguredProduct() {
        return Observable.switchOnNext(
            Observable.combineLatest(
                    getConfiguredProduct(),
                    getUnconfiguredItems(),
                    Tuple::create
            ).map(pair -> pair.second.size() > 0 ? Observable.just(Optional.empty()) :
                    Observable.just(pair.first))
        );
    }
    private Observable<Optional<Product>> getConfiguredProduct(VariableProductConfiguration variableProductConfiguration) {
        if (variableProductConfiguration.equals(VariableProductConfiguration.emptyConfiguration())) return Observable.never();

        return getChildProductsMatchingConfiguration(variableProductConfiguration)
                .map(p -> Optional.<Product>ofNullable(F.first(p)));
    }

    @Override
    public Observable<Boolean> getConfigurationCouldYieldBuyableProduct() {
        // Purchasability of the base product's default availability, handed to the Placeholder
        // transformer below.
        Observable<Boolean> eventuallyDefault = this.productPair.product
                .map(p -> Availability.defaultAvailabilityForProduct(p).isPurchaseAllowed());

        // True when at least one matching candidate allows purchase; distinctUntilChanged emits
        // only on changes.
        return getActionableCandidates()
                .map(candidates ->
                        F.lazyFilter(candidates, a -> a.getAvailability().isPurchaseAllowed())
                )
                .map(apiProducts -> F.size(apiProducts) > 0)
                .compose(new Placeholder<>(eventuallyDefault))
                .distinctUntilChanged();
    }

    @Override
    public Observable<Boolean> getConfigurationCouldYieldNotifiableProduct() {
        // Back-in-stock flag of the base product when it is a DetailedProduct; a null flag counts
        // as enabled.
        Observable<Boolean> eventuallyDefault = this.productPair.product
                .map(p -> {
                    Boolean backInStock = ProductHelper.isBackInStockEnabledForProduct(p instanceof DetailedProduct ? (DetailedProduct) p : null);
                    return backInStock != null ? backInStock : true;
                });

        return getActionableCandidates()
                .map(candidates -> F.lazyFilter(candidates, ActionableVariableProduct::isBackInStockEnabledForProduct))
                .map(candidates -> F.size(candidates) > 0)
                .compose(new Placeholder<>(eventuallyDefault))
                .distinctUntilChanged();
    }

    @Override
    public Observable<Boolean> getConfigurationIsExistingProduct() {
        // Counts only candidates whose effective product, cast to DetailedProduct, has a non-null
        // identifier.
        return getActionableCandidates()
                .map(candidates ->
                        F.lazyFilter(candidates, p -> ((DetailedProduct) p.getEffectiveProduct()).getIdentifier() != null)
                )
                .map(apiProducts -> F.size(apiProducts) > 0)
                .distinctUntilChanged();
    }

    @Override
    public Observable<List<ConfigurableItem>> getConfigurableItems(boolean includePreconfigured) {
        return Observable.zip(
            getVariableProduct(),
            getBaselineConfiguration(),
            (masterProduct, baselineConfig) ->
                F.mapNull(
                    F.filter(masterProduct.getVariationAttributeIdentifiers(), vId -> !baselineConfig.hasValueForItem(vId) || includePreconfigured),
                    vId -> {
                        VariationAttribute attribute = masterProduct.getVariationAttributes().get(vId.getVariationAttributeId());
                        // Identifiers with no matching attribute in the product's attribute map
                        // produce null.
                        if (attribute != null) {
                            return new VariableProductConfigurableItem(attribute);
                        }
                        return null;
                    },
                    null
                )
        );
    }

    @Override
    public Observable<List<ConfigurableItem>> getUnconfiguredItems() {
        // Lists configurable items whose attribute has no value in the current configuration; the
        // cast assumes every item comes from this configurator.
        return Observable.combineLatest(
            this.getConfigurableItems(),
            this.getConfiguration(),
            (configurableItems, configuration) -> F.filter(
                configurableItems, data -> !configuration.hasValueForItem(((VariableProductConfigurableItem)data).attribute.getIdentifier())
            )
        );
    }

    @Override
    public Observable<List<ConfigurableItemOption>> getConfigurableOptions(ConfigurableItem item) {
        // Items from another configurator type yield null rather than a stream, so callers must
        // check for null.
        VariableProductConfigurableItem _item = null;
        if (item instanceof  VariableProductConfigurableItem) {
            _item = (VariableProductConfigurableItem) item;
        }
        if (_item == null) return null;
        VariableProductConfigurableItem finalItem = _item;
        return getVariableProduct().map(p -> {
            // Looks up the attribute by the item's id; an unknown attribute gives an empty option
            // list.
            VariationAttribute attribute = p.getVariationAttributes().get(item.getId());
            if (attribute == null) return Collections.<ConfigurableItemOption>emptyList();
            return F.eager(
                    F.lazyMap(
                        attribute.getValues().values(),
                        item1 -> item1 == null ? null : new VariableProductConfigurableItemOption(finalItem, item1)
                    )
            );
        });
    }

    @Override
    public void updateConfiguration(ConfigurableItem item, ConfigurableItemOption option) {
        VariableProductConfigurableItemOption _option = null;
        if (option instanceof VariableProductConfigurableItemOption) {
            _option = (VariableProductConfigurableItemOption) option;
        }
        if (_option == null) return;
        // Before any configuration exists the call does nothing, so options chosen that early are
        // dropped.
        if(configurationSubject.hasValue()) {
            this.updateConfiguration(configurationSubject.getValue().configurationWith(_option.value.getIdentifier()));
        }
    }

    /**
     * Maps each attribute value to a state by scanning every variant: a value seen in any
     * configured variant starts as COMPLETELY_UNAVAILABLE, is raised with max to at least
     * CONFIGURATION_UNAVAILABLE by a purchasable variant, and to AVAILABLE when that purchasable
     * variant also contains every entry of baseConfiguration.
     */
    private Observable<ConfigurableItemOptionStates> getOptionStates(VariableProductConfiguration baseConfiguration) {
        return Observable.combineLatest(
                getVariableProduct(),
                getAvailabilitySet(),
                (masterProduct, availabilities) -> {
                    Map<VariationAttribute.Identifier, Map<VariationAttributeValue.Identifier, ConfigurableItemOption.ItemOptionState>> data = new HashMap<>();

                    for (DetailedProduct product : masterProduct.getVariants()) {
                        VariableProductConfiguration variableProductConfiguration = product.getConfiguration();
                        // Variants without a configuration contribute no option states.
                        if (variableProductConfiguration == null) {
                            continue;
                        }
                        boolean backInStockEnabled;
                        // The variant's own back-in-stock flag wins, then the master's, and with
                        // neither set back-in-stock counts as enabled.
                        if (ProductHelper.isBackInStockEnabledForProduct(product) != null) {
                            backInStockEnabled = ProductHelper.isBackInStockEnabledForProduct(product);
                        } else if (ProductHelper.isBackInStockEnabledForProduct(masterProduct) != null) {
                            backInStockEnabled = ProductHelper.isBackInStockEnabledForProduct(masterProduct);
                        } else {
                            backInStockEnabled = true;
                        }

                        for (Map.Entry<VariationAttribute.Identifier, VariationAttributeValue.Identifier> entry : variableProductConfiguration.entrySet()) {
                            if (!data.containsKey(entry.getKey())) {
                                data.put(entry.getKey(), new HashMap<>());
                            }

                            Map<VariationAttributeValue.Identifier, ConfigurableItemOption.ItemOptionState> option = data.get(entry.getKey());
                            if(!option.containsKey(entry.getValue())) {
                                // Only the first variant carrying a value creates its entry, so
                                // values absent from every variant have no entry and get each
                                // caller's default.
                                option.put(entry.getValue(), new ConfigurableItemOption.ItemOptionState(ConfigurableItemOption.State.COMPLETELY_UNAVAILABLE, backInStockEnabled));
                            }

                            Availability availability = availabilities.getAvailability(product);

                            if (availability.isPurchaseAllowed()) {
                                option.put(entry.getValue(), new ConfigurableItemOption.ItemOptionState(option.get(entry.getValue()).getState().max(ConfigurableItemOption.State.CONFIGURATION_UNAVAILABLE), backInStockEnabled));
                                // With baseConfiguration {color=red}, a purchasable blue M variant
                                // lifts M only to CONFIGURATION_UNAVAILABLE, while a purchasable
                                // red M variant lifts M to AVAILABLE.
                                if (variableProductConfiguration.containsAll(baseConfiguration)) {
                                    option.put(entry.getValue(), new ConfigurableItemOption.ItemOptionState(option.get(entry.getValue()).getState().max(ConfigurableItemOption.State.AVAILABLE), backInStockEnabled));
                                }
                            }
                        }
                    }
                    return new ConfigurableItemOptionStates(data);
                }
        );
    }

    @Override
    public void resetConfiguration() {
        // The constructor's pipeline turns this token into the latest default configuration;
        // before any default exists nothing listens and the reset is lost.
        this.resetConfigurationSubject.onNext(RESET_TOKEN);
    }

    @Override
    public String getType() {
        return "variable";
    }

    @Override
    public ConfigurableItemOption createConfigurableItemOption(ConfigurableItem item, VariationAttributeValue option) {
        return new VariableProductConfigurableItemOption((VariableProductConfigurableItem) item, option);
    }

    @Override
    public void processExternalConfigurationChange(Map<String, String> configurationChange) {
        // Zip takes the first item list together with the first master info, then applies the
        // change once per pair.
        Observable.zip(getConfigurableItems(), getMasterProductInfo(), Tuple::new)
                .subscribe(tuple -> processExternalConfigurationChange(configurationChange, tuple.first, tuple.second.getPrefillBucket()));
    }

    /**
     * Applies external selections keyed by item id onto the current configuration, or onto an
     * empty one if none exists, and pushes the result once at the end.
     */
    private void processExternalConfigurationChange(Map<String, String> configurationChange, List<ConfigurableItem> configurableItems, String prefillBucketKey) {
        VariableProductConfiguration currentConfig = F.coalesce(this.configurationSubject.getValue(), VariableProductConfiguration.emptyConfiguration());
        for (ConfigurableItem item: configurableItems) {
            String optionId = configurationChange.get(item.getId());
            // Keys that match no configurable item, and items missing from the map, are left
            // unchanged.
            if (optionId == null) continue;
            VariationAttribute.Identifier itemId = new VariationAttribute.Identifier(item.getId());
            currentConfig = currentConfig.configurationWith(itemId, new VariationAttributeValue.Identifier(item.getId(), optionId));
            // Only non-appearance selections are remembered in the prefill bucket, and only when
            // the product has a bucket key.
            if (!item.isAppearanceAffecting() && prefillBucketKey != null) {
                this.lastSelectedSizeStorage.saveSelectedOption(prefillBucketKey, optionId, false, item.getId());
            }
        }
        this.updateConfiguration(currentConfig);
    }

    /**
     * Wraps one variation attribute; its option states are computed against the configuration with
     * this attribute removed, so each option shows whether it fits the other current choices.
     */
    private class VariableProductConfigurableItem implements ConfigurableItem {
        final VariationAttribute attribute;
        private final Observable<ConfigurableItemOptionStates> states;

        VariableProductConfigurableItem(VariationAttribute attribute) {
            this.attribute = attribute;
            // Shared through replay(1).refCount so all options of this item read one state
            // computation and late subscribers get the latest states.
            this.states = getConfiguration()
                    .map(c -> c.configurationWithout(attribute.getIdentifier()))
                    .switchMap(VariableProductConfigurator.this::getOptionStates)
                    .replay(1)
                    .refCount();
        }

        @Override
        public String getTitle() {
            return this.attribute.getName();
        }

        @Override
        public String getId() {
            return this.attribute.getId();
        }

        @Override
        public Observable<Optional<String>> getValueString() {
            return getSelectedOption()
                    .lift(new MapPresent<>(VariationAttributeValue::getName))
                    .distinctUntilChanged();
        }

        @Override
        public Observable<ConfigurableItemOption.ItemOptionState> getState() {
            // Looks up the state of the currently selected value against the full configuration;
            // with no selection, or a value absent from the states, it reports AVAILABLE with
            // back-in-stock enabled.
            return Observable.combineLatest(
                    getConfiguration(),
                    getVariableProduct(),
                    Tuple::create)
                    .switchMap(pair -> {
                        VariationAttributeValue option = getSelectedOption(pair.second, pair.first);
                        if (option != null) {
                            return getOptionStates(pair.first)
                                    .map(states -> states.getState(
                                        attribute.getIdentifier(),
                                        option.getIdentifier(),
                                        new ConfigurableItemOption.ItemOptionState(ConfigurableItemOption.State.AVAILABLE, true)
                                    ));
                        }

                        return Observable.just(new ConfigurableItemOption.ItemOptionState(ConfigurableItemOption.State.AVAILABLE, true));
                    })
                    .distinctUntilChanged();
        }

        @Override
        public Boolean isAppearanceAffecting() {
            // Without a current storefront no attribute counts as appearance-affecting.
            if (sfApiController.getCurrentStorefront() != null) {
                return sfApiController.getCurrentStorefront().getConfiguration().isAttributeAffectingAppearance(attribute.getId());
            }
            return false;
        }

        private Observable<Optional<VariationAttributeValue>> getSelectedOption() {
            return Observable.combineLatest(
                    getVariableProduct(),
                    getConfiguration(),
                    (product, c) -> Tuple.create(product, c)
                )
                .map(pair -> Optional.ofNullable(getSelectedOption(pair.first, pair.second)));
        }

        /**
         * Resolves the configured value identifier for this attribute to the product's attribute
         * value; with no value configured the result depends on the product lookup.
         */
        private VariationAttributeValue getSelectedOption(VariableProduct product, VariableProductConfiguration config) {
            return product.getVariationAttributeValueForIdentifier(config.getValueForItem(this.attribute.getIdentifier()));
        }

        @Override
        public int hashCode() {
            return this.attribute.getIdentifier().hashCode();
        }

        @Override
        public boolean equals(Object obj) {
            return obj instanceof VariableProductConfigurableItem &&
                this.attribute.getIdentifier().equals(((VariableProductConfigurableItem)obj).attribute.getIdentifier());
        }
    }

    /**
     * One selectable value of an item; most of its streams evaluate the current configuration with
     * this value swapped in, showing what choosing it would lead to.
     */
    private class VariableProductConfigurableItemOption implements ConfigurableItemOption {

        private final VariableProductConfigurableItem item;
        private final VariationAttributeValue value;

        public VariableProductConfigurableItemOption(VariableProductConfigurableItem _item, VariationAttributeValue option) {
            this.item = _item;
            this.value = option;
        }
        /**
         * Current configuration with this option's value replacing any value for its attribute,
         * emitted only when it changes.
         */
        private Observable<VariableProductConfiguration> getOptionConfiguration() {
            return getConfiguration()
                    .map(c -> c.configurationWith(this.value.getIdentifier()))
                    .distinctUntilChanged();
        }

        @Override
        public String getName() {
            return this.value.getName();
        }

        @Override
        public String getId() {
            return this.value.getId();
        }

        @Override
        public Observable<Optional<String>> getImagePath() {
            return getProductInfo()
                    .map(p -> Optional.ofNullable(p.getImagePath()))
                    .distinctUntilChanged();
        }

        @Override
        public Observable<ItemOptionState> getState() {
            // Reads the shared item states; a value missing from them defaults to
            // CONFIGURATION_UNAVAILABLE with back-in-stock enabled.
            return this.item.states
                .map(states -> states.getState(this.item.attribute.getIdentifier(), this.value.getIdentifier(), new ItemOptionState(ConfigurableItemOption.State.CONFIGURATION_UNAVAILABLE, true)))
                .distinctUntilChanged();
        }

        @Override
        public Observable<Optional<? extends PriceInfo>> getPriceInfo() {
            // With child pricing the price follows the children matching this option's
            // configuration; otherwise the master price is used.
            if (strategy.shouldUseChildProductsForPricing()) {
                return Observable.combineLatest(
                        getVariableProduct(),
                        getOptionConfiguration(),
                        getAvailability(),
                        (variableProduct, configuration, currentAvailability) -> {
                            List<DetailedProduct> list = F.eager(variableProduct.getChildProductsMatchingConfiguration(configuration));
                            PriceInfo minimumPriceInfo = F.reduce(
                                    list,
                                    null,
                                    (baseline, variant) -> getMinimumPriceInfo(baseline, variant));

                            // An availability carrying an effective price wins over the minimum
                            // child price, which is then used only as fallback.
                            if (currentAvailability != null && currentAvailability.getEffectivePrice() != null) {
                                // prefer the effective price of the current availability
                                return Optional.of(currentAvailability);
                            } else {
                                return Optional.ofNullable(minimumPriceInfo);
                            }
                        }
                ).distinctUntilChanged();
            } else {
                return getMasterProductInfo().map(p -> Optional.ofNullable(p.getPriceInfo()));
            }
        }

        @Override
        public Observable<ProductInfo> getMasterProductInfo() {
            // The variable product itself serves as the master info for this option.
            return getVariableProduct().cast(ProductInfo.class);
        }

        @Override
        public Observable<ProductInfo> getProductInfo() {
            // Chooses images and details from the first child matching the appearance part of this
            // option's configuration, falling back to the master product when none matches or
            // nothing appearance-affecting is chosen.
            return Observable.combineLatest(
                    getVariableProduct(),
                    getOptionConfiguration(),
                    (product, configuration) -> {
                        VariableProductConfiguration appearanceAffectingConfiguration = strategy.getAppearanceAffectingConfiguration(configuration);
                        if (appearanceAffectingConfiguration.isEmpty()) {
                            return (ProductInfo) product;
                        } else {
                            final DetailedProduct matchingProduct =
                                    F.first(product.getChildProductsMatchingConfiguration(appearanceAffectingConfiguration));

                            return F.coalesce(matchingProduct, product);
                        }
                    }
            ).distinctUntilChanged();
        }

        @Override
        public Observable<Availability> getAvailability() {
            // Availability of the configuration this option would produce; silent while that
            // configuration is empty.
            return getOptionConfiguration()
                .switchMap(VariableProductConfigurator.this::getAvailability)
                .distinctUntilChanged();
        }

        @Override
        public Observable<Boolean> isExistingProduct() {
            // True when at least one child matches this option's configuration; an empty
            // configuration never emits.
            return getOptionConfiguration().switchMap(config -> getConfiguredProduct(config))
                    .map(Optional::isPresent);
        }

        @Override
        public Observable<Boolean> isBackInStockEnabledForProduct() {
            return getState().map(ItemOptionState::isBackInStockEnabledForProduct);
        }

        @Override
        public Observable<Boolean> isSelected() {
            // The first distinctUntilChanged drops configuration changes that do not touch this
            // attribute, the second repeated booleans.
            return getConfiguration()
                .map(c -> Optional.ofNullable(c.getValueForItem(this.item.attribute.getIdentifier())))
                .distinctUntilChanged()
                .map(valueId -> valueId.isPresent() &&
                    valueId.get().equals(this.value.getIdentifier()))
                .distinctUntilChanged();
        }
    }

    /**
     * Plain immutable holder of a master product, a configuration and the child products matching
     * it.
     */
    public class State {
        public final ProductInfo masterProduct;
        public final VariableProductConfiguration configuration;
        public final Iterable<DetailedProduct> matchingChildProducts;

        public State(
                ProductInfo masterProduct,
                VariableProductConfiguration configuration,
                Iterable<DetailedProduct> matchingChildProducts) {
            this.masterProduct = masterProduct;
            this.configuration = configuration;
            this.matchingChildProducts = matchingChildProducts;
        }
    }

    /**
     * Hooks that set the baseline configuration, split out appearance-affecting attributes and
     * choose child-based pricing for the configurator above.
     */
    public interface ConfigurationStrategy {
        VariableProductConfiguration getBaselineConfiguration(VariableProduct product);

        VariableProductConfiguration getAppearanceAffectingConfiguration(VariableProductConfiguration configuration);

        boolean hasAppearanceAffectingConfigurationAttributes(Map<String, VariationAttribute> variationAttributes);

        boolean shouldUseChildProductsForPricing();
    }
}
