/*
 * Supplies a fixed list of CSS theming subjects to a web-view extension host, one subject per
 * theme identifier string resource. The host calls install first, which copies the context and CSS
 * factory from its extension point into two lateinit fields. The subjects getter then reads both
 * fields to build its list. Reading subjects before a non-null install has run throws
 * UninitializedPropertyAccessException, so install must come first.
 */
package com.solletix.gstar.extensions

import android.content.Context
import android.util.DisplayMetrics
import com.solletix.core.extensions.WebViewExtension
import com.solletix.core.extensions.WebViewExtensionPoint
import com.solletix.core.library.theming.subjects.CssThemingSubject
import com.solletix.gstar.R

class GstarWebViewExtension : WebViewExtension {

    /**
     * Set only by install and never cleared; a later install with a non-null extension point
     * replaces it.
     */
    private lateinit var context: Context
    /**
     * Turns a context, display metrics and a string resource id into one subject; it is captured
     * together with context, so both come from the same extension point.
     */
    private lateinit var cssFactory: CssThemingSubject.Factory

    /**
     * Custom getter with no backing field, so each read builds a new list and calls the factory
     * again; two reads give two distinct lists of 39 subjects.
     */
    override val subjects: List<CssThemingSubject>
        get() = ArrayList<CssThemingSubject>().apply {
            // Read once per getter call and passed to every create call, so all subjects in one
            // list share the same metrics; a later read uses the metrics the resources hold at
            // that time.
            val displayMetrics: DisplayMetrics = context.resources.displayMetrics

            // List order follows these calls: the washing label icons and list item entries, then
            // the icon description, then the care icons.
            add(cssFactory.create(context, displayMetrics, R.string.theme_identifier_id_washing_label_icons))
            add(cssFactory.create(context, displayMetrics, R.string.theme_identifier_id_webview_list_item))

            add(cssFactory.create(context, displayMetrics, R.string.theme_identifier_id_description_gstar_icon))

            // Care icon subjects, each built from its own identifier resource in the same way as
            // the entries above.
            add(cssFactory.create(context, displayMetrics, R.string.theme_identifier_id_icon_care_1))
            add(cssFactory.create(context, displayMetrics, R.string.theme_identifier_id_icon_care_2))
            add(cssFactory.create(context, displayMetrics, R.string.theme_identifier_id_icon_care_3))
            add(cssFactory.create(context, displayMetrics, R.string.theme_identifier_id_icon_care_4))
            add(cssFactory.create(context, displayMetrics, R.string.theme_identifier_id_icon_care_5))
            add(cssFactory.create(context, displayMetrics, R.string.theme_identifier_id_icon_care_6))
            add(cssFactory.create(context, displayMetrics, R.string.theme_identifier_id_icon_care_7))
            add(cssFactory.create(context, displayMetrics, R.string.theme_identifier_id_icon_care_8))
            add(cssFactory.create(context, displayMetrics, R.string.theme_identifier_id_icon_care_9))
            add(cssFactory.create(context, displayMetrics, R.string.theme_identifier_id_icon_care_10))
            add(cssFactory.create(context, displayMetrics, R.string.theme_identifier_id_icon_care_11))
            add(cssFactory.create(context, displayMetrics, R.string.theme_identifier_id_icon_care_12))
            add(cssFactory.create(context, displayMetrics, R.string.theme_identifier_id_icon_care_13))
            add(cssFactory.create(context, displayMetrics, R.string.theme_identifier_id_icon_care_14))
            add(cssFactory.create(context, displayMetrics, R.string.theme_identifier_id_icon_care_15))
            add(cssFactory.create(context, displayMetrics, R.string.theme_identifier_id_icon_care_16))
            add(cssFactory.create(context, displayMetrics, R.string.theme_identifier_id_icon_care_17))
            add(cssFactory.create(context, displayMetrics, R.string.theme_identifier_id_icon_care_18))
            add(cssFactory.create(context, displayMetrics, R.string.theme_identifier_id_icon_care_19))
            add(cssFactory.create(context, displayMetrics, R.string.theme_identifier_id_icon_care_20))
            add(cssFactory.create(context, displayMetrics, R.string.theme_identifier_id_icon_care_21))
            add(cssFactory.create(context, displayMetrics, R.string.theme_identifier_id_icon_care_23))
            add(cssFactory.create(context, displayMetrics, R.string.theme_identifier_id_icon_care_24))
            add(cssFactory.create(context, displayMetrics, R.string.theme_identifier_id_icon_care_25))
            add(cssFactory.create(context, displayMetrics, R.string.theme_identifier_id_icon_care_26))
            add(cssFactory.create(context, displayMetrics, R.string.theme_identifier_id_icon_care_27))
            add(cssFactory.create(context, displayMetrics, R.string.theme_identifier_id_icon_care_28))
            add(cssFactory.create(context, displayMetrics, R.string.theme_identifier_id_icon_care_29))
            add(cssFactory.create(context, displayMetrics, R.string.theme_identifier_id_icon_care_30))
            add(cssFactory.create(context, displayMetrics, R.string.theme_identifier_id_icon_care_31))
            add(cssFactory.create(context, displayMetrics, R.string.theme_identifier_id_icon_care_32))
            add(cssFactory.create(context, displayMetrics, R.string.theme_identifier_id_icon_care_33))
            add(cssFactory.create(context, displayMetrics, R.string.theme_identifier_id_icon_care_34))
            add(cssFactory.create(context, displayMetrics, R.string.theme_identifier_id_icon_care_35))
            add(cssFactory.create(context, displayMetrics, R.string.theme_identifier_id_icon_care_36))
            add(cssFactory.create(context, displayMetrics, R.string.theme_identifier_id_icon_care_40))
        }

    /**
     * A null extension point is ignored and leaves both fields as they were, which is
     * uninitialized if no earlier install succeeded.
     */
    override fun install(extensionPoint: WebViewExtensionPoint?) {
        extensionPoint?.let {
            // Both fields are assigned in the same block, so after any successful install they
            // come from one extension point.
            context = it.context
            cssFactory = it.cssFactory
        }

    }

}
