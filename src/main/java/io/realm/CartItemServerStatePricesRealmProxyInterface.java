package io.realm;

/**
 * Accessor contract that Realm's proxy for CartItemServerStatePrices implements.
 */
public interface CartItemServerStatePricesRealmProxyInterface {
    double realmGet$effective();

    void realmSet$effective(double value);

    double realmGet$effectiveTaxFree();

    void realmSet$effectiveTaxFree(double value);

    double realmGet$original();

    void realmSet$original(double value);

    double realmGet$total();

    void realmSet$total(double value);
}
