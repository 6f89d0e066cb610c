package com.lansano.otpublishers.headless.cmp.ui.mobile.fragments

import android.app.Application
import android.graphics.Color
import android.view.KeyEvent
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.lansano.otpublishers.headless.ConsentTestHost
import com.lansano.otpublishers.headless.Internal.Preferences.PreferenceProvider
import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK
import com.lansano.otpublishers.headless.R
import com.solletix.stubs.consent.StubConsentServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FilterListFragmentTest {
    private lateinit var server: StubConsentServer
    private lateinit var activity: FragmentActivity
    private lateinit var sdk: OTPublishersHeadlessSDK
    private var applied: Pair<List<String>, Boolean>? = null

    @Before
    fun load() {
        server = StubConsentServer.start()
        activity = ConsentTestHost.activity()
        sdk = ConsentTestHost.load(activity, server)
    }

    @After
    fun stop() = server.close()

    private fun show(current: MutableList<String>): FilterListFragment {
        val sheet = FilterListFragment().apply {
            headlessSdk = sdk
            filterListener = object : FilterListFragment.FilterApplyListener {
                override fun onFilterApply(selectedFilters: List<String>, isClear: Boolean) {
                    applied = selectedFilters.toList() to isClear
                }
            }
            selectedFilters = current
            initialFilters = current.toMutableList()
        }
        sheet.show(activity.supportFragmentManager, "OT_SDK_FILTER")
        ConsentTestHost.awaitMain { sheet.view != null }
        return sheet
    }

    private fun row(sheet: FilterListFragment, position: Int) = ConsentTestHost.rows(sheet.filterList)[position]

    @Test
    fun applyReturnsTheSelectedCategories() {
        val sheet = show(mutableListOf("C0003"))
        row(sheet, 1).performClick() // Performance
        sheet.applyButton.performClick()
        assertEquals(listOf("C0003", "C0002") to false, applied)
    }

    @Test
    fun backAfterAClearRestoresTheSelection() {
        val sheet = show(mutableListOf("C0002", "C0003"))
        row(sheet, 1).performClick()
        row(sheet, 2).performClick()
        assertEquals(emptyList<String>(), sheet.filterAdapter.selectedFilters)

        sheet.dialog!!.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
        ConsentTestHost.awaitMain { !sheet.isAdded }
        assertNull(applied)
        assertEquals(listOf("C0002", "C0003"), sheet.selectedFilters)
    }

    @Test
    fun theAppsThemeTakesPrecedenceOverTheServersColours() {
        PreferenceProvider(activity, "OT_SDK_APP_CONFIGURATION").getSharedPreferences().edit().putString("OTT_UX_PARAMS_JSON",
            """{"UIConfig": {"filterListTheme": {"title": {"textColor": "#AA0000"}}}}""").commit()
        val sheet = show(mutableListOf())
        val title = sheet.requireView().findViewById<TextView>(R.id.ot_filter_title)
        assertEquals("Filter", title.text)
        assertEquals(Color.parseColor("#AA0000"), title.currentTextColor)
        // Where the app sets nothing, the server's colour stays: the apply button's text.
        assertEquals(Color.parseColor("#FFFFFF"), sheet.applyButton.currentTextColor)
    }
}
