package com.solletix.core.library.util

import android.graphics.Color
import android.net.Uri
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import com.solletix.core.library.util.JsonExtensions.optionalString
import com.solletix.core.library.util.StringExtensions.obfuscateCouponCode
import com.solletix.core.library.util.UriExtensions.extractUtmParameters
import com.solletix.core.library.util.UriExtensions.validate
import com.solletix.core.util.MD5Utils.Companion.md5
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class UtilRulesTest {

    @Test
    fun utmParametersAreTheCaseSensitiveUtmPrefixedOnes() {
        val uri = Uri.parse("https://shop.example/page?utm_source=app&UTM_medium=x&campaign_utm_x=y&utm_term")
        assertEquals(mapOf("utm_source" to "app", "utm_term" to ""), uri.extractUtmParameters())
        assertTrue(uri.validate())
        assertFalse(Uri.parse("/relative/path").validate())
    }

    @Test
    fun shakeFiresOnceAboveThresholdWithinCooldown() {
        var shakes = 0
        val detector = ShakeDetector(null, { shakes++ }, accelerationThreshold = 8f, minTimeBetweenShakesMs = 800L)
        // A device at rest gives no shake.
        detector.processAccelerometerSample(0f, 0f, 9.81f, 1_000L)
        assertEquals(0, shakes)
        // A jolt of 20 m/s² more fires once; a second jolt inside the cooldown does not.
        detector.processAccelerometerSample(0f, 0f, 30f, 2_000L)
        detector.processAccelerometerSample(0f, 0f, 60f, 2_100L)
        assertEquals(1, shakes)
        // After the cooldown a further jolt fires again.
        detector.processAccelerometerSample(0f, 0f, 90f, 3_000L)
        assertEquals(2, shakes)
    }

    @Test
    fun optionalStringGivesNullForNonPrimitives() {
        assertEquals("abc", JsonPrimitive("abc").optionalString())
        assertEquals("12", JsonPrimitive(12).optionalString())
        assertNull(JsonNull.INSTANCE.optionalString())
        assertNull(JsonObject().optionalString())
        assertNull((null as JsonPrimitive?).optionalString())
    }

    @Test
    fun colorListNeedsRgbInRangeAndAlphaBetweenZeroAndOne() {
        assertEquals(Color.argb(128, 10, 20, 30), ColorParser.parseListRGBA(listOf(10.0, 20.0, 30.0, 0.5)))
        assertNull(ColorParser.parseListRGBA(listOf(256.0, 0.0, 0.0, 1.0)))
        assertNull(ColorParser.parseListRGBA(listOf(0.0, 0.0, 0.0, 1.5)))
        assertNull(ColorParser.parseListRGBA(null))
    }

    @Test
    fun couponCodeShowsOnlyItsLastFourCharacters() {
        assertEquals("***DEFG", "ABCDEFG".obfuscateCouponCode())
        assertEquals("ABCD", "ABCD".obfuscateCouponCode())
    }

    @Test
    fun md5KeepsLeadingZeros() {
        assertEquals("0000000018e6137ac2caab16074784a6", "jk8ssl".md5())
    }

    @Test
    fun findFirstOrNullReturnsFirstMatch() {
        with(ListExtensions) {
            assertEquals(4, listOf(1, 4, 6).findFirstOrNull { it % 2 == 0 })
            assertNull(listOf(1, 3).findFirstOrNull { it % 2 == 0 })
        }
    }
}
