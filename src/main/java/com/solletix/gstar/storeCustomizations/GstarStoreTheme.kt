/*
 * Builds one store's complete visual theme for the shared theming engine. When the instance is
 * constructed it loads four typefaces from assets, and it implements the color palette as getter
 * overrides on the class itself. Rules are registered in two passes. setupBasicThemingRules first
 * runs the base class, then styles each named text and button constant and appends the filter
 * defaults. setupThemingOverrides also runs the base class first, then adds rules scoped by
 * HierarchySelector and string-resource identifiers, handing whole screens to private helpers in a
 * fixed order. The webview rules also write CSS declarations, and getNameForFont maps the loaded
 * typefaces back to font names.
 */
package com.solletix.gstar.storeCustomizations

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Typeface
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.View
import android.widget.TextView

import androidx.core.graphics.ColorUtils

import com.google.android.material.tabs.TabLayout
import com.solletix.core.library.stores.StoreTheme
import com.solletix.core.library.stores.ThemeColors
import com.solletix.core.library.theming.ThemingEngine
import com.solletix.core.library.theming.selectors.HierarchySelector
import com.solletix.core.library.theming.selectors.Selector.Builder.sel
import com.solletix.core.library.theming.themables.CssGeneratingThemable
import com.solletix.core.library.theming.themables.ButtonThemable
import com.solletix.core.library.theming.themables.CartButtonThemable
import com.solletix.core.library.theming.themables.CirclePageIndicatorThemable
import com.solletix.core.library.theming.themables.FilterButtonThemable
import com.solletix.core.library.theming.themables.RangeSeekBarThemable
import com.solletix.core.library.theming.themables.TabLayoutThemable
import com.solletix.core.library.theming.utils.ThemingUtils
import com.solletix.core.library.util.StatefulColorUtils
import com.solletix.core.ui.Button
import com.solletix.core.ui.HotspotView
import com.solletix.core.ui.IconButton
import com.solletix.core.views.ProductAnnotationLayout
import com.solletix.gstar.R
import com.viewpager.CirclePageIndicator

import org.florescu.android.rangeseekbar.RangeSeekBar

/**
 * The class implements ThemeColors itself, so the color overrides at the bottom act as this
 * theme's palette and are also the object that getMerchantColors hands out. Both constructor
 * arguments go straight to StoreTheme. Here, context is used only to load the fonts in the
 * property initializers below.
 */
class GstarStoreTheme(metrics: DisplayMetrics, context: Context) : StoreTheme(metrics, context), ThemeColors {

    /**
     * Each typeface is loaded once per instance, when the object is built, from the asset path
     * given. The rule lambdas below capture these fields, so every view styled by this theme gets
     * the same Typeface objects. getNameForFont depends on that identity when it maps a typeface
     * back to a name.
     */
    private val gothamProUltra: Typeface = fontFromAsset(context,"fonts/Gotham-Ultra.otf")
    private val gothamProBold: Typeface = fontFromAsset(context,"fonts/Gotham-Bold.otf")
    private val gothamProBook: Typeface = fontFromAsset(context,"fonts/GothamSSm-Book.otf")
    /**
     * This icon font is used only by the webview rules. There, the glyph is chosen by a CSS
     * content string from iconFontMap, not by the text held in the view.
     */
    private val gstarIcons: Typeface = fontFromAsset(context,"fonts/gstar-icons.ttf")

    /**
     * Returns the theme itself, because the palette getters are overridden on this class and it
     * implements ThemeColors.
     */
    override fun getMerchantColors(): ThemeColors {
        return this
    }

    /**
     * Registers the default look for each named text and button style. The base rules come first.
     * Then every style constant gets a rule that sets case, typeface, size and color.
     * filterBasicRules is called last, so the filter defaults are registered in this pass and not
     * among the overrides.
     */
    override fun setupBasicThemingRules(context: Context, engine: ThemingEngine) {
        // The base class adds its rules before this store adds any. Removing this call would skip
        // whatever rules the base class registers for styles that this store does not set.
        super.setupBasicThemingRules(context, engine)

        // Heading scale. H_1 uses the ultra face at 20, H_2 the bold face at 18, H_3 bold at 14,
        // H_4 the book face at 16 and H_5 book at 13. Only H_1 and H_2 force upper case, and all
        // five use textColor1.
        engine.addRule(H_1) { themable ->
            themable.allCaps = true
            themable.typeface = gothamProUltra
            themable.textSize = 20F
            themable.setForegroundColor(textColor1())
        }

        engine.addRule(H_2) { themable ->
            themable.allCaps = true
            themable.typeface = gothamProBold
            themable.textSize = 18F
            themable.setForegroundColor(textColor1())
        }

        engine.addRule(H_3) { themable ->
            themable.allCaps = false
            themable.typeface = gothamProBold
            themable.textSize = 14F
            themable.setForegroundColor(textColor1())
        }

        engine.addRule(H_4) { themable ->
            themable.allCaps = false
            themable.typeface = gothamProBook
            themable.textSize = 16F
            themable.setForegroundColor(textColor1())

        }

        engine.addRule(H_5) { themable ->
            themable.allCaps = false
            themable.typeface = gothamProBook
            themable.textSize = 13F
            themable.setForegroundColor(textColor1())

        }

        // CAPTION_1 and CAPTION_2 get identical settings: book face, size 12, textColor2. FOOTNOTE
        // differs from them only in its size of 13. These three styles use the secondary text
        // color, while headings and paragraphs use textColor1.
        engine.addRule(CAPTION_1) { themable ->
            themable.allCaps = false
            themable.typeface = gothamProBook
            themable.textSize = 12F
            themable.setForegroundColor(textColor2())
        }

        engine.addRule(CAPTION_2) { themable ->
            themable.allCaps = false
            themable.typeface = gothamProBook
            themable.textSize = 12F
            themable.setForegroundColor(textColor2())
        }

        engine.addRule(PARAGRAPH) { themable ->
            themable.allCaps = false
            themable.typeface = gothamProBook
            themable.textSize = 14F
            themable.setForegroundColor(textColor1())
        }

        engine.addRule(FOOTNOTE) { themable ->
            themable.allCaps = false
            themable.typeface = gothamProBook
            themable.textSize = 13F
            themable.setForegroundColor(textColor2())
        }

        // Product titles are smaller than headings. The primary title is bold at 13, and the
        // detail view, cart promotion card and webview rules enlarge it in their own contexts.
        engine.addRule(PRODUCT_TITLE_H_1) { themable ->
            themable.allCaps = false
            themable.typeface = gothamProBold
            themable.textSize = 13F
            themable.setForegroundColor(textColor1())
        }

        // The secondary product title is colored with tintColor3, not a text color. Changing
        // tintColor3 therefore also changes the cart badge, which uses the same getter.
        engine.addRule(PRODUCT_TITLE_H_2) { themable ->
            themable.allCaps = false
            themable.typeface = gothamProBook
            themable.textSize = 13F
            themable.setForegroundColor(tintColor3())
        }

        engine.addRule(LIST_ITEM_LABEL) { themable ->
            themable.allCaps = false
            themable.typeface = gothamProBook
            themable.textSize = 14F
            // createDefault receives three colors. The first is textColor1, the second is
            // tintColor1, and the third is textColor1 with its alpha set to 127 of 255: 0xFF303030
            // becomes 0x7F303030, about half opacity. Which view state gets each color is decided
            // inside StatefulColorUtils.
            themable.foregroundColor = StatefulColorUtils.createDefault(textColor1(), tintColor1(), ColorUtils.setAlphaComponent(textColor1(),127))
        }

        // Uses the same face, size and case as H_1, but with a fixed white color that does not
        // follow the palette getters.
        engine.addRule(SPECIAL_LABEL) { themable ->
            themable.allCaps = true
            themable.typeface = gothamProUltra
            themable.textSize = 20F
            themable.setForegroundColor(Color.WHITE)
        }

        // The cast smart-casts themable to ButtonThemable for the rest of the lambda, which is
        // what makes setBackgroundColors and cornerRadiusDp available. If the engine passes a
        // themable of another type for this selector, the cast throws ClassCastException.
        engine.addRule(BUTTON_1_1) { themable ->
            themable as ButtonThemable
            themable.typeface = gothamProBold
            themable.textSize = 15F
            themable.allLowerCase = true
            // The background is an enabled/disabled pair: tintColor1 first and inactiveColor
            // second. The filter context override repeats this pair for BUTTON_1_1 inside the
            // filters screen.
            themable.setBackgroundColors(StatefulColorUtils.createEnabledDisabled(tintColor1(), inactiveColor()))
            // Scaled by cornerRadiusFactor. With the factor of 0 that getCornerRadiusFactor
            // returns, 10 * 0 gives a radius of 0 dp.
            themable.cornerRadiusDp = 10*cornerRadiusFactor
            themable.setForegroundColor(Color.WHITE)
        }

        // BUTTON_1_2, 1_3, 2_1, 2_2 and 2_3 all build an enabled/disabled foreground with
        // inactiveColor as the second color. BUTTON_1_4 and BUTTON_2_4 instead set one flat color
        // that does not depend on state.
        engine.addRule(BUTTON_1_2) { themable ->
            themable.typeface = gothamProBold
            themable.textSize = 13F
            themable.foregroundColor = StatefulColorUtils.createEnabledDisabled(textColor1(), inactiveColor())
        }

        engine.addRule(BUTTON_1_3) { themable ->
            themable.typeface = gothamProBook
            themable.textSize = 14F
            themable.foregroundColor = StatefulColorUtils.createEnabledDisabled(textColor1(), inactiveColor())
        }


        // BUTTON_1_4 and BUTTON_2_1 force lower case through allLowerCase, and BUTTON_1_1 does the
        // same. The other button styles leave case unset here.
        engine.addRule(BUTTON_1_4) { themable ->
            themable.typeface = gothamProBook
            themable.allLowerCase = true
            themable.textSize = 14F
            themable.setForegroundColor(textColor1())
        }

        engine.addRule(BUTTON_2_1) { themable ->
            themable.typeface = gothamProBook
            themable.allLowerCase = true
            themable.textSize = 14F
            themable.foregroundColor = StatefulColorUtils.createEnabledDisabled(textColor1(), inactiveColor())
        }

        // BUTTON_2_2 is the only button style whose enabled color is textColor2. Later rules
        // narrow it by context: search categories, store hub, product detail action bar, cart item
        // action bar and loyalty onboarding.
        engine.addRule(BUTTON_2_2) { themable ->
            themable.typeface = gothamProBook
            themable.textSize = 14F
            themable.foregroundColor = StatefulColorUtils.createEnabledDisabled(textColor2(), inactiveColor())
        }

        engine.addRule(BUTTON_2_3) { themable ->
            themable.typeface = gothamProBook
            themable.textSize = 14F
            themable.foregroundColor = StatefulColorUtils.createEnabledDisabled(textColor1(), inactiveColor())
        }

        engine.addRule(BUTTON_2_4) { themable ->
            themable.typeface = gothamProBook
            themable.textSize = 14F
            themable.setForegroundColor(textColor1())
        }

        // The filter defaults go into this basic pass. The context-specific filter rules are added
        // later by filterOverrideRules.
        filterBasicRules(context, engine)
    }

    /**
     * Registers context-specific rules after the base class's overrides. Homewall, promo, price,
     * avatar and search rules come first. Then the private helper groups run in the listed
     * sequence, followed by sub-filter, product list, promo card, loyalty, USP and PLP title
     * rules. Most selectors pair a style constant or a class or id string resource with an
     * enclosing context through HierarchySelector.
     */
    override fun setupThemingOverrides(context: Context, engine: ThemingEngine) {
        // The base class registers its overrides before any of this store's overrides are added.
        super.setupThemingOverrides(context, engine)

        // * HOMEWALL tiles
        engine.addRule(HierarchySelector(H_1, sel<View>().c(context, R.string.theme_identifier_class_homewall_image_tile_small).build())) { themable ->
            themable.textSize = 13F
        }

        // Homewall H_1 size depends on tile size: 13 for the small tile (rule above), 20 for
        // medium and 30 for large. These rules set only textSize and leave every other H_1
        // property to other rules.
        engine.addRule(HierarchySelector(H_1, sel<View>().c(context, R.string.theme_identifier_class_homewall_image_tile_medium).build())) { themable ->
            themable.textSize = 20F
        }

        engine.addRule(HierarchySelector(H_1, sel<View>().c(context, R.string.theme_identifier_class_homewall_image_tile_large).build())) { themable ->
            themable.textSize = 30F
        }

        // * Homewall Promo Cards
        engine.addRule(promoChildSelector(context,R.string.theme_identifier_class_h2)) { themable ->
            themable.allCaps = true
        }

        // * SECTION HERADER
        engine.addRule(HierarchySelector(sel<View>().c(context, R.string.theme_identifier_class_section_header).build(), sel<View>().c(context, R.string.theme_identifier_context_accounts_form).build())) { themable ->
            themable.allCaps = true
        }

        //* PRICE PAR
        engine.addRule(sel<View>().c(context, R.string.price_pair_original_price_label).build()) { themable ->
            themable.textSize = 13F
            // The original price label gets the same face, size and color as the current price
            // label below, but the next step removes it from the layout.
            themable.typeface = gothamProBook
            themable.setForegroundColor(textColor1())
            // View.GONE takes the original price out of the layout entirely, so it uses no space.
            // The checkout totals divider instead uses INVISIBLE, which keeps the space it
            // occupied.
            themable.visibility = View.GONE
        }

        engine.addRule(sel<View>().c(context, R.string.price_pair_current_price_label).build()) { themable ->
            themable.textSize = 13F
            themable.typeface = gothamProBook
            themable.setForegroundColor(textColor1())
        }

        //* DISCOUNT PRICE PAR
        engine.addRule(sel<View>().c(context, R.string.theme_identifier_state_discounted_price).build()) { themable ->
            themable.textSize = 14.5F
            // A discounted price is bolder and slightly larger, 14.5 against 13, than the regular
            // current price.
            themable.typeface = gothamProBold
            // Centered by default. The detail-view, cart-item and lookbook-video rules set the
            // discounted price back to Gravity.START, and the lookbook-tile rule sets
            // CENTER_HORIZONTAL again.
            themable.textAlign = Gravity.CENTER_HORIZONTAL
            // The literal 0xFFDC401F exceeds Int.MAX_VALUE, so Kotlin types it as a Long. toInt()
            // keeps the low 32 bits, which gives the ARGB Int with alpha in the sign bit. Every
            // hex color literal in this class uses the same conversion.
            themable.setForegroundColor(0xFFDC401F.toInt())
        }

        // * FILER OPTION
        engine.addRule(sel<View>().c(context, R.string.theme_identifier_class_list_item_radio).build()) { themable ->
            themable.foregroundColor = StatefulColorUtils.createCheckedUnchecked(tintColor2(), inactiveColor())
        }

        // * GSTAR TOP AND BOTTOM ELEMENTS
        engine.addRule(sel<View>().c(context, R.string.theme_identifier_class_gstar_top_left).build()) { themable ->
            themable.typeface = gothamProBold
            // The top-left element and the bottom element both use bold at 10. Only the top-left
            // rule sets allCaps to false.
            themable.textSize = 10F
            themable.allCaps = false
        }

        engine.addRule(sel<View>().c(context, R.string.theme_identifier_class_gstar_bottom).build()) { themable ->
            themable.typeface = gothamProBold
            themable.textSize = 10F
        }

        // * PRODUCT LABEL
        engine.addRule(HierarchySelector(sel<View>().c(context, R.string.theme_identifier_class_primary_product_label).build(), sel<View>().c(context, R.string.theme_identifier_class_view_situation_list_item).build())) { themable ->
            themable.allCaps = false
            // Uses the PRODUCT_TITLE_H_1 values (bold, 13, no caps, textColor1) for the primary
            // product label, but only when it sits inside the list-item situation class.
            themable.typeface = gothamProBold
            themable.textSize = 13F
            themable.setForegroundColor(textColor1())
        }

        // * AVATAR
        engine.addRule(sel<View>().id(context, R.string.theme_identifier_id_avatar_initials_text_view).build()) { themable ->
            themable.allCaps = true
            // Matched by view id through id() rather than by class through c(). The avatar
            // initials get the same settings as SPECIAL_LABEL.
            themable.typeface = gothamProUltra
            themable.textSize = 20F
            themable.setForegroundColor(Color.WHITE)
        }

        // * SEARCH
        engine.addRule(HierarchySelector(H_2, sel<View>().c(context, R.string.theme_identifier_search_categories).build())) { themable ->
            themable.textSize = 17F
        }

        // Inside search categories, BUTTON_2_2 text is set to black instead of its textColor2
        // default. The rule above lowers H_2 from 18 to 17 in the same context.
        engine.addRule(HierarchySelector(BUTTON_2_2, sel<View>().c(context, R.string.theme_identifier_search_categories).build())) { themable ->
            themable.setForegroundColor(Color.BLACK)
        }

        // Each helper only calls engine.addRule. Moving a call therefore changes where its rules
        // sit in the registration sequence, relative to the rules registered before and after this
        // block.
        bottomBarOverrideRules(context,engine)
        menuOverrideRules(context,engine)
        // This helper takes only the engine, because its selectors are prebuilt constants and not
        // string resources that need a context to resolve.
        bottomCategoryPanelRules(engine)
        filterOverrideRules(context,engine)
        detailViewThemingRules(context,engine)
        emptyStateRules(context,engine)
        messageRules(engine)
        cartRules(context,engine)
        snackbarThemingRules(context,engine)
        componentsOverrideRules(context,engine)
        accountsOverrideRules(context, engine)
        formsOverrideRules(context, engine)
        checkoutOverrideRules(context, engine)
        onboardingOverrideRules(context, engine)
        loyaltyBannerOverrideRules(context, engine)
        fullScreenOverlayOverrideRules(context,engine)
        lookbookOverrideRules(context, engine)
        webviewRules(context, engine)
        storeLocatorOverrideRules(context,engine)
        brandStoriesOverrideRules(context,engine)

        // * SUB FILTER
        engine.addRule(HierarchySelector(BUTTON_2_2, sel<View>().c(context, R.string.theme_identifier_search_categories).build())) { themable ->
            themable.setForegroundColor(Color.BLACK)
        }

        // * PRODUCT LIST
        engine.addRule(HierarchySelector(sel(IconButton::class.java).c(context, R.string.theme_identifier_class_button2_2).build(), sel<View>().c(context, R.string.theme_identifier_class_product_item_view).build())) { themable ->
            themable.setForegroundColor(StatefulColorUtils.createCheckedUnchecked(Color.BLACK,-8882056))
        }

        engine.addRule(HierarchySelector(sel(IconButton::class.java).c(context, R.string.theme_identifier_class_button2_2).build(), sel<View>().c(context, R.string.theme_identifier_class_product_item_view).build())) { themable ->
            themable.setForegroundColor(StatefulColorUtils.createCheckedUnchecked(tintColor2(),-8882056))
        }

        // * INSIGHT PROMO CARD
        engine.addRule(HierarchySelector(sel<View>().c(context, R.string.theme_identifier_class_paragraph).build(), sel<View>().c(context, R.string.theme_identifier_context_promo_visual).build())) { themable ->
            themable.typeface = gothamProBook
            // In the promo-visual context, paragraph text becomes book at 11.5, white, upper case
            // and letter-spaced, with 20 of padding above and below. The divider and h2 rules that
            // follow hide the other parts of the same promo visual.
            themable.textSize = 11.5F
            themable.setForegroundColor(Color.WHITE)
            themable.allCaps = true
            themable.letterSpacing = 0.4F
            themable.setPadding(0,20,0,20)
        }

        // The navigation bar divider is hidden only where it sits inside the forms background
        // class. Elsewhere it is left to other rules.
        engine.addRule(HierarchySelector(sel<View>().c(context, R.string.theme_identifier_class_nav_bar_divider).build(), sel<View>().c(context, R.string.theme_identifier_class_forms_background).build())) { themable ->
            themable.visibility = View.GONE
        }

        engine.addRule(HierarchySelector(sel<View>().c(context, R.string.theme_identifier_class_divider).build(), sel<View>().c(context, R.string.theme_identifier_context_promo_visual).build())) { themable ->
            themable.visibility = View.GONE
        }

        engine.addRule(HierarchySelector(sel<View>().c(context, R.string.theme_identifier_class_h2).build(), sel<View>().c(context, R.string.theme_identifier_context_promo_visual).build())) { themable ->
            themable.visibility = View.GONE
        }

        // * LOYALTY BANNER
        engine.addRule(HierarchySelector(sel<View>().c(context, R.string.theme_identifier_class_loyalty_points_balance_value).build(), sel<View>().c(context, R.string.theme_identifier_context_accounts_main_header).build())) { themable ->
            themable.setForegroundColor(Color.WHITE)
            // The loyalty points value and its label get identical settings in the accounts main
            // header: white, bold, 14.
            themable.typeface = gothamProBold
            themable.textSize = 14F
        }

        engine.addRule(HierarchySelector(sel<View>().c(context, R.string.theme_identifier_class_loyalty_points_balance_label).build(), sel<View>().c(context, R.string.theme_identifier_context_accounts_main_header).build())) { themable ->
            themable.setForegroundColor(Color.WHITE)
            themable.typeface = gothamProBold
            themable.textSize = 14F
        }

        // Dividers in the accounts main header are colored through backgroundColor. In the
        // configuration tab layout, DIVIDER instead gets a stateful foreground color.
        engine.addRule(HierarchySelector(DIVIDER, sel<View>().c(context, R.string.theme_identifier_context_accounts_main_header).build())) { themable ->
            themable.backgroundColor = Color.WHITE
        }

        // 0xFFF5DEC7 is also used for H_3 on the loyalty card, so the membership level and the
        // card heading share one color.
        engine.addRule(HierarchySelector(sel<View>().c(context, R.string.theme_identifier_class_loyalty_membership_level_label).build(), sel<View>().c(context, R.string.theme_identifier_context_accounts_main_header).build())) { themable ->
            themable.setForegroundColor(0xFFF5DEC7.toInt())
            themable.typeface = gothamProBold
            themable.textSize = 16F
        }

        // In the promo-visual context, BUTTON_1_2 gets white bold text and a 1 dp outline. Both
        // colors passed to createEnabledFilled are white, so the outline stays the same in either
        // state.
        engine.addRule(HierarchySelector(BUTTON_1_2, sel<View>().c(context, R.string.theme_identifier_context_promo_visual).build())) { themable ->
            themable as ButtonThemable
            themable.typeface = gothamProBold
            themable.textSize = 14F
            themable.setForegroundColor(Color.WHITE)
            themable.allCaps = false
            themable.setBackgroundStrokeDp(1, StatefulColorUtils.createEnabledFilled(Color.WHITE, Color.WHITE))
        }

        // * LOYALTY ONBOARDING
        engine.addRule(HierarchySelector(BUTTON_1_1, sel<View>().c(context, R.string.theme_identifier_context_onboarding_loyalty).build())) { themable ->
            themable.typeface = gothamProBold
            themable.textSize = 15F
        }

        // ** LOYALTY LATEST ORDER BUTTON
        engine.addRule(HierarchySelector(BUTTON_2_2, sel<View>().c(context, R.string.theme_identifier_context_onboarding_loyalty).build())) { themable ->
            themable.allCaps = false
        }

        // In the loyalty onboarding context, the divider gets its own fixed background color, not
        // dividerColor from the palette.
        engine.addRule(HierarchySelector(sel<View>().c(context, R.string.theme_identifier_class_divider).build(), sel<View>().c(context, R.string.theme_identifier_context_onboarding_loyalty).build())) { themable ->
            themable.backgroundColor = 0xFF0F1430.toInt()
        }

        // * USP MAKE SMALLER
        engine.addRule(HierarchySelector(sel<View>().c(context, R.string.theme_identifier_class_h2).build(), sel<View>().c(context, R.string.theme_identifier_class_usp).build())) { themable ->
            themable.typeface = gothamProBold
            // USP titles are reduced to bold 14 with 10 of padding on the first side only. The
            // subtitle rule below keeps the book face at the same size.
            themable.textSize = 14F
            themable.setPadding(10,0,0,0)
        }

        engine.addRule(HierarchySelector(sel<View>().c(context, R.string.theme_identifier_class_subtitle).build(), sel<View>().c(context, R.string.theme_identifier_class_usp).build())) { themable ->
            themable.typeface = gothamProBook
            themable.textSize = 14F
        }

        // H3 PRODUCT PRICE PLP
        engine.addRule(sel<View>().c(context, R.string.theme_identifier_class_product_title_h3).build()) { themable ->
            themable.typeface = gothamProBook
            // PLP third-level titles use h3Color, which is a private getter of this class and not
            // part of ThemeColors, so it is not exposed through getMerchantColors.
            themable.textSize = 12F
            themable.setForegroundColor(h3Color())
        }
    }

    /**
     * Store hub selectors match views by id. Each is built once and reused in two rules. The store
     * locator list and detail contexts match by class instead, and both set H_2 to 16 without
     * caps.
     */
    private fun storeLocatorOverrideRules(context: Context, engine: ThemingEngine) {

        val selStoreHubSubTitle = sel<View>().id(context, R.string.theme_identifier_context_store_hub_header).build()
        val selStoreHubItem = sel<View>().id(context, R.string.theme_identifier_context_store_hub_content).build()
        /**
         * Store hub styling
         */
        engine.addRule(HierarchySelector(H_4,selStoreHubSubTitle)) { themable ->
            themable.typeface = gothamProBold
            // specialTextColor2 returns white, so the store hub header shows bold white H_4 over
            // specialTextColor3 footnotes.
            themable.setForegroundColor(specialTextColor2())
        }

        engine.addRule(HierarchySelector(FOOTNOTE,selStoreHubSubTitle)) { themable ->
            themable.setForegroundColor(specialTextColor3())
        }

        engine.addRule(HierarchySelector(H_4,selStoreHubItem)) { themable ->
            themable.typeface = gothamProBold
        }

        engine.addRule(HierarchySelector(BUTTON_2_2, selStoreHubItem)) { themable ->
            themable.setForegroundColor(textColor1())
        }

        engine.addRule(sel<View>().c(context, R.string.theme_identifier_class_view_store_locator_store_name).build()) { themable ->
            themable.typeface = gothamProBold
        }

        engine.addRule(HierarchySelector(H_2, sel<View>().c(context, R.string.theme_identifier_context_store_locator_list).build())) { themable ->
            themable.textSize = 16F
            themable.allCaps = false
        }

        engine.addRule(sel<View>().c(context, R.string.theme_identifier_class_view_store_locator_distance_label).build()) { themable ->
            themable.setForegroundColor(specialTextColor3())
        }

        engine.addRule(HierarchySelector(H_2, sel<View>().c(context, R.string.theme_identifier_context_store_locator_detail).build())) { themable ->
            themable.textSize = 16F
            themable.allCaps = false
        }

        // Inside the store locator detail context, the active opening-hours label and the contact
        // values are bold in tintColor1, which sets them apart from the surrounding text.
        engine.addRule(HierarchySelector(sel<View>().c(context, R.string.theme_identifier_id_store_locator_opening_hours_item_label_active).build(),sel<View>().c(context, R.string.theme_identifier_context_store_locator_detail).build())) {  themable ->
            themable.typeface = gothamProBold
            themable.setForegroundColor(tintColor1())
        }

        engine.addRule(HierarchySelector(sel<View>().c(context, R.string.theme_identifier_class_view_store_locator_contact_value).build(),sel<View>().c(context, R.string.theme_identifier_context_store_locator_detail).build())) {  themable ->
            themable.typeface = gothamProBold
            themable.setForegroundColor(tintColor1())
        }
    }

    /**
     * The bottom navigation bar is matched by id, and its selector is reused to scope the icons
     * and labels inside it. Both get the same createDefault pair (inactiveColor, tintColor2), so
     * an icon and its label always change color together.
     */
    private fun bottomBarOverrideRules(context: Context, engine: ThemingEngine) {

        // The selector is built once and reused by the three rules below. It is created before any
        // rule that depends on it.
        val bottomNavigationBarSelector = sel<View>().id(context,R.string.theme_identifier_id_bottom_navigation_bar).build()
        engine.addRule(bottomNavigationBarSelector) { themable ->
            themable.backgroundColor = menuBarColor1()
        }

        engine.addRule(HierarchySelector(sel<View>().c(context, R.string.theme_identifier_class_list_item_image_view).build(), bottomNavigationBarSelector)) { themable ->
            themable.setForegroundColor(StatefulColorUtils.createDefault(inactiveColor(), tintColor2()))
        }

        engine.addRule(HierarchySelector(sel<View>().c(context, R.string.theme_identifier_class_list_item_label).build(), bottomNavigationBarSelector)) { themable ->
            themable.setForegroundColor(StatefulColorUtils.createDefault(inactiveColor(), tintColor2()))
        }
    }

    private fun menuOverrideRules(context: Context, engine: ThemingEngine) {
        // Homewall tile headings are forced to white. The size comes from the small, medium and
        // large tile rules in setupThemingOverrides.
        engine.addRule(HierarchySelector(H_1, sel<View>().c(context, R.string.theme_identifier_class_homewall_tile).build())) { themable ->
            themable.setForegroundColor(Color.WHITE)
        }

        // List item labels and icons inside TABS share the createDefault pair of tintColor2 and
        // white. Only the labels are also set in bold.
        engine.addRule(HierarchySelector(sel<View>().c(context, R.string.theme_identifier_class_list_item_label).build(),TABS)) { themable ->
            themable.setForegroundColor(StatefulColorUtils.createDefault(tintColor2(), Color.WHITE))
            themable.typeface = gothamProBold
        }

        engine.addRule(HierarchySelector(sel<View>().c(context, R.string.theme_identifier_class_list_item_image_view).build(),TABS)) { themable ->
            themable.setForegroundColor(StatefulColorUtils.createDefault(tintColor2(), Color.WHITE))
        }

        engine.addRule(TABS) { themable ->
        }

        // Base cart button: white icon, badge in tintColor3 with white text, upper-case label. The
        // badge text gets 0.5 dp padding in the first and last positions only. The cast is needed
        // for the badge and icon properties.
        engine.addRule(CART_BUTTON) { themable ->
            themable as CartButtonThemable
            themable.iconColor = Color.WHITE
            themable.badgeColor = tintColor3()
            themable.badgeTextColor = Color.WHITE
            themable.allCaps = true
            themable.setBadgeTextPaddingDp(0.5f, 0f, 0f, 0.5f)
        }

        // In a transparent toolbar, the cart icon switches from white to tintColor2. This rule
        // sets only iconColor, badgeTextColor and allCaps, and leaves the badge color and padding
        // unset.
        engine.addRule(HierarchySelector(CART_BUTTON, sel<View>().c(context, R.string.theme_identifier_class_transparent_toolbar).build())) { themable ->
            themable as CartButtonThemable
            themable.iconColor = tintColor2()
            themable.badgeTextColor = Color.WHITE
            themable.allCaps = true
        }

        // The store locator detail screen gets the same dark cart icon as the transparent toolbar.
        engine.addRule(HierarchySelector(CART_BUTTON, sel<View>().c(context, R.string.theme_identifier_context_store_locator_detail).build())) { themable ->
            themable as CartButtonThemable
            themable.iconColor = tintColor2()
        }

        // Matches any TextView inside TOP_BAR, so it restyles every title there: white, bold, 18,
        // upper case.
        engine.addRule(HierarchySelector(sel(TextView::class.java).build(), TOP_BAR)) { themable ->
            themable.setForegroundColor(Color.WHITE)
            themable.typeface = gothamProBold
            themable.textSize = 18F
            themable.allCaps = true
        }

        engine.addRule(TOP_BAR) { themable ->
            themable.setForegroundColor(Color.WHITE)
        }
        // c() is given two identifiers, the transparent toolbar class and the top bar context.
        // Such a bar gets tintColor2 instead of the white set on TOP_BAR.
        engine.addRule(sel<View>().c(context, R.string.theme_identifier_class_transparent_toolbar, R.string.theme_identifier_context_top_bar).build()) { themable ->
            themable.setForegroundColor(tintColor2())
        }

        // Menu item buttons combine the button2_2 and menu item classes. They get white when
        // enabled and inactiveColor when disabled.
        engine.addRule(sel(Button::class.java).c(context, R.string.theme_identifier_class_button2_2,R.string.theme_identifier_class_menu_item).build()) { themable ->
            themable.foregroundColor = StatefulColorUtils.createEnabledDisabled(Color.WHITE, inactiveColor())
        }
    }

    private fun bottomCategoryPanelRules(engine: ThemingEngine) {
        // The bottom category tabs use the createDefault pair of textColor1 and specialTextColor2.
        // specialTextColor2 returns white.
        engine.addRule(BOTTOM_CATEGORY_NAVIGATION_TAB_ITEM_TEXT) { themable ->
            themable.typeface = gothamProBold
            themable.textSize = 13F
            themable.allCaps = true
            themable.foregroundColor = StatefulColorUtils.createDefault(textColor1(), specialTextColor2())
        }

        // The cast gives access to selectedTabColor, which is set to tintColor2.
        engine.addRule(BOTTOM_CATEGORY_NAVIGATION_TABS) { themable ->
            themable as TabLayoutThemable
            themable.selectedTabColor = tintColor2()
        }
    }

    /**
     * Called at the end of setupBasicThemingRules, so these filter defaults belong to the basic
     * pass. It registers the filter button, filter header, range seek bar and more-options rules.
     */
    private fun filterBasicRules(context: Context, engine: ThemingEngine) {
        // The foreground is set before the cast, through the base themable type. After the cast,
        // the nested iconButtonThemable is styled separately with its own background and
        // foreground.
        engine.addRule(FILTER_BUTTON) { themable ->
            themable.foregroundColor = StatefulColorUtils.createEnabledFilled(textColor1(), Color.WHITE)
            themable as FilterButtonThemable
            val button = themable.iconButtonThemable
            // setBackground receives the enabled/filled fill list converted to a ColorStateList,
            // then the value 1, then an outline list. ColorStateList.valueOf builds a list that
            // returns one color for every state, so the outline color never changes.
            button.setBackground(StatefulColorUtils.createEnabledFilled(menuBarColor3(), tintColor2()).toColorStateList(), 1, ColorStateList.valueOf(colors.inactiveColor()))
            button.setForegroundColor(StatefulColorUtils.createEnabledFilled(textColor1(), Color.WHITE))
        }

        engine.addRule(sel<View>().c(context, R.string.theme_identifier_class_filter_header).build()) { themable ->
            themable.typeface = gothamProBold
            themable.textSize = 14F
            themable.setForegroundColor(textColor1())
        }

        // The selector needs both the RangeSeekBar view class and the range seekbar class
        // identifier. The cast exposes the bar and thumb setters.
        engine.addRule(sel(RangeSeekBar::class.java).c(context,R.string.theme_identifier_class_range_seekbar).build()) { themable ->
            themable as RangeSeekBarThemable
            themable.setBarColors(dividerColor(), tintColor2())
            // The thumb list gets tintColor2 in the first two positions and dividerColor in the
            // third. ColorStateListUtils is referenced by its full package name because it is not
            // among the imports.
            themable.setThumbColor(com.solletix.core.library.util.ColorStateListUtils.createDefault(tintColor2(), tintColor2(), dividerColor()))
        }

        engine.addRule(sel(Button::class.java).c(context, R.string.theme_identifier_class_filter_more_options).build()) { themable ->
            themable.setForegroundColor(textColor1())
        }
    }

    private fun filterOverrideRules(context: Context, engine: ThemingEngine) {
        // Combines the BUTTON_1_3 class and the selected-state identifier in one selector. The
        // background becomes tintColor2 for that combination.
        engine.addRule(sel<View>().c(context, R.string.theme_identifier_class_button1_3, R.string.theme_identifier_state_selected).build()) { themable ->
            themable.backgroundColor = tintColor2()
        }

        // Inside the filters context, BUTTON_1_1 gets the tintColor1/inactiveColor background pair
        // again. The cast is needed for setBackgroundColors.
        engine.addRule(HierarchySelector(BUTTON_1_1, sel<View>().c(context, R.string.theme_identifier_context_filters).build())) { themable ->
            themable as ButtonThemable
            themable.setBackgroundColors(StatefulColorUtils.createEnabledDisabled(tintColor1(), inactiveColor()))
        }

    }

    /**
     * Builds the price and situation selectors once and pairs them in different contexts. In the
     * detail item situation the price labels become book 16. In the product detail top bar they
     * change color only.
     */
    private fun detailViewThemingRules(context: Context, engine: ThemingEngine) {
        val selectorOriginalPrice = sel<View>().c(context, R.string.price_pair_original_price_label).build()
        val selectorCurrentPrice = sel<View>().c(context, R.string.price_pair_current_price_label).build()
        val selectorDiscountedPrice = sel<View>().c(context, R.string.theme_identifier_state_discounted_price).build()
        val selectorPriceDropList = sel<View>().c(context, R.string.theme_identifier_state_discounted_price).build()
        val selectorSituation = sel<View>().c(context, R.string.theme_identifier_class_view_situation_detail_item).build()
        // The top-bar context selector is used to scope the prices and product label, and it is
        // also matched on its own for the white background rule.
        val actionBarPriceSelector = sel<View>().c(context, R.string.theme_identifier_context_product_detail_top_bar).build()

        // * H1 title
        engine.addRule(HierarchySelector(PRODUCT_TITLE_H_1, sel<View>().c(context, R.string.theme_identifier_class_view_situation_detail_item).build())) { themable ->
            themable.typeface = gothamProUltra
            // On the product detail page the primary title changes from bold 13 to ultra 22 in
            // upper case.
            themable.textSize = 22F
            themable.allCaps = true
        }

        // * PDP detail view prices
        engine.addRule(HierarchySelector(selectorOriginalPrice, selectorSituation)) { themable ->
            themable.typeface = gothamProBook
            themable.textSize = 16F
        }

        engine.addRule(HierarchySelector(selectorCurrentPrice, selectorSituation)) { themable ->
            themable.typeface = gothamProBook
            themable.textSize = 16F
        }

        engine.addRule(HierarchySelector(selectorDiscountedPrice, selectorSituation)) { themable ->
            themable.typeface = gothamProBook
            themable.textSize = 16F
        }

        // In the detail situation, the discounted price is aligned to the start edge instead of
        // using the centered default.
        engine.addRule(HierarchySelector(selectorPriceDropList, selectorSituation)) { themable ->
            themable.textAlign = Gravity.START
        }

        // In the product detail top bar, the primary product label uses the ultra face in upper
        // case, in textColor1 over the bar's white background.
        engine.addRule(HierarchySelector(sel<View>().c(context, R.string.theme_identifier_class_primary_product_label).build(), actionBarPriceSelector)) { themable ->
            themable.typeface = gothamProUltra
            themable.setForegroundColor(textColor1())
            themable.allCaps = true
        }

        engine.addRule(HierarchySelector(selectorCurrentPrice, actionBarPriceSelector)) { themable ->
            themable.setForegroundColor(textColor1())
        }

        engine.addRule(HierarchySelector(selectorOriginalPrice, actionBarPriceSelector)) { themable ->
            themable.setForegroundColor(textColor1())
        }

        // In the top bar, the discounted price uses the same 0xFFDC401F as the general
        // discounted-price rule.
        engine.addRule(HierarchySelector(selectorDiscountedPrice, actionBarPriceSelector)) { themable ->
            themable.setForegroundColor(0xFFDC401F.toInt())
        }

        engine.addRule(sel<View>().c(context, R.string.theme_identifier_context_product_detail_top_bar).build()) { themable ->
            themable.backgroundColor = Color.WHITE
        }

        // Removes forced capitals from third-level product titles inside the product detail top
        // bar.
        engine.addRule(HierarchySelector(sel<View>().c(context, R.string.theme_identifier_class_product_title_h3).build(), sel<View>().c(context, R.string.theme_identifier_context_product_detail_top_bar).build())) { themable ->
            themable.allCaps = false
        }

        // Pager indicators
        engine.addRule(sel(CirclePageIndicator::class.java).build()) { themable ->
            themable as CirclePageIndicatorThemable
            // Filled and stroke colors are tintColor2. outerStrokeColor and pageColor are set to
            // 0, which as an ARGB Int is fully transparent.
            themable.fillColor = tintColor2()
            themable.strokeColor = tintColor2()
            themable.outerStrokeColor = 0
            themable.pageColor = 0
        }

        // * BUY CTA
        engine.addRule(sel(Button::class.java).c(context, R.string.buy_product_configuration_button).build()) { themable ->
            themable as ButtonThemable
            // The buy button gets a 1 dp outline in inactiveColor for both states passed to
            // createEnabledFilled, with text at 13.
            themable.setBackgroundStrokeDp(1, StatefulColorUtils.createEnabledFilled(inactiveColor(), inactiveColor()))
            themable.textSize = 13F
        }

        // * LOOKBOOK BUY CTA
        engine.addRule(sel(Button::class.java).c(context, R.string.buy_product_configuration_button).build()) { themable ->
            themable as ButtonThemable
            themable.setBackgroundStrokeDp(1, StatefulColorUtils.createEnabledFilled(inactiveColor(), inactiveColor()))
            themable.textSize = 13F
        }

        // * PRODUCT DETAIL ACTION BAR
        engine.addRule(HierarchySelector(BUTTON_2_2, sel<View>().c(context, R.string.theme_identifier_context_product_detail_action_bar).build())) { themable ->
            themable.setForegroundColor(textColor1())
            // In the product detail action bar, BUTTON_2_2 text and icon buttons are set to
            // textColor1 instead of the style's textColor2 default.
            themable.typeface = gothamProBook
            themable.textSize = 14F
        }

        engine.addRule(HierarchySelector(sel<View>().c(context, R.string.theme_identifier_class_button_icon).build(), sel<View>().c(context, R.string.theme_identifier_context_product_detail_action_bar).build())) { themable ->
            themable.setForegroundColor(textColor1())
        }

        // * Tab layout
        engine.addRule(HierarchySelector(sel(TextView::class.java).build(),sel<View>().c(context, R.string.theme_identifier_class_configuration_tab_layout).build())) { themable ->
            themable.allLowerCase = true
            // Matches every TextView inside the configuration tab layout class and makes it lower
            // case, bold, 14.
            themable.typeface = gothamProBold
            themable.textSize = 14F
        }

        engine.addRule(sel(TabLayout::class.java).c(context, R.string.theme_identifier_class_configuration_tab_layout).build()) { themable ->
            themable as TabLayoutThemable
            // The tab text colors are inactiveColor first and textColor1 second. The cast exposes
            // setTabTextColor.
            themable.setTabTextColor(inactiveColor(), textColor1())
        }

        // In this context, dividers use an enabled/disabled foreground of tintColor2 and
        // inactiveColor.
        engine.addRule(HierarchySelector(DIVIDER,sel<View>().c(context, R.string.theme_identifier_class_configuration_tab_layout).build())) { themable ->
            themable.setForegroundColor(StatefulColorUtils.createEnabledDisabled(tintColor2(), inactiveColor()))
        }

        // * FAVORITE BUTTON
        engine.addRule(sel<View>().c(context, R.string.theme_identifier_key_action_button).build()) { themable ->
            themable.typeface = gothamProBold
            themable.textSize = 14F
            themable.setForegroundColor(textColor1())
        }

        // * ACCORDION
        engine.addRule(sel<View>().c(context, R.string.theme_identifier_class_description_row_text).build()) { themable ->
            themable.setForegroundColor(textColor1())
            // Accordion row titles use bold 16 in upper case, the same size as H_4 but in the bold
            // face.
            themable.typeface = gothamProBold
            themable.textSize = 16F
            themable.allCaps = true
        }

        engine.addRule(HierarchySelector(BUTTON_2_2, sel<View>().c(context, R.string.theme_identifier_context_product_detail_action_bar).build())) { themable ->
            themable.setForegroundColor(textColor1())
        }

        // * CONFIGURATION ROW
        val rowSelector = HierarchySelector(
            sel<View>().c(context, R.string.theme_identifier_class_configurable_item_info_column).build(),
            sel<View>().c(context, R.string.theme_identifier_class_configurable_item_option).build()
        )

        // The four row selectors share the info column as their target and differ only in the
        // option's identifiers: plain, sold out, selected, and sold out plus selected. The rules
        // below stack on them. Row text is book 14 in textColor1. Selected changes the typeface to
        // bold. Sold out changes the color to inactiveColor. Selected sold out is bold in
        // inactiveColor.
        val soldOutSelector = HierarchySelector(
            sel<View>().c(context, R.string.theme_identifier_class_configurable_item_info_column).build(),
            sel<View>().c(context, R.string.theme_identifier_state_product_configurable_item_view_sold_out, R.string.theme_identifier_class_configurable_item_option).build()
        )

        val selectedRowSelector = HierarchySelector(
            sel<View>().c(context, R.string.theme_identifier_class_configurable_item_info_column).build(),
            sel<View>().c(context, R.string.theme_identifier_state_selected, R.string.theme_identifier_class_configurable_item_option).build()
        )

        val selectedSoldOutSelector = HierarchySelector(
            sel<View>().c(context, R.string.theme_identifier_class_configurable_item_info_column).build(),
            sel<View>().c(context, R.string.theme_identifier_state_product_configurable_item_view_sold_out, R.string.theme_identifier_state_selected, R.string.theme_identifier_class_configurable_item_option).build()
        )

        // Footnotes in the info column get book 13 in textColor2, the same values FOOTNOTE has in
        // the basic pass.
        engine.addRule(HierarchySelector(FOOTNOTE, sel<View>().c(context, R.string.theme_identifier_class_configurable_item_info_column).build())) { themable ->
            themable.typeface = gothamProBook
            themable.textSize = 13F
            themable.setForegroundColor(textColor2())
        }

        engine.addRule(HierarchySelector(sel(TextView::class.java).build(), rowSelector)) { themable ->
            themable.typeface = gothamProBook
            themable.textSize = 14F
            themable.setForegroundColor(textColor1())
        }

        // The selected-row rule sets only the typeface, so size and color are left to the plain
        // row rule.
        engine.addRule(HierarchySelector(sel(TextView::class.java).build(), selectedRowSelector)) { themable ->
            themable.typeface = gothamProBold
        }

        engine.addRule(HierarchySelector(sel(TextView::class.java).build(), soldOutSelector)) { themable ->
            themable.typeface = gothamProBook
            themable.textSize = 14F
            themable.setForegroundColor(inactiveColor())
        }

        // Sets bold together with inactiveColor, so a selected sold-out option still shows the
        // unavailable color.
        engine.addRule(HierarchySelector(sel(TextView::class.java).build(), selectedSoldOutSelector)) { themable ->
            themable.typeface = gothamProBold
            themable.textSize = 14F
            themable.setForegroundColor(inactiveColor())
        }

        // Color.parseColor runs each time this rule is applied. It throws IllegalArgumentException
        // for a malformed string, so keep the leading hash and six or eight hex digits.
        engine.addRule(selectorDiscountedPrice) { themable ->
            themable.setForegroundColor(Color.parseColor("#12A100"))
        }
    }

    private fun emptyStateRules(context: Context, engine: ThemingEngine) {
        // On empty-state screens, BUTTON_1_2 is forced to lower case.
        engine.addRule(HierarchySelector(BUTTON_1_2, sel<View>().c(context, R.string.theme_identifier_state_empty).build())) { themable ->
            themable.allLowerCase = true
        }
    }

    private fun messageRules(engine: ThemingEngine) {
    }

    /**
     * The cart-item situation selector is reused for footnote spacing and price alignment. The
     * cart-totals selector gets a white background and scopes the totals labels. The five
     * totals-line rules are keyed by line names that ThemingUtils derives.
     */
    private fun cartRules(context: Context, engine: ThemingEngine) {
        val selectorCartItem = sel<View>().c(context, R.string.theme_identifier_class_view_situation_cart_item).build()
        val originalPriceSelector = sel<View>().c(context, FOOTNOTE, R.string.price_pair_original_price_label).build()

        // Cart item footnotes get a 1.5f line-spacing multiplier with 0f added, plus 10 dp of
        // padding in the second position.
        engine.addRule(HierarchySelector(FOOTNOTE, selectorCartItem)) { themable ->
            themable.allCaps = false
            themable.setLineSpacing(0f , 1.5f)
            themable.setPaddingDp(0f, 10f, 0f ,0f)
        }

        engine.addRule(originalPriceSelector) {  themable ->
            themable.setPaddingDp(0f, 0f, 0f , 0f)
        }

        // In the cart item action bar, BUTTON_2_2 text is not forced to capitals.
        engine.addRule(HierarchySelector(BUTTON_2_2, sel<View>().c(context, R.string.theme_identifier_class_cart_item_action_bar).build())) { themable ->
            themable.allCaps = false
        }

        engine.addRule(sel(IconButton::class.java).c(context, R.string.theme_identifier_class_quantity_button).build()) { themable ->
            themable.setForegroundColor(textColor1())
        }

        // The quantity dialog text is matched by view id and set to white bold.
        engine.addRule(sel<View>().id(context, R.string.theme_identifier_id_quantity_dialog_quantity_text).build()) { themable ->
            themable.setForegroundColor(Color.WHITE)
            themable.typeface = gothamProBold
        }

        // Promotion cards in the cart show PRODUCT_TITLE_H_1 at 14 in upper case.
        engine.addRule(HierarchySelector(PRODUCT_TITLE_H_1, sel<View>().c(context, R.string.theme_identifier_class_promotion_card_view).build())) { themable ->
            themable.textSize = 14F
            themable.allCaps = true
        }

        // Inside a cart item, the discounted price is aligned to the start edge instead of being
        // centered.
        engine.addRule(HierarchySelector(sel<View>().c(context, R.string.theme_identifier_state_discounted_price).build(), selectorCartItem)) { themable ->
            themable.textAlign = Gravity.START
        }

        // * GIFT CARD TABS
        engine.addRule(HierarchySelector(sel<View>().c(context, R.string.theme_identifier_class_tabs).build(), sel<View>().c(context, R.string.theme_identifier_context_cart_configuration_popover).build())) { themable ->
            themable.typeface = gothamProBold
            themable.setForegroundColor(textColor1())
        }

        // * MOVED TO SAVED BUTTON
        engine.addRule(HierarchySelector(BUTTON_2_3, sel<View>().c(context, R.string.theme_identifier_context_cart).build())) { themable ->
            themable.typeface = gothamProBold
        }

        // The totals divider is made VISIBLE in general. The checkout rule sets the same id to
        // INVISIBLE inside checkout content.
        engine.addRule(sel<View>().id(context, R.string.theme_identifier_id_cart_totals_lines_divider).build()) { themable ->
            themable.visibility = View.VISIBLE
        }

        val cartSelector = sel<View>().c(context, R.string.theme_identifier_class_cart_totals).build()

        engine.addRule(cartSelector) { themable ->
            themable.backgroundColor = Color.WHITE
        }

        // Totals labels inside the cart totals class are bold in tintColor2.
        engine.addRule(HierarchySelector(LIST_ITEM_LABEL, cartSelector)) { themable ->
            themable.setForegroundColor(tintColor2())
            themable.typeface = gothamProBold
        }

        // Matches every TextView inside CART_SECONDARY_LINES and sets only the book face.
        engine.addRule(HierarchySelector(sel(TextView::class.java).build(), CART_SECONDARY_LINES)) { themable ->
            themable.typeface = gothamProBook
        }

        // ThemingUtils.cartTotalsStyleNameforLine builds the identifier from a totals line key,
        // and c() takes that string directly instead of a resource id. Each of the five rules
        // gives that line's labels book 13 with a fixed color: free_return and info_green share
        // 0xFF4D9D34, paid_return and info_red share 0xFFDC401F, and info_black uses black.
        engine.addRule(HierarchySelector(LIST_ITEM_LABEL, sel<View>().c(context, ThemingUtils.cartTotalsStyleNameforLine("free_return")).build())) { themable ->
            themable.typeface = gothamProBook
            themable.textSize = 13F
            themable.setForegroundColor(0xFF4D9D34.toInt())
        }

        engine.addRule(HierarchySelector(LIST_ITEM_LABEL, sel<View>().c(context, ThemingUtils.cartTotalsStyleNameforLine("paid_return")).build())) { themable ->
            themable.typeface = gothamProBook
            themable.textSize = 13F
            themable.setForegroundColor(0xFFDC401F.toInt())
        }

        engine.addRule(HierarchySelector(LIST_ITEM_LABEL, sel<View>().c(context, ThemingUtils.cartTotalsStyleNameforLine("info_green")).build())) { themable ->
            themable.typeface = gothamProBook
            themable.textSize = 13F
            themable.setForegroundColor(0xFF4D9D34.toInt())
        }

        engine.addRule(HierarchySelector(LIST_ITEM_LABEL, sel<View>().c(context, ThemingUtils.cartTotalsStyleNameforLine("info_red")).build())) { themable ->
            themable.typeface = gothamProBook
            themable.textSize = 13F
            themable.setForegroundColor(0xFFDC401F.toInt())
        }

        engine.addRule(HierarchySelector(LIST_ITEM_LABEL, sel<View>().c(context, ThemingUtils.cartTotalsStyleNameforLine("info_black")).build())) { themable ->
            themable.typeface = gothamProBook
            themable.textSize = 13F
            themable.setForegroundColor(Color.BLACK)
        }
    }

    private fun snackbarThemingRules(context: Context, engine: ThemingEngine) {
        // Snackbar action buttons are set to white regardless of the palette.
        engine.addRule(sel<View>().c(context, R.string.theme_identifier_snackbar_action_button).build()) { themable ->
            themable.setForegroundColor(Color.WHITE)
        }
    }

    private fun formsOverrideRules(context: Context, engine: ThemingEngine) {
    }

    private fun accountsOverrideRules(context: Context, engine: ThemingEngine) {
        // In the accounts main header, H_2 is bold 18 in upper case, using specialTextColor2,
        // which is white.
        engine.addRule(HierarchySelector(H_2, sel<View>().c(context, R.string.theme_identifier_context_accounts_main_header).build())) { themable ->
            themable.typeface = gothamProBold
            themable.textSize = 18F
            themable.allCaps = true
            themable.setForegroundColor(specialTextColor2())
        }

        // In table section lists, list item icons are tinted with tintColor2.
        engine.addRule(HierarchySelector(sel<View>().c(context, R.string.theme_identifier_class_list_item_image_view).build(), sel<View>().c(context, R.string.theme_identifier_context_table_section_list).build())) { themable ->
            themable.setForegroundColor(tintColor2())
        }
    }

    private fun checkoutOverrideRules(context: Context, engine: ThemingEngine) {
        // Card headers in checkout are bold 16.
        engine.addRule(CARD_HEADER) { themable ->
            themable.typeface = gothamProBold
            themable.textSize = 16F
        }

        // * done icon
        engine.addRule(HierarchySelector(sel<View>().c(context, R.string.theme_identifier_class_list_item_image_view).build(),sel<View>().c(context, R.string.theme_identifier_context_checkout_content).build())) { themable ->
            themable.setForegroundColor(tintColor2())
        }

        // INVISIBLE hides the divider but keeps its space. In the cart, the VISIBLE rule shows it,
        // and GONE would remove the space entirely.
        engine.addRule(HierarchySelector(sel<View>().id(context, R.string.theme_identifier_id_cart_totals_lines_divider).build(),sel<View>().c(context, R.string.theme_identifier_context_checkout_content).build())) { themable ->
            themable.visibility = View.INVISIBLE
        }

        // The ancestor argument is itself a HierarchySelector, which forms a three-level chain:
        // H_4, inside a component table row, inside checkout content. H_4 there is reduced from 16
        // to 14.
        engine.addRule(HierarchySelector(H_4, HierarchySelector(sel<View>().c(context, R.string.theme_identifier_class_component_table_row).build(), sel<View>().c(context, R.string.theme_identifier_context_checkout_content).build()))) { themable ->
            themable.textSize = 14F
        }
    }

    private fun onboardingOverrideRules(context: Context, engine: ThemingEngine) {
    }

    private fun loyaltyBannerOverrideRules(context: Context, engine: ThemingEngine) {
        // This selector is built once and scopes three rules: H_3 in 0xFFF5DEC7 bold 16 upper
        // case, H_4 in white book 14, and a hidden divider.
        val loyaltySelector = sel<View>().c(context, R.string.theme_identifier_context_loyalty_card).build()
        engine.addRule(HierarchySelector(H_3, loyaltySelector)) { themable ->
            themable.setForegroundColor(0xFFF5DEC7.toInt())
            themable.typeface = gothamProBold
            themable.textSize = 16F
            themable.allCaps = true
        }

        engine.addRule(HierarchySelector(H_4, loyaltySelector)) { themable ->
            themable.setForegroundColor(Color.WHITE)
            themable.typeface = gothamProBook
            themable.textSize = 14F
        }

        // View.GONE removes the loyalty card divider from the layout, so it takes no space.
        engine.addRule(HierarchySelector(DIVIDER, loyaltySelector)) { themable ->
            themable.visibility = View.GONE
        }
    }

    private fun fullScreenOverlayOverrideRules(context: Context, engine: ThemingEngine) {
    }

    private fun lookbookOverrideRules(context: Context, engine: ThemingEngine) {
        // Lookbook tile headings are white, and a discounted price inside a tile is centered
        // horizontally.
        engine.addRule(HierarchySelector(H_1, sel<View>().c(context, R.string.theme_identifier_class_lookbooks_tile).build())) { themable ->
            themable.setForegroundColor(Color.WHITE)
        }

        engine.addRule(HierarchySelector(sel<View>().c(context, R.string.theme_identifier_state_discounted_price).build(), sel<View>().c(context, R.string.theme_identifier_class_lookbooks_tile).build())) { themable ->
            themable.textAlign = Gravity.CENTER_HORIZONTAL
        }

        // Matched by view class only, so every HotspotView gets a tintColor2 foreground on a white
        // background.
        engine.addRule(sel(HotspotView::class.java).build()) { themable ->
            themable.setForegroundColor(tintColor2())
            themable.backgroundColor = Color.WHITE
        }

        // * Lookbook video products
        val videoProductSelector = sel<View>().c(context, R.string.theme_identifier_class_lookbook_video_product_item).build()

        // Favorite buttons in lookbook video products are matched by id. They get a
        // checked/unchecked pair with tintColor2 first and -8882056 second, the same second value
        // the product-list icon rules use.
        engine.addRule(HierarchySelector(sel<View>().id(context, R.string.theme_identifier_id_default_favorite_button).build(), videoProductSelector)) { themable ->
            themable.setForegroundColor(StatefulColorUtils.createCheckedUnchecked(tintColor2(), -8882056))
        }

        engine.addRule(HierarchySelector(sel<View>().c(context, R.string.theme_identifier_state_discounted_price).build(), videoProductSelector)) { themable ->
            themable.textAlign = Gravity.START
        }
    }

    /**
     * Every selector here pairs a class or id identifier with the webview content identifier. Some
     * rules cast to CssGeneratingThemable to add raw CSS declarations alongside typeface and size.
     * The method ends by adding one rule per iconFontMap entry, each setting the icon font and a
     * CSS content value, so a new care icon needs only a new map entry.
     */
    private fun webviewRules(context: Context, engine: ThemingEngine) {

        // Webview list items get book 14 in textColor1, with the same 1.5f line-spacing multiplier
        // used for cart footnotes.
        engine.addRule(sel<View>().c(context, R.string.theme_identifier_id_webview_list_item, R.string.theme_identifier_webview_content).build()) { themable ->
            themable.textSize = 14F
            themable.typeface = gothamProBook
            themable.setForegroundColor(textColor1())
            themable.setLineSpacing(0f , 1.5f)
        }

        // Inside webview content, product titles use ultra 19 and bold 17. They are larger than
        // the native 13, and h3 and paragraph keep only their typeface.
        engine.addRule(sel<View>().c(context, R.string.theme_identifier_class_product_title_h1, R.string.theme_identifier_webview_content).build()) { themable ->
            themable.textSize = 19F
            themable.typeface = gothamProUltra
        }

        engine.addRule(sel<View>().c(context, R.string.theme_identifier_class_product_title_h2, R.string.theme_identifier_webview_content).build()) { themable ->
            themable.textSize = 17F
            themable.typeface = gothamProBold
        }

        engine.addRule(sel<View>().c(context, R.string.theme_identifier_class_h3, R.string.theme_identifier_webview_content).build()) { themable ->
            themable.typeface = gothamProBold
        }

        engine.addRule(sel<View>().c(context, R.string.theme_identifier_class_paragraph, R.string.theme_identifier_webview_content).build()) { themable ->
            themable.typeface = gothamProBook
        }

        // Washing-label icons use the icon font at 48, with a 0.4f line-spacing multiplier so
        // large glyphs stack closely. The cast on the last step throws ClassCastException if the
        // themable is not CssGeneratingThemable. In CSS, margin 0pt auto centers a block that has
        // a set width.
        engine.addRule(sel<View>().c(context, R.string.theme_identifier_id_washing_label_icons, R.string.theme_identifier_webview_content).build()) { themable ->
            themable.typeface = gstarIcons
            themable.textSize = 48F
            themable.setLineSpacing(0f , 0.4f)
            themable.setPadding(5,0,5,5)
            (themable as CssGeneratingThemable).addCustomDeclaration("margin", "0pt auto")
        }

        // The cast is written as its own statement, so the smart cast covers all the following
        // calls. The declarations make each icon a 1em-wide inline-block, centered vertically in
        // the line and horizontally in its box. They reset style, weight, variant, transform and
        // decoration to plain values, and add 0.2em margins on each side.
        engine.addRule(sel<View>().c(context, R.string.theme_identifier_id_description_gstar_icon, R.string.theme_identifier_webview_content).build()) { themable ->
            themable as CssGeneratingThemable
            themable.typeface = gstarIcons
            themable.addCustomDeclaration("display", "inline-block")
            themable.addCustomDeclaration("font-style", "normal")
            themable.addCustomDeclaration("font-weight", "normal")
            themable.addCustomDeclaration("line-height", "1em")
            themable.addCustomDeclaration("text-decoration", "inherit")
            themable.addCustomDeclaration("width", "1em")
            themable.addCustomDeclaration("margin-right", ".2em")
            themable.addCustomDeclaration("text-align", "center")
            themable.addCustomDeclaration("vertical-align", "middle")
            themable.addCustomDeclaration("font-variant", "normal")
            themable.addCustomDeclaration("text-transform", "none")
            themable.addCustomDeclaration("margin-left", ".2em")
            // The value includes !important. In CSS this lets the declaration override normal
            // declarations for the same property. The -webkit- prefix limits the property to
            // WebKit-based rendering.
            themable.addCustomDeclaration("-webkit-font-smoothing", "antialiased !important")
        }

        // * Loop through the map of icon packs and apply to the webviews
        iconFontMap.forEach { (id, value) ->
            engine.addRule(sel<View>().c(context, id, R.string.theme_identifier_webview_content).build()) { themable ->
                themable.typeface = gstarIcons
                (themable as CssGeneratingThemable).addCustomDeclaration("content",value)
            }
        }
    }

    private fun brandStoriesOverrideRules(context: Context, engine: ThemingEngine) {
        // Brand story titles use ultra 20 in upper case, and story messages use book 15 in mixed
        // case.
        engine.addRule(sel<View>().c(context, R.string.theme_identifier_story_title).build()) { themable ->
            themable.typeface = gothamProUltra
            themable.textSize = 20F
            themable.allCaps = true
        }

        engine.addRule((sel<View>().c(context, R.string.theme_identifier_story_message).build())) { themable ->
            themable.typeface = gothamProBook
            themable.textSize = 15F
            themable.allCaps = false
        }
    }

    /**
     * when compares the argument with each field using equals, so only the four typefaces loaded
     * by this instance get a name. Any other Typeface returns null.
     */
    override fun getNameForFont(typeface: Typeface): String? {
        return when (typeface) {
            gothamProUltra -> "GothamUltra"
            gothamProBold -> "GothamBold"
            gothamProBook -> "Gotham-SSmBook"
            gstarIcons -> "gstar-icons"
            else -> null
        }
    }

    /**
     * With 0, any radius computed as a multiple of this factor, such as the BUTTON_1_1 corner,
     * becomes 0 dp.
     */
    override fun getCornerRadiusFactor(): Float {
        return 0f
    }

    /**
     * Private and not part of ThemeColors. The PLP product-title h3 rule is its only caller.
     */
    private fun h3Color() : Int {
        return 0xFF4B555E.toInt()
    }

    private fun gstarSale(): Int {
        return Color.RED
    }

    private fun newArrivalsNodeColor() : Int {
        return 0xFF0B3CB5.toInt()
    }

    override fun errorColor(): Int {
        return 0xFFE94421.toInt()
    }

    /**
     * Keeps the base class's decision but forces false for two asset identifiers. &&
     * short-circuits, so when super returns false the identifier checks are not evaluated.
     */
    override fun shouldUseDrawable(assetNameStringResourceIdentifier: Int): Boolean {
        return super.shouldUseDrawable(assetNameStringResourceIdentifier) &&
                assetNameStringResourceIdentifier != R.string.asset_settings_icon &&
                assetNameStringResourceIdentifier != R.string.asset_account_main_order_history_icon
    }

    /**
     * Product annotations that collide are moved along the horizontal axis.
     */
    override fun axisForMovingAnnotationsWhenObstructed(): ProductAnnotationLayout.ObstructionResolutionAxis {
        return ProductAnnotationLayout.ObstructionResolutionAxis.HORIZONTAL
    }

    /**
     * A two-element array whose values have equal size and opposite sign: 7.5 and -7.5.
     */
    override fun cartButtonLabelPositionOffset(): FloatArray? {
        return floatArrayOf(7.5f, -7.5f)
    }

    override fun titleBarColor(): Int {
        return 0xFF303030.toInt()
    }

    override fun statusBarColor(): Int {
        return 0xFFcccccc.toInt()
    }

    /**
     * tintColor2 returns the same value as textColor1 and titleBarColor. Every rule that uses
     * tintColor2 for a selected or active state therefore currently matches the main text color.
     * Each getter is separate, so changing one does not change the others.
     */
    override fun tintColor2(): Int {
        return 0xFF303030.toInt()
    }

    override fun tintColor1(): Int {
        return 0xFF00385F.toInt()
    }

    override fun tintColor3(): Int {
        return 0xFF999999.toInt()
    }

    override fun textColor1(): Int {
        return 0xFF303030.toInt()
    }

    override fun textColor2(): Int {
        return 0xFF666666.toInt()
    }

    override fun specialTextColor1(): Int {
        return 0xFF14A006.toInt()
    }

    override fun specialTextColor2(): Int {
        return Color.WHITE
    }

    override fun specialTextColor3(): Int {
        return 0xFFC8C8C8.toInt()
    }

    override fun menuBarColor1(): Int {
        return Color.WHITE
    }

    override fun menuBarColor2(): Int {
        return Color.WHITE
    }

    override fun menuBarColor3(): Int {
        return 0xFFf9f9f9.toInt()
    }

    override fun productBackgroundColor(): Int {
        return Color.WHITE
    }

    override fun dividerColor(): Int {
        return 0xFFe9e9e9.toInt()
    }

    /**
     * inactiveColor returns the same value as specialTextColor3. Disabled controls and
     * store-locator distance labels therefore currently share one color.
     */
    override fun inactiveColor(): Int {
        return 0xFFC8C8C8.toInt()
    }

    override fun popoverBackgroundColor(): Int {
        return Color.WHITE
    }

    override fun rippleColor() : Int {
        return 0xfff0f0f0.toInt()
    }

    /**
     * Maps each care-icon identifier resource to a CSS content value for webviewRules, 36 entries
     * in all. Each value is wrapped in double quotes because CSS content needs a quoted string.
     * The Kotlin source escapes both the quotes and the backslash, so a single backslash escape
     * reaches the CSS. The map is built when the instance is constructed, after the typeface
     * fields.
     */
    val iconFontMap: Map<Int, String> = mapOf(
        R.string.theme_identifier_id_icon_care_1 to "\"\\f117\"",
        R.string.theme_identifier_id_icon_care_2 to "\"\\f122\"",
        R.string.theme_identifier_id_icon_care_3 to "\"\\f12c\"",
        R.string.theme_identifier_id_icon_care_4 to "\"\\f134\"",
        R.string.theme_identifier_id_icon_care_5 to "\"\\f136\"",
        R.string.theme_identifier_id_icon_care_6 to "\"\\f137\"",
        R.string.theme_identifier_id_icon_care_7 to "\"\\f138\"",
        R.string.theme_identifier_id_icon_care_8 to "\"\\f139\"",
        R.string.theme_identifier_id_icon_care_9 to "\"\\f13a\"",
        R.string.theme_identifier_id_icon_care_10 to "\"\\f118\"",
        R.string.theme_identifier_id_icon_care_11 to "\"\\f119\"",
        R.string.theme_identifier_id_icon_care_12 to "\"\\f11a\"",
        R.string.theme_identifier_id_icon_care_13 to "\"\\f11b\"",
        R.string.theme_identifier_id_icon_care_14 to "\"\\f11c\"",
        R.string.theme_identifier_id_icon_care_15 to "\"\\f11d\"",
        R.string.theme_identifier_id_icon_care_16 to "\"\\f11e\"",
        R.string.theme_identifier_id_icon_care_17 to "\"\\f11f\"",
        R.string.theme_identifier_id_icon_care_18 to "\"\\f120\"",
        R.string.theme_identifier_id_icon_care_19 to "\"\\f121\"",
        R.string.theme_identifier_id_icon_care_20 to "\"\\f123\"",
        R.string.theme_identifier_id_icon_care_21 to "\"\\f124\"",
        R.string.theme_identifier_id_icon_care_23 to "\"\\f125\"",
        R.string.theme_identifier_id_icon_care_24 to "\"\\f126\"",
        R.string.theme_identifier_id_icon_care_25 to "\"\\f127\"",
        R.string.theme_identifier_id_icon_care_26 to "\"\\f128\"",
        R.string.theme_identifier_id_icon_care_27 to "\"\\f129\"",
        R.string.theme_identifier_id_icon_care_28 to "\"\\f12a\"",
        R.string.theme_identifier_id_icon_care_29 to "\"\\f12b\"",
        R.string.theme_identifier_id_icon_care_30 to "\"\\f12d\"",
        R.string.theme_identifier_id_icon_care_31 to "\"\\f12e\"",
        R.string.theme_identifier_id_icon_care_32 to "\"\\f12f\"",
        R.string.theme_identifier_id_icon_care_33 to "\"\\f130\"",
        R.string.theme_identifier_id_icon_care_34 to "\"\\f131\"",
        R.string.theme_identifier_id_icon_care_35 to "\"\\f132\"",
        R.string.theme_identifier_id_icon_care_36 to "\"\\f133\"",
        R.string.theme_identifier_id_icon_care_40 to "\"\\f135\""
        )

}
