/*
 * Routes each per-model Realm operation to the proxy of the model it concerns: table and schema
 * setup, validation, field and table names, proxy creation, copying, inserting, JSON import and
 * detached copies. MODEL_CLASSES is built once in the static initializer and exposed read-only; it
 * lists the model types this mediator serves. Most methods walk an if/else chain that compares the
 * class with equals and call the static method of the same name on the matching proxy, throwing
 * getMissingProxyClassException's result when nothing matches. Methods given a Class first pass
 * the inherited checkClass guard. Methods given an object take the class from the instance, using
 * the superclass for a RealmObjectProxy, and newInstance fills the BaseRealm object context before
 * building a proxy and clears it afterwards.
 */
package io.realm;

import android.util.JsonReader;

import io.realm.annotations.RealmModule;
import io.realm.internal.ColumnInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;
import io.realm.internal.Row;
import io.realm.internal.SharedRealm;
import io.realm.internal.Table;

import java.io.IOException;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

@RealmModule
class SolletixRealmModuleMediator extends RealmProxyMediator {

    /**
     * Fixed set of model classes this mediator serves; getModelClasses hands out this same
     * instance. Adding a model to the module means adding it here and adding a branch to every
     * dispatch chain below, because the set and the chains are written out separately and nothing
     * ties one to the other.
     */
    private static final Set<Class<? extends RealmModel>> MODEL_CLASSES;
    static {
        // A HashSet does not keep insertion order, so iterating getModelClasses yields the hash
        // order, not the order of the add calls. Nothing in this class depends on that order,
        // since each dispatch chain fixes its own sequence of comparisons.
        Set<Class<? extends RealmModel>> modelClasses = new HashSet<Class<? extends RealmModel>>();
        // Each add registers one model type, 25 in all. A repeated add of the same class would be
        // absorbed by the set without error and leave the count unchanged.
        modelClasses.add(com.solletix.core.library.accounts.RealmAccount.class);
        modelClasses.add(com.solletix.core.models.loyalty.RealmLoyaltyInfo.class);
        modelClasses.add(com.solletix.core.models.cart.CartServerState.class);
        modelClasses.add(com.solletix.core.models.cart.UserInfoEntry.class);
        modelClasses.add(com.solletix.core.models.cart.ProductCartItemLocalState.class);
        modelClasses.add(com.solletix.core.models.cart.CartServerStatePromotionalItems.class);
        modelClasses.add(com.solletix.core.models.cart.ProductInfoCache.class);
        modelClasses.add(com.solletix.core.models.cart.CartServerStateTotals.class);
        modelClasses.add(com.solletix.core.models.cart.CartServerStateError.class);
        modelClasses.add(com.solletix.core.models.cart.VoucherInfoCache.class);
        modelClasses.add(com.solletix.core.models.settings.RealmAttribute.class);
        modelClasses.add(com.solletix.core.models.catalog.products.ProductLabel.class);
        modelClasses.add(com.solletix.core.models.cart.ProductCartItemServerState.class);
        modelClasses.add(com.solletix.core.models.cart.CartServerStatePromotionalItem.class);
        modelClasses.add(com.solletix.core.models.settings.AnalyticsTrackerEntry.class);
        modelClasses.add(com.solletix.core.models.cart.CartItemServerStatePrices.class);
        modelClasses.add(com.solletix.core.models.accounts.RealmToken.class);
        modelClasses.add(com.solletix.core.models.cart.ConfigurationEntry.class);
        modelClasses.add(com.solletix.core.models.favorites.RealmUserProductInfo.class);
        modelClasses.add(com.solletix.core.models.cart.ProductAttributeEntry.class);
        modelClasses.add(com.solletix.core.models.catalog.products.ProductPromotion.class);
        modelClasses.add(com.solletix.core.models.cart.VoucherCartItemServerState.class);
        modelClasses.add(com.solletix.core.models.cart.PriceInfoCache.class);
        modelClasses.add(com.solletix.core.models.cart.CartLocalState.class);
        modelClasses.add(com.solletix.core.models.cart.VoucherCartItemLocalState.class);
        // Only the unmodifiable wrapper is published, so no reference to the mutable HashSet
        // escapes the initializer, and later calls to add or remove on the published set throw
        // UnsupportedOperationException.
        MODEL_CLASSES = Collections.unmodifiableSet(modelClasses);
    }

    /**
     * Creates the storage table for one model type by delegating to the matching proxy's initTable
     * with the given SharedRealm. The chain compares with equals, so only the exact model class
     * matches. A subclass of a listed model, or any unlisted class that gets past checkClass,
     * falls through to the final else.
     */
    @Override
    public Table createTable(Class<? extends RealmModel> clazz, SharedRealm sharedRealm) {
        // The guard runs before any comparison, so an argument it rejects never reaches the chain
        // or any proxy.
        checkClass(clazz);

        // Example: createTable(RealmAccount.class, sr) matches this first branch and returns
        // RealmAccountRealmProxy.initTable(sr); no later comparison is evaluated.
        if (clazz.equals(com.solletix.core.library.accounts.RealmAccount.class)) {
            // The SharedRealm is forwarded unchanged; whatever initTable does with an existing
            // table of that name is decided in the proxy, and this method returns its Table as is.
            return RealmAccountRealmProxy.initTable(sharedRealm);
        } else if (clazz.equals(com.solletix.core.models.loyalty.RealmLoyaltyInfo.class)) {
            return RealmLoyaltyInfoRealmProxy.initTable(sharedRealm);
        } else if (clazz.equals(com.solletix.core.models.cart.CartServerState.class)) {
            return CartServerStateRealmProxy.initTable(sharedRealm);
        } else if (clazz.equals(com.solletix.core.models.cart.UserInfoEntry.class)) {
            return UserInfoEntryRealmProxy.initTable(sharedRealm);
        } else if (clazz.equals(com.solletix.core.models.cart.ProductCartItemLocalState.class)) {
            return ProductCartItemLocalStateRealmProxy.initTable(sharedRealm);
        } else if (clazz.equals(com.solletix.core.models.cart.CartServerStatePromotionalItems.class)) {
            return CartServerStatePromotionalItemsRealmProxy.initTable(sharedRealm);
        } else if (clazz.equals(com.solletix.core.models.cart.ProductInfoCache.class)) {
            return ProductInfoCacheRealmProxy.initTable(sharedRealm);
        } else if (clazz.equals(com.solletix.core.models.cart.CartServerStateTotals.class)) {
            return CartServerStateTotalsRealmProxy.initTable(sharedRealm);
        } else if (clazz.equals(com.solletix.core.models.cart.CartServerStateError.class)) {
            return CartServerStateErrorRealmProxy.initTable(sharedRealm);
        } else if (clazz.equals(com.solletix.core.models.cart.VoucherInfoCache.class)) {
            return VoucherInfoCacheRealmProxy.initTable(sharedRealm);
        } else if (clazz.equals(com.solletix.core.models.settings.RealmAttribute.class)) {
            return RealmAttributeRealmProxy.initTable(sharedRealm);
        } else if (clazz.equals(com.solletix.core.models.catalog.products.ProductLabel.class)) {
            return ProductLabelRealmProxy.initTable(sharedRealm);
        } else if (clazz.equals(com.solletix.core.models.cart.ProductCartItemServerState.class)) {
            return ProductCartItemServerStateRealmProxy.initTable(sharedRealm);
        } else if (clazz.equals(com.solletix.core.models.cart.CartServerStatePromotionalItem.class)) {
            return CartServerStatePromotionalItemRealmProxy.initTable(sharedRealm);
        } else if (clazz.equals(com.solletix.core.models.settings.AnalyticsTrackerEntry.class)) {
            return AnalyticsTrackerEntryRealmProxy.initTable(sharedRealm);
        } else if (clazz.equals(com.solletix.core.models.cart.CartItemServerStatePrices.class)) {
            return CartItemServerStatePricesRealmProxy.initTable(sharedRealm);
        } else if (clazz.equals(com.solletix.core.models.accounts.RealmToken.class)) {
            return RealmTokenRealmProxy.initTable(sharedRealm);
        } else if (clazz.equals(com.solletix.core.models.cart.ConfigurationEntry.class)) {
            return ConfigurationEntryRealmProxy.initTable(sharedRealm);
        } else if (clazz.equals(com.solletix.core.models.favorites.RealmUserProductInfo.class)) {
            return RealmUserProductInfoRealmProxy.initTable(sharedRealm);
        } else if (clazz.equals(com.solletix.core.models.cart.ProductAttributeEntry.class)) {
            return ProductAttributeEntryRealmProxy.initTable(sharedRealm);
        } else if (clazz.equals(com.solletix.core.models.catalog.products.ProductPromotion.class)) {
            return ProductPromotionRealmProxy.initTable(sharedRealm);
        } else if (clazz.equals(com.solletix.core.models.cart.VoucherCartItemServerState.class)) {
            return VoucherCartItemServerStateRealmProxy.initTable(sharedRealm);
        } else if (clazz.equals(com.solletix.core.models.cart.PriceInfoCache.class)) {
            return PriceInfoCacheRealmProxy.initTable(sharedRealm);
        } else if (clazz.equals(com.solletix.core.models.cart.CartLocalState.class)) {
            return CartLocalStateRealmProxy.initTable(sharedRealm);
        } else if (clazz.equals(com.solletix.core.models.cart.VoucherCartItemLocalState.class)) {
            return VoucherCartItemLocalStateRealmProxy.initTable(sharedRealm);
        } else {
            // getMissingProxyClassException only builds the exception; this throw is what ends the
            // call, so createTable never returns null for an unmatched class.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Produces the RealmObjectSchema describing one model type inside the given RealmSchema, again
     * by exact-class dispatch to the proxy's static createRealmObjectSchema. The realmSchema
     * argument is passed straight through, and this method adds no fields of its own.
     */
    @Override
    public RealmObjectSchema createRealmObjectSchema(Class<? extends RealmModel> clazz, RealmSchema realmSchema) {
        // Same guard as createTable. The chains in these two methods must list the same classes,
        // or a type could get a table but no schema, or a schema but no table.
        checkClass(clazz);

        // Branch order has no effect on which proxy answers, because a class can equal only one
        // literal. It only decides how many comparisons run before a match: one for the first
        // listed type, up to one per model type for the last.
        if (clazz.equals(com.solletix.core.library.accounts.RealmAccount.class)) {
            // Example: createRealmObjectSchema(RealmAccount.class, schema) returns whatever
            // RealmAccountRealmProxy.createRealmObjectSchema(schema) builds, unmodified.
            return RealmAccountRealmProxy.createRealmObjectSchema(realmSchema);
        } else if (clazz.equals(com.solletix.core.models.loyalty.RealmLoyaltyInfo.class)) {
            return RealmLoyaltyInfoRealmProxy.createRealmObjectSchema(realmSchema);
        } else if (clazz.equals(com.solletix.core.models.cart.CartServerState.class)) {
            return CartServerStateRealmProxy.createRealmObjectSchema(realmSchema);
        } else if (clazz.equals(com.solletix.core.models.cart.UserInfoEntry.class)) {
            return UserInfoEntryRealmProxy.createRealmObjectSchema(realmSchema);
        } else if (clazz.equals(com.solletix.core.models.cart.ProductCartItemLocalState.class)) {
            return ProductCartItemLocalStateRealmProxy.createRealmObjectSchema(realmSchema);
        } else if (clazz.equals(com.solletix.core.models.cart.CartServerStatePromotionalItems.class)) {
            return CartServerStatePromotionalItemsRealmProxy.createRealmObjectSchema(realmSchema);
        } else if (clazz.equals(com.solletix.core.models.cart.ProductInfoCache.class)) {
            return ProductInfoCacheRealmProxy.createRealmObjectSchema(realmSchema);
        } else if (clazz.equals(com.solletix.core.models.cart.CartServerStateTotals.class)) {
            return CartServerStateTotalsRealmProxy.createRealmObjectSchema(realmSchema);
        } else if (clazz.equals(com.solletix.core.models.cart.CartServerStateError.class)) {
            return CartServerStateErrorRealmProxy.createRealmObjectSchema(realmSchema);
        } else if (clazz.equals(com.solletix.core.models.cart.VoucherInfoCache.class)) {
            return VoucherInfoCacheRealmProxy.createRealmObjectSchema(realmSchema);
        } else if (clazz.equals(com.solletix.core.models.settings.RealmAttribute.class)) {
            return RealmAttributeRealmProxy.createRealmObjectSchema(realmSchema);
        } else if (clazz.equals(com.solletix.core.models.catalog.products.ProductLabel.class)) {
            return ProductLabelRealmProxy.createRealmObjectSchema(realmSchema);
        } else if (clazz.equals(com.solletix.core.models.cart.ProductCartItemServerState.class)) {
            return ProductCartItemServerStateRealmProxy.createRealmObjectSchema(realmSchema);
        } else if (clazz.equals(com.solletix.core.models.cart.CartServerStatePromotionalItem.class)) {
            return CartServerStatePromotionalItemRealmProxy.createRealmObjectSchema(realmSchema);
        } else if (clazz.equals(com.solletix.core.models.settings.AnalyticsTrackerEntry.class)) {
            return AnalyticsTrackerEntryRealmProxy.createRealmObjectSchema(realmSchema);
        } else if (clazz.equals(com.solletix.core.models.cart.CartItemServerStatePrices.class)) {
            return CartItemServerStatePricesRealmProxy.createRealmObjectSchema(realmSchema);
        } else if (clazz.equals(com.solletix.core.models.accounts.RealmToken.class)) {
            return RealmTokenRealmProxy.createRealmObjectSchema(realmSchema);
        } else if (clazz.equals(com.solletix.core.models.cart.ConfigurationEntry.class)) {
            return ConfigurationEntryRealmProxy.createRealmObjectSchema(realmSchema);
        } else if (clazz.equals(com.solletix.core.models.favorites.RealmUserProductInfo.class)) {
            return RealmUserProductInfoRealmProxy.createRealmObjectSchema(realmSchema);
        } else if (clazz.equals(com.solletix.core.models.cart.ProductAttributeEntry.class)) {
            return ProductAttributeEntryRealmProxy.createRealmObjectSchema(realmSchema);
        } else if (clazz.equals(com.solletix.core.models.catalog.products.ProductPromotion.class)) {
            return ProductPromotionRealmProxy.createRealmObjectSchema(realmSchema);
        } else if (clazz.equals(com.solletix.core.models.cart.VoucherCartItemServerState.class)) {
            return VoucherCartItemServerStateRealmProxy.createRealmObjectSchema(realmSchema);
        } else if (clazz.equals(com.solletix.core.models.cart.PriceInfoCache.class)) {
            return PriceInfoCacheRealmProxy.createRealmObjectSchema(realmSchema);
        } else if (clazz.equals(com.solletix.core.models.cart.CartLocalState.class)) {
            return CartLocalStateRealmProxy.createRealmObjectSchema(realmSchema);
        } else if (clazz.equals(com.solletix.core.models.cart.VoucherCartItemLocalState.class)) {
            return VoucherCartItemLocalStateRealmProxy.createRealmObjectSchema(realmSchema);
        } else {
            // Reached for any class without a proxy branch. As in every chain here it throws
            // rather than returning an empty or default schema.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Checks an existing table against the model's expected layout through the proxy's
     * validateTable and returns the ColumnInfo it builds. allowExtraColumns is forwarded
     * untouched, so whether surplus columns are tolerated is decided entirely by the proxy; this
     * method only picks which proxy answers.
     */
    @Override
    public ColumnInfo validateTable(Class<? extends RealmModel> clazz, SharedRealm sharedRealm, boolean allowExtraColumns) {
        // Validation is routed by the requested class, not by anything read from the table, so the
        // caller must pass the model whose table it means to check.
        checkClass(clazz);

        if (clazz.equals(com.solletix.core.library.accounts.RealmAccount.class)) {
            return RealmAccountRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(com.solletix.core.models.loyalty.RealmLoyaltyInfo.class)) {
            return RealmLoyaltyInfoRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(com.solletix.core.models.cart.CartServerState.class)) {
            return CartServerStateRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(com.solletix.core.models.cart.UserInfoEntry.class)) {
            return UserInfoEntryRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(com.solletix.core.models.cart.ProductCartItemLocalState.class)) {
            return ProductCartItemLocalStateRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(com.solletix.core.models.cart.CartServerStatePromotionalItems.class)) {
            return CartServerStatePromotionalItemsRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(com.solletix.core.models.cart.ProductInfoCache.class)) {
            return ProductInfoCacheRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(com.solletix.core.models.cart.CartServerStateTotals.class)) {
            return CartServerStateTotalsRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(com.solletix.core.models.cart.CartServerStateError.class)) {
            return CartServerStateErrorRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(com.solletix.core.models.cart.VoucherInfoCache.class)) {
            return VoucherInfoCacheRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(com.solletix.core.models.settings.RealmAttribute.class)) {
            return RealmAttributeRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(com.solletix.core.models.catalog.products.ProductLabel.class)) {
            return ProductLabelRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(com.solletix.core.models.cart.ProductCartItemServerState.class)) {
            return ProductCartItemServerStateRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(com.solletix.core.models.cart.CartServerStatePromotionalItem.class)) {
            return CartServerStatePromotionalItemRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(com.solletix.core.models.settings.AnalyticsTrackerEntry.class)) {
            return AnalyticsTrackerEntryRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(com.solletix.core.models.cart.CartItemServerStatePrices.class)) {
            return CartItemServerStatePricesRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(com.solletix.core.models.accounts.RealmToken.class)) {
            // Example: validateTable(RealmToken.class, sr, true) fails equals on every earlier
            // branch and lands here, returning RealmTokenRealmProxy.validateTable(sr, true).
            return RealmTokenRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(com.solletix.core.models.cart.ConfigurationEntry.class)) {
            return ConfigurationEntryRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(com.solletix.core.models.favorites.RealmUserProductInfo.class)) {
            return RealmUserProductInfoRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(com.solletix.core.models.cart.ProductAttributeEntry.class)) {
            return ProductAttributeEntryRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(com.solletix.core.models.catalog.products.ProductPromotion.class)) {
            return ProductPromotionRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(com.solletix.core.models.cart.VoucherCartItemServerState.class)) {
            return VoucherCartItemServerStateRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(com.solletix.core.models.cart.PriceInfoCache.class)) {
            return PriceInfoCacheRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(com.solletix.core.models.cart.CartLocalState.class)) {
            return CartLocalStateRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(com.solletix.core.models.cart.VoucherCartItemLocalState.class)) {
            return VoucherCartItemLocalStateRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else {
            // Thrown instead of returning a ColumnInfo, so a caller never receives a null column
            // mapping for an unknown class.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Returns the persisted field names that the model's proxy reports. The List comes straight
     * from the proxy's static getFieldNames, so whether it is shared or freshly built, and whether
     * it may be modified, is governed by the proxy, not by this method.
     */
    @Override
    public List<String> getFieldNames(Class<? extends RealmModel> clazz) {
        checkClass(clazz);

        if (clazz.equals(com.solletix.core.library.accounts.RealmAccount.class)) {
            return RealmAccountRealmProxy.getFieldNames();
        } else if (clazz.equals(com.solletix.core.models.loyalty.RealmLoyaltyInfo.class)) {
            // Example: getFieldNames(RealmLoyaltyInfo.class) fails the first equals test against
            // RealmAccount and returns RealmLoyaltyInfoRealmProxy.getFieldNames() from this second
            // branch.
            return RealmLoyaltyInfoRealmProxy.getFieldNames();
        } else if (clazz.equals(com.solletix.core.models.cart.CartServerState.class)) {
            return CartServerStateRealmProxy.getFieldNames();
        } else if (clazz.equals(com.solletix.core.models.cart.UserInfoEntry.class)) {
            return UserInfoEntryRealmProxy.getFieldNames();
        } else if (clazz.equals(com.solletix.core.models.cart.ProductCartItemLocalState.class)) {
            return ProductCartItemLocalStateRealmProxy.getFieldNames();
        } else if (clazz.equals(com.solletix.core.models.cart.CartServerStatePromotionalItems.class)) {
            return CartServerStatePromotionalItemsRealmProxy.getFieldNames();
        } else if (clazz.equals(com.solletix.core.models.cart.ProductInfoCache.class)) {
            return ProductInfoCacheRealmProxy.getFieldNames();
        } else if (clazz.equals(com.solletix.core.models.cart.CartServerStateTotals.class)) {
            return CartServerStateTotalsRealmProxy.getFieldNames();
        } else if (clazz.equals(com.solletix.core.models.cart.CartServerStateError.class)) {
            return CartServerStateErrorRealmProxy.getFieldNames();
        } else if (clazz.equals(com.solletix.core.models.cart.VoucherInfoCache.class)) {
            return VoucherInfoCacheRealmProxy.getFieldNames();
        } else if (clazz.equals(com.solletix.core.models.settings.RealmAttribute.class)) {
            return RealmAttributeRealmProxy.getFieldNames();
        } else if (clazz.equals(com.solletix.core.models.catalog.products.ProductLabel.class)) {
            return ProductLabelRealmProxy.getFieldNames();
        } else if (clazz.equals(com.solletix.core.models.cart.ProductCartItemServerState.class)) {
            return ProductCartItemServerStateRealmProxy.getFieldNames();
        } else if (clazz.equals(com.solletix.core.models.cart.CartServerStatePromotionalItem.class)) {
            return CartServerStatePromotionalItemRealmProxy.getFieldNames();
        } else if (clazz.equals(com.solletix.core.models.settings.AnalyticsTrackerEntry.class)) {
            return AnalyticsTrackerEntryRealmProxy.getFieldNames();
        } else if (clazz.equals(com.solletix.core.models.cart.CartItemServerStatePrices.class)) {
            return CartItemServerStatePricesRealmProxy.getFieldNames();
        } else if (clazz.equals(com.solletix.core.models.accounts.RealmToken.class)) {
            return RealmTokenRealmProxy.getFieldNames();
        } else if (clazz.equals(com.solletix.core.models.cart.ConfigurationEntry.class)) {
            return ConfigurationEntryRealmProxy.getFieldNames();
        } else if (clazz.equals(com.solletix.core.models.favorites.RealmUserProductInfo.class)) {
            return RealmUserProductInfoRealmProxy.getFieldNames();
        } else if (clazz.equals(com.solletix.core.models.cart.ProductAttributeEntry.class)) {
            return ProductAttributeEntryRealmProxy.getFieldNames();
        } else if (clazz.equals(com.solletix.core.models.catalog.products.ProductPromotion.class)) {
            return ProductPromotionRealmProxy.getFieldNames();
        } else if (clazz.equals(com.solletix.core.models.cart.VoucherCartItemServerState.class)) {
            return VoucherCartItemServerStateRealmProxy.getFieldNames();
        } else if (clazz.equals(com.solletix.core.models.cart.PriceInfoCache.class)) {
            return PriceInfoCacheRealmProxy.getFieldNames();
        } else if (clazz.equals(com.solletix.core.models.cart.CartLocalState.class)) {
            return CartLocalStateRealmProxy.getFieldNames();
        } else if (clazz.equals(com.solletix.core.models.cart.VoucherCartItemLocalState.class)) {
            return VoucherCartItemLocalStateRealmProxy.getFieldNames();
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Maps a model class to its table name through the proxy's static getTableName. No name is
     * composed here, so a different table name for a model is a change in its proxy, not in this
     * method.
     */
    @Override
    public String getTableName(Class<? extends RealmModel> clazz) {
        // Checked before the lookup, so an argument rejected by the guard never reaches a proxy's
        // getTableName.
        checkClass(clazz);

        if (clazz.equals(com.solletix.core.library.accounts.RealmAccount.class)) {
            return RealmAccountRealmProxy.getTableName();
        } else if (clazz.equals(com.solletix.core.models.loyalty.RealmLoyaltyInfo.class)) {
            return RealmLoyaltyInfoRealmProxy.getTableName();
        } else if (clazz.equals(com.solletix.core.models.cart.CartServerState.class)) {
            return CartServerStateRealmProxy.getTableName();
        } else if (clazz.equals(com.solletix.core.models.cart.UserInfoEntry.class)) {
            return UserInfoEntryRealmProxy.getTableName();
        } else if (clazz.equals(com.solletix.core.models.cart.ProductCartItemLocalState.class)) {
            return ProductCartItemLocalStateRealmProxy.getTableName();
        } else if (clazz.equals(com.solletix.core.models.cart.CartServerStatePromotionalItems.class)) {
            return CartServerStatePromotionalItemsRealmProxy.getTableName();
        } else if (clazz.equals(com.solletix.core.models.cart.ProductInfoCache.class)) {
            return ProductInfoCacheRealmProxy.getTableName();
        } else if (clazz.equals(com.solletix.core.models.cart.CartServerStateTotals.class)) {
            return CartServerStateTotalsRealmProxy.getTableName();
        } else if (clazz.equals(com.solletix.core.models.cart.CartServerStateError.class)) {
            return CartServerStateErrorRealmProxy.getTableName();
        } else if (clazz.equals(com.solletix.core.models.cart.VoucherInfoCache.class)) {
            return VoucherInfoCacheRealmProxy.getTableName();
        } else if (clazz.equals(com.solletix.core.models.settings.RealmAttribute.class)) {
            return RealmAttributeRealmProxy.getTableName();
        } else if (clazz.equals(com.solletix.core.models.catalog.products.ProductLabel.class)) {
            return ProductLabelRealmProxy.getTableName();
        } else if (clazz.equals(com.solletix.core.models.cart.ProductCartItemServerState.class)) {
            return ProductCartItemServerStateRealmProxy.getTableName();
        } else if (clazz.equals(com.solletix.core.models.cart.CartServerStatePromotionalItem.class)) {
            return CartServerStatePromotionalItemRealmProxy.getTableName();
        } else if (clazz.equals(com.solletix.core.models.settings.AnalyticsTrackerEntry.class)) {
            return AnalyticsTrackerEntryRealmProxy.getTableName();
        } else if (clazz.equals(com.solletix.core.models.cart.CartItemServerStatePrices.class)) {
            return CartItemServerStatePricesRealmProxy.getTableName();
        } else if (clazz.equals(com.solletix.core.models.accounts.RealmToken.class)) {
            // Example: getTableName(RealmToken.class) returns exactly the String from
            // RealmTokenRealmProxy.getTableName(), with no prefix or suffix added here.
            return RealmTokenRealmProxy.getTableName();
        } else if (clazz.equals(com.solletix.core.models.cart.ConfigurationEntry.class)) {
            return ConfigurationEntryRealmProxy.getTableName();
        } else if (clazz.equals(com.solletix.core.models.favorites.RealmUserProductInfo.class)) {
            return RealmUserProductInfoRealmProxy.getTableName();
        } else if (clazz.equals(com.solletix.core.models.cart.ProductAttributeEntry.class)) {
            return ProductAttributeEntryRealmProxy.getTableName();
        } else if (clazz.equals(com.solletix.core.models.catalog.products.ProductPromotion.class)) {
            return ProductPromotionRealmProxy.getTableName();
        } else if (clazz.equals(com.solletix.core.models.cart.VoucherCartItemServerState.class)) {
            return VoucherCartItemServerStateRealmProxy.getTableName();
        } else if (clazz.equals(com.solletix.core.models.cart.PriceInfoCache.class)) {
            return PriceInfoCacheRealmProxy.getTableName();
        } else if (clazz.equals(com.solletix.core.models.cart.CartLocalState.class)) {
            return CartLocalStateRealmProxy.getTableName();
        } else if (clazz.equals(com.solletix.core.models.cart.VoucherCartItemLocalState.class)) {
            return VoucherCartItemLocalStateRealmProxy.getTableName();
        } else {
            // Unlisted classes get an exception, never an empty or null table name.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Builds a new proxy object bound to an existing row. The proxy constructors below take no
     * arguments, so baseRealm, row, columnInfo, acceptDefaultValue and excludeFields are placed in
     * the BaseRealm object context before construction, and the context is cleared on every exit
     * path.
     */
    @Override
    public <E extends RealmModel> E newInstance(Class<E> clazz, Object baseRealm, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
        // The context is captured in a local before the try, so the finally clause clears exactly
        // the object that was filled here.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        try {
            // baseRealm is typed Object and is cast here. A value that is not a BaseRealm raises
            // ClassCastException at this point, before checkClass runs, and because this line is
            // inside the try the finally block still clears the context.
            objectContext.set((BaseRealm) baseRealm, row, columnInfo, acceptDefaultValue, excludeFields);
            // checkClass sits inside the try, after the context is set, so a rejected class still
            // leaves the context cleared when the exception leaves the method.
            checkClass(clazz);

            if (clazz.equals(com.solletix.core.library.accounts.RealmAccount.class)) {
                // clazz.cast checks at run time that the new proxy is an instance of the requested
                // model class and returns it typed as E without an unchecked warning.
                return clazz.cast(new RealmAccountRealmProxy());
            } else if (clazz.equals(com.solletix.core.models.loyalty.RealmLoyaltyInfo.class)) {
                return clazz.cast(new RealmLoyaltyInfoRealmProxy());
            } else if (clazz.equals(com.solletix.core.models.cart.CartServerState.class)) {
                return clazz.cast(new CartServerStateRealmProxy());
            } else if (clazz.equals(com.solletix.core.models.cart.UserInfoEntry.class)) {
                return clazz.cast(new UserInfoEntryRealmProxy());
            } else if (clazz.equals(com.solletix.core.models.cart.ProductCartItemLocalState.class)) {
                return clazz.cast(new ProductCartItemLocalStateRealmProxy());
            } else if (clazz.equals(com.solletix.core.models.cart.CartServerStatePromotionalItems.class)) {
                return clazz.cast(new CartServerStatePromotionalItemsRealmProxy());
            } else if (clazz.equals(com.solletix.core.models.cart.ProductInfoCache.class)) {
                return clazz.cast(new ProductInfoCacheRealmProxy());
            } else if (clazz.equals(com.solletix.core.models.cart.CartServerStateTotals.class)) {
                return clazz.cast(new CartServerStateTotalsRealmProxy());
            } else if (clazz.equals(com.solletix.core.models.cart.CartServerStateError.class)) {
                return clazz.cast(new CartServerStateErrorRealmProxy());
            } else if (clazz.equals(com.solletix.core.models.cart.VoucherInfoCache.class)) {
                return clazz.cast(new VoucherInfoCacheRealmProxy());
            } else if (clazz.equals(com.solletix.core.models.settings.RealmAttribute.class)) {
                return clazz.cast(new RealmAttributeRealmProxy());
            } else if (clazz.equals(com.solletix.core.models.catalog.products.ProductLabel.class)) {
                return clazz.cast(new ProductLabelRealmProxy());
            } else if (clazz.equals(com.solletix.core.models.cart.ProductCartItemServerState.class)) {
                return clazz.cast(new ProductCartItemServerStateRealmProxy());
            } else if (clazz.equals(com.solletix.core.models.cart.CartServerStatePromotionalItem.class)) {
                return clazz.cast(new CartServerStatePromotionalItemRealmProxy());
            } else if (clazz.equals(com.solletix.core.models.settings.AnalyticsTrackerEntry.class)) {
                return clazz.cast(new AnalyticsTrackerEntryRealmProxy());
            } else if (clazz.equals(com.solletix.core.models.cart.CartItemServerStatePrices.class)) {
                return clazz.cast(new CartItemServerStatePricesRealmProxy());
            } else if (clazz.equals(com.solletix.core.models.accounts.RealmToken.class)) {
                return clazz.cast(new RealmTokenRealmProxy());
            } else if (clazz.equals(com.solletix.core.models.cart.ConfigurationEntry.class)) {
                return clazz.cast(new ConfigurationEntryRealmProxy());
            } else if (clazz.equals(com.solletix.core.models.favorites.RealmUserProductInfo.class)) {
                return clazz.cast(new RealmUserProductInfoRealmProxy());
            } else if (clazz.equals(com.solletix.core.models.cart.ProductAttributeEntry.class)) {
                return clazz.cast(new ProductAttributeEntryRealmProxy());
            } else if (clazz.equals(com.solletix.core.models.catalog.products.ProductPromotion.class)) {
                return clazz.cast(new ProductPromotionRealmProxy());
            } else if (clazz.equals(com.solletix.core.models.cart.VoucherCartItemServerState.class)) {
                return clazz.cast(new VoucherCartItemServerStateRealmProxy());
            } else if (clazz.equals(com.solletix.core.models.cart.PriceInfoCache.class)) {
                return clazz.cast(new PriceInfoCacheRealmProxy());
            } else if (clazz.equals(com.solletix.core.models.cart.CartLocalState.class)) {
                return clazz.cast(new CartLocalStateRealmProxy());
            } else if (clazz.equals(com.solletix.core.models.cart.VoucherCartItemLocalState.class)) {
                return clazz.cast(new VoucherCartItemLocalStateRealmProxy());
            } else {
                // Throwing from inside the try still runs the finally block, so an unknown class
                // cannot leave this call's realm, row or column info in the context.
                throw getMissingProxyClassException(clazz);
            }
        } finally {
            // Runs after success and failure alike. Without it, the values set above would remain
            // in the context after the method returns or throws.
            objectContext.clear();
        }
    }

    /**
     * Returns the set built in the static initializer. Every caller gets the same instance, and
     * any attempt to change it throws UnsupportedOperationException.
     */
    @Override
    public Set<Class<? extends RealmModel>> getModelClasses() {
        return MODEL_CLASSES;
    }

    /**
     * Copies an object into the given Realm, or with update set lets the proxy update a matching
     * managed object, and returns the managed result as E. There is no checkClass call; the class
     * comes from obj itself, so obj must be non-null, since getClass on null throws
     * NullPointerException. The cache map is passed through unchanged; this method neither reads
     * nor fills it.
     */
    @Override
    public <E extends RealmModel> E copyOrUpdate(Realm realm, E obj, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<E> clazz = (Class<E>) ((obj instanceof RealmObjectProxy) ? obj.getClass().getSuperclass() : obj.getClass());

        // Example: a managed RealmAccount, whose runtime class is a RealmObjectProxy, resolves to
        // its superclass RealmAccount and matches here. An unmanaged new RealmAccount() is not a
        // proxy, so getClass already returns RealmAccount, and it matches here too.
        if (clazz.equals(com.solletix.core.library.accounts.RealmAccount.class)) {
            // The downcast to RealmAccount is needed because the proxy's copyOrUpdate takes that
            // model type while obj is only known as E; clazz.cast then turns the proxy's return
            // value back into E.
            return clazz.cast(RealmAccountRealmProxy.copyOrUpdate(realm, (com.solletix.core.library.accounts.RealmAccount) obj, update, cache));
        } else if (clazz.equals(com.solletix.core.models.loyalty.RealmLoyaltyInfo.class)) {
            return clazz.cast(RealmLoyaltyInfoRealmProxy.copyOrUpdate(realm, (com.solletix.core.models.loyalty.RealmLoyaltyInfo) obj, update, cache));
        } else if (clazz.equals(com.solletix.core.models.cart.CartServerState.class)) {
            return clazz.cast(CartServerStateRealmProxy.copyOrUpdate(realm, (com.solletix.core.models.cart.CartServerState) obj, update, cache));
        } else if (clazz.equals(com.solletix.core.models.cart.UserInfoEntry.class)) {
            return clazz.cast(UserInfoEntryRealmProxy.copyOrUpdate(realm, (com.solletix.core.models.cart.UserInfoEntry) obj, update, cache));
        } else if (clazz.equals(com.solletix.core.models.cart.ProductCartItemLocalState.class)) {
            return clazz.cast(ProductCartItemLocalStateRealmProxy.copyOrUpdate(realm, (com.solletix.core.models.cart.ProductCartItemLocalState) obj, update, cache));
        } else if (clazz.equals(com.solletix.core.models.cart.CartServerStatePromotionalItems.class)) {
            return clazz.cast(CartServerStatePromotionalItemsRealmProxy.copyOrUpdate(realm, (com.solletix.core.models.cart.CartServerStatePromotionalItems) obj, update, cache));
        } else if (clazz.equals(com.solletix.core.models.cart.ProductInfoCache.class)) {
            return clazz.cast(ProductInfoCacheRealmProxy.copyOrUpdate(realm, (com.solletix.core.models.cart.ProductInfoCache) obj, update, cache));
        } else if (clazz.equals(com.solletix.core.models.cart.CartServerStateTotals.class)) {
            return clazz.cast(CartServerStateTotalsRealmProxy.copyOrUpdate(realm, (com.solletix.core.models.cart.CartServerStateTotals) obj, update, cache));
        } else if (clazz.equals(com.solletix.core.models.cart.CartServerStateError.class)) {
            return clazz.cast(CartServerStateErrorRealmProxy.copyOrUpdate(realm, (com.solletix.core.models.cart.CartServerStateError) obj, update, cache));
        } else if (clazz.equals(com.solletix.core.models.cart.VoucherInfoCache.class)) {
            return clazz.cast(VoucherInfoCacheRealmProxy.copyOrUpdate(realm, (com.solletix.core.models.cart.VoucherInfoCache) obj, update, cache));
        } else if (clazz.equals(com.solletix.core.models.settings.RealmAttribute.class)) {
            return clazz.cast(RealmAttributeRealmProxy.copyOrUpdate(realm, (com.solletix.core.models.settings.RealmAttribute) obj, update, cache));
        } else if (clazz.equals(com.solletix.core.models.catalog.products.ProductLabel.class)) {
            return clazz.cast(ProductLabelRealmProxy.copyOrUpdate(realm, (com.solletix.core.models.catalog.products.ProductLabel) obj, update, cache));
        } else if (clazz.equals(com.solletix.core.models.cart.ProductCartItemServerState.class)) {
            return clazz.cast(ProductCartItemServerStateRealmProxy.copyOrUpdate(realm, (com.solletix.core.models.cart.ProductCartItemServerState) obj, update, cache));
        } else if (clazz.equals(com.solletix.core.models.cart.CartServerStatePromotionalItem.class)) {
            return clazz.cast(CartServerStatePromotionalItemRealmProxy.copyOrUpdate(realm, (com.solletix.core.models.cart.CartServerStatePromotionalItem) obj, update, cache));
        } else if (clazz.equals(com.solletix.core.models.settings.AnalyticsTrackerEntry.class)) {
            return clazz.cast(AnalyticsTrackerEntryRealmProxy.copyOrUpdate(realm, (com.solletix.core.models.settings.AnalyticsTrackerEntry) obj, update, cache));
        } else if (clazz.equals(com.solletix.core.models.cart.CartItemServerStatePrices.class)) {
            return clazz.cast(CartItemServerStatePricesRealmProxy.copyOrUpdate(realm, (com.solletix.core.models.cart.CartItemServerStatePrices) obj, update, cache));
        } else if (clazz.equals(com.solletix.core.models.accounts.RealmToken.class)) {
            return clazz.cast(RealmTokenRealmProxy.copyOrUpdate(realm, (com.solletix.core.models.accounts.RealmToken) obj, update, cache));
        } else if (clazz.equals(com.solletix.core.models.cart.ConfigurationEntry.class)) {
            return clazz.cast(ConfigurationEntryRealmProxy.copyOrUpdate(realm, (com.solletix.core.models.cart.ConfigurationEntry) obj, update, cache));
        } else if (clazz.equals(com.solletix.core.models.favorites.RealmUserProductInfo.class)) {
            return clazz.cast(RealmUserProductInfoRealmProxy.copyOrUpdate(realm, (com.solletix.core.models.favorites.RealmUserProductInfo) obj, update, cache));
        } else if (clazz.equals(com.solletix.core.models.cart.ProductAttributeEntry.class)) {
            return clazz.cast(ProductAttributeEntryRealmProxy.copyOrUpdate(realm, (com.solletix.core.models.cart.ProductAttributeEntry) obj, update, cache));
        } else if (clazz.equals(com.solletix.core.models.catalog.products.ProductPromotion.class)) {
            return clazz.cast(ProductPromotionRealmProxy.copyOrUpdate(realm, (com.solletix.core.models.catalog.products.ProductPromotion) obj, update, cache));
        } else if (clazz.equals(com.solletix.core.models.cart.VoucherCartItemServerState.class)) {
            return clazz.cast(VoucherCartItemServerStateRealmProxy.copyOrUpdate(realm, (com.solletix.core.models.cart.VoucherCartItemServerState) obj, update, cache));
        } else if (clazz.equals(com.solletix.core.models.cart.PriceInfoCache.class)) {
            return clazz.cast(PriceInfoCacheRealmProxy.copyOrUpdate(realm, (com.solletix.core.models.cart.PriceInfoCache) obj, update, cache));
        } else if (clazz.equals(com.solletix.core.models.cart.CartLocalState.class)) {
            return clazz.cast(CartLocalStateRealmProxy.copyOrUpdate(realm, (com.solletix.core.models.cart.CartLocalState) obj, update, cache));
        } else if (clazz.equals(com.solletix.core.models.cart.VoucherCartItemLocalState.class)) {
            return clazz.cast(VoucherCartItemLocalStateRealmProxy.copyOrUpdate(realm, (com.solletix.core.models.cart.VoucherCartItemLocalState) obj, update, cache));
        } else {
            // An unmanaged instance of a subclass of a listed model is not a proxy, so getClass
            // returns the subclass, equals fails on every branch, and this exception is thrown.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Writes one object through the proxy's static insert and returns nothing. As in copyOrUpdate,
     * the route comes from the object's own class, with proxies resolved to their superclass, and
     * no checkClass runs. The caller's cache map goes to the proxy unchanged.
     */
    @Override
    public void insert(Realm realm, RealmModel object, Map<RealmModel, Long> cache) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<RealmModel> clazz = (Class<RealmModel>) ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());

        if (clazz.equals(com.solletix.core.library.accounts.RealmAccount.class)) {
            RealmAccountRealmProxy.insert(realm, (com.solletix.core.library.accounts.RealmAccount) object, cache);
        } else if (clazz.equals(com.solletix.core.models.loyalty.RealmLoyaltyInfo.class)) {
            RealmLoyaltyInfoRealmProxy.insert(realm, (com.solletix.core.models.loyalty.RealmLoyaltyInfo) object, cache);
        } else if (clazz.equals(com.solletix.core.models.cart.CartServerState.class)) {
            CartServerStateRealmProxy.insert(realm, (com.solletix.core.models.cart.CartServerState) object, cache);
        } else if (clazz.equals(com.solletix.core.models.cart.UserInfoEntry.class)) {
            UserInfoEntryRealmProxy.insert(realm, (com.solletix.core.models.cart.UserInfoEntry) object, cache);
        } else if (clazz.equals(com.solletix.core.models.cart.ProductCartItemLocalState.class)) {
            ProductCartItemLocalStateRealmProxy.insert(realm, (com.solletix.core.models.cart.ProductCartItemLocalState) object, cache);
        } else if (clazz.equals(com.solletix.core.models.cart.CartServerStatePromotionalItems.class)) {
            CartServerStatePromotionalItemsRealmProxy.insert(realm, (com.solletix.core.models.cart.CartServerStatePromotionalItems) object, cache);
        } else if (clazz.equals(com.solletix.core.models.cart.ProductInfoCache.class)) {
            ProductInfoCacheRealmProxy.insert(realm, (com.solletix.core.models.cart.ProductInfoCache) object, cache);
        } else if (clazz.equals(com.solletix.core.models.cart.CartServerStateTotals.class)) {
            CartServerStateTotalsRealmProxy.insert(realm, (com.solletix.core.models.cart.CartServerStateTotals) object, cache);
        } else if (clazz.equals(com.solletix.core.models.cart.CartServerStateError.class)) {
            CartServerStateErrorRealmProxy.insert(realm, (com.solletix.core.models.cart.CartServerStateError) object, cache);
        } else if (clazz.equals(com.solletix.core.models.cart.VoucherInfoCache.class)) {
            VoucherInfoCacheRealmProxy.insert(realm, (com.solletix.core.models.cart.VoucherInfoCache) object, cache);
        } else if (clazz.equals(com.solletix.core.models.settings.RealmAttribute.class)) {
            RealmAttributeRealmProxy.insert(realm, (com.solletix.core.models.settings.RealmAttribute) object, cache);
        } else if (clazz.equals(com.solletix.core.models.catalog.products.ProductLabel.class)) {
            ProductLabelRealmProxy.insert(realm, (com.solletix.core.models.catalog.products.ProductLabel) object, cache);
        } else if (clazz.equals(com.solletix.core.models.cart.ProductCartItemServerState.class)) {
            ProductCartItemServerStateRealmProxy.insert(realm, (com.solletix.core.models.cart.ProductCartItemServerState) object, cache);
        } else if (clazz.equals(com.solletix.core.models.cart.CartServerStatePromotionalItem.class)) {
            CartServerStatePromotionalItemRealmProxy.insert(realm, (com.solletix.core.models.cart.CartServerStatePromotionalItem) object, cache);
        } else if (clazz.equals(com.solletix.core.models.settings.AnalyticsTrackerEntry.class)) {
            AnalyticsTrackerEntryRealmProxy.insert(realm, (com.solletix.core.models.settings.AnalyticsTrackerEntry) object, cache);
        } else if (clazz.equals(com.solletix.core.models.cart.CartItemServerStatePrices.class)) {
            CartItemServerStatePricesRealmProxy.insert(realm, (com.solletix.core.models.cart.CartItemServerStatePrices) object, cache);
        } else if (clazz.equals(com.solletix.core.models.accounts.RealmToken.class)) {
            RealmTokenRealmProxy.insert(realm, (com.solletix.core.models.accounts.RealmToken) object, cache);
        } else if (clazz.equals(com.solletix.core.models.cart.ConfigurationEntry.class)) {
            ConfigurationEntryRealmProxy.insert(realm, (com.solletix.core.models.cart.ConfigurationEntry) object, cache);
        } else if (clazz.equals(com.solletix.core.models.favorites.RealmUserProductInfo.class)) {
            RealmUserProductInfoRealmProxy.insert(realm, (com.solletix.core.models.favorites.RealmUserProductInfo) object, cache);
        } else if (clazz.equals(com.solletix.core.models.cart.ProductAttributeEntry.class)) {
            ProductAttributeEntryRealmProxy.insert(realm, (com.solletix.core.models.cart.ProductAttributeEntry) object, cache);
        } else if (clazz.equals(com.solletix.core.models.catalog.products.ProductPromotion.class)) {
            ProductPromotionRealmProxy.insert(realm, (com.solletix.core.models.catalog.products.ProductPromotion) object, cache);
        } else if (clazz.equals(com.solletix.core.models.cart.VoucherCartItemServerState.class)) {
            VoucherCartItemServerStateRealmProxy.insert(realm, (com.solletix.core.models.cart.VoucherCartItemServerState) object, cache);
        } else if (clazz.equals(com.solletix.core.models.cart.PriceInfoCache.class)) {
            PriceInfoCacheRealmProxy.insert(realm, (com.solletix.core.models.cart.PriceInfoCache) object, cache);
        } else if (clazz.equals(com.solletix.core.models.cart.CartLocalState.class)) {
            // Example: insert(realm, state, cache) with an unmanaged CartLocalState fails equals
            // on every earlier branch and reaches CartLocalStateRealmProxy.insert(realm, state,
            // cache) here.
            CartLocalStateRealmProxy.insert(realm, (com.solletix.core.models.cart.CartLocalState) object, cache);
        } else if (clazz.equals(com.solletix.core.models.cart.VoucherCartItemLocalState.class)) {
            VoucherCartItemLocalStateRealmProxy.insert(realm, (com.solletix.core.models.cart.VoucherCartItemLocalState) object, cache);
        } else {
            // Unlike the Class-based methods, this path is reached with a class that no guard has
            // checked, so an object of an unlisted type is rejected only here.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Inserts a whole collection through a single proxy, chosen from the first element's class.
     * The first element is inserted on its own. The same iterator, now past that element, then
     * goes to the proxy's iterator-based insert for the rest. Both calls share one cache map
     * created here. The routing assumes every element has the first element's model class, and
     * this method checks no later element.
     */
    @Override
    public void insert(Realm realm, Collection<? extends RealmModel> objects) {
        // One iterator serves both phases. A fresh iterator for the remainder would start again at
        // the first element, which has already been inserted.
        Iterator<? extends RealmModel> iterator = objects.iterator();
        RealmModel object = null;
        // A new map per call, so no entries carry over between separate bulk inserts;
        // objects.size() only sets its initial capacity.
        Map<RealmModel, Long> cache = new HashMap<RealmModel, Long>(objects.size());
        // An empty collection skips everything: no proxy is called and the method returns with
        // nothing written.
        if (iterator.hasNext()) {
            //  access the first element to figure out the clazz for the routing below
            object = iterator.next();
            // This cast is correct because obj is either
            // generated by RealmProxy or the original type extending directly from RealmObject
            @SuppressWarnings("unchecked") Class<RealmModel> clazz = (Class<RealmModel>) ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());

            if (clazz.equals(com.solletix.core.library.accounts.RealmAccount.class)) {
                RealmAccountRealmProxy.insert(realm, (com.solletix.core.library.accounts.RealmAccount) object, cache);
            } else if (clazz.equals(com.solletix.core.models.loyalty.RealmLoyaltyInfo.class)) {
                RealmLoyaltyInfoRealmProxy.insert(realm, (com.solletix.core.models.loyalty.RealmLoyaltyInfo) object, cache);
            } else if (clazz.equals(com.solletix.core.models.cart.CartServerState.class)) {
                CartServerStateRealmProxy.insert(realm, (com.solletix.core.models.cart.CartServerState) object, cache);
            } else if (clazz.equals(com.solletix.core.models.cart.UserInfoEntry.class)) {
                UserInfoEntryRealmProxy.insert(realm, (com.solletix.core.models.cart.UserInfoEntry) object, cache);
            } else if (clazz.equals(com.solletix.core.models.cart.ProductCartItemLocalState.class)) {
                ProductCartItemLocalStateRealmProxy.insert(realm, (com.solletix.core.models.cart.ProductCartItemLocalState) object, cache);
            } else if (clazz.equals(com.solletix.core.models.cart.CartServerStatePromotionalItems.class)) {
                CartServerStatePromotionalItemsRealmProxy.insert(realm, (com.solletix.core.models.cart.CartServerStatePromotionalItems) object, cache);
            } else if (clazz.equals(com.solletix.core.models.cart.ProductInfoCache.class)) {
                ProductInfoCacheRealmProxy.insert(realm, (com.solletix.core.models.cart.ProductInfoCache) object, cache);
            } else if (clazz.equals(com.solletix.core.models.cart.CartServerStateTotals.class)) {
                CartServerStateTotalsRealmProxy.insert(realm, (com.solletix.core.models.cart.CartServerStateTotals) object, cache);
            } else if (clazz.equals(com.solletix.core.models.cart.CartServerStateError.class)) {
                CartServerStateErrorRealmProxy.insert(realm, (com.solletix.core.models.cart.CartServerStateError) object, cache);
            } else if (clazz.equals(com.solletix.core.models.cart.VoucherInfoCache.class)) {
                VoucherInfoCacheRealmProxy.insert(realm, (com.solletix.core.models.cart.VoucherInfoCache) object, cache);
            } else if (clazz.equals(com.solletix.core.models.settings.RealmAttribute.class)) {
                RealmAttributeRealmProxy.insert(realm, (com.solletix.core.models.settings.RealmAttribute) object, cache);
            } else if (clazz.equals(com.solletix.core.models.catalog.products.ProductLabel.class)) {
                ProductLabelRealmProxy.insert(realm, (com.solletix.core.models.catalog.products.ProductLabel) object, cache);
            } else if (clazz.equals(com.solletix.core.models.cart.ProductCartItemServerState.class)) {
                ProductCartItemServerStateRealmProxy.insert(realm, (com.solletix.core.models.cart.ProductCartItemServerState) object, cache);
            } else if (clazz.equals(com.solletix.core.models.cart.CartServerStatePromotionalItem.class)) {
                CartServerStatePromotionalItemRealmProxy.insert(realm, (com.solletix.core.models.cart.CartServerStatePromotionalItem) object, cache);
            } else if (clazz.equals(com.solletix.core.models.settings.AnalyticsTrackerEntry.class)) {
                AnalyticsTrackerEntryRealmProxy.insert(realm, (com.solletix.core.models.settings.AnalyticsTrackerEntry) object, cache);
            } else if (clazz.equals(com.solletix.core.models.cart.CartItemServerStatePrices.class)) {
                CartItemServerStatePricesRealmProxy.insert(realm, (com.solletix.core.models.cart.CartItemServerStatePrices) object, cache);
            } else if (clazz.equals(com.solletix.core.models.accounts.RealmToken.class)) {
                RealmTokenRealmProxy.insert(realm, (com.solletix.core.models.accounts.RealmToken) object, cache);
            } else if (clazz.equals(com.solletix.core.models.cart.ConfigurationEntry.class)) {
                ConfigurationEntryRealmProxy.insert(realm, (com.solletix.core.models.cart.ConfigurationEntry) object, cache);
            } else if (clazz.equals(com.solletix.core.models.favorites.RealmUserProductInfo.class)) {
                RealmUserProductInfoRealmProxy.insert(realm, (com.solletix.core.models.favorites.RealmUserProductInfo) object, cache);
            } else if (clazz.equals(com.solletix.core.models.cart.ProductAttributeEntry.class)) {
                ProductAttributeEntryRealmProxy.insert(realm, (com.solletix.core.models.cart.ProductAttributeEntry) object, cache);
            } else if (clazz.equals(com.solletix.core.models.catalog.products.ProductPromotion.class)) {
                ProductPromotionRealmProxy.insert(realm, (com.solletix.core.models.catalog.products.ProductPromotion) object, cache);
            } else if (clazz.equals(com.solletix.core.models.cart.VoucherCartItemServerState.class)) {
                VoucherCartItemServerStateRealmProxy.insert(realm, (com.solletix.core.models.cart.VoucherCartItemServerState) object, cache);
            } else if (clazz.equals(com.solletix.core.models.cart.PriceInfoCache.class)) {
                PriceInfoCacheRealmProxy.insert(realm, (com.solletix.core.models.cart.PriceInfoCache) object, cache);
            } else if (clazz.equals(com.solletix.core.models.cart.CartLocalState.class)) {
                // Example: for a list [a, b, c] of CartLocalState objects, a is inserted here with
                // CartLocalStateRealmProxy.insert(realm, a, cache), leaving b and c in the
                // iterator for the second chain.
                CartLocalStateRealmProxy.insert(realm, (com.solletix.core.models.cart.CartLocalState) object, cache);
            } else if (clazz.equals(com.solletix.core.models.cart.VoucherCartItemLocalState.class)) {
                VoucherCartItemLocalStateRealmProxy.insert(realm, (com.solletix.core.models.cart.VoucherCartItemLocalState) object, cache);
            } else {
                // A first element of an unknown type throws before any later element is looked at,
                // so nothing from the collection is handed to a proxy.
                throw getMissingProxyClassException(clazz);
            }
            // For a one-element collection hasNext is false here and the iterator-based insert is
            // never called, so a single element costs exactly one proxy call.
            if (iterator.hasNext()) {
                // This second chain repeats the class tests with the same clazz value. Both chains
                // must pick the same proxy, or the remaining elements would be routed differently
                // from the first.
                if (clazz.equals(com.solletix.core.library.accounts.RealmAccount.class)) {
                    RealmAccountRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.solletix.core.models.loyalty.RealmLoyaltyInfo.class)) {
                    RealmLoyaltyInfoRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.solletix.core.models.cart.CartServerState.class)) {
                    CartServerStateRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.solletix.core.models.cart.UserInfoEntry.class)) {
                    UserInfoEntryRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.solletix.core.models.cart.ProductCartItemLocalState.class)) {
                    ProductCartItemLocalStateRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.solletix.core.models.cart.CartServerStatePromotionalItems.class)) {
                    CartServerStatePromotionalItemsRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.solletix.core.models.cart.ProductInfoCache.class)) {
                    ProductInfoCacheRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.solletix.core.models.cart.CartServerStateTotals.class)) {
                    CartServerStateTotalsRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.solletix.core.models.cart.CartServerStateError.class)) {
                    CartServerStateErrorRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.solletix.core.models.cart.VoucherInfoCache.class)) {
                    VoucherInfoCacheRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.solletix.core.models.settings.RealmAttribute.class)) {
                    RealmAttributeRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.solletix.core.models.catalog.products.ProductLabel.class)) {
                    ProductLabelRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.solletix.core.models.cart.ProductCartItemServerState.class)) {
                    ProductCartItemServerStateRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.solletix.core.models.cart.CartServerStatePromotionalItem.class)) {
                    CartServerStatePromotionalItemRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.solletix.core.models.settings.AnalyticsTrackerEntry.class)) {
                    AnalyticsTrackerEntryRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.solletix.core.models.cart.CartItemServerStatePrices.class)) {
                    CartItemServerStatePricesRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.solletix.core.models.accounts.RealmToken.class)) {
                    RealmTokenRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.solletix.core.models.cart.ConfigurationEntry.class)) {
                    ConfigurationEntryRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.solletix.core.models.favorites.RealmUserProductInfo.class)) {
                    RealmUserProductInfoRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.solletix.core.models.cart.ProductAttributeEntry.class)) {
                    ProductAttributeEntryRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.solletix.core.models.catalog.products.ProductPromotion.class)) {
                    ProductPromotionRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.solletix.core.models.cart.VoucherCartItemServerState.class)) {
                    VoucherCartItemServerStateRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.solletix.core.models.cart.PriceInfoCache.class)) {
                    PriceInfoCacheRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.solletix.core.models.cart.CartLocalState.class)) {
                    // Continuing the example: with b and c left,
                    // CartLocalStateRealmProxy.insert(realm, iterator, cache) receives the
                    // iterator positioned at b, along with the cache already used for a.
                    CartLocalStateRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.solletix.core.models.cart.VoucherCartItemLocalState.class)) {
                    VoucherCartItemLocalStateRealmProxy.insert(realm, iterator, cache);
                } else {
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }

    /**
     * Same routing as the single-object insert, but calls the proxy's insertOrUpdate, which
     * decides between writing a new row and updating an existing one. This method looks at nothing
     * about the object beyond its class.
     */
    @Override
    public void insertOrUpdate(Realm realm, RealmModel obj, Map<RealmModel, Long> cache) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<RealmModel> clazz = (Class<RealmModel>) ((obj instanceof RealmObjectProxy) ? obj.getClass().getSuperclass() : obj.getClass());

        // As with copyOrUpdate, obj must be non-null, because the class step above calls getClass
        // on it before any branch is tested.
        if (clazz.equals(com.solletix.core.library.accounts.RealmAccount.class)) {
            RealmAccountRealmProxy.insertOrUpdate(realm, (com.solletix.core.library.accounts.RealmAccount) obj, cache);
        } else if (clazz.equals(com.solletix.core.models.loyalty.RealmLoyaltyInfo.class)) {
            RealmLoyaltyInfoRealmProxy.insertOrUpdate(realm, (com.solletix.core.models.loyalty.RealmLoyaltyInfo) obj, cache);
        } else if (clazz.equals(com.solletix.core.models.cart.CartServerState.class)) {
            CartServerStateRealmProxy.insertOrUpdate(realm, (com.solletix.core.models.cart.CartServerState) obj, cache);
        } else if (clazz.equals(com.solletix.core.models.cart.UserInfoEntry.class)) {
            UserInfoEntryRealmProxy.insertOrUpdate(realm, (com.solletix.core.models.cart.UserInfoEntry) obj, cache);
        } else if (clazz.equals(com.solletix.core.models.cart.ProductCartItemLocalState.class)) {
            ProductCartItemLocalStateRealmProxy.insertOrUpdate(realm, (com.solletix.core.models.cart.ProductCartItemLocalState) obj, cache);
        } else if (clazz.equals(com.solletix.core.models.cart.CartServerStatePromotionalItems.class)) {
            CartServerStatePromotionalItemsRealmProxy.insertOrUpdate(realm, (com.solletix.core.models.cart.CartServerStatePromotionalItems) obj, cache);
        } else if (clazz.equals(com.solletix.core.models.cart.ProductInfoCache.class)) {
            ProductInfoCacheRealmProxy.insertOrUpdate(realm, (com.solletix.core.models.cart.ProductInfoCache) obj, cache);
        } else if (clazz.equals(com.solletix.core.models.cart.CartServerStateTotals.class)) {
            CartServerStateTotalsRealmProxy.insertOrUpdate(realm, (com.solletix.core.models.cart.CartServerStateTotals) obj, cache);
        } else if (clazz.equals(com.solletix.core.models.cart.CartServerStateError.class)) {
            CartServerStateErrorRealmProxy.insertOrUpdate(realm, (com.solletix.core.models.cart.CartServerStateError) obj, cache);
        } else if (clazz.equals(com.solletix.core.models.cart.VoucherInfoCache.class)) {
            VoucherInfoCacheRealmProxy.insertOrUpdate(realm, (com.solletix.core.models.cart.VoucherInfoCache) obj, cache);
        } else if (clazz.equals(com.solletix.core.models.settings.RealmAttribute.class)) {
            RealmAttributeRealmProxy.insertOrUpdate(realm, (com.solletix.core.models.settings.RealmAttribute) obj, cache);
        } else if (clazz.equals(com.solletix.core.models.catalog.products.ProductLabel.class)) {
            // Example: a managed ProductLabel proxy and an unmanaged ProductLabel both resolve to
            // ProductLabel.class and reach ProductLabelRealmProxy.insertOrUpdate; they differ only
            // in the class step, not in the branch chosen.
            ProductLabelRealmProxy.insertOrUpdate(realm, (com.solletix.core.models.catalog.products.ProductLabel) obj, cache);
        } else if (clazz.equals(com.solletix.core.models.cart.ProductCartItemServerState.class)) {
            ProductCartItemServerStateRealmProxy.insertOrUpdate(realm, (com.solletix.core.models.cart.ProductCartItemServerState) obj, cache);
        } else if (clazz.equals(com.solletix.core.models.cart.CartServerStatePromotionalItem.class)) {
            CartServerStatePromotionalItemRealmProxy.insertOrUpdate(realm, (com.solletix.core.models.cart.CartServerStatePromotionalItem) obj, cache);
        } else if (clazz.equals(com.solletix.core.models.settings.AnalyticsTrackerEntry.class)) {
            AnalyticsTrackerEntryRealmProxy.insertOrUpdate(realm, (com.solletix.core.models.settings.AnalyticsTrackerEntry) obj, cache);
        } else if (clazz.equals(com.solletix.core.models.cart.CartItemServerStatePrices.class)) {
            CartItemServerStatePricesRealmProxy.insertOrUpdate(realm, (com.solletix.core.models.cart.CartItemServerStatePrices) obj, cache);
        } else if (clazz.equals(com.solletix.core.models.accounts.RealmToken.class)) {
            RealmTokenRealmProxy.insertOrUpdate(realm, (com.solletix.core.models.accounts.RealmToken) obj, cache);
        } else if (clazz.equals(com.solletix.core.models.cart.ConfigurationEntry.class)) {
            ConfigurationEntryRealmProxy.insertOrUpdate(realm, (com.solletix.core.models.cart.ConfigurationEntry) obj, cache);
        } else if (clazz.equals(com.solletix.core.models.favorites.RealmUserProductInfo.class)) {
            RealmUserProductInfoRealmProxy.insertOrUpdate(realm, (com.solletix.core.models.favorites.RealmUserProductInfo) obj, cache);
        } else if (clazz.equals(com.solletix.core.models.cart.ProductAttributeEntry.class)) {
            ProductAttributeEntryRealmProxy.insertOrUpdate(realm, (com.solletix.core.models.cart.ProductAttributeEntry) obj, cache);
        } else if (clazz.equals(com.solletix.core.models.catalog.products.ProductPromotion.class)) {
            ProductPromotionRealmProxy.insertOrUpdate(realm, (com.solletix.core.models.catalog.products.ProductPromotion) obj, cache);
        } else if (clazz.equals(com.solletix.core.models.cart.VoucherCartItemServerState.class)) {
            VoucherCartItemServerStateRealmProxy.insertOrUpdate(realm, (com.solletix.core.models.cart.VoucherCartItemServerState) obj, cache);
        } else if (clazz.equals(com.solletix.core.models.cart.PriceInfoCache.class)) {
            PriceInfoCacheRealmProxy.insertOrUpdate(realm, (com.solletix.core.models.cart.PriceInfoCache) obj, cache);
        } else if (clazz.equals(com.solletix.core.models.cart.CartLocalState.class)) {
            CartLocalStateRealmProxy.insertOrUpdate(realm, (com.solletix.core.models.cart.CartLocalState) obj, cache);
        } else if (clazz.equals(com.solletix.core.models.cart.VoucherCartItemLocalState.class)) {
            VoucherCartItemLocalStateRealmProxy.insertOrUpdate(realm, (com.solletix.core.models.cart.VoucherCartItemLocalState) obj, cache);
        } else {
            // Thrown for any object whose resolved class has no branch, including an unmanaged
            // subclass of a listed model.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Mirrors the bulk insert but calls insertOrUpdate on the proxy, first for the first element
     * and then for the rest through the shared iterator and cache. The same precondition holds:
     * the first element's class picks the proxy for the whole collection.
     */
    @Override
    public void insertOrUpdate(Realm realm, Collection<? extends RealmModel> objects) {
        Iterator<? extends RealmModel> iterator = objects.iterator();
        RealmModel object = null;
        // Fresh per call and presized to the collection; the same map is handed to both the
        // single-object and the iterator-based calls below.
        Map<RealmModel, Long> cache = new HashMap<RealmModel, Long>(objects.size());
        // As with insert, an empty collection returns at once with no proxy call.
        if (iterator.hasNext()) {
            //  access the first element to figure out the clazz for the routing below
            object = iterator.next();
            // This cast is correct because obj is either
            // generated by RealmProxy or the original type extending directly from RealmObject
            @SuppressWarnings("unchecked") Class<RealmModel> clazz = (Class<RealmModel>) ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());

            if (clazz.equals(com.solletix.core.library.accounts.RealmAccount.class)) {
                RealmAccountRealmProxy.insertOrUpdate(realm, (com.solletix.core.library.accounts.RealmAccount) object, cache);
            } else if (clazz.equals(com.solletix.core.models.loyalty.RealmLoyaltyInfo.class)) {
                RealmLoyaltyInfoRealmProxy.insertOrUpdate(realm, (com.solletix.core.models.loyalty.RealmLoyaltyInfo) object, cache);
            } else if (clazz.equals(com.solletix.core.models.cart.CartServerState.class)) {
                CartServerStateRealmProxy.insertOrUpdate(realm, (com.solletix.core.models.cart.CartServerState) object, cache);
            } else if (clazz.equals(com.solletix.core.models.cart.UserInfoEntry.class)) {
                UserInfoEntryRealmProxy.insertOrUpdate(realm, (com.solletix.core.models.cart.UserInfoEntry) object, cache);
            } else if (clazz.equals(com.solletix.core.models.cart.ProductCartItemLocalState.class)) {
                ProductCartItemLocalStateRealmProxy.insertOrUpdate(realm, (com.solletix.core.models.cart.ProductCartItemLocalState) object, cache);
            } else if (clazz.equals(com.solletix.core.models.cart.CartServerStatePromotionalItems.class)) {
                CartServerStatePromotionalItemsRealmProxy.insertOrUpdate(realm, (com.solletix.core.models.cart.CartServerStatePromotionalItems) object, cache);
            } else if (clazz.equals(com.solletix.core.models.cart.ProductInfoCache.class)) {
                ProductInfoCacheRealmProxy.insertOrUpdate(realm, (com.solletix.core.models.cart.ProductInfoCache) object, cache);
            } else if (clazz.equals(com.solletix.core.models.cart.CartServerStateTotals.class)) {
                CartServerStateTotalsRealmProxy.insertOrUpdate(realm, (com.solletix.core.models.cart.CartServerStateTotals) object, cache);
            } else if (clazz.equals(com.solletix.core.models.cart.CartServerStateError.class)) {
                CartServerStateErrorRealmProxy.insertOrUpdate(realm, (com.solletix.core.models.cart.CartServerStateError) object, cache);
            } else if (clazz.equals(com.solletix.core.models.cart.VoucherInfoCache.class)) {
                VoucherInfoCacheRealmProxy.insertOrUpdate(realm, (com.solletix.core.models.cart.VoucherInfoCache) object, cache);
            } else if (clazz.equals(com.solletix.core.models.settings.RealmAttribute.class)) {
                RealmAttributeRealmProxy.insertOrUpdate(realm, (com.solletix.core.models.settings.RealmAttribute) object, cache);
            } else if (clazz.equals(com.solletix.core.models.catalog.products.ProductLabel.class)) {
                ProductLabelRealmProxy.insertOrUpdate(realm, (com.solletix.core.models.catalog.products.ProductLabel) object, cache);
            } else if (clazz.equals(com.solletix.core.models.cart.ProductCartItemServerState.class)) {
                ProductCartItemServerStateRealmProxy.insertOrUpdate(realm, (com.solletix.core.models.cart.ProductCartItemServerState) object, cache);
            } else if (clazz.equals(com.solletix.core.models.cart.CartServerStatePromotionalItem.class)) {
                CartServerStatePromotionalItemRealmProxy.insertOrUpdate(realm, (com.solletix.core.models.cart.CartServerStatePromotionalItem) object, cache);
            } else if (clazz.equals(com.solletix.core.models.settings.AnalyticsTrackerEntry.class)) {
                AnalyticsTrackerEntryRealmProxy.insertOrUpdate(realm, (com.solletix.core.models.settings.AnalyticsTrackerEntry) object, cache);
            } else if (clazz.equals(com.solletix.core.models.cart.CartItemServerStatePrices.class)) {
                CartItemServerStatePricesRealmProxy.insertOrUpdate(realm, (com.solletix.core.models.cart.CartItemServerStatePrices) object, cache);
            } else if (clazz.equals(com.solletix.core.models.accounts.RealmToken.class)) {
                RealmTokenRealmProxy.insertOrUpdate(realm, (com.solletix.core.models.accounts.RealmToken) object, cache);
            } else if (clazz.equals(com.solletix.core.models.cart.ConfigurationEntry.class)) {
                ConfigurationEntryRealmProxy.insertOrUpdate(realm, (com.solletix.core.models.cart.ConfigurationEntry) object, cache);
            } else if (clazz.equals(com.solletix.core.models.favorites.RealmUserProductInfo.class)) {
                RealmUserProductInfoRealmProxy.insertOrUpdate(realm, (com.solletix.core.models.favorites.RealmUserProductInfo) object, cache);
            } else if (clazz.equals(com.solletix.core.models.cart.ProductAttributeEntry.class)) {
                ProductAttributeEntryRealmProxy.insertOrUpdate(realm, (com.solletix.core.models.cart.ProductAttributeEntry) object, cache);
            } else if (clazz.equals(com.solletix.core.models.catalog.products.ProductPromotion.class)) {
                ProductPromotionRealmProxy.insertOrUpdate(realm, (com.solletix.core.models.catalog.products.ProductPromotion) object, cache);
            } else if (clazz.equals(com.solletix.core.models.cart.VoucherCartItemServerState.class)) {
                VoucherCartItemServerStateRealmProxy.insertOrUpdate(realm, (com.solletix.core.models.cart.VoucherCartItemServerState) object, cache);
            } else if (clazz.equals(com.solletix.core.models.cart.PriceInfoCache.class)) {
                PriceInfoCacheRealmProxy.insertOrUpdate(realm, (com.solletix.core.models.cart.PriceInfoCache) object, cache);
            } else if (clazz.equals(com.solletix.core.models.cart.CartLocalState.class)) {
                CartLocalStateRealmProxy.insertOrUpdate(realm, (com.solletix.core.models.cart.CartLocalState) object, cache);
            } else if (clazz.equals(com.solletix.core.models.cart.VoucherCartItemLocalState.class)) {
                VoucherCartItemLocalStateRealmProxy.insertOrUpdate(realm, (com.solletix.core.models.cart.VoucherCartItemLocalState) object, cache);
            } else {
                // Rejects an unknown first element before any of the collection is written.
                throw getMissingProxyClassException(clazz);
            }
            // Skipped for a one-element collection, so only the single-object insertOrUpdate above
            // runs.
            if (iterator.hasNext()) {
                // Must choose the same proxy as the chain above, since the iterator still holds
                // elements that are assumed to share the first element's class.
                if (clazz.equals(com.solletix.core.library.accounts.RealmAccount.class)) {
                    RealmAccountRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.solletix.core.models.loyalty.RealmLoyaltyInfo.class)) {
                    RealmLoyaltyInfoRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.solletix.core.models.cart.CartServerState.class)) {
                    CartServerStateRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.solletix.core.models.cart.UserInfoEntry.class)) {
                    UserInfoEntryRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.solletix.core.models.cart.ProductCartItemLocalState.class)) {
                    ProductCartItemLocalStateRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.solletix.core.models.cart.CartServerStatePromotionalItems.class)) {
                    CartServerStatePromotionalItemsRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.solletix.core.models.cart.ProductInfoCache.class)) {
                    ProductInfoCacheRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.solletix.core.models.cart.CartServerStateTotals.class)) {
                    CartServerStateTotalsRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.solletix.core.models.cart.CartServerStateError.class)) {
                    CartServerStateErrorRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.solletix.core.models.cart.VoucherInfoCache.class)) {
                    VoucherInfoCacheRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.solletix.core.models.settings.RealmAttribute.class)) {
                    RealmAttributeRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.solletix.core.models.catalog.products.ProductLabel.class)) {
                    ProductLabelRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.solletix.core.models.cart.ProductCartItemServerState.class)) {
                    ProductCartItemServerStateRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.solletix.core.models.cart.CartServerStatePromotionalItem.class)) {
                    CartServerStatePromotionalItemRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.solletix.core.models.settings.AnalyticsTrackerEntry.class)) {
                    AnalyticsTrackerEntryRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.solletix.core.models.cart.CartItemServerStatePrices.class)) {
                    CartItemServerStatePricesRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.solletix.core.models.accounts.RealmToken.class)) {
                    RealmTokenRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.solletix.core.models.cart.ConfigurationEntry.class)) {
                    ConfigurationEntryRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.solletix.core.models.favorites.RealmUserProductInfo.class)) {
                    RealmUserProductInfoRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.solletix.core.models.cart.ProductAttributeEntry.class)) {
                    ProductAttributeEntryRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.solletix.core.models.catalog.products.ProductPromotion.class)) {
                    ProductPromotionRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.solletix.core.models.cart.VoucherCartItemServerState.class)) {
                    VoucherCartItemServerStateRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.solletix.core.models.cart.PriceInfoCache.class)) {
                    PriceInfoCacheRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.solletix.core.models.cart.CartLocalState.class)) {
                    CartLocalStateRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.solletix.core.models.cart.VoucherCartItemLocalState.class)) {
                    VoucherCartItemLocalStateRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else {
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }

    /**
     * Builds or updates an object of the requested model type from an org.json JSONObject by
     * calling the proxy's createOrUpdateUsingJsonObject with the update flag unchanged. A
     * JSONException raised inside the proxy propagates to the caller; this method catches nothing.
     */
    @Override
    public <E extends RealmModel> E createOrUpdateUsingJsonObject(Class<E> clazz, Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // There is no object yet to read a class from, so the type comes only from the caller and
        // is checked before dispatch.
        checkClass(clazz);

        if (clazz.equals(com.solletix.core.library.accounts.RealmAccount.class)) {
            // clazz.cast converts the proxy's return value to E. The branch was picked with the
            // same clazz, so the requested type and the proxy's model type agree.
            return clazz.cast(RealmAccountRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.solletix.core.models.loyalty.RealmLoyaltyInfo.class)) {
            return clazz.cast(RealmLoyaltyInfoRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.solletix.core.models.cart.CartServerState.class)) {
            return clazz.cast(CartServerStateRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.solletix.core.models.cart.UserInfoEntry.class)) {
            return clazz.cast(UserInfoEntryRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.solletix.core.models.cart.ProductCartItemLocalState.class)) {
            return clazz.cast(ProductCartItemLocalStateRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.solletix.core.models.cart.CartServerStatePromotionalItems.class)) {
            return clazz.cast(CartServerStatePromotionalItemsRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.solletix.core.models.cart.ProductInfoCache.class)) {
            return clazz.cast(ProductInfoCacheRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.solletix.core.models.cart.CartServerStateTotals.class)) {
            return clazz.cast(CartServerStateTotalsRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.solletix.core.models.cart.CartServerStateError.class)) {
            return clazz.cast(CartServerStateErrorRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.solletix.core.models.cart.VoucherInfoCache.class)) {
            return clazz.cast(VoucherInfoCacheRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.solletix.core.models.settings.RealmAttribute.class)) {
            return clazz.cast(RealmAttributeRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.solletix.core.models.catalog.products.ProductLabel.class)) {
            return clazz.cast(ProductLabelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.solletix.core.models.cart.ProductCartItemServerState.class)) {
            return clazz.cast(ProductCartItemServerStateRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.solletix.core.models.cart.CartServerStatePromotionalItem.class)) {
            return clazz.cast(CartServerStatePromotionalItemRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.solletix.core.models.settings.AnalyticsTrackerEntry.class)) {
            return clazz.cast(AnalyticsTrackerEntryRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.solletix.core.models.cart.CartItemServerStatePrices.class)) {
            return clazz.cast(CartItemServerStatePricesRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.solletix.core.models.accounts.RealmToken.class)) {
            return clazz.cast(RealmTokenRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.solletix.core.models.cart.ConfigurationEntry.class)) {
            return clazz.cast(ConfigurationEntryRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.solletix.core.models.favorites.RealmUserProductInfo.class)) {
            return clazz.cast(RealmUserProductInfoRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.solletix.core.models.cart.ProductAttributeEntry.class)) {
            return clazz.cast(ProductAttributeEntryRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.solletix.core.models.catalog.products.ProductPromotion.class)) {
            return clazz.cast(ProductPromotionRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.solletix.core.models.cart.VoucherCartItemServerState.class)) {
            return clazz.cast(VoucherCartItemServerStateRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.solletix.core.models.cart.PriceInfoCache.class)) {
            return clazz.cast(PriceInfoCacheRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.solletix.core.models.cart.CartLocalState.class)) {
            return clazz.cast(CartLocalStateRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.solletix.core.models.cart.VoucherCartItemLocalState.class)) {
            return clazz.cast(VoucherCartItemLocalStateRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else {
            // An unlisted class throws before the JSON is read at all, because no proxy method is
            // called.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Reads one object of the requested model type from an android.util.JsonReader through the
     * proxy's createUsingJsonStream. The reader is passed as is, and an IOException from it
     * propagates unchanged. Unlike the JSONObject variant there is no update flag, so this path
     * only creates.
     */
    @Override
    @SuppressWarnings("cast")
    public <E extends RealmModel> E createUsingJsonStream(Class<E> clazz, Realm realm, JsonReader reader)
        throws IOException {
        // Guarded before dispatch, so a rejected class leaves the reader untouched.
        checkClass(clazz);

        if (clazz.equals(com.solletix.core.library.accounts.RealmAccount.class)) {
            // Example: createUsingJsonStream(RealmAccount.class, realm, reader) returns
            // RealmAccountRealmProxy.createUsingJsonStream(realm, reader), cast to RealmAccount.
            return clazz.cast(RealmAccountRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.solletix.core.models.loyalty.RealmLoyaltyInfo.class)) {
            return clazz.cast(RealmLoyaltyInfoRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.solletix.core.models.cart.CartServerState.class)) {
            return clazz.cast(CartServerStateRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.solletix.core.models.cart.UserInfoEntry.class)) {
            return clazz.cast(UserInfoEntryRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.solletix.core.models.cart.ProductCartItemLocalState.class)) {
            return clazz.cast(ProductCartItemLocalStateRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.solletix.core.models.cart.CartServerStatePromotionalItems.class)) {
            return clazz.cast(CartServerStatePromotionalItemsRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.solletix.core.models.cart.ProductInfoCache.class)) {
            return clazz.cast(ProductInfoCacheRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.solletix.core.models.cart.CartServerStateTotals.class)) {
            return clazz.cast(CartServerStateTotalsRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.solletix.core.models.cart.CartServerStateError.class)) {
            return clazz.cast(CartServerStateErrorRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.solletix.core.models.cart.VoucherInfoCache.class)) {
            return clazz.cast(VoucherInfoCacheRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.solletix.core.models.settings.RealmAttribute.class)) {
            return clazz.cast(RealmAttributeRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.solletix.core.models.catalog.products.ProductLabel.class)) {
            return clazz.cast(ProductLabelRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.solletix.core.models.cart.ProductCartItemServerState.class)) {
            return clazz.cast(ProductCartItemServerStateRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.solletix.core.models.cart.CartServerStatePromotionalItem.class)) {
            return clazz.cast(CartServerStatePromotionalItemRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.solletix.core.models.settings.AnalyticsTrackerEntry.class)) {
            return clazz.cast(AnalyticsTrackerEntryRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.solletix.core.models.cart.CartItemServerStatePrices.class)) {
            return clazz.cast(CartItemServerStatePricesRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.solletix.core.models.accounts.RealmToken.class)) {
            return clazz.cast(RealmTokenRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.solletix.core.models.cart.ConfigurationEntry.class)) {
            return clazz.cast(ConfigurationEntryRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.solletix.core.models.favorites.RealmUserProductInfo.class)) {
            return clazz.cast(RealmUserProductInfoRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.solletix.core.models.cart.ProductAttributeEntry.class)) {
            return clazz.cast(ProductAttributeEntryRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.solletix.core.models.catalog.products.ProductPromotion.class)) {
            return clazz.cast(ProductPromotionRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.solletix.core.models.cart.VoucherCartItemServerState.class)) {
            return clazz.cast(VoucherCartItemServerStateRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.solletix.core.models.cart.PriceInfoCache.class)) {
            return clazz.cast(PriceInfoCacheRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.solletix.core.models.cart.CartLocalState.class)) {
            return clazz.cast(CartLocalStateRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.solletix.core.models.cart.VoucherCartItemLocalState.class)) {
            return clazz.cast(VoucherCartItemLocalStateRealmProxy.createUsingJsonStream(realm, reader));
        } else {
            // As in the other Class-based chains, a class without a proxy branch throws rather
            // than consuming the stream.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Produces an unmanaged copy of a managed object by calling the proxy's createDetachedCopy
     * with a starting depth of 0 and the caller's maxDepth. The class is always taken from
     * getClass().getSuperclass(), with no RealmObjectProxy test, so realmObject is expected to be
     * a proxy instance. For a plain model instance the superclass is whatever that model extends,
     * which does not match the model's own branch.
     */
    @Override
    public <E extends RealmModel> E createDetachedCopy(E realmObject, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<E> clazz = (Class<E>) realmObject.getClass().getSuperclass();

        if (clazz.equals(com.solletix.core.library.accounts.RealmAccount.class)) {
            // 0 is passed as the current depth for the root object, and maxDepth is forwarded as
            // the limit. The cache map of CacheData entries is forwarded unchanged; this method
            // neither reads nor fills it.
            return clazz.cast(RealmAccountRealmProxy.createDetachedCopy((com.solletix.core.library.accounts.RealmAccount) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.solletix.core.models.loyalty.RealmLoyaltyInfo.class)) {
            return clazz.cast(RealmLoyaltyInfoRealmProxy.createDetachedCopy((com.solletix.core.models.loyalty.RealmLoyaltyInfo) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.solletix.core.models.cart.CartServerState.class)) {
            return clazz.cast(CartServerStateRealmProxy.createDetachedCopy((com.solletix.core.models.cart.CartServerState) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.solletix.core.models.cart.UserInfoEntry.class)) {
            return clazz.cast(UserInfoEntryRealmProxy.createDetachedCopy((com.solletix.core.models.cart.UserInfoEntry) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.solletix.core.models.cart.ProductCartItemLocalState.class)) {
            return clazz.cast(ProductCartItemLocalStateRealmProxy.createDetachedCopy((com.solletix.core.models.cart.ProductCartItemLocalState) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.solletix.core.models.cart.CartServerStatePromotionalItems.class)) {
            return clazz.cast(CartServerStatePromotionalItemsRealmProxy.createDetachedCopy((com.solletix.core.models.cart.CartServerStatePromotionalItems) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.solletix.core.models.cart.ProductInfoCache.class)) {
            return clazz.cast(ProductInfoCacheRealmProxy.createDetachedCopy((com.solletix.core.models.cart.ProductInfoCache) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.solletix.core.models.cart.CartServerStateTotals.class)) {
            return clazz.cast(CartServerStateTotalsRealmProxy.createDetachedCopy((com.solletix.core.models.cart.CartServerStateTotals) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.solletix.core.models.cart.CartServerStateError.class)) {
            return clazz.cast(CartServerStateErrorRealmProxy.createDetachedCopy((com.solletix.core.models.cart.CartServerStateError) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.solletix.core.models.cart.VoucherInfoCache.class)) {
            return clazz.cast(VoucherInfoCacheRealmProxy.createDetachedCopy((com.solletix.core.models.cart.VoucherInfoCache) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.solletix.core.models.settings.RealmAttribute.class)) {
            return clazz.cast(RealmAttributeRealmProxy.createDetachedCopy((com.solletix.core.models.settings.RealmAttribute) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.solletix.core.models.catalog.products.ProductLabel.class)) {
            return clazz.cast(ProductLabelRealmProxy.createDetachedCopy((com.solletix.core.models.catalog.products.ProductLabel) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.solletix.core.models.cart.ProductCartItemServerState.class)) {
            return clazz.cast(ProductCartItemServerStateRealmProxy.createDetachedCopy((com.solletix.core.models.cart.ProductCartItemServerState) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.solletix.core.models.cart.CartServerStatePromotionalItem.class)) {
            return clazz.cast(CartServerStatePromotionalItemRealmProxy.createDetachedCopy((com.solletix.core.models.cart.CartServerStatePromotionalItem) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.solletix.core.models.settings.AnalyticsTrackerEntry.class)) {
            return clazz.cast(AnalyticsTrackerEntryRealmProxy.createDetachedCopy((com.solletix.core.models.settings.AnalyticsTrackerEntry) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.solletix.core.models.cart.CartItemServerStatePrices.class)) {
            return clazz.cast(CartItemServerStatePricesRealmProxy.createDetachedCopy((com.solletix.core.models.cart.CartItemServerStatePrices) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.solletix.core.models.accounts.RealmToken.class)) {
            return clazz.cast(RealmTokenRealmProxy.createDetachedCopy((com.solletix.core.models.accounts.RealmToken) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.solletix.core.models.cart.ConfigurationEntry.class)) {
            return clazz.cast(ConfigurationEntryRealmProxy.createDetachedCopy((com.solletix.core.models.cart.ConfigurationEntry) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.solletix.core.models.favorites.RealmUserProductInfo.class)) {
            return clazz.cast(RealmUserProductInfoRealmProxy.createDetachedCopy((com.solletix.core.models.favorites.RealmUserProductInfo) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.solletix.core.models.cart.ProductAttributeEntry.class)) {
            return clazz.cast(ProductAttributeEntryRealmProxy.createDetachedCopy((com.solletix.core.models.cart.ProductAttributeEntry) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.solletix.core.models.catalog.products.ProductPromotion.class)) {
            return clazz.cast(ProductPromotionRealmProxy.createDetachedCopy((com.solletix.core.models.catalog.products.ProductPromotion) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.solletix.core.models.cart.VoucherCartItemServerState.class)) {
            return clazz.cast(VoucherCartItemServerStateRealmProxy.createDetachedCopy((com.solletix.core.models.cart.VoucherCartItemServerState) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.solletix.core.models.cart.PriceInfoCache.class)) {
            return clazz.cast(PriceInfoCacheRealmProxy.createDetachedCopy((com.solletix.core.models.cart.PriceInfoCache) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.solletix.core.models.cart.CartLocalState.class)) {
            return clazz.cast(CartLocalStateRealmProxy.createDetachedCopy((com.solletix.core.models.cart.CartLocalState) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.solletix.core.models.cart.VoucherCartItemLocalState.class)) {
            return clazz.cast(VoucherCartItemLocalStateRealmProxy.createDetachedCopy((com.solletix.core.models.cart.VoucherCartItemLocalState) realmObject, 0, maxDepth, cache));
        } else {
            // Reached when the superclass matches no model, for example when a non-proxy object is
            // passed in.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Returns true unconditionally; the result depends on no argument or state in this class.
     */
    @Override
    public boolean transformerApplied() {
        return true;
    }
}
