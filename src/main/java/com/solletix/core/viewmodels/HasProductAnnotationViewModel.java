package com.solletix.core.viewmodels;

/**
 * A view model whose product image carries annotations (labels), as image annotation extensions
 * bind them.
 */
public interface HasProductAnnotationViewModel {

    ProductAnnotationViewModel getProductAnnotationViewModel();
}
