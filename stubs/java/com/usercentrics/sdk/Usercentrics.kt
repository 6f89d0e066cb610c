// Stands in for the Usercentrics consent SDK (com.usercentrics.sdk:usercentrics-ui), which the
// registry does not serve. Only the members ConsentManager calls. No banner UI and no server: the
// stand-in asks for consent until a first-layer banner was answered, and that answer (as the
// close button of the real banner gives) denies every service.
package com.usercentrics.sdk

import android.content.Context

data class UsercentricsOptions(
    var settingsId: String = "",
    var ruleSetId: String = "",
)

class UsercentricsError(message: String) : Exception(message)

data class UsercentricsServiceConsent(val templateId: String, val status: Boolean)

class UsercentricsReadyStatus(val shouldCollectConsent: Boolean, val consents: List<UsercentricsServiceConsent>)

class UsercentricsConsentUserResponse(val consents: List<UsercentricsServiceConsent>)

class BannerSettings

object Usercentrics {
    internal var options: UsercentricsOptions? = null
    internal var consents: List<UsercentricsServiceConsent>? = null

    fun initialize(context: Context, options: UsercentricsOptions) {
        this.options = options
    }

    fun isReady(onSuccess: (UsercentricsReadyStatus) -> Unit, onFailure: (UsercentricsError) -> Unit) {
        if (options == null) {
            onFailure(UsercentricsError("Usercentrics was not initialized"))
            return
        }
        val given = consents
        onSuccess(UsercentricsReadyStatus(given == null, given.orEmpty()))
    }
}

class UsercentricsBanner(context: Context, settings: BannerSettings? = null) {
    fun showFirstLayer(callback: (UsercentricsConsentUserResponse?) -> Unit) {
        val denied = emptyList<UsercentricsServiceConsent>()
        Usercentrics.consents = denied
        callback(UsercentricsConsentUserResponse(denied))
    }
}
