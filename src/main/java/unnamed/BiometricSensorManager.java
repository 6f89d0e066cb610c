/*
 * Registers Android sensor listeners for the requested sensor types and passes every reading to
 * the listener given to init. init must run first: it stores the SensorManager, caches the full
 * sensor list and starts a private HandlerThread whose Handler receives the sensor callbacks, so
 * readings are delivered on that thread. enableSensors and disableSensors record registered
 * hardware types in enabledSensors, keyed by the type's ordinal, and that record stops a type from
 * being registered twice. Types with code 0 have no hardware sensor, and among them only BATTERY
 * is acted on, through BatteryMonitor. init and the two enable and disable methods are
 * synchronized on the instance.
 */
package unnamed;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Handler;
import android.os.HandlerThread;

import com.aldabex.mobile.fortersdk.AldabexSettings;
import com.aldabex.mobile.fortersdk.SensorType;

import java.util.HashMap;
import java.util.List;

/**
 * Registers device sensors for the requested SensorType types and forwards each reading to the listener
 * on a dedicated handler thread.
 */
public final class BiometricSensorManager implements SensorEventListener {
    /**
     * Key is the SensorType ordinal and value is the type, added once its sensors are registered.
     * A present key makes enableSensors skip the type, and removing the key allows the type to be
     * enabled again.
     */
    public final HashMap enabledSensors;
    public final Logger logger = LogConfig.createLogger("BiometricSensorsManager");
    public QuagoManager listener;
    public Context context;
    public Handler handler;
    public List sensors;
    public HandlerThread thread;
    public SensorManager sensorManager;

    {
        enabledSensors = new HashMap();
    }

    public BiometricSensorManager() {
    }

    private void disableSensor(Sensor sensor, SensorType type) {
        try {
            this.sensorManager.unregisterListener(this, sensor);
            this.enabledSensors.remove(type.ordinal());
            this.logger.debug("disableBiometricSensor", "Disabled BiometricSensor = %s", new Object[]{sensor.getName()});
        } catch (Exception e) {
            this.logger.logException("disableBiometricSensor", e);
        }
    }

    public final synchronized void init(Context context, SensorManager sensorManager, QuagoManager listener) {
        try {
            this.context = context;
            this.sensorManager = sensorManager;
            this.listener = listener;
            // The sensor list is read once here and reused by every enable and disable call, which
            // match entries by Sensor.getType().
            this.sensors = sensorManager.getSensorList(Sensor.TYPE_ALL);
            HandlerThread handlerThread = new HandlerThread("BiometricsManager_Thread");
            this.thread = handlerThread;
            // The thread is started before getLooper() is called, so a looper exists when the
            // Handler is built on it.
            handlerThread.start();
            this.handler = new Handler(this.thread.getLooper());
        } catch (Exception e) {
            // A failure is only logged, which leaves the fields after the failing step unset.
            this.logger.logException("init", e);
        }
    }

    public final synchronized void enableSensors(Context context, SensorType... types) {
        try {
            for (SensorType type : types) {
                // Null types, types with code -1 and types already in enabledSensors are skipped,
                // so repeating a call registers no second listener.
                if (type != null && type.code != -1 && this.enabledSensors.get(type.ordinal()) == null) {
                    int code = type.code;
                    // Code 0 marks a type with no hardware sensor. Only BATTERY acts on it, and it
                    // is not recorded in enabledSensors.
                    if (code == 0) {
                        if (type == SensorType.BATTERY) {
                            BatteryMonitor.start(context, listener);
                        }
                    } else {
                        // Every sensor in the list whose type equals the code is registered, so a
                        // device with two sensors of one type gets both.
                        for (Sensor sensor : (List<Sensor>) this.sensors) {
                            if (code == sensor.getType()) {
                                AldabexSettings configManager = this.listener.config;
                                HashMap map = configManager.sensorRequestedInterval;
                                Integer num;
                                // The rate comes from the config map for this type. A null map, a
                                // missing key or a null value all give -1. For example, a map
                                // holding 20000 for the type gives 20000, which registerListener
                                // takes as the sampling period in microseconds.
                                int sampleRate = (map == null || !map.containsKey(type) || (num = (Integer) configManager.sensorRequestedInterval.get(type)) == null) ? -1 : num.intValue();

                                // Without a rate the sensor is not registered and the type stays
                                // out of enabledSensors, so a later call will try it again.
                                if (sampleRate == -1) {
                                    this.logger.error("enableBiometricSensor", "Missing sampleRate for type = %s", type);
                                } else {
                                    // Passing the handler makes onSensorChanged run on the thread
                                    // started in init.
                                    this.sensorManager.registerListener(this, sensor, sampleRate, this.handler);
                                    this.logger.debug("enableBiometricSensor", "Enabled BiometricSensor = %s, sampleRate = %s", new Object[]{sensor.getName(), Integer.valueOf(sampleRate)});
                                    this.enabledSensors.put(type.ordinal(), type);
                                }
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Any exception stops the whole loop, so types after the failing one are not enabled.
            this.logger.logException("registerSensor", e);
        }
    }

    public final synchronized void disableSensors(SensorType... types) {
        try {
            if (this.enabledSensors == null) {
                return;
            }

            // An empty argument list means disable everything. One unregisterListener call removes
            // this listener from all sensors, battery monitoring stops and the map is cleared.
            if (types.length == 0) {
                this.sensorManager.unregisterListener(this);
                BatteryMonitor.stop(this.context);
                enabledSensors.clear();
                return;
            }

            for (SensorType type : types) {
                if (type.code != -1) {
                    // A code-0 type is dropped from the map directly. BATTERY also stops its
                    // monitor and skips the sensor scan.
                    if (type.code == 0) {
                        this.enabledSensors.remove(type.ordinal());
                        if (type == SensorType.BATTERY) {
                            BatteryMonitor.stop(this.context);
                            continue;
                        }
                    }
                    // Every sensor of the matching type is disabled, as enableSensors registers
                    // each one.
                    for (Object next : this.sensors) {
                        Sensor sensor = (Sensor) next;
                        if (type.code == sensor.getType()) {
                            // disableSensor unregisters the sensor and drops the type's key. If it
                            // fails, it logs the failure itself, so the loop continues.
                            disableSensor(sensor, type);
                        }
                    }
                }
            }
        } catch (Exception e) {
            this.logger.logException("disableBiometricSensor", e);
        }
    }

    @Override
    public final void onAccuracyChanged(Sensor sensor, int i) {
    }

    /**
     * This runs on the handler thread, and the event goes to the listener unchanged.
     */
    @Override
    public final void onSensorChanged(SensorEvent sensorEvent) {
        this.listener.onSensorChanged(sensorEvent);
    }
}
