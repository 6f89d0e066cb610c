/*
 * Keeps the locally edited cart as a Realm object: product and voucher lines, an identifier, an
 * eTag and at most one linked server state. versionHash condenses the lines into one int,
 * jsonRequestRepresentation builds the request body from them, and replaceServerState swaps in a
 * newly received server state. The old server state is removed together with its children, through
 * CartServerState.willRemove, before the new one is linked.
 */
package com.solletix.core.models.cart;

import com.solletix.core.library.realm.Database;
import com.solletix.core.library.util.F;

import io.realm.CartLocalStateRealmProxyInterface;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

import java.util.HashMap;
import java.util.Map;

public class CartLocalState extends RealmObject implements CartLocalStateRealmProxyInterface {

  /**
   * Combines item hashes the way List.hashCode does, products first and then vouchers, so order
   * matters and int overflow wraps silently. An empty cart yields 1; one product with hash 5 and
   * one voucher with hash 7 give 31*1+5=36, then 31*36+7=1123.
   */
  public static int versionHash(CartLocalState cart) {
    int hash = 1;
    for (ProductCartItemLocalState product : cart.getProducts()) {
      hash = 31 * hash + product.getVersionHash();
    }
    for (VoucherCartItemLocalState voucher : cart.getVouchers()) {
      hash = 31 * hash + voucher.getVersionHash();
    }
    return hash;
  }

  /**
   * "items" and "vouchers" hold each line's own getJsonRequestRepresentation, and "coupons" is
   * always sent as an empty array. A HashMap gives no key order.
   */
  public static Map<String, Object> jsonRequestRepresentation(CartLocalState cart) {
    Map<String, Object> dictionary = new HashMap<>();
    dictionary.put("items", F.map(cart.getProducts(), ProductCartItemLocalState::getJsonRequestRepresentation));
    dictionary.put("vouchers", F.map(cart.getVouchers(), VoucherCartItemLocalState::getJsonRequestRepresentation));
    dictionary.put("coupons", new Object[0]);
    return dictionary;
  }

  /**
   * willRemove runs before delete because it needs the old state's links to find and delete its
   * totals, items, errors and promotional items. Deleting the parent first would leave those
   * children unreachable.
   */
  public static void replaceServerState(Database db, CartLocalState localState, CartServerState serverState) {
    CartServerState existingServerState = localState.getServerState();
    if (existingServerState != null) {
      CartServerState.willRemove(db, existingServerState);
      db.delete(existingServerState);
    }
    localState.setServerState(serverState);
  }

  private RealmList<ProductCartItemLocalState> products;
  private RealmList<VoucherCartItemLocalState> vouchers;
  private CartServerState serverState;
  private String identifier;
  private String eTag;

  public CartLocalState() {
    if (this instanceof RealmObjectProxy) {
      ((RealmObjectProxy) this).realm$injectObjectContext();
    }
  }

  public RealmList<ProductCartItemLocalState> getProducts() {
    return realmGet$products();
  }

  public void setProducts(RealmList<ProductCartItemLocalState> products) {
    realmSet$products(products);
  }

  public RealmList<VoucherCartItemLocalState> getVouchers() {
    return realmGet$vouchers();
  }

  public void setVouchers(RealmList<VoucherCartItemLocalState> vouchers) {
    realmSet$vouchers(vouchers);
  }

  public CartServerState getServerState() {
    return realmGet$serverState();
  }

  public void setServerState(CartServerState serverState) {
    realmSet$serverState(serverState);
  }

  public String getIdentifier() {
    return realmGet$identifier();
  }

  /**
   * This is the identifier from the server state, not the local `identifier`, and it is null until
   * a server state is linked.
   */
  public String getCartIdentifier() {
    if (getServerState() == null) {
      return null;
    }
    return getServerState().getIdentifier();
  }

  public void setIdentifier(String identifier) {
    realmSet$identifier(identifier);
  }

  public String getETag() {
    return realmGet$eTag();
  }

  public void seteTag(String eTag) {
    realmSet$eTag(eTag);
  }

  @Override
  public String realmGet$eTag() {
    return eTag;
  }

  @Override
  public String realmGet$identifier() {
    return identifier;
  }

  @Override
  public RealmList<ProductCartItemLocalState> realmGet$products() {
    return products;
  }

  @Override
  public CartServerState realmGet$serverState() {
    return serverState;
  }

  @Override
  public RealmList<VoucherCartItemLocalState> realmGet$vouchers() {
    return vouchers;
  }

  @Override
  public void realmSet$eTag(String eTag) {
    this.eTag = eTag;
  }

  @Override
  public void realmSet$identifier(String identifier) {
    this.identifier = identifier;
  }

  @Override
  public void realmSet$products(RealmList<ProductCartItemLocalState> products) {
    this.products = products;
  }

  @Override
  public void realmSet$serverState(CartServerState serverState) {
    this.serverState = serverState;
  }

  @Override
  public void realmSet$vouchers(RealmList<VoucherCartItemLocalState> vouchers) {
    this.vouchers = vouchers;
  }
}
