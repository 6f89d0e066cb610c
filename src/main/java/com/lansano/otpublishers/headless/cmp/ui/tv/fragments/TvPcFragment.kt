package com.lansano.otpublishers.headless.cmp.ui.tv.fragments

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lansano.otpublishers.headless.Internal.Event.EventListener
import com.lansano.otpublishers.headless.Public.DataModel.OTConfiguration
import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK
import com.lansano.otpublishers.headless.R
import com.lansano.otpublishers.headless.cmp.ConsentDataStore
import com.lansano.otpublishers.headless.cmp.ui.ColorUtils
import com.lansano.otpublishers.headless.cmp.ui.helper.TvUiHelper
import com.lansano.otpublishers.headless.cmp.ui.tv.TvPcUtils
import com.lansano.otpublishers.headless.cmp.ui.tv.adapters.TvGroupListAdapter
import com.lansano.otpublishers.headless.cmp.ui.uiproperty.ConsentUIProperty
import org.json.JSONArray
import org.json.JSONObject

/**
 * The TV Preference Center: the purpose groups as a menu (TvGroupListAdapter), the focused
 * group's description and consent beside it, and the buttons that save consent (21 allow all,
 * 22 reject all, 14 confirm the choices) or open the vendor list (17) through the container.
 */
class TvPcFragment : Fragment() {

    /** What the TV screens ask of their container: the action of a button code, and the Preference Center. */
    interface ActionListener {
        fun handleButtonClick(buttonType: Int)
        fun showPreferenceCenter(isFirstLaunch: Boolean)
    }

    enum class TvPcFocusArea { LIST, DETAILS, BUTTONS }

    var containerFragment: ActionListener? = null
    var listAdapter: TvGroupListAdapter? = null
    var isListFocused = true
    var focusTarget: View? = null
    var focusArea = TvPcFocusArea.LIST

    /** Events of the Preference Center are sent by the container; it is kept for the screens opened from here. */
    private var eventListener: EventListener? = null
    private var sdk: OTPublishersHeadlessSDK? = null
    private var otConfiguration: OTConfiguration? = null
    private var firstLaunch = false
    private var groups = JSONArray()
    private var shownGroupId: String? = null
    private lateinit var groupList: RecyclerView
    private lateinit var groupTitle: TextView
    private lateinit var groupDescription: TextView
    private lateinit var consent: CheckBox
    private lateinit var allowAll: Button

    fun setEventListener(listener: EventListener?) {
        eventListener = listener
    }

    fun setActionListener(listener: ActionListener?) {
        containerFragment = listener
    }

    fun setSdk(sdk: OTPublishersHeadlessSDK?) {
        this.sdk = sdk
    }

    fun setOTConfig(configuration: OTConfiguration?) {
        otConfiguration = configuration
    }

    fun setFirstLaunch(isFirstLaunch: Boolean) {
        firstLaunch = isFirstLaunch
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.ot_pc_tvfragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val store = ConsentDataStore(requireContext())
        val pcData = store.pcData
        val uiProperty = ConsentUIProperty(pcData)
        val textColor = ColorUtils.parseColorOrDefault(Color.WHITE, uiProperty.textProperty.textColor)
        groups = store.pcGroups
        view.setBackgroundColor(ColorUtils.parseColorOrDefault(Color.BLACK, uiProperty.backgroundColor))
        groupList = view.findViewById(R.id.ot_tv_pc_group_list)
        groupTitle = view.findViewById(R.id.ot_tv_pc_group_title)
        groupDescription = view.findViewById(R.id.ot_tv_pc_group_desc)
        consent = view.findViewById(R.id.ot_tv_pc_group_consent)
        view.findViewById<TextView>(R.id.ot_tv_pc_navigation_layer_title).apply {
            text = pcData.optString("MainText")
            setTextColor(textColor)
        }
        for (text in listOf(groupTitle, groupDescription, consent)) text.setTextColor(textColor)
        consent.text = pcData.optString("PCenterConsentText")
        consent.setOnClickListener { shownGroupId?.let { sdk?.updatePurposeConsent(it, consent.isChecked) } }
        listOf(R.id.ot_tv_pc_allow_all to "PCenterAllowAllConsentText", R.id.ot_tv_pc_reject_all to "PCenterRejectAllButtonText",
            R.id.ot_tv_pc_confirm to "PCenterConfirmText", R.id.ot_tv_pc_vendor_list to "PCenterVendorsListText")
            .zip(listOf(21, 22, 14, 17)) { (id, key), code ->
                view.findViewById<Button>(id).apply {
                    text = pcData.optString(key)
                    TvUiHelper.styleOnFocus(this, uiProperty.buttonProperty)
                    setOnClickListener { containerFragment?.handleButtonClick(code) }
                }
            }
        allowAll = view.findViewById(R.id.ot_tv_pc_allow_all)
        listAdapter = TvGroupListAdapter(requireActivity(), groups, this, uiProperty, false, true)
        groupList.layoutManager = LinearLayoutManager(requireContext())
        groupList.adapter = listAdapter
        if (groups.length() > 0) showGroupDetails(0, groups.getJSONObject(0))
        updateFocusState()
        if (firstLaunch) TvPcUtils.focus(allowAll)
    }

    /** Shows the group's name, description and consent (always-active groups can't be changed). */
    fun showGroupDetails(position: Int, group: JSONObject) {
        shownGroupId = group.optString("id")
        groupTitle.text = group.optString("groupName")
        groupDescription.text = group.optString("description")
        consent.isChecked = sdk?.getPurposeConsentLocal(group.optString("id")) == 1
        consent.isEnabled = group.optString("status") != "always active"
    }

    /** Opens the group: its details, with focus on its consent. */
    fun selectGroup(position: Int) {
        showGroupDetails(position, groups.getJSONObject(position))
        isListFocused = false
        focusArea = TvPcFocusArea.DETAILS
        updateFocusState()
        consent.requestFocus()
    }

    /** Where focus goes when it leaves the group list: the list itself, or the first button. */
    fun updateFocusState() {
        focusTarget = if (isListFocused) groupList else allowAll
    }
}
