/*
 * Holds the client-side copy of one product cart item as a database object: product ids, quantity,
 * image path, cached product and price info, and the chosen configuration rows. create builds an
 * item from an actionable product, and configureItem picks the first child variant that matches a
 * variable product's configuration and records its configuration rows, id and image.
 * updateProductInfoCache and updatePriceInfoCache replace the nested caches, and like create and
 * updateConfiguration they assert an open transaction. getVersionHash and
 * getJsonRequestRepresentation derive a change fingerprint and a request body from the stored
 * fields. willRemove deletes the product info cache and configuration rows this item holds.
 */
package com.solletix.core.models.cart;

import com.solletix.core.library.realm.Database;
import com.solletix.core.library.util.F;
import com.solletix.core.models.catalog.products.ActionableProduct;
import com.solletix.core.models.catalog.products.ActionableVariableProduct;
import com.solletix.core.models.catalog.products.DetailedProduct;
import com.solletix.core.models.catalog.products.PriceInfo;
import com.solletix.core.models.catalog.products.Product;

import io.realm.RealmList;
import io.realm.RealmObject;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ProductCartItemLocalState extends RealmObject implements CartItemState.Local {
    /**
     * The two id fields are read and written only together, through getIdentifier and
     * setIdentifier.
     */
    private String temporaryId;
    private String permanentId;
    /**
     * Set only by configureItem, for variable products; when it is non-null, the request body
     * gains a configuration block and getConfigurationDisplayValues returns entries.
     */
    private String childProductId;
    private String imagePath;
    private ProductInfoCache productInfoCache;
    private String masterProductId;
    private String promotionalProductID;
    /**
     * Rows appended by configureItem and deleted in willRemove.
     */
    private RealmList<ConfigurationEntry> configurationEntries;
    private PriceInfoCache priceInfoCache;
    private int quantity;
    private int sortHint;

    public String getMasterProductId() {
        return masterProductId;
    }

    public void setMasterProductId(String masterProductId) {
        this.masterProductId = masterProductId;
    }

    public String getPromotionalProductId() {
        return promotionalProductID;
    }

    public void setPromotionalProductId(String promotionalProductId) {
        promotionalProductID = promotionalProductId;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public ProductInfoCache getProductInfoCache() {
        return productInfoCache;
    }

    public void setProductInfoCache(ProductInfoCache productInfoCache) {
        this.productInfoCache = productInfoCache;
    }

    public PriceInfoCache getPriceInfoCache() {
        return priceInfoCache;
    }

    public void setPriceInfoCache(PriceInfoCache priceInfoCache) {
        this.priceInfoCache = priceInfoCache;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public RealmList<ConfigurationEntry> getConfigurationEntries() {
        return configurationEntries;
    }

    public void setConfigurationEntries(RealmList<ConfigurationEntry> configurationEntries) {
        this.configurationEntries = configurationEntries;
    }

    public String getChildProductId() {
        return childProductId;
    }

    public void setChildProductId(String childProductId) {
        this.childProductId = childProductId;
    }

    @Override
    public int getSortHint() {
        return sortHint;
    }

    @Override
    public void setSortHint(int sortHint) {
        this.sortHint = sortHint;
    }

    @Override
    public void willRemove(Database realm) {
        // Deletions below need an open transaction, so this fails early when none is active.
        realm.assertTransaction();

        if (getProductInfoCache() != null) {
            // The cache's own cleanup runs before it is deleted so that objects it holds can be
            // removed while it still exists.
            ProductInfoCache.Companion.willRemove(getProductInfoCache(), realm);
            realm.delete(getProductInfoCache());
        }

        realm.deleteAll(getConfigurationEntries());
    }

    @Override
    public int getVersionHash() {
        // Uses only the master id, the quantity and each row's code and value, in list order; for
        // example, a null master id with quantity 2 and no rows gives 31*0+2, that is 2.
        int prime = 31;
        int result = 0;

        result = prime * result + (getMasterProductId() != null ? getMasterProductId().hashCode() : 0);
        result = prime * result + getQuantity();


        for (ConfigurationEntry entry : getConfigurationEntries()) {
            result = prime * result + ConfigurationEntry.versionHash(entry);
        }

        return result;
    }

    @Override
    public Map<String, Object> getJsonRequestRepresentation() {
        Map<String, Object> result = new HashMap<>();

        // Identifier keys go in first, so the fixed keys written below replace any with the same
        // name.
        F.ifSome(getIdentifier(), identifier -> identifier.appendToJsonRepresentation(result));

        result.put("product_id", getMasterProductId());
        result.put("quantity", getQuantity());
        F.ifSome(getPromotionalProductId(), promotionalProductId -> result.put("promotional_item_id", promotionalProductId));

        // The configuration block is sent only for items configured from a variable product.
        if (getChildProductId() != null) {
            Map<String, Object> configuration = new HashMap<>();
            configuration.put("child_product_id", getChildProductId());
            Map<String, Object> attributes = new HashMap<>();
            // All rows merge into one flat map; for rows (color, red) and (size, M) the result is
            // {"color": "red", "size": "M"}, and a repeated code keeps the last value.
            for (ConfigurationEntry entry : getConfigurationEntries()) {
                Map<String, Object> json = ConfigurationEntry.jsonRequestRepresentation(entry);
                for (Map.Entry<String, Object> v : json.entrySet()) {
                    attributes.put(v.getKey(), v.getValue());
                }
            }
            configuration.put("attributes", attributes);

            result.put("configuration", configuration);
        }

        return result;
    }

    /**
     * The old cache is cleaned up and deleted before the new one is set, so at most one product
     * info cache is held by the item.
     */
    public static void updateProductInfoCache(Database database, ProductCartItemLocalState item, Product product) {
        database.assertTransaction();

        ProductInfoCache productInfoCache = item.getProductInfoCache();
        if (productInfoCache != null) {
            ProductInfoCache.Companion.willRemove(productInfoCache, database);
            database.delete(productInfoCache);
        }

        item.setProductInfoCache(ProductInfoCache.Companion.create(database, product));
    }

    public static void updatePriceInfoCache(Database database, ProductCartItemLocalState item, PriceInfo priceInfo) {
        database.assertTransaction();

        // The existing cache is dropped first; a null priceInfo then leaves the item with no price
        // cache at all.
        PriceInfoCache priceInfoCache = item.getPriceInfoCache();
        if (priceInfoCache != null) {
            database.delete(priceInfoCache);
            item.setPriceInfoCache(null);
        }

        if (priceInfo != null) {
            item.setPriceInfoCache(PriceInfoCache.create(database, priceInfo));
        }
    }

    /**
     * LinkedHashMap keeps the configuration row order for display, and rows marked as default are
     * left out; rows with the same title, including a null title, overwrite each other.
     */
    public static LinkedHashMap<String, String> getConfigurationDisplayValues(ProductCartItemLocalState item) {
        LinkedHashMap<String, String> configurationDisplayValues = new LinkedHashMap<>();
        if (item.getChildProductId() != null) {
            for (ConfigurationEntry entry : item.getConfigurationEntries()) {
                if (entry.isDefault()) {
                    continue;
                }
                configurationDisplayValues.put(entry.getAttributeTitle(), entry.getDisplayValue());
            }
        }
        return configurationDisplayValues;
    }

    public static ProductCartItemLocalState create(Database database, ActionableProduct product) {
        database.assertTransaction();

        ProductCartItemLocalState item = database.createObject(ProductCartItemLocalState.class);
        item.setMasterProductId(product.getProduct().getId());
        item.setProductInfoCache(ProductInfoCache.Companion.create(database, product.getProduct()));
        item.setPriceInfoCache(PriceInfoCache.create(database, product.getPriceInfo()));
        // The item starts at the product's minimum sale quantity rather than at 1.
        item.setQuantity(product.getAvailability().getMinimumSaleQuantity());

        // When a variable product has no matching child variant, the new item is deleted and null
        // is returned, so callers must check for null.
        boolean success = item.configureItem(database, product);
        if (!success) {
            database.delete(item);
            return null;
        }


        return item;
    }

    /**
     * Unlike create, the result of configureItem is not checked; when no child matches,
     * configureItem returns before changing any field.
     */
    public void updateConfiguration(Database database, ActionableProduct product) {
        database.assertTransaction();
        configureItem(database, product);
    }

    private boolean configureItem(Database database, ActionableProduct actionableProduct) {
        if (actionableProduct instanceof ActionableVariableProduct) {
            ActionableVariableProduct actionableVariableProduct = (ActionableVariableProduct) actionableProduct;
            // Only the first matching child is used; a null result means no child fits the
            // configuration.
            DetailedProduct childProduct = F.first(actionableVariableProduct.getProduct()
                    .getChildProductsMatchingConfiguration(actionableVariableProduct.configuration));
            if (childProduct == null) {
                return false;
            }

            List<ConfigurationEntry> entries = ConfigurationEntry.entries(database, actionableVariableProduct, childProduct);
            // Rows are appended to the existing list, not swapped in for it.
            getConfigurationEntries().addAll(entries);

            setChildProductId(childProduct.getId());
            setImagePath(childProduct.getImagePath());
        } else {
            setImagePath(actionableProduct.getProduct().getImagePath());
        }
        return true;
    }

    @Override
    public CartItemState.Identifier getIdentifier() {
        return CartItemState.Identifier.create(temporaryId, permanentId);
    }

    @Override
    public void setIdentifier(CartItemState.Identifier identifier) {
        // A null identifier clears both ids.
        if (identifier == null) {
            temporaryId = null;
            permanentId = null;
        } else {
            permanentId = identifier.permanentId;
            temporaryId = identifier.temporaryId;
        }
    }
}
