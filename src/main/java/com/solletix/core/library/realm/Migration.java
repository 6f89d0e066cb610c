/*
 * Upgrades a stored Realm schema one version at a time, ending at VERSION_15. migrate maps the
 * stored version number to a Version constant and then walks a chain of if blocks. Each block
 * applies one version's schema changes and sets version to the next constant, so a file at version
 * 5 passes through the blocks for 5 up to 14 in order. Some blocks also transform existing rows so
 * data survives a field move or rename. getLatestVersion reports the highest Version value.
 */
package com.solletix.core.library.realm;

import io.realm.DynamicRealm;
import io.realm.DynamicRealmObject;
import io.realm.FieldAttribute;
import io.realm.RealmMigration;
import io.realm.RealmObjectSchema;
import io.realm.RealmSchema;

/**
 * Realm invokes migrate when it opens a file whose stored schema version is older than the
 * configured one.
 */
public class Migration implements RealmMigration {

    /**
     * This is a linear search comparing the long argument with each int value: 3 returns
     * VERSION_3, while 16 or -1 matches nothing and throws, which aborts the migration.
     */
    private static Version getVersion(long version) {
        for (Migration.Version v : Version.values()) {
            if (version == v.value) {
                return v;
            }
        }
        throw new RuntimeException("migration version " + version + " not found");
    }

    @Override
    public void migrate(DynamicRealm realm, long oldVersion, long newVersion) {
        // An unknown old version fails here, before any schema change is made.
        Version version = getVersion(oldVersion);
        RealmSchema schema = realm.getSchema();

        // Setting version to the next constant at the end of each block is what lets the following
        // block run in the same call, chaining the steps.
        if (version == Version.VERSION_0) {
            // The token class is built first because the account's token field below links to this
            // schema object.
            RealmObjectSchema token = schema.create("RealmToken")
                    .addField("accessToken", String.class)
                    .addField("type", String.class)
                    .addField("expiresAt", Long.TYPE)
                    .addField("lifeTimeMillis", Long.TYPE);

            // primaryKey, handle and storefrontIdentifier are marked required, so they cannot hold
            // null.
            schema.create("RealmAccount")
                    .addField("primaryKey", String.class, FieldAttribute.PRIMARY_KEY,
                              FieldAttribute.REQUIRED)
                    .addField("handle", String.class, FieldAttribute.REQUIRED)
                    .addField("cartId", String.class)
                    .addField("active", Boolean.TYPE)
                    .addField("avatar", byte[].class)
                    .addField("guest", Boolean.TYPE)
                    .addField("storefrontIdentifier", String.class, FieldAttribute.REQUIRED)
                    .addRealmObjectField("token", token);

            // The cart classes are fetched with get rather than created, so they must already
            // exist in a version 0 file.
            schema.get("CartLocalState")
                    .addField("eTag", String.class);

            schema.get("CartServerState")
                    .addField("identifier", String.class)
                    .addField("taxIncluded", Boolean.class);

            schema.get("CartItemLocalState")
                    .addField("identifier", String.class)
                    .addField("temporaryId", String.class);

            RealmObjectSchema prices = schema.create("CartItemServerStatePrices")
                    .addField("effective", Double.TYPE)
                    .addField("effectiveTaxFree", Double.TYPE)
                    .addField("original", Double.TYPE)
                    .addField("total", Double.TYPE);

            // Existing item rows get a null prices link, and the values of the removed
            // effectivePrice and hash columns are not carried over.
            schema.get("CartItemServerState")
                    .addField("identifier", String.class)
                    .addField("temporaryId", String.class)
                    .addRealmObjectField("prices", prices)
                    .removeField("effectivePrice")
                    .removeField("hash");

            version = Version.VERSION_1;
        }

        // Loyalty info becomes a separate class linked from each account; existing accounts start
        // with a null link.
        if (version == Version.VERSION_1) {
            RealmObjectSchema loyaltyInfo = schema.create("RealmLoyaltyInfo").addField("membershipBarcode", String.class);

            schema.get("RealmAccount").addRealmObjectField("loyaltyInfo", loyaltyInfo);

            version = Version.VERSION_2;
        }

        if (version == Version.VERSION_2) {
            RealmObjectSchema desc = schema.get("RealmLoyaltyInfo");
            // The hasField guard lets this step run on a file where pointsBalance is already
            // present, instead of failing on a duplicate field.
            if (!desc.hasField("pointsBalance")) {
                desc.addField("pointsBalance", Integer.class);
            }

            version = Version.VERSION_3;
        }

        if (version == Version.VERSION_3) {
            // cart items become product items, next to new voucher items
            schema.rename("CartItemLocalState", "ProductCartItemLocalState")
                .renameField("identifier", "permanentId");
            schema.rename("CartItemServerState", "ProductCartItemServerState")
                .renameField("identifier", "permanentId");

            // Both voucher classes are created before the cart states link to them through the new
            // vouchers lists.
            RealmObjectSchema voucherInfoCache = schema.create("VoucherInfoCache")
                .addField("title", String.class)
                .addField("description", String.class);

            RealmObjectSchema voucherLocalState = schema.create("VoucherCartItemLocalState")
                .addField("permanentId", String.class)
                .addField("temporaryId", String.class)
                .addField("voucherId", String.class)
                .addField("sortHint", Integer.TYPE)
                .addRealmObjectField("voucherInfoCache", voucherInfoCache);

            RealmObjectSchema voucherServerState = schema.create("VoucherCartItemServerState")
                .addField("permanentId", String.class)
                .addField("temporaryId", String.class)
                .addField("voucherId", String.class)
                .addField("sortHint", Integer.TYPE)
                .addField("errorCode", Integer.TYPE);


            // renameField keeps the existing list contents under the name products, while the new
            // vouchers lists start empty.
            schema.get("CartLocalState")
                .renameField("cartItems", "products")
                .addRealmListField("vouchers", voucherLocalState);
            schema.get("CartServerState")
                .renameField("cartItems", "products")
                .addRealmListField("vouchers", voucherServerState);
            schema.get("CartServerStateTotals")
                .addField("loyaltyDiscount", Double.class);

            version = Version.VERSION_4;
        }

        if (version == Version.VERSION_4) {
            // The existence check lets this step pass whether or not RealmFavoriteInfo is already
            // in the schema.
            if (schema.get("RealmFavoriteInfo") == null) {
                schema.create("RealmFavoriteInfo")
                    .addField("masterProductId", String.class);
            }

            version = Version.VERSION_5;
        }

        if (version == Version.VERSION_5) {
            // Prices may be null
            RealmObjectSchema priceInfoCache = schema.get("PriceInfoCache");
            priceInfoCache.setNullable("originalPrice", true);
            priceInfoCache.setNullable("effectivePrice", true);

            RealmObjectSchema productInfoCache = schema.get("ProductInfoCache");
            productInfoCache.setNullable("price", true);

            version = Version.VERSION_6;
        }

        if (version == Version.VERSION_6) {
            // The barcode moves up from RealmLoyaltyInfo to RealmAccount. The new field is filled
            // row by row from the linked loyalty info before the old field is removed below;
            // reversing that order would lose the stored barcodes. Accounts without loyalty info
            // keep a null barcode.
            schema.get("RealmAccount")
                  .addField("membershipBarcode", String.class)
                  .transform(new RealmObjectSchema.Function() {
                      @Override
                      public void apply(DynamicRealmObject obj) {
                          DynamicRealmObject loyaltyInfo = obj.getObject("loyaltyInfo");
                          if (loyaltyInfo != null) {
                              obj.set("membershipBarcode", loyaltyInfo.getString("membershipBarcode"));
                          }
                      }
                  });

            RealmObjectSchema loyaltyObject = schema.get("RealmLoyaltyInfo");
            loyaltyObject.removeField("membershipBarcode");

            version = Version.VERSION_7;
        }

        if (version == Version.VERSION_7) {
            RealmObjectSchema tokenSchema = schema.get("RealmToken");

            tokenSchema
                    .addField("refreshToken", String.class)
                    .transform(new RealmObjectSchema.Function() {
                        @Override
                        public void apply(DynamicRealmObject obj) {
                            // for the migration we set the refresh token to the access token.
                            obj.set("refreshToken", obj.getString("accessToken"));
                        }
                    });

            version = Version.VERSION_8;
        }

        if (version == Version.VERSION_8) {
            // Both level fields start out null on existing loyalty rows.
            RealmObjectSchema assignedMembershipLevel = schema.get("RealmLoyaltyInfo");
            assignedMembershipLevel.addField("membershipLevelId", String.class);
            assignedMembershipLevel.addField("membershipLevelTitle", String.class);

            version = Version.VERSION_9;
        }

        if (version == Version.VERSION_9) {
            // favorites become user product infos in the "favorite" list
            schema.get("RealmFavoriteInfo")
                    .setClassName("RealmUserProductInfo")
                    .addField("listName", String.class)
                    .addField("timestamp", Long.TYPE)
                    .transform(desc -> {
                        // Every existing favorite lands in the list named favorite with timestamp
                        // 0, because the old rows carry no time.
                        desc.set("listName", "favorite");
                        desc.set("timestamp", 0);
                    });

            version = Version.VERSION_10;
        }

        if (version == Version.VERSION_10) {
            // Errors are a new class linked as a list, so existing cart server states start with
            // an empty errors list.
            RealmObjectSchema errorDesc = schema.create("CartServerStateError")
                    .addField("type", String.class)
                    .addField("message", String.class)
                    .addField("code", String.class)
                    .addField("id", String.class)
                    .addField("previousId", String.class)
                    .addField("tempId", String.class);
            schema.get("CartServerState")
                    .addRealmListField("errors", errorDesc);

            version = Version.VERSION_11;
        }

        if (version == Version.VERSION_11) {
            RealmObjectSchema tokenSchema = schema.get("RealmToken");

            // Making these nullable lets a token lack an expiry time or a lifetime; until now they
            // were primitive longs, which cannot hold null.
            tokenSchema.setNullable("expiresAt", true);
            tokenSchema.setNullable("lifeTimeMillis", true);

            version = Version.VERSION_12;
        }

        if (version == Version.VERSION_12) {
            RealmObjectSchema accountSchema = schema.get("RealmAccount");

            // Existing accounts get a null visitorId.
            accountSchema.addField("visitorId", String.class);

            version = Version.VERSION_13;
        }

        if (version == Version.VERSION_13) {
            // The item class comes first because the container's itemIds list links to it, and the
            // container must exist before CartServerState links to it.
            RealmObjectSchema cartServerStatePromotionalItem = schema.create("CartServerStatePromotionalItem")
                    .addField("itemId", String.class);

            RealmObjectSchema cartServerStatePromotionalItems = schema.create("CartServerStatePromotionalItems")
                    .addField("promotionalItemId", String.class)
                    .addRealmListField("itemIds", cartServerStatePromotionalItem);

            schema.get("CartServerState")
                    .addRealmObjectField("promotionalItems", cartServerStatePromotionalItems);

            // Both product item state classes, renamed in the version 3 step, gain the same field.
            schema.get("ProductCartItemServerState")
                    .addField("promotionalProductID", String.class);

            schema.get("ProductCartItemLocalState")
                    .addField("promotionalProductID", String.class);

            version = Version.VERSION_14;
        }

        if (version == Version.VERSION_14) {
            RealmObjectSchema productPromotion = schema.create("ProductPromotion")
                    .addField("id", String.class)
                    .addField("name", String.class);

            // The colors are nullable Integer values, so a label may lack either color.
            RealmObjectSchema productLabel = schema.create("ProductLabel")
                                                      .addField("id", String.class)
                                                      .addField("displayText", String.class)
                                                      .addField("backgroundColor", Integer.class)
                                                      .addField("textColor", Integer.class);

            // The renames reuse the old columns, so stored prices carry over: price becomes
            // effectivePrice and specialPrice becomes originalPrice. price was made nullable in
            // the version 5 step.
            schema.get("ProductInfoCache")
                  .addRealmListField("productPromotions", productPromotion)
                  .addRealmListField("productLabels", productLabel)
                  .addField("caption", String.class)
                  .removeField("type")
                  .removeField("newsFromDate")
                  .removeField("newsToDate")
                  .removeField("specialFromDate")
                  .removeField("specialToDate")
                  .renameField("price", "effectivePrice")
                  .renameField("specialPrice", "originalPrice")
                  .renameField("salable", "isSalable");

            schema.get("ProductCartItemLocalState")
                  .removeField("bundleSelectionEntries")
                  .removeField("productType");

            // This is the last step. Because getVersion throws on unknown numbers, a newer schema
            // needs a new enum constant and another block here that ends by setting version to it.
            version = Version.VERSION_15;
        }
    }


    /**
     * Scans all constants for the largest value instead of relying on declaration order; with the
     * constants shown it returns VERSION_15. The null check triggers only if the enum has no
     * constants.
     */
    public static Version getLatestVersion() {
        // get maximum
        Version latestVersion = null;
        for (Version version : Version.values()) {
            if (latestVersion == null || latestVersion.getValue() < version.getValue()) {
                latestVersion = version;
            }
        }
        if (latestVersion == null) {
            throw new RuntimeException("Could not determine latest migration version");
        }
        return latestVersion;
    }

    /**
     * Each value is the integer schema version Realm stores, and getVersion matches the stored old
     * version against these values.
     */
    public enum Version {
        VERSION_0(0),
        VERSION_1(1),
        VERSION_2(2),
        VERSION_3(3),
        VERSION_4(4),
        VERSION_5(5),
        VERSION_6(6),
        VERSION_7(7),
        VERSION_8(8),
        VERSION_9(9),
        VERSION_10(10),
        VERSION_11(11),
        VERSION_12(12),
        VERSION_13(13),
        VERSION_14(14),
        VERSION_15(15)
        ;

        private final int value;

        Version(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }
}
