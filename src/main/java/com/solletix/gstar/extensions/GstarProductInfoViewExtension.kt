/*
 * Adds extra pricing lines to a product info view. install builds two text labels and a horizontal
 * row of three price views, registers them as line units, and leaves all three units hidden.
 * bindViewModel then subscribes to the view model's product-info and price-pair streams. From them
 * it fills the text, works out discount percentages against the lowest and original prices, and
 * switches units and views on or off. install must run before bindViewModel, which uses the stored
 * extension point and the lateinit views. The lowestPrice field is shared state: the product-info
 * subscriber writes it and the visibility subscriber reads it.
 */
package com.solletix.gstar.extensions

import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.solletix.core.extensions.ProductInfoViewExtension
import com.solletix.core.extensions.ProductInfoViewExtensionPoint
import com.solletix.core.library.extensibility.ui.UnitContentManipulation
import com.solletix.core.library.theming.utils.ThemingUtils
import com.solletix.core.viewmodels.ProductInfoViewModel
import com.solletix.core.views.PricePairView
import com.solletix.core.views.ProductInfoView
import com.solletix.core.views.lookbooks.LookbookVideoProductItemView
import com.solletix.gstar.R
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import java.text.NumberFormat
import kotlin.math.floor

class GstarProductInfoViewExtension: ProductInfoViewExtension {

    /**
     * Set by install; bindViewModel casts this field and uses the lateinit views below, so it
     * depends on install having run first.
     */
    private var extensionPoint: ProductInfoViewExtensionPoint? = null
    private lateinit var pricePairView: PricePairView
    private lateinit var rrpLabelTextView: TextView
    private lateinit var lowestPriceLabelTextView: TextView
    private lateinit var originalPriceTextView: TextView
    private lateinit var effectivePriceTextView: TextView
    private lateinit var effectiveDiscountPriceTextView: TextView
    private lateinit var priceContainer: LinearLayout
    /**
     * Same object as extensionPoint.linesManager; binding reaches the units through it, and its
     * calls are skipped while it is null.
     */
    private var lineManager: UnitContentManipulation? = null
    /**
     * alignPerView reads this for the gravity of the labels and the row, and bindViewModel reads
     * it to pick the list-item or detail message.
     */
    private var situation: ProductInfoViewExtensionPoint.Situation? = null

    /**
     * Unit identifiers for the lines manager; the same strings name the units when views are
     * attached and when visibility is toggled.
     */
    private val rrpLabel = "New Secondary Title"
    private val lowestPriceLabel = "New Tertiary Title"
    private var lowestPriceMessage: String? = null
    private var lowestPrice: String? = null

    private val secondaryTitleKey = "caption"
    /**
     * Custom attribute key whose value is parsed as a number to get the lowest price.
     */
    private val lowestPriceTitleKey = "last_lowest_price"

    /**
     * Taken from the store configuration on each bind; while it is null, lowestPrice stays null
     * and the label units stay hidden.
     */
    private var currencyFormatter: NumberFormat? = null

    override fun install(extensionPoint: ProductInfoViewExtensionPoint) {
        this.extensionPoint = extensionPoint
        this.lineManager = extensionPoint.linesManager
        this.situation = extensionPoint.viewSituation
        pricePairView = PricePairView(extensionPoint.context)

        // create and style the labels
        val context = extensionPoint.context
        rrpLabelTextView = TextView(extensionPoint.context).apply {
            gravity = alignPerView(situation)
            isSingleLine = false
            ellipsize = TextUtils.TruncateAt.END
            ThemingUtils.style(this).c(R.string.theme_identifier_class_product_title_h3)
        }

        lowestPriceLabelTextView = TextView(extensionPoint.context).apply {
            gravity = alignPerView(situation)
            isSingleLine = false
            ellipsize = TextUtils.TruncateAt.END
            ThemingUtils.style(this).c(R.string.theme_identifier_class_product_title_h3)
        }

        // The three price views share one row; the visibility subscription in bindViewModel shows
        // a subset of them.
        originalPriceTextView = TextView(context).apply {
            ThemingUtils.style(this).c(R.string.price_pair_price_label,R.string.price_pair_original_price_label)
        }
        effectivePriceTextView = TextView(context).apply {
            ThemingUtils.style(this).c(R.string.price_pair_price_label, R.string.price_pair_current_price_label)
        }
        effectiveDiscountPriceTextView = TextView(context).apply {
            ThemingUtils.style(this).c(R.string.price_pair_price_label, R.string.price_pair_current_price_label,
            R.string.theme_identifier_state_discounted_price)
        }

        priceContainer = LinearLayout(context).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setPadding(0, 0, 0, 0)
            orientation = LinearLayout.HORIZONTAL
            gravity = alignPerView(situation)
            addView(originalPriceTextView)
            addView(effectivePriceTextView)
            addView(effectiveDiscountPriceTextView)
            visibility = View.VISIBLE
        }

        // add the two label units and a new pricing unit placed where the standard pricing line sits
        val linesManager = extensionPoint.linesManager
        // The new pricing unit reuses this hint so it sorts where line_pricing sits; the two label
        // units are added without a hint.
        val sortHintForUnit =
            linesManager.getSortHintForUnit("line_pricing")
        linesManager.addUnit(rrpLabel)
        linesManager.addUnit(lowestPriceLabel)
        // Views are attached by unit name, after each named unit has been added.
        linesManager.addViewToUnit(rrpLabelTextView, rrpLabel)
        linesManager.addUnit(LINE_PRICING_NEW, sortHintForUnit)
        linesManager.addViewToUnit(priceContainer, LINE_PRICING_NEW)
        linesManager.addViewToUnit(lowestPriceLabelTextView, lowestPriceLabel)
        // All three units start hidden with empty text until a bind finds a lowest price, its
        // message and an original price.
        linesManager.setUnitVisibility(rrpLabel, View.GONE)
        rrpLabelTextView.text = ""
        linesManager.setUnitVisibility(lowestPriceLabel, View.GONE)
        lowestPriceLabelTextView.text = ""
        linesManager.setUnitVisibility(LINE_PRICING_NEW, View.GONE)
    }

    override fun bindViewModel(viewModel: ProductInfoViewModel): Disposable {

        this.currencyFormatter = viewModel.storeConfiguration.currencyFormat

        val productInfoDisposable = viewModel.productCoreInfoViewModel.productInfo.subscribe { productInfo ->
            val lowestPriceRaw = productInfo.getCustomAttributeString(lowestPriceTitleKey) // lowest price - raw
            // A missing raw value, a non-numeric raw value or a missing formatter leaves
            // lowestPrice null; for example "49.95" is formatted with the store's currency format,
            // while "n/a" gives null.
            lowestPrice = currencyFormatter?.let { formatter ->
                lowestPriceRaw?.toDoubleOrNull()?.let { formatter.format(it) }
            }
            val lowestPriceDouble = lowestPriceRaw?.toDoubleOrNull()

            // Calculate discount percentage based on lowest price and effective price
            val priceInfo = productInfo.priceInfo
            // Prices are divided by quantity so per-unit values are compared: effective 100.0 with
            // quantity 2 gives 50.0. A missing priceInfo leaves effectivePrice, and so the
            // percentage, null.
            val multiplier = priceInfo?.quantity ?: 1
            val effectivePrice = priceInfo?.effectivePrice?.div(multiplier)
            // The lowest price is the base here, so lowest 50.0 and effective 40.0 give (50 - 40)
            // * 100 / 50 = 20, shown as "-20".
            val discountEffectivePercentage = discountPercentageText(lowestPriceDouble, effectivePrice)

            // lowest price message
            lowestPriceMessage = if (situation == ProductInfoViewExtensionPoint.Situation.LIST_ITEM) {
                // The formatted lowest price and the percentage fill the string resource, and
                // either may be null; a null resources object makes the whole message null, which
                // hides both labels.
                viewModel.resources?.getString(R.string.PLV_lowest_price_message, lowestPrice, discountEffectivePercentage)
            } else {
                viewModel.resources?.getString(R.string.PDV_lowest_price_message, lowestPrice, discountEffectivePercentage)
            }

            // Original price - Before discounts are applied
            val originalPrice = priceInfo?.originalPrice
            // Both labels are shown only when the lowest price, its message and an original price
            // are all present. Otherwise they are cleared and hidden, with the new pricing unit, so a
            // recycled view shows no stale text.
            if (lowestPriceMessage != null && lowestPrice != null && originalPrice != null) {
                // Per-unit original price, for example 120.0 with quantity 2 gives 60.0; against a
                // per-unit effective 45.0 the RRP percentage is (60 - 45) * 100 / 60 = 25, shown
                // as "-25".
                val originalPriceDouble = originalPrice.div(multiplier)
                val discountPercentage = discountPercentageText(originalPriceDouble, effectivePrice)
                rrpLabelTextView.text = viewModel.resources?.getString(R.string.product_original_price_indicator, currencyFormatter?.format(originalPrice.div(multiplier)), discountPercentage)
                // 0 is the value of View.VISIBLE.
                lineManager?.setUnitVisibility(rrpLabel, 0)
                lowestPriceLabelTextView.text = lowestPriceMessage
                lineManager?.setUnitVisibility(lowestPriceLabel, 0)
                lineManager?.setUnitVisibility(LINE_PRICING_NEW, View.VISIBLE)
            } else {
                rrpLabelTextView.text = ""
                lineManager?.setUnitVisibility(rrpLabel, View.GONE)
                lowestPriceLabelTextView.text = ""
                lineManager?.setUnitVisibility(lowestPriceLabel, View.GONE)
                lineManager?.setUnitVisibility(LINE_PRICING_NEW, View.GONE)
            }
        }

        val pricePairViewModel = viewModel.pricePairViewModel
        // The original price text comes from the price-pair model, not from priceInfo, and may be
        // null.
        val priceDisposable = pricePairViewModel.originalPrice.subscribe {
            originalPriceTextView.text = it.valueOrNull
        }

        // Reads lowestPrice as last stored by the product-info subscription, so the result depends
        // on that stream having already emitted for the current product. Without a lowest price
        // the row acts as a plain original/current price pair.
        val visibilityDisposable = pricePairViewModel.isDiscounted().subscribe { show ->
                if (lowestPrice.isNullOrEmpty()) {
                    if(show){
                        effectiveDiscountPriceTextView.visibility = View.VISIBLE
                        effectivePriceTextView.visibility = View.GONE
                        originalPriceTextView.visibility = View.VISIBLE
                    } else {
                        effectivePriceTextView.visibility = View.VISIBLE
                        effectiveDiscountPriceTextView.visibility = View.GONE
                        originalPriceTextView.visibility = View.GONE
                    }
                } else {
                    // With a lowest price, only the discount-styled current price is shown,
                    // whether or not the product is discounted.
                    effectiveDiscountPriceTextView.visibility = View.VISIBLE
                    effectivePriceTextView.visibility = View.GONE
                    originalPriceTextView.visibility = View.GONE
                    if (show) {
                        // The standard pricing line is hidden only when an original price exists,
                        // so that it does not duplicate the new pricing unit; its own extension
                        // shows it again on the next bind.
                        lineManager?.setUnitVisibility("line_pricing", View.GONE)
                    } else {
                        // When the product is not discounted, the RRP label is cleared and hidden
                        // here even if the product-info subscription showed it; the lowest-price
                        // label is left as it was.
                        originalPriceTextView.visibility = View.GONE
                        rrpLabelTextView.text = ""
                        lineManager?.setUnitVisibility(rrpLabel, View.GONE)
                    }
                }
            }


        // Both current-price views carry the same text; the visibility subscription decides which
        // one is seen.
        val effectivePriceTxtDisposable = pricePairViewModel.effectivePrice.subscribe {
            effectivePriceTextView.text = it.valueOrNull
            effectiveDiscountPriceTextView.text = it.valueOrNull
        }

        // Throws if the extension point is not a ProductInfoView, or if it is null because install
        // has not run.
        val productInfo = extensionPoint as ProductInfoView
        val parentLayout = productInfo.parent
        // When the view's grandparent is a lookbook video item, the row is start-aligned whatever
        // alignPerView chose.
        if (parentLayout?.parent is LookbookVideoProductItemView) {
            priceContainer.setGravity(Gravity.START);
        }

        // Disposing the result cancels all four subscriptions; the views keep their last text and
        // visibility.
        return CompositeDisposable(productInfoDisposable, priceDisposable, visibilityDisposable, effectivePriceTxtDisposable)

    }

    /**
     * Returns null when either price is missing. Because floor rounds toward negative infinity, a
     * rise from original 80.0 to effective 90.0 gives floor(-12.5) = -13, negated to 13 and shown
     * as "+13".
     */
    private fun discountPercentageText(originalPrice: Double?, effectivePrice: Double?): String? {
        if (originalPrice == null || effectivePrice == null)
            return null
        // Negative result of the rounded-down percentage, so a 20 percent markdown gives -20.
        // Example: original 100.0, effective 80.0 gives (100 - 80) * 100 / 100 = 20, floor 20,
        // shown as "-20". Equal prices give 0 with no sign.
        val discount = -floor((originalPrice - effectivePrice) * 100.0 / originalPrice).toInt()
        return "${if (discount <= 0) "" else "+"}$discount"
    }

    companion object {
        /**
         * Unit name for the added pricing row, used both to add it and to toggle its visibility.
         */
        private const val LINE_PRICING_NEW = "line_pricing_new"
    }

}
