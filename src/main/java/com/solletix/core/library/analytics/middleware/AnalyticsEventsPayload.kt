/*
 * Builds the JSON body for an analytics batch: shared metadata about the app, device, session,
 * attribution and consent, plus a list of events. getJson turns the metadata into a JSON object
 * with the shared Gson instance. It then attaches the events under an "events" key, so the
 * metadata fields sit at the top level beside that array. Callers can check
 * requiredMetaDataIsAvailable to see whether the key identifiers are present before sending.
 */
package com.solletix.core.library.analytics.middleware

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName
import com.solletix.core.library.util.GsonUtils

class AnalyticsEventsPayload(
    var analyticsMetadata: AnalyticsMetadata,
    var events: List<AnalyticsEvent>
) {

    data class AnalyticsMetadata(
        @SerializedName("user_segments")
        var userSegments: String? = null,
        @SerializedName("logged_in")
        var isLoggedIn: Boolean? = null,
        @SerializedName("app_instance_id")
        var appInstanceId: String? = null,
        @SerializedName("merchant_id")
        var merchantId: String? = null,
        @SerializedName("storefront_id")
        var storefrontId: String? = null,
        @SerializedName("visitor_id")
        var visitorId: String? = null,
        @SerializedName("session_id")
        var sessionId: String? = null,
        @SerializedName("app_version")
        var appVersion: String? = null,
        @SerializedName("app_id")
        var appId: String? = null,
        @SerializedName("app_build")
        var appBuild: Int? = null,
        @SerializedName("app_type")
        var appType: String? = null,
        @SerializedName("customer_id")
        var customerId: String? = null,
        @SerializedName("device_os_version")
        var deviceOSVersion: String? = null,
        @SerializedName("device_brand")
        var deviceBrand: String? = null,
        @SerializedName("device_type")
        var deviceType: String? = null,
        @SerializedName("source_open")
        var sourceOpen: JsonElement? = null,
        @SerializedName("utm_source")
        var utmSource: String? = null,
        @SerializedName("utm_medium")
        var utmMedium: String? = null,
        @SerializedName("utm_campaign")
        var utmCampaign: String? = null,
        @SerializedName("utm_term")
        var utmTerm: String? = null,
        @SerializedName("utm_content")
        var utmContent: String? = null,
        @SerializedName("google_consent")
        var googleConsent: GoogleConsent? = null,
        @SerializedName("services_consent")
        var serviceConsent: List<ServiceConsent>? = null,
        @SerializedName("device_os")
        val deviceOS: String = "android"
    ) {
        // True only when the merchant, storefront, session and visitor ids are all non-null and
        // non-empty; the other fields are not checked, so a payload missing appId or consent still
        // passes.
        val requiredMetaDataIsAvailable: Boolean
            get() {
                return !merchantId.isNullOrEmpty()
                        && !storefrontId.isNullOrEmpty()
                        && !sessionId.isNullOrEmpty()
                        && !visitorId.isNullOrEmpty()
            }
    }

    /**
     * All four flags are non-null, so a GoogleConsent always serializes every grant.
     */
    data class GoogleConsent(
        @SerializedName("analytics_storage_granted")
        val analyticsStorageGranted: Boolean,
        @SerializedName("ad_storage_granted")
        val adStorageGranted: Boolean,
        @SerializedName("ad_user_data_granted")
        val adUserDataGranted: Boolean,
        @SerializedName("ad_personalization_granted")
        val adPersonalizationGranted: Boolean
    )

    /**
     * consentType is a plain String, so the type does not limit it to the constants below.
     */
    data class ServiceConsent(
        @SerializedName("consent_type")
        val consentType: String,
        @SerializedName("template_id")
        val templateId: String
    ) {
        companion object {
            const val DENIED = "denied"
            const val ESSENTIAL = "essential"
            const val GRANTED = "granted"
        }
    }

    fun getJson(): String {
        // Passing the class explicitly makes a JSON object, and asJsonObject below depends on
        // that.
        val json = GsonUtils.gson.toJsonTree(
            analyticsMetadata,
            AnalyticsMetadata::class.java
        )
        val eventsJson = JsonArray()
        events.forEach {
            // Each event supplies its own prebuilt element, so AnalyticsEvent decides the shape of
            // each entry.
            eventsJson.add(it.jsonElement)
        }
        // An empty event list still writes an empty "events" array, and add replaces any property
        // that already has that name.
        json.asJsonObject.add("events", eventsJson)
        return json.toString()
    }
}
