/*
 * Stores one account as a Realm object and exposes it through the Account interface, reading and
 * writing every value through realmGet$/realmSet$ methods that in this class only touch the plain
 * fields. An account is keyed by its storefront identifier and handle, and the handle "guest"
 * marks it as a guest. The token and loyalty record live as separate Realm objects, so their
 * setters delete the old child before storing a copy of the new one. Equality and hashing use a
 * subset of the fields, listed at equals.
 */
package com.solletix.core.library.accounts;

import com.solletix.core.jsonmodels.Account_loyalty;
import com.solletix.core.library.realm.Database;
import com.solletix.core.models.accounts.Account;
import com.solletix.core.models.accounts.RealmToken;
import com.solletix.core.models.accounts.Token;
import com.solletix.core.models.loyalty.LoyaltyInfo;
import com.solletix.core.models.loyalty.RealmLoyaltyInfo;

import io.realm.RealmAccountRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

import java.util.Arrays;
import java.util.Locale;

public class RealmAccount extends RealmObject implements Account, RealmAccountRealmProxyInterface {
    /**
     * Built as storefrontIdentifier + " | " + handle, so storefront "eu" and handle "guest" give
     * "eu | guest"; the two-argument constructor and create both fill it from those two values.
     */
    private String primaryKey;
    private String visitorId;
    private String cartId;
    private byte[] avatar;
    private String handle;
    private String storefrontIdentifier;
    private boolean active;
    boolean guest;
    /**
     * Owned child objects: setToken and setLoyaltyInfo delete the stored one before replacing it,
     * and the getters hand out Token and LoyaltyInfo values rather than these Realm types.
     */
    private RealmToken token;
    private RealmLoyaltyInfo loyaltyInfo;
    private String membershipBarcode;
    
    public RealmAccount() {
        super();
        // Only runs when the instance is a RealmObjectProxy; a plain new RealmAccount skips it and
        // keeps its values in the fields above.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }
    
    public RealmAccount(String storefrontIdentifier, String handle) {
        super();
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$storefrontIdentifier(storefrontIdentifier);
        realmSet$handle(handle);
        // The guest flag is derived, never passed in: only the exact, case-sensitive handle
        // "guest" sets it, and a null handle throws NullPointerException here.
        setGuest(handle.equals("guest"));
        realmSet$primaryKey(primaryKey(storefrontIdentifier, handle));
    }
    
    public static RealmAccount create(Database database, AccountId id) {
        // Requires an open transaction on the database. The object is created with its primary key
        // already set, then handle, storefront and guest flag are filled as the two-argument
        // constructor does; a null id.handle throws NullPointerException.
        database.assertTransaction();
        
        RealmAccount newUser = database.createObject(RealmAccount.class, primaryKey(id));
        newUser.realmSet$handle(id.handle);
        newUser.realmSet$storefrontIdentifier(id.storefrontIdentifier);
        newUser.setGuest(id.handle.equals("guest"));
        return newUser;
    }
    
    public static String primaryKey(AccountId id) {
        return primaryKey(id.storefrontIdentifier, id.handle);
    }
    
    public static String primaryKey(String storefrontIdentifier, String handle) {
        return storefrontIdentifier + " | " + handle;
    }
    
    @Override
    public boolean isActive() {
        return realmGet$active();
    }
    
    public RealmAccount setActive(boolean active) {
        realmSet$active(active);
        return this;
    }
    
    @Override
    public byte[] getAvatar() {
        return realmGet$avatar();
    }
    
    public RealmAccount setAvatar(byte[] avatar) {
        realmSet$avatar(avatar);
        return this;
    }
    
    @Override
    public String getCartId() {
        return realmGet$cartId();
    }
    
    public void setCartId(String cartId) {
        realmSet$cartId(cartId);
    }
    
    @Override
    public boolean isGuest() {
        return realmGet$guest();
    }
    
    public RealmAccount setGuest(boolean guest) {
        realmSet$guest(guest);
        return this;
    }
    
    @Override
    public String getHandle() {
        return realmGet$handle();
    }
    
    @Override
    public String getStorefrontIdentifier() {
        return realmGet$storefrontIdentifier();
    }
    
    @Override
    public Token getToken() {
        // Unwraps the stored RealmToken; returns null when no token has been set or setToken was
        // last called with null.
        return realmGet$token() != null ? realmGet$token().getToken() : null;
    }
    
    @Override
    public AccountId getId() {
        return new AccountId(realmGet$storefrontIdentifier(), realmGet$handle());
    }
    
    @Override
    public String getVisitorId() {
        return realmGet$visitorId();
    }
    
    public void setVisitorId(String visitorId) {
        realmSet$visitorId(visitorId);
    }
    
    public void setToken(Database database, RealmToken token) {
        // Runs in a transaction of its own, so deleting the old token and copying in the new one
        // happen as one step; passing null just clears the token.
        database.executeTransaction(tdb -> {
            if (realmGet$token() != null) {
                tdb.delete(realmGet$token());
                realmSet$token(null);
            }
            
            if (token == null) {
                return;
            }
            
            realmSet$token(tdb.copyToDatabase(token));
        });
    }
    
    @Override
    public LoyaltyInfo getLoyalty() {
        // Builds a new LoyaltyInfo.Impl from the stored points balance and membership level on
        // each call, or returns null when there is no loyalty record.
        return realmGet$loyaltyInfo() != null
                ? new LoyaltyInfo.Impl(realmGet$loyaltyInfo().getPointsBalance(), realmGet$loyaltyInfo().getMembershipLevel())
                : null;
    }
    
    @Override
    public String getMembershipBarcode() {
        return realmGet$membershipBarcode();
    }
    
    public void setMembershipBarcode(String barcode) {
        realmSet$membershipBarcode(barcode);
    }
    
    /**
     * Unlike setToken this opens no transaction, so the delete and copy run in whatever
     * transaction the caller holds. The old record is removed first, then a RealmLoyaltyInfo is
     * built from the JSON loyalty model and copied into the database; a null loyalty leaves the
     * account with none.
     */
    public void setLoyaltyInfo(Database database, Account_loyalty loyalty) {
        if (realmGet$loyaltyInfo() != null) {
            database.delete(realmGet$loyaltyInfo());
            realmSet$loyaltyInfo(null);
        }
        
        if (loyalty == null) {
            return;
        }
        
        realmSet$loyaltyInfo(database.copyToDatabase(RealmLoyaltyInfo.create(database, loyalty)));
    }
    
    @Override
    public String toString() {
        // Locale.US keeps the output the same whatever the device locale; %b prints active as true
        // or false.
        return String.format(Locale.US, "Account: handle: %s active: %b, storefront: %s",
                realmGet$handle(),
                realmGet$active(),
                realmGet$storefrontIdentifier());
    }
    
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        
        RealmAccount that = (RealmAccount) o;
        
        // An invalid object never equals another, though the identity check above still returns
        // true for the same instance.
        if (!isValid() || !that.isValid()) {
            return false;
        }
        
        if (realmGet$active() != that.realmGet$active()) {
            return false;
        }
        if (realmGet$guest() != that.realmGet$guest()) {
            return false;
        }
        // handle and storefrontIdentifier are dereferenced without a null check, so a null one on
        // this object throws NullPointerException, while cartId and token are compared
        // null-safely. visitorId, loyaltyInfo, membershipBarcode and primaryKey take no part.
        if (!realmGet$handle().equals(that.realmGet$handle())) {
            return false;
        }
        if (realmGet$cartId() != null ? !realmGet$cartId().equals(that.realmGet$cartId()) : that.realmGet$cartId() != null) {
            return false;
        }
        // Compares avatar bytes by content, so two distinct arrays with the same bytes match.
        if (!Arrays.equals(realmGet$avatar(), that.realmGet$avatar())) {
            return false;
        }
        if (!realmGet$storefrontIdentifier().equals(that.realmGet$storefrontIdentifier())) {
            return false;
        }
        return realmGet$token() != null ? realmGet$token().equals(that.realmGet$token()) : that.realmGet$token() == null;
        
    }
    
    @Override
    public int hashCode() {
        // Uses the same seven fields as equals, in a different order, so equal accounts hash
        // alike; avatar is hashed by content and booleans count as 1 or 0. A null handle or
        // storefrontIdentifier throws NullPointerException.
        int result = realmGet$handle().hashCode();
        result = 31 * result + (realmGet$cartId() != null ? realmGet$cartId().hashCode() : 0);
        result = 31 * result + (realmGet$active() ? 1 : 0);
        result = 31 * result + Arrays.hashCode(realmGet$avatar());
        result = 31 * result + (realmGet$guest() ? 1 : 0);
        result = 31 * result + realmGet$storefrontIdentifier().hashCode();
        result = 31 * result + (realmGet$token() != null ? realmGet$token().hashCode() : 0);
        return result;
    }
    
    @Override
    public boolean realmGet$active() {
        return active;
    }
    
    @Override
    public byte[] realmGet$avatar() {
        return avatar;
    }
    
    @Override
    public String realmGet$cartId() {
        return cartId;
    }
    
    @Override
    public boolean realmGet$guest() {
        return guest;
    }
    
    @Override
    public String realmGet$handle() {
        return handle;
    }
    
    @Override
    public RealmLoyaltyInfo realmGet$loyaltyInfo() {
        return loyaltyInfo;
    }
    
    @Override
    public String realmGet$membershipBarcode() {
        return membershipBarcode;
    }
    
    @Override
    public String realmGet$primaryKey() {
        return primaryKey;
    }
    
    @Override
    public String realmGet$storefrontIdentifier() {
        return storefrontIdentifier;
    }
    
    @Override
    public RealmToken realmGet$token() {
        return token;
    }
    
    @Override
    public String realmGet$visitorId() {
        return visitorId;
    }
    
    @Override
    public void realmSet$active(boolean value) {
        active = value;
    }
    
    @Override
    public void realmSet$avatar(byte[] value) {
        avatar = value;
    }
    
    @Override
    public void realmSet$cartId(String value) {
        cartId = value;
    }
    
    @Override
    public void realmSet$guest(boolean value) {
        guest = value;
    }
    
    @Override
    public void realmSet$handle(String value) {
        handle = value;
    }
    
    @Override
    public void realmSet$loyaltyInfo(RealmLoyaltyInfo value) {
        loyaltyInfo = value;
    }
    
    @Override
    public void realmSet$membershipBarcode(String value) {
        membershipBarcode = value;
    }
    
    @Override
    public void realmSet$primaryKey(String value) {
        primaryKey = value;
    }
    
    @Override
    public void realmSet$storefrontIdentifier(String value) {
        storefrontIdentifier = value;
    }
    
    @Override
    public void realmSet$token(RealmToken value) {
        token = value;
    }
    
    @Override
    public void realmSet$visitorId(String value) {
        visitorId = value;
    }
}
