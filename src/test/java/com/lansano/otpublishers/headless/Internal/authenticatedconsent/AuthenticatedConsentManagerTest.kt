package com.lansano.otpublishers.headless.Internal.authenticatedconsent

import android.app.Application
import android.content.Context
import com.lansano.otpublishers.headless.ConsentTestHost
import com.lansano.otpublishers.headless.Internal.Preferences.PreferenceProvider
import com.lansano.otpublishers.headless.Public.DataModel.OTProfileSyncParams
import com.lansano.otpublishers.headless.Public.DataModel.OTSdkParams
import com.solletix.stubs.consent.StubConsentServer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AuthenticatedConsentManagerTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    private fun store(name: String) = PreferenceProvider(context, name).getSharedPreferences()

    /**
     * The signed-in user "user-1" is the device's active profile, which saved consent before
     * without a sync authorisation; the device then saves consent and the server's is at serverTime.
     * Returns the consent time synced to the profile (0: none) and the device's consent time.
     */
    private fun sync(serverTime: String): Pair<Long, Long> {
        StubConsentServer.start().use { ConsentTestHost.load(context, it).saveConsent("Banner - Allow All") }
        store(".OT_CMP_DEFAULT_USER").edit().putString("OT_ACTIVE_PROFILE_ID", "user-1").commit()
        store("user-1").edit().putLong("OT_CMP_LAST_CONSENTED_DATE", 1_000L).commit()
        val manager = AuthenticatedConsentManager(context)
        manager.saveAuthenticatedConsent(OTSdkParams("true", OTProfileSyncParams("true", "jwt-token", "user-1")))
        assertEquals("2", store("OTT_DEFAULT_USER").getString("OT_SDK_AUTHENTICATED_CONSENT_CONFIGURATION", null))

        manager.syncAuthenticatedConsent(manager.fetchConsentData(), serverTime)

        assertEquals("0", store("OTT_DEFAULT_USER").getString("OT_SDK_AUTHENTICATED_CONSENT_CONFIGURATION", null))
        val cmp = store(".OT_CMP_DEFAULT_USER")
        return cmp.getLong("OT_CMP_SDK_LAST_SYNCED_TIME", 0) to cmp.getLong("OT_CMP_LAST_CONSENTED_DATE", 0)
    }

    @Test
    fun theDevicesNewerConsentIsSyncedToTheProfile() {
        val (synced, deviceTime) = sync("2020-01-01T00:00:00Z")
        assertEquals(deviceTime, synced)
    }

    @Test
    fun theServersNewerConsentIsLeftAlone() {
        assertEquals(0L, sync("2999-01-01T00:00:00Z").first)
    }

    @Test
    fun withSeveralProfilesTheActiveProfilesNewerConsentIsSynced() {
        StubConsentServer.start().use { ConsentTestHost.load(context, it).saveConsent("Banner - Allow All") }
        store(".OT_CMP_DEFAULT_USER").edit().putBoolean("OT_ENABLE_MULTI_PROFILE", true)
            .putString("OT_ACTIVE_PROFILE_ID", "user-1").commit()
        store("OTT_DEFAULT_USER").edit().putString("OT_ACTIVE_PROFILE_ID", "user-1").commit()
        store("user-1").edit().putString("OT_ACTIVE_PROFILE_ID", "user-1").putLong("OT_CMP_LAST_CONSENTED_DATE", 1_000L).commit()
        val manager = AuthenticatedConsentManager(context)
        manager.saveAuthenticatedConsent(OTSdkParams("true", OTProfileSyncParams("true", "jwt-token", "user-1")))

        manager.syncAuthenticatedConsent(manager.fetchConsentData(), "2020-01-01T00:00:00Z")

        val cmp = store(".OT_CMP_DEFAULT_USER")
        assertEquals(cmp.getLong("OT_CMP_LAST_CONSENTED_DATE", 0), cmp.getLong("OT_CMP_SDK_LAST_SYNCED_TIME", 0))
    }
}
