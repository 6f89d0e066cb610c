/*
 * Hosts a full-height TV consent bottom sheet whose main area swaps between a banner child
 * fragment and a Preference Center child fragment, with the vendor list shown as a child dialog on
 * top. onCreate builds the SDK and picks the first child, and the dialog's show listener sizes the
 * sheet to the screen height. Child fragments report button presses back through
 * handleButtonClick, which maps each button code to a background consent save, a navigation step,
 * or a close that pops the child back stack. uiState records which screen is in front, so a close
 * can send the matching event. When Preference Center data must be refetched,
 * fetchPreferenceCenterData calls the API, then continues to the Preference Center or the vendor
 * list on success, or on failure when cached data exists.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.fragments

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.SharedPreferences
import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.view.ContextThemeWrapper
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import com.lansano.otpublishers.headless.Internal.Event.Event
import com.lansano.otpublishers.headless.Internal.Event.EventListener
import com.lansano.otpublishers.headless.Internal.Helper.PreferenceHelper
import com.lansano.otpublishers.headless.Internal.JsonUtils2
import com.lansano.otpublishers.headless.Internal.Log.OTLogger
import com.lansano.otpublishers.headless.Internal.Preferences.ActiveProfilePreferences
import com.lansano.otpublishers.headless.Internal.Preferences.PreferenceProvider
import com.lansano.otpublishers.headless.Internal.StringUtils
import com.lansano.otpublishers.headless.Public.DataModel.OTConfiguration
import com.lansano.otpublishers.headless.Public.OTCallback
import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK
import com.lansano.otpublishers.headless.Public.OTUIDisplayReason.OTUIDisplayReason
import com.lansano.otpublishers.headless.Public.Response.OTResponse
import com.lansano.otpublishers.headless.R
import com.lansano.otpublishers.headless.cmp.CmpConfig
import com.lansano.otpublishers.headless.cmp.ConsentDataStore
import com.lansano.otpublishers.headless.cmp.api.PcApiRequest
import com.lansano.otpublishers.headless.cmp.api.PcDataCallback
import com.lansano.otpublishers.headless.cmp.ui.helper.TextViewHelper
import com.lansano.otpublishers.headless.cmp.ui.mobile.mobiledatautils.MobileDataUtils
import com.lansano.otpublishers.headless.cmp.ui.tv.datautils.TvDataUtils
import java.util.HashMap

/**
 * TV-specific parent container fragment that hosts the Banner and Preference Center as child fragments.
 */
@Instrumented
class TvParentContainerFragment : BottomSheetDialogFragment(), TvPcFragment.ActionListener {

    /**
     * Receives every UI event this container and its children send. It must be set through
     * setEventListener before showPreferenceCenter runs, because that method dereferences it with
     * !!.
     */
    private var eventListener: EventListener? = null
    /**
     * Created in onCreate only when a host activity exists and no SDK was set yet. Consent saves
     * and child fragment setup dereference it.
     */
    private var sdk: OTPublishersHeadlessSDK? = null
    /**
     * Created in onCreateView, so button handling that sends events through it relies on the view
     * having been created.
     */
    private var uiHelper: TextViewHelper? = null
    /**
     * Captured in onCreate. fetchPreferenceCenterData returns early and onResume skips its work
     * when this is null.
     */
    private var hostActivity: FragmentActivity? = null
    private var otConfiguration: OTConfiguration? = null
    /**
     * Read in onCreate: zero opens on the banner and any other value opens directly on the
     * Preference Center. The value is also copied into TvDataUtils.
     */
    private var displayMode = 0
    /**
     * This field and bottomSheetLayout are re-resolved from the dialog's design_bottom_sheet view
     * each time the sheet is sized.
     */
    private var bottomSheetBehavior: BottomSheetBehavior<*>? = null
    private var bottomSheetLayout: FrameLayout? = null
    private var bannerFragment: PreferenceFragment? = null
    private var preferenceCenterFragment: TvPcFragment? = null
    private var bottomSheetDialog: BottomSheetDialog? = null

    /**
     * Front-screen marker used by close handling. The banner is 0, showPreferenceCenter sets 1,
     * more info sets 3, and the Google and other vendor lists set 4 and 5.
     */
    private var uiState: Int = DEFAULT_STATE

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Resizes the sheet after a configuration change so its height matches the new display
        // height.
        setupFullHeight(bottomSheetDialog)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Captured before the SDK check below, because that check requires a host activity.
        hostActivity = activity

        if (null != hostActivity && null == this.sdk) {
            this.sdk = OTPublishersHeadlessSDK(requireContext())
        }

        MobileDataUtils.init(this, activity, "OT_TV_CONTAINER")

        // The banner gets its argument bundle before the transaction, so setFocusedButton(0)
        // inside the transaction block can write into it. "OT_BANNER" becomes the base back stack
        // entry that close handling counts against.
        if (displayMode == 0) {
            uiState = DEFAULT_STATE
            val bannerFrag = PreferenceFragment()
            bannerFrag.setArguments(Bundle().apply {
                putString("OTBannerTVFragment", "OT_BANNER")
            })
            bannerFrag.setActionListener(this)
            bannerFrag.setOTConfiguration(otConfiguration)
            bannerFragment = bannerFrag
            childFragmentManager.beginTransaction()
                .apply {
                    // bannerFragment is already assigned here, so the null checks in
                    // setFocusedButton pass and OT_TV_FOCUSED_BTN is set to 0 before the banner
                    // attaches.
                    setFocusedButton(0)
                    replace(R.id.tv_main_lyt, bannerFragment!!)
                    addToBackStack("OT_BANNER")
                }
                .commit()
        } else {
            // Any other display mode shows the Preference Center
            showPreferenceCenter(false)
        }

        // Copies the mode into the shared TvDataUtils instance so other TV screens can read it.
        TvDataUtils.getInstance().displayMode = displayMode
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Sizing and key handling need the dialog's design_bottom_sheet view, which is looked up
        // only once the dialog is shown, so setup waits for the show listener.
        dialog.setOnShowListener { xDialog -> setupBottomSheet(this, xDialog) }
        return dialog
    }

    override fun onCreateView(layoutInflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        uiHelper = TextViewHelper()

        val context = requireContext()
        val ot_pc_main_tvfragment = R.layout.ot_pc_main_tvfragment
        // On tablets the layout is inflated through a context wrapped in an AppCompat light,
        // no-action-bar theme; otherwise the inflater's own context theme applies.
        if (StringUtils.isTablet(context)) {
            return layoutInflater.cloneInContext(
                ContextThemeWrapper(context, R.style.Theme_AppCompat_Light_NoActionBar)
            ).inflate(ot_pc_main_tvfragment, container, false)
        }
        return layoutInflater.inflate(ot_pc_main_tvfragment, container, false)
    }

    override fun onResume() {
        super.onResume()
        // When the fragment resumes and the fetch-required flag is no longer set, the banner is
        // refreshed so it shows the data that is now available.
        hostActivity?.let { context ->
            if (!CmpConfig.isPcDataFetchRequired(context)) {
                // Data became available, refresh UI hints
                bannerFragment?.refresh()
                OTLogger.log("OTCMP", Log.DEBUG, "OTCMPTVParentContainerFragment: Recovering from background - data available")
            }
        }
    }

    /**
     * Stretches the sheet to the display height, makes its background transparent and expands it.
     * If passed null while an activity exists, a new BottomSheetDialog is created only to look up
     * the sheet view. When no sheet view is found, nothing is resized.
     */
    fun setupFullHeight(bottomSheetDialog: BottomSheetDialog?) {
        var dialog = bottomSheetDialog
        if (activity != null && dialog == null) {
            OTLogger.log("OTTV", Log.DEBUG, "setupFullHeight: null instance found, recreating bottomSheetDialog")
            dialog = BottomSheetDialog(requireActivity())
        }
        val bottomSheet = dialog!!.findViewById<FrameLayout>(R.id.design_bottom_sheet)
        this.bottomSheetLayout = bottomSheet
        if (null != bottomSheet) {
            bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet)
            val layoutParams = bottomSheetLayout!!.layoutParams

            // The metrics stay at their zero defaults when there is no activity, so in that case
            // the height applied below is 0.
            val displayMetrics = DisplayMetrics()
            if (activity != null) {
                requireActivity().windowManager.defaultDisplay.getMetrics(displayMetrics)
            } else {
                OTLogger.log("OneTrust", Log.ERROR, "TV: getActivity() returned null")
            }
            val height = displayMetrics.heightPixels

            // Example: on a display 1080 pixels tall, the sheet's layout height becomes 1080.
            layoutParams?.height = height
            bottomSheetLayout!!.layoutParams = layoutParams
            bottomSheetLayout!!.setBackgroundColor(Color.TRANSPARENT)
            bottomSheetBehavior!!.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    /**
     * Replaces the current child with a new Preference Center fragment and sets uiState to 1.
     * isFirstLaunch is passed straight to the child. Pushing "OT_PC" on top of the banner leaves
     * two back stack entries after a banner-then-Preference-Center flow.
     */
    override fun showPreferenceCenter(isFirstLaunch: Boolean) {
        uiState = 1
        val eventListener = this.eventListener!!
        val sdk = sdk!!
        val otConfig = otConfiguration
        // The child's action listener is this container, so its button presses come back into
        // handleButtonClick.
        val preferenceCenterFragment = TvPcFragment().apply {
            setArguments(Bundle().apply {
                putString("TV_PC_CONTENT", "OT_PC")
            })
            setEventListener(eventListener)
            setActionListener(this@TvParentContainerFragment)
            setSdk(sdk)
            setOTConfig(otConfig)
            setFirstLaunch(isFirstLaunch)
        }.also { this.preferenceCenterFragment = it }

        childFragmentManager.beginTransaction()
            .replace(R.id.tv_main_lyt, this.preferenceCenterFragment!!)
            .addToBackStack("OT_PC")
            .commit()
    }

    fun setEventListener(eventListener: EventListener?) {
        LogInstrumentation.d("TV", "setEventListener: $eventListener")
        this.eventListener = eventListener
    }

    /**
     * Stores the focus index in the banner's argument bundle under OT_TV_FOCUSED_BTN. It does
     * nothing until the banner and its arguments exist, as in the path that opens on the
     * Preference Center first.
     */
    fun setFocusedButton(focusedBtn: Int) {
        if (null != bannerFragment && null != bannerFragment!!.arguments) {
            bannerFragment?.requireArguments()?.putInt("OT_TV_FOCUSED_BTN", focusedBtn)
        }
    }

    /**
     * Each code is tested by a separate if, so at most one branch matches and unknown codes do
     * nothing. Save codes pass an event number and label to saveConsentInBackground, which also
     * dismisses the sheet. For example, 11 saves with event 3 and "Banner - Allow All". Codes 13
     * and 16 both send event 2 and differ only in the label.
     */
    override fun handleButtonClick(buttonType: Int) {
        if (buttonType == 14) {
            saveConsentInBackground(
                10,
                "Preference Center - Confirm"
            )
        }

        if (buttonType == 11) {
            saveConsentInBackground(3, "Banner - Allow All")
        }

        if (buttonType == 12) {
            saveConsentInBackground(4, "Banner - Reject All")
        }

        if (buttonType == 21) {
            saveConsentInBackground(
                8,
                "Preference Center - Allow All"
            )
        }

        if (buttonType == 22) {
            saveConsentInBackground(
                9,
                "Preference Center - Reject All"
            )
        }

        if (buttonType == 13) {
            saveConsentInBackground(
                2,
                "Banner - Close"
            )
        }

        if (buttonType == 16) {
            saveConsentInBackground(
                2,
                "Banner - Continue Without Accepting"
            )
        }

        // More info sets uiState 3, moves banner focus to index 2 and calls
        // fetchPreferenceCenterData(false), so it ends on the vendor list once data is present.
        if (buttonType == 15) { // more info
            uiState = 3 // state moreinfo
            setFocusedButton(2)
            fetchPreferenceCenterData(false)
        }

        // Both vendor list buttons open the same dialog; only the third argument selects the
        // Google list. States 5 and 4 let a later close return uiState to 1.
        if (buttonType == 17) { // vendor list
            uiState = 5
            showVendorList(null, false, false)
        }

        if (buttonType == 18) { // Google vendor list
            uiState = 4
            showVendorList(null, false, true)
        }

        if (buttonType == 32) {
            saveConsentInBackground(
                20,
                "VendorList - Reject All"
            )
        }

        if (buttonType == 31) {
            saveConsentInBackground(
                19,
                "VendorList - Allow All"
            )
        }

        if (buttonType == 33) {
            saveConsentInBackground(
                14,
                "VendorList - Confirm"
            )
        }
        // uiName is fixed by the state before the updates below run. For example, a close from
        // state 1 resets uiState to 0 but still reports "Preference Center - Close". Only a close
        // from state 0 uses the banner label.
        if (buttonType == 23) { // close
            var uiName = "Preference Center - Close"
            if (uiState == 0) {
                uiHelper!!.sendEvent(Event(2), eventListener)
                uiName = "Banner - Close"
            }

            if (uiState == 1) {
                uiHelper!!.sendEvent(Event(6), eventListener)
                uiState = 0
            }

            if (uiState == 3) { // moreinfo
                uiHelper!!.sendEvent(Event(13), eventListener)
                uiState = 0
            }

            // Put a "close" event for Purpose and vendor list Ui
            if (uiState == 4 || 5 == uiState) {
                uiHelper!!.sendEvent(Event(13), eventListener)
                //Move back to PC
                uiState = 1
            }

            if (uiState == 6) {
                uiHelper!!.sendEvent(Event(26), eventListener)
                //Move back to PC
                uiState = 1
            }

            // Only non-banner closes pop the back stack; a showing vendor list dialog is dismissed
            // instead, returning to the screen beneath it. The pop is immediate so the count
            // check below sees the new size.
            if (uiName != "Banner - Close") {
                // The dialog is found by the same tag showVendorList uses. Returning early skips
                // the close event and leaves the sheet open.
                val vendorListFragment = childFragmentManager.findFragmentByTag("OT_VENDOR_LIST")
                if (vendorListFragment is DialogFragment && vendorListFragment.isAdded) {
                    vendorListFragment.dismiss()
                    return
                }
                childFragmentManager.popBackStackImmediate()
            }

            // Example: banner plus Preference Center gives two entries, and closing the Preference
            // Center pops to one, so event 17 is sent with the label and the whole sheet is
            // dismissed. With three entries the pop leaves two and the sheet stays. A banner close
            // never reaches the dismissal.
            if (childFragmentManager.backStackEntryCount > 1 || uiName == "Banner - Close") {
                // dont do anything
            } else {
                val event = Event(17)
                event.interactionType = uiName
                if (uiHelper != null) {
                    uiHelper?.sendEvent(event, eventListener)
                }
                dismiss()
            }
        }

        if (buttonType == 42) { // sdk rejectall
            saveConsentInBackground(
                22,
                "SDKList - Reject All"
            )
        }

        if (buttonType == 41) { // sdkallow all
            saveConsentInBackground(
                21,
                "SDKList - Allow All"
            )
        }

        if (buttonType == 43) {
            saveConsentInBackground(
                23,
                "SDKList - Confirm"
            )
        }
    }

    /**
     * Starts a new thread for the save and its events, then dismisses immediately without waiting.
     * The thread still reads this fragment's sdk, uiHelper and eventListener after the dismissal.
     */
    fun saveConsentInBackground(preferenceCenterParam: Int, interactionType: String) {
        val backgroundTask = Runnable {
            saveConsentOnBackgroundThread(
                this@TvParentContainerFragment,
                interactionType,
                preferenceCenterParam
            )
        }
        val bgThread: Thread = Thread(backgroundTask)
        bgThread.start()

        dismiss()
    }

    companion object {
        /**
         * The banner state, and the initial value of uiState.
         */
        const val DEFAULT_STATE = 0

        /**
         * Always returns false, so the dialog never consumes a key and every key event is left to
         * its default handling.
         */
        fun onDialogKey(di: DialogInterface?, i: Int, keyEvent: KeyEvent): Boolean {
            return false
        }

        /**
         * Lets the fetch callback reach the private banner field.
         */
        fun getBannerFragment(fragment: TvParentContainerFragment): PreferenceFragment? {
            return fragment.bannerFragment
        }

        /**
         * Makes the sheet non-cancelable by back or outside touch, hideable and not
         * fit-to-contents. The peek height is set to the display height, so the collapsed state
         * still fills the screen. The behavior is dereferenced with !!, so the dialog must contain
         * design_bottom_sheet.
         */
        fun setupBottomSheet(fragment: TvParentContainerFragment, di: DialogInterface) {
            // The also block stores the shown dialog before sizing, so later
            // onConfigurationChanged calls resize this same dialog.
            fragment.setupFullHeight((di as BottomSheetDialog).also { fragment.bottomSheetDialog = it })
            fragment.bottomSheetLayout =
                fragment.bottomSheetDialog!!.findViewById(R.id.design_bottom_sheet)
            if (fragment.bottomSheetLayout != null) {
                fragment.bottomSheetBehavior = BottomSheetBehavior.from(fragment.bottomSheetLayout!!)
            }
            fragment.bottomSheetDialog!!.setCancelable(false)
            fragment.bottomSheetDialog!!.setCanceledOnTouchOutside(false)
            fragment.bottomSheetBehavior!!.isHideable = true
            fragment.bottomSheetBehavior!!.isFitToContents = false

            val displayMetrics: DisplayMetrics = DisplayMetrics()
            if (fragment.activity != null) {
                fragment.requireActivity().windowManager.defaultDisplay.getMetrics(displayMetrics)
            } else {
                OTLogger.log("OneTrust", Log.ERROR, "TV: getActivity() returned null")
            }
            val height: Int = displayMetrics.heightPixels
            fragment.bottomSheetBehavior!!.peekHeight = height
            fragment.bottomSheetDialog!!.setOnKeyListener(DialogInterface.OnKeyListener { dialog, keyCode, event ->
                onDialogKey(dialog, keyCode, event)
            })
        }

        /**
         * Saves with the interaction label, then sends the caller's event number, then event 17
         * carrying the same label. All three steps run on the worker thread started by
         * saveConsentInBackground, so sendEvent is called from that thread.
         */
        fun saveConsentOnBackgroundThread(fragment: TvParentContainerFragment, interactionType: String, eventType: Int) {
            // Save consent in background
            OTLogger.log("OTCMP", Log.INFO, "Saving Consent on BG thread")
            fragment.sdk!!.saveConsent(interactionType)

            fragment.uiHelper!!.sendEvent(Event(eventType), fragment.eventListener)

            val event = Event(17)
            event.interactionType = interactionType
            if (fragment.uiHelper != null) {
                fragment.uiHelper?.sendEvent(event, fragment.eventListener)
            }
        }

        /**
         * Entry point used by the fetch callback to open the non-Google vendor list with no
         * purpose filter.
         */
        fun showVendorListFromCallback(fragment: TvParentContainerFragment) {
            fragment.showVendorList(null, false, false)
        }

        /**
         * Entry point used by the failure callback when cached data lets the Preference Center
         * open anyway.
         */
        fun handleOfflineFallback(fragment: TvParentContainerFragment) {
            fragment.handleDataUnavailable()
        }
    }

    /**
     * Shows the vendor list unless it is already showing.
     * @param showGoogleVendors If true, the Google vendor list is shown instead of the IAB one
     */
    fun showVendorList(vendorList: HashMap<*, *>?, isPurposes: Boolean, showGoogleVendors: Boolean) {
        // Duplicate guard: the tag is the same one close handling looks up, so a second request
        // while the dialog is attached only logs.
        val existingFragment = childFragmentManager.findFragmentByTag("OT_VENDOR_LIST")
        if (existingFragment != null && existingFragment.isAdded) {
            OTLogger.log("OTCMP", Log.DEBUG, "Vendor list fragment already showing, ignoring duplicate request")
        } else {
            // Event 12 goes out before the sdk check, so it is sent even when sdk is null and no
            // list is shown.
            if (uiHelper != null) {
                uiHelper?.sendEvent(Event(12), eventListener)
            }
            sdk?.let { mSdk ->
                val eventListener = this.eventListener
                val otConfig = otConfiguration
                val vendorListFragment = VendorListFragment().apply {
                    setArguments(Bundle().apply {
                        putString("TV_PC_CONTENT", "OT_VENDOR_LIST")
                    })
                    setEventListener(eventListener)
                    setActionListener(this@TvParentContainerFragment)
                    setSdk(mSdk)
                    setOtVendorUtils(mSdk.otVendorUtils)
                    // Purpose filtering is configured only when a map is given; every call within
                    // this class passes null.
                    if (null != vendorList) {
                        setPurposeFilterEnabled(isPurposes)
                        setPurposeMap(vendorList)
                    }
                    // The type defaults to iab and is overwritten with google afterwards when
                    // requested, so the last call wins.
                    setVendorType("iab")
                    setOTConfig(otConfig)
                    if (showGoogleVendors) setVendorType("google")
                }
                // Shown as a dialog on the child manager rather than placed in tv_main_lyt, so it
                // adds no entry to the back stack that close handling pops.
                vendorListFragment.show(childFragmentManager, "OT_VENDOR_LIST")
            }
        }
    }

    /**
     * Reports that PC data is unavailable and shows the Preference Center.
     */
    fun handleDataUnavailable() {
        // Event 5 carries reason 210 and its message from OTUIDisplayReason. The Preference Center
        // then opens as a first launch, and banner focus is set to index 1.
        val displayReason: OTUIDisplayReason = OTUIDisplayReason(210, OTUIDisplayReason.getResponseMessage(210))
        uiHelper?.sendEvent(Event(5).also { it.displayReason = displayReason }, eventListener)
        showPreferenceCenter(true)
        setFocusedButton(1)
    }

    /**
     * Refetches Preference Center data when required, then shows the Preference Center or the vendor list.
     * Falls back to cached/offline PC data if the network fetch fails and cache exists.
     */
    fun fetchPreferenceCenterData(handleUnavailable: Boolean) {
        // Without a host activity, nothing is fetched or shown.
        val context = hostActivity
        if (context == null) {
            OTLogger.log("OTCMP", Log.ERROR, "OTCMPTVParentContainerFragment: Context is null, cannot fetch PC data")
            return
        }
        // When a fetch is required, the UI step happens later in the async callback; otherwise it
        // happens immediately, with the same choice between handleDataUnavailable and the vendor
        // list.
        if (CmpConfig.isPcDataFetchRequired(context)) {
            // PC data not available, perform refetch in background
            val dataCallback = object : OTCallback {
                override fun onSuccess(otSuccessResponse: OTResponse) {
                    // The callback can arrive after the sheet is gone or while the activity is
                    // finishing, so it stops before touching views or the child fragment manager.
                    if (!isAdded || activity == null || activity!!.isFinishing) {
                        OTLogger.log("OTCMP", Log.DEBUG, "OTCMPTVParentContainerFragment: Fragment not attached, skipping UI update")
                        return
                    }
                    hostActivity?.let { ctx ->
                        var sharedPreferences: SharedPreferences =
                            ctx.getSharedPreferences(
                                "com.lansano.otpublishers.headless.preference.OT_CMP_DEFAULT_USER",
                                Context.MODE_PRIVATE
                            )
                        // Only the multi-profile flag is read from this provider, and its file
                        // name depends on CmpConfig.useCmpStorage.
                        val preferences = if (CmpConfig.useCmpStorage) {
                            PreferenceProvider(ctx, ".OT_CMP_DEFAULT_USER", Context.MODE_PRIVATE)
                        } else {
                            PreferenceProvider(ctx, "OTT_DEFAULT_USER", Context.MODE_PRIVATE)
                        }
                        val isMultiProfileEnabled = PreferenceHelper.readBoolean(
                            false,
                            preferences.getSharedPreferences(),
                            "OT_ENABLE_MULTI_PROFILE"
                        )

                        // Use the active profile's preferences when multiple profiles are enabled
                        if (CmpConfig.useCmpStorage && isMultiProfileEnabled) {
                            // Both branches wrap the default store with the active profile id read
                            // from it, defaulting to an empty string; they differ only in the
                            // debug log.
                            val activeProfileId = sharedPreferences.getString(
                                "OT_ACTIVE_PROFILE_ID",
                                ""
                            )
                            OTLogger.log("OTCMP", Log.DEBUG, "activeprofileId = $activeProfileId")
                            sharedPreferences = ActiveProfilePreferences(
                                ctx,
                                sharedPreferences,
                                activeProfileId
                            )
                        } else if (isMultiProfileEnabled) {
                            val activeProfileId = sharedPreferences.getString(
                                "OT_ACTIVE_PROFILE_ID",
                                ""
                            )
                            sharedPreferences = ActiveProfilePreferences(
                                ctx,
                                sharedPreferences,
                                activeProfileId
                            )
                        }
                        // Clears OT_CMP_PC_DATA_FETCH_REQUIRED in whichever store was chosen
                        // above; apply writes it asynchronously.
                        val editor = sharedPreferences.edit()
                        editor.putBoolean("OT_CMP_PC_DATA_FETCH_REQUIRED", false)
                        editor.apply()
                    }
                    // Refresh banner fragment to show updated state
                    bannerFragment?.refresh()

                    // Data fetched successfully, now show based on parameter
                    if (handleUnavailable) {
                        handleDataUnavailable()
                    } else {
                        showVendorListFromCallback(this@TvParentContainerFragment)
                    }
                }

                override fun onFailure(otErrorResponse: OTResponse) {
                    if (!isAdded || activity == null || activity!!.isFinishing) {
                        OTLogger.logDebug("OTCMP", "OTCMPTVParentContainerFragment: Fragment not attached, skipping error handling")
                        return
                    }
                    // Refresh banner fragment to reflect current data state
                    getBannerFragment(this@TvParentContainerFragment)?.refresh()

                    // Check if we have cached data available as fallback
                    val dataStore = ConsentDataStore(context)
                    // The fallback needs both a non-empty PC JSON object and non-empty UCP data.
                    // Otherwise only an error is logged and no screen change follows.
                    val cachedPcData = dataStore.getPcData()
                    val cachedUcpData = dataStore.getUcpData()

                    if (!JsonUtils2.isEmptyObject(cachedPcData) && cachedUcpData.isNotEmpty()) {
                        OTLogger.logWarning("OTCMP", "OTCMPTVParentContainerFragment: Network fetch failed. Falling back to cached/offline PC data.")
                        // Fallback to cached data - no need to refetch since we already attempted network call
                        if (handleUnavailable) {
                            handleOfflineFallback(this@TvParentContainerFragment)
                        } else {
                            showVendorListFromCallback(this@TvParentContainerFragment)
                        }
                    } else {
                        // No cached data available
                        OTLogger.logError("OTCMP", "Failed to fetch PC Data and no cached data available: $otErrorResponse")
                    }
                }
            }
            // Show loading indicator while fetching
            bannerFragment?.let { safeBannerFragment ->
                safeBannerFragment.progressBar.visibility = View.VISIBLE
            }
            // The request is bound to viewLifecycleOwner, so this method must run while the
            // fragment's view exists.
            val pcApiRequest = PcApiRequest(context)
            pcApiRequest.fetch(
                context,
                viewLifecycleOwner,
                PcDataCallback(pcApiRequest, CmpConfig.environment, sdk, dataCallback)
            )
        } else {
            // PC data exists, proceed normally
            if (handleUnavailable) {
                handleDataUnavailable()
            } else {
                showVendorList(null, false, false)
            }
        }
    }
}
