package com.aldabex.mobile.fortersdk

import com.aldabex.mobile.common.network.BaseConnectionFactory
import com.aldabex.mobile.fortersdk.models.AldabexAccountIDType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineDispatcher
import android.content.Context
import android.telephony.TelephonyManager
import android.annotation.SuppressLint
import android.os.Build
import com.aldabex.mobile.fortersdk.models.AldabexSDKConfiguration

/** The names of the SDK's jobs. */
object JobTags {
    const val START = "start"
    const val FETCH_AUTH = "fetch_auth"
    const val BUFFER_FLUSH = "buffer_flush"
    const val STATE_CHECK = "state_check"
    const val LOCATION_TRACKING = "location_tracking"
    const val ACCOUNT_ID = "account_id"
    const val DISPATCH = "dispatch"
    const val SEND_EVENT_ASYNC = "send_event_async"
    const val CONFIGURATION_UPDATE = "configuration_update"
    const val DISPATCH_EVENT_JOB_TAG = "dispatch_event"
}

/** The step whose failure a session token records. */
enum class EventType(val label: String) {
    EVENT_SENDING("es"),
}

/** How the last request to an API route ended. */
enum class ExceptionDetails(val code: String) {
    SUCCEEDED("0"),
    SUCCEEDED_ALT("1"),
    FAILED("2"),
    FAILED_BLOCKED_DNS("3"),
    FAILED_BLOCKED_ALT("4"),
    FAILED_MISSING_DNS_RECORD("5"),
}

/** The event API's routes, as FrameTypeNames names them. */
enum class ApiRoute { CONNECT, DATA }

/** The errors and events of an SDK run. */
open class SdkException2(message: String?, val code: Int? = null) : Exception(message)

class EventExpiredError(val event: BaseEvent) : SdkException2("event ${event.eventType.endpoint} expired")

class InvalidSizeError(val event: BaseEvent) : SdkException2("event ${event.eventType.endpoint} is too large")

/** Keeps the background scope that ScopeHolder makes for the IO dispatcher. */
internal object ScopeExceptionHandler : (CoroutineScope) -> Unit {
    override fun invoke(scope: CoroutineScope) {
        ScopeHolder.backgroundScope = scope
    }
}

/** The account ids other than the merchant's, by type. */
internal object AccountIdStore {
    @JvmField
    val map = HashMap<AldabexAccountIDType, String?>()

    @Synchronized
    fun clear() = map.clear()
}

/** Background work launched through ScopeHolder.launchInBackground, dropped on destroy. */
internal object CoroutineContextCallbackCache {
    val events = mutableListOf<Any>()
}

/** The event API's HTTPS connections. */
class AldabexConnectionFactory : BaseConnectionFactory()

/** Scopes from ScopeHolder for work whose scope nobody keeps. */
internal object SdkScopeFactory {
    fun create(dispatcher: CoroutineDispatcher, setter: ScopeSetter): CoroutineScope = ScopeHolder.scopeFor(dispatcher, setter)
}

/** Keeps no scope; failures in it go to ScopeHolder's exception handler. */
internal object SdkExceptionHandler : (CoroutineScope) -> Unit {
    override fun invoke(scope: CoroutineScope) = Unit
}

/** Telephony network types by name, and the flush that app/active collection asks for. */
internal object DeviceSerial {
    private val names = mapOf(
        TelephonyManager.NETWORK_TYPE_GPRS to "GPRS", TelephonyManager.NETWORK_TYPE_EDGE to "EDGE",
        TelephonyManager.NETWORK_TYPE_UMTS to "UMTS", TelephonyManager.NETWORK_TYPE_HSPA to "HSPA",
        TelephonyManager.NETWORK_TYPE_HSPAP to "HSPAP", TelephonyManager.NETWORK_TYPE_LTE to "LTE",
        TelephonyManager.NETWORK_TYPE_NR to "NR", TelephonyManager.NETWORK_TYPE_IWLAN to "IWLAN",
    )

    fun networkTypeName(type: Int): String = names[type] ?: "UNKNOWN"

    /** The hardware serial; "unknown" without the privileged permission it needs. */
    @JvmStatic
    @SuppressLint("HardwareIds", "MissingPermission")
    fun getSerial(): String = runCatching { Build.getSerial() }.getOrDefault(Build.UNKNOWN)

    /** Sends the buffered events once the SDK has a configuration. */
    fun sendEvents(context: Context, configuration: AldabexSDKConfiguration?) {
        if (configuration != null) AldabexClient.instance.scheduleBufferFlush()
    }
}

/** One display name's entry while DeviceInfo counts displays: its last id and how many share it. */
class DisplayEntry(@JvmField var maxAttempts: Int) {
    @JvmField
    var step = 1
}

/** Names the SDK's single-thread executors' threads, as daemons. */
class SdkThreadFactory : java.util.concurrent.ThreadFactory {
    override fun newThread(runnable: Runnable) = Thread(runnable, "AldabexSdk").apply { isDaemon = true }
}
