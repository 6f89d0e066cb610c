package com.aldabex.mobile.common

import android.os.Build

object CommonUtils {
    @JvmStatic
    fun systemTimeMillis(): Long = System.currentTimeMillis()
}

object BuildUtils {
    @JvmStatic
    fun runningOSVersion(): Int = Build.VERSION.SDK_INT
}
