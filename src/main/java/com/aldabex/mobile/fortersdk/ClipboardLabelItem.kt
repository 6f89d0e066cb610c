/*
 * Turns one clipboard label into a CLIPBOARD event carrying it as "label", and passes label
 * updates through NonEmptyStringFilter.
 */
package com.aldabex.mobile.fortersdk

import android.content.Context
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ClipboardLabelItem(private val clipboardLabel: String) : BaseEvent(ApiEndpoint.CLIPBOARD), JsonEvent {

    /**
     * Only copies the label given at construction, so the clipboard itself is never read here.
     */
    override suspend fun collect(context: Context) {
        properties.put("label", clipboardLabel)
    }

    override fun isEnabled(): Boolean = EventCache.store(this)

    override fun isImmediate(): Boolean = CollectorSupport.isDuplicate(this)

    override fun toJson(): org.json.JSONObject = CollectorSupport.withSiteId(this)
}

/** The clip labels as they change, without the empty one the monitor starts with. */
internal class ClipboardLabelFlow(private val labels: Flow<String>) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) = labels.collect(NonEmptyStringFilter(collector))
}
