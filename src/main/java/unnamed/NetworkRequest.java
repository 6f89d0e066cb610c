package unnamed;

import java.util.HashMap;

/**
 * One POST of a JSON body to an endpoint, with the retry state that RequestDispatcher keeps on it.
 */
public final class NetworkRequest
{
    public final String url;
    public final String payload;
    public final boolean hasBody;
    public final RetryPolicy retryPolicy;
    public final HashMap<String, String> headers = new HashMap<>();
    public int retryCount;
    /** Set at the first attempt, in elapsed realtime. */
    public long sentAtMillis;
    public long currentDelayMillis;
    public long nextDelayMillis;

    public NetworkRequest(RetryPolicy endpoint, String payload)
    {
        this.url = endpoint.url;
        this.payload = payload;
        this.hasBody = payload != null;
        this.retryPolicy = endpoint;
        this.currentDelayMillis = endpoint.initialBackoffMillis;
    }
}
