/*
 * A POST request that carries an optional JSON body; a null body is allowed, and hasRequestBody
 * lets the sender skip writing, so such a request sends no body. Both constructors leave the
 * connection callback null.
 */
package com.aldabex.mobile.common.network.requests;

import com.aldabex.mobile.common.RequestType;
import com.aldabex.mobile.common.network.EndpointOption;
import com.aldabex.mobile.common.network.INetworkResponseListener;

import java.util.List;

import org.json.JSONObject;

public class POSTBodyRequest extends BaseNetworkRequest {
    private final JSONObject mRequestBody;

    public POSTBodyRequest(String url, JSONObject requestBody, INetworkResponseListener resultListener) {
        super(RequestType.POST, url, resultListener);
        mRequestBody = requestBody;
    }

    public POSTBodyRequest(List<EndpointOption> endpointOptions, JSONObject requestBody, INetworkResponseListener resultListener) {
        super(RequestType.POST, endpointOptions, resultListener, null);
        mRequestBody = requestBody;
    }

    public JSONObject getRequestBody() {
        return mRequestBody;
    }

    public boolean hasRequestBody() {
        return mRequestBody != null;
    }
}
