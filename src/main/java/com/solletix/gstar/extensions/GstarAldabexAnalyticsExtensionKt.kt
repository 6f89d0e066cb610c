/*
 * Sets the compiled class name and adds a generic registerAldabexTokenListener extension to
 * IAldabexSDK.
 */
@file:JvmName("GstarAldabexAnalyticsExtensionKt")

package com.solletix.gstar.extensions

import com.aldabex.mobile.fortersdk.interfaces.IAldabexSDK

fun <T> IAldabexSDK.registerAldabexTokenListener(activityLifecycleCallbacks: T) {
}
