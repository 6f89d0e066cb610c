/*
 * Fills one shared JSON object with device, app, locale, display, storage, hardware, OS and
 * settings fields by running many small writer objects as coroutines. collect takes the object
 * from AppActiveInfo.properties and hands it, along with the context and the AppActiveInfo, to
 * each writer. It launches each writer with async on a single-lane IO dispatcher added to the
 * caller's scope. Writers such as the boot lambdas decide from the feature flags whether to write
 * their key. Once every deferred completes, the same object is returned to the caller.
 */
package com.aldabex.mobile.fortersdk

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.plus
import org.json.JSONObject

/**
 * Keeps the context and the AppActiveInfo for every collect call; each run builds fresh writer
 * objects around them.
 */
class DeviceInfoCollector(
    private val context: Context,
    private val collector: AppActiveInfo
) {

    // Starts every field collector concurrently in the given scope and waits for all of them.
    suspend fun collect(scope: CoroutineScope): JSONObject {
        // Every collector below writes into this one object, which is returned once all of them
        // finish. A JSONObject is not thread-safe, so they run one at a time on the IO threads;
        // puts made in parallel could lose fields.
        val collectorScope = scope + Dispatchers.IO.limitedParallelism(1)
        // No copy is made: json is the same instance as collector.properties, so writes appear
        // there during the run, and a key already present is replaced when a writer puts it again.
        val json = collector.properties
        // Holds each job's Deferred so that every job is started before any of them is awaited.
        val jobs = mutableListOf<Deferred<Unit>>()
        // A job that suspends lets another one run, so jobs can interleave and finish in any
        // order; no job should rely on a key that another job writes.
        jobs += collectorScope.async { DeviceUidInjector(collector, json, context).inject() }
        jobs += collectorScope.async { DeviceAppUidAppender(collector, json, context).append() }
        jobs += collectorScope.async { InstallationIdAppender(context, collector, json).append() }
        jobs += collectorScope.async { DeviceUidCollector(context, json).collect() }
        jobs += collectorScope.async { DriFieldsLambda(json).invoke() }
        jobs += collectorScope.async { AddDrmEnginesAction(collector, json, context).invoke() }
        jobs += collectorScope.async { AppVersionFieldFiller(context, collector, json).invoke() }
        jobs += collectorScope.async { SdkVersionFieldFiller(collector, json).invoke() }
        jobs += collectorScope.async { AppInfoCollector(context, collector, json).invoke() }
        jobs += collectorScope.async { LocaleCollector(collector, json).collect() }
        jobs += collectorScope.async { AppLocaleCollector(collector, json, context).collect() }
        // Unlike the other jobs, this one is not given json; it receives only the context and the
        // AppActiveInfo.
        jobs += collectorScope.async { SendEventsLambda(context, collector).invoke() }
        jobs += collectorScope.async { AddCurrencyAction(collector, json, context).invoke() }
        jobs += collectorScope.async { DeviceTypeRemover(collector, json).invoke() }
        jobs += collectorScope.async { DeviceNameFieldFiller(context, collector, json).invoke() }
        jobs += collectorScope.async { DeviceUptimeCollector(collector, json).invoke() }
        jobs += collectorScope.async { DeviceSleepTimeCollector(collector, json).invoke() }
        // Passes the async's own coroutine scope, so anything launched in it is a child of this
        // job and must finish before awaitAll returns.
        jobs += collectorScope.async { DeviceFirstBootLambda(collector, json).invoke(this) }
        jobs += collectorScope.async { DeviceBootCountLambda(context, collector, json).invoke(this) }
        jobs += collectorScope.async { UserLocalTimeInjector(collector, json).inject() }
        jobs += collectorScope.async { NormalizedTimeInjector(collector, json).inject() }
        jobs += collectorScope.async { TimeZoneEnricher(collector, json).enrich() }
        jobs += collectorScope.async { DisplayResolutionEnricher(collector, json, context).enrich() }
        jobs += collectorScope.async { RealDisplayResolutionEnricher(collector, json, context).enrich() }
        jobs += collectorScope.async { DisplaySizeAdder(context, collector, json).invoke() }
        jobs += collectorScope.async { UiModeAdder(context, collector, json).invoke() }
        jobs += collectorScope.async { AvailableStorageCollector(collector, json).invoke() }
        jobs += collectorScope.async { TotalStorageCollector(collector, json).invoke() }
        jobs += collectorScope.async { ExtStorageCollector(context, collector, json).invoke() }
        jobs += collectorScope.async { AvailableCapacityAppender(collector, json).append() }
        jobs += collectorScope.async { TotalCapacityAppender(collector, json).append() }
        // Gets the job's scope in the same way as the boot lambdas, so child work started there is
        // awaited too.
        jobs += collectorScope.async { MemoryCapacityCollector(context, collector, json).invoke(this) }
        jobs += collectorScope.async { CpuCountCollector(collector, json).invoke(this) }
        jobs += collectorScope.async { GpuInfoCollector(collector, json).collect() }
        jobs += collectorScope.async { GlVersionCollector(context, collector, json).collect() }
        jobs += collectorScope.async { SecondaryDisplaysCollector(context, collector, json).collect() }
        jobs += collectorScope.async { OsVersionCollector(collector, json).collect() }
        jobs += collectorScope.async { OsBuildCollector(collector, json).collect() }
        jobs += collectorScope.async { VendorCollector(collector, json).collect() }
        jobs += collectorScope.async { PlatformAppender(collector, json).append() }
        jobs += collectorScope.async { DefaultBrowserAppender(collector, json).append() }
        jobs += collectorScope.async { WebViewPackageAppender(collector, json).append() }
        jobs += collectorScope.async { RomBuildInfoLambda(collector, json).invoke() }
        jobs += collectorScope.async { KernelInfoLambda(collector, json).invoke() }
        jobs += collectorScope.async { EnvironmentAttacher(json).attach() }
        jobs += collectorScope.async { SimulatorInfoAppender(collector, json).append() }
        jobs += collectorScope.async { LockStateAppender(collector, json, context).append() }
        jobs += collectorScope.async { BatteryInfoCollector(collector, json, context).collect() }
        jobs += collectorScope.async { FirstRunCollector(collector, json, context).collect() }
        jobs += collectorScope.async { UnknownAppsSourceCollector(collector, json, context).collect() }
        jobs += collectorScope.async { WallpapersCollector(collector, json, context).invoke() }
        jobs += collectorScope.async { UsersInfoCollector(context, collector, json).collect() }
        jobs += collectorScope.async { AccountsCollector(context, collector, json).collect() }
        jobs += collectorScope.async { ApplicationsInfoCollector(context, json).invoke() }
        jobs += collectorScope.async { SystemFeaturesCollector(context, json).invoke() }
        jobs += collectorScope.async { ManufacturerFeaturesCollector(context, collector, json).invoke() }
        jobs += collectorScope.async { KeyboardLanguagesCollector(collector, context, json).collect() }
        jobs += collectorScope.async { DeviceSettingsCollector(context, json).collect() }
        jobs += collectorScope.async { SystemPropsCollector(json).collect() }
        // Suspends until all 59 jobs finish. If any job fails, awaitAll throws that exception and
        // no object is returned, but fields already written stay in collector.properties.
        jobs.awaitAll()
        // Returns the shared instance rather than a snapshot, so later writes to
        // collector.properties also change what the caller holds.
        return json
    }
}
