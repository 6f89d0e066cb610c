/*
 * Shows a side-docked TV bottom sheet where the user picks purpose categories to filter a vendor
 * list, then reports the result to a FilterFragment listener. Before the sheet is shown, the
 * caller fills the companion uiProperty and filterProperty, selectedCategories and listener.
 * onCreateView reads these to style the views, build a FilterListAdapter over the stored groups
 * and copy selectedCategories into savedSelections. Key and focus events on the Apply, Clear and
 * back controls go through onKey and onFocusChange, and accessibility delegates offer the same
 * Apply and Clear actions. Apply reports selectedCategories; back reports savedSelections only
 * when hasChanges is set, and then dismisses.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.fragments

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.Button
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.view.ViewCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.lansano.otpublishers.headless.Internal.Log.OTLogger
import com.lansano.otpublishers.headless.Internal.StringUtils
import com.lansano.otpublishers.headless.R
import com.lansano.otpublishers.headless.accessibility.AccessibilityUtils
import com.lansano.otpublishers.headless.cmp.ConsentDataStore
import com.lansano.otpublishers.headless.cmp.ui.ColorUtils
import com.lansano.otpublishers.headless.cmp.ui.helper.FocusBridgeHelper
import com.lansano.otpublishers.headless.cmp.ui.helper.TextViewHelper
import com.lansano.otpublishers.headless.cmp.ui.helper.TvUiHelper
import com.lansano.otpublishers.headless.cmp.ui.mobile.mobiledatautils.CategoryDataUtils
import com.lansano.otpublishers.headless.cmp.ui.mobile.mobiledatautils.MobileDataUtils
import com.lansano.otpublishers.headless.cmp.ui.tv.adapters.FilterListAdapter
import com.lansano.otpublishers.headless.cmp.ui.uiproperty.ConsentUIProperty
import com.lansano.otpublishers.headless.cmp.ui.uiproperty.FilterUIProperty

class TvVendorListFilterFragment : BottomSheetDialogFragment() , View.OnKeyListener, View.OnFocusChangeListener {

    @JvmField
    var activity: FragmentActivity? = null
    /**
     * Set to true by Clear and to false by Apply; when true, any back path reports savedSelections
     * to the listener before dismissing.
     */
    @JvmField
    var hasChanges = false

    lateinit var filterTitle: TextView

    lateinit var btnClear: Button

    lateinit var btnApply: Button

    lateinit var backIcon: ImageButton

    lateinit var filterList: RecyclerView

    lateinit var typeHeader: TextView

    lateinit var googleVendorItem: LinearLayout

    lateinit var iabVendorItem: LinearLayout

    lateinit var typeDivider: View

    lateinit var purposeHeader: TextView

    @JvmField
    var adapter: FilterListAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activity = getActivity()
        // Style 0 is DialogFragment.STYLE_NORMAL, so the look comes entirely from the given theme.
        setStyle(0, R.style.OTRightSlideSheetStyle)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            // Runs once the dialog is on screen, when the BottomSheetDialog can be styled and
            // locked.
            setOnShowListener { dialogInterface ->
                onDialogShow(dialogInterface)
            }

            setOnKeyListener { dialogInterface, keyCode, event ->
                onDialogKey(dialogInterface, keyCode, event)
            }
        }
    }

    private fun onDialogShow(dialogInterface: DialogInterface) {
        val dialog = dialogInterface as BottomSheetDialog
        // The shared dialog styling is applied only when the named config flag is enabled for this
        // activity.
        if (MobileDataUtils.isConfigEnabled(
                getActivity(),
                "OT_PConCreateDialog"
            )
        ) {
            TextViewHelper.applyDialogStyle(requireActivity(), dialog)
        }
        // With default cancelling and outside touches disabled, the sheet closes only through the
        // handlers below, which decide what is reported.
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        dialog.setTitle(filterProperty?.title)
    }

    /**
     * Dialog-level key handler, so back is caught even when no listened view has focus; it mirrors
     * the back-key branch of onKey.
     */
    private fun onDialogKey(dialogInterface: DialogInterface, keyCode: Int, event: KeyEvent): Boolean {
        // Only ACTION_UP is acted on, so one press reports and dismisses once; returning true
        // consumes the event.
        if (event.keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
            if (hasChanges) {
                listener?.onCategoriesSelected(savedSelections)
            }
            dismiss()
            return true
        }
        return false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // When activity is null, nothing is bound and the plain inflation at the end is returned
        // instead.
        val currentActivity = activity
        if (currentActivity != null) {
            val inflateLayout = R.layout.ot_tv_purpose_filter
            // Some hosts need an AppCompat theme wrapper so the layout's AppCompat widgets inflate
            // correctly.
            val rootView = if (StringUtils.shouldUseThemeWrapper(currentActivity)) {
                val contextThemeWrapper = ContextThemeWrapper(currentActivity, R.style.Theme_AppCompat_Light_NoActionBar)
                val localInflater = inflater.cloneInContext(contextThemeWrapper)
                localInflater.inflate(inflateLayout, container, false)
            } else {
                inflater.inflate(inflateLayout, container, false)
            }
            return rootView.apply {
                filterTitle = findViewById(R.id.ot_tv_filter_title)
                filterList = findViewById(R.id.ot_tv_filter_list)
                btnClear = findViewById(R.id.ot_tv_filter_clear)
                btnApply = findViewById(R.id.ot_tv_filter_apply)

                // Focus starts on the title; onViewCreated later moves it to the first list item
                // after layout.
                filterTitle.requestFocus()

                backIcon = findViewById(R.id.tv_vl_filter_back)
                val filterLayout = findViewById<LinearLayout>(R.id.ot_tv_filter_layout)
                filterLayout.setBackgroundColor(ColorUtils.parseColor(Color.BLACK, uiProperty?.backgroundColor))

                typeHeader = findViewById(R.id.ot_tv_filter_type_header)
                googleVendorItem = findViewById(R.id.ot_tv_filter_google_vendor_item)
                iabVendorItem = findViewById(R.id.ot_tv_filter_iab_vendor_item)
                typeDivider = findViewById(R.id.ot_tv_filter_type_divider)
                purposeHeader = findViewById(R.id.ot_tv_filter_purpose_header)

                // The vendor-type section is hidden, so only the purpose header and list are
                // shown.
                typeHeader.visibility = View.GONE
                googleVendorItem.visibility = View.GONE
                iabVendorItem.visibility = View.GONE
                typeDivider.visibility = View.GONE

                purposeHeader.text = filterProperty?.purposeHeaderText
                purposeHeader.visibility = View.VISIBLE

                btnApply.setOnKeyListener(this@TvVendorListFilterFragment)
                btnClear.setOnKeyListener(this@TvVendorListFilterFragment)

                btnApply.onFocusChangeListener = this@TvVendorListFilterFragment
                btnClear.onFocusChangeListener = this@TvVendorListFilterFragment
                backIcon.setOnKeyListener(this@TvVendorListFilterFragment)
                backIcon.onFocusChangeListener = this@TvVendorListFilterFragment

                val buttonProperty = uiProperty?.buttonProperty
                // Highlight colour is the title text colour, or the fixed fallback when it is null
                // or empty; it tints the title, the header and the back icon.
                val highlightBg = uiProperty?.titleTextProperty?.textColor.takeIf { !it.isNullOrEmpty() } ?: "#696969"

                TvUiHelper.applyButtonStyle(false, btnApply, buttonProperty)
                TvUiHelper.applyButtonStyle(false, btnClear, buttonProperty)

                filterTitle.text = filterProperty?.title
                filterTitle.setTextColor(ColorUtils.parseColor(Color.TRANSPARENT, highlightBg))
                purposeHeader.setTextColor(ColorUtils.parseColor(Color.TRANSPARENT, highlightBg))

                TvUiHelper.applyImageStyle(false, buttonProperty, backIcon, highlightBg)

                populateFilters()

                // A separate copy, so the revert target keeps its contents after
                // selectedCategories is changed or replaced. Example: opening with ["A","B"],
                // pressing Clear, then back reports ["A","B"].
                savedSelections = ArrayList(selectedCategories)
            }
        }
        return inflater.inflate(R.layout.ot_tv_purpose_filter, container, false)
    }

    /**
     * Sets button texts and attaches the adapter. When uiProperty is null the adapter stays null
     * and the list is empty. Any exception, including a null activity, is logged rather than
     * thrown, so the view is still returned.
     */
    private fun populateFilters() {
        try {
            btnClear.text = uiProperty?.clearButtonText()
            btnApply.text = filterProperty?.applyButtonProperty()?.text()
            adapter = uiProperty?.let { nonNullUiProperty ->
                FilterListAdapter(
                    data = CategoryDataUtils.getCategories(ConsentDataStore(activity!!).getPcGroups()),
                    backgroundHighlightPurposeColor = uiProperty?.filterItemTextProperty()?.color() ?: "#000000",
                    selectedPurposes = selectedCategories,
                    onItemChecked = this@TvVendorListFilterFragment,
                    uiProperty = nonNullUiProperty
                )
            }
            filterList.layoutManager = LinearLayoutManager(activity)
            filterList.adapter = adapter
        } catch (ex: Exception) {
            OTLogger.logError("TVVendorListFilter", "error while populating SDK List fields" + ex.message)
        }
    }

    /**
     * Reacts only when the newly focused view is a filter item card, and skips positions equal to
     * RecyclerView.NO_POSITION.
     */
    private fun onGlobalFocusChanged(oldFocus: View?, newFocus: View?) {
        if (newFocus == null) return
        if (newFocus.id == R.id.ot_tv_filter_item_card) {
            val position = filterList.m0(newFocus)
            if (position != RecyclerView.NO_POSITION) {
                filterList.run {
                    val manager = layoutManager as LinearLayoutManager
                    manager.F1(false)
                    manager.E2(position, 0)
                }
            }
        }
    }

    /**
     * Window settings are applied here because the dialog window exists by onStart.
     */
    override fun onStart() {
        super.onStart()
        dialog?.window?.run {
            val lp = attributes
            // Docks the sheet to the start edge in right-to-left layouts and to the end edge
            // otherwise.
            lp.gravity = if (TvUiHelper.isRtl) {
                Gravity.START
            } else {
                Gravity.END
            }
            // Fixed width from resources and full height, so the sheet fills one side of the
            // screen.
            lp.width = resources.getDimensionPixelSize(R.dimen.ot_detail_dialog_width)
            lp.height = WindowManager.LayoutParams.MATCH_PARENT
            attributes = lp
            TvUiHelper.applyDialogAnimation(this)

            // The decor background is tinted only when a non-empty background colour is
            // configured; parse failures fall back to black.
            uiProperty?.backgroundColor?.takeIf { it.isNotEmpty() }?.let { color2 ->
                decorView.setBackgroundColor(ColorUtils.parseColor(Color.BLACK, TvUiHelper.withContrastAlpha(color2)))
            }
        }
    }
    /**
     * Relies on the views bound in onCreateView, so it must run after them.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        TvUiHelper.applyLayoutDirection(view, activity)
        FocusBridgeHelper.setFocusTarget(backIcon, R.id.tv_vl_filter_back)
        setupAccessibility()
        // The listener removes itself on the first layout, so focus is moved to the first row only
        // once and later relayouts leave focus alone.
        filterList.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            override fun onLayoutChange(
                v: View,
                left: Int, top: Int, right: Int, bottom: Int,
                oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
            ) {
                filterList.removeOnLayoutChangeListener(this)
                if (filterList.childCount > 0) {
                    filterList.getChildAt(0).requestFocus()
                }
            }
        })
        // Scroll the focused filter item to the top of the list
        view.viewTreeObserver.addOnGlobalFocusChangeListener { old, new ->
            onGlobalFocusChanged(old, new)
        }
    }

    /**
     * Shared by reference with the adapter; Clear replaces it with a new list rather than emptying
     * it, and Apply reports it as is.
     */
    @JvmField
    var selectedCategories = ArrayList<String>()

    /**
     * Restyles each control as it gains or loses focus, using the same helpers as the unfocused
     * styling set in onCreateView.
     */
    override fun onFocusChange(v: View, hasFocus: Boolean) {
        val buttonProperty = uiProperty?.buttonProperty
        if (v.id == R.id.ot_tv_filter_clear) {
            TvUiHelper.applyButtonStyle(hasFocus, btnClear, buttonProperty)
        }
        if (v.id == R.id.ot_tv_filter_apply) {
            TvUiHelper.applyButtonStyle(hasFocus, btnApply, buttonProperty)
        }
        // The back icon is restyled only when a button property exists.
        if (v.id == R.id.tv_vl_filter_back && buttonProperty != null) {
            TvUiHelper.applyImageStyle(
                hasFocus,
                buttonProperty,
                backIcon,
                uiProperty?.titleTextProperty?.textColor
            )
        }
    }

    /**
     * Checks run in order: the Clear and Apply actions first, then the back key from any listened
     * view, then the back icon's action. Unhandled keys return false, so normal focus movement
     * still works.
     */
    override fun onKey(v: View, keyCode: Int, event: KeyEvent): Boolean {
            if (v.id == R.id.ot_tv_filter_clear) {
                // Clear acts only when the mapped direction is 21.
                if (TvUiHelper.mapKeyToDirection(keyCode, event) == 21
                ) {
                    // Assign a fresh empty list, shared with the adapter, instead of clearing in
                    // place, so savedSelections and any list the caller passed in keep their contents.
                    selectedCategories = ArrayList()
                    // The adapter is pointed at the new list so its check marks and later
                    // selections use it.
                    adapter?.userSelectedCategories = selectedCategories
                    adapter?.notifyDataSetChanged()
                    hasChanges = true
                    // Announces the clear for screen readers, sending an empty string when no
                    // message is configured.
                    activity?.let { act ->
                        AccessibilityUtils.postAnnouncementFromFragment(act, uiProperty?.filtersClearedMessage ?: "")
                    }
                    return true
                }
            }
            if (v.id == R.id.ot_tv_filter_apply) {
                if (TvUiHelper.mapKeyToDirection(keyCode, event) == 21) {
                    // Reset before reporting, so an applied selection is final and is not replaced
                    // by the snapshot.
                    hasChanges = false
                    listener?.onCategoriesSelected(selectedCategories)
                    dismiss()
                    return true
                }
            }
            // Back key: restore the selections from when the dialog opened if they were cleared
            if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                if (hasChanges) {
                    listener?.onCategoriesSelected(savedSelections)
                }
                dismiss()
                return true
            }
            // Back icon: same revert behavior as the back key
            if (v.id == R.id.tv_vl_filter_back) {
                // Uses the same mapped direction check as Clear and Apply before reverting and
                // closing.
                if (TvUiHelper.mapKeyToDirection(keyCode, event) == 21) {
                    if (hasChanges) {
                        listener?.onCategoriesSelected(savedSelections)
                    }
                    dismiss()
                    return true
                }
            }
            return false
        }

    /**
     * Receives the final category list; every reporting path is skipped silently when it is null.
     */
    @JvmField
    var listener: FilterFragment? = null

    /**
     * Companion fields are static, so one value is shared by every instance and stays set after a
     * sheet is dismissed; callers set them before the view is created.
     */
    companion object {
        @JvmField
        var uiProperty: ConsentUIProperty? = null
        @JvmField
        var filterProperty: FilterUIProperty? = null
        /** Snapshot of categories at dialog open time, used to revert on back press. */
        @JvmField
        var savedSelections = ArrayList<String>()
    }

    /**
     * Adds headings, click delegates and an announcement on top of the key handling, so
     * screen-reader users get the same actions.
     */
    private fun setupAccessibility() {
        // Skip when an activity is present but no accessibility manager is available
        val act = activity
        if (act != null && AccessibilityUtils.getAccessibilityManager(act) == null) return

        // Marks the title and purpose header as headings so screen readers can jump between them.
        ViewCompat.setAccessibilityHeading(filterTitle, true)
        ViewCompat.setAccessibilityHeading(purposeHeader, true)

        // The accessibility click on Apply follows the same path as the key action in onKey: reset
        // hasChanges, report selectedCategories, dismiss.
        btnApply.accessibilityDelegate = object : View.AccessibilityDelegate() {
            override fun performAccessibilityAction(
                host: View,
                action: Int,
                args: Bundle?
            ): Boolean {
                if (action == AccessibilityNodeInfo.ACTION_CLICK) {
                    hasChanges = false
                    listener?.onCategoriesSelected(selectedCategories)
                    dismiss()
                    return true
                }
                return super.performAccessibilityAction(host, action, args)
            }
        }

        // The accessibility click on Clear repeats the key-driven Clear: new empty shared list,
        // adapter refresh, hasChanges set, announcement.
        btnClear.accessibilityDelegate = object : View.AccessibilityDelegate() {
            override fun performAccessibilityAction(
                host: View,
                action: Int,
                args: Bundle?
            ): Boolean {
                if (action == AccessibilityNodeInfo.ACTION_CLICK) {
                    selectedCategories = ArrayList()
                    adapter?.userSelectedCategories = selectedCategories
                    adapter?.notifyDataSetChanged()
                    hasChanges = true
                    activity?.let { act ->
                        AccessibilityUtils.postAnnouncementFromFragment(act, uiProperty?.filtersClearedMessage ?: "")
                    }
                    return true
                }
                return super.performAccessibilityAction(host, action, args)
            }
        }

        backIcon.contentDescription = uiProperty?.backIconProperty()?.contentDescription()
        // Declares ACTION_CLICK on the node so services offer a click for the icon; that click
        // dismisses the sheet directly.
        backIcon.accessibilityDelegate = object : View.AccessibilityDelegate() {
            override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfo) {
                super.onInitializeAccessibilityNodeInfo(host, info)
                info.addAction(AccessibilityNodeInfo.ACTION_CLICK)
            }

            override fun performAccessibilityAction(
                host: View,
                action: Int,
                args: Bundle?
            ): Boolean {
                if (action == AccessibilityNodeInfo.ACTION_CLICK) {
                    dismiss()
                    return true
                }
                return super.performAccessibilityAction(host, action, args)
            }
        }
        val currentActivity = activity
        // On Fire TV the title and filter description are announced together when the sheet opens.
        if (currentActivity != null && AccessibilityUtils.isAmazonFireTv(currentActivity)) {
            AccessibilityUtils.postAnnouncement(currentActivity, "${filterTitle.text}. ${uiProperty?.filterDescription()}")
        }
    }
}
