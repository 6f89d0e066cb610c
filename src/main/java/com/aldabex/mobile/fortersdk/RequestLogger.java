/*
 * Collects a request's URL, its headers as text and, for POST body requests, its JSON body as
 * text. The URL and body are each passed through FTRUtils.trimString with a limit of 250. The body
 * is turned into text through the instrumentation helper's toString.
 */
package com.aldabex.mobile.fortersdk;

import com.aldabex.mobile.common.FTRUtils;
import com.aldabex.mobile.common.network.requests.BaseNetworkRequest;
import com.aldabex.mobile.common.network.requests.POSTBodyRequest;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation;

import org.json.JSONObject;

/**
 Prepares the details of requests sent by the SDK for logging.
 */
@Instrumented
final public class RequestLogger {

    public static void logRequest(BaseNetworkRequest request) {
        String url = request.getUrl();
        String headers = String.valueOf(request.getHeaders());
        String bodyStr = null;

        url = FTRUtils.trimString(url, 250);
        headers = "Headers: \n" + headers;

        // bodyStr stays null for request types other than POSTBodyRequest, and a null body also
        // leaves it null before trimming.
        if (request instanceof POSTBodyRequest) {
            JSONObject body = ((POSTBodyRequest) request).getRequestBody();
            bodyStr = (body == null ? null: JSONObjectInstrumentation.toString(body));
            bodyStr = FTRUtils.trimString(bodyStr, 250);
        }
    }
}
