package unnamed;

/**
 * One pointer of a touch event as SensorRecorder.recordMotion stores it; timestamp is the event
 * time and action a MotionAction code.
 */
public final class DeviceReading extends Attribute
{
    public int action;
    public long downTime;
    public float x;
    public float y;
    public float size;
    public float pressure;
    public float orientation;
    public int pointerId;
    public int source;
    public int toolType;
    public int deviceId;

    @Override
    public final Attribute copy()
    {
        DeviceReading copy = new DeviceReading();
        copyTo(copy);
        return copy;
    }

    @Override
    public final void copyTo(Attribute attribute)
    {
        if (!(attribute instanceof DeviceReading))
        {
            return;
        }
        DeviceReading target = (DeviceReading) attribute;
        target.timestamp = timestamp;
        target.action = action;
        target.downTime = downTime;
        target.x = x;
        target.y = y;
        target.size = size;
        target.pressure = pressure;
        target.orientation = orientation;
        target.pointerId = pointerId;
        target.source = source;
        target.toolType = toolType;
        target.deviceId = deviceId;
    }

    /**
     * Compares everything but the timestamp.
     */
    @Override
    public final boolean isEqualTo(Attribute attribute)
    {
        if (!(attribute instanceof DeviceReading))
        {
            return false;
        }
        DeviceReading other = (DeviceReading) attribute;
        return action == other.action && downTime == other.downTime && x == other.x && y == other.y
                && size == other.size && pressure == other.pressure && orientation == other.orientation
                && pointerId == other.pointerId && source == other.source && toolType == other.toolType
                && deviceId == other.deviceId;
    }

    /**
     * Timestamp and down time first, as SampleBufferUtils.offsetTimestamps expects.
     */
    @Override
    public final Double[] toDoubleArray()
    {
        return new Double[]{(double) timestamp, (double) downTime, (double) action, (double) pointerId,
                (double) x, (double) y, (double) pressure, (double) size, (double) orientation,
                (double) toolType};
    }

    @Override
    public final String toString()
    {
        return "[" + MotionAction.byCode.get(action) + ", " + timestamp + ", " + pointerId + ", " + x + ", " + y
                + ", " + pressure + "]";
    }
}
