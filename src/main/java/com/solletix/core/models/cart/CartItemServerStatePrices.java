/*
 * Holds one cart item's server-reported prices as a Realm object. The only way to fill it from
 * outside is create, which asks the Database for a new managed object and copies four values from
 * a Cart_item_prices. The setters are private, so after creation the values are read-only to
 * callers. Each getter and setter delegates to the realmGet$/realmSet$ accessor that Realm's proxy
 * overrides.
 */
package com.solletix.core.models.cart;

import com.solletix.core.jsonmodels.Cart_item_prices;
import com.solletix.core.library.realm.Database;

import io.realm.CartItemServerStatePricesRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

public class CartItemServerStatePrices extends RealmObject implements CartItemServerStatePricesRealmProxyInterface {

  /**
   * Primitive doubles, so unset prices read as 0.0 rather than null.
   */
  private double effective;
  private double effectiveTaxFree;
  private double original;
  private double total;

  public CartItemServerStatePrices() {
    if (this instanceof RealmObjectProxy) {
      ((RealmObjectProxy) this).realm$injectObjectContext();
    }
  }

  /**
   * The object comes from db.createObject before any value is set, so it is a database-owned
   * object and the setters write into it; effective_tax_free maps to effectiveTaxFree.
   */
  public static CartItemServerStatePrices create(Database db, Cart_item_prices prices) {
    CartItemServerStatePrices itemPrices = db.createObject(CartItemServerStatePrices.class);
    itemPrices.setEffective(prices.getEffective());
    itemPrices.setEffectiveTaxFree(prices.getEffective_tax_free());
    itemPrices.setOriginal(prices.getOriginal());
    itemPrices.setTotal(prices.getTotal());
    return itemPrices;
  }

  public double getEffective() {
    return realmGet$effective();
  }

  public double getEffectiveTaxFree() {
    return realmGet$effectiveTaxFree();
  }

  public double getOriginal() {
    return realmGet$original();
  }

  public double getTotal() {
    return realmGet$total();
  }

  /**
   * Private, so prices change only through create.
   */
  private void setEffective(double effective) {
    realmSet$effective(effective);
  }

  private void setEffectiveTaxFree(double effectiveTaxFree) {
    realmSet$effectiveTaxFree(effectiveTaxFree);
  }

  private void setOriginal(double original) {
    realmSet$original(original);
  }

  private void setTotal(double total) {
    realmSet$total(total);
  }

  @Override
  public double realmGet$effective() {
    return effective;
  }

  @Override
  public double realmGet$effectiveTaxFree() {
    return effectiveTaxFree;
  }

  @Override
  public double realmGet$original() {
    return original;
  }

  @Override
  public double realmGet$total() {
    return total;
  }

  @Override
  public void realmSet$effective(double effective) {
    this.effective = effective;
  }

  @Override
  public void realmSet$effectiveTaxFree(double effectiveTaxFree) {
    this.effectiveTaxFree = effectiveTaxFree;
  }

  @Override
  public void realmSet$original(double original) {
    this.original = original;
  }

  @Override
  public void realmSet$total(double total) {
    this.total = total;
  }
}
