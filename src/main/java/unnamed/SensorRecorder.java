/*
 * Records device, interaction and sensor signals into fixed-size ring buffers, one per signal.
 * Each buffer's capacity comes from the configured throttle interval for that signal. Each record
 * method picks the slot after the buffer's current index, wrapping to 0 past the end. It locks
 * that slot, overwrites the preallocated element in place, and then publishes the new index. The
 * oldest samples are therefore overwritten silently. Readers that lock the same slot, such as the
 * range copies that walk backward from index, see whole samples. Sensor buffers exist only for
 * sensor types the collector reports.
 */
package unnamed;

import android.hardware.Sensor;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.aldabex.mobile.fortersdk.CollectedSignal;
import com.aldabex.mobile.fortersdk.AldabexSettings;
import com.aldabex.mobile.fortersdk.LogLevel;

import java.util.List;

public final class SensorRecorder {

    public final Logger log = LogConfig.createLogger("DataManager");

    public final AldabexSettings config;
    public final InputDeviceMonitor listener;
    // Sensor signals
    public RingBuffer<Float3Value> accelerometerBuffer;
    public RingBuffer<Float3Value> magneticFieldBuffer;
    public RingBuffer<Float3Value> gyroscopeBuffer;
    public RingBuffer<Float3Value> geomagneticRotationVectorBuffer;
    public RingBuffer<FloatValue> pressureBuffer;
    public RingBuffer<FloatValue> lightBuffer;
    public RingBuffer<FloatValue> ambientTemperatureBuffer;
    public RingBuffer<FloatValue> proximityBuffer;
    public RingBuffer<LongValue> stepDetectorBuffer;

    // Interaction trend signals
    public final RingBuffer<TrendSample> keyBuffer;

    // Interaction samples signals
    public final RingBuffer<DeviceReading> motionBuffer;

    // Device telemetry signals
    public final RingBuffer<ResolutionSnapshot> resolutionBuffer;
    public final RingBuffer<LifecycleSample> lifeCycleBuffer;
    public final RingBuffer<FloatValue> batteryBuffer;

    /**
     * Each capacity is max(floor, throttle interval × 2). The floor is 20000 for motion, 10000 for
     * keys and 100 for the rest. For example, a lifecycle interval of 30 gives max(100, 60) = 100,
     * and a motion interval of 15000 gives max(20000, 30000) = 30000.
     */
    public SensorRecorder(BiometricSensorManager collector, InputDeviceMonitor monitor, AldabexSettings config) {
        this.listener = monitor;
        this.config = config;

        // The lifecycle and resolution buffers are always created, whatever sensors are present.
        lifeCycleBuffer = new RingBuffer<>("LifeCycle", LifecycleSample.class, Math.max(100, config.getThrottleInterval(CollectedSignal.LIFECYCLE) * 2));
        resolutionBuffer = new RingBuffer<>("Resolution", ResolutionSnapshot.class, Math.max(100, config.getThrottleInterval(CollectedSignal.RESOLUTION) * 2));

        Lifecycle2 lifecycleEvent = Lifecycle2.ON_RESUME;
        motionBuffer = new RingBuffer<>("Motion", DeviceReading.class, Math.max(20000, config.getThrottleInterval(CollectedSignal.MOTION) * 2));

        keyBuffer = new RingBuffer<>("Keys", TrendSample.class, Math.max(10000, config.getThrottleInterval(CollectedSignal.KEYS) * 2));

        batteryBuffer = new RingBuffer<>("BatteryChange", FloatValue.class, Math.max(100, config.getThrottleInterval(CollectedSignal.BATTERY) * 2));

        // Initialize possible sensor signals
        List<Sensor> sensors = (collector != null) ? collector.sensors : null;
        // A null collector or an empty sensor list leaves all nine sensor buffers null, so callers
        // of the record methods must check a sensor buffer before passing it.
        if (sensors != null && !sensors.isEmpty()) {
            for (Sensor sensor : sensors) {
                // Sensor types not listed here are ignored. A second sensor of the same type
                // replaces the buffer with a new, empty one.
                switch (sensor.getType()) {
                    case Sensor.TYPE_ACCELEROMETER:
                        lifecycleEvent = Lifecycle2.ON_RESUME;
                        accelerometerBuffer = new RingBuffer<>("Accelerometer", Float3Value.class, Math.max(100, config.getThrottleInterval(CollectedSignal.ACCELEROMETER) * 2));
                        break;
                    case Sensor.TYPE_MAGNETIC_FIELD:
                        lifecycleEvent = Lifecycle2.ON_RESUME;
                        magneticFieldBuffer = new RingBuffer<>("MagneticField", Float3Value.class, Math.max(100, config.getThrottleInterval(CollectedSignal.MAGNETIC_FIELD) * 2));
                        break;
                    case Sensor.TYPE_GYROSCOPE:
                        lifecycleEvent = Lifecycle2.ON_RESUME;
                        gyroscopeBuffer = new RingBuffer<>("Gyroscope", Float3Value.class, Math.max(100, config.getThrottleInterval(CollectedSignal.GYROSCOPE) * 2));
                        break;
                    case Sensor.TYPE_GEOMAGNETIC_ROTATION_VECTOR:
                        lifecycleEvent = Lifecycle2.ON_RESUME;
                        geomagneticRotationVectorBuffer = new RingBuffer<>("GeomagneticRotationVector", Float3Value.class, Math.max(100, config.getThrottleInterval(CollectedSignal.GEOMAGNETIC_ROTATION_VECTOR) * 2));
                        break;
                    case Sensor.TYPE_PRESSURE:
                        lifecycleEvent = Lifecycle2.ON_RESUME;
                        pressureBuffer = new RingBuffer<>("Pressure", FloatValue.class, Math.max(100, config.getThrottleInterval(CollectedSignal.PRESSURE) * 2));
                        break;
                    case Sensor.TYPE_LIGHT:
                        lifecycleEvent = Lifecycle2.ON_RESUME;
                        lightBuffer = new RingBuffer<>("Light", FloatValue.class, Math.max(100, config.getThrottleInterval(CollectedSignal.LIGHT) * 2));
                        break;
                    case Sensor.TYPE_AMBIENT_TEMPERATURE:
                        lifecycleEvent = Lifecycle2.ON_RESUME;
                        ambientTemperatureBuffer = new RingBuffer<>("AmbientTemperature", FloatValue.class, Math.max(100, config.getThrottleInterval(CollectedSignal.AMBIENT_TEMPERATURE) * 2));
                        break;
                    case Sensor.TYPE_PROXIMITY:
                        lifecycleEvent = Lifecycle2.ON_RESUME;
                        proximityBuffer = new RingBuffer<>("Proximity", FloatValue.class, Math.max(100, config.getThrottleInterval(CollectedSignal.PROXIMITY) * 2));
                        break;
                    case Sensor.TYPE_STEP_DETECTOR:
                        lifecycleEvent = Lifecycle2.ON_RESUME;
                        stepDetectorBuffer = new RingBuffer<>("StepDetector", LongValue.class, Math.max(100, config.getThrottleInterval(CollectedSignal.STEP_DETECTOR) * 2));
                        break;
                }
            }
        }
    }

    /**
     * With index -1 the write lands in slot 0. With 100 slots and index 99 the write wraps to slot
     * 0 and overwrites the oldest sample. The sample's values are copied into the existing slot
     * element, so the caller keeps ownership of the sample and may reuse it.
     */
    public final void recordLifeCycle(final LifecycleSample sample) {
        int i = lifeCycleBuffer.index + 1;
        i = i % lifeCycleBuffer.elements.length;
        synchronized (lifeCycleBuffer.elements[i]) {
            sample.copyTo(lifeCycleBuffer.elements[i]);
            // The index moves only after the slot is filled and while the lock is still held. A
            // reader that finds this index and then locks the slot therefore sees the complete
            // sample.
            lifeCycleBuffer.index = i;
            LogLevel level = LogLevel.INFO;
            // The message is only formatted when verbose logging at level 2 is enabled, which
            // keeps string building off the hot path.
            if (LogConfig.isLoggable(2)) log.verbose("onLifeCycleChanged", "%s%s(%s)", lifeCycleBuffer.name, lifeCycleBuffer.elements[i].toString(), lifeCycleBuffer.index);
        }
    }

    /**
     * A null event is ignored. Down is stored as trend 1 and up as trend 2; every other action
     * returns before touching the buffer, so the index does not move.
     */
    public final void recordKey(final KeyEvent sourceEvent) {

        if (sourceEvent == null) return;

        // only down and up actions are recorded
        int trend;
        Lifecycle2 lifecycleEvent;
        switch (sourceEvent.getAction()) {
            case KeyEvent.ACTION_DOWN: // 0
                lifecycleEvent = Lifecycle2.ON_RESUME;
                trend = 1;
                break;
            case KeyEvent.ACTION_UP: // 1
                lifecycleEvent = Lifecycle2.ON_RESUME;
                trend = 2;
                break;
            default:
                return;
        }

        int source = sourceEvent.getSource();
        int id = sourceEvent.getDeviceId();

        int i = keyBuffer.index + 1;
        i = i % keyBuffer.elements.length;
        synchronized (keyBuffer.elements[i]) {
            keyBuffer.elements[i].trend = trend;
            // timeDelta receives the key's down time as returned by getDownTime, not a difference,
            // while value holds the input source and count holds the device id.
            keyBuffer.elements[i].timeDelta = sourceEvent.getDownTime();
            keyBuffer.elements[i].timestamp = sourceEvent.getEventTime();
            keyBuffer.elements[i].value = source;
            keyBuffer.elements[i].count = id;
            keyBuffer.index = i;
            LogLevel level = LogLevel.INFO;
            if (LogConfig.isLoggable(2)) log.verbose("dispatchKey", "%s%s(%s)", keyBuffer.name, keyBuffer.elements[i].toString(), keyBuffer.index);
        }
    }

    /**
     * Down maps to 1, pointer down to 2, move and outside to 3, pointer up to 4 and up to 5.
     * Cancel and all other actions return without recording. Unlike recordKey there is no null
     * check, so a null event throws NullPointerException.
     */
    public final void recordMotion(MotionEvent sourceEvent) {

        /* The public signals are:
         * ACTION_DOWN = 0
         * ACTION_UP = 1
         * ACTION_MOVE = 2
         * ACTION_CANCEL = 3
         * ACTION_OUTSIDE = 4
         * ACTION_POINTER_DOWN = 5
         * ACTION_POINTER_UP = 6
         */
        int type;
        Lifecycle2 lifecycleEvent;

        // The masked action drops the pointer index bits, so a pointer down for any finger matches
        // the ACTION_POINTER_DOWN case.
        final int actionType = sourceEvent.getActionMasked();
        switch (actionType) {
            case MotionEvent.ACTION_DOWN:
                lifecycleEvent = Lifecycle2.ON_RESUME;
                type = 1;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                lifecycleEvent = Lifecycle2.ON_RESUME;
                type = 2;
                break;
            case MotionEvent.ACTION_UP:
                lifecycleEvent = Lifecycle2.ON_RESUME;
                type = 5;
                break;
            case MotionEvent.ACTION_POINTER_UP:
                lifecycleEvent = Lifecycle2.ON_RESUME;
                type = 4;
                break;
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_OUTSIDE:
                lifecycleEvent = Lifecycle2.ON_RESUME;
                type = 3;
                break;
            default:
                return;
        }

        final int deviceId = sourceEvent.getDeviceId();
        final int source = sourceEvent.getSource();

        // Non-move events write one slot for the pointer at getActionIndex.
        if (type != 3) {
            // only the pointer the action refers to is recorded
            int pointerIndex = sourceEvent.getActionIndex();
            int i = motionBuffer.index + 1;
            i = i % motionBuffer.elements.length;
            synchronized (motionBuffer.elements[i]) {
                recordMotionSample(sourceEvent, type, source, deviceId, pointerIndex, i);
            }
            return;
        }

        // moves are recorded for every pointer
        for (int p = 0; p < sourceEvent.getPointerCount(); p++) {
            // The slot is recomputed on each pass because recordMotionSample advances index. With
            // 3 pointers and index 10, the pointers fill slots 11, 12 and 13. Only the current
            // coordinates are read; batched historical positions are not recorded.
            int i2 = motionBuffer.index + 1;
            i2 = i2 % motionBuffer.elements.length;
            synchronized (motionBuffer.elements[i2]) {
                recordMotionSample(sourceEvent, type, source, deviceId, p, i2);
            }
        }
    }

    /**
     * The caller must hold the lock on slot i. Pressure is capped at 1.0, so 1.3 is stored as 1.0.
     * The stable pointer id is stored, not the pointer index, so samples for one finger can be
     * matched across events.
     */
    private void recordMotionSample(MotionEvent sourceEvent, int type, int source, int deviceId, int pointerIndex, int i) {
        motionBuffer.elements[i].action = type;
        motionBuffer.elements[i].downTime = sourceEvent.getDownTime();
        motionBuffer.elements[i].timestamp = sourceEvent.getEventTime();
        motionBuffer.elements[i].x = sourceEvent.getX(pointerIndex);
        motionBuffer.elements[i].y = sourceEvent.getY(pointerIndex);
        motionBuffer.elements[i].size = sourceEvent.getSize(pointerIndex);
        motionBuffer.elements[i].pressure = Math.min(sourceEvent.getPressure(pointerIndex), 1.0F);
        motionBuffer.elements[i].orientation = sourceEvent.getOrientation(pointerIndex);
        motionBuffer.elements[i].pointerId = sourceEvent.getPointerId(pointerIndex);
        motionBuffer.elements[i].source = source;
        motionBuffer.elements[i].toolType = sourceEvent.getToolType(pointerIndex);
        motionBuffer.elements[i].deviceId = deviceId;
        motionBuffer.index = i;
        LogLevel level = LogLevel.INFO;
        if (LogConfig.isLoggable(2)) log.verbose("dispatchTouch", "%s%s(%s)", motionBuffer.name, motionBuffer.elements[i].toString(), motionBuffer.index);
    }

    /**
     * The timestamp is taken from SystemClock.uptimeMillis when this is called, not from the
     * sensor event, so it shares the time base of the key and motion event times.
     */
    public final void recordTimestamp(RingBuffer<LongValue> buffer) {
        int i = buffer.index + 1;
        i = i % buffer.elements.length;
        synchronized (buffer.elements[i]) {
            buffer.elements[i].timestamp = SystemClock.uptimeMillis();
            buffer.index = i;
            LogLevel level = LogLevel.INFO;
            if (LogConfig.isLoggable(2)) log.verbose("onSensorChanged", "%s%s(%s)", buffer.name, buffer.elements[i].toString(), i);
        }
    }

    /**
     * The layout matches recordTimestamp, with a single float value stored alongside the timestamp
     * taken at call time.
     */
    public final void recordSingleValue(RingBuffer<FloatValue> buffer, float value) {
        int i = buffer.index + 1;
        i = i % buffer.elements.length;
        synchronized (buffer.elements[i]) {
            buffer.elements[i].timestamp = SystemClock.uptimeMillis();
            buffer.elements[i].value = value;
            buffer.index = i;
            LogLevel level = LogLevel.INFO;
            if (LogConfig.isLoggable(2)) log.verbose("onSensorChanged", "%s%s(%s)", buffer.name, buffer.elements[i].toString(), i);
        }
    }

    /**
     * The three axis values are written together under the slot lock, so a reader never sees a mix
     * of two readings.
     */
    public final void recordTripleValue(RingBuffer<Float3Value> buffer, float x, float y, float z) {
        int i = buffer.index + 1;
        i = i % buffer.elements.length;
        synchronized (buffer.elements[i]) {
            buffer.elements[i].timestamp = SystemClock.uptimeMillis();
            buffer.elements[i].x = x;
            buffer.elements[i].y = y;
            buffer.elements[i].z = z;
            buffer.index = i;
            LogLevel level = LogLevel.INFO;
            if (LogConfig.isLoggable(2)) log.verbose("onSensorChanged", "%s%s(%s)", buffer.name, buffer.elements[i].toString(), i);
        }
    }

}
