/*
 * Sends queued JSON POST requests one at a time on this handler's Looper, with retries and
 * backoff. Message 1 adds a request to a bounded queue and, if no send chain is active, posts
 * message 2. Message 2 sends the queue head synchronously, and handleResponse then either removes
 * the head and posts 2 again at once, or keeps it and posts 2 after a computed delay. isSending
 * marks that a chain is active so further adds do not start a second one, and every follow-up
 * message is posted to networkManager.handler.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.util.Log;

import com.aldabex.mobile.fortersdk.LogLevel;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.newrelic.agent.android.instrumentation.URLConnectionInstrumentation;

import java.io.DataOutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.Map;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HttpsURLConnection;

public final class RequestDispatcher extends Handler
{
    public final NetworkManager networkManager;
    /**
     * The head request stays in the queue while it is being sent or retried. handleResponse
     * removes it only on a final outcome.
     */
    public final Queue pendingRequests = new ArrayDeque<>();
    public boolean isSending = false;
    public final RetryPolicy retryPolicy;

    public RequestDispatcher(
            NetworkManager manager, Looper looper, RetryPolicy retryPolicy)
    {
        super(looper);

        this.networkManager = manager;
        this.retryPolicy = retryPolicy;
    }

    /**
     * Returns the HTTP status code, or 0 when any step throws, including closing the output
     * stream. handleResponse treats 0 as a retryable result.
     */
    public final int sendRequest(NetworkRequest request)
    {
        try
        {
            HashMap headers = request.headers;
            String data = request.payload;

            LogLevel level = LogLevel.INFO;

            // Headers and payload are logged only when DEBUG is loggable.
            if (LogConfig.isLoggable(Log.DEBUG))
            {
                this.networkManager.logger.debug("execute", "Url = %s", request.url);

                this.networkManager.logger.debug("execute", "Headers = ");
                Set<Map.Entry<String, String>> headersSet = headers.entrySet();

                for (Map.Entry<String, String> column : headersSet)
                {
                    this.networkManager.logger.
                            debug("execute", "\t" + "[%s, %s]",
                                    column.getKey(), column.getValue());
                }

                this.networkManager.logger.debug("execute", "Payload = %s", data);
            }

            HttpsURLConnection urlConnection = (HttpsURLConnection) (URLConnection)
                    FirebasePerfUrlConnection.instrument(
                            URLConnectionInstrumentation.openConnection(
                                    new URL(request.url).openConnection()));

            DataOutputStream output = null;

            try
            {
                urlConnection.setRequestMethod("POST");
                urlConnection.setRequestProperty("Content-Type", "application/json");

                // Custom headers are set after Content-Type, so a request header with that same
                // name replaces it.
                Set<Map.Entry<String, String>> headersSet = headers.entrySet();

                for (Map.Entry<String, String> column : headersSet)
                {
                    urlConnection.setRequestProperty(column.getKey(),
                            column.getValue());
                }

                // One minute (60000 ms) applies to both connect and read, and the value fits
                // easily in an int.
                final int connectionTimeout = (int)
                        TimeUnit.MINUTES.toMillis(1);

                urlConnection.setConnectTimeout(connectionTimeout);
                urlConnection.setReadTimeout(connectionTimeout);
                urlConnection.setUseCaches(false);
                // The response code is read back, which needs input (the JVM's connection refuses it
                // otherwise).
                urlConnection.setDoInput(true);
                // Output is enabled, and a body written, only for requests that carry one. Without
                // a body, getResponseCode is what makes the connection.
                urlConnection.setDoOutput(request.hasBody);

                if (request.hasBody)
                {
                    output = new DataOutputStream(urlConnection.getOutputStream());
                    output.write(data.getBytes(StandardCharsets.UTF_8));
                }

                /** the code only counts if the stream is closed without error */
                return urlConnection.getResponseCode();
            }
            catch (Exception e)
            {
                this.networkManager.logger.logException("executeRequest-1", e);
            }
            finally
            {
                if (output != null)
                {
                    output.close();
                }

                // The connection is released on every path, after the output stream has been
                // closed.
                urlConnection.disconnect();
            }

        }
        catch (Exception e)
        {
            this.networkManager.logger.logException("executeRequest-2", e);
        }

        return 0;
    }

    /**
     * Decides from the status code whether the head request is finished. 0 (no response) and 502,
     * 503 and 504 are retried; every other code, including 4xx errors, ends the request.
     */
    public final void handleResponse(int responseCode, NetworkRequest request)
    {
        try
        {
            this.networkManager.logger.debug("handleRespond",
                    "Response Code = %d", responseCode);

            if (responseCode != 0 &&
                    responseCode != HttpURLConnection.HTTP_BAD_GATEWAY &&
                    responseCode != HttpURLConnection.HTTP_UNAVAILABLE &&
                    responseCode != HttpURLConnection.HTTP_GATEWAY_TIMEOUT)
            {
                /** this request has been sent successfully or there is a Bad Request */
                this.pendingRequests.poll();
                // isSending stays true only while requests remain. Once the queue is empty, the
                // posted message 2 finds nothing to peek, and the next add starts a new chain.
                isSending = !this.pendingRequests.isEmpty();

                Message nextMessage = Message.obtain(
                        this.networkManager.handler, 2);
                this.networkManager.handler.sendMessageDelayed(nextMessage, 0);
            }
            else
            {
                /** we need to retry sending this request */
                long requestDelta = SystemClock.elapsedRealtime() - request.sentAtMillis;
                RetryPolicy policy = request.retryPolicy;

                if (requestDelta >= policy.deadlineMillis)
                {
                    /** this request has reached its deadline, so give up */
                    this.pendingRequests.poll();
                    isSending = !this.pendingRequests.isEmpty();

                    Message nextMessage = Message.obtain(
                            this.networkManager.handler, 2);
                    this.networkManager.handler.sendMessageDelayed(nextMessage, 0);

                    this.networkManager.logger.debug("handleRespond", "Message reached deadline!");
                }
                else
                {
                    /** back off retry with a random factor between the policy's bounds */
                    float factor = (policy.jitterMaxMillis - policy.initialDelayMillis) *
                            (float) Math.random() + policy.initialDelayMillis;
                    // factor is uniform in [initialDelayMillis, jitterMaxMillis). Example: with
                    // bounds 1 and 1.5 and a current delay of 2000 ms, a factor of 1.2 waits 2400
                    // ms. The stored delay then grows by the multiplier, capped at
                    // maxBackoffMillis: with multiplier 2 and cap 30000, 2000 becomes 4000 for the
                    // next retry.
                    float currentDelay = request.currentDelayMillis;

                    request.nextDelayMillis = (long) (factor * currentDelay);

                    // retryCount feeds the X-Retry-Num header on the next send.
                    request.retryCount++;

                    RetryPolicy requestPolicy = request.retryPolicy;
                    request.currentDelayMillis = Math.min(
                            requestPolicy.maxBackoffMillis,
                            (long) (currentDelay * requestPolicy.multiplier));

                    Message nextMessage = Message.obtain(
                            this.networkManager.handler, 2);
                    this.networkManager.handler.sendMessageDelayed(
                            nextMessage, request.nextDelayMillis);
                }
            }
        }
        catch (Exception e)
        {
            // Any exception while deciding still removes the head request and moves on, so one
            // failing request cannot hold up the queue.
            this.networkManager.logger.logException("handleRespond", e);

            this.pendingRequests.poll();
            isSending = !this.pendingRequests.isEmpty();

            Message nextMessage = Message.obtain(
                    this.networkManager.handler, 2);
            this.networkManager.handler.sendMessageDelayed(nextMessage, 0);
        }
    }

    @Override
    public final void handleMessage(Message msg)
    {
        try
        {
            switch (msg.what)
            {
                case 1: // add a request to the queue
                {
                    this.networkManager.logger.debug("handleMessage", "ADD");
                    NetworkRequest request = (NetworkRequest) msg.obj;

                    // Requests beyond maxQueueSize are discarded with a warning, neither queued
                    // nor kept for later. For example, with a limit of 100 and 100 queued, the
                    // 101st is dropped.
                    if (this.pendingRequests.size() >= this.retryPolicy.maxQueueSize)
                    {
                        this.networkManager.logger.warn("handleMessage",
                                "Limit Reached - Package won't be added to queue.");

                        break;
                    }

                    this.pendingRequests.add(request);

                    // Only an add made while no chain is active starts sending; later adds simply
                    // queue behind the head.
                    if (!isSending)
                    {
                        isSending = true;

                        Message nextMessage = Message.obtain(
                                this.networkManager.handler, 2);
                        this.networkManager.handler.sendMessageDelayed(nextMessage, 0);
                    }
                    break;
                }

                case 2: // send the request at the head of the queue
                {
                    // peek, not poll, leaves the request at the head during sending, so a retry
                    // resends the same object with its updated counters.
                    NetworkRequest request = (NetworkRequest) this.pendingRequests.peek();

                    if (request != null)
                    {
                        // On a retry, X-Retry-Num is written into the request's own headers map,
                        // replacing the previous count, and sentAtMillis keeps the first-attempt
                        // time.
                        if (request.retryCount == 0)
                        {
                            request.sentAtMillis = SystemClock.elapsedRealtime();
                        }
                        else
                        {
                            String retries = String.valueOf(request.retryCount);
                            request.headers.put("X-Retry-Num", retries);
                        }

                        this.networkManager.logger.debug("handleMessage", "SEND");

                        // Sending runs synchronously on this handler's thread and can block it for
                        // up to the connect and read timeouts.
                        int responseCode = sendRequest(request);
                        handleResponse(responseCode, request);
                    }
                    break;
                }

                default:
                {
                    this.networkManager.logger.error("handleMessage", "Unknown msg.what = %d", msg.what);
                    break;
                }
            }
        }
        catch (Exception e)
        {
            // An exception in any case is only logged, and that message is dropped.
            this.networkManager.logger.logException("handleMessage", e);
        }
    }
}
