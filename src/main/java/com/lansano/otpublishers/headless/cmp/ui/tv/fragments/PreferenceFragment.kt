package com.lansano.otpublishers.headless.cmp.ui.tv.fragments

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.lansano.otpublishers.headless.Public.DataModel.OTConfiguration
import com.lansano.otpublishers.headless.R
import com.lansano.otpublishers.headless.cmp.ConsentDataStore
import com.lansano.otpublishers.headless.cmp.ui.ColorUtils
import com.lansano.otpublishers.headless.cmp.ui.helper.TvUiHelper
import com.lansano.otpublishers.headless.cmp.ui.uiproperty.ConsentUIProperty

/**
 * The TV banner that TvParentContainerFragment shows first: the banner data's title and text, and
 * its buttons (0 allow all, 1 Preference Center, 2 more info, 3 reject all; "OT_TV_FOCUSED_BTN"
 * names the one focused). Each choice goes to the container.
 */
class PreferenceFragment : Fragment() {
    private var actionListener: TvPcFragment.ActionListener? = null
    private var otConfiguration: OTConfiguration? = null
    lateinit var progressBar: ProgressBar
    private lateinit var title: TextView
    private lateinit var description: TextView
    private lateinit var buttons: List<Button>

    fun setActionListener(listener: TvPcFragment.ActionListener?) {
        actionListener = listener
    }

    fun setOTConfiguration(configuration: OTConfiguration?) {
        otConfiguration = configuration
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.ot_banner_tvfragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        progressBar = view.findViewById(R.id.ot_tv_banner_progress)
        title = view.findViewById(R.id.ot_tv_banner_title)
        description = view.findViewById(R.id.ot_tv_banner_text)
        buttons = listOf(R.id.ot_tv_banner_allow_all, R.id.ot_tv_banner_preferences, R.id.ot_tv_banner_more_info,
            R.id.ot_tv_banner_reject_all).map { view.findViewById(it) }
        buttons[0].setOnClickListener { actionListener?.handleButtonClick(11) }
        buttons[1].setOnClickListener { actionListener?.showPreferenceCenter(false) }
        buttons[2].setOnClickListener { actionListener?.handleButtonClick(15) }
        buttons[3].setOnClickListener { actionListener?.handleButtonClick(12) }
        refresh()
        buttons.getOrNull(arguments?.getInt("OT_TV_FOCUSED_BTN") ?: 0)?.requestFocus()
    }

    /**
     * Shows the banner data as now stored; the progress bar stays while there is none. Nothing to
     * show while the banner has no view (the Preference Center stands over it).
     */
    fun refresh() {
        if (!::buttons.isInitialized || view == null) return
        val store = ConsentDataStore(requireContext())
        val banner = store.bannerData
        val uiProperty = ConsentUIProperty(store.pcData)
        progressBar.visibility = if (banner.length() == 0) View.VISIBLE else View.GONE
        requireView().setBackgroundColor(ColorUtils.parseColorOrDefault(Color.BLACK, banner.optString("backgroundColor", uiProperty.backgroundColor)))
        for (text in listOf(title, description)) {
            text.setTextColor(ColorUtils.parseColorOrDefault(Color.WHITE, uiProperty.textProperty.textColor))
            otConfiguration?.getOtTypeFaceMap(banner.optString("fontName"))?.let { text.typeface = it }
        }
        title.text = banner.optString("title")
        description.text = banner.optString("description")
        listOf("allowAllText", "preferencesText", "moreInfoText", "rejectAllText").forEachIndexed { i, key ->
            buttons[i].text = banner.optString(key)
            TvUiHelper.styleOnFocus(buttons[i], uiProperty.buttonProperty)
        }
    }
}
