/*
 * Stores the cart as last returned by the server: product and voucher lines, totals, errors,
 * promotional items, a tax-included flag, an identifier and an int cart version hash. willRemove
 * tears down everything this object owns, children before the objects that link to them, so that
 * the caller can then delete the server state itself. CartLocalState.replaceServerState relies on
 * this order, calling willRemove and then delete.
 */
package com.solletix.core.models.cart;

import com.solletix.core.library.realm.Database;
import com.solletix.core.library.util.F;

import io.realm.CartServerStateRealmProxyInterface;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

public class CartServerState extends RealmObject implements CartServerStateRealmProxyInterface {

  /**
   * Each child's own cleanup runs before that child is deleted. The totals' user-info entries go
   * before the totals, each product's and voucher's willRemove runs before its list is
   * bulk-deleted, and the promotional items' itemIds go before the promotional items object.
   * Deleting a parent first would drop the link needed to reach what it owns. serverState itself
   * is left for the caller to delete.
   */
  public static void willRemove(Database db, CartServerState serverState) {
    // Totals may be null, so they are cleaned up only when present.
    if (serverState.getTotals() != null) {
      CartServerStateTotals.willRemove(db, serverState.getTotals());
      db.delete(serverState.getTotals());
    }
    for (ProductCartItemServerState item : serverState.getProducts()) {
      item.willRemove(db);
    }
    db.deleteAll(serverState.getProducts());
    for (VoucherCartItemServerState item : serverState.getVouchers()) {
      item.willRemove(db);
    }
    db.deleteAll(serverState.getVouchers());
    db.deleteAll(serverState.getErrors());
    // itemIds are deleted while the promotional items object still exists, because the next line
    // deletes that object and its link to them.
    F.ifSome(serverState.getPromotionalItems(), promotionalItems -> db.deleteAll(promotionalItems.getItemIds()));
    F.ifSome(serverState.getPromotionalItems(), db::delete);
  }

  private RealmList<ProductCartItemServerState> products;
  private RealmList<VoucherCartItemServerState> vouchers;
  private CartServerStateTotals totals;
  private RealmList<CartServerStateError> errors;
  private CartServerStatePromotionalItems promotionalItems;
  /**
   * Boxed, so a missing tax-included flag stays null instead of defaulting to false.
   */
  private Boolean taxIncluded;
  private String identifier;
  /**
   * Primitive int, so it reads 0 until it is set.
   */
  private int cartVersionHash;

  public CartServerState() {
    if (this instanceof RealmObjectProxy) {
      ((RealmObjectProxy) this).realm$injectObjectContext();
    }
  }

  public int getCartVersionHash() {
    return realmGet$cartVersionHash();
  }

  public void setCartVersionHash(int cartVersionHash) {
    realmSet$cartVersionHash(cartVersionHash);
  }

  public RealmList<ProductCartItemServerState> getProducts() {
    return realmGet$products();
  }

  public void setProducts(RealmList<ProductCartItemServerState> products) {
    realmSet$products(products);
  }

  public RealmList<VoucherCartItemServerState> getVouchers() {
    return realmGet$vouchers();
  }

  public void setVouchers(RealmList<VoucherCartItemServerState> vouchers) {
    realmSet$vouchers(vouchers);
  }

  public CartServerStateTotals getTotals() {
    return realmGet$totals();
  }

  public void setTotals(CartServerStateTotals totals) {
    realmSet$totals(totals);
  }

  public RealmList<CartServerStateError> getErrors() {
    return realmGet$errors();
  }

  public void setErrors(RealmList<CartServerStateError> errors) {
    realmSet$errors(errors);
  }

  public CartServerStatePromotionalItems getPromotionalItems() {
    return realmGet$promotionalItems();
  }

  public void setPromotionalItems(CartServerStatePromotionalItems promotionalItems) {
    realmSet$promotionalItems(promotionalItems);
  }

  public String getIdentifier() {
    return realmGet$identifier();
  }

  public void setIdentifier(String identifier) {
    realmSet$identifier(identifier);
  }

  public Boolean getTaxIncluded() {
    return realmGet$taxIncluded();
  }

  public void setTaxIncluded(Boolean taxIncluded) {
    realmSet$taxIncluded(taxIncluded);
  }

  @Override
  public int realmGet$cartVersionHash() {
    return cartVersionHash;
  }

  @Override
  public RealmList<CartServerStateError> realmGet$errors() {
    return errors;
  }

  @Override
  public String realmGet$identifier() {
    return identifier;
  }

  @Override
  public RealmList<ProductCartItemServerState> realmGet$products() {
    return products;
  }

  @Override
  public CartServerStatePromotionalItems realmGet$promotionalItems() {
    return promotionalItems;
  }

  @Override
  public Boolean realmGet$taxIncluded() {
    return taxIncluded;
  }

  @Override
  public CartServerStateTotals realmGet$totals() {
    return totals;
  }

  @Override
  public RealmList<VoucherCartItemServerState> realmGet$vouchers() {
    return vouchers;
  }

  @Override
  public void realmSet$cartVersionHash(int cartVersionHash) {
    this.cartVersionHash = cartVersionHash;
  }

  @Override
  public void realmSet$errors(RealmList<CartServerStateError> errors) {
    this.errors = errors;
  }

  @Override
  public void realmSet$identifier(String identifier) {
    this.identifier = identifier;
  }

  @Override
  public void realmSet$products(RealmList<ProductCartItemServerState> products) {
    this.products = products;
  }

  @Override
  public void realmSet$promotionalItems(CartServerStatePromotionalItems promotionalItems) {
    this.promotionalItems = promotionalItems;
  }

  @Override
  public void realmSet$taxIncluded(Boolean taxIncluded) {
    this.taxIncluded = taxIncluded;
  }

  @Override
  public void realmSet$totals(CartServerStateTotals totals) {
    this.totals = totals;
  }

  @Override
  public void realmSet$vouchers(RealmList<VoucherCartItemServerState> vouchers) {
    this.vouchers = vouchers;
  }
}
