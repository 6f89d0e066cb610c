/*
 * Walks a buffer iterator and, while online, sends each unexpired event through AldabexClient and
 * notifies the sink. Handled and expired events are removed, while events met offline stay
 * buffered.
 */
package com.aldabex.mobile.fortersdk

import com.aldabex.mobile.fortersdk.models.AldabexSDKConfiguration

class EventFlushTask(
    private val owner: EventsBuffer,
    private val iterator: MutableIterator<BaseEvent>,
    private val limit: Int,
    private val configuration: AldabexSDKConfiguration,
    private val timestamp: Long
) : Runnable {

    override fun run() {
        try {
            var count = 0
            // The count rises before the check, so at most limit events are read; with a limit of
            // 3, a fourth is never read, and skipped offline events still use up the count.
            while (iterator.hasNext() && ++count <= limit) {
                val current = iterator.next()
                if (!EventsBuffer.isExpired(current)) {
                    // Without a connection the event stays in the buffer for a later flush.
                    if (!configuration.isInternetAvailable) {
                        continue
                    }
                    AldabexClient.instance.dispatchEvent(current)
                    owner.sink?.eventApiListenable?.value = EventDispatched(current)
                }
                iterator.remove()
            }
            System.currentTimeMillis()
        } catch (exception: Exception) {
            exception.message
        }
    }
}
