package com.solletix.core.viewmodels;

import com.solletix.core.library.room.entities.cart.ProductCartItemLocalState;
import com.solletix.core.models.catalog.products.ActionableProduct;
import com.solletix.core.models.catalog.products.Product;
import com.solletix.core.models.catalog.products.ProductConfiguration;
import com.solletix.core.models.catalog.products.ProductInfo;
import com.solletix.core.models.catalog.products.ProductPair;
import com.solletix.core.models.catalog.products.attributes.VariationAttributeValue;
import com.solletix.core.models.catalog.products.availability.Availability;
import com.solletix.core.repositories.ProductRepository;
import com.solletix.core.util.Optional;
import com.solletix.core.viewmodels.configuration.ConfigurableItem;
import com.solletix.core.viewmodels.configuration.ConfigurableItemOption;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import io.reactivex.rxjava3.core.Observable;

/**
 * The configurator of a product bought as it is: there is nothing to choose, so the product
 * itself is what can be bought, as far as its stock allows.
 */
public class FixedProductConfigurator extends ProductConfigurator {

    private final boolean shouldReserveSpace;

    public FixedProductConfigurator(ProductRepository repository, ProductPair productPair, boolean shouldReserveSpace) {
        super(productPair, repository);
        this.shouldReserveSpace = shouldReserveSpace;
    }

    /**
     * Whether the page keeps room for the configuration rows a variable product would show, so
     * pages of both kinds line up.
     */
    public boolean shouldReserveSpace() {
        return shouldReserveSpace;
    }

    @Override
    public Observable<ProductInfo> getProductInfo() {
        return productPair.product.map(product -> (ProductInfo) product);
    }

    @Override
    public Observable<Availability> getAvailability() {
        return Observable.combineLatest(productPair.product, getAvailabilitySet(),
                        (product, availabilitySet) -> availabilitySet.getAvailability(product))
                .distinctUntilChanged();
    }

    @Override
    public Observable<Optional<ActionableProduct>> getActionableProduct() {
        return Observable.combineLatest(productPair.product, getAvailability(),
                (product, availability) -> Optional.of(new ActionableProduct(
                        product, product, availability, productPair.customisation,
                        // A configurator made from the actionable product (e.g. from the cart)
                        // is not laid out on a product page, so it reserves no space.
                        () -> new FixedProductConfigurator(repository, productPair, false))));
    }

    @Override
    public Observable<Optional<Product>> getFullyConfiguredProduct() {
        return productPair.product.map(Optional::of);
    }

    @Override
    public Observable<Boolean> getConfigurationCouldYieldBuyableProduct() {
        return getAvailability().map(Availability::isPurchaseAllowed).distinctUntilChanged();
    }

    @Override
    public Observable<Boolean> getConfigurationCouldYieldNotifiableProduct() {
        return getActionableProduct()
                .map(actionable -> actionable.isPresent() && actionable.get().isBackInStockEnabledForProduct())
                .distinctUntilChanged();
    }

    @Override
    public Observable<Boolean> getConfigurationIsExistingProduct() {
        return productPair.product.map(product -> product.getId() != null).distinctUntilChanged();
    }

    /** A product bought as it is was added without a configuration. */
    @Override
    public ProductConfiguration getConfiguration(ProductCartItemLocalState cartItemLocalState) {
        return null;
    }

    @Override
    public void resetConfiguration() {
        // nothing chosen, nothing to reset
    }

    @Override
    public String getType() {
        return "fixed";
    }

    @Override
    public void processExternalConfigurationChange(Map<String, String> configurationChange) {
        // a fixed product has no attributes to apply a change to
    }

    @Override
    public Observable<List<ConfigurableItem>> getConfigurableItems(boolean includePreconfigured) {
        return Observable.just(Collections.emptyList());
    }

    @Override
    public Observable<List<ConfigurableItem>> getUnconfiguredItems() {
        return Observable.just(Collections.emptyList());
    }

    @Override
    public Observable<List<ConfigurableItemOption>> getConfigurableOptions(ConfigurableItem item) {
        return Observable.just(Collections.emptyList());
    }

    @Override
    public void updateConfiguration(ConfigurableItem item, ConfigurableItemOption option) {
        // no item of this configurator can be chosen
    }

    /** This configurator has no items, so no item's option can stand for a value. */
    @Override
    public ConfigurableItemOption createConfigurableItemOption(ConfigurableItem item, VariationAttributeValue option) {
        return null;
    }
}
