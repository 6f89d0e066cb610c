package com.solletix.core.library.room.daos

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.solletix.core.library.room.entities.account.RoomAccount
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable

/** Accounts, one row per storefront and handle; at most one active account per storefront. */
@Dao
interface RoomAccountDAO {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAllSynchronized(vararg roomAccount: RoomAccount)

    @Delete
    fun deleteCompletable(roomAccount: RoomAccount): Completable

    @Delete
    fun delete(roomAccount: RoomAccount): Int

    @Update
    fun updateItem(roomAccount: RoomAccount)

    @Query("SELECT * FROM roomAccount WHERE primaryKey IS (:primaryKey)")
    fun find(primaryKey: String?): RoomAccount?

    @Query("SELECT * FROM roomAccount WHERE storefront_identifier IS (:storefrontIdentifier) AND active IS 1 LIMIT 1")
    fun findActive(storefrontIdentifier: String?): RoomAccount?

    @Query("SELECT * FROM roomAccount")
    fun getAllAccounts(): List<RoomAccount>

    @Query("SELECT * FROM roomAccount WHERE storefront_identifier IS (:storefrontIdentifier)")
    fun getAllAccountsByStorefrontId(storefrontIdentifier: String?): List<RoomAccount>

    @Query("SELECT * FROM roomAccount")
    fun getAllAccountsAsObservable(): Observable<List<RoomAccount>>
}
