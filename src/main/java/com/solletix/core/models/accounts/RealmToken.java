/*
 * Stores a Token in Realm: the Token constructor copies each field in, and getToken builds a new
 * Token back out. Fields are read and written only through the realmGet$/realmSet$ accessors,
 * which Realm's generated proxy overrides to reach stored data. Both constructors inject the Realm
 * object context when the instance is such a proxy.
 */
package com.solletix.core.models.accounts;

import com.solletix.core.util.SystemUtilProvider;

import io.realm.RealmObject;
import io.realm.RealmTokenRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class RealmToken extends RealmObject implements RealmTokenRealmProxyInterface {

  private String accessToken;
  private String refreshToken;
  private String type;
  /**
   * Boxed Long, so an expiry or lifetime can be stored as absent (null).
   */
  private Long expiresAt;
  private Long lifeTimeMillis;

  public RealmToken() {
    if (this instanceof RealmObjectProxy) {
      ((RealmObjectProxy) this).realm$injectObjectContext();
    }
  }

  /**
   * Goes through the realmSet$ methods rather than the fields so that a proxy instance writes to
   * storage; `token` must not be null.
   */
  public RealmToken(Token token) {
    if (this instanceof RealmObjectProxy) {
      ((RealmObjectProxy) this).realm$injectObjectContext();
    }
    realmSet$accessToken(token.accessToken);
    realmSet$refreshToken(token.refreshToken);
    realmSet$type(token.type);
    realmSet$expiresAt(token.expiresAt);
    realmSet$lifeTimeMillis(token.lifeTimeMillis);
  }

  /**
   * lifeTimeMillis is passed before expiresAt here, the reverse of the field order, so this
   * argument order has to match the Token constructor. Each call returns a fresh Token.
   */
  public Token getToken() {
    return new Token(
            realmGet$accessToken(),
            realmGet$refreshToken(),
            realmGet$type(),
            realmGet$lifeTimeMillis(),
            realmGet$expiresAt(),
            SystemUtilProvider.ANDROID);
  }

  @Override
  public String realmGet$accessToken() {
    return accessToken;
  }

  @Override
  public Long realmGet$expiresAt() {
    return expiresAt;
  }

  @Override
  public Long realmGet$lifeTimeMillis() {
    return lifeTimeMillis;
  }

  @Override
  public String realmGet$refreshToken() {
    return refreshToken;
  }

  @Override
  public String realmGet$type() {
    return type;
  }

  @Override
  public void realmSet$accessToken(String accessToken) {
    this.accessToken = accessToken;
  }

  @Override
  public void realmSet$expiresAt(Long expiresAt) {
    this.expiresAt = expiresAt;
  }

  @Override
  public void realmSet$lifeTimeMillis(Long lifeTimeMillis) {
    this.lifeTimeMillis = lifeTimeMillis;
  }

  @Override
  public void realmSet$refreshToken(String refreshToken) {
    this.refreshToken = refreshToken;
  }

  @Override
  public void realmSet$type(String type) {
    this.type = type;
  }
}
