/*
 * Delegates event sending to DeviceSerial with the context and the configuration of
 * AldabexClient.instance.
 */
package com.aldabex.mobile.fortersdk

import android.content.Context

class SendEventsLambda(private val appContext: Context, private val state: BaseEvent){
    operator fun invoke() = DeviceSerial.sendEvents(appContext, AldabexClient.instance.configuration)
}
