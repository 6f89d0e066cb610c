package com.solletix.core.library.room

import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.solletix.core.library.room.entities.account.RoomAccount
import com.solletix.core.library.room.entities.cart.CartLocalState
import com.solletix.core.library.room.entities.cart.CartServerState
import com.solletix.core.library.room.entities.cart.ProductCartItemLocalState
import com.solletix.core.library.room.entities.cart.ProductCartItemServerState
import com.solletix.core.library.room.entities.cart.VoucherCartItemLocalState
import com.solletix.core.library.room.entities.cart.VoucherCartItemServerState
import com.solletix.core.library.room.helpers.RoomTypeConverters

/**
 * The Room database "consumer-app-database" (version 5): the cart tables and the accounts.
 * AppDatabase_Impl is the generated-style implementation Room.databaseBuilder finds by name.
 */
@androidx.room.Database(
    entities = [
        CartLocalState::class,
        CartServerState::class,
        ProductCartItemLocalState::class,
        ProductCartItemServerState::class,
        VoucherCartItemLocalState::class,
        VoucherCartItemServerState::class,
        RoomAccount::class
    ],
    version = 5,
    exportSchema = false
)
@TypeConverters(RoomTypeConverters::class)
abstract class AppDatabase : RoomDatabase(), Database {

    companion object {
        /** Version 4 adds the approaching promotions of a server cart. */
        val MIGRATION_3_4: Migration = object : Migration(3, 4) {
            override fun migrate(db: SupportSQLiteDatabase) {
                db.execSQL("ALTER TABLE `cart_server_state` ADD COLUMN `approachingPromotions` TEXT")
            }
        }

        /** Version 5 adds the account's wish list id. */
        val MIGRATION_4_5: Migration = object : Migration(4, 5) {
            override fun migrate(db: SupportSQLiteDatabase) {
                db.execSQL("ALTER TABLE `roomAccount` ADD COLUMN `user_wish_list_id` TEXT")
            }
        }
    }
}
