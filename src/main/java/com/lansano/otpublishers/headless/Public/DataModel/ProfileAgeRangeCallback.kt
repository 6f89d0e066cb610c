/*
 * A single-method callback that receives an age range, possibly null, and is allowed to throw
 * JSONException.
 */
package com.lansano.otpublishers.headless.Public.DataModel

import androidx.annotation.Keep
import org.json.JSONException

@Keep
fun interface ProfileAgeRangeCallback {
    @Throws(JSONException::class)
    fun completion (parentalProfileAgeRange: ProfileAgeRange?)
}
