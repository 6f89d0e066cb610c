/*
 * Hashes directory contents. hashDirectory runs a single-directory digest on the IO dispatcher.
 * generateDirectoriesHash feeds several directories into one SHA-256 digest and returns it as hex.
 */
package com.aldabex.mobile.common

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

import java.io.File
import java.security.MessageDigest

internal object FileUtils {

    internal suspend fun hashDirectory(dir: File): ByteArray? {
        return withContext(Dispatchers.IO) { directoryDigest(dir) }
    }

    suspend fun generateDirectoriesHash(directories: Array<String>): String? {
        // Each step is wrapped by runCatching or mapCatching, so any failure yields null. Each
        // digest byte becomes two lowercase hex digits (byte -1 gives "ff"), so the 32-byte result
        // becomes 64 characters.
        return runCatching { MessageDigest.getInstance("SHA-256") }
            .mapCatching {
                coroutineScope { directoriesDigest(directories, it) }
                it
            }.mapCatching(MessageDigest::digest)
            .mapCatching {
                it.joinToString("", transform = { "%02x".format(it) })
            }.getOrNull()
    }
}
