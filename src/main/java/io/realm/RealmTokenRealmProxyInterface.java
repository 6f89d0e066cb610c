package io.realm;

/**
 * Accessor contract that Realm's proxy for RealmToken implements.
 */
public interface RealmTokenRealmProxyInterface {
    String realmGet$accessToken();

    void realmSet$accessToken(String value);

    Long realmGet$expiresAt();

    void realmSet$expiresAt(Long value);

    Long realmGet$lifeTimeMillis();

    void realmSet$lifeTimeMillis(Long value);

    String realmGet$refreshToken();

    void realmSet$refreshToken(String value);

    String realmGet$type();

    void realmSet$type(String value);
}
