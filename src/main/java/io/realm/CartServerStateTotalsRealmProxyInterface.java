package io.realm;

import com.solletix.core.models.cart.UserInfoEntry;

/**
 * Accessor contract that Realm's proxy for CartServerStateTotals implements.
 */
public interface CartServerStateTotalsRealmProxyInterface {
    Double realmGet$discount();

    void realmSet$discount(Double value);

    double realmGet$grandTotal();

    void realmSet$grandTotal(double value);

    Double realmGet$loyaltyDiscount();

    void realmSet$loyaltyDiscount(Double value);

    Double realmGet$shipping();

    void realmSet$shipping(Double value);

    double realmGet$subtotal();

    void realmSet$subtotal(double value);

    Double realmGet$tax();

    void realmSet$tax(Double value);

    RealmList<UserInfoEntry> realmGet$userInfoEntries();

    void realmSet$userInfoEntries(RealmList<UserInfoEntry> value);
}
