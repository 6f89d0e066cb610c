/*
 * Hashes each listed path that is an existing directory concurrently in the caller's scope, then
 * feeds the hashes into the digest in sorted path order, so the order of the array does not change
 * the result.
 */
package com.aldabex.mobile.common

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import java.io.File
import java.security.MessageDigest

suspend fun CoroutineScope.directoriesDigest(ignoredDirectories : Array<String>, digest : MessageDigest) {
    val jobs = ignoredDirectories.sorted().mapNotNull {
        val file = File(it)
        if(file.exists() && file.isDirectory)
            async {
                FileUtils.hashDirectory(file)
            }
        else
            null
    }

    jobs.forEach {
        // A null hash adds nothing to the digest for that directory.
        digest.update(it.await() ?: return@forEach)
    }
}
