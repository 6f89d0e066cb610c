package com.solletix.core.viewmodels;

import com.solletix.core.library.reactive.helpers.Placeholder;
import com.solletix.core.library.room.entities.cart.ProductCartItemLocalState;
import com.solletix.core.models.catalog.products.ActionableProduct;
import com.solletix.core.models.catalog.products.DetailedProduct;
import com.solletix.core.models.catalog.products.Product;
import com.solletix.core.models.catalog.products.ProductConfiguration;
import com.solletix.core.models.catalog.products.ProductInfo;
import com.solletix.core.models.catalog.products.ProductPair;
import com.solletix.core.models.catalog.products.attributes.VariationAttributeValue;
import com.solletix.core.models.catalog.products.availability.Availability;
import com.solletix.core.models.catalog.products.availability.AvailabilitySet;
import com.solletix.core.models.catalog.products.availability.DefaultAvailabilitySet;
import com.solletix.core.repositories.ProductRepository;
import com.solletix.core.util.Optional;
import com.solletix.core.viewmodels.configuration.ConfigurableItem;
import com.solletix.core.viewmodels.configuration.ConfigurableItemOption;

import java.util.List;
import java.util.Map;

import io.reactivex.rxjava3.core.Observable;

/**
 * Lets the user configure the product of a {@link ProductPair} (e.g. pick size and colour of a
 * variable product) and exposes what the current configuration yields: the product info to show,
 * its availability and the product that can be acted on (added to the cart, notified about).
 * Built by a product through {@code DetailedProduct.createConfigurator}.
 * <p>
 * The configuration sheet shows the {@link ConfigurableItem}s (e.g. colour, size) and their
 * {@link ConfigurableItemOption}s, and applies the user's choice through
 * {@link #updateConfiguration(ConfigurableItem, ConfigurableItemOption)}.
 * <p>
 * The stock of the product comes from the product repository, one request per product shown,
 * shared by everything that reads the configurator's availability.
 */
public abstract class ProductConfigurator {

    protected final ProductPair productPair;
    protected final ProductRepository repository;
    private final Observable<AvailabilitySet> availabilitySet;

    protected ProductConfigurator(ProductPair productPair, ProductRepository repository) {
        this.productPair = productPair;
        this.repository = repository;
        // Until the repository delivers an availability set, the default set stands in. This keeps
        // combineLatest users from waiting on the network. replay(1).refCount() makes one request
        // per product id for all subscribers; a late subscriber gets the current set at once.
        this.availabilitySet = productPair.product
                .distinctUntilChanged(ProductInfo::getId)
                .switchMap(product -> repository.getAvailabilitySet(product.getId()))
                .compose(new Placeholder<>(Observable.just(DefaultAvailabilitySet.INSTANCE)))
                .replay(1).refCount();
    }

    public ProductPair getProductPair() {
        return productPair;
    }

    /**
     * The master product as detailed by the API (its prefill bucket included), before any choice
     * is applied.
     */
    protected Observable<DetailedProduct> getMasterProductInfo() {
        return productPair.detailedProduct;
    }

    /** The stock of the product and its variants; the default set until the repository answers. */
    protected Observable<AvailabilitySet> getAvailabilitySet() {
        return availabilitySet;
    }

    /** The info to show for the current configuration (the variant's where one is chosen). */
    public abstract Observable<ProductInfo> getProductInfo();

    public abstract Observable<Availability> getAvailability();

    /** The product that can be bought or subscribed to with the current configuration, if any. */
    public abstract Observable<Optional<ActionableProduct>> getActionableProduct();

    /** The product the configuration points at once every choice is made, if any. */
    public abstract Observable<Optional<Product>> getFullyConfiguredProduct();

    public abstract Observable<Boolean> getConfigurationCouldYieldBuyableProduct();

    public abstract Observable<Boolean> getConfigurationCouldYieldNotifiableProduct();

    public abstract Observable<Boolean> getConfigurationIsExistingProduct();

    /** The configuration a cart line was added with, or null when there is none. */
    public abstract ProductConfiguration getConfiguration(ProductCartItemLocalState cartItemLocalState);

    public abstract void resetConfiguration();

    /** The configurator's kind, as analytics and the configuration sheet name it. */
    public abstract String getType();

    /** Applies a configuration chosen elsewhere (attribute id to value id), e.g. by an extension. */
    public abstract void processExternalConfigurationChange(Map<String, String> configurationChange);

    /** The items the user still has to choose; items the product fixes itself are left out. */
    public Observable<List<ConfigurableItem>> getConfigurableItems() {
        return getConfigurableItems(false);
    }

    /**
     * The items of the product; {@code includePreconfigured} adds those the product fixes itself
     * (e.g. an attribute with a single value).
     */
    public abstract Observable<List<ConfigurableItem>> getConfigurableItems(boolean includePreconfigured);

    /** The configurable items that have no chosen option yet. */
    public abstract Observable<List<ConfigurableItem>> getUnconfiguredItems();

    /** The options of an item of this configurator. */
    public abstract Observable<List<ConfigurableItemOption>> getConfigurableOptions(ConfigurableItem item);

    /** Chooses an option of an item of this configurator. */
    public abstract void updateConfiguration(ConfigurableItem item, ConfigurableItemOption option);

    /** The option of an item of this configurator that stands for the attribute value. */
    public abstract ConfigurableItemOption createConfigurableItemOption(ConfigurableItem item, VariationAttributeValue option);
}
