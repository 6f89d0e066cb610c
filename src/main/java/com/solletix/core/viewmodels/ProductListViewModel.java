package com.solletix.core.viewmodels;

import com.solletix.core.viewmodels.base.CollectionViewModel;

/**
 * A list of product tiles, as product list adapters read it.
 */
public interface ProductListViewModel extends CollectionViewModel<ProductItemViewModel> {
}
