package com.solletix.core.ui

import android.net.Uri
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import com.solletix.core.library.deeplinks.DeeplinkUri
import com.solletix.core.library.stores.StorefrontApiController
import com.solletix.core.util.CrashReporter
import com.solletix.core.viewmodels.helpers.navigationrequests.NavigationRequest
import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * The quick action bar (QAB): the quick actions the current storefront's configuration lists,
 * drawn with Compose over the main screen. A tap on an action opens its deeplink through the
 * app's navigation.
 */
class QABManager(
    private val storefrontApiController: StorefrontApiController,
    private val crashReporter: CrashReporter,
) {

    /** One quick action: its label and the deeplink it opens. */
    data class QuickAction(val title: String, val deeplink: String)

    /**
     * The quick actions of the current storefront; actions without a title or a deeplink are left
     * out.
     */
    fun quickActions(): List<QuickAction> {
        val configured = storefrontApiController.getCurrentStorefront()?.getConfiguration()?.getQABs() ?: return emptyList()
        return configured.mapNotNull { action ->
            val properties = action.additionalProperties
            val title = properties[KEY_TITLE] as? String
            val deeplink = properties[KEY_DEEPLINK] as? String
            if (title.isNullOrEmpty() || deeplink.isNullOrEmpty()) null else QuickAction(title, deeplink)
        }
    }

    /**
     * Draws the quick actions into the view; taps send the actions' navigation requests.
     */
    fun render(composeView: ComposeView, navigationRequests: PublishSubject<NavigationRequest>) {
        val actions = quickActions()
        composeView.setContent {
            QuickActionBar(actions) { action -> open(action, navigationRequests) }
        }
    }

    private fun open(action: QuickAction, navigationRequests: PublishSubject<NavigationRequest>) {
        val request = DeeplinkUri.parse(Uri.parse(action.deeplink))?.navigationRequest
        if (request == null) {
            crashReporter.reportNonFatal(IllegalArgumentException("quick action without a valid deeplink: ${action.deeplink}"))
            return
        }
        navigationRequests.onNext(request)
    }

    companion object {
        const val KEY_TITLE = "title"
        const val KEY_DEEPLINK = "deeplink"
    }
}

@Composable
private fun QuickActionBar(actions: List<QABManager.QuickAction>, onAction: (QABManager.QuickAction) -> Unit) {
    if (actions.isEmpty()) return
    Row(
        modifier = Modifier.padding(8.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        actions.forEach { action ->
            TextButton(onClick = { onAction(action) }) {
                Text(action.title)
            }
        }
    }
}
