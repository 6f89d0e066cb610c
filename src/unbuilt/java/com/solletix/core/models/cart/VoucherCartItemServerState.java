/*
 * Persists the server's view of a voucher cart line: identifier, sort position, voucher id and an
 * error code. Its version hash follows the same rule as the local state so the two can be
 * compared. missingServerState builds a server entry for a local item the server does not have,
 * carrying the local identifier and a not-found error code.
 */
package com.solletix.core.models.cart;

import com.solletix.core.library.realm.Database;

import io.realm.RealmObject;

import java.net.HttpURLConnection;

/**
 * Server extensions for voucherCartItemState
 */

public class VoucherCartItemServerState extends RealmObject implements CartItemState.Server {

    private String temporaryId;
    private int sortHint;

    private String permanentId;
    private String voucherId;
    private int errorCode;

    @Override
    public Identifier getIdentifier() {
        return Identifier.create(temporaryId, permanentId);
    }

    @Override
    public void setIdentifier(Identifier id) {
        if (id == null) {
            this.temporaryId = null;
            this.permanentId = null;
        } else {
            this.permanentId = id.permanentId;
            this.temporaryId = id.temporaryId;
        }
    }

    /**
     * No dependent objects are referenced, so nothing has to be deleted before removal.
     */
    @Override
    public void willRemove(Database db) {

    }

    @Override
    public int getSortHint() {
        return sortHint;
    }

    @Override
    public void setSortHint(int sortHint) {
        this.sortHint = sortHint;
    }

    /**
     * Nothing is stored because the hash is computed from the voucher id on each read.
     */
    @Override
    public void setVersionHash(int versionHash) {

    }

    public String getVoucherId() {
        return voucherId;
    }

    public void setVoucherId(String voucherId) {
        this.voucherId = voucherId;
    }

    @Override
    public int getVersionHash() {
        // Same hash rule as the local state, so local and server entries for one voucher yield
        // equal values; a null voucher id yields 0.
        return voucherId == null ? 0 : voucherId.hashCode();
    }

    public int getErrorCode() {
        return errorCode;
    }

    private void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public static VoucherCartItemServerState missingServerState(Database db, VoucherCartItemLocalState cartItemLocalState) {
        VoucherCartItemServerState cartItemServerState = db.createObject(VoucherCartItemServerState.class);
        cartItemServerState.setIdentifier(cartItemLocalState.getIdentifier());
        // Stored as the negated status, -404; the voucher id stays null, so this entry's version
        // hash is 0.
        cartItemServerState.setErrorCode(-HttpURLConnection.HTTP_NOT_FOUND);
        return cartItemServerState;
    }
}
