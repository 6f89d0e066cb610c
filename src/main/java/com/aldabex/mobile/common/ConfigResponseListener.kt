/*
 * Resumes a waiting coroutine with the result of a network request, turning the listener callback
 * into a suspending call.
 */
package com.aldabex.mobile.common

import com.aldabex.mobile.common.network.INetworkResponseListener
import com.aldabex.mobile.common.network.NetworkResult
import com.aldabex.mobile.common.network.requests.BaseNetworkRequest
import kotlinx.coroutines.CancellableContinuation

class ConfigResponseListener(private val callback: CancellableContinuation<NetworkResult>) :
    INetworkResponseListener {

    override fun onResponse(request: BaseNetworkRequest, result: NetworkResult) {
        // The empty cancellation handler means a result that arrives after cancellation is simply
        // dropped.
        callback.resume(result) { }
    }
}
