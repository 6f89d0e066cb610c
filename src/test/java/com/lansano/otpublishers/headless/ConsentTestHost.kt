package com.lansano.otpublishers.headless

import android.content.Context
import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.lansano.otpublishers.headless.Public.OTCallback
import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK
import com.lansano.otpublishers.headless.Public.Response.OTResponse
import com.lansano.otpublishers.headless.cmp.ConsentDataStore
import com.solletix.stubs.consent.StubConsentServer
import org.json.JSONObject
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

/** The host's part for the consent library's tests and example: its activity and the consent data loaded from the stand-in. */
object ConsentTestHost {

    /** A FragmentActivity with an AppCompat theme, started and resumed. */
    fun activity(): FragmentActivity = activityController().get()

    /** The same, with its controller, to take it through the lifecycle. */
    fun activityController(): ActivityController<FragmentActivity> = Robolectric.buildActivity(FragmentActivity::class.java)
        .also { it.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar) }
        .setup()

    /** Loads the consent data from the stand-in service the way a host does, and waits for it. */
    fun load(context: Context, server: StubConsentServer): OTPublishersHeadlessSDK {
        val sdk = OTPublishersHeadlessSDK(context)
        var answer: OTResponse? = null
        sdk.loadConsentData(server.baseUrl(), object : OTCallback {
            override fun onSuccess(otSuccessResponse: OTResponse) { answer = otSuccessResponse }
            override fun onFailure(otErrorResponse: OTResponse) { answer = otErrorResponse }
        })
        awaitMain { answer != null }
        check(answer!!.responseType == "success") { "consent data not loaded: $answer" }
        return sdk
    }

    /** Runs the main looper until the condition holds (at most 5 s). */
    fun awaitMain(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            if (condition()) return
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(10)
        }
    }

    /** The rows of a list, once it has laid them out. */
    fun rows(list: RecyclerView): List<View> {
        val holders = { (0 until list.adapter!!.itemCount).map { list.findViewHolderForAdapterPosition(it) } }
        awaitMain { holders().all { it != null } }
        return holders().map { it!!.itemView }
    }

    fun savedConsent(context: Context): JSONObject = ConsentDataStore(context).consentStatusMap
}
