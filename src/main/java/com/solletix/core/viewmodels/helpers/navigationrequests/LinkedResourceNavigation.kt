package com.solletix.core.viewmodels.helpers.navigationrequests

import android.net.Uri
import com.solletix.core.library.datasources.SingleDetailedProductDatasource
import com.solletix.core.library.deeplinks.DeeplinkUri
import com.solletix.core.models.home.LinkedResource
import com.solletix.core.viewmodels.ContentExtensionViewModel
import com.solletix.core.viewmodels.InAppBrowserViewModel
import io.reactivex.rxjava3.core.Observable

/**
 * The request that opens what a home wall tile or a story page leads to; nothing for no link or
 * a link this app cannot open.
 */
fun navigationRequestFor(resource: LinkedResource?): Observable<NavigationRequest> = when (resource) {
    is LinkedResource.Category -> Observable.just(CatalogBrowseNavigationRequest(resource.categoryId, null))
    is LinkedResource.Product -> Observable.just(ProductDetailNavigationRequest(SingleDetailedProductDatasource.Spec(resource.productId), 0))
    is LinkedResource.Lookbook -> LookbookNavigationRequestDelegate(resource.lookbookId).lookbookNavigationRequest()
    is LinkedResource.LookbookLook -> LookbookNavigationRequestDelegate(resource.lookbookId).lookbookNavigationRequest()
    is LinkedResource.Story -> Observable.just(BrandStoryNavigationRequest(resource.id, null))
    is LinkedResource.ContentExtension -> Observable.just(ContentExtensionRequest.createForUrl(
        resource.title, resource.contentUrl, ContentExtensionViewModel.Configuration.CONTENT_EXTENSION, 1L))
    is LinkedResource.Web -> Observable.just(InAppBrowserRequest(InAppBrowserViewModel.Settings.defaultSettings(resource.url)))
    is LinkedResource.Deeplink -> DeeplinkUri.parse(Uri.parse(resource.link))?.navigationRequestObservable ?: Observable.empty()
    else -> Observable.empty()
}
