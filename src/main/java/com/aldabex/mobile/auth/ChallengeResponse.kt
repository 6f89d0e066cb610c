/*
 * Throws AttestationChallengeError for an unsuccessful network result and otherwise exposes the
 * raw response text as responseBody.
 */
package com.aldabex.mobile.auth

import com.aldabex.mobile.common.network.NetworkResult

class ChallengeResponse(
    networkResult: NetworkResult,
) {
    init {
        if (networkResult.isSuccessful) {
        } else {
            throw AttestationChallengeError(networkResult.responseString)
        }
    }

    val responseBody = networkResult.responseString
}
