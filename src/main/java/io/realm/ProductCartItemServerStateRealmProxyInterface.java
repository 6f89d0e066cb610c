/*
 * Declares paired realmGet$/realmSet$ accessors for each field of a cart item's server-side state,
 * such as its identifiers, quantity, prices, error details, version hash, sort hint and user-info
 * entries; implementing classes provide the storage, and callers reach every field only through
 * these pairs.
 */
package io.realm;

import com.solletix.core.models.cart.CartItemServerStatePrices;
import com.solletix.core.models.cart.UserInfoEntry;

public interface ProductCartItemServerStateRealmProxyInterface {
    String realmGet$temporaryId();

    void realmSet$temporaryId(String str);

    String realmGet$permanentId();

    void realmSet$permanentId(String str);

    int realmGet$quantity();

    void realmSet$quantity(int i);

    CartItemServerStatePrices realmGet$prices();

    void realmSet$prices(CartItemServerStatePrices cartItemServerStatePrices);

    int realmGet$errorCode();

    void realmSet$errorCode(int i);

    String realmGet$errorMessage();

    void realmSet$errorMessage(String str);

    String realmGet$promotionalProductID();

    void realmSet$promotionalProductID(String str);

    int realmGet$cartItemVersionHash();

    void realmSet$cartItemVersionHash(int i);

    int realmGet$sortHint();

    void realmSet$sortHint(int i);

    /**
     * Returns the RealmList type, the same collection type the other list-valued accessors in
     * these interfaces use, rather than a plain java.util.List.
     */
    RealmList<UserInfoEntry> realmGet$userInfoEntries();

    void realmSet$userInfoEntries(RealmList<UserInfoEntry> realmList);

    String realmGet$masterProductId();

    void realmSet$masterProductId(String str);
}
