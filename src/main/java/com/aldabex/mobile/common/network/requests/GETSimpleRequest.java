/*
 * Fixes the request type to GET on top of the base request, so a request built here goes through
 * the client's GET path; the constructors differ only in whether they take one URL or a list of
 * endpoint options, and whether they take a connection callback, which is stored on the request.
 */
package com.aldabex.mobile.common.network.requests;

import com.aldabex.mobile.common.RequestType;
import com.aldabex.mobile.common.network.EndpointOption;
import com.aldabex.mobile.common.network.HttpsURLConnectionCallback;
import com.aldabex.mobile.common.network.INetworkResponseListener;

import java.util.List;

public class GETSimpleRequest extends BaseNetworkRequest
{
    private static final String TAG = "GETSimpleRequest";

    public GETSimpleRequest(String url, INetworkResponseListener resultListener)
    {
        super(RequestType.GET, url, resultListener);
    }

    public GETSimpleRequest(List<EndpointOption> endpointOptions, INetworkResponseListener resultListener)
    {
        super(RequestType.GET, endpointOptions, resultListener);
    }

    public GETSimpleRequest(List<EndpointOption> endpointOptions, INetworkResponseListener resultListener, HttpsURLConnectionCallback httpsURLConnectionCallback)
    {
        super(RequestType.GET, endpointOptions, resultListener, httpsURLConnectionCallback);
    }
}
