/*
 * Holds the server-side view of one cart item as a database object: identifiers, quantity, product
 * ids, prices, a list of user info entries, an error code and message, and a version hash. The
 * version hash is stored as given through setVersionHash rather than computed from the fields,
 * unlike the local state's. missingServerState builds a placeholder row from a local item, copying
 * its identifier with quantity 0 and error code -404. willRemove deletes the user info entries and
 * prices held by the row.
 */
package com.solletix.core.models.cart;

import com.solletix.core.library.realm.Database;

import io.realm.RealmList;
import io.realm.RealmObject;

public class ProductCartItemServerState extends RealmObject implements CartItemState.Server {
    private String temporaryId;
    private String permanentId;
    private int cartItemVersionHash;
    private String masterProductId;
    private String promotionalProductID;
    private int errorCode;

    private String errorMessage;

    private int quantity;

    public int getErrorCode() {
        return errorCode;
    }

    /**
     * Private, so within this class only missingServerState sets an error code.
     */
    private void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    private RealmList<UserInfoEntry> userInfoEntries;

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    @SuppressWarnings("unused")
    public UserInfoEntry getUserInfoEntry(String key) {
        for (UserInfoEntry entry : getUserInfoEntries()) {
            if (entry.getKey().equals(key)) {
                return entry;
            }
        }

        return null;
    }

    public RealmList<UserInfoEntry> getUserInfoEntries() {
        return userInfoEntries;
    }

    public void setUserInfoEntries(RealmList<UserInfoEntry> userInfoEntries) {
        this.userInfoEntries = userInfoEntries;
    }

    public String getMasterProductId() {
        return masterProductId;
    }

    public void setMasterProductId(String masterProductId) {
        this.masterProductId = masterProductId;
    }

    public String getPromotionalProductId() {
        return promotionalProductID;
    }

    public void setPromotionalProductId(String promotionalProductId) {
        promotionalProductID = promotionalProductId;
    }

    private CartItemServerStatePrices prices;

    public CartItemServerStatePrices getPrices() {
        return prices;
    }

    public void setPrices(CartItemServerStatePrices prices) {
        this.prices = prices;
    }

    private int sortHint;

    @Override
    public int getSortHint() {
        return sortHint;
    }

    @Override
    public void setSortHint(int sortHint) {
        this.sortHint = sortHint;
    }

    @Override
    public CartItemState.Identifier getIdentifier() {
        return CartItemState.Identifier.create(temporaryId, permanentId);
    }

    @Override
    public void setIdentifier(CartItemState.Identifier identifier) {
        if (identifier == null) {
            temporaryId = null;
            permanentId = null;
        } else {
            permanentId = identifier.permanentId;
            temporaryId = identifier.temporaryId;
        }
    }

    @Override
    public int getVersionHash() {
        return cartItemVersionHash;
    }

    @Override
    public void setVersionHash(int versionHash) {
        cartItemVersionHash = versionHash;
    }

    @Override
    public void willRemove(Database realm) {
        // The prices object is deleted only when present, because the field can be null.
        realm.deleteAll(getUserInfoEntries());
        if (getPrices() != null) {
            realm.delete(getPrices());
        }
    }

    /**
     * Creates the row in the database and returns it; other fields keep their defaults, so the
     * prices and error message stay null.
     */
    public static ProductCartItemServerState missingServerState(Database database, ProductCartItemLocalState item) {
        ProductCartItemServerState serverState = database.createObject(ProductCartItemServerState.class);
        // Quantity 0 with error code -404 marks the row as a placeholder.
        serverState.setQuantity(0);
        serverState.setIdentifier(item.getIdentifier());
        serverState.setErrorCode(-404);
        return serverState;
    }
}
