/*
 * Maps the RealmAccount model onto a Realm database table with eleven columns, including one
 * String primary key and links to one RealmToken row and one RealmLoyaltyInfo row. Instances of
 * the proxy read and write their own row through ProxyState: getters check the Realm and read the
 * column, and setters take one path while the object is being built and another afterwards. Static
 * methods build the schema and table, check an existing file's table against that layout, and
 * create rows from JSON, from unmanaged objects, or by bulk native insert. Detached unmanaged
 * copies can be made back out of managed objects. Each of these walks the two links recursively
 * through the matching RealmToken and RealmLoyaltyInfo proxies, sharing a cache so that an object
 * reached twice maps to one row.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.solletix.core.library.accounts.RealmAccount;
import com.solletix.core.models.accounts.RealmToken;
import com.solletix.core.models.loyalty.RealmLoyaltyInfo;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.SharedRealm;
import io.realm.internal.Table;
import io.realm.internal.android.JsonUtils;
import io.realm.log.RealmLog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class RealmAccountRealmProxy extends RealmAccount
        implements RealmObjectProxy, RealmAccountRealmProxyInterface {

    /**
     * Holds the column position of each RealmAccount field in the open table, so accessors can
     * index the row without looking names up on every call.
     */
    static final class RealmAccountColumnInfo extends ColumnInfo
            implements Cloneable {

        /**
         * Each of the eleven index fields is set once in the constructor, or overwritten wholesale
         * by copyColumnInfoFrom, and is then read by every getter and setter of the outer class.
         */
        public long primaryKeyIndex;
        public long handleIndex;
        public long cartIdIndex;
        public long activeIndex;
        public long avatarIndex;
        public long guestIndex;
        public long storefrontIdentifierIndex;
        public long tokenIndex;
        public long loyaltyInfoIndex;
        public long membershipBarcodeIndex;
        public long visitorIdIndex;

        /**
         * Resolves every field name against the table and records each position both in its own
         * field and in a name-to-index map under the same field name.
         */
        RealmAccountColumnInfo(String path, Table table) {
            // Sized for the eleven entries put below.
            final Map<String, Long> indicesMap = new HashMap<String, Long>(11);
            this.primaryKeyIndex = getValidColumnIndex(path, table, "RealmAccount", "primaryKey");
            indicesMap.put("primaryKey", this.primaryKeyIndex);

            this.handleIndex = getValidColumnIndex(path, table, "RealmAccount", "handle");
            indicesMap.put("handle", this.handleIndex);

            this.cartIdIndex = getValidColumnIndex(path, table, "RealmAccount", "cartId");
            indicesMap.put("cartId", this.cartIdIndex);

            this.activeIndex = getValidColumnIndex(path, table, "RealmAccount", "active");
            indicesMap.put("active", this.activeIndex);

            this.avatarIndex = getValidColumnIndex(path, table, "RealmAccount", "avatar");
            indicesMap.put("avatar", this.avatarIndex);

            this.guestIndex = getValidColumnIndex(path, table, "RealmAccount", "guest");
            indicesMap.put("guest", this.guestIndex);

            this.storefrontIdentifierIndex = getValidColumnIndex(path, table, "RealmAccount", "storefrontIdentifier");
            indicesMap.put("storefrontIdentifier", this.storefrontIdentifierIndex);

            this.tokenIndex = getValidColumnIndex(path, table, "RealmAccount", "token");
            indicesMap.put("token", this.tokenIndex);

            this.loyaltyInfoIndex = getValidColumnIndex(path, table, "RealmAccount", "loyaltyInfo");
            indicesMap.put("loyaltyInfo", this.loyaltyInfoIndex);

            this.membershipBarcodeIndex = getValidColumnIndex(path, table, "RealmAccount", "membershipBarcode");
            indicesMap.put("membershipBarcode", this.membershipBarcodeIndex);

            this.visitorIdIndex = getValidColumnIndex(path, table, "RealmAccount", "visitorId");
            indicesMap.put("visitorId", this.visitorIdIndex);

            // The map is handed to the base class only after all eleven entries are in it, so the
            // map never holds a partial set.
            setIndicesMap(indicesMap);
        }

        /**
         * Replaces every index with those of another column info, for example after the underlying
         * table layout has been read again.
         */
        @Override
        public final void copyColumnInfoFrom(ColumnInfo other) {
            // The cast throws ClassCastException if the other info belongs to a different model
            // class.
            final RealmAccountColumnInfo otherInfo = (RealmAccountColumnInfo) other;
            this.primaryKeyIndex = otherInfo.primaryKeyIndex;
            this.handleIndex = otherInfo.handleIndex;
            this.cartIdIndex = otherInfo.cartIdIndex;
            this.activeIndex = otherInfo.activeIndex;
            this.avatarIndex = otherInfo.avatarIndex;
            this.guestIndex = otherInfo.guestIndex;
            this.storefrontIdentifierIndex = otherInfo.storefrontIdentifierIndex;
            this.tokenIndex = otherInfo.tokenIndex;
            this.loyaltyInfoIndex = otherInfo.loyaltyInfoIndex;
            this.membershipBarcodeIndex = otherInfo.membershipBarcodeIndex;
            this.visitorIdIndex = otherInfo.visitorIdIndex;

            // The name map is taken from the other info as well, so field indices and map entries
            // keep agreeing.
            setIndicesMap(otherInfo.getIndicesMap());
        }

        /**
         * Narrows the base clone to this type so callers need no cast; the long index fields come
         * along in the copy.
         */
        @Override
        public final RealmAccountColumnInfo clone() {
            return (RealmAccountColumnInfo) super.clone();
        }

    }
    /**
     * Column positions for this object's table; set in realm$injectObjectContext and read by every
     * accessor.
     */
    private RealmAccountColumnInfo columnInfo;
    /**
     * Ties this proxy to its Realm and row, and records whether construction is still under way
     * and which defaults to accept.
     */
    private ProxyState<RealmAccount> proxyState;
    /**
     * Field names in the same order as the columns that initTable adds.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("primaryKey");
        fieldNames.add("handle");
        fieldNames.add("cartId");
        fieldNames.add("active");
        fieldNames.add("avatar");
        fieldNames.add("guest");
        fieldNames.add("storefrontIdentifier");
        fieldNames.add("token");
        fieldNames.add("loyaltyInfo");
        fieldNames.add("membershipBarcode");
        fieldNames.add("visitorId");
        // Wrapped unmodifiable because getFieldNames hands out this same list to every caller.
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * proxyState is assigned nowhere except realm$injectObjectContext, so it must already have
     * been set when this body runs; marking construction finished switches every setter from its
     * default-value path to its normal path.
     */
    RealmAccountRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Pulls the Realm, row, column info, default-value flag and excluded fields out of the
     * thread's current object context, which callers fill with objectContext.set just before they
     * construct a proxy.
     */
    @SuppressWarnings("cast")
    public void realm$injectObjectContext() {
        // Returns at once on a second call, so the state captured the first time is never
        // replaced.
        if (this.proxyState != null) {
            return;
        }

        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The context must hold the column info of RealmAccount; any other kind fails this cast.
        this.columnInfo = (RealmAccountColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<RealmAccount>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // Whether defaults from field initialisers reach the row: the JSON create path passes
        // true, while the update and copy paths pass false so initialisers cannot overwrite data.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        // Link fields named here are skipped by their setters during construction, because the
        // caller sets them explicitly afterwards.
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Every getter follows this pattern: check the Realm, then read the column by its cached
     * index.
     */
    @SuppressWarnings("cast")
    public String realmGet$primaryKey() {
        // Throws if the Realm is closed or used on the wrong thread, before any read of the row.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.primaryKeyIndex);
    }

    /**
     * The primary key is written when the row is created, never through this setter: during
     * construction the call is a no-op, and after it every call throws.
     */
    public void realmSet$primaryKey(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key field is ignored.
            return;
        }

        // Primary key fields are not allowed to changed if they are already set.
        if (true) {
            // The validity check runs first, so a closed Realm reports that error rather than the
            // primary-key one.
            proxyState.getRealm$realm().checkIfValid();
            throw new RealmException("Primary key field 'primaryKey' cannot be changed after object was created.");
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$handle() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.handleIndex);
    }

    /**
     * handle is a required column: null is rejected on both paths, so an account row always keeps
     * a non-null handle.
     */
    public void realmSet$handle(String value) {
        if (proxyState.isUnderConstruction()) {
            // With defaults disabled, for example while copy or update builds a proxy over an
            // existing row, a field initialiser's value is dropped here and the row is left
            // untouched.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // The null check comes after the default-value check, so a null initialiser is only
            // rejected when defaults are being written.
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'handle' to null.");
            }
            // Writes through the table with the last flag true, marking the write as a default
            // value rather than a user change.
            row.getTable().setString(columnInfo.handleIndex, row.getIndex(), value, true);
            return;
        }

        // After construction, writes require a valid Realm, and Realm only accepts them inside a
        // write transaction.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'handle' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.handleIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$cartId() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.cartIdIndex);
    }

    /**
     * cartId is nullable: a null value writes a null to the column on both paths instead of
     * throwing.
     */
    public void realmSet$cartId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                // Marked as a default write, like the non-null branch below.
                row.getTable().setNull(columnInfo.cartIdIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.cartIdIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.cartIdIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.cartIdIndex, value);
    }

    @SuppressWarnings("cast")
    public boolean realmGet$active() {
        proxyState.getRealm$realm().checkIfValid();
        // The stored column is not nullable, so a boolean is always present to read.
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.activeIndex);
    }

    /**
     * Booleans have no null case, so both paths just write the value; under construction it is
     * written as a default.
     */
    public void realmSet$active(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.activeIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.activeIndex, value);
    }

    @SuppressWarnings("cast")
    public byte[] realmGet$avatar() {
        proxyState.getRealm$realm().checkIfValid();
        // Returns whatever the binary column holds; a null column comes back as whatever the row's
        // getter returns for null.
        return (byte[]) proxyState.getRow$realm().getBinaryByteArray(columnInfo.avatarIndex);
    }

    /**
     * avatar is a nullable binary column: null clears it, and any other array is written as raw
     * bytes.
     */
    public void realmSet$avatar(byte[] value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.avatarIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setBinaryByteArray(columnInfo.avatarIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.avatarIndex);
            return;
        }
        proxyState.getRow$realm().setBinaryByteArray(columnInfo.avatarIndex, value);
    }

    @SuppressWarnings("cast")
    public boolean realmGet$guest() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.guestIndex);
    }

    /**
     * Same two-path write as active, against the guest column.
     */
    public void realmSet$guest(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.guestIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.guestIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$storefrontIdentifier() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.storefrontIdentifierIndex);
    }

    /**
     * Required like handle: null throws on both paths, even when the value comes from a default.
     */
    public void realmSet$storefrontIdentifier(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'storefrontIdentifier' to null.");
            }
            row.getTable().setString(columnInfo.storefrontIdentifierIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'storefrontIdentifier' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.storefrontIdentifierIndex, value);
    }

    /**
     * Resolves the link into a RealmToken proxy in the same Realm, or returns null when the link
     * column is empty.
     */
    @SuppressWarnings("cast")
    public RealmToken realmGet$token() {
        proxyState.getRealm$realm().checkIfValid();
        // Checked first, because reading the link index of an empty link column is not a valid row
        // position.
        if (proxyState.getRow$realm().isNullLink(columnInfo.tokenIndex)) {
            return null;
        }
        // Builds a fresh proxy over the linked row on each call, so two calls return distinct
        // objects that view the same row.
        return (RealmToken) proxyState.getRealm$realm().get(RealmToken.class, proxyState.getRow$realm().getLink(columnInfo.tokenIndex), false, Collections.<String>emptyList());
    }

    /**
     * Links the account to a token row. During construction an unmanaged token is stored first;
     * afterwards only a valid managed token from this same Realm is accepted, and null clears the
     * link.
     */
    public void realmSet$token(RealmToken value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // When the JSON create path will set token itself, the field-initialiser default is
            // skipped so it does not create and link a token row that would be replaced straight
            // away.
            if (proxyState.getExcludeFields$realm().contains("token")) {
                return;
            }
            // Unmanaged values are copied into the Realm first; managed ones are linked as they are.
            if (value != null && !RealmObject.isManaged(value)) {
                // This cast ties construction-time defaults to a typed Realm; with any other kind
                // of Realm it throws ClassCastException.
                value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.tokenIndex);
                return;
            }
            // Catches a managed token whose row was deleted or whose Realm was closed.
            if (!RealmObject.isValid(value)) {
                throw new IllegalArgumentException("'value' is not a valid managed object.");
            }
            // Compares Realm instances by identity: a token from another instance, even of the
            // same file, is refused because its row index would be read against another handle.
            if (((RealmObjectProxy) value).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
                throw new IllegalArgumentException("'value' belongs to a different Realm.");
            }
            // Stores the linked row's index in the link column and marks the write as a default.
            row.getTable().setLink(columnInfo.tokenIndex, row.getIndex(), ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getIndex(), true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.tokenIndex);
            return;
        }
        // Unlike the construction path, an unmanaged token is not copied in here; the caller must
        // add it to the Realm first.
        if (!RealmObject.isManaged(value) || !RealmObject.isValid(value)) {
            throw new IllegalArgumentException("'value' is not a valid managed object.");
        }
        if (((RealmObjectProxy) value).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
            throw new IllegalArgumentException("'value' belongs to a different Realm.");
        }
        // Only the target row index is stored, so later changes to that token row show through
        // this link.
        proxyState.getRow$realm().setLink(columnInfo.tokenIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex());
    }

    /**
     * Same resolution as realmGet$token, against the loyaltyInfo link column and RealmLoyaltyInfo.
     */
    @SuppressWarnings("cast")
    public RealmLoyaltyInfo realmGet$loyaltyInfo() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.loyaltyInfoIndex)) {
            return null;
        }
        return (RealmLoyaltyInfo) proxyState.getRealm$realm().get(RealmLoyaltyInfo.class, proxyState.getRow$realm().getLink(columnInfo.loyaltyInfoIndex), false, Collections.<String>emptyList());
    }

    /**
     * Same rules as realmSet$token: unmanaged values are copied only during construction, the
     * value must be valid and from this Realm, and null clears the link.
     */
    public void realmSet$loyaltyInfo(RealmLoyaltyInfo value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // Skipped when the caller will set loyaltyInfo itself, as for token.
            if (proxyState.getExcludeFields$realm().contains("loyaltyInfo")) {
                return;
            }
            // Unmanaged values are copied into the Realm first; managed ones are linked as they are.
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.loyaltyInfoIndex);
                return;
            }
            if (!RealmObject.isValid(value)) {
                throw new IllegalArgumentException("'value' is not a valid managed object.");
            }
            if (((RealmObjectProxy) value).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
                throw new IllegalArgumentException("'value' belongs to a different Realm.");
            }
            row.getTable().setLink(columnInfo.loyaltyInfoIndex, row.getIndex(), ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getIndex(), true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.loyaltyInfoIndex);
            return;
        }
        if (!RealmObject.isManaged(value) || !RealmObject.isValid(value)) {
            throw new IllegalArgumentException("'value' is not a valid managed object.");
        }
        if (((RealmObjectProxy) value).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
            throw new IllegalArgumentException("'value' belongs to a different Realm.");
        }
        proxyState.getRow$realm().setLink(columnInfo.loyaltyInfoIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex());
    }

    @SuppressWarnings("cast")
    public String realmGet$membershipBarcode() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.membershipBarcodeIndex);
    }

    /**
     * Nullable string column written with the same two-path pattern as cartId.
     */
    public void realmSet$membershipBarcode(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.membershipBarcodeIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.membershipBarcodeIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.membershipBarcodeIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.membershipBarcodeIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$visitorId() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.visitorIdIndex);
    }

    /**
     * Nullable string column written with the same two-path pattern as cartId.
     */
    public void realmSet$visitorId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.visitorIdIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.visitorIdIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.visitorIdIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.visitorIdIndex, value);
    }

    /**
     * Adds the RealmAccount class to the schema on first call and returns the existing entry on
     * any later call, so repeated calls are harmless.
     */
    public static RealmObjectSchema createRealmObjectSchema(RealmSchema realmSchema) {
        if (!realmSchema.contains("RealmAccount")) {
            RealmObjectSchema realmObjectSchema = realmSchema.create("RealmAccount");
            // primaryKey passes true for all three flags, while handle, active, guest and
            // storefrontIdentifier set only the last one; these are the same five columns that
            // initTable makes NOT_NULLABLE.
            realmObjectSchema.add(new Property("primaryKey", RealmFieldType.STRING, true, true, true));
            realmObjectSchema.add(new Property("handle", RealmFieldType.STRING, false, false, true));
            realmObjectSchema.add(new Property("cartId", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("active", RealmFieldType.BOOLEAN, false, false, true));
            realmObjectSchema.add(new Property("avatar", RealmFieldType.BINARY, false, false, false));
            realmObjectSchema.add(new Property("guest", RealmFieldType.BOOLEAN, false, false, true));
            realmObjectSchema.add(new Property("storefrontIdentifier", RealmFieldType.STRING, false, false, true));
            // The token property needs RealmToken's schema entry as its target, so that class is
            // created first when it is missing.
            if (!realmSchema.contains("RealmToken")) {
                RealmTokenRealmProxy.createRealmObjectSchema(realmSchema);
            }
            realmObjectSchema.add(new Property("token", RealmFieldType.OBJECT, realmSchema.get("RealmToken")));
            // Same ordering rule for the loyaltyInfo target class.
            if (!realmSchema.contains("RealmLoyaltyInfo")) {
                RealmLoyaltyInfoRealmProxy.createRealmObjectSchema(realmSchema);
            }
            realmObjectSchema.add(new Property("loyaltyInfo", RealmFieldType.OBJECT, realmSchema.get("RealmLoyaltyInfo")));
            realmObjectSchema.add(new Property("membershipBarcode", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("visitorId", RealmFieldType.STRING, false, false, false));
            return realmObjectSchema;
        }
        // On a repeated call the existing entry is returned unchanged; it is not checked against
        // the properties listed above.
        return realmSchema.get("RealmAccount");
    }

    /**
     * Creates the account table and its columns only when the file lacks it; an existing table is
     * returned without any change.
     */
    public static Table initTable(SharedRealm sharedRealm) {
        // Model tables are stored under the class name with the prefix class_, the same name that
        // getTableName returns.
        if (!sharedRealm.hasTable("class_RealmAccount")) {
            // Adds columns in FIELD_NAMES order, so on a fresh table each field's column index
            // equals its position in that list.
            Table table = sharedRealm.getTable("class_RealmAccount");
            table.addColumn(RealmFieldType.STRING, "primaryKey", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.STRING, "handle", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.STRING, "cartId", Table.NULLABLE);
            table.addColumn(RealmFieldType.BOOLEAN, "active", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.BINARY, "avatar", Table.NULLABLE);
            table.addColumn(RealmFieldType.BOOLEAN, "guest", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.STRING, "storefrontIdentifier", Table.NOT_NULLABLE);
            // A link column needs its target table to exist, so the token table is created first
            // when missing.
            if (!sharedRealm.hasTable("class_RealmToken")) {
                RealmTokenRealmProxy.initTable(sharedRealm);
            }
            table.addColumnLink(RealmFieldType.OBJECT, "token", sharedRealm.getTable("class_RealmToken"));
            if (!sharedRealm.hasTable("class_RealmLoyaltyInfo")) {
                RealmLoyaltyInfoRealmProxy.initTable(sharedRealm);
            }
            table.addColumnLink(RealmFieldType.OBJECT, "loyaltyInfo", sharedRealm.getTable("class_RealmLoyaltyInfo"));
            table.addColumn(RealmFieldType.STRING, "membershipBarcode", Table.NULLABLE);
            table.addColumn(RealmFieldType.STRING, "visitorId", Table.NULLABLE);
            // The search index goes on before the primary key is set, and validateTable later
            // requires that index to exist.
            table.addSearchIndex(table.getColumnIndex("primaryKey"));
            table.setPrimaryKey("primaryKey");
            return table;
        }
        // An existing table is returned as it is; validateTable is the step that checks its
        // layout.
        return sharedRealm.getTable("class_RealmAccount");
    }

    /**
     * Checks an existing file's account table against the layout this proxy expects and returns
     * its column positions. Any mismatch throws RealmMigrationNeededException, except a nullable
     * primary key holding a null, which throws IllegalStateException.
     */
    public static RealmAccountColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
        if (sharedRealm.hasTable("class_RealmAccount")) {
            Table table = sharedRealm.getTable("class_RealmAccount");
            final long columnCount = table.getColumnCount();
            // With 12 columns and allowExtraColumns true, a debug line is logged and checking goes
            // on; with 12 columns and the flag false, or with 10 columns whatever the flag, the
            // method throws.
            if (columnCount != 11) {
                if (columnCount < 11) {
                    throw new io.realm.exceptions.RealmMigrationNeededException(sharedRealm.getPath(), "Field count is less than expected - expected 11 but was " + columnCount);
                }
                if (allowExtraColumns) {
                    RealmLog.debug("Field count is more than expected - expected 11 but was %1$d", columnCount);
                } else {
                    throw new io.realm.exceptions.RealmMigrationNeededException(sharedRealm.getPath(), "Field count is more than expected - expected 11 but was " + columnCount);
                }
            }
            // Type lookups below go by column name, so extra columns allowed above do not disturb
            // the checks.
            Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
            for (long i = 0; i < columnCount; i++) {
                columnTypes.put(table.getColumnName(i), table.getColumnType(i));
            }

            // Positions are resolved before the per-field checks, so the primary-key and
            // nullability checks below can use them.
            final RealmAccountColumnInfo columnInfo = new RealmAccountColumnInfo(sharedRealm.getPath(), table);

            // The file must already declare a primary key, and it must be the primaryKey column
            // and no other.
            if (!table.hasPrimaryKey()) {
                throw new io.realm.exceptions.RealmMigrationNeededException(sharedRealm.getPath(), "Primary key not defined for field 'primaryKey' in existing Realm file. @PrimaryKey was added.");
            } else {
                if (table.getPrimaryKey() != columnInfo.primaryKeyIndex) {
                    throw new io.realm.exceptions.RealmMigrationNeededException(sharedRealm.getPath(), "Primary Key annotation definition was changed, from field " + table.getColumnName(table.getPrimaryKey()) + " to field primaryKey");
                }
            }

            // Each field is checked in three steps: its column exists, its type matches, and its
            // nullability matches the model.
            if (!columnTypes.containsKey("primaryKey")) {
                throw new io.realm.exceptions.RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'primaryKey' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("primaryKey") != RealmFieldType.STRING) {
                throw new io.realm.exceptions.RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'primaryKey' in existing Realm file.");
            }
            // A nullable primaryKey column is allowed through here only when no row holds a null
            // in it.
            if (table.isColumnNullable(columnInfo.primaryKeyIndex) && table.findFirstNull(columnInfo.primaryKeyIndex) != Table.NO_MATCH) {
                throw new IllegalStateException("Cannot migrate an object with null value in field 'primaryKey'. Either maintain the same type for primary key field 'primaryKey', or remove the object with null value before migration.");
            }
            // The primary key column must carry a search index, as initTable sets up.
            if (!table.hasSearchIndex(table.getColumnIndex("primaryKey"))) {
                throw new io.realm.exceptions.RealmMigrationNeededException(sharedRealm.getPath(), "Index not defined for field 'primaryKey' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
            }
            if (!columnTypes.containsKey("handle")) {
                throw new io.realm.exceptions.RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'handle' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("handle") != RealmFieldType.STRING) {
                throw new io.realm.exceptions.RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'handle' in existing Realm file.");
            }
            // Required fields (handle, active, guest, storefrontIdentifier) must be stored as
            // non-nullable columns.
            if (table.isColumnNullable(columnInfo.handleIndex)) {
                throw new io.realm.exceptions.RealmMigrationNeededException(sharedRealm.getPath(), "Field 'handle' does support null values in the existing Realm file. Remove @Required or @PrimaryKey from field 'handle' or migrate using RealmObjectSchema.setNullable().");
            }
            if (!columnTypes.containsKey("cartId")) {
                throw new io.realm.exceptions.RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'cartId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("cartId") != RealmFieldType.STRING) {
                throw new io.realm.exceptions.RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'cartId' in existing Realm file.");
            }
            // Optional fields (cartId, avatar, membershipBarcode, visitorId) must be stored as
            // nullable columns, the opposite test.
            if (!table.isColumnNullable(columnInfo.cartIdIndex)) {
                throw new io.realm.exceptions.RealmMigrationNeededException(sharedRealm.getPath(), "Field 'cartId' is required. Either set @Required to field 'cartId' or migrate using RealmObjectSchema.setNullable().");
            }
            if (!columnTypes.containsKey("active")) {
                throw new io.realm.exceptions.RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'active' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("active") != RealmFieldType.BOOLEAN) {
                throw new io.realm.exceptions.RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'boolean' for field 'active' in existing Realm file.");
            }
            if (table.isColumnNullable(columnInfo.activeIndex)) {
                throw new io.realm.exceptions.RealmMigrationNeededException(sharedRealm.getPath(), "Field 'active' does support null values in the existing Realm file. Use corresponding boxed type for field 'active' or migrate using RealmObjectSchema.setNullable().");
            }
            if (!columnTypes.containsKey("avatar")) {
                throw new io.realm.exceptions.RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'avatar' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("avatar") != RealmFieldType.BINARY) {
                throw new io.realm.exceptions.RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'byte[]' for field 'avatar' in existing Realm file.");
            }
            if (!table.isColumnNullable(columnInfo.avatarIndex)) {
                throw new io.realm.exceptions.RealmMigrationNeededException(sharedRealm.getPath(), "Field 'avatar' is required. Either set @Required to field 'avatar' or migrate using RealmObjectSchema.setNullable().");
            }
            if (!columnTypes.containsKey("guest")) {
                throw new io.realm.exceptions.RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'guest' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("guest") != RealmFieldType.BOOLEAN) {
                throw new io.realm.exceptions.RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'boolean' for field 'guest' in existing Realm file.");
            }
            if (table.isColumnNullable(columnInfo.guestIndex)) {
                throw new io.realm.exceptions.RealmMigrationNeededException(sharedRealm.getPath(), "Field 'guest' does support null values in the existing Realm file. Use corresponding boxed type for field 'guest' or migrate using RealmObjectSchema.setNullable().");
            }
            if (!columnTypes.containsKey("storefrontIdentifier")) {
                throw new io.realm.exceptions.RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'storefrontIdentifier' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("storefrontIdentifier") != RealmFieldType.STRING) {
                throw new io.realm.exceptions.RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'storefrontIdentifier' in existing Realm file.");
            }
            if (table.isColumnNullable(columnInfo.storefrontIdentifierIndex)) {
                throw new io.realm.exceptions.RealmMigrationNeededException(sharedRealm.getPath(), "Field 'storefrontIdentifier' does support null values in the existing Realm file. Remove @Required or @PrimaryKey from field 'storefrontIdentifier' or migrate using RealmObjectSchema.setNullable().");
            }
            if (!columnTypes.containsKey("token")) {
                throw new io.realm.exceptions.RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'token' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("token") != RealmFieldType.OBJECT) {
                throw new io.realm.exceptions.RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'RealmToken' for field 'token'");
            }
            // A link field also needs its target table to exist in the file.
            if (!sharedRealm.hasTable("class_RealmToken")) {
                throw new io.realm.exceptions.RealmMigrationNeededException(sharedRealm.getPath(), "Missing class 'class_RealmToken' for field 'token'");
            }
            Table tokenTable = sharedRealm.getTable("class_RealmToken");
            // The existing link column must point at a table with the same schema as the current
            // RealmToken table.
            if (!table.getLinkTarget(columnInfo.tokenIndex).hasSameSchema(tokenTable)) {
                throw new io.realm.exceptions.RealmMigrationNeededException(sharedRealm.getPath(), "Invalid RealmObject for field 'token': '" + table.getLinkTarget(columnInfo.tokenIndex).getName() + "' expected - was '" + tokenTable.getName() + "'");
            }
            if (!columnTypes.containsKey("loyaltyInfo")) {
                throw new io.realm.exceptions.RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'loyaltyInfo' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("loyaltyInfo") != RealmFieldType.OBJECT) {
                throw new io.realm.exceptions.RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'RealmLoyaltyInfo' for field 'loyaltyInfo'");
            }
            if (!sharedRealm.hasTable("class_RealmLoyaltyInfo")) {
                throw new io.realm.exceptions.RealmMigrationNeededException(sharedRealm.getPath(), "Missing class 'class_RealmLoyaltyInfo' for field 'loyaltyInfo'");
            }
            Table loyaltyInfoTable = sharedRealm.getTable("class_RealmLoyaltyInfo");
            if (!table.getLinkTarget(columnInfo.loyaltyInfoIndex).hasSameSchema(loyaltyInfoTable)) {
                throw new io.realm.exceptions.RealmMigrationNeededException(sharedRealm.getPath(), "Invalid RealmObject for field 'loyaltyInfo': '" + table.getLinkTarget(columnInfo.loyaltyInfoIndex).getName() + "' expected - was '" + loyaltyInfoTable.getName() + "'");
            }
            if (!columnTypes.containsKey("membershipBarcode")) {
                throw new io.realm.exceptions.RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'membershipBarcode' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("membershipBarcode") != RealmFieldType.STRING) {
                throw new io.realm.exceptions.RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'membershipBarcode' in existing Realm file.");
            }
            if (!table.isColumnNullable(columnInfo.membershipBarcodeIndex)) {
                throw new io.realm.exceptions.RealmMigrationNeededException(sharedRealm.getPath(), "Field 'membershipBarcode' is required. Either set @Required to field 'membershipBarcode' or migrate using RealmObjectSchema.setNullable().");
            }
            if (!columnTypes.containsKey("visitorId")) {
                throw new io.realm.exceptions.RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'visitorId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("visitorId") != RealmFieldType.STRING) {
                throw new io.realm.exceptions.RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'visitorId' in existing Realm file.");
            }
            if (!table.isColumnNullable(columnInfo.visitorIdIndex)) {
                throw new io.realm.exceptions.RealmMigrationNeededException(sharedRealm.getPath(), "Field 'visitorId' is required. Either set @Required to field 'visitorId' or migrate using RealmObjectSchema.setNullable().");
            }
            // Returned only when every field has passed, so callers get column positions known to
            // match the model.
            return columnInfo;
        } else {
            // A file with no account table at all throws rather than having the table created
            // here.
            throw new io.realm.exceptions.RealmMigrationNeededException(sharedRealm.getPath(), "The 'RealmAccount' class is missing from the schema for this Realm.");
        }
    }

    /**
     * Must agree with the name used by initTable and validateTable.
     */
    public static String getTableName() {
        return "class_RealmAccount";
    }

    /**
     * Returns the shared unmodifiable list.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Builds or updates a managed account from a JSON object. With update true and a matching
     * primary key, the existing row's proxy is reused; otherwise a new row is created. Only keys
     * present in the JSON are then written, so missing keys keep their current or default values.
     */
    @SuppressWarnings("cast")
    public static RealmAccount createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Holds at most the two link names, token and loyaltyInfo.
        final List<String> excludeFields = new ArrayList<String>(2);
        RealmAccountRealmProxy obj = null;
        if (update) {
            Table table = realm.getTable(RealmAccount.class);
            long pkColumnIndex = table.getPrimaryKey();
            long rowIndex = Table.NO_MATCH;
            // org.json isNull is also true when the key is absent, so a JSON with no primaryKey
            // skips the lookup here.
            if (!json.isNull("primaryKey")) {
                rowIndex = table.findFirstString(pkColumnIndex, json.getString("primaryKey"));
            }
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // Defaults are off for the reused row, so field initialisers run by the
                    // constructor cannot overwrite stored data.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.schema.getColumnInfo(RealmAccount.class), false, Collections.<String> emptyList());
                    obj = new io.realm.RealmAccountRealmProxy();
                } finally {
                    // Cleared in finally so a failed construction leaves no stale context for the
                    // next proxy built on this thread.
                    objectContext.clear();
                }
            }
        }
        // Reached when update is false or no row matched; for example, update true with primaryKey
        // "a1" not yet stored creates a new row keyed "a1".
        if (obj == null) {
            // Links that the JSON supplies are excluded from construction defaults, since they are
            // set below from the JSON itself.
            if (json.has("token")) {
                excludeFields.add("token");
            }
            if (json.has("loyaltyInfo")) {
                excludeFields.add("loyaltyInfo");
            }
            if (json.has("primaryKey")) {
                if (json.isNull("primaryKey")) {
                    // An explicit JSON null key is passed on as null; whether a null key is
                    // accepted is up to createObjectInternal and the column.
                    obj = (io.realm.RealmAccountRealmProxy) realm.createObjectInternal(RealmAccount.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.RealmAccountRealmProxy) realm.createObjectInternal(RealmAccount.class, json.getString("primaryKey"), true, excludeFields);
                }
            } else {
                // A new row cannot be made without a key, so JSON with no primaryKey fails here,
                // including in update mode where the lookup above was skipped.
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'primaryKey'.");
            }
        }
        // From here on each field is written only if its key is present; JSON null becomes a Java
        // null, which throws for the required string fields.
        if (json.has("handle")) {
            if (json.isNull("handle")) {
                ((RealmAccountRealmProxyInterface) obj).realmSet$handle(null);
            } else {
                ((RealmAccountRealmProxyInterface) obj).realmSet$handle((String) json.getString("handle"));
            }
        }
        if (json.has("cartId")) {
            if (json.isNull("cartId")) {
                ((RealmAccountRealmProxyInterface) obj).realmSet$cartId(null);
            } else {
                ((RealmAccountRealmProxyInterface) obj).realmSet$cartId((String) json.getString("cartId"));
            }
        }
        // A JSON null for a primitive boolean has no value to store, so it throws before reaching
        // the setter.
        if (json.has("active")) {
            if (json.isNull("active")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'active' to null.");
            } else {
                ((RealmAccountRealmProxyInterface) obj).realmSet$active((boolean) json.getBoolean("active"));
            }
        }
        // The avatar arrives as a string and is turned into bytes by JsonUtils before storing.
        if (json.has("avatar")) {
            if (json.isNull("avatar")) {
                ((RealmAccountRealmProxyInterface) obj).realmSet$avatar(null);
            } else {
                ((RealmAccountRealmProxyInterface) obj).realmSet$avatar(JsonUtils.stringToBytes(json.getString("avatar")));
            }
        }
        if (json.has("guest")) {
            if (json.isNull("guest")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'guest' to null.");
            } else {
                ((RealmAccountRealmProxyInterface) obj).realmSet$guest((boolean) json.getBoolean("guest"));
            }
        }
        if (json.has("storefrontIdentifier")) {
            if (json.isNull("storefrontIdentifier")) {
                ((RealmAccountRealmProxyInterface) obj).realmSet$storefrontIdentifier(null);
            } else {
                ((RealmAccountRealmProxyInterface) obj).realmSet$storefrontIdentifier((String) json.getString("storefrontIdentifier"));
            }
        }
        // Nested JSON objects are handed to the target proxy with the same update flag, so a
        // nested token with a known key updates that token's row.
        if (json.has("token")) {
            if (json.isNull("token")) {
                ((RealmAccountRealmProxyInterface) obj).realmSet$token(null);
            } else {
                RealmToken tokenObj = RealmTokenRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("token"), update);
                ((RealmAccountRealmProxyInterface) obj).realmSet$token(tokenObj);
            }
        }
        if (json.has("loyaltyInfo")) {
            if (json.isNull("loyaltyInfo")) {
                ((RealmAccountRealmProxyInterface) obj).realmSet$loyaltyInfo(null);
            } else {
                RealmLoyaltyInfo loyaltyInfoObj = RealmLoyaltyInfoRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("loyaltyInfo"), update);
                ((RealmAccountRealmProxyInterface) obj).realmSet$loyaltyInfo(loyaltyInfoObj);
            }
        }
        if (json.has("membershipBarcode")) {
            if (json.isNull("membershipBarcode")) {
                ((RealmAccountRealmProxyInterface) obj).realmSet$membershipBarcode(null);
            } else {
                ((RealmAccountRealmProxyInterface) obj).realmSet$membershipBarcode((String) json.getString("membershipBarcode"));
            }
        }
        if (json.has("visitorId")) {
            if (json.isNull("visitorId")) {
                ((RealmAccountRealmProxyInterface) obj).realmSet$visitorId(null);
            } else {
                ((RealmAccountRealmProxyInterface) obj).realmSet$visitorId((String) json.getString("visitorId"));
            }
        }
        // The returned object is the managed proxy, whether it was found or created.
        return obj;
    }

    /**
     * Streams one JSON object into an unmanaged RealmAccount and then copies it into the Realm, so
     * nothing is written until the whole object has been read.
     */
    @SuppressWarnings("cast")
    public static RealmAccount createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // Unmanaged, so the setters below fill plain fields on the model object rather than a row.
        final RealmAccount obj = new RealmAccount();
        boolean jsonHasPrimaryKey = false;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("primaryKey")) {
                // Each null token has to be consumed with skipValue before moving on, or the
                // reader would not advance past it.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((RealmAccountRealmProxyInterface) obj).realmSet$primaryKey(null);
                } else {
                    ((RealmAccountRealmProxyInterface) obj).realmSet$primaryKey((String) reader.nextString());
                }
                // Set even for a null value; the check after the loop only asks whether the key
                // appeared.
                jsonHasPrimaryKey = true;
            } else if (name.equals("handle")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((RealmAccountRealmProxyInterface) obj).realmSet$handle(null);
                } else {
                    ((RealmAccountRealmProxyInterface) obj).realmSet$handle((String) reader.nextString());
                }
            } else if (name.equals("cartId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((RealmAccountRealmProxyInterface) obj).realmSet$cartId(null);
                } else {
                    ((RealmAccountRealmProxyInterface) obj).realmSet$cartId((String) reader.nextString());
                }
            } else if (name.equals("active")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    // The null token is consumed before throwing, which keeps the reader's
                    // position consistent for a caller that catches the error.
                    throw new IllegalArgumentException("Trying to set non-nullable field 'active' to null.");
                } else {
                    ((RealmAccountRealmProxyInterface) obj).realmSet$active((boolean) reader.nextBoolean());
                }
            } else if (name.equals("avatar")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((RealmAccountRealmProxyInterface) obj).realmSet$avatar(null);
                } else {
                    ((RealmAccountRealmProxyInterface) obj).realmSet$avatar(JsonUtils.stringToBytes(reader.nextString()));
                }
            } else if (name.equals("guest")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'guest' to null.");
                } else {
                    ((RealmAccountRealmProxyInterface) obj).realmSet$guest((boolean) reader.nextBoolean());
                }
            } else if (name.equals("storefrontIdentifier")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((RealmAccountRealmProxyInterface) obj).realmSet$storefrontIdentifier(null);
                } else {
                    ((RealmAccountRealmProxyInterface) obj).realmSet$storefrontIdentifier((String) reader.nextString());
                }
            } else if (name.equals("token")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((RealmAccountRealmProxyInterface) obj).realmSet$token(null);
                } else {
                    // The nested reader call consumes the whole nested object; the returned token
                    // is already in the Realm because that proxy's stream method also ends with
                    // copyToRealm.
                    RealmToken tokenObj = RealmTokenRealmProxy.createUsingJsonStream(realm, reader);
                    ((RealmAccountRealmProxyInterface) obj).realmSet$token(tokenObj);
                }
            } else if (name.equals("loyaltyInfo")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((RealmAccountRealmProxyInterface) obj).realmSet$loyaltyInfo(null);
                } else {
                    RealmLoyaltyInfo loyaltyInfoObj = RealmLoyaltyInfoRealmProxy.createUsingJsonStream(realm, reader);
                    ((RealmAccountRealmProxyInterface) obj).realmSet$loyaltyInfo(loyaltyInfoObj);
                }
            } else if (name.equals("membershipBarcode")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((RealmAccountRealmProxyInterface) obj).realmSet$membershipBarcode(null);
                } else {
                    ((RealmAccountRealmProxyInterface) obj).realmSet$membershipBarcode((String) reader.nextString());
                }
            } else if (name.equals("visitorId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((RealmAccountRealmProxyInterface) obj).realmSet$visitorId(null);
                } else {
                    ((RealmAccountRealmProxyInterface) obj).realmSet$visitorId((String) reader.nextString());
                }
            } else {
                // Unknown keys are skipped whole, including nested objects or arrays, so extra
                // JSON fields are ignored.
                reader.skipValue();
            }
        }
        reader.endObject();
        // Checked only after the object has been fully read, so a missing key still leaves the
        // reader at the end of the object.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'primaryKey'.");
        }
        // Copies the whole unmanaged graph into the Realm in one call.
        return realm.copyToRealm(obj);
    }

    /**
     * Returns the managed counterpart of an account: the object itself when it already lives in
     * this Realm's file, the cached result when it was handled earlier in this operation, the
     * updated existing row when update is set and the key matches, or else a new copy.
     */
    public static RealmAccount copyOrUpdate(Realm realm, RealmAccount object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // Only proxies bound to a Realm take this branch; unmanaged objects and proxies with no
        // Realm go straight to the cache check.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm();
            // Realm objects are tied to their thread, so an object from another thread's Realm is
            // refused.
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            // Paths are compared rather than instances, so an object from another instance of the
            // same file on this thread is returned as is.
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps each source object to its managed result, so shared or cyclic references
        // through token or loyaltyInfo end at one row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (RealmAccount) cachedRealmObject;
        }

        RealmAccount realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(RealmAccount.class);
            long pkColumnIndex = table.getPrimaryKey();
            // Looks the row up by the source object's primary key; whether a matching row exists
            // decides between update and copy below.
            long rowIndex = table.findFirstString(pkColumnIndex, ((RealmAccountRealmProxyInterface) object).realmGet$primaryKey());
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.schema.getColumnInfo(RealmAccount.class), false, Collections.<String> emptyList());
                    realmObject = new io.realm.RealmAccountRealmProxy();
                    // Cached before update runs, so a cycle that leads back to this account reuses
                    // this proxy instead of looking it up again.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        // For example, update true with no matching key falls back to copy, which creates a new
        // row.
        if (canUpdate) {
            return update(realm, realmObject, object, cache);
        } else {
            return copy(realm, object, update, cache);
        }
    }

    /**
     * Creates a new row with the source's primary key and copies every field into it, copying
     * linked objects through their own proxies. A source already present in the cache returns the
     * earlier result.
     */
    public static RealmAccount copy(Realm realm, RealmAccount newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (RealmAccount) cachedRealmObject;
        }

        // Default values are not accepted when the managed object is created.
        RealmAccount realmObject = (RealmAccount) realm.createObjectInternal(RealmAccount.class, ((RealmAccountRealmProxyInterface) newObject).realmGet$primaryKey(), false, Collections.<String>emptyList());
        // Cached before the links are copied, so a link chain that comes back to this account
        // finds it instead of recursing forever.
        cache.put(newObject, (RealmObjectProxy) realmObject);

        // Add all non-"object reference" fields
        ((RealmAccountRealmProxyInterface) realmObject).realmSet$handle(((RealmAccountRealmProxyInterface) newObject).realmGet$handle());
        ((RealmAccountRealmProxyInterface) realmObject).realmSet$cartId(((RealmAccountRealmProxyInterface) newObject).realmGet$cartId());
        ((RealmAccountRealmProxyInterface) realmObject).realmSet$active(((RealmAccountRealmProxyInterface) newObject).realmGet$active());
        ((RealmAccountRealmProxyInterface) realmObject).realmSet$avatar(((RealmAccountRealmProxyInterface) newObject).realmGet$avatar());
        ((RealmAccountRealmProxyInterface) realmObject).realmSet$guest(((RealmAccountRealmProxyInterface) newObject).realmGet$guest());
        ((RealmAccountRealmProxyInterface) realmObject).realmSet$storefrontIdentifier(((RealmAccountRealmProxyInterface) newObject).realmGet$storefrontIdentifier());

        // Deep copy of token
        RealmToken tokenObj = ((RealmAccountRealmProxyInterface) newObject).realmGet$token();
        // A token already handled in this operation is reused; otherwise it goes through
        // RealmToken's copyOrUpdate with the caller's update flag.
        if (tokenObj != null) {
            RealmToken cachetoken = (RealmToken) cache.get(tokenObj);
            if (cachetoken != null) {
                ((RealmAccountRealmProxyInterface) realmObject).realmSet$token(cachetoken);
            } else {
                ((RealmAccountRealmProxyInterface) realmObject).realmSet$token(RealmTokenRealmProxy.copyOrUpdate(realm, tokenObj, update, cache));
            }
        } else {
            ((RealmAccountRealmProxyInterface) realmObject).realmSet$token(null);
        }

        // Deep copy of loyaltyInfo
        RealmLoyaltyInfo loyaltyInfoObj = ((RealmAccountRealmProxyInterface) newObject).realmGet$loyaltyInfo();
        // Same reuse-or-copy rule for loyaltyInfo.
        if (loyaltyInfoObj != null) {
            RealmLoyaltyInfo cacheloyaltyInfo = (RealmLoyaltyInfo) cache.get(loyaltyInfoObj);
            if (cacheloyaltyInfo != null) {
                ((RealmAccountRealmProxyInterface) realmObject).realmSet$loyaltyInfo(cacheloyaltyInfo);
            } else {
                ((RealmAccountRealmProxyInterface) realmObject).realmSet$loyaltyInfo(RealmLoyaltyInfoRealmProxy.copyOrUpdate(realm, loyaltyInfoObj, update, cache));
            }
        } else {
            ((RealmAccountRealmProxyInterface) realmObject).realmSet$loyaltyInfo(null);
        }

        ((RealmAccountRealmProxyInterface) realmObject).realmSet$membershipBarcode(((RealmAccountRealmProxyInterface) newObject).realmGet$membershipBarcode());
        ((RealmAccountRealmProxyInterface) realmObject).realmSet$visitorId(((RealmAccountRealmProxyInterface) newObject).realmGet$visitorId());
        // The new proxy is returned with all eleven columns written.
        return realmObject;
    }

    /**
     * Adds one account row through direct native table calls without creating proxies, and returns
     * its row index. A key that is already present throws, and null fields are not written, so the
     * new row keeps its column defaults for them.
     */
    public static long insert(Realm realm, RealmAccount object, Map<RealmModel, Long> cache) {
        // An object already managed in this file is not inserted again; its existing row index is
        // returned.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(RealmAccount.class);
        // The native pointer lets the static Table.native calls below write the row without
        // wrapping it in a Row object.
        long tableNativePtr = table.getNativeTablePointer();
        RealmAccountColumnInfo columnInfo = (RealmAccountColumnInfo) realm.schema.getColumnInfo(RealmAccount.class);
        long pkColumnIndex = table.getPrimaryKey();
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((RealmAccountRealmProxyInterface) object).realmGet$primaryKey();
        if (primaryKeyValue != null) {
            // A null key skips the search, so the row is added with a null key.
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, (String)primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = table.addEmptyRowWithPrimaryKey(primaryKeyValue, false);
        } else {
            // Any existing row with the same key makes insert fail; insertOrUpdate reuses the row
            // instead.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Recorded before the links are written, so a link path that comes back to this account
        // reuses this row index.
        cache.put(object, rowIndex);
        String realmGet$handle = ((RealmAccountRealmProxyInterface) object).realmGet$handle();
        // A null value is simply not written, leaving whatever the new row holds for that column.
        if (realmGet$handle != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.handleIndex, rowIndex, realmGet$handle, false);
        }
        String realmGet$cartId = ((RealmAccountRealmProxyInterface) object).realmGet$cartId();
        if (realmGet$cartId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.cartIdIndex, rowIndex, realmGet$cartId, false);
        }
        // Booleans cannot be null, so active and guest are always written.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.activeIndex, rowIndex, ((RealmAccountRealmProxyInterface) object).realmGet$active(), false);
        byte[] realmGet$avatar = ((RealmAccountRealmProxyInterface) object).realmGet$avatar();
        if (realmGet$avatar != null) {
            Table.nativeSetByteArray(tableNativePtr, columnInfo.avatarIndex, rowIndex, realmGet$avatar, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.guestIndex, rowIndex, ((RealmAccountRealmProxyInterface) object).realmGet$guest(), false);
        String realmGet$storefrontIdentifier = ((RealmAccountRealmProxyInterface) object).realmGet$storefrontIdentifier();
        if (realmGet$storefrontIdentifier != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.storefrontIdentifierIndex, rowIndex, realmGet$storefrontIdentifier, false);
        }

        // A token already inserted in this operation is linked by its cached row index; otherwise
        // it is inserted first through its own proxy, which also adds it to the cache.
        RealmToken tokenObj = ((RealmAccountRealmProxyInterface) object).realmGet$token();
        if (tokenObj != null) {
            Long cachetoken = cache.get(tokenObj);
            if (cachetoken == null) {
                cachetoken = RealmTokenRealmProxy.insert(realm, tokenObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.tokenIndex, rowIndex, cachetoken, false);
        }

        RealmLoyaltyInfo loyaltyInfoObj = ((RealmAccountRealmProxyInterface) object).realmGet$loyaltyInfo();
        if (loyaltyInfoObj != null) {
            Long cacheloyaltyInfo = cache.get(loyaltyInfoObj);
            if (cacheloyaltyInfo == null) {
                cacheloyaltyInfo = RealmLoyaltyInfoRealmProxy.insert(realm, loyaltyInfoObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.loyaltyInfoIndex, rowIndex, cacheloyaltyInfo, false);
        }

        String realmGet$membershipBarcode = ((RealmAccountRealmProxyInterface) object).realmGet$membershipBarcode();
        if (realmGet$membershipBarcode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.membershipBarcodeIndex, rowIndex, realmGet$membershipBarcode, false);
        }
        String realmGet$visitorId = ((RealmAccountRealmProxyInterface) object).realmGet$visitorId();
        if (realmGet$visitorId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.visitorIdIndex, rowIndex, realmGet$visitorId, false);
        }
        // Returns the new row index, which callers keep in the cache as the link target.
        return rowIndex;
    }

    /**
     * Inserts many accounts with the same rules as single insert, fetching table, column info and
     * key column once for the whole batch.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(RealmAccount.class);
        long tableNativePtr = table.getNativeTablePointer();
        RealmAccountColumnInfo columnInfo = (RealmAccountColumnInfo) realm.schema.getColumnInfo(RealmAccount.class);
        long pkColumnIndex = table.getPrimaryKey();
        RealmAccount object = null;
        // Objects are handled in iterator order, and one duplicate key throws partway through,
        // after earlier objects have been written.
        while (objects.hasNext()) {
            object = (RealmAccount) objects.next();
            // Objects already in the cache, whether from earlier in this batch or reached through
            // a link, are skipped.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // A managed object from this file is only recorded with its row index, so
                    // links from later objects can find it.
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = ((RealmAccountRealmProxyInterface) object).realmGet$primaryKey();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, (String)primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = table.addEmptyRowWithPrimaryKey(primaryKeyValue, false);
                } else {
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                String realmGet$handle = ((RealmAccountRealmProxyInterface) object).realmGet$handle();
                if (realmGet$handle != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.handleIndex, rowIndex, realmGet$handle, false);
                }
                String realmGet$cartId = ((RealmAccountRealmProxyInterface) object).realmGet$cartId();
                if (realmGet$cartId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.cartIdIndex, rowIndex, realmGet$cartId, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.activeIndex, rowIndex, ((RealmAccountRealmProxyInterface) object).realmGet$active(), false);
                byte[] realmGet$avatar = ((RealmAccountRealmProxyInterface) object).realmGet$avatar();
                if (realmGet$avatar != null) {
                    Table.nativeSetByteArray(tableNativePtr, columnInfo.avatarIndex, rowIndex, realmGet$avatar, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.guestIndex, rowIndex, ((RealmAccountRealmProxyInterface) object).realmGet$guest(), false);
                String realmGet$storefrontIdentifier = ((RealmAccountRealmProxyInterface) object).realmGet$storefrontIdentifier();
                if (realmGet$storefrontIdentifier != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.storefrontIdentifierIndex, rowIndex, realmGet$storefrontIdentifier, false);
                }

                RealmToken tokenObj = ((RealmAccountRealmProxyInterface) object).realmGet$token();
                if (tokenObj != null) {
                    Long cachetoken = cache.get(tokenObj);
                    if (cachetoken == null) {
                        cachetoken = RealmTokenRealmProxy.insert(realm, tokenObj, cache);
                    }
                    // Writes the link through the Table object instead of the native static call
                    // used in single insert.
                    table.setLink(columnInfo.tokenIndex, rowIndex, cachetoken, false);
                }

                RealmLoyaltyInfo loyaltyInfoObj = ((RealmAccountRealmProxyInterface) object).realmGet$loyaltyInfo();
                if (loyaltyInfoObj != null) {
                    Long cacheloyaltyInfo = cache.get(loyaltyInfoObj);
                    if (cacheloyaltyInfo == null) {
                        cacheloyaltyInfo = RealmLoyaltyInfoRealmProxy.insert(realm, loyaltyInfoObj, cache);
                    }
                    table.setLink(columnInfo.loyaltyInfoIndex, rowIndex, cacheloyaltyInfo, false);
                }

                String realmGet$membershipBarcode = ((RealmAccountRealmProxyInterface) object).realmGet$membershipBarcode();
                if (realmGet$membershipBarcode != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.membershipBarcodeIndex, rowIndex, realmGet$membershipBarcode, false);
                }
                String realmGet$visitorId = ((RealmAccountRealmProxyInterface) object).realmGet$visitorId();
                if (realmGet$visitorId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.visitorIdIndex, rowIndex, realmGet$visitorId, false);
                }
            }
        }
    }

    /**
     * Like insert, but a matching key reuses the existing row and every column is written, with
     * nulls written as nulls and empty links cleared, so the row ends up matching the object
     * exactly.
     */
    public static long insertOrUpdate(Realm realm, RealmAccount object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(RealmAccount.class);
        long tableNativePtr = table.getNativeTablePointer();
        RealmAccountColumnInfo columnInfo = (RealmAccountColumnInfo) realm.schema.getColumnInfo(RealmAccount.class);
        long pkColumnIndex = table.getPrimaryKey();
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((RealmAccountRealmProxyInterface) object).realmGet$primaryKey();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, (String)primaryKeyValue);
        }
        // No duplicate check: a found row is simply overwritten.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = table.addEmptyRowWithPrimaryKey(primaryKeyValue, false);
        }
        cache.put(object, rowIndex);
        String realmGet$handle = ((RealmAccountRealmProxyInterface) object).realmGet$handle();
        if (realmGet$handle != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.handleIndex, rowIndex, realmGet$handle, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.handleIndex, rowIndex, false);
        }
        String realmGet$cartId = ((RealmAccountRealmProxyInterface) object).realmGet$cartId();
        if (realmGet$cartId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.cartIdIndex, rowIndex, realmGet$cartId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.cartIdIndex, rowIndex, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.activeIndex, rowIndex, ((RealmAccountRealmProxyInterface) object).realmGet$active(), false);
        byte[] realmGet$avatar = ((RealmAccountRealmProxyInterface) object).realmGet$avatar();
        if (realmGet$avatar != null) {
            Table.nativeSetByteArray(tableNativePtr, columnInfo.avatarIndex, rowIndex, realmGet$avatar, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.avatarIndex, rowIndex, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.guestIndex, rowIndex, ((RealmAccountRealmProxyInterface) object).realmGet$guest(), false);
        String realmGet$storefrontIdentifier = ((RealmAccountRealmProxyInterface) object).realmGet$storefrontIdentifier();
        if (realmGet$storefrontIdentifier != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.storefrontIdentifierIndex, rowIndex, realmGet$storefrontIdentifier, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.storefrontIdentifierIndex, rowIndex, false);
        }

        RealmToken tokenObj = ((RealmAccountRealmProxyInterface) object).realmGet$token();
        if (tokenObj != null) {
            Long cachetoken = cache.get(tokenObj);
            if (cachetoken == null) {
                // Nested objects go through insertOrUpdate too, so a linked token whose key exists
                // updates that token's row.
                cachetoken = RealmTokenRealmProxy.insertOrUpdate(realm, tokenObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.tokenIndex, rowIndex, cachetoken, false);
        } else {
            // A null link is cleared, so a reused row cannot keep pointing at an old token.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.tokenIndex, rowIndex);
        }

        RealmLoyaltyInfo loyaltyInfoObj = ((RealmAccountRealmProxyInterface) object).realmGet$loyaltyInfo();
        if (loyaltyInfoObj != null) {
            Long cacheloyaltyInfo = cache.get(loyaltyInfoObj);
            if (cacheloyaltyInfo == null) {
                cacheloyaltyInfo = RealmLoyaltyInfoRealmProxy.insertOrUpdate(realm, loyaltyInfoObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.loyaltyInfoIndex, rowIndex, cacheloyaltyInfo, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.loyaltyInfoIndex, rowIndex);
        }

        String realmGet$membershipBarcode = ((RealmAccountRealmProxyInterface) object).realmGet$membershipBarcode();
        if (realmGet$membershipBarcode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.membershipBarcodeIndex, rowIndex, realmGet$membershipBarcode, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.membershipBarcodeIndex, rowIndex, false);
        }
        String realmGet$visitorId = ((RealmAccountRealmProxyInterface) object).realmGet$visitorId();
        if (realmGet$visitorId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.visitorIdIndex, rowIndex, realmGet$visitorId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.visitorIdIndex, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate, with the same cache skip and same-file shortcut as the batch
     * insert.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(RealmAccount.class);
        long tableNativePtr = table.getNativeTablePointer();
        RealmAccountColumnInfo columnInfo = (RealmAccountColumnInfo) realm.schema.getColumnInfo(RealmAccount.class);
        long pkColumnIndex = table.getPrimaryKey();
        RealmAccount object = null;
        while (objects.hasNext()) {
            object = (RealmAccount) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = ((RealmAccountRealmProxyInterface) object).realmGet$primaryKey();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, (String)primaryKeyValue);
                }
                // An existing key reuses its row and all columns are overwritten below.
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = table.addEmptyRowWithPrimaryKey(primaryKeyValue, false);
                }
                cache.put(object, rowIndex);
                String realmGet$handle = ((RealmAccountRealmProxyInterface) object).realmGet$handle();
                if (realmGet$handle != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.handleIndex, rowIndex, realmGet$handle, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.handleIndex, rowIndex, false);
                }
                String realmGet$cartId = ((RealmAccountRealmProxyInterface) object).realmGet$cartId();
                if (realmGet$cartId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.cartIdIndex, rowIndex, realmGet$cartId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.cartIdIndex, rowIndex, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.activeIndex, rowIndex, ((RealmAccountRealmProxyInterface) object).realmGet$active(), false);
                byte[] realmGet$avatar = ((RealmAccountRealmProxyInterface) object).realmGet$avatar();
                if (realmGet$avatar != null) {
                    Table.nativeSetByteArray(tableNativePtr, columnInfo.avatarIndex, rowIndex, realmGet$avatar, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.avatarIndex, rowIndex, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.guestIndex, rowIndex, ((RealmAccountRealmProxyInterface) object).realmGet$guest(), false);
                String realmGet$storefrontIdentifier = ((RealmAccountRealmProxyInterface) object).realmGet$storefrontIdentifier();
                if (realmGet$storefrontIdentifier != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.storefrontIdentifierIndex, rowIndex, realmGet$storefrontIdentifier, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.storefrontIdentifierIndex, rowIndex, false);
                }

                RealmToken tokenObj = ((RealmAccountRealmProxyInterface) object).realmGet$token();
                if (tokenObj != null) {
                    Long cachetoken = cache.get(tokenObj);
                    if (cachetoken == null) {
                        cachetoken = RealmTokenRealmProxy.insertOrUpdate(realm, tokenObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.tokenIndex, rowIndex, cachetoken, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.tokenIndex, rowIndex);
                }

                RealmLoyaltyInfo loyaltyInfoObj = ((RealmAccountRealmProxyInterface) object).realmGet$loyaltyInfo();
                if (loyaltyInfoObj != null) {
                    Long cacheloyaltyInfo = cache.get(loyaltyInfoObj);
                    if (cacheloyaltyInfo == null) {
                        cacheloyaltyInfo = RealmLoyaltyInfoRealmProxy.insertOrUpdate(realm, loyaltyInfoObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.loyaltyInfoIndex, rowIndex, cacheloyaltyInfo, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.loyaltyInfoIndex, rowIndex);
                }

                String realmGet$membershipBarcode = ((RealmAccountRealmProxyInterface) object).realmGet$membershipBarcode();
                if (realmGet$membershipBarcode != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.membershipBarcodeIndex, rowIndex, realmGet$membershipBarcode, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.membershipBarcodeIndex, rowIndex, false);
                }
                String realmGet$visitorId = ((RealmAccountRealmProxyInterface) object).realmGet$visitorId();
                if (realmGet$visitorId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.visitorIdIndex, rowIndex, realmGet$visitorId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.visitorIdIndex, rowIndex, false);
                }
            }
        }
    }

    /**
     * Copies a managed account and its links into unmanaged objects, going at most maxDepth links
     * deep. For example, with maxDepth 1 an account at depth 0 gets its token copied at depth 1,
     * but the token's own links, at depth 2, come back null.
     */
    public static RealmAccount createDetachedCopy(RealmAccount realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Null input returns null, so a missing link stays null in the copy.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // Check if object is already cached
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        RealmAccount unmanagedObject;
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (RealmAccount)cachedObject.object;
            }
            unmanagedObject = (RealmAccount)cachedObject.object;
            // Reached at a shallower depth than before, for example depth 1 after depth 2, so the
            // same object is refilled to reach one level deeper and its recorded depth is lowered.
            cachedObject.minDepth = currentDepth;
        } else {
            unmanagedObject = new RealmAccount();
            // Cached before the links are copied, so a cycle returns this same unmanaged object
            // instead of recursing.
            cache.put(realmObject, new RealmObjectProxy.CacheData(currentDepth, unmanagedObject));
        }
        // Deep copy of primaryKey
        ((RealmAccountRealmProxyInterface) unmanagedObject).realmSet$primaryKey(((RealmAccountRealmProxyInterface) realmObject).realmGet$primaryKey());
        // Deep copy of handle
        ((RealmAccountRealmProxyInterface) unmanagedObject).realmSet$handle(((RealmAccountRealmProxyInterface) realmObject).realmGet$handle());
        // Deep copy of cartId
        ((RealmAccountRealmProxyInterface) unmanagedObject).realmSet$cartId(((RealmAccountRealmProxyInterface) realmObject).realmGet$cartId());
        // Deep copy of active
        ((RealmAccountRealmProxyInterface) unmanagedObject).realmSet$active(((RealmAccountRealmProxyInterface) realmObject).realmGet$active());
        // Deep copy of avatar
        ((RealmAccountRealmProxyInterface) unmanagedObject).realmSet$avatar(((RealmAccountRealmProxyInterface) realmObject).realmGet$avatar());
        // Deep copy of guest
        ((RealmAccountRealmProxyInterface) unmanagedObject).realmSet$guest(((RealmAccountRealmProxyInterface) realmObject).realmGet$guest());
        // Deep copy of storefrontIdentifier
        ((RealmAccountRealmProxyInterface) unmanagedObject).realmSet$storefrontIdentifier(((RealmAccountRealmProxyInterface) realmObject).realmGet$storefrontIdentifier());
        // Deep copy of token
        ((RealmAccountRealmProxyInterface) unmanagedObject).realmSet$token(RealmTokenRealmProxy.createDetachedCopy(((RealmAccountRealmProxyInterface) realmObject).realmGet$token(), currentDepth + 1, maxDepth, cache));
        // Deep copy of loyaltyInfo
        ((RealmAccountRealmProxyInterface) unmanagedObject).realmSet$loyaltyInfo(RealmLoyaltyInfoRealmProxy.createDetachedCopy(((RealmAccountRealmProxyInterface) realmObject).realmGet$loyaltyInfo(), currentDepth + 1, maxDepth, cache));
        // Deep copy of membershipBarcode
        ((RealmAccountRealmProxyInterface) unmanagedObject).realmSet$membershipBarcode(((RealmAccountRealmProxyInterface) realmObject).realmGet$membershipBarcode());
        // Deep copy of visitorId
        ((RealmAccountRealmProxyInterface) unmanagedObject).realmSet$visitorId(((RealmAccountRealmProxyInterface) realmObject).realmGet$visitorId());
        return unmanagedObject;
    }

    /**
     * Copies every non-key field from the source onto the existing managed row; the primary key is
     * left untouched because the row was found by it.
     */
    static RealmAccount update(Realm realm, RealmAccount realmObject, RealmAccount newObject, Map<RealmModel, RealmObjectProxy> cache) {
        ((RealmAccountRealmProxyInterface) realmObject).realmSet$handle(((RealmAccountRealmProxyInterface) newObject).realmGet$handle());
        ((RealmAccountRealmProxyInterface) realmObject).realmSet$cartId(((RealmAccountRealmProxyInterface) newObject).realmGet$cartId());
        ((RealmAccountRealmProxyInterface) realmObject).realmSet$active(((RealmAccountRealmProxyInterface) newObject).realmGet$active());
        ((RealmAccountRealmProxyInterface) realmObject).realmSet$avatar(((RealmAccountRealmProxyInterface) newObject).realmGet$avatar());
        ((RealmAccountRealmProxyInterface) realmObject).realmSet$guest(((RealmAccountRealmProxyInterface) newObject).realmGet$guest());
        ((RealmAccountRealmProxyInterface) realmObject).realmSet$storefrontIdentifier(((RealmAccountRealmProxyInterface) newObject).realmGet$storefrontIdentifier());
        // A token already handled in this operation is reused; otherwise it is copied or updated
        // with update forced to true, whatever flag the caller first passed.
        RealmToken tokenObj = ((RealmAccountRealmProxyInterface) newObject).realmGet$token();
        if (tokenObj != null) {
            RealmToken cachetoken = (RealmToken) cache.get(tokenObj);
            if (cachetoken != null) {
                ((RealmAccountRealmProxyInterface) realmObject).realmSet$token(cachetoken);
            } else {
                ((RealmAccountRealmProxyInterface) realmObject).realmSet$token(RealmTokenRealmProxy.copyOrUpdate(realm, tokenObj, true, cache));
            }
        } else {
            ((RealmAccountRealmProxyInterface) realmObject).realmSet$token(null);
        }
        // Same rule for loyaltyInfo: reuse from the cache, otherwise copyOrUpdate with update
        // true, and null clears the link.
        RealmLoyaltyInfo loyaltyInfoObj = ((RealmAccountRealmProxyInterface) newObject).realmGet$loyaltyInfo();
        if (loyaltyInfoObj != null) {
            RealmLoyaltyInfo cacheloyaltyInfo = (RealmLoyaltyInfo) cache.get(loyaltyInfoObj);
            if (cacheloyaltyInfo != null) {
                ((RealmAccountRealmProxyInterface) realmObject).realmSet$loyaltyInfo(cacheloyaltyInfo);
            } else {
                ((RealmAccountRealmProxyInterface) realmObject).realmSet$loyaltyInfo(RealmLoyaltyInfoRealmProxy.copyOrUpdate(realm, loyaltyInfoObj, true, cache));
            }
        } else {
            ((RealmAccountRealmProxyInterface) realmObject).realmSet$loyaltyInfo(null);
        }
        ((RealmAccountRealmProxyInterface) realmObject).realmSet$membershipBarcode(((RealmAccountRealmProxyInterface) newObject).realmGet$membershipBarcode());
        ((RealmAccountRealmProxyInterface) realmObject).realmSet$visitorId(((RealmAccountRealmProxyInterface) newObject).realmGet$visitorId());
        // Returns the same managed object it was given, now holding the source's values.
        return realmObject;
    }

    /**
     * Exposes the Realm and row binding to other Realm code, such as the same-Realm checks in the
     * link setters.
     */
    @Override
    public ProxyState realmGet$proxyState() {
        return proxyState;
    }

}
