/*
 * Decides whether a signed-in profile sync should carry stored consent over and records the choice
 * as a flag under OT_SDK_AUTHENTICATED_CONSENT_CONFIGURATION: "0" for none, "1" when consent moves
 * from a previous profile to a new identifier, "2" when the same profile gains sync authorization.
 * saveAuthenticatedConsent writes the flag. fetchConsentData, resolveConsentData and
 * shouldTriggerSync read it, and syncAuthenticatedConsent runs those reads, logs a sync event,
 * resets the flag to "0" and may delete the previous profile. Every method repeats one selection:
 * when the multi-profile flag is set, reads and writes go through an ActiveProfilePreferences
 * built for the active profile id, otherwise through the base file.
 */
package com.lansano.otpublishers.headless.Internal.authenticatedconsent

import android.content.Context
import android.content.SharedPreferences
import com.lansano.otpublishers.headless.Internal.BooleanUtils
import com.lansano.otpublishers.headless.Internal.Helper.PreferenceHelper
import com.lansano.otpublishers.headless.Internal.Log.OTLogger
import com.lansano.otpublishers.headless.Internal.Preferences.ActiveProfilePreferences
import com.lansano.otpublishers.headless.Internal.Preferences.PreferenceProvider
import com.lansano.otpublishers.headless.Internal.StringUtils
import com.lansano.otpublishers.headless.Internal.profile.ProfileDeleter
import com.lansano.otpublishers.headless.Public.DataModel.OTSdkParams
import com.lansano.otpublishers.headless.cmp.CmpConfig
import com.lansano.otpublishers.headless.cmp.api.GoogleAdConsentLogger
import com.lansano.otpublishers.headless.cmp.preference.CmpPreferenceStore
import java.time.Instant
import org.json.JSONException

/**
 * Holds only the context, so no state survives between calls. Each method reopens its preference
 * files and checks the multi-profile flag again, which means a change to that flag takes effect on
 * the next call.
 */
class AuthenticatedConsentManager(@JvmField val context: Context) {

    /**
     * Stores "0", "1" or "2" as the authenticated consent configuration. Every path ends in a
     * write, so null params or any unmet guard replace an earlier "1" or "2" with "0". This must
     * run before syncAuthenticatedConsent, which reads the value and then clears it.
     */
    fun saveAuthenticatedConsent(params: OTSdkParams?) {
        // The default-user file is where the configuration is written at the end, or at the early
        // return, unless multi-profile mode sends the write through the active-profile wrapper.
        val prefs = context.getSharedPreferences(
            "com.lansano.otpublishers.headless.preference" + "OTT_DEFAULT_USER",
            Context.MODE_PRIVATE
        )
        // Only one of these two slots is filled, depending on the branch taken below. The later !!
        // picks are guarded by the same useCmpStorage and isMultiProfileEnabled checks, so each
        // pick matches the slot that was set.
        var activeProfilePrefs: SharedPreferences? = null
        var activeProfilePrefs2: SharedPreferences? = null
        val isMultiProfileEnabled: Boolean
        // The first branch needs CMP storage and the flag set in the CMP default-user file. The
        // second reads the flag from whichever file the storage mode selects. Both build the
        // wrapper from prefs and the active profile id stored in prefs, where a missing id gives
        // "".
        if (CmpConfig.useCmpStorage && PreferenceHelper.readBoolean(
                false,
                PreferenceProvider(context, ".OT_CMP_DEFAULT_USER", 0).getSharedPreferences(),
                "OT_ENABLE_MULTI_PROFILE"
            )
        ) {
            val activeprofileId = prefs.getString("OT_ACTIVE_PROFILE_ID", "")
            OTLogger.log("OTCMP", 3, "activeprofileId = " + activeprofileId)
            activeProfilePrefs = ActiveProfilePreferences(context, prefs, activeprofileId)
            // isMultiProfileEnabled later chooses where the configuration is written: the wrapper
            // when true, prefs when false.
            isMultiProfileEnabled = true
        } else if (PreferenceHelper.readBoolean(
                false,
                (if (CmpConfig.useCmpStorage) PreferenceProvider(context, ".OT_CMP_DEFAULT_USER", 0)
                else PreferenceProvider(context, "OTT_DEFAULT_USER", 0)).getSharedPreferences(),
                "OT_ENABLE_MULTI_PROFILE"
            )
        ) {
            val activeprofileId = prefs.getString("OT_ACTIVE_PROFILE_ID", "")
            activeProfilePrefs2 = ActiveProfilePreferences(context, prefs, activeprofileId)
            isMultiProfileEnabled = true
        } else {
            isMultiProfileEnabled = false
        }

        // Active profile preferences of the CMP file are created but not used here
        val cmpDefaultPrefs = context.getSharedPreferences(
            "com.lansano.otpublishers.headless.preference" + ".OT_CMP_DEFAULT_USER",
            Context.MODE_PRIVATE
        )
        if (CmpConfig.useCmpStorage && PreferenceHelper.readBoolean(
                false,
                PreferenceProvider(context, ".OT_CMP_DEFAULT_USER", 0).getSharedPreferences(),
                "OT_ENABLE_MULTI_PROFILE"
            )
        ) {
            val activeprofileId = cmpDefaultPrefs.getString("OT_ACTIVE_PROFILE_ID", "")
            OTLogger.log("OTCMP", 3, "activeprofileId = " + activeprofileId)
            ActiveProfilePreferences(context, cmpDefaultPrefs, activeprofileId)
        } else if (PreferenceHelper.readBoolean(
                false,
                (if (CmpConfig.useCmpStorage) PreferenceProvider(context, ".OT_CMP_DEFAULT_USER", 0)
                else PreferenceProvider(context, "OTT_DEFAULT_USER", 0)).getSharedPreferences(),
                "OT_ENABLE_MULTI_PROFILE"
            )
        ) {
            val activeprofileId = cmpDefaultPrefs.getString("OT_ACTIVE_PROFILE_ID", "")
            ActiveProfilePreferences(context, cmpDefaultPrefs, activeprofileId)
        }

        // Stays "0" unless every guard below passes and one of the two profile cases sets it.
        var configurationValue = "0"

        // Only add authenticated consent configuration if:
        // 1. createProfile is true
        // 2. otProfileSyncParams is not null && syncProfile is true && syncProfileAuth is not empty
        // 3. identifier is not null and non-empty
        if (params != null && BooleanUtils.isTrue(params.getCreateProfile())) {
            // Sync parameters are optional. When they are null the flow falls through and writes
            // "0".
            val otProfileSyncParams = params.getOtProfileSyncParams()
            // Both conditions must hold: sync enabled and a non-empty sync authorization. A null
            // or empty authorization counts as absent, so the value stays "0".
            if (otProfileSyncParams != null &&
                BooleanUtils.isTrue(otProfileSyncParams.getSyncProfile()) &&
                !StringUtils.isNullOrEmpty(otProfileSyncParams.getSyncProfileAuth())
            ) {
                // The identifier is compared case-insensitively with the stored active profile id
                // to tell a profile switch from the same profile.
                val identifier = otProfileSyncParams.getIdentifier()
                if (!StringUtils.isNullOrEmpty(identifier)) {
                    // The CMP default-user file holds the active profile id and the
                    // previous-profile marker that resolveConsentData and syncAuthenticatedConsent
                    // later read.
                    val cmpPrefs = context.getSharedPreferences(
                        "com.lansano.otpublishers.headless.preference.OT_CMP_DEFAULT_USER",
                        Context.MODE_PRIVATE
                    )
                    var cmpActiveProfilePrefs: SharedPreferences? = null
                    var cmpActiveProfilePrefs2: SharedPreferences? = null
                    val isCmpMultiProfileEnabled: Boolean
                    // This is the same two-branch multi-profile check, applied to the CMP file.
                    // Its outcome decides where the previous-profile marker is written and where
                    // the active profile id is read.
                    if (CmpConfig.useCmpStorage && PreferenceHelper.readBoolean(
                            false,
                            PreferenceProvider(context, ".OT_CMP_DEFAULT_USER", 0).getSharedPreferences(),
                            "OT_ENABLE_MULTI_PROFILE"
                        )
                    ) {
                        val activeprofileId = cmpPrefs.getString("OT_ACTIVE_PROFILE_ID", "")
                        OTLogger.log("OTCMP", 3, "activeprofileId = " + activeprofileId)
                        cmpActiveProfilePrefs =
                            ActiveProfilePreferences(context, cmpPrefs, activeprofileId)
                        isCmpMultiProfileEnabled = true
                    } else if (PreferenceHelper.readBoolean(
                            false,
                            (if (CmpConfig.useCmpStorage) PreferenceProvider(context, ".OT_CMP_DEFAULT_USER", 0)
                            else PreferenceProvider(context, "OTT_DEFAULT_USER", 0)).getSharedPreferences(),
                            "OT_ENABLE_MULTI_PROFILE"
                        )
                    ) {
                        val activeprofileId = cmpPrefs.getString("OT_ACTIVE_PROFILE_ID", "")
                        cmpActiveProfilePrefs2 =
                            ActiveProfilePreferences(context, cmpPrefs, activeprofileId)
                        isCmpMultiProfileEnabled = true
                    } else {
                        isCmpMultiProfileEnabled = false
                    }

                    (if (CmpConfig.useCmpStorage && isCmpMultiProfileEnabled) cmpActiveProfilePrefs!!
                    else if (isCmpMultiProfileEnabled) cmpActiveProfilePrefs2!!
                    else cmpPrefs).getString("OT_GENERIC_PROFILE_IDENTIFIER", null)
                    // The id is read through the wrapper or cmpPrefs, whichever the check above
                    // selected. An unset id gives "", which skips the consent-time lookup and
                    // leaves both profile cases false.
                    val activeProfileId =
                        (if (CmpConfig.useCmpStorage && isCmpMultiProfileEnabled) cmpActiveProfilePrefs!!
                        else if (isCmpMultiProfileEnabled) cmpActiveProfilePrefs2!!
                        else cmpPrefs).getString(
                            "OT_ACTIVE_PROFILE_ID",
                            ""
                        )

                    // 0 means no stored consent time was found. Both cases below need a value
                    // above 0.
                    var existingConsentTime: Long = 0
                    if (!StringUtils.isNullOrEmpty(activeProfileId)) {
                        // A provider named by the active profile id reads that profile's own
                        // consent time, not the default user's.
                        val profilePrefProvider =
                            PreferenceProvider(context, activeProfileId, null)
                        existingConsentTime =
                            CmpPreferenceStore.ConsentTimeReader.readConsentTime(profilePrefProvider)
                        OTLogger.log(
                            "authenticatedConsentFlow",
                            3,
                            "Active profile consent time: " + existingConsentTime + " for profile: " + activeProfileId
                        )
                    }

                    // Example: identifier "B", active id "a", time 1500 gives a different profile.
                    // Identifier "A" with active id "a" gives the same profile. Any pair with time
                    // 0 gives neither, so "0" is written.
                    val isDifferentProfile = existingConsentTime > 0 &&
                            !StringUtils.isNullOrEmpty(activeProfileId) &&
                            activeProfileId != null &&
                            !identifier.equals(activeProfileId, ignoreCase = true)
                    // This flag and isDifferentProfile exclude each other, because one needs
                    // case-insensitive equality and the other inequality. At most one block below
                    // runs.
                    val isSameDsidNowWithSyncProfileAuth = existingConsentTime > 0 &&
                            !StringUtils.isNullOrEmpty(activeProfileId) &&
                            identifier.equals(activeProfileId, ignoreCase = true)

                    if (isDifferentProfile) {
                        // The previous profile's stored sync authorization is read from the CMP
                        // file. In multi-profile mode it goes through a wrapper built from the
                        // current active id, which is the profile being replaced.
                        var profileSyncPrefs: SharedPreferences = context.getSharedPreferences(
                            "com.lansano.otpublishers.headless.preference.OT_CMP_DEFAULT_USER",
                            Context.MODE_PRIVATE
                        )
                        var profileActivePrefs: SharedPreferences? = null
                        var profileActivePrefs2: SharedPreferences? = null
                        val isActivePrefMpEnabled: Boolean
                        // The non-empty check on activeProfileId always passes here, because
                        // isDifferentProfile already required it.
                        if (CmpConfig.useCmpStorage && !StringUtils.isNullOrEmpty(activeProfileId) &&
                            PreferenceHelper.readBoolean(
                                false,
                                PreferenceProvider(context, ".OT_CMP_DEFAULT_USER", 0).getSharedPreferences(),
                                "OT_ENABLE_MULTI_PROFILE"
                            )
                        ) {
                            profileActivePrefs =
                                ActiveProfilePreferences(context, profileSyncPrefs, activeProfileId)
                            isActivePrefMpEnabled = true
                        } else if (!StringUtils.isNullOrEmpty(activeProfileId) &&
                            PreferenceHelper.readBoolean(
                                false,
                                (if (CmpConfig.useCmpStorage) PreferenceProvider(context, ".OT_CMP_DEFAULT_USER", 0)
                                else PreferenceProvider(context, "OTT_DEFAULT_USER", 0)).getSharedPreferences(),
                                "OT_ENABLE_MULTI_PROFILE"
                            )
                        ) {
                            profileActivePrefs2 =
                                ActiveProfilePreferences(context, profileSyncPrefs, activeProfileId)
                            isActivePrefMpEnabled = true
                        } else {
                            isActivePrefMpEnabled = false
                        }
                        // profileSyncPrefs keeps the plain CMP file when multi-profile mode is
                        // off.
                        if (CmpConfig.useCmpStorage && isActivePrefMpEnabled) {
                            profileSyncPrefs = profileActivePrefs!!
                        } else if (isActivePrefMpEnabled) {
                            profileSyncPrefs = profileActivePrefs2!!
                        }
                        // Null when never stored. Null and empty both mean the old profile had no
                        // authorization, which allows the transfer.
                        val previousSyncProfileAuth = profileSyncPrefs.getString(
                            "OTT_PROFILE_SYNC_PROFILE_AUTH", null
                        )

                        OTLogger.log(
                            "authenticatedConsentFlow",
                            3,
                            "Checking previous profile: " + activeProfileId + ", syncProfileAuth: " + previousSyncProfileAuth
                        )

                        // Only transfer if the previous profile doesn't have syncProfileAuth
                        if (StringUtils.isNullOrEmpty(previousSyncProfileAuth)) {
                            // Remember the previous profile so its consent can be transferred (GENERIC_USER_PROFILE_UPDATE)
                            (if (CmpConfig.useCmpStorage && isCmpMultiProfileEnabled) cmpActiveProfilePrefs!!
                            else if (isCmpMultiProfileEnabled) cmpActiveProfilePrefs2!!
                            else cmpPrefs)
                                .edit()
                                .putString(
                                    "OT_PREVIOUS_PROFILE_ID_FOR_CONSENT_SYNC",
                                    activeProfileId
                                )
                                .apply()
                            // With the marker stored, resolveConsentData can load this profile's
                            // consent when no current consent is given, and
                            // syncAuthenticatedConsent can later delete the profile.
                            OTLogger.log(
                                "authenticatedConsentFlow",
                                3,
                                "Storing previous profile ID for consent sync: " + activeProfileId
                            )
                            // "1" marks the transfer case. resolveConsentData and
                            // syncAuthenticatedConsent treat it as the case where consent comes
                            // from the stored previous profile.
                            configurationValue = "1"
                            OTLogger.log(
                                "authenticatedConsentFlow",
                                3,
                                "saveOTSDKAuthenticatedConsentConfiguration = " + configurationValue
                            )
                            (if (CmpConfig.useCmpStorage && isMultiProfileEnabled) activeProfilePrefs!!
                            else if (isMultiProfileEnabled) activeProfilePrefs2!!
                            else prefs)
                                .edit()
                                .putString(
                                    "OT_SDK_AUTHENTICATED_CONSENT_CONFIGURATION",
                                    configurationValue
                                )
                                .apply()
                            // isSameDsidNowWithSyncProfileAuth is false on this path, so falling
                            // through would only log and write the same "1" again.
                            return
                        } else {
                            // Because the same-profile case cannot also hold here, the value stays
                            // "0" and no consent is transferred.
                            OTLogger.log(
                                "authenticatedConsentFlow",
                                3,
                                "Previous profile has sync auth, skipping transfer"
                            )
                        }
                    }


                    // This case covers the same profile id returning with a sync authorization it
                    // did not have before.
                    if (isSameDsidNowWithSyncProfileAuth) {
                        // The lookup matches the different-profile block, except that the first
                        // branch here reads the flag through the storage-mode selection. With CMP
                        // storage on, that is still the CMP default-user file.
                        var profileSyncPrefs: SharedPreferences = context.getSharedPreferences(
                            "com.lansano.otpublishers.headless.preference.OT_CMP_DEFAULT_USER",
                            Context.MODE_PRIVATE
                        )
                        var profileActivePrefs: SharedPreferences? = null
                        var profileActivePrefs2: SharedPreferences? = null
                        val isActivePrefMpEnabled2: Boolean
                        if (CmpConfig.useCmpStorage && !StringUtils.isNullOrEmpty(activeProfileId) &&
                            PreferenceHelper.readBoolean(
                                false,
                                (if (CmpConfig.useCmpStorage) PreferenceProvider(context, ".OT_CMP_DEFAULT_USER", 0)
                                else PreferenceProvider(context, "OTT_DEFAULT_USER", 0)).getSharedPreferences(),
                                "OT_ENABLE_MULTI_PROFILE"
                            )
                        ) {
                            profileActivePrefs =
                                ActiveProfilePreferences(context, profileSyncPrefs, activeProfileId)
                            isActivePrefMpEnabled2 = true
                        } else if (!StringUtils.isNullOrEmpty(activeProfileId) &&
                            PreferenceHelper.readBoolean(
                                false,
                                (if (CmpConfig.useCmpStorage) PreferenceProvider(context, ".OT_CMP_DEFAULT_USER", 0)
                                else PreferenceProvider(context, "OTT_DEFAULT_USER", 0)).getSharedPreferences(),
                                "OT_ENABLE_MULTI_PROFILE"
                            )
                        ) {
                            profileActivePrefs2 =
                                ActiveProfilePreferences(context, profileSyncPrefs, activeProfileId)
                            isActivePrefMpEnabled2 = true
                        } else {
                            isActivePrefMpEnabled2 = false
                        }
                        if (CmpConfig.useCmpStorage && isActivePrefMpEnabled2) {
                            profileSyncPrefs = profileActivePrefs!!
                        } else if (isActivePrefMpEnabled2) {
                            profileSyncPrefs = profileActivePrefs2!!
                        }
                        // Null and empty both count as having had no authorization.
                        val previousSyncProfileAuth = profileSyncPrefs.getString(
                            "OTT_PROFILE_SYNC_PROFILE_AUTH", null
                        )

                        OTLogger.log(
                            "authenticatedConsentFlow",
                            3,
                            "Checking same DSID scenario: " + activeProfileId + ", previous syncProfileAuth: " + previousSyncProfileAuth
                        )

                        // If previous profile had no syncProfileAuth (and we now have one for the same DSID),
                        // set to AUTHENTICATED_USER_PROFILE_UPDATE (2)
                        if (StringUtils.isNullOrEmpty(previousSyncProfileAuth)) {
                            OTLogger.log(
                                "authenticatedConsentFlow",
                                3,
                                "Same DSID now with sync auth - AUTHENTICATED_USER_PROFILE_UPDATE"
                            )
                            // With "2", fetchConsentData returns the consent stored in the CMP
                            // default-user file, and no previous-profile marker is written.
                            configurationValue = "2"
                        }
                    }
                }
            }
        }

        // Reached for "0" and "2", and also for "1" only through the early return above.
        OTLogger.log(
            "authenticatedConsentFlow",
            3,
            "saveOTSDKAuthenticatedConsentConfiguration = " + configurationValue
        )
        // The target is chosen by the default-user selection made at the start, the same one the
        // early return uses, so readers using that selection find the value.
        val localEdit = (if (CmpConfig.useCmpStorage && isMultiProfileEnabled) {
            activeProfilePrefs!!
        } else if (isMultiProfileEnabled) {
            activeProfilePrefs2!!
        } else {
            prefs
        })
            .edit()
        localEdit.putString(
            "OT_SDK_AUTHENTICATED_CONSENT_CONFIGURATION",
            configurationValue
        )
            .apply()
    }

    /**
     * Returns true only when all of these hold: the stored configuration is "1" or "2",
     * currentConsent is non-null, and its timeStamp is strictly later than the server timestamp.
     * For example, local 1500 against server 1000 gives true, while equal values give false. The
     * configuration is read with the same active-profile selection the other methods apply.
     */
    fun shouldTriggerSync(
        currentConsent: AuthenticatedConsentFlowStatusData?,
        currentConsentTimestamp: String?
    ): Boolean {
        // Only the default-user file is consulted. The CMP file plays no part in choosing the
        // prefs here.
        val defaultPrefs = context.getSharedPreferences(
            "com.lansano.otpublishers.headless.preference" + "OTT_DEFAULT_USER",
            Context.MODE_PRIVATE
        )
        // A single check replaces the two-branch pattern of the other methods. The flag file still
        // follows the storage mode, and a missing active id reaches the wrapper as "".
        val selectedPrefs: SharedPreferences = if (PreferenceHelper.readBoolean(
                false,
                (if (CmpConfig.useCmpStorage) PreferenceProvider(context, ".OT_CMP_DEFAULT_USER", 0)
                else PreferenceProvider(context, "OTT_DEFAULT_USER", 0)).getSharedPreferences(),
                "OT_ENABLE_MULTI_PROFILE"
            )
        ) {
            ActiveProfilePreferences(context, defaultPrefs, defaultPrefs.getString("OT_ACTIVE_PROFILE_ID", ""))
        } else {
            defaultPrefs
        }
        PreferenceProvider(context, ".OT_CMP_DEFAULT_USER")
        // A missing key reads as "0", which ends the method with false.
        val configuration = selectedPrefs.getString(
            "OT_SDK_AUTHENTICATED_CONSENT_CONFIGURATION",
            "0"
        )
        OTLogger.log(
            "authenticatedConsentFlow", 3,
            "getOTSDKAuthenticatedConsentConfiguration = " + configuration
        )

        val hasAuthenticatedConsentConfig = configuration != null &&
                "0" != configuration && !"0".equals(configuration, ignoreCase = true)

        if (hasAuthenticatedConsentConfig && currentConsent != null) {
            val isAuthenticatedUserProfileUpdate = "1".equals(configuration, ignoreCase = true)
            val isAuthenticatedUserProfileUpdateFromAppLogin =
                "2".equals(configuration, ignoreCase = true)

            if (isAuthenticatedUserProfileUpdate || isAuthenticatedUserProfileUpdateFromAppLogin) {
                // A null or empty server timestamp leaves the epoch at 0, so any local consent
                // with a positive timestamp triggers a sync.
                var currentConsentTimestampEpoch: Long = 0
                if (!StringUtils.isNullOrEmpty(currentConsentTimestamp)) {
                    // Instant.parse accepts ISO-8601 instants in UTC, ending in Z. Any other text
                    // throws DateTimeParseException, which this method does not catch.
                    val instant = Instant.parse(currentConsentTimestamp!!)
                    currentConsentTimestampEpoch = instant.toEpochMilli()
                }

                // The local time is whatever readConsent stored in the data object.
                // resolveConsentData may have taken it from the previous profile.
                val previousTimestamp = currentConsent.timeStamp

                // Strictly greater: local 1500 against server 1500 gives false, and 1501 gives
                // true.
                val shouldSync = previousTimestamp > currentConsentTimestampEpoch

                OTLogger.log(
                    "authenticatedConsentFlow",
                    3,
                    "Date comparison - Previous consent timestamp: " + previousTimestamp +
                            ", Current server consent timestamp: " + currentConsentTimestampEpoch +
                            ", Trigger sync: " + shouldSync
                )


                if (shouldSync) {
                    return true
                }
            }
        }

        // Also reached when the configuration holds any value other than "0", "1" or "2".
        return false
    }

    /**
     * Returns the consent stored in the CMP default-user file only when the configuration is "2".
     * For "0", "1" or a missing key it returns null. Nothing is written.
     */
    fun fetchConsentData(): AuthenticatedConsentFlowStatusData? {
        val sharedPreferences = context.getSharedPreferences(
            "com.lansano.otpublishers.headless.preference" + "OTT_DEFAULT_USER",
            Context.MODE_PRIVATE
        )
        // The same paired-slot pattern as saveAuthenticatedConsent decides which view holds the
        // configuration.
        var activeProfilePrefs: SharedPreferences? = null
        var activeProfilePrefs2: SharedPreferences? = null
        val isMultiProfileEnabled: Boolean
        if (CmpConfig.useCmpStorage && PreferenceHelper.readBoolean(
                false,
                PreferenceProvider(context, ".OT_CMP_DEFAULT_USER", 0).getSharedPreferences(),
                "OT_ENABLE_MULTI_PROFILE"
            )
        ) {
            val activeprofileId = sharedPreferences.getString("OT_ACTIVE_PROFILE_ID", "")
            OTLogger.log("OTCMP", 3, "activeprofileId = " + activeprofileId)
            activeProfilePrefs = ActiveProfilePreferences(context, sharedPreferences, activeprofileId)
            isMultiProfileEnabled = true
        } else if (PreferenceHelper.readBoolean(
                false,
                (if (CmpConfig.useCmpStorage) PreferenceProvider(context, ".OT_CMP_DEFAULT_USER", 0)
                else PreferenceProvider(context, "OTT_DEFAULT_USER", 0)).getSharedPreferences(),
                "OT_ENABLE_MULTI_PROFILE"
            )
        ) {
            val activeprofileId = sharedPreferences.getString("OT_ACTIVE_PROFILE_ID", "")
            activeProfilePrefs2 = ActiveProfilePreferences(context, sharedPreferences, activeprofileId)
            isMultiProfileEnabled = true
        } else {
            isMultiProfileEnabled = false
        }
        val cmpSharedPreferences = context.getSharedPreferences(
            "com.lansano.otpublishers.headless.preference" + ".OT_CMP_DEFAULT_USER",
            Context.MODE_PRIVATE
        )
        if (CmpConfig.useCmpStorage && PreferenceHelper.readBoolean(
                false,
                PreferenceProvider(context, ".OT_CMP_DEFAULT_USER", 0).getSharedPreferences(),
                "OT_ENABLE_MULTI_PROFILE"
            )
        ) {
            val activeprofileId = cmpSharedPreferences.getString("OT_ACTIVE_PROFILE_ID", "")
            OTLogger.log("OTCMP", 3, "activeprofileId = " + activeprofileId)
            ActiveProfilePreferences(context, cmpSharedPreferences, activeprofileId)
        } else if (PreferenceHelper.readBoolean(
                false,
                (if (CmpConfig.useCmpStorage) PreferenceProvider(context, ".OT_CMP_DEFAULT_USER", 0)
                else PreferenceProvider(context, "OTT_DEFAULT_USER", 0)).getSharedPreferences(),
                "OT_ENABLE_MULTI_PROFILE"
            )
        ) {
            val activeprofileId = cmpSharedPreferences.getString("OT_ACTIVE_PROFILE_ID", "")
            ActiveProfilePreferences(context, cmpSharedPreferences, activeprofileId)
        }
        // prefs is the plain default-user file unless multi-profile mode selected a wrapper. This
        // mirrors the write target in saveAuthenticatedConsent.
        var prefs: SharedPreferences = sharedPreferences
        if (CmpConfig.useCmpStorage && isMultiProfileEnabled) {
            prefs = activeProfilePrefs!!
        } else if (isMultiProfileEnabled) {
            prefs = activeProfilePrefs2!!
        }
        val configuration = prefs.getString(
            "OT_SDK_AUTHENTICATED_CONSENT_CONFIGURATION",
            "0"
        )
        OTLogger.log(
            "authenticatedConsentFlow", 3,
            "getOTSDKAuthenticatedConsentConfiguration = " + configuration
        )
        // Only "2" (same profile, newly authorized) returns data. The "1" transfer case is handled
        // by resolveConsentData instead.
        return if (configuration != null && "2".equals(configuration, ignoreCase = true)) {
            // readConsent returns null when the stored consent string is empty or the consent time
            // is 0, so "2" can still yield null.
            readConsent(
                PreferenceProvider(
                    context,
                    ".OT_CMP_DEFAULT_USER"
                )
            )
        } else {
            null
        }
    }

    /**
     * Picks the consent data to sync. It returns currentConsent unchanged unless currentConsent is
     * null and the configuration is "1". Then it returns the previous profile's stored consent, or
     * null if there is no marker or no stored consent.
     */
    fun resolveConsentData(currentConsent: AuthenticatedConsentFlowStatusData?): AuthenticatedConsentFlowStatusData? {
        val sharedPreferences = context.getSharedPreferences(
            "com.lansano.otpublishers.headless.preference" + "OTT_DEFAULT_USER",
            Context.MODE_PRIVATE
        )
        var activeProfilePrefs: SharedPreferences? = null
        var activeProfilePrefs2: SharedPreferences? = null
        val isMultiProfileEnabled: Boolean
        if (CmpConfig.useCmpStorage && PreferenceHelper.readBoolean(
                false,
                PreferenceProvider(context, ".OT_CMP_DEFAULT_USER", 0).getSharedPreferences(),
                "OT_ENABLE_MULTI_PROFILE"
            )
        ) {
            val activeprofileId = sharedPreferences.getString("OT_ACTIVE_PROFILE_ID", "")
            OTLogger.log("OTCMP", 3, "activeprofileId = " + activeprofileId)
            activeProfilePrefs = ActiveProfilePreferences(context, sharedPreferences, activeprofileId)
            isMultiProfileEnabled = true
        } else if (PreferenceHelper.readBoolean(
                false,
                (if (CmpConfig.useCmpStorage) PreferenceProvider(context, ".OT_CMP_DEFAULT_USER", 0)
                else PreferenceProvider(context, "OTT_DEFAULT_USER", 0)).getSharedPreferences(),
                "OT_ENABLE_MULTI_PROFILE"
            )
        ) {
            val activeprofileId = sharedPreferences.getString("OT_ACTIVE_PROFILE_ID", "")
            activeProfilePrefs2 = ActiveProfilePreferences(context, sharedPreferences, activeprofileId)
            isMultiProfileEnabled = true
        } else {
            isMultiProfileEnabled = false
        }
        val cmpSharedPreferences = context.getSharedPreferences(
            "com.lansano.otpublishers.headless.preference" + ".OT_CMP_DEFAULT_USER",
            Context.MODE_PRIVATE
        )
        if (CmpConfig.useCmpStorage && PreferenceHelper.readBoolean(
                false,
                PreferenceProvider(context, ".OT_CMP_DEFAULT_USER", 0).getSharedPreferences(),
                "OT_ENABLE_MULTI_PROFILE"
            )
        ) {
            val activeprofileId = cmpSharedPreferences.getString("OT_ACTIVE_PROFILE_ID", "")
            OTLogger.log("OTCMP", 3, "activeprofileId = " + activeprofileId)
            ActiveProfilePreferences(context, cmpSharedPreferences, activeprofileId)
        } else if (PreferenceHelper.readBoolean(
                false,
                (if (CmpConfig.useCmpStorage) PreferenceProvider(context, ".OT_CMP_DEFAULT_USER", 0)
                else PreferenceProvider(context, "OTT_DEFAULT_USER", 0)).getSharedPreferences(),
                "OT_ENABLE_MULTI_PROFILE"
            )
        ) {
            val activeprofileId = cmpSharedPreferences.getString("OT_ACTIVE_PROFILE_ID", "")
            ActiveProfilePreferences(context, cmpSharedPreferences, activeprofileId)
        }
        var prefs: SharedPreferences = sharedPreferences
        if (CmpConfig.useCmpStorage && isMultiProfileEnabled) {
            prefs = activeProfilePrefs!!
        } else if (isMultiProfileEnabled) {
            prefs = activeProfilePrefs2!!
        }
        // The default-user selection is read, matching where saveAuthenticatedConsent wrote the
        // value.
        val configuration = prefs.getString(
            "OT_SDK_AUTHENTICATED_CONSENT_CONFIGURATION",
            "0"
        )
        OTLogger.log(
            "authenticatedConsentFlow", 3,
            "getOTSDKAuthenticatedConsentConfiguration = " + configuration
        )

        // A non-null currentConsent wins even for "1". The previous profile is only consulted when
        // the caller has nothing.
        if (currentConsent == null && "1".equals(configuration, ignoreCase = true)) {
            OTLogger.log(
                "authenticatedConsentFlow",
                3,
                "GENERIC_USER_PROFILE_UPDATE detected, fetching previous profile consent data"
            )

            // The marker is read from the CMP default-user file through the same multi-profile
            // selection saveAuthenticatedConsent used to write it.
            var prevPrefs: SharedPreferences = context.getSharedPreferences(
                "com.lansano.otpublishers.headless.preference.OT_CMP_DEFAULT_USER",
                Context.MODE_PRIVATE
            )
            var profileActivePrefs: SharedPreferences? = null
            var profileActivePrefs2: SharedPreferences? = null
            val isCmpMultiProfileEnabledLocal: Boolean
            if (CmpConfig.useCmpStorage && PreferenceHelper.readBoolean(
                    false,
                    PreferenceProvider(context, ".OT_CMP_DEFAULT_USER", 0).getSharedPreferences(),
                    "OT_ENABLE_MULTI_PROFILE"
                )
            ) {
                val activeProfileId = prevPrefs.getString("OT_ACTIVE_PROFILE_ID", "")
                OTLogger.log("OTCMP", 3, "activeprofileId = " + activeProfileId)
                profileActivePrefs = ActiveProfilePreferences(context, prevPrefs, activeProfileId)
                isCmpMultiProfileEnabledLocal = true
            } else if (PreferenceHelper.readBoolean(
                    false,
                    (if (CmpConfig.useCmpStorage) PreferenceProvider(context, ".OT_CMP_DEFAULT_USER", 0)
                    else PreferenceProvider(context, "OTT_DEFAULT_USER", 0)).getSharedPreferences(),
                    "OT_ENABLE_MULTI_PROFILE"
                )
            ) {
                val activeProfileId = prevPrefs.getString("OT_ACTIVE_PROFILE_ID", "")
                profileActivePrefs2 = ActiveProfilePreferences(context, prevPrefs, activeProfileId)
                isCmpMultiProfileEnabledLocal = true
            } else {
                isCmpMultiProfileEnabledLocal = false
            }
            if (CmpConfig.useCmpStorage && isCmpMultiProfileEnabledLocal) {
                prevPrefs = profileActivePrefs!!
            } else if (isCmpMultiProfileEnabledLocal) {
                prevPrefs = profileActivePrefs2!!
            }

            // This is the id stored by saveAuthenticatedConsent in the transfer case. It is null
            // if no transfer was recorded or if syncAuthenticatedConsent already removed it.
            val previousProfileId =
                prevPrefs.getString("OT_PREVIOUS_PROFILE_ID_FOR_CONSENT_SYNC", null)

            if (!StringUtils.isNullOrEmpty(previousProfileId)) {
                OTLogger.log(
                    "authenticatedConsentFlow",
                    3,
                    "Fetching consent data from previous profile: " + previousProfileId
                )

                // A provider named by the previous profile id reads that profile's own stored
                // consent.
                val previousProfilePrefProvider =
                    PreferenceProvider(context, previousProfileId, null)
                val previousConsent = readConsent(previousProfilePrefProvider)

                if (previousConsent != null) {
                    OTLogger.log(
                        "authenticatedConsentFlow",
                        3,
                        "Retrieved consent data from previous profile - timestamp: " + previousConsent.timeStamp
                    )
                    // The returned data carries the previous profile's timestamp, which
                    // shouldTriggerSync then compares with the server timestamp.
                    return previousConsent
                } else {
                    OTLogger.log(
                        "authenticatedConsentFlow", 3,
                        "No consent data found in previous profile: " + previousProfileId
                    )
                    // Null here makes shouldTriggerSync return false, so no sync event follows.
                    return null
                }
            } else {
                OTLogger.log(
                    "authenticatedConsentFlow",
                    3,
                    "No previous profile ID stored for consent sync"
                )
                return null
            }
        }

        // Reached for "0", "2", missing values, and any non-null currentConsent.
        return currentConsent
    }

    /**
     * Runs one sync pass. It reads the configuration, resolves the consent, logs an event when
     * shouldTriggerSync agrees, resets the configuration to "0" and, in the "1" case, removes the
     * previous profile. The configuration must be read before the reset, because both helpers and
     * the deletion step depend on it.
     */
    fun syncAuthenticatedConsent(
        currentConsent: AuthenticatedConsentFlowStatusData?,
        currentConsentTimestamp: String?
    ) {
        val sharedPreferences = context.getSharedPreferences(
            "com.lansano.otpublishers.headless.preference" + "OTT_DEFAULT_USER",
            Context.MODE_PRIVATE
        )
        var activeProfilePrefs: SharedPreferences? = null
        var activeProfilePrefs2: SharedPreferences? = null
        val isMultiProfileEnabled: Boolean
        if (CmpConfig.useCmpStorage && PreferenceHelper.readBoolean(
                false,
                PreferenceProvider(context, ".OT_CMP_DEFAULT_USER", 0).getSharedPreferences(),
                "OT_ENABLE_MULTI_PROFILE"
            )
        ) {
            val activeProfileId = sharedPreferences.getString("OT_ACTIVE_PROFILE_ID", "")
            OTLogger.log("OTCMP", 3, "activeprofileId = $activeProfileId")
            activeProfilePrefs = ActiveProfilePreferences(context, sharedPreferences, activeProfileId)
            isMultiProfileEnabled = true
        } else if (PreferenceHelper.readBoolean(
                false,
                (if (CmpConfig.useCmpStorage) PreferenceProvider(context, ".OT_CMP_DEFAULT_USER", 0)
                else PreferenceProvider(context, "OTT_DEFAULT_USER", 0)).getSharedPreferences(),
                "OT_ENABLE_MULTI_PROFILE"
            )
        ) {
            val activeProfileId = sharedPreferences.getString("OT_ACTIVE_PROFILE_ID", "")
            activeProfilePrefs2 = ActiveProfilePreferences(context, sharedPreferences, activeProfileId)
            isMultiProfileEnabled = true
        } else {
            isMultiProfileEnabled = false
        }

        val cmpSharedPreferences = context.getSharedPreferences(
            "com.lansano.otpublishers.headless.preference" + ".OT_CMP_DEFAULT_USER",
            Context.MODE_PRIVATE
        )
        if (CmpConfig.useCmpStorage && PreferenceHelper.readBoolean(
                false,
                PreferenceProvider(context, ".OT_CMP_DEFAULT_USER", 0).getSharedPreferences(),
                "OT_ENABLE_MULTI_PROFILE"
            )
        ) {
            val activeprofileId = cmpSharedPreferences.getString("OT_ACTIVE_PROFILE_ID", "")
            OTLogger.log("OTCMP", 3, "activeprofileId = $activeprofileId")
            ActiveProfilePreferences(context, cmpSharedPreferences, activeprofileId)
        } else if (PreferenceHelper.readBoolean(
                false,
                (if (CmpConfig.useCmpStorage) PreferenceProvider(context, ".OT_CMP_DEFAULT_USER", 0)
                else PreferenceProvider(context, "OTT_DEFAULT_USER", 0)).getSharedPreferences(),
                "OT_ENABLE_MULTI_PROFILE"
            )
        ) {
            val activeprofileId = cmpSharedPreferences.getString("OT_ACTIVE_PROFILE_ID", "")
            ActiveProfilePreferences(context, cmpSharedPreferences, activeprofileId)
        }

        // Captured before the reset below. The deletion check at the end relies on this earlier
        // value, because the stored value is "0" by then.
        val configuration = (if (CmpConfig.useCmpStorage && isMultiProfileEnabled) {
            activeProfilePrefs!!
        } else if (isMultiProfileEnabled) {
            activeProfilePrefs2!!
        } else {
            sharedPreferences
        }).getString(
            "OT_SDK_AUTHENTICATED_CONSENT_CONFIGURATION",
            "0"
        )
        OTLogger.log(
            "authenticatedConsentFlow", 3,
            "getOTSDKAuthenticatedConsentConfiguration = " + configuration
        )

        // Both helpers read the stored configuration themselves, so they must run before it is
        // reset to "0" below.
        val consentInfo = resolveConsentData(currentConsent)

        // False whenever the configuration is "0" or missing, or the resolved consent is null or
        // not newer than the server timestamp.
        val syncTriggered = shouldTriggerSync(consentInfo, currentConsentTimestamp)
        if (syncTriggered) {
            val googleAdConsentLogger = GoogleAdConsentLogger(context)
            val consentDataFrom = CmpConfig.eventSource
            // The event carries the resolved consent, which may come from the previous profile,
            // and its source comes from CmpConfig.eventSource.
            googleAdConsentLogger.logEvent(
                "SYNC_PROFILE",
                consentDataFrom,
                consentInfo,
                true,
                null
            )
        }

        OTLogger.log("authenticatedConsentFlow", 3, "saveOTSDKAuthenticatedConsentConfiguration = 0")
        val localEdit = if (CmpConfig.useCmpStorage && isMultiProfileEnabled) {
            activeProfilePrefs!!
        } else if (isMultiProfileEnabled) {
            activeProfilePrefs2!!
        } else {
            sharedPreferences
        }
        // The reset happens whether or not a sync ran. Later calls see "0" and do nothing until
        // saveAuthenticatedConsent sets the value again.
        localEdit.edit()
            .putString("OT_SDK_AUTHENTICATED_CONSENT_CONFIGURATION", "0")
            .apply()

        // Cleanup only follows a triggered transfer ("1"). For "2", the same profile is kept.
        if (syncTriggered && "1".equals(configuration, ignoreCase = true)) {
            // This provider follows the storage mode. The deletion id is written there, not into
            // the CMP-specific view.
            val defaultPreferenceProvider = if (CmpConfig.useCmpStorage) {
                PreferenceProvider(context, ".OT_CMP_DEFAULT_USER", 0)
            } else {
                PreferenceProvider(context, "OTT_DEFAULT_USER", 0)
            }
            // The marker is read through the same CMP-file selection that saveAuthenticatedConsent
            // used to write it.
            val previousProfilePrefs = context.getSharedPreferences(
                "com.lansano.otpublishers.headless.preference.OT_CMP_DEFAULT_USER",
                Context.MODE_PRIVATE
            )
            var prevProfileActivePrefs: SharedPreferences? = null
            var prevProfileActivePrefs2: SharedPreferences? = null
            val isPreviousProfileMpEnabled: Boolean
            if (CmpConfig.useCmpStorage && PreferenceHelper.readBoolean(
                    false,
                    PreferenceProvider(context, ".OT_CMP_DEFAULT_USER", 0).getSharedPreferences(),
                    "OT_ENABLE_MULTI_PROFILE"
                )
            ) {
                val activeprofileId = previousProfilePrefs.getString("OT_ACTIVE_PROFILE_ID", "")
                OTLogger.log("OTCMP", 3, "activeprofileId = $activeprofileId")
                prevProfileActivePrefs =
                    ActiveProfilePreferences(context, previousProfilePrefs, activeprofileId)
                isPreviousProfileMpEnabled = true
            } else if (PreferenceHelper.readBoolean(
                    false,
                    (if (CmpConfig.useCmpStorage) PreferenceProvider(context, ".OT_CMP_DEFAULT_USER", 0)
                    else PreferenceProvider(context, "OTT_DEFAULT_USER", 0)).getSharedPreferences(),
                    "OT_ENABLE_MULTI_PROFILE"
                )
            ) {
                val activeprofileId = previousProfilePrefs.getString("OT_ACTIVE_PROFILE_ID", "")
                prevProfileActivePrefs2 =
                    ActiveProfilePreferences(context, previousProfilePrefs, activeprofileId)
                isPreviousProfileMpEnabled = true
            } else {
                isPreviousProfileMpEnabled = false
            }
            val profilePrefs = if (CmpConfig.useCmpStorage && isPreviousProfileMpEnabled) {
                prevProfileActivePrefs!!
            } else if (isPreviousProfileMpEnabled) {
                prevProfileActivePrefs2!!
            } else {
                previousProfilePrefs
            }

            // A null or empty marker skips every cleanup step.
            val previousProfileId =
                profilePrefs.getString("OT_PREVIOUS_PROFILE_ID_FOR_CONSENT_SYNC", null)

            if (!StringUtils.isNullOrEmpty(previousProfileId)) {
                if (previousProfileId != null && !StringUtils.isNullOrEmpty(previousProfileId)) {
                    // The previous profile id is recorded under OT_MULTI_PROFILE_DELETE_ID before
                    // the deletion call below.
                    defaultPreferenceProvider.getSharedPreferences()
                        .edit()
                        .putString("OT_MULTI_PROFILE_DELETE_ID", previousProfileId)
                        .apply()
                }
                OTLogger.log(
                    "authenticatedConsentFlow", 3,
                    "Marking previous profile for deletion: " + previousProfileId
                )

                val cleanupPrefs = if (CmpConfig.useCmpStorage && isPreviousProfileMpEnabled) {
                    prevProfileActivePrefs!!
                } else if (isPreviousProfileMpEnabled) {
                    prevProfileActivePrefs2!!
                } else {
                    previousProfilePrefs
                }
                // After the marker is removed, a later resolveConsentData call with null consent
                // returns null instead of reading the deleted profile.
                cleanupPrefs
                    .edit()
                    .remove("OT_PREVIOUS_PROFILE_ID_FOR_CONSENT_SYNC")
                    .apply()

                // Only JSONException is caught and logged, at level 6 instead of 3. The marker is
                // already gone, so this deletion is not attempted again.
                try {
                    ProfileDeleter(context).deleteProfile(previousProfileId)
                } catch (e: JSONException) {
                    OTLogger.log(
                        "authenticatedConsentFlow", 6,
                        "Failed to delete previous profile: " + previousProfileId
                    )
                }
            }
        }
    }

    companion object {
        @JvmStatic
        fun readConsent(prefProvider: PreferenceProvider): AuthenticatedConsentFlowStatusData? {
            val consentString =
                prefProvider.getSharedPreferences().getString("OT_CMP_OT_CONSENT_STR", "")
            if (StringUtils.isNullOrEmpty(consentString)) {
                return null
            }

            // A zero time is treated like missing consent, so a string without a recorded time
            // gives null.
            val timeStamp = CmpPreferenceStore.ConsentTimeReader.readConsentTime(prefProvider)
            if (timeStamp == 0L) {
                return null
            }

            val gppPreferences = prefProvider.getSharedPreferences()
            // The first consent string key is used when present. Otherwise the method falls back
            // to the second string key, and to "" if both are empty.
            val gppStringVal =
                gppPreferences.getString("IABGPP_2_String", "")
            val iabgppStringVal: String? =
                if (gppStringVal == null || gppStringVal.length == 0) {
                    gppPreferences.getString("IABTCF_TCString", "")
                } else {
                    gppStringVal
                }

            val gGPPStr = if (StringUtils.isNullOrEmpty(iabgppStringVal)) {
                ""
            } else {
                iabgppStringVal!!
            }

            // The header string is optional and becomes "" when absent.
            val iabgppHdrStringVal =
                prefProvider.getSharedPreferences().getString("IABGPP_HDR_GppString", "")
            val iABGPPHdrStr =
                if (StringUtils.isNullOrEmpty(iabgppHdrStringVal)) "" else iabgppHdrStringVal

            // The additional-consent string is optional and becomes "" when absent.
            val acStringVal: String? =
                prefProvider.getSharedPreferences().getString("IABTCF_AddtlConsent", "")
            val addtlConsentStr = if (StringUtils.isNullOrEmpty(acStringVal)) "" else acStringVal!!

            // Arguments in constructor order: consent string, consent string with fallback,
            // header, additional consent, time.
            return AuthenticatedConsentFlowStatusData(
                consentString,
                gGPPStr,
                iABGPPHdrStr,
                addtlConsentStr,
                timeStamp
            )
        }
    }
}
