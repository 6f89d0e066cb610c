package com.solletix.core.viewmodels

import com.solletix.core.library.datasources.SingleDetailedProductDatasource
import com.solletix.core.models.catalog.products.OutlinedProduct
import com.solletix.core.viewmodels.helpers.navigationrequests.NavigationRequest
import com.solletix.core.viewmodels.helpers.navigationrequests.ProductDetailNavigationRequest
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * View model of a product list within a product's description (e.g. its related products): a
 * tap on a product opens it.
 */
class DescriptionProductListFragmentViewModel(val products: List<OutlinedProduct>) {

    private val navigationRequests = PublishSubject.create<NavigationRequest>()

    fun productClicked(index: Int) {
        navigationRequests.onNext(ProductDetailNavigationRequest(SingleDetailedProductDatasource.Spec(products[index].id), 0))
    }

    fun navigationRequests(): Observable<NavigationRequest> = navigationRequests
}
