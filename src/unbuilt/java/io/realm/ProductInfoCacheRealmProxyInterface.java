/*
 * Declares realmGet$/realmSet$ pairs for a cached product summary: identifiers, name, caption,
 * image path, two prices, a salable flag, and three lists holding attribute entries, labels and
 * promotions, whose element types include ProductPromotion and ProductLabel.
 */
package io.realm;

import com.solletix.core.models.cart.ProductAttributeEntry;
import com.solletix.core.models.catalog.products.ProductLabel;
import com.solletix.core.models.catalog.products.ProductPromotion;

public interface ProductInfoCacheRealmProxyInterface {
    String realmGet$sku();

    void realmSet$sku(String str);

    String realmGet$entityId();

    void realmSet$entityId(String str);

    String realmGet$name();

    void realmSet$name(String str);

    /**
     * Prices are boxed Doubles, so a missing price can be stored as null, unlike isSalable, which
     * is a primitive boolean and always holds true or false.
     */
    Double realmGet$originalPrice();

    void realmSet$originalPrice(Double d);

    String realmGet$caption();

    void realmSet$caption(String str);

    Double realmGet$effectivePrice();

    void realmSet$effectivePrice(Double d);

    String realmGet$imagePath();

    void realmSet$imagePath(String str);

    boolean realmGet$isSalable();

    void realmSet$isSalable(boolean z);

    RealmList<ProductAttributeEntry> realmGet$productAttributeEntries();

    void realmSet$productAttributeEntries(RealmList<ProductAttributeEntry> realmList);

    RealmList<ProductLabel> realmGet$productLabels();

    void realmSet$productLabels(RealmList<ProductLabel> realmList);

    RealmList<ProductPromotion> realmGet$productPromotions();

    void realmSet$productPromotions(RealmList<ProductPromotion> realmList);
}
