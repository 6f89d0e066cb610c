package unnamed;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * The action codes that SensorRecorder.recordMotion stores in DeviceReading.action.
 */
public enum MotionAction
{
    DOWN(1),
    POINTER_DOWN(2),
    MOVE(3),
    POINTER_UP(4),
    UP(5);

    public final int code;

    public static final Map<Integer, MotionAction> byCode;

    MotionAction(int code)
    {
        this.code = code;
    }

    static
    {
        HashMap<Integer, MotionAction> map = new HashMap<>();
        for (MotionAction action : values())
        {
            map.put(action.code, action);
        }
        byCode = Collections.unmodifiableMap(map);
    }
}
