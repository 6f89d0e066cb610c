package com.solletix.core.library.room;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import com.solletix.core.library.room.daos.CartDAO;
import com.solletix.core.library.room.daos.CartDAO_Impl;
import com.solletix.core.library.room.daos.RoomAccountDAO;
import com.solletix.core.library.room.daos.RoomAccountDAO_Impl;
import java.lang.Class;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Hand-written in the form Room's annotation processor gives AppDatabase: creates the version-5
 * schema, validates it after migrations and hands out the DAOs.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  private volatile CartDAO _cartDAO;

  private volatile RoomAccountDAO _roomAccountDAO;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(5) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `cart_local_state` (`identifier` TEXT NOT NULL, `serverStatePrimaryKey` INTEGER, `eTag` TEXT, PRIMARY KEY(`identifier`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `cart_server_state` (`primaryKey` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `cartServerStateIdentifier` TEXT, `cartLocalStateIdentifier` TEXT, `cartVersionHash` INTEGER NOT NULL, `promotionalItems` TEXT, `errors` TEXT NOT NULL, `totals` TEXT, `taxIncluded` INTEGER NOT NULL, `approachingPromotions` TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `product_cart_item_local_state` (`primaryKey` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` TEXT, `masterProductId` TEXT NOT NULL, `cartLocalStateIdentifier` TEXT NOT NULL, `promotionalProductId` TEXT, `imagePath` TEXT, `productInfoCache` TEXT, `priceInfoCache` TEXT, `quantity` INTEGER NOT NULL, `configurationEntries` TEXT NOT NULL, `customisation` TEXT, `childProductId` TEXT, `sortHint` INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `product_cart_item_server_state` (`primaryKey` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `masterProductId` TEXT NOT NULL, `cartServerStatePrimaryKey` INTEGER NOT NULL, `permanentId` TEXT, `temporaryId` TEXT, `cartItemVersionHash` INTEGER NOT NULL, `errorCode` INTEGER NOT NULL, `errorMessage` TEXT NOT NULL, `promotionalProductID` TEXT, `prices` TEXT, `promotionItems` TEXT, `quantity` INTEGER NOT NULL, `userInfoEntries` TEXT NOT NULL, `sortHint` INTEGER NOT NULL, FOREIGN KEY(`cartServerStatePrimaryKey`) REFERENCES `cart_server_state`(`primaryKey`) ON UPDATE NO ACTION ON DELETE CASCADE)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_product_cart_item_server_state_cartServerStatePrimaryKey` ON `product_cart_item_server_state` (`cartServerStatePrimaryKey`)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `voucher_cart_item_local_state` (`primaryKey` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` TEXT, `voucherId` TEXT, `cartLocalStateIdentifier` TEXT, `permanentId` TEXT, `temporaryId` TEXT, `sortHint` INTEGER NOT NULL, `voucherInfoCache` TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `voucher_cart_item_server_state` (`primaryKey` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `voucherId` TEXT, `cartServerStatePrimaryKey` INTEGER NOT NULL, `permanentId` TEXT, `temporaryId` TEXT, `sortHint` INTEGER NOT NULL, `errorCode` INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `roomAccount` (`primaryKey` TEXT NOT NULL, `handle` TEXT, `cart_id` TEXT, `active` INTEGER NOT NULL, `guest` INTEGER NOT NULL, `storefront_identifier` TEXT NOT NULL, `membership_barcode` TEXT, `membership_barcode_type` TEXT, `visitor_id` TEXT, `user_wish_list_id` TEXT, `access_token` TEXT, `refresh_token` TEXT, `type` TEXT, `expires_at` INTEGER, `life_time_millis` INTEGER, `points_balance` INTEGER, `membership_level_title` TEXT, `membership_level_id` TEXT, PRIMARY KEY(`primaryKey`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '5c4bd0b0c1a0e6a9f2b1d8e3c7a4f601')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `cart_local_state`");
        db.execSQL("DROP TABLE IF EXISTS `cart_server_state`");
        db.execSQL("DROP TABLE IF EXISTS `product_cart_item_local_state`");
        db.execSQL("DROP TABLE IF EXISTS `product_cart_item_server_state`");
        db.execSQL("DROP TABLE IF EXISTS `voucher_cart_item_local_state`");
        db.execSQL("DROP TABLE IF EXISTS `voucher_cart_item_server_state`");
        db.execSQL("DROP TABLE IF EXISTS `roomAccount`");
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        mDatabase = db;
        db.execSQL("PRAGMA foreign_keys = ON");
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
        final HashMap<String, TableInfo.Column> _columnsCartLocalState = new HashMap<String, TableInfo.Column>(3);
        _columnsCartLocalState.put("identifier", new TableInfo.Column("identifier", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCartLocalState.put("serverStatePrimaryKey", new TableInfo.Column("serverStatePrimaryKey", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCartLocalState.put("eTag", new TableInfo.Column("eTag", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCartLocalState = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCartLocalState = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCartLocalState = new TableInfo("cart_local_state", _columnsCartLocalState, _foreignKeysCartLocalState, _indicesCartLocalState);
        final TableInfo _existingCartLocalState = TableInfo.read(db, "cart_local_state");
        if (!_infoCartLocalState.equals(_existingCartLocalState)) {
          return new RoomOpenHelper.ValidationResult(false, "cart_local_state(" + "cart_local_state).\n"
                  + " Expected:\n" + _infoCartLocalState + "\n"
                  + " Found:\n" + _existingCartLocalState);
        }
        final HashMap<String, TableInfo.Column> _columnsCartServerState = new HashMap<String, TableInfo.Column>(9);
        _columnsCartServerState.put("primaryKey", new TableInfo.Column("primaryKey", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCartServerState.put("cartServerStateIdentifier", new TableInfo.Column("cartServerStateIdentifier", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCartServerState.put("cartLocalStateIdentifier", new TableInfo.Column("cartLocalStateIdentifier", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCartServerState.put("cartVersionHash", new TableInfo.Column("cartVersionHash", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCartServerState.put("promotionalItems", new TableInfo.Column("promotionalItems", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCartServerState.put("errors", new TableInfo.Column("errors", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCartServerState.put("totals", new TableInfo.Column("totals", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCartServerState.put("taxIncluded", new TableInfo.Column("taxIncluded", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCartServerState.put("approachingPromotions", new TableInfo.Column("approachingPromotions", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCartServerState = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCartServerState = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCartServerState = new TableInfo("cart_server_state", _columnsCartServerState, _foreignKeysCartServerState, _indicesCartServerState);
        final TableInfo _existingCartServerState = TableInfo.read(db, "cart_server_state");
        if (!_infoCartServerState.equals(_existingCartServerState)) {
          return new RoomOpenHelper.ValidationResult(false, "cart_server_state(" + "cart_server_state).\n"
                  + " Expected:\n" + _infoCartServerState + "\n"
                  + " Found:\n" + _existingCartServerState);
        }
        final HashMap<String, TableInfo.Column> _columnsProductCartItemLocalState = new HashMap<String, TableInfo.Column>(13);
        _columnsProductCartItemLocalState.put("primaryKey", new TableInfo.Column("primaryKey", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductCartItemLocalState.put("id", new TableInfo.Column("id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductCartItemLocalState.put("masterProductId", new TableInfo.Column("masterProductId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductCartItemLocalState.put("cartLocalStateIdentifier", new TableInfo.Column("cartLocalStateIdentifier", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductCartItemLocalState.put("promotionalProductId", new TableInfo.Column("promotionalProductId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductCartItemLocalState.put("imagePath", new TableInfo.Column("imagePath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductCartItemLocalState.put("productInfoCache", new TableInfo.Column("productInfoCache", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductCartItemLocalState.put("priceInfoCache", new TableInfo.Column("priceInfoCache", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductCartItemLocalState.put("quantity", new TableInfo.Column("quantity", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductCartItemLocalState.put("configurationEntries", new TableInfo.Column("configurationEntries", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductCartItemLocalState.put("customisation", new TableInfo.Column("customisation", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductCartItemLocalState.put("childProductId", new TableInfo.Column("childProductId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductCartItemLocalState.put("sortHint", new TableInfo.Column("sortHint", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysProductCartItemLocalState = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesProductCartItemLocalState = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoProductCartItemLocalState = new TableInfo("product_cart_item_local_state", _columnsProductCartItemLocalState, _foreignKeysProductCartItemLocalState, _indicesProductCartItemLocalState);
        final TableInfo _existingProductCartItemLocalState = TableInfo.read(db, "product_cart_item_local_state");
        if (!_infoProductCartItemLocalState.equals(_existingProductCartItemLocalState)) {
          return new RoomOpenHelper.ValidationResult(false, "product_cart_item_local_state(" + "product_cart_item_local_state).\n"
                  + " Expected:\n" + _infoProductCartItemLocalState + "\n"
                  + " Found:\n" + _existingProductCartItemLocalState);
        }
        final HashMap<String, TableInfo.Column> _columnsProductCartItemServerState = new HashMap<String, TableInfo.Column>(14);
        _columnsProductCartItemServerState.put("primaryKey", new TableInfo.Column("primaryKey", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductCartItemServerState.put("masterProductId", new TableInfo.Column("masterProductId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductCartItemServerState.put("cartServerStatePrimaryKey", new TableInfo.Column("cartServerStatePrimaryKey", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductCartItemServerState.put("permanentId", new TableInfo.Column("permanentId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductCartItemServerState.put("temporaryId", new TableInfo.Column("temporaryId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductCartItemServerState.put("cartItemVersionHash", new TableInfo.Column("cartItemVersionHash", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductCartItemServerState.put("errorCode", new TableInfo.Column("errorCode", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductCartItemServerState.put("errorMessage", new TableInfo.Column("errorMessage", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductCartItemServerState.put("promotionalProductID", new TableInfo.Column("promotionalProductID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductCartItemServerState.put("prices", new TableInfo.Column("prices", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductCartItemServerState.put("promotionItems", new TableInfo.Column("promotionItems", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductCartItemServerState.put("quantity", new TableInfo.Column("quantity", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductCartItemServerState.put("userInfoEntries", new TableInfo.Column("userInfoEntries", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductCartItemServerState.put("sortHint", new TableInfo.Column("sortHint", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysProductCartItemServerState = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysProductCartItemServerState.add(new TableInfo.ForeignKey("cart_server_state", "CASCADE", "NO ACTION", Arrays.asList("cartServerStatePrimaryKey"), Arrays.asList("primaryKey")));
        final HashSet<TableInfo.Index> _indicesProductCartItemServerState = new HashSet<TableInfo.Index>(1);
        _indicesProductCartItemServerState.add(new TableInfo.Index("index_product_cart_item_server_state_cartServerStatePrimaryKey", false, Arrays.asList("cartServerStatePrimaryKey"), Arrays.asList("ASC")));
        final TableInfo _infoProductCartItemServerState = new TableInfo("product_cart_item_server_state", _columnsProductCartItemServerState, _foreignKeysProductCartItemServerState, _indicesProductCartItemServerState);
        final TableInfo _existingProductCartItemServerState = TableInfo.read(db, "product_cart_item_server_state");
        if (!_infoProductCartItemServerState.equals(_existingProductCartItemServerState)) {
          return new RoomOpenHelper.ValidationResult(false, "product_cart_item_server_state(" + "product_cart_item_server_state).\n"
                  + " Expected:\n" + _infoProductCartItemServerState + "\n"
                  + " Found:\n" + _existingProductCartItemServerState);
        }
        final HashMap<String, TableInfo.Column> _columnsVoucherCartItemLocalState = new HashMap<String, TableInfo.Column>(8);
        _columnsVoucherCartItemLocalState.put("primaryKey", new TableInfo.Column("primaryKey", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVoucherCartItemLocalState.put("id", new TableInfo.Column("id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVoucherCartItemLocalState.put("voucherId", new TableInfo.Column("voucherId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVoucherCartItemLocalState.put("cartLocalStateIdentifier", new TableInfo.Column("cartLocalStateIdentifier", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVoucherCartItemLocalState.put("permanentId", new TableInfo.Column("permanentId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVoucherCartItemLocalState.put("temporaryId", new TableInfo.Column("temporaryId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVoucherCartItemLocalState.put("sortHint", new TableInfo.Column("sortHint", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVoucherCartItemLocalState.put("voucherInfoCache", new TableInfo.Column("voucherInfoCache", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysVoucherCartItemLocalState = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesVoucherCartItemLocalState = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoVoucherCartItemLocalState = new TableInfo("voucher_cart_item_local_state", _columnsVoucherCartItemLocalState, _foreignKeysVoucherCartItemLocalState, _indicesVoucherCartItemLocalState);
        final TableInfo _existingVoucherCartItemLocalState = TableInfo.read(db, "voucher_cart_item_local_state");
        if (!_infoVoucherCartItemLocalState.equals(_existingVoucherCartItemLocalState)) {
          return new RoomOpenHelper.ValidationResult(false, "voucher_cart_item_local_state(" + "voucher_cart_item_local_state).\n"
                  + " Expected:\n" + _infoVoucherCartItemLocalState + "\n"
                  + " Found:\n" + _existingVoucherCartItemLocalState);
        }
        final HashMap<String, TableInfo.Column> _columnsVoucherCartItemServerState = new HashMap<String, TableInfo.Column>(7);
        _columnsVoucherCartItemServerState.put("primaryKey", new TableInfo.Column("primaryKey", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVoucherCartItemServerState.put("voucherId", new TableInfo.Column("voucherId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVoucherCartItemServerState.put("cartServerStatePrimaryKey", new TableInfo.Column("cartServerStatePrimaryKey", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVoucherCartItemServerState.put("permanentId", new TableInfo.Column("permanentId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVoucherCartItemServerState.put("temporaryId", new TableInfo.Column("temporaryId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVoucherCartItemServerState.put("sortHint", new TableInfo.Column("sortHint", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVoucherCartItemServerState.put("errorCode", new TableInfo.Column("errorCode", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysVoucherCartItemServerState = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesVoucherCartItemServerState = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoVoucherCartItemServerState = new TableInfo("voucher_cart_item_server_state", _columnsVoucherCartItemServerState, _foreignKeysVoucherCartItemServerState, _indicesVoucherCartItemServerState);
        final TableInfo _existingVoucherCartItemServerState = TableInfo.read(db, "voucher_cart_item_server_state");
        if (!_infoVoucherCartItemServerState.equals(_existingVoucherCartItemServerState)) {
          return new RoomOpenHelper.ValidationResult(false, "voucher_cart_item_server_state(" + "voucher_cart_item_server_state).\n"
                  + " Expected:\n" + _infoVoucherCartItemServerState + "\n"
                  + " Found:\n" + _existingVoucherCartItemServerState);
        }
        final HashMap<String, TableInfo.Column> _columnsRoomAccount = new HashMap<String, TableInfo.Column>(18);
        _columnsRoomAccount.put("primaryKey", new TableInfo.Column("primaryKey", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoomAccount.put("handle", new TableInfo.Column("handle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoomAccount.put("cart_id", new TableInfo.Column("cart_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoomAccount.put("active", new TableInfo.Column("active", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoomAccount.put("guest", new TableInfo.Column("guest", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoomAccount.put("storefront_identifier", new TableInfo.Column("storefront_identifier", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoomAccount.put("membership_barcode", new TableInfo.Column("membership_barcode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoomAccount.put("membership_barcode_type", new TableInfo.Column("membership_barcode_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoomAccount.put("visitor_id", new TableInfo.Column("visitor_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoomAccount.put("user_wish_list_id", new TableInfo.Column("user_wish_list_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoomAccount.put("access_token", new TableInfo.Column("access_token", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoomAccount.put("refresh_token", new TableInfo.Column("refresh_token", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoomAccount.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoomAccount.put("expires_at", new TableInfo.Column("expires_at", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoomAccount.put("life_time_millis", new TableInfo.Column("life_time_millis", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoomAccount.put("points_balance", new TableInfo.Column("points_balance", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoomAccount.put("membership_level_title", new TableInfo.Column("membership_level_title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoomAccount.put("membership_level_id", new TableInfo.Column("membership_level_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRoomAccount = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRoomAccount = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRoomAccount = new TableInfo("roomAccount", _columnsRoomAccount, _foreignKeysRoomAccount, _indicesRoomAccount);
        final TableInfo _existingRoomAccount = TableInfo.read(db, "roomAccount");
        if (!_infoRoomAccount.equals(_existingRoomAccount)) {
          return new RoomOpenHelper.ValidationResult(false, "roomAccount(" + "roomAccount).\n"
                  + " Expected:\n" + _infoRoomAccount + "\n"
                  + " Found:\n" + _existingRoomAccount);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "5c4bd0b0c1a0e6a9f2b1d8e3c7a4f601", "0f2de37a3c5c8e8f1a6b9d4e2c7b5a13");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "cart_local_state","cart_server_state","product_cart_item_local_state","product_cart_item_server_state","voucher_cart_item_local_state","voucher_cart_item_server_state","roomAccount");
  }

  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    boolean _supportsDeferForeignKeys = android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP;
    try {
      if (!_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA foreign_keys = FALSE");
      }
      super.beginTransaction();
      if (_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      }
      _db.execSQL("DELETE FROM `cart_local_state`");
      _db.execSQL("DELETE FROM `cart_server_state`");
      _db.execSQL("DELETE FROM `product_cart_item_local_state`");
      _db.execSQL("DELETE FROM `product_cart_item_server_state`");
      _db.execSQL("DELETE FROM `voucher_cart_item_local_state`");
      _db.execSQL("DELETE FROM `voucher_cart_item_server_state`");
      _db.execSQL("DELETE FROM `roomAccount`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      if (!_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA foreign_keys = TRUE");
      }
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(CartDAO.class, CartDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(RoomAccountDAO.class, RoomAccountDAO_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public CartDAO cartDao() {
    if (_cartDAO != null) {
      return _cartDAO;
    } else {
      synchronized(this) {
        if(_cartDAO == null) {
          _cartDAO = new CartDAO_Impl(this);
        }
        return _cartDAO;
      }
    }
  }

  @Override
  public RoomAccountDAO roomAccountDao() {
    if (_roomAccountDAO != null) {
      return _roomAccountDAO;
    } else {
      synchronized(this) {
        if(_roomAccountDAO == null) {
          _roomAccountDAO = new RoomAccountDAO_Impl(this);
        }
        return _roomAccountDAO;
      }
    }
  }
}
