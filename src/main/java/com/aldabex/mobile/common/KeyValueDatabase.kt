/*
 * Stores string values by string key in the ftr_key_value table. The writable database is opened
 * at construction. Each access is synchronized on the instance. Failures are logged rather than
 * thrown: deleteValue returns false, getValue returns null and setValue returns nothing.
 */
package com.aldabex.mobile.common

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteOpenHelper

import com.newrelic.agent.android.instrumentation.Instrumented

import java.io.Closeable

@Instrumented
internal class KeyValueDatabase private constructor(
    private val helper: SQLiteOpenHelper,
    private val dbName: String,
) : Closeable {

    private val db = helper.writableDatabase

    constructor(context: Context, name: String) : this(
        KeyValueDatabaseHelper(context.applicationContext, name), name,
    )

    override fun close() = helper.close()

    @Synchronized
    fun deleteValue(key: String) = runCatching {
        val args = arrayOf(key)
        // True only when at least one row matched the key.
        db.delete("ftr_key_value", "_key = ?", args) > 0
    }.onFailure {
        SDKLogger.e(dbName, "deleteValue($key) failed", it, true)
    }.getOrDefault(false)

    @Synchronized
    fun getValue(key: String) = runCatching {
        val args = arrayOf(key)
        val sql = arrayOf("_value")
        // The query is limited to one row. A missing key returns null, the same result as a failed
        // query.
        val query = db.query("ftr_key_value", sql, "_key = ?", args, null, null, null, "1")
        query.use {
            if (it.moveToFirst()) {
                it.getString(0)
            } else {
                null
            }
        }
    }.onFailure {
        SDKLogger.e(dbName, "getValue($key) failed", it, true)
    }.getOrNull()

    @Synchronized
    fun setValue(key: String, value: String) {
        val cv = ContentValues(2)
        cv.put("_key", key)
        cv.put("_value", value)
        runCatching {
            // replace removes any row that conflicts on a unique constraint and then inserts the
            // new values.
            db.replace("ftr_key_value", null, cv)
        }.onFailure {
            SDKLogger.e(dbName, "setValue($key) failed", it, true)
        }
    }
}
