/*
 * Shows a JSON array of consent groups as a focusable TV list and links remote-control keys to the
 * hosting TvPcFragment. Each row is bound from one JSONObject in groupMap and colored from the UI
 * property's menu settings. When a row gains focus, the fragment shows that group's details.
 * Direction code 22 selects the group and records focusedPosition, and onViewAttachedToWindow uses
 * that value to return focus to the row when it is attached again. The first and last rows get
 * their own key handling and focus targets, so focus can leave the list toward the back button,
 * the title, or the button area.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.adapters

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView

import com.lansano.otpublishers.headless.Internal.Helper.RtlHelper
import com.lansano.otpublishers.headless.Internal.Log.OTLogger
import com.lansano.otpublishers.headless.R
import com.lansano.otpublishers.headless.accessibility.AccessibilityUtils
import com.lansano.otpublishers.headless.cmp.ui.helper.FocusBridgeHelper
import com.lansano.otpublishers.headless.cmp.ui.helper.TextViewHelper
import com.lansano.otpublishers.headless.cmp.ui.helper.TvUiHelper
import com.lansano.otpublishers.headless.cmp.ui.tv.TvPcUtils
import com.lansano.otpublishers.headless.cmp.ui.tv.fragments.TvPcFragment
import com.lansano.otpublishers.headless.cmp.ui.uiproperty.ConsentUIProperty

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

@Suppress("DEPRECATION")
class TvGroupListAdapter(
    private val context: FragmentActivity,
    private val groupMap: JSONArray,
    private val listener: TvPcFragment,
    private val uiProperty: ConsentUIProperty,
    private val hasBackButton: Boolean,
    private val hasNextScreen: Boolean
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Position of the row last selected with direction code 22, or the value given to
     * setFocusedPosition. It starts at 0, so the first row takes focus when it is first attached.
     */
    private var focusedPosition: Int = 0

    fun setFocusedPosition(position: Int) {
        this.focusedPosition = position
    }

    override fun getItemCount() = groupMap.length()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.ot_pc_list_item_tv_wcag, parent, false)
        return GroupViewHolder(view)
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        // While an update is pending, adapterPosition can be -1, which does not match the default
        // focusedPosition of 0.
        val position = holder.adapterPosition

        // Restore focus to the last focused item
        if (position == focusedPosition) {
            holder.itemView.requestFocus()
        }
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val groupHolder = (holder as GroupViewHolder)

        // bindGroup reads holder.adapterPosition itself rather than using the position parameter.
        bindGroup(groupHolder)
    }

    private fun bindGroup(holder: GroupViewHolder) {
        try {
            val menuProperty = uiProperty.getMenuProperty()
            val position = holder.adapterPosition
            holder.itemView.isFocusable = true
            // getJSONObject throws JSONException when the position is out of range or the entry is
            // not an object. The catch below logs it, and the row keeps whatever was set before
            // the failure.
            val group = groupMap.getJSONObject(position)

            with(holder.groupNameView) {
                setTextColor(Color.parseColor(menuProperty.textColor))
            }

            holder.groupLayout.setBackgroundColor(Color.parseColor(menuProperty.backgroundColor))

            // The text is cleared first, so a recycled holder does not keep the previous group's
            // name before TextViewHelper fills it.
            holder.groupNameView.text = ""
            val name = group.optString("groupName", "")
            TextViewHelper.setText(holder.groupLayout.context, holder.groupNameView, name)
            // An empty group name gets a zero-width space as content description
            if (name.isEmpty()) {
                holder.itemView.contentDescription = "\u200B"
            } else {
                // Null replaces any zero-width description left on a recycled row.
                holder.itemView.contentDescription = null
            }

            if (RtlHelper.isRtl(holder.groupLayout.context)) {
                // This alignment is set only in right-to-left layouts.
                holder.groupNameView.textAlignment = View.TEXT_ALIGNMENT_VIEW_START
            }

            // The listener captures the group object from this bind. On focus gain it shows
            // details and switches to the focused colors; on focus loss it switches back to the
            // normal colors.
            holder.itemView.setOnFocusChangeListener { _, b ->
                if (b) {
                    requestGroupFocus(holder, holder.adapterPosition, group)
                    holder.groupLayout.setBackgroundColor(Color.parseColor(menuProperty.focusedBackgroundColor))
                    holder.groupNameView.setTextColor(Color.parseColor(menuProperty.focusedTextColor))
                } else {
                    holder.groupLayout.setBackgroundColor(Color.parseColor(menuProperty.backgroundColor))
                    holder.groupNameView.setTextColor(Color.parseColor(menuProperty.textColor))
                }
            }

            // mapKeyToDirection is evaluated again for each branch. Only one branch can match,
            // because each compares the result with a different code.
            holder.itemView.setOnKeyListener { _, keyCode, event ->
                when {
                    TvUiHelper.mapKeyToDirection(
                        keyCode,
                        event
                    ) == 22 -> {
                        // The selection is stored before selectGroup so that
                        // onViewAttachedToWindow restores focus to this row later. For example,
                        // pressing code 22 on row 3 sets focusedPosition to 3.
                        focusedPosition = holder.adapterPosition
                        listener.selectGroup(focusedPosition)
                        holder.groupLayout.setBackgroundColor(
                            Color.parseColor(
                                menuProperty.selectedBackgroundColor
                            )
                        )
                        holder.groupNameView.setTextColor(Color.parseColor(menuProperty.selectedTextColor))
                        return@setOnKeyListener true
                    }
                    TvUiHelper.mapKeyToDirection(
                        keyCode,
                        event
                    ) == 24 -> {
                        // Code 24 refreshes the fragment's list adapter but does not consume the
                        // key, so default handling still runs afterwards.
                        listener.listAdapter?.notifyDataSetChanged()
                    }
                }
                if (TvUiHelper.mapKeyToDirection(keyCode, event) == 23) {
                    // Code 23 is passed unchanged to the container fragment's button handler and
                    // consumed.
                    listener.containerFragment?.handleButtonClick(23)
                    return@setOnKeyListener true
                }
                // On row 0, when there is no back button, code 25 re-requests focus on the same
                // row and consumes the key, so focus stays in the list.
                if (holder.adapterPosition == 0 && TvUiHelper.mapKeyToDirection(
                        keyCode,
                        event
                    ) == 25 && !hasBackButton
                ) {
                    holder.itemView.requestFocus()
                    return@setOnKeyListener true
                }

                // Only the last row handles code 26. With 5 groups this is row 4 (5 - 1).
                if (holder.adapterPosition == groupMap.length() - 1 && TvUiHelper.mapKeyToDirection(
                        keyCode,
                        event
                    ) == 26
                ) {
                    if (hasNextScreen) {
                        // The list is marked unfocused and the fragment's focus state is updated
                        // before focus moves to focusTarget, and focusArea becomes BUTTONS.
                        listener.isListFocused = false
                        listener.updateFocusState()
                        TvPcUtils.focus(listener.focusTarget)
                        listener.focusArea = TvPcFragment.TvPcFocusArea.BUTTONS
                    } else {
                        holder.itemView.requestFocus()
                    }
                    return@setOnKeyListener true
                }
                // Any other key is left unconsumed for default handling.
                return@setOnKeyListener false
            }

            setupFocusNavigation(holder)
        } catch (e: JSONException) {
            // Both catches only log the error, so a failed row stays partly bound.
            OTLogger.logError("OneTrust", "TV PC: error in rendering groups " + e.message)
        } catch (e: StringIndexOutOfBoundsException) {
            OTLogger.logError("OneTrust", "TV PC: error in rendering groups due to corrupted data,  $e")
        }
    }

    private fun requestGroupFocus(holder: GroupViewHolder, position: Int, group: JSONObject) {
        // Accessibility counts as enabled whenever getAccessibilityManager returns a non-null
        // value.
        val isAccessibilityEnabled =
            AccessibilityUtils.getAccessibilityManager(context as Context) != null

        // If accessibility is enabled, show the group details once the item is laid out
        if (isAccessibilityEnabled) {
            if (position != -1) {
                // Posting delays the work until the view's message queue runs it. The attachment
                // check skips rows that were detached in the meantime.
                holder.itemView.post {
                    if (holder.itemView.isAttachedToWindow) {
                        val recyclerView = holder.itemView.parent

                        // If the parent is a RecyclerView, move to the position first
                        if (recyclerView is RecyclerView) {
                            recyclerView.scrollToPosition(position)
                            // The 50 ms delay lets the list scroll to the row before the details
                            // are shown.
                            holder.itemView.postDelayed({
                                listener.showGroupDetails(position, group)
                            }, 50)
                        } else {
                            // Without a RecyclerView parent, just show the group details
                            listener.showGroupDetails(position, group)
                        }
                    }
                }
            }
        } else {
            // If accessibility is not enabled, show the group details immediately
            listener.showGroupDetails(position, group)
        }
    }

    /**
     * This runs on every bind, after the listeners are set.
     */
    private fun setupFocusNavigation(holder: GroupViewHolder) {
        // Set the right focus bridge
        if (AccessibilityUtils.isAccessibilityEnabledNotTv(context)) {
            // The right-side bridge is set only when isAccessibilityEnabledNotTv is true.
            FocusBridgeHelper.setFocusBridge(
                holder.itemView,
                R.id.accessibility_focus_bridge_right
            )
        }

        // Set focus bridges if the group is the last in the list
        if (holder.adapterPosition == groupMap.length() - 1) {
            // With a single group, row 0 is also the last row, so it gets both this down target
            // and the up target below.
            holder.itemView.nextFocusDownId = R.id.accessibility_focus_bridge_down
        }

        if (holder.adapterPosition == 0) {
            if (hasBackButton) {
                // Here the up target is the back button; without one it is the navigation title,
                // and the key listener above keeps code 25 on the row in that case.
                holder.itemView.nextFocusUpId = R.id.ot_pc_tv_back
            } else {
                holder.itemView.nextFocusUpId = R.id.ot_tv_pc_navigation_layer_title
            }
        }
    }

    /**
     * Looks up the name TextView and the row layout once, when the holder is created, so later
     * binds reuse them.
     */
    private class GroupViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val groupNameView: TextView = itemView.findViewById(R.id.tv_grp_name)
        val groupLayout: LinearLayout = itemView.findViewById(R.id.tv_grp_layout)
    }
}
