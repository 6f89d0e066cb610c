package com.solletix.core.extensions

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.solletix.core.library.extensions.ExtensionManager
import com.solletix.core.library.extensions.ExtensionProvider
import com.solletix.core.util.Optional
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import javax.inject.Inject
import javax.inject.Named

/**
 * The deeplinking extension point: installs the brand's deeplinking services and asks the one
 * whose pattern matches an intent's link for the deeplink behind it.
 */
class DeeplinkingServiceProvider @Inject constructor(
    private val context: Context,
    @Named("mainThread") private val mainThreadScheduler: Scheduler,
    extensionProvider: ExtensionProvider
) : DeeplinkingExtensionPoint {

    private val extensionManager =
        ExtensionManager<DeeplinkingExtensionPoint, DeeplinkingServiceExtension>(extensionProvider)
            .also { it.loadExtensions(this) }

    override fun getContext(): Context = context

    /**
     * Emits on the main thread the deeplink of the first service whose pattern matches the
     * intent's link, or one empty Optional when no service matches.
     */
    fun getDeeplink(intent: Intent): Observable<Optional<Uri>> {
        val link = intent.dataString ?: return Observable.just(Optional.empty())
        val service = extensionManager.extensions.firstOrNull { it.deeplinkRegexPattern.matches(link) }
            ?: return Observable.just(Optional.empty())
        return service.getDeeplink(intent).observeOn(mainThreadScheduler)
    }
}
