/*
 * Gathers device and app facts: signing-certificate hashes, package metadata, active device-admin
 * and accessibility-service packages, boot count, a formatted local time, and a per-installation
 * GUID kept in shared preferences. Most methods catch failures and return an empty set, a partial
 * object, -1 or "FAILURE" instead of throwing, so callers must read those values as unknown.
 * getPackageInfoJson uses the names in an EventFilter2's highPriorityEvents to decide which
 * optional data to request and include. It reuses getSignatureHashes for certificate data.
 */
package com.aldabex.mobile.fortersdk;

import android.accessibilityservice.AccessibilityServiceInfo;
import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.InstallSourceInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.accessibility.AccessibilityManager;

import com.aldabex.mobile.common.FTRUtils;

import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONObject;

public abstract class DeviceInfoUtils {

    /**
     * Returns the same literal that getInstallationGuid and getLocalTimeString use to signal
     * failure.
     */
    public static String getFailureValue() {
        return "FAILURE";
    }

    /**
     * Each non-null signature's encoded bytes are digested with SHA-256 and turned into hex by
     * FTRUtils. A signature whose digest throws or gives an empty string is skipped, so the array
     * can be shorter than the input. An input that FTRUtils.isEmpty reports as empty gives an
     * empty array.
     */
    public static JSONArray getSignatureHashes(Signature[] signatures) {
        JSONArray result = new JSONArray();
        if (!FTRUtils.isEmpty(signatures)) {
            for (Signature signature : signatures) {
                if (signature != null) {
                    String hash = null;
                    byte[] bytes = signature.toByteArray();
                    try {
                        MessageDigest messageDigest;
                        messageDigest = MessageDigest.getInstance("SHA-256");
                        byte[] digest;
                        digest = messageDigest.digest(bytes);
                        hash = FTRUtils.bytesToHexString(digest);
                    } catch (Throwable t) { }
                    if (!TextUtils.isEmpty(hash)) {
                        result.put(hash);
                    }
                }
            }
        }
        return result;
    }

    /**
     * filter.highPriorityEvents must be non-null. Any throwable is caught, and the fields added
     * before it are returned.
     */
    public static JSONObject getPackageInfoJson(Context context,
                                                EventFilter2 filter) {

        JSONObject result = new JSONObject();

        try {
            PackageManager packageManager = context.getPackageManager();
            String pkgName = context.getPackageName();
            result.put("pkgName", pkgName);

            final boolean includePermissions = filter.highPriorityEvents.contains("permissions");
            final boolean includeSignature   = filter.highPriorityEvents.contains("signatures");
            final boolean includeSourceDir   = filter.highPriorityEvents.contains("sourceDir");

            // Permissions are requested only when "permissions" is listed, and signing
            // certificates only when "signatures" is. With both listed, the mask is
            // GET_PERMISSIONS | GET_SIGNING_CERTIFICATES.
            long defaultFlags = 0;
            if (includePermissions) {
                defaultFlags |= PackageManager.GET_PERMISSIONS;
            }
            long requestedFlags = defaultFlags;

            if (includeSignature) {
                requestedFlags |= PackageManager.GET_SIGNING_CERTIFICATES;
            }

            // getPackageInfo takes int flags, so the long mask is narrowed; both flag constants
            // fit in int range.
            PackageInfo pinfo = packageManager.getPackageInfo(
                    pkgName, (int) requestedFlags);

            if (pinfo != null) {
                ApplicationInfo appinfo = pinfo.applicationInfo;
                if (appinfo != null) {
                    result.put("appName", packageManager.getApplicationLabel(appinfo));
                    result.put("minSdkVersion", appinfo.minSdkVersion);
                    result.put("targetSdkVersion", appinfo.targetSdkVersion);
                    if ((appinfo.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
                        result.put("debuggable", true);
                    }
                    // Either the system flag or the updated-system-app flag marks the app as
                    // system. Both are positive low bits, so the > 0 test acts like != 0.
                    if ((appinfo.flags & (ApplicationInfo.FLAG_SYSTEM |
                            ApplicationInfo.FLAG_UPDATED_SYSTEM_APP)) > 0) {
                        result.put("system", true);
                    }
                    if (includeSourceDir) {
                        result.put("sourceDir", appinfo.sourceDir);
                    }
                }
                result.put("verCode", pinfo.versionCode);
                result.put("verName", pinfo.versionName);
                result.put("installTime", pinfo.firstInstallTime);
                result.put("updateTime", pinfo.lastUpdateTime);
                if (includePermissions) {
                    String[] permissions = pinfo.requestedPermissions;
                    if (permissions != null && permissions.length > 0) {
                        JSONObject permissionObj = new JSONObject();

                        // Each requested permission is checked against this process's pid and uid,
                        // so the map records what is granted right now, e.g.
                        // {"android.permission.CAMERA": false}.
                        for (String permission : pinfo.requestedPermissions) {
                            int granted = context.checkPermission(permission,
                                    android.os.Process.myPid(), android.os.Process.myUid());
                            permissionObj.put(permission, granted == PackageManager.PERMISSION_GRANTED);
                        }
                        result.put("permissions", permissionObj);
                    }
                }
                if (includeSignature) {
                    Signature[] signatures = null;
                    JSONArray signatureHashes;
                    SigningInfo sigInfo;
                    sigInfo = pinfo.signingInfo;
                    if (sigInfo != null) {
                        // With several current signers, the certificate history is not available,
                        // so the current APK signers are hashed. With a single signer, the full
                        // certificate history, including rotated-out certificates, is hashed.
                        if (sigInfo.hasMultipleSigners()) {
                            signatureHashes = getSignatureHashes(sigInfo.getApkContentsSigners());
                        } else {
                            signatures = sigInfo.getSigningCertificateHistory();
                            signatureHashes = getSignatureHashes(signatures);
                        }
                    } else {
                        // A null signingInfo still writes an empty array, so "signatures" is
                        // present whenever it was requested and pinfo is non-null.
                        signatureHashes = new JSONArray();
                    }
                    result.put("signatures", signatureHashes);
                }
            }

            if (packageManager.isInstantApp()) {
                result.put("instantApp", true);
            }
            try {
                // getInstallSourceInfo throws NameNotFoundException for an unknown package, and
                // the inner catch ignores it.
                InstallSourceInfo sourceInfo = packageManager.getInstallSourceInfo(pkgName);
                String initPkgName;
                initPkgName = sourceInfo.getInitiatingPackageName();
                // The initiating installer is recorded only when it differs from the package named
                // in the literal. A null name is written as the text "null" through
                // String.valueOf.
                if (!"com.android.vending".equals(initPkgName)) {
                    result.put("installerPkgName", String.valueOf(initPkgName));
                }
            } catch (Exception ignored) {
            }
        } catch (Throwable t) { }

        return result;
    }

    /**
     * Collects the distinct package names of active device administrators. A missing service, an
     * empty admin list or any failure gives an empty set.
     */
    public static HashSet getDeviceAdminPackages(Context context) {
        HashSet result = new HashSet();

        try {
            DevicePolicyManager devicePolicyManager = (DevicePolicyManager) ServiceLocator.getSystemServiceOrNull(context, Context.DEVICE_POLICY_SERVICE, DevicePolicyManager.class);
            if (devicePolicyManager != null) {
                List<ComponentName> packages = devicePolicyManager.getActiveAdmins();
                if (!FTRUtils.isEmpty(packages)) {
                    for (ComponentName componentName : packages) {
                        String packageName = componentName.getPackageName();
                        if (!TextUtils.isEmpty(packageName)) {
                            result.add(packageName);
                        }
                    }
                }
            }
        } catch (Throwable t) { }
        return result;
    }

    /**
     * The method is synchronized so that concurrent first calls cannot each create and store a
     * different GUID. apply() updates the in-memory preferences at once, so later calls read the
     * stored value even before it reaches disk.
     */
    public static synchronized String getInstallationGuid(Context context) {
        String result;
        try {
            SharedPreferences prefs;
            prefs = context.getSharedPreferences("aldabex_sdk_prefs", Context.MODE_PRIVATE);
            result = prefs.getString("installation_guid", null);
            if (result == null) {
                result = UUID.randomUUID().toString();
                prefs.edit().putString("installation_guid", result).apply();
            }
        } catch (Throwable t) {
            // Any failure, such as unavailable preferences, yields "FAILURE" instead of a GUID.
            result = "FAILURE";
        }
        return result;
    }

    public static String getLocalTimeString() {
        String timeStr;

        Date time = Calendar.getInstance().getTime();
        // The pattern produces English text with weekday, month, day, year, 24-hour time, the
        // numeric GMT offset and the zone's short name in parentheses.
        String patter = "EEE MMM dd yyyy HH:mm:ss 'GMT'Z (z)";

        try {
            timeStr = new SimpleDateFormat(patter, Locale.ENGLISH).format(time);
        } catch (Exception e) {
            AldabexClient client = AldabexClient.instance;
            String reason = e.getMessage();
            client.sendErrorEvent("Failed formatting local time", reason);
            timeStr = "FAILURE";
        } catch (AssertionError e) {
            AldabexClient client = AldabexClient.instance;
            String reason = (e.getMessage());
            client.sendErrorEvent("Failed formatting local time (AssertionErr)", reason);
            timeStr = "FAILURE";
        }
        return timeStr;
    }

    /**
     * Each call builds a new executor whose single worker thread comes from SdkThreadFactory; the
     * caller is responsible for shutting it down.
     */
    public static ExecutorService createSingleThreadExecutor() {
        return Executors.newSingleThreadExecutor(new SdkThreadFactory());
    }

    /**
     * Reads the global boot counter. -1 means the setting is missing, the resolver is null or the
     * read failed.
     */
    public static int getBootCount(Context context) {
        try {
            ContentResolver contentResolver;
             contentResolver = context.getContentResolver();
            if (contentResolver != null) {
                return Settings.Global.getInt(contentResolver, Settings.Global.BOOT_COUNT, -1);
            }
        } catch (Throwable t) { }
        return -1;
    }

    public static HashSet getReservedPackages(Context context) {
        return null;
    }

    public static HashSet getAccessibilityServicePackages(Context context) {
        HashSet hashSet = new HashSet();
        try {
            AccessibilityManager accessibilityManager = (AccessibilityManager) ServiceLocator.getSystemServiceOrNull(context, Context.ACCESSIBILITY_SERVICE, AccessibilityManager.class);
            if (accessibilityManager != null) {
                // A feedback mask of -1 sets every feedback-type bit, so enabled services of all
                // feedback types are listed. The set keeps each package name once.
                List accessibilityServiceList = accessibilityManager.getEnabledAccessibilityServiceList(-1);
                if (!FTRUtils.isEmpty(accessibilityServiceList)) {
                    Iterator iterator = accessibilityServiceList.iterator();
                    while (iterator.hasNext()) {
                        AccessibilityServiceInfo next = (AccessibilityServiceInfo) iterator.next();
                        ResolveInfo resolveInfo = next.getResolveInfo();
                        if (resolveInfo != null) {
                            ServiceInfo serviceInfo = resolveInfo.serviceInfo;
                            if (serviceInfo != null) {
                                String packageName = serviceInfo.packageName;
                                if (!TextUtils.isEmpty(packageName)) {
                                    hashSet.add(packageName);
                                }
                            }
                        }
                    }
                }
            }
        } catch (Throwable t) {
        }
        return hashSet;
    }
}
