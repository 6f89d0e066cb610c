/*
 * Coordinates data capture after a one-time initialize: it samples sensors, input devices and
 * display resolution into the recorder's buffers and posts segment messages to a background
 * handler thread. initialize must run first, because checkResolutionChange, onSensorChanged and
 * beginTracking each check initialized and otherwise return or only log. initialize picks a random
 * sensor set, builds the meta information, the sensor manager, a new HandlerThread with its
 * SegmentHandler, the input device listener, the network manager and the recorder. It then records
 * the first resolution and posts message 1 followed by an INIT segment as message 14.
 * beginTracking posts a labelled segment as message 7, and onSensorChanged routes each reading by
 * sensor type into a per-type buffer.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.graphics.Point;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorManager;
import android.hardware.input.InputManager;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.WindowManager;

import com.aldabex.mobile.fortersdk.AldabexSettings;
import com.aldabex.mobile.fortersdk.LogLevel;
import com.aldabex.mobile.fortersdk.SensorType;

import java.lang.ref.WeakReference;
import java.security.SecureRandom;
import java.util.Locale;

public final class QuagoManager
{
    public static final Logger LOG;

    public long initWallClockMillis;
    public EventRecord currentSegment;
    public EventRecord lastSegment;
    public SensorType[] sensorTypes;
    public String label;
    public AldabexSettings config;
    public boolean isRunning;
    public boolean hasSensors;
    public boolean isDebug;
    public EnvironmentCollector environmentCollector;
    public InputManager inputManager;
    public InputDeviceMonitor inputDeviceMonitor;
    public BiometricSensorManager biometricSensorManager;
    public SensorRecorder eventRecorder;
    public NetworkManager networkManager;
    public HandlerThread handlerThread;
    public SegmentHandler workHandler;
    public ResolutionSnapshot lastResolution;
    public long versionCode;
    public long initUptimeMillis;

    /**
     * This flag is set true only near the end of initialize, once all collaborators exist. It
     * makes initialize run once and gates the other entry points.
     */
    public boolean initialized = false;
    public long lastResolutionCheckMillis = 0L;
    public long lastEventMillis = 0L;
    public final EventBuffer eventBuffer = new EventBuffer();
    public final SegmentBuffer idGenerator = new SegmentBuffer();
    public int retryCount = 0;
    public MetaInformation metaInformation = null;
    public WeakReference applicationRef = null;
    public String packageName = null;
    public String versionName = null;
    /**
     * This initializer runs after the idGenerator initializer above because Java runs field
     * initializers in textual order. Moving this line above idGenerator would call generate on a
     * null field.
     */
    public final String sessionId = idGenerator.generate();

    static
    {
        Locale locale = LogConfig.LOCALE;
        LOG = new Logger("QuagoManager");
    }

    /**
     * Reads the activity's display size, then the application display's dpi and its real size,
     * which does not subtract system decorations. It builds a snapshot and stores it only when it
     * differs from lastResolution, so calls with unchanged metrics add nothing to the buffer.
     */
    public final void checkResolutionChange(Activity activity)
    {
        if (this.initialized)
        {
            long uptimeMillis = SystemClock.uptimeMillis();

            int width = -1;
            int height = -1;
            int realWidth = -1;
            int realHeight = -1;
            float xdpi = -1.0F;
            float ydpi = -1.0F;

            /** every value that could not be read stays -1 */
            try
            {
                DisplayMetrics metrics = new DisplayMetrics();
                ((WindowManager) activity.getSystemService("window")).getDefaultDisplay()
                        .getMetrics(metrics);
                width = metrics.widthPixels;
                height = metrics.heightPixels;

                Point point = new Point(0, 0);
                // The application is held only weakly. If it has been collected, the method
                // returns without storing anything. An exception caught below, by contrast, still
                // produces a snapshot in which the unread fields stay -1.
                Context context = (Application) applicationRef.get();

                if (context == null)
                {
                    LOG.error("checkResolutionChange", "application is null!");
                    return;
                }

                Display defaultDisplay =
                        ((WindowManager) context.getSystemService("window")).getDefaultDisplay();
                // This call overwrites the metrics filled from the activity, which is why width
                // and height were copied out first.
                defaultDisplay.getMetrics(metrics);
                xdpi = metrics.xdpi;
                ydpi = metrics.ydpi;

                defaultDisplay.getRealSize(point);
                realWidth = point.x;
                realHeight = point.y;
            }
            catch (Exception e)
            {
                LOG.logException("checkResolutionChange", e);
            }

            ResolutionSnapshot snapshot = new ResolutionSnapshot(
                    uptimeMillis, realWidth, realHeight, width, height, xdpi, ydpi);
            LOG.debug("checkResolutionChange", snapshot.toString());

            if (!snapshot.isEqualTo(lastResolution))
            {
                lastResolution = snapshot;

                /** store the snapshot in the next slot of the ring buffer */
                SensorRecorder recorder = eventRecorder;
                RingBuffer<ResolutionSnapshot> resolutions = recorder.resolutionBuffer;
                // Example: with 8 slots and index 7, next is 8 and nextIndex is 8 % 8 = 0, so the
                // write wraps around to the oldest slot. The snapshot is copied into the slot
                // object already there, so the array keeps reusing its own instances.
                int next = resolutions.index + 1;
                ResolutionSnapshot[] items = (ResolutionSnapshot[]) resolutions.elements;
                int nextIndex = next % items.length;
                ResolutionSnapshot slot = items[nextIndex];

                // The copy and the index advance both happen while holding the target slot's
                // monitor, and the index moves only after the copy has finished.
                synchronized (slot)
                {
                    snapshot.copyTo(((ResolutionSnapshot[]) recorder.resolutionBuffer.elements)[nextIndex]);
                    recorder.resolutionBuffer.index = nextIndex;

                    LogLevel level = LogLevel.INFO;

                    // The verbose line formats the buffer name, the stored slot and the new index,
                    // and it is built only when VERBOSE is loggable.
                    if (LogConfig.isLoggable(Log.VERBOSE))
                    {
                        Logger logger = recorder.log;
                        RingBuffer<ResolutionSnapshot> buffer = recorder.resolutionBuffer;
                        logger.verbose("onResolutionChange", "%s%s(%s)",
                                buffer.name,
                                ((ResolutionSnapshot[]) buffer.elements)[nextIndex].toString(),
                                recorder.resolutionBuffer.index);
                    }
                }
            }
        }
    }

    /**
     * Because the method is synchronized and checks initialized, setup happens once. Later calls
     * return at once, even when they pass different settings.
     */
    public final synchronized void initialize(Activity activity, Application application, AldabexSettings config)
    {
        if (initialized)
        {
            return;
        }

        initUptimeMillis = SystemClock.uptimeMillis();
        initWallClockMillis = System.currentTimeMillis();
        this.config = config;
        applicationRef = new WeakReference<>(application);

        /** random value in [1, 100] that selects the set of sensors to record */
        int sample = new SecureRandom().nextInt(100) + 1;
        LOG.debug("QuagoManager", "Value = %s", sample);

        // nextInt(100) + 1 gives a value from 1 to 100. Values 1 to 90, about 90% of sessions, get
        // the two-sensor set; values 91 to 100, about 10%, get the full ten-sensor set.
        if (sample <= 90)
        {
            sensorTypes = new SensorType[]{SensorType.ACCELEROMETER, SensorType.BATTERY};
        }
        else
        {
            sensorTypes = new SensorType[]{SensorType.ACCELEROMETER, SensorType.MAGNETIC_FIELD, SensorType.GYROSCOPE, SensorType.LIGHT,
                    SensorType.BATTERY, SensorType.PRESSURE, SensorType.PROXIMITY, SensorType.STEP_DETECTOR,
                    SensorType.AMBIENT_TEMPERATURE, SensorType.GEOMAGNETIC_ROTATION_VECTOR};
        }

        try
        {
            packageName = application.getPackageName();
            PackageInfo packageInfo = application.getPackageManager().getPackageInfo(packageName, 0);
            // versionName holds the numeric long version code as a string, not the package's
            // version name. getLongVersionCode requires API level 28.
            versionName = String.valueOf(packageInfo.getLongVersionCode());
            versionCode = packageInfo.getLongVersionCode();
        }
        catch (Exception e)
        {
            // packageName is still null only when getPackageName itself failed, and that decides
            // which message is logged. versionCode keeps its earlier value when the lookup fails.
            if (packageName == null)
            {
                if (LogConfig.isLoggable(Log.ERROR))
                {
                    LOG.log(Log.ERROR, "initialize", "Application name can't be obtained.", e);
                }
            }
            else
            {
                if (LogConfig.isLoggable(Log.ERROR))
                {
                    LOG.log(Log.ERROR, "initialize", "Application version can't be obtained.", e);
                }
            }

            versionName = null;
        }

        try
        {
            int flags = application.getApplicationInfo().flags;
        }
        catch (Exception e)
        {
            if (LogConfig.isLoggable(Log.ERROR))
            {
                LOG.log(Log.ERROR, "initialize", "Application name can't be obtained.", e);
            }
        }

        // The security part of the meta information is built from the Application passed in.
        metaInformation = new MetaInformation(application);
        biometricSensorManager = new BiometricSensorManager();

        // The nested try keeps two failures apart: a getSystemService error and an init error log
        // different messages. Neither stops initialization, so biometricSensorManager can be left
        // constructed but not initialized.
        try
        {
            SensorManager sensorManager = (SensorManager) application.getSystemService("sensor");

            try
            {
                biometricSensorManager.init(application, sensorManager, this);
            }
            catch (Exception e)
            {
                if (LogConfig.isLoggable(Log.ERROR))
                {
                    LOG.log(Log.ERROR, "initialize", "Failed to Initialize BiometricSensoryManager.", e);
                }
            }
        }
        catch (Exception e)
        {
            if (LogConfig.isLoggable(Log.ERROR))
            {
                LOG.log(Log.ERROR, "initialize", "Failed to get Sensor Service from System.", e);
            }
        }

        /** replace the worker thread, then release the previous one */
        HandlerThread previousThread = this.handlerThread;
        Handler previousHandler = this.workHandler;

        (this.handlerThread = new HandlerThread("QuagoManager", 10))
                .setUncaughtExceptionHandler(new CrashHandler());
        // start must come before getLooper, which blocks until the new thread has created its
        // Looper. Uncaught crashes on this worker thread go to CrashHandler.
        this.handlerThread.start();

        Looper looper = this.handlerThread.getLooper();
        this.workHandler = new SegmentHandler(looper, this);

        // The old handler's messages are removed and its thread quit only after the replacement is
        // running. Work still queued on the old thread is dropped, not carried over.
        if (previousHandler != null)
        {
            previousHandler.removeCallbacksAndMessages(null);
        }

        if (previousThread != null)
        {
            previousThread.quit();
        }

        try
        {
            // Any earlier listener is unregistered from the earlier InputManager and its device
            // list cleared before a new listener is registered.
            InputDeviceMonitor previousMonitor = this.inputDeviceMonitor;

            if (previousMonitor != null)
            {
                InputManager previousManager = this.inputManager;

                if (previousManager != null)
                {
                    previousManager.unregisterInputDeviceListener(previousMonitor);
                }

                this.inputDeviceMonitor.devices.clear();
            }

            InputManager manager = this.inputManager =
                    (InputManager) application.getSystemService("input");
            InputDeviceMonitor monitor = this.inputDeviceMonitor = new InputDeviceMonitor(manager);
            // Input device callbacks are delivered on workHandler's thread, so the monitor runs on
            // the worker thread.
            this.inputManager.registerInputDeviceListener(monitor, this.workHandler);
        }
        catch (Exception e)
        {
            // On failure both fields are set to null, and the recorder below is then built with a
            // null monitor.
            this.inputManager = null;
            this.inputDeviceMonitor = null;
            LOG.logException("init", e);
        }

        // The upload URL starts as a fixed default and is replaced when the settings supply an
        // endpoint, before the policy is built from the builder.
        RetryPolicyBuilder builder = new RetryPolicyBuilder();
        builder.url = "https://api.service.example/v1/record";
        // The settings may point the upload elsewhere (the stand-in receiver on this machine).
        if (config.endpoint != null)
        {
            builder.url = config.endpoint;
        }
        RetryPolicy retryPolicy = new RetryPolicy(builder);
        networkManager = new NetworkManager(retryPolicy);

        eventRecorder = new SensorRecorder(biometricSensorManager, this.inputDeviceMonitor, config);

        // The environment collector exists only when config.nativeDisabled is false; otherwise it is
        // null and callers must check.
        if (!config.nativeDisabled)
        {
            Context applicationContext = application.getApplicationContext();
            environmentCollector = new EnvironmentCollector(applicationContext);
        }
        else
        {
            environmentCollector = null;
        }

        // initialized must be true before checkResolutionChange runs, because that method does
        // nothing otherwise.
        currentSegment = null;
        initialized = true;

        checkResolutionChange(activity);

        // The randomly chosen set is enabled with the application from the weak reference. The
        // application is still strongly reachable here through the parameter.
        if (sensorTypes != null)
        {
            biometricSensorManager.enableSensors((Context) applicationRef.get(), sensorTypes);
        }

        // Message 1 is posted before the INIT segment (message 14). Both go to the same handler
        // with no delay, so the worker's Looper handles them in that order.
        this.workHandler.sendEmptyMessage(1);

        if (!initialized)
        {
            LOG.warn("beginInitSegment", "Method called before SDK initialized!");
        }
        else
        {
            Handler handler = this.workHandler;
            String id = idGenerator.generate();
            MetaInformation meta = metaInformation;
            // The INIT segment carries the name "INIT" and a null label, along with a fresh id,
            // the shared meta information and its own snapshot built from lastResolution.
            ResolutionSnapshot resolution = new ResolutionSnapshot(this.lastResolution);
            handler.sendMessage(Message.obtain(handler, 14,
                    new EventRecord("INIT", null, id, meta, resolution)));
        }
    }

    /**
     * A reading is dropped before initialize, when the event, its sensor or its values array is
     * null, and when its sensor type is not one of the switch cases.
     */
    public final void onSensorChanged(SensorEvent event)
    {
        if (initialized && event != null)
        {
            Sensor sensor = event.sensor;

            if (sensor != null && event.values != null)
            {
                SensorRecorder recorder = eventRecorder;
                int type = sensor.getType();
                float[] values = event.values;

                // Three-axis sensors store values[0] to values[2] and single-value sensors store
                // values[0]. A shorter array throws ArrayIndexOutOfBoundsException, which the
                // catch logs before dropping the reading. The step detector stores only a
                // timestamp.
                try
                {
                    switch (type)
                    {
                        case Sensor.TYPE_ACCELEROMETER:
                            recorder.recordTripleValue(recorder.accelerometerBuffer, values[0], values[1], values[2]);
                            break;

                        case Sensor.TYPE_MAGNETIC_FIELD:
                            recorder.recordTripleValue(recorder.magneticFieldBuffer, values[0], values[1], values[2]);
                            break;

                        case Sensor.TYPE_GYROSCOPE:
                            recorder.recordTripleValue(recorder.gyroscopeBuffer, values[0], values[1], values[2]);
                            break;

                        case Sensor.TYPE_GEOMAGNETIC_ROTATION_VECTOR:
                            recorder.recordTripleValue(recorder.geomagneticRotationVectorBuffer,
                                    values[0], values[1], values[2]);
                            break;

                        case Sensor.TYPE_PROXIMITY:
                            recorder.recordSingleValue(recorder.proximityBuffer, values[0]);
                            break;

                        case Sensor.TYPE_LIGHT:
                            recorder.recordSingleValue(recorder.lightBuffer, values[0]);
                            break;

                        case Sensor.TYPE_PRESSURE:
                            recorder.recordSingleValue(recorder.pressureBuffer, values[0]);
                            break;

                        case Sensor.TYPE_AMBIENT_TEMPERATURE:
                            recorder.recordSingleValue(recorder.ambientTemperatureBuffer, values[0]);
                            break;

                        case Sensor.TYPE_STEP_DETECTOR:
                            recorder.recordTimestamp(recorder.stepDetectorBuffer);
                            break;
                    }
                }
                catch (Exception e)
                {
                    recorder.log.logException("onSensorChanged", e);
                }
            }
        }
    }

    /**
     * Posts message 7 with a segment that carries the caller's label and a null name, the reverse
     * of the INIT segment. The worker thread handles it later.
     */
    public final void beginTracking(String label)
    {
        if (!initialized)
        {
            LOG.warn("beginTracking", "Method called before SDK initialized!");
            return;
        }

        Handler handler = this.workHandler;
        handler.sendMessage(Message.obtain(handler, 7,
                new EventRecord(null, label, idGenerator.generate(), metaInformation,
                        new ResolutionSnapshot(lastResolution))));
    }
}
