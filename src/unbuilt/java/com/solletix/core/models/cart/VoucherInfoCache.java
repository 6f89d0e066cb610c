/*
 * Keeps a copy of a voucher's title and description in the database so a voucher cart item can
 * show them later. VoucherCartItemLocalState.create calls create inside a transaction and owns the
 * result, and Adapter pairs a cache with its local state to expose both through the VoucherInfo
 * interface.
 */
package com.solletix.core.models.cart;

import com.solletix.core.library.realm.Database;
import com.solletix.core.models.loyalty.Voucher;
import com.solletix.core.models.loyalty.VoucherInfo;

import io.realm.RealmObject;

/**
 * Cached information about a voucher.
 */

public class VoucherInfoCache extends RealmObject {

    private String title;
    private String description;


    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }


    /**
     * Creates a VoucherInfoCache item from the provided Voucher.
     */
    public static VoucherInfoCache create(Database db, Voucher voucher) {
        db.assertTransaction();
        VoucherInfoCache cache = db.createObject(VoucherInfoCache.class);
        // Values are copied at creation, so later changes to the Voucher do not reach the cache.
        cache.setTitle(voucher.getTitle());
        cache.setDescription(voucher.getDescription());

        return cache;
    }

    public static void willRemove(VoucherInfoCache cache, Database db) {
    }

    public static class Adapter implements VoucherInfo {

        private final VoucherInfoCache cache;
        private final String voucherId;

        public Adapter(VoucherInfoCache cache, VoucherCartItemLocalState cartItemLocalState) {
            this.cache = cache;
            // The voucher id is read once here, while title and description are read from the
            // cache on each call.
            this.voucherId = cartItemLocalState.getVoucherId();
        }

        @Override
        public String getVoucherId() {
            return voucherId;
        }

        @Override
        public String getTitle() {
            return cache.getTitle();
        }

        @Override
        public String getDescription() {
            return cache.getDescription();
        }
    }
}
