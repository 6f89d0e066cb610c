/*
 * Enumerates the kinds of signal, from motion and keys through sensors to screen resolution and
 * lifecycle, as named constants.
 */
package com.aldabex.mobile.fortersdk;

public enum CollectedSignal {
    MOTION,
    KEYS,
    BATTERY,
    ACCELEROMETER,
    MAGNETIC_FIELD,
    GYROSCOPE,
    PROXIMITY,
    LIGHT,
    PRESSURE,
    AMBIENT_TEMPERATURE,
    STEP_DETECTOR,
    GEOMAGNETIC_ROTATION_VECTOR,
    RESOLUTION,
    LIFECYCLE
}
