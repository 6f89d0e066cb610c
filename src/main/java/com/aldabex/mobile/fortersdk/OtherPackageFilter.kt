/*
 * Predicate that keeps every application whose package name differs from the excluded one, for use
 * when filtering lists.
 */
package com.aldabex.mobile.fortersdk

import android.content.pm.ApplicationInfo

internal class OtherPackageFilter(private val excludedPackage: String) : (ApplicationInfo) -> Boolean {
    override fun invoke(applicationInfo: ApplicationInfo): Boolean = applicationInfo.packageName != excludedPackage
}
