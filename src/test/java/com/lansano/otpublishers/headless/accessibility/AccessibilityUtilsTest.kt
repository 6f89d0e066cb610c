package com.lansano.otpublishers.headless.accessibility

import android.app.Application
import android.app.UiModeManager
import android.content.Context
import android.content.res.Configuration
import android.view.accessibility.AccessibilityManager
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowBuild

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AccessibilityUtilsTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    @Test
    fun fireTvNeedsTelevisionModeAndAmazonAndTakesAccessibilityAsTv() {
        shadowOf(context.getSystemService(AccessibilityManager::class.java)).setEnabled(true)
        shadowOf(context.getSystemService(UiModeManager::class.java)).setCurrentModeType(Configuration.UI_MODE_TYPE_TELEVISION)

        ShadowBuild.setManufacturer("Sony")
        assertFalse(AccessibilityUtils.isAmazonFireTv(context))
        assertTrue(AccessibilityUtils.isAccessibilityEnabledNotTv(context))

        ShadowBuild.setManufacturer("Amazon")
        assertTrue(AccessibilityUtils.isAmazonFireTv(context))
        assertTrue(AccessibilityUtils.isAccessibilityEnabledOnTv(context))
        assertFalse(AccessibilityUtils.isAccessibilityEnabledNotTv(context))

        shadowOf(context.getSystemService(UiModeManager::class.java)).setCurrentModeType(Configuration.UI_MODE_TYPE_NORMAL)
        assertFalse(AccessibilityUtils.isAmazonFireTv(context))
    }
}
