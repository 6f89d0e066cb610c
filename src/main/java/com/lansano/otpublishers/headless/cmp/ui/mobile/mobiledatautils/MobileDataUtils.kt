package com.lansano.otpublishers.headless.cmp.ui.mobile.mobiledatautils

import android.content.Context
import android.view.KeyEvent
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.lansano.otpublishers.headless.Internal.Log.OTLogger
import com.lansano.otpublishers.headless.Internal.Preferences.PreferenceProvider

/** Sheet, key and set-up helpers of the consent screens. */
class MobileDataUtils {
    /** Opens the sheet fully expanded. */
    fun configureBottomSheet(context: Context, dialog: BottomSheetDialog?) {
        val sheet = dialog?.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet) ?: return
        BottomSheetBehavior.from(sheet).state = BottomSheetBehavior.STATE_EXPANDED
    }

    companion object {
        /** Notes in the log which consent screen the host opened, under its tag. */
        @JvmStatic
        fun init(fragment: Fragment, activity: FragmentActivity?, tag: String) {
            OTLogger.logDebug("OTCMP", "$tag created in ${activity?.javaClass?.simpleName}")
        }

        /** A flag of the app's configuration of the consent library (false when unset). */
        @JvmStatic
        fun isFlagEnabled(context: Context?, flag: String): Boolean =
            context != null && PreferenceProvider(context, "OT_SDK_APP_CONFIGURATION").getSharedPreferences().getBoolean(flag, false)

        /** Lays the screen out in the direction of the context's configuration. */
        @JvmStatic
        fun setupFragmentView(tag: String, context: Context, view: View) {
            view.layoutDirection = context.resources.configuration.layoutDirection
        }

        /** Back, once released, closes a sheet. */
        @JvmStatic
        fun shouldDismissOnKey(keyCode: Int, event: KeyEvent): Boolean =
            keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP
    }
}
