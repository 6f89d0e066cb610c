package com.lansano.otpublishers.headless.cmp.ui.helper

import android.content.Context
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.lansano.otpublishers.headless.Internal.Event.Event
import com.lansano.otpublishers.headless.Internal.Event.EventListener
import com.lansano.otpublishers.headless.Internal.Log.OTLogger
import com.lansano.otpublishers.headless.Public.DataModel.OTConfiguration
import com.lansano.otpublishers.headless.cmp.ui.ColorUtils
import com.lansano.otpublishers.headless.cmp.ui.uiproperty.ButtonProperty

/** What the consent screens share: sending their events to the host, and styling texts and buttons. */
class TextViewHelper {
    /** Hands the event to the host's listener, if it gave one, on the calling thread. */
    fun sendEvent(event: Event, listener: EventListener?) {
        OTLogger.logDebug("OTCMP", "sending $event")
        listener?.onEvent(event)
    }

    companion object {
        /** 11 for a dark theme (the device's night mode), 10 otherwise; the host's configuration sets none. */
        @JvmStatic
        fun getThemeType(context: Context, otConfiguration: OTConfiguration?): Int =
            if (context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES) 11 else 10

        /** "left"/"start", "center" and "right"/"end"; anything else keeps the view's alignment. */
        @JvmStatic
        fun applyTextAlignment(view: TextView, alignment: String?) {
            when (alignment?.lowercase()) {
                "left", "start" -> view.textAlignment = View.TEXT_ALIGNMENT_VIEW_START
                "center" -> view.textAlignment = View.TEXT_ALIGNMENT_CENTER
                "right", "end" -> view.textAlignment = View.TEXT_ALIGNMENT_VIEW_END
            }
        }

        /** A button background of the given colour, with the property's border (dp) and corner radius (dp). */
        @JvmStatic
        fun applyButtonStyle(context: Context, button: Button, property: ButtonProperty, buttonColor: String?, borderColor: String?) {
            val density = context.resources.displayMetrics.density
            button.background = GradientDrawable().apply {
                setColor(ColorUtils.parseColorOrDefault(Color.DKGRAY, buttonColor))
                property.borderWidth?.toFloatOrNull()?.let { setStroke((it * density).toInt(), ColorUtils.parseColorOrDefault(Color.TRANSPARENT, borderColor)) }
                property.borderRadius?.toFloatOrNull()?.let { cornerRadius = it * density }
            }
        }

        @JvmStatic
        fun setText(context: Context, view: TextView, text: String) {
            view.text = text
        }
    }
}
