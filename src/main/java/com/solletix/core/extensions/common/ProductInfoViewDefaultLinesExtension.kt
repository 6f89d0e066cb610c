package com.solletix.core.extensions.common

import android.view.View
import android.widget.TextView
import com.solletix.core.extensions.ProductInfoViewExtension
import com.solletix.core.extensions.ProductInfoViewExtensionPoint
import com.solletix.core.library.extensibility.ui.UnitContentManipulation
import com.solletix.core.viewmodels.ProductInfoViewModel
import io.reactivex.rxjava3.disposables.Disposable

/**
 * The standard lines of a product's info block: the name ("line_title") and the effective price
 * ("line_pricing"). Brand extensions find these units by name to place, replace or hide them.
 */
class ProductInfoViewDefaultLinesExtension : ProductInfoViewExtension {

    private var linesManager: UnitContentManipulation? = null
    private lateinit var titleView: TextView
    private lateinit var priceView: TextView

    override fun install(extensionPoint: ProductInfoViewExtensionPoint) {
        val context = extensionPoint.context
        val lines = extensionPoint.linesManager
        linesManager = lines
        titleView = TextView(context)
        priceView = TextView(context)
        lines.addUnit(LINE_TITLE)
        lines.addViewToUnit(titleView, LINE_TITLE)
        lines.addUnit(LINE_PRICING)
        lines.addViewToUnit(priceView, LINE_PRICING)
    }

    override fun bindViewModel(viewModel: ProductInfoViewModel): Disposable {
        val currencyFormat = viewModel.storeConfiguration.currencyFormat
        return viewModel.productCoreInfoViewModel.productInfo.subscribe { productInfo ->
            titleView.text = productInfo.name
            val priceInfo = productInfo.priceInfo
            val price = priceInfo?.effectivePrice
            priceView.text = price?.let { currencyFormat.format(it) } ?: ""
            linesManager?.setUnitVisibility(LINE_PRICING, if (price == null) View.GONE else View.VISIBLE)
        }
    }

    companion object {
        const val LINE_TITLE = "line_title"
        const val LINE_PRICING = "line_pricing"
    }
}
