/*
 * Adjusts the product info column of a configurable item option cell. install removes one unit
 * depending on whether the option is a size or a style. bindViewModel then shows or hides the
 * unavailable line as the view model signals. install must run first because it sets
 * contentManager.
 */
package com.solletix.gstar.extensions

import android.view.View

import com.solletix.core.extensions.ConfigurableItemOptionExtension
import com.solletix.core.extensions.ConfigurableItemOptionExtensionPoint
import com.solletix.core.library.extensibility.ui.UnitContentManipulation
import com.solletix.core.viewmodels.configuration.ConfigurableItemOptionViewModel

import io.reactivex.rxjava3.disposables.Disposable

class GstarConfigurationPopoverCellExtension : ConfigurableItemOptionExtension {

    /**
     * Manager for the column_product_info units. bindViewModel reads it, so it must be set before
     * binding.
     */
    private lateinit var contentManager: UnitContentManipulation

    override fun install(extensionPoint: ConfigurableItemOptionExtensionPoint) {
        contentManager = extensionPoint.contentManager.getContentManager("column_product_info")

        // Size options lose the pricing line and style options lose the available line. Other item
        // ids keep both.
        if (extensionPoint.configurableItemId == "size") {
            extensionPoint.contentManager.getContentManager("column_product_info").removeUnit("line_pricing")
        }

        if (extensionPoint.configurableItemId == "style") {
            extensionPoint.contentManager.getContentManager("column_product_info").removeUnit("line_available")
        }
    }

    override fun bindViewModel(viewModel: ConfigurableItemOptionViewModel): Disposable {
        // Each emission sets line_unavailable to VISIBLE for true or GONE for false. Disposing the
        // returned Disposable stops these updates.
        return viewModel.showNotifyMeButton()
                .subscribe { show ->
                    contentManager.setUnitVisibility("line_unavailable", if (show) View.VISIBLE else View.GONE)
                }
    }
}
