package unnamed;

import android.content.Context;
import android.os.Build;

import java.io.File;

/**
 * Checks of the device's environment that SegmentHandler runs at init unless the settings disable
 * them.
 */
public final class EnvironmentCollector
{
    public static final String[] SU_PATHS = {"/system/bin/su", "/system/xbin/su", "/sbin/su", "/system/sd/xbin/su",
            "/data/local/su", "/data/local/bin/su", "/data/local/xbin/su", "/su/bin/su"};

    public final Context context;

    public EnvironmentCollector(Context context)
    {
        this.context = context;
    }

    /**
     * True for a build signed with test keys or an su binary on one of the usual paths.
     */
    public final boolean isRooted()
    {
        if (Build.TAGS != null && Build.TAGS.contains("test-keys"))
        {
            return true;
        }
        for (String path : SU_PATHS)
        {
            if (new File(path).exists())
            {
                return true;
            }
        }
        return false;
    }
}
