package com.adyen.threeds2.internal.deviceinfo.parameter

import android.app.Application
import atd.bc.AuthenticationRequestParameters
import java.util.UUID

/** A new SDK transaction id (a random UUID, as 3DS2 asks) for the parameters read in [application]. */
@Suppress("UNUSED_PARAMETER")
fun getSDKTransactionID(application: Application): AuthenticationRequestParameters =
    AuthenticationRequestParameters(UUID.randomUUID().toString())
