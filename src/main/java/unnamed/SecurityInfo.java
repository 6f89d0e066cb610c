package unnamed;

import android.content.Context;
import android.provider.Settings;

/**
 * The device id that the upload names, and whether the device is rooted (set at init).
 */
public final class SecurityInfo
{
    public final String deviceId;
    public boolean rooted;

    public SecurityInfo(Context context)
    {
        this.deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    @Override
    public final String toString()
    {
        return "QuagoSecurity{device_id='" + deviceId + "', rooted=" + rooted + '}';
    }
}
