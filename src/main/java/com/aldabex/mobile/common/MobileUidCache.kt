package com.aldabex.mobile.common

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import java.io.File

/**
 * The generated mobile UID and the database it is kept in, once opened.
 */
internal object MobileUidCache {
    var keyValueDatabase: KeyValueDatabase? = null
    var mobileUid: String? = null
}

/**
 * One key/value table per database file.
 */
internal class KeyValueDatabaseHelper(context: Context, name: String) : SQLiteOpenHelper(context, name, null, 1) {
    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL("CREATE TABLE IF NOT EXISTS ftr_key_value (_key TEXT PRIMARY KEY, _value TEXT)")
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) = Unit
}

/**
 * Orders files by name, so a directory's digest doesn't depend on the order the OS lists it in.
 */
internal class FileComparator : Comparator<File> {
    override fun compare(a: File, b: File): Int = a.name.compareTo(b.name)
}
