/*
 * Persists a shopping cart in six SQLite tables through a Room database: a local and a server row
 * for the cart itself, plus local and server rows for product items and for voucher items. Writes
 * go through statement adapters built once in the constructor, and each insert, update and delete
 * method that calls an adapter wraps that call in its own transaction, so a failure rolls that
 * call back. Reads bind one key to a pooled query, walk the cursor column by column and rebuild
 * entity objects, decoding text columns through one shared RoomTypeConverters instance. Local rows
 * are tied to a cart by the string cartLocalStateIdentifier, and server item rows by the numeric
 * cartServerStatePrimaryKey. A row inserted with key 0 gets a key picked by SQLite, which the
 * insert method returns; for a cart server-state row, that returned id is the value the server
 * item queries filter on. Observe methods re-run their query whenever their table changes and push
 * each fresh result.
 */
package com.solletix.core.library.room.daos;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.rxjava3.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.solletix.core.library.room.entities.cart.ApproachingCartPromotion;
import com.solletix.core.library.room.entities.cart.CartItemServerStatePrices;
import com.solletix.core.library.room.entities.cart.CartItemServerStatePromotionItem;
import com.solletix.core.library.room.entities.cart.CartLocalState;
import com.solletix.core.library.room.entities.cart.CartServerState;
import com.solletix.core.library.room.entities.cart.CartServerStateError;
import com.solletix.core.library.room.entities.cart.CartServerStatePromotionalItems;
import com.solletix.core.library.room.entities.cart.CartServerStateTotals;
import com.solletix.core.library.room.entities.cart.ConfigurationEntry;
import com.solletix.core.library.room.entities.cart.PriceInfoCache;
import com.solletix.core.library.room.entities.cart.ProductCartItemLocalState;
import com.solletix.core.library.room.entities.cart.ProductCartItemServerState;
import com.solletix.core.library.room.entities.cart.ProductInfoCache;
import com.solletix.core.library.room.entities.cart.UserInfoEntry;
import com.solletix.core.library.room.entities.cart.VoucherCartItemLocalState;
import com.solletix.core.library.room.entities.cart.VoucherCartItemServerState;
import com.solletix.core.library.room.entities.cart.VoucherInfoCache;
import com.solletix.core.library.room.helpers.RoomTypeConverters;
import com.solletix.core.models.cart.CartItemState;
import com.solletix.core.models.catalog.products.ProductCustomisation;

import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.jvm.functions.Function1;

/**
 * All fields are final and assigned once, in the constructor or an initializer, and every query
 * method acquires its own RoomSQLiteQuery locally, so no statement object is shared between calls
 * through a field. Every insert, update, delete, find and findAll method refuses to run inside a
 * coroutine-based transaction. Room itself rejects database access on the main thread unless the
 * database was built to allow it.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CartDAO_Impl implements CartDAO {
  // The database every adapter and query runs against; write methods open their transactions on
  // it. A call made while the caller already holds a transaction on this database nests inside
  // that transaction: an inner failure makes the whole outer transaction roll back, and inner
  // success is kept only if the outer one also succeeds.
  private final RoomDatabase __db;

  // Writes a CartLocalState keyed by its text identifier. There is no nullif on that column, so
  // the caller must supply the identifier. Because of INSERT OR REPLACE, if identifier is the
  // table's key, as the delete and update statements treat it, inserting an identifier that
  // already exists overwrites that row's serverStatePrimaryKey and eTag instead of failing.
  private final EntityInsertionAdapter<CartLocalState> __insertionAdapterOfCartLocalState;

  // The five other insertion adapters pass primaryKey through nullif(?, 0). An entity whose key is
  // 0 therefore gets a key chosen by SQLite, while a nonzero key is written as given and, with OR
  // REPLACE, overwrites the row that already has it.
  private final EntityInsertionAdapter<CartServerState> __insertionAdapterOfCartServerState;

  private final EntityInsertionAdapter<ProductCartItemLocalState> __insertionAdapterOfProductCartItemLocalState;

  private final EntityInsertionAdapter<ProductCartItemServerState> __insertionAdapterOfProductCartItemServerState;

  private final EntityInsertionAdapter<VoucherCartItemLocalState> __insertionAdapterOfVoucherCartItemLocalState;

  private final EntityInsertionAdapter<VoucherCartItemServerState> __insertionAdapterOfVoucherCartItemServerState;

  // Deletion adapters bind only the key of the passed entity, so the object's other fields may be
  // stale or left at defaults without changing which row is removed.
  private final EntityDeletionOrUpdateAdapter<CartLocalState> __deletionAdapterOfCartLocalState;

  private final EntityDeletionOrUpdateAdapter<CartServerState> __deletionAdapterOfCartServerState;

  private final EntityDeletionOrUpdateAdapter<ProductCartItemLocalState> __deletionAdapterOfProductCartItemLocalState;

  private final EntityDeletionOrUpdateAdapter<VoucherCartItemLocalState> __deletionAdapterOfVoucherCartItemLocalState;

  // Update adapters set every column, including the key, and then match on that same key value.
  // They rewrite a whole row in place but can never move a row to a new key, and an entity whose
  // key matches no row updates nothing and inserts nothing.
  private final EntityDeletionOrUpdateAdapter<CartLocalState> __updateAdapterOfCartLocalState;

  private final EntityDeletionOrUpdateAdapter<CartServerState> __updateAdapterOfCartServerState;

  private final EntityDeletionOrUpdateAdapter<ProductCartItemLocalState> __updateAdapterOfProductCartItemLocalState;

  private final EntityDeletionOrUpdateAdapter<ProductCartItemServerState> __updateAdapterOfProductCartItemServerState;

  private final EntityDeletionOrUpdateAdapter<VoucherCartItemLocalState> __updateAdapterOfVoucherCartItemLocalState;

  private final EntityDeletionOrUpdateAdapter<VoucherCartItemServerState> __updateAdapterOfVoucherCartItemServerState;

  // One converter instance is shared by every bind and every read, turning object-valued fields
  // into strings for text columns and back. Each bind checks the converter's result for null, so
  // whatever the converter returns for an empty value decides whether the column holds NULL or
  // text.
  private final RoomTypeConverters __roomTypeConverters = new RoomTypeConverters();

  // Builds the sixteen adapters once (six insertion, four deletion and six update), each capturing
  // __db. The SQL of each comes from its createQuery, and the parameter positions in its bind must
  // follow the column order written in that SQL.
  public CartDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Positions 1 to 3 follow the column list in the INSERT. Nullable fields are bound with
    // bindNull explicitly, because bindString rejects a Java null and unboxing a null Long for
    // bindLong would throw.
    this.__insertionAdapterOfCartLocalState = new EntityInsertionAdapter<CartLocalState>(__db) {
      @Override
      public String createQuery() {
        // Example: with a row ('A', 3, 'x') present, inserting ('A', null, 'y') leaves one row 'A'
        // with a NULL serverStatePrimaryKey and eTag 'y', provided identifier carries the table's
        // unique constraint.
        return "INSERT OR REPLACE INTO `cart_local_state` (`identifier`,`serverStatePrimaryKey`,`eTag`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CartLocalState value) {
        if (value.getIdentifier() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getIdentifier());
        }
        if (value.getServerStatePrimaryKey() == null) {
          stmt.bindNull(2);
        } else {
          // The Long is unboxed only after the null check above, so a cart without a server state
          // keeps NULL in the column rather than 0.
          stmt.bindLong(2, value.getServerStatePrimaryKey());
        }
        if (value.getETag() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getETag());
        }
      }
    };
    // Maps a CartServerState to the nine columns of cart_server_state, converting the composite
    // fields to text and the boolean to 1 or 0.
    this.__insertionAdapterOfCartServerState = new EntityInsertionAdapter<CartServerState>(__db) {
      @Override
      public String createQuery() {
        // Example: a value with primaryKey 0 binds 0, nullif turns it into NULL and SQLite assigns
        // the next key, say 8, which insertCartServerState returns. A value with primaryKey 8
        // instead replaces row 8 wholesale.
        return "INSERT OR REPLACE INTO `cart_server_state` (`primaryKey`,`cartServerStateIdentifier`,`cartLocalStateIdentifier`,`cartVersionHash`,`promotionalItems`,`errors`,`totals`,`taxIncluded`,`approachingPromotions`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CartServerState value) {
        // The key is a primitive long and is bound even when it is 0, leaving the nullif in the
        // SQL to decide whether SQLite generates one.
        stmt.bindLong(1, value.getPrimaryKey());
        if (value.getCartServerStateIdentifier() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCartServerStateIdentifier());
        }
        if (value.getCartLocalStateIdentifier() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCartLocalStateIdentifier());
        }
        // The int version hash widens to a long for binding and is read back with getInt, so it
        // round-trips unchanged.
        stmt.bindLong(4, value.getCartVersionHash());
        // Each composite field goes through its own converter, and the converter's result, not the
        // field itself, is checked for null before binding.
        final String _tmp = __roomTypeConverters.cartServerStatePromotionalItemsToString(value.getPromotionalItems());
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp);
        }
        final String _tmp_1 = __roomTypeConverters.cartServerStateErrorToString(value.getErrors());
        if (_tmp_1 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp_1);
        }
        final String _tmp_2 = __roomTypeConverters.cartServerStateTotalsToString(value.getTotals());
        if (_tmp_2 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_2);
        }
        // The column gets no boolean type here: true is stored as 1 and false as 0, and the
        // readers in this class treat any nonzero value as true.
        final int _tmp_3 = value.getTaxIncluded() ? 1 : 0;
        stmt.bindLong(8, _tmp_3);
        // The approaching-promotions list is converted through
        // configurationApproachingCartPromotion and bound to the ninth column like the other
        // converted fields.
        final String _tmp_4 = __roomTypeConverters.configurationApproachingCartPromotion(value.getApproachingPromotions());
        if (_tmp_4 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp_4);
        }
      }
    };
    // Maps a ProductCartItemLocalState to thirteen columns, including the link field
    // cartLocalStateIdentifier. Five of them go through converters, and three are primitive ints
    // or longs bound without null checks.
    this.__insertionAdapterOfProductCartItemLocalState = new EntityInsertionAdapter<ProductCartItemLocalState>(__db) {
      @Override
      public String createQuery() {
        // Example: an item with primaryKey 0 gets a new key from SQLite. Its
        // cartLocalStateIdentifier string is what findAllProductCartItemLocalStates later matches
        // against.
        return "INSERT OR REPLACE INTO `product_cart_item_local_state` (`primaryKey`,`id`,`masterProductId`,`cartLocalStateIdentifier`,`promotionalProductId`,`imagePath`,`productInfoCache`,`priceInfoCache`,`quantity`,`configurationEntries`,`customisation`,`childProductId`,`sortHint`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ProductCartItemLocalState value) {
        stmt.bindLong(1, value.getPrimaryKey());
        // The item identifier is stored as text via cartItemIdentifierToString, the same converter
        // the voucher local adapters use, and is read back with stringToCartItemIdentifier.
        final String _tmp = __roomTypeConverters.cartItemIdentifierToString(value.getId());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        if (value.getMasterProductId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getMasterProductId());
        }
        if (value.getCartLocalStateIdentifier() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCartLocalStateIdentifier());
        }
        if (value.getPromotionalProductId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPromotionalProductId());
        }
        if (value.getImagePath() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getImagePath());
        }
        final String _tmp_1 = __roomTypeConverters.productInfoCacheToString(value.getProductInfoCache());
        if (_tmp_1 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_1);
        }
        final String _tmp_2 = __roomTypeConverters.priceInfoCacheToString(value.getPriceInfoCache());
        if (_tmp_2 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp_2);
        }
        // Quantity is bound as given with no range check, so 0 or negative values reach the table
        // unchanged.
        stmt.bindLong(9, value.getQuantity());
        final String _tmp_3 = __roomTypeConverters.configurationEntriesToString(value.getConfigurationEntries());
        if (_tmp_3 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmp_3);
        }
        final String _tmp_4 = __roomTypeConverters.productCustomisationToString(value.getCustomisation());
        if (_tmp_4 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp_4);
        }
        if (value.getChildProductId() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getChildProductId());
        }
        // sortHint is stored as a plain number. None of the queries in this class sort by it, so
        // ordering by it is left to whoever reads the rows.
        stmt.bindLong(13, value.getSortHint());
      }
    };
    // Maps a ProductCartItemServerState to fourteen columns, linked to its cart server row by the
    // numeric cartServerStatePrimaryKey rather than by a string.
    this.__insertionAdapterOfProductCartItemServerState = new EntityInsertionAdapter<ProductCartItemServerState>(__db) {
      @Override
      public String createQuery() {
        // Example: inserting with primaryKey 0 and cartServerStatePrimaryKey 8 creates a new row
        // that findAllProductCartItemServerStates(8) will return.
        return "INSERT OR REPLACE INTO `product_cart_item_server_state` (`primaryKey`,`masterProductId`,`cartServerStatePrimaryKey`,`permanentId`,`temporaryId`,`cartItemVersionHash`,`errorCode`,`errorMessage`,`promotionalProductID`,`prices`,`promotionItems`,`quantity`,`userInfoEntries`,`sortHint`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ProductCartItemServerState value) {
        stmt.bindLong(1, value.getPrimaryKey());
        if (value.getMasterProductId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getMasterProductId());
        }
        // The link key is a primitive long with no nullif, so it is never NULL in this table. A 0
        // here is stored as 0, and only a lookup for 0 would find the row.
        stmt.bindLong(3, value.getCartServerStatePrimaryKey());
        if (value.getPermanentId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPermanentId());
        }
        if (value.getTemporaryId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTemporaryId());
        }
        stmt.bindLong(6, value.getCartItemVersionHash());
        // errorCode is a primitive int and is always bound, so this column never gets NULL from
        // this adapter; the text message beside it can be NULL.
        stmt.bindLong(7, value.getErrorCode());
        if (value.getErrorMessage() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getErrorMessage());
        }
        if (value.getPromotionalProductID() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getPromotionalProductID());
        }
        // Prices, promotion items and user info entries are converted to text in that order, each
        // with its own null check on the converted string.
        final String _tmp = __roomTypeConverters.cartItemServerStatePricesToString(value.getPrices());
        if (_tmp == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmp);
        }
        final String _tmp_1 = __roomTypeConverters.cartItemServerStatePromotionItemToString(value.getPromotionItems());
        if (_tmp_1 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp_1);
        }
        stmt.bindLong(12, value.getQuantity());
        final String _tmp_2 = __roomTypeConverters.userInfoEntryToString(value.getUserInfoEntries());
        if (_tmp_2 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, _tmp_2);
        }
        stmt.bindLong(14, value.getSortHint());
      }
    };
    // Maps a VoucherCartItemLocalState to eight columns. The voucher info cache is the only
    // converted field besides the item identifier.
    this.__insertionAdapterOfVoucherCartItemLocalState = new EntityInsertionAdapter<VoucherCartItemLocalState>(__db) {
      @Override
      public String createQuery() {
        // As with the other generated keys, primaryKey 0 becomes NULL through nullif, and the
        // fresh key is returned by insertVoucherCartItemLocalState.
        return "INSERT OR REPLACE INTO `voucher_cart_item_local_state` (`primaryKey`,`id`,`voucherId`,`cartLocalStateIdentifier`,`permanentId`,`temporaryId`,`sortHint`,`voucherInfoCache`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, VoucherCartItemLocalState value) {
        stmt.bindLong(1, value.getPrimaryKey());
        final String _tmp = __roomTypeConverters.cartItemIdentifierToString(value.getId());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        if (value.getVoucherId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getVoucherId());
        }
        if (value.getCartLocalStateIdentifier() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCartLocalStateIdentifier());
        }
        if (value.getPermanentId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPermanentId());
        }
        if (value.getTemporaryId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getTemporaryId());
        }
        stmt.bindLong(7, value.getSortHint());
        final String _tmp_1 = __roomTypeConverters.voucherInfoCacheToString(value.getVoucherInfoCache());
        if (_tmp_1 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp_1);
        }
      }
    };
    // Maps a VoucherCartItemServerState to seven columns with no converted fields. Four of them
    // are primitives bound without null checks.
    this.__insertionAdapterOfVoucherCartItemServerState = new EntityInsertionAdapter<VoucherCartItemServerState>(__db) {
      @Override
      public String createQuery() {
        // Example: primaryKey 0, voucherId 'V' and cartServerStatePrimaryKey 8 insert a new row
        // under cart server state 8. A later insert that carries the generated key replaces that
        // row.
        return "INSERT OR REPLACE INTO `voucher_cart_item_server_state` (`primaryKey`,`voucherId`,`cartServerStatePrimaryKey`,`permanentId`,`temporaryId`,`sortHint`,`errorCode`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, VoucherCartItemServerState value) {
        stmt.bindLong(1, value.getPrimaryKey());
        if (value.getVoucherId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getVoucherId());
        }
        stmt.bindLong(3, value.getCartServerStatePrimaryKey());
        if (value.getPermanentId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPermanentId());
        }
        if (value.getTemporaryId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTemporaryId());
        }
        stmt.bindLong(6, value.getSortHint());
        stmt.bindLong(7, value.getErrorCode());
      }
    };
    // Deletes the cart local row whose identifier equals the entity's. A null identifier binds
    // NULL, and because NULL = NULL is never true in SQL, no row is deleted in that case.
    this.__deletionAdapterOfCartLocalState = new EntityDeletionOrUpdateAdapter<CartLocalState>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `cart_local_state` WHERE `identifier` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CartLocalState value) {
        if (value.getIdentifier() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getIdentifier());
        }
      }
    };
    // Deletes by primaryKey alone. Since only the key is read, passing an object fetched earlier
    // removes the current row with that key even if its other columns have changed since.
    this.__deletionAdapterOfCartServerState = new EntityDeletionOrUpdateAdapter<CartServerState>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `cart_server_state` WHERE `primaryKey` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CartServerState value) {
        stmt.bindLong(1, value.getPrimaryKey());
      }
    };
    // Deletes one product local row by primaryKey. An entity never inserted and still carrying key
    // 0 normally matches nothing, because inserts turn key 0 into a generated one; the count that
    // deleteProductCartItemLocalState returns is then 0.
    this.__deletionAdapterOfProductCartItemLocalState = new EntityDeletionOrUpdateAdapter<ProductCartItemLocalState>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `product_cart_item_local_state` WHERE `primaryKey` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ProductCartItemLocalState value) {
        stmt.bindLong(1, value.getPrimaryKey());
      }
    };
    // Same rule for voucher local rows: the key alone picks the row, and the number of rows
    // removed (0 or 1 for a key) is what deleteVoucherCartItemLocalState returns.
    this.__deletionAdapterOfVoucherCartItemLocalState = new EntityDeletionOrUpdateAdapter<VoucherCartItemLocalState>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `voucher_cart_item_local_state` WHERE `primaryKey` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, VoucherCartItemLocalState value) {
        stmt.bindLong(1, value.getPrimaryKey());
      }
    };
    // Rewrites all three columns of the row matched by identifier. The identifier is bound both as
    // the new value and as the match, so this cannot rename a cart, and a null identifier matches
    // no row.
    this.__updateAdapterOfCartLocalState = new EntityDeletionOrUpdateAdapter<CartLocalState>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE only matters if the new values clash with another row's unique constraint;
        // SQLite then deletes that other row before updating. With the key unchanged, the key
        // itself cannot clash.
        return "UPDATE OR REPLACE `cart_local_state` SET `identifier` = ?,`serverStatePrimaryKey` = ?,`eTag` = ? WHERE `identifier` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CartLocalState value) {
        if (value.getIdentifier() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getIdentifier());
        }
        if (value.getServerStatePrimaryKey() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getServerStatePrimaryKey());
        }
        if (value.getETag() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getETag());
        }
        // Position 4 feeds the WHERE clause and repeats the identifier from position 1, which is
        // why the matched value and the written value can never differ.
        if (value.getIdentifier() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getIdentifier());
        }
      }
    };
    // Rewrites every column of the cart server row with the same primaryKey. Unlike the insert,
    // there is no nullif, so a key of 0 is matched literally and normally updates nothing.
    this.__updateAdapterOfCartServerState = new EntityDeletionOrUpdateAdapter<CartServerState>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR REPLACE `cart_server_state` SET `primaryKey` = ?,`cartServerStateIdentifier` = ?,`cartLocalStateIdentifier` = ?,`cartVersionHash` = ?,`promotionalItems` = ?,`errors` = ?,`totals` = ?,`taxIncluded` = ?,`approachingPromotions` = ? WHERE `primaryKey` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CartServerState value) {
        stmt.bindLong(1, value.getPrimaryKey());
        if (value.getCartServerStateIdentifier() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCartServerStateIdentifier());
        }
        if (value.getCartLocalStateIdentifier() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCartLocalStateIdentifier());
        }
        stmt.bindLong(4, value.getCartVersionHash());
        final String _tmp = __roomTypeConverters.cartServerStatePromotionalItemsToString(value.getPromotionalItems());
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp);
        }
        final String _tmp_1 = __roomTypeConverters.cartServerStateErrorToString(value.getErrors());
        if (_tmp_1 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp_1);
        }
        final String _tmp_2 = __roomTypeConverters.cartServerStateTotalsToString(value.getTotals());
        if (_tmp_2 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_2);
        }
        final int _tmp_3 = value.getTaxIncluded() ? 1 : 0;
        stmt.bindLong(8, _tmp_3);
        final String _tmp_4 = __roomTypeConverters.configurationApproachingCartPromotion(value.getApproachingPromotions());
        if (_tmp_4 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp_4);
        }
        // Position 10 is the WHERE key, the same value as position 1. Example: an object read with
        // primaryKey 8 and then edited overwrites all nine columns of row 8 with its current
        // values, including fields the edit did not touch.
        stmt.bindLong(10, value.getPrimaryKey());
      }
    };
    // Whole-row update for product local items: thirteen SET values followed by the key for the
    // WHERE clause.
    this.__updateAdapterOfProductCartItemLocalState = new EntityDeletionOrUpdateAdapter<ProductCartItemLocalState>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR REPLACE `product_cart_item_local_state` SET `primaryKey` = ?,`id` = ?,`masterProductId` = ?,`cartLocalStateIdentifier` = ?,`promotionalProductId` = ?,`imagePath` = ?,`productInfoCache` = ?,`priceInfoCache` = ?,`quantity` = ?,`configurationEntries` = ?,`customisation` = ?,`childProductId` = ?,`sortHint` = ? WHERE `primaryKey` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ProductCartItemLocalState value) {
        stmt.bindLong(1, value.getPrimaryKey());
        final String _tmp = __roomTypeConverters.cartItemIdentifierToString(value.getId());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        if (value.getMasterProductId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getMasterProductId());
        }
        if (value.getCartLocalStateIdentifier() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCartLocalStateIdentifier());
        }
        if (value.getPromotionalProductId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPromotionalProductId());
        }
        if (value.getImagePath() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getImagePath());
        }
        final String _tmp_1 = __roomTypeConverters.productInfoCacheToString(value.getProductInfoCache());
        if (_tmp_1 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_1);
        }
        final String _tmp_2 = __roomTypeConverters.priceInfoCacheToString(value.getPriceInfoCache());
        if (_tmp_2 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp_2);
        }
        stmt.bindLong(9, value.getQuantity());
        final String _tmp_3 = __roomTypeConverters.configurationEntriesToString(value.getConfigurationEntries());
        if (_tmp_3 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmp_3);
        }
        final String _tmp_4 = __roomTypeConverters.productCustomisationToString(value.getCustomisation());
        if (_tmp_4 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp_4);
        }
        if (value.getChildProductId() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getChildProductId());
        }
        stmt.bindLong(13, value.getSortHint());
        // Position 14 repeats the key from position 1, so changing an item's key needs a delete
        // and an insert rather than this update.
        stmt.bindLong(14, value.getPrimaryKey());
      }
    };
    // Whole-row update for product server items, with fifteen parameters.
    // cartServerStatePrimaryKey is rewritten too, so an update can move an item to another cart
    // server state.
    this.__updateAdapterOfProductCartItemServerState = new EntityDeletionOrUpdateAdapter<ProductCartItemServerState>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR REPLACE `product_cart_item_server_state` SET `primaryKey` = ?,`masterProductId` = ?,`cartServerStatePrimaryKey` = ?,`permanentId` = ?,`temporaryId` = ?,`cartItemVersionHash` = ?,`errorCode` = ?,`errorMessage` = ?,`promotionalProductID` = ?,`prices` = ?,`promotionItems` = ?,`quantity` = ?,`userInfoEntries` = ?,`sortHint` = ? WHERE `primaryKey` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ProductCartItemServerState value) {
        stmt.bindLong(1, value.getPrimaryKey());
        if (value.getMasterProductId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getMasterProductId());
        }
        stmt.bindLong(3, value.getCartServerStatePrimaryKey());
        if (value.getPermanentId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPermanentId());
        }
        if (value.getTemporaryId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTemporaryId());
        }
        stmt.bindLong(6, value.getCartItemVersionHash());
        stmt.bindLong(7, value.getErrorCode());
        if (value.getErrorMessage() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getErrorMessage());
        }
        if (value.getPromotionalProductID() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getPromotionalProductID());
        }
        final String _tmp = __roomTypeConverters.cartItemServerStatePricesToString(value.getPrices());
        if (_tmp == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmp);
        }
        final String _tmp_1 = __roomTypeConverters.cartItemServerStatePromotionItemToString(value.getPromotionItems());
        if (_tmp_1 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp_1);
        }
        stmt.bindLong(12, value.getQuantity());
        final String _tmp_2 = __roomTypeConverters.userInfoEntryToString(value.getUserInfoEntries());
        if (_tmp_2 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, _tmp_2);
        }
        stmt.bindLong(14, value.getSortHint());
        // Example: an item with key 5 whose cartServerStatePrimaryKey changed from 8 to 9 is
        // afterwards returned by findAllProductCartItemServerStates(9) and no longer by the call
        // for 8.
        stmt.bindLong(15, value.getPrimaryKey());
      }
    };
    // Whole-row update for voucher local items, with nine parameters. cartLocalStateIdentifier is
    // among the rewritten columns, so the voucher's cart link follows the object.
    this.__updateAdapterOfVoucherCartItemLocalState = new EntityDeletionOrUpdateAdapter<VoucherCartItemLocalState>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR REPLACE `voucher_cart_item_local_state` SET `primaryKey` = ?,`id` = ?,`voucherId` = ?,`cartLocalStateIdentifier` = ?,`permanentId` = ?,`temporaryId` = ?,`sortHint` = ?,`voucherInfoCache` = ? WHERE `primaryKey` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, VoucherCartItemLocalState value) {
        stmt.bindLong(1, value.getPrimaryKey());
        final String _tmp = __roomTypeConverters.cartItemIdentifierToString(value.getId());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        if (value.getVoucherId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getVoucherId());
        }
        if (value.getCartLocalStateIdentifier() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCartLocalStateIdentifier());
        }
        if (value.getPermanentId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPermanentId());
        }
        if (value.getTemporaryId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getTemporaryId());
        }
        stmt.bindLong(7, value.getSortHint());
        final String _tmp_1 = __roomTypeConverters.voucherInfoCacheToString(value.getVoucherInfoCache());
        if (_tmp_1 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp_1);
        }
        // The WHERE key at position 9 is read from the same getter as position 1.
        stmt.bindLong(9, value.getPrimaryKey());
      }
    };
    // Whole-row update for voucher server items, with eight parameters; every column, errorCode
    // included, is rewritten from the object.
    this.__updateAdapterOfVoucherCartItemServerState = new EntityDeletionOrUpdateAdapter<VoucherCartItemServerState>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR REPLACE `voucher_cart_item_server_state` SET `primaryKey` = ?,`voucherId` = ?,`cartServerStatePrimaryKey` = ?,`permanentId` = ?,`temporaryId` = ?,`sortHint` = ?,`errorCode` = ? WHERE `primaryKey` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, VoucherCartItemServerState value) {
        stmt.bindLong(1, value.getPrimaryKey());
        if (value.getVoucherId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getVoucherId());
        }
        stmt.bindLong(3, value.getCartServerStatePrimaryKey());
        if (value.getPermanentId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPermanentId());
        }
        if (value.getTemporaryId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTemporaryId());
        }
        stmt.bindLong(6, value.getSortHint());
        stmt.bindLong(7, value.getErrorCode());
        stmt.bindLong(8, value.getPrimaryKey());
      }
    };
  }

  // Inserts any number of cart local rows in one transaction: if any row fails, none of them are
  // kept, and an empty array just opens and commits an empty transaction. No ids come back, since
  // these rows are keyed by the identifier the caller supplies.
  @Override
  public void insertCartLocalState(CartLocalState... cartLocalState) {
    // Fails fast when called inside a coroutine-based transaction, where this blocking call could
    // otherwise run on a thread outside that transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfCartLocalState.insert(cartLocalState);
      // Marking success before the finally block is what lets endTransaction commit. If the
      // adapter throws, this line is skipped and endTransaction rolls the insert back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Returns the SQLite row id of the written row. Example: a state with primaryKey 0 comes back
  // as, say, 8 while the passed object still holds 0, because the adapter only reads from it;
  // callers that need the key must use the return value.
  @Override
  public long insertCartServerState(CartServerState cartServerState) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfCartServerState.insertAndReturnId(cartServerState);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Same shape for product local items: the returned id is the item's key, and the object passed
  // in keeps whatever key it had.
  @Override
  public long insertProductCartItemLocalState(ProductCartItemLocalState createdProductCartItem) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfProductCartItemLocalState.insertAndReturnId(createdProductCartItem);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Returns the key of the inserted or replaced product server row. With a nonzero primaryKey, the
  // returned id is that same key after replacement.
  @Override
  public long insertProductCartItemServerState(ProductCartItemServerState productCartItemServerState) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfProductCartItemServerState.insertAndReturnId(productCartItemServerState);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Returns the voucher local row's key, generated when the object carried 0.
  @Override
  public long insertVoucherCartItemLocalState(VoucherCartItemLocalState voucherCartItemLocalState) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfVoucherCartItemLocalState.insertAndReturnId(voucherCartItemLocalState);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Returns the voucher server row's key. A failure inside the adapter skips
  // setTransactionSuccessful, and no value is returned.
  @Override
  public long insertVoucherCartItemServerState(VoucherCartItemServerState voucherCartItemServerState) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfVoucherCartItemServerState.insertAndReturnId(voucherCartItemServerState);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes by identifier and discards the count, so the caller cannot tell whether a row matched;
  // a null identifier deletes nothing without any signal.
  @Override
  public void deleteCartLocalState(CartLocalState cartLocalState) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfCartLocalState.handle(cartLocalState);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes the cart server row with the entity's key and returns nothing; a key with no row is
  // not an error.
  @Override
  public void deleteCartServerState(CartServerState cartServerState) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfCartServerState.handle(cartServerState);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Returns the number of rows removed (1 when the key exists, 0 when it does not), so callers can
  // detect a stale item.
  @Override
  public int deleteProductCartItemLocalState(ProductCartItemLocalState createdProductCartItem) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int _total = __deletionAdapterOfProductCartItemLocalState.handle(createdProductCartItem);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  // Returns the removed-row count for a voucher local item, 0 when its key is no longer present.
  @Override
  public int deleteVoucherCartItemLocalState(VoucherCartItemLocalState voucherCartItemLocalState) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int _total = __deletionAdapterOfVoucherCartItemLocalState.handle(voucherCartItemLocalState);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  // Whole-row update by identifier. The affected count is dropped, so updating a cart that does
  // not exist does nothing and reports nothing.
  @Override
  public void updateCartLocalState(CartLocalState cartLocalState) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfCartLocalState.handle(cartLocalState);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Overwrites the cart server row with the entity's key; no row is created if the key is absent.
  @Override
  public void updateCartServerState(CartServerState cartServerState) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfCartServerState.handle(cartServerState);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Overwrites a product local row in place. Because every column is written, two updates built
  // from the same earlier read do not merge, and the later one's values win for every column.
  @Override
  public void updateProductCartItemLocalState(ProductCartItemLocalState productCartItemLocalState) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfProductCartItemLocalState.handle(productCartItemLocalState);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Overwrites a product server row by key, in its own transaction.
  @Override
  public void updateProductCartItemServerState(
      ProductCartItemServerState productCartItemServerState) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfProductCartItemServerState.handle(productCartItemServerState);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Overwrites a voucher local row by key; a key of 0 normally matches no row.
  @Override
  public void updateVoucherCartItemLocalState(
      VoucherCartItemLocalState voucherCartItemLocalState) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfVoucherCartItemLocalState.handle(voucherCartItemLocalState);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Overwrites a voucher server row by key, errorCode included.
  @Override
  public void updateVoucherCartItemServerState(
      VoucherCartItemServerState voucherCartItemServerState) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfVoucherCartItemServerState.handle(voucherCartItemServerState);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Looks up one cart local row by identifier and returns null when there is none. The query uses
  // IS rather than =, so passing null finds a row whose identifier is NULL instead of never
  // matching.
  @Override
  public CartLocalState findCartLocalState(String identifier) {
    final String _sql = "SELECT * FROM cart_local_state WHERE identifier IS ?";
    // Takes a pooled query with one argument slot. It must be released exactly once, which the
    // finally block does after the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (identifier == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, identifier);
    }
    __db.assertNotSuspendingTransaction();
    // Runs the query synchronously on the calling thread, with no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are resolved by name once before reading, and a missing column throws
      // instead of yielding -1.
      final int _cursorIndexOfIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "identifier");
      final int _cursorIndexOfServerStatePrimaryKey = CursorUtil.getColumnIndexOrThrow(_cursor, "serverStatePrimaryKey");
      final int _cursorIndexOfETag = CursorUtil.getColumnIndexOrThrow(_cursor, "eTag");
      final CartLocalState _result;
      // Only the first matching row is read; if more than one row matched, the rest are ignored.
      if(_cursor.moveToFirst()) {
        final String _tmpIdentifier;
        if (_cursor.isNull(_cursorIndexOfIdentifier)) {
          _tmpIdentifier = null;
        } else {
          _tmpIdentifier = _cursor.getString(_cursorIndexOfIdentifier);
        }
        final Long _tmpServerStatePrimaryKey;
        // The NULL check comes first because Cursor.getLong returns 0 for NULL, which would turn
        // "no server state" into key 0.
        if (_cursor.isNull(_cursorIndexOfServerStatePrimaryKey)) {
          _tmpServerStatePrimaryKey = null;
        } else {
          _tmpServerStatePrimaryKey = _cursor.getLong(_cursorIndexOfServerStatePrimaryKey);
        }
        final String _tmpETag;
        if (_cursor.isNull(_cursorIndexOfETag)) {
          _tmpETag = null;
        } else {
          _tmpETag = _cursor.getString(_cursorIndexOfETag);
        }
        _result = new CartLocalState(_tmpIdentifier,_tmpServerStatePrimaryKey,_tmpETag);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed first, then the query is released. After release, the pooled query
      // may be handed to another caller, so nothing may touch it afterwards.
      _cursor.close();
      _statement.release();
    }
  }

  // Emits the cart local row for an identifier now, and again after every write to
  // cart_local_state. The argument is bound once here and the same statement is reused on every
  // re-run, which is why it is released only when the callable is finalized.
  @Override
  public Observable<CartLocalState> observeCartLocalState(String identifier) {
    final String _sql = "SELECT * FROM cart_local_state WHERE identifier IS ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (identifier == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, identifier);
    }
    // The table list decides what triggers a re-run. Only cart_local_state is listed, so changes
    // to other cart tables do not refresh this stream; false means each run is not wrapped in a
    // transaction.
    return RxRoom.createObservable(__db, false, new String[] {"cart_local_state"}, new Callable<CartLocalState>() {
      @Override
      public CartLocalState call() throws Exception {
        // Each re-run opens and closes its own cursor on the shared bound statement.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "identifier");
          final int _cursorIndexOfServerStatePrimaryKey = CursorUtil.getColumnIndexOrThrow(_cursor, "serverStatePrimaryKey");
          final int _cursorIndexOfETag = CursorUtil.getColumnIndexOrThrow(_cursor, "eTag");
          final CartLocalState _result;
          if(_cursor.moveToFirst()) {
            final String _tmpIdentifier;
            if (_cursor.isNull(_cursorIndexOfIdentifier)) {
              _tmpIdentifier = null;
            } else {
              _tmpIdentifier = _cursor.getString(_cursorIndexOfIdentifier);
            }
            final Long _tmpServerStatePrimaryKey;
            if (_cursor.isNull(_cursorIndexOfServerStatePrimaryKey)) {
              _tmpServerStatePrimaryKey = null;
            } else {
              _tmpServerStatePrimaryKey = _cursor.getLong(_cursorIndexOfServerStatePrimaryKey);
            }
            final String _tmpETag;
            if (_cursor.isNull(_cursorIndexOfETag)) {
              _tmpETag = null;
            } else {
              _tmpETag = _cursor.getString(_cursorIndexOfETag);
            }
            _result = new CartLocalState(_tmpIdentifier,_tmpServerStatePrimaryKey,_tmpETag);
          } else {
            // A null result is not passed on as an item, since RxJava items cannot be null, so a
            // missing or deleted row produces no emission.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Release is tied to garbage collection of the callable because the statement must stay
      // usable for every re-run while the stream lives. When the release happens therefore depends
      // on the collector.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Finds the cart server row with a given key, or returns null. With a long argument, IS behaves
  // like =, since the bound value is never NULL.
  @Override
  public CartServerState findCartServerState(long primaryKey) {
    final String _sql = "SELECT * FROM cart_server_state WHERE primaryKey IS ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, primaryKey);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPrimaryKey = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryKey");
      final int _cursorIndexOfCartServerStateIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "cartServerStateIdentifier");
      final int _cursorIndexOfCartLocalStateIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "cartLocalStateIdentifier");
      final int _cursorIndexOfCartVersionHash = CursorUtil.getColumnIndexOrThrow(_cursor, "cartVersionHash");
      final int _cursorIndexOfPromotionalItems = CursorUtil.getColumnIndexOrThrow(_cursor, "promotionalItems");
      final int _cursorIndexOfErrors = CursorUtil.getColumnIndexOrThrow(_cursor, "errors");
      final int _cursorIndexOfTotals = CursorUtil.getColumnIndexOrThrow(_cursor, "totals");
      final int _cursorIndexOfTaxIncluded = CursorUtil.getColumnIndexOrThrow(_cursor, "taxIncluded");
      final int _cursorIndexOfApproachingPromotions = CursorUtil.getColumnIndexOrThrow(_cursor, "approachingPromotions");
      final CartServerState _result;
      if(_cursor.moveToFirst()) {
        final long _tmpPrimaryKey;
        // The key is read straight into a long; a row found under that key has a numeric key, so
        // no NULL branch is needed.
        _tmpPrimaryKey = _cursor.getLong(_cursorIndexOfPrimaryKey);
        final String _tmpCartServerStateIdentifier;
        if (_cursor.isNull(_cursorIndexOfCartServerStateIdentifier)) {
          _tmpCartServerStateIdentifier = null;
        } else {
          _tmpCartServerStateIdentifier = _cursor.getString(_cursorIndexOfCartServerStateIdentifier);
        }
        final String _tmpCartLocalStateIdentifier;
        if (_cursor.isNull(_cursorIndexOfCartLocalStateIdentifier)) {
          _tmpCartLocalStateIdentifier = null;
        } else {
          _tmpCartLocalStateIdentifier = _cursor.getString(_cursorIndexOfCartLocalStateIdentifier);
        }
        final int _tmpCartVersionHash;
        // The hash is read as an int, matching the int bound by the insert and update adapters.
        _tmpCartVersionHash = _cursor.getInt(_cursorIndexOfCartVersionHash);
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfPromotionalItems)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfPromotionalItems);
        }
        final CartServerStatePromotionalItems _tmpPromotionalItems;
        // The converter is called even when the column was NULL, receiving null, and what it
        // returns for null becomes the entity's field.
        _tmpPromotionalItems = __roomTypeConverters.stringToCartServerStatePromotionalItems(_tmp);
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfErrors)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfErrors);
        }
        final List<CartServerStateError> _tmpErrors;
        _tmpErrors = __roomTypeConverters.stringToCartServerStateError(_tmp_1);
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfTotals)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfTotals);
        }
        final CartServerStateTotals _tmpTotals;
        _tmpTotals = __roomTypeConverters.stringToCartServerStateTotals(_tmp_2);
        final boolean _tmpTaxIncluded;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfTaxIncluded);
        // Any nonzero stored value reads as true. Example: 1 gives true and 0 gives false.
        _tmpTaxIncluded = _tmp_3 != 0;
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfApproachingPromotions)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfApproachingPromotions);
        }
        final List<ApproachingCartPromotion> _tmpApproachingPromotions;
        _tmpApproachingPromotions = __roomTypeConverters.stringToApproachingCartPromotion(_tmp_4);
        // Constructor arguments follow the column order of the table, the same order in which the
        // insert adapter binds them.
        _result = new CartServerState(_tmpPrimaryKey,_tmpCartServerStateIdentifier,_tmpCartLocalStateIdentifier,_tmpCartVersionHash,_tmpPromotionalItems,_tmpErrors,_tmpTotals,_tmpTaxIncluded,_tmpApproachingPromotions);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Streams the cart server row for one key. Any write to cart_server_state re-runs the query,
  // including writes to other keys, so the same unchanged state can be emitted again.
  @Override
  public Observable<CartServerState> observeCartServerState(long primaryKey) {
    final String _sql = "SELECT * FROM cart_server_state WHERE primaryKey IS ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, primaryKey);
    // Only cart_server_state is watched, so inserting or updating item server rows under this key
    // does not trigger a new emission.
    return RxRoom.createObservable(__db, false, new String[] {"cart_server_state"}, new Callable<CartServerState>() {
      @Override
      public CartServerState call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfPrimaryKey = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryKey");
          final int _cursorIndexOfCartServerStateIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "cartServerStateIdentifier");
          final int _cursorIndexOfCartLocalStateIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "cartLocalStateIdentifier");
          final int _cursorIndexOfCartVersionHash = CursorUtil.getColumnIndexOrThrow(_cursor, "cartVersionHash");
          final int _cursorIndexOfPromotionalItems = CursorUtil.getColumnIndexOrThrow(_cursor, "promotionalItems");
          final int _cursorIndexOfErrors = CursorUtil.getColumnIndexOrThrow(_cursor, "errors");
          final int _cursorIndexOfTotals = CursorUtil.getColumnIndexOrThrow(_cursor, "totals");
          final int _cursorIndexOfTaxIncluded = CursorUtil.getColumnIndexOrThrow(_cursor, "taxIncluded");
          final int _cursorIndexOfApproachingPromotions = CursorUtil.getColumnIndexOrThrow(_cursor, "approachingPromotions");
          final CartServerState _result;
          if(_cursor.moveToFirst()) {
            final long _tmpPrimaryKey;
            _tmpPrimaryKey = _cursor.getLong(_cursorIndexOfPrimaryKey);
            final String _tmpCartServerStateIdentifier;
            if (_cursor.isNull(_cursorIndexOfCartServerStateIdentifier)) {
              _tmpCartServerStateIdentifier = null;
            } else {
              _tmpCartServerStateIdentifier = _cursor.getString(_cursorIndexOfCartServerStateIdentifier);
            }
            final String _tmpCartLocalStateIdentifier;
            if (_cursor.isNull(_cursorIndexOfCartLocalStateIdentifier)) {
              _tmpCartLocalStateIdentifier = null;
            } else {
              _tmpCartLocalStateIdentifier = _cursor.getString(_cursorIndexOfCartLocalStateIdentifier);
            }
            final int _tmpCartVersionHash;
            _tmpCartVersionHash = _cursor.getInt(_cursorIndexOfCartVersionHash);
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfPromotionalItems)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfPromotionalItems);
            }
            final CartServerStatePromotionalItems _tmpPromotionalItems;
            _tmpPromotionalItems = __roomTypeConverters.stringToCartServerStatePromotionalItems(_tmp);
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfErrors)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfErrors);
            }
            final List<CartServerStateError> _tmpErrors;
            _tmpErrors = __roomTypeConverters.stringToCartServerStateError(_tmp_1);
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfTotals)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfTotals);
            }
            final CartServerStateTotals _tmpTotals;
            _tmpTotals = __roomTypeConverters.stringToCartServerStateTotals(_tmp_2);
            final boolean _tmpTaxIncluded;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfTaxIncluded);
            _tmpTaxIncluded = _tmp_3 != 0;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfApproachingPromotions)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfApproachingPromotions);
            }
            final List<ApproachingCartPromotion> _tmpApproachingPromotions;
            _tmpApproachingPromotions = __roomTypeConverters.stringToApproachingCartPromotion(_tmp_4);
            _result = new CartServerState(_tmpPrimaryKey,_tmpCartServerStateIdentifier,_tmpCartLocalStateIdentifier,_tmpCartVersionHash,_tmpPromotionalItems,_tmpErrors,_tmpTotals,_tmpTaxIncluded,_tmpApproachingPromotions);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Same release-on-finalize rule as the other streams: the bound key statement lives as long
      // as the callable.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Streams one product local item by key, re-emitting after any write to
  // product_cart_item_local_state.
  @Override
  public Observable<ProductCartItemLocalState> observeProductCartItemLocalState(long primaryKey) {
    final String _sql = "SELECT * FROM product_cart_item_local_state WHERE primaryKey IS ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, primaryKey);
    return RxRoom.createObservable(__db, false, new String[] {"product_cart_item_local_state"}, new Callable<ProductCartItemLocalState>() {
      @Override
      public ProductCartItemLocalState call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfPrimaryKey = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryKey");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfMasterProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "masterProductId");
          final int _cursorIndexOfCartLocalStateIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "cartLocalStateIdentifier");
          final int _cursorIndexOfPromotionalProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "promotionalProductId");
          final int _cursorIndexOfImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "imagePath");
          final int _cursorIndexOfProductInfoCache = CursorUtil.getColumnIndexOrThrow(_cursor, "productInfoCache");
          final int _cursorIndexOfPriceInfoCache = CursorUtil.getColumnIndexOrThrow(_cursor, "priceInfoCache");
          final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity");
          final int _cursorIndexOfConfigurationEntries = CursorUtil.getColumnIndexOrThrow(_cursor, "configurationEntries");
          final int _cursorIndexOfCustomisation = CursorUtil.getColumnIndexOrThrow(_cursor, "customisation");
          final int _cursorIndexOfChildProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "childProductId");
          final int _cursorIndexOfSortHint = CursorUtil.getColumnIndexOrThrow(_cursor, "sortHint");
          final ProductCartItemLocalState _result;
          if(_cursor.moveToFirst()) {
            final long _tmpPrimaryKey;
            _tmpPrimaryKey = _cursor.getLong(_cursorIndexOfPrimaryKey);
            final CartItemState.Identifier _tmpId;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfId);
            }
            // The item identifier text is decoded through stringToCartItemIdentifier, the reverse
            // of the converter used when binding.
            _tmpId = __roomTypeConverters.stringToCartItemIdentifier(_tmp);
            final String _tmpMasterProductId;
            if (_cursor.isNull(_cursorIndexOfMasterProductId)) {
              _tmpMasterProductId = null;
            } else {
              _tmpMasterProductId = _cursor.getString(_cursorIndexOfMasterProductId);
            }
            final String _tmpCartLocalStateIdentifier;
            if (_cursor.isNull(_cursorIndexOfCartLocalStateIdentifier)) {
              _tmpCartLocalStateIdentifier = null;
            } else {
              _tmpCartLocalStateIdentifier = _cursor.getString(_cursorIndexOfCartLocalStateIdentifier);
            }
            final String _tmpPromotionalProductId;
            if (_cursor.isNull(_cursorIndexOfPromotionalProductId)) {
              _tmpPromotionalProductId = null;
            } else {
              _tmpPromotionalProductId = _cursor.getString(_cursorIndexOfPromotionalProductId);
            }
            final String _tmpImagePath;
            if (_cursor.isNull(_cursorIndexOfImagePath)) {
              _tmpImagePath = null;
            } else {
              _tmpImagePath = _cursor.getString(_cursorIndexOfImagePath);
            }
            final ProductInfoCache _tmpProductInfoCache;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfProductInfoCache)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfProductInfoCache);
            }
            _tmpProductInfoCache = __roomTypeConverters.stringToProductInfoCache(_tmp_1);
            final PriceInfoCache _tmpPriceInfoCache;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfPriceInfoCache)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfPriceInfoCache);
            }
            _tmpPriceInfoCache = __roomTypeConverters.stringToPriceInfoCache(_tmp_2);
            final int _tmpQuantity;
            // quantity and sortHint are read with getInt without NULL checks, matching the
            // adapters that always bind them as numbers.
            _tmpQuantity = _cursor.getInt(_cursorIndexOfQuantity);
            final List<ConfigurationEntry> _tmpConfigurationEntries;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfConfigurationEntries)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfConfigurationEntries);
            }
            _tmpConfigurationEntries = __roomTypeConverters.stringToConfigurationEntries(_tmp_3);
            final ProductCustomisation _tmpCustomisation;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfCustomisation)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfCustomisation);
            }
            _tmpCustomisation = __roomTypeConverters.stringToProductCustomisation(_tmp_4);
            final String _tmpChildProductId;
            if (_cursor.isNull(_cursorIndexOfChildProductId)) {
              _tmpChildProductId = null;
            } else {
              _tmpChildProductId = _cursor.getString(_cursorIndexOfChildProductId);
            }
            final int _tmpSortHint;
            _tmpSortHint = _cursor.getInt(_cursorIndexOfSortHint);
            _result = new ProductCartItemLocalState(_tmpPrimaryKey,_tmpId,_tmpMasterProductId,_tmpCartLocalStateIdentifier,_tmpPromotionalProductId,_tmpImagePath,_tmpProductInfoCache,_tmpPriceInfoCache,_tmpQuantity,_tmpConfigurationEntries,_tmpCustomisation,_tmpChildProductId,_tmpSortHint);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Blocking lookup of one product local item by key. It returns null when the key has no row, for
  // example after deleteProductCartItemLocalState removed it.
  @Override
  public ProductCartItemLocalState findProductCartItemLocalState(long primaryKey) {
    final String _sql = "SELECT * FROM product_cart_item_local_state WHERE primaryKey IS ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, primaryKey);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPrimaryKey = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryKey");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfMasterProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "masterProductId");
      final int _cursorIndexOfCartLocalStateIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "cartLocalStateIdentifier");
      final int _cursorIndexOfPromotionalProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "promotionalProductId");
      final int _cursorIndexOfImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "imagePath");
      final int _cursorIndexOfProductInfoCache = CursorUtil.getColumnIndexOrThrow(_cursor, "productInfoCache");
      final int _cursorIndexOfPriceInfoCache = CursorUtil.getColumnIndexOrThrow(_cursor, "priceInfoCache");
      final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity");
      final int _cursorIndexOfConfigurationEntries = CursorUtil.getColumnIndexOrThrow(_cursor, "configurationEntries");
      final int _cursorIndexOfCustomisation = CursorUtil.getColumnIndexOrThrow(_cursor, "customisation");
      final int _cursorIndexOfChildProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "childProductId");
      final int _cursorIndexOfSortHint = CursorUtil.getColumnIndexOrThrow(_cursor, "sortHint");
      final ProductCartItemLocalState _result;
      if(_cursor.moveToFirst()) {
        final long _tmpPrimaryKey;
        _tmpPrimaryKey = _cursor.getLong(_cursorIndexOfPrimaryKey);
        final CartItemState.Identifier _tmpId;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfId);
        }
        _tmpId = __roomTypeConverters.stringToCartItemIdentifier(_tmp);
        final String _tmpMasterProductId;
        if (_cursor.isNull(_cursorIndexOfMasterProductId)) {
          _tmpMasterProductId = null;
        } else {
          _tmpMasterProductId = _cursor.getString(_cursorIndexOfMasterProductId);
        }
        final String _tmpCartLocalStateIdentifier;
        if (_cursor.isNull(_cursorIndexOfCartLocalStateIdentifier)) {
          _tmpCartLocalStateIdentifier = null;
        } else {
          _tmpCartLocalStateIdentifier = _cursor.getString(_cursorIndexOfCartLocalStateIdentifier);
        }
        final String _tmpPromotionalProductId;
        if (_cursor.isNull(_cursorIndexOfPromotionalProductId)) {
          _tmpPromotionalProductId = null;
        } else {
          _tmpPromotionalProductId = _cursor.getString(_cursorIndexOfPromotionalProductId);
        }
        final String _tmpImagePath;
        if (_cursor.isNull(_cursorIndexOfImagePath)) {
          _tmpImagePath = null;
        } else {
          _tmpImagePath = _cursor.getString(_cursorIndexOfImagePath);
        }
        final ProductInfoCache _tmpProductInfoCache;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfProductInfoCache)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfProductInfoCache);
        }
        _tmpProductInfoCache = __roomTypeConverters.stringToProductInfoCache(_tmp_1);
        final PriceInfoCache _tmpPriceInfoCache;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfPriceInfoCache)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfPriceInfoCache);
        }
        _tmpPriceInfoCache = __roomTypeConverters.stringToPriceInfoCache(_tmp_2);
        final int _tmpQuantity;
        _tmpQuantity = _cursor.getInt(_cursorIndexOfQuantity);
        final List<ConfigurationEntry> _tmpConfigurationEntries;
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfConfigurationEntries)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfConfigurationEntries);
        }
        _tmpConfigurationEntries = __roomTypeConverters.stringToConfigurationEntries(_tmp_3);
        final ProductCustomisation _tmpCustomisation;
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfCustomisation)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfCustomisation);
        }
        _tmpCustomisation = __roomTypeConverters.stringToProductCustomisation(_tmp_4);
        final String _tmpChildProductId;
        if (_cursor.isNull(_cursorIndexOfChildProductId)) {
          _tmpChildProductId = null;
        } else {
          _tmpChildProductId = _cursor.getString(_cursorIndexOfChildProductId);
        }
        final int _tmpSortHint;
        _tmpSortHint = _cursor.getInt(_cursorIndexOfSortHint);
        _result = new ProductCartItemLocalState(_tmpPrimaryKey,_tmpId,_tmpMasterProductId,_tmpCartLocalStateIdentifier,_tmpPromotionalProductId,_tmpImagePath,_tmpProductInfoCache,_tmpPriceInfoCache,_tmpQuantity,_tmpConfigurationEntries,_tmpCustomisation,_tmpChildProductId,_tmpSortHint);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns every product local item linked to one cart identifier. The list is empty, never null,
  // when nothing matches. The SQL has no ORDER BY, so callers must not rely on the list order;
  // each item carries its sortHint.
  @Override
  public List<ProductCartItemLocalState> findAllProductCartItemLocalStates(
      String cartLocalStateIdentifier) {
    // Lowercase is works the same as IS: a null argument collects the items whose link column is
    // NULL.
    final String _sql = "SELECT * FROM product_cart_item_local_state WHERE cartLocalStateIdentifier is ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (cartLocalStateIdentifier == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, cartLocalStateIdentifier);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPrimaryKey = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryKey");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfMasterProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "masterProductId");
      final int _cursorIndexOfCartLocalStateIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "cartLocalStateIdentifier");
      final int _cursorIndexOfPromotionalProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "promotionalProductId");
      final int _cursorIndexOfImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "imagePath");
      final int _cursorIndexOfProductInfoCache = CursorUtil.getColumnIndexOrThrow(_cursor, "productInfoCache");
      final int _cursorIndexOfPriceInfoCache = CursorUtil.getColumnIndexOrThrow(_cursor, "priceInfoCache");
      final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity");
      final int _cursorIndexOfConfigurationEntries = CursorUtil.getColumnIndexOrThrow(_cursor, "configurationEntries");
      final int _cursorIndexOfCustomisation = CursorUtil.getColumnIndexOrThrow(_cursor, "customisation");
      final int _cursorIndexOfChildProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "childProductId");
      final int _cursorIndexOfSortHint = CursorUtil.getColumnIndexOrThrow(_cursor, "sortHint");
      // Sized from the cursor's row count, so the list does not grow while filling.
      final List<ProductCartItemLocalState> _result = new ArrayList<ProductCartItemLocalState>(_cursor.getCount());
      // A fresh cursor sits before the first row, so moveToNext visits every row from the first
      // and stops after the last.
      while(_cursor.moveToNext()) {
        final ProductCartItemLocalState _item;
        final long _tmpPrimaryKey;
        _tmpPrimaryKey = _cursor.getLong(_cursorIndexOfPrimaryKey);
        final CartItemState.Identifier _tmpId;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfId);
        }
        _tmpId = __roomTypeConverters.stringToCartItemIdentifier(_tmp);
        final String _tmpMasterProductId;
        if (_cursor.isNull(_cursorIndexOfMasterProductId)) {
          _tmpMasterProductId = null;
        } else {
          _tmpMasterProductId = _cursor.getString(_cursorIndexOfMasterProductId);
        }
        final String _tmpCartLocalStateIdentifier;
        if (_cursor.isNull(_cursorIndexOfCartLocalStateIdentifier)) {
          _tmpCartLocalStateIdentifier = null;
        } else {
          _tmpCartLocalStateIdentifier = _cursor.getString(_cursorIndexOfCartLocalStateIdentifier);
        }
        final String _tmpPromotionalProductId;
        if (_cursor.isNull(_cursorIndexOfPromotionalProductId)) {
          _tmpPromotionalProductId = null;
        } else {
          _tmpPromotionalProductId = _cursor.getString(_cursorIndexOfPromotionalProductId);
        }
        final String _tmpImagePath;
        if (_cursor.isNull(_cursorIndexOfImagePath)) {
          _tmpImagePath = null;
        } else {
          _tmpImagePath = _cursor.getString(_cursorIndexOfImagePath);
        }
        final ProductInfoCache _tmpProductInfoCache;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfProductInfoCache)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfProductInfoCache);
        }
        _tmpProductInfoCache = __roomTypeConverters.stringToProductInfoCache(_tmp_1);
        final PriceInfoCache _tmpPriceInfoCache;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfPriceInfoCache)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfPriceInfoCache);
        }
        _tmpPriceInfoCache = __roomTypeConverters.stringToPriceInfoCache(_tmp_2);
        final int _tmpQuantity;
        _tmpQuantity = _cursor.getInt(_cursorIndexOfQuantity);
        final List<ConfigurationEntry> _tmpConfigurationEntries;
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfConfigurationEntries)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfConfigurationEntries);
        }
        _tmpConfigurationEntries = __roomTypeConverters.stringToConfigurationEntries(_tmp_3);
        final ProductCustomisation _tmpCustomisation;
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfCustomisation)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfCustomisation);
        }
        _tmpCustomisation = __roomTypeConverters.stringToProductCustomisation(_tmp_4);
        final String _tmpChildProductId;
        if (_cursor.isNull(_cursorIndexOfChildProductId)) {
          _tmpChildProductId = null;
        } else {
          _tmpChildProductId = _cursor.getString(_cursorIndexOfChildProductId);
        }
        final int _tmpSortHint;
        _tmpSortHint = _cursor.getInt(_cursorIndexOfSortHint);
        _item = new ProductCartItemLocalState(_tmpPrimaryKey,_tmpId,_tmpMasterProductId,_tmpCartLocalStateIdentifier,_tmpPromotionalProductId,_tmpImagePath,_tmpProductInfoCache,_tmpPriceInfoCache,_tmpQuantity,_tmpConfigurationEntries,_tmpCustomisation,_tmpChildProductId,_tmpSortHint);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Streams one product server item by key; the query re-runs on any write to
  // product_cart_item_server_state.
  @Override
  public Observable<ProductCartItemServerState> observeProductCartItemServerState(
      long primaryKey) {
    final String _sql = "SELECT * FROM product_cart_item_server_state WHERE primaryKey IS ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, primaryKey);
    return RxRoom.createObservable(__db, false, new String[] {"product_cart_item_server_state"}, new Callable<ProductCartItemServerState>() {
      @Override
      public ProductCartItemServerState call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfPrimaryKey = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryKey");
          final int _cursorIndexOfMasterProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "masterProductId");
          final int _cursorIndexOfCartServerStatePrimaryKey = CursorUtil.getColumnIndexOrThrow(_cursor, "cartServerStatePrimaryKey");
          final int _cursorIndexOfPermanentId = CursorUtil.getColumnIndexOrThrow(_cursor, "permanentId");
          final int _cursorIndexOfTemporaryId = CursorUtil.getColumnIndexOrThrow(_cursor, "temporaryId");
          final int _cursorIndexOfCartItemVersionHash = CursorUtil.getColumnIndexOrThrow(_cursor, "cartItemVersionHash");
          final int _cursorIndexOfErrorCode = CursorUtil.getColumnIndexOrThrow(_cursor, "errorCode");
          final int _cursorIndexOfErrorMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "errorMessage");
          final int _cursorIndexOfPromotionalProductID = CursorUtil.getColumnIndexOrThrow(_cursor, "promotionalProductID");
          final int _cursorIndexOfPrices = CursorUtil.getColumnIndexOrThrow(_cursor, "prices");
          final int _cursorIndexOfPromotionItems = CursorUtil.getColumnIndexOrThrow(_cursor, "promotionItems");
          final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity");
          final int _cursorIndexOfUserInfoEntries = CursorUtil.getColumnIndexOrThrow(_cursor, "userInfoEntries");
          final int _cursorIndexOfSortHint = CursorUtil.getColumnIndexOrThrow(_cursor, "sortHint");
          final ProductCartItemServerState _result;
          if(_cursor.moveToFirst()) {
            final long _tmpPrimaryKey;
            _tmpPrimaryKey = _cursor.getLong(_cursorIndexOfPrimaryKey);
            final String _tmpMasterProductId;
            if (_cursor.isNull(_cursorIndexOfMasterProductId)) {
              _tmpMasterProductId = null;
            } else {
              _tmpMasterProductId = _cursor.getString(_cursorIndexOfMasterProductId);
            }
            final long _tmpCartServerStatePrimaryKey;
            // The link to the cart server row is read as a plain long with no NULL case, matching
            // the adapters that always bind it.
            _tmpCartServerStatePrimaryKey = _cursor.getLong(_cursorIndexOfCartServerStatePrimaryKey);
            final String _tmpPermanentId;
            if (_cursor.isNull(_cursorIndexOfPermanentId)) {
              _tmpPermanentId = null;
            } else {
              _tmpPermanentId = _cursor.getString(_cursorIndexOfPermanentId);
            }
            final String _tmpTemporaryId;
            if (_cursor.isNull(_cursorIndexOfTemporaryId)) {
              _tmpTemporaryId = null;
            } else {
              _tmpTemporaryId = _cursor.getString(_cursorIndexOfTemporaryId);
            }
            final int _tmpCartItemVersionHash;
            _tmpCartItemVersionHash = _cursor.getInt(_cursorIndexOfCartItemVersionHash);
            final int _tmpErrorCode;
            // errorCode is read as an int with no NULL branch, while the error message beside it
            // is nullable.
            _tmpErrorCode = _cursor.getInt(_cursorIndexOfErrorCode);
            final String _tmpErrorMessage;
            if (_cursor.isNull(_cursorIndexOfErrorMessage)) {
              _tmpErrorMessage = null;
            } else {
              _tmpErrorMessage = _cursor.getString(_cursorIndexOfErrorMessage);
            }
            final String _tmpPromotionalProductID;
            if (_cursor.isNull(_cursorIndexOfPromotionalProductID)) {
              _tmpPromotionalProductID = null;
            } else {
              _tmpPromotionalProductID = _cursor.getString(_cursorIndexOfPromotionalProductID);
            }
            final CartItemServerStatePrices _tmpPrices;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfPrices)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfPrices);
            }
            // Prices, promotion items and user info entries are decoded in the same order in which
            // the insert adapter encoded them.
            _tmpPrices = __roomTypeConverters.stringToCartItemServerStatePrices(_tmp);
            final List<CartItemServerStatePromotionItem> _tmpPromotionItems;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfPromotionItems)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfPromotionItems);
            }
            _tmpPromotionItems = __roomTypeConverters.stringToCartItemServerStatePromotionItem(_tmp_1);
            final int _tmpQuantity;
            _tmpQuantity = _cursor.getInt(_cursorIndexOfQuantity);
            final List<UserInfoEntry> _tmpUserInfoEntries;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfUserInfoEntries)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfUserInfoEntries);
            }
            _tmpUserInfoEntries = __roomTypeConverters.stringToUserInfoEntry(_tmp_2);
            final int _tmpSortHint;
            _tmpSortHint = _cursor.getInt(_cursorIndexOfSortHint);
            _result = new ProductCartItemServerState(_tmpPrimaryKey,_tmpMasterProductId,_tmpCartServerStatePrimaryKey,_tmpPermanentId,_tmpTemporaryId,_tmpCartItemVersionHash,_tmpErrorCode,_tmpErrorMessage,_tmpPromotionalProductID,_tmpPrices,_tmpPromotionItems,_tmpQuantity,_tmpUserInfoEntries,_tmpSortHint);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Blocking lookup of one product server item by key; returns null when absent.
  @Override
  public ProductCartItemServerState findProductCartItemServerState(long primaryKey) {
    final String _sql = "SELECT * FROM product_cart_item_server_state WHERE primaryKey IS ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, primaryKey);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPrimaryKey = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryKey");
      final int _cursorIndexOfMasterProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "masterProductId");
      final int _cursorIndexOfCartServerStatePrimaryKey = CursorUtil.getColumnIndexOrThrow(_cursor, "cartServerStatePrimaryKey");
      final int _cursorIndexOfPermanentId = CursorUtil.getColumnIndexOrThrow(_cursor, "permanentId");
      final int _cursorIndexOfTemporaryId = CursorUtil.getColumnIndexOrThrow(_cursor, "temporaryId");
      final int _cursorIndexOfCartItemVersionHash = CursorUtil.getColumnIndexOrThrow(_cursor, "cartItemVersionHash");
      final int _cursorIndexOfErrorCode = CursorUtil.getColumnIndexOrThrow(_cursor, "errorCode");
      final int _cursorIndexOfErrorMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "errorMessage");
      final int _cursorIndexOfPromotionalProductID = CursorUtil.getColumnIndexOrThrow(_cursor, "promotionalProductID");
      final int _cursorIndexOfPrices = CursorUtil.getColumnIndexOrThrow(_cursor, "prices");
      final int _cursorIndexOfPromotionItems = CursorUtil.getColumnIndexOrThrow(_cursor, "promotionItems");
      final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity");
      final int _cursorIndexOfUserInfoEntries = CursorUtil.getColumnIndexOrThrow(_cursor, "userInfoEntries");
      final int _cursorIndexOfSortHint = CursorUtil.getColumnIndexOrThrow(_cursor, "sortHint");
      final ProductCartItemServerState _result;
      if(_cursor.moveToFirst()) {
        final long _tmpPrimaryKey;
        _tmpPrimaryKey = _cursor.getLong(_cursorIndexOfPrimaryKey);
        final String _tmpMasterProductId;
        if (_cursor.isNull(_cursorIndexOfMasterProductId)) {
          _tmpMasterProductId = null;
        } else {
          _tmpMasterProductId = _cursor.getString(_cursorIndexOfMasterProductId);
        }
        final long _tmpCartServerStatePrimaryKey;
        _tmpCartServerStatePrimaryKey = _cursor.getLong(_cursorIndexOfCartServerStatePrimaryKey);
        final String _tmpPermanentId;
        if (_cursor.isNull(_cursorIndexOfPermanentId)) {
          _tmpPermanentId = null;
        } else {
          _tmpPermanentId = _cursor.getString(_cursorIndexOfPermanentId);
        }
        final String _tmpTemporaryId;
        if (_cursor.isNull(_cursorIndexOfTemporaryId)) {
          _tmpTemporaryId = null;
        } else {
          _tmpTemporaryId = _cursor.getString(_cursorIndexOfTemporaryId);
        }
        final int _tmpCartItemVersionHash;
        _tmpCartItemVersionHash = _cursor.getInt(_cursorIndexOfCartItemVersionHash);
        final int _tmpErrorCode;
        _tmpErrorCode = _cursor.getInt(_cursorIndexOfErrorCode);
        final String _tmpErrorMessage;
        if (_cursor.isNull(_cursorIndexOfErrorMessage)) {
          _tmpErrorMessage = null;
        } else {
          _tmpErrorMessage = _cursor.getString(_cursorIndexOfErrorMessage);
        }
        final String _tmpPromotionalProductID;
        if (_cursor.isNull(_cursorIndexOfPromotionalProductID)) {
          _tmpPromotionalProductID = null;
        } else {
          _tmpPromotionalProductID = _cursor.getString(_cursorIndexOfPromotionalProductID);
        }
        final CartItemServerStatePrices _tmpPrices;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfPrices)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfPrices);
        }
        _tmpPrices = __roomTypeConverters.stringToCartItemServerStatePrices(_tmp);
        final List<CartItemServerStatePromotionItem> _tmpPromotionItems;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfPromotionItems)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfPromotionItems);
        }
        _tmpPromotionItems = __roomTypeConverters.stringToCartItemServerStatePromotionItem(_tmp_1);
        final int _tmpQuantity;
        _tmpQuantity = _cursor.getInt(_cursorIndexOfQuantity);
        final List<UserInfoEntry> _tmpUserInfoEntries;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfUserInfoEntries)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfUserInfoEntries);
        }
        _tmpUserInfoEntries = __roomTypeConverters.stringToUserInfoEntry(_tmp_2);
        final int _tmpSortHint;
        _tmpSortHint = _cursor.getInt(_cursorIndexOfSortHint);
        _result = new ProductCartItemServerState(_tmpPrimaryKey,_tmpMasterProductId,_tmpCartServerStatePrimaryKey,_tmpPermanentId,_tmpTemporaryId,_tmpCartItemVersionHash,_tmpErrorCode,_tmpErrorMessage,_tmpPromotionalProductID,_tmpPrices,_tmpPromotionItems,_tmpQuantity,_tmpUserInfoEntries,_tmpSortHint);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns all product server items under one cart server key. Example: after inserting a cart
  // server state that returned 8 and two items with cartServerStatePrimaryKey 8, this call with 8
  // returns a list of two; an unknown key returns an empty list.
  @Override
  public List<ProductCartItemServerState> findAllProductCartItemServerStates(
      long cartServerStatePrimaryKey) {
    final String _sql = "SELECT * FROM product_cart_item_server_state WHERE cartServerStatePrimaryKey is ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, cartServerStatePrimaryKey);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPrimaryKey = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryKey");
      final int _cursorIndexOfMasterProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "masterProductId");
      final int _cursorIndexOfCartServerStatePrimaryKey = CursorUtil.getColumnIndexOrThrow(_cursor, "cartServerStatePrimaryKey");
      final int _cursorIndexOfPermanentId = CursorUtil.getColumnIndexOrThrow(_cursor, "permanentId");
      final int _cursorIndexOfTemporaryId = CursorUtil.getColumnIndexOrThrow(_cursor, "temporaryId");
      final int _cursorIndexOfCartItemVersionHash = CursorUtil.getColumnIndexOrThrow(_cursor, "cartItemVersionHash");
      final int _cursorIndexOfErrorCode = CursorUtil.getColumnIndexOrThrow(_cursor, "errorCode");
      final int _cursorIndexOfErrorMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "errorMessage");
      final int _cursorIndexOfPromotionalProductID = CursorUtil.getColumnIndexOrThrow(_cursor, "promotionalProductID");
      final int _cursorIndexOfPrices = CursorUtil.getColumnIndexOrThrow(_cursor, "prices");
      final int _cursorIndexOfPromotionItems = CursorUtil.getColumnIndexOrThrow(_cursor, "promotionItems");
      final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity");
      final int _cursorIndexOfUserInfoEntries = CursorUtil.getColumnIndexOrThrow(_cursor, "userInfoEntries");
      final int _cursorIndexOfSortHint = CursorUtil.getColumnIndexOrThrow(_cursor, "sortHint");
      // The capacity comes from getCount, which makes the cursor count all matching rows before
      // the loop.
      final List<ProductCartItemServerState> _result = new ArrayList<ProductCartItemServerState>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ProductCartItemServerState _item;
        final long _tmpPrimaryKey;
        _tmpPrimaryKey = _cursor.getLong(_cursorIndexOfPrimaryKey);
        final String _tmpMasterProductId;
        if (_cursor.isNull(_cursorIndexOfMasterProductId)) {
          _tmpMasterProductId = null;
        } else {
          _tmpMasterProductId = _cursor.getString(_cursorIndexOfMasterProductId);
        }
        final long _tmpCartServerStatePrimaryKey;
        _tmpCartServerStatePrimaryKey = _cursor.getLong(_cursorIndexOfCartServerStatePrimaryKey);
        final String _tmpPermanentId;
        if (_cursor.isNull(_cursorIndexOfPermanentId)) {
          _tmpPermanentId = null;
        } else {
          _tmpPermanentId = _cursor.getString(_cursorIndexOfPermanentId);
        }
        final String _tmpTemporaryId;
        if (_cursor.isNull(_cursorIndexOfTemporaryId)) {
          _tmpTemporaryId = null;
        } else {
          _tmpTemporaryId = _cursor.getString(_cursorIndexOfTemporaryId);
        }
        final int _tmpCartItemVersionHash;
        _tmpCartItemVersionHash = _cursor.getInt(_cursorIndexOfCartItemVersionHash);
        final int _tmpErrorCode;
        _tmpErrorCode = _cursor.getInt(_cursorIndexOfErrorCode);
        final String _tmpErrorMessage;
        if (_cursor.isNull(_cursorIndexOfErrorMessage)) {
          _tmpErrorMessage = null;
        } else {
          _tmpErrorMessage = _cursor.getString(_cursorIndexOfErrorMessage);
        }
        final String _tmpPromotionalProductID;
        if (_cursor.isNull(_cursorIndexOfPromotionalProductID)) {
          _tmpPromotionalProductID = null;
        } else {
          _tmpPromotionalProductID = _cursor.getString(_cursorIndexOfPromotionalProductID);
        }
        final CartItemServerStatePrices _tmpPrices;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfPrices)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfPrices);
        }
        _tmpPrices = __roomTypeConverters.stringToCartItemServerStatePrices(_tmp);
        final List<CartItemServerStatePromotionItem> _tmpPromotionItems;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfPromotionItems)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfPromotionItems);
        }
        _tmpPromotionItems = __roomTypeConverters.stringToCartItemServerStatePromotionItem(_tmp_1);
        final int _tmpQuantity;
        _tmpQuantity = _cursor.getInt(_cursorIndexOfQuantity);
        final List<UserInfoEntry> _tmpUserInfoEntries;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfUserInfoEntries)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfUserInfoEntries);
        }
        _tmpUserInfoEntries = __roomTypeConverters.stringToUserInfoEntry(_tmp_2);
        final int _tmpSortHint;
        _tmpSortHint = _cursor.getInt(_cursorIndexOfSortHint);
        _item = new ProductCartItemServerState(_tmpPrimaryKey,_tmpMasterProductId,_tmpCartServerStatePrimaryKey,_tmpPermanentId,_tmpTemporaryId,_tmpCartItemVersionHash,_tmpErrorCode,_tmpErrorMessage,_tmpPromotionalProductID,_tmpPrices,_tmpPromotionItems,_tmpQuantity,_tmpUserInfoEntries,_tmpSortHint);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Streams one voucher local item by key, refreshed after any write to
  // voucher_cart_item_local_state.
  @Override
  public Observable<VoucherCartItemLocalState> observeVoucherCartItemLocalState(long primaryKey) {
    final String _sql = "SELECT * FROM voucher_cart_item_local_state WHERE primaryKey IS ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, primaryKey);
    return RxRoom.createObservable(__db, false, new String[] {"voucher_cart_item_local_state"}, new Callable<VoucherCartItemLocalState>() {
      @Override
      public VoucherCartItemLocalState call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfPrimaryKey = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryKey");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfVoucherId = CursorUtil.getColumnIndexOrThrow(_cursor, "voucherId");
          final int _cursorIndexOfCartLocalStateIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "cartLocalStateIdentifier");
          final int _cursorIndexOfPermanentId = CursorUtil.getColumnIndexOrThrow(_cursor, "permanentId");
          final int _cursorIndexOfTemporaryId = CursorUtil.getColumnIndexOrThrow(_cursor, "temporaryId");
          final int _cursorIndexOfSortHint = CursorUtil.getColumnIndexOrThrow(_cursor, "sortHint");
          final int _cursorIndexOfVoucherInfoCache = CursorUtil.getColumnIndexOrThrow(_cursor, "voucherInfoCache");
          final VoucherCartItemLocalState _result;
          if(_cursor.moveToFirst()) {
            final long _tmpPrimaryKey;
            _tmpPrimaryKey = _cursor.getLong(_cursorIndexOfPrimaryKey);
            final CartItemState.Identifier _tmpId;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfId);
            }
            _tmpId = __roomTypeConverters.stringToCartItemIdentifier(_tmp);
            final String _tmpVoucherId;
            if (_cursor.isNull(_cursorIndexOfVoucherId)) {
              _tmpVoucherId = null;
            } else {
              _tmpVoucherId = _cursor.getString(_cursorIndexOfVoucherId);
            }
            final String _tmpCartLocalStateIdentifier;
            if (_cursor.isNull(_cursorIndexOfCartLocalStateIdentifier)) {
              _tmpCartLocalStateIdentifier = null;
            } else {
              _tmpCartLocalStateIdentifier = _cursor.getString(_cursorIndexOfCartLocalStateIdentifier);
            }
            final String _tmpPermanentId;
            if (_cursor.isNull(_cursorIndexOfPermanentId)) {
              _tmpPermanentId = null;
            } else {
              _tmpPermanentId = _cursor.getString(_cursorIndexOfPermanentId);
            }
            final String _tmpTemporaryId;
            if (_cursor.isNull(_cursorIndexOfTemporaryId)) {
              _tmpTemporaryId = null;
            } else {
              _tmpTemporaryId = _cursor.getString(_cursorIndexOfTemporaryId);
            }
            final int _tmpSortHint;
            _tmpSortHint = _cursor.getInt(_cursorIndexOfSortHint);
            final VoucherInfoCache _tmpVoucherInfoCache;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfVoucherInfoCache)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfVoucherInfoCache);
            }
            // The voucher info cache is the last column decoded and the last constructor argument.
            _tmpVoucherInfoCache = __roomTypeConverters.stringToVoucherInfoCache(_tmp_1);
            _result = new VoucherCartItemLocalState(_tmpPrimaryKey,_tmpId,_tmpVoucherId,_tmpCartLocalStateIdentifier,_tmpPermanentId,_tmpTemporaryId,_tmpSortHint,_tmpVoucherInfoCache);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Blocking lookup of one voucher local item by key; returns null when absent.
  @Override
  public VoucherCartItemLocalState findVoucherCartItemLocalState(long primaryKey) {
    final String _sql = "SELECT * FROM voucher_cart_item_local_state WHERE primaryKey IS ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, primaryKey);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPrimaryKey = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryKey");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfVoucherId = CursorUtil.getColumnIndexOrThrow(_cursor, "voucherId");
      final int _cursorIndexOfCartLocalStateIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "cartLocalStateIdentifier");
      final int _cursorIndexOfPermanentId = CursorUtil.getColumnIndexOrThrow(_cursor, "permanentId");
      final int _cursorIndexOfTemporaryId = CursorUtil.getColumnIndexOrThrow(_cursor, "temporaryId");
      final int _cursorIndexOfSortHint = CursorUtil.getColumnIndexOrThrow(_cursor, "sortHint");
      final int _cursorIndexOfVoucherInfoCache = CursorUtil.getColumnIndexOrThrow(_cursor, "voucherInfoCache");
      final VoucherCartItemLocalState _result;
      if(_cursor.moveToFirst()) {
        final long _tmpPrimaryKey;
        _tmpPrimaryKey = _cursor.getLong(_cursorIndexOfPrimaryKey);
        final CartItemState.Identifier _tmpId;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfId);
        }
        _tmpId = __roomTypeConverters.stringToCartItemIdentifier(_tmp);
        final String _tmpVoucherId;
        if (_cursor.isNull(_cursorIndexOfVoucherId)) {
          _tmpVoucherId = null;
        } else {
          _tmpVoucherId = _cursor.getString(_cursorIndexOfVoucherId);
        }
        final String _tmpCartLocalStateIdentifier;
        if (_cursor.isNull(_cursorIndexOfCartLocalStateIdentifier)) {
          _tmpCartLocalStateIdentifier = null;
        } else {
          _tmpCartLocalStateIdentifier = _cursor.getString(_cursorIndexOfCartLocalStateIdentifier);
        }
        final String _tmpPermanentId;
        if (_cursor.isNull(_cursorIndexOfPermanentId)) {
          _tmpPermanentId = null;
        } else {
          _tmpPermanentId = _cursor.getString(_cursorIndexOfPermanentId);
        }
        final String _tmpTemporaryId;
        if (_cursor.isNull(_cursorIndexOfTemporaryId)) {
          _tmpTemporaryId = null;
        } else {
          _tmpTemporaryId = _cursor.getString(_cursorIndexOfTemporaryId);
        }
        final int _tmpSortHint;
        _tmpSortHint = _cursor.getInt(_cursorIndexOfSortHint);
        final VoucherInfoCache _tmpVoucherInfoCache;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfVoucherInfoCache)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfVoucherInfoCache);
        }
        _tmpVoucherInfoCache = __roomTypeConverters.stringToVoucherInfoCache(_tmp_1);
        _result = new VoucherCartItemLocalState(_tmpPrimaryKey,_tmpId,_tmpVoucherId,_tmpCartLocalStateIdentifier,_tmpPermanentId,_tmpTemporaryId,_tmpSortHint,_tmpVoucherInfoCache);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Lists all voucher local items of one cart identifier, empty when there are none. The null and
  // ordering rules match findAllProductCartItemLocalStates.
  @Override
  public List<VoucherCartItemLocalState> findAllVoucherCartItemLocalStates(
      String cartLocalStateIdentifier) {
    final String _sql = "SELECT * FROM voucher_cart_item_local_state WHERE cartLocalStateIdentifier is ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (cartLocalStateIdentifier == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, cartLocalStateIdentifier);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPrimaryKey = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryKey");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfVoucherId = CursorUtil.getColumnIndexOrThrow(_cursor, "voucherId");
      final int _cursorIndexOfCartLocalStateIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "cartLocalStateIdentifier");
      final int _cursorIndexOfPermanentId = CursorUtil.getColumnIndexOrThrow(_cursor, "permanentId");
      final int _cursorIndexOfTemporaryId = CursorUtil.getColumnIndexOrThrow(_cursor, "temporaryId");
      final int _cursorIndexOfSortHint = CursorUtil.getColumnIndexOrThrow(_cursor, "sortHint");
      final int _cursorIndexOfVoucherInfoCache = CursorUtil.getColumnIndexOrThrow(_cursor, "voucherInfoCache");
      final List<VoucherCartItemLocalState> _result = new ArrayList<VoucherCartItemLocalState>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final VoucherCartItemLocalState _item;
        final long _tmpPrimaryKey;
        _tmpPrimaryKey = _cursor.getLong(_cursorIndexOfPrimaryKey);
        final CartItemState.Identifier _tmpId;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfId);
        }
        _tmpId = __roomTypeConverters.stringToCartItemIdentifier(_tmp);
        final String _tmpVoucherId;
        if (_cursor.isNull(_cursorIndexOfVoucherId)) {
          _tmpVoucherId = null;
        } else {
          _tmpVoucherId = _cursor.getString(_cursorIndexOfVoucherId);
        }
        final String _tmpCartLocalStateIdentifier;
        if (_cursor.isNull(_cursorIndexOfCartLocalStateIdentifier)) {
          _tmpCartLocalStateIdentifier = null;
        } else {
          _tmpCartLocalStateIdentifier = _cursor.getString(_cursorIndexOfCartLocalStateIdentifier);
        }
        final String _tmpPermanentId;
        if (_cursor.isNull(_cursorIndexOfPermanentId)) {
          _tmpPermanentId = null;
        } else {
          _tmpPermanentId = _cursor.getString(_cursorIndexOfPermanentId);
        }
        final String _tmpTemporaryId;
        if (_cursor.isNull(_cursorIndexOfTemporaryId)) {
          _tmpTemporaryId = null;
        } else {
          _tmpTemporaryId = _cursor.getString(_cursorIndexOfTemporaryId);
        }
        final int _tmpSortHint;
        _tmpSortHint = _cursor.getInt(_cursorIndexOfSortHint);
        final VoucherInfoCache _tmpVoucherInfoCache;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfVoucherInfoCache)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfVoucherInfoCache);
        }
        _tmpVoucherInfoCache = __roomTypeConverters.stringToVoucherInfoCache(_tmp_1);
        _item = new VoucherCartItemLocalState(_tmpPrimaryKey,_tmpId,_tmpVoucherId,_tmpCartLocalStateIdentifier,_tmpPermanentId,_tmpTemporaryId,_tmpSortHint,_tmpVoucherInfoCache);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Streams one voucher server item by key, refreshed after any write to
  // voucher_cart_item_server_state. All its columns are plain values, so no converter runs here.
  @Override
  public Observable<VoucherCartItemServerState> observeVoucherCartItemServerState(
      long primaryKey) {
    final String _sql = "SELECT * FROM voucher_cart_item_server_state WHERE primaryKey IS ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, primaryKey);
    return RxRoom.createObservable(__db, false, new String[] {"voucher_cart_item_server_state"}, new Callable<VoucherCartItemServerState>() {
      @Override
      public VoucherCartItemServerState call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfPrimaryKey = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryKey");
          final int _cursorIndexOfVoucherId = CursorUtil.getColumnIndexOrThrow(_cursor, "voucherId");
          final int _cursorIndexOfCartServerStatePrimaryKey = CursorUtil.getColumnIndexOrThrow(_cursor, "cartServerStatePrimaryKey");
          final int _cursorIndexOfPermanentId = CursorUtil.getColumnIndexOrThrow(_cursor, "permanentId");
          final int _cursorIndexOfTemporaryId = CursorUtil.getColumnIndexOrThrow(_cursor, "temporaryId");
          final int _cursorIndexOfSortHint = CursorUtil.getColumnIndexOrThrow(_cursor, "sortHint");
          final int _cursorIndexOfErrorCode = CursorUtil.getColumnIndexOrThrow(_cursor, "errorCode");
          final VoucherCartItemServerState _result;
          if(_cursor.moveToFirst()) {
            final long _tmpPrimaryKey;
            _tmpPrimaryKey = _cursor.getLong(_cursorIndexOfPrimaryKey);
            final String _tmpVoucherId;
            if (_cursor.isNull(_cursorIndexOfVoucherId)) {
              _tmpVoucherId = null;
            } else {
              _tmpVoucherId = _cursor.getString(_cursorIndexOfVoucherId);
            }
            final long _tmpCartServerStatePrimaryKey;
            _tmpCartServerStatePrimaryKey = _cursor.getLong(_cursorIndexOfCartServerStatePrimaryKey);
            final String _tmpPermanentId;
            if (_cursor.isNull(_cursorIndexOfPermanentId)) {
              _tmpPermanentId = null;
            } else {
              _tmpPermanentId = _cursor.getString(_cursorIndexOfPermanentId);
            }
            final String _tmpTemporaryId;
            if (_cursor.isNull(_cursorIndexOfTemporaryId)) {
              _tmpTemporaryId = null;
            } else {
              _tmpTemporaryId = _cursor.getString(_cursorIndexOfTemporaryId);
            }
            final int _tmpSortHint;
            _tmpSortHint = _cursor.getInt(_cursorIndexOfSortHint);
            final int _tmpErrorCode;
            _tmpErrorCode = _cursor.getInt(_cursorIndexOfErrorCode);
            _result = new VoucherCartItemServerState(_tmpPrimaryKey,_tmpVoucherId,_tmpCartServerStatePrimaryKey,_tmpPermanentId,_tmpTemporaryId,_tmpSortHint,_tmpErrorCode);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Blocking lookup of one voucher server item by key; returns null when absent.
  @Override
  public VoucherCartItemServerState findVoucherCartItemServerState(long primaryKey) {
    final String _sql = "SELECT * FROM voucher_cart_item_server_state WHERE primaryKey IS ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, primaryKey);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPrimaryKey = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryKey");
      final int _cursorIndexOfVoucherId = CursorUtil.getColumnIndexOrThrow(_cursor, "voucherId");
      final int _cursorIndexOfCartServerStatePrimaryKey = CursorUtil.getColumnIndexOrThrow(_cursor, "cartServerStatePrimaryKey");
      final int _cursorIndexOfPermanentId = CursorUtil.getColumnIndexOrThrow(_cursor, "permanentId");
      final int _cursorIndexOfTemporaryId = CursorUtil.getColumnIndexOrThrow(_cursor, "temporaryId");
      final int _cursorIndexOfSortHint = CursorUtil.getColumnIndexOrThrow(_cursor, "sortHint");
      final int _cursorIndexOfErrorCode = CursorUtil.getColumnIndexOrThrow(_cursor, "errorCode");
      final VoucherCartItemServerState _result;
      if(_cursor.moveToFirst()) {
        final long _tmpPrimaryKey;
        _tmpPrimaryKey = _cursor.getLong(_cursorIndexOfPrimaryKey);
        final String _tmpVoucherId;
        if (_cursor.isNull(_cursorIndexOfVoucherId)) {
          _tmpVoucherId = null;
        } else {
          _tmpVoucherId = _cursor.getString(_cursorIndexOfVoucherId);
        }
        final long _tmpCartServerStatePrimaryKey;
        _tmpCartServerStatePrimaryKey = _cursor.getLong(_cursorIndexOfCartServerStatePrimaryKey);
        final String _tmpPermanentId;
        if (_cursor.isNull(_cursorIndexOfPermanentId)) {
          _tmpPermanentId = null;
        } else {
          _tmpPermanentId = _cursor.getString(_cursorIndexOfPermanentId);
        }
        final String _tmpTemporaryId;
        if (_cursor.isNull(_cursorIndexOfTemporaryId)) {
          _tmpTemporaryId = null;
        } else {
          _tmpTemporaryId = _cursor.getString(_cursorIndexOfTemporaryId);
        }
        final int _tmpSortHint;
        _tmpSortHint = _cursor.getInt(_cursorIndexOfSortHint);
        final int _tmpErrorCode;
        _tmpErrorCode = _cursor.getInt(_cursorIndexOfErrorCode);
        _result = new VoucherCartItemServerState(_tmpPrimaryKey,_tmpVoucherId,_tmpCartServerStatePrimaryKey,_tmpPermanentId,_tmpTemporaryId,_tmpSortHint,_tmpErrorCode);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Lists the voucher server items under one cart server key. Together with
  // findAllProductCartItemServerStates, it returns every item row stored in the two item server
  // tables for that server state.
  @Override
  public List<VoucherCartItemServerState> findAllVoucherCartItemServerStates(
      long cartServerStatePrimaryKey) {
    final String _sql = "SELECT * FROM voucher_cart_item_server_state WHERE cartServerStatePrimaryKey is ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, cartServerStatePrimaryKey);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPrimaryKey = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryKey");
      final int _cursorIndexOfVoucherId = CursorUtil.getColumnIndexOrThrow(_cursor, "voucherId");
      final int _cursorIndexOfCartServerStatePrimaryKey = CursorUtil.getColumnIndexOrThrow(_cursor, "cartServerStatePrimaryKey");
      final int _cursorIndexOfPermanentId = CursorUtil.getColumnIndexOrThrow(_cursor, "permanentId");
      final int _cursorIndexOfTemporaryId = CursorUtil.getColumnIndexOrThrow(_cursor, "temporaryId");
      final int _cursorIndexOfSortHint = CursorUtil.getColumnIndexOrThrow(_cursor, "sortHint");
      final int _cursorIndexOfErrorCode = CursorUtil.getColumnIndexOrThrow(_cursor, "errorCode");
      final List<VoucherCartItemServerState> _result = new ArrayList<VoucherCartItemServerState>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final VoucherCartItemServerState _item;
        final long _tmpPrimaryKey;
        _tmpPrimaryKey = _cursor.getLong(_cursorIndexOfPrimaryKey);
        final String _tmpVoucherId;
        if (_cursor.isNull(_cursorIndexOfVoucherId)) {
          _tmpVoucherId = null;
        } else {
          _tmpVoucherId = _cursor.getString(_cursorIndexOfVoucherId);
        }
        final long _tmpCartServerStatePrimaryKey;
        _tmpCartServerStatePrimaryKey = _cursor.getLong(_cursorIndexOfCartServerStatePrimaryKey);
        final String _tmpPermanentId;
        if (_cursor.isNull(_cursorIndexOfPermanentId)) {
          _tmpPermanentId = null;
        } else {
          _tmpPermanentId = _cursor.getString(_cursorIndexOfPermanentId);
        }
        final String _tmpTemporaryId;
        if (_cursor.isNull(_cursorIndexOfTemporaryId)) {
          _tmpTemporaryId = null;
        } else {
          _tmpTemporaryId = _cursor.getString(_cursorIndexOfTemporaryId);
        }
        final int _tmpSortHint;
        _tmpSortHint = _cursor.getInt(_cursorIndexOfSortHint);
        final int _tmpErrorCode;
        _tmpErrorCode = _cursor.getInt(_cursorIndexOfErrorCode);
        _item = new VoucherCartItemServerState(_tmpPrimaryKey,_tmpVoucherId,_tmpCartServerStatePrimaryKey,_tmpPermanentId,_tmpTemporaryId,_tmpSortHint,_tmpErrorCode);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // The interface's Kotlin default methods are reached through CartDAO.DefaultImpls.
  @Override
  public void updateCartLocalState(String id,
      Function1<? super CartLocalState, CartLocalState> update) {
    // The update function is passed through untouched along with this DAO, so any DAO calls the
    // default logic makes go through the methods of this class.
    CartDAO.DefaultImpls.updateCartLocalState(this, id, update);
  }

  @Override
  public void updateCartServerState(long primaryKey,
      Function1<? super CartServerState, CartServerState> update) {
    // Forwards the key and the update function for a cart server row to the interface's default
    // logic, together with this DAO.
    CartDAO.DefaultImpls.updateCartServerState(this, primaryKey, update);
  }

  @Override
  public void updateProductCartItemLocalState(long primaryKey,
      Function1<? super ProductCartItemLocalState, ProductCartItemLocalState> update) {
    // Forwards the key and the update function for a product local item in the same way.
    CartDAO.DefaultImpls.updateProductCartItemLocalState(this, primaryKey, update);
  }

  @Override
  public void updateProductCartItemServerState(long primaryKey,
      Function1<? super ProductCartItemServerState, ProductCartItemServerState> update) {
    CartDAO.DefaultImpls.updateProductCartItemServerState(this, primaryKey, update);
  }

  @Override
  public void updateVoucherCartItemLocalState(long primaryKey,
      Function1<? super VoucherCartItemLocalState, VoucherCartItemLocalState> update) {
    CartDAO.DefaultImpls.updateVoucherCartItemLocalState(this, primaryKey, update);
  }

  @Override
  public void updateVoucherCartItemServerState(long primaryKey,
      Function1<? super VoucherCartItemServerState, VoucherCartItemServerState> update) {
    CartDAO.DefaultImpls.updateVoucherCartItemServerState(this, primaryKey, update);
  }

  // Returns a boxed Integer straight from the interface's default logic, so a null result would
  // pass through unchanged.
  @Override
  public Integer deleteCartItemLocalState(CartItemState.Local cartItemStateLocal) {
    return CartDAO.DefaultImpls.deleteCartItemLocalState(this, cartItemStateLocal);
  }

  // Empty because RoomTypeConverters is created directly in this class's field initializer, so no
  // converter instance has to be supplied when the database is built.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
