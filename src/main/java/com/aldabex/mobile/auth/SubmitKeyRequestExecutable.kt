/*
 * Fetches a challenge with a GET request that carries uid and siteName under the keys u and sn,
 * and wraps the raw reply in a ChallengeResponse.
 */
package com.aldabex.mobile.auth

import com.aldabex.mobile.common.suspendedNetworkGetRequest

internal class SubmitKeyRequestExecutable(
    private val uid: String,
    private val siteName: String,
    private val owner: AuthApiClient
) {
    
    suspend fun execute(): ChallengeResponse {
        
        val chData = mapOf(
            "u" to uid,
            "sn" to siteName,
        )

        val rawReq = owner.networkHelper.suspendedNetworkGetRequest("https://cdn14.sdkvendor.example/attest", chData)

        return ChallengeResponse(rawReq)
    }
}
