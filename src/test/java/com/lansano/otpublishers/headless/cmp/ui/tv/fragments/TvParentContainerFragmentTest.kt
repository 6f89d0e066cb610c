package com.lansano.otpublishers.headless.cmp.ui.tv.fragments

import android.app.Application
import android.view.KeyEvent
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.lansano.otpublishers.headless.ConsentTestHost
import com.lansano.otpublishers.headless.Internal.Event.Event
import com.lansano.otpublishers.headless.R
import com.solletix.stubs.consent.StubConsentServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import java.util.concurrent.CopyOnWriteArrayList

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, qualifiers = "w1280dp-h720dp")
class TvParentContainerFragmentTest {
    private lateinit var server: StubConsentServer
    private lateinit var controller: ActivityController<FragmentActivity>
    private lateinit var activity: FragmentActivity
    private val events = CopyOnWriteArrayList<Event>()

    @Before
    fun showContainer() {
        server = StubConsentServer.start()
        controller = ConsentTestHost.activityController()
        activity = controller.get()
        ConsentTestHost.load(activity, server)
        TvParentContainerFragment().apply { setEventListener { events += it } }.show(activity.supportFragmentManager, "OT_TV_CONTAINER")
        ConsentTestHost.awaitMain { container()?.view?.findViewById<View>(R.id.ot_tv_banner_title) != null }
    }

    @After
    fun stop() = server.close()

    private fun container() = activity.supportFragmentManager.findFragmentByTag("OT_TV_CONTAINER") as TvParentContainerFragment?

    private fun <T : View> find(id: Int): T = container()!!.requireView().findViewById(id)

    private fun rows(list: RecyclerView) = ConsentTestHost.rows(list)

    private fun awaitSaved(interaction: String) = ConsentTestHost.awaitMain {
        events.any { it.type == 17 && it.interactionType == interaction } && ConsentTestHost.savedConsent(activity).length() == 4
    }

    @Test
    fun bannerShowsTheServiceDataAndAllowAllStoresThatConsent() {
        assertEquals("We value your privacy", find<TextView>(R.id.ot_tv_banner_title).text)
        assertEquals("Allow All", find<Button>(R.id.ot_tv_banner_allow_all).text)

        find<Button>(R.id.ot_tv_banner_allow_all).performClick()

        awaitSaved("Banner - Allow All")
        val saved = ConsentTestHost.savedConsent(activity)
        assertTrue(listOf("C0001", "C0002", "C0003", "C0004").all { saved.getInt(it) == 1 })
        assertTrue(events.any { it.type == 3 })
        assertEquals(null, container())
    }

    @Test
    fun preferenceCenterSavesTheGroupChosenThroughTheMenu() {
        find<Button>(R.id.ot_tv_banner_preferences).performClick()
        ConsentTestHost.awaitMain { container()!!.view?.findViewById<View>(R.id.ot_tv_pc_group_list) != null }
        // The host paused and resumed while the Preference Center stands over the banner, whose view is gone.
        controller.pause().resume()
        val groups = rows(find(R.id.ot_tv_pc_group_list))
        assertEquals("Performance", groups[1].findViewById<TextView>(R.id.tv_grp_name).text)

        // Down to the Performance row, then right opens its details; its consent is off by default.
        groups[1].requestFocus()
        groups[1].dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT))
        assertEquals("Performance", find<TextView>(R.id.ot_tv_pc_group_title).text)
        val consent = find<CheckBox>(R.id.ot_tv_pc_group_consent)
        assertFalse(consent.isChecked)
        consent.performClick()
        find<Button>(R.id.ot_tv_pc_confirm).performClick()

        awaitSaved("Preference Center - Confirm")
        val saved = ConsentTestHost.savedConsent(activity)
        assertEquals(listOf(1, 1, 1, 0), listOf("C0001", "C0002", "C0003", "C0004").map { saved.getInt(it) })
    }

    @Test
    fun vendorFilterNarrowsTheListAndBackAfterAClearKeepsIt() {
        find<Button>(R.id.ot_tv_banner_more_info).performClick()
        ConsentTestHost.awaitMain { container()!!.childFragmentManager.findFragmentByTag("OT_VENDOR_LIST")?.view != null }
        val vendorList = container()!!.childFragmentManager.findFragmentByTag("OT_VENDOR_LIST") as VendorListFragment
        val list = vendorList.requireView().findViewById<RecyclerView>(R.id.ot_tv_vl_list)
        assertEquals(4, list.adapter!!.itemCount)
        assertTrue(events.any { it.type == 12 })

        fun openFilter(): TvVendorListFilterFragment {
            vendorList.requireView().findViewById<Button>(R.id.ot_tv_vl_filter).performClick()
            ConsentTestHost.awaitMain { vendorList.childFragmentManager.findFragmentByTag("OT_VL_FILTER")?.view != null }
            return vendorList.childFragmentManager.findFragmentByTag("OT_VL_FILTER") as TvVendorListFilterFragment
        }
        fun press(view: View) = view.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_CENTER))

        var filter = openFilter()
        rows(filter.filterList)[1].performClick() // Performance
        press(filter.btnApply)
        ConsentTestHost.awaitMain { vendorList.childFragmentManager.findFragmentByTag("OT_VL_FILTER") == null }
        assertEquals(mapOf("C0002" to "Performance"), vendorList.filter)
        assertEquals(listOf("Adwise Metrics", "Lumen Audience"),
            rows(list).map { it.findViewById<TextView>(R.id.ot_tv_filter_item_name).text.toString() })

        // The focused vendor's purposes show beside the list.
        rows(list)[1].requestFocus()
        val purposes = vendorList.requireView().findViewById<RecyclerView>(R.id.ot_tv_vl_purposes)
        assertEquals(2, purposes.adapter!!.itemCount)

        filter = openFilter()
        assertTrue(rows(filter.filterList)[1].findViewById<CheckBox>(R.id.ot_tv_filter_item_cb).isChecked)
        press(filter.btnClear)
        assertTrue(filter.selectedCategories!!.isEmpty())
        filter.dialog!!.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
        ConsentTestHost.awaitMain { vendorList.childFragmentManager.findFragmentByTag("OT_VL_FILTER") == null }
        assertEquals(mapOf("C0002" to "Performance"), vendorList.filter)
        assertEquals(2, list.adapter!!.itemCount)
        filter = openFilter()
        assertTrue(rows(filter.filterList)[1].findViewById<CheckBox>(R.id.ot_tv_filter_item_cb).isChecked)
    }
}
