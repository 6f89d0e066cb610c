/*
 * Runs network requests on a scheduled thread pool, with retries, endpoint rotation and growing
 * connect timeouts. queueRequest counts a request and submits a QueuedRequestTask;
 * internalQueueRequest opens the connection through HttpRestfulClient with a TimeoutCallback,
 * writes any JSON body and turns the response into a NetworkResult. handleNetworkResult either
 * schedules a RetryTask after the configured interval or hands the final result to the request's
 * listener and lowers the in-flight count. Thrown errors become -1 results and go down the same
 * retry path.
 */
package com.aldabex.mobile.common.network;

import com.aldabex.mobile.common.DefaultConnectionFactory;
import com.aldabex.mobile.common.DefaultNetworkConfiguration;
import com.aldabex.mobile.common.QueuedRequestTask;
import com.aldabex.mobile.common.RetryTask;
import com.aldabex.mobile.common.SDKLogger;
import com.aldabex.mobile.common.TimeoutCallback;
import com.aldabex.mobile.common.network.requests.BaseNetworkRequest;
import com.aldabex.mobile.common.network.requests.POSTBodyRequest;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation;

import java.io.BufferedWriter;
import java.io.Closeable;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.Objects;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import javax.net.ssl.HttpsURLConnection;

import org.json.JSONObject;

@Instrumented
public class NetworkHelper
{
    private static final String TAG = "NetworkHelper";

    private final HttpRestfulClient mClient;
    private final ScheduledExecutorService mExecutor;
    private final NetworkConfiguration mNetworkConfiguration;
    /**
     * Counts requests queued but not yet delivered to a listener; retries do not change it.
     */
    private final AtomicInteger mCurrentRequestsCount = new AtomicInteger(0);

    public NetworkHelper()
    {
        this(new DefaultNetworkConfiguration(), new HttpRestfulClient(new DefaultConnectionFactory()));
    }

    public NetworkHelper(NetworkConfiguration networkConfiguration, HttpRestfulClient client)
    {
        mClient = client;
        mNetworkConfiguration = networkConfiguration;
        // A configured pool size of zero or less falls back to one thread.
        mExecutor = Executors.newScheduledThreadPool(networkConfiguration.getThreadPoolSize() > 0 ? networkConfiguration.getThreadPoolSize() : 1);
    }

    /**
     * If scheduling the retry throws, the error is turned into a -1 result and handled again,
     * which uses up another attempt.
     */
    private void attemptRetry(final BaseNetworkRequest baseNetworkRequest)
    {
        try
        {
            baseNetworkRequest.getRequestId();
            baseNetworkRequest.getRetriesCount();

            mExecutor.schedule(new RetryTask(this, baseNetworkRequest), mNetworkConfiguration.getIntervalBetweenRetries(), TimeUnit.MILLISECONDS);
        }
        catch (Throwable t)
        {
            handleException(t, baseNetworkRequest);
        }
    }

    private void callResultListener(final BaseNetworkRequest baseNetworkRequest, final NetworkResult networkResult)
    {
        INetworkResponseListener resultListener = baseNetworkRequest.getResultListener();

        if (resultListener != null) {
            resultListener.onResponse(baseNetworkRequest, networkResult);
        }
    }

    /**
     * Null is a no-op and only IOException is swallowed; any other exception from close still
     * propagates.
     */
    public static void closeQuietly(Closeable closeable)
    {
        if (closeable == null)
        {
            return;
        }

        try
        {
            closeable.close();
        }
        catch (IOException ignored)
        {
        }
    }

    /**
     * The -1 status is never successful, so a thrown error is retried like a failed response.
     */
    private void handleException(Throwable t, BaseNetworkRequest baseNetworkRequest)
    {
        handleNetworkResult(new NetworkResult(-1, "Error queuing request", t), baseNetworkRequest);
    }

    /**
     * The endpoint index is advanced before hasRemainingAttempts, so the retry counter checked and
     * increased is the one of the next endpoint, and each endpoint keeps its own count. With two
     * endpoints A and B and max retries 2, failures go A, B(1), A(1), B(2), A(2) and then B
     * reaches 3, so five attempts are made before the listener gets the failure; with one endpoint
     * it is three.
     */
    private void handleNetworkResult(NetworkResult networkResult, BaseNetworkRequest baseNetworkRequest)
    {
        if (!networkResult.isSuccessful())
        {
            baseNetworkRequest.getRequestId();
            networkResult.getResponseString();
            baseNetworkRequest.incrementEndpointOption();

            // This check also increments the retry counter, so it must run exactly once per failed
            // attempt.
            if (hasRemainingAttempts(baseNetworkRequest))
            {
                attemptRetry(baseNetworkRequest);
                return;
            }
        }

        callResultListener(baseNetworkRequest, networkResult);

        // Only final results reach this point, so the count falls once per queued request.
        mCurrentRequestsCount.decrementAndGet();
        Objects.toString(mCurrentRequestsCount);
    }

    private boolean hasRemainingAttempts(BaseNetworkRequest baseNetworkRequest)
    {
        return baseNetworkRequest.incrementAndGetRetriesCount() <= mNetworkConfiguration.getMaxRetries();
    }

    /**
     * The connection is opened with a TimeoutCallback as its pre- and post-connection callback, so
     * the client calls it around opening the stream.
     */
    public final void internalQueueRequest(BaseNetworkRequest baseNetworkRequest)
    {
        baseNetworkRequest.getRequestId();
        HttpRestfulClient.Connection connection = null;
        try
        {
            TimeoutCallback timeoutCallback = new TimeoutCallback(this, baseNetworkRequest);
            switch (baseNetworkRequest.getRequestType())
            {
                case POST:
                    connection = mClient.post(baseNetworkRequest.getUrl(), baseNetworkRequest.getHeaders(), timeoutCallback);
                    break;
                case GET:
                default:
                    connection = mClient.get(baseNetworkRequest.getUrl(), baseNetworkRequest.getHeaders(), timeoutCallback);
                    break;
            }
            if (baseNetworkRequest instanceof POSTBodyRequest)
            {
                POSTBodyRequest POSTBodyRequest = (POSTBodyRequest) baseNetworkRequest;
                if (POSTBodyRequest.hasRequestBody())
                {
                    // Closing the writer also closes the connection's body stream, finishing any
                    // gzip stream, so the whole body is sent before NetworkResult asks for the
                    // response.
                    try (Writer writer = new BufferedWriter(new OutputStreamWriter(connection.os, StandardCharsets.UTF_8)))
                    {
                        JSONObject requestBody = POSTBodyRequest.getRequestBody();
                        writer.write(requestBody == null ? requestBody.toString() : JSONObjectInstrumentation.toString(requestBody));
                    }
                }
            }
            // This constructor catches its own failures and yields a -1 result instead of
            // throwing.
            NetworkResult result = new NetworkResult(connection);
            handleNetworkResult(result, baseNetworkRequest);
        }
        catch (Throwable t)
        {
            handleException(t, baseNetworkRequest);
        }
        finally
        {
            // The connection is still open while the listener runs; if the client call threw,
            // connection is null and this does nothing.
            closeQuietly(connection);
        }
    }

    /**
     * The connect timeout is the configured initial value when the current endpoint has no retries
     * yet, and otherwise the request's last timeout times one plus the multiplier. With initial
     * 10000 ms and multiplier 0.5 the attempts on one endpoint get 10000, 15000 and 22500 ms. The
     * value is stored on the request, so growth compounds across attempts, and it resets to the
     * initial value whenever the current endpoint's count is zero. Only the connect timeout is set
     * here.
     */
    public final void setSocketTimeoutForRequest(final HttpsURLConnection connection, BaseNetworkRequest baseNetworkRequest)
    {
        float requestTimeoutBackoffMultiplier = mNetworkConfiguration.getTimeoutBackoffMultiplier();
        int requestInitialSocketTimeout = mNetworkConfiguration.getInitialSocketTimeout();
        int failedAttemptsCount = baseNetworkRequest.getRetriesCount();

        float newSocketTimeout = baseNetworkRequest.getCurrentSocketTimeoutMs();
        if (failedAttemptsCount == 0)
        {
            newSocketTimeout = requestInitialSocketTimeout;
        }
        else if (failedAttemptsCount > 0)
        {
            newSocketTimeout = newSocketTimeout + (newSocketTimeout * requestTimeoutBackoffMultiplier);
        }
        baseNetworkRequest.setCurrentSocketTimeoutMs(newSocketTimeout);

        connection.setConnectTimeout(Math.round(newSocketTimeout));

        // Logs when the current endpoint's retry count is already past the configured maximum.
        if (failedAttemptsCount > mNetworkConfiguration.getMaxRetries())
        {
            SDKLogger.e(TAG, "Request " + baseNetworkRequest.getRequestId() + " timed out with no retries left");
        }
    }

    public int getQueueSize()
    {
        return mCurrentRequestsCount.intValue();
    }

    /**
     * The count rises before submitting so getQueueSize includes the request; if submit throws,
     * the count is restored, false is returned and the listener is not called.
     */
    public boolean queueRequest(final BaseNetworkRequest baseNetworkRequest)
    {
        try
        {
            mCurrentRequestsCount.incrementAndGet();
            mExecutor.submit(new QueuedRequestTask(this, baseNetworkRequest));
            return true;
        }
        catch (Exception e)
        {
            SDKLogger.e(TAG, "Failed to queue request!! ", e);
            mCurrentRequestsCount.decrementAndGet();
            return false;
        }
    }
}
