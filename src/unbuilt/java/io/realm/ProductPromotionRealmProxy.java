/*
 * Backs a ProductPromotion with one row of a two-column table holding the string fields 'id' and
 * 'name', plus the static helpers that create, check, fill and copy that table. Instance accessors
 * read and write the row held in proxyState, which realm$injectObjectContext fills from
 * BaseRealm.objectContext before the constructor marks construction finished. The static side
 * covers schema setup and validation, JSON import, copying unmanaged objects into a Realm, bulk
 * native inserts deduplicated through an identity map, and detached copies out of a Realm.
 * Equality and hashing go by Realm path, table name and row index, not by field values.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.solletix.core.models.catalog.products.ProductPromotion;

import io.realm.BaseRealm;
import io.realm.Property;
import io.realm.ProxyState;
import io.realm.Realm;
import io.realm.RealmFieldType;
import io.realm.RealmModel;
import io.realm.RealmObject;
import io.realm.RealmObjectSchema;
import io.realm.RealmSchema;
import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.internal.ColumnInfo;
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

import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings("all")
public class ProductPromotionRealmProxy extends ProductPromotion
        implements RealmObjectProxy, ProductPromotionRealmProxyInterface {
    /**
     * Field names in declaration order, 'id' then 'name'; the static block wraps them unmodifiable
     * so getFieldNames can hand out this one shared list.
     */
    private static final List<String> FIELD_NAMES;
    /**
     * Column indices for this object's table, taken from the object context in
     * realm$injectObjectContext; every accessor indexes the bound row with them.
     */
    private ProductPromotionColumnInfo columnInfo;
    /**
     * Realm and row this object is bound to; it stays null until realm$injectObjectContext runs,
     * and the constructor and every accessor dereference it.
     */
    private ProxyState<ProductPromotion> proxyState;

    /**
     * Maps the two field names to column indices in a given table; clone gives an independent
     * copy, and copyColumnInfoFrom refreshes an existing instance in place.
     */
    static final class ProductPromotionColumnInfo extends ColumnInfo implements Cloneable {
        public long idIndex;
        public long nameIndex;

        /**
         * Looks up 'id' and 'name' through getValidColumnIndex with the Realm path and class name,
         * keeps each index in a field for direct use, and also records it in a name-to-index map
         * handed to setIndicesMap.
         */
        ProductPromotionColumnInfo(String path, Table table) {
            Map hashMap = new HashMap(2);
            this.idIndex = getValidColumnIndex(path, table, "ProductPromotion", "id");
            hashMap.put("id", Long.valueOf(this.idIndex));
            this.nameIndex = getValidColumnIndex(path, table, "ProductPromotion", "name");
            hashMap.put("name", Long.valueOf(this.nameIndex));
            setIndicesMap(hashMap);
        }

        /**
         * Overwrites both indices and the index map with those of another instance; the cast means
         * the argument must be a ProductPromotionColumnInfo, or a ClassCastException is thrown.
         */
        public final void copyColumnInfoFrom(ColumnInfo columnInfo) {
            ProductPromotionColumnInfo productPromotionColumnInfo = (ProductPromotionColumnInfo) columnInfo;
            this.idIndex = productPromotionColumnInfo.idIndex;
            this.nameIndex = productPromotionColumnInfo.nameIndex;
            setIndicesMap(productPromotionColumnInfo.getIndicesMap());
        }

        /**
         * Narrows the superclass clone result to this type so callers need no cast.
         */
        public final ProductPromotionColumnInfo clone() {
            return (ProductPromotionColumnInfo) super.clone();
        }
    }

    static {
        List arrayList = new ArrayList();
        arrayList.add("id");
        arrayList.add("name");
        FIELD_NAMES = Collections.unmodifiableList(arrayList);
    }

    /**
     * Marks construction finished; proxyState must already be non-null here, so
     * realm$injectObjectContext has to have run before this body, or this line throws
     * NullPointerException. Until this call, setters take their under-construction path.
     */
    ProductPromotionRealmProxy() {
        this.proxyState.setConstructionFinished();
    }

    /**
     * Binds this proxy to the Realm, row, column info, default-value flag and excluded fields
     * stored in BaseRealm.objectContext; the null check makes it run at most once, so later calls
     * keep the first binding.
     */
    public void realm$injectObjectContext() {
        if (this.proxyState == null) {
            // The context must already hold this class's column info and the target row when the
            // proxy is built; column info of another class fails the cast below.
            BaseRealm.RealmObjectContext realmObjectContext = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
            this.columnInfo = (ProductPromotionColumnInfo) realmObjectContext.getColumnInfo();
            this.proxyState = new ProxyState(this);
            this.proxyState.setRealm$realm(realmObjectContext.getRealm());
            this.proxyState.setRow$realm(realmObjectContext.getRow());
            this.proxyState.setAcceptDefaultValue$realm(realmObjectContext.getAcceptDefaultValue());
            this.proxyState.setExcludeFields$realm(realmObjectContext.getExcludeFields());
        }
    }

    /**
     * Checks that the owning Realm is still usable before reading, then returns the string in the
     * id column of the bound row, which may be null.
     */
    public String realmGet$id() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getString(this.columnInfo.idIndex);
    }

    public void realmSet$id(String value) {
        // During construction the value is written to the table with the default flag set, and
        // only when acceptDefaultValue is on; otherwise it is dropped. Either way the method
        // returns here, skipping the validity check below.
        if (this.proxyState.isUnderConstruction()) {
            if (this.proxyState.getAcceptDefaultValue$realm()) {
                Row row = this.proxyState.getRow$realm();
                if (value == null) {
                    row.getTable().setNull(this.columnInfo.idIndex, row.getIndex(), true);
                } else {
                    row.getTable().setString(this.columnInfo.idIndex, row.getIndex(), value, true);
                }
            }
            return;
        }
        // After construction, every write checks the Realm first; a null value clears the column
        // instead of storing a string.
        this.proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            this.proxyState.getRow$realm().setNull(this.columnInfo.idIndex);
        } else {
            this.proxyState.getRow$realm().setString(this.columnInfo.idIndex, value);
        }
    }

    /**
     * Same as realmGet$id, for the name column.
     */
    public String realmGet$name() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getString(this.columnInfo.nameIndex);
    }

    /**
     * Mirrors realmSet$id for the name column, including dropping values during construction when
     * default values are not accepted.
     */
    public void realmSet$name(String value) {
        if (this.proxyState.isUnderConstruction()) {
            if (this.proxyState.getAcceptDefaultValue$realm()) {
                Row row = this.proxyState.getRow$realm();
                if (value == null) {
                    row.getTable().setNull(this.columnInfo.nameIndex, row.getIndex(), true);
                } else {
                    row.getTable().setString(this.columnInfo.nameIndex, row.getIndex(), value, true);
                }
            }
            return;
        }
        this.proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            this.proxyState.getRow$realm().setNull(this.columnInfo.nameIndex);
        } else {
            this.proxyState.getRow$realm().setString(this.columnInfo.nameIndex, value);
        }
    }

    /**
     * Registers the class in the schema with two string properties, 'id' and 'name'; if the class
     * is already present its existing schema is returned unchanged, so repeated calls never add
     * the properties twice.
     */
    public static RealmObjectSchema createRealmObjectSchema(RealmSchema realmSchema) {
        RealmObjectSchema realmObjectSchema;
        if (!realmSchema.contains("ProductPromotion")) {
            realmObjectSchema = realmSchema.create("ProductPromotion");
            realmObjectSchema.add(new Property("id", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("name", RealmFieldType.STRING, false, false, false));
        } else {
            realmObjectSchema = realmSchema.get("ProductPromotion");
        }
        return realmObjectSchema;
    }

    /**
     * Creates the backing table on first use with two nullable string columns, the nullability
     * validateTable later requires; an existing table is returned as is, whatever its columns.
     */
    public static Table initTable(SharedRealm sharedRealm) {
        Table table;
        if (!sharedRealm.hasTable("class_ProductPromotion")) {
            table = sharedRealm.getTable("class_ProductPromotion");
            table.addColumn(RealmFieldType.STRING, "id", true);
            table.addColumn(RealmFieldType.STRING, "name", true);
            table.setPrimaryKey("");
        } else {
            table = sharedRealm.getTable("class_ProductPromotion");
        }
        return table;
    }

    /**
     * Checks an existing table against this class and returns its column info, or throws
     * RealmMigrationNeededException for the first mismatch. Checks run in this order: table
     * present, column count, column lookup, no primary key, then 'id' and 'name', each present, of
     * type STRING and nullable.
     */
    public static ProductPromotionColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
        if (sharedRealm.hasTable("class_ProductPromotion")) {
            Table table = sharedRealm.getTable("class_ProductPromotion");
            long columnCount = table.getColumnCount();
            long expectedColumnCount = 2;
            // Example: a table with 1 column always throws; with 3 columns it only logs at debug
            // level and goes on when allowExtraColumns is true, and throws when it is false;
            // exactly 2 passes.
            if (columnCount != expectedColumnCount) {
                if (columnCount < expectedColumnCount) {
                    throw new RealmMigrationNeededException(sharedRealm.getPath(),
                            "Field count is less than expected - expected 2 but was " + columnCount);
                } else if (allowExtraColumns) {
                    RealmLog.debug("Field count is more than expected - expected 2 but was %1$d", Long.valueOf(columnCount));
                } else {
                    throw new RealmMigrationNeededException(sharedRealm.getPath(),
                            "Field count is more than expected - expected 2 but was " + columnCount);
                }
            }
            // Maps every column's name to its type, extra columns included, for the presence and
            // type checks below.
            Map hashMap = new HashMap();
            for (long columnIndex = 0; columnIndex < columnCount; columnIndex++) {
                hashMap.put(table.getColumnName(columnIndex), table.getColumnType(columnIndex));
            }
            // Column indices are resolved before the field checks because the nullability checks
            // ask by index.
            ProductPromotionColumnInfo productPromotionColumnInfo = new ProductPromotionColumnInfo(sharedRealm.getPath(), table);
            // A table that has any primary key is rejected with the message below, so only this
            // keyless branch can return successfully.
            if (!table.hasPrimaryKey()) {
                String nameField = "name";
                String fieldName = "id";
                if (!hashMap.containsKey(fieldName)) {
                    StringBuilder stringBuilder = new StringBuilder();
                    stringBuilder.append("Missing field '");
                    stringBuilder.append(fieldName);
                    stringBuilder.append("' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
                    throw new RealmMigrationNeededException(sharedRealm.getPath(), stringBuilder.toString());
                } else if (hashMap.get(fieldName) != RealmFieldType.STRING) {
                    StringBuilder stringBuilder2 = new StringBuilder();
                    stringBuilder2.append("Invalid type 'String' for field 'id' in existing Realm file.");
                    throw new RealmMigrationNeededException(sharedRealm.getPath(), stringBuilder2.toString());
                } else if (table.isColumnNullable(productPromotionColumnInfo.idIndex)) {
                    fieldName = nameField;
                    if (!hashMap.containsKey(fieldName)) {
                        StringBuilder stringBuilder3 = new StringBuilder();
                        stringBuilder3.append("Missing field '");
                        stringBuilder3.append(fieldName);
                        stringBuilder3.append("' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
                        throw new RealmMigrationNeededException(sharedRealm.getPath(), stringBuilder3.toString());
                    } else if (hashMap.get(fieldName) != RealmFieldType.STRING) {
                        StringBuilder stringBuilder4 = new StringBuilder();
                        stringBuilder4.append("Invalid type 'String' for field 'name' in existing Realm file.");
                        throw new RealmMigrationNeededException(sharedRealm.getPath(), stringBuilder4.toString());
                    } else if (table.isColumnNullable(productPromotionColumnInfo.nameIndex)) {
                        return productPromotionColumnInfo;
                    } else {
                        StringBuilder stringBuilder5 = new StringBuilder();
                        stringBuilder5.append("Field '");
                        stringBuilder5.append(fieldName);
                        stringBuilder5.append("' is required. Either set @Required to field '");
                        stringBuilder5.append(fieldName);
                        stringBuilder5.append("' or migrate using RealmObjectSchema.setNullable().");
                        throw new RealmMigrationNeededException(sharedRealm.getPath(), stringBuilder5.toString());
                    }
                } else {
                    StringBuilder stringBuilder6 = new StringBuilder();
                    stringBuilder6.append("Field 'id' is required. Either set @Required to field 'id' or migrate using RealmObjectSchema.setNullable().");
                    throw new RealmMigrationNeededException(sharedRealm.getPath(), stringBuilder6.toString());
                }
            }
            // Names the existing primary key column by looking up its index.
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary Key defined for field " + table.getColumnName(table.getPrimaryKey()) + " was removed.");
        }
        throw new RealmMigrationNeededException(sharedRealm.getPath(), "The 'ProductPromotion' class is missing from the schema for this Realm.");
    }

    /**
     * Hands out the shared unmodifiable list, so callers cannot alter it.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Creates a new managed object and fills it from the JSON object: a missing key leaves that
     * field as created, an explicit JSON null stores null, and any other value is read with
     * getString. Each call creates a new object; no existing one is looked up.
     */
    public static ProductPromotion createOrUpdateUsingJsonObject(Realm realm, JSONObject jSONObject, boolean update) throws JSONException {
        ProductPromotion productPromotion = (ProductPromotion) realm.createObjectInternal(ProductPromotion.class, true, Collections.emptyList());
        // has and isNull are tested separately so that an absent key and a key mapped to null are
        // handled differently.
        if (jSONObject.has("id")) {
            if (jSONObject.isNull("id")) {
                ((ProductPromotionRealmProxyInterface) productPromotion).realmSet$id(null);
            } else {
                ((ProductPromotionRealmProxyInterface) productPromotion).realmSet$id(jSONObject.getString("id"));
            }
        }
        if (jSONObject.has("name")) {
            if (jSONObject.isNull("name")) {
                ((ProductPromotionRealmProxyInterface) productPromotion).realmSet$name(null);
            } else {
                ProductPromotionRealmProxyInterface productPromotionRealmProxyInterface = (ProductPromotionRealmProxyInterface) productPromotion;
                String string = jSONObject.getString("name");
                productPromotionRealmProxyInterface.realmSet$name(string);
            }
        }
        return productPromotion;
    }

    /**
     * Reads the stream into an unmanaged object first and copies it into the Realm only after the
     * whole JSON object is consumed, so an IOException partway through writes nothing to the
     * Realm.
     */
    public static ProductPromotion createUsingJsonStream(Realm realm, JsonReader jsonReader) throws IOException {
        ProductPromotion productPromotion = new ProductPromotion();
        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
            String nextName = jsonReader.nextName();
            if (nextName.equals("id")) {
                // A null token must still be consumed with skipValue, or the reader would stay on
                // it and the next nextName call would fail.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.skipValue();
                    ((ProductPromotionRealmProxyInterface) productPromotion).realmSet$id(null);
                } else {
                    ((ProductPromotionRealmProxyInterface) productPromotion).realmSet$id(jsonReader.nextString());
                }
            } else if (nextName.equals("name")) {
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.skipValue();
                    ((ProductPromotionRealmProxyInterface) productPromotion).realmSet$name(null);
                } else {
                    ((ProductPromotionRealmProxyInterface) productPromotion).realmSet$name(jsonReader.nextString());
                }
            } else {
                // Unknown keys are skipped along with their whole value, nested objects and arrays
                // included, so extra JSON fields are tolerated.
                jsonReader.skipValue();
            }
        }
        jsonReader.endObject();
        // copyToRealm returns the managed copy; the unmanaged object built above is not itself
        // part of the Realm.
        return (ProductPromotion) realm.copyToRealm(productPromotion);
    }

    /**
     * Returns the argument itself when a Realm with the same path already manages it, the mapped
     * copy when the map already has one, and otherwise a new copy made by copy; the update flag is
     * only passed along.
     */
    public static ProductPromotion copyOrUpdate(Realm realm, ProductPromotion productPromotion, boolean update, Map<RealmModel, RealmObjectProxy> map) {
        // An object bound to a Realm on another thread is refused with IllegalArgumentException
        // before the path comparison is reached.
        if ((productPromotion instanceof RealmObjectProxy) && ((RealmObjectProxy) productPromotion).realmGet$proxyState().getRealm$realm() != null) {
            BaseRealm realm$realm = ((RealmObjectProxy) productPromotion).realmGet$proxyState().getRealm$realm();
            if (realm$realm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
        }
        if ((productPromotion instanceof RealmObjectProxy) && ((RealmObjectProxy) productPromotion).realmGet$proxyState().getRealm$realm() != null) {
            if (((RealmObjectProxy) productPromotion).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return productPromotion;
            }
        }
        BaseRealm.RealmObjectContext realmObjectContext = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        RealmObjectProxy realmObjectProxy = (RealmObjectProxy) map.get(productPromotion);
        // The map makes a source object that is reached twice resolve to a single managed object.
        return realmObjectProxy != null ? (ProductPromotion) realmObjectProxy : copy(realm, productPromotion, update, map);
    }

    /**
     * Creates a new managed object and copies both string fields from the source, nulls included.
     */
    public static ProductPromotion copy(Realm realm, ProductPromotion productPromotion, boolean update, Map<RealmModel, RealmObjectProxy> map) {
        RealmObjectProxy realmObjectProxy = (RealmObjectProxy) map.get(productPromotion);
        if (realmObjectProxy != null) {
            return (ProductPromotion) realmObjectProxy;
        }
        ProductPromotion managedPromotion = (ProductPromotion) realm.createObjectInternal(ProductPromotion.class, false, Collections.emptyList());
        // The source is entered in the map before its fields are copied, so any later copy or
        // copyOrUpdate with the same map returns this object instead of creating another.
        map.put(productPromotion, (RealmObjectProxy) managedPromotion);
        ProductPromotionRealmProxyInterface sourceInterface = (ProductPromotionRealmProxyInterface) productPromotion;
        ProductPromotionRealmProxyInterface managedInterface = (ProductPromotionRealmProxyInterface) managedPromotion;
        managedInterface.realmSet$id(sourceInterface.realmGet$id());
        managedInterface.realmSet$name(sourceInterface.realmGet$name());
        return managedPromotion;
    }

    /**
     * Writes an object straight into the table through native calls and returns its row index; an
     * object already managed by a Realm with the same path is not written again, and its current
     * row index is returned.
     */
    public static long insert(Realm realm, ProductPromotion productPromotion, Map<RealmModel, Long> map) {
        if ((productPromotion instanceof RealmObjectProxy) && ((RealmObjectProxy) productPromotion).realmGet$proxyState().getRealm$realm() != null) {
            if ((((RealmObjectProxy) productPromotion).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath()))) {
                return ((RealmObjectProxy) productPromotion).realmGet$proxyState().getRow$realm().getIndex();
            }
        }
        Table table = realm.getTable(ProductPromotion.class);
        long nativeTablePointer = table.getNativeTablePointer();
        ProductPromotionColumnInfo productPromotionColumnInfo = (ProductPromotionColumnInfo) realm.schema.getColumnInfo(ProductPromotion.class);
        // Appends one empty row and records its index for this object in the map before filling
        // it.
        long nativeAddEmptyRow = Table.nativeAddEmptyRow(nativeTablePointer, 1L);
        map.put(productPromotion, Long.valueOf(nativeAddEmptyRow));
        ProductPromotionRealmProxyInterface productPromotionRealmProxyInterface = (ProductPromotionRealmProxyInterface) productPromotion;
        String realmGet$id = productPromotionRealmProxyInterface.realmGet$id();
        // Null fields are not written here, so the new row keeps its default for them;
        // insertOrUpdate writes an explicit null instead.
        if (realmGet$id != null) {
            Table.nativeSetString(nativeTablePointer, productPromotionColumnInfo.idIndex, nativeAddEmptyRow, realmGet$id, false);
        }
        String realmGet$name = productPromotionRealmProxyInterface.realmGet$name();
        if (realmGet$name != null) {
            Table.nativeSetString(nativeTablePointer, productPromotionColumnInfo.nameIndex, nativeAddEmptyRow, realmGet$name, false);
        }
        return nativeAddEmptyRow;
    }

    /**
     * Bulk form of insert: the table, native pointer and column info are fetched once for the
     * whole iterator, and objects already in the map are skipped, so a duplicate in the input
     * produces only one row.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> it, Map<RealmModel, Long> map) {
        Table table = realm.getTable(ProductPromotion.class);
        long nativeTablePointer = table.getNativeTablePointer();
        ProductPromotionColumnInfo productPromotionColumnInfo = (ProductPromotionColumnInfo) realm.schema.getColumnInfo(ProductPromotion.class);
        while (it.hasNext()) {
            ProductPromotion productPromotion = (ProductPromotion) it.next();
            if (!map.containsKey(productPromotion)) {
                // An object already managed by a Realm with this path has its existing row index
                // recorded, and no new row is added.
                if ((productPromotion instanceof RealmObjectProxy) && ((RealmObjectProxy) productPromotion).realmGet$proxyState().getRealm$realm() != null) {
                    if ((((RealmObjectProxy) productPromotion).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath()))) {
                        map.put(productPromotion, Long.valueOf(((RealmObjectProxy) productPromotion).realmGet$proxyState().getRow$realm().getIndex()));
                        continue;
                    }
                }
                long nativeAddEmptyRow = Table.nativeAddEmptyRow(nativeTablePointer, 1L);
                map.put(productPromotion, Long.valueOf(nativeAddEmptyRow));
                ProductPromotionRealmProxyInterface productPromotionRealmProxyInterface = (ProductPromotionRealmProxyInterface) productPromotion;
                String realmGet$id = productPromotionRealmProxyInterface.realmGet$id();
                if (realmGet$id != null) {
                    Table.nativeSetString(nativeTablePointer, productPromotionColumnInfo.idIndex, nativeAddEmptyRow, realmGet$id, false);
                }
                String realmGet$name = productPromotionRealmProxyInterface.realmGet$name();
                if (realmGet$name != null) {
                    Table.nativeSetString(nativeTablePointer, productPromotionColumnInfo.nameIndex, nativeAddEmptyRow, realmGet$name, false);
                }
            }
        }
    }

    /**
     * Like insert, but null fields are written as explicit nulls. With no primary key to match on,
     * an unmanaged object always gets a new row appended rather than an existing row updated.
     */
    public static long insertOrUpdate(Realm realm, ProductPromotion productPromotion, Map<RealmModel, Long> map) {
        if ((productPromotion instanceof RealmObjectProxy) && ((RealmObjectProxy) productPromotion).realmGet$proxyState().getRealm$realm() != null) {
            if ((((RealmObjectProxy) productPromotion).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath()))) {
                return ((RealmObjectProxy) productPromotion).realmGet$proxyState().getRow$realm().getIndex();
            }
        }
        Table table = realm.getTable(ProductPromotion.class);
        long nativeTablePointer = table.getNativeTablePointer();
        ProductPromotionColumnInfo productPromotionColumnInfo = (ProductPromotionColumnInfo) realm.schema.getColumnInfo(ProductPromotion.class);
        long nativeAddEmptyRow = Table.nativeAddEmptyRow(nativeTablePointer, 1L);
        map.put(productPromotion, Long.valueOf(nativeAddEmptyRow));
        ProductPromotionRealmProxyInterface productPromotionRealmProxyInterface = (ProductPromotionRealmProxyInterface) productPromotion;
        String realmGet$id = productPromotionRealmProxyInterface.realmGet$id();
        if (realmGet$id != null) {
            Table.nativeSetString(nativeTablePointer, productPromotionColumnInfo.idIndex, nativeAddEmptyRow, realmGet$id, false);
        } else {
            Table.nativeSetNull(nativeTablePointer, productPromotionColumnInfo.idIndex, nativeAddEmptyRow, false);
        }
        String realmGet$name = productPromotionRealmProxyInterface.realmGet$name();
        if (realmGet$name != null) {
            Table.nativeSetString(nativeTablePointer, productPromotionColumnInfo.nameIndex, nativeAddEmptyRow, realmGet$name, false);
        } else {
            Table.nativeSetNull(nativeTablePointer, productPromotionColumnInfo.nameIndex, nativeAddEmptyRow, false);
        }
        return nativeAddEmptyRow;
    }

    /**
     * Bulk form of insertOrUpdate, with the same skipping of already-mapped and already-managed
     * objects as the bulk insert.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> it, Map<RealmModel, Long> map) {
        Table table = realm.getTable(ProductPromotion.class);
        long nativeTablePointer = table.getNativeTablePointer();
        ProductPromotionColumnInfo productPromotionColumnInfo = (ProductPromotionColumnInfo) realm.schema.getColumnInfo(ProductPromotion.class);
        while (it.hasNext()) {
            RealmModel realmModel = (ProductPromotion) it.next();
            if (!map.containsKey(realmModel)) {
                if ((realmModel instanceof RealmObjectProxy) && ((RealmObjectProxy) realmModel).realmGet$proxyState().getRealm$realm() != null) {
                    if ((((RealmObjectProxy) realmModel).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath()))) {
                        map.put(realmModel, Long.valueOf(((RealmObjectProxy) realmModel).realmGet$proxyState().getRow$realm().getIndex()));
                        continue;
                    }
                }
                long nativeAddEmptyRow = Table.nativeAddEmptyRow(nativeTablePointer, 1L);
                map.put(realmModel, Long.valueOf(nativeAddEmptyRow));
                ProductPromotionRealmProxyInterface productPromotionRealmProxyInterface = (ProductPromotionRealmProxyInterface) realmModel;
                String realmGet$id = productPromotionRealmProxyInterface.realmGet$id();
                if (realmGet$id != null) {
                    Table.nativeSetString(nativeTablePointer, productPromotionColumnInfo.idIndex, nativeAddEmptyRow, realmGet$id, false);
                } else {
                    Table.nativeSetNull(nativeTablePointer, productPromotionColumnInfo.idIndex, nativeAddEmptyRow, false);
                }
                String realmGet$name = productPromotionRealmProxyInterface.realmGet$name();
                if (realmGet$name != null) {
                    Table.nativeSetString(nativeTablePointer, productPromotionColumnInfo.nameIndex, nativeAddEmptyRow, realmGet$name, false);
                } else {
                    Table.nativeSetNull(nativeTablePointer, productPromotionColumnInfo.nameIndex, nativeAddEmptyRow, false);
                }
            }
        }
    }

    /**
     * Builds an unmanaged copy, using the map as a cache keyed by source object that also records
     * the smallest depth each copy was made at. Returns null for a null source or when minDepth
     * exceeds maxDepth.
     */
    public static ProductPromotion createDetachedCopy(ProductPromotion productPromotion, int minDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> map) {
        if (minDepth > maxDepth || productPromotion == null) {
            return null;
        }
        RealmObjectProxy.CacheData cacheData = (RealmObjectProxy.CacheData) map.get(productPromotion);
        ProductPromotion detachedPromotion;
        if (cacheData != null) {
            // A copy cached at the same or a smaller depth is returned as is. Example: cached at
            // depth 2, a request at depth 3 returns the cached copy, while a request at depth 1
            // falls through, records depth 1 and refills the same object.
            if (minDepth >= cacheData.minDepth) {
                return (ProductPromotion) cacheData.object;
            }
            detachedPromotion = (ProductPromotion) cacheData.object;
            cacheData.minDepth = minDepth;
        } else {
            // On the first visit a new unmanaged object is cached with the current depth before
            // its fields are filled.
            detachedPromotion = new ProductPromotion();
            map.put(productPromotion, new RealmObjectProxy.CacheData(minDepth, detachedPromotion));
        }
        ProductPromotionRealmProxyInterface detachedInterface = (ProductPromotionRealmProxyInterface) detachedPromotion;
        ProductPromotionRealmProxyInterface sourceInterface = (ProductPromotionRealmProxyInterface) productPromotion;
        detachedInterface.realmSet$id(sourceInterface.realmGet$id());
        detachedInterface.realmSet$name(sourceInterface.realmGet$name());
        return detachedPromotion;
    }

    /**
     * For id 'p1' and no name this yields ProductPromotion = [{id:p1},{name:null}]; an object that
     * is no longer valid prints 'Invalid object' without reading its row.
     */
    public String toString() {
        StringBuilder stringBuilder;
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        stringBuilder = new StringBuilder();
        stringBuilder.append("ProductPromotion = [");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id() != null ? realmGet$id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{name:");
        stringBuilder.append(realmGet$name() != null ? realmGet$name() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    public ProxyState realmGet$proxyState() {
        return this.proxyState;
    }

    /**
     * Hashes the same three values that equals compares, Realm path, table name and row index, so
     * two proxies for one row hash alike whatever their field values.
     */
    public int hashCode() {
        String path = this.proxyState.getRealm$realm().getPath();
        String name = this.proxyState.getRow$realm().getTable().getName();
        long index = this.proxyState.getRow$realm().getIndex();
        int nameHash = 0;
        // 527 is 17 * 31; a null path or table name contributes 0.
        int hashCode = (527 + (path != null ? path.hashCode() : 0)) * 31;
        if (name != null) {
            nameHash = name.hashCode();
        }
        // Folds the row index into an int the way Long.hashCode does, by XOR-ing its high and low
        // 32 bits; for index 5 that gives 5.
        return ((hashCode + nameHash) * 31) + ((int) ((index >>> 32) ^ index));
    }

    /**
     * Two proxies are equal when both are of exactly this class and point to the same row: equal
     * Realm path, equal table name and equal row index. Field values are not compared.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // getClass is used rather than instanceof, so only exact ProductPromotionRealmProxy
        // instances can be equal.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        ProductPromotionRealmProxy productPromotionRealmProxy = (ProductPromotionRealmProxy) obj;
        String path = this.proxyState.getRealm$realm().getPath();
        String path2 = productPromotionRealmProxy.proxyState.getRealm$realm().getPath();
        // Two null paths count as equal, but a null and a non-null path do not; table names are
        // compared the same way below.
        if (path != null) {
            if (!path.equals(path2)) {
                return false;
            }
        } else if (path2 != null) {
            return false;
        }
        String name = this.proxyState.getRow$realm().getTable().getName();
        String name2 = productPromotionRealmProxy.proxyState.getRow$realm().getTable().getName();
        if (name != null) {
            if (!name.equals(name2)) {
                return false;
            }
        } else if (name2 != null) {
            return false;
        }
        return this.proxyState.getRow$realm().getIndex() == productPromotionRealmProxy.proxyState.getRow$realm().getIndex();
    }

    /**
     * The same table name that initTable and validateTable use.
     */
    public static String getTableName() {
        return "class_ProductPromotion";
    }
}
