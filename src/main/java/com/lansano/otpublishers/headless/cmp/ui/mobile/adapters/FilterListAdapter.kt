package com.lansano.otpublishers.headless.cmp.ui.mobile.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lansano.otpublishers.headless.Public.DataModel.OTConfiguration
import com.lansano.otpublishers.headless.R
import com.lansano.otpublishers.headless.cmp.ui.ColorUtils
import com.lansano.otpublishers.headless.cmp.ui.mobile.fragments.FilterListFragment
import com.lansano.otpublishers.headless.cmp.ui.mobile.mobiledatautils.CategoryDataUtils
import org.json.JSONObject

/**
 * Rows of the mobile filter sheet, one checkbox a purpose group. A tap adds the group's id to
 * selectedFilters or takes it out; the list is the one the sheet handed in, changed in place.
 */
class FilterListAdapter(
    private val groups: List<JSONObject>,
    val selectedFilters: MutableList<String>,
    private val otConfiguration: OTConfiguration?,
    private val categoryDataUtils: CategoryDataUtils,
    private val fragment: FilterListFragment
) : RecyclerView.Adapter<FilterListAdapter.ViewHolder>() {

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val checkBox: CheckBox = view.findViewById(R.id.ot_tv_filter_item_cb)
        val name: TextView = view.findViewById(R.id.ot_tv_filter_item_name)
    }

    override fun getItemCount() = groups.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(LayoutInflater.from(fragment.requireContext()).inflate(R.layout.ot_tv_filter_item, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val id = groups[position].optString("id")
        val textProperty = categoryDataUtils.uiProperty.textProperty
        holder.name.text = groups[position].optString("groupName")
        holder.name.setTextColor(ColorUtils.parseColorOrDefault(holder.name.currentTextColor, textProperty.textColor))
        textProperty.fontProperty.fontName?.let { otConfiguration?.getOtTypeFaceMap(it) }?.let { holder.name.typeface = it }
        holder.checkBox.isChecked = id in selectedFilters
        holder.itemView.setOnClickListener {
            if (!selectedFilters.remove(id)) selectedFilters.add(id)
            holder.checkBox.isChecked = id in selectedFilters
        }
    }
}
