package com.solletix.core.viewmodels

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.solletix.core.library.analytics.AnalyticsTracker
import com.solletix.core.library.api.ApiService
import com.solletix.core.library.extensions.ExtensionProvider
import com.solletix.core.library.resources.Resources
import com.solletix.core.library.theming.ThemingEngine
import com.solletix.core.library.theming.subjects.CssThemingSubject
import com.solletix.core.util.CrashReporter
import com.solletix.core.viewmodels.base.FragmentViewModel
import com.solletix.core.viewmodels.helpers.navigationrequests.BackRequest
import com.solletix.core.viewmodels.helpers.navigationrequests.NavigationRequest
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.subjects.PublishSubject
import java.io.Serializable
import javax.inject.Inject
import javax.inject.Named

/**
 * View model of a content extension: web content shown from a [url] or from inline [data], with
 * the presentation its [configuration] asks for.
 */
class ContentExtensionViewModel(
    val title: String?,
    val url: String?,
    val data: String?,
    val configuration: Configuration,
    val resources: Resources,
    val apiService: ApiService,
    val cssThemingSubjectFactory: CssThemingSubject.Factory,
    val themingEngine: ThemingEngine,
    val extensionProvider: ExtensionProvider,
    val mainThread: Scheduler,
    val crashReporter: CrashReporter,
    val analyticsTracker: AnalyticsTracker,
) : FragmentViewModel {

    /**
     * How a content extension is presented.
     */
    data class Configuration(
        val transparentBackground: Boolean = false,
        val reactToScrollGestures: Boolean = true,
        val hideStatusBar: Boolean = false,
        val displayPersonalizedContent: Boolean = false,
    ) : Serializable {
        /** Where the content extension was opened from (e.g. "cart"), for its page to know. */
        var source: String? = null

        companion object {
            /** The presentation of a content extension opened on its own (e.g. from a deep link). */
            @JvmField
            val CONTENT_EXTENSION = Configuration()
        }
    }

    private val navigationRequests = PublishSubject.create<NavigationRequest>()

    /** What the page's links open (deep links in the app, web links in the in-app browser). */
    val linkRequests: PublishSubject<Observable<NavigationRequest>> = PublishSubject.create()

    /** Closes the content extension. */
    fun close() {
        navigationRequests.onNext(BackRequest.INSTANCE)
    }

    override fun onCreate(fragment: Fragment, savedInstanceState: Bundle?) {}

    override fun onResume() {}

    override fun onPause() {}

    override fun navigationRequests(): Observable<NavigationRequest> =
        Observable.merge(navigationRequests, linkRequests.concatMap { it })

    class Factory @Inject constructor(
        private val context: Context,
        private val resources: Resources,
        private val apiService: ApiService,
        private val cssThemingSubjectFactory: CssThemingSubject.Factory,
        private val themingEngine: ThemingEngine,
        private val extensionProvider: ExtensionProvider,
        @Named("mainThread") private val mainThread: Scheduler,
        private val crashReporter: CrashReporter,
        private val analyticsTracker: AnalyticsTracker,
    ) {
        fun create(title: String?, url: String?, data: String?, configuration: Configuration): ContentExtensionViewModel =
            ContentExtensionViewModel(title, url, data, configuration, resources, apiService, cssThemingSubjectFactory,
                themingEngine, extensionProvider, mainThread, crashReporter, analyticsTracker)
    }
}
