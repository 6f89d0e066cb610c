package com.aldabex.mobile.common;

import com.aldabex.mobile.common.network.NetworkHelper;
import com.aldabex.mobile.common.network.requests.BaseNetworkRequest;

/**
 * The next attempt of a failed request, run after the retry interval.
 */
public class RetryTask extends QueuedRequestTask {
    public RetryTask(NetworkHelper helper, BaseNetworkRequest request) {
        super(helper, request);
    }
}
