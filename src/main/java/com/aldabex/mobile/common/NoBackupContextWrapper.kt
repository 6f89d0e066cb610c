/*
 * Context wrapper that places database files in the app's no-backup directory and creates that
 * directory if it is missing.
 */
package com.aldabex.mobile.common

import android.content.Context
import android.content.ContextWrapper
import java.io.File

class NoBackupContextWrapper(base: Context) : ContextWrapper(base) {

    override fun getDatabasePath(name: String): File {
        val file: File = baseContext.noBackupFilesDir
        if (!file.exists()) {
            file.mkdirs()
        }
        return File(file, name)
    }
}
