/*
 * Builds a "dri" object from DRM properties and attaches it to the given JSON. The "dri" section
 * rules are read first. Each of the "wV", "cK" and "pR" sub-configs that is present drives one
 * collectDrmProperties call with its own scheme UUID. Each non-null result is stored under the
 * same key.
 */
package com.aldabex.mobile.fortersdk

import org.json.JSONException
import org.json.JSONObject

class DriFieldsLambda(private val json: JSONObject){
    operator fun invoke(){
        run {
            val dri = JSONObject()
            try {
                // A null section makes the whole block yield null, so the final let adds no "dri"
                // at all. A throw anywhere yields the partly filled object instead.
                ConfigLookup.getSectionRules("dri")?.let { subsection ->
                    val wv = RemoteConfigUtils.getFeatureValue(
                        subsection, "wV", JSONObject::class.java
                    )
                    val ck = RemoteConfigUtils.getFeatureValue(
                        subsection, "cK", JSONObject::class.java
                    )
                    val pr = RemoteConfigUtils.getFeatureValue(
                        subsection, "pR", JSONObject::class.java
                    )

                    val widevineSecurityLevel = wv?.let {
                        DrmProperties.collectDrmProperties(
                            it, DrmProperties.WIDEVINE_UUID, 18
                        )
                    }
                    val playReadySecurityLevel = ck?.let {
                        DrmProperties.collectDrmProperties(
                            it, DrmProperties.PRIMARY_SCHEME_UUID, 21
                        )
                    }
                    val prSecurityLevel = pr?.let {
                        DrmProperties.collectDrmProperties(
                            it, DrmProperties.SECONDARY_SCHEME_UUID, 18
                        )
                    }

                    // A JSONException here keeps the keys already put and skips the rest.
                    try {
                        widevineSecurityLevel?.let { dri.put("wV", it) }
                        playReadySecurityLevel?.let { dri.put("cK", it) }
                        prSecurityLevel?.let { dri.put("pR", it) }
                    } catch (e: JSONException) { /* ignore */ }

                    dri
                }
            } catch (e: Throwable) {
                // whatever was collected before the failure is still reported
                dri
            }
        }?.let { json.put("dri", it) }
    }
}
