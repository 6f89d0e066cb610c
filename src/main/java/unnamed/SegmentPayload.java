package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedList;

/**
 * Everything one closed segment sends: its samples per signal (each an array of doubles, time
 * first, relative to the segment's start), the device and app, ids and counters.
 */
public final class SegmentPayload
{
    public LinkedList<Object[]> lifecycleSamples;
    public LinkedList<Object[]> motionSamples;
    public LinkedList<Object[]> keySamples;
    public LinkedList<Object[]> accelerometerSamples;
    public LinkedList<Object[]> magneticFieldSamples;
    public LinkedList<Object[]> gyroscopeSamples;
    public LinkedList<Object[]> rotationVectorSamples;
    public LinkedList<Object[]> proximitySamples;
    public LinkedList<Object[]> lightSamples;
    public LinkedList<Object[]> pressureSamples;
    public LinkedList<Object[]> temperatureSamples;
    public LinkedList<Object[]> stepSamples;
    public LinkedList<Object[]> resolutionSamples;
    public LinkedList<Object[]> batterySamples;
    public MetaInformation metaInformation;
    public String appToken;
    public String sessionId;
    public String packageName;
    public String versionName;
    public String versionCode;
    public String sdkVersionName;
    public String flavor;
    public int closeReason;
    public int mode;
    public int environment;
    public long enabledSensors;
    public long availableSensors;
    public String segmentName;
    public String category;
    public String userId;
    public String additionalId;
    public int segmentCount;
    public ArrayList<String[]> keyValues;
    public SegmentTiming timing;
    public Location2 location;
    public int screenWidth;
    public int screenHeight;
    public int appWidth;
    public int appHeight;
    public boolean isNew;

    public final LinkedHashMap<String, Object> toMap()
    {
        LinkedHashMap<String, Object> map = new LinkedHashMap<>();
        map.put("app_token", appToken);
        map.put("session_id", sessionId);
        map.put("package_name", packageName);
        map.put("version_name", versionName);
        map.put("version_code", versionCode);
        map.put("sdk_version_name", sdkVersionName);
        map.put("flavor", flavor);
        map.put("env", environment);
        map.put("mode", mode);
        map.put("close_reason", closeReason);
        map.put("seg_name", segmentName);
        map.put("seg_id", category);
        map.put("seg_count", segmentCount);
        map.put("user_id", userId);
        map.put("additional_id", additionalId);
        map.put("key_values", keyValues);
        map.put("is_new", isNew);
        map.put("timing", timing);
        map.put("density", location);
        map.put("screen", new Integer[]{screenWidth, screenHeight, appWidth, appHeight});
        map.put("enabled_sensors", enabledSensors);
        map.put("available_sensors", availableSensors);
        map.put("meta", metaInformation);
        map.put("lifecycle", lifecycleSamples);
        map.put("motion", motionSamples);
        map.put("keys", keySamples);
        map.put("accelerometer", accelerometerSamples);
        map.put("magnetic_field", magneticFieldSamples);
        map.put("gyroscope", gyroscopeSamples);
        map.put("rotation_vector", rotationVectorSamples);
        map.put("proximity", proximitySamples);
        map.put("light", lightSamples);
        map.put("pressure", pressureSamples);
        map.put("temperature", temperatureSamples);
        map.put("step_detector", stepSamples);
        map.put("resolution", resolutionSamples);
        map.put("battery", batterySamples);
        return map;
    }
}
