package com.lansano.otpublishers.headless.cmp.preference

import com.lansano.otpublishers.headless.Internal.Preferences.PreferenceProvider

/** Records of the CMP store. */
object CmpPreferenceStore {
    object ConsentTimeReader {
        /** When consent was last saved in the given store, in epoch milliseconds; 0 if never. */
        @JvmStatic
        fun readConsentTime(provider: PreferenceProvider): Long =
            provider.getSharedPreferences().getLong("OT_CMP_LAST_CONSENTED_DATE", 0L)
    }
}
