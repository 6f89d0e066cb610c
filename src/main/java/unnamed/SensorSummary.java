/*
 * Stores two codes computed by Codec from a reading's source and tool type, plus a retry counter
 * that starts at zero.
 */
package unnamed;

public final class SensorSummary
{
    public int retries = 0;
    public final int sensorCode;
    public final int batteryCode;

    public SensorSummary(DeviceReading lastReading)
    {
        this.sensorCode = Codec.toTypeCode(lastReading.source);
        this.batteryCode = Codec.normalizeLevel(lastReading.toolType);
    }
}
