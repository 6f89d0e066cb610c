/*
 * Detects shakes from accelerometer readings and calls onShake at most once per
 * minTimeBetweenShakesMs. start registers for the default accelerometer at game rate and stop
 * unregisters, and isRegistered makes repeated calls to either do nothing. A null manager or a
 * missing sensor leaves start without effect. Each sample's acceleration magnitude is compared
 * with the previous one, and the change is added to a decaying sum that fires above
 * accelerationThreshold. processAccelerometerSample is public, so samples with explicit timestamps
 * can be fed in directly.
 */
package com.solletix.core.library.util

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import kotlin.math.sqrt

class ShakeDetector(
    private val sensorManager: SensorManager?,
    private val onShake: () -> Unit,
    private val accelerationThreshold: Float = 12f,
    private val minTimeBetweenShakesMs: Long = 800L
) : SensorEventListener {

    /**
     * Both start at standard gravity, so a device at rest gives a first delta near zero.
     */
    private var lastApproxGravityMagnitudeMs2: Float = SensorManager.GRAVITY_EARTH
    private var currentApproxGravityMagnitudeMs2: Float = SensorManager.GRAVITY_EARTH
    private var filteredShakeDeltaMagnitudeMs2: Float = 0f
    private var lastShakeTimestampMs: Long = 0L
    private var isRegistered: Boolean = false

    fun start() {
        if (isRegistered) return
        val accelerometerSensor: Sensor = sensorManager?.getDefaultSensor(Sensor.TYPE_ACCELEROMETER) ?: return
        sensorManager.registerListener(this, accelerometerSensor, SensorManager.SENSOR_DELAY_GAME)
        isRegistered = true
    }

    fun stop() {
        if (!isRegistered) return
        sensorManager?.unregisterListener(this)
        isRegistered = false
    }

    override fun onSensorChanged(event: SensorEvent) {
        if (event.sensor.type != Sensor.TYPE_ACCELEROMETER) return
        val accelerationX = event.values[0]
        val accelerationY = event.values[1]
        val accelerationZ = event.values[2]

        processAccelerometerSample(
            x = accelerationX,
            y = accelerationY,
            z = accelerationZ,
            nowMs = System.currentTimeMillis()
        )
    }

    fun processAccelerometerSample(
        x: Float,
        y: Float,
        z: Float,
        nowMs: Long
    ) {
        lastApproxGravityMagnitudeMs2 = currentApproxGravityMagnitudeMs2
        currentApproxGravityMagnitudeMs2 =
            sqrt(x * x + y * y + z * z)
        val magnitudeDelta = currentApproxGravityMagnitudeMs2 - lastApproxGravityMagnitudeMs2
        // exponentially decaying sum of the changes in acceleration magnitude
        filteredShakeDeltaMagnitudeMs2 = filteredShakeDeltaMagnitudeMs2 * 0.9f + magnitudeDelta
        if (filteredShakeDeltaMagnitudeMs2 > accelerationThreshold) {
            // lastShakeTimestampMs starts at 0, so the first shake fires at once. Shakes inside
            // the gap are dropped without resetting the filter.
            if (nowMs - lastShakeTimestampMs > minTimeBetweenShakesMs) {
                lastShakeTimestampMs = nowMs
                onShake()
            }
        }
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
        // no-op
    }
}
