/*
 * Holds a cart's server-computed totals together with a list of key/value UserInfoEntry objects,
 * all as Realm data. subtotal and grandTotal are primitive doubles and default to 0.0, while
 * discount, loyalty discount, tax and shipping are boxed Doubles and may be null when absent.
 * willRemove clears the entries that the totals own, and the caller then deletes the totals object
 * itself, as CartServerState.willRemove does.
 */
package com.solletix.core.models.cart;

import com.solletix.core.library.realm.Database;

import io.realm.CartServerStateTotalsRealmProxyInterface;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

public class CartServerStateTotals extends RealmObject implements CartServerStateTotalsRealmProxyInterface {

  /**
   * Deletes only the owned UserInfoEntry objects, not `totals` itself, so it must run before the
   * totals object is deleted while its list is still readable.
   */
  public static void willRemove(Database db, CartServerStateTotals totals) {
    db.deleteAll(totals.getUserInfoEntries());
  }

  private double subtotal;
  /**
   * Null here means no discount was reported, which is distinct from 0.0.
   */
  private Double discount;
  private Double loyaltyDiscount;
  private Double tax;
  private Double shipping;
  private double grandTotal;
  /**
   * Entries in this list are owned by these totals and deleted along with them through willRemove.
   */
  private RealmList<UserInfoEntry> userInfoEntries;

  public CartServerStateTotals() {
    if (this instanceof RealmObjectProxy) {
      ((RealmObjectProxy) this).realm$injectObjectContext();
    }
  }

  public double getSubtotal() {
    return realmGet$subtotal();
  }

  public void setSubtotal(double subtotal) {
    realmSet$subtotal(subtotal);
  }

  public Double getDiscount() {
    return realmGet$discount();
  }

  public void setDiscount(Double discount) {
    realmSet$discount(discount);
  }

  public Double getLoyaltyDiscount() {
    return realmGet$loyaltyDiscount();
  }

  public void setLoyaltyDiscount(Double loyaltyDiscount) {
    realmSet$loyaltyDiscount(loyaltyDiscount);
  }

  public Double getTax() {
    return realmGet$tax();
  }

  public void setTax(Double tax) {
    realmSet$tax(tax);
  }

  public Double getShipping() {
    return realmGet$shipping();
  }

  public void setShipping(Double shipping) {
    realmSet$shipping(shipping);
  }

  public double getGrandTotal() {
    return realmGet$grandTotal();
  }

  public void setGrandTotal(double grandTotal) {
    realmSet$grandTotal(grandTotal);
  }

  public RealmList<UserInfoEntry> getUserInfoEntries() {
    return realmGet$userInfoEntries();
  }

  /**
   * A linear scan that returns the first entry whose key equals `key`, so with duplicate keys the
   * earliest wins; for example, with entries keyed a, b, a, looking up "a" returns the first one.
   * It returns null when nothing matches.
   */
  public UserInfoEntry getUserInfoEntry(String key) {
    for (UserInfoEntry entry : getUserInfoEntries()) {
      if (entry.getKey().equals(key)) {
        return entry;
      }
    }
    return null;
  }

  public void setUserInfoEntries(RealmList<UserInfoEntry> userInfoEntries) {
    realmSet$userInfoEntries(userInfoEntries);
  }

  @Override
  public Double realmGet$discount() {
    return discount;
  }

  @Override
  public double realmGet$grandTotal() {
    return grandTotal;
  }

  @Override
  public Double realmGet$loyaltyDiscount() {
    return loyaltyDiscount;
  }

  @Override
  public Double realmGet$shipping() {
    return shipping;
  }

  @Override
  public double realmGet$subtotal() {
    return subtotal;
  }

  @Override
  public Double realmGet$tax() {
    return tax;
  }

  @Override
  public RealmList<UserInfoEntry> realmGet$userInfoEntries() {
    return userInfoEntries;
  }

  @Override
  public void realmSet$discount(Double discount) {
    this.discount = discount;
  }

  @Override
  public void realmSet$grandTotal(double grandTotal) {
    this.grandTotal = grandTotal;
  }

  @Override
  public void realmSet$loyaltyDiscount(Double loyaltyDiscount) {
    this.loyaltyDiscount = loyaltyDiscount;
  }

  @Override
  public void realmSet$shipping(Double shipping) {
    this.shipping = shipping;
  }

  @Override
  public void realmSet$subtotal(double subtotal) {
    this.subtotal = subtotal;
  }

  @Override
  public void realmSet$tax(Double tax) {
    this.tax = tax;
  }

  @Override
  public void realmSet$userInfoEntries(RealmList<UserInfoEntry> userInfoEntries) {
    this.userInfoEntries = userInfoEntries;
  }
}
