/*
 * Gathers device, operating system, hardware, storage, locale, user and environment attributes and
 * returns each as a string, number or JSON value for the SDK to report. The methods are
 * independent static helpers with no shared state, so they may be called in any order; most get
 * system services through ServiceLocator.getSystemServiceOrNull and check for null before using
 * them. Most catch their own failures and return a marker such as "FAILURE", "UNKNOWN", "N/A", -1,
 * -2, null or an empty JSON value instead of throwing. getLocaleLanguageTags, getGlEsVersion,
 * checkPermission and a few one-line helpers have no catch. Rules read through
 * RemoteConfigUtils.getFeatureValue choose which environment variables and /proc/cpuinfo keys are
 * collected.
 */
package com.aldabex.mobile.fortersdk;

import android.Manifest;
import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.ActivityManager;
import android.app.KeyguardManager;
import android.app.UiModeManager;
import android.app.WallpaperManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ConfigurationInfo;
import android.content.pm.FeatureInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.database.Cursor;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.params.ColorSpaceTransform;
import android.hardware.display.DisplayManager;
import android.hardware.input.InputManager;
import android.net.Uri;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Environment;
import android.os.LocaleList;
import android.os.Looper;
import android.os.Process;
import android.os.StatFs;
import android.os.UserHandle;
import android.os.UserManager;
import android.provider.MediaStore;
import android.provider.Settings;
import android.system.Os;
import android.system.StructUtsname;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Size;
import android.view.Display;
import android.view.InputDevice;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;
import android.view.inputmethod.InputMethodSubtype;
import android.webkit.WebView;

import com.aldabex.mobile.common.FTRUtils;
import com.aldabex.mobile.common.SDKLogger;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.RandomAccessFile;
import java.util.Collections;
import java.util.Currency;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Declared abstract, with only static members and no fields, so it is never instantiated. Every
 * method reads the system afresh on each call and keeps nothing between calls.
 */
public abstract class DeviceInfo {

    public static String getAndroidVersion() {
        // Joins the release string and the API level with no space after "API". For example,
        // release "14" with SDK_INT 34 gives "14 (API34)".
        return Build.VERSION.RELEASE + " (API" + Build.VERSION.SDK_INT + ")";
    }

    public static String getUserAgent() {
        try {
            // System.getProperty returns null when the property is unset, so null can come back.
            // "UNKNOWN" covers only a thrown exception, such as a SecurityException.
            return System.getProperty("http.agent");

        } catch (Exception e) {
            return "UNKNOWN";
        }
    }

    public static String checkContentResolver(Context context) {
        try {
            // Only probes whether obtaining the resolver throws. The resolver itself is discarded,
            // so a null return still yields "SUCCESS".
            context.getContentResolver();
        } catch (Exception e) {
            return "FAILURE";
        }
        return "SUCCESS";
    }

    public static JSONArray getAccountTypes(Context context) {
        JSONArray jArray = new JSONArray();
        try {

            // Accounts are read only when this process holds GET_ACCOUNTS. Otherwise the array
            // stays empty, which looks the same as a device with no visible accounts.
            if (context.checkPermission(Manifest.permission.GET_ACCOUNTS, Process.myPid(), Process.myUid()) == PackageManager.PERMISSION_GRANTED){
                AccountManager accountManager;
                Account[] accounts = (accountManager = AccountManager.get(context)).getAccounts();

                // Adds one entry per account, not per type, so two accounts of the same type put
                // the same string twice. An exception part-way leaves the entries already added.
                for (Account account : accounts) {
                    jArray.put(account.type);
                }
            }
        } catch (Exception e) {
        }
        return jArray;

    }

    public static String getLocaleLanguageTags(Context context) {
        Resources resources = context.getResources();
        if (resources == null) {
            return "";
        }
        Configuration configuration = resources.getConfiguration();
        if (configuration == null) {
            return "";
        }
        // LocaleList.toLanguageTags joins the tags with commas, for example "en-US,fr-FR". A null
        // Resources or Configuration gives an empty string. There is no catch, so other failures
        // reach the caller.
        return configuration.getLocales().toLanguageTags();
    }

    public static JSONObject getBatteryInfo(Context context) {

        // -1 marks an unknown level. A null isCharging means the key is left out of the JSON, so
        // consumers can tell "unknown" apart from "not charging".
        int level = -1;
        Boolean isCharging = null;

        try {
            // Registering a null receiver for the sticky ACTION_BATTERY_CHANGED broadcast
            // registers nothing and only returns the last battery intent. The BatteryManager
            // property path runs only when no sticky intent exists.
            Intent intent = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
            if (intent == null) {
                BatteryManager batteryManager = ServiceLocator.getSystemServiceOrNull(context, Context.BATTERY_SERVICE, BatteryManager.class);
                if (batteryManager != null) {
                    int batteryLevel = batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY);
                    // Only non-negative capacities replace the default. A negative result,
                    // reported when the property is unsupported, leaves level at -1.
                    if (batteryLevel >= 0) {
                        level = batteryLevel;
                    }

                    int status = batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_STATUS);
                    // Only the explicit CHARGING and NOT_CHARGING statuses set the flag. Any other
                    // status, such as full or discharging, leaves isCharging null, so the key is
                    // omitted.
                    if (status == BatteryManager.BATTERY_STATUS_CHARGING) {
                        isCharging = true;
                    } else if (status == BatteryManager.BATTERY_STATUS_NOT_CHARGING) {
                        isCharging = false;
                    }
                }
            } else {
                int rawLevel = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
                int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 0);
                int chargePlug = intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1);
                // Scales the level to a percentage and truncates it. For example, rawLevel 45 with
                // scale 50 gives 90, and rawLevel 1 with scale 3 gives 33. A missing level or a
                // zero scale gives -1, which also avoids dividing by zero.
                level = (rawLevel == -1 || scale == 0) ? -1 : (int) (((double) rawLevel / scale) * 100.0);
                // EXTRA_PLUGGED is 0 on battery and a nonzero plug type otherwise, so any plugged
                // source counts as charging. -1 means the extra was absent, and the key is then
                // omitted.
                if (chargePlug != -1) {
                    isCharging = chargePlug != 0;
                }
            }
        } catch (Throwable e) {
            // ignore
        }

        JSONObject batteryInfo = new JSONObject();
        JsonHelper.putSafely(batteryInfo, "level", level);
        //noinspection ConstantConditions
        if (isCharging != null) {
            JsonHelper.putSafely(batteryInfo, "isCharging", isCharging);
        }

        long batteryCapacity = -1L;
        try {
            // The battery capacity comes from the platform's internal PowerProfile class through
            // reflection. If the class, constructor or method cannot be reached, the Throwable
            // catch leaves capacity at -1.
            Class<?> powerProfileClass = Class.forName("com.android.internal.os.PowerProfile");
            Object powerProfileInstance = powerProfileClass.getConstructor(Context.class).newInstance(context);
            Object result = powerProfileClass.getMethod("getAveragePower", String.class).invoke(powerProfileInstance, "battery.capacity");
            if (result instanceof Double) {
                // The double is truncated, so 3000.7 becomes 3000. A result that is not a Double
                // keeps -1.
                batteryCapacity = ((Double) result).longValue();
            }

        } catch (Throwable e) {
            // ignore
        }

        JsonHelper.putSafely(batteryInfo, "capacity", batteryCapacity);
        return batteryInfo;
    }

    public static JSONArray getCameraInfo(Context context) {
        JSONArray jArray = new JSONArray();
        try {
            // The service is looked up from the application context. A null manager returns an
            // empty array at once.
            CameraManager cm = ServiceLocator.getSystemServiceOrNull(context.getApplicationContext(), Context.CAMERA_SERVICE, CameraManager.class);
            if (cm == null) {
                return jArray;
            }

            String[] cameraIdArr = null;
            try {
                // The AssertionError is caught here so it is logged and reported as an error
                // event. cameraIdArr then stays null and the method returns an empty array instead
                // of failing.
                cameraIdArr = cm.getCameraIdList();
            } catch (AssertionError e) {
                SDKLogger.e("OSUtils", "Got AssertionErr while getting camera ID list", e);
                AldabexClient.instance.sendErrorEvent("Got AssertionErr while getting camera ID list", e.getMessage());
            }

            if(cameraIdArr != null) {
                for (String cameraId : cameraIdArr) {

                    int[] capabilities = null;
                    Integer facing = null;
                    Size sensorSize = null;
                    StringBuilder apertureSB = new StringBuilder();
                    StringBuilder focalSB = new StringBuilder();
                    ColorSpaceTransform transformation = null;

                    // A camera whose characteristics cannot be read is skipped;
                    // the calibration transform is only read with the camera permission
                    try {
                        CameraCharacteristics characteristics = cm.getCameraCharacteristics(cameraId);
                        int apertureLen;
                        float[] aperture;
                        int focalLen;
                        float[] focal;
                        sensorSize = characteristics.get(CameraCharacteristics.SENSOR_INFO_PIXEL_ARRAY_SIZE);
                        facing = characteristics.get(CameraCharacteristics.LENS_FACING);
                        aperture = characteristics.get(CameraCharacteristics.LENS_INFO_AVAILABLE_APERTURES);
                        // Values are joined with commas and no trailing separator, so apertures
                        // {1.8f, 2.4f} give "1.8,2.4". An absent or empty array leaves the builder
                        // empty, and the field is then written as "FAILURE".
                        if (aperture != null && aperture.length > 0) {
                            for (apertureLen = 0; apertureLen < aperture.length; apertureLen++) {
                                apertureSB.append(aperture[apertureLen]);
                                if(apertureLen != aperture.length - 1){
                                    apertureSB.append(",");
                                }
                            }
                        }
                        focal = characteristics.get(CameraCharacteristics.LENS_INFO_AVAILABLE_FOCAL_LENGTHS);
                        // Focal lengths follow the same comma-joining rule as apertures, with
                        // "FAILURE" when none are reported.
                        if (focal != null && focal.length > 0) {
                            for (focalLen = 0; focalLen < focal.length; focalLen++) {
                                focalSB.append(focal[focalLen]);
                                if(focalLen != focal.length - 1){
                                    focalSB.append(",");
                                }
                            }
                        }

                        capabilities = characteristics.get(CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES);

                        // Checked for each camera. Without CAMERA permission, transformation stays
                        // null and is written as "FAILURE", while the other fields are still
                        // filled.
                        if (context.checkPermission(Manifest.permission.CAMERA, Process.myPid(), Process.myUid()) == PackageManager.PERMISSION_GRANTED) {
                            transformation = characteristics.get(CameraCharacteristics.SENSOR_CALIBRATION_TRANSFORM1);
                        }

                        facing = facing == null ? -1 : facing;

                        JSONObject cameraInfo = new JSONObject();
                        cameraInfo.put("id", cameraId);
                        // "caps" holds only how many capabilities are reported, not the
                        // capabilities themselves. It is 0 when the key is absent.
                        cameraInfo.put("caps", capabilities == null ? 0 : capabilities.length);
                        cameraInfo.put("lensFacing", facing);
                        cameraInfo.put("resolution", sensorSize == null ? "FAILURE" : sensorSize.toString());
                        cameraInfo.put("aperture", apertureSB.length() > 0 ? apertureSB.toString() : "FAILURE");
                        cameraInfo.put("focal", focalSB.length() > 0 ? focalSB.toString() : "FAILURE");
                        cameraInfo.put("transformation", transformation == null ? "FAILURE" : transformation.toString());
                        jArray.put(cameraInfo);
                    } catch (Exception e) {
                        // ignore
                    }
                }
            }
        } catch (Exception e) {
            // ignore
        } catch (AssertionError e) {
            // An AssertionError raised after the ID lookup is logged and reported. Cameras added
            // before it stay in the returned array.
            SDKLogger.e("OSUtils", "Got AssertionErr while generating camera info", e);
            AldabexClient.instance.sendErrorEvent("Got AssertionErr while generating camera info", e.getMessage());
        }
        return jArray;
    }

    public static String getSimCurrencyCode(Context context) {
        try {
            TelephonyManager tm = ServiceLocator.getSystemServiceOrNull(context, Context.TELEPHONY_SERVICE, TelephonyManager.class);
            if (tm == null) {
                return "FAILURE";
            }
            // The SIM ISO code is upper-cased to form a region-only Locale, so "us" becomes
            // Locale("", "US") and then "USD". A null ISO code throws, and an empty or unknown one
            // makes Currency.getInstance throw. Both are caught, so the default-locale path runs
            // next.
            String Country = tm.getSimCountryIso();
            Locale locale = new Locale("", Country.toUpperCase(Locale.ROOT));
            Currency currency = Currency.getInstance(locale);
            return currency.getCurrencyCode();

        } catch (Exception e) {
            // ignore
        }
        try {
            Locale locale = Locale.getDefault();
            // A locale with only a language, such as "en", has no currency. In that case "FAILURE"
            // is returned without calling Currency.
            if (TextUtils.isEmpty(locale.getCountry())) {
                return "FAILURE";
            }
            return Currency.getInstance(locale).getCurrencyCode();

        } catch (Exception e) {
            // ignore
        }
        return "FAILURE";
    }

    public static String getDeviceName(Context context) {

        try {
            ContentResolver resolver = context.getContentResolver();
            if (resolver != null) {
                String deviceName = Settings.Global.getString(resolver, "device_name");
                // The stored value is returned only when FTRUtils.isEmpty rejects it. An empty
                // value, a null resolver or any Throwable falls through to "N/A".
                if (!FTRUtils.isEmpty(deviceName)) {
                    return deviceName;
                }
            }
        } catch (Throwable e) {
            // ignore
        }

        return "N/A";
    }

    public static String getInputMethodLanguages(Context context) {
        try {
            InputMethodManager manager = ServiceLocator.getSystemServiceOrNull(context, Context.INPUT_METHOD_SERVICE, InputMethodManager.class);
            if (manager == null) {
                return "FAILURE";
            }

            List<InputMethodInfo> enabledMethods = manager.getEnabledInputMethodList();
            StringBuilder sb = new StringBuilder();
            for (InputMethodInfo methodInfo : enabledMethods) {
                // Passing true also includes subtypes that the framework enables implicitly, not
                // only those the user picked.
                List<InputMethodSubtype> enabledSubtypes = manager.getEnabledInputMethodSubtypeList(methodInfo, true);

                for (int i = 0; i < enabledSubtypes.size(); i++) {
                    InputMethodSubtype subtype = enabledSubtypes.get(i);
                    // Only keyboard-mode subtypes count, so voice-input subtypes are skipped. Tags
                    // are joined with ";", so two keyboards give "en-US;fr-FR". If no keyboard
                    // subtype is enabled, the result is an empty string, not "FAILURE".
                    if (subtype.getMode().equals("keyboard")) {
                        String languageTag = subtype.getLanguageTag();
                        if (TextUtils.isEmpty(languageTag)) {
                            // getLocale gives the older underscore form, such as "en_US". It is
                            // used when the subtype has no language tag, so one result can mix
                            // both formats.
                            languageTag = subtype.getLocale();
                        }
                        if (sb.length() > 0) {
                            sb.append(";");
                        }
                        sb.append(languageTag);
                    }
                }
            }

            return sb.toString();
        } catch (Throwable t) {
            return "FAILURE";
        }
    }

    public static String getExternalStoragePath(Context context) {
        try {
            // Prefers the first OBB directory on storage that is not emulated. Null entries, which
            // the platform returns for unavailable volumes, are skipped.
            File[] dirs = context.getObbDirs();
            if (!FTRUtils.isEmpty(dirs)) {
                for (File dir : dirs) {
                    if (dir != null && !Environment.isExternalStorageEmulated(dir)) {
                        return dir.getPath();
                    }
                }
            }

            // Falls back to the primary external storage root only when it is not emulated.
            // Returns null when every candidate is emulated or a call throws.
            if (!Environment.isExternalStorageEmulated()) {
                File externalDir = Environment.getExternalStorageDirectory();
                if (externalDir != null) {
                    return externalDir.getPath();
                }
            }
        } catch (Exception e) {
            // do nothing
        }
        return null;
    }

    public static int getGlEsVersion(Context context) {
        if (context.getApplicationContext() != null) {
            android.app.ActivityManager androidActivityManager = ServiceLocator.getSystemServiceOrNull(context, Context.ACTIVITY_SERVICE, android.app.ActivityManager.class);
            if (androidActivityManager != null) {
                ConfigurationInfo configurationInfo = androidActivityManager.getDeviceConfigurationInfo();
                if (configurationInfo != null) {
                    // reqGlEsVersion keeps the major version in the high 16 bits and the minor
                    // version in the low 16. So 0x00030002 masks to 0x00030000, which shifts down
                    // to 3. Only the major part is returned.
                    return (configurationInfo.reqGlEsVersion & 0xffff0000) >> 16;
                }
            }
        }
        // 1 is returned when the application context, the service or its configuration is missing.
        // There is no catch, so exceptions reach the caller.
        return 1;
    }

    public static JSONArray getInputDevices(Context context) {
        JSONArray res = new JSONArray();
        try {
            InputManager inputManager = ServiceLocator.getSystemServiceOrNull(context, Context.INPUT_SERVICE, InputManager.class);
            if (inputManager != null) {
                int[] inputDevices = inputManager.getInputDeviceIds();
                for (int id : inputDevices) {
                    // A device can vanish between listing the IDs and fetching it. getInputDevice
                    // then returns null, and that ID is skipped.
                    InputDevice inputDevice = inputManager.getInputDevice(id);
                    if (inputDevice != null) {
                        JSONObject device = new JSONObject();
                        device.put("name", inputDevice.getName());
                        device.put("descriptor", inputDevice.getDescriptor());
                        device.put("location", inputDevice.isExternal() ? "external" : "built-in");
                        // "sources" is the raw bitmask of InputDevice.SOURCE_* flags, stored
                        // without decoding.
                        device.put("sources", inputDevice.getSources());
                        res.put(device);
                    }
                }
            }
        } catch (Throwable t) {
            // ignore
        }

        return res;
    }

    public static String getUiModeName(Context context) {
        try {
            UiModeManager uiModeManager = ServiceLocator.getSystemServiceOrNull(context, Context.UI_MODE_SERVICE, UiModeManager.class);
            if (uiModeManager != null) {
                // UI_MODE_TYPE_NORMAL, undefined and any other type match no case. So an ordinary
                // phone yields null, the same value as a failure.
                switch (uiModeManager.getCurrentModeType()) {
                    case Configuration.UI_MODE_TYPE_DESK:
                        return "desk";

                    case Configuration.UI_MODE_TYPE_CAR:
                        return "car";

                    case Configuration.UI_MODE_TYPE_TELEVISION:
                        return "television";

                    case Configuration.UI_MODE_TYPE_APPLIANCE:
                        return "appliance";

                    case Configuration.UI_MODE_TYPE_WATCH:
                        return "watch";

                    case Configuration.UI_MODE_TYPE_VR_HEADSET:
                        return "vrheadset";
                }
            }
        } catch (Throwable t) {
            // ignore
        }
        return null;
    }

    /**
     * Returns the real display metrics of the default display, or null if they cannot be collected.
     */
    public static DisplayMetrics getRealDisplayMetrics(Context context) {
        try {
            DisplayMetrics displayMetrics = new DisplayMetrics();
            WindowManager windowManager = ServiceLocator.getSystemServiceOrNull(context.getApplicationContext(), Context.WINDOW_SERVICE, WindowManager.class);
            if (windowManager == null) {
                return null;
            }
            // getRealMetrics reports the full display size without subtracting system decorations
            // such as the navigation bar. An exception here is caught, and null is returned.
            windowManager.getDefaultDisplay().getRealMetrics(displayMetrics);
            return displayMetrics;

        } catch (Exception e) {
            // ignore
        }
        return null;
    }

    public static JSONArray getDisplays(Context context) {
        Display[] displays = null;
        JSONArray displayJsonArray = new JSONArray();
        // The map is created only when the first display other than the default is seen. If only
        // the default display exists, it stays null and the emptiness check returns an empty
        // array.
        Map<String, DisplayEntry> nameMap = null;

        try {
            DisplayManager displayManager = ServiceLocator.getSystemServiceOrNull(context, Context.DISPLAY_SERVICE, DisplayManager.class);
            if (displayManager != null) {
                displays = displayManager.getDisplays();
            }
        } catch (Throwable t) {
            // ignore
        }

        try {
            if (FTRUtils.isEmpty(displays)) {
                return displayJsonArray;
            }

            for (Display display : displays) {
                if (display == null) {
                    continue;
                }

                int id = display.getDisplayId();
                if (id == Display.DEFAULT_DISPLAY) {
                    // the default display is skipped
                    continue;
                }

                String displayName = display.getName();
                if (TextUtils.isEmpty(displayName)) {
                    // Displays with no name share the "unknown" key, so they are merged into one
                    // entry.
                    displayName = "unknown";
                }

                if (nameMap == null) {
                    nameMap = new HashMap<>();
                }

                // Displays are grouped by name. For example, two displays named "overlay" with IDs
                // 2 and 5 become one entry with id 5, and a "count" field is added once step
                // exceeds 1.
                DisplayEntry displayEntry = nameMap.get(displayName);
                if (displayEntry == null) {
                    nameMap.put(displayName, new DisplayEntry(id));
                } else {
                    // keep the last id seen for this name and count the duplicates
                    displayEntry.maxAttempts = id;
                    displayEntry.step++;
                }
            }

            if (FTRUtils.isEmpty(nameMap)) {
                return displayJsonArray;
            }

            // Output order follows HashMap iteration, not display order. A JSONException for one
            // entry skips only that entry.
            for (Map.Entry<String, DisplayEntry> entry : nameMap.entrySet()) {
                String displayName = entry.getKey();
                DisplayEntry displayEntry = entry.getValue();
                try {
                    JSONObject displayJson = new JSONObject();
                    displayJson.put("id", displayEntry.maxAttempts);
                    displayJson.put("name", displayName);
                    if (displayEntry.step > 1) {
                        displayJson.put("count", displayEntry.step);
                    }
                    displayJsonArray.put(displayJson);
                } catch (JSONException e) {
                    // ignore
                }
            }
        } catch (Exception e) {
            // ignore
        }

        return displayJsonArray;
    }

    public static JSONArray getSensors(Context context) {
        JSONArray res = new JSONArray();
        try {
            SensorManager sensorManager = ServiceLocator.getSystemServiceOrNull(context, Context.SENSOR_SERVICE, SensorManager.class);
            if (sensorManager != null) {
                // TYPE_ALL lists every sensor, including several of the same type. Power is in
                // milliamperes, and minDelay is in microseconds, with 0 for sensors that report
                // only on change.
                for (Sensor sensor : sensorManager.getSensorList(Sensor.TYPE_ALL)) {
                    JSONObject sensorObj = new JSONObject();
                    sensorObj.put("name", sensor.getName());
                    sensorObj.put("vendor", sensor.getVendor());
                    sensorObj.put("version", sensor.getVersion());
                    sensorObj.put("type", sensor.getType());
                    sensorObj.put("maxRange", sensor.getMaximumRange());
                    sensorObj.put("resolution", sensor.getResolution());
                    sensorObj.put("power", sensor.getPower());
                    sensorObj.put("minDelay", sensor.getMinDelay());
                    res.put(sensorObj);
                }
            }
        } catch (Exception e) {
            // ignore
        }
        return res;
    }

    public static long getTotalMemory(Context context) {
        try {
            android.app.ActivityManager androidActivityManager = ServiceLocator.getSystemServiceOrNull(context, Context.ACTIVITY_SERVICE, android.app.ActivityManager.class);
            if (androidActivityManager != null) {
                android.app.ActivityManager.MemoryInfo memoryInfo = new android.app.ActivityManager.MemoryInfo();
                // totalMem is in bytes. The /proc/meminfo fallback runs only when the service is
                // unavailable, not when this call fails.
                androidActivityManager.getMemoryInfo(memoryInfo);
                return memoryInfo.totalMem;
            }
            // fall back to the first line of /proc/meminfo (value in kB)
            int totalKb;
            try (RandomAccessFile reader = new RandomAccessFile("/proc/meminfo", "r")) {
                String line = reader.readLine();
                // Parses the first line, for example "MemTotal:        3874564 kB". Splitting on "
                // kB" keeps "MemTotal:        3874564", and splitting that on spaces leaves the
                // number as the last token. Multiplying by 1024L widens to long first, giving
                // 3967553536 bytes.
                String ramLine = line.split(" kB")[0];
                String[] ramLine2 = ramLine.split(" ");
                totalKb = Integer.parseInt(ramLine2[ramLine2.length - 1]);
            }
            return totalKb * 1024L;
        } catch (Throwable e) {
            // -2 separates a failed read from a real size. A missing file, a null first line or a
            // non-numeric token all end here.
            return -2L;
        }
    }

    public static JSONObject getUserInfo(Context context) {
        JSONObject userInfo = new JSONObject();
        try {
            // putLazily receives a supplier and a fallback, with "FAILURE" given as the fallback
            // for each flag. The flags are stored as the strings "true" or "false", not as JSON
            // booleans.
            JsonHelper.putLazily(userInfo, "isAMonkey", () -> String.valueOf(ActivityManager.isUserAMonkey()), "FAILURE");

            UserManager userManager = ServiceLocator.getSystemServiceOrNull(context, Context.USER_SERVICE, UserManager.class);
            if (userManager != null) {
                JsonHelper.putLazily(userInfo, "isDemoUser", () -> String.valueOf(userManager.isDemoUser()), "FAILURE");
                JsonHelper.putLazily(userInfo, "isSystemUser", () -> String.valueOf(userManager.isSystemUser()), "FAILURE");
                JsonHelper.putLazily(userInfo, "isManagedProfile", () -> String.valueOf(userManager.isManagedProfile()), "FAILURE");
                List<UserHandle> profiles = null;
                try {
                    profiles = userManager.getUserProfiles();
                } catch (Throwable e) {
                    SDKLogger.e("OSUtils", "Failed to get user profiles", e);
                }

                if (FTRUtils.isEmpty(profiles)) {
                    // When the profile list is null, empty or could not be read, the current
                    // process's user handle is used, so at least one profile is reported.
                    profiles = Collections.singletonList(Process.myUserHandle());
                }

                JSONArray jsonProfiles = new JSONArray();
                for (UserHandle user : profiles) {
                    if (user != null) {
                        jsonProfiles.put(getUserProfileInfo(userManager, user));
                    }
                }
                JsonHelper.putSafely(userInfo, "profiles", jsonProfiles);
                // userCount is the size of the list used above, so it is 1 when the fallback
                // handle was substituted.
                JsonHelper.putSafely(userInfo, "userCount", profiles.size());
            }
        } catch (Throwable t) {}

        return userInfo;
    }

    public static JSONObject getUserProfileInfo(UserManager userManager, UserHandle userHandle) {
        JSONObject profileInfo = new JSONObject();
        // The serial number stays stable for a user across reboots, unlike the handle. -1L is
        // given as the fallback for both id and creationTime.
        JsonHelper.putLazily(profileInfo, "id", () -> userManager.getSerialNumberForUser(userHandle), -1L);

        JsonHelper.putLazily(profileInfo, "creationTime", () -> userManager.getUserCreationTime(userHandle), -1L);

        // The key is spelled "quiteMode" as it stands, and consumers must read that exact name.
        JsonHelper.putLazily(profileInfo, "quiteMode", () -> String.valueOf(userManager.isQuietModeEnabled(userHandle)), "FAILURE");

        JsonHelper.putLazily(profileInfo, "isRunning", () -> String.valueOf(userManager.isUserRunning(userHandle)), "FAILURE");

        return profileInfo;
    }

    public static JSONObject getWallpaperInfo(Context context) {
        JSONObject wallpaperObj = new JSONObject();
        try {
            WallpaperManager wallpaperManager = WallpaperManager.getInstance(context);
            int sysId = wallpaperManager.getWallpaperId(WallpaperManager.FLAG_SYSTEM);
            int lockId = wallpaperManager.getWallpaperId(WallpaperManager.FLAG_LOCK);
            wallpaperObj.put("sysId", sysId);
            wallpaperObj.put("lockId", lockId);
            // isLive is true only when a live wallpaper component is set, because getWallpaperInfo
            // returns null for a static image. A Throwable part-way keeps the keys already put.
            wallpaperObj.put("isLive", wallpaperManager.getWallpaperInfo() != null);

        } catch (Throwable t) {
            // ignore
        }
        return wallpaperObj;
    }

    public static String hasBrandFeature(Context context) {
        try {
            final String targetMF;
            final String targetBrand;
            String manufacturer = Build.MANUFACTURER;
            String brand = Build.BRAND;
            // The manufacturer is preferred. When the brand equals it ignoring case, the brand is
            // cleared so the same name is not compared twice. The brand alone is used only when
            // the manufacturer is null, empty or "unknown". With neither usable, the result is
            // "FAILURE".
            if (manufacturer != null && manufacturer.length() > 0 && !"unknown".equalsIgnoreCase(manufacturer)) {
                if (manufacturer.equalsIgnoreCase(brand)) {
                    brand = null;
                }
                targetMF = manufacturer;
                targetBrand = brand;
            } else if (brand != null && brand.length() > 0 && !"unknown".equalsIgnoreCase(brand)) {
                targetMF = null;
                targetBrand = brand;
            } else {
                return "FAILURE";
            }

            FeatureInfo[] systemFeatures = context.getPackageManager().getSystemAvailableFeatures();
            if (FTRUtils.isEmpty(systemFeatures)) {
                // An empty feature list gives "false", not "FAILURE".
                return Boolean.FALSE.toString();
            }
            for (FeatureInfo feature : systemFeatures) {
                // Only vendor-defined features are examined; those under android.hardware and
                // android.software are skipped. Each dot-separated part is compared ignoring case,
                // so manufacturer "Acme" matches "com.acme.camera" at its second part and returns
                // "true".
                if (feature.name != null && !feature.name.startsWith("android.hardware") && !feature.name.startsWith("android.software")) {
                    String[] split = feature.name.split("\\.");
                    for (String prefix : split) {
                        if (targetMF != null && targetMF.equalsIgnoreCase(prefix) || targetBrand != null && targetBrand.equalsIgnoreCase(prefix)) {
                            return Boolean.TRUE.toString();
                        }
                    }
                }
            }
            return Boolean.FALSE.toString();

        } catch (Exception e) {
            return "FAILURE";
        }
    }

    public static boolean isDeviceSecure(Context context) {
        try{
            final KeyguardManager keyguardManager = ServiceLocator.getSystemServiceOrNull(context, Context.KEYGUARD_SERVICE, KeyguardManager.class);
            // false covers a missing service, a keyguard with no secure lock and any exception
            // alike.
            if (keyguardManager != null && keyguardManager.isDeviceSecure()) {
                return true;
            }
        } catch (Exception e){}

        return false;
    }

    public static int checkPermission(Context context, String perm) {
        // Returns PackageManager.PERMISSION_GRANTED (0) or PERMISSION_DENIED (-1) for this
        // process's PID and UID. Unlike most helpers here, it does not catch.
        return context.checkPermission(perm, Process.myPid(), Process.myUid());
    }

    public static String getDefaultLocaleTags() {
        // Reads the process-wide default LocaleList rather than the Configuration of a Context.
        return LocaleList.getDefault().toLanguageTags();
    }

    public static String getWebViewPackageName() {
        try {
            // WebView.getCurrentWebViewPackage exists only from API 26. On older systems the call
            // fails, and the Throwable catch yields "UNKNOWN", as does a null result.
            PackageInfo webViewInfo = WebView.getCurrentWebViewPackage();
            if (webViewInfo != null) {
                return webViewInfo.packageName;
            }

        } catch (Throwable t) {
            //ignore
        }

        return "UNKNOWN";
    }

    public static long getAvailableBytes(String path) {
        long freeMemory;
        try {
            StatFs fsStats = new StatFs(path);
            // Bytes are the block size times the available blocks, so 4096 * 250000 gives
            // 1024000000, computed in long. Available blocks are those usable by apps. -2 is
            // returned when StatFs throws, for example on an invalid path.
            freeMemory = fsStats.getBlockSizeLong();
            freeMemory *= fsStats.getAvailableBlocksLong();
            return freeMemory;

        } catch (Exception e) {
            return -2L;
        }
    }

    public static long getTotalBytes(String path) {
        long totalMem;
        try {
            StatFs fsStats = new StatFs(path);
            totalMem = fsStats.getBlockSizeLong();
            // Same computation with the total block count, so used and reserved blocks are
            // included.
            totalMem *= fsStats.getBlockCountLong();
            return totalMem;

        } catch (Exception e) {
            return -2L;
        }
    }

    public static JSONObject getBuildInfo() {
        JSONObject buildInfo = new JSONObject();
        try {
            buildInfo.put("ID", Build.ID);
            try {
                // These three fields are wrapped separately, so a failure here is reported and the
                // remaining fields are still collected. A JSONException anywhere else stops every
                // later put, and the fields added so far are returned.
                buildInfo.put("VERSION_BASE_OS", Build.VERSION.BASE_OS);
                buildInfo.put("VERSION_PREVIEW_SDK_INT", Build.VERSION.PREVIEW_SDK_INT);
                buildInfo.put("VERSION_SECURITY_PATCH", Build.VERSION.SECURITY_PATCH);

            } catch (Throwable t) {
                AldabexClient.instance.sendErrorEvent("OSUtils => Failed collecting API>22 params: " + t, null);
            }
            buildInfo.put("VERSION_CODENAME", Build.VERSION.CODENAME);
            buildInfo.put("VERSION_INCREMENTAL", Build.VERSION.INCREMENTAL);
            buildInfo.put("VERSION_RELEASE", Build.VERSION.RELEASE);
            buildInfo.put("VERSION_SDK_INT", Build.VERSION.SDK_INT);
            //Get the API level the device was initially shipped with
            buildInfo.put("FIRST_SDK_INT", ConfigReader.getIntProperty("ro.product.first_api_level", 0));
            buildInfo.put("BOARD", Build.BOARD);
            buildInfo.put("BRAND", Build.BRAND);
            buildInfo.put("BOOTLOADER", Build.BOOTLOADER);
            buildInfo.put("DEVICE", Build.DEVICE);
            buildInfo.put("DISPLAY", Build.DISPLAY);
            buildInfo.put("FINGERPRINT", Build.FINGERPRINT);
            buildInfo.put("HARDWARE", Build.HARDWARE);
            final String manufacturer = Build.MANUFACTURER;
            buildInfo.put("MANUFACTURER", manufacturer);

            buildInfo.put("MODEL", Build.MODEL);
            buildInfo.put("PRODUCT", Build.PRODUCT);
            buildInfo.put("SERIAL", DeviceSerial.getSerial());
            buildInfo.put("TAGS", Build.TAGS);
            buildInfo.put("TYPE", Build.TYPE);
            buildInfo.put("TIME", Build.TIME);

            buildInfo.put("USER", Build.USER);
            buildInfo.put("HOST", Build.HOST);
            buildInfo.put("RADIO", Build.getRadioVersion());

            String ABIS[] = android.os.Build.SUPPORTED_ABIS;
            // Only the first, most preferred ABI is reported. An empty list gives "".
            String cpuABI = ABIS.length > 0 ? ABIS[0] : "";
            buildInfo.put("CPU_ABI", cpuABI);
            if ("samsung".equalsIgnoreCase(manufacturer)) {
                // Read only when the manufacturer matches one value, ignoring case. ril.sales_code
                // is looked up with the value of ro.csc.sales_code as its second argument, and
                // that lookup in turn gets "unknown" as its own second argument.
                String salesCode = ConfigReader.getProperty("ril.sales_code", ConfigReader.getProperty("ro.csc.sales_code", "unknown"));
                buildInfo.put("SALES_CODE", salesCode);
            }

        } catch (JSONException e) {
            // ignore
        }
        return buildInfo;
    }

    public static boolean isMainThread() {
        // true only on the thread that owns the main Looper.
        return Looper.getMainLooper().getThread() == Thread.currentThread();
    }

    public static JSONObject getEnvironmentVariables() {
        JSONObject environmentVariables = new JSONObject();
        ConfigEntry[] rulePair = ConfigLookup.getSectionRules("sysEnviron");
        if (rulePair == null) {
            // Returns null when no "sysEnviron" rule section exists, but an empty object when the
            // section lists no keys, so callers can tell the two cases apart.
            return null;
        }
        JSONArray keys = (JSONArray) RemoteConfigUtils.getFeatureValue(rulePair, "keys", JSONArray.class);
        if (FTRUtils.isEmpty(keys)) {
            return environmentVariables;
        }

        Map<String, String> env = null;
        try {
            // When System.getenv throws SecurityException or gives an empty map, each key is
            // looked up through Os.getenv instead. An unset variable is still put, after passing
            // through FTRUtils.getEmptyStringIfNull.
            env = System.getenv();
        } catch (SecurityException ignore) {
            // do nothing
        }

        for (int i = 0; i < keys.length(); i++) {
            String key = keys.optString(i, null);
            // Empty or missing entries in the remote key list are skipped. A failure on one key
            // skips only that key.
            if (FTRUtils.isEmpty(key)) {
                continue;
            }

            try {
                String value = FTRUtils.isEmpty(env) ? Os.getenv(key) : env.get(key);
                environmentVariables.put(key, FTRUtils.getEmptyStringIfNull(value));

            } catch (Throwable t) {
                // ignore
            }
        }

        return environmentVariables;
    }

    public static JSONObject getKernelInfo() {
        JSONObject jsKer = new JSONObject();
        try {
            StructUtsname uts = Os.uname();
            if (uts != null) {
                String architecture = uts.machine;
                String version = uts.release;
                // uname is preferred, but its result is used only when both machine and release
                // are non-empty. Otherwise both fields come from the os.arch and os.version system
                // properties.
                if (!TextUtils.isEmpty(architecture) && !TextUtils.isEmpty(version)) {
                    try {
                        jsKer.put("architecture", FTRUtils.getEmptyStringIfNull(architecture));
                        jsKer.put("version", FTRUtils.getEmptyStringIfNull(version));
                    } catch (JSONException ignore) {
                        // do nothing
                    }
                    // Returns here even if a JSONException left the object only partly filled.
                    return jsKer;
                }
            }

            String arch = null;
            String version = null;
            try {
                arch = System.getProperty("os.arch");
            } catch (SecurityException ignore) {
                //do nothing
            }

            try {
                version = System.getProperty("os.version");
            } catch (SecurityException ignore) {
                //do nothing
            }
            try {
                jsKer.put("architecture", FTRUtils.getEmptyStringIfNull(arch));
                jsKer.put("version", FTRUtils.getEmptyStringIfNull(version));
            } catch (JSONException ignore) {
                // ignore
            }
        } catch (Throwable t) {
            // ignore
        }
        return jsKer;
    }

    public static JSONObject getCpuInfo(ConfigEntry[] cpuInfoRules) {
        JSONObject res = new JSONObject();
        Set<String> allKeys = null;
        try {
            JSONObject struct = (JSONObject) RemoteConfigUtils.getFeatureValue(cpuInfoRules, "struct", JSONObject.class);
            if (FTRUtils.isEmpty(struct)) {
                return res;
            }

            Set<String> keys = null;

            // The remote "struct" holds a "keys" array of wanted names and a "getAllKeys" flag,
            // and blank names are dropped. When no keys are wanted and getAllKeys is false,
            // /proc/cpuinfo is never opened.
            JSONArray keysJsonArr = struct.optJSONArray("keys");
            if (!FTRUtils.isEmpty(keysJsonArr)) {
                keys = new HashSet<>();
                for (int i = 0; i < keysJsonArr.length(); i++) {
                    String key = keysJsonArr.optString(i);
                    if (!TextUtils.isEmpty(key)) {
                        keys.add(key);
                    }
                }
            }

            boolean getAllKeys = struct.optBoolean("getAllKeys");
            if (getAllKeys) {
                allKeys = new HashSet<>();
            }

            if (FTRUtils.isEmpty(keys) && !getAllKeys) {
                return res;
            }

            try (BufferedReader reader = new BufferedReader(new FileReader("/proc/cpuinfo"))) {
                String line;
                // Splits each line once at the first colon, along with any tabs before it and
                // whitespace after it. So "model name\t: ARMv8" gives "model name" and "ARMv8".
                // The name then passes through FTRUtils.toUnderScore before matching, and lines
                // without a colon are ignored.
                Pattern pattern = Pattern.compile("\\t*:\\s*");
                while ((line = reader.readLine()) != null) {
                    if (line.contains(":")) {
                        String[] arr = pattern.split(line, 2);
                        String key = arr.length > 0 ? FTRUtils.toUnderScore(arr[0]) : null;
                        if (!TextUtils.isEmpty(key)) {

                            if (allKeys != null) {
                                allKeys.add(key);
                            }

                            if (keys != null && keys.contains(key)) {
                                String value = "N/A";
                                if (arr.length > 1) {
                                    value = arr[1];
                                }

                                try {
                                    res.put(key, value);
                                    // Each wanted key is taken from its first occurrence and then
                                    // removed from the set, so repeated per-core lines do not
                                    // overwrite it. Reading stops once all are found, unless
                                    // getAllKeys still needs the rest of the file.
                                    keys.remove(key);
                                    if (!getAllKeys && keys.size() <= 0) {
                                        break;
                                    }
                                } catch (JSONException e) {
                                    // ignore
                                }
                            }
                        }
                    }
                }
            }

        } catch (Throwable t) {
            // ignore
        }

        try {
            if (!FTRUtils.isEmpty(allKeys)) {
                // With getAllKeys, every distinct name seen is joined with commas under "keys", in
                // HashSet order. This also runs after a failed read, listing the names seen before
                // the failure.
                res.put("keys", TextUtils.join(",", allKeys));
            }
        } catch (Throwable t) {
            // ignore
        }

        return res;
    }

    /**
     * Queries the title of the content at the given URI.
     * If it is not found or any other problem occurs, the failure string is returned.
     */
    public static String queryTitle(ContentResolver contentResolver, Uri uri) {
        String title = null;
        String[] projection = {MediaStore.MediaColumns.TITLE};
        try {
            // Only the TITLE column is projected, so column 0 is the title. Only the first row is
            // read.
            Cursor cursor = contentResolver.query(uri, projection, null, null, null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    title = cursor.getString(0);
                }
                cursor.close();
            }
        } catch (Exception e) {
            // ignore
        }

        // "FAILURE" covers a null cursor, no rows, a null title and any exception alike.
        if (title == null) {
            return "FAILURE";
        }

        return title;
    }
}
