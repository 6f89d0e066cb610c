package com.lansano.otpublishers.headless

import android.app.Application
import android.widget.Button
import android.widget.TextView
import com.lansano.otpublishers.headless.Internal.Preferences.PreferenceProvider
import com.lansano.otpublishers.headless.Internal.authenticatedconsent.AuthenticatedConsentManager
import com.lansano.otpublishers.headless.cmp.ui.mobile.fragments.FilterListFragment
import com.lansano.otpublishers.headless.cmp.ui.tv.fragments.TvParentContainerFragment
import com.solletix.stubs.consent.StubConsentServer
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The consent library as a host app uses it: the consent data loaded from the consent service
 * (the stand-in), the TV consent container and the mobile filter sheet shown in a FragmentActivity,
 * and what they return printed.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, qualifiers = "w1280dp-h720dp")
class ConsentExample {
    @Test
    fun run() {
        StubConsentServer.start().use { server ->
            val activity = ConsentTestHost.activity()
            val sdk = ConsentTestHost.load(activity, server)
            println("consent data loaded from ${server.baseUrl()}")

            var done = false
            val container = TvParentContainerFragment().apply {
                setEventListener { event ->
                    println("TV container event: $event")
                    if (event.type == 17) done = true
                }
            }
            container.show(activity.supportFragmentManager, "OT_TV_CONTAINER")
            ConsentTestHost.awaitMain { container.view?.findViewById<TextView>(R.id.ot_tv_banner_title) != null }
            val view = container.requireView()
            println("TV banner: ${view.findViewById<TextView>(R.id.ot_tv_banner_title).text}")
            println("  ${view.findViewById<TextView>(R.id.ot_tv_banner_text).text}")
            val allowAll = view.findViewById<Button>(R.id.ot_tv_banner_allow_all)
            println("pressing \"${allowAll.text}\"")
            allowAll.performClick()
            ConsentTestHost.awaitMain { done }
            println("consent saved: ${ConsentTestHost.savedConsent(activity)}")
            println("consent record: ${AuthenticatedConsentManager.readConsent(PreferenceProvider(activity, ".OT_CMP_DEFAULT_USER"))}")

            val sheet = FilterListFragment().apply {
                headlessSdk = sdk
                filterListener = object : FilterListFragment.FilterApplyListener {
                    override fun onFilterApply(selectedFilters: List<String>, isClear: Boolean) =
                        println("filter sheet returned $selectedFilters (cleared: $isClear)")
                }
                selectedFilters = mutableListOf("C0003")
                initialFilters = selectedFilters.toMutableList()
            }
            sheet.show(activity.supportFragmentManager, "OT_SDK_FILTER")
            ConsentTestHost.awaitMain { sheet.view != null }
            println("filter sheet: ${sheet.titleView.text}, purposes ${ConsentTestHost.rows(sheet.filterList).map {
                it.findViewById<TextView>(R.id.ot_tv_filter_item_name).text
            }}, selected ${sheet.selectedFilters}")
            println("choosing Performance, then applying")
            ConsentTestHost.rows(sheet.filterList)[1].performClick()
            sheet.applyButton.performClick()
        }
    }
}
