/*
 * Binds the ProductCartItemServerState model to a Realm table. The table holds five nullable
 * strings, four non-null ints, one link to CartItemServerStatePrices and a list of UserInfoEntry
 * links. Static methods build or check that table (createRealmObjectSchema, initTable,
 * validateTable), and validateTable returns the column index record that every accessor reads.
 * Each instance is a managed object whose realmGet$/realmSet$ accessors read and write its row
 * through a ProxyState, which realm$injectObjectContext fills from BaseRealm.objectContext. Other
 * static methods move data in and out: JSON objects and JSON streams become managed rows, and the
 * copy and insert paths turn unmanaged object graphs into rows, using an identity cache so that
 * each source object yields one row. createDetachedCopy walks back out to unmanaged objects down
 * to a depth limit, and nested objects go through the CartItemServerStatePrices and UserInfoEntry
 * proxies.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.solletix.core.models.cart.CartItemServerStatePrices;
import com.solletix.core.models.cart.ProductCartItemServerState;
import com.solletix.core.models.cart.UserInfoEntry;

import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.LinkView;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.SharedRealm;
import io.realm.internal.Table;
import io.realm.log.RealmLog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ProductCartItemServerStateRealmProxy extends ProductCartItemServerState implements RealmObjectProxy, ProductCartItemServerStateRealmProxyInterface {

    /**
     * Column index record for this table: one long per field giving the position of that field's
     * column, plus a name-to-position map held through ColumnInfo. Accessors read these positions
     * instead of looking columns up by name on each access, so a record is only meaningful for the
     * table it was built from.
     */
    static final class ProductCartItemServerStateColumnInfo extends ColumnInfo
        implements Cloneable {

        /**
         * Each of the eleven index fields below is a column position in
         * class_ProductCartItemServerState, filled by the constructor or by copyColumnInfoFrom and
         * read by the getters and setters on every call.
         */
        public long permanentIdIndex;
        public long temporaryIdIndex;
        public long cartItemVersionHashIndex;
        public long errorCodeIndex;
        public long errorMessageIndex;
        public long masterProductIdIndex;
        public long promotionalProductIDIndex;
        public long pricesIndex;
        public long quantityIndex;
        public long userInfoEntriesIndex;
        public long sortHintIndex;

        /**
         * Looks up each of the eleven columns by name in the given table through
         * getValidColumnIndex. It stores each position both in its field and under the field name
         * in the map, then hands the map to ColumnInfo. path is the Realm file path, passed along
         * to each lookup.
         */
        ProductCartItemServerStateColumnInfo(String path, Table table) {
            // The capacity of 11 matches the eleven fields recorded below, one entry per column.
            final Map<String, Long> indicesMap = new HashMap<String, Long>(11);
            this.permanentIdIndex = getValidColumnIndex(path, table, "ProductCartItemServerState", "permanentId");
            indicesMap.put("permanentId", this.permanentIdIndex);

            this.temporaryIdIndex = getValidColumnIndex(path, table, "ProductCartItemServerState", "temporaryId");
            indicesMap.put("temporaryId", this.temporaryIdIndex);

            this.cartItemVersionHashIndex = getValidColumnIndex(path, table, "ProductCartItemServerState", "cartItemVersionHash");
            indicesMap.put("cartItemVersionHash", this.cartItemVersionHashIndex);

            this.errorCodeIndex = getValidColumnIndex(path, table, "ProductCartItemServerState", "errorCode");
            indicesMap.put("errorCode", this.errorCodeIndex);

            this.errorMessageIndex = getValidColumnIndex(path, table, "ProductCartItemServerState", "errorMessage");
            indicesMap.put("errorMessage", this.errorMessageIndex);

            this.masterProductIdIndex = getValidColumnIndex(path, table, "ProductCartItemServerState", "masterProductId");
            indicesMap.put("masterProductId", this.masterProductIdIndex);

            this.promotionalProductIDIndex = getValidColumnIndex(path, table, "ProductCartItemServerState", "promotionalProductID");
            indicesMap.put("promotionalProductID", this.promotionalProductIDIndex);

            this.pricesIndex = getValidColumnIndex(path, table, "ProductCartItemServerState", "prices");
            indicesMap.put("prices", this.pricesIndex);

            this.quantityIndex = getValidColumnIndex(path, table, "ProductCartItemServerState", "quantity");
            indicesMap.put("quantity", this.quantityIndex);

            this.userInfoEntriesIndex = getValidColumnIndex(path, table, "ProductCartItemServerState", "userInfoEntries");
            indicesMap.put("userInfoEntries", this.userInfoEntriesIndex);

            this.sortHintIndex = getValidColumnIndex(path, table, "ProductCartItemServerState", "sortHint");
            indicesMap.put("sortHint", this.sortHintIndex);

            // Called only after all eleven entries are in, so the map passed on is already
            // complete.
            setIndicesMap(indicesMap);
        }

        /**
         * Overwrites this record's positions with those of another record, so every holder of this
         * instance sees the new positions without receiving a new object. The cast throws
         * ClassCastException when other is a different ColumnInfo subclass.
         */
        @Override
        public final void copyColumnInfoFrom(ColumnInfo other) {
            final ProductCartItemServerStateColumnInfo otherInfo = (ProductCartItemServerStateColumnInfo) other;
            this.permanentIdIndex = otherInfo.permanentIdIndex;
            this.temporaryIdIndex = otherInfo.temporaryIdIndex;
            this.cartItemVersionHashIndex = otherInfo.cartItemVersionHashIndex;
            this.errorCodeIndex = otherInfo.errorCodeIndex;
            this.errorMessageIndex = otherInfo.errorMessageIndex;
            this.masterProductIdIndex = otherInfo.masterProductIdIndex;
            this.promotionalProductIDIndex = otherInfo.promotionalProductIDIndex;
            this.pricesIndex = otherInfo.pricesIndex;
            this.quantityIndex = otherInfo.quantityIndex;
            this.userInfoEntriesIndex = otherInfo.userInfoEntriesIndex;
            this.sortHintIndex = otherInfo.sortHintIndex;

            // The name map is taken over from other as getIndicesMap returns it, so after this
            // call both the fields and the name lookup agree with other.
            setIndicesMap(otherInfo.getIndicesMap());
        }

        /**
         * Relies on the clone support inherited through ColumnInfo. All index fields are primitive
         * longs, so the clone carries its own copy of every position, and the covariant return
         * type spares callers a cast.
         */
        @Override
        public final ProductCartItemServerStateColumnInfo clone() {
            return (ProductCartItemServerStateColumnInfo) super.clone();
        }

    }
    /**
     * Column positions for this object's table, set by realm$injectObjectContext from the object
     * context and read by every accessor below.
     */
    private ProductCartItemServerStateColumnInfo columnInfo;
    /**
     * Holds this object's Realm instance, its row, the construction flag, the accept-default flag
     * and the excluded field names. It is null until realm$injectObjectContext runs, and that
     * method uses a non-null value to mean it has already run.
     */
    private ProxyState<ProductCartItemServerState> proxyState;
    /**
     * Wrapper over this row's link list, built on the first realmGet$userInfoEntries call and
     * returned unchanged afterwards, so every caller gets the same list object.
     */
    private RealmList<UserInfoEntry> userInfoEntriesRealmList;
    /**
     * Field names in the same order in which initTable adds the columns. The list is wrapped as
     * unmodifiable so getFieldNames can hand out the shared instance.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("permanentId");
        fieldNames.add("temporaryId");
        fieldNames.add("cartItemVersionHash");
        fieldNames.add("errorCode");
        fieldNames.add("errorMessage");
        fieldNames.add("masterProductId");
        fieldNames.add("promotionalProductID");
        fieldNames.add("prices");
        fieldNames.add("quantity");
        fieldNames.add("userInfoEntries");
        fieldNames.add("sortHint");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * proxyState must already be set when this body runs. Marking construction as finished
     * switches every setter from the construction-time path (default-value handling, excluded
     * fields, copying unmanaged links) to the path that checks the Realm before writing.
     */
    ProductCartItemServerStateRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Builds a fresh ProxyState from the context in BaseRealm.objectContext: the Realm, the row,
     * the column info, the accept-default flag and the excluded field names. The early return
     * makes repeated calls do nothing, so only the first call's context is used.
     */
    @SuppressWarnings("cast")
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        // The context carries whatever its caller prepared for the object being built. Its
        // ColumnInfo is cast to this table's record type, so the context must describe this class.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (ProductCartItemServerStateColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<ProductCartItemServerState>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * checkIfValid on the Realm runs before the read. The column is nullable, so null is a
     * possible result.
     */
    public String realmGet$permanentId() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.permanentIdIndex);
    }

    /**
     * String setters share one two-phase pattern. During construction the value is dropped when
     * default values are not accepted; otherwise it goes through the table by row index with a
     * trailing true flag, and no Realm check is made. After construction the Realm is checked,
     * then null clears the column and any other value is stored.
     */
    public void realmSet$permanentId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.permanentIdIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.permanentIdIndex, row.getIndex(), value, true);
            }
            return;
        }
        // Past construction the Realm check runs before any write, so an invalid Realm fails
        // before the row is touched.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.permanentIdIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.permanentIdIndex, value);
        }
    }

    /**
     * Reads the nullable temporaryId column after the Realm check; null means the column was
     * cleared or never set.
     */
    public String realmGet$temporaryId() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.temporaryIdIndex);
    }

    /**
     * Same two-phase pattern as realmSet$permanentId, applied to the temporaryId column.
     */
    public void realmSet$temporaryId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.temporaryIdIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.temporaryIdIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.temporaryIdIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.temporaryIdIndex, value);
        }
    }

    /**
     * The column stores a long and the cast keeps its low 32 bits. Because every setter here
     * writes an int, values written through this class read back unchanged.
     */
    public int realmGet$cartItemVersionHash() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.cartItemVersionHashIndex);
    }

    /**
     * Int setters follow the string pattern without a null branch. During construction the value
     * goes through the table with the trailing flag when defaults are accepted; later writes check
     * the Realm first. The int widens to long without loss.
     */
    public void realmSet$cartItemVersionHash(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.cartItemVersionHashIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.cartItemVersionHashIndex, value);
    }

    /**
     * Same long-to-int read as cartItemVersionHash, on the errorCode column, which is non-nullable
     * and so always has a value.
     */
    public int realmGet$errorCode() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.errorCodeIndex);
    }

    /**
     * Same two-phase int pattern as realmSet$cartItemVersionHash, on the errorCode column.
     */
    public void realmSet$errorCode(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.errorCodeIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.errorCodeIndex, value);
    }

    /**
     * Nullable string read of errorMessage, checked against the Realm first.
     */
    public String realmGet$errorMessage() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.errorMessageIndex);
    }

    /**
     * Same two-phase string pattern as realmSet$permanentId; null is accepted in both phases
     * because the column is nullable.
     */
    public void realmSet$errorMessage(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.errorMessageIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.errorMessageIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.errorMessageIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.errorMessageIndex, value);
        }
    }

    /**
     * Nullable string read of masterProductId after the Realm check.
     */
    public String realmGet$masterProductId() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.masterProductIdIndex);
    }

    /**
     * Same two-phase string pattern, on the masterProductId column.
     */
    public void realmSet$masterProductId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.masterProductIdIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.masterProductIdIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.masterProductIdIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.masterProductIdIndex, value);
        }
    }

    /**
     * Nullable string read of promotionalProductID after the Realm check.
     */
    public String realmGet$promotionalProductID() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.promotionalProductIDIndex);
    }

    /**
     * Same two-phase string pattern, on the promotionalProductID column.
     */
    public void realmSet$promotionalProductID(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.promotionalProductIDIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.promotionalProductIDIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.promotionalProductIDIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.promotionalProductIDIndex, value);
        }
    }

    /**
     * Returns null when the link column is empty. Otherwise it resolves the linked row index into
     * a CartItemServerStatePrices object through the Realm, passing false and an empty exclusion
     * list. Unlike userInfoEntries, no object is cached for this link, so each call asks the Realm
     * again.
     */
    public CartItemServerStatePrices realmGet$prices() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.pricesIndex)) {
            return null;
        }
        return (CartItemServerStatePrices) proxyState.getRealm$realm().get(CartItemServerStatePrices.class, proxyState.getRow$realm().getLink(columnInfo.pricesIndex), false, Collections.<String>emptyList());
    }

    /**
     * During construction this setter also honours excluded field names, so a JSON import that
     * supplies prices does not first store the model's own default. An unmanaged value is copied
     * into the Realm, null clears the link, and a value that is invalid or owned by another Realm
     * instance throws IllegalArgumentException. After construction an unmanaged value is rejected
     * instead of copied.
     */
    public void realmSet$prices(CartItemServerStatePrices value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("prices")) {
                return;
            }
            // copyToRealm turns an unmanaged default into a row of this Realm so the link below
            // has a row index to point at. The cast assumes the owning instance is a Realm.
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.pricesIndex);
                return;
            }
            if (!RealmObject.isValid(value)) {
                throw new IllegalArgumentException("'value' is not a valid managed object.");
            }
            // The Realms are compared by instance identity, so an object from a second Realm
            // instance opened on the same file is still refused.
            if (((RealmObjectProxy) value).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
                throw new IllegalArgumentException("'value' belongs to a different Realm.");
            }
            // Stores the target's row index through the table with the trailing flag, in the same
            // way as the other construction-time writes.
            row.getTable().setLink(columnInfo.pricesIndex, row.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex(), true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.pricesIndex);
            return;
        }
        // Outside construction there is no automatic copy: the value must already be managed by
        // this Realm, for example an object returned by copyToRealm.
        if (!RealmObject.isManaged(value) || !RealmObject.isValid(value)) {
            throw new IllegalArgumentException("'value' is not a valid managed object.");
        }
        if (((RealmObjectProxy) value).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
            throw new IllegalArgumentException("'value' belongs to a different Realm.");
        }
        proxyState.getRow$realm().setLink(columnInfo.pricesIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex());
    }

    /**
     * Long-to-int read of the non-nullable quantity column after the Realm check.
     */
    public int realmGet$quantity() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.quantityIndex);
    }

    /**
     * Same two-phase int pattern as the other int setters, on the quantity column.
     */
    public void realmSet$quantity(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.quantityIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.quantityIndex, value);
    }

    /**
     * The list is created once per proxy over the row's link list and then reused, so changes made
     * through the returned RealmList change the stored links directly.
     */
    public RealmList<UserInfoEntry> realmGet$userInfoEntries() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (userInfoEntriesRealmList != null) {
            return userInfoEntriesRealmList;
        } else {
            // getLinkList returns the native link list for this row's userInfoEntries column; the
            // RealmList wraps it together with the element class and the Realm.
            LinkView linkView = proxyState.getRow$realm().getLinkList(columnInfo.userInfoEntriesIndex);
            userInfoEntriesRealmList = new RealmList<UserInfoEntry>(UserInfoEntry.class, linkView, proxyState.getRealm$realm());
            return userInfoEntriesRealmList;
        }
    }

    /**
     * Replaces the whole link list. During construction it returns early when defaults are refused
     * or the field is excluded, and it rebuilds an unmanaged list with each non-null unmanaged
     * element copied into the Realm. There is no return after that block, so the construction path
     * also continues into the replacement below.
     */
    public void realmSet$userInfoEntries(RealmList<UserInfoEntry> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("userInfoEntries")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<UserInfoEntry> original = value;
                value = new RealmList<UserInfoEntry>();
                // Order is preserved: element i of the rebuilt list comes from element i of the
                // original, either as the same managed object, as null, or as a fresh copy.
                for (UserInfoEntry item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }
        proxyState.getRealm$realm().checkIfValid();
        LinkView links = proxyState.getRow$realm().getLinkList(columnInfo.userInfoEntriesIndex);
        // Existing links are removed before the new elements are checked. If an element is
        // rejected below, the list keeps only the elements that came before it.
        links.clear();
        // A null value leaves the list empty; the column itself stays in place.
        if (value == null) {
            return;
        }
        // Each element must be managed, valid and owned by the same Realm instance. Only its row
        // index is stored, so the element object is not kept by the list.
        for (RealmModel linkedObject : value) {
            if (!(RealmObject.isManaged(linkedObject) && RealmObject.isValid(linkedObject))) {
                throw new IllegalArgumentException("Each element of 'value' must be a valid managed object.");
            }
            if (((RealmObjectProxy) linkedObject).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
                throw new IllegalArgumentException("Each element of 'value' must belong to the same Realm.");
            }
            links.add(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
        }
    }

    /**
     * Long-to-int read of the non-nullable sortHint column after the Realm check.
     */
    public int realmGet$sortHint() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.sortHintIndex);
    }

    /**
     * Same two-phase int pattern, on the sortHint column.
     */
    public void realmSet$sortHint(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.sortHintIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.sortHintIndex, value);
    }

    /**
     * Registers the model in a RealmSchema. The linked classes CartItemServerStatePrices and
     * UserInfoEntry are created on demand so they exist before the link properties refer to them.
     * The last boolean of each Property is true only for the four int fields, in line with
     * validateTable, which requires int columns to be non-nullable and string columns nullable.
     */
    public static RealmObjectSchema createRealmObjectSchema(RealmSchema realmSchema) {
        if (!realmSchema.contains("ProductCartItemServerState")) {
            RealmObjectSchema realmObjectSchema = realmSchema.create("ProductCartItemServerState");
            realmObjectSchema.add(new Property("permanentId", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("temporaryId", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("cartItemVersionHash", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.add(new Property("errorCode", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.add(new Property("errorMessage", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("masterProductId", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("promotionalProductID", RealmFieldType.STRING, false, false, false));
            // This must run before the prices property is added, because realmSchema.get below
            // needs the target class to exist already.
            if (!realmSchema.contains("CartItemServerStatePrices")) {
                CartItemServerStatePricesRealmProxy.createRealmObjectSchema(realmSchema);
            }
            realmObjectSchema.add(new Property("prices", RealmFieldType.OBJECT, realmSchema.get("CartItemServerStatePrices")));
            realmObjectSchema.add(new Property("quantity", RealmFieldType.INTEGER, false, false, true));
            if (!realmSchema.contains("UserInfoEntry")) {
                UserInfoEntryRealmProxy.createRealmObjectSchema(realmSchema);
            }
            realmObjectSchema.add(new Property("userInfoEntries", RealmFieldType.LIST, realmSchema.get("UserInfoEntry")));
            realmObjectSchema.add(new Property("sortHint", RealmFieldType.INTEGER, false, false, true));
            return realmObjectSchema;
        }
        // An existing entry is returned as it is; its fields are not compared with the ones listed
        // above.
        return realmSchema.get("ProductCartItemServerState");
    }

    /**
     * When the table is absent, creates it with columns in the order of FIELD_NAMES, so column
     * positions follow that list. Linked tables are created first because addColumnLink needs the
     * target Table. An existing table is returned without any column check; validateTable does
     * that.
     */
    public static Table initTable(SharedRealm sharedRealm) {
        if (!sharedRealm.hasTable("class_ProductCartItemServerState")) {
            Table table = sharedRealm.getTable("class_ProductCartItemServerState");
            // The third argument sets nullability: true for the string columns and false for the
            // int columns, which are the same rules validateTable enforces.
            table.addColumn(RealmFieldType.STRING, "permanentId", true);
            table.addColumn(RealmFieldType.STRING, "temporaryId", true);
            table.addColumn(RealmFieldType.INTEGER, "cartItemVersionHash", false);
            table.addColumn(RealmFieldType.INTEGER, "errorCode", false);
            table.addColumn(RealmFieldType.STRING, "errorMessage", true);
            table.addColumn(RealmFieldType.STRING, "masterProductId", true);
            table.addColumn(RealmFieldType.STRING, "promotionalProductID", true);
            // The prices target table has to exist before the link column can be added to it.
            if (!sharedRealm.hasTable("class_CartItemServerStatePrices")) {
                CartItemServerStatePricesRealmProxy.initTable(sharedRealm);
            }
            table.addColumnLink(RealmFieldType.OBJECT, "prices", sharedRealm.getTable("class_CartItemServerStatePrices"));
            table.addColumn(RealmFieldType.INTEGER, "quantity", false);
            // Same ordering rule for the UserInfoEntry list target.
            if (!sharedRealm.hasTable("class_UserInfoEntry")) {
                UserInfoEntryRealmProxy.initTable(sharedRealm);
            }
            table.addColumnLink(RealmFieldType.LIST, "userInfoEntries", sharedRealm.getTable("class_UserInfoEntry"));
            table.addColumn(RealmFieldType.INTEGER, "sortHint", false);
            table.setPrimaryKey("");
            return table;
        }
        return sharedRealm.getTable("class_ProductCartItemServerState");
    }

    /**
     * Checks an existing table against this model and returns the column index record. The count
     * check runs first: fewer than 11 columns always fails, and more passes only with
     * allowExtraColumns. For example, 12 columns logs a debug line and continues, while 10 columns
     * throws. Each field is then checked for presence, type and nullability, and the link columns
     * also for their target table. Every mismatch throws RealmMigrationNeededException, and so
     * does an absent table.
     */
    public static ProductCartItemServerStateColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
        if (sharedRealm.hasTable("class_ProductCartItemServerState")) {
            Table table = sharedRealm.getTable("class_ProductCartItemServerState");
            final long columnCount = table.getColumnCount();
            if (columnCount != 11) {
                if (columnCount < 11) {
                    throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is less than expected - expected 11 but was " + columnCount);
                }
                if (allowExtraColumns) {
                    RealmLog.debug("Field count is more than expected - expected 11 but was %1$d", columnCount);
                } else {
                    throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is more than expected - expected 11 but was " + columnCount);
                }
            }
            // Builds a name-to-type map over every column, extras included, so the checks below
            // look fields up by name rather than by position.
            Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
            for (long i = 0; i < columnCount; i++) {
                columnTypes.put(table.getColumnName(i), table.getColumnType(i));
            }

            // Built before the per-field checks so that the nullability and link checks can
            // address columns by the positions it found.
            final ProductCartItemServerStateColumnInfo columnInfo = new ProductCartItemServerStateColumnInfo(sharedRealm.getPath(), table);

            // The model declares no primary key, so a table that has one is rejected.
            if (table.hasPrimaryKey()) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary Key defined for field " + table.getColumnName(table.getPrimaryKey()) + " was removed.");
            }

            if (!columnTypes.containsKey("permanentId")) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'permanentId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("permanentId") != RealmFieldType.STRING) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'permanentId' in existing Realm file.");
            }
            // For String fields the column must be nullable; a non-nullable column fails even when
            // its type matches.
            if (!table.isColumnNullable(columnInfo.permanentIdIndex)) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'permanentId' is required. Either set @Required to field 'permanentId' or migrate using RealmObjectSchema.setNullable().");
            }

            if (!columnTypes.containsKey("temporaryId")) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'temporaryId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("temporaryId") != RealmFieldType.STRING) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'temporaryId' in existing Realm file.");
            }
            if (!table.isColumnNullable(columnInfo.temporaryIdIndex)) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'temporaryId' is required. Either set @Required to field 'temporaryId' or migrate using RealmObjectSchema.setNullable().");
            }

            if (!columnTypes.containsKey("cartItemVersionHash")) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'cartItemVersionHash' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("cartItemVersionHash") != RealmFieldType.INTEGER) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'cartItemVersionHash' in existing Realm file.");
            }
            // For int fields the rule is reversed: a nullable column fails, since the primitive
            // getter cannot return null.
            if (table.isColumnNullable(columnInfo.cartItemVersionHashIndex)) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'cartItemVersionHash' does support null values in the existing Realm file. Use corresponding boxed type for field 'cartItemVersionHash' or migrate using RealmObjectSchema.setNullable().");
            }

            if (!columnTypes.containsKey("errorCode")) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'errorCode' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("errorCode") != RealmFieldType.INTEGER) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'errorCode' in existing Realm file.");
            }
            if (table.isColumnNullable(columnInfo.errorCodeIndex)) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'errorCode' does support null values in the existing Realm file. Use corresponding boxed type for field 'errorCode' or migrate using RealmObjectSchema.setNullable().");
            }

            if (!columnTypes.containsKey("errorMessage")) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'errorMessage' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("errorMessage") != RealmFieldType.STRING) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'errorMessage' in existing Realm file.");
            }
            if (!table.isColumnNullable(columnInfo.errorMessageIndex)) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'errorMessage' is required. Either set @Required to field 'errorMessage' or migrate using RealmObjectSchema.setNullable().");
            }

            if (!columnTypes.containsKey("masterProductId")) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'masterProductId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("masterProductId") != RealmFieldType.STRING) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'masterProductId' in existing Realm file.");
            }
            if (!table.isColumnNullable(columnInfo.masterProductIdIndex)) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'masterProductId' is required. Either set @Required to field 'masterProductId' or migrate using RealmObjectSchema.setNullable().");
            }

            if (!columnTypes.containsKey("promotionalProductID")) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'promotionalProductID' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("promotionalProductID") != RealmFieldType.STRING) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'promotionalProductID' in existing Realm file.");
            }
            if (!table.isColumnNullable(columnInfo.promotionalProductIDIndex)) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'promotionalProductID' is required. Either set @Required to field 'promotionalProductID' or migrate using RealmObjectSchema.setNullable().");
            }

            if (!columnTypes.containsKey("prices")) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'prices' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("prices") != RealmFieldType.OBJECT) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'CartItemServerStatePrices' for field 'prices'");
            }
            // The link check has three steps: the column type is OBJECT, the target table exists,
            // and the column's link target has the same schema as class_CartItemServerStatePrices.
            if (!sharedRealm.hasTable("class_CartItemServerStatePrices")) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing class 'class_CartItemServerStatePrices' for field 'prices'");
            }
            Table table_2 = sharedRealm.getTable("class_CartItemServerStatePrices");
            // hasSameSchema compares the table the column actually links to with the expected
            // table, and the message names both.
            if (!table.getLinkTarget(columnInfo.pricesIndex).hasSameSchema(table_2)) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid RealmObject for field 'prices': '" + table.getLinkTarget(columnInfo.pricesIndex).getName() + "' expected - was '" + table_2.getName() + "'");
            }

            if (!columnTypes.containsKey("quantity")) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'quantity' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("quantity") != RealmFieldType.INTEGER) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'quantity' in existing Realm file.");
            }
            if (table.isColumnNullable(columnInfo.quantityIndex)) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'quantity' does support null values in the existing Realm file. Use corresponding boxed type for field 'quantity' or migrate using RealmObjectSchema.setNullable().");
            }

            // Same three-step check for the LIST column and class_UserInfoEntry.
            if (!columnTypes.containsKey("userInfoEntries")) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'userInfoEntries'");
            }
            if (columnTypes.get("userInfoEntries") != RealmFieldType.LIST) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'UserInfoEntry' for field 'userInfoEntries'");
            }
            if (!sharedRealm.hasTable("class_UserInfoEntry")) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing class 'class_UserInfoEntry' for field 'userInfoEntries'");
            }
            Table table_3 = sharedRealm.getTable("class_UserInfoEntry");
            if (!table.getLinkTarget(columnInfo.userInfoEntriesIndex).hasSameSchema(table_3)) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid RealmList type for field 'userInfoEntries': '" + table.getLinkTarget(columnInfo.userInfoEntriesIndex).getName() + "' expected - was '" + table_3.getName() + "'");
            }

            if (!columnTypes.containsKey("sortHint")) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'sortHint' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("sortHint") != RealmFieldType.INTEGER) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'sortHint' in existing Realm file.");
            }
            if (table.isColumnNullable(columnInfo.sortHintIndex)) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'sortHint' does support null values in the existing Realm file. Use corresponding boxed type for field 'sortHint' or migrate using RealmObjectSchema.setNullable().");
            }

            // Reached only when all eleven fields pass; the record carries the column positions
            // the accessors use.
            return columnInfo;
        } else {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "The 'ProductCartItemServerState' class is missing from the schema for this Realm.");
        }
    }

    /**
     * The "class_" prefix plus the model name, the same literal that initTable and validateTable
     * use.
     */
    public static String getTableName() {
        return "class_ProductCartItemServerState";
    }

    /**
     * Returns the shared unmodifiable list, so callers cannot change it.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Creates a new managed object and fills it from a JSONObject, touching only the keys that are
     * present. A present key with JSON null clears a nullable string, the prices link or the list,
     * and throws IllegalArgumentException for the four int fields. For example,
     * {"quantity":2,"errorMessage":null} sets quantity to 2 and clears errorMessage, while other
     * columns keep what the object got at creation. There is no primary key lookup, so update only
     * reaches the nested objects.
     */
    @SuppressWarnings("cast")
    public static ProductCartItemServerState createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Fields named here are skipped by the construction-time setters, so the model's own
        // prices and userInfoEntries values are not stored when the JSON supplies replacements. A
        // capacity of 2 covers both.
        final List<String> excludeFields = new ArrayList<String>(2);
        if (json.has("prices")) {
            excludeFields.add("prices");
        }
        if (json.has("userInfoEntries")) {
            excludeFields.add("userInfoEntries");
        }
        // Passing true lets the construction-time setters accept default values, which is what
        // their getAcceptDefaultValue checks read.
        ProductCartItemServerState obj = realm.createObjectInternal(ProductCartItemServerState.class, true, excludeFields);
        // A null JSON value clears the column; any other value is read with getString.
        if (json.has("permanentId")) {
            if (json.isNull("permanentId")) {
                ((ProductCartItemServerStateRealmProxyInterface) obj).realmSet$permanentId(null);
            } else {
                ((ProductCartItemServerStateRealmProxyInterface) obj).realmSet$permanentId((String) json.getString("permanentId"));
            }
        }
        if (json.has("temporaryId")) {
            if (json.isNull("temporaryId")) {
                ((ProductCartItemServerStateRealmProxyInterface) obj).realmSet$temporaryId(null);
            } else {
                ((ProductCartItemServerStateRealmProxyInterface) obj).realmSet$temporaryId((String) json.getString("temporaryId"));
            }
        }
        // getInt follows org.json coercion: a numeric string such as "7" is parsed, and a
        // non-numeric value throws JSONException.
        if (json.has("cartItemVersionHash")) {
            if (json.isNull("cartItemVersionHash")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'cartItemVersionHash' to null.");
            } else {
                ((ProductCartItemServerStateRealmProxyInterface) obj).realmSet$cartItemVersionHash((int) json.getInt("cartItemVersionHash"));
            }
        }
        // Same null rule as cartItemVersionHash: errorCode is non-nullable, so JSON null is
        // refused.
        if (json.has("errorCode")) {
            if (json.isNull("errorCode")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'errorCode' to null.");
            } else {
                ((ProductCartItemServerStateRealmProxyInterface) obj).realmSet$errorCode((int) json.getInt("errorCode"));
            }
        }
        if (json.has("errorMessage")) {
            if (json.isNull("errorMessage")) {
                ((ProductCartItemServerStateRealmProxyInterface) obj).realmSet$errorMessage(null);
            } else {
                ((ProductCartItemServerStateRealmProxyInterface) obj).realmSet$errorMessage((String) json.getString("errorMessage"));
            }
        }
        if (json.has("masterProductId")) {
            if (json.isNull("masterProductId")) {
                ((ProductCartItemServerStateRealmProxyInterface) obj).realmSet$masterProductId(null);
            } else {
                ((ProductCartItemServerStateRealmProxyInterface) obj).realmSet$masterProductId((String) json.getString("masterProductId"));
            }
        }
        if (json.has("promotionalProductID")) {
            if (json.isNull("promotionalProductID")) {
                ((ProductCartItemServerStateRealmProxyInterface) obj).realmSet$promotionalProductID(null);
            } else {
                ((ProductCartItemServerStateRealmProxyInterface) obj).realmSet$promotionalProductID((String) json.getString("promotionalProductID"));
            }
        }
        if (json.has("prices")) {
            if (json.isNull("prices")) {
                ((ProductCartItemServerStateRealmProxyInterface) obj).realmSet$prices(null);
            } else {
                // The nested JSON creates its own managed CartItemServerStatePrices through that
                // class's proxy, so the link setter accepts it without copying.
                CartItemServerStatePrices pricesObj = CartItemServerStatePricesRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("prices"), update);
                ((ProductCartItemServerStateRealmProxyInterface) obj).realmSet$prices(pricesObj);
            }
        }
        // quantity follows the same non-null int rule.
        if (json.has("quantity")) {
            if (json.isNull("quantity")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'quantity' to null.");
            } else {
                ((ProductCartItemServerStateRealmProxyInterface) obj).realmSet$quantity((int) json.getInt("quantity"));
            }
        }
        // Null clears the list. Otherwise the list is cleared and refilled through the cached
        // RealmList, so the array order becomes the link order.
        if (json.has("userInfoEntries")) {
            if (json.isNull("userInfoEntries")) {
                ((ProductCartItemServerStateRealmProxyInterface) obj).realmSet$userInfoEntries(null);
            } else {
                ((ProductCartItemServerStateRealmProxyInterface) obj).realmGet$userInfoEntries().clear();
                JSONArray array = json.getJSONArray("userInfoEntries");
                for (int i = 0; i < array.length(); i++) {
                    // An array entry that is not a JSON object makes getJSONObject throw
                    // JSONException.
                    JSONObject item = array.getJSONObject(i);
                    UserInfoEntry userInfoEntryObj = UserInfoEntryRealmProxy.createOrUpdateUsingJsonObject(realm, item, update);
                    ((ProductCartItemServerStateRealmProxyInterface) obj).realmGet$userInfoEntries().add(userInfoEntryObj);
                }
            }
        }
        // sortHint follows the same non-null int rule.
        if (json.has("sortHint")) {
            if (json.isNull("sortHint")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'sortHint' to null.");
            } else {
                ((ProductCartItemServerStateRealmProxyInterface) obj).realmSet$sortHint((int) json.getInt("sortHint"));
            }
        }
        return obj;
    }

    /**
     * Streams one JSON object into a new plain instance, then copies it into the Realm at the end.
     * Nothing of this object is written before endObject succeeds. Keys that are absent keep the
     * plain instance's own values, and unknown keys are skipped.
     */
    @SuppressWarnings("cast")
    public static ProductCartItemServerState createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        final ProductCartItemServerState obj = new ProductCartItemServerState();
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("permanentId")) {
                // The null token is consumed with skipValue before moving on; otherwise the next
                // nextName call would find the null value still pending.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((ProductCartItemServerStateRealmProxyInterface) obj).realmSet$permanentId(null);
                } else {
                    ((ProductCartItemServerStateRealmProxyInterface) obj).realmSet$permanentId((String) reader.nextString());
                }
            } else if (name.equals("temporaryId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((ProductCartItemServerStateRealmProxyInterface) obj).realmSet$temporaryId(null);
                } else {
                    ((ProductCartItemServerStateRealmProxyInterface) obj).realmSet$temporaryId((String) reader.nextString());
                }
            } else if (name.equals("cartItemVersionHash")) {
                // The null is consumed before the exception is thrown, but parsing of this object
                // stops there.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'cartItemVersionHash' to null.");
                } else {
                    ((ProductCartItemServerStateRealmProxyInterface) obj).realmSet$cartItemVersionHash((int) reader.nextInt());
                }
            } else if (name.equals("errorCode")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'errorCode' to null.");
                } else {
                    ((ProductCartItemServerStateRealmProxyInterface) obj).realmSet$errorCode((int) reader.nextInt());
                }
            } else if (name.equals("errorMessage")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((ProductCartItemServerStateRealmProxyInterface) obj).realmSet$errorMessage(null);
                } else {
                    ((ProductCartItemServerStateRealmProxyInterface) obj).realmSet$errorMessage((String) reader.nextString());
                }
            } else if (name.equals("masterProductId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((ProductCartItemServerStateRealmProxyInterface) obj).realmSet$masterProductId(null);
                } else {
                    ((ProductCartItemServerStateRealmProxyInterface) obj).realmSet$masterProductId((String) reader.nextString());
                }
            } else if (name.equals("promotionalProductID")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((ProductCartItemServerStateRealmProxyInterface) obj).realmSet$promotionalProductID(null);
                } else {
                    ((ProductCartItemServerStateRealmProxyInterface) obj).realmSet$promotionalProductID((String) reader.nextString());
                }
            } else if (name.equals("prices")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((ProductCartItemServerStateRealmProxyInterface) obj).realmSet$prices(null);
                } else {
                    // The nested object is read from the same reader and stored on the plain
                    // instance; copyToRealm handles it again at the end.
                    CartItemServerStatePrices pricesObj = CartItemServerStatePricesRealmProxy.createUsingJsonStream(realm, reader);
                    ((ProductCartItemServerStateRealmProxyInterface) obj).realmSet$prices(pricesObj);
                }
            } else if (name.equals("quantity")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'quantity' to null.");
                } else {
                    ((ProductCartItemServerStateRealmProxyInterface) obj).realmSet$quantity((int) reader.nextInt());
                }
            } else if (name.equals("userInfoEntries")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((ProductCartItemServerStateRealmProxyInterface) obj).realmSet$userInfoEntries(null);
                } else {
                    ((ProductCartItemServerStateRealmProxyInterface) obj).realmSet$userInfoEntries(new RealmList<UserInfoEntry>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        UserInfoEntry item = UserInfoEntryRealmProxy.createUsingJsonStream(realm, reader);
                        ((ProductCartItemServerStateRealmProxyInterface) obj).realmGet$userInfoEntries().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("sortHint")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'sortHint' to null.");
                } else {
                    ((ProductCartItemServerStateRealmProxyInterface) obj).realmSet$sortHint((int) reader.nextInt());
                }
            } else {
                // Unknown keys are skipped whole, including nested objects and arrays, so extra
                // fields in the input do not break parsing.
                reader.skipValue();
            }
        }
        reader.endObject();
        // copyToRealm turns the collected graph into rows and returns the managed copy.
        return realm.copyToRealm(obj);
    }

    /**
     * Returns a managed equivalent of object in this Realm. An object managed by a Realm on
     * another thread throws, one already managed by a Realm on the same file path is returned
     * unchanged, and one already copied in this run comes from cache. Anything else goes to copy;
     * update is only passed along.
     */
    public static ProductCartItemServerState copyOrUpdate(Realm realm, ProductCartItemServerState object, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().threadId != realm.threadId) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return object;
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // cache maps each source object to its managed copy for the whole run, so a source reached
        // twice through links yields one row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (ProductCartItemServerState) cachedRealmObject;
        }
        return copy(realm, object, update, cache);
    }

    /**
     * Creates a row and copies every field from newObject, recursing into links. The cache entry
     * is added right after the row is created and before any link is followed, so a cycle that
     * leads back to newObject resolves to this same managed object instead of recursing without
     * end.
     */
    public static ProductCartItemServerState copy(Realm realm, ProductCartItemServerState newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (ProductCartItemServerState) cachedRealmObject;
        }
        // false makes the construction-time setters drop the model's defaults, so each column gets
        // only the value copied below. Construction is finished by the time this returns, so the
        // setters below take the checked path.
        ProductCartItemServerState realmObject = realm.createObjectInternal(ProductCartItemServerState.class, false, Collections.<String>emptyList());
        cache.put(newObject, (RealmObjectProxy) realmObject);
        ((ProductCartItemServerStateRealmProxyInterface) realmObject).realmSet$permanentId(((ProductCartItemServerStateRealmProxyInterface) newObject).realmGet$permanentId());
        ((ProductCartItemServerStateRealmProxyInterface) realmObject).realmSet$temporaryId(((ProductCartItemServerStateRealmProxyInterface) newObject).realmGet$temporaryId());
        ((ProductCartItemServerStateRealmProxyInterface) realmObject).realmSet$cartItemVersionHash(((ProductCartItemServerStateRealmProxyInterface) newObject).realmGet$cartItemVersionHash());
        ((ProductCartItemServerStateRealmProxyInterface) realmObject).realmSet$errorCode(((ProductCartItemServerStateRealmProxyInterface) newObject).realmGet$errorCode());
        ((ProductCartItemServerStateRealmProxyInterface) realmObject).realmSet$errorMessage(((ProductCartItemServerStateRealmProxyInterface) newObject).realmGet$errorMessage());
        ((ProductCartItemServerStateRealmProxyInterface) realmObject).realmSet$masterProductId(((ProductCartItemServerStateRealmProxyInterface) newObject).realmGet$masterProductId());
        ((ProductCartItemServerStateRealmProxyInterface) realmObject).realmSet$promotionalProductID(((ProductCartItemServerStateRealmProxyInterface) newObject).realmGet$promotionalProductID());

        // A non-null link reuses a cached copy or is copied through the prices proxy's
        // copyOrUpdate with the same cache; a null link is written as null explicitly.
        CartItemServerStatePrices pricesObj = ((ProductCartItemServerStateRealmProxyInterface) newObject).realmGet$prices();
        if (pricesObj != null) {
            CartItemServerStatePrices cachepricesObj = (CartItemServerStatePrices) cache.get(pricesObj);
            if (cachepricesObj != null) {
                ((ProductCartItemServerStateRealmProxyInterface) realmObject).realmSet$prices(cachepricesObj);
            } else {
                ((ProductCartItemServerStateRealmProxyInterface) realmObject).realmSet$prices(CartItemServerStatePricesRealmProxy.copyOrUpdate(realm, (CartItemServerStatePrices) pricesObj, update, cache));
            }
        } else {
            ((ProductCartItemServerStateRealmProxyInterface) realmObject).realmSet$prices(null);
        }
        ((ProductCartItemServerStateRealmProxyInterface) realmObject).realmSet$quantity(((ProductCartItemServerStateRealmProxyInterface) newObject).realmGet$quantity());

        // Items are appended in source order to the new object's managed list, each reusing a
        // cached copy when one exists. A null source list leaves the new list empty.
        RealmList<UserInfoEntry> userInfoEntriesList = ((ProductCartItemServerStateRealmProxyInterface) newObject).realmGet$userInfoEntries();
        if (userInfoEntriesList != null) {
            RealmList<UserInfoEntry> userInfoEntriesRealmList = ((ProductCartItemServerStateRealmProxyInterface) realmObject).realmGet$userInfoEntries();
            for (int i = 0; i < userInfoEntriesList.size(); i++) {
                UserInfoEntry userInfoEntriesItem = userInfoEntriesList.get(i);
                UserInfoEntry cacheuserInfoEntriesItem = (UserInfoEntry) cache.get(userInfoEntriesItem);
                if (cacheuserInfoEntriesItem != null) {
                    userInfoEntriesRealmList.add(cacheuserInfoEntriesItem);
                } else {
                    userInfoEntriesRealmList.add(UserInfoEntryRealmProxy.copyOrUpdate(realm, (UserInfoEntry) userInfoEntriesList.get(i), update, cache));
                }
            }
        }
        ((ProductCartItemServerStateRealmProxyInterface) realmObject).realmSet$sortHint(((ProductCartItemServerStateRealmProxyInterface) newObject).realmGet$sortHint());
        // The returned object is managed by realm and is the same instance cached for newObject.
        return realmObject;
    }

    /**
     * Writes object as a new row through native table calls and returns its row index. An object
     * already managed by a Realm on this file only returns its own row index. cache maps objects
     * to row indices so that shared link targets are written once.
     */
    public static long insert(Realm realm, ProductCartItemServerState object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(ProductCartItemServerState.class);
        long tableNativePtr = table.getNativeTablePointer();
        ProductCartItemServerStateColumnInfo columnInfo = (ProductCartItemServerStateColumnInfo) realm.schema.getColumnInfo(ProductCartItemServerState.class);
        // Adds exactly one empty row. Its index is cached before links are followed, so a cycle
        // back to object links to this row.
        long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
        cache.put(object, rowIndex);
        String realmGet$permanentId = ((ProductCartItemServerStateRealmProxyInterface) object).realmGet$permanentId();
        // Null strings are skipped rather than written, so the new row's column keeps the value it
        // was created with.
        if (realmGet$permanentId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.permanentIdIndex, rowIndex, realmGet$permanentId, false);
        }
        String realmGet$temporaryId = ((ProductCartItemServerStateRealmProxyInterface) object).realmGet$temporaryId();
        if (realmGet$temporaryId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.temporaryIdIndex, rowIndex, realmGet$temporaryId, false);
        }
        // The int fields are written unconditionally because they cannot be null.
        Table.nativeSetLong(tableNativePtr, columnInfo.cartItemVersionHashIndex, rowIndex, ((ProductCartItemServerStateRealmProxyInterface) object).realmGet$cartItemVersionHash(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.errorCodeIndex, rowIndex, ((ProductCartItemServerStateRealmProxyInterface) object).realmGet$errorCode(), false);
        String realmGet$errorMessage = ((ProductCartItemServerStateRealmProxyInterface) object).realmGet$errorMessage();
        if (realmGet$errorMessage != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.errorMessageIndex, rowIndex, realmGet$errorMessage, false);
        }
        String realmGet$masterProductId = ((ProductCartItemServerStateRealmProxyInterface) object).realmGet$masterProductId();
        if (realmGet$masterProductId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.masterProductIdIndex, rowIndex, realmGet$masterProductId, false);
        }
        String realmGet$promotionalProductID = ((ProductCartItemServerStateRealmProxyInterface) object).realmGet$promotionalProductID();
        if (realmGet$promotionalProductID != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.promotionalProductIDIndex, rowIndex, realmGet$promotionalProductID, false);
        }

        // The prices link is written only when present, using a cached row index or a recursive
        // insert through the prices proxy with the same cache.
        CartItemServerStatePrices pricesObj = ((ProductCartItemServerStateRealmProxyInterface) object).realmGet$prices();
        if (pricesObj != null) {
            Long cachepricesObj = cache.get(pricesObj);
            if (cachepricesObj == null) {
                cachepricesObj = CartItemServerStatePricesRealmProxy.insert(realm, pricesObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.pricesIndex, rowIndex, cachepricesObj, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.quantityIndex, rowIndex, ((ProductCartItemServerStateRealmProxyInterface) object).realmGet$quantity(), false);

        RealmList<UserInfoEntry> userInfoEntriesList = ((ProductCartItemServerStateRealmProxyInterface) object).realmGet$userInfoEntries();
        if (userInfoEntriesList != null) {
            // Links are appended to the new row's native link view in source order. Each element's
            // row index comes from the cache or from a recursive insert.
            long userInfoEntriesNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.userInfoEntriesIndex, rowIndex);
            for (UserInfoEntry userInfoEntriesItem : userInfoEntriesList) {
                Long cacheuserInfoEntriesItem = cache.get(userInfoEntriesItem);
                if (cacheuserInfoEntriesItem == null) {
                    cacheuserInfoEntriesItem = UserInfoEntryRealmProxy.insert(realm, userInfoEntriesItem, cache);
                }
                LinkView.nativeAdd(userInfoEntriesNativeLinkViewPtr, cacheuserInfoEntriesItem);
            }
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.sortHintIndex, rowIndex, ((ProductCartItemServerStateRealmProxyInterface) object).realmGet$sortHint(), false);
        // The index of the row added above, which is also the value cached for object.
        return rowIndex;
    }

    /**
     * Batch form: the table, native pointer and column info are fetched once for all objects.
     * Objects already in the cache are skipped, so an object that appears twice, or was already
     * written as a link target, yields one row. Otherwise each object gets the same writes as the
     * single insert.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(ProductCartItemServerState.class);
        long tableNativePtr = table.getNativeTablePointer();
        ProductCartItemServerStateColumnInfo columnInfo = (ProductCartItemServerStateColumnInfo) realm.schema.getColumnInfo(ProductCartItemServerState.class);
        ProductCartItemServerState object = null;
        while (objects.hasNext()) {
            object = (ProductCartItemServerState) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // Caching the existing index means later links to this object in the same
                    // batch point at its current row.
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
                cache.put(object, rowIndex);
                String realmGet$permanentId = ((ProductCartItemServerStateRealmProxyInterface) object).realmGet$permanentId();
                if (realmGet$permanentId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.permanentIdIndex, rowIndex, realmGet$permanentId, false);
                }
                String realmGet$temporaryId = ((ProductCartItemServerStateRealmProxyInterface) object).realmGet$temporaryId();
                if (realmGet$temporaryId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.temporaryIdIndex, rowIndex, realmGet$temporaryId, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.cartItemVersionHashIndex, rowIndex, ((ProductCartItemServerStateRealmProxyInterface) object).realmGet$cartItemVersionHash(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.errorCodeIndex, rowIndex, ((ProductCartItemServerStateRealmProxyInterface) object).realmGet$errorCode(), false);
                String realmGet$errorMessage = ((ProductCartItemServerStateRealmProxyInterface) object).realmGet$errorMessage();
                if (realmGet$errorMessage != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.errorMessageIndex, rowIndex, realmGet$errorMessage, false);
                }
                String realmGet$masterProductId = ((ProductCartItemServerStateRealmProxyInterface) object).realmGet$masterProductId();
                if (realmGet$masterProductId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.masterProductIdIndex, rowIndex, realmGet$masterProductId, false);
                }
                String realmGet$promotionalProductID = ((ProductCartItemServerStateRealmProxyInterface) object).realmGet$promotionalProductID();
                if (realmGet$promotionalProductID != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.promotionalProductIDIndex, rowIndex, realmGet$promotionalProductID, false);
                }

                CartItemServerStatePrices pricesObj = ((ProductCartItemServerStateRealmProxyInterface) object).realmGet$prices();
                if (pricesObj != null) {
                    Long cachepricesObj = cache.get(pricesObj);
                    if (cachepricesObj == null) {
                        cachepricesObj = CartItemServerStatePricesRealmProxy.insert(realm, pricesObj, cache);
                    }
                    // Does the same link write as nativeSetLink in the single-object form, through
                    // the Table wrapper instead.
                    table.setLink(columnInfo.pricesIndex, rowIndex, cachepricesObj, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.quantityIndex, rowIndex, ((ProductCartItemServerStateRealmProxyInterface) object).realmGet$quantity(), false);

                RealmList<UserInfoEntry> userInfoEntriesList = ((ProductCartItemServerStateRealmProxyInterface) object).realmGet$userInfoEntries();
                if (userInfoEntriesList != null) {
                    long userInfoEntriesNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.userInfoEntriesIndex, rowIndex);
                    for (UserInfoEntry userInfoEntriesItem : userInfoEntriesList) {
                        Long cacheuserInfoEntriesItem = cache.get(userInfoEntriesItem);
                        if (cacheuserInfoEntriesItem == null) {
                            cacheuserInfoEntriesItem = UserInfoEntryRealmProxy.insert(realm, userInfoEntriesItem, cache);
                        }
                        LinkView.nativeAdd(userInfoEntriesNativeLinkViewPtr, cacheuserInfoEntriesItem);
                    }
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.sortHintIndex, rowIndex, ((ProductCartItemServerStateRealmProxyInterface) object).realmGet$sortHint(), false);
            }
        }
    }

    /**
     * Like insert, but each absent nullable string is written as null explicitly, a null prices
     * clears the link, and the link list is cleared before refilling. There is no primary key, so
     * no existing row is looked up: each call that passes the first check adds a new row, and
     * nested objects go through the sibling proxies' insertOrUpdate.
     */
    public static long insertOrUpdate(Realm realm, ProductCartItemServerState object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(ProductCartItemServerState.class);
        long tableNativePtr = table.getNativeTablePointer();
        ProductCartItemServerStateColumnInfo columnInfo = (ProductCartItemServerStateColumnInfo) realm.schema.getColumnInfo(ProductCartItemServerState.class);
        long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
        cache.put(object, rowIndex);
        String realmGet$permanentId = ((ProductCartItemServerStateRealmProxyInterface) object).realmGet$permanentId();
        if (realmGet$permanentId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.permanentIdIndex, rowIndex, realmGet$permanentId, false);
        } else {
            // Explicitly writing null makes the column's content depend only on the source object.
            Table.nativeSetNull(tableNativePtr, columnInfo.permanentIdIndex, rowIndex, false);
        }
        String realmGet$temporaryId = ((ProductCartItemServerStateRealmProxyInterface) object).realmGet$temporaryId();
        if (realmGet$temporaryId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.temporaryIdIndex, rowIndex, realmGet$temporaryId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.temporaryIdIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.cartItemVersionHashIndex, rowIndex, ((ProductCartItemServerStateRealmProxyInterface) object).realmGet$cartItemVersionHash(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.errorCodeIndex, rowIndex, ((ProductCartItemServerStateRealmProxyInterface) object).realmGet$errorCode(), false);
        String realmGet$errorMessage = ((ProductCartItemServerStateRealmProxyInterface) object).realmGet$errorMessage();
        if (realmGet$errorMessage != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.errorMessageIndex, rowIndex, realmGet$errorMessage, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.errorMessageIndex, rowIndex, false);
        }
        String realmGet$masterProductId = ((ProductCartItemServerStateRealmProxyInterface) object).realmGet$masterProductId();
        if (realmGet$masterProductId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.masterProductIdIndex, rowIndex, realmGet$masterProductId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.masterProductIdIndex, rowIndex, false);
        }
        String realmGet$promotionalProductID = ((ProductCartItemServerStateRealmProxyInterface) object).realmGet$promotionalProductID();
        if (realmGet$promotionalProductID != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.promotionalProductIDIndex, rowIndex, realmGet$promotionalProductID, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.promotionalProductIDIndex, rowIndex, false);
        }

        CartItemServerStatePrices pricesObj = ((ProductCartItemServerStateRealmProxyInterface) object).realmGet$prices();
        if (pricesObj != null) {
            Long cachepricesObj = cache.get(pricesObj);
            if (cachepricesObj == null) {
                cachepricesObj = CartItemServerStatePricesRealmProxy.insertOrUpdate(realm, pricesObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.pricesIndex, rowIndex, cachepricesObj, false);
        } else {
            // A null link is cleared explicitly rather than left as it was.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.pricesIndex, rowIndex);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.quantityIndex, rowIndex, ((ProductCartItemServerStateRealmProxyInterface) object).realmGet$quantity(), false);

        // The list is cleared whether or not the source list is null, so a null source ends up as
        // an empty list.
        long userInfoEntriesNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.userInfoEntriesIndex, rowIndex);
        LinkView.nativeClear(userInfoEntriesNativeLinkViewPtr);
        RealmList<UserInfoEntry> userInfoEntriesList = ((ProductCartItemServerStateRealmProxyInterface) object).realmGet$userInfoEntries();
        if (userInfoEntriesList != null) {
            for (UserInfoEntry userInfoEntriesItem : userInfoEntriesList) {
                Long cacheuserInfoEntriesItem = cache.get(userInfoEntriesItem);
                if (cacheuserInfoEntriesItem == null) {
                    cacheuserInfoEntriesItem = UserInfoEntryRealmProxy.insertOrUpdate(realm, userInfoEntriesItem, cache);
                }
                LinkView.nativeAdd(userInfoEntriesNativeLinkViewPtr, cacheuserInfoEntriesItem);
            }
        }

        Table.nativeSetLong(tableNativePtr, columnInfo.sortHintIndex, rowIndex, ((ProductCartItemServerStateRealmProxyInterface) object).realmGet$sortHint(), false);
        return rowIndex;
    }

    /**
     * Batch insertOrUpdate: the same cache skipping and managed-object shortcut as the batch
     * insert, with the explicit null writes and list clearing of the single insertOrUpdate.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(ProductCartItemServerState.class);
        long tableNativePtr = table.getNativeTablePointer();
        ProductCartItemServerStateColumnInfo columnInfo = (ProductCartItemServerStateColumnInfo) realm.schema.getColumnInfo(ProductCartItemServerState.class);
        ProductCartItemServerState object = null;
        while (objects.hasNext()) {
            object = (ProductCartItemServerState) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
                cache.put(object, rowIndex);
                String realmGet$permanentId = ((ProductCartItemServerStateRealmProxyInterface) object).realmGet$permanentId();
                if (realmGet$permanentId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.permanentIdIndex, rowIndex, realmGet$permanentId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.permanentIdIndex, rowIndex, false);
                }
                String realmGet$temporaryId = ((ProductCartItemServerStateRealmProxyInterface) object).realmGet$temporaryId();
                if (realmGet$temporaryId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.temporaryIdIndex, rowIndex, realmGet$temporaryId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.temporaryIdIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.cartItemVersionHashIndex, rowIndex, ((ProductCartItemServerStateRealmProxyInterface) object).realmGet$cartItemVersionHash(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.errorCodeIndex, rowIndex, ((ProductCartItemServerStateRealmProxyInterface) object).realmGet$errorCode(), false);
                String realmGet$errorMessage = ((ProductCartItemServerStateRealmProxyInterface) object).realmGet$errorMessage();
                if (realmGet$errorMessage != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.errorMessageIndex, rowIndex, realmGet$errorMessage, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.errorMessageIndex, rowIndex, false);
                }
                String realmGet$masterProductId = ((ProductCartItemServerStateRealmProxyInterface) object).realmGet$masterProductId();
                if (realmGet$masterProductId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.masterProductIdIndex, rowIndex, realmGet$masterProductId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.masterProductIdIndex, rowIndex, false);
                }
                String realmGet$promotionalProductID = ((ProductCartItemServerStateRealmProxyInterface) object).realmGet$promotionalProductID();
                if (realmGet$promotionalProductID != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.promotionalProductIDIndex, rowIndex, realmGet$promotionalProductID, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.promotionalProductIDIndex, rowIndex, false);
                }

                CartItemServerStatePrices pricesObj = ((ProductCartItemServerStateRealmProxyInterface) object).realmGet$prices();
                if (pricesObj != null) {
                    Long cachepricesObj = cache.get(pricesObj);
                    if (cachepricesObj == null) {
                        cachepricesObj = CartItemServerStatePricesRealmProxy.insertOrUpdate(realm, pricesObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.pricesIndex, rowIndex, cachepricesObj, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.pricesIndex, rowIndex);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.quantityIndex, rowIndex, ((ProductCartItemServerStateRealmProxyInterface) object).realmGet$quantity(), false);

                long userInfoEntriesNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.userInfoEntriesIndex, rowIndex);
                LinkView.nativeClear(userInfoEntriesNativeLinkViewPtr);
                RealmList<UserInfoEntry> userInfoEntriesList = ((ProductCartItemServerStateRealmProxyInterface) object).realmGet$userInfoEntries();
                if (userInfoEntriesList != null) {
                    for (UserInfoEntry userInfoEntriesItem : userInfoEntriesList) {
                        Long cacheuserInfoEntriesItem = cache.get(userInfoEntriesItem);
                        if (cacheuserInfoEntriesItem == null) {
                            cacheuserInfoEntriesItem = UserInfoEntryRealmProxy.insertOrUpdate(realm, userInfoEntriesItem, cache);
                        }
                        LinkView.nativeAdd(userInfoEntriesNativeLinkViewPtr, cacheuserInfoEntriesItem);
                    }
                }

                Table.nativeSetLong(tableNativePtr, columnInfo.sortHintIndex, rowIndex, ((ProductCartItemServerStateRealmProxyInterface) object).realmGet$sortHint(), false);
            }
        }
    }

    /**
     * Builds an unmanaged copy of a managed object, following links down to maxDepth. The cache is
     * keyed by managed object and holds its unmanaged copy with the shallowest depth seen so far.
     * A copy reached again at that depth or deeper is returned as it is, while one reached at a
     * shallower depth is refilled so that more of its links are included.
     */
    public static ProductCartItemServerState createDetachedCopy(ProductCartItemServerState realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Beyond maxDepth, or for a null object, there is nothing to copy and null is returned.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        ProductCartItemServerState unmanagedObject;
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        if (cachedObject != null) {
            // Reuse the cached object; refill it when it is now reached at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (ProductCartItemServerState)cachedObject.object;
            }
            unmanagedObject = (ProductCartItemServerState)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        } else {
            unmanagedObject = new ProductCartItemServerState();
            // Registered before any field is copied, so a cycle through the links returns this
            // same unmanaged object.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        ((ProductCartItemServerStateRealmProxyInterface) unmanagedObject).realmSet$permanentId(((ProductCartItemServerStateRealmProxyInterface) realmObject).realmGet$permanentId());
        ((ProductCartItemServerStateRealmProxyInterface) unmanagedObject).realmSet$temporaryId(((ProductCartItemServerStateRealmProxyInterface) realmObject).realmGet$temporaryId());
        ((ProductCartItemServerStateRealmProxyInterface) unmanagedObject).realmSet$cartItemVersionHash(((ProductCartItemServerStateRealmProxyInterface) realmObject).realmGet$cartItemVersionHash());
        ((ProductCartItemServerStateRealmProxyInterface) unmanagedObject).realmSet$errorCode(((ProductCartItemServerStateRealmProxyInterface) realmObject).realmGet$errorCode());
        ((ProductCartItemServerStateRealmProxyInterface) unmanagedObject).realmSet$errorMessage(((ProductCartItemServerStateRealmProxyInterface) realmObject).realmGet$errorMessage());
        ((ProductCartItemServerStateRealmProxyInterface) unmanagedObject).realmSet$masterProductId(((ProductCartItemServerStateRealmProxyInterface) realmObject).realmGet$masterProductId());
        ((ProductCartItemServerStateRealmProxyInterface) unmanagedObject).realmSet$promotionalProductID(((ProductCartItemServerStateRealmProxyInterface) realmObject).realmGet$promotionalProductID());

        // Deep copy of prices
        ((ProductCartItemServerStateRealmProxyInterface) unmanagedObject).realmSet$prices(CartItemServerStatePricesRealmProxy.createDetachedCopy(((ProductCartItemServerStateRealmProxyInterface) realmObject).realmGet$prices(), currentDepth + 1, maxDepth, cache));
        ((ProductCartItemServerStateRealmProxyInterface) unmanagedObject).realmSet$quantity(((ProductCartItemServerStateRealmProxyInterface) realmObject).realmGet$quantity());

        // Deep copy of userInfoEntries
        if (currentDepth == maxDepth) {
            ((ProductCartItemServerStateRealmProxyInterface) unmanagedObject).realmSet$userInfoEntries(null);
        } else {
            // Reached only below maxDepth; at maxDepth the list is left null. A new unmanaged list
            // is set on the copy before it is filled.
            RealmList<UserInfoEntry> manageduserInfoEntriesList = ((ProductCartItemServerStateRealmProxyInterface) realmObject).realmGet$userInfoEntries();
            RealmList<UserInfoEntry> unmanageduserInfoEntriesList = new RealmList<UserInfoEntry>();
            ((ProductCartItemServerStateRealmProxyInterface) unmanagedObject).realmSet$userInfoEntries(unmanageduserInfoEntriesList);
            // Elements are copied at the next depth, and their own depth check decides how much of
            // each is copied.
            int nextDepth = currentDepth + 1;
            int size = manageduserInfoEntriesList.size();
            for (int i = 0; i < size; i++) {
                UserInfoEntry item = UserInfoEntryRealmProxy.createDetachedCopy(manageduserInfoEntriesList.get(i), nextDepth, maxDepth, cache);
                unmanageduserInfoEntriesList.add(item);
            }
        }
        ((ProductCartItemServerStateRealmProxyInterface) unmanagedObject).realmSet$sortHint(((ProductCartItemServerStateRealmProxyInterface) realmObject).realmGet$sortHint());
        // An unmanaged object whose links go only as deep as maxDepth allows.
        return unmanagedObject;
    }

    /**
     * Returns "Invalid object" when RealmObject.isValid fails. Otherwise each field is written as
     * {name:value}, joined by commas inside "ProductCartItemServerState = [...]". For example,
     * quantity 3 gives {quantity:3}, and a null errorMessage gives {errorMessage:null}.
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("ProductCartItemServerState = [");
        stringBuilder.append("{permanentId:");
        // The getter is called twice, once for the null test and once for the value, so the row is
        // read twice.
        stringBuilder.append(realmGet$permanentId() != null ? realmGet$permanentId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{temporaryId:");
        stringBuilder.append(realmGet$temporaryId() != null ? realmGet$temporaryId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{cartItemVersionHash:");
        stringBuilder.append(realmGet$cartItemVersionHash());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{errorCode:");
        stringBuilder.append(realmGet$errorCode());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{errorMessage:");
        stringBuilder.append(realmGet$errorMessage() != null ? realmGet$errorMessage() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{masterProductId:");
        stringBuilder.append(realmGet$masterProductId() != null ? realmGet$masterProductId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{promotionalProductID:");
        stringBuilder.append(realmGet$promotionalProductID() != null ? realmGet$promotionalProductID() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{prices:");
        // Only the presence of the link is shown, so toString never walks into the linked object.
        stringBuilder.append(realmGet$prices() != null ? "CartItemServerStatePrices" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{quantity:");
        stringBuilder.append(realmGet$quantity());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{userInfoEntries:");
        // Only the list size is shown, for example RealmList<UserInfoEntry>[2].
        stringBuilder.append("RealmList<UserInfoEntry>[").append(realmGet$userInfoEntries().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sortHint:");
        stringBuilder.append(realmGet$sortHint());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Exposes the ProxyState; the setters use it on incoming values for the same-Realm and
     * row-index checks.
     */
    @Override
    public ProxyState realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes the Realm file path, the table name and the row index, so proxies for the same row in
     * the same file hash alike, in line with equals. With both names null and row 5: 31*17 = 527,
     * 31*527 = 16337, and 31*16337 + 5 = 506452.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into 32 bits by XOR of its halves; for indices below 2^32
        // this is just the index itself.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Equality means the same stored row: the same class, Realm path, table name and row index,
     * with field values not compared. The getClass test means a plain model instance is never
     * equal to a proxy.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ProductCartItemServerStateRealmProxy aProductCartItemServerState = (ProductCartItemServerStateRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aProductCartItemServerState.proxyState.getRealm$realm().getPath();
        // Compares the paths with null handled on both sides; any difference ends the check.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aProductCartItemServerState.proxyState.getRow$realm().getTable().getName();
        // The table names are compared the same null-aware way.
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Row indices are compared last, once file and table are known to match.
        return proxyState.getRow$realm().getIndex() == aProductCartItemServerState.proxyState.getRow$realm().getIndex();
    }

}
