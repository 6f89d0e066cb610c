/*
 * Pairs each sensor kind with an integer code held in code. The codes don't follow declaration
 * order: PROXIMITY is 8 while LIGHT is 5.
 */
package com.aldabex.mobile.fortersdk;

import java.util.Collections;
import java.util.HashMap;

public enum SensorType {
    BATTERY(0),
    ACCELEROMETER(1),
    MAGNETIC_FIELD(2),
    GYROSCOPE(4),
    PROXIMITY(8),
    LIGHT(5),
    PRESSURE(6),
    AMBIENT_TEMPERATURE(13),
    STEP_DETECTOR(18),
    GEOMAGNETIC_ROTATION_VECTOR(20);

    public final int code;

    SensorType(int code) {
        this.code = code;
    }

    static {
        HashMap<Integer, SensorType> valuesMap = new HashMap<Integer, SensorType>();
        for (SensorType sensorType : values()) {
            valuesMap.put(sensorType.code, sensorType);
        }
        Collections.unmodifiableMap(valuesMap);
    }
}
