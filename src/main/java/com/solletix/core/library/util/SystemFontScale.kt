package com.solletix.core.library.util

import android.content.Context
import com.solletix.core.library.stores.StoreConfiguration
import javax.inject.Inject
import javax.inject.Singleton

/**
 * The user's system font scale, read fresh on every call so a changed setting shows at once.
 */
@Singleton
class SystemFontScale @Inject constructor(
    private val context: Context,
    private val storeConfiguration: StoreConfiguration
) {
    val fontScale: Float
        get() = context.resources.configuration.fontScale

    /** True when the font is larger than the default size. */
    fun isFontScaledUp(): Boolean = fontScale > 1f

    /** True when the font reaches the store's threshold for showing larger graphics. */
    fun isAboveThreshold(): Boolean = fontScale >= storeConfiguration.fontScaleThreshold()
}
