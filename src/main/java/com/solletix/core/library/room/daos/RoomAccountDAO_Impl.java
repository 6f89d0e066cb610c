/*
 * Stores account records in the roomAccount SQLite table through Room, and rebuilds them as
 * RoomAccount objects. The nested token, loyalty and membership-level values are flattened into
 * columns. Three statement adapters are built once in the constructor and handle all writes: an
 * insert-or-replace, a delete by primaryKey and an update by primaryKey. Each write method begins
 * and ends its own transaction around its adapter. Reads bind an optional argument to a pooled
 * RoomSQLiteQuery, walk the cursor and map each row back through the same eighteen column names
 * the adapters write. The observable read reruns that mapping whenever Room reports a change to
 * roomAccount, and reuses one query object for its whole lifetime.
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

import com.solletix.core.library.room.entities.account.RoomAccount;
import com.solletix.core.library.room.entities.account.RoomLoyaltyInfo;
import com.solletix.core.library.room.entities.account.RoomMembershipLevel;
import com.solletix.core.library.room.entities.account.RoomToken;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements RoomAccountDAO against one RoomDatabase, which every method shares. The five read
 * methods each carry their own copy of the row-to-object mapping, and both the insert and update
 * adapters bind every column. A column added to the table must therefore be added in seven places:
 * both adapters and all five readers.
 */
public final class RoomAccountDAO_Impl implements RoomAccountDAO {
  /**
   * Database that every transaction and query in this class goes through; the three adapters are
   * also constructed with it.
   */
  private final RoomDatabase __db;

  /**
   * Binds all eighteen columns. The statement uses INSERT OR REPLACE, so inserting an account
   * whose primaryKey already exists replaces the old row instead of failing.
   */
  private final EntityInsertionAdapter<RoomAccount> __insertionAdapterOfRoomAccount;

  /**
   * Keyed only by primaryKey; every other field of the passed account is ignored. An account
   * object holding just the right key is enough to delete its row.
   */
  private final EntityDeletionOrUpdateAdapter<RoomAccount> __deletionAdapterOfRoomAccount;

  /**
   * Rewrites all eighteen columns of the row whose primaryKey matches. Because the statement uses
   * OR ABORT, a constraint conflict aborts the statement and throws instead of replacing another
   * row.
   */
  private final EntityDeletionOrUpdateAdapter<RoomAccount> __updateAdapterOfRoomAccount;

  /**
   * Builds the three adapters once per DAO instance. Each holds only its SQL text and a bind
   * routine, so constructing the DAO runs no statement against the database.
   */
  public RoomAccountDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRoomAccount = new EntityInsertionAdapter<RoomAccount>(__db) {
      @Override
      public String createQuery() {
        // The eighteen placeholders are positional, and their order fixes the indexes used in bind
        // below: access_token is parameter 11 and membership_level_id is parameter 18. Moving a
        // column name here without renumbering bind would write values into the wrong columns.
        return "INSERT OR REPLACE INTO `roomAccount` (`primaryKey`,`handle`,`cart_id`,`active`,`guest`,`storefront_identifier`,`membership_barcode`,`membership_barcode_type`,`visitor_id`,`user_wish_list_id`,`access_token`,`refresh_token`,`type`,`expires_at`,`life_time_millis`,`points_balance`,`membership_level_title`,`membership_level_id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RoomAccount value) {
        if (value.getPrimaryKey() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getPrimaryKey());
        }
        if (value.getHandle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getHandle());
        }
        if (value.getCartId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCartId());
        }
        final int _tmp;
        // Booleans are stored as integers: a true active flag binds 1 into parameter 4 and false
        // binds 0. The readers below turn any non-zero value back into true.
        _tmp = value.isActive() ? 1 : 0;
        stmt.bindLong(4, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isGuest() ? 1 : 0;
        stmt.bindLong(5, _tmp_1);
        if (value.getStorefrontIdentifier() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getStorefrontIdentifier());
        }
        if (value.getMembershipBarcode() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getMembershipBarcode());
        }
        if (value.getMembershipBarcodeType() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getMembershipBarcodeType());
        }
        if (value.getVisitorId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getVisitorId());
        }
        if (value.getUserWishListId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getUserWishListId());
        }
        // The token is an embedded value spread over parameters 11 to 15, each checked for null on
        // its own. A token with only an access token set writes that string and four NULLs.
        final RoomToken _tmpRoomToken = value.getRoomToken();
        if (_tmpRoomToken != null) {
          if (_tmpRoomToken.getAccessToken() == null) {
            stmt.bindNull(11);
          } else {
            stmt.bindString(11, _tmpRoomToken.getAccessToken());
          }
          if (_tmpRoomToken.getRefreshToken() == null) {
            stmt.bindNull(12);
          } else {
            stmt.bindString(12, _tmpRoomToken.getRefreshToken());
          }
          if (_tmpRoomToken.getType() == null) {
            stmt.bindNull(13);
          } else {
            stmt.bindString(13, _tmpRoomToken.getType());
          }
          // expires_at and life_time_millis are bound as 64-bit integers. A null Long becomes SQL
          // NULL, not zero, so the readers can tell an absent value from 0.
          if (_tmpRoomToken.getExpiresAt() == null) {
            stmt.bindNull(14);
          } else {
            stmt.bindLong(14, _tmpRoomToken.getExpiresAt());
          }
          if (_tmpRoomToken.getLifeTimeMillis() == null) {
            stmt.bindNull(15);
          } else {
            stmt.bindLong(15, _tmpRoomToken.getLifeTimeMillis());
          }
        } else {
          // With no token, all five token columns are written as NULL. This overwrites any token
          // that a replaced row with the same key held.
          stmt.bindNull(11);
          stmt.bindNull(12);
          stmt.bindNull(13);
          stmt.bindNull(14);
          stmt.bindNull(15);
        }
        // The loyalty value nests a membership level, so parameters 16 to 18 pass two levels of
        // null checks. No loyalty info nulls all three; loyalty info without a level nulls only 17
        // and 18.
        final RoomLoyaltyInfo _tmpLoyaltyInfo = value.getLoyaltyInfo();
        if (_tmpLoyaltyInfo != null) {
          if (_tmpLoyaltyInfo.getLoyaltyPointsBalance() == null) {
            stmt.bindNull(16);
          } else {
            // The Integer balance is widened to long for binding. The readers restore it with
            // getInt into an Integer.
            stmt.bindLong(16, _tmpLoyaltyInfo.getLoyaltyPointsBalance());
          }
          final RoomMembershipLevel _tmpRoomMembershipLevel = _tmpLoyaltyInfo.getRoomMembershipLevel();
          if (_tmpRoomMembershipLevel != null) {
            if (_tmpRoomMembershipLevel.getMembershipLevelTitle() == null) {
              stmt.bindNull(17);
            } else {
              stmt.bindString(17, _tmpRoomMembershipLevel.getMembershipLevelTitle());
            }
            if (_tmpRoomMembershipLevel.getMembershipLevelId() == null) {
              stmt.bindNull(18);
            } else {
              stmt.bindString(18, _tmpRoomMembershipLevel.getMembershipLevelId());
            }
          } else {
            stmt.bindNull(17);
            stmt.bindNull(18);
          }
        } else {
          stmt.bindNull(16);
          stmt.bindNull(17);
          stmt.bindNull(18);
        }
      }
    };
    this.__deletionAdapterOfRoomAccount = new EntityDeletionOrUpdateAdapter<RoomAccount>(__db) {
      @Override
      public String createQuery() {
        // Matches with =, so a null key matches no row, because NULL = NULL is not true in SQL.
        // handle then reports zero rows deleted.
        return "DELETE FROM `roomAccount` WHERE `primaryKey` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RoomAccount value) {
        // Only the key is bound. Given the = comparison, a null key binds NULL and deletes
        // nothing.
        if (value.getPrimaryKey() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getPrimaryKey());
        }
      }
    };
    this.__updateAdapterOfRoomAccount = new EntityDeletionOrUpdateAdapter<RoomAccount>(__db) {
      @Override
      public String createQuery() {
        // Parameters 1 to 18 set the columns in the same order as the insert, and parameter 19 is
        // the WHERE key. primaryKey is set to the same value it is matched on, so an update never
        // moves a row to a different key.
        return "UPDATE OR ABORT `roomAccount` SET `primaryKey` = ?,`handle` = ?,`cart_id` = ?,`active` = ?,`guest` = ?,`storefront_identifier` = ?,`membership_barcode` = ?,`membership_barcode_type` = ?,`visitor_id` = ?,`user_wish_list_id` = ?,`access_token` = ?,`refresh_token` = ?,`type` = ?,`expires_at` = ?,`life_time_millis` = ?,`points_balance` = ?,`membership_level_title` = ?,`membership_level_id` = ? WHERE `primaryKey` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RoomAccount value) {
        if (value.getPrimaryKey() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getPrimaryKey());
        }
        if (value.getHandle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getHandle());
        }
        if (value.getCartId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCartId());
        }
        final int _tmp;
        _tmp = value.isActive() ? 1 : 0;
        stmt.bindLong(4, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isGuest() ? 1 : 0;
        stmt.bindLong(5, _tmp_1);
        if (value.getStorefrontIdentifier() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getStorefrontIdentifier());
        }
        if (value.getMembershipBarcode() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getMembershipBarcode());
        }
        if (value.getMembershipBarcodeType() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getMembershipBarcodeType());
        }
        if (value.getVisitorId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getVisitorId());
        }
        if (value.getUserWishListId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getUserWishListId());
        }
        final RoomToken _tmpRoomToken = value.getRoomToken();
        if (_tmpRoomToken != null) {
          if (_tmpRoomToken.getAccessToken() == null) {
            stmt.bindNull(11);
          } else {
            stmt.bindString(11, _tmpRoomToken.getAccessToken());
          }
          if (_tmpRoomToken.getRefreshToken() == null) {
            stmt.bindNull(12);
          } else {
            stmt.bindString(12, _tmpRoomToken.getRefreshToken());
          }
          if (_tmpRoomToken.getType() == null) {
            stmt.bindNull(13);
          } else {
            stmt.bindString(13, _tmpRoomToken.getType());
          }
          if (_tmpRoomToken.getExpiresAt() == null) {
            stmt.bindNull(14);
          } else {
            stmt.bindLong(14, _tmpRoomToken.getExpiresAt());
          }
          if (_tmpRoomToken.getLifeTimeMillis() == null) {
            stmt.bindNull(15);
          } else {
            stmt.bindLong(15, _tmpRoomToken.getLifeTimeMillis());
          }
        } else {
          // An account without a token clears any stored token on update: all five columns are set
          // to NULL, not left as they were.
          stmt.bindNull(11);
          stmt.bindNull(12);
          stmt.bindNull(13);
          stmt.bindNull(14);
          stmt.bindNull(15);
        }
        final RoomLoyaltyInfo _tmpLoyaltyInfo = value.getLoyaltyInfo();
        if (_tmpLoyaltyInfo != null) {
          if (_tmpLoyaltyInfo.getLoyaltyPointsBalance() == null) {
            stmt.bindNull(16);
          } else {
            stmt.bindLong(16, _tmpLoyaltyInfo.getLoyaltyPointsBalance());
          }
          final RoomMembershipLevel _tmpRoomMembershipLevel = _tmpLoyaltyInfo.getRoomMembershipLevel();
          if (_tmpRoomMembershipLevel != null) {
            if (_tmpRoomMembershipLevel.getMembershipLevelTitle() == null) {
              stmt.bindNull(17);
            } else {
              stmt.bindString(17, _tmpRoomMembershipLevel.getMembershipLevelTitle());
            }
            if (_tmpRoomMembershipLevel.getMembershipLevelId() == null) {
              stmt.bindNull(18);
            } else {
              stmt.bindString(18, _tmpRoomMembershipLevel.getMembershipLevelId());
            }
          } else {
            stmt.bindNull(17);
            stmt.bindNull(18);
          }
        } else {
          // In the same way, missing loyalty info clears the stored balance, level title and level
          // id.
          stmt.bindNull(16);
          stmt.bindNull(17);
          stmt.bindNull(18);
        }
        // The key is bound a second time, as parameter 19, for the WHERE clause. A null key
        // matches no row under =, so the update then changes nothing.
        if (value.getPrimaryKey() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getPrimaryKey());
        }
      }
    };
  }

  @Override
  public void insertAllSynchronized(final RoomAccount... roomAccount) {
    // Room's guard against running this blocking method inside a suspending transaction; it throws
    // in that case rather than starting a nested blocking transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfRoomAccount.insert(roomAccount);
      // Marking success before endTransaction is what commits. An exception from insert skips this
      // line, so the finally block ends the transaction without committing.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Completable deleteCompletable(final RoomAccount roomAccount) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfRoomAccount.handle(roomAccount);
          __db.setTransactionSuccessful();
          // Completable.fromCallable ignores the returned value and only signals completion, or an
          // error if handle or the transaction throws.
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public int delete(final RoomAccount roomAccount) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      // handle returns the affected-row count. With a single entity passed, adding it to _total
      // gives the same number as assigning it.
      _total +=__deletionAdapterOfRoomAccount.handle(roomAccount);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      // The return inside try still passes through finally, so the count reaches the caller only
      // after endTransaction has committed.
      __db.endTransaction();
    }
  }

  @Override
  public void updateItem(final RoomAccount roomAccount) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfRoomAccount.handle(roomAccount);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public RoomAccount find(final String primaryKey) {
    final String _sql = "SELECT * FROM roomAccount WHERE primaryKey IS (?)";
    // Takes a query object from Room's pool with room for one argument. It is handed back by
    // release in the finally block after the cursor closes.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null key is bound as SQL NULL rather than skipped, so the single placeholder always has a
    // value.
    if (primaryKey == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, primaryKey);
    }
    __db.assertNotSuspendingTransaction();
    // Runs the query on the calling thread without copying the rows first. No cancellation signal
    // is passed, so the call blocks until SQLite returns the cursor.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are found by name, not position, so the order of SELECT * does not matter. If a
      // column is missing from the table, getColumnIndexOrThrow throws instead of reading the
      // wrong field.
      final int _cursorIndexOfPrimaryKey = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryKey");
      final int _cursorIndexOfHandle = CursorUtil.getColumnIndexOrThrow(_cursor, "handle");
      final int _cursorIndexOfCartId = CursorUtil.getColumnIndexOrThrow(_cursor, "cart_id");
      final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
      final int _cursorIndexOfGuest = CursorUtil.getColumnIndexOrThrow(_cursor, "guest");
      final int _cursorIndexOfStorefrontIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "storefront_identifier");
      final int _cursorIndexOfMembershipBarcode = CursorUtil.getColumnIndexOrThrow(_cursor, "membership_barcode");
      final int _cursorIndexOfMembershipBarcodeType = CursorUtil.getColumnIndexOrThrow(_cursor, "membership_barcode_type");
      final int _cursorIndexOfVisitorId = CursorUtil.getColumnIndexOrThrow(_cursor, "visitor_id");
      final int _cursorIndexOfUserWishListId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_wish_list_id");
      final int _cursorIndexOfAccessToken = CursorUtil.getColumnIndexOrThrow(_cursor, "access_token");
      final int _cursorIndexOfRefreshToken = CursorUtil.getColumnIndexOrThrow(_cursor, "refresh_token");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfExpiresAt = CursorUtil.getColumnIndexOrThrow(_cursor, "expires_at");
      final int _cursorIndexOfLifeTimeMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "life_time_millis");
      final int _cursorIndexOfLoyaltyPointsBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "points_balance");
      final int _cursorIndexOfMembershipLevelTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "membership_level_title");
      final int _cursorIndexOfMembershipLevelId = CursorUtil.getColumnIndexOrThrow(_cursor, "membership_level_id");
      final RoomAccount _result;
      // Only the first row is read, even if several rows match. An empty cursor leaves the result
      // null.
      if (_cursor.moveToFirst()) {
        final String _tmpPrimaryKey;
        if (_cursor.isNull(_cursorIndexOfPrimaryKey)) {
          _tmpPrimaryKey = null;
        } else {
          _tmpPrimaryKey = _cursor.getString(_cursorIndexOfPrimaryKey);
        }
        final String _tmpHandle;
        if (_cursor.isNull(_cursorIndexOfHandle)) {
          _tmpHandle = null;
        } else {
          _tmpHandle = _cursor.getString(_cursorIndexOfHandle);
        }
        final String _tmpCartId;
        if (_cursor.isNull(_cursorIndexOfCartId)) {
          _tmpCartId = null;
        } else {
          _tmpCartId = _cursor.getString(_cursorIndexOfCartId);
        }
        final boolean _tmpActive;
        // Any non-zero integer reads as true, so the 1 and 0 written by the adapters map back to
        // true and false.
        _tmpActive = _cursor.getInt(_cursorIndexOfActive) != 0;
        final boolean _tmpGuest;
        _tmpGuest = _cursor.getInt(_cursorIndexOfGuest) != 0;
        final String _tmpStorefrontIdentifier;
        if (_cursor.isNull(_cursorIndexOfStorefrontIdentifier)) {
          _tmpStorefrontIdentifier = null;
        } else {
          _tmpStorefrontIdentifier = _cursor.getString(_cursorIndexOfStorefrontIdentifier);
        }
        final String _tmpMembershipBarcode;
        if (_cursor.isNull(_cursorIndexOfMembershipBarcode)) {
          _tmpMembershipBarcode = null;
        } else {
          _tmpMembershipBarcode = _cursor.getString(_cursorIndexOfMembershipBarcode);
        }
        final String _tmpMembershipBarcodeType;
        if (_cursor.isNull(_cursorIndexOfMembershipBarcodeType)) {
          _tmpMembershipBarcodeType = null;
        } else {
          _tmpMembershipBarcodeType = _cursor.getString(_cursorIndexOfMembershipBarcodeType);
        }
        final String _tmpVisitorId;
        if (_cursor.isNull(_cursorIndexOfVisitorId)) {
          _tmpVisitorId = null;
        } else {
          _tmpVisitorId = _cursor.getString(_cursorIndexOfVisitorId);
        }
        final String _tmpUserWishListId;
        if (_cursor.isNull(_cursorIndexOfUserWishListId)) {
          _tmpUserWishListId = null;
        } else {
          _tmpUserWishListId = _cursor.getString(_cursorIndexOfUserWishListId);
        }
        final RoomToken _tmpRoomToken;
        // A token object is built only when at least one of its five columns is non-null. A stored
        // token whose fields were all null reads back as a null token, the same as an account
        // saved with no token. With only expires_at set, a token is built with the other four
        // fields null.
        if (_cursor.isNull(_cursorIndexOfAccessToken) && _cursor.isNull(_cursorIndexOfRefreshToken) && _cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfExpiresAt) && _cursor.isNull(_cursorIndexOfLifeTimeMillis)) {
          _tmpRoomToken = null;
        } else {
          final String _tmpAccessToken;
          if (_cursor.isNull(_cursorIndexOfAccessToken)) {
            _tmpAccessToken = null;
          } else {
            _tmpAccessToken = _cursor.getString(_cursorIndexOfAccessToken);
          }
          final String _tmpRefreshToken;
          if (_cursor.isNull(_cursorIndexOfRefreshToken)) {
            _tmpRefreshToken = null;
          } else {
            _tmpRefreshToken = _cursor.getString(_cursorIndexOfRefreshToken);
          }
          final String _tmpType;
          if (_cursor.isNull(_cursorIndexOfType)) {
            _tmpType = null;
          } else {
            _tmpType = _cursor.getString(_cursorIndexOfType);
          }
          final Long _tmpExpiresAt;
          if (_cursor.isNull(_cursorIndexOfExpiresAt)) {
            _tmpExpiresAt = null;
          } else {
            // getLong fills a boxed Long so that a NULL column stays null rather than turning into
            // 0.
            _tmpExpiresAt = _cursor.getLong(_cursorIndexOfExpiresAt);
          }
          final Long _tmpLifeTimeMillis;
          if (_cursor.isNull(_cursorIndexOfLifeTimeMillis)) {
            _tmpLifeTimeMillis = null;
          } else {
            _tmpLifeTimeMillis = _cursor.getLong(_cursorIndexOfLifeTimeMillis);
          }
          _tmpRoomToken = new RoomToken(_tmpAccessToken,_tmpRefreshToken,_tmpType,_tmpExpiresAt,_tmpLifeTimeMillis);
        }
        final RoomLoyaltyInfo _tmpLoyaltyInfo;
        // Loyalty info is null only when all three of its columns are NULL. A balance of 250 with
        // both level columns NULL gives loyalty info with balance 250 and a null level.
        if (_cursor.isNull(_cursorIndexOfLoyaltyPointsBalance) && _cursor.isNull(_cursorIndexOfMembershipLevelTitle) && _cursor.isNull(_cursorIndexOfMembershipLevelId)) {
          _tmpLoyaltyInfo = null;
        } else {
          final Integer _tmpLoyaltyPointsBalance;
          if (_cursor.isNull(_cursorIndexOfLoyaltyPointsBalance)) {
            _tmpLoyaltyPointsBalance = null;
          } else {
            _tmpLoyaltyPointsBalance = _cursor.getInt(_cursorIndexOfLoyaltyPointsBalance);
          }
          final RoomMembershipLevel _tmpRoomMembershipLevel;
          // The nested level is built when either its title or its id is present. A level stored
          // with both fields null reads back as null, so an empty level object does not survive
          // the round trip.
          if (_cursor.isNull(_cursorIndexOfMembershipLevelTitle) && _cursor.isNull(_cursorIndexOfMembershipLevelId)) {
            _tmpRoomMembershipLevel = null;
          } else {
            final String _tmpMembershipLevelTitle;
            if (_cursor.isNull(_cursorIndexOfMembershipLevelTitle)) {
              _tmpMembershipLevelTitle = null;
            } else {
              _tmpMembershipLevelTitle = _cursor.getString(_cursorIndexOfMembershipLevelTitle);
            }
            final String _tmpMembershipLevelId;
            if (_cursor.isNull(_cursorIndexOfMembershipLevelId)) {
              _tmpMembershipLevelId = null;
            } else {
              _tmpMembershipLevelId = _cursor.getString(_cursorIndexOfMembershipLevelId);
            }
            _tmpRoomMembershipLevel = new RoomMembershipLevel(_tmpMembershipLevelTitle,_tmpMembershipLevelId);
          }
          _tmpLoyaltyInfo = new RoomLoyaltyInfo(_tmpLoyaltyPointsBalance,_tmpRoomMembershipLevel);
        }
        // The constructor takes the token and loyalty objects before the barcode, barcode type,
        // visitor id and wish-list id strings. This order differs from the column order, so keep
        // the argument order exactly as written when editing.
        _result = new RoomAccount(_tmpPrimaryKey,_tmpHandle,_tmpCartId,_tmpActive,_tmpGuest,_tmpStorefrontIdentifier,_tmpRoomToken,_tmpLoyaltyInfo,_tmpMembershipBarcode,_tmpMembershipBarcodeType,_tmpVisitorId,_tmpUserWishListId);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Both calls sit in finally, so the cursor is closed and the pooled query released even when
      // a column lookup or the mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public RoomAccount findActive(final String storefrontIdentifier) {
    // There is no ORDER BY, so when several active accounts share a storefront, this query does
    // not fix which one LIMIT 1 returns.
    final String _sql = "SELECT * FROM roomAccount WHERE storefront_identifier IS (?) AND active IS 1 LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (storefrontIdentifier == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, storefrontIdentifier);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Same name-based column lookup and the same row mapping as find; a change to the row shape
      // must be repeated in every reader.
      final int _cursorIndexOfPrimaryKey = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryKey");
      final int _cursorIndexOfHandle = CursorUtil.getColumnIndexOrThrow(_cursor, "handle");
      final int _cursorIndexOfCartId = CursorUtil.getColumnIndexOrThrow(_cursor, "cart_id");
      final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
      final int _cursorIndexOfGuest = CursorUtil.getColumnIndexOrThrow(_cursor, "guest");
      final int _cursorIndexOfStorefrontIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "storefront_identifier");
      final int _cursorIndexOfMembershipBarcode = CursorUtil.getColumnIndexOrThrow(_cursor, "membership_barcode");
      final int _cursorIndexOfMembershipBarcodeType = CursorUtil.getColumnIndexOrThrow(_cursor, "membership_barcode_type");
      final int _cursorIndexOfVisitorId = CursorUtil.getColumnIndexOrThrow(_cursor, "visitor_id");
      final int _cursorIndexOfUserWishListId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_wish_list_id");
      final int _cursorIndexOfAccessToken = CursorUtil.getColumnIndexOrThrow(_cursor, "access_token");
      final int _cursorIndexOfRefreshToken = CursorUtil.getColumnIndexOrThrow(_cursor, "refresh_token");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfExpiresAt = CursorUtil.getColumnIndexOrThrow(_cursor, "expires_at");
      final int _cursorIndexOfLifeTimeMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "life_time_millis");
      final int _cursorIndexOfLoyaltyPointsBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "points_balance");
      final int _cursorIndexOfMembershipLevelTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "membership_level_title");
      final int _cursorIndexOfMembershipLevelId = CursorUtil.getColumnIndexOrThrow(_cursor, "membership_level_id");
      final RoomAccount _result;
      if (_cursor.moveToFirst()) {
        final String _tmpPrimaryKey;
        if (_cursor.isNull(_cursorIndexOfPrimaryKey)) {
          _tmpPrimaryKey = null;
        } else {
          _tmpPrimaryKey = _cursor.getString(_cursorIndexOfPrimaryKey);
        }
        final String _tmpHandle;
        if (_cursor.isNull(_cursorIndexOfHandle)) {
          _tmpHandle = null;
        } else {
          _tmpHandle = _cursor.getString(_cursorIndexOfHandle);
        }
        final String _tmpCartId;
        if (_cursor.isNull(_cursorIndexOfCartId)) {
          _tmpCartId = null;
        } else {
          _tmpCartId = _cursor.getString(_cursorIndexOfCartId);
        }
        final boolean _tmpActive;
        _tmpActive = _cursor.getInt(_cursorIndexOfActive) != 0;
        final boolean _tmpGuest;
        _tmpGuest = _cursor.getInt(_cursorIndexOfGuest) != 0;
        final String _tmpStorefrontIdentifier;
        if (_cursor.isNull(_cursorIndexOfStorefrontIdentifier)) {
          _tmpStorefrontIdentifier = null;
        } else {
          _tmpStorefrontIdentifier = _cursor.getString(_cursorIndexOfStorefrontIdentifier);
        }
        final String _tmpMembershipBarcode;
        if (_cursor.isNull(_cursorIndexOfMembershipBarcode)) {
          _tmpMembershipBarcode = null;
        } else {
          _tmpMembershipBarcode = _cursor.getString(_cursorIndexOfMembershipBarcode);
        }
        final String _tmpMembershipBarcodeType;
        if (_cursor.isNull(_cursorIndexOfMembershipBarcodeType)) {
          _tmpMembershipBarcodeType = null;
        } else {
          _tmpMembershipBarcodeType = _cursor.getString(_cursorIndexOfMembershipBarcodeType);
        }
        final String _tmpVisitorId;
        if (_cursor.isNull(_cursorIndexOfVisitorId)) {
          _tmpVisitorId = null;
        } else {
          _tmpVisitorId = _cursor.getString(_cursorIndexOfVisitorId);
        }
        final String _tmpUserWishListId;
        if (_cursor.isNull(_cursorIndexOfUserWishListId)) {
          _tmpUserWishListId = null;
        } else {
          _tmpUserWishListId = _cursor.getString(_cursorIndexOfUserWishListId);
        }
        final RoomToken _tmpRoomToken;
        // Same rule as find: no token object unless at least one of the five token columns holds a
        // value.
        if (_cursor.isNull(_cursorIndexOfAccessToken) && _cursor.isNull(_cursorIndexOfRefreshToken) && _cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfExpiresAt) && _cursor.isNull(_cursorIndexOfLifeTimeMillis)) {
          _tmpRoomToken = null;
        } else {
          final String _tmpAccessToken;
          if (_cursor.isNull(_cursorIndexOfAccessToken)) {
            _tmpAccessToken = null;
          } else {
            _tmpAccessToken = _cursor.getString(_cursorIndexOfAccessToken);
          }
          final String _tmpRefreshToken;
          if (_cursor.isNull(_cursorIndexOfRefreshToken)) {
            _tmpRefreshToken = null;
          } else {
            _tmpRefreshToken = _cursor.getString(_cursorIndexOfRefreshToken);
          }
          final String _tmpType;
          if (_cursor.isNull(_cursorIndexOfType)) {
            _tmpType = null;
          } else {
            _tmpType = _cursor.getString(_cursorIndexOfType);
          }
          final Long _tmpExpiresAt;
          if (_cursor.isNull(_cursorIndexOfExpiresAt)) {
            _tmpExpiresAt = null;
          } else {
            _tmpExpiresAt = _cursor.getLong(_cursorIndexOfExpiresAt);
          }
          final Long _tmpLifeTimeMillis;
          if (_cursor.isNull(_cursorIndexOfLifeTimeMillis)) {
            _tmpLifeTimeMillis = null;
          } else {
            _tmpLifeTimeMillis = _cursor.getLong(_cursorIndexOfLifeTimeMillis);
          }
          _tmpRoomToken = new RoomToken(_tmpAccessToken,_tmpRefreshToken,_tmpType,_tmpExpiresAt,_tmpLifeTimeMillis);
        }
        final RoomLoyaltyInfo _tmpLoyaltyInfo;
        // Loyalty info and the nested level follow the same null rules as in find.
        if (_cursor.isNull(_cursorIndexOfLoyaltyPointsBalance) && _cursor.isNull(_cursorIndexOfMembershipLevelTitle) && _cursor.isNull(_cursorIndexOfMembershipLevelId)) {
          _tmpLoyaltyInfo = null;
        } else {
          final Integer _tmpLoyaltyPointsBalance;
          if (_cursor.isNull(_cursorIndexOfLoyaltyPointsBalance)) {
            _tmpLoyaltyPointsBalance = null;
          } else {
            _tmpLoyaltyPointsBalance = _cursor.getInt(_cursorIndexOfLoyaltyPointsBalance);
          }
          final RoomMembershipLevel _tmpRoomMembershipLevel;
          if (_cursor.isNull(_cursorIndexOfMembershipLevelTitle) && _cursor.isNull(_cursorIndexOfMembershipLevelId)) {
            _tmpRoomMembershipLevel = null;
          } else {
            final String _tmpMembershipLevelTitle;
            if (_cursor.isNull(_cursorIndexOfMembershipLevelTitle)) {
              _tmpMembershipLevelTitle = null;
            } else {
              _tmpMembershipLevelTitle = _cursor.getString(_cursorIndexOfMembershipLevelTitle);
            }
            final String _tmpMembershipLevelId;
            if (_cursor.isNull(_cursorIndexOfMembershipLevelId)) {
              _tmpMembershipLevelId = null;
            } else {
              _tmpMembershipLevelId = _cursor.getString(_cursorIndexOfMembershipLevelId);
            }
            _tmpRoomMembershipLevel = new RoomMembershipLevel(_tmpMembershipLevelTitle,_tmpMembershipLevelId);
          }
          _tmpLoyaltyInfo = new RoomLoyaltyInfo(_tmpLoyaltyPointsBalance,_tmpRoomMembershipLevel);
        }
        _result = new RoomAccount(_tmpPrimaryKey,_tmpHandle,_tmpCartId,_tmpActive,_tmpGuest,_tmpStorefrontIdentifier,_tmpRoomToken,_tmpLoyaltyInfo,_tmpMembershipBarcode,_tmpMembershipBarcodeType,_tmpVisitorId,_tmpUserWishListId);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Released in finally, so the pooled query goes back even when getColumnIndexOrThrow throws
      // on a missing column.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<RoomAccount> getAllAccounts() {
    final String _sql = "SELECT * FROM roomAccount";
    // Zero arguments, so nothing is bound before the query runs.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPrimaryKey = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryKey");
      final int _cursorIndexOfHandle = CursorUtil.getColumnIndexOrThrow(_cursor, "handle");
      final int _cursorIndexOfCartId = CursorUtil.getColumnIndexOrThrow(_cursor, "cart_id");
      final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
      final int _cursorIndexOfGuest = CursorUtil.getColumnIndexOrThrow(_cursor, "guest");
      final int _cursorIndexOfStorefrontIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "storefront_identifier");
      final int _cursorIndexOfMembershipBarcode = CursorUtil.getColumnIndexOrThrow(_cursor, "membership_barcode");
      final int _cursorIndexOfMembershipBarcodeType = CursorUtil.getColumnIndexOrThrow(_cursor, "membership_barcode_type");
      final int _cursorIndexOfVisitorId = CursorUtil.getColumnIndexOrThrow(_cursor, "visitor_id");
      final int _cursorIndexOfUserWishListId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_wish_list_id");
      final int _cursorIndexOfAccessToken = CursorUtil.getColumnIndexOrThrow(_cursor, "access_token");
      final int _cursorIndexOfRefreshToken = CursorUtil.getColumnIndexOrThrow(_cursor, "refresh_token");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfExpiresAt = CursorUtil.getColumnIndexOrThrow(_cursor, "expires_at");
      final int _cursorIndexOfLifeTimeMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "life_time_millis");
      final int _cursorIndexOfLoyaltyPointsBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "points_balance");
      final int _cursorIndexOfMembershipLevelTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "membership_level_title");
      final int _cursorIndexOfMembershipLevelId = CursorUtil.getColumnIndexOrThrow(_cursor, "membership_level_id");
      // The list is presized to the cursor's row count: for 3 rows it starts with capacity 3 and
      // does not grow during the loop.
      final List<RoomAccount> _result = new ArrayList<RoomAccount>(_cursor.getCount());
      // The cursor starts before the first row, so the first moveToNext lands on row 0 and the
      // loop stops after the last row. An empty table skips the loop entirely.
      while (_cursor.moveToNext()) {
        final RoomAccount _item;
        final String _tmpPrimaryKey;
        if (_cursor.isNull(_cursorIndexOfPrimaryKey)) {
          _tmpPrimaryKey = null;
        } else {
          _tmpPrimaryKey = _cursor.getString(_cursorIndexOfPrimaryKey);
        }
        final String _tmpHandle;
        if (_cursor.isNull(_cursorIndexOfHandle)) {
          _tmpHandle = null;
        } else {
          _tmpHandle = _cursor.getString(_cursorIndexOfHandle);
        }
        final String _tmpCartId;
        if (_cursor.isNull(_cursorIndexOfCartId)) {
          _tmpCartId = null;
        } else {
          _tmpCartId = _cursor.getString(_cursorIndexOfCartId);
        }
        final boolean _tmpActive;
        _tmpActive = _cursor.getInt(_cursorIndexOfActive) != 0;
        final boolean _tmpGuest;
        _tmpGuest = _cursor.getInt(_cursorIndexOfGuest) != 0;
        final String _tmpStorefrontIdentifier;
        if (_cursor.isNull(_cursorIndexOfStorefrontIdentifier)) {
          _tmpStorefrontIdentifier = null;
        } else {
          _tmpStorefrontIdentifier = _cursor.getString(_cursorIndexOfStorefrontIdentifier);
        }
        final String _tmpMembershipBarcode;
        if (_cursor.isNull(_cursorIndexOfMembershipBarcode)) {
          _tmpMembershipBarcode = null;
        } else {
          _tmpMembershipBarcode = _cursor.getString(_cursorIndexOfMembershipBarcode);
        }
        final String _tmpMembershipBarcodeType;
        if (_cursor.isNull(_cursorIndexOfMembershipBarcodeType)) {
          _tmpMembershipBarcodeType = null;
        } else {
          _tmpMembershipBarcodeType = _cursor.getString(_cursorIndexOfMembershipBarcodeType);
        }
        final String _tmpVisitorId;
        if (_cursor.isNull(_cursorIndexOfVisitorId)) {
          _tmpVisitorId = null;
        } else {
          _tmpVisitorId = _cursor.getString(_cursorIndexOfVisitorId);
        }
        final String _tmpUserWishListId;
        if (_cursor.isNull(_cursorIndexOfUserWishListId)) {
          _tmpUserWishListId = null;
        } else {
          _tmpUserWishListId = _cursor.getString(_cursorIndexOfUserWishListId);
        }
        final RoomToken _tmpRoomToken;
        // The null checks run again for each row, so one account in the list may carry a token
        // while the next has none.
        if (_cursor.isNull(_cursorIndexOfAccessToken) && _cursor.isNull(_cursorIndexOfRefreshToken) && _cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfExpiresAt) && _cursor.isNull(_cursorIndexOfLifeTimeMillis)) {
          _tmpRoomToken = null;
        } else {
          final String _tmpAccessToken;
          if (_cursor.isNull(_cursorIndexOfAccessToken)) {
            _tmpAccessToken = null;
          } else {
            _tmpAccessToken = _cursor.getString(_cursorIndexOfAccessToken);
          }
          final String _tmpRefreshToken;
          if (_cursor.isNull(_cursorIndexOfRefreshToken)) {
            _tmpRefreshToken = null;
          } else {
            _tmpRefreshToken = _cursor.getString(_cursorIndexOfRefreshToken);
          }
          final String _tmpType;
          if (_cursor.isNull(_cursorIndexOfType)) {
            _tmpType = null;
          } else {
            _tmpType = _cursor.getString(_cursorIndexOfType);
          }
          final Long _tmpExpiresAt;
          if (_cursor.isNull(_cursorIndexOfExpiresAt)) {
            _tmpExpiresAt = null;
          } else {
            _tmpExpiresAt = _cursor.getLong(_cursorIndexOfExpiresAt);
          }
          final Long _tmpLifeTimeMillis;
          if (_cursor.isNull(_cursorIndexOfLifeTimeMillis)) {
            _tmpLifeTimeMillis = null;
          } else {
            _tmpLifeTimeMillis = _cursor.getLong(_cursorIndexOfLifeTimeMillis);
          }
          _tmpRoomToken = new RoomToken(_tmpAccessToken,_tmpRefreshToken,_tmpType,_tmpExpiresAt,_tmpLifeTimeMillis);
        }
        final RoomLoyaltyInfo _tmpLoyaltyInfo;
        if (_cursor.isNull(_cursorIndexOfLoyaltyPointsBalance) && _cursor.isNull(_cursorIndexOfMembershipLevelTitle) && _cursor.isNull(_cursorIndexOfMembershipLevelId)) {
          _tmpLoyaltyInfo = null;
        } else {
          final Integer _tmpLoyaltyPointsBalance;
          if (_cursor.isNull(_cursorIndexOfLoyaltyPointsBalance)) {
            _tmpLoyaltyPointsBalance = null;
          } else {
            _tmpLoyaltyPointsBalance = _cursor.getInt(_cursorIndexOfLoyaltyPointsBalance);
          }
          final RoomMembershipLevel _tmpRoomMembershipLevel;
          if (_cursor.isNull(_cursorIndexOfMembershipLevelTitle) && _cursor.isNull(_cursorIndexOfMembershipLevelId)) {
            _tmpRoomMembershipLevel = null;
          } else {
            final String _tmpMembershipLevelTitle;
            if (_cursor.isNull(_cursorIndexOfMembershipLevelTitle)) {
              _tmpMembershipLevelTitle = null;
            } else {
              _tmpMembershipLevelTitle = _cursor.getString(_cursorIndexOfMembershipLevelTitle);
            }
            final String _tmpMembershipLevelId;
            if (_cursor.isNull(_cursorIndexOfMembershipLevelId)) {
              _tmpMembershipLevelId = null;
            } else {
              _tmpMembershipLevelId = _cursor.getString(_cursorIndexOfMembershipLevelId);
            }
            _tmpRoomMembershipLevel = new RoomMembershipLevel(_tmpMembershipLevelTitle,_tmpMembershipLevelId);
          }
          _tmpLoyaltyInfo = new RoomLoyaltyInfo(_tmpLoyaltyPointsBalance,_tmpRoomMembershipLevel);
        }
        // Each row becomes a new RoomAccount with its own nested token and loyalty objects; list
        // entries share no instances.
        _item = new RoomAccount(_tmpPrimaryKey,_tmpHandle,_tmpCartId,_tmpActive,_tmpGuest,_tmpStorefrontIdentifier,_tmpRoomToken,_tmpLoyaltyInfo,_tmpMembershipBarcode,_tmpMembershipBarcodeType,_tmpVisitorId,_tmpUserWishListId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<RoomAccount> getAllAccountsByStorefrontId(final String storefrontIdentifier) {
    final String _sql = "SELECT * FROM roomAccount WHERE storefront_identifier IS (?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (storefrontIdentifier == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, storefrontIdentifier);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPrimaryKey = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryKey");
      final int _cursorIndexOfHandle = CursorUtil.getColumnIndexOrThrow(_cursor, "handle");
      final int _cursorIndexOfCartId = CursorUtil.getColumnIndexOrThrow(_cursor, "cart_id");
      final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
      final int _cursorIndexOfGuest = CursorUtil.getColumnIndexOrThrow(_cursor, "guest");
      final int _cursorIndexOfStorefrontIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "storefront_identifier");
      final int _cursorIndexOfMembershipBarcode = CursorUtil.getColumnIndexOrThrow(_cursor, "membership_barcode");
      final int _cursorIndexOfMembershipBarcodeType = CursorUtil.getColumnIndexOrThrow(_cursor, "membership_barcode_type");
      final int _cursorIndexOfVisitorId = CursorUtil.getColumnIndexOrThrow(_cursor, "visitor_id");
      final int _cursorIndexOfUserWishListId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_wish_list_id");
      final int _cursorIndexOfAccessToken = CursorUtil.getColumnIndexOrThrow(_cursor, "access_token");
      final int _cursorIndexOfRefreshToken = CursorUtil.getColumnIndexOrThrow(_cursor, "refresh_token");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfExpiresAt = CursorUtil.getColumnIndexOrThrow(_cursor, "expires_at");
      final int _cursorIndexOfLifeTimeMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "life_time_millis");
      final int _cursorIndexOfLoyaltyPointsBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "points_balance");
      final int _cursorIndexOfMembershipLevelTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "membership_level_title");
      final int _cursorIndexOfMembershipLevelId = CursorUtil.getColumnIndexOrThrow(_cursor, "membership_level_id");
      final List<RoomAccount> _result = new ArrayList<RoomAccount>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final RoomAccount _item;
        final String _tmpPrimaryKey;
        if (_cursor.isNull(_cursorIndexOfPrimaryKey)) {
          _tmpPrimaryKey = null;
        } else {
          _tmpPrimaryKey = _cursor.getString(_cursorIndexOfPrimaryKey);
        }
        final String _tmpHandle;
        if (_cursor.isNull(_cursorIndexOfHandle)) {
          _tmpHandle = null;
        } else {
          _tmpHandle = _cursor.getString(_cursorIndexOfHandle);
        }
        final String _tmpCartId;
        if (_cursor.isNull(_cursorIndexOfCartId)) {
          _tmpCartId = null;
        } else {
          _tmpCartId = _cursor.getString(_cursorIndexOfCartId);
        }
        final boolean _tmpActive;
        _tmpActive = _cursor.getInt(_cursorIndexOfActive) != 0;
        final boolean _tmpGuest;
        _tmpGuest = _cursor.getInt(_cursorIndexOfGuest) != 0;
        final String _tmpStorefrontIdentifier;
        if (_cursor.isNull(_cursorIndexOfStorefrontIdentifier)) {
          _tmpStorefrontIdentifier = null;
        } else {
          _tmpStorefrontIdentifier = _cursor.getString(_cursorIndexOfStorefrontIdentifier);
        }
        final String _tmpMembershipBarcode;
        if (_cursor.isNull(_cursorIndexOfMembershipBarcode)) {
          _tmpMembershipBarcode = null;
        } else {
          _tmpMembershipBarcode = _cursor.getString(_cursorIndexOfMembershipBarcode);
        }
        final String _tmpMembershipBarcodeType;
        if (_cursor.isNull(_cursorIndexOfMembershipBarcodeType)) {
          _tmpMembershipBarcodeType = null;
        } else {
          _tmpMembershipBarcodeType = _cursor.getString(_cursorIndexOfMembershipBarcodeType);
        }
        final String _tmpVisitorId;
        if (_cursor.isNull(_cursorIndexOfVisitorId)) {
          _tmpVisitorId = null;
        } else {
          _tmpVisitorId = _cursor.getString(_cursorIndexOfVisitorId);
        }
        final String _tmpUserWishListId;
        if (_cursor.isNull(_cursorIndexOfUserWishListId)) {
          _tmpUserWishListId = null;
        } else {
          _tmpUserWishListId = _cursor.getString(_cursorIndexOfUserWishListId);
        }
        final RoomToken _tmpRoomToken;
        if (_cursor.isNull(_cursorIndexOfAccessToken) && _cursor.isNull(_cursorIndexOfRefreshToken) && _cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfExpiresAt) && _cursor.isNull(_cursorIndexOfLifeTimeMillis)) {
          _tmpRoomToken = null;
        } else {
          final String _tmpAccessToken;
          if (_cursor.isNull(_cursorIndexOfAccessToken)) {
            _tmpAccessToken = null;
          } else {
            _tmpAccessToken = _cursor.getString(_cursorIndexOfAccessToken);
          }
          final String _tmpRefreshToken;
          if (_cursor.isNull(_cursorIndexOfRefreshToken)) {
            _tmpRefreshToken = null;
          } else {
            _tmpRefreshToken = _cursor.getString(_cursorIndexOfRefreshToken);
          }
          final String _tmpType;
          if (_cursor.isNull(_cursorIndexOfType)) {
            _tmpType = null;
          } else {
            _tmpType = _cursor.getString(_cursorIndexOfType);
          }
          final Long _tmpExpiresAt;
          if (_cursor.isNull(_cursorIndexOfExpiresAt)) {
            _tmpExpiresAt = null;
          } else {
            _tmpExpiresAt = _cursor.getLong(_cursorIndexOfExpiresAt);
          }
          final Long _tmpLifeTimeMillis;
          if (_cursor.isNull(_cursorIndexOfLifeTimeMillis)) {
            _tmpLifeTimeMillis = null;
          } else {
            _tmpLifeTimeMillis = _cursor.getLong(_cursorIndexOfLifeTimeMillis);
          }
          _tmpRoomToken = new RoomToken(_tmpAccessToken,_tmpRefreshToken,_tmpType,_tmpExpiresAt,_tmpLifeTimeMillis);
        }
        final RoomLoyaltyInfo _tmpLoyaltyInfo;
        if (_cursor.isNull(_cursorIndexOfLoyaltyPointsBalance) && _cursor.isNull(_cursorIndexOfMembershipLevelTitle) && _cursor.isNull(_cursorIndexOfMembershipLevelId)) {
          _tmpLoyaltyInfo = null;
        } else {
          final Integer _tmpLoyaltyPointsBalance;
          if (_cursor.isNull(_cursorIndexOfLoyaltyPointsBalance)) {
            _tmpLoyaltyPointsBalance = null;
          } else {
            _tmpLoyaltyPointsBalance = _cursor.getInt(_cursorIndexOfLoyaltyPointsBalance);
          }
          final RoomMembershipLevel _tmpRoomMembershipLevel;
          if (_cursor.isNull(_cursorIndexOfMembershipLevelTitle) && _cursor.isNull(_cursorIndexOfMembershipLevelId)) {
            _tmpRoomMembershipLevel = null;
          } else {
            final String _tmpMembershipLevelTitle;
            if (_cursor.isNull(_cursorIndexOfMembershipLevelTitle)) {
              _tmpMembershipLevelTitle = null;
            } else {
              _tmpMembershipLevelTitle = _cursor.getString(_cursorIndexOfMembershipLevelTitle);
            }
            final String _tmpMembershipLevelId;
            if (_cursor.isNull(_cursorIndexOfMembershipLevelId)) {
              _tmpMembershipLevelId = null;
            } else {
              _tmpMembershipLevelId = _cursor.getString(_cursorIndexOfMembershipLevelId);
            }
            _tmpRoomMembershipLevel = new RoomMembershipLevel(_tmpMembershipLevelTitle,_tmpMembershipLevelId);
          }
          _tmpLoyaltyInfo = new RoomLoyaltyInfo(_tmpLoyaltyPointsBalance,_tmpRoomMembershipLevel);
        }
        _item = new RoomAccount(_tmpPrimaryKey,_tmpHandle,_tmpCartId,_tmpActive,_tmpGuest,_tmpStorefrontIdentifier,_tmpRoomToken,_tmpLoyaltyInfo,_tmpMembershipBarcode,_tmpMembershipBarcodeType,_tmpVisitorId,_tmpUserWishListId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Observable<List<RoomAccount>> getAllAccountsAsObservable() {
    final String _sql = "SELECT * FROM roomAccount";
    // Unlike in the blocking readers, this query object is acquired once and reused by every rerun
    // of the callable, so it cannot be released after a single query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table-name array is what the invalidation tracker watches, so writes to other tables
    // trigger no requery. The false flag runs each requery outside a transaction.
    return RxRoom.createObservable(__db, false, new String[]{"roomAccount"}, new Callable<List<RoomAccount>>() {
      @Override
      public List<RoomAccount> call() throws Exception {
        // Runs once per emission. The cursor is closed after every run, but the statement stays in
        // place for the next one.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfPrimaryKey = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryKey");
          final int _cursorIndexOfHandle = CursorUtil.getColumnIndexOrThrow(_cursor, "handle");
          final int _cursorIndexOfCartId = CursorUtil.getColumnIndexOrThrow(_cursor, "cart_id");
          final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
          final int _cursorIndexOfGuest = CursorUtil.getColumnIndexOrThrow(_cursor, "guest");
          final int _cursorIndexOfStorefrontIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "storefront_identifier");
          final int _cursorIndexOfMembershipBarcode = CursorUtil.getColumnIndexOrThrow(_cursor, "membership_barcode");
          final int _cursorIndexOfMembershipBarcodeType = CursorUtil.getColumnIndexOrThrow(_cursor, "membership_barcode_type");
          final int _cursorIndexOfVisitorId = CursorUtil.getColumnIndexOrThrow(_cursor, "visitor_id");
          final int _cursorIndexOfUserWishListId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_wish_list_id");
          final int _cursorIndexOfAccessToken = CursorUtil.getColumnIndexOrThrow(_cursor, "access_token");
          final int _cursorIndexOfRefreshToken = CursorUtil.getColumnIndexOrThrow(_cursor, "refresh_token");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfExpiresAt = CursorUtil.getColumnIndexOrThrow(_cursor, "expires_at");
          final int _cursorIndexOfLifeTimeMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "life_time_millis");
          final int _cursorIndexOfLoyaltyPointsBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "points_balance");
          final int _cursorIndexOfMembershipLevelTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "membership_level_title");
          final int _cursorIndexOfMembershipLevelId = CursorUtil.getColumnIndexOrThrow(_cursor, "membership_level_id");
          // Presized to the row count, as in the blocking list readers.
          final List<RoomAccount> _result = new ArrayList<RoomAccount>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final RoomAccount _item;
            final String _tmpPrimaryKey;
            if (_cursor.isNull(_cursorIndexOfPrimaryKey)) {
              _tmpPrimaryKey = null;
            } else {
              _tmpPrimaryKey = _cursor.getString(_cursorIndexOfPrimaryKey);
            }
            final String _tmpHandle;
            if (_cursor.isNull(_cursorIndexOfHandle)) {
              _tmpHandle = null;
            } else {
              _tmpHandle = _cursor.getString(_cursorIndexOfHandle);
            }
            final String _tmpCartId;
            if (_cursor.isNull(_cursorIndexOfCartId)) {
              _tmpCartId = null;
            } else {
              _tmpCartId = _cursor.getString(_cursorIndexOfCartId);
            }
            final boolean _tmpActive;
            _tmpActive = _cursor.getInt(_cursorIndexOfActive) != 0;
            final boolean _tmpGuest;
            _tmpGuest = _cursor.getInt(_cursorIndexOfGuest) != 0;
            final String _tmpStorefrontIdentifier;
            if (_cursor.isNull(_cursorIndexOfStorefrontIdentifier)) {
              _tmpStorefrontIdentifier = null;
            } else {
              _tmpStorefrontIdentifier = _cursor.getString(_cursorIndexOfStorefrontIdentifier);
            }
            final String _tmpMembershipBarcode;
            if (_cursor.isNull(_cursorIndexOfMembershipBarcode)) {
              _tmpMembershipBarcode = null;
            } else {
              _tmpMembershipBarcode = _cursor.getString(_cursorIndexOfMembershipBarcode);
            }
            final String _tmpMembershipBarcodeType;
            if (_cursor.isNull(_cursorIndexOfMembershipBarcodeType)) {
              _tmpMembershipBarcodeType = null;
            } else {
              _tmpMembershipBarcodeType = _cursor.getString(_cursorIndexOfMembershipBarcodeType);
            }
            final String _tmpVisitorId;
            if (_cursor.isNull(_cursorIndexOfVisitorId)) {
              _tmpVisitorId = null;
            } else {
              _tmpVisitorId = _cursor.getString(_cursorIndexOfVisitorId);
            }
            final String _tmpUserWishListId;
            if (_cursor.isNull(_cursorIndexOfUserWishListId)) {
              _tmpUserWishListId = null;
            } else {
              _tmpUserWishListId = _cursor.getString(_cursorIndexOfUserWishListId);
            }
            final RoomToken _tmpRoomToken;
            if (_cursor.isNull(_cursorIndexOfAccessToken) && _cursor.isNull(_cursorIndexOfRefreshToken) && _cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfExpiresAt) && _cursor.isNull(_cursorIndexOfLifeTimeMillis)) {
              _tmpRoomToken = null;
            } else {
              final String _tmpAccessToken;
              if (_cursor.isNull(_cursorIndexOfAccessToken)) {
                _tmpAccessToken = null;
              } else {
                _tmpAccessToken = _cursor.getString(_cursorIndexOfAccessToken);
              }
              final String _tmpRefreshToken;
              if (_cursor.isNull(_cursorIndexOfRefreshToken)) {
                _tmpRefreshToken = null;
              } else {
                _tmpRefreshToken = _cursor.getString(_cursorIndexOfRefreshToken);
              }
              final String _tmpType;
              if (_cursor.isNull(_cursorIndexOfType)) {
                _tmpType = null;
              } else {
                _tmpType = _cursor.getString(_cursorIndexOfType);
              }
              final Long _tmpExpiresAt;
              if (_cursor.isNull(_cursorIndexOfExpiresAt)) {
                _tmpExpiresAt = null;
              } else {
                _tmpExpiresAt = _cursor.getLong(_cursorIndexOfExpiresAt);
              }
              final Long _tmpLifeTimeMillis;
              if (_cursor.isNull(_cursorIndexOfLifeTimeMillis)) {
                _tmpLifeTimeMillis = null;
              } else {
                _tmpLifeTimeMillis = _cursor.getLong(_cursorIndexOfLifeTimeMillis);
              }
              _tmpRoomToken = new RoomToken(_tmpAccessToken,_tmpRefreshToken,_tmpType,_tmpExpiresAt,_tmpLifeTimeMillis);
            }
            final RoomLoyaltyInfo _tmpLoyaltyInfo;
            if (_cursor.isNull(_cursorIndexOfLoyaltyPointsBalance) && _cursor.isNull(_cursorIndexOfMembershipLevelTitle) && _cursor.isNull(_cursorIndexOfMembershipLevelId)) {
              _tmpLoyaltyInfo = null;
            } else {
              final Integer _tmpLoyaltyPointsBalance;
              if (_cursor.isNull(_cursorIndexOfLoyaltyPointsBalance)) {
                _tmpLoyaltyPointsBalance = null;
              } else {
                _tmpLoyaltyPointsBalance = _cursor.getInt(_cursorIndexOfLoyaltyPointsBalance);
              }
              final RoomMembershipLevel _tmpRoomMembershipLevel;
              if (_cursor.isNull(_cursorIndexOfMembershipLevelTitle) && _cursor.isNull(_cursorIndexOfMembershipLevelId)) {
                _tmpRoomMembershipLevel = null;
              } else {
                final String _tmpMembershipLevelTitle;
                if (_cursor.isNull(_cursorIndexOfMembershipLevelTitle)) {
                  _tmpMembershipLevelTitle = null;
                } else {
                  _tmpMembershipLevelTitle = _cursor.getString(_cursorIndexOfMembershipLevelTitle);
                }
                final String _tmpMembershipLevelId;
                if (_cursor.isNull(_cursorIndexOfMembershipLevelId)) {
                  _tmpMembershipLevelId = null;
                } else {
                  _tmpMembershipLevelId = _cursor.getString(_cursorIndexOfMembershipLevelId);
                }
                _tmpRoomMembershipLevel = new RoomMembershipLevel(_tmpMembershipLevelTitle,_tmpMembershipLevelId);
              }
              _tmpLoyaltyInfo = new RoomLoyaltyInfo(_tmpLoyaltyPointsBalance,_tmpRoomMembershipLevel);
            }
            _item = new RoomAccount(_tmpPrimaryKey,_tmpHandle,_tmpCartId,_tmpActive,_tmpGuest,_tmpStorefrontIdentifier,_tmpRoomToken,_tmpLoyaltyInfo,_tmpMembershipBarcode,_tmpMembershipBarcodeType,_tmpVisitorId,_tmpUserWishListId);
            _result.add(_item);
          }
          // Each emission hands subscribers a new list, so changing one emitted list does not
          // affect later emissions.
          return _result;
        } finally {
          // Only the cursor is closed here. Releasing the statement would leave nothing for the
          // next rerun, so release is left to finalize.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Reports that this DAO needs no type converters. Every column is a string, an integer or a
   * boolean stored as an integer, and the bind and read code above handles each directly.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
