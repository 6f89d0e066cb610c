/*
 * Parses a token response. On success it reads the JSON "token" string; a 401 status throws
 * UnauthorizedException, and any other failure throws AuthTokenError with the response text.
 */
package com.aldabex.mobile.auth

import com.aldabex.mobile.common.network.NetworkResult
import org.json.JSONException
import org.json.JSONObject

class TokenResponse @Throws(
    AuthTokenError::class,
    UnauthorizedException::class,
    JSONException::class,
) constructor(
    networkResult: NetworkResult,
) {
    val token: String

    init {
        if (networkResult.isSuccessful) {
            val body = JSONObject(networkResult.responseString)
            token = body.getString("token")
        } else if (networkResult.statusCode == 401) {
            throw UnauthorizedException
        } else {
            throw AuthTokenError(networkResult.responseString)
        }
    }
}
