package com.lansano.otpublishers.headless.Internal.Constants

import com.lansano.otpublishers.headless.cmp.CmpConfig
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class PreferenceKeysTest {
    @After
    fun restore() {
        CmpConfig.useCmpStorage = true
    }

    @Test
    fun theStorageModeDecidesWhichKeysAreTheLibrarys() {
        CmpConfig.useCmpStorage = true
        assertTrue(PreferenceKeys.isPreferenceKey("OT_CMP_PC_DATA"))
        assertTrue(PreferenceKeys.isPreferenceKey("IABTCF_TCString"))
        assertFalse(PreferenceKeys.isPreferenceKey("OTT_CONSENT_STATUS"))

        CmpConfig.useCmpStorage = false
        assertTrue(PreferenceKeys.isPreferenceKey("OTT_CONSENT_STATUS"))
        assertFalse(PreferenceKeys.isPreferenceKey("OT_CMP_PC_DATA"))
        assertFalse(PreferenceKeys.isPreferenceKey("OT_IAB_DEFAULT_AVL.string"))
    }
}
