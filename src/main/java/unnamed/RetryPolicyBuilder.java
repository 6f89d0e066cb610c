package unnamed;

import java.util.concurrent.TimeUnit;

/**
 * The upload's URL and retry limits, with their defaults; RetryPolicy keeps a copy.
 */
public final class RetryPolicyBuilder
{
    public String url;
    /** A request is given up this long after its first attempt. */
    public long deadlineMillis = TimeUnit.MINUTES.toMillis(10);
    /** The wait before the first retry; it grows by multiplier up to maxBackoffMillis. */
    public long initialBackoffMillis = TimeUnit.SECONDS.toMillis(1);
    public float multiplier = 2f;
    public long maxBackoffMillis = TimeUnit.MINUTES.toMillis(1);
    /** Each wait is the backoff times a random factor between these two bounds. */
    public long initialDelayMillis = 1;
    public long jitterMaxMillis = 2;
    public int maxQueueSize = 100;
}
