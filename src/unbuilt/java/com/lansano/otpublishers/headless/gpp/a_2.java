/*
 * Keeps a map of GPP preference key names, each paired with 10 or 30, and lets a() sweep them: a()
 * walks the key set and hands every key that fails d_2.a to the b_2 instance built in the
 * constructor. The constructor fills the map at once through b(). Besides fixed keys, b() adds one
 * of two TCF EU2 non-standard keys, chosen from a template flag and the static h_2.a. That flag is
 * read from the default-user preference store, or from an active-profile wrapper when the
 * multi-profile setting is on.
 */
package com.lansano.otpublishers.headless.gpp;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import com.lansano.otpublishers.headless.Internal.Log.OTLogger;
import com.lansano.otpublishers.headless.Internal.Preferences.b_2;
import com.lansano.otpublishers.headless.Internal.Preferences.e_2;
import com.lansano.otpublishers.headless.Internal.Preferences.g_2;
import com.lansano.otpublishers.headless.Internal.d_2;
import com.lansano.otpublishers.headless.cmp.h_2;

import java.util.HashMap;

public final class a_2 {

    /**
     * Built from the same context before b() runs; a() is where it is used.
     */
    public final b_2 c;
    public final Context a;

    /**
     * Maps a key name to 10 or 30; a() reads only the key set, so the numbers play no part in this
     * class's own logic.
     */
    public final HashMap<String, Integer> b = new HashMap<>();

    /**
     * Field order matters here: a must be assigned before b() is called, because b() opens shared
     * preferences through it.
     */
    public a_2(@NonNull Context context) {
        this.c = new b_2(context);
        this.a = context;
        b();
    }

    /**
     * Fills the key list if it is empty, then passes every listed key that fails the key check
     * to the preference store.
     */
    public final void a() {

        // Refills the map if it was emptied; b() always adds keys, so the non-empty check that
        // follows then passes.
        if(b.isEmpty())
            b();

        if(!b.keySet().isEmpty()) {

            for (String key : b.keySet())
                if (!d_2.a(key))
                    c.a(key);

        }
    }

    /**
     * Every key goes in through put, so a repeat call overwrites values instead of duplicating
     * keys. The map is never cleared, though, so it can end up holding both UseNonStandard keys if
     * h_2.a or the stored flag changes between calls.
     */
    public final void b() {
        b.put("IABGPP_HDR_GppString", 30);
        b.put("IABGPP_HDR_Version", 10);
        b.put("IABGPP_HDR_Sections", 30);
        b.put("IABGPP_GppSID", 30);
        b.put("IABGPP_2_String", 30);
        b.put("IABGPP_6_String", 30);
        b.put("IABGPP_7_String", 30);
        b.put("IABGPP_8_String", 30);
        b.put("IABGPP_9_String", 30);
        b.put("IABGPP_10_String", 30);
        b.put("IABGPP_12_String", 30);
        b.put("IABGPP_11_String", 30);
        b.put("IABGPP_13_String", 30);
        b.put("IABGPP_14_String", 30);
        b.put("IABGPP_15_String", 30);
        b.put("IABGPP_16_String", 30);
        b.put("IABGPP_17_String", 30);
        b.put("IABGPP_18_String", 30);
        b.put("IABGPP_19_String", 30);
        b.put("IABGPP_20_String", 30);
        b.put("IABGPP_21_String", 30);
        b.put("IABGPP_22_String", 30);
        b.put("IABGPP_TCFEU2_CmpSdkID", 10);
        b.put("IABGPP_TCFEU2_CmpSdkVersion", 10);
        b.put("IABGPP_TCFEU2_PolicyVersion", 10);
        b.put("IABGPP_TCFEU2_gdprApplies", 10);
        b.put("IABGPP_TCFEU2_PublisherCC", 30);
        b.put("IABGPP_TCFEU2_PurposeOneTreatment", 10);

        Context context = this.a;
        // Resolves to "com.lansano.otpublishers.headless.preferenceOTT_DEFAULT_USER". The
        // template flag is read from this store unless multiple profiles are enabled.
        SharedPreferences defaultUserPreferences = context.getSharedPreferences("com.lansano.otpublishers.headless.preference".concat("OTT_DEFAULT_USER"), Context.MODE_PRIVATE);
        final boolean isCmp = h_2.a;
        SharedPreferences profilePreferences = null;
        SharedPreferences cmpProfilePreferences;
        boolean isMultiProfileEnabled;

        // Decides where the template flag is read from. When h_2.a is set and the CMP settings
        // enable multiple profiles, it uses a Preferences a_2 wrapper for the stored active
        // profile id, which is an empty string if none is stored. Otherwise the settings store
        // picked by h_2.a decides between a g_2 wrapper and the plain default-user store.
        defaultUser:
        {
            if (isCmp) {
                SharedPreferences cmpSettings = new e_2(context, ".OT_CMP_DEFAULT_USER", Context.MODE_PRIVATE).b();
                if (com.lansano.otpublishers.headless.Internal.Helper.d_2.a(Boolean.FALSE, cmpSettings, "OT_ENABLE_MULTI_PROFILE")) {
                    String cmpActiveProfileId = defaultUserPreferences.getString("OT_ACTIVE_PROFILE_ID", "");
                    OTLogger.a("OTCMP", 3, "activeprofileId = " + cmpActiveProfileId);
                    cmpProfilePreferences = new com.lansano.otpublishers.headless.Internal.Preferences.a_2(context, defaultUserPreferences, cmpActiveProfileId);
                    isMultiProfileEnabled = true;
                    break defaultUser;
                }
            }

            // Reached when h_2.a is false, or when it is true but the CMP settings did not enable
            // multiple profiles; in the latter case it re-reads those same CMP settings.
            SharedPreferences profileSettings = (h_2.a ? new e_2(context, ".OT_CMP_DEFAULT_USER", Context.MODE_PRIVATE)
                    : new e_2(context, "OTT_DEFAULT_USER", Context.MODE_PRIVATE)).b();
            if (!com.lansano.otpublishers.headless.Internal.Helper.d_2.a(Boolean.FALSE, profileSettings, "OT_ENABLE_MULTI_PROFILE")) {
                cmpProfilePreferences = null;
                isMultiProfileEnabled = false;
            } else {
                String activeProfileId = defaultUserPreferences.getString("OT_ACTIVE_PROFILE_ID", "");
                profilePreferences = new g_2(context, defaultUserPreferences, activeProfileId);
                cmpProfilePreferences = null;
                isMultiProfileEnabled = true;
            }
        }

        SharedPreferences cmpUserPreferences = context.getSharedPreferences("com.lansano.otpublishers.headless.preference".concat(".OT_CMP_DEFAULT_USER"), Context.MODE_PRIVATE);
        final boolean isCmpForCmpUser = h_2.a;

        // Runs the same profile decision against the CMP user store, creating the matching wrapper
        // for that store's active profile id.
        cmpUser:
        {
            if (isCmpForCmpUser) {
                SharedPreferences cmpSettings = new e_2(context, ".OT_CMP_DEFAULT_USER", Context.MODE_PRIVATE).b();
                if (com.lansano.otpublishers.headless.Internal.Helper.d_2.a(Boolean.FALSE, cmpSettings, "OT_ENABLE_MULTI_PROFILE")) {
                    String cmpActiveProfileId = cmpUserPreferences.getString("OT_ACTIVE_PROFILE_ID", "");
                    OTLogger.a("OTCMP", 3, "activeprofileId = " + cmpActiveProfileId);
                    new com.lansano.otpublishers.headless.Internal.Preferences.a_2(context, cmpUserPreferences, cmpActiveProfileId);
                    break cmpUser;
                }
            }

            SharedPreferences profileSettings = (h_2.a ? new e_2(context, ".OT_CMP_DEFAULT_USER", Context.MODE_PRIVATE)
                    : new e_2(context, "OTT_DEFAULT_USER", Context.MODE_PRIVATE)).b();
            if (com.lansano.otpublishers.headless.Internal.Helper.d_2.a(Boolean.FALSE, profileSettings, "OT_ENABLE_MULTI_PROFILE")) {
                String activeProfileId = cmpUserPreferences.getString("OT_ACTIVE_PROFILE_ID", "");
                new g_2(context, cmpUserPreferences, activeProfileId);
            }
        }

        // With multiple profiles the template flag is read from the active profile
        if (h_2.a && isMultiProfileEnabled) {
            // Switches the flag source to whichever wrapper the first block assigned; with
            // multiple profiles off, the plain default-user store stays in use.
            defaultUserPreferences = cmpProfilePreferences;
        } else if (isMultiProfileEnabled) {
            defaultUserPreferences = profilePreferences;
        }

        // Reads false when the key is absent from the chosen store.
        final boolean isIab2V2Template = defaultUserPreferences.getBoolean("IS_IAB2_V2_TEMPLATE_FLAG", false);
        OTLogger.a("IAB2V2Flow", 3, "Is iab2V2TypeFlag = " + isIab2V2Template);

        // Example: with h_2.a false and the flag unset, the map gets
        // IABGPP_TCFEU2_UseNonStandardStacks. With h_2.a true it gets UseNonStandardTexts,
        // whatever the flag says.
        if(isIab2V2Template || h_2.a) {
            b.put("IABGPP_TCFEU2_UseNonStandardTexts", 10);
        } else {
            b.put("IABGPP_TCFEU2_UseNonStandardStacks", 10);
        }

        // These remaining keys are added whatever the flag, so every fill ends with the same TCF
        // EU2, USP1 and DisclosedVendors entries.
        b.put("IABGPP_TCFEU2_VendorConsents", 30);
        b.put("IABGPP_TCFEU2_VendorLegitimateInterests", 30);
        b.put("IABGPP_TCFEU2_PurposeConsents", 30);
        b.put("IABGPP_TCFEU2_PurposeLegitimateInterests", 30);
        b.put("IABGPP_TCFEU2_SpecialFeaturesOptIns", 30);
        b.put("IABGPP_TCFEU2_PublisherRestrictions", 30);
        b.put("IABGPP_TCFEU2_PublisherConsent", 30);
        b.put("IABGPP_TCFEU2_PublisherLegitimateInterests", 30);
        b.put("IABGPP_TCFEU2_PublisherCustomPurposesConsents", 30);
        b.put("IABGPP_TCFEU2_PublisherCustomPurposesLegitimateInterests", 30);
        b.put("IABGPP_TCFEU2_PublisherRestrictions1", 30);
        b.put("IABGPP_TCFEU2_PublisherRestrictions2", 30);
        b.put("IABGPP_TCFEU2_PublisherRestrictions3", 30);
        b.put("IABGPP_TCFEU2_PublisherRestrictions4", 30);
        b.put("IABGPP_TCFEU2_PublisherRestrictions5", 30);
        b.put("IABGPP_TCFEU2_PublisherRestrictions6", 30);
        b.put("IABGPP_TCFEU2_PublisherRestrictions7", 30);
        b.put("IABGPP_TCFEU2_PublisherRestrictions8", 30);
        b.put("IABGPP_TCFEU2_PublisherRestrictions9", 30);
        b.put("IABGPP_TCFEU2_PublisherRestrictions10", 30);
        b.put("IABGPP_TCFEU2_PublisherRestrictions11", 30);
        b.put("IABGPP_USP1_Version", 10);
        b.put("IABGPP_USP1_Notice", 30);
        b.put("IABGPP_USP1_OptOut", 30);
        b.put("IABGPP_USP1_LSPACovered", 30);
        b.put("IABGPP_TCFEU2_DisclosedVendors", 30);
    }
}
