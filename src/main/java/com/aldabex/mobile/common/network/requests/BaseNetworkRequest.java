/*
 * Keeps the per-request state that survives across retries: request type, an ordered list of
 * endpoint options each with its own retry counter, the index of the current option, headers, the
 * current socket timeout and the result listener. The URL and retry count always come from the
 * option at the current index, so incrementEndpointOption changes which URL and counter later
 * calls see. The index wraps round the list.
 */
package com.aldabex.mobile.common.network.requests;

import com.aldabex.mobile.common.RequestType;
import com.aldabex.mobile.common.network.EndpointOption;
import com.aldabex.mobile.common.network.HttpsURLConnectionCallback;
import com.aldabex.mobile.common.network.INetworkResponseListener;
import com.aldabex.mobile.common.network.StaticEndpointOption;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

public class BaseNetworkRequest
{
    private final RequestType mRequestType;
    private final List<EndpointOption> mEndpointOptions;
    /**
     * A UUID string is 36 characters, so the id is the remaining 30.
     */
    private final String mRequestId = UUID.randomUUID().toString().substring(6);
    private final AtomicInteger mEndpointIndex = new AtomicInteger(0);
    private final INetworkResponseListener mResultListener;
    /**
     * Zero until the first timeout is computed and stored for this request.
     */
    private float mCurrentSocketTimeoutMs = 0;
    private final Map<String, String> mHeaders = new HashMap<>();
    private final HttpsURLConnectionCallback mHttpsURLConnectionCallback;

    public BaseNetworkRequest(RequestType requestType, String url, INetworkResponseListener resultListener)
    {
        // A single URL becomes a mutable one-element list of endpoint options.
        this(requestType, new ArrayList<>(Collections.singleton(new StaticEndpointOption(url))), resultListener);
    }

    public BaseNetworkRequest(RequestType requestType, List<EndpointOption> endpointOptions, INetworkResponseListener resultListener)
    {
        this(requestType, endpointOptions, resultListener, null);
    }

    public BaseNetworkRequest(RequestType requestType, List<EndpointOption> endpointOptions, INetworkResponseListener resultListener, HttpsURLConnectionCallback httpsURLConnectionCallback)
    {
        mRequestType = requestType;
        mEndpointOptions = endpointOptions;
        mResultListener = resultListener;
        mHttpsURLConnectionCallback = httpsURLConnectionCallback;
    }

    public void addHeaders(Map<String, String> headers)
    {
        // Entries with an existing key replace the old value; a null map throws
        // NullPointerException.
        mHeaders.putAll(headers);
    }

    public float getCurrentSocketTimeoutMs()
    {
        return mCurrentSocketTimeoutMs;
    }

    public int getEndpointIndex()
    {
        return mEndpointIndex.get();
    }

    public Map<String, String> getHeaders()
    {
        // Returns the live map, which the client uses as request headers.
        return mHeaders;
    }

    public HttpsURLConnectionCallback getHttpsURLConnectionCallback()
    {
        return mHttpsURLConnectionCallback;
    }

    public String getRequestId()
    {
        return mRequestId;
    }

    public RequestType getRequestType()
    {
        return mRequestType;
    }

    public INetworkResponseListener getResultListener()
    {
        return mResultListener;
    }

    /**
     * Counts retries for the current endpoint only, not for the whole request.
     */
    public int getRetriesCount()
    {
        return mEndpointOptions.get(mEndpointIndex.get()).getRetryCount().get();
    }

    public String getUrl()
    {
        return mEndpointOptions.get(mEndpointIndex.get()).getUrl();
    }

    public int incrementAndGetRetriesCount()
    {
        return mEndpointOptions.get(mEndpointIndex.get()).getRetryCount().incrementAndGet();
    }

    public void incrementEndpointOption()
    {
        // Wraps to the first option after the last; with one option the index stays at 0, and an
        // empty list makes the modulo throw ArithmeticException.
        mEndpointIndex.set((mEndpointIndex.get() + 1) % mEndpointOptions.size());
    }

    public void setCurrentSocketTimeoutMs(float currentSocketTimeoutMs)
    {
        mCurrentSocketTimeoutMs = currentSocketTimeoutMs;
    }

    public BaseNetworkRequest toBaseNetworkRequest() {
        return this;
    }
}
