package com.aldabex.mobile.fortersdk;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import unnamed.LogConfig;
import unnamed.Logger;

/**
 * Holds the SDK's default tunables. The constructor fills every map, so the lookups below fall
 * back to zero or false only for keys it never adds.
 */
public final class AldabexSettings {

    public static final Logger logger;

    public SettingsMode mode;

    public boolean modeEnabled;

    /**
     * Environment settings for Aldabex service
     */
    public Environment2 environment;

    /**
     * Aldabex customer identifier
     */
    public String appToken;

    /**
     * Log level
     */
    public LogLevel logLevel;

    public final String version;

    /**
     * Session timeout in milliseconds
     */
    public long sessionTimeoutMillis;

    /**
     * Retry delay in milliseconds
     */
    public final long retryDelayMillis;

    /**
     * Default delay for collectors
     */
    public final int defaultDelay;

    /**
     * Extra throttle intervals, in milliseconds
     */
    public final HashMap<CollectedSignal, Integer> throttleIntervals;

    /**
     * Maximum number of signals in a single batch
     */
    public final int maxBatchSize;

    /**
     * Connect timeout in milliseconds
     */
    public final long connectTimeoutMillis;

    static {
        Locale locale = LogConfig.LOCALE;
        logger = new Logger("QuagoSettings");
    }

    /**
     * Initializes a new instance with default config values
     *
     * @param appToken
     *         Identifies the SDK consumer
     */
    public AldabexSettings(String appToken) {
        // The environment starts at production; only the Builder sets another.
        Environment2 env = Environment2.PRODUCTION;

        this.logLevel = LogLevel.INFO;
        this.version = "0";

        // -1 is stored as the default delay, and getDefaultDelay returns it unchanged.
        this.defaultDelay = -1;
        this.maxBatchSize = 50;
        // These conversions give a 15000 ms connect timeout, a 300000 ms session timeout and a
        // 1000 ms retry delay.
        this.connectTimeoutMillis = TimeUnit.SECONDS.toMillis(15);
        this.sessionTimeoutMillis = TimeUnit.MINUTES.toMillis(5);
        this.retryDelayMillis = TimeUnit.SECONDS.toMillis(1);

        this.appToken = appToken;
        this.environment = env;
        this.throttleIntervals = new HashMap<>();
        // Intervals are in milliseconds. A signal not put here reads as 0 from
        // getThrottleInterval.
        this.throttleIntervals.put(CollectedSignal.MOTION, 2000);
        this.throttleIntervals.put(CollectedSignal.KEYS, 250);
        this.throttleIntervals.put(CollectedSignal.ACCELEROMETER, 1000);

        this.throttleIntervals.put(CollectedSignal.BATTERY, 250);
        this.throttleIntervals.put(CollectedSignal.MAGNETIC_FIELD, 250);
        this.throttleIntervals.put(CollectedSignal.GYROSCOPE, 250);
        // sensors
        this.throttleIntervals.put(CollectedSignal.PROXIMITY, 250);
        this.throttleIntervals.put(CollectedSignal.LIGHT, 250);
        this.throttleIntervals.put(CollectedSignal.PRESSURE, 250);
        this.throttleIntervals.put(CollectedSignal.AMBIENT_TEMPERATURE, 250);
        this.throttleIntervals.put(CollectedSignal.STEP_DETECTOR, 250);
        this.throttleIntervals.put(CollectedSignal.GEOMAGNETIC_ROTATION_VECTOR, 250);
        // end sensors
        this.throttleIntervals.put(CollectedSignal.RESOLUTION, 50);
        this.throttleIntervals.put(CollectedSignal.LIFECYCLE, 100);



        // Every listed sensor starts disabled. A sensor missing from this map also reads as
        // disabled.
        sensorEnabled = new HashMap<>();
        sensorEnabled.put(SensorType.BATTERY, false);
        sensorEnabled.put(SensorType.ACCELEROMETER, false);
        sensorEnabled.put(SensorType.MAGNETIC_FIELD, false);
        sensorEnabled.put(SensorType.GYROSCOPE, false);
        sensorEnabled.put(SensorType.PROXIMITY, false);
        sensorEnabled.put(SensorType.LIGHT, false);
        sensorEnabled.put(SensorType.PRESSURE, false);
        sensorEnabled.put(SensorType.AMBIENT_TEMPERATURE, false);
        sensorEnabled.put(SensorType.STEP_DETECTOR, false);
        sensorEnabled.put(SensorType.GEOMAGNETIC_ROTATION_VECTOR, false);

        // requested sensor intervals, in microseconds
        int micro250 = (int) TimeUnit.MICROSECONDS.convert(250, TimeUnit.MILLISECONDS);
        int micro50 = (int) TimeUnit.MICROSECONDS.convert(50, TimeUnit.MILLISECONDS);
        int micro500 = (int) TimeUnit.MICROSECONDS.convert(500, TimeUnit.MILLISECONDS);

        // The values are in microseconds: 50 ms becomes 50000, 250 ms becomes 250000 and 500 ms
        // becomes 500000, which all fit in an int. Rotation vector and step detector are given 0.
        sensorRequestedInterval = new HashMap<>();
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

    /**
     * Returns the session timeout.
     *
     * @return session timeout in milliseconds
     */
    public final long getSessionTimeoutMillis() {
        return this.sessionTimeoutMillis;
    }

    /**
     * Returns the default delay for collectors
     *
     * @return default delay
     */
    public final int getDefaultDelay() {
        return this.defaultDelay;
    }

    /**
     * Returns a custom throttle interval for a given {@link CollectedSignal}
     *
     * @param DataTypeName
     *         Item to lookup
     *
     * @return Number of milliseconds to wait between collections related to the item
     */
    public final int getThrottleInterval(CollectedSignal DataTypeName) {
        // Returns 0 instead of null when the map is missing, the signal has no entry, or the
        // stored value is null, so callers always get a primitive.
        Integer result;
        if (this.throttleIntervals != null && this.throttleIntervals.containsKey(DataTypeName)) {
            result = this.throttleIntervals.get(DataTypeName);
            return result == null ? 0 : result;
        } else {
            return 0;
        }
    }

    /**
     * This field is assigned in the constructor and is final, so the map reference is fixed while
     * its entries can still change.
     */
    public final HashMap<SensorType, Boolean> sensorEnabled;

    /**
     * Uses the same fallback: a missing map, a missing key or a null value all read as disabled.
     */
    public final boolean isSensorEnabled(SensorType DataTypeName) {
        Boolean result;
        if (this.sensorEnabled != null && this.sensorEnabled.containsKey(DataTypeName)) {
            result = this.sensorEnabled.get(DataTypeName);
            return result == null ? false : result;
        } else {
            return false;
        }
    }

    public final HashMap<SensorType, Integer> sensorRequestedInterval;

    /**
     * Replaces the app token; null or empty values are ignored.
     *
     * @param appToken
     *         New app token
     */
    public final void setAppToken(String appToken) {
        // Null or empty tokens are ignored, so an earlier token is kept. The constructor itself
        // stores any value, including null.
        if (appToken != null && !appToken.isEmpty()) {
            this.appToken = appToken;
            return;
        }
        logger.debug("setAppToken", "newAppToken is null or empty - ignoring!");
    }

    /**
     * Receives each of the engine's segments instead of the upload: its header and its payload,
     * both as JSON.
     */
    public interface Callback {
        void send(String info, String payload);
    }

    // What the behaviour-telemetry engine (unnamed.QuagoManager and its SegmentHandler) reads.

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

    /** Interval of the check for the first touch. */
    public long touchSegmentDurationMillis = TimeUnit.SECONDS.toMillis(10);

    /** Samples of a signal taken into one segment; 0 or missing: no limit. */
    public final HashMap<CollectedSignal, Integer> maxSamples = new HashMap<>();

    /** Sensors whose samples cover the whole segment rather than the span of its motion samples. */
    public final HashSet<SensorType> fullRange = new HashSet<>();

    public final int getMaxTrackingSegments() {
        return this.maxTrackingSegments;
    }

    public final int getMaxSamples(CollectedSignal signal) {
        Integer result = this.maxSamples.get(signal);
        return result == null ? 0 : result;
    }

    public final boolean isFullRange(SensorType type) {
        return this.fullRange.contains(type);
    }

    /**
     * Builds the settings that TrackingSdk.initialize takes; the holder refuses a null or empty
     * token.
     */
    public static final class Builder {
        private final SdkSettingsHolder holder;

        public Builder(String appToken) {
            this.holder = new SdkSettingsHolder(appToken);
        }

        public Builder setEnvironment(Environment2 environment) {
            holder.settings.environment = environment;
            return this;
        }

        public Builder setLogLevel(LogLevel logLevel) {
            holder.settings.logLevel = logLevel;
            return this;
        }

        public Builder setConfigLoaded(boolean configLoaded) {
            holder.settings.modeEnabled = configLoaded;
            return this;
        }

        /** A tracking segment is reported after this long. */
        public Builder setReportDelay(long reportDelayMillis) {
            holder.settings.sessionTimeoutMillis = reportDelayMillis;
            return this;
        }

        public Builder setCallback(Callback callback) {
            holder.settings.callback = callback;
            return this;
        }

        public SdkSettingsHolder build() {
            return holder;
        }
    }
}
