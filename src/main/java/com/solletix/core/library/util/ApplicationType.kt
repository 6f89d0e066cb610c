/*
 * Classifies the running app as main, membership instant or unknown, based on the activity the
 * application currently holds, and offers boolean checks built on that string. Any case it cannot
 * classify is reported to the crash reporter as a non-fatal exception instead of failing.
 */
package com.solletix.core.library.util

import android.app.Application
import com.solletix.core.SolletixApplication
import com.solletix.core.activities.MainActivity
import com.solletix.core.activities.MembershipInstantAppActivity
import com.solletix.core.util.CrashReporter
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ApplicationType @Inject constructor(
        val application: Application,
        val crashReporter: CrashReporter
) {
    fun get(): String {
        return if (application is SolletixApplication) {
            // The result is recomputed on every call from whatever activity the application holds
            // at that moment, so it can change as activities change; a null activity falls to the
            // else branch.
            when (application.activity) {
                is MainActivity -> APPLICATION_TYPE_MAIN
                is MembershipInstantAppActivity -> APPLICATION_TYPE_MEMBERSHIP_INSTANT
                else -> {
                    val message = "ApplicationType: Not supported application type: ${application.activity}"
                    crashReporter.reportNonFatal(Exception(message))
                    APPLICATION_TYPE_UNKNOWN
                }
            }
        } else {
            val message = "Application is not SolletixApplication: $application"
            crashReporter.reportNonFatal(Exception(message))
            APPLICATION_TYPE_UNKNOWN
        }
    }

    fun isMembershipInstant() = get() == APPLICATION_TYPE_MEMBERSHIP_INSTANT

    fun isMain() = get() == APPLICATION_TYPE_MAIN


    companion object {
        const val APPLICATION_TYPE_UNKNOWN = "unknown"
        const val APPLICATION_TYPE_MAIN = "main"
        const val APPLICATION_TYPE_MEMBERSHIP_INSTANT = "membership"
    }
}
