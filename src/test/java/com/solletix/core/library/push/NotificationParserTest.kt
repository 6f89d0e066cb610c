package com.solletix.core.library.push

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NotificationParserTest {

    private val oneSignal = mapOf(
        "title" to "New drop",
        "alert" to "The autumn collection is in",
        "bicon" to "https://img.example/drop.jpg",
        "custom" to """{"i":"n-42","u":"gstar://category/men-jeans","a":{"campaign":"fw"}}"""
    )

    @Test
    fun oneSignalPayloadBecomesNotificationWithDeeplink() {
        val info = NotificationParser.parseOneSignalPayload(oneSignal)

        assertEquals("gstar://category/men-jeans", info.deeplink)
        assertEquals("New drop", info.title)
        assertEquals("The autumn collection is in", info.body)
        assertEquals("https://img.example/drop.jpg", info.imageUrl)
        assertNull(info.thumbnailUrl)
        assertEquals("n-42", info.notificationId)
    }

    @Test(expected = IllegalArgumentException::class)
    fun payloadWithoutOneSignalIdIsRejected() {
        // The messaging service reports and drops such a message instead of showing it.
        NotificationParser.parseOneSignalPayload(mapOf("alert" to "hi", "custom" to "not json"))
    }

    @Test
    fun trackingDataEmbedsCustomObjectAndIdFallsBackToEmarsysSid() {
        val tracking = NotificationParser.parseNotificationDataForTracking(oneSignal).asJsonObject
        assertEquals("fw", tracking["custom"].asJsonObject["a"].asJsonObject["campaign"].asString)
        assertEquals("New drop", tracking["title"].asString)

        val emarsys = EmarsysPushNotificationParser.parseEmarsysPayload(
            mapOf("ems_msg" to "true", "u" to """{"sid":"ems-7"}""", "title" to "Hello")
        )
        assertEquals("ems-7", NotificationParser.idFromNotificationData(emarsys))
        assertEquals("emarsys", emarsys["push_provider"])
        assertNull(NotificationParser.idFromNotificationData(mapOf("alert" to "no id")))
    }
}
