/*
 * Computes a SHA-256 digest of a directory: readable regular files are hashed inline in sorted
 * order, while each subdirectory is hashed concurrently through FileUtils.hashDirectory.
 * Subdirectory digests are folded in after all files. Any throwable yields null instead of a
 * digest.
 */
package com.aldabex.mobile.common

import java.io.BufferedInputStream
import java.io.File
import java.security.MessageDigest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async

internal suspend fun CoroutineScope.directoryDigest(directory: File): ByteArray? = try {
    val messageDigest = MessageDigest.getInstance("SHA-256")
    val jobs = mutableListOf<Deferred<ByteArray?>>()
    // listFiles returns null when the path is not a listable directory; requireNotNull then
    // throws, and the catch turns that into a null result.
    val files = requireNotNull(directory.listFiles())
        // The files are sorted so that the result is deterministic,
        // regardless of the order the OS returns them for `listFiles`.
        .sortedWith(FileComparator())
    for (file: File in files) {
        if (file.isDirectory) {
            jobs += async { FileUtils.hashDirectory(file) }
        } else if (file.canRead()) {
            file.inputStream().buffered().use { bufferedInputStream: BufferedInputStream ->
                val buffer = ByteArray(8192)
                var bytesRead: Int
                while (
                    bufferedInputStream.read(buffer).also { bytesRead = it } != -1
                ) {
                    messageDigest.update(buffer, 0, bytesRead)
                }
            }
        }
    }
    // Awaiting in list order keeps subdirectory contributions in sorted order regardless of
    // completion timing; null digests are skipped.
    jobs.forEach { job: Deferred<ByteArray?> ->
        job.await()?.let(messageDigest::update)
    }
    messageDigest.digest()
} catch (e: Throwable) {
    null
}
