package com.solletix.core

import android.app.Activity
import android.view.View

/** Steps of the shop screens' tests, as a user takes them. */
object ShopTestSteps {

    /** Taps the text [text] as a finger does: the nearest clickable view around it takes the tap. */
    fun press(activity: Activity, text: String) {
        var view: View = StandInApp.awaitText(activity, text)
        while (!view.isClickable && view.parent is View) view = view.parent as View
        view.performClick()
        StandInApp.idle()
    }
}
