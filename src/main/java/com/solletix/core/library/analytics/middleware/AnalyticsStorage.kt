package com.solletix.core.library.analytics.middleware

import java.io.File
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Events waiting for upload, one JSON object a line in a file of the app's private files, so they
 * survive a process death. Lines that no longer parse are dropped on reading.
 */
@Singleton
class AnalyticsStorage @Inject constructor(dependencies: AnalyticsService.Dependencies) {

    private val file = File(dependencies.context.filesDir, FILE_NAME)

    @Synchronized
    fun add(event: AnalyticsEvent) {
        file.appendText(event.getJson() + "\n")
    }

    @Synchronized
    fun pending(): List<AnalyticsEvent> {
        if (!file.exists()) return emptyList()
        return file.readLines().filter { it.isNotBlank() }.mapNotNull { AnalyticsEvent.fromJson(it) }
    }

    /**
     * Drops the given events (matched by id) once they are uploaded; events added meanwhile stay.
     */
    @Synchronized
    fun remove(events: List<AnalyticsEvent>) {
        val sent = events.map { it.id }.toSet()
        val left = pending().filter { it.id !in sent }
        file.writeText(left.joinToString("") { it.getJson() + "\n" })
    }

    companion object {
        const val FILE_NAME = "analytics_events.jsonl"
    }
}
