package com.solletix.core.views.util

import android.view.View
import com.facebook.rebound.SpringSystem
import com.solletix.core.StandInApp
import com.solletix.core.views.CustomerCardView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class LoyaltyInfoToggleTest {

    @Test
    fun aToggleOfTheSharedSpringMovesOnlyTheCardItIsCalledFor() {
        val context = RuntimeEnvironment.getApplication()
        val spring = SpringSystem.create().createSpring()
        val scrim = View(context)
        // A header collapses its card, then expands the card it shows next with the same spring.
        val first = CustomerCardView(context)
        first.toggleLoyaltyInfo(spring, false, scrim, showLoyaltyInfo = true, showCard = true)
        StandInApp.idle()
        val collapsed = first.translationY
        assertTrue(collapsed != 0f)
        val next = CustomerCardView(context)
        next.toggleLoyaltyInfo(spring, true, scrim, showLoyaltyInfo = true, showCard = true)
        StandInApp.idle()
        assertEquals(collapsed, first.translationY)
    }
}
