package com.aldabex.mobile.common;

import com.aldabex.mobile.common.network.NetworkHelper;
import com.aldabex.mobile.common.network.requests.BaseNetworkRequest;

/**
 * One attempt of a queued request on the helper's pool.
 */
public class QueuedRequestTask implements Runnable {
    private final NetworkHelper helper;
    private final BaseNetworkRequest request;

    public QueuedRequestTask(NetworkHelper helper, BaseNetworkRequest request) {
        this.helper = helper;
        this.request = request;
    }

    @Override
    public void run() {
        helper.internalQueueRequest(request);
    }
}
