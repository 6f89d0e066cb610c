/*
 * Builds a JSON summary of installed packages, driven by remote rules for the applications
 * endpoint. buildUserAppsInfo reads the optional rule arrays and fetches the package list once,
 * with only the PackageManager flags those rules need. It then hands that list to the fill
 * methods. Each fill method loops over its rules, calls a counting helper and puts the per-rule
 * results under one output key of the shared result object. Every fill method catches and logs its
 * own failures, so a broken section leaves the other sections in place.
 */
package com.aldabex.mobile.fortersdk;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import com.aldabex.mobile.common.FTRUtils;
import com.aldabex.mobile.common.SDKLogger;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class InstalledAppsReporter {
    /**
     * Each rule needs a non-empty op name. The rule's id, or the op name when there is no id,
     * becomes the output key, so two rules with the same key keep only the later result.
     */
    public static void fillAppOps(AppOpsManager appOpsManager, JSONArray reports, List<PackageInfo> packages, JSONObject toFill) {
        try {
            JSONObject appOpsReports = new JSONObject();
            if (appOpsManager != null) {
                for (int i = 0; i < reports.length(); i++) {
                    // getJSONObject throws on a non-object entry, which ends the whole section in
                    // the outer catch, and then no appOps key is written.
                    JSONObject cltAppOpsReport = reports.getJSONObject(i);
                    String opStr = cltAppOpsReport.optString(KEY_APP_OP_NAME);
                    if (!TextUtils.isEmpty(opStr)) {
                        boolean includeInstallTime = cltAppOpsReport.optBoolean(KEY_INCLUDE_INSTALL_TIME);
                        JSONObject result = appOpCount(appOpsManager, packages, opStr, includeInstallTime);

                        Object reportId = cltAppOpsReport.opt(KEY_ID);
                        try {
                            String idStr = reportId != null ? String.valueOf(reportId) : opStr;
                            appOpsReports.put(idStr, result);
                        } catch (JSONException e) {
                        }
                    }
                }
            }
            // Written even when no rule produced a result, as an empty object; this also happens
            // when the AppOpsManager is null.
            toFill.put(KEY_APP_OPS, appOpsReports);
        } catch (Throwable e) {
            SDKLogger.e(TAG, "Error filling appOps result", e);
        }
    }

    /**
     * Same shape as fillAppOps but for requested permissions. requestedPermissions is filled only
     * when the list was fetched with GET_PERMISSIONS, which buildUserAppsInfo adds exactly when
     * these rules exist.
     */
    public static void fillPermissions(JSONArray reports, List<PackageInfo> packages, JSONObject toFill) {
        try {
            JSONObject permissionReports = new JSONObject();
            for (int i = 0; i < reports.length(); i++) {
                JSONObject cltAppPermReport = reports.getJSONObject(i);
                String permName = cltAppPermReport.optString(KEY_APP_PLIST_ITEM_NAME);
                if (!TextUtils.isEmpty(permName)) {
                    boolean includeInstallTime = cltAppPermReport.optBoolean(KEY_INCLUDE_INSTALL_TIME);
                    JSONObject result = permissionCount(packages, permName, includeInstallTime);

                    Object reportId = cltAppPermReport.opt(KEY_ID);
                    try {
                        String idStr = reportId != null ? String.valueOf(reportId) : permName;
                        permissionReports.put(idStr, result);
                    } catch (JSONException e) {
                    }
                }
            }
            toFill.put(KEY_APP_PERMS, permissionReports);
        } catch (Throwable e) {
            SDKLogger.e(TAG, "Error filling app permissions result", e);
        }
    }

    /**
     * Makes one pass over the packages to count system apps, to track the earliest non-system
     * install time when asked, and to bucket apps by category. Only afterwards does it report the
     * categories the caller asked for. The counts are written even when categoryIds is null; then
     * no buckets are built and no categories key is written.
     */
    public static void fillCategories(JSONArray categoryIds, List<PackageInfo> allApps, boolean includeInstallTime, JSONObject toFill) {
        HashMap<Integer, UsageCounter> categoryStats = new HashMap<>();
        int systemAppsCount = 0;
        long earliestAppInstallTime = 0;
        try {
            for (PackageInfo pkg : allApps) {
                if (pkg == null) {
                    continue;
                }
                ApplicationInfo appInfo = pkg.applicationInfo;
                if (appInfo == null) {
                    continue;
                }
                // An app with either the system or the updated-system bit set counts as system,
                // and such apps never take part in the earliest-install search.
                boolean isSystemApp = (appInfo.flags & (ApplicationInfo.FLAG_SYSTEM | ApplicationInfo.FLAG_UPDATED_SYSTEM_APP)) > 0;
                // For non-system apps, a zero earliestAppInstallTime means none seen yet and zero
                // install times are skipped, so install times 500, 0, 300 leave 300.
                if (isSystemApp) {
                    systemAppsCount++;
                } else if (includeInstallTime && pkg.firstInstallTime > 0 && (earliestAppInstallTime == 0 || pkg.firstInstallTime < earliestAppInstallTime)) {
                    earliestAppInstallTime = pkg.firstInstallTime;
                }
                // Apps without a category are not bucketed, and nothing is bucketed when no
                // categories were requested.
                if (categoryIds != null && appInfo.category != ApplicationInfo.CATEGORY_UNDEFINED) {
                    UsageCounter stats = categoryStats.get(appInfo.category);
                    // The first app in a category creates its counter from that app's system flag;
                    // later apps add to systemCount or dataCount.
                    if (stats == null) {
                        categoryStats.put(appInfo.category, new UsageCounter(isSystemApp));
                    } else if (isSystemApp) {
                        stats.systemCount++;
                    } else {
                        stats.dataCount++;
                    }
                }
            }
            // Kept in its own try so that a JSON failure here does not skip the install time or
            // categories below.
            try {
                toFill.put(KEY_APPS_SYSTEM, systemAppsCount);
            } catch (JSONException e) {
                SDKLogger.e(TAG, "Error filling system apps count", e);
            }

            if (includeInstallTime) {
                try {
                    toFill.put(KEY_EARLIEST_INSTALL_TIME, earliestAppInstallTime);
                } catch (JSONException e) {
                    SDKLogger.e(TAG, "Error filling earliest install time", e);
                }
            }
        } catch (Throwable e) {
            SDKLogger.e(TAG, "Error populating app category map", e);
        }
        // Returns after the system count and install time are written but before the categories
        // key, so that key is absent without a category list.
        if (categoryIds == null) {
            return;
        }

        try {
            JSONObject reportsResult = new JSONObject();
            for (int i = 0; i < categoryIds.length(); i++) {
                // Non-numeric entries fall back to CATEGORY_UNDEFINED and are skipped. Requested
                // categories with no installed app are left out rather than written as zero.
                int categoryId = categoryIds.optInt(i, ApplicationInfo.CATEGORY_UNDEFINED);
                if (categoryId != ApplicationInfo.CATEGORY_UNDEFINED) {
                    UsageCounter stats = categoryStats.get(categoryId);
                    if (stats != null) {
                        try {
                            reportsResult.put(String.valueOf(categoryId), stats.toJson());
                        } catch (JSONException e) {
                            // will never happen
                        }
                    }
                }
            }
            toFill.put(KEY_APPS_CATEGORIES, reportsResult);
        } catch (Throwable e) {
            SDKLogger.e(TAG, "Error filling app categories result", e);
        }
    }

    /**
     * Each group is keyed by its name, or by its index as a string when it has no name, and groups
     * without a package list are skipped. A group entry that is not an object, or a package list
     * that is not an array, throws into the outer catch, and then no groups key is written.
     */
    public static void fillGroups(JSONArray groups, HashMap<String, PackageInfo> packagesMap, JSONObject toFill) {
        try {
            JSONObject groupsResult = new JSONObject();
            for (int i = 0; i < groups.length(); i++) {
                JSONObject group = groups.getJSONObject(i);
                String groupName = group.optString(KEY_APP_GROUP_NAME, String.valueOf(i));
                if (group.has(KEY_APP_GROUP_PACK_LIST)) {
                    JSONArray pkgList = group.getJSONArray(KEY_APP_GROUP_PACK_LIST);
                    boolean includeInstallTime = group.optBoolean(KEY_INCLUDE_INSTALL_TIME);

                    JSONObject infos = packageListInfo(packagesMap, pkgList, includeInstallTime);
                    groupsResult.put(groupName, infos);
                }
            }
            toFill.put(KEY_APP_GROUPS, groupsResult);
        } catch (Throwable e) {
            SDKLogger.e(TAG, "Error filling app groups result", e);
        }
    }

    /**
     * An intent rule is used only if it has an id, at least one of action, data or package, and a
     * type of activity, receiver, service, or contentProviders below Android 13; any other rule is
     * skipped silently. Missing string fields become empty strings and missing flags become zero,
     * which intentInfo treats as not set.
     */
    public static void fillIntents(PackageManager packageManager, JSONArray intents, JSONObject toFill) {
        try {
            JSONObject intentsResult = new JSONObject();
            for (int i = 0; i < intents.length(); i++) {
                JSONObject intent = intents.getJSONObject(i);
                if (!intent.has(KEY_ID)) {
                    continue;
                }
                if (!(intent.has(KEY_INTENT_ACTION) || intent.has(KEY_INTENT_DATA) || intent.has(KEY_INTENT_PACKAGE))) {
                    continue;
                }
                String type = intent.optString(KEY_INTENT_TYPE);
                if (!(ActivityIntent.equals(type) || BroadcastIntent.equals(type)
                        || ServiceIntent.equals(type)
                        || (ContentProviderIntent.equals(type) && Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU)
                )) {
                    continue;
                }
                String action = intent.optString(KEY_INTENT_ACTION);
                String dataUri = intent.optString(KEY_INTENT_DATA);
                String mimeType = intent.optString(KEY_INTENT_MIME_TYPE);
                String pkgName = intent.optString(KEY_INTENT_PACKAGE);
                String clsName = intent.optString(KEY_INTENT_CLASS);
                int flags = intent.optInt(KEY_INTENT_FLAGS);
                boolean includeInstallTime = intent.optBoolean(KEY_INCLUDE_INSTALL_TIME);

                JSONObject infos = intentInfo(packageManager, type, action, dataUri, mimeType, pkgName, clsName, flags, includeInstallTime);

                Object idObj = intent.opt(KEY_ID);
                if (idObj != null) {
                    try {
                        intentsResult.put(String.valueOf(idObj), infos);
                    } catch (JSONException e) {
                    }
                }
            }
            toFill.put(KEY_APP_INTENTS, intentsResult);
        } catch (Throwable e) {
            SDKLogger.e(TAG, "Error filling intents result", e);
        }
    }

    /**
     * For each rule's permission name, counts the packages that declare a service guarded by that
     * permission. The set is passed through so serviceInfo can check whether a matching service's
     * name is in it.
     */
    public static void fillServicePermissions(JSONArray rules, List<PackageInfo> packagesList, HashSet<String> reservedPackages, JSONObject toFill) {
        try {
            final JSONObject servicePermsReports = new JSONObject();
            for (int i = 0; i < rules.length(); i++) {
                JSONObject serviceRule = rules.getJSONObject(i);
                String perm = serviceRule.optString(KEY_APP_PLIST_ITEM_NAME);
                if (!TextUtils.isEmpty(perm)) {
                    boolean includeInstallTime = serviceRule.optBoolean(KEY_INCLUDE_INSTALL_TIME);
                    JSONObject infos = serviceInfo(packagesList, perm, reservedPackages, includeInstallTime);

                    Object reportId = serviceRule.opt(KEY_ID);
                    try {
                        String idStr = reportId != null ? String.valueOf(reportId) : perm;
                        servicePermsReports.put(idStr, infos);
                    } catch (JSONException e) {
                    }
                }
            }
            toFill.put(KEY_APP_SERVICE_PERM_REPORTS, servicePermsReports);
        } catch (Throwable e) {
            SDKLogger.e(TAG, "Error filling service permissions result", e);
        }
    }

    /**
     * Returns null when there are no rules for the applications endpoint; otherwise it returns the
     * result object, filled as far as the steps got before any failure. Each rule array is
     * optional, and a null array skips its section.
     */
    public static JSONObject buildUserAppsInfo(Context context) {
        final ConfigEntry[] appsConfig = ConfigLookup.getSectionRules(ApiEndpoint.APPLICATIONS.getEndpoint());
        if (appsConfig == null) {
            return null;
        }

        JSONObject result = new JSONObject();
        try {
            JSONArray groupRules = RemoteConfigUtils.getFeatureValue(appsConfig, KEY_APP_GROUPS, JSONArray.class);
            JSONArray appPermissionRules = RemoteConfigUtils.getFeatureValue(appsConfig, KEY_APP_PERM_RULES, JSONArray.class);
            JSONArray servicePermissionRules = RemoteConfigUtils.getFeatureValue(appsConfig, KEY_APP_SERVICE_PERMS, JSONArray.class);
            JSONArray appOpsRules = RemoteConfigUtils.getFeatureValue(appsConfig, KEY_APP_OPS, JSONArray.class);
            JSONArray intentRules = RemoteConfigUtils.getFeatureValue(appsConfig, KEY_APP_INTENTS, JSONArray.class);
            JSONArray categoryIds = RemoteConfigUtils.getFeatureValue(appsConfig, KEY_APPS_CATEGORIES, JSONArray.class);
            JSONArray adminPkgsRules = RemoteConfigUtils.getFeatureValue(appsConfig, KEY_DEVICE_ADMIN_PACKAGES, JSONArray.class);
            JSONArray accessibilityServicesRules = RemoteConfigUtils.getFeatureValue(appsConfig, KEY_ACCESSIBILITY_SERVICE_PACKAGES, JSONArray.class);

            // Install times are included only when the feature value parses as true;
            // Boolean.parseBoolean gives false for anything else, including null.
            ConfigEntry earliestInstallTimeRule = RemoteConfigUtils.findFeature(appsConfig, KEY_GET_EARLIEST_INSTALL_TIME);
            final boolean shouldIncludeInstallTime = earliestInstallTimeRule != null && Boolean.parseBoolean(earliestInstallTimeRule.value);

            final PackageManager packageManager = context.getPackageManager();
            // Permissions and services are requested only when rules need them, so
            // requestedPermissions and services stay unset otherwise.
            int packageFlags = 0;
            if (appPermissionRules != null) {
                packageFlags |= PackageManager.GET_PERMISSIONS;
            }
            if (servicePermissionRules != null) {
                packageFlags |= PackageManager.GET_SERVICES;
            }
            List<PackageInfo> allApps;
            try {
                allApps = packageManager.getInstalledPackages(packageFlags);
            } catch (Exception e) {
                allApps = Collections.emptyList();
            }

            result.put(KEY_APPS_TOTAL, allApps.size());
            fillCategories(categoryIds, allApps, shouldIncludeInstallTime, result);

            if (groupRules != null) {
                // Keyed by package name for group lookups. A duplicate name keeps the last
                // PackageInfo, and a failure while building keeps whatever was added so far.
                HashMap<String, PackageInfo> packagesMap = new HashMap<>();
                try {
                    for (PackageInfo pkg : allApps) {
                        packagesMap.put(pkg.packageName, pkg);
                    }
                } catch (Throwable e) {
                }
                fillGroups(groupRules, packagesMap, result);
            }

            if (appPermissionRules != null) {
                fillPermissions(appPermissionRules, allApps, result);
            }


            if (servicePermissionRules != null) {
                HashSet<String> reservedPackages = DeviceInfoUtils.getReservedPackages(context);
                fillServicePermissions(servicePermissionRules, allApps, reservedPackages, result);
            }

            if (appOpsRules != null) {
                // If this gives no manager, fillAppOps still writes an empty appOps object.
                AppOpsManager appOpsManager = ServiceLocator.getAppOpsManager(context);
                fillAppOps(appOpsManager, appOpsRules, allApps, result);
            }

            if (intentRules != null) {
                fillIntents(packageManager, intentRules, result);
            }

            if (adminPkgsRules != null) {
                // Only rule names found in the device-admin package set are counted, through
                // matchingPackages.
                HashSet<String> adminPackages = DeviceInfoUtils.getDeviceAdminPackages(context);
                try {
                    result.put(KEY_DEVICE_ADMIN_PACKAGES, matchingPackages(adminPackages, adminPkgsRules));
                } catch (Throwable e) {
                    SDKLogger.e(TAG, "Error filling "+ KEY_DEVICE_ADMIN_PACKAGES +" packages result", e);
                }
            }

            if (accessibilityServicesRules != null) {
                // Same matching as for admins, against packages that provide accessibility
                // services.
                HashSet<String> accessibilityPackages = DeviceInfoUtils.getAccessibilityServicePackages(context);
                try {
                    result.put(KEY_ACCESSIBILITY_SERVICE_PACKAGES, matchingPackages(accessibilityPackages, accessibilityServicesRules));
                } catch (Throwable e) {
                    SDKLogger.e(TAG, "Error filling " + KEY_ACCESSIBILITY_SERVICE_PACKAGES + " packages result", e);
                }
            }

            // Rolling hash over versionCode that depends on list order and wraps on long overflow.
            // For example, codes 1 then 2 give 7*31+1 = 218, then 218*31+2 = 6760; an empty list
            // gives 7.
            long versionHash = 7;
            for (int i = 0; i < allApps.size(); i++) {
                versionHash = versionHash * 31 + allApps.get(i).versionCode;
            }
            result.put(KEY_VERSION_HASH, versionHash);
        } catch (Throwable e) {
            SDKLogger.e(TAG, "Error occurred while trying to get user apps info", e);
        }
        return result;
    }

    /**
     * Counts packages whose op check for the app's uid and package returns MODE_ALLOWED, and
     * tracks the latest first-install time among them. Null packages, or packages without
     * ApplicationInfo, are skipped. The first exception from the check stops the loop, so the
     * count covers only the packages before it.
     */
    public static JSONObject appOpCount(AppOpsManager appOpsManager, List<PackageInfo> allApps, String opName, boolean includeInstallTime) {
        JSONObject info = new JSONObject();
        int count = 0;
        long latestInstallTime = 0;
        for (PackageInfo pkg : allApps) {
            if (pkg == null) {
                continue;
            }
            ApplicationInfo appInfo = pkg.applicationInfo;
            if (appInfo == null) {
                continue;
            }
            try {
                // Only MODE_ALLOWED counts; ignored, errored and default modes do not.
                int isAllowed = appOpsManager.unsafeCheckOpNoThrow(opName, appInfo.uid, appInfo.packageName);
                if (isAllowed == AppOpsManager.MODE_ALLOWED) {
                    count++;
                    if (includeInstallTime && pkg.firstInstallTime > latestInstallTime) {
                        latestInstallTime = pkg.firstInstallTime;
                    }
                }
            } catch (Throwable t) {
                break;
            }
        }

        try {
            info.put(KEY_COUNT, count);
            // The install time is written only when something matched, so a zero count never
            // reports a latest install time of 0.
            if (count > 0 && includeInstallTime) {
                info.put(KEY_LATEST_INSTALL_TIME, latestInstallTime);
            }
        } catch (JSONException e) {
            // won't occur
        }
        return info;
    }

    /**
     * Each list entry is either a plain package name or an object with a name and an optional id,
     * and a package counts when it is a key of the map. Only object entries with an id add a
     * detail record, which holds the id and, when asked, that package's install time. For example,
     * entries "a" and {name "b", id 7}, both installed, give count 2 and data [{id 7}].
     */
    public static JSONObject packageListInfo(HashMap<String, PackageInfo> packages, JSONArray pkgList, boolean includeInstallTime) {
        int count = 0;
        long latestInstallTime = 0;
        JSONArray detailReport = new JSONArray();
        for (int j = 0; j < pkgList.length(); j++) {
            JSONObject pkgObject = pkgList.optJSONObject(j);
            String pkgName;
            Object idObject = null;
            if (pkgObject != null) {
                pkgName = pkgObject.optString(KEY_APP_PLIST_ITEM_NAME);
                idObject = pkgObject.opt(KEY_ID);
            } else {
                // optString gives a non-string entry's string form; a missing entry gives an empty
                // string, which matches no package.
                pkgName = pkgList.optString(j);
            }
            if (packages.containsKey(pkgName)) {
                count++;
                // Stays 0 when install times are not requested or when the map holds null for this
                // name.
                long packageInstallTime = 0;
                if (includeInstallTime) {
                    PackageInfo pkgInfo = packages.get(pkgName);
                    if (pkgInfo != null) {
                        packageInstallTime = pkgInfo.firstInstallTime;
                        if (packageInstallTime > latestInstallTime) {
                            latestInstallTime = packageInstallTime;
                        }
                    }
                }
                if (idObject != null) {
                    try {
                        JSONObject pkgReport = new JSONObject();
                        pkgReport.put(KEY_ID, idObject);
                        if (includeInstallTime) {
                            pkgReport.put(KEY_APPS_INSTALL_TIME, packageInstallTime);
                        }
                        detailReport.put(pkgReport);
                    } catch (JSONException e) {
                        // will never happen
                    }
                }
            }
        }

        JSONObject infos = new JSONObject();
        try {
            infos.put(KEY_COUNT, count);

            // The data key is left out when no matched entry carried an id.
            if (detailReport.length() > 0) {
                infos.put(KEY_DATA, detailReport);
            }

            if (count > 0 && includeInstallTime) {
                infos.put(KEY_LATEST_INSTALL_TIME, latestInstallTime);
            }
        } catch (JSONException e) {
            // can't occur
        }
        return infos;
    }

    /**
     * Counts packages whose requested permissions contain perm exactly. The inner break makes a
     * package count once even if it lists the permission twice.
     */
    public static JSONObject permissionCount(List<PackageInfo> allApps, String perm, boolean includeInstallTime) {
        JSONObject info = new JSONObject();
        long latestInstallTime = 0;
        int count = 0;
        for (PackageInfo pkg : allApps) {
            if (pkg == null) {
                continue;
            }
            String[] permissions = pkg.requestedPermissions;
            if (!FTRUtils.isEmpty(permissions)) {
                for (String permission : permissions) {
                    if (perm.equals(permission)) {
                        count++;
                        if (includeInstallTime && pkg.firstInstallTime > latestInstallTime) {
                            latestInstallTime = pkg.firstInstallTime;
                        }
                        break;
                    }
                }
            }
        }

        try {
            info.put(KEY_COUNT, count);
            if (count > 0 && includeInstallTime) {
                info.put(KEY_LATEST_INSTALL_TIME, latestInstallTime);
            }
        } catch (JSONException e) {
            // won't occur
        }

        return info;
    }

    /**
     * Builds an Intent from whichever fields are non-empty, asks PackageManager for matching
     * components of the given type, and reports how many resolved. On Android 13 and above no
     * content-provider query is made. An unknown type or a failed query returns an empty object
     * with no count key, while a query that finds nothing gives count 0.
     */
    public static JSONObject intentInfo(PackageManager packageManager, String type, String action, String dataUri,
                                         String mimeType, String pkgName, String clsName, int flags, boolean includeInstallTime) {
        JSONObject info = new JSONObject();
        Intent intent = new Intent();
        if (!TextUtils.isEmpty(action)) {
            intent.setAction(action);
        }
        if (!TextUtils.isEmpty(dataUri)) {
            Uri data = Uri.parse(dataUri);
            // A MIME type is applied only together with a data URI; without a URI it is dropped.
            if (!TextUtils.isEmpty(mimeType)) {
                intent.setDataAndType(data, mimeType);
            } else {
                intent.setData(data);
            }
        }
        if (!TextUtils.isEmpty(pkgName)) {
            intent.setPackage(pkgName);
            // A class name is used only together with a package; setClassName then targets that
            // single component.
            if (!TextUtils.isEmpty(clsName)) {
                intent.setClassName(pkgName, clsName);
            }
        }

        List<ResolveInfo> activities = null;
        try {
            // A null type would make this string switch throw, and the catch below turns that into
            // an empty result.
            switch (type) {
                case ContentProviderIntent:
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        return info;
                    }
                    activities = packageManager.queryIntentContentProviders(intent, flags);
                    break;
                case BroadcastIntent:
                    activities = packageManager.queryBroadcastReceivers(intent, flags);
                    break;
                case ServiceIntent:
                    activities = packageManager.queryIntentServices(intent, flags);
                    break;
                case ActivityIntent:
                    activities = packageManager.queryIntentActivities(intent, flags);
                    break;
                default:
                    return info;
            }
        } catch (Throwable ignored) {
            return info;
        }

        // A null result list counts as zero matches.
        int count = activities != null ? activities.size() : 0;
        long latestInstallTime = 0;
        // The package comes from whichever of activityInfo, serviceInfo or providerInfo is set. A
        // package that can no longer be found is skipped without failing the report.
        if (count > 0 && includeInstallTime) {
            for (ResolveInfo activity : activities) {
                if (activity == null) {
                    continue;
                }

                String activityPackageName = null;
                if (activity.activityInfo != null) {
                    activityPackageName = activity.activityInfo.packageName;
                } else if (activity.serviceInfo != null) {
                    activityPackageName = activity.serviceInfo.packageName;
                } else if (activity.providerInfo != null) {
                    activityPackageName = activity.providerInfo.packageName;
                }

                if (TextUtils.isEmpty(activityPackageName)) {
                    continue;
                }

                try {
                    PackageInfo activityPkgInfo = packageManager.getPackageInfo(activityPackageName, 0);
                    if (activityPkgInfo != null && activityPkgInfo.firstInstallTime > latestInstallTime) {
                        latestInstallTime = activityPkgInfo.firstInstallTime;
                    }
                } catch (PackageManager.NameNotFoundException ignored) {

                }
            }
        }

        try {
            info.put(KEY_COUNT, count);
            if (count > 0 && includeInstallTime) {
                info.put(KEY_LATEST_INSTALL_TIME, latestInstallTime);
            }
        } catch (JSONException ignored) {
        }
        return info;
    }

    /**
     * Counts rules whose name is in the given package set, and matches that carry an id also go
     * into data as {id}. Non-object rules and rules without a name are skipped. For example, set
     * {p, q} with rules {name p, id 1}, {name q} and {name r, id 3} gives count 2 and data [{id
     * 1}].
     */
    public static JSONObject matchingPackages(HashSet<String> packages, JSONArray rules) {
        JSONArray matchingPkgs = new JSONArray();
        int count = 0;
        for (int i = 0; i < rules.length(); i++) {
            JSONObject rule = rules.optJSONObject(i);
            if (rule == null) {
                continue;
            }
            Object id = rule.opt(KEY_ID);
            String pkg = rule.optString(KEY_APP_PLIST_ITEM_NAME);
            if (!TextUtils.isEmpty(pkg) && packages.contains(pkg)) {
                count++;
                if (id != null) {
                    try {
                        JSONObject matchingPkg = new JSONObject();
                        matchingPkg.put(KEY_ID, id);
                        matchingPkgs.put(matchingPkg);
                    } catch (JSONException e) {
                        // can't happen
                    }
                }
            }
        }

        JSONObject result = new JSONObject();
        try {
            result.put(KEY_COUNT, count);
            if (matchingPkgs.length() > 0) {
                result.put(KEY_DATA, matchingPkgs);
            }
        } catch (JSONException e) {
            // can't happen
        }
        return result;
    }

    /**
     * Counts packages with at least one service whose permission equals servicePerm; only the
     * first such service in each package is examined. isRunning is true if any examined service's
     * name is in the reserved set, and false if there were matches but none was in it. For
     * example, two matching packages where only the second's service is in the set give count 2
     * and isRunning true.
     */
    public static JSONObject serviceInfo(List<PackageInfo> allApps, String servicePerm, HashSet<String> reservedServices, boolean includeInstallTime) {
        JSONObject info = new JSONObject();
        long latestInstallTime = 0;
        // Null means not determined: no reserved set was given or nothing matched. In that case
        // isRunning is left out of the output.
        Boolean isOnline = null;
        int count = 0;
        for (PackageInfo pkg : allApps) {
            if (pkg == null) {
                continue;
            }
            ServiceInfo[] services = pkg.services;
            if (!FTRUtils.isEmpty(services)) {
                for (ServiceInfo service : services) {
                    if (service == null) {
                        continue;
                    }
                    if (servicePerm.equals(service.permission)) {
                        count++;
                        if (includeInstallTime && pkg.firstInstallTime > latestInstallTime) {
                            latestInstallTime = pkg.firstInstallTime;
                        }
                        if (reservedServices != null) {
                            if (reservedServices.contains(service.name)) {
                                isOnline = true;
                                break;
                            } else if (isOnline == null) {
                                isOnline = false;
                            }
                        }
                        break;
                    }
                }
            }
        }

        try {
            info.put(KEY_COUNT, count);
            if (isOnline != null) {
                info.put(KEY_APPS_IS_ONLINE, isOnline);
            }
            if (count > 0 && includeInstallTime) {
                info.put(KEY_LATEST_INSTALL_TIME, latestInstallTime);
            }
        } catch (JSONException e) {
            // won't occur
        }

        return info;
    }

    final static String TAG = "ARU";
    /**
     * The accepted values of an intent rule's type field, compared in fillIntents and in
     * intentInfo.
     */
    final static String ActivityIntent = "activity";
    final static String BroadcastIntent = "receiver";
    final static String ServiceIntent = "service";
    final static String ContentProviderIntent = "contentProviders";
    final static String KEY_ACCESSIBILITY_SERVICE_PACKAGES = "accessibilityServices";
    final static String KEY_APPS_TOTAL = "total";
    final static String KEY_APPS_SYSTEM = "system";
    final static String KEY_EARLIEST_INSTALL_TIME = "earliestInstallTime";
    /**
     * The rule flag read from config, separate from the earliestInstallTime output key.
     */
    final static String KEY_GET_EARLIEST_INSTALL_TIME = "getEarliestInstallTime";
    final static String KEY_APPS_CATEGORIES = "categories";
    final static String KEY_APP_GROUPS = "groups";
    final static String KEY_APP_GROUP_NAME = "name";
    final static String KEY_APP_GROUP_PACK_LIST = "packages";
    /**
     * The input keys appPerms and serPerms differ from the output keys perms and servicePerms.
     * appOps, groups, intents, categories, admins and accessibilityServices name both the rule
     * array and its result.
     */
    final static String KEY_APP_PERMS = "perms";
    final static String KEY_APP_PERM_RULES = "appPerms";
    final static String KEY_APP_SERVICE_PERMS = "serPerms";
    final static String KEY_APP_SERVICE_PERM_REPORTS = "servicePerms";
    /**
     * Three constants share the value name, each read from a different rule shape: package
     * entries, groups and app ops.
     */
    final static String KEY_APP_PLIST_ITEM_NAME = "name";
    final static String KEY_APP_OPS = "appOps";
    final static String KEY_APP_OP_NAME = "name";
    final static String KEY_APP_INTENTS = "intents";
    final static String KEY_INTENT_ACTION = "action";
    final static String KEY_INTENT_DATA = "data";
    final static String KEY_INTENT_MIME_TYPE = "mimeType";
    final static String KEY_INTENT_PACKAGE = "package";
    final static String KEY_INTENT_CLASS = "cls";
    final static String KEY_INTENT_FLAGS = "flags";
    final static String KEY_INTENT_TYPE = "type";
    /**
     * Same string as KEY_INTENT_DATA, but used for output detail arrays rather than for intent
     * rules.
     */
    final static String KEY_DATA = "data";
    final static String KEY_COUNT = "count";
    final static String KEY_ID = "id";
    /**
     * Shares its value with KEY_APPS_INSTALL_TIME: here it is the per-rule request flag, and there
     * it is one package's install time inside a data record.
     */
    final static String KEY_INCLUDE_INSTALL_TIME = "installTime";
    final static String KEY_LATEST_INSTALL_TIME = "latestInstallTime";
    final static String KEY_VERSION_HASH = "versionHash";
    final static String KEY_DEVICE_ADMIN_PACKAGES = "admins";
    final static String KEY_APPS_IS_ONLINE = "isRunning";
    final static String KEY_APPS_INSTALL_TIME = "installTime";
}
