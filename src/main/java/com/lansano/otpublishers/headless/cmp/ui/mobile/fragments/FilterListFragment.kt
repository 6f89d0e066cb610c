/*
 * Shows a bottom-sheet dialog that lists filter groups the user can select, styled from
 * preference-center data kept in SharedPreferences. onCreateView picks the preferences to read
 * (the active profile's or the default user's), builds UI properties from the stored PC data with
 * theme-based fallback colors, inflates the layout, and hands the purpose groups and the current
 * selectedFilters to a FilterListAdapter. Apply passes the adapter's selection to filterListener
 * and dismisses, while the close button and dismissing keys point selectedFilters back at
 * initialFilters. headlessSdk must be set before onCreate, or the dialog dismisses itself, and
 * filterListener before apply is pressed.
 */
package com.lansano.otpublishers.headless.cmp.ui.mobile.fragments

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.SharedPreferences
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.lansano.otpublishers.headless.Internal.BooleanUtils
import com.lansano.otpublishers.headless.Internal.StringUtils
import com.lansano.otpublishers.headless.Internal.OfflineDataHelper
import com.lansano.otpublishers.headless.Internal.Helper.PreferenceHelper
import com.lansano.otpublishers.headless.Internal.Preferences.ActiveProfilePreferences
import com.lansano.otpublishers.headless.Internal.Preferences.PreferenceProvider
import com.lansano.otpublishers.headless.Internal.Log.OTLogger
import com.lansano.otpublishers.headless.Public.DataModel.OTConfiguration
import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK
import com.lansano.otpublishers.headless.R
import com.lansano.otpublishers.headless.cmp.CmpConfig
import com.lansano.otpublishers.headless.cmp.ui.helper.TextViewHelper
import com.lansano.otpublishers.headless.cmp.ui.mobile.adapters.FilterListAdapter
import com.lansano.otpublishers.headless.cmp.ui.mobile.mobiledatautils.CategoryDataUtils
import com.lansano.otpublishers.headless.cmp.ui.mobile.mobiledatautils.MobileDataUtils
import com.lansano.otpublishers.headless.cmp.ui.uiproperty.ButtonProperty
import com.lansano.otpublishers.headless.cmp.ui.uiproperty.FilterUIProperty
import com.lansano.otpublishers.headless.cmp.ui.uiproperty.FontProperty
import com.lansano.otpublishers.headless.cmp.ui.uiproperty.TextProperty
import com.lansano.otpublishers.headless.cmp.ui.uiproperty.UIPropertyFactory

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * [BottomSheetDialogFragment] which inflates the filter dialog layout and holds the previous and applied filters
 * and the filter interface
 */

open class FilterListFragment : BottomSheetDialogFragment(), View.OnClickListener {
    //region Variables and instances of all interface used
    lateinit var fragmentContext: Context
    lateinit var filterList: RecyclerView
    lateinit var filterLayout: RelativeLayout
    lateinit var footerLayout: RelativeLayout
    lateinit var closeFilterButton: ImageButton
    lateinit var titleView: TextView
    lateinit var divider: View
    lateinit var applyButton: Button
    lateinit var filterAdapter: FilterListAdapter
    /**
     * Lateinit and never assigned here, so the caller must set it before the apply button is
     * pressed, or onClick throws UninitializedPropertyAccessException.
     */
    lateinit var filterListener: FilterApplyListener
    var otConfiguration: OTConfiguration? = null
    /**
     * The list that cancel, close and dismissing keys revert to; the revert assigns the same list
     * object, so afterwards both names refer to one list.
     */
    var initialFilters: MutableList<String> = mutableListOf()
    /**
     * Passed to the FilterListAdapter when the view is built; apply reads the adapter's
     * selectedFilters rather than this field.
     */
    var selectedFilters: MutableList<String> = mutableListOf()
    var headlessSdk: OTPublishersHeadlessSDK? = null
    /**
     * Null until onCreateView copies categoryDataUtils.uiProperty into it; all styling of the
     * views is skipped while it is null.
     */
    var uiProperties: FilterUIProperty? = null
    /**
     * Set only inside the show listener, so onConfigurationChanged passes null if it runs before
     * the dialog is first shown.
     */
    var bottomSheetDialog: BottomSheetDialog? = null
    /**
     * Created in onCreateView, which runs before the dialog is shown, so the show listener in
     * onCreateDialog can use it.
     */
    lateinit var dataUtils: MobileDataUtils
    //endregion

    //region Interface to deliver the applied filters to the caller
    interface FilterApplyListener {
        /**
         * isClear is true exactly when the delivered list is empty, letting the caller tell "clear
         * all filters" apart from a new selection.
         */
        fun onFilterApply(selectedFilters: List<String>, isClear: Boolean)
    }
    //endregion

    //region Fragment setup
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A retained instance survives configuration changes, so fields the caller set directly,
        // such as headlessSdk and filterListener, are not lost on rotation.
        retainInstance = true

        // headlessSdk is only ever set from outside; without it the fragment dismisses at once,
        // although the init call below still runs.
        if (headlessSdk == null) {
            dismiss()
        }
        MobileDataUtils.init(this, activity, "OT_SDK_FILTER")

    }
    //endregion

    //region onclick event performed on UI elements' interaction
    override fun onClick(v: View) {
        when (v.id) {
            R.id.btn_apply_filter -> {
                // The selection comes from the adapter, which holds the user's choices, not from
                // this fragment's selectedFilters field.
                val isClear = filterAdapter.selectedFilters.isEmpty()
                filterListener.onFilterApply(filterAdapter.selectedFilters, isClear)
                dismiss()
            }

            R.id.ot_cancel_filter -> {
                // Cancelling reverts the selection without calling filterListener, so the caller's
                // applied filters stay as they were.
                selectedFilters = initialFilters
                dismiss()
            }
        }
    }
    //endregion

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Setup waits for the show event because only then is the dialog cast to BottomSheetDialog
        // and handed to configureBottomSheet.
        dialog.setOnShowListener { dialogInterface: DialogInterface ->
            val tempDialog = dialogInterface as BottomSheetDialog
            bottomSheetDialog = tempDialog
            dataUtils.configureBottomSheet(fragmentContext, tempDialog)
            // With the sheet non-cancelable, back presses and outside touches do not close it on
            // their own; the key listener below decides when to dismiss and reverts the selection
            // first.
            tempDialog.setCancelable(false)
            tempDialog.setCanceledOnTouchOutside(false)

            tempDialog.setOnKeyListener { dialogInterface, i, keyEvent ->
                if (MobileDataUtils.shouldDismissOnKey(i, keyEvent)) {
                    selectedFilters = initialFilters
                    dismiss()
                }
                // Returning false leaves the key event unconsumed, even after the dialog was
                // dismissed.
                false
            }
        }
        return dialog
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Reapplies the bottom-sheet sizing after rotation or another configuration change, using
        // the dialog stored by the show listener.
        dataUtils.configureBottomSheet(fragmentContext, bottomSheetDialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Assigned here first, because the show listener and onConfigurationChanged both read
        // fragmentContext later.
        fragmentContext = requireContext()
        dataUtils = MobileDataUtils()
        // A themeType of 11 selects the darker fallback colors used below.
        val themeType = TextViewHelper.getThemeType(fragmentContext, otConfiguration)
        val categoryDataUtils = CategoryDataUtils()

        try {
            // The default-user preferences; they are used directly when no multi-profile flag is
            // set, and they supply the active profile ID otherwise.
            val sharedPref = fragmentContext.getSharedPreferences(
                "com.lansano.otpublishers.headless.preference.OT_CMP_DEFAULT_USER",
                Context.MODE_PRIVATE
            )

            // Multi profile uses the active profile's preferences, otherwise the default user preferences
            val otSharedPref: SharedPreferences =
                if (CmpConfig.useCmpStorage && BooleanUtils.isTrue(
                        PreferenceProvider(fragmentContext, ".OT_CMP_DEFAULT_USER", Context.MODE_PRIVATE)
                            .getSharedPreferences()
                            .getString("OT_ENABLE_MULTI_PROFILE", false.toString())
                    )
                ) {
                    // Reached when CMP storage is on and the multi-profile flag is set; the
                    // default preferences are wrapped for the stored active profile ID, which is
                    // an empty string when none is stored.
                    val activeProfileId = sharedPref.getString("OT_ACTIVE_PROFILE_ID", "")
                    OTLogger.log(
                        "OTCMP",
                        Log.DEBUG,
                        "activeprofileId = $activeProfileId",
                    )
                    ActiveProfilePreferences(
                        fragmentContext,
                        sharedPref,
                        activeProfileId
                    )

                } else if (BooleanUtils.isTrue(
                        (if (CmpConfig.useCmpStorage) PreferenceProvider(fragmentContext, ".OT_CMP_DEFAULT_USER", Context.MODE_PRIVATE)
                        else PreferenceProvider(fragmentContext, "OTT_DEFAULT_USER", Context.MODE_PRIVATE))
                            .getSharedPreferences()
                            .getString("OT_ENABLE_MULTI_PROFILE", false.toString())
                    )
                ) {
                    // With CMP storage on, this branch checks the same flag again; so in practice
                    // it is reached only when CMP storage is off and the flag is set in
                    // "OTT_DEFAULT_USER".
                    val activeProfileId = sharedPref.getString("OT_ACTIVE_PROFILE_ID", "")
                    ActiveProfilePreferences(
                        fragmentContext,
                        sharedPref,
                        activeProfileId
                    )
                } else {
                    // Neither store has multi-profile turned on, so the default-user preferences
                    // are read as they are.
                    sharedPref
                }

            val pcDataString = otSharedPref.getString("OT_CMP_PC_DATA", "")
            // With no stored PC data all styling below is skipped, and uiProperties later gets
            // categoryDataUtils.uiProperty unchanged.
            if (!StringUtils.isNullOrEmpty(pcDataString)) {
                categoryDataUtils.pcData = JSONObject(pcDataString)
                // Any value the factory leaves empty is then filled from PC data keys, and the
                // colors fall back to theme defaults.
                categoryDataUtils.uiProperty = UIPropertyFactory(fragmentContext).create(themeType, categoryDataUtils.pcData)

                with(categoryDataUtils.uiProperty) {
                    val pcBackgroundColor = categoryDataUtils.pcData.optString("PcBackgroundColor")
                    // Order of precedence: factory value, then PcBackgroundColor, then the theme
                    // default; for example, both empty with themeType 11 gives "#2F2F2F", and with
                    // any other theme "#FFFFFF".
                    backgroundColor = if (!StringUtils.isNullOrEmpty(backgroundColor)) {
                        backgroundColor
                    } else if (StringUtils.isNullOrEmpty(pcBackgroundColor)) {
                        if (themeType == 11) "#2F2F2F" else "#FFFFFF"
                    } else {
                        pcBackgroundColor
                    }

                    val pcButtonColor = categoryDataUtils.pcData.optString("PcButtonColor")
                    // Only an empty button color is replaced, by PcButtonColor, or by "#80BE5A"
                    // for theme 11 and "#6CC04A" otherwise.
                    if (StringUtils.isNullOrEmpty(buttonColor)) {
                        buttonColor = if (!StringUtils.isNullOrEmpty(pcButtonColor)) {
                            pcButtonColor
                        } else if (themeType == 11) {
                            "#80BE5A"
                        } else {
                            "#6CC04A"
                        }
                    }

                    textProperty.apply {
                        val pcTextColor = categoryDataUtils.pcData.optString("PcTextColor")
                        // An empty text color becomes PcTextColor, or "#FFFFFF" for theme 11 and
                        // "#696969" otherwise.
                        if (StringUtils.isNullOrEmpty(textColor)) {
                            textColor = if (!StringUtils.isNullOrEmpty(pcTextColor)) {
                                pcTextColor
                            } else if (themeType == 11) {
                                "#FFFFFF"
                            } else {
                                "#696969"
                            }
                        }
                    }
                    // optString returns an empty string for a missing key, so these apply-button
                    // fields can stay empty when the PC data lacks them.
                    applyButtonProperty.apply {
                        if (StringUtils.isNullOrEmpty(text)) {
                            text = categoryDataUtils.pcData.optString("PCenterApplyFiltersText")
                        }
                        if (StringUtils.isNullOrEmpty(textColor)) {
                            textColor = categoryDataUtils.pcData.optString("PcButtonTextColor")
                        }
                        if (StringUtils.isNullOrEmpty(buttonColor)) {
                            buttonColor = categoryDataUtils.pcData.optString("PcButtonColor")
                        }
                    }

                    // The title's text is filled from the PCenterCancelFiltersText key.
                    titleTextProperty.apply {
                        if (StringUtils.isNullOrEmpty(text)) {
                            text = categoryDataUtils.pcData.optString("PCenterCancelFiltersText")
                        }
                        if (StringUtils.isNullOrEmpty(textColor))
                            textColor = categoryDataUtils.pcData.optString("PcTextColor")
                    }

                    if (StringUtils.isNullOrEmpty(textProperty.textColor))
                        textProperty.textColor = categoryDataUtils.pcData.optString("PcTextColor")
                }

            }

        } catch (e: JSONException) {
            // Only a JSONException from parsing the PC data is caught here; the view is still
            // built, with whatever uiProperty categoryDataUtils holds.
            OTLogger.log(
                "OTSDKListFilter",
                Log.ERROR,
                "failed to initialize SDK list filter data, e: $e"
            )
        }

        uiProperties = categoryDataUtils.uiProperty

        // The cloned inflater wraps the context in Theme.AppCompat.Light.NoActionBar, so the
        // layout's widgets can resolve AppCompat attributes when the host theme does not supply
        // them.
        val view = if (StringUtils.isAppCompatThemeRequired(fragmentContext)) {
            inflater.cloneInContext(ContextThemeWrapper(fragmentContext, R.style.Theme_AppCompat_Light_NoActionBar))
                .inflate(R.layout.fragment_ot_sdk_list_filter, container, false)
        } else {
            inflater.inflate(R.layout.fragment_ot_sdk_list_filter, container, false)
        }
        MobileDataUtils.setupFragmentView("OTSDKListFragment", fragmentContext, view)

        filterList = view.findViewById(R.id.filter_list)
        filterList.setHasFixedSize(true)
        filterList.layoutManager = LinearLayoutManager(activity)
        closeFilterButton = view.findViewById(R.id.ot_cancel_filter)
        footerLayout = view.findViewById(R.id.footer_layout)
        applyButton = view.findViewById(R.id.btn_apply_filter)
        filterLayout = view.findViewById(R.id.filter_layout)
        divider = view.findViewById(R.id.view1)
        titleView = view.findViewById(R.id.ot_filter_title)

        // Both buttons go to onClick, which tells them apart by view ID.
        applyButton.setOnClickListener(this)
        closeFilterButton.setOnClickListener(this)

        val sharedPref2 = fragmentContext.getSharedPreferences(
            "com.lansano.otpublishers.headless.preference.OT_CMP_DEFAULT_USER",
            Context.MODE_PRIVATE
        )
        // Chooses the preferences the same way as above, but reads the multi-profile flag through
        // PreferenceHelper.readBoolean with a default of false.
        val otSharedPref2: SharedPreferences =
            if (CmpConfig.useCmpStorage && PreferenceHelper.readBoolean(
                    false,
                    PreferenceProvider(fragmentContext, ".OT_CMP_DEFAULT_USER", Context.MODE_PRIVATE).getSharedPreferences(),
                    "OT_ENABLE_MULTI_PROFILE"
                )
            ) {
                val activeProfileId = sharedPref2.getString("OT_ACTIVE_PROFILE_ID", "")
                OTLogger.log(
                    "OTCMP",
                    Log.DEBUG,
                    "activeprofileId = $activeProfileId",
                )
                ActiveProfilePreferences(
                    fragmentContext,
                    sharedPref2,
                    activeProfileId
                )
            } else if (PreferenceHelper.readBoolean(
                    false,
                    (if (CmpConfig.useCmpStorage) PreferenceProvider(fragmentContext, ".OT_CMP_DEFAULT_USER", Context.MODE_PRIVATE)
                    else PreferenceProvider(fragmentContext, "OTT_DEFAULT_USER", Context.MODE_PRIVATE))
                        .getSharedPreferences(),
                    "OT_ENABLE_MULTI_PROFILE"
                )
            ) {
                val activeProfileId = sharedPref2.getString("OT_ACTIVE_PROFILE_ID", "")
                ActiveProfilePreferences(
                    fragmentContext,
                    sharedPref2,
                    activeProfileId
                )
            } else {
                sharedPref2
            }

        val vendorDetailConsentStatusMap = OfflineDataHelper.readString(
            otSharedPref2,
            "OT_CMP_CONSENT_STATUS_MAP",
            null,
            otSharedPref2,
        )

        val vendorDetailLiStatusMap = otSharedPref2.getString(
            "OT_CMP_LI_STATUS_MAP",
            null
        )

        if (!vendorDetailConsentStatusMap.isNullOrEmpty()) {
            JSONObject(vendorDetailConsentStatusMap)

        }
        if (!vendorDetailLiStatusMap.isNullOrEmpty()) {
            JSONObject(vendorDetailLiStatusMap)

        }

        val pcGroups = otSharedPref2.getString("OT_CMP_PC_GROUPS", "")
        // A missing or empty value gives an empty JSONArray instead of a parse error.
        val pcGroupsJsonArray = if (!pcGroups.isNullOrEmpty()) JSONArray(pcGroups) else JSONArray()
        val purposeGroups = CategoryDataUtils.getFilterGroups(pcGroupsJsonArray)
        // The adapter gets the current selectedFilters and this fragment; the apply button later
        // reads the adapter's selection.
        filterAdapter = FilterListAdapter(
            purposeGroups, selectedFilters,
            otConfiguration, categoryDataUtils, this
        )

        filterList.adapter = filterAdapter

        uiProperties?.let {
            var backgroundColor = it.backgroundColor
            // Any non-empty color string must be one Color.parseColor accepts, such as "#2F2F2F";
            // otherwise it throws IllegalArgumentException.
            if (backgroundColor.isNullOrEmpty()) {
                backgroundColor = "#FFFFFF"
            }
            filterLayout.setBackgroundColor(Color.parseColor(backgroundColor))
            footerLayout.setBackgroundColor(Color.parseColor(backgroundColor))
            val titleTextUIProperty: TextProperty = it.titleTextProperty
            // Marks the title as a heading for accessibility services.
            ViewCompat.setAccessibilityHeading(titleView, true)
            val buttonTextColor = titleTextUIProperty.textColor
            if (!StringUtils.isNullOrEmpty(buttonTextColor)) {
                // The close icon is tinted with the title's text color, so it matches the title.
                closeFilterButton.drawable.setTint(Color.parseColor(buttonTextColor))
                closeFilterButton.setBackgroundColor(Color.TRANSPARENT)
            }
            titleView.apply {
                text = titleTextUIProperty.text
                val fontProperty = titleTextUIProperty.fontProperty
                // A typeface configured for the font name takes precedence over family and style
                val otTypeFace = if (!StringUtils.isNullOrEmpty(fontProperty.fontName)) {
                    otConfiguration?.getOtTypeFaceMap(fontProperty.fontName)
                } else {
                    null
                }
                if (otTypeFace != null) {
                    typeface = otTypeFace
                } else {
                    val textStyle = FontProperty.resolveTextStyle(titleView, fontProperty.fontStyle)
                    typeface = if (!StringUtils.isNullOrEmpty(fontProperty.fontFamily)) {
                        Typeface.create(fontProperty.fontFamily, textStyle)
                    } else {
                        // With no font family set, the style is applied to the view's current
                        // typeface.
                        Typeface.create(typeface, textStyle)
                    }
                }
                if (!StringUtils.isNullOrEmpty(fontProperty.fontSize)) {
                    // The size string is parsed with toFloat, so a non-numeric value throws
                    // NumberFormatException; TextView treats the value as scaled pixels.
                    textSize = fontProperty.fontSize.toFloat()
                }
                if (!StringUtils.isNullOrEmpty(titleTextUIProperty.textColor)) {
                    setTextColor(Color.parseColor(titleTextUIProperty.textColor))
                }
                TextViewHelper.applyTextAlignment(
                    titleView,
                    titleTextUIProperty.textAlignment
                )
            }

            // Runs after the apply block, so uiProperties.titleText replaces the text set from
            // titleTextProperty.
            titleView.text = it.titleText

            // The close button's spoken label is the title property's text, which was filled from
            // PCenterCancelFiltersText when empty.
            closeFilterButton.contentDescription = titleTextUIProperty.text
            val buttonProperty: ButtonProperty = it.applyButtonProperty
            applyButton.apply {
                this.text = buttonProperty.text

                val fontProperty = buttonProperty.fontProperty
                val otTypeFace = if (!StringUtils.isNullOrEmpty(fontProperty.fontName)) {
                    otConfiguration?.getOtTypeFaceMap(fontProperty.fontName)
                } else {
                    null
                }
                if (otTypeFace != null) {
                    typeface = otTypeFace
                } else {
                    // -1 keeps the style of the current typeface
                    var textStyle = fontProperty.fontStyle
                    // For example, fontStyle -1 with a current bold typeface gives Typeface.BOLD,
                    // so the button keeps its bold style.
                    if (textStyle == -1) {
                        val currentTypeface = typeface
                        if (currentTypeface != null) {
                            textStyle = currentTypeface.style
                        }
                    }
                    typeface = if (!StringUtils.isNullOrEmpty(fontProperty.fontFamily)) {
                        Typeface.create(fontProperty.fontFamily, textStyle)
                    } else {
                        Typeface.create(typeface, textStyle)
                    }
                }
                if (!StringUtils.isNullOrEmpty(fontProperty.fontSize)) {
                    textSize = fontProperty.fontSize.toFloat()
                }
                if (!StringUtils.isNullOrEmpty(buttonProperty.textColor)) {
                    applyButton.setTextColor(
                        Color.parseColor(
                            buttonProperty.textColor
                        )
                    )
                }

                // Button color and border color are applied last, after the text color and
                // typeface.
                TextViewHelper.applyButtonStyle(
                    fragmentContext, applyButton,
                    buttonProperty,
                    buttonProperty.buttonColor, buttonProperty.borderColor
                )

            }
            val dividerColor = it.dividerColor
            // The divider keeps its layout color unless a divider color is set.
            if (!StringUtils.isNullOrEmpty(dividerColor)) {
                divider.setBackgroundColor(Color.parseColor(dividerColor))
            }

        }

        return view
    }
}
