/*
 * Product description entry for a titled product list, backed by the fragment view model passed
 * in. Its view model is built on first access and then reused, while each getViewable call creates
 * a new viewable.
 */
package com.solletix.core.library.productdetail.description

import android.content.Context
import com.solletix.core.viewmodels.DescriptionProductListFragmentViewModel
import com.solletix.core.viewmodels.productdescription.PDVDescriptionProductListViewModel
import com.solletix.core.views.productdescription.PDVDescriptionProductListViewable
import com.solletix.core.views.productdescription.ProductDescriptionItemViewable

class PDVDescriptionProductListItem(kind: String, sortHint: Int, title: String, productListFragmentVM: DescriptionProductListFragmentViewModel) : ProductDescriptionItemImpl(kind, sortHint) {

    /**
     * Built once, on the first read of viewModel, from the constructor's title and fragment view
     * model.
     */
    private val kViewModel by lazy { PDVDescriptionProductListViewModel(title, productListFragmentVM) }

    override val viewModel: PDVDescriptionProductListViewModel
        get() = kViewModel

    override fun getViewable(context: Context): ProductDescriptionItemViewable<*> {
        return PDVDescriptionProductListViewable(context)
    }
}
