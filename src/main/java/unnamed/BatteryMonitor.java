package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

/**
 * Records the battery level, in percent, into the manager's battery buffer at each battery change
 * broadcast, from start until stop.
 */
public final class BatteryMonitor extends BroadcastReceiver
{
    public static BatteryMonitor receiver;

    public final QuagoManager manager;

    public BatteryMonitor(QuagoManager manager)
    {
        this.manager = manager;
    }

    public static synchronized void start(Context context, QuagoManager manager)
    {
        if (receiver == null)
        {
            receiver = new BatteryMonitor(manager);
            context.registerReceiver(receiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        }
    }

    public static synchronized void stop(Context context)
    {
        if (receiver != null)
        {
            context.unregisterReceiver(receiver);
            receiver = null;
        }
    }

    @Override
    public final void onReceive(Context context, Intent intent)
    {
        int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
        int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
        if (level >= 0 && scale > 0)
        {
            SensorRecorder recorder = manager.eventRecorder;
            recorder.recordSingleValue(recorder.batteryBuffer, level * 100f / scale);
        }
    }
}
