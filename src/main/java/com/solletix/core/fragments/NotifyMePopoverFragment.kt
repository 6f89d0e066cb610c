/*
 * Shows a notify-me popover whose arguments carry a product's ID, SKU, name and configuration
 * under the ACTIONABLE_PRODUCT_* keys, which are read into Arguments when the fragment is created.
 * On close it removes itself through a PopoverView.PopoverController parent, but tells that parent
 * only about a positive close.
 */
package com.solletix.core.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.solletix.core.R
import com.solletix.core.views.PopoverView

class NotifyMePopoverFragment : PopoverFragment(), FragmentInterface {

    companion object {

        const val ACTIONABLE_PRODUCT_ID = "Actionable_Product_ID"
        const val ACTIONABLE_PRODUCT_SKU = "Actionable_Product_SKU"
        const val ACTIONABLE_PRODUCT_NAME = "Actionable_Product_NAME"
        const val ACTIONABLE_PRODUCT_CONFIGURATION = "Actionable_Product_Configuration"

        /**
         * Sets no arguments, so the product fields stay unassigned unless the caller puts a bundle
         * on the fragment afterwards.
         */
        fun newInstance() = NotifyMePopoverFragment()
    }

    class Arguments(bundle: Bundle?) : PopoverFragment.Arguments(bundle) {
        lateinit var actionableProductID: String
        lateinit var actionableProductSKU: String
        lateinit var actionableProductName: String
        lateinit var configuration: String

        /**
         * Each field is assigned only when its key holds a non-null string. Reading a field left
         * unassigned throws UninitializedPropertyAccessException, and every field is left
         * unassigned when the bundle is null.
         */
        init {
            bundle?.getString(ACTIONABLE_PRODUCT_ID)?.let { this.actionableProductID = it }
            bundle?.getString(ACTIONABLE_PRODUCT_SKU)?.let { this.actionableProductSKU = it }
            bundle?.getString(ACTIONABLE_PRODUCT_NAME)?.let { this.actionableProductName = it }
            bundle?.getString(ACTIONABLE_PRODUCT_CONFIGURATION)?.let { this.configuration = it }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setFragmentArguments(Arguments(arguments))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return LayoutInflater.from(activity)
            .inflate(R.layout.fragment_notify_me_popover, container, false)
    }

    override fun removeFragment(positive: Boolean) {
        val parent = parentFragment
        if (parent is PopoverView.PopoverController) {
            parent.removePopoverFragment(this)
            if(positive){
                parent.onClosePopover(positive)
            }
        }
    }

}
