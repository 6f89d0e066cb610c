package unnamed;

/**
 * A segment's wall-clock bounds, its uptime bounds relative to the engine's start, and the
 * wall-clock time of that start.
 */
public final class SegmentTiming
{
    public final long startMillis;
    public final long endMillis;
    public final long startUptimeMillis;
    public final long endUptimeMillis;
    public final long initMillis;

    public SegmentTiming(long startMillis, long endMillis, long startUptimeMillis, long endUptimeMillis,
            long initMillis)
    {
        this.startMillis = startMillis;
        this.endMillis = endMillis;
        this.startUptimeMillis = startUptimeMillis;
        this.endUptimeMillis = endUptimeMillis;
        this.initMillis = initMillis;
    }
}
