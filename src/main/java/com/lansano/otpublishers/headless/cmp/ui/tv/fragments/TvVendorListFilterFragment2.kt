/*
 * Shows a side sheet for TV where the user picks purpose categories, and optionally an IAB or
 * Google vendor type, to filter a vendor list. The activity is captured in onCreate. onCreateView
 * binds the views, colors them and fills them through populateFields. onViewCreated then sets up
 * accessibility and focus, and onStart sizes the window. Styling comes from the two companion
 * properties, which every instance shares, so they must be set before the sheet is shown. Apply
 * hands selectedCategories and the chosen vendor type to listener.applyFilter and dismisses. Clear
 * swaps in an empty selection for the adapter and this fragment.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.fragments

import android.app.Dialog
import android.content.DialogInterface
import android.content.res.ColorStateList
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
import android.widget.CheckBox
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
import com.lansano.otpublishers.headless.R as ResourceIds
import com.lansano.otpublishers.headless.R.id as OTResourceIds
import com.lansano.otpublishers.headless.accessibility.AccessibilityUtils
import com.lansano.otpublishers.headless.cmp.ConsentDataStore
import com.lansano.otpublishers.headless.cmp.ui.ColorUtils
import com.lansano.otpublishers.headless.cmp.ui.helper.FocusBridgeHelper
import com.lansano.otpublishers.headless.cmp.ui.helper.TvUiHelper
import com.lansano.otpublishers.headless.cmp.ui.mobile.mobiledatautils.CategoryDataUtils
import com.lansano.otpublishers.headless.cmp.ui.mobile.mobiledatautils.MobileDataUtils
import com.lansano.otpublishers.headless.cmp.ui.uiproperty.ConsentUIProperty
import com.lansano.otpublishers.headless.cmp.ui.uiproperty.FilterUIProperty

/**
 * Bottom sheet for TV vendor list filtering.
 */
class TvVendorListFilterFragment : BottomSheetDialogFragment(), View.OnKeyListener,
    View.OnFocusChangeListener {

    /**
     * Captured from activity in onCreate. When it is null, onCreateView returns a layout with
     * nothing bound, populateFields builds no adapter, and accessibility setup is skipped.
     */
    var activityContext: FragmentActivity? = null
    /**
     * Receives applyFilter with the category map and "GOOGLE" or "IAB" when Apply is pressed by
     * key or by accessibility click.
     */
    var listener: VendorListFragment? = null
    var adapter: com.lansano.otpublishers.headless.cmp.ui.tv.adapters.VendorFilterAdapter? = null
    /**
     * Nullable so that callers can assign null. populateFields replaces null with an empty map
     * before passing it to the adapter, and Clear replaces it with a new empty map.
     */
    var selectedCategories: HashMap<String, String>? = HashMap()

    /**
     * While false, the vendor type rows, their header and the divider are hidden, and vendorType
     * has no effect on the layout.
     */
    var vendorTypesVisible: Boolean = false
    /**
     * Compared case-insensitively with "GOOGLE" when the sheet is built. Any other value,
     * including the default, preselects the IAB row.
     */
    var vendorType: String = "IAB"

    lateinit var btnApply: Button
    lateinit var btnClear: Button
    lateinit var backIcon: ImageButton
    lateinit var filterTitle: TextView
    lateinit var filterList: RecyclerView

    lateinit var googleVendorItem: LinearLayout
    lateinit var iabVendorItem: LinearLayout
    lateinit var googleVendorText: TextView
    lateinit var iabVendorText: TextView
    lateinit var googleVendorCheckBox: CheckBox
    lateinit var iabVendorCheckBox: CheckBox
    lateinit var typeHeader: TextView
    lateinit var purposeHeader: TextView
    lateinit var typeDivider: View

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activityContext = activity
        setStyle(STYLE_NORMAL, ResourceIds.style.OTRightSlideSheetStyle)
    }

    /**
     * Adds a show listener, which locks cancellation and sets the title, and a key listener that
     * dismisses on Back.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setOnShowListener { onDialogShow(it) }
        dialog.setOnKeyListener { dialogInterface, keyCode, event -> onDialogKey(dialogInterface, keyCode, event) }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Without an activity the layout is still inflated, but none of the lateinit views are
        // bound here.
        val currentContext = activityContext
            ?: return inflater.inflate(ResourceIds.layout.ot_tv_purpose_filter, container, false)

        val layoutId = ResourceIds.layout.ot_tv_purpose_filter
        // For right-to-left locales the layout is inflated through a context wrapped in an
        // AppCompat theme. Otherwise the inflater is used as given.
        val view = if (StringUtils.isRTL(currentContext)) {
            val themeWrapper = ContextThemeWrapper(currentContext, ResourceIds.style.Theme_AppCompat_Light_NoActionBar)
            inflater.cloneInContext(themeWrapper).inflate(layoutId, container, false)
        } else {
            inflater.inflate(layoutId, container, false)
        }

        filterTitle = view.findViewById(OTResourceIds.ot_tv_filter_title)
        filterList = view.findViewById(OTResourceIds.ot_tv_filter_list)
        btnClear = view.findViewById(OTResourceIds.ot_tv_filter_clear)
        btnApply = view.findViewById(OTResourceIds.ot_tv_filter_apply)
        val filterLayout: LinearLayout = view.findViewById(OTResourceIds.ot_tv_filter_layout)
        filterLayout.setBackgroundColor(
            ColorUtils.parseColorOrDefault(Color.BLACK, vendorListUiProperty?.backgroundColor)
        )
        // Focus starts on the title. After the first layout pass, onViewCreated moves it to the
        // first category row.
        filterTitle.requestFocus()
        backIcon = view.findViewById(OTResourceIds.tv_vl_filter_back)
        typeHeader = view.findViewById(OTResourceIds.ot_tv_filter_type_header)
        googleVendorItem = view.findViewById(OTResourceIds.ot_tv_filter_google_vendor_item)
        googleVendorCheckBox = view.findViewById(OTResourceIds.ot_tv_filter_google_vendor_cb)
        googleVendorText = view.findViewById(OTResourceIds.ot_tv_filter_google_vendor_text)
        iabVendorItem = view.findViewById(OTResourceIds.ot_tv_filter_iab_vendor_item)
        iabVendorCheckBox = view.findViewById(OTResourceIds.ot_tv_filter_iab_vendor_cb)
        iabVendorText = view.findViewById(OTResourceIds.ot_tv_filter_iab_vendor_text)
        purposeHeader = view.findViewById(OTResourceIds.ot_tv_filter_purpose_header)
        typeDivider = view.findViewById(OTResourceIds.ot_tv_filter_type_divider)

        // Show vendor type filter section based on setting
        if (vendorTypesVisible) {
            typeHeader.visibility = View.VISIBLE
            googleVendorItem.visibility = View.VISIBLE
            iabVendorItem.visibility = View.VISIBLE
            if (vendorType.equals("GOOGLE", ignoreCase = true)) {
                selectGoogleVendor()
            } else {
                selectIabVendor()
            }
        } else {
            typeHeader.visibility = View.GONE
            googleVendorItem.visibility = View.GONE
            iabVendorItem.visibility = View.GONE
            // Only this branch hides the divider directly. In the other branch its visibility is
            // set by selectGoogleVendor or selectIabVendor.
            typeDivider.visibility = View.GONE
        }

        // Every control routes keys to onKey and focus changes to onFocusChange, which tell the
        // controls apart by view id.
        btnApply.setOnKeyListener(this)
        btnClear.setOnKeyListener(this)
        btnApply.onFocusChangeListener = this
        btnClear.onFocusChangeListener = this
        backIcon.setOnKeyListener(this)
        backIcon.onFocusChangeListener = this
        googleVendorItem.setOnKeyListener(this)
        googleVendorItem.onFocusChangeListener = this
        iabVendorItem.setOnKeyListener(this)
        iabVendorItem.onFocusChangeListener = this

        val textColor = vendorListUiProperty?.textProperty?.textColor
        val buttonProperty = vendorListUiProperty?.buttonProperty

        // The buttons and back icon get their unfocused style first. onFocusChange restyles them
        // as focus moves.
        if (buttonProperty != null) {
            TvUiHelper.applyButtonStyle(false, btnApply, buttonProperty)
            TvUiHelper.applyButtonStyle(false, btnClear, buttonProperty)
        }
        // The title and headers fall back to transparent text when no color is configured, while
        // the type labels, divider and checkbox tint fall back to gray.
        filterTitle.setTextColor(ColorUtils.parseColorOrDefault(Color.TRANSPARENT, textColor))
        if (buttonProperty != null) {
            TvUiHelper.applyBackIconStyle(false, buttonProperty, backIcon, textColor)
        }
        typeHeader.setTextColor(ColorUtils.parseColorOrDefault(Color.TRANSPARENT, textColor))
        purposeHeader.setTextColor(ColorUtils.parseColorOrDefault(Color.TRANSPARENT, textColor))
        typeDivider.setBackgroundColor(ColorUtils.parseColorOrDefault(Color.GRAY, textColor))
        googleVendorText.setTextColor(ColorUtils.parseColorOrDefault(Color.GRAY, textColor))
        iabVendorText.setTextColor(ColorUtils.parseColorOrDefault(Color.GRAY, textColor))
        googleVendorCheckBox.buttonTintList = ColorStateList.valueOf(
            ColorUtils.parseColorOrDefault(Color.GRAY, textColor)
        )
        iabVendorCheckBox.buttonTintList = ColorStateList.valueOf(
            ColorUtils.parseColorOrDefault(Color.GRAY, textColor)
        )
        // Runs last, because it sets texts on views bound above and attaches the category adapter
        // to filterList.
        populateFields()
        return view
    }

    /**
     * Any exception thrown here is logged and swallowed, so the sheet still shows with whatever
     * fields were set before the failure.
     */
    private fun populateFields() {
        try {
            btnClear.text = vendorListUiProperty?.clearButtonText()
            // A null, empty or whitespace-only apply text falls back to the literal "Apply".
            btnApply.text = filterUiProperty?.applyButtonProperty?.text?.takeIf { it.isNotBlank() } ?: "Apply"
            filterTitle.text = filterUiProperty?.titleText
            iabVendorText.text = filterUiProperty?.iabVendorLabel
            googleVendorText.text = filterUiProperty?.googleVendorLabel
            typeHeader.text = filterUiProperty?.typeHeaderText
            purposeHeader.text = filterUiProperty?.purposeHeaderText
            if (selectedCategories == null) selectedCategories = HashMap()
            // Without an activity, the texts are set but no adapter or layout manager is attached,
            // so the list stays empty.
            val localContext = activityContext ?: return
            val pcGroups = ConsentDataStore(localContext).pcGroups
            // The category rows come from the stored pcGroups, passed through
            // CategoryDataUtils.getFilterGroups.
            val categoryNames = CategoryDataUtils.getFilterGroups(pcGroups)
            // A fixed color string is used when no filter item color is configured.
            val bgColor = vendorListUiProperty?.filterItemProperty()?.colorValue ?: "#696969"
            // The adapter is given the current selection map and this fragment, and is stored so
            // that Clear can reset its selection later.
            adapter = com.lansano.otpublishers.headless.cmp.ui.tv.adapters.VendorFilterAdapter(
                categoryNames,
                bgColor,
                selectedCategories ?: HashMap(),
                this,
                vendorListUiProperty
            )
            // Fixed size is claimed only when the accessibility check returns false.
            filterList.setHasFixedSize(!AccessibilityUtils.isAccessibilityEnabledNotTv(localContext))
            filterList.isNestedScrollingEnabled = false
            filterList.layoutManager = LinearLayoutManager(localContext)
            filterList.adapter = adapter
        } catch (ex: Exception) {
            OTLogger.logError("TVVendorListFilter", "error while populating VL fields" + ex.message)
        }
    }

    /**
     * Runs each time the dialog starts, so the window layout is reapplied after the sheet returns.
     */
    override fun onStart() {
        super.onStart()
        dialog?.window?.let { window ->
            val attrs = window.attributes
            // The sheet is anchored to the start edge in right-to-left mode and to the end edge
            // otherwise. It takes full height and a fixed dimension width.
            attrs.gravity = if (TvUiHelper.isRtl) Gravity.START else Gravity.END
            attrs.width = resources.getDimensionPixelSize(ResourceIds.dimen.ot_detail_dialog_width)
            attrs.height = WindowManager.LayoutParams.MATCH_PARENT
            window.attributes = attrs
            TvUiHelper.configureWindow(window)
            val bgColor = filterUiProperty?.backgroundColor
            // The decor background is changed only when the filter property gives a non-empty
            // color. Otherwise the theme's background stays.
            if (!bgColor.isNullOrEmpty()) {
                window.decorView.setBackgroundColor(Color.parseColor(TvUiHelper.normalizeColor(bgColor)))
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        TvUiHelper.prepareView(view, activityContext)
        // Gives the back icon a stable id for FocusBridgeHelper to use.
        FocusBridgeHelper.assignFocusId(backIcon, OTResourceIds.tv_vl_filter_back)

        setupAccessibility()

        // The listener removes itself on its first call, so focus jumps to the first category row
        // only once after the list is laid out, and nothing moves if the list has no children.
        filterList.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            override fun onLayoutChange(
                v: View,
                left: Int,
                top: Int,
                right: Int,
                bottom: Int,
                oldLeft: Int,
                oldTop: Int,
                oldRight: Int,
                oldBottom: Int
            ) {
                filterList.removeOnLayoutChangeListener(this)
                if (filterList.childCount > 0) {
                    filterList.getChildAt(0).requestFocus()
                }
            }
        })

        // Watches focus across the whole sheet. Only category cards, matched by the card id,
        // trigger a scroll.
        view.viewTreeObserver.addOnGlobalFocusChangeListener { _, newFocus ->
            // Keep a focused category card scrolled into view
            if (newFocus != null && newFocus.id == OTResourceIds.ot_tv_filter_item_card) {
                val position = filterList.getChildAdapterPosition(newFocus)
                if (position != RecyclerView.NO_POSITION) {
                    (filterList.layoutManager as LinearLayoutManager).apply {
                        // Scrolling to offset 0 puts the focused card at the top of the list. For
                        // example, focusing the card at adapter position 4 aligns that card with
                        // the list's top edge. Focus moving to a view that is not attached to the
                        // list gives NO_POSITION and is ignored.
                        stackFromEnd = false
                        scrollToPositionWithOffset(position, 0)
                    }
                }
            }
        }
    }

    /**
     * Each id check stands alone, so one call restyles at most the one control whose id matches.
     * The buttons are restyled even when buttonProperty is null, but the back icon is restyled
     * only when it is not null.
     */
    override fun onFocusChange(v: View, hasFocus: Boolean) {
        val colorProperty = vendorListUiProperty
        val buttonProperty = colorProperty?.buttonProperty
        if (v.id == OTResourceIds.ot_tv_filter_clear) {
            TvUiHelper.applyButtonStyle(hasFocus, btnClear, buttonProperty)
        }
        if (v.id == OTResourceIds.ot_tv_filter_apply) {
            TvUiHelper.applyButtonStyle(hasFocus, btnApply, buttonProperty)
        }
        if (v.id == OTResourceIds.tv_vl_filter_back && buttonProperty != null) {
            val textColor = vendorListUiProperty?.textProperty?.textColor
            TvUiHelper.applyBackIconStyle(hasFocus, buttonProperty, backIcon, textColor)
        }
        if (v.id == OTResourceIds.ot_tv_filter_google_vendor_item) {
            applyVendorItemFocus(hasFocus, googleVendorItem, googleVendorText, googleVendorCheckBox)
        }
        if (v.id == OTResourceIds.ot_tv_filter_iab_vendor_item) {
            applyVendorItemFocus(hasFocus, iabVendorItem, iabVendorText, iabVendorCheckBox)
        }
    }

    /**
     * Returns false for every view and key the checks do not match, so ordinary focus movement
     * between controls is left to the framework.
     */
    override fun onKey(v: View, keyCode: Int, event: KeyEvent): Boolean {
        // Acts only when resolveKeyAction returns 21. Clear gives the adapter's selection and
        // selectedCategories one shared fresh empty map, then redraws. The key is consumed even
        // when there is no activity or no announcement to post.
        if (v.id == OTResourceIds.ot_tv_filter_clear && TvUiHelper.mapKeyToDirection(keyCode, event) == 21) {
            val clearedCategories = HashMap<String, String>()
            adapter?.let { currentAdapter ->
                currentAdapter.userSelectedCategories = clearedCategories
            }
            adapter?.notifyDataSetChanged()
            selectedCategories = clearedCategories
            val currentContext = activityContext ?: return true
            val announcement = vendorListUiProperty?.filterClearedAnnouncement
            if (announcement != null) {
                AccessibilityUtils.postAnnouncementFromFragment(currentContext, announcement)
            }
            return true
        }

        // The vendor type is read from the Google checkbox only, so an unchecked Google box always
        // means "IAB". The sheet is dismissed even when selectedCategories is null and the
        // listener is not called.
        if (v.id == OTResourceIds.ot_tv_filter_apply && TvUiHelper.mapKeyToDirection(keyCode, event) == 21) {
            val vendorTypeToApply = if (googleVendorCheckBox.isChecked) "GOOGLE" else "IAB"
            selectedCategories?.let { listener?.applyFilter(it, vendorTypeToApply) }
            dismiss()
            return true
        }

        // Back from the back icon only dismisses, without applying any pending selection.
        if (v.id == OTResourceIds.tv_vl_filter_back && TvUiHelper.mapKeyToDirection(keyCode, event) == 21) {
            dismiss()
            return true
        }

        // Pressing a type row selects it and does not toggle it, so the two boxes always end up
        // with exactly one checked.
        if (v.id == OTResourceIds.ot_tv_filter_google_vendor_item && TvUiHelper.mapKeyToDirection(keyCode, event) == 21) {
            selectGoogleVendor()
            return true
        }

        if (v.id == OTResourceIds.ot_tv_filter_iab_vendor_item && TvUiHelper.mapKeyToDirection(keyCode, event) == 21) {
            selectIabVendor()
            return true
        }

        return false
    }

    /**
     * Choosing Google hides the purpose header, the category list and Clear, leaving Apply as the
     * action. The category selection itself is kept.
     */
    private fun selectGoogleVendor() {
        googleVendorCheckBox.isChecked = true
        iabVendorCheckBox.isChecked = false
        typeDivider.visibility = View.GONE
        purposeHeader.visibility = View.GONE
        filterList.visibility = View.GONE
        btnClear.visibility = View.GONE
    }

    /**
     * Reverses selectGoogleVendor, showing the category section and Clear again.
     */
    private fun selectIabVendor() {
        iabVendorCheckBox.isChecked = true
        googleVendorCheckBox.isChecked = false
        typeDivider.visibility = View.VISIBLE
        purposeHeader.visibility = View.VISIBLE
        filterList.visibility = View.VISIBLE
        btnClear.visibility = View.VISIBLE
    }

    /**
     * Does nothing when there is no activity or no accessibility manager. The delegates below
     * repeat the onKey actions, so an accessibility click on each control behaves like the
     * matching key.
     */
    private fun setupAccessibility() {
        val accessibilityContext = activityContext ?: return
        AccessibilityUtils.getAccessibilityManager(accessibilityContext) ?: return
        ViewCompat.setAccessibilityHeading(filterTitle, true)
        btnApply.setAccessibilityDelegate(object : View.AccessibilityDelegate() {
            override fun performAccessibilityAction(host: View, action: Int, args: Bundle?): Boolean {
                // Same as the key path: the type comes from the Google checkbox, and the sheet
                // dismisses even if no listener call is made.
                if (action == AccessibilityNodeInfo.ACTION_CLICK) {
                    val vendorTypeToApply = if (googleVendorCheckBox.isChecked) "GOOGLE" else "IAB"
                    selectedCategories?.let { listener?.applyFilter(it, vendorTypeToApply) }
                    dismiss()
                    return true
                }
                return super.performAccessibilityAction(host, action, args)
            }
        })
        btnClear.setAccessibilityDelegate(object : View.AccessibilityDelegate() {
            override fun performAccessibilityAction(host: View, action: Int, args: Bundle?): Boolean {
                if (action == AccessibilityNodeInfo.ACTION_CLICK) {
                    // Like the key path, a new empty map is shared by the adapter and
                    // selectedCategories, the list is redrawn, and the cleared announcement is
                    // posted when one is configured.
                    val clearedCategories = HashMap<String, String>()
                    adapter?.let { currentAdapter -> currentAdapter.userSelectedCategories = clearedCategories }
                    adapter?.notifyDataSetChanged()
                    selectedCategories = clearedCategories
                    val currentContext = activityContext ?: return true
                    val announcement = vendorListUiProperty?.filterClearedAnnouncement
                    if (announcement != null) {
                        AccessibilityUtils.postAnnouncementFromFragment(currentContext, announcement)
                    }
                    return true
                }
                return super.performAccessibilityAction(host, action, args)
            }
        })
        // The back icon's spoken label comes from the back button property and may be null.
        val backProp = vendorListUiProperty?.backButtonProperty()
        backIcon.contentDescription = backProp?.contentDescriptionText()
        backIcon.setAccessibilityDelegate(object : View.AccessibilityDelegate() {
            override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfo) {
                super.onInitializeAccessibilityNodeInfo(host, info)
                // Declares a click action so accessibility services offer activation on the back
                // icon, which dismisses the sheet.
                info.addAction(AccessibilityNodeInfo.ACTION_CLICK)
            }

            override fun performAccessibilityAction(host: View, action: Int, args: Bundle?): Boolean {
                if (action == AccessibilityNodeInfo.ACTION_CLICK) {
                    dismiss()
                    return true
                }
                return super.performAccessibilityAction(host, action, args)
            }
        })
        val currentContext = activityContext
        // On devices that pass this device check, the title and the screen announcement are read
        // out together when the view is created.
        if (currentContext != null && AccessibilityUtils.isAmazonFireTv(currentContext)) {
            val title = filterTitle.text.toString() + ". " + vendorListUiProperty?.screenAnnouncement()
            AccessibilityUtils.postAnnouncement(currentContext, title)
        }
        ViewCompat.setAccessibilityHeading(typeHeader, true)
        ViewCompat.setAccessibilityHeading(purposeHeader, true)
        // The type rows report themselves as checkable checkboxes whose checked state mirrors the
        // real CheckBox. A click selects that type as onKey does.
        googleVendorItem.setAccessibilityDelegate(object : View.AccessibilityDelegate() {
            override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfo) {
                super.onInitializeAccessibilityNodeInfo(host, info)
                info.addAction(AccessibilityNodeInfo.ACTION_CLICK)
                info.isCheckable = true
                info.isChecked = googleVendorCheckBox.isChecked
                info.className = "android.widget.CheckBox"
            }

            override fun performAccessibilityAction(host: View, action: Int, args: Bundle?): Boolean {
                if (action == AccessibilityNodeInfo.ACTION_CLICK) {
                    selectGoogleVendor()
                    return true
                }
                return super.performAccessibilityAction(host, action, args)
            }
        })
        iabVendorItem.setAccessibilityDelegate(object : View.AccessibilityDelegate() {
            override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfo) {
                super.onInitializeAccessibilityNodeInfo(host, info)
                info.addAction(AccessibilityNodeInfo.ACTION_CLICK)
                info.isCheckable = true
                info.isChecked = iabVendorCheckBox.isChecked
                info.className = "android.widget.CheckBox"
            }

            override fun performAccessibilityAction(host: View, action: Int, args: Bundle?): Boolean {
                if (action == AccessibilityNodeInfo.ACTION_CLICK) {
                    selectIabVendor()
                    return true
                }
                return super.performAccessibilityAction(host, action, args)
            }
        })
    }

    /**
     * The cast assumes the dialog made by the superclass is a BottomSheetDialog.
     */
    private fun onDialogShow(dialogInterface: DialogInterface) {
        val bottomSheetDialog = dialogInterface as BottomSheetDialog
        // The extra bottom-sheet configuration runs only when the "OT_PConCreateDialog" flag is
        // enabled.
        if (MobileDataUtils.isFlagEnabled(activity, "OT_PConCreateDialog")) {
            MobileDataUtils().configureBottomSheet(requireActivity(), bottomSheetDialog)
        }
        // Touches outside the sheet and the default cancel are disabled, so it closes only through
        // dismiss calls in this class.
        bottomSheetDialog.setCancelable(false)
        bottomSheetDialog.setCanceledOnTouchOutside(false)
        bottomSheetDialog.setTitle(filterUiProperty?.dialogTitle)
    }

    private fun onDialogKey(dialogInterface: DialogInterface, keyCode: Int, event: KeyEvent): Boolean {
        // Dismisses on the release of Back. The press event returns false and passes on, so the
        // sheet closes once per Back press.
        if (event.keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
            dismiss()
            return true
        }
        return false
    }

    /**
     * These properties are static and shared by every instance, and applyVendorItemFocus reads
     * them too. They should be assigned before the sheet is created, because every null property
     * falls back to default colors and texts.
     */
    companion object {
        @JvmField
        var filterUiProperty: FilterUIProperty? = null

        @JvmField
        var vendorListUiProperty: ConsentUIProperty? = null

        /**
         * Applies the focused or unfocused colors to a vendor type row, its label and its checkbox.
         */
        @JvmStatic
        fun applyVendorItemFocus(
            hasFocus: Boolean,
            row: LinearLayout,
            label: TextView,
            checkbox: CheckBox
        ) {
            // Focused rows use the button's focused colors, falling back to transparent. Unfocused
            // rows use the list background, falling back to black, and the text color, falling
            // back to gray. For example, with no vendorListUiProperty set, an unfocused row
            // becomes black with a gray label and tint.
            val bgColor        = vendorListUiProperty?.backgroundColor
            val unselectedText = vendorListUiProperty?.textProperty?.textColor
            if (hasFocus) {
                val focusedBg   = vendorListUiProperty?.buttonProperty?.focusedBackgroundColor
                val focusedText = vendorListUiProperty?.buttonProperty?.focusedTextColor
                row.setBackgroundColor(ColorUtils.parseColorOrDefault(Color.TRANSPARENT, focusedBg))
                label.setTextColor(ColorUtils.parseColorOrDefault(Color.TRANSPARENT, focusedText))
                checkbox.buttonTintList = ColorStateList.valueOf(
                    ColorUtils.parseColorOrDefault(Color.TRANSPARENT, focusedText)
                )
            } else {
                row.setBackgroundColor(ColorUtils.parseColorOrDefault(Color.BLACK, bgColor))
                label.setTextColor(ColorUtils.parseColorOrDefault(Color.GRAY, unselectedText))
                checkbox.buttonTintList = ColorStateList.valueOf(
                    ColorUtils.parseColorOrDefault(Color.GRAY, unselectedText)
                )
            }
        }
    }
}
