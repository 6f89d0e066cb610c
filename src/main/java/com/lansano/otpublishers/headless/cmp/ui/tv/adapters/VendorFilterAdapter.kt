package com.lansano.otpublishers.headless.cmp.ui.tv.adapters

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lansano.otpublishers.headless.R
import com.lansano.otpublishers.headless.cmp.ui.ColorUtils
import com.lansano.otpublishers.headless.cmp.ui.tv.fragments.TvVendorListFilterFragment
import com.lansano.otpublishers.headless.cmp.ui.uiproperty.ConsentUIProperty
import org.json.JSONObject

/**
 * Purpose rows of the TV vendor-list filter. Selecting a row (D-pad centre) puts its group id and
 * name into userSelectedCategories, or takes them out, and the sheet applies that map.
 */
class VendorFilterAdapter(
    private val categories: List<JSONObject>,
    private val focusedColor: String,
    var userSelectedCategories: HashMap<String, String>,
    private val fragment: TvVendorListFilterFragment,
    private val uiProperty: ConsentUIProperty?
) : RecyclerView.Adapter<VendorFilterAdapter.ViewHolder>() {

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val checkBox: CheckBox = view.findViewById(R.id.ot_tv_filter_item_cb)
        val name: TextView = view.findViewById(R.id.ot_tv_filter_item_name)
    }

    override fun getItemCount() = categories.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.ot_tv_filter_item, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val id = categories[position].optString("id")
        holder.name.text = categories[position].optString("groupName")
        holder.name.setTextColor(ColorUtils.parseColorOrDefault(Color.WHITE, uiProperty?.textProperty?.textColor))
        holder.checkBox.isChecked = userSelectedCategories.containsKey(id)
        holder.itemView.setOnFocusChangeListener { view, hasFocus ->
            view.setBackgroundColor(if (hasFocus) ColorUtils.parseColorOrDefault(Color.GRAY, focusedColor) else Color.TRANSPARENT)
        }
        holder.itemView.setOnClickListener {
            if (userSelectedCategories.remove(id) == null) userSelectedCategories[id] = holder.name.text.toString()
            fragment.selectedCategories = userSelectedCategories
            holder.checkBox.isChecked = userSelectedCategories.containsKey(id)
        }
    }
}
