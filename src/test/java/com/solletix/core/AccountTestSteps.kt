package com.solletix.core

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import com.google.android.material.textfield.TextInputLayout

/** Steps of the account screens' tests, after [StandInApp]'s start and taps. */
object AccountTestSteps {

    /** Types [text] into the shown form field whose hint is [hint], then lets the app react. */
    fun fill(activity: Activity, hint: String, text: String) {
        val field = inputs(activity.window.decorView).first { it.isShown && it.hint == hint }
        field.editText!!.setText(text)
        StandInApp.idle(500)
    }

    /** Taps the shown button with [text] (a screen's title may say the same), then lets the app react. */
    fun tapButton(activity: Activity, text: String) {
        val deadline = System.currentTimeMillis() + 15_000
        while (true) {
            StandInApp.shownTexts(activity.window.decorView).firstOrNull { it.text.toString() == text && it.isClickable }?.let {
                it.performClick()
                StandInApp.idle()
                return
            }
            check(System.currentTimeMillis() < deadline) { "No button shows \"$text\"" }
            StandInApp.idle(100)
        }
    }

    private fun inputs(view: View): List<TextInputLayout> = when (view) {
        is TextInputLayout -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { inputs(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** From the first start to the account tab of the suggested storefront, signed in as the stand-in's member. */
    fun signedInAccountTab(activity: Activity) {
        StandInApp.tap(activity, "Done")
        signIn(activity)
    }

    /** From any tab, signed in on the account tab as the stand-in's member. */
    fun signIn(activity: Activity) {
        StandInApp.tap(activity, "Account")
        StandInApp.tap(activity, "Sign in")
        fill(activity, "Email", "anna@shop.invalid")
        fill(activity, "Password", "secret123")
        StandInApp.tap(activity, "Sign in")
        StandInApp.awaitText(activity, "Hello anna@shop.invalid")
    }
}
