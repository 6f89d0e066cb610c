/*
 * Builds the styling rules a ThemingEngine applies to views. Each rule pairs a selector (view
 * type, a class or id taken from string resources, optionally nested in another selector) with a
 * declaration that sets colors, text sizes, typefaces, corners and ripples on a themable. The
 * constructor resolves the action bar height and builds the shared selector fields. initialize
 * then adds either the core basic rules and overrides through overridable hooks, or the core
 * rules, the decoded external HCSS definition and a fallback hook with specificity ordering
 * switched on. Declarations call getColors when they run, taking external colors when present and
 * merchant colors otherwise.
 */
package com.solletix.core.library.stores;

import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.cardview.widget.CardView;
import androidx.core.graphics.ColorUtils;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.solletix.core.SolletixApplication;
import com.solletix.core.R;
import com.solletix.core.library.theming.Declaration;
import com.solletix.core.library.theming.ThemingEngine;
import com.solletix.core.library.theming.hcss.HCSSKt;
import com.solletix.core.library.theming.hcss.HcssThemeColors;
import com.solletix.core.library.theming.selectors.HierarchySelector;
import com.solletix.core.library.theming.selectors.Selector;
import com.solletix.core.library.theming.selectors.SimpleSelector;
import com.solletix.core.library.theming.themables.AvatarViewThemable;
import com.solletix.core.library.theming.themables.ButtonThemable;
import com.solletix.core.library.theming.themables.CardViewThemable;
import com.solletix.core.library.theming.themables.CartButtonThemable;
import com.solletix.core.library.theming.themables.CirclePageIndicatorThemable;
import com.solletix.core.library.theming.themables.EditTextThemable;
import com.solletix.core.library.theming.themables.FilterButtonThemable;
import com.solletix.core.library.theming.themables.IconButtonThemable;
import com.solletix.core.library.theming.themables.RangeSeekBarThemable;
import com.solletix.core.library.theming.themables.TabLayoutThemable;
import com.solletix.core.library.theming.themables.TextInputLayoutThemable;
import com.solletix.core.library.theming.themables.TextViewThemable;
import com.solletix.core.library.theming.themables.Themable;
import com.solletix.core.library.theming.themables.ToolbarThemable;
import com.solletix.core.library.theming.themables.ViewThemable;
import com.solletix.core.library.theming.utils.ThemingUtils;
import com.solletix.core.library.util.StatefulColor;
import com.solletix.core.library.util.StatefulColorUtils;
import com.solletix.core.ui.Button;
import com.solletix.core.ui.FilterButton;
import com.solletix.core.ui.HotspotView;
import com.solletix.core.ui.IconButton;
import com.solletix.core.ui.TextInputLayout;
import com.solletix.core.ui.TextToolbar;
import com.solletix.core.ui.Toolbar;
import com.solletix.core.views.AvatarView;
import com.solletix.core.views.CartButton;
import com.solletix.core.views.ProductAnnotationLayout;
import com.solletix.core.views.util.ViewUtils;
import com.sydevia.hcss.parsing.IR;
import com.sydevia.hcss.parsing.IRKt;
import com.viewpager.CirclePageIndicator;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import okio.BufferedSource;
import okio.Okio;

import org.florescu.android.rangeseekbar.RangeSeekBar;

/**
 * Base class that should be extended by designs to specialize settings
 */
public abstract class StoreTheme {
    /**
     * Pixel height resolved once in the constructor from the context theme's actionBarSize
     * attribute. The constructor throws rather than leave this final field unset when the
     * attribute cannot be resolved.
     */
    protected final int ACTION_BAR_HEIGHT;
    /**
     * The selector fields from here on are each built once in the constructor and then shared.
     * Every rule that names one, such as H_1 nested in the onboarding or homewall contexts, uses
     * that same instance.
     */
    protected final SimpleSelector<View> H_1;
    protected final SimpleSelector<View> H_2;
    protected final SimpleSelector<View> H_3;
    protected final SimpleSelector<View> H_4;
    protected final SimpleSelector<View> H_5;
    protected final SimpleSelector<View> CAPTION_1;
    protected final SimpleSelector<View> CAPTION_2;
    protected final SimpleSelector<View> PARAGRAPH;
    protected final SimpleSelector<View> FOOTNOTE;
    protected final SimpleSelector<View> SUFFIX;
    /**
     * Built with sel(TextView.class), so besides the modifier class it carries a TextView type
     * condition. configurableItemOptionOverrideRules uses it as the inner selector of its option,
     * sold-out and selected hierarchy rules.
     */
    protected final Selector<TextView> PRIMARY_LABEL;
    protected final Selector<TextView> SECONDARY_LABEL;
    /**
     * Typed to IconButton. The override rules give it icon position 0, a white secondary text
     * color and item spacing 12.
     */
    protected final SimpleSelector<IconButton> BUY_BUTTON;
    /**
     * BUTTON_1_1 to BUTTON_2_4 are each typed to Button and built from their own class resource.
     * The core basic rules give each a base style, and hierarchy rules later adjust it inside
     * containers such as the cart action bar, the store availability list or checkout content.
     */
    protected final Selector<Button> BUTTON_1_1;
    protected final Selector<Button> BUTTON_1_2;
    protected final Selector<Button> BUTTON_1_3;
    protected final SimpleSelector<Button> BUTTON_1_4;
    protected final SimpleSelector<Button> BUTTON_2_1;
    protected final SimpleSelector<Button> BUTTON_2_2;
    protected final SimpleSelector<Button> BUTTON_2_3;
    protected final SimpleSelector<Button> BUTTON_2_4;
    protected final Selector<IconButton> DIALOG_BUTTON;
    protected final Selector<IconButton> BUTTON_LEFT_ICON;
    /**
     * Built with id(...) rather than c(...), so it matches an id resource instead of a class.
     * filterBasicRules styles both the FilterButtonThemable and its inner IconButtonThemable
     * through this selector.
     */
    protected final Selector<FilterButton> FILTER_BUTTON;
    protected final SimpleSelector<CartButton> CART_BUTTON;
    /**
     * State selector built from the error state resource. The core rules give matching views
     * errorColor as their foreground.
     */
    protected final SimpleSelector<View> ERROR_STATE;
    protected final SimpleSelector<View> TINTING_VIEW;
    /**
     * Within this class it appears only as the outer context of the BUTTON_1_2 rule in
     * emptyStateRules.
     */
    protected final SimpleSelector<View> EMPTY_STATE;
    protected final SimpleSelector<View> PRODUCT_TITLE_H_1;
    protected final SimpleSelector<View> PRODUCT_TITLE_H_2;
    /**
     * Shared by the base list label rule and several hierarchy rules: store availability, cart
     * totals, borderless table buttons and configurable suboptions. These resize or recolor labels
     * in those contexts.
     */
    protected final SimpleSelector<View> LIST_ITEM_LABEL;
    protected final SimpleSelector<View> SPECIAL_LABEL;
    protected final SimpleSelector<View> BOTTOM_CATEGORY_NAVIGATION_TAB_ITEM_TEXT;
    protected final SimpleSelector<View> LIST_ITEM_CONTEXT;
    protected final SimpleSelector<View> DIALOG;
    /**
     * Used as an outer selector in cartTotalsRules, where list item labels inside it take
     * tintColor2.
     */
    protected final SimpleSelector<View> CART_PRIMARY_LINES;
    /**
     * Inside the cart totals container this modifier gets a bottom padding of 4 and no other
     * padding.
     */
    protected final SimpleSelector<View> CART_SECONDARY_LINES;
    /**
     * Type-restricted to TabLayout. Its base rule sets the selected tab color to tintColor1, and
     * the override rules restyle list item labels and images nested in it.
     */
    protected final SimpleSelector<TabLayout> TABS;
    protected final SimpleSelector<TabLayout> BOTTOM_CATEGORY_NAVIGATION_TABS;
    /**
     * Carries only the CollapsingToolbarLayout type, with no class or id resource attached.
     */
    protected final SimpleSelector<CollapsingToolbarLayout> COLLAPSING_TOOLBAR_LAYOUT;
    protected final Selector<View> TOP_BAR;
    /**
     * Built from the same top bar context resource as TOP_BAR.
     */
    protected final Selector<View> DESCRIPTION_TOP_BAR;
    protected final SimpleSelector<View> CONTEXT_MESSAGE;
    protected final SimpleSelector<View> DIVIDER;
    protected final SimpleSelector<View> SEPARATOR;
    protected final SimpleSelector<View> CARD_HEADER;
    /**
     * Version string of the external theme format that this class declares. Being public and
     * static, it can be read without building a theme.
     */
    public static final String SUPPORTED_HCSS_THEME_VERSION = "1.0.0";
    /**
     * Maps each Typeface made by fontFromAsset to the asset path it was loaded from.
     * getPathForFont and getNameForFont read it back.
     */
    protected final HashMap<Typeface, String> pathForFont;

    /**
     * When non-null, initialize takes the external path. getColors does not read this field but
     * externalThemeColors, so setUpWithExternalThemeDefinition sets the two together and
     * reinitialize clears them together.
     */
    public IR.Theme externalThemeDefinition;

    /**
     * Colors wrapped from the external definition. While set, getColors returns them instead of
     * getMerchantColors.
     */
    private HcssThemeColors externalThemeColors;

    /**
     * Apply theming selectors defined in the theme.
     *
     * Do not override and set selectors here, override {@link #setupThemingOverrides} to apply
     * overrides to each default. This method should only be used to get to a specific theme to then apply rules out of it
     *
     * @param engine the themeing engine to apply selectors to
     * @param context the context in which selectors are applied
     */
    public void setupBasicThemingRules(Context context, ThemingEngine engine) {
        // On the initialize path this is always null here, because initialize calls this hook only
        // when no external definition exists. The check matters only for direct calls.
        if (externalThemeDefinition == null) {
            // A subclass override that skips super leaves every core basic rule out of the
            // core-only path.
            setupCoreBasicThemingRules(context, engine);
        }
    }

    /**
     * Apply theming selector overrides defined in the theme.
     *
     * Do not override and set selectors here, override {@link #setupThemingOverrides} to apply
     * overrides in case they are only to be applied if depending on that first element.
     * Overrides should make selectors more precise per default
     *
     * @param engine the themeing engine to apply selectors to
     * @param context the context in which selectors are applied
     */

    public void setupThemingOverrides (Context context, ThemingEngine engine) {
        // Same guard as in setupBasicThemingRules. An override that skips super drops every core
        // override, including helper groups such as the cart, checkout and accounts rules.
        if (externalThemeDefinition == null) {
            setupCoreThemingOverrides(context, engine);
        }
    }

    /**
     * The base Constructor
     * @param context a context to resolve things like colors
     */
    public StoreTheme(DisplayMetrics displayMetrics, Context context) {
        // Passes false, so externalThemeDefinition stays null and initialize takes the core-only
        // path until a reinitialize call installs a definition.
        this(displayMetrics, context, false);
    }

    /**
     * The base Constructor
     *
     * @param context a context to resolve things like colors
     * @param useExternalTheme if set, an externally defined theme is used
     */
    public StoreTheme(DisplayMetrics displayMetrics, Context context, boolean useExternalTheme) {
        // Loading runs before any final field is assigned. It touches only the two external-theme
        // fields, so the selectors built below do not depend on its outcome.
        if (useExternalTheme) {
            try {
                setUpWithExternalThemeDefinition(context);
            } catch (IOException e) {
                // Rethrown unchecked. A missing asset or an unreadable definition aborts
                // construction, with the IOException kept as the cause.
                throw new RuntimeException(e);
            }
        }
        // Starts empty; only fontFromAsset adds entries.
        pathForFont = new HashMap<>();

        TypedValue tv = new TypedValue();
        // resolveRefs is true, so a theme attribute that points to another resource is followed
        // through to its final dimension value in tv.data.
        boolean success = context.getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true);
        if (!success) {
            // Without the attribute the final height field would have no value, so construction
            // stops here instead.
            throw new RuntimeException("The action bar height could not be determined.");
        }
        // Converts the complex dimension with the given metrics. For example, 56dp at a density of
        // 3 gives 168 pixels, and a non-zero size never rounds down to 0.
        ACTION_BAR_HEIGHT = TypedValue.complexToDimensionPixelSize(tv.data, displayMetrics);

        //region Styles
        H_1 = Selector.Builder.sel()
                .c(context, R.string.theme_identifier_class_h1)
                .build();

        // c(context, resId) takes the class name from a string resource through the context. sel()
        // without a type leaves the view type open. The same pattern repeats for every selector
        // below.
        H_2 = Selector.Builder.sel()
                .c(context, R.string.theme_identifier_class_h2)
                .build();

        H_3 = Selector.Builder.sel()
                .c(context, R.string.theme_identifier_class_h3)
                .build();

        H_4 = Selector.Builder.sel()
                .c(context, R.string.theme_identifier_class_h4)
                .build();

        H_5 = Selector.Builder.sel()
                .c(context, R.string.theme_identifier_class_h5)
                .build();

        CAPTION_1 = Selector.Builder.sel()
                .c(context, R.string.theme_identifier_class_caption1)
                .build();

        CAPTION_2 = Selector.Builder.sel()
                .c(context, R.string.theme_identifier_class_caption2)
                .build();

        PARAGRAPH = Selector.Builder.sel()
                .c(context, R.string.theme_identifier_class_paragraph)
                .build();

        FOOTNOTE = Selector.Builder.sel()
                .c(context, R.string.theme_identifier_class_footnote)
                .build();

        SUFFIX = Selector.Builder.sel()
                .c(context, R.string.theme_identifier_class_suffix)
                .build();

        // The type argument restricts this selector to TextView, on top of the modifier class
        // taken from the resource.
        PRIMARY_LABEL = Selector.Builder.sel(TextView.class)
                .c(context, R.string.theme_identifier_modifier_primary_label)
                .build();

        SECONDARY_LABEL = Selector.Builder.sel(TextView.class)
                .c(context, R.string.theme_identifier_modifier_secondary_label)
                .build();

        BUY_BUTTON = Selector.Builder.sel(IconButton.class)
                .c(context, R.string.theme_identifier_class_buy_button)
                .build();

        // Buttons are typed to Button, so a view with the button class but another type does not
        // match these selectors.
        BUTTON_1_1 = Selector.Builder.sel(Button.class)
                .c(context, R.string.theme_identifier_class_button1_1)
                .build();

        BUTTON_1_2 = Selector.Builder.sel(Button.class)
                .c(context, R.string.theme_identifier_class_button1_2)
                .build();

        BUTTON_1_3 = Selector.Builder.sel(Button.class)
                .c(context, R.string.theme_identifier_class_button1_3)
                .build();

        BUTTON_1_4 = Selector.Builder.sel(Button.class)
                .c(context, R.string.theme_identifier_class_button1_4)
                .build();

        BUTTON_2_1 = Selector.Builder.sel(Button.class)
                .c(context, R.string.theme_identifier_class_button2_1)
                .build();

        BUTTON_2_2 = Selector.Builder.sel(Button.class)
                .c(context, R.string.theme_identifier_class_button2_2)
                .build();

        BUTTON_2_3 = Selector.Builder.sel(Button.class)
                .c(context, R.string.theme_identifier_class_button2_3)
                .build();

        BUTTON_2_4 = Selector.Builder.sel(Button.class)
                .c(context, R.string.theme_identifier_class_button2_4)
                .build();

        DIALOG_BUTTON = Selector.Builder.sel(IconButton.class)
                .c(context, R.string.theme_identifier_class_dialog_button)
                .build();

        BUTTON_LEFT_ICON = Selector.Builder.sel(IconButton.class)
                .c(context, R.string.theme_identifier_class_button_left_icon)
                .build();

        // Matched by an id resource rather than a class, unlike the selectors around it.
        FILTER_BUTTON = Selector.Builder.sel(FilterButton.class)
                .id(context, R.string.theme_identifier_id_filter_button)
                .build();

        CART_BUTTON = Selector.Builder.sel(CartButton.class)
                .c(context, R.string.theme_identifier_class_cart_button)
                .build();

        ERROR_STATE = Selector.Builder.sel()
                .c(context, R.string.theme_identifier_state_error)
                .build();

        TINTING_VIEW = Selector.Builder.sel()
                .c(context, R.string.theme_identifier_class_tinting_view)
                .build();

        EMPTY_STATE = Selector.Builder.sel()
                .c(context, R.string.theme_identifier_state_empty)
                .build();

        PRODUCT_TITLE_H_1 = Selector.Builder.sel()
                .c(context, R.string.theme_identifier_class_product_title_h1)
                .build();

        PRODUCT_TITLE_H_2 = Selector.Builder.sel()
                .c(context, R.string.theme_identifier_class_product_title_h2)
                .build();

        LIST_ITEM_LABEL = Selector.Builder.sel()
                .c(context, R.string.theme_identifier_class_list_item_label)
                .build();

        SPECIAL_LABEL = Selector.Builder.sel()
                .c(context, R.string.theme_identifier_class_special_label1)
                .build();

        BOTTOM_CATEGORY_NAVIGATION_TAB_ITEM_TEXT = Selector.Builder.sel()
                .c(context, R.string.theme_identifier_class_bottom_category_navigation_tab_item_text)
                .build();

        LIST_ITEM_CONTEXT = Selector.Builder.sel()
                .c(context, R.string.theme_identifier_context_list_item)
                .build();

        DIALOG = Selector.Builder.sel()
                .c(context, R.string.theme_identifier_class_dialog)
                .build();

        // The primary and secondary cart line modifiers are styled only through the hierarchy
        // rules in cartTotalsRules.
        CART_PRIMARY_LINES = Selector.Builder.sel()
                .c(context, R.string.theme_identifier_modifier_cart_primary_lines)
                .build();
        
        CART_SECONDARY_LINES = Selector.Builder.sel()
                .c(context, R.string.theme_identifier_modifier_cart_secondary_lines)
                .build();

        TABS = Selector.Builder.sel(TabLayout.class)
                .c(context, R.string.theme_identifier_class_tabs)
                .build();

        BOTTOM_CATEGORY_NAVIGATION_TABS = Selector.Builder.sel(TabLayout.class)
                .c(context, R.string.theme_identifier_class_bottom_category_navigation_tabs)
                .build();

        // There is no c or id call, so the selector carries only the CollapsingToolbarLayout type.
        COLLAPSING_TOOLBAR_LAYOUT = Selector.Builder.sel(CollapsingToolbarLayout.class)
                .build();

        TOP_BAR = Selector.Builder.sel()
                .c(context, R.string.theme_identifier_context_top_bar)
                .build();

        // Uses the same top bar context resource as TOP_BAR above.
        DESCRIPTION_TOP_BAR = Selector.Builder.sel()
                .c(context, R.string.theme_identifier_context_top_bar)
                .build();

        CONTEXT_MESSAGE = Selector.Builder.sel()
                .c(context, R.string.theme_identifier_context_message)
                .build();

        DIVIDER = Selector.Builder.sel()
                .c(context, R.string.theme_identifier_class_divider)
                .build();

        SEPARATOR = Selector.Builder.sel()
                .c(context, R.string.theme_identifier_class_separator)
                .build();

        // The core rules give card headers size 16 and textColor1.
        CARD_HEADER = Selector.Builder.sel()
                .c(context, R.string.theme_identifier_class_card_header)
                .build();

        //endregion
    }

    /**
     * Final, so subclasses shape the result only through the setup hooks it calls. Both
     * reinitialize overloads call removeAllRules before calling this again, so a second call does
     * not stack another full set of rules.
     */
    public final void initialize(Context context, ThemingEngine themingEngine) {
        // Specificity ordering is turned on only when an external definition is present, and
        // explicitly off otherwise. A reinitialize that ends without an external theme therefore
        // also resets the flag.
        themingEngine.setApplyRulesInSpecificityOrder(externalThemeDefinition != null);
        if (externalThemeDefinition == null) {
            // Basic rules are registered before overrides. The more specific override rules, such
            // as the white labels in the subcategory panel, therefore come after the base
            // LIST_ITEM_LABEL rule they refine.
            setupBasicThemingRules(context, themingEngine);
            setupThemingOverrides(context, themingEngine);
            return;
        }
        // External themes are layered on top of the core rules, followed by the fallback rules
        setupCoreBasicThemingRules(context, themingEngine);
        // The private core methods are called directly. Subclass overrides of
        // setupBasicThemingRules and setupThemingOverrides are not used on this path, while
        // protected helpers reached from the core methods, such as componentsOverrideRules and
        // productPromotionRules, still are.
        setupCoreThemingOverrides(context, themingEngine);
        // Receives the engine, the context, this theme and the decoded definition, after both core
        // rule groups are registered.
        HCSSKt.initializeWithThemeDefinition(themingEngine, context, this, externalThemeDefinition);
        // Subclass hook, empty by default, registered after everything else.
        setupExternalThemingFallbackRules(context, themingEngine);
    }

    /**
     * Rebuilds every rule while keeping the kind of theme. An external theme is reloaded from the
     * asset, and a core-only theme stays core-only.
     */
    public final void reinitialize(SolletixApplication solletixApplication, ThemingEngine themingEngine) {
        // Captured before the fields are cleared, because after that it is the only record of
        // which path to rebuild.
        boolean hadExternalTheme = externalThemeDefinition != null;
        // Old rules are removed before any new ones are added, so initialize does not stack a
        // second set on top of the first.
        themingEngine.removeAllRules();
        externalThemeDefinition = null;
        // Clearing both fields means that if the reload below throws, getColors falls back to
        // getMerchantColors.
        externalThemeColors = null;
        if (hadExternalTheme) {
            try {
                // Reloads theme.hcssir. A definition installed earlier through the IR.Theme
                // overload is replaced here by the asset version, because only the flag survives
                // the reset.
                setUpWithExternalThemeDefinition(solletixApplication);
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }
        // initialize reads the fields just reset, so both the rule path and the specificity flag
        // follow the reloaded state.
        initialize(solletixApplication, themingEngine);
    }

    public final void reinitialize(SolletixApplication solletixApplication, ThemingEngine themingEngine,
            IR.Theme theme) {
        // Same clearing step as the other overload, but the fields are then overwritten instead of
        // nulled.
        themingEngine.removeAllRules();
        // theme must not be null, because its colors are read as soon as it is installed.
        setUpWithExternalThemeDefinition(theme);
        initialize(solletixApplication, themingEngine);
    }

    /**
     * Reads the whole asset into one UTF-8 string and then decodes it. If the asset is absent,
     * AssetManager.open throws and no field is assigned.
     */
    private void setUpWithExternalThemeDefinition(Context context) throws IOException {
        AssetManager assetManager = context.getAssets();
        // Fixed asset name, looked up in the application's assets through the given context.
        InputStream inputStream = assetManager.open("theme.hcssir");
        BufferedSource source = Okio.buffer(Okio.source(inputStream));
        // The fields change only after decoding returns, so if decoding throws they are left as
        // they were.
        setUpWithExternalThemeDefinition(IRKt.decode(IR.Theme.Companion, source.readUtf8()));
    }

    private void setUpWithExternalThemeDefinition(IR.Theme externalTheme) {
        // The only place that sets the definition and its colors, keeping getColors in step with
        // the definition that initialize checks.
        this.externalThemeDefinition = externalTheme;
        this.externalThemeColors = new HcssThemeColors(externalTheme.getColors());
    }

    public String getPathForFont(Typeface typeface) {
        // Returns null for any typeface that fontFromAsset did not create, such as
        // Typeface.DEFAULT.
        return pathForFont.get(typeface);
    }

    public String getNameForFont(Typeface typeface) {
        String path = getPathForFont(typeface);
        // An unknown typeface yields null rather than an empty name.
        if (path == null) {
            return null;
        }
        // Replaces each character that is not an ASCII letter or digit with one underscore, so
        // "fonts/Title-Bold.ttf" becomes "fonts_Title_Bold_ttf". Different paths such as "a-b" and
        // "a.b" give the same name.
        return path.replaceAll("[^A-Za-z0-9]", "_");
    }

    protected Typeface fontFromAsset(Context context, String path) {
        // Typeface.createFromAsset throws a RuntimeException when the asset cannot be loaded, and
        // then no map entry is added.
        Typeface typeface = Typeface.createFromAsset(context.getAssets(), path);
        // Keyed by the Typeface object just created. Each call creates a new Typeface and adds its
        // own entry.
        pathForFont.put(typeface, path);
        return typeface;
    }

    @Deprecated
    protected void setDefaultFont(ThemingEngine engine, final Typeface typeface, final int style) {
        // Adds one type-only rule for EditText and another for TextView. Both call setTypeface
        // with the captured typeface and style each time the engine applies them.
        engine.addRule(Selector.Builder.sel(EditText.class).build(), new Declaration<Themable>() {
            @Override
            public void call(Themable themable) {
                themable.setTypeface(typeface, style);
            }
        });

        engine.addRule(Selector.Builder.sel(TextView.class).build(), new Declaration<Themable>() {
            @Override
            public void call(Themable themable) {
                themable.setTypeface(typeface, style);
            }
        });
    }

    @Deprecated
    protected void setDefaultFont (ThemingEngine engine, Typeface typeface) {
        // Delegates with Typeface.NORMAL as the style.
        setDefaultFont(engine, typeface, Typeface.NORMAL);
    }

    @Deprecated
    protected void setButtonFont(ThemingEngine engine, final Typeface typeface, final boolean allCaps) {
        // Type-only Button rule: every Button gets the typeface and the all-caps flag captured
        // here.
        engine.addRule(Selector.Builder.sel(Button.class).build(), new Declaration<Themable>() {
            @Override
            public void call(Themable themable) {
                themable.setTypeface(typeface);
                themable.setAllCaps(allCaps);
            }
        });
    }

    protected int colorWithAlpha(int color, float alpha) {
        // Maps alpha from 0..1 to 0..255 and truncates, so 0.2f gives 51 and 0.5f gives 127.
        // Values outside 0..1 give an alpha outside 0..255, which ColorUtils.setAlphaComponent
        // rejects with IllegalArgumentException.
        return ColorUtils.setAlphaComponent(color, (int)(alpha * 255));
    }

    protected void setLetterSpacing(Themable themable, int designLetterSpacing) {
        // Converts the design value with convertDesignLetterSpacing before handing it to the
        // themable.
        themable.setLetterSpacing(convertDesignLetterSpacing(designLetterSpacing));
    }

    public boolean shouldUseDrawable(int assetNameStringResourceIdentifier) {
        // Returns true for every resource id; a subclass can override it to answer per asset.
        return true;
    }

    public float[] cartButtonLabelPositionOffset() {
        // Returns a new array on each call, so a caller can change it without affecting later
        // calls.
        return new float[] {7f, -9f};
    }

    public ProductAnnotationLayout.ObstructionResolutionAxis axisForMovingAnnotationsWhenObstructed() {
        // HORIZONTAL unless a subclass overrides it.
        return ProductAnnotationLayout.ObstructionResolutionAxis.HORIZONTAL;
    }

    public int rippleColor() {
        // Opaque ripple color read by every ripple rule in this class, so one override changes all
        // of them.
        return 0xFFF0F0F0;
    }

    /**
     * Called only at the end of the external path in initialize, after HCSSKt has added the
     * external rules.
     */
    public void setupExternalThemingFallbackRules(Context context, ThemingEngine engine) {}

    /**
     * Returns the corner radius in dp to be used as default globally. This value will be used as corner radius for components that do not ave specific style settings for them.
     */
    public float getDefaultCornerRadiusDp() {
        // Factor 1 gives 4 and factor 2.5 gives 10. Rules that pass this value to both
        // setCornerRadiusDp and setBackgroundRippleDp keep the corner and ripple radii equal.
        return getCornerRadiusFactor() * 4.0f;
    }

    protected float convertDesignLetterSpacing(int designLetterSpacing) {
        // Scales by 0.0005, so a design value of 100 becomes 0.05f and -40 becomes -0.02f.
        return designLetterSpacing * 0.0005f;
    }

    /**
     * For better compatibility with a lot of existing themes, this method uses the deprecated colors object to resolve colors. The name of this theme however is deprecated in favour of hcss themes.
     * @return The colors that should be used for this theme
     */
    abstract protected ThemeColors getMerchantColors();

    /***
     * Colors for this theme. Please only use this method to access a merchants theme.
     */
    public final ThemeColors getColors() {
        // External colors win whenever a definition has been installed; otherwise the subclass's
        // merchant colors are used. Rules call this method rather than either source directly.
        return (externalThemeColors != null) ? externalThemeColors : getMerchantColors();
    }

    public float getCornerRadiusFactor() {
        // Multiplier read by getDefaultCornerRadiusDp and by the BUTTON_1_1 and plain CardView
        // rules. The default of 1 leaves their base radii unchanged.
        return 1;
    }

    public float getLoyaltyCardCornerRadiusDp() {
        return 4f;
    }

    public int getProductInfoViewReservedHeight() {
        // Recomputed on each call through ViewUtils.dpToPx.
        return ViewUtils.dpToPx(110f);
    }

    public int notificationTint1() {
        // Goes through getColors, so it follows the external colors when an external definition is
        // present.
        return getColors().tintColor1();
    }

    public int dialogTintColor1() {
        // Same source as notificationTint1, but a separate method, so a subclass can override one
        // without changing the other.
        return this.getColors().tintColor1();
    }

    public int avatarBackgroundColor() {
        // Read by avatarViewOverrideRules as the avatar placeholder color.
        return Color.DKGRAY;
    }

    public int formsBackgroundColor() {
        // Read by formsOverrideRules and by the accounts content container rule.
        return 0xFFF9F9F9;
    }

    public int checkedFavoriteButton() {
        // This and uncheckedFavoriteButton feed the checked and unchecked colors of the default
        // favorite button rule.
        return Color.BLACK;
    }

    public int uncheckedFavoriteButton() {
        return 0xFF787878;
    }

    public float getScrimAlpha() {
        return 0.7f;
    }

    public float getSubcategoryDisclosureClosedRotation() {
        return 0f;
    }

    public float getSubcategoryDisclosureExpandedRotation() {
        // The closed and expanded values differ by 180.
        return 180f;
    }

    /**
     * If this accessor returns false, the class content_floating will have no effect, per default this class enables elevation of content in this theme.
     */
    public boolean isAccountMainContentElevationEnabled() {
        return true;
    }

    /**
     * Adds base styles on both the core-only and the external path: text classes, buttons, state
     * classes and common widgets. detailViewThemingRules is called part way through, and the
     * barcode-scanner and filter rules come last.
     */
    private void setupCoreBasicThemingRules(final Context context, final ThemingEngine engine) {
        //region Theme
        //region Styles
        engine.addRule(H_1, new Declaration<Themable>() {
            @Override
            public void call(Themable themable) {
                // Fixed white rather than a theme color, with size 22 and all caps. Onboarding and
                // store locator contexts later switch H_1 to textColor1.
                themable.setForegroundColor(Color.WHITE);
                themable.setTextSize(22f);
                themable.setAllCaps(true);
            }
        });

        engine.addRule(H_2, new Declaration<Themable>() {
            @Override
            public void call(Themable themable) {
                // getColors runs inside call, each time the rule is applied rather than when it is
                // added. Colors installed later are therefore picked up. H_2 to H_5 share
                // textColor1 and differ only in size: 20, 17, 13 and 14.
                themable.setForegroundColor(getColors().textColor1());
                themable.setTextSize(20f);
            }
        });

        engine.addRule(H_3, new Declaration<Themable>() {
            @Override
            public void call(Themable themable) {
                themable.setForegroundColor(getColors().textColor1());
                themable.setTextSize(17f);
            }
        });

        engine.addRule(H_4, new Declaration<Themable>() {
            @Override
            public void call(Themable themable) {
                themable.setForegroundColor(getColors().textColor1());
                themable.setTextSize(13f);
            }
        });

        engine.addRule(H_5, new Declaration<Themable>() {
            @Override
            public void call(Themable themable) {
                themable.setForegroundColor(getColors().textColor1());
                themable.setTextSize(14f);
            }
        });

        engine.addRule(CAPTION_1, new Declaration<Themable>() {
            @Override
            public void call(Themable themable) {
                // Both captions are white and differ only in size: 11 here and 14 for CAPTION_2.
                themable.setTextSize(11f);
                themable.setForegroundColor(Color.WHITE);
            }
        });

        engine.addRule(CAPTION_2, new Declaration<Themable>() {
            @Override
            public void call(Themable themable) {
                themable.setTextSize(14f);
                themable.setForegroundColor(Color.WHITE);
            }
        });

        engine.addRule(PARAGRAPH, new Declaration<Themable>() {
            @Override
            public void call(Themable themable) {
                themable.setTextSize(15f);
                themable.setForegroundColor(getColors().textColor1());
                // Line spacing arguments 0 and 1.2. messageRules sets 0 and 1 for paragraphs
                // inside CONTEXT_MESSAGE, and cart and checkout messages use 1.1.
                themable.setLineSpacing(0, 1.2f);
            }
        });

        engine.addRule(FOOTNOTE, new Declaration<Themable>() {
            @Override
            public void call(Themable themable) {
                themable.setTextSize(12f);
                // Footnotes use textColor2 at size 12. Several contexts recolor them, such as the
                // order summary stack, the store hub header and the store locator items.
                themable.setForegroundColor(getColors().textColor2());
            }
        });

        engine.addRule(PRODUCT_TITLE_H_1, new Declaration<Themable>() {
            @Override
            public void call(Themable themable) {
                // The two product title rules share the DEFAULT NORMAL typeface and size 17 and
                // differ only in color: textColor1 here, textColor2 for PRODUCT_TITLE_H_2.
                themable.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
                themable.setForegroundColor(getColors().textColor1());
                themable.setTextSize(17f);
            }
        });

        engine.addRule(PRODUCT_TITLE_H_2, new Declaration<Themable>() {
            @Override
            public void call(Themable themable) {
                themable.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
                themable.setForegroundColor(getColors().textColor2());
                themable.setTextSize(17f);
            }
        });

        engine.addRule(LIST_ITEM_LABEL, new Declaration<Themable>() {
            @Override
            public void call(Themable themable) {
                // Stateful color from createDefault with three colors: textColor1, tintColor1, and
                // textColor1 at alpha 127 (about half opacity). The list item image rule below
                // uses the same three.
                themable.setForegroundColor(StatefulColorUtils.createDefault(getColors().textColor1(), getColors().tintColor1(), ColorUtils.setAlphaComponent(getColors().textColor1(), 127)));

                themable.setTextSize(16f);
            }
        });

        engine.addRule(Selector.Builder.sel().c(context, R.string.theme_identifier_class_list_item_image_view).build(), new Declaration<Themable>() {
            @Override
            public void call(Themable themable) {
                // Built inline rather than as a field. Several override groups build this same
                // image class again as the inner part of their hierarchy rules.
                themable.setForegroundColor(StatefulColorUtils.createDefault(getColors().textColor1(), getColors().tintColor1(), ColorUtils.setAlphaComponent(getColors().textColor1(), 127)));
            }
        });

        engine.addRule(SPECIAL_LABEL, new Declaration<Themable>() {
            @Override
            public void call(Themable themable) {
                // White bold text at size 15. Its background comes from the productSpecial rules
                // further down, which combine this class with a status class.
                themable.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
                themable.setTextSize(15f);
                themable.setForegroundColor(Color.WHITE);
            }
        });

        engine.addRule(Selector.Builder.sel().c(context, R.string.theme_identifier_class_background).build(), new Declaration<Themable>() {
            @Override
            public void call(Themable themable) {
                // The background class uses productBackgroundColor, like productGrid,
                // productDetailItem, WebView and the table of contents section.
                themable.setBackgroundColor(getColors().productBackgroundColor());
            }
        });

        engine.addRule(Selector.Builder.sel(ProgressBar.class).build(), new Declaration<Themable>() {
            @Override
            public void call(Themable themable) {
                // Every ProgressBar gets tintColor1. The subcategory panel and lookbook video
                // rules switch it to white in those contexts.
                themable.setForegroundColor(getColors().tintColor1());
            }
        });

        engine.addRule(Selector.Builder.sel(Toolbar.class).build(), new Declaration<ToolbarThemable>() {
            @Override
            public void call(ToolbarThemable themable) {
                themable.setTitleTextSize(20f);
                // Toolbar title size 20, with a foreground built by createEnabledDisabled from
                // tintColor1 and inactiveColor.
                themable.setForegroundColor(StatefulColorUtils.createEnabledDisabled(getColors().tintColor1(), getColors().inactiveColor()));
            }
        });

        engine.addRule(TOP_BAR, new Declaration<Themable>() {
            @Override
            public void call(Themable themable) {
                // titleBarColor background, the same color that bottomBarOverrideRules gives the
                // bottom navigation bar.
                themable.setBackgroundColor(getColors().titleBarColor());
            }
        });

        //endregion
        //endregion
        //region States
        engine.addRule(new HierarchySelector<>(Selector.Builder.sel(TextView.class).build(), Selector.Builder.sel(TextToolbar.class).build()), new Declaration<Themable>() {
            @Override
            public void call(Themable themable) {
                // TextViews paired with a TextToolbar take tintColor1.
                themable.setForegroundColor(getColors().tintColor1());
            }
        });

        // Builds the h2 class selector again instead of reusing H_2. Paired with a TextToolbar,
        // its size drops from 20 to 16.
        engine.addRule(new HierarchySelector<>(Selector.Builder.sel().c(context, R.string.theme_identifier_class_h2).build(), Selector.Builder.sel(TextToolbar.class).build()), new Declaration<Themable>() {
            @Override
            public void call(Themable themable) {
                themable.setTextSize(16f);
            }
        });

        engine.addRule(new HierarchySelector<>(Selector.Builder.sel(TextView.class).build(), Selector.Builder.sel().c(context, R.string.theme_identifier_modifier_checkout_toolbar_right_button_bold).build()), new Declaration<TextViewThemable>() {
            @Override
            public void call(TextViewThemable themable) {
                // Bold text for TextViews paired with the checkout toolbar's right-button
                // modifier.
                themable.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
            }
        });
        //endregion

        //region Buttons
        engine.addRule(BUTTON_1_1, (Declaration<ButtonThemable>) themable -> {
            // Lambda form: the cast fixes the declaration type to ButtonThemable so the
            // button-only setters are available.
            themable.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
            themable.setTextSize(17f);
            // Background from createEnabledDisabled with tintColor2 and inactiveColor. Store
            // availability and store hub tiles replace it with a plain tintColor1 background.
            themable.setBackgroundColors(StatefulColorUtils.createEnabledDisabled(getColors().tintColor2(), getColors().inactiveColor()));
            // Scales with the corner factor: factor 1 gives 10 and 1.5 gives 15. The ripple on the
            // next line uses getDefaultCornerRadiusDp instead.
            themable.setCornerRadiusDp(10f * getCornerRadiusFactor());
            themable.setBackgroundRippleDp(rippleColor(), getDefaultCornerRadiusDp());
            themable.setForegroundColor(Color.WHITE);
        });

        // BUTTON_1_2 sets only typeface and size. Its colors and border come from context rules:
        // default action button, empty state and promo visual.
        engine.addRule(BUTTON_1_2, new Declaration<ButtonThemable>() {
            @Override
            public void call(ButtonThemable themable) {
                themable.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
                themable.setTextSize(15f);
            }
        });

        engine.addRule(BUTTON_1_3, new Declaration<ButtonThemable>() {
            @Override
            public void call(ButtonThemable themable) {
                themable.setForegroundColor(getColors().textColor1());
                themable.setTextSize(14f);
                // Outline button: a 1-wide stroke in inactiveColor, wrapped as a single-color
                // ColorStateList, with default corner and ripple radii.
                themable.setBackgroundStrokeDp(1, ColorStateList.valueOf(getColors().inactiveColor()));
                themable.setCornerRadiusDp(getDefaultCornerRadiusDp());
                themable.setBackgroundRippleDp(rippleColor(), getDefaultCornerRadiusDp());
            }
        });

        // BUTTON_1_4 and BUTTON_2_1 are white text at sizes 14 and 17, with no background set
        // here.
        engine.addRule(BUTTON_1_4, new Declaration<ButtonThemable>() {
            @Override
            public void call(ButtonThemable themable) {
                themable.setForegroundColor(Color.WHITE);
                themable.setTextSize(14f);
            }
        });

        engine.addRule(BUTTON_2_1, new Declaration<ButtonThemable>() {
            @Override
            public void call(ButtonThemable themable) {
                themable.setForegroundColor(Color.WHITE);
                themable.setTextSize(17f);
            }
        });

        engine.addRule(BUTTON_2_2, (Declaration<ButtonThemable>) themable -> {
            themable.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
            themable.setTextSize(15f);
            // Text button with an enabled/disabled foreground, item spacing 4 and a ripple given
            // without a radius.
            themable.setForegroundColor(StatefulColorUtils.createEnabledDisabled(getColors().tintColor1(), getColors().inactiveColor()));
            themable.setItemSpacingDp(4);
            themable.setBackgroundRipple(rippleColor());
        });

        // Smaller tintColor2 text at 13. Inside checkout content it switches to textColor1.
        engine.addRule(BUTTON_2_3, new Declaration<ButtonThemable>() {
            @Override
            public void call(ButtonThemable themable) {
                themable.setTextSize(13f);
                themable.setForegroundColor(getColors().tintColor2());
                themable.setItemSpacingDp(4);
            }
        });

        // Same color as BUTTON_2_3 at size 15, with no item spacing set.
        engine.addRule(BUTTON_2_4, new Declaration<ButtonThemable>() {
            @Override
            public void call(ButtonThemable themable) {
                themable.setTextSize(15f);
                themable.setForegroundColor(getColors().tintColor2());
            }
        });

        engine.addRule(Selector.Builder.sel().c(context, R.string.theme_identifier_class_nested_button).build(), new Declaration<Themable>() {
            @Override
            public void call(Themable themable) {
                // tintColor1 at alpha 127, about half opacity.
                themable.setForegroundColor(ColorUtils.setAlphaComponent(getColors().tintColor1(), 127));
            }
        });

	    // Adds the IconButton type to the class, so only icon buttons carrying the class have
	    // their item spacing set to 0.
	    engine.addRule(Selector.Builder.sel(IconButton.class).c(context, R.string.theme_identifier_class_no_icon_padding).build(), new Declaration<IconButtonThemable>() {
		    @Override
		    public void call(IconButtonThemable themable) {
			    themable.setItemSpacingDp(0);
		    }
	    });

        // Default for TINTING_VIEW. Cart and checkout messages, promo visuals and the order
        // summary stack override it.
        engine.addRule(TINTING_VIEW, new Declaration<Themable>() {
            @Override
            public void call(Themable themable) {
                themable.setForegroundColor(getColors().tintColor1());
            }
        });

        // The disabled state class sets the foreground to inactiveColor for any view type.
        engine.addRule(Selector.Builder.sel().c(context, R.string.theme_identifier_state_disabled).build(), new Declaration<Themable>() {
            @Override
            public void call(Themable themable) {
                themable.setForegroundColor(getColors().inactiveColor());
            }
        });

        // The border under top bars uses tintColor2 as its background.
        engine.addRule(Selector.Builder.sel().c(context, R.string.theme_identifier_class_top_bar_bottom_border).build(), new Declaration<Themable>() {
            @Override
            public void call(Themable themable) {
                themable.setBackgroundColor(getColors().tintColor2());
            }
        });

        // Default divider color. The subcategory panel, loyalty card and promo visual rules
        // override it.
        engine.addRule(DIVIDER, new Declaration<Themable>() {
            @Override
            public void call(Themable themable) {
                themable.setBackgroundColor(getColors().dividerColor());
            }
        });

        engine.addRule(CARD_HEADER, new Declaration<Themable>() {
            @Override
            public void call(Themable themable) {
                themable.setTextSize(16f);
                themable.setForegroundColor(getColors().textColor1());
            }
        });

        // Page indicator: filled dots in tintColor1, stroke in tintColor1 at alpha 127, outer
        // stroke and page color transparent.
        engine.addRule(Selector.Builder.sel(CirclePageIndicator.class).build(), new Declaration<CirclePageIndicatorThemable>() {
            @Override
            public void call(CirclePageIndicatorThemable themable) {
                themable.setFillColor(getColors().tintColor1());
                themable.setStrokeColor(ColorUtils.setAlphaComponent(getColors().tintColor1(), 127));
                themable.setOuterStrokeColor(Color.TRANSPARENT);
                themable.setPageColor(Color.TRANSPARENT);
            }
        });

        // Hotspots draw white on a tintColor1 background.
        engine.addRule(Selector.Builder.sel(HotspotView.class).build(), new Declaration<Themable>() {
            @Override
            public void call(Themable themable) {
                themable.setForegroundColor(Color.WHITE);
                themable.setBackgroundColor(getColors().tintColor1());
            }
        });

        engine.addRule(Selector.Builder.sel(CardView.class).build(), new Declaration<CardViewThemable>() {
            @Override
            public void call(CardViewThemable themable) {
                // Default CardView radius is 10 at factor 1. Promotion cards use a fixed 4, and
                // several contexts use getDefaultCornerRadiusDp.
                themable.setCornerRadiusDp(getCornerRadiusFactor() * 10f);
            }
        });

        // Class plus type: promotion cards keep radius 4 whatever getCornerRadiusFactor returns.
        engine.addRule(Selector.Builder.sel(CardView.class).c(context, R.string.theme_identifier_class_promotion_card_view).build(), new Declaration<CardViewThemable>() {
            @Override
            public void call(CardViewThemable themable) {
                themable.setCornerRadiusDp(4f);
            }
        });

        // Matched by id: the quantity text background is tinted with tintColor1 rather than
        // replaced.
        engine.addRule(Selector.Builder.sel().id(context, R.string.theme_identifier_id_quantity_dialog_quantity_text).build(), new Declaration<Themable>() {
            @Override
            public void call(Themable themable) {
                themable.setBackgroundTint(getColors().tintColor1());
            }
        });

        // Spinner items use menuBarColor1; the next rule adds the selected state.
        engine.addRule(Selector.Builder.sel().c(context, R.string.theme_identifier_class_spinner_item).build(), new Declaration<Themable>() {
            @Override
            public void call(Themable themable) {
                themable.setBackgroundColor(getColors().menuBarColor1());
            }
        });

        // c with two resources names both classes: a spinner item in the selected state gets
        // tintColor2 text.
        engine.addRule(Selector.Builder.sel().c(context, R.string.theme_identifier_class_spinner_item,
                                     R.string.theme_identifier_state_selected).build(), new Declaration<TextViewThemable>() {
            @Override
            public void call(TextViewThemable themable) {
                themable.setForegroundColor(getColors().tintColor2());
            }
        });

        // Uses a price-pair string resource as its class. Original prices are size 12, textColor2
        // and struck through.
        engine.addRule(Selector.Builder.sel().c(context, R.string.price_pair_original_price_label).build(), new Declaration<Themable>() {
            @Override
            public void call(Themable themable) {
                themable.setTextSize(12f);
                themable.setForegroundColor(getColors().textColor2());
                // Strikethrough is set only by this rule, the sold-out configuration rule and the
                // configurable option rules.
                themable.setStrikethrough(true);
            }
        });

        // Detail view rules are registered here, between the state rules and the selector rules.
        detailViewThemingRules(context, engine);
        //endregion
        //region Selectors
        engine.addRule(Selector.Builder.sel().c(context, "productGrid").build(), new Declaration<Themable>() {
            @Override
            public void call(Themable themable) {
                themable.setBackgroundColor(getColors().productBackgroundColor());
            }
        });

        engine.addRule(Selector.Builder.sel().c(context, "productDetailItem").build(), new Declaration<Themable>() {
            @Override
            public void call(Themable themable) {
                themable.setBackgroundColor(getColors().productBackgroundColor());
            }
        });

        // The three rules here combine the special label class with a literal status class. They
        // map sold out, sale and new to specialTextColor3, specialTextColor1 and specialTextColor2
        // backgrounds.
        engine.addRule(Selector.Builder.sel().c(context, context.getString(R.string.theme_identifier_class_special_label1), "productSpecialSoldOut").build(), new Declaration<Themable>() {
            @Override
            public void call(Themable themable) {
                themable.setBackgroundColor(getColors().specialTextColor3());
            }
        });

        engine.addRule(Selector.Builder.sel().c(context, context.getString(R.string.theme_identifier_class_special_label1), "productSpecialSale").build(), new Declaration<Themable>() {
            @Override
            public void call(Themable themable) {
                themable.setBackgroundColor(getColors().specialTextColor1());
            }
        });

        engine.addRule(Selector.Builder.sel().c(context, context.getString(R.string.theme_identifier_class_special_label1), "productSpecialNew").build(), new Declaration<Themable>() {
            @Override
            public void call(Themable themable) {
                themable.setBackgroundColor(getColors().specialTextColor2());
            }
        });

        // EditText views with the edit text class get textColor1 and textColor2 through the
        // two-color setter.
        engine.addRule(Selector.Builder.sel(EditText.class).c(context, R.string.theme_identifier_class_edit_text).build(), new Declaration<EditTextThemable>() {
            @Override
            public void call(EditTextThemable themable) {
                themable.setForegroundColor(getColors().textColor1(), getColors().textColor2());
            }
        });

        // Switches use createCheckedUnchecked with tintColor1 and inactiveColor, like the list
        // item radio buttons below.
        engine.addRule(Selector.Builder.sel().c(context, R.string.theme_identifier_class_switch).build(), (Declaration<ViewThemable>) themable -> {
            themable.setForegroundColor(StatefulColorUtils.createCheckedUnchecked(getColors().tintColor1(), getColors().inactiveColor()));
        });

        engine.addRule(Selector.Builder.sel(TextInputLayout.class).c(context, R.string.theme_identifier_class_text_input_layout).build(), new Declaration<TextInputLayoutThemable>() {
            @Override
            public void call(TextInputLayoutThemable themable) {
                // Passes five theme colors in a fixed order: textColor1, inactiveColor,
                // dividerColor, tintColor1 and errorColor.
                themable.setColors(getColors().textColor1(), getColors().inactiveColor(), getColors().dividerColor(), getColors().tintColor1(), getColors().errorColor());
            }
        });

        // Description row text is tintColor1 at 16, with a ripple given without a radius.
        engine.addRule(Selector.Builder.sel().c(context, R.string.theme_identifier_class_description_row_text).build(), new Declaration<Themable>() {
            @Override
            public void call(Themable themable) {
                themable.setForegroundColor(getColors().tintColor1());
                themable.setTextSize(16);
                themable.setBackgroundRipple(rippleColor());
            }
        });

        // Configuration tab text colors are textColor2 and tintColor2. The next rule makes
        // TextViews paired with the same class all caps at 16.
        engine.addRule(Selector.Builder.sel(TabLayout.class).c(context, R.string.theme_identifier_class_configuration_tab_layout).build(), new Declaration<TabLayoutThemable>() {
            @Override
            public void call(TabLayoutThemable themable) {
                themable.setTabTextColor(getColors().textColor2(), getColors().tintColor2());
            }
        });
        engine.addRule(new HierarchySelector<>(Selector.Builder.sel(TextView.class).build(), Selector.Builder.sel().c(context, R.string.theme_identifier_class_configuration_tab_layout).build()), new Declaration<TextViewThemable>() {
            @Override
            public void call(TextViewThemable themable) {
                themable.setAllCaps(true);
                themable.setTextSize(16);
            }
        });

        // WebViews take productBackgroundColor as their background.
        engine.addRule(Selector.Builder.sel(WebView.class).build(), new Declaration<Themable>() {
            @Override
            public void call(Themable themable) {
                themable.setBackgroundColor(getColors().productBackgroundColor());
            }
        });
	
	    // Needs both the AppCompatRadioButton type and the list item radio class.
	    engine.addRule(Selector.Builder.sel(AppCompatRadioButton.class).c(context, R.string.theme_identifier_class_list_item_radio).build(), new Declaration<Themable>() {
		    @Override
		    public void call(Themable themable) {
			    themable.setForegroundColor(StatefulColorUtils.createCheckedUnchecked(getColors().tintColor1(), getColors().inactiveColor()));
		    }
	    });

	    // Regular tabs mark the selected tab with tintColor1, bottom category tabs with
	    // tintColor2.
	    engine.addRule(TABS, new Declaration<TabLayoutThemable>() {
		    @Override
		    public void call(TabLayoutThemable themable) {
			    themable.setSelectedTabColor(getColors().tintColor1());
		    }
	    });

	    engine.addRule(BOTTOM_CATEGORY_NAVIGATION_TABS, new Declaration<TabLayoutThemable>() {
		    @Override
		    public void call(TabLayoutThemable themable) {
			    themable.setSelectedTabColor(getColors().tintColor2());
		    }
	    });

	    // Search results header text uses textColor2.
	    engine.addRule(Selector.Builder.sel().c(context, R.string.theme_identifier_search_results_header).build(), new Declaration<Themable>() {
		    @Override
		    public void call(Themable themable) {
			    themable.setForegroundColor(getColors().textColor2());
		    }
	    });

        // The inline class uses textColor1; the content overlay class below is fixed white.
        engine.addRule(Selector.Builder.sel().c(context, R.string.theme_identifier_class_inline).build(), new Declaration<Themable>() {
            @Override
            public void call(Themable themable) {
                themable.setForegroundColor(getColors().textColor1());
            }
        });

        engine.addRule(Selector.Builder.sel().c(context, R.string.theme_identifier_class_content_overlay).build(), new Declaration<Themable>() {
            @Override
            public void call(Themable themable) {
                themable.setForegroundColor(Color.WHITE);
            }
        });

        // Error state foreground, registered after most other state and class rules in this
        // method.
        engine.addRule(ERROR_STATE, new Declaration<Themable>() {
            @Override
            public void call(Themable themable) {
                themable.setForegroundColor(getColors().errorColor());
            }
        });

        //endregion

        barcodeScannerBasicRules(context, engine);
        // filterBasicRules runs last, after the barcode-scanner rules.
        filterBasicRules(context, engine);
    }//end setupBasicThemingRules

    /**
     * Protected, so subclasses can replace the promotion label style. It is the last group called
     * from setupCoreThemingOverrides on both paths.
     */
    protected void productPromotionRules(final Context context, final ThemingEngine engine) {
        engine.addRule(Selector.Builder.sel().c(context, R.string.theme_identifier_product_promotion_label).build(),
                (Declaration<TextViewThemable>) themable -> {
                    themable.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);

                    themable.setTextSize(13f);
                    themable.setBackgroundColor(getColors().tintColor2());
                    // Radius 0, independent of the corner factor.
                    themable.setCornerRadiusDp(0);
                    themable.setForegroundColor(Color.WHITE);
                });
    }

    protected Selector promoChildSelector(Context context, int textStyle) {
        // Pairs the class from textStyle with the promo visual context class.
        // loyaltyBannerOverrideRules calls it once for each child class it styles.
        return new HierarchySelector<View, View>(Selector.Builder
                .<View>sel()
                .c(context, textStyle)
                .build(), Selector.Builder
                .<View>sel()
                .c(context, R.string.theme_identifier_context_promo_visual)
                .build());
    }

    /**
     * Adds rules that refine the basic ones for specific contexts, then calls each helper group in
     * a fixed order ending with productPromotionRules. Runs on both paths.
     */
    private void setupCoreThemingOverrides(final Context context, final ThemingEngine engine) {
        //region States
        // Transparent Toolbar.
        engine.addRule(Selector.Builder.sel().c(context, R.string.theme_identifier_class_transparent_toolbar).build(), new Declaration<Themable>() {
            @Override
            public void call(Themable themable) {
                // The transparent toolbar class sets the background to Color.TRANSPARENT.
                themable.setBackgroundColor(Color.TRANSPARENT);
            }
        });

        // Raw HierarchySelector: list item labels paired with TABS become all caps at 16.
        engine.addRule(new HierarchySelector(Selector.Builder.sel().c(context, R.string.theme_identifier_class_list_item_label).build(), TABS), new Declaration<Themable>() {
            @Override
            public void call(Themable themable) {
                themable.setAllCaps(true);
                themable.setTextSize(16f);
            }
        });

        engine.addRule(BOTTOM_CATEGORY_NAVIGATION_TAB_ITEM_TEXT, new Declaration<Themable>() {
            @Override
            public void call(Themable themable) {
                themable.setAllCaps(true);
                themable.setTextSize(13f);
                // Bottom category tab text: createDefault with textColor1 and white, size 13, in
                // caps.
                themable.setForegroundColor(StatefulColorUtils.createDefault(getColors().textColor1(), Color.WHITE));
            }
        });

        // List item images paired with TABS use plain tintColor1 instead of the three-color list
        // image default.
        engine.addRule(new HierarchySelector(Selector.Builder.sel().c(context, R.string.theme_identifier_class_list_item_image_view).build(), TABS), new Declaration<Themable>() {
            @Override
            public void call(Themable themable) {
                themable.setForegroundColor(getColors().tintColor1());
            }
        });

        // Built once and reused as the outer selector of the panel rules below.
        SimpleSelector subcategorySelector = Selector.Builder.sel().id(context, R.string.theme_identifier_id_subcategory_panel).build();

        engine.addRule(subcategorySelector, new Declaration<Themable>() {
            @Override
            public void call(Themable themable) {
                // The panel background is tintColor1. The rules below make its progress bar,
                // labels and images white.
                themable.setBackgroundColor(getColors().tintColor1());
            }
        });

        engine.addRule(new HierarchySelector<>(Selector.Builder.sel(ProgressBar.class).build(), subcategorySelector), new Declaration<Themable>() {
            @Override
            public void call(Themable themable) {
                themable.setForegroundColor(Color.WHITE);
            }
        });

        engine.addRule(new HierarchySelector<>(Selector.Builder.sel().c(context, R.string.theme_identifier_class_list_item_label).build(), subcategorySelector), new Declaration<Themable>() {
            @Override
            public void call(Themable themable) {
                themable.setForegroundColor(Color.WHITE);
            }
        });

        engine.addRule(new HierarchySelector<>(Selector.Builder.sel().c(context, R.string.theme_identifier_class_list_item_image_view).build(), subcategorySelector), new Declaration<Themable>() {
            @Override
            public void call(Themable themable) {
                themable.setForegroundColor(Color.WHITE);
            }
        });

        engine.addRule(new HierarchySelector<>(DIVIDER, subcategorySelector), new Declaration<Themable>() {
            @Override
            public void call(Themable themable) {
                // White at alpha 50 of 255, about 20% opacity.
                themable.setBackgroundColor(Color.argb(50, 255, 255, 255));
            }
        });

        // Needs both classes. A button1_2 that is also a default action button gets a 1-wide
        // tintColor1 border, the default radius, tinted text and a matching ripple.
        engine.addRule(Selector.Builder.sel().c(context, R.string.theme_identifier_class_button1_2,
                                     R.string.theme_identifier_default_action_button)
                                     .build(), new Declaration<ButtonThemable>() {
            @Override
            public void call(ButtonThemable themable) {
                themable.setBorderColor(getColors().tintColor1());
                themable.setBorderWidthDp(1);
                themable.setCornerRadiusDp(getDefaultCornerRadiusDp());
                themable.setForegroundColor(getColors().tintColor1());
                themable.setBackgroundRippleDp(rippleColor(), getDefaultCornerRadiusDp());
            }
        });

        engine.addRule(BUY_BUTTON, new Declaration<IconButtonThemable>() {
            @Override
            public void call(IconButtonThemable themable) {
                // Icon position 0, white secondary text and item spacing 12 for buy buttons.
                themable.setIconPosition(0);
                themable.setSecondaryTextColor(Color.WHITE);
                themable.setItemSpacingDp(12);
            }
        });

        engine.addRule(new HierarchySelector<>(Selector.Builder.sel(IconButton.class).c(context, R.string.theme_identifier_class_rounded_button).build(), Selector.Builder.sel().c(context, R.string.theme_identifier_class_pickup_point_item).build()), new Declaration<IconButtonThemable>() {
            @Override
            public void call(IconButtonThemable themable) {
                // White fill, a 1-wide tintColor2 stroke and radius 32 for rounded icon buttons
                // paired with pickup point items.
                themable.setBackground(ColorStateList.valueOf(Color.WHITE), 1, ColorStateList.valueOf(getColors().tintColor2()));
                themable.setCornerRadiusDp(32f);
                themable.setForegroundColor(getColors().tintColor2());
            }
        });

        // The helper groups below run in a fixed order. Each one only adds rules; none removes
        // any.
        bottomBarOverrideRules(context, engine);

        menuOverrideRules(context, engine);

        filterOverrideRules(context, engine);

        configurableItemOptionOverrideRules(context, engine);

        emptyStateRules(engine);

        messageRules(engine);

        cartRules(context, engine);

        snackbarThemingRules(context, engine);

        componentsOverrideRules(context, engine);

        accountsOverrideRules(context, engine);

        formsOverrideRules(context, engine);

        checkoutOverrideRules(context, engine);

        onboardingOverrideRules(context, engine);

        loyaltyBannerOverrideRules(context, engine);

        fullScreenOverlayOverrideRules(context, engine);

        homewallOverrideRules(context, engine);

        lookbookOverrideRules(context, engine);

        webviewRules(context, engine);

        horizontalProductListOverrideRules(context, engine);

        orderHistoryOverrideRules(context, engine);

        storeLocatorOverridingRules(context, engine);

        storeHubOverrideRules(context, engine);

        toggleOverrideRules(context, engine);

        // Subtitle
        engine.addRule(Selector.Builder.sel().c(context, R.string.theme_identifier_class_subtitle).build(), new Declaration<Themable>() {
            @Override
            public void call(Themable themable) {
                // Subtitle line spacing arguments 0 and 1.
                themable.setLineSpacing(0f, 1f);
            }
        });

        favoriteButtonOverrideRules(context, engine);

        tooltipOverrideRules(context, engine);

        descriptionToolBar(context, engine);

        storeAvailabilityOverrideRules(context, engine);

        storiesOverrideRules(context, engine);

        errorMessageOverrideRules(context, engine);

        approachingCartPromotionsOverrideRules(context, engine);

        videoErrorScreenOverrideRules(context,engine);

        // Promotion label rules are added last.
        productPromotionRules(context, engine);
    }

    /**
     * The approaching cart promotion label and card use fixed color literals rather than theme
     * colors.
     */
    private void approachingCartPromotionsOverrideRules(final Context context, final ThemingEngine engine) {
        engine.addRule(Selector.Builder.sel().c(context, R.string.theme_identifier_class_approaching_cart_promotion_label).build(),
                (Declaration<TextViewThemable>) themable -> {
                    themable.setTextSize(12f);
                    themable.setForegroundColor(0xFF228122);
                });

        engine.addRule(Selector.Builder.sel(CardView.class).c(context, R.string.theme_identifier_class_approaching_cart_promotion_view).build(),
                (Declaration<CardViewThemable>) themable -> {
                    // Card radius follows the corner factor through getDefaultCornerRadiusDp.
                    themable.setCornerRadiusDp(getDefaultCornerRadiusDp());

                    themable.setBackgroundColor(0xFFF2F9F2);
                });
    }

    private void errorMessageOverrideRules(final Context context, final ThemingEngine engine) {
        engine.addRule(Selector.Builder.sel().id(context, R.string.theme_identifier_id_error_toast_message).build(),
                new Declaration<Themable>() {
                    @Override
                    public void call(Themable themable) {
                        // Matched by id: the error toast background is tinted with errorColor
                        // rather than replaced.
                        themable.setBackgroundTint(getColors().errorColor());
                    }
                });

        engine.addRule(Selector.Builder.sel().id(context, R.string.theme_identifier_id_error_toast_message_text).build(),
                new Declaration<Themable>() {
                    @Override
                    public void call(Themable themable) {
                        // White text at 14 on the error tint.
                        themable.setForegroundColor(Color.WHITE);
                        themable.setTextSize(14f);
                    }
                });
    }

    private void videoErrorScreenOverrideRules(final Context context, final ThemingEngine engine) {
        // The title, message and button selectors are built locally, and each gets a white
        // foreground.
        SimpleSelector videoErrorTitle = Selector.Builder.sel().c(context, R.string.theme_identifier_video_error_title).build();
        SimpleSelector videoErrorMessage = Selector.Builder.sel().c(context, R.string.theme_identifier_video_error_message).build();
        SimpleSelector videoErrorButton = Selector.Builder.sel().c(context, R.string.theme_identifier_video_error_button).build();

        engine.addRule(videoErrorTitle,
                new Declaration<TextViewThemable>() {
                    @Override
                    public void call(TextViewThemable themable) {
                        themable.setForegroundColor(Color.WHITE);
                    }
                });

        engine.addRule(videoErrorMessage,
                new Declaration<TextViewThemable>() {
                    @Override
                    public void call(TextViewThemable themable) {
                        themable.setForegroundColor(Color.WHITE);
                    }
                });

        engine.addRule(videoErrorButton,
                new Declaration<ButtonThemable>() {
                    @Override
                    public void call(ButtonThemable themable) {
                        themable.setForegroundColor(Color.WHITE);
                    }
                });

        // Instant app rules are registered from here, at the end of the video error group.
        instantAppOverrideRules(context, engine);
    }

    private void storiesOverrideRules(final Context context, final ThemingEngine engine) {
        SimpleSelector storyTitle = Selector.Builder.sel().c(context, R.string.theme_identifier_story_title).build();
        SimpleSelector storyMessage = Selector.Builder.sel().c(context, R.string.theme_identifier_story_message).build();

        engine.addRule(storyTitle,
                new Declaration<TextViewThemable>() {
                    @Override
                    public void call(TextViewThemable themable) {
                        themable.setForegroundColor(Color.WHITE);
                        themable.setTextSize(20);
                    }
                });
        engine.addRule(storyMessage,
                new Declaration<TextViewThemable>() {
                    @Override
                    public void call(TextViewThemable themable) {
                        themable.setForegroundColor(Color.WHITE);
                        themable.setTextSize(14);
                    }
                });
        // Adds the black exo shutter rule with storyTitle as its outer selector.
        exoShutterTheming(storyTitle, context, engine);
    }

    private void storeAvailabilityOverrideRules(final Context context, final ThemingEngine engine) {
        // Store availability list item context, reused by the three hierarchy rules below.
        SimpleSelector container = Selector.Builder.sel().c(context, R.string.theme_identifier_context_store_availability_list_item).build();

        engine.addRule(new HierarchySelector<>(BUTTON_1_1, container), (Declaration<ButtonThemable>) themable -> {
            themable.setTextSize(16f);

            themable.setForegroundColor(getColors().specialTextColor1());
            // Paired with this container, BUTTON_1_1 becomes size 16 with specialTextColor1 on a
            // tintColor1 background.
            themable.setBackgroundColor(getColors().tintColor1());
        });

        engine.addRule(new HierarchySelector<>(LIST_ITEM_LABEL, container), (Declaration<Themable>) themable -> {
            themable.setTextSize(14f);
            // List labels in the container shrink from 16 to 14 and use textColor2.
            themable.setForegroundColor(getColors().textColor2());
        });

        engine.addRule(new HierarchySelector<>(Selector.Builder.sel(AppCompatImageView.class).
                c(context, R.string.theme_identifier_class_view_store_availability_chevron).build(), container), (Declaration<Themable>) themable -> {
            // The chevron image, typed to AppCompatImageView, uses inactiveColor.
            themable.setForegroundColor(getColors().inactiveColor());
        });

        //region Availability label
        engine.addRule(Selector.Builder.sel().c(context, R.string.theme_identifier_store_availability_item_available_label).build(), new Declaration<Themable>() {
	        @Override
	        public void call(Themable themable) {
		        // The available, unavailable and low-stock labels use fixed color literals,
		        // independent of the theme colors.
		        themable.setForegroundColor(0xFF2EC508);
	        }
        });

	    engine.addRule(Selector.Builder.sel().c(context, R.string.theme_identifier_store_availability_item_unavailable_label).build(), new Declaration<Themable>() {
		    @Override
		    public void call(Themable themable) {
			    themable.setForegroundColor(0xFF777777);
		    }
	    });

	    engine.addRule(Selector.Builder.sel().c(context, R.string.theme_identifier_store_availability_item_low_on_stock_label).build(), new Declaration<Themable>() {
		    @Override
		    public void call(Themable themable) {
			    themable.setForegroundColor(0xFFFF8800);
		    }
	    });
        //endregion
        //region Store details
        engine.addRule(Selector.Builder.sel().c(context, R.string.theme_identifier_class_view_store_availability_address_label).build(), new Declaration<Themable>() {
            @Override
            public void call(Themable themable) {
                // The address, distance, opens-at and opening labels are all 14; only the opening
                // label is also bold.
                themable.setTextSize(14f);
            }
        });

        engine.addRule(Selector.Builder.sel().c(context, R.string.theme_identifier_class_view_store_availability_distance_label).build(), new Declaration<Themable>() {
            @Override
            public void call(Themable themable) {
                themable.setTextSize(14f);
            }
        });

        engine.addRule(Selector.Builder.sel().c(context, R.string.theme_identifier_class_view_store_availability_opens_at_label).build(), new Declaration<Themable>() {
            @Override
            public void call(Themable themable) {
                themable.setTextSize(14f);
            }
        });

        engine.addRule(Selector.Builder.sel().c(context, R.string.theme_identifier_class_view_store_availability_opening_label).build(), new Declaration<Themable>() {
            @Override
            public void call(Themable themable) {
                themable.setTextSize(14f);
                themable.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
            }
        });

        //region Negative button
        engine.addRule(Selector.Builder.sel().c(context, R.string.theme_identifier_bookmark_store_confirmation_negative_button).build(), new Declaration<ButtonThemable>() {
            @Override
            public void call(ButtonThemable themable) {
                // Bookmark confirmation negative button: textColor1 on productBackgroundColor,
                // default radius and a 1-wide inactiveColor border.
                themable.setForegroundColor(getColors().textColor1());
                themable.setBackgroundColor(getColors().productBackgroundColor());
                themable.setCornerRadiusDp(getDefaultCornerRadiusDp());
                themable.setBorderWidthDp(1);
                themable.setBorderColor(getColors().inactiveColor());
            }
        });
        //endregion
    }

	private void descriptionToolBar(final Context context, final ThemingEngine engine) {

		engine.addRule(Selector.Builder.sel().c(context, R.string.theme_identifier_class_toolbar_description_top_text).build(), new Declaration<TextViewThemable>() {

			@Override
			public void call(TextViewThemable themable) {
				// Toolbar description top text is size 12.
				themable.setTextSize(12);
			}
		});

	}

    private void tooltipOverrideRules(final Context context, final ThemingEngine engine) {
        // Tooltip H_3 headings and paragraphs both switch to white. The tooltip class selector is
        // built twice, once for each rule.
        engine.addRule(new HierarchySelector<>(H_3, Selector.Builder.sel().c(context, R.string.theme_identifier_class_tooltip).build()), new Declaration<Themable>() {
            @Override
            public void call(Themable themable) {
                themable.setForegroundColor(Color.WHITE);
            }
        });

        engine.addRule(new HierarchySelector<>(PARAGRAPH, Selector.Builder.sel().c(context, R.string.theme_identifier_class_tooltip).build()), new Declaration<Themable>() {
            @Override
            public void call(Themable themable) {
                themable.setForegroundColor(Color.WHITE);
            }
        });
    }

    private void favoriteButtonOverrideRules(final Context context, final ThemingEngine engine) {
        engine.addRule(Selector.Builder.sel().id(context, R.string.theme_identifier_id_default_favorite_button).build(),
                new Declaration<ViewThemable>() {
                    @Override
                    public void call(ViewThemable themable) {
                        // The background is removed first. The foreground then follows the checked
                        // state with checkedFavoriteButton and uncheckedFavoriteButton.
                        themable.removeBackground();
                        themable.setForegroundColor(StatefulColorUtils.createCheckedUnchecked(checkedFavoriteButton(), uncheckedFavoriteButton()));
                    }
                });
    }

    private void formsOverrideRules(final Context context, final ThemingEngine engine) {
        engine.addRule(Selector.Builder.sel().c(context, R.string.theme_identifier_class_forms_background).build(),
                new Declaration<Themable>() {
                    @Override
                    public void call(Themable themable) {
                        // Reads formsBackgroundColor each time the rule is applied, so a subclass
                        // override of that hook takes effect.
                        themable.setBackgroundColor(formsBackgroundColor());
                    }
                });
    }

    private void fullScreenOverlayOverrideRules(final Context context, final ThemingEngine engine) {
        // Small message context, the outer selector for the H_2 and PARAGRAPH rules below.
        SimpleSelector smallMessage = Selector.Builder.sel().c(context, R.string.theme_identifier_context_small_message).build();

        engine.addRule(new HierarchySelector<>(H_2, smallMessage),
                new Declaration<Themable>() {
                    @Override
                    public void call(Themable themable) {
                        themable.setAllCaps(true);
                        // Declared for Themable, so the 0.9 text-size multiplier is applied only
                        // when the themable is a TextViewThemable. Other themables just get caps.
                        if (themable instanceof TextViewThemable) {
                            ((TextViewThemable) themable).setTextSizeMult(0.9f);
                        }
                    }
                });

        engine.addRule(new HierarchySelector<>(PARAGRAPH, smallMessage),
                new Declaration<Themable>() {
                    @Override
                    public void call(Themable themable) {
                        // Same guard: paragraphs get the 0.9 multiplier only when they arrive as a
                        // TextViewThemable.
                        if (themable instanceof TextViewThemable) {
                            ((TextViewThemable) themable).setTextSizeMult(0.9f);
                        }
                    }
                });
    }

    protected void componentsOverrideRules(final Context context, final ThemingEngine engine) {
        // Protected hook: list item images paired with component table sections use inactiveColor.
        engine.addRule(new HierarchySelector<>(Selector.Builder.sel().c(context, R.string.theme_identifier_class_list_item_image_view).build(),
                Selector.Builder.sel().c(context, R.string.theme_identifier_class_component_table_section).build()),
                new Declaration<Themable>() {
                    @Override
                    public void call(Themable themable) {
                        themable.setForegroundColor(getColors().inactiveColor());
                    }
                });
    }

    private void bottomBarOverrideRules(final Context context, final ThemingEngine engine) {

        // The bottom navigation bar is matched by id and reused as the outer selector below.
        SimpleSelector container = Selector.Builder.sel().id(context, R.string.theme_identifier_id_bottom_navigation_bar).build();

        engine.addRule(container, new Declaration<Themable>() {
            @Override
            public void call(Themable themable) {
                themable.setBackgroundColor(getColors().titleBarColor());
            }
        });

        // Images and labels in the bar both use createDefault with inactiveColor and tintColor1.
        engine.addRule(new HierarchySelector<>(Selector.Builder.sel().c(context, R.string.theme_identifier_class_list_item_image_view).build(), container), new Declaration<Themable>() {
            @Override
            public void call(Themable themable) {
                themable.setForegroundColor(StatefulColorUtils.createDefault(getColors().inactiveColor(), getColors().tintColor1()));

            }
        });

        engine.addRule(new HierarchySelector<>(Selector.Builder.sel().c(context, R.string.theme_identifier_class_list_item_label).build(), container), new Declaration<Themable>() {
            @Override
            public void call(Themable themable) {
                // Labels get sans serif, zero letter spacing, no caps and size 12.
                themable.setTypeface(Typeface.SANS_SERIF);
                themable.setLetterSpacing(0f);
                themable.setAllCaps(false);
                themable.setForegroundColor(StatefulColorUtils.createDefault(getColors().inactiveColor(), getColors().tintColor1()));
                themable.setTextSize(12f);
            }
        });
    }

    private void menuOverrideRules(final Context context, final ThemingEngine engine) {
        engine.addRule(Selector.Builder.sel().c(context, R.string.theme_identifier_class_menu_item).build(), (Declaration<ViewThemable>) themable -> {
            // The background is removed before the circle ripple is set.
            themable.removeBackground();
            themable.setCircleBackgroundRipple(rippleColor());
            themable.setForegroundColor(StatefulColorUtils.createEnabledDisabled(getColors().tintColor1(), getColors().inactiveColor()));
        });
    }

    private void filterOverrideRules(final Context context, final ThemingEngine engine) {
        engine.addRule(Selector.Builder.sel().c(context, R.string.theme_identifier_class_sorting_spinner_item).build(), new Declaration<TextViewThemable>() {
            @Override
            public void call(TextViewThemable themable) {
                themable.setForegroundColor(getColors().tintColor1());
                themable.setTextSize(13f);
                // Left padding of 14 through ViewUtils.dpToPx; the other sides are 0.
                themable.setPadding(ViewUtils.dpToPx(14f), 0, 0, 0);
            }
        });

        // The selected sorting item repeats size and padding, with tintColor2 text.
        engine.addRule(Selector.Builder.sel().c(context, R.string.theme_identifier_class_sorting_spinner_item,
                                     R.string.theme_identifier_state_selected).build(), new Declaration<TextViewThemable>() {
            @Override
            public void call(TextViewThemable themable) {
                themable.setForegroundColor(getColors().tintColor2());
                themable.setTextSize(13f);
                themable.setPadding(ViewUtils.dpToPx(14f),0, 0, 0);
            }
        });

        // BUTTON_1_3 paired with the filters context takes productBackgroundColor as background
        // and the default radius.
        engine.addRule(new HierarchySelector<>(BUTTON_1_3, Selector.Builder.sel().c(context, R.string.theme_identifier_context_filters).build()), new Declaration<ButtonThemable>() {
            @Override
            public void call(ButtonThemable themable) {
                themable.setBackgroundColor(getColors().productBackgroundColor());
                themable.setCornerRadiusDp(getDefaultCornerRadiusDp());
            }
        });

        // button1_3 in the selected state: tintColor1 background, default radius, white text.
        engine.addRule(Selector.Builder.sel().c(context, R.string.theme_identifier_class_button1_3,
                                     R.string.theme_identifier_state_selected).build(), new Declaration<ButtonThemable>() {
            @Override
            public void call(ButtonThemable themable) {
                themable.setBackgroundColor(getColors().tintColor1());
                themable.setCornerRadiusDp(getDefaultCornerRadiusDp());
                themable.setForegroundColor(Color.WHITE);
            }
        });

        // More-options outline: tintColor1 text, 1-wide inactiveColor stroke and default radius.
        // The next rule fills it when selected.
        engine.addRule(Selector.Builder.sel(Button.class).c(context, R.string.theme_identifier_class_filter_more_options).build(), new Declaration<ButtonThemable>() {
            @Override
            public void call(ButtonThemable themable) {
                themable.setForegroundColor(getColors().tintColor1());
                themable.setBackgroundStrokeDp(1, ColorStateList.valueOf(getColors().inactiveColor()));
                themable.setCornerRadiusDp(getDefaultCornerRadiusDp());
            }
        });

        engine.addRule(Selector.Builder.sel(Button.class).c(context, R.string.theme_identifier_class_filter_more_options,
                                     R.string.theme_identifier_state_selected).build(), new Declaration<ButtonThemable>() {
            @Override
            public void call(ButtonThemable themable) {
                themable.setBackgroundColor(getColors().tintColor1());
                themable.setCornerRadiusDp(getDefaultCornerRadiusDp());
                themable.setForegroundColor(Color.WHITE);
            }
        });
    }

    private void barcodeScannerBasicRules(final Context context, final ThemingEngine engine) {
        engine.addRule(Selector.Builder.sel().c(context, R.string.theme_identifier_class_barcode_scanner_mask).build(), new Declaration<Themable>() {
            @Override
            public void call(Themable themable) {
                // Black at alpha 127, about half opacity.
                themable.setBackgroundColor(ColorUtils.setAlphaComponent(Color.BLACK, 127));
            }
        });

        engine.addRule(Selector.Builder.sel().c(context, R.string.theme_identifier_class_barcode_scanner_button).build(), new Declaration<ViewThemable>() {
            @Override
            public void call(ViewThemable themable) {
                themable.setCircleBackgroundRipple(rippleColor());
                // White when enabled and white at alpha 127 when disabled, with a circle ripple.
                themable.setForegroundColor(StatefulColorUtils.createEnabledDisabled(Color.WHITE, ColorUtils.setAlphaComponent(Color.WHITE, 127)));
            }
        });
    }

    /**
     * Set theme the basic properties that filter must use
     * @param context context for string resource identifiers
     * @param engine ThemingEngine to add rules to
     */
    private void filterBasicRules(final Context context, final ThemingEngine engine) {
        //filter button
        engine.addRule(FILTER_BUTTON, new Declaration<FilterButtonThemable>() {
            @Override
            public void call(FilterButtonThemable themable) {
                // The FilterButtonThemable sets its own foreground. getIconButtonThemable then
                // exposes the inner icon button for size, spacing, background, radius and ripple.
                themable.setForegroundColor(StatefulColorUtils.createEnabledFilled(getColors().textColor1(), Color.WHITE));
                IconButtonThemable iconButtonThemable = themable.getIconButtonThemable();
                iconButtonThemable.setTextSize(13);

                iconButtonThemable.setItemSpacingDp(8);

                // Fill from createEnabledFilled with productBackgroundColor and tintColor1,
                // converted to a ColorStateList, plus a 1-wide stroke in inactiveColor.
                iconButtonThemable.setBackground(StatefulColorUtils.createEnabledFilled(
                        getColors().productBackgroundColor(),
                        getColors().tintColor1()).toColorStateList(), 1,
                        ColorStateList.valueOf(getColors().inactiveColor()));
                iconButtonThemable.setCornerRadiusDp(getDefaultCornerRadiusDp());
                iconButtonThemable.setBackgroundRippleDp(rippleColor(), getDefaultCornerRadiusDp());
            }
        });

        //section header
        engine.addRule(Selector.Builder.sel().c(context, R.string.theme_identifier_class_filter_header).build(), new Declaration<Themable>() {
            @Override
            public void call(Themable themable) {
                // The filter section header uses textColor1.
                themable.setForegroundColor(getColors().textColor1());
            }
        });

        //price
        engine.addRule(Selector.Builder.sel(RangeSeekBar.class).c(context, R.string.theme_identifier_class_range_seekbar).build(),
                new Declaration<RangeSeekBarThemable>() {
            @Override
            public void call(RangeSeekBarThemable themable) {
                // Bar colors dividerColor and tintColor1. The thumb comes from
                // ColorStateListUtils.createDefault with tintColor1 twice and dividerColor.
                themable.setBarColors(getColors().dividerColor(), getColors().tintColor1());
                themable.setThumbColor(com.solletix.core.library.util.ColorStateListUtils.createDefault(getColors().tintColor1(), getColors().tintColor1(), getColors().dividerColor()));
            }
        });
    }

    private void configurableItemOptionOverrideRules(final Context context, final ThemingEngine engine) {
        // Primary labels paired with a configurable option: no strikethrough and textColor2. The
        // two rules after this one adjust the sold-out and selected states.
        engine.addRule(new HierarchySelector<>(PRIMARY_LABEL, Selector.Builder.sel().c(context, R.string.theme_identifier_class_configurable_item_option).build()), new Declaration<TextViewThemable>() {
            @Override
            public void call(TextViewThemable themable) {
                themable.setStrikethrough(false);
                themable.setForegroundColor(getColors().textColor2());
            }
        });

        // Option plus sold-out state turns strikethrough on.
        engine.addRule(new HierarchySelector<>(PRIMARY_LABEL,
                Selector.Builder.sel().c(context, R.string.theme_identifier_class_configurable_item_option,
                                  R.string.theme_identifier_state_product_configurable_item_view_sold_out).build()), new Declaration<TextViewThemable>() {
            @Override
            public void call(TextViewThemable themable) {
                themable.setStrikethrough(true);
            }
        });

        // Option plus selected state uses tintColor2.
        engine.addRule(new HierarchySelector<>(PRIMARY_LABEL,
                Selector.Builder.sel().c(context, R.string.theme_identifier_class_configurable_item_option,
                                  R.string.theme_identifier_state_selected).build()), new Declaration<Themable>() {
            @Override
            public void call(Themable themable) {
                themable.setForegroundColor(getColors().tintColor2());
            }
        });

        // Current price label class, used for the option and selected-option rules below.
        SimpleSelector currentPriceSelector = Selector.Builder.sel().c(context, R.string.price_pair_current_price_label).build();

        engine.addRule(new HierarchySelector<>(currentPriceSelector, Selector.Builder.sel().c(context, R.string.theme_identifier_class_configurable_item_option).build()), new Declaration<TextViewThemable>() {
            @Override
            public void call(TextViewThemable themable) {
                themable.setForegroundColor(getColors().textColor2());
            }
        });

        engine.addRule(new HierarchySelector<>(currentPriceSelector,
                Selector.Builder.sel().c(context, R.string.theme_identifier_class_configurable_item_option,
                                  R.string.theme_identifier_state_selected).build()), new Declaration<Themable>() {
            @Override
            public void call(Themable themable) {
                themable.setForegroundColor(getColors().tintColor2());
            }
        });

        engine.addRule(Selector.Builder.sel().c(context, R.string.theme_identifier_class_configurable_item_suboption).build(), new Declaration<Themable>() {
            @Override
            public void call(Themable themable) {
                // The suboption background is a fixed color literal.
                themable.setBackgroundColor(0xFFF7F7F7);
            }
        });

        engine.addRule(new HierarchySelector<>(Selector.Builder.sel().c(context, R.string.theme_identifier_class_list_item_label).build(),
                Selector.Builder.sel().c(context, R.string.theme_identifier_class_configurable_item_suboption).build()), new Declaration<Themable>() {
            @Override
            public void call(Themable themable) {
                themable.setTextSize(14f);
            }
        });

        engine.addRule(Selector.Builder.sel().c(context, R.string.theme_identifier_class_list_item_column).build(),
                new Declaration<Themable>() {
                    @Override
                    public void call(Themable themable) {
                        // Padding arguments 0, 0, 16 and 0 for list item columns.
                        themable.setPaddingDp(0f,0f,16f,0);
                    }
                });

        // Remember-last-size text uses textColor1 in an option and inactiveColor in a sold-out
        // state.
        engine.addRule(new HierarchySelector<>(Selector.Builder.sel().c(context, R.string.theme_identifier_class_remember_last_size).build(),
                Selector.Builder.sel().c(context, R.string.theme_identifier_class_configurable_item_option).build()), new Declaration<Themable>() {
            @Override
            public void call(Themable themable) {
                themable.setForegroundColor(getColors().textColor1());
            }
        });

        engine.addRule(new HierarchySelector<>(Selector.Builder.sel().c(context, R.string.theme_identifier_class_remember_last_size).build(),
                Selector.Builder.sel().c(context, R.string.theme_identifier_state_product_configurable_item_view_sold_out).build()), new Declaration<TextViewThemable>() {
            @Override
            public void call(TextViewThemable themable) {
                themable.setForegroundColor(getColors().inactiveColor());
            }
        });
    }

    /**
     * Theme rules for product detail overrides.
     * @param context context for string resource identifiers
     * @param engine ThemingEngine to add rules to
     */
    private void detailViewThemingRules(final Context context, final ThemingEngine engine) {
        // The detail favorite button only loses its background. The default favorite button id
        // gets its colors in favoriteButtonOverrideRules.
        engine.addRule(Selector.Builder.sel().id(context, R.string.theme_identifier_id_product_detail_favorite_button).build(),
                new Declaration<ViewThemable>() {
                    @Override
                    public void call(ViewThemable themable) {
                        themable.removeBackground();
                    }
                });

        engine.addRule(Selector.Builder.sel(Button.class).c(context, R.string.buy_product_configuration_button).build(),
                new Declaration<ButtonThemable>() {
                    @Override
                    public void call(ButtonThemable themable) {
                        // Stroke from createEnabledFilled with inactiveColor and tintColor2,
                        // converted to a ColorStateList because the stroke setter takes one.
                        themable.setBackgroundStrokeDp(1, StatefulColorUtils.createEnabledFilled(getColors().inactiveColor(), getColors().tintColor2()).toColorStateList());
                        themable.setCornerRadiusDp(getDefaultCornerRadiusDp());
                        themable.setBackgroundRippleDp(rippleColor(), getDefaultCornerRadiusDp());
                        themable.setForegroundColor(getColors().tintColor2());
                        // Strikethrough is off here; the sold-out rule below turns it on for the
                        // same class.
                        themable.setStrikethrough(false);
                    }
                });

        engine.addRule(Selector.Builder.sel().c(context, R.string.buy_product_configuration_button,
                                     R.string.theme_identifier_state_product_configurable_item_view_sold_out).build(), new Declaration<Themable>() {
            @Override
            public void call(Themable themable) {
                themable.setStrikethrough(true);
            }
        });

        // The notify-me popover, matched by type plus id, uses the default radius.
        engine.addRule(Selector.Builder.sel(CardView.class).id(context, R.string.theme_identifier_context_notify_me_popover).build(),
                new Declaration<CardViewThemable>() {
                    @Override
                    public void call(CardViewThemable themable) {
                        themable.setCornerRadiusDp(getDefaultCornerRadiusDp());
                    }
                });
    }

    private void snackbarThemingRules(final Context context, final ThemingEngine engine) {
        engine.addRule(Selector.Builder.sel().c(context, R.string.theme_identifier_snackbar_context).build(), new Declaration<Themable>() {
            @Override
            public void call(Themable themable) {
                // Snackbar background is a fixed color literal and its text is white; only the
                // action button follows tintColor1.
                themable.setBackgroundColor(0xFF323232);
            }
        });

        engine.addRule(Selector.Builder.sel().c(context, R.string.theme_identifier_snackbar_text).build(), new Declaration<Themable>() {
            @Override
            public void call(Themable themable) {
                themable.setForegroundColor(Color.WHITE);
            }
        });

        engine.addRule(Selector.Builder.sel().c(context, R.string.theme_identifier_snackbar_action_button).build(),
                new Declaration<Themable>() {
                    @Override
                    public void call(Themable themable) {
                        themable.setForegroundColor(getColors().tintColor1());
                    }
                });
    }

    private void cartRules(final Context context, final ThemingEngine engine) {
        // The cart context and the empty cart container share menuBarColor3.
        engine.addRule(Selector.Builder.sel().c(context, R.string.theme_identifier_context_cart).build(),
                new Declaration<Themable>() {
                    @Override
                    public void call(Themable themable) {
                        themable.setBackgroundColor(getColors().menuBarColor3());
                    }
                });

        engine.addRule(Selector.Builder.sel().c(context, R.string.theme_identifier_class_cart_empty_container).build(),
                new Declaration<Themable>() {
                    @Override
                    public void call(Themable themable) {
                        themable.setBackgroundColor(getColors().menuBarColor3());
                    }
                });

        SimpleSelector cartMessageSelector = Selector.Builder.sel().id(context, R.string.theme_identifier_id_cart_message).build();
        // Same id as cartMessageSelector, plus the error state class.
        SimpleSelector cartMessageErrorSelector = Selector.Builder.sel().id(context, R.string.theme_identifier_id_cart_message)
                                                           .c(context, R.string.theme_identifier_state_error).build();

        engine.addRule(cartMessageSelector,
                new Declaration<Themable>() {
                    @Override
                    public void call(Themable themable) {
                        // tintColor1 at alpha 0.2, that is 51 of 255.
                        themable.setBackgroundColor(colorWithAlpha(getColors().tintColor1(), 0.2f));
                    }
                });

        engine.addRule(cartMessageErrorSelector,
                new Declaration<Themable>() {
                    @Override
                    public void call(Themable themable) {
                        // errorColor at the same 0.2 alpha, again 51.
                        themable.setBackgroundColor(colorWithAlpha(getColors().errorColor(), 0.2f));
                    }
                });

        // Tinting views paired with an error cart message take errorColor.
        engine.addRule(new HierarchySelector<>(TINTING_VIEW, cartMessageErrorSelector),
                new Declaration<Themable>() {
                    @Override
                    public void call(Themable themable) {
                        themable.setForegroundColor(getColors().errorColor());
                    }
                });

        engine.addRule(new HierarchySelector<>(PARAGRAPH, cartMessageSelector),
                new Declaration<Themable>() {
                    @Override
                    public void call(Themable themable) {
                        themable.setForegroundColor(getColors().tintColor1());
                        // Line spacing arguments 0 and 1.1, below the paragraph default of 1.2.
                        themable.setLineSpacing(0f, 1.1f);
                    }
                });
        engine.addRule(new HierarchySelector<>(PARAGRAPH, cartMessageErrorSelector),
                new Declaration<Themable>() {
                    @Override
                    public void call(Themable themable) {
                        themable.setForegroundColor(getColors().errorColor());
                    }
                });

        // State classes for cart cells that are sold out completely or have an adapted quantity.
        SimpleSelector cartSoldOutTotally = Selector.Builder.sel().c(context, R.string.theme_identifier_state_cart_cell_sold_out_completely).build();
        SimpleSelector cartAdaptedQuantity = Selector.Builder.sel().c(context, R.string.theme_identifier_state_cart_cell_adapted_quantity).build();

        // Footnotes in a cart situation view are all caps.
        engine.addRule(new HierarchySelector<>(FOOTNOTE, Selector.Builder.sel().c(context, R.string.theme_identifier_class_view_situation_cart_item).build()), new Declaration<Themable>() {
            @Override
            public void call(Themable themable) {
                themable.setAllCaps(true);
            }
        });

        // Suffix text has caps turned off.
        engine.addRule(SUFFIX,
                new Declaration<Themable>() {
                    @Override
                    public void call(Themable themable) {
                        themable.setAllCaps(false);
                    }
                });

        SimpleSelector cartActionBar = Selector.Builder.sel().c(context, R.string.theme_identifier_class_cart_item_action_bar).build();
        // Typed to IconButton. Quantity buttons get spacing 4, and errorColor in the adapted
        // quantity state.
        SimpleSelector quantityButton = Selector.Builder.sel(IconButton.class).c(context, R.string.theme_identifier_class_quantity_button).build();

        // BUTTON_2_2 paired with the cart item action bar is all caps.
        engine.addRule(new HierarchySelector<>(BUTTON_2_2, cartActionBar), new Declaration<Themable>() {
            @Override
            public void call(Themable themable) {
                themable.setAllCaps(true);
            }
        });

        engine.addRule(quantityButton, new Declaration<IconButtonThemable>() {
            @Override
            public void call(IconButtonThemable themable) {
                themable.setItemSpacingDp(4);
            }
        });

        engine.addRule(new HierarchySelector<>(quantityButton, cartAdaptedQuantity), new Declaration<Themable>() {
            @Override
            public void call(Themable themable) {
                themable.setForegroundColor(getColors().errorColor());
            }
        });

        // The sold-out-completely class paired with the action bar: errorColor, all caps.
        engine.addRule(new HierarchySelector<>(cartSoldOutTotally, cartActionBar), new Declaration<Themable>() {
            @Override
            public void call(Themable themable) {
                themable.setForegroundColor(getColors().errorColor());
                themable.setAllCaps(true);
            }
        });

        // Dialogs take menuBarColor1; dialog buttons below use tintColor1 with a circle ripple.
        engine.addRule(DIALOG, new Declaration<Themable>() {
            @Override
            public void call(Themable themable) {
                themable.setBackgroundColor(getColors().menuBarColor1());
            }
        });

        engine.addRule(DIALOG_BUTTON, new Declaration<IconButtonThemable>() {
            @Override
            public void call(IconButtonThemable themable) {
                themable.setForegroundColor(getColors().tintColor1());
                themable.setCircleBackgroundRipple(rippleColor());
            }
        });

        // Left-icon buttons: icon position 0 and spacing 8.
        engine.addRule(BUTTON_LEFT_ICON, (Declaration<IconButtonThemable>) themable -> {
            themable.setIconPosition(0);
            themable.setItemSpacingDp(8);
        });

        // Cart badge in tintColor2 with white text, and the label in caps.
        engine.addRule(CART_BUTTON, new Declaration<CartButtonThemable>() {
            @Override
            public void call(CartButtonThemable themable) {
                themable.setBadgeColor(getColors().tintColor2());
                themable.setBadgeTextColor(Color.WHITE);
                themable.setAllCaps(true);
            }
        });

        // The loyalty voucher and cart totals groups close the cart rules.
        loyaltyVoucherRules(context, engine);

        cartTotalsRules(context, engine);
    }

    private void loyaltyVoucherRules(final Context context, final ThemingEngine engine) {

        engine.addRule(Selector.Builder.sel().c(context, R.string.theme_identifier_class_loyalty_voucher_button).build(), new Declaration<ButtonThemable>() {
            @Override
            public void call(ButtonThemable themable) {
                // One StatefulColor from createEnabledDisabled feeds both the stroke and the
                // foreground, so both follow the same enabled and disabled colors.
                StatefulColor color = StatefulColorUtils.createEnabledDisabled(getColors().tintColor1(), getColors().inactiveColor());
                themable.setBackgroundStrokeDp(1, color.toColorStateList());

                // A fixed 13 for corners and ripple alike, independent of the corner factor.
                themable.setCornerRadiusDp(13f);
                themable.setForegroundColor(color);
                themable.setBackgroundRippleDp(rippleColor(), 13f);
            }
        });

        // The voucher image placeholder uses inactiveColor as its background.
        engine.addRule(Selector.Builder.sel().c(context, R.string.theme_identifier_class_loyalty_voucher_image_placeholder).build(), new Declaration<Themable>() {
            @Override
            public void call(Themable themable) {
                themable.setBackgroundColor(getColors().inactiveColor());
            }
        });
    }

    private void cartTotalsRules(final Context context, final ThemingEngine engine) {

        // Cart totals class: background menuBarColor3, and the outer selector for secondary lines.
        SimpleSelector container = Selector.Builder.sel().c(context, R.string.theme_identifier_class_cart_totals).build();

        engine.addRule(container, new Declaration<Themable>() {
            @Override
            public void call(Themable themable) {
                themable.setBackgroundColor(getColors().menuBarColor3());
            }
        });

        engine.addRule(new HierarchySelector<>(CART_SECONDARY_LINES, container), new Declaration<Themable>() {
            @Override
            public void call(Themable themable) {
                // Bottom padding of 4; the other sides are 0.
                themable.setPaddingDp(0f, 0f, 0f, 4f);
            }
        });

        engine.addRule(new HierarchySelector<>(LIST_ITEM_LABEL, CART_PRIMARY_LINES), new Declaration<Themable>() {
            @Override
            public void call(Themable themable) {
                themable.setForegroundColor(getColors().tintColor2());
            }
        });

        // The class name comes from ThemingUtils.cartTotalsStyleNameforLine for
        // "loyalty_discount". Labels paired with that line use tintColor1.
        engine.addRule(new HierarchySelector<>(Selector.Builder.sel().c(context, R.string.theme_identifier_class_list_item_label).build(),
                Selector.Builder.sel().c(context, ThemingUtils.cartTotalsStyleNameforLine("loyalty_discount")).build()), new Declaration<Themable>() {
            @Override
            public void call(Themable themable) {
                themable.setForegroundColor(getColors().tintColor1());
            }
        });
    }

    private void emptyStateRules(final ThemingEngine engine) {
        // Empty-state BUTTON_1_2: 1-wide tintColor1 stroke, default radius, tinted text and a
        // ripple.
        engine.addRule(new HierarchySelector<>(BUTTON_1_2, EMPTY_STATE), new Declaration<ButtonThemable>() {
            @Override
            public void call(ButtonThemable themable) {
                themable.setBackgroundStrokeDp(1, ColorStateList.valueOf(getColors().tintColor1()));
                themable.setCornerRadiusDp(getDefaultCornerRadiusDp());
                themable.setForegroundColor(getColors().tintColor1());
                themable.setBackgroundRippleDp(rippleColor(), getDefaultCornerRadiusDp());
            }
        });
    }

    private void messageRules(final ThemingEngine engine) {
        // Paragraphs in context messages reset line spacing to 0 and 1.
        engine.addRule(new HierarchySelector<>(PARAGRAPH, CONTEXT_MESSAGE), new Declaration<Themable>() {
            @Override
            public void call(Themable themable) {
                themable.setLineSpacing(0f, 1f);
            }
        });
    }

    private void webviewRules(final Context context, final ThemingEngine engine) {
        // Each webview rule needs both the style class and the webview content class. Title h1
        // becomes 22, title h2 20 and paragraphs 16, and the extension webview gets padding 16, 8,
        // 16 and 0.
        engine.addRule(Selector.Builder.sel().c(context, R.string.theme_identifier_class_product_title_h1,
                                     R.string.theme_identifier_webview_content).build(), new Declaration<Themable>() {
            @Override
            public void call(Themable themable) {
                themable.setTextSize(22f);
            }
        });
        engine.addRule(Selector.Builder.sel().c(context, R.string.theme_identifier_class_product_title_h2,
                                     R.string.theme_identifier_webview_content).build(), new Declaration<Themable>() {
            @Override
            public void call(Themable themable) {
                themable.setTextSize(20f);
            }
        });
        engine.addRule(Selector.Builder.sel().c(context, R.string.theme_identifier_class_paragraph,
                                     R.string.theme_identifier_webview_content).build(), new Declaration<Themable>() {
            @Override
            public void call(Themable themable) {
                themable.setTextSize(16f);
            }
        });
        engine.addRule(Selector.Builder.sel().c(context, R.string.theme_identifier_class_content_extension_webview,
                                     R.string.theme_identifier_webview_content).build(), new Declaration<Themable>() {
            @Override
            public void call(Themable themable) {
                themable.setPaddingDp(16, 8, 16, 0);
            }
        });
    }

    private void onboardingOverrideRules(final Context context, final ThemingEngine engine) {
        // Onboarding H_1 uses textColor1 in place of the base white.
        engine.addRule(new HierarchySelector<>(H_1, Selector.Builder.sel().c(context, R.string.theme_identifier_context_onboarding).build()), new Declaration<Themable>() {
            @Override
            public void call(Themable themable) {
                themable.setForegroundColor(getColors().textColor1());
            }
        });
        // Loyalty onboarding puts H_2 and BUTTON_2_2 in caps.
        engine.addRule(new HierarchySelector<>(H_2, Selector.Builder.sel().c(context, R.string.theme_identifier_context_onboarding_loyalty).build()), new Declaration<Themable>() {
            @Override
            public void call(Themable themable) {
                themable.setAllCaps(true);
            }
        });
        engine.addRule(new HierarchySelector<>(BUTTON_2_2, Selector.Builder.sel().c(context, R.string.theme_identifier_context_onboarding_loyalty).build()), new Declaration<Themable>() {
            @Override
            public void call(Themable themable) {
                themable.setAllCaps(true);
            }
        });

        engine.addRule(Selector.Builder.sel()
                               .c(context, R.string.theme_identifier_onboarding_push_notifications_icon)
                               .build(), new Declaration<ViewThemable>() {
            @Override
            public void call(ViewThemable themable) {
                // The push notification icon is tinted with a fixed color literal.
                themable.setBackgroundTint(0xFFDA401D);
            }
        });
    }

    private void loyaltyBannerOverrideRules(final Context context, final ThemingEngine engine) {
        // One declaration object shared by four selectors; it sets only a white foreground.
        Declaration<Themable> loyaltyBannerDeclaration = new Declaration<Themable>() {
            @Override
            public void call(Themable themable) {
				themable.setForegroundColor(Color.WHITE);
            }
        };
        // Tinting views, h2, paragraphs and dividers in the promo visual context all become white.
        engine.addRule(promoChildSelector(context, R.string.theme_identifier_class_tinting_view), loyaltyBannerDeclaration);
        engine.addRule(promoChildSelector(context, R.string.theme_identifier_class_h2), loyaltyBannerDeclaration);
        engine.addRule(promoChildSelector(context, R.string.theme_identifier_class_paragraph), loyaltyBannerDeclaration);
        engine.addRule(promoChildSelector(context, R.string.theme_identifier_class_divider), loyaltyBannerDeclaration);
        // Promo button1_2: white 1-wide stroke, white text, default radius and ripple.
        engine.addRule(promoChildSelector(context, R.string.theme_identifier_class_button1_2), new Declaration<ButtonThemable>() {
            @Override
            public void call(ButtonThemable themable) {
				themable.setBackgroundStrokeDp(1, ColorStateList.valueOf(Color.WHITE));
                themable.setCornerRadiusDp(getDefaultCornerRadiusDp());
				themable.setForegroundColor(Color.WHITE);
	            themable.setBackgroundRippleDp(rippleColor(), getDefaultCornerRadiusDp());
            }
        });
    }

    private void homewallOverrideRules(final Context context, final ThemingEngine engine) {
        engine.addRule(new HierarchySelector<>(H_1, Selector.Builder.sel().c(context, R.string.theme_identifier_class_homewall_tile).build()), new Declaration<Themable>() {
            @Override
            public void call(Themable themable) {
                // Black at alpha 101 of 255, about 40%, with the other shadow arguments 0, 1 and
                // 6.
                themable.setTextShadow(ColorUtils.setAlphaComponent(Color.BLACK, 101), 0, 1, 6);
            }
        });
        // Tile size sets the H_1 text size: small 14, medium 22 and large 33.
        engine.addRule(new HierarchySelector<>(H_1, Selector.Builder.sel().c(context, R.string.theme_identifier_class_homewall_image_tile_small).build()), new Declaration<Themable>() {
            @Override
            public void call(Themable themable) {
                themable.setTextSize(14f);
            }
        });
        engine.addRule(new HierarchySelector<>(H_1, Selector.Builder.sel().c(context, R.string.theme_identifier_class_homewall_image_tile_medium).build()), new Declaration<Themable>() {
            @Override
            public void call(Themable themable) {
                themable.setTextSize(22f);
            }
        });
        engine.addRule(new HierarchySelector<>(H_1, Selector.Builder.sel().c(context, R.string.theme_identifier_class_homewall_image_tile_large).build()), new Declaration<Themable>() {
            @Override
            public void call(Themable themable) {
                themable.setTextSize(33f);
            }
        });

        // Story
        engine.addRule(new HierarchySelector<>(H_1, Selector.Builder.sel().c(context, R.string.theme_identifier_story_title).build()), new Declaration<Themable>() {
            @Override
            public void call(Themable themable) {
                // H_1 paired with the story title context is 22.
                themable.setTextSize(22f);
            }
        });

        // Personal Header
        engine.addRule(new HierarchySelector<>(H_2, Selector.Builder.sel().c(context, R.string.theme_identifier_class_homewall_personal_header).build()), new Declaration<Themable>() {
            @Override
            public void call(Themable themable) {
                // The personal header H_2 uses tintColor1 at 17.
                themable.setForegroundColor(getColors().tintColor1());
                themable.setTextSize(17f);
            }
        });
    }

    private void lookbookOverrideRules(final Context context, final ThemingEngine engine) {
        engine.addRule(new HierarchySelector<>(H_1, Selector.Builder.sel().c(context, R.string.theme_identifier_class_lookbooks_tile).build()), new Declaration<Themable>() {
            @Override
            public void call(Themable themable) {
                // Lookbook tile shadow: black at alpha 136 of 255, about 53%, with arguments 0, 2
                // and 5.
                themable.setTextShadow(ColorUtils.setAlphaComponent(Color.BLACK, 136), 0, 2, 5);
            }
        });

        // Toolbar description
        engine.addRule(new HierarchySelector<>(FOOTNOTE, Selector.Builder.sel().id(context, R.string.theme_identifier_id_look_detail).build()), new Declaration<Themable>() {
            @Override
            public void call(Themable themable) {
                // Footnotes paired with the look detail id switch to sans serif.
                themable.setTypeface(Typeface.SANS_SERIF);
            }
        });

        // Lookbook screen
        SimpleSelector lookbookVideo = Selector.Builder.sel().c(context, R.string.theme_identifier_class_lookbook_video).build();
        // Lookbook video gets a black background. Its h2, buttons, paragraphs and progress bar
        // below are white.
        engine.addRule(lookbookVideo, (Declaration<ViewThemable>) themable -> {
            themable.setBackgroundColor(Color.BLACK);
        });
        engine.addRule(new HierarchySelector<>(H_2, lookbookVideo), (Declaration<ViewThemable>) themable -> {
            themable.setForegroundColor(Color.WHITE);
        });
        engine.addRule(new HierarchySelector<>(BUTTON_2_1, lookbookVideo), (Declaration<ViewThemable>) themable -> {
            themable.setForegroundColor(Color.WHITE);
        });
        engine.addRule(new HierarchySelector<>(BUTTON_2_2, lookbookVideo), (Declaration<ViewThemable>) themable -> {
            themable.setForegroundColor(Color.WHITE);
        });
        engine.addRule(new HierarchySelector<>(PARAGRAPH, lookbookVideo), (Declaration<ViewThemable>) themable -> {
            themable.setForegroundColor(Color.WHITE);
        });
        // Adds the black exo shutter rule with lookbookVideo as its outer selector.
        exoShutterTheming(lookbookVideo, context, engine);
        engine.addRule(new HierarchySelector<>(Selector.Builder.sel(ProgressBar.class).build(), lookbookVideo), (Declaration<ViewThemable>) themable -> {
            themable.setForegroundColor(Color.WHITE);
        });
    }

    private void exoShutterTheming(SimpleSelector<View> parentSelector, final Context context, final ThemingEngine engine) {
        // Shared by stories and lookbooks: exo shutter views paired with parentSelector get a
        // black background.
        engine.addRule(new HierarchySelector<>(Selector.Builder.sel().c(context, R.string.theme_identifier_class_exo_shutter).build(), parentSelector),
                (Declaration<ViewThemable>) themable -> themable.setBackgroundColor(Color.BLACK));
    }

    private void horizontalProductListOverrideRules(final Context context, final ThemingEngine engine) {
        // Horizontal lists resize product titles to 20 and 12, and titles paired with the price
        // label class get 13.
        engine.addRule(new HierarchySelector<>(PRODUCT_TITLE_H_1, Selector.Builder.sel().c(context, R.string.theme_identifier_context_horizontal_list).build()), new Declaration<Themable>() {
            @Override
            public void call(Themable themable) {
                themable.setTextSize(20f);
            }
        });
        engine.addRule(new HierarchySelector<>(PRODUCT_TITLE_H_2, Selector.Builder.sel().c(context, R.string.theme_identifier_context_horizontal_list).build()), new Declaration<Themable>() {
            @Override
            public void call(Themable themable) {
                themable.setTextSize(12f);
            }
        });
        engine.addRule(new HierarchySelector<>(PRODUCT_TITLE_H_2, Selector.Builder.sel().c(context, R.string.price_pair_price_label).build()), new Declaration<Themable>() {
            @Override
            public void call(Themable themable) {
                themable.setTextSize(13f);
            }
        });
    }

    private void orderHistoryOverrideRules(final Context context, final ThemingEngine engine) {

        // Seven status classes mapped to foreground colors. The actionable and unknown statuses
        // share the same literal.
        HashMap<Integer, Integer> orderStatusesColors = new HashMap<Integer, Integer>() {{
            put(R.string.theme_identifier_order_history_status_active, 0xFF1E87E7);
            put(R.string.theme_identifier_order_history_status_actionable, 0xFFFF8800);
            put(R.string.theme_identifier_order_history_status_completed, 0xFF56B337);
            put(R.string.theme_identifier_order_history_status_cancelled, 0xFFD4D4D4);
            put(R.string.theme_identifier_order_history_status_returned, 0xFFAD61D1);
            put(R.string.theme_identifier_order_history_status_failed, Color.RED);
            put(R.string.theme_identifier_order_history_status_unknown, 0xFFFF8800);
        }};

        // HashMap specifies no iteration order, so nothing may rely on the order in which these
        // status rules are registered.
        for (Map.Entry<Integer, Integer> entry : orderStatusesColors.entrySet()) {
            // Each lambda captures its own entry, so each rule applies the color of its own
            // status.
            engine.addRule(Selector.Builder.sel().c(context, entry.getKey()).build(),
                    (Declaration<TextViewThemable>) themable -> themable.setForegroundColor(entry.getValue()));
        }

        // Footnotes and tinting views in the order summary bottom stack use inactiveColor.
        engine.addRule(new HierarchySelector<>(FOOTNOTE, Selector.Builder.sel().c(context, R.string.theme_identifier_order_summary_bottom_stack).build()),
                (Declaration<Themable>) themable -> themable.setForegroundColor(getColors().inactiveColor()));

        engine.addRule(new HierarchySelector<>(TINTING_VIEW, Selector.Builder.sel().c(context, R.string.theme_identifier_order_summary_bottom_stack).build()),
                (Declaration<Themable>) themable -> themable.setForegroundColor(getColors().inactiveColor()));
    }

    private void storeLocatorOverridingRules(final Context context, final ThemingEngine engine) {

        // Local selectors for the store locator detail, store name, detail label, chevron,
        // selector tag and item tag.
        SimpleSelector container = Selector.Builder.sel().c(context, R.string.theme_identifier_context_store_locator_detail).build();
        SimpleSelector storeName = Selector.Builder.sel(TextView.class).c(context, R.string.theme_identifier_class_view_store_locator_store_name).build();
        SimpleSelector storeDetailLabel = Selector.Builder.sel(TextView.class).c(context, R.string.theme_identifier_class_view_store_availability_store_details_label).build();
        SimpleSelector storeDetailLabelIcon = Selector.Builder.sel(ImageView.class).c(context, R.string.theme_identifier_class_view_store_availability_chevron).build();
        SimpleSelector storeLocatorSelectorElement = Selector.Builder.sel().c(context, R.string.theme_identifier_class_store_locator_selector_tag).build();
        SimpleSelector storeLocatorItemElement = Selector.Builder.sel().c(context, R.string.theme_identifier_class_store_locator_item_tag).build();

        // The lambda's parameter type is inferred from addRule. The search results label becomes
        // bold, caps and 14.
        engine.addRule(Selector.Builder.sel(TextView.class).c(context, R.string.theme_identifier_id_store_locator_search_results_label).build(), themable -> {
            themable.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
            themable.setAllCaps(true);
            themable.setTextSize(14f);
        });

        // Store name: no caps, size 15, textColor1. Inside the detail container it grows to 22.
        engine.addRule(storeName, themable -> {
            themable.setAllCaps(false);
            themable.setTextSize(15f);
            themable.setForegroundColor(getColors().textColor1());
        });

        engine.addRule(new HierarchySelector<>(storeName, container), themable -> {
            themable.setTextSize(22f);
        });

        engine.addRule(new HierarchySelector<>(H_1, container), themable -> {
            themable.setForegroundColor(getColors().textColor1());
        });

        // The open label uses a fixed color literal, the close label inactiveColor.
        engine.addRule(Selector.Builder.sel(TextView.class).c(context, R.string.theme_identifier_id_view_store_locator_open_label).build(), themable -> {
            themable.setForegroundColor(0xFF3BB91B);
        });

        engine.addRule(Selector.Builder.sel(TextView.class).c(context, R.string.theme_identifier_id_view_store_locator_close_label).build(), themable -> {
            themable.setForegroundColor(getColors().inactiveColor());
        });

        // The directions button ripple uses the default corner radius.
        engine.addRule(Selector.Builder.sel(Button.class).id(context, R.string.theme_identifier_id_view_store_locator_directions_button).build(), (ButtonThemable themable) -> {
            themable.setBackgroundRipple(rippleColor(), getDefaultCornerRadiusDp());
        });

        engine.addRule(Selector.Builder.sel(IconButton.class).c(context, R.string.theme_identifier_class_store_locator_switch_button).build(), (IconButtonThemable themable) -> {
            themable.setTextSize(16f);
            themable.setIconPosition(0);
            // Switch button: createDefault background of white and tintColor2, foreground of
            // inactiveColor and white, size 16, icon position 0.
            themable.setBackgroundColors(StatefulColorUtils.createDefault(Color.WHITE, getColors().tintColor2()));
            themable.setForegroundColor(StatefulColorUtils.createDefault(getColors().inactiveColor(), Color.WHITE));
            themable.setBackgroundRippleDp(rippleColor(), ViewUtils.dpToPx(30f));
        });

        // The refine filter uses menuBarColor3 as background.
        engine.addRule(Selector.Builder.sel().c(context, R.string.theme_identifier_class_store_locator_refine_filter).build(), themable -> {
            themable.setBackgroundColor(getColors().menuBarColor3());
        });

        // BUTTON_1_3 paired with the selector tag: checked or unchecked fill of tintColor1 or
        // white, and a width-1 stroke of tintColor1 or inactiveColor.
        engine.addRule(new HierarchySelector<>(BUTTON_1_3, storeLocatorSelectorElement), (IconButtonThemable themable) -> {
            themable.setBackground(StatefulColorUtils.createCheckedUnchecked(getColors().tintColor1(), Color.WHITE).toColorStateList(), 1,
                    StatefulColorUtils.createCheckedUnchecked(getColors().tintColor1(), getColors().inactiveColor()).toColorStateList());
            themable.setForegroundColor(StatefulColorUtils.createDefault(getColors().textColor1(), Color.WHITE));
        });

        // Footnotes in locator items are 10 and textColor2.
        engine.addRule(new HierarchySelector<>(FOOTNOTE, storeLocatorItemElement), themable -> {
            themable.setTextSize(10f);
            themable.setForegroundColor(getColors().textColor2());
        });

        // Detail labels and their chevrons both use specialTextColor3.
        engine.addRule(storeDetailLabel, themable -> {
            themable.setAllCaps(false);
            themable.setTextSize(14f);
            themable.setForegroundColor(getColors().specialTextColor3());
        });

        engine.addRule(storeDetailLabelIcon, themable -> {
            themable.setForegroundColor(getColors().specialTextColor3());
        });
    }

    private void storeHubOverrideRules(final Context context, final ThemingEngine engine) {
        // The pickup order tile card uses popoverBackgroundColor; the next rule styles BUTTON_1_1
        // inside the same tile class.
        engine.addRule(Selector.Builder.sel(CardView.class).c(context, R.string.theme_identifier_context_store_hub_pickup_order_tile).build(),
            themable -> {
                themable.setBackgroundColor(getColors().popoverBackgroundColor());
            });

        SimpleSelector storeHubTile = Selector.Builder.sel().c(context, R.string.theme_identifier_context_store_hub_pickup_order_tile).build();
        engine.addRule(new HierarchySelector<>(BUTTON_1_1, storeHubTile), themable -> {
            // Size 12, with specialTextColor1 on tintColor1.
            themable.setTextSize(12f);

            themable.setForegroundColor(getColors().specialTextColor1());
            themable.setBackgroundColor(getColors().tintColor1());
        });

        // Store hub header: H_4 white, footnotes specialTextColor3.
        SimpleSelector headerSelector = Selector.Builder.sel().c(context, R.string.theme_identifier_context_store_hub_header).build();
        engine.addRule(new HierarchySelector<>(H_4, headerSelector), themable -> {
            themable.setForegroundColor(Color.WHITE);
        });
        engine.addRule(new HierarchySelector<>(FOOTNOTE, headerSelector), themable -> {
            themable.setForegroundColor(getColors().specialTextColor3());
        });

        // QR overlay: H_1 and H_2 in specialTextColor1, the card container with default radius on
        // popoverBackgroundColor, and the QR image in tintColor1.
        SimpleSelector qrCodeOverviewLayout = Selector.Builder.sel().c(context, R.string.theme_identifier_context_store_hub_qrcode_overlay).build();
        engine.addRule(new HierarchySelector<>(H_2, qrCodeOverviewLayout), themable -> {
            themable.setForegroundColor(getColors().specialTextColor1());
        });
        engine.addRule(new HierarchySelector<>(H_1, qrCodeOverviewLayout), themable -> {
            themable.setForegroundColor(getColors().specialTextColor1());
        });

        engine.addRule(new HierarchySelector<>(Selector.Builder.sel(CardView.class).c(context, R.string.theme_identifier_class_store_hub_qrcode_overlay_qr_container).build(), qrCodeOverviewLayout),
            themable -> {
                themable.setCornerRadiusDp(getDefaultCornerRadiusDp());
                themable.setBackgroundColor(getColors().popoverBackgroundColor());
            });

        engine.addRule(new HierarchySelector<>(Selector.Builder.sel(AppCompatImageView.class).c(context, R.string.theme_identifier_class_store_hub_qrcode_overlay_qr_content).build(), qrCodeOverviewLayout),
            themable -> {
                themable.setForegroundColor(getColors().tintColor1());
        });
    }

    private void toggleOverrideRules(final Context context, final ThemingEngine engine) {
        // Toggle
        engine.addRule(Selector.Builder.sel().c(context, R.string.theme_identifier_class_toggle_text).build(), new Declaration<TextViewThemable>() {
            @Override
            public void call(TextViewThemable themable) {
                // Toggle text line spacing 0 and 1.2.
                themable.setLineSpacing(0, 1.2f);
            }
        });
    }

    //
    // Login/Register
    //
    private void accountsOverrideRules(final Context context, final ThemingEngine engine) {

		// Accounts main header with a tintColor1 background. It is the outer selector for the top
		// bar, tab and paragraph rules below.
		SimpleSelector header = Selector.Builder.sel().c(context, R.string.theme_identifier_context_accounts_main_header).build();

        engine.addRule(header, (Declaration<ViewThemable<View>>) themable -> {
	        themable.setBackgroundColor(getColors().tintColor1());
        });

        // The content container uses formsBackgroundColor.
        engine.addRule(Selector.Builder.sel().c(context, R.string.theme_identifier_class_accounts_content_container).build(), (Declaration<Themable>) themable -> {
	        themable.setBackgroundColor(formsBackgroundColor());
        });

	    engine.addRule(new HierarchySelector<>(TOP_BAR, header), new Declaration<Themable>() {
		    @Override
		    public void call(Themable themable) {
			    // The top bar and menu items in the header turn white against its tintColor1
			    // background.
			    themable.setForegroundColor(Color.WHITE);
		    }
	    });

	    SimpleSelector tab = Selector.Builder.sel().c(context, R.string.theme_identifier_class_menu_item).build();

	    engine.addRule(new HierarchySelector<>(tab, header), new Declaration<Themable>() {
		    @Override
		    public void call(Themable themable) {
			    themable.setForegroundColor(Color.WHITE);
		    }
	    });

	    engine.addRule(new HierarchySelector<>(PARAGRAPH, header), new Declaration<Themable>() {
		    @Override
		    public void call(Themable themable) {
			    // Header paragraphs are in caps.
			    themable.setAllCaps(true);
		    }
	    });

        // The table of contents section uses productBackgroundColor.
        engine.addRule(Selector.Builder.sel().c(context, R.string.theme_identifier_class_toc_section).build(),
                new Declaration<Themable>() {
                    @Override
                    public void call(Themable themable) {
                        themable.setBackgroundColor(getColors().productBackgroundColor());
                    }
                });

		// The account creation input stack has a white background.
		engine.addRule(Selector.Builder.sel().c(context, R.string.theme_identifier_account_creation_input_stack).build(), (Declaration<ViewThemable<View>>) themable -> {
			themable.setBackgroundColor(Color.WHITE);
		});

		engine.addRule(new HierarchySelector<>(DIVIDER, Selector.Builder.sel()
				.c(context, R.string.theme_identifier_context_loyalty_card).build()), new Declaration<Themable>() {
			@Override
			public void call(Themable themable) {

				// Loyalty card dividers use textColor1.
				themable.setBackgroundColor(getColors().textColor1());
			}
		});

		// Barcode image: textColor1 on white, default radius.
		engine.addRule(Selector.Builder.sel(AppCompatImageView.class).c(context, R.string.theme_identifier_class_barcode).build(), (Declaration<ViewThemable<View>>) themable -> {
			themable.setForegroundColor(getColors().textColor1());
			themable.setBackgroundColor(Color.WHITE);
			themable.setCornerRadiusDp(getDefaultCornerRadiusDp());
		});

	    // Forms
	    SimpleSelector formsSector = Selector.Builder.sel().c(context, R.string.theme_identifier_context_accounts_form).build();

	    engine.addRule(new HierarchySelector<View, View>(
                Selector.Builder.<View>sel().c(context, R.string.theme_identifier_class_section_header).build(),
                formsSector),
		    new Declaration<Themable>() {
			    @Override
			    public void call(Themable themable) {
				    // Section headers in the accounts form use textColor1.
				    themable.setForegroundColor(getColors().textColor1());
			    }
		    });

	    // List item images in the GDPR reasons list use tintColor1.
	    engine.addRule(new HierarchySelector<>(Selector.Builder.sel()
			                                           .c(context, R.string.theme_identifier_class_list_item_image_view).build(),
					    Selector.Builder.sel().c(context, R.string.theme_identifier_class_gdpr_reasons_list).build()), new Declaration<Themable>() {
			    @Override
			    public void call(Themable themable) {
				    themable.setForegroundColor(getColors().tintColor1());
			    }
		    });

	    // Needs both the list item context class and the component table row button class.
	    SimpleSelector borderlessTextButton = Selector.Builder.sel()
                .c(context, R.string.theme_identifier_context_list_item,
			    R.string.theme_identifier_class_component_table_row_button).build();

	    // List labels paired with it use tintColor1.
	    engine.addRule(new HierarchySelector<>(LIST_ITEM_LABEL, borderlessTextButton), new Declaration<ViewThemable<View>>() {
		    @Override
		    public void call(ViewThemable<View> themable) {
			    themable.setForegroundColor(getColors().tintColor1());
		    }
	    });

	    // Avatar and social login rules are added in the middle of the accounts group.
	    avatarViewOverrideRules(context, engine);

        socialLoginOverrideRules(context, engine);

        SimpleSelector terms = Selector.Builder.sel().c(context, R.string.theme_identifier_id_terms_conditions_container).build();

        engine.addRule(new HierarchySelector<>(FOOTNOTE, terms), new Declaration<TextViewThemable>() {
            @Override
            public void call(TextViewThemable themable) {
                // Footnotes in the terms container are centered.
                themable.setGravity(Gravity.CENTER);
            }
        });

	    engine.addRule(Selector.Builder.sel().c(context, R.string.theme_identifier_id_accounts_oss_licenses_button).build(), new Declaration<ViewThemable<View>>() {
		    @Override
		    public void call(ViewThemable<View> themable) {
			    // The OSS licenses button text is underlined.
			    themable.setUnderline(true);
		    }
	    });
    }

    private void avatarViewOverrideRules(final Context context, final ThemingEngine engine) {
    	engine.addRule(Selector.Builder.sel(AvatarView.class).c(context, R.string.theme_identifier_class_avatar_view).build(),
		    new Declaration<AvatarViewThemable>() {
			    @Override
			    public void call(AvatarViewThemable themable) {
				    // Placeholder color comes from avatarBackgroundColor each time the rule is
				    // applied.
				    themable.setPlaceholderColor(avatarBackgroundColor());
			    }
		    });

	    engine.addRule(Selector.Builder.sel().id(context, R.string.theme_identifier_id_avatar_initials_text_view).build(),
		    new Declaration<ViewThemable<View>>() {
			    @Override
			    public void call(ViewThemable<View> themable) {
				    // Initials text is white at 26.
				    themable.setForegroundColor(Color.WHITE);
				    themable.setTextSize(26f);
			    }
		    });
    }

    private void socialLoginOverrideRules(final Context context, final ThemingEngine engine) {
        SimpleSelector socialLoginButtonClass = Selector.Builder.sel(IconButton.class).c(context, R.string.theme_identifier_class_social_login_button).build();

        engine.addRule(socialLoginButtonClass,
                new Declaration<IconButtonThemable>() {
                    @Override
                    public void call(IconButtonThemable themable) {
                        themable.setIconPosition(0);
                        // For every social login button: icon tinting off, icon position 0,
                        // spacing 8, sans serif.
                        themable.setIconTintintgEnabled(false);
                        themable.setItemSpacingDp(8);
                        themable.setTypeface(Typeface.SANS_SERIF);
                    }
                });

        engine.addRule(Selector.Builder.sel(IconButton.class).id(context, R.string.theme_identifier_id_social_login_button_facebook).build(),
                new Declaration<IconButtonThemable>() {
                    @Override
                    public void call(IconButtonThemable themable) {
                        // The first provider id gets a fixed fill literal, default radius, ripple
                        // and white text.
                        themable.setBackgroundColor(0xFF4568B2);
                        themable.setCornerRadiusDp(getDefaultCornerRadiusDp());
                        themable.setBackgroundRippleDp(rippleColor(), getDefaultCornerRadiusDp());
                        themable.setForegroundColor(Color.WHITE);
                    }
                });

        engine.addRule(Selector.Builder.sel(IconButton.class).id(context, R.string.theme_identifier_id_social_login_button_google).build(),
                new Declaration<IconButtonThemable>() {
                    @Override
                    public void call(IconButtonThemable themable) {
                        // The second provider id gets a white fill with a 1-wide fixed stroke,
                        // default radius, ripple and fixed text literal.
                        themable.setBackground(ColorStateList.valueOf(Color.WHITE), 1, ColorStateList.valueOf(0xFF767676));
                        themable.setCornerRadiusDp(getDefaultCornerRadiusDp());
                        themable.setBackgroundRippleDp(rippleColor(), getDefaultCornerRadiusDp());
                        themable.setForegroundColor(0xFF333333);
                    }
                });
    }

    //
    // Checkout
    //
    private void checkoutOverrideRules(final Context context, final ThemingEngine engine) {

	    // Checkout content context for the BUTTON_2_3 and section header rules.
	    SimpleSelector content =  Selector.Builder.sel().c(context, R.string.theme_identifier_context_checkout_content).build();

	    engine.addRule(new HierarchySelector<>(BUTTON_2_3, content), new Declaration<Themable>() {
		    @Override
		    public void call(Themable themable) {
			    // BUTTON_2_3 text changes from tintColor2 to textColor1 here.
			    themable.setForegroundColor(getColors().textColor1());
		    }
	    });

	    engine.addRule(new HierarchySelector<>(Selector.Builder.sel().c(context, R.string.theme_identifier_class_section_header).build(), content), new Declaration<Themable>() {
		    @Override
		    public void call(Themable themable) {
			    // Section headers in checkout are bold, textColor1 and 16.
			    themable.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
			    themable.setForegroundColor(getColors().textColor1());
			    themable.setTextSize(16f);
		    }
	    });

        //
        // Checkout message
        //

        SimpleSelector cartMessageSelector = Selector.Builder.sel().id(context, R.string.theme_identifier_id_checkout_message).build();
        SimpleSelector cartMessageErrorSelector = Selector.Builder.sel().id(context, R.string.theme_identifier_id_checkout_message)
                .c(context, R.string.theme_identifier_state_error).build();

        // Follows the cart message pattern with the checkout message id, but with solid
        // backgrounds: tintColor1, or errorColor in the error state. The text and tinting views
        // become white.
        engine.addRule(cartMessageSelector,
                new Declaration<Themable>() {
                    @Override
                    public void call(Themable themable) {
                        themable.setBackgroundColor(getColors().tintColor1());
                    }
                });

        engine.addRule(cartMessageErrorSelector,
                new Declaration<Themable>() {
                    @Override
                    public void call(Themable themable) {
                        themable.setBackgroundColor(getColors().errorColor());
                    }
                });

        engine.addRule(new HierarchySelector<>(TINTING_VIEW, cartMessageSelector),
                new Declaration<Themable>() {
                    @Override
                    public void call(Themable themable) {
                        themable.setForegroundColor(Color.WHITE);
                    }
                });

        engine.addRule(new HierarchySelector<>(PARAGRAPH, cartMessageSelector),
                new Declaration<Themable>() {
                    @Override
                    public void call(Themable themable) {
                        themable.setForegroundColor(Color.WHITE);
                        // Line spacing 0 and 1.1, as in cart messages.
                        themable.setLineSpacing(0f, 1.1f);
                    }
                });

        // Checkout summary paragraphs keep 0 and 1.2.
        engine.addRule(new HierarchySelector<>(PARAGRAPH, Selector.Builder.sel().c(context, R.string.theme_identifier_class_checkout_summary).build()), new Declaration<ViewThemable<View>>() {
            @Override
            public void call(ViewThemable<View> themable) {
                themable.setLineSpacing(0f, 1.2f);
            }
        });
    }

    private void instantAppOverrideRules(final Context context, final ThemingEngine engine) {
        // Instant app content context; CardViews paired with it get a white background.
        SimpleSelector membershipUSP = Selector.Builder.sel()
                .c(context, R.string.theme_identifier_class_context_instant_app_content)
                .build();

        engine.addRule(new HierarchySelector<>(Selector.Builder.sel(CardView.class).build(), membershipUSP),
                new Declaration<CardViewThemable>() {
                    @Override
                    public void call(CardViewThemable themable) {
                        themable.setBackgroundColor(Color.WHITE);
                    }
                });

        SimpleSelector membershipUSPList = Selector.Builder.sel()
                .c(context, R.string.theme_identifier_class_context_membership_usp_list)
                .build();

        // Footnote TextViews in the membership USP list use textColor1. The install button below
        // uses textColor2 and is underlined.
        engine.addRule(new HierarchySelector<>(Selector.Builder.sel(TextView.class).c(context, R.string.theme_identifier_class_footnote).build(), membershipUSPList),
                new Declaration<TextViewThemable<TextView>>() {
                    @Override
                    public void call(TextViewThemable<TextView> themable) {
                        themable.setForegroundColor(getColors().textColor1());
                    }
                });

        engine.addRule(new HierarchySelector<>(Selector.Builder.sel(TextView.class).c(context, R.string.theme_identifier_class_membership_usp_install_button).build(), membershipUSPList),
                new Declaration<TextViewThemable<TextView>>() {
                    @Override
                        public void call(TextViewThemable<TextView> themable) {
                        themable.setForegroundColor(getColors().textColor2());
                        themable.setUnderline(true);
                    }
                });

        SimpleSelector membershipSuccess = Selector.Builder.sel()
                .c(context, R.string.theme_identifier_class_context_membership_success_page)
                .build();

        // Success page install button: tintColor1 background, radius 20, white text. The install
        // card has radius 15 and H_5 uses tintColor1.
        engine.addRule(new HierarchySelector<>(Selector.Builder.sel(IconButton.class).c(context, R.string.theme_identifier_class_membership_success_install_button).build(), membershipSuccess),
                new Declaration<IconButtonThemable>() {
                    @Override
                    public void call(IconButtonThemable themable) {
                        themable.setBackgroundColor(getColors().tintColor1());
                        themable.setCornerRadiusDp(20f);
                        themable.setForegroundColor(Color.WHITE);
                    }
                });

        engine.addRule(new HierarchySelector<>(Selector.Builder.sel(CardView.class).c(context, R.string.theme_identifier_class_membership_success_install_card).build(), membershipSuccess),
                new Declaration<CardViewThemable>() {
                    @Override
                    public void call(CardViewThemable themable) {
                        themable.setCornerRadiusDp(15f);
                    }
                });

        engine.addRule(new HierarchySelector<>(H_5, membershipSuccess),
                new Declaration<Themable>() {
                    @Override
                    public void call (Themable themable) {
                        themable.setForegroundColor(getColors().tintColor1());
                    }
                });
    }
}
