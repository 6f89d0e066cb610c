package unnamed;

/**
 * The upload's URL and retry limits (see RetryPolicyBuilder); each NetworkRequest keeps the policy
 * it was made with.
 */
public final class RetryPolicy
{
    public final String url;
    public final long deadlineMillis;
    public final long initialBackoffMillis;
    public final float multiplier;
    public final long maxBackoffMillis;
    public final long initialDelayMillis;
    public final long jitterMaxMillis;
    public final int maxQueueSize;

    public RetryPolicy(RetryPolicyBuilder builder)
    {
        this.url = builder.url;
        this.deadlineMillis = builder.deadlineMillis;
        this.initialBackoffMillis = builder.initialBackoffMillis;
        this.multiplier = builder.multiplier;
        this.maxBackoffMillis = builder.maxBackoffMillis;
        this.initialDelayMillis = builder.initialDelayMillis;
        this.jitterMaxMillis = builder.jitterMaxMillis;
        this.maxQueueSize = builder.maxQueueSize;
    }
}
