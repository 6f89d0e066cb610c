package com.aldabex.mobile.fortersdk

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import android.content.ClipboardManager
import com.aldabex.mobile.common.StatefulFlowComponent
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class ClipboardMonitor(
    val clipboard: ClipboardManager?,
    val labelFilter: Array<String>?,
) : PauseResumeListener, StatefulFlowComponent<String> {
    /**
     * Starts as an empty label until the clip changes.
     */
    override val flowState = MutableStateFlow("")

    init {
        // The listener is registered once and stays for this object's lifetime; pause does not
        // remove it.
        clipboard?.addPrimaryClipChangedListener { onClipboardChanged() }
    }

    private var labelJob: Job? = null

    override fun pause() {
        labelJob?.cancel()
    }

    override fun resume() {
        labelJob?.cancel()
        labelJob = ClipboardLabelFlow(flowState).onEach { label: String ->
            AldabexClient.instance.trySendEvent(ClipboardLabelItem(label))
        }.launchIn(
            ScopeHolder.scopeFor(Dispatchers.Main, SessionStateSetter.instance)
        )
    }

    private fun onClipboardChanged() {
        val description = clipboard?.primaryClipDescription ?: return
        // Only the clip description's label is read, never the clip content.
        val rawLabel = description.label ?: return
        val nextLabel = rawLabel.toString()
        val filter = labelFilter
        // With a filter, only exact label matches are published.
        if (filter == null || filter.contains(nextLabel)) {
            flowState.value = nextLabel
        }
    }
}
