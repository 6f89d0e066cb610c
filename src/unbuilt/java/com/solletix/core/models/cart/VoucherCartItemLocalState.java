/*
 * Persists the device-side state of a voucher line in the cart: identifier, sort position, voucher
 * id and an owned VoucherInfoCache. create builds the state and its cache inside an open
 * transaction, and willRemove deletes that cache before the state itself goes.
 * getJsonRequestRepresentation turns the state into the map sent in a request.
 */
package com.solletix.core.models.cart;

import com.solletix.core.library.realm.Database;
import com.solletix.core.library.util.F;
import com.solletix.core.models.loyalty.Voucher;

import io.realm.RealmObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Local extensions for voucherCartItemState
 */

public class VoucherCartItemLocalState extends RealmObject implements CartItemState.Local {

    /**
     * The identifier parts are stored as flat columns; getIdentifier and setIdentifier convert to
     * and from the Identifier value on each call.
     */
    private String temporaryId;
    private int sortHint;

    private String permanentId;
    private String voucherId;
    private VoucherInfoCache voucherInfoCache;

    public String getVoucherId() {
        return voucherId;
    }

    public void setVoucherId(String voucherId) {
        this.voucherId = voucherId;
    }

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

    @Override
    public int getSortHint() {
        return sortHint;
    }

    @Override
    public void setSortHint(int sortHint) {
        this.sortHint = sortHint;
    }

    @Override
    public int getVersionHash() {
        // Depends only on the voucher id, so the same voucher gives the same hash whatever the
        // cached title or description hold.
        return voucherId.hashCode();
    }

    public VoucherInfoCache getVoucherInfoCache() {
        return voucherInfoCache;
    }

    public void setVoucherInfoCache(VoucherInfoCache voucherInfoCache) {
        this.voucherInfoCache = voucherInfoCache;
    }

    @Override
    public Map<String, Object> getJsonRequestRepresentation() {
        Map<String, Object> json = new HashMap<>();
        // The identifier writes its own keys into the map before voucher_id is added.
        F.ifSome(getIdentifier(), id -> id.appendToJsonRepresentation(json));
        json.put("voucher_id", getVoucherId());
        return json;
    }

    @Override
    public void willRemove(Database db) {
        db.assertTransaction();
        // The cache belongs to this state, so it is cleaned up and deleted here; the null check
        // covers a state with no cache attached.
        if (getVoucherInfoCache() != null) {
            VoucherInfoCache.willRemove(getVoucherInfoCache(), db);
            db.delete(getVoucherInfoCache());
        }

    }

    /**
     * Creates a new VoucherCartItemLocalState including dependant VoucherInfoCache.
     */
    public static VoucherCartItemLocalState create(Database db, Voucher voucher) {
        db.assertTransaction();
        VoucherCartItemLocalState localState = db.createObject(VoucherCartItemLocalState.class);
        VoucherInfoCache cache = VoucherInfoCache.create(db, voucher);

        localState.setVoucherId(voucher.id);
        localState.setVoucherInfoCache(cache);

        return localState;
    }
}
