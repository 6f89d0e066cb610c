/*
 * Runs the SDK lifecycle through one shared instance. start2 checks its inputs and sets up the
 * connectivity and foreground monitors. It then queues a START job that fetches or builds the
 * remote configuration. That job queues a FETCH_AUTH job whose performInit applies the
 * configuration, creates the API client, handler thread, event manager and plugins, and moves the
 * state to ACTIVE. Mutable state lives in public fields, some of them guarded by the instance
 * monitor, and isReady requires seven of them to be set before most operations proceed. Events go
 * from sendEventAsync to enqueueEvent and into the event manager, and are flushed later by a
 * handler post or by a job. destroy runs destroy2 in the background, which clears those fields so
 * that isReady turns false.
 */
package com.aldabex.mobile.fortersdk

import android.app.Application
import android.content.Context
import android.os.Handler
import android.os.HandlerThread
import android.os.SystemClock
import android.util.Log
import com.aldabex.mobile.auth.AuthenticationParams
import com.aldabex.mobile.auth.EmbeddedCertificateStore
import com.aldabex.mobile.auth.FTRAuthenticationDependency
import com.aldabex.mobile.auth.FTRMobileAuthenticationError
import com.aldabex.mobile.auth.FTRMobileAuthenticator
import com.aldabex.mobile.auth.MobileAuthenticator
import com.aldabex.mobile.auth.setRequireAuthentication
import com.aldabex.mobile.common.BackgroundCoroutineCallback
import com.aldabex.mobile.common.ConnectivityDetector
import com.aldabex.mobile.common.FTRUtils
import com.aldabex.mobile.common.ForegroundMonitor
import com.aldabex.mobile.common.ForegroundState
import com.aldabex.mobile.common.SDKLogger
import com.aldabex.mobile.common.ftrjobmanager.FTRJobManager
import com.aldabex.mobile.common.ftrjobmanager.FTRJobOptions
import com.aldabex.mobile.common.ftrjobmanager.setRequireConnectivity
import com.aldabex.mobile.common.network.requests.GETSimpleRequest
import com.aldabex.mobile.fortersdk.integrationkit.AldabexIntegrationUtils
import com.aldabex.mobile.fortersdk.models.AldabexAccountIDType
import com.aldabex.mobile.fortersdk.models.AldabexSDKConfiguration
import com.aldabex.mobile.fortersdk.models.TrackType
import java.net.MalformedURLException
import java.net.URL
import java.util.Locale
import java.util.Objects
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AldabexClient {
    // === Dependencies ===
    @JvmField
    val stateHolder: SdkStateHolder = StateDefaults.getDefaultState()
    /**
     * Set by start2 and never cleared by destroy2; isReady requires it to be non-null.
     */
    @JvmField
    var application: Application? = null
    /**
     * Assigned together with configuration inside applyRemoteConfig under the instance lock, and
     * nulled by destroy2.
     */
    @JvmField
    var remoteConfiguration: RemoteConfiguration? = null
    /**
     * The resolved SDK configuration taken from the remote configuration; read under the instance
     * lock by isConfigurationValid and sendAnalyticsPixels.
     */
    @JvmField
    var configuration: AldabexSDKConfiguration? = null
    /**
     * Created once on first init in performInit and nulled by destroy2; dispatchEvent and
     * sendAnalyticsPixels send all network traffic through it.
     */
    @JvmField
    var apiClient: AldabexApiClient? = null

    /**
     * A value of -1 means not initialized. performInit sets it to the wall-clock time on first
     * init, destroy2 resets it to -1, and isReady treats any negative value as not ready.
     */
    @JvmField
    var initTimeMillis: Long = -1
    /**
     * Its foregroundValue is read by isBackgroundThrottled; start2 initializes the monitor and
     * aborts with ERROR if that fails.
     */
    @JvmField
    val foregroundMonitor = ForegroundMonitor

    /**
     * Guarded by the instance monitor. scheduleBufferAlarm sets it when a timed flush is posted,
     * fallbackFlush clears it, and onEventQueued skips scheduling while it is true.
     */
    @JvmField
    var bufferFlushScheduled = false
    /**
     * Created and started on first init; its looper runs the PeriodicFlushTask posted by
     * scheduleBufferAlarm, and destroy2 quits it.
     */
    @JvmField
    var handlerThread: HandlerThread? = null
    /**
     * Bound to handlerThread's looper; it stays null if thread creation failed, and
     * scheduleBufferAlarm then returns without posting.
     */
    @JvmField
    var handler: Handler? = null
    /**
     * Written by createAuthenticator from the eventAuth feature and copied onto the
     * authenticator's isAttestationEnabled.
     */
    @JvmField
    var attestationEnabled: Boolean = false
    /**
     * Holds an SdkEventManager and is cast to that type wherever its buffer or sendEvent is used.
     */
    @JvmField
    var eventQueue: SdkEventManager? = null
    /**
     * Plugin manager created in initComponents; it is restarted (release then init) when
     * performInit runs on an already ready SDK.
     */
    @JvmField
    var helpers: DataPluginManager? = null
    /**
     * isEnabled comes from the awm feature. When it is true, createAuthenticator loads an
     * authentication dependency; when it is false, performInit runs authentication itself.
     */
    @JvmField
    val jobManager: FTRJobManager = FTRJobManager.instance
    /**
     * Wall-clock time of the last analytics round; together with MIN_FLUSH_INTERVAL_MILLIS it
     * throttles sendAnalyticsPixels, and destroy2 resets it to 0.
     */
    @JvmField
    var lastFlushTimeMillis: Long = 0

    //-----------------------------------------------------------------------------------//
    ///////////////////////////////  INSTANTIATION  //////////////////////////////////////
    //-----------------------------------------------------------------------------------//
    companion object {
        private const val TAG = "AldabexClient"
        /**
         * The dependency name that the deferred jobs below list in their DependencyRequirement.
         */
        private const val SDK_STATE_DEPENDENCY = "sdk_state_dependency"
        /**
         * Example: with the last round at 10000 and now at 11000, 10000 + 1500 > 11000, so the
         * call is rejected; at 11500 the comparison is false and the round proceeds.
         */
        private const val MIN_FLUSH_INTERVAL_MILLIS = 1500L

        /**
         * Eagerly created singleton; companion helpers and sendAnalyticsPixels use it rather than
         * `this`.
         */
        @JvmField
        val instance: AldabexClient = AldabexClient()

        @JvmStatic
        fun getInstance(): AldabexClient {
            return instance
        }

        /**
         * Returns false for null, empty or unparseable input; "http" URLs fail the protocol check
         * even when the host matches.
         */
        @JvmStatic
        fun isValidUrl(url: String?): Boolean {
            if (url == null || url.isEmpty()) return false

            return try {
                val urlObj = URL(url)
                // The host check is a plain string suffix test on the parsed host, and the
                // protocol must be exactly "https".
                urlObj.protocol == "https" && urlObj.host.endsWith("aldabex.com")
            } catch (e: MalformedURLException) {
                false
            }
        }

        /**
         * Registered by createAuthenticator to receive new tokens; it copies the current
         * StateHolder state with only authToken replaced.
         */
        @JvmStatic
        fun setAuthToken(authToken: String) {
            val holder = StateHolder.instance
            holder.setState(holder.state.copy(authToken = authToken))
        }

        /**
         * Installed as the logger's global error handler in initComponents. Through sendErrorEvent
         * it has no effect until isReady is true.
         */
        @JvmStatic
        fun reportGlobalError(e: Throwable) {
            val client = instance
            val message = e.message
            // A throwable without a message is still reported, under "Unknown error", with its
            // full stack trace.
            client.sendErrorEvent(message ?: "Unknown error", Log.getStackTraceString(e))
        }
    }

    //-----------------------------------------------------------------------------------//
    ///////////////////////////////  PUBLIC API  /////////////////////////////////////////
    //-----------------------------------------------------------------------------------//
    @Synchronized
    fun getConfiguration(): AldabexSDKConfiguration? {
        return configuration
    }

    @Synchronized
    fun isBackgroundThrottled(): Boolean {
        // Before the SDK is ready, being in the background alone counts as throttled; once ready,
        // the configuration must also ask to reduce background networking.
        val sdkReady = instance.isReady(false)
        val conf = getConfiguration()
        val backgroundState = foregroundMonitor.foregroundValue() == ForegroundState.ON_BACKGROUND

        return if (sdkReady && conf != null) {
            // Example: when ready, in the background and with shouldReduceBackgroundNetworking
            // false, the result is false and flush alarms may still be scheduled.
            conf.shouldReduceBackgroundNetworking() && backgroundState
        } else backgroundState
    }

    // Combined state check
    @Synchronized
    fun isReady(logErrors: Boolean): Boolean {
        // Every check runs even after one fails, so with logErrors set each missing piece is
        // logged; only the first three checks produce a log line.
        var ready = true
        if (configuration == null) {
            if (logErrors) SDKLogger.dev(TAG, "Aldabex state validation: Configuration cannot be null")
            ready = false
        }
        if (remoteConfiguration == null) {
            if (logErrors) SDKLogger.dev(TAG, "Aldabex state validation: Remote configuration cannot be null")
            ready = false
        }
        if (application == null) {
            if (logErrors) SDKLogger.dev(TAG, "Aldabex state validation: Context cannot be null")
            ready = false
        }
        if (initTimeMillis < 0) {
            ready = false
        }
        if (apiClient == null) {
            ready = false
        }
        if (eventQueue == null) {
            ready = false
        }
        if (helpers == null) {
            ready = false
        }

        return ready
    }

    //-----------------------------------------------------------------------------------//
    ///////////////////////////////  LIFE CYCLE OPERATIONS  //////////////////////////////
    //-----------------------------------------------------------------------------------//
    fun start2(app: Application?, config: AldabexSDKConfiguration?) {
        this.stateHolder.setState(SdkState.STARTING)
        // elapsedRealtime is monotonic and includes deep sleep, so the init event's launch time
        // stays comparable even if the wall clock changes.
        val stateDependencyLaunchTime = SystemClock.elapsedRealtime()
        if (app == null) {
            stateHolder.setState(SdkState.INVALID_CONF)
            return
        }
        if (config == null) {
            stateHolder.setState(SdkState.INVALID_CONF)
            return
        }

        this.application = app

        // The trace is taken on the calling thread; any throwable is swallowed, leaving an empty
        // array for the init event.
        val stackTraceProvider = ValueProvider { Thread.currentThread().stackTrace }
        var stackTrace: Array<StackTraceElement> = emptyArray()
        try {
            val provided = stackTraceProvider.get()
            if (provided != null) {
                stackTrace = provided as Array<StackTraceElement>
            }
        } catch (ignored: Throwable) {
        }

        // The init event is tied to the ACTIVE state; it goes through sendEventAsync, which drops
        // it if isReady is false at that time.
        this.stateHolder.getListenableState().let(SdkState.ACTIVE) {
            trySendEvent(SdkInitTrackingEvent(stateDependencyLaunchTime, stackTrace))
        }

        if (!ConnectivityDetector.initialize(app)) {
            this.stateHolder.setState(SdkState.ERROR)
            return
        }
        if (!ForegroundMonitor.initialize(app)) {
            this.stateHolder.setState(SdkState.ERROR)
            return
        }

        // With Locale.ENGLISH the digits are always ASCII; this string is used in every
        // AuthenticationParams built for this start.
        val sdkVersion = String.format(
            Locale.ENGLISH,
            "%s(%d)",
            "3.0.8",
            1
        )

        // Loading state dependency.
        jobManager.loadDependency(SdkStateDependency(stateHolder))

        // The START job runs fetchAndAuthenticate on the IO scope, and uncaught exceptions go to
        // ScopeExceptionHandler.
        FTRJobOptions.Builder<Boolean>().run {
            setTag(JobTags.START)
            setRequireConnectivity(null)

            setExecutable {
                fetchAndAuthenticate(config, app, sdkVersion)
            }

            build(ScopeHolder.scopeFor(Dispatchers.IO, ScopeExceptionHandler))
        }.let(jobManager::launch)
    }

    /**
     * Returns false only when the remote configuration's status is not 1, after moving the state
     * to DESTROYED. Otherwise it decides how authentication is gated, builds the authenticator and
     * queues FETCH_AUTH with onInitError as its failure callback.
     */
    fun fetchAndAuthenticate(
        config: AldabexSDKConfiguration,
        app: Application?,
        sdkVersion: String
    ): Boolean {
        val rc: RemoteConfiguration =
            if (config.shouldFetchConfiguration()) {
                val siteId = config.getSiteId()
                val mobileUid = config.getMobileUid()

                // An empty site id or mobile uid is replaced with a fixed fallback string before
                // the fetch.
                ConfigFetcher.fetchConfig(
                    if (FTRUtils.isEmpty(siteId)) "deadbeefcafe" else siteId,
                    if (FTRUtils.isEmpty(mobileUid)) "null" else mobileUid
                )
            } else {
                // Without a fetch, a local configuration is built with status 1 and resolved true,
                // so it passes the status check below just like a successful fetch.
                RemoteConfiguration().also {
                    it.status = 1
                    it.overrideConfig = config
                    it.resolved = true
                }
            }

        // Any status other than 1 ends the start; no authenticator or job is created.
        if (rc.status != 1) {
            stateHolder.setState(SdkState.DESTROYED)
            return false
        }

        // determine if should use awm for state auth
        val awmCached =
            rc.getFeature("awm")?.let { RemoteConfigUtils.isThresholdReached(it.featureType) } == true
        jobManager.isEnabled = awmCached

        // start2 has already rejected a null app, so the non-null assertion holds on this path.
        val authenticator: MobileAuthenticator = createAuthenticator(
            app!!,
            rc,
            config.getMobileUid(),
            config.getSiteId(),
            sdkVersion
        )

        // FETCH_AUTH requires authentication; when the job manager is enabled, that requirement is
        // met through the dependency loaded in createAuthenticator.
        FTRJobOptions.Builder<Boolean>().run {
            setTag(JobTags.FETCH_AUTH)
            setRequireAuthentication()

            setExecutable {
                performInit(rc, config, app, authenticator, sdkVersion)
            }

            build(ScopeHolder.scopeFor(Dispatchers.IO, ScopeExceptionHandler))
        }.let { jobManager.launch(it, ::onInitError) }
        return true
    }

    /**
     * Always returns true; failures are reported only through the state (ERROR). A first init
     * builds all components, while a later call on a ready SDK flushes the buffer and restarts
     * plugins instead.
     */
    fun performInit(
        rc: RemoteConfiguration,
        config: AldabexSDKConfiguration,
        app: Application?,
        authenticator: MobileAuthenticator,
        sdkVersion: String
    ): Boolean {
        // The caller's configuration is copied and resolvedConfig is cleared under the rc lock, so
        // no previously resolved configuration is kept alongside the new override.
        val overrideConfig = AldabexSDKConfiguration(config)
        synchronized(rc) {
            rc.resolvedConfig = null
            rc.overrideConfig = overrideConfig
        }
        var applicationContext: Context? = null
        if (app != null) {
            applicationContext = app.getApplicationContext()
        }

        if (applicationContext == null) {
            val message = "Failed to initiate SDK -> context was null"
            SDKLogger.dev(TAG, message)
            stateHolder.setState(SdkState.ERROR)
        } else if (applyRemoteConfig(rc)) {
            // applyRemoteConfig has just set both configuration fields, so readiness here depends
            // only on whether the components already exist, which separates re-init from first
            // init.
            if (isReady(true)) {
                val queue = eventQueue
                if (queue != null) {
                    (queue as SdkEventManager).eventBufferCompat.buffer.flushAll()
                }
                val plugins = helpers
                if (plugins != null) {
                    plugins.releasePlugins()
                    plugins.initPlugins()
                }
            } else {
                // If the handler thread fails, the error is logged and init continues with a null
                // handler; timed flushes are then skipped.
                apiClient = AldabexApiClient(applicationContext)
                try {
                    handlerThread = HandlerThread("AldabexClient")
                    handlerThread!!.start()
                    handler = Handler(handlerThread!!.getLooper())
                } catch (e: Throwable) {
                    val message =
                        "AldabexClient::initHelpers() -> got exception while creating new handlerThread!! : " + e.message
                    SDKLogger.e(TAG, message)
                    sendErrorEvent(message, null)
                }
                // Must be non-negative before isReady can pass; initComponents then fills in the
                // last two fields isReady needs.
                initTimeMillis = System.currentTimeMillis()
                initComponents(applicationContext, rc)
            }

            // With the job manager disabled, authentication is launched here and markActive is
            // passed as the last callback; AttestationDisabled errors are not logged. With it
            // enabled, ACTIVE is set at once.
            if (!jobManager.isEnabled) {
                authenticator.launchAuthenticate(
                    ScopeHolder.scopeFor(Dispatchers.IO, ScopeExceptionHandler),
                    AuthenticationParams(
                        config.getMobileUid(),
                        config.getSiteId(),
                        sdkVersion
                    ),
                    { null },
                    { error ->
                        if (error !is FTRMobileAuthenticationError.AttestationDisabled) {
                            SDKLogger.e(TAG, error.message, error, true)
                        }
                        null
                    },
                    ::markActive
                )
            } else {
                stateHolder.setState(SdkState.ACTIVE)
            }
        } else {
            val message = "Failed to initiate SDK -> failed updating conf internally"
            SDKLogger.dev(TAG, message)
            stateHolder.setState(SdkState.ERROR)
        }
        return true
    }

    /**
     * The event manager is built from the application context and the remote configuration. The
     * logger hook is installed only after both components exist, so reported errors can reach
     * sendErrorEvent.
     */
    fun initComponents(context: Context, configuration: RemoteConfiguration) {
        val applicationContext = context.applicationContext
        eventQueue = SdkEventManager.getInstance(applicationContext, configuration)

        val plugins = DataPluginManager(context)
        helpers = plugins
        plugins.initPlugins()

        SDKLogger.setGlobalErrorHandler(Companion::reportGlobalError)
        SDKLogger.dev(TAG, "[AldabexSDK] started successfully")
    }

    /**
     * Settings come from the eventAuth feature's keyOverrides, and each override must itself pass
     * the threshold check. Numeric overrides that fail to parse are ignored, leaving the
     * authenticator's current values.
     */
    fun createAuthenticator(
        context: Context,
        remoteConfig: RemoteConfiguration,
        mobileUid: String,
        siteId: String,
        sdkVersion: String
    ): MobileAuthenticator {
        val authenticator = FTRMobileAuthenticator.getInstance(
            context,
            NetworkConfigProvider(),
            EmbeddedCertificateStore.clientCertificate
        )

        var authToken = false
        var authErrors = false

        val eventAuth = remoteConfig.getFeature("eventAuth")
        attestationEnabled = eventAuth != null && RemoteConfigUtils.isThresholdReached(eventAuth.featureType)

        if (attestationEnabled) {
            val keyOverrides = eventAuth!!.keyOverrides
            // A missing sessionToken override gives null, which compares false, so token auth
            // stays off.
            authToken = RemoteConfigUtils.findFeature(keyOverrides, "sessionToken")
                ?.let { RemoteConfigUtils.isThresholdReached(it.value) } == true

            // Each non-null token is copied into StateHolder through setAuthToken; null tokens are
            // ignored.
            authenticator.authToken.register { token -> token?.let(Companion::setAuthToken) }

            authErrors = RemoteConfigUtils.findFeature(keyOverrides, "authErrors")
                ?.let { RemoteConfigUtils.isThresholdReached(it.value) } == true

            // Example: "30000" sets the challenge TTL to 30000 ms, while "abc" parses to null and
            // the TTL stays unchanged.
            RemoteConfigUtils.findFeature(keyOverrides, "challengeTTLMillis")
                ?.value
                ?.toLongOrNull()
                ?.let { authenticator.challengeTTLMillis = it }

            RemoteConfigUtils.findFeature(keyOverrides, "timeoutRetryCount")
                ?.value
                ?.toIntOrNull()
                ?.let { authenticator.timeoutRetryCount = it }
        }

        // The three flags are written even when eventAuth is off, so a disabled feature clears all
        // of them.
        with(authenticator) {
            isAttestationEnabled = attestationEnabled
            isAuthTokenEnabled = authToken
            shouldSendAuthErrors = authErrors
        }

        // No auth dep required in case AWM feature is disabled
        if (jobManager.isEnabled)
            // The dependency carries the same mobile uid, site id and version that performInit
            // would otherwise pass to launchAuthenticate.
            jobManager.loadDependency(
                FTRAuthenticationDependency(
                    authenticator,
                    AuthenticationParams(
                        mobileUid,
                        siteId,
                        sdkVersion
                    )
                )
            )
        return authenticator
    }

    fun markActive() {
        val newState = SdkState.ACTIVE
        stateHolder.setState(newState)
    }

    /**
     * Failure callback of the FETCH_AUTH job; any exception from performInit ends in ERROR.
     */
    fun onInitError(e: Throwable) {
        SDKLogger.e(TAG, "Received error on init sdk state job", e)

        val error = SdkState.ERROR
        stateHolder.setState(error)
    }

    /**
     * Only the read of configuration is locked. Every check is evaluated, and each fails only on
     * null, empty or negative values, so zero intervals and counts pass.
     */
    fun isConfigurationValid(): Boolean {
        val config = synchronized(this@AldabexClient) {
            configuration
        }

        // make sure there are no nulls
        if (config == null) return false

        var isValid = true
        // validate assumed configuration is valid
        if (config.getSiteId() == null || config.getSiteId() == "") {
            isValid = false
        }
        if (config.getMobileUid() == null || config.getMobileUid() == "") {
            isValid = false
        }
        config.getDefaultUserAgent()
        if (config.getNetworkSubmitIntervalSeconds() < 0) {
            isValid = false
        }
        if (config.getEventMaxAgeSeconds() < 0) {
            isValid = false
        }
        if (config.getBufferMaxEvents() < 0) {
            isValid = false
        }
        if (config.getMaxEventSize() < 0) {
            isValid = false
        }
        if (config.getNetworkInitialSocketTimeout() < 0) {
            isValid = false
        }
        if (config.getNetworkMaxRetries() < 0) {
            isValid = false
        }
        if (config.getNetworkTimeoutBackoffMultiplier() < 0) {
            isValid = false
        }

        // Both URLs must pass isValidUrl: https, with a host ending in "aldabex.com".
        if (!isValidUrl(config.getBaseApiUrl())) {
            isValid = false
        }
        if (!isValidUrl(config.getErrorReportingUrl())) {
            isValid = false
        }

        return isValid
    }

    /**
     * Returns false when not ready or when called within MIN_FLUSH_INTERVAL_MILLIS of the last
     * round; otherwise it returns true even when the analytics feature is absent. Each keyOverride
     * value is a URL template whose #SID#, #MID# and #GID# placeholders are filled in per request.
     */
    fun sendAnalyticsPixels(): Boolean {
        var shouldDo = true
        val currentTimeMillis = System.currentTimeMillis()

        if (!isReady(false)
            || remoteConfiguration == null
            || apiClient == null
            || application == null
        ) {
            shouldDo = false
        }
        // The interval is checked only when the other preconditions hold, and the timestamp is
        // updated only by a round that proceeds.
        if (shouldDo && (lastFlushTimeMillis + MIN_FLUSH_INTERVAL_MILLIS > currentTimeMillis)) {
            return false
        }
        if (shouldDo) {
            // The timestamp is set before any request is sent, so another call within 1500 ms
            // returns false.
            lastFlushTimeMillis = System.currentTimeMillis()

            val feature = remoteConfiguration!!.getFeature("analytics")
            if (feature != null && RemoteConfigUtils.isThresholdReached(feature.featureType)) {
                val kov = feature.keyOverrides
                val size = kov.size
                for (i in 0..<size) {
                    val value = kov[i].value
                    val apiClient = apiClient!!
                    val application = application

                    try {
                        val sdkConfig = synchronized(AldabexClient.instance) {
                            AldabexClient.instance.configuration
                        }
                        if (sdkConfig == null) continue

                        // The mobile id falls back first to the device UID and then to
                        // "error-no-ids"; any exception while resolving it gives "error-ex".
                        var mid: String?
                        try {
                            mid = sdkConfig.getMobileUid()
                            if (AldabexApiClient.isInvalidHost(mid)) {
                                mid = AldabexIntegrationUtils.getDeviceUID(application)
                                if (AldabexApiClient.isInvalidHost(mid)) mid = "error-no-ids"
                            }
                        } catch (ex: Exception) {
                            mid = "error-ex"
                        }
                        val sid = sdkConfig.getSiteId()
                        val gid = FTRUtils.generateGUID()
                        // Each request gets a fresh GUID. For a value such as p?s=#SID#&m=#MID#,
                        // both placeholders are replaced by every occurrence.
                        val url = value
                            .replace("#SID#", sid)
                            .replace("#MID#", mid!!)
                            .replace("#GID#", gid)
                        // Any exception for one URL is swallowed, so the remaining templates are
                        // still sent.
                        apiClient.dispatchRequest(GETSimpleRequest(url, null).apply { apiClient.defaultHeaders?.let(::addHeaders) })
                    } catch (ignored: Exception) {
                        // ignore this level of exception
                    }
                }
            }
        }

        return shouldDo
    }

    /**
     * Called when the timed post fails. It clears the pending flag first so that later events can
     * schedule again, then queues a job-based flush.
     */
    fun fallbackFlush() {
        SDKLogger.e(
            TAG,
            "Failed to setAlarm (queue sending buffer). Triggered buffer transmitting"
        )
        synchronized(this@AldabexClient) {
            bufferFlushScheduled = false
        }

        scheduleBufferFlush()
    }

    /**
     * Returns without doing anything if the SDK is not ready, any component is missing, the submit
     * interval is zero or less, or the buffer is empty.
     */
    fun scheduleBufferAlarm() {
        if (!isReady(false)) return
        val config = configuration

        if (config == null || eventQueue == null || application == null || handler == null) return

        var innerBufferSize = 0
        try {
            if (config.getNetworkSubmitIntervalSeconds() <= 0) return

            val buffer = eventQueue as SdkEventManager?
            innerBufferSize = buffer!!.eventBufferCompat.buffer.events.size

            if (innerBufferSize > 0) {
                synchronized(this@AldabexClient) {
                    bufferFlushScheduled = true
                }

                // call dispatch on thread after configured seconds
                val millis = SystemClock.uptimeMillis() + configuration!!.getNetworkSubmitIntervalSeconds() * 1000

                // postAtTime uses the uptimeMillis clock, so the delay does not advance during
                // deep sleep. Example: an interval of 30 gives uptime + 30000 ms. A false return
                // (for example, a quitting looper) triggers the fallback.
                if (!handler!!.postAtTime(PeriodicFlushTask(this), millis)) {
                    fallbackFlush()
                }
            }
        } catch (t: Throwable) {
            SDKLogger.e(TAG, "Caught exception trying to setAlarm: " + t.message)
            fallbackFlush()
        }
    }

    /**
     * The BUFFER_FLUSH job depends on the SDK state, runs on the dedicated flush scope, and
     * requires connectivity.
     */
    fun scheduleBufferFlush() {
        FTRJobOptions.Builder<Boolean>().run {
            setTag(JobTags.BUFFER_FLUSH)
            setRequireConnectivity(null)
            addDependencyRequirement(
                FTRJobOptions.DependencyRequirement(SDK_STATE_DEPENDENCY)
            )

            setExecutable {
                hasPendingEvents()
            }

            build(ScopeHolder.flushScope())
        }.let(jobManager::launch)
    }

    /**
     * This flushes the whole buffer rather than only checking it, and returns flushAll's result;
     * it returns false when there is no event manager.
     */
    fun hasPendingEvents(): Boolean {
        val pending = eventQueue

        return pending != null && (pending as SdkEventManager).eventBufferCompat.buffer.flushAll()
    }

    /**
     * Queues sendAnalyticsPixels as a STATE_CHECK job behind the SDK state dependency.
     */
    fun scheduleStateCheck() {
        FTRJobOptions.Builder<Boolean>().run {
            setTag(JobTags.STATE_CHECK)
            setRequireConnectivity(null)
            addDependencyRequirement(
                FTRJobOptions.DependencyRequirement(SDK_STATE_DEPENDENCY)
            )

            setExecutable {
                sendAnalyticsPixels()
            }

            build(ScopeHolder.scopeFor(Dispatchers.IO, ScopeExceptionHandler))
        }.let(jobManager::launch)
    }

    /**
     * Checking for DESTROYED makes repeated calls no-ops. The state is set before teardown, so new
     * jobs can see DESTROYED at once. An exception partway through skips the remaining steps, but
     * the scopes are still reset in finally.
     */
    fun destroy2(appContext: CoroutineContext?) {
        if (stateHolder.getState() != SdkState.DESTROYED) {
            stateHolder.setState(SdkState.DESTROYED)

            try {
                if (eventQueue != null) {
                    // Buffered events are flushed only while all components still exist; the
                    // manager is shut down either way.
                    if (isReady(false)) {
                        (eventQueue as SdkEventManager).eventBufferCompat.buffer.flushAll()
                    }

                    (eventQueue as SdkEventManager?)!!.shutdown()
                }
                // Releasing and installing a fresh SessionToken drops any auth token stored by
                // setAuthToken.
                StateHolder.instance.release()
                StateHolder.instance.setState(SessionToken())
                if (helpers != null) {
                    helpers!!.releasePlugins()
                }

                // Clearing configuration and initTimeMillis makes isReady false, so later send and
                // enqueue calls return false.
                this.configuration = null
                this.remoteConfiguration = null
                this.initTimeMillis = -1

                if (handlerThread != null) {
                    try {
                        handlerThread!!.quit()
                        handlerThread = null
                        handler = null
                    } catch (e: Throwable) {
                        SDKLogger.e(TAG, "destroy() - failed stopping HandlerThread", e)
                    }
                }

                // evict api client config
                this.apiClient = null
                this.lastFlushTimeMillis = 0
                // The lock is on the class object, so other code that locks the same class waits
                // while the cache is cleared.
                synchronized(CoroutineContextCallbackCache::class.java) {
                    CoroutineContextCallbackCache.events.clear()
                }
                // Clears the non-merchant account ids that setAccountId stored.
                AccountIdStore.clear()
                ConnectivityDetector.destroy()

            } catch (e: Exception) {
                SDKLogger.e(TAG, "Failed to destroy SDK instance", e)
            } finally {
                ScopeHolder.resetScopes()
            }
        }
    }

    /**
     * @hide
     */
    fun enqueueEvent(event: BaseEvent, flush: Boolean): Boolean {
        // Returns true once the coroutine is launched, not when the event is queued; the outcome
        // is handled in the completion callback.
        if (!isReady(false)) return false

        val eventQueue = this.eventQueue ?: return false

        (eventQueue as SdkEventManager).let { manager ->
            ScopeHolder.scopeFor(Dispatchers.IO, ScopeExceptionHandler).launch {
                // sendEvent runs on the IO scope; success and every failure except that of an
                // error event go on to onEventQueued.
                manager.sendEvent(event)
            }.invokeOnCompletion { error ->
                // A failed error event is only logged, so it doesn't queue another error event.
                if (error != null && event.eventType == ApiEndpoint.ERROR) {
                    SDKLogger.e(TAG, "Failed to queue error event, got ex: " + error.message)
                } else {
                    onEventQueued(flush, error)
                }
            }
        }

        return true
    }

    /**
     * @hide
     */
    fun scheduleLocationTracking(enabled: Boolean) {
        // Unlike the other deferred jobs, this one has no connectivity requirement.
        FTRJobOptions.Builder<Boolean>().run {
            setTag(JobTags.LOCATION_TRACKING)
            addDependencyRequirement(
                FTRJobOptions.DependencyRequirement(SDK_STATE_DEPENDENCY)
            )

            setExecutable {
                setLocationTracking(enabled)
            }

            build(ScopeHolder.scopeFor(Dispatchers.IO, ScopeExceptionHandler))
        }.let(jobManager::launch)
    }

    /**
     * @hide
     */
    @Synchronized
    fun destroy() {
        // Runs the teardown in the background scope
        val callback = BackgroundCoroutineCallback { context -> destroy2(context) }
        // The lock covers only posting the callback, so destroy2 may run after this method
        // returns.
        ScopeHolder.launchInBackground(callback)
    }

    /**
     * @hide
     */
    fun onEventQueued(
        flush: Boolean,
        error: Throwable?
    ) {
        // A queueing failure is turned into an error event and nothing is scheduled. Example: with
        // flush true, explicit flushing off, no alarm pending and the app in the foreground, a
        // timed flush is scheduled.
        error?.let { thr ->
            val errorMessage = "Failed to queue event, got ex: " + thr.message
            sendErrorEvent(errorMessage, null)
            return
        }

        if (flush) {
            val config = configuration
            // With explicit buffer flushing, events stay buffered until a flush is requested
            // elsewhere.
            if (config != null && !config.isExplicitBufferFlushing()) {
                var scheduled = false
                synchronized(this@AldabexClient) {
                    scheduled = bufferFlushScheduled
                }

                // The flag is read under the lock and then released, so two events can both see
                // false and both call scheduleBufferAlarm.
                if (!scheduled && !isBackgroundThrottled()) {
                    scheduleBufferAlarm()
                }
            }
        }
    }

    /**
     * Queues setAccountId behind the SDK state dependency, so the id is applied only when the job
     * runs.
     */
    fun scheduleAccountId(accountIdType: AldabexAccountIDType, account: String?) {
        FTRJobOptions.Builder<Boolean>().run {
            setTag(JobTags.ACCOUNT_ID)
            addDependencyRequirement(
                FTRJobOptions.DependencyRequirement(SDK_STATE_DEPENDENCY)
            )

            setExecutable {
                setAccountId(accountIdType, account)
            }

            build(ScopeHolder.scopeFor(Dispatchers.IO, ScopeExceptionHandler))
        }.let(jobManager::launch)
    }

    /**
     * A merchant account id goes onto the configuration and needs a ready SDK; other types go into
     * AccountIdStore even before that. A null account is stored as null, and the result is that of
     * sending ACCOUNT_ID_ADDED.
     */
    fun setAccountId(accountIdType: AldabexAccountIDType, account: String?): Boolean {
        if (accountIdType == AldabexAccountIDType.MERCHANT_ACCOUNT_ID) {
            if (!isReady(false)) return false
            val config = configuration ?: return false
            config.setCurrentAccountId(account)
        } else {
            synchronized(AccountIdStore::class.java) {
                try {
                    // Overwrites any earlier id of the same type.
                    AccountIdStore.map[accountIdType] = account
                } catch (ignored: Exception) {
                    return false
                }
            }
        }
        return sendEventAsync(StateChangeEvent(TrackType.ACCOUNT_ID_ADDED))
    }

    /**
     * Returns true whenever the SDK is ready and the plugins exist, even when no LocationPlugin is
     * registered; the preference is stored on the configuration before updates start or stop.
     */
    fun setLocationTracking(enabled: Boolean): Boolean {
        if (isReady(false)) {
            val config = configuration
            if (config != null && helpers != null) {
                config.setShouldRegisterForLocationUpdates(enabled)
                // Stopping unregisters the plugin's listener from its provider instead of calling
                // a stop method on the plugin.
                val locationPlugin = helpers!!.getPlugin(LocationPlugin::class.java) as LocationPlugin?
                if (locationPlugin != null) {
                    if (enabled) {
                        locationPlugin.startUpdates()
                    } else {
                        locationPlugin.locationProvider.unregisterForUpdates(locationPlugin.locationListener)
                    }
                }
                return true
            }
        }
        return false
    }

    /**
     * Runs entirely under the instance lock. The fields are assigned before validation because
     * isConfigurationValid reads configuration, and its nested synchronized re-enters the same
     * monitor. A null configuration from rc returns false and leaves the fields unchanged.
     */
    fun applyRemoteConfig(rc: RemoteConfiguration): Boolean {
        return synchronized(this@AldabexClient) {
            val temp = rc.getConfiguration()

            if (temp == null) return false

            this.remoteConfiguration = rc
            this.configuration = temp

            if (!isConfigurationValid()) return false

            // update api client config
            val activeConfiguration = this.configuration
            // The API client's URLs are static, so every AldabexApiClient instance sees the
            // update.
            AldabexApiClient.baseUrl = activeConfiguration!!.getBaseApiUrl()
            AldabexApiClient.eventHeaderUrl = activeConfiguration.getErrorReportingUrl()

            // update event client config
            val event_client_conf = this.remoteConfiguration
            // tryEmit does not suspend, so the update is not delivered if the channel cannot
            // accept it at that moment.
            SharedEventChannel.eventChannel.tryEmit(event_client_conf)

            this.configuration!!.getSiteId()
            this.configuration!!.getMobileUid()

            true
        }
    }

    /**
     * Despite its name, this schedules a DISPATCH job running dispatchEvent and returns true once
     * it is queued. Error events skip the authentication requirement, so they can be sent before
     * authentication succeeds.
     */
    fun isValidEvent(event: BaseEvent): Boolean {
        if (!isReady(false)) return false

        FTRJobOptions.Builder<Boolean>().run {
            setTag(JobTags.DISPATCH)
            setRequireConnectivity(null)
            setExecutable {
                dispatchEvent(event)
            }
            if (event.eventType != ApiEndpoint.ERROR) {
                setRequireAuthentication()
            }
            build(ScopeHolder.scopeFor(Dispatchers.IO, ScopeExceptionHandler))
        }.let(jobManager::launch)

        return true
    }

    /**
     * Routes by the enum ordinal, so reordering ApiEndpoint's constants changes which branch an
     * event takes. Returns false when the API client is missing or sending throws.
     */
    fun dispatchEvent(event: BaseEvent): Boolean {
        isConfigurationValid()
        try {
            if (apiClient == null) {
                SDKLogger.e(TAG, "Tried to sendEvent when AldabexAPIClient is not initialized")
                return false
            }

            // Ordinal 1 goes to the error reporting URL without extra headers, ordinal 3 is handed
            // to trackEvent, ordinal 4 is treated as a NavigationEvent named by endpoint plus
            // session id, and every other ordinal goes to the base URL path with headers built
            // from the payload.
            when (event.eventType.ordinal) {
                1 -> {
                    val payload = this.apiClient!!.buildEventJson(event)
                    Objects.toString(event.getPayload())

                    this.apiClient!!.sendEvent(
                        event.eventType.endpoint,
                        AldabexApiClient.eventHeaderUrl,
                        payload,
                        payload.toString(),
                        null
                    )
                }

                3 -> this.apiClient!!.trackEvent(event)

                4 -> {
                    // The cast throws for a non-navigation event with ordinal 4; the outer catch
                    // turns that into a false return.
                    val navEvent = event as NavigationEvent
                    val eventName = navEvent.eventType.endpoint + navEvent.sessionID
                    val payload = this.apiClient!!.buildEventJson(navEvent)
                    val url = AldabexApiClient.baseUrl + "/" + FrameTypeNames.typeName(2).lowercase(Locale.getDefault())
                    this.apiClient!!.sendEvent(
                        eventName,
                        url,
                        payload,
                        payload.toString(),
                        AldabexApiClient.buildEventHeaders(payload.toString())
                    )
                }

                else -> {
                    val payload = this.apiClient!!.buildEventJson(event)

                    this.apiClient!!.sendEvent(
                        event.eventType.endpoint,
                        AldabexApiClient.baseUrl + "/" + FrameTypeNames.typeName(2).lowercase(Locale.getDefault()),
                        payload,
                        payload.toString(),
                        AldabexApiClient.buildEventHeaders(payload.toString())
                    )
                }
            }
        } catch (t: Exception) {
            SDKLogger.e(TAG, "Caught exception trying to sendEvent: " + t.message)
            return false
        }

        return true
    }

    /**
     * Returns true once the event is scheduled, whichever path is taken. With the job manager
     * enabled, a SEND_EVENT_ASYNC job waits on the state dependency; otherwise enqueueEvent is
     * tied to the ACTIVE state.
     */
    fun sendEventAsync(e: BaseEvent): Boolean {
        if (!isReady(false)) return false

        if (jobManager.isEnabled) {
            FTRJobOptions.Builder<Boolean>().run {
                setTag(JobTags.SEND_EVENT_ASYNC)
                addDependencyRequirement(
                    FTRJobOptions.DependencyRequirement(SDK_STATE_DEPENDENCY)
                )

                setExecutable {
                    enqueueEvent(e, true)
                }

                build(ScopeHolder.scopeFor(Dispatchers.IO, ScopeExceptionHandler))
            }.let(jobManager::launch)
        } else {
            stateHolder.getListenableState().let(SdkState.ACTIVE) {
                enqueueEvent(e, true)
            }
        }

        return true
    }

    /**
     * @hide
     */
    fun scheduleConfigurationUpdate(config: AldabexSDKConfiguration?): Boolean {
        // A null configuration or site id is rejected at once; the actual update happens later in
        // updateConfiguration.
        if (config != null && config.getSiteId() != null) {
            FTRJobOptions.Builder<Boolean>().run {
                setTag(JobTags.CONFIGURATION_UPDATE)
                addDependencyRequirement(
                    FTRJobOptions.DependencyRequirement(SDK_STATE_DEPENDENCY)
                )

                setExecutable {
                    updateConfiguration(config)
                }

                build(ScopeHolder.scopeFor(Dispatchers.IO, ScopeExceptionHandler))
            }.let(jobManager::launch)
            return true
        }
        return false
    }

    /**
     * @hide
     */
    fun updateConfiguration(config: AldabexSDKConfiguration?): Boolean {
        // Copies the new configuration into the current remote configuration and reapplies it. It
        // returns false when there is no remote configuration yet, when applying fails, or on any
        // thrown error.
        if (config == null || config.getSiteId() == null) return false
        val temp: RemoteConfiguration?

        synchronized(this@AldabexClient) {
            temp = remoteConfiguration
        }

        return try {
            temp?.let { remoteConfig ->
                // replace the current overrides
                remoteConfig.setConfiguration(AldabexSDKConfiguration(config))
                applyRemoteConfig(remoteConfig)
            } ?: false
        } catch (e: Throwable) {
            SDKLogger.e(TAG, "updateConfiguration failed", e)
            false
        }
    }

    /**
     * @hide
     */
    fun sendErrorEvent(errMessage: String, stacktrace: String?) {
        // Error events are dropped until the SDK is ready. A flush is scheduled right away instead
        // of waiting for the timed alarm.
        if (!isReady(false)) {
            return
        }

        sendEventAsync(ErrorEvent(errMessage, stacktrace))
        scheduleBufferFlush()
    }

    /**
     * A null event returns false; otherwise the result is sendEventAsync's.
     */
    fun trySendEvent(event: BaseEvent?): Boolean {
        if (event == null) return false
        return sendEventAsync(event)
    }

    /**
     * Each event is sent on its own; null or rejected events are logged, and a null one is logged
     * as "event null failed to be sent".
     */
    fun sendEvents(vararg events: BaseEvent?) {
        if (events.isNotEmpty()) {
            for (event in events) {
                if (event == null || !sendEventAsync(event)) {
                    SDKLogger.e(TAG, "event " + event?.eventType?.name + " failed to be sent")
                }
            }
        }
    }
}
