package com.lansano.otpublishers.headless.cmp.ui.tv.fragments

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.lansano.otpublishers.headless.Internal.Event.EventListener
import com.lansano.otpublishers.headless.Internal.Helper.OTVendorUtils
import com.lansano.otpublishers.headless.Public.DataModel.OTConfiguration
import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK
import com.lansano.otpublishers.headless.R
import com.lansano.otpublishers.headless.cmp.ConsentDataStore
import com.lansano.otpublishers.headless.cmp.ui.ColorUtils
import com.lansano.otpublishers.headless.cmp.ui.datamodels.ConsentStatus
import com.lansano.otpublishers.headless.cmp.ui.datamodels.VendorConsent
import com.lansano.otpublishers.headless.cmp.ui.datamodels.VendorListUtils
import com.lansano.otpublishers.headless.cmp.ui.helper.TvUiHelper
import com.lansano.otpublishers.headless.cmp.ui.mobile.mobiledatautils.MobileDataUtils
import com.lansano.otpublishers.headless.cmp.ui.tv.adapters.PurposeItemsAdapter
import com.lansano.otpublishers.headless.cmp.ui.uiproperty.ConsentUIProperty
import com.lansano.otpublishers.headless.cmp.ui.uiproperty.FilterUIProperty
import org.json.JSONArray
import org.json.JSONObject

/**
 * The TV vendor list (IAB or Google vendors): a vendor's consent changes on selecting it, the
 * focused vendor's purposes show beside the list, the filter sheet narrows the list to vendors of
 * chosen purposes, and the buttons save consent through the container (31 allow all, 32 reject
 * all, 33 confirm). Back closes the list.
 */
class VendorListFragment : BottomSheetDialogFragment() {
    private var eventListener: EventListener? = null
    private var actionListener: TvPcFragment.ActionListener? = null
    private var sdk: OTPublishersHeadlessSDK? = null
    private var vendorUtils: OTVendorUtils? = null
    private var otConfiguration: OTConfiguration? = null
    private var purposeFilterEnabled = false
    private var vendorType = "iab"

    /** The purposes (group id to name) the list is narrowed to; empty shows every vendor. */
    var filter = HashMap<String, String>()
        private set
    private lateinit var vendorList: RecyclerView
    private lateinit var purposeList: RecyclerView
    private lateinit var title: TextView
    private lateinit var uiProperty: ConsentUIProperty
    private var pcData = JSONObject()

    fun setEventListener(listener: EventListener?) {
        eventListener = listener
    }

    fun setActionListener(listener: TvPcFragment.ActionListener?) {
        actionListener = listener
    }

    fun setSdk(sdk: OTPublishersHeadlessSDK?) {
        this.sdk = sdk
    }

    fun setOtVendorUtils(vendorUtils: OTVendorUtils?) {
        this.vendorUtils = vendorUtils
    }

    fun setOTConfig(configuration: OTConfiguration?) {
        otConfiguration = configuration
    }

    fun setPurposeFilterEnabled(enabled: Boolean) {
        purposeFilterEnabled = enabled
    }

    /** Purposes to narrow the list to, when the purpose filter is enabled. */
    fun setPurposeMap(purposes: HashMap<*, *>) {
        if (purposeFilterEnabled) filter = HashMap(purposes.entries.associate { (id, name) -> id.toString() to name.toString() })
    }

    /** "iab" or "google". */
    fun setVendorType(type: String) {
        vendorType = type
    }

    /** What the filter sheet applies: the purposes chosen and the vendor type ("IAB" or "GOOGLE"). */
    fun applyFilter(selectedPurposes: HashMap<String, String>, type: String) {
        filter = HashMap(selectedPurposes)
        vendorType = type.lowercase()
        showVendors()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.ot_vendor_list_tvfragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        pcData = ConsentDataStore(requireContext()).pcData
        uiProperty = ConsentUIProperty(pcData)
        view.setBackgroundColor(ColorUtils.parseColorOrDefault(Color.BLACK, uiProperty.backgroundColor))
        title = view.findViewById(R.id.ot_tv_vl_title)
        title.setTextColor(ColorUtils.parseColorOrDefault(Color.WHITE, uiProperty.textProperty.textColor))
        vendorList = view.findViewById(R.id.ot_tv_vl_list)
        vendorList.layoutManager = LinearLayoutManager(requireContext())
        purposeList = view.findViewById(R.id.ot_tv_vl_purposes)
        purposeList.layoutManager = LinearLayoutManager(requireContext())
        listOf(R.id.ot_tv_vl_filter to "PCenterFilterText", R.id.ot_tv_vl_allow_all to "PCenterAllowAllConsentText",
            R.id.ot_tv_vl_reject_all to "PCenterRejectAllButtonText", R.id.ot_tv_vl_confirm to "PCenterConfirmText",
            R.id.ot_tv_vl_back to "PCenterBackText").forEach { (id, key) ->
            view.findViewById<Button>(id).apply {
                text = pcData.optString(key)
                TvUiHelper.styleOnFocus(this, uiProperty.buttonProperty)
            }
        }
        view.findViewById<Button>(R.id.ot_tv_vl_filter).setOnClickListener { showFilter() }
        view.findViewById<Button>(R.id.ot_tv_vl_allow_all).setOnClickListener { actionListener?.handleButtonClick(31) }
        view.findViewById<Button>(R.id.ot_tv_vl_reject_all).setOnClickListener { actionListener?.handleButtonClick(32) }
        view.findViewById<Button>(R.id.ot_tv_vl_confirm).setOnClickListener { actionListener?.handleButtonClick(33) }
        view.findViewById<Button>(R.id.ot_tv_vl_back).setOnClickListener { dismiss() }
        dialog?.setOnShowListener { MobileDataUtils().configureBottomSheet(requireContext(), it as BottomSheetDialog) }
        showVendors()
    }

    private fun showVendors() {
        if (!::vendorList.isInitialized) return
        val vendors = ConsentDataStore(requireContext()).vendorData.optJSONObject(vendorType) ?: JSONObject()
        val shown = JSONObject()
        for (id in vendors.keys()) {
            val purposes = vendors.getJSONObject(id).optJSONArray("purposes") ?: JSONArray()
            if (filter.isEmpty() || vendorType == "google" || (0 until purposes.length()).any { filter.containsKey(purposes.getString(it)) }) {
                shown.put(id, vendors.getJSONObject(id))
            }
        }
        title.text = pcData.optString(if (vendorType == "google") "PCGoogleVendorsText" else "PCIABVendorsText")
        vendorList.adapter = VendorAdapter(VendorListUtils.parseVendors(shown, true), shown)
    }

    private fun showFilter() {
        TvVendorListFilterFragment.vendorListUiProperty = uiProperty
        TvVendorListFilterFragment.filterUiProperty = FilterUIProperty().apply {
            titleText = pcData.optString("PCenterFilterText")
            dialogTitle = titleText
            backgroundColor = uiProperty.backgroundColor
            iabVendorLabel = pcData.optString("PCIABVendorsText")
            googleVendorLabel = pcData.optString("PCGoogleVendorsText")
            typeHeaderText = pcData.optString("PCVendorTypeText")
            purposeHeaderText = pcData.optString("PCPurposesText")
            applyButtonProperty.text = pcData.optString("PCenterApplyFiltersText")
        }
        TvVendorListFilterFragment().apply {
            listener = this@VendorListFragment
            selectedCategories = HashMap(filter)
            vendorTypesVisible = true
            vendorType = this@VendorListFragment.vendorType.uppercase()
        }.show(childFragmentManager, "OT_VL_FILTER")
    }

    private inner class VendorAdapter(private val vendors: List<VendorConsent>, private val data: JSONObject) :
        RecyclerView.Adapter<VendorAdapter.ViewHolder>() {

        inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
            val checkBox: CheckBox = view.findViewById(R.id.ot_tv_filter_item_cb)
            val name: TextView = view.findViewById(R.id.ot_tv_filter_item_name)
        }

        override fun getItemCount() = vendors.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.ot_tv_filter_item, parent, false))

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val vendor = vendors[position]
            val saved = if (vendor.consent == ConsentStatus.Grant) 1 else 0
            holder.name.text = vendor.name
            holder.name.setTextColor(ColorUtils.parseColorOrDefault(Color.WHITE, uiProperty.textProperty.textColor))
            holder.checkBox.visibility = if (vendor.consent == ConsentStatus.NoToggle) View.GONE else View.VISIBLE
            holder.checkBox.isEnabled = vendor.consent != ConsentStatus.AlwaysActive
            holder.checkBox.isChecked = vendor.consent == ConsentStatus.AlwaysActive ||
                vendorUtils?.getVendorConsent(vendorType, vendor.id, saved) == 1
            holder.itemView.setOnClickListener {
                if (vendor.consent == ConsentStatus.Grant || vendor.consent == ConsentStatus.Deny) {
                    holder.checkBox.isChecked = !holder.checkBox.isChecked
                    vendorUtils?.updateVendorConsent(vendorType, vendor.id, holder.checkBox.isChecked)
                }
            }
            holder.itemView.setOnFocusChangeListener { view, hasFocus ->
                view.setBackgroundColor(if (hasFocus) ColorUtils.parseColorOrDefault(Color.GRAY, uiProperty.filterItemProperty().textColor) else Color.TRANSPARENT)
                if (hasFocus) showPurposes(data.getJSONObject(vendor.id).optJSONArray("purposes") ?: JSONArray())
            }
        }
    }

    /** The focused vendor's purposes, by name. */
    private fun showPurposes(purposeIds: JSONArray) {
        val groups = ConsentDataStore(requireContext()).pcGroups
        val names = JSONArray()
        for (i in 0 until groups.length()) {
            val group = groups.getJSONObject(i)
            if ((0 until purposeIds.length()).any { purposeIds.getString(it) == group.optString("id") }) names.put(group.optString("groupName"))
        }
        purposeList.adapter = PurposeItemsAdapter(requireContext(), names, uiProperty.textProperty.textColor ?: "#FFFFFF")
    }
}
