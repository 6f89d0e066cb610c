package com.solletix.core.viewmodels.productdescription

import com.solletix.core.viewmodels.DescriptionProductListFragmentViewModel

/** View model of a titled product list in a product's description. */
class PDVDescriptionProductListViewModel(val title: String, val productListFragmentVM: DescriptionProductListFragmentViewModel)
