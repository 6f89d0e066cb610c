package unnamed;

import com.aldabex.mobile.fortersdk.CollectedSignal;
import com.aldabex.mobile.fortersdk.Environment2;
import com.aldabex.mobile.fortersdk.SensorType;

import java.util.HashMap;
import java.util.HashSet;
import java.util.concurrent.TimeUnit;

/**
 * The engine's settings, as QuagoManager.config, SegmentHandler and the recorders read them. The
 * device-signal SDK's AldabexSettings carries the same defaults for its side.
 */
public final class QuagoSettings
{
    /**
     * Receives each segment instead of the upload: its header and its payload, both as JSON.
     */
    public interface Callback
    {
        void send(String info, String payload);
    }

    public String appToken;
    public Environment2 environment = Environment2.PRODUCTION;
    public String flavor;
    /** When set, segments go to it and nothing is uploaded. */
    public Callback callback;
    /** The upload URL; null keeps the engine's own. */
    public String endpoint;
    /** Skips the native-side checks (root detection). */
    public boolean nativeDisabled;
    /** -1: no limit. */
    public int maxSegments = -1;
    public int maxTrackingSegments = -1;
    /** Interval of the tracking segment's duration and amount check. */
    public long sessionConnectTimeoutMillis = TimeUnit.SECONDS.toMillis(10);
    /** A tracking segment rolls over after this long. */
    public long sessionTimeoutMillis = TimeUnit.MINUTES.toMillis(5);
    /** Interval of the check for the first touch. */
    public long touchSegmentDurationMillis = TimeUnit.SECONDS.toMillis(10);
    /** A tracking segment rolls over at this many motion samples. */
    public int maxBatchSize = 50;
    /** Ring buffer sizes are twice these, with a floor. */
    public final HashMap<CollectedSignal, Integer> throttleIntervals = new HashMap<>();
    /** Samples of a signal taken into one segment; 0 or missing: no limit. */
    public final HashMap<CollectedSignal, Integer> maxSamples = new HashMap<>();
    /** Sensors whose samples cover the whole segment rather than the span of its motion samples. */
    public final HashSet<SensorType> fullRange = new HashSet<>();
    /** Sampling periods in microseconds; a sensor missing here is not registered. */
    public final HashMap<SensorType, Integer> sensorRequestedInterval = new HashMap<>();

    public QuagoSettings(String appToken)
    {
        this.appToken = appToken;

        throttleIntervals.put(CollectedSignal.MOTION, 2000);
        throttleIntervals.put(CollectedSignal.KEYS, 250);
        throttleIntervals.put(CollectedSignal.ACCELEROMETER, 1000);
        for (CollectedSignal signal : new CollectedSignal[]{CollectedSignal.BATTERY, CollectedSignal.MAGNETIC_FIELD,
                CollectedSignal.GYROSCOPE, CollectedSignal.PROXIMITY, CollectedSignal.LIGHT, CollectedSignal.PRESSURE,
                CollectedSignal.AMBIENT_TEMPERATURE, CollectedSignal.STEP_DETECTOR,
                CollectedSignal.GEOMAGNETIC_ROTATION_VECTOR})
        {
            throttleIntervals.put(signal, 250);
        }
        throttleIntervals.put(CollectedSignal.RESOLUTION, 50);
        throttleIntervals.put(CollectedSignal.LIFECYCLE, 100);

        int micro50 = (int) TimeUnit.MILLISECONDS.toMicros(50);
        int micro250 = (int) TimeUnit.MILLISECONDS.toMicros(250);
        int micro500 = (int) TimeUnit.MILLISECONDS.toMicros(500);
        sensorRequestedInterval.put(SensorType.ACCELEROMETER, micro50);
        sensorRequestedInterval.put(SensorType.MAGNETIC_FIELD, micro500);
        sensorRequestedInterval.put(SensorType.GYROSCOPE, micro250);
        sensorRequestedInterval.put(SensorType.GEOMAGNETIC_ROTATION_VECTOR, 0);
        sensorRequestedInterval.put(SensorType.PROXIMITY, micro50);
        sensorRequestedInterval.put(SensorType.LIGHT, micro500);
        sensorRequestedInterval.put(SensorType.PRESSURE, micro500);
        sensorRequestedInterval.put(SensorType.AMBIENT_TEMPERATURE, micro250);
        sensorRequestedInterval.put(SensorType.BATTERY, micro250);
        sensorRequestedInterval.put(SensorType.STEP_DETECTOR, 0);
    }

    public final int getMaxTrackingSegments()
    {
        return maxTrackingSegments;
    }

    public final long getSessionTimeoutMillis()
    {
        return sessionTimeoutMillis;
    }

    public final int getThrottleInterval(CollectedSignal signal)
    {
        Integer value = throttleIntervals.get(signal);
        return value == null ? 0 : value;
    }

    public final int getMaxSamples(CollectedSignal signal)
    {
        Integer value = maxSamples.get(signal);
        return value == null ? 0 : value;
    }

    public final boolean isFullRange(SensorType type)
    {
        return fullRange.contains(type);
    }

    /**
     * Null or empty tokens are ignored.
     */
    public final void setAppToken(String appToken)
    {
        if (appToken != null && !appToken.isEmpty())
        {
            this.appToken = appToken;
        }
    }
}
