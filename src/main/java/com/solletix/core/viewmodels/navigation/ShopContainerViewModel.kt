/*
 * Decides how a shop tab's fragment stack reacts to navigation requests. External requests first
 * go through targetExternalEvent, which may push a loading screen for an uncached sub category,
 * turns tab selection into no event and hands everything else to the parent.
 * eventForExternalRequest then fixes up an empty stack, so that it starts with the home fragment.
 * Requests from inside the tab go through eventOverrideForNavigationRequest, where the parent's
 * override wins and then the local checks run in a fixed order, each returning as soon as one
 * matches. The repositories are only read for cached entries, never written.
 */
package com.solletix.core.viewmodels.navigation

import com.solletix.core.fragments.CatalogBrowseFragment
import com.solletix.core.fragments.NavigationControllerFragmentInterface
import com.solletix.core.fragments.ProductDetailFragment
import com.solletix.core.library.catalog.CatalogBrowseSpec
import com.solletix.core.library.datasources.CartProductsDatasource
import com.solletix.core.library.datasources.SingleDetailedProductDatasource
import com.solletix.core.library.menu.CatalogMenuController
import com.solletix.core.library.menu.CategoryMenuItemProvider
import com.solletix.core.library.presentation.NavigationController
import com.solletix.core.library.stores.StoreConfiguration
import com.solletix.core.models.catalog.products.DetailedProduct
import com.solletix.core.models.navigation.HomeMenuItem
import com.solletix.core.models.navigation.HomePreviewMenuItem
import com.solletix.core.repositories.CategoryRepository
import com.solletix.core.repositories.ProductRepository
import com.solletix.core.util.Optional
import com.solletix.core.viewmodels.helpers.navigationrequests.CatalogBrowseNavigationRequest
import com.solletix.core.viewmodels.helpers.navigationrequests.CatalogBrowseTabRequest
import com.solletix.core.viewmodels.helpers.navigationrequests.ContentNavigationRequest
import com.solletix.core.viewmodels.helpers.navigationrequests.HomeRequest
import com.solletix.core.viewmodels.helpers.navigationrequests.HomewallPreviewDeeplinkNavigationRequest
import com.solletix.core.viewmodels.helpers.navigationrequests.LoadingRequest
import com.solletix.core.viewmodels.helpers.navigationrequests.NavigationRequest
import com.solletix.core.viewmodels.helpers.navigationrequests.ProductDetailNavigationRequest
import com.solletix.core.viewmodels.helpers.navigationrequests.SelectTabNavigationRequest

import io.reactivex.rxjava3.core.Observable

/**
 * homeless only matters when an external request reaches an empty stack with a non-home target,
 * and storeConfiguration only gates the sub category loading screen.
 */
class ShopContainerViewModel(
    private val productRepository: ProductRepository,
    private val categoryRepository: CategoryRepository,
    private val homeless: Boolean,
    private val storeConfiguration: StoreConfiguration
) : ContentItemContainerViewModel() {
    /**
     * switchMap maps each target event to exactly one result: for example, a tab selection on an
     * empty stack yields no target and becomes a push of the home fragment, while the same
     * selection on a non-empty stack yields an empty Optional.
     */
    override fun eventForExternalRequest(
        request: NavigationRequest,
        currentNavigationItems: List<NavigationController.NavigationItem>
    ): Observable<Optional<NavigationController.NavigationEvent>> {

        val externalRequest = targetExternalEvent(request, currentNavigationItems)

        return externalRequest.switchMap { targetRequest: Optional<NavigationController.NavigationEvent> ->
            if (targetRequest.isNotPresent) {
                // An empty stack always starts with the home fragment
                if (currentNavigationItems.isEmpty()) {
                    Observable.just(Optional.of(NavigationController.NavigationEvent.push(createHomeFragment())))
                } else {
                    // With items already on the stack and no target, nothing is emitted as an
                    // event.
                    Observable.just(Optional.empty())
                }
            } else {
                // The home check only runs on an empty stack; a target whose first fragment is
                // already the root catalog browse passes through unchanged, so no second home
                // fragment is stacked.
                if (currentNavigationItems.isEmpty() &&
                    !isHomeEvent(targetRequest.get())
                ) {
                    // Without a home tab, the home fragment is put underneath the target
                    if(homeless) {
                        Observable.just(
                            Optional.ofNullable(
                                addRootFragments(
                                    targetRequest.get(),
                                    createHomeFragment()
                                )
                            )
                        )
                    } else {
                        // When homeless is false, the target is the only fragment and no home
                        // fragment sits below it.
                        Observable.just(targetRequest)
                    }
                } else {
                    Observable.just(targetRequest)
                }
            }
        }
    }

    /**
     * Checks run in order: the sub category loading case, then tab selection, then the parent's
     * handling for every other request.
     */
    private fun targetExternalEvent(
        request: NavigationRequest,
        currentNavigationItems: List<NavigationController.NavigationItem>
    ): Observable<Optional<NavigationController.NavigationEvent>> {
        if (request is CatalogBrowseNavigationRequest) {
            when (val spec = request.spec) {
                is CatalogBrowseSpec.MenuItemSpec -> {
                    // A null id means the root menu item is not a category, so no loading check is
                    // made and the parent decides.
                    val categoryId =
                        CategoryMenuItemProvider.optionalCategoryId(spec.rootMenuItemIdentifier)
                    if (categoryId != null) {
                        // The selected sub category is not cached yet, so show a loading screen first
                        if (storeConfiguration.shouldShowAllSubCategoryItem() && spec.selectedSubItemIdentifier != null && categoryRepository.getCached(
                                spec.selectedSubItemIdentifier
                            ) == null
                        ) {
                            val event =
                                NavigationController.NavigationEvent.push(LoadingRequest(LoadingRequest.Content.Wrapped(request)).fragment)
                            return Observable.just(Optional.of(event))
                        }
                    }
                }
                else -> {}
            }
        }

        if (request is SelectTabNavigationRequest) {
            // Returning an empty Optional lets eventForExternalRequest decide: an empty stack gets
            // the home fragment, a filled one gets nothing.
            return Observable.just(Optional.empty())
        }

        return super.eventForExternalRequest(request, currentNavigationItems)
    }

    /**
     * Returns null when no case applies; the first match wins, so reordering these checks changes
     * which request types take priority.
     */
    override fun eventOverrideForNavigationRequest(
        navigationRequest: NavigationRequest, navigationItems: List<NavigationController.NavigationItem>
    ): NavigationController.NavigationEvent? {
        val event = super.eventOverrideForNavigationRequest(navigationRequest, navigationItems)
        if (event != null) return event

        val productEntityId = productEntityIdForRequest(navigationRequest)
        // Only single-product specs give an id, and productEntityIdForRequest returns non-null
        // only for a ProductDetailNavigationRequest, so the cast below matches.
        if (productEntityId != null) {
            if (productRepository.getCached(DetailedProduct.Identifier(productEntityId)) == null) {
                return NavigationController.NavigationEvent.push(LoadingRequest(LoadingRequest.Content.Wrapped(navigationRequest as ProductDetailNavigationRequest)).fragment)
            }
        }

        val existingFragments = navigationItems.map { it.fragment }

        if (isCartProductDetailRequest(navigationRequest)) {
            // Replace the topmost cart product detail and everything above it
            val index = existingFragments.indices.reversed().firstOrNull { index ->
                isCartProductDetail(existingFragments[index])
            } ?: -1

            // With no cart product detail on the stack, the request falls through to the remaining
            // checks.
            if (index >= 0) {
                val fragments = existingFragments.subList(0, index).toMutableList()
                fragments.add((navigationRequest as ProductDetailNavigationRequest).fragment)
                return NavigationController.NavigationEvent.set(*(fragments.toTypedArray()))
            }
        }
        // A home wall's preview opens behind the loading screen, which shows the error of an unknown one.
        if (navigationRequest is HomewallPreviewDeeplinkNavigationRequest) {
            val spec = CatalogBrowseSpec.HomewallPreviewSpec(CatalogMenuController.ROOT_ITEM_FOR_PREVIEW.id, HomePreviewMenuItem.ID, navigationRequest.homewallId)
            return NavigationController.NavigationEvent.push(LoadingRequest(LoadingRequest.Content.Wrapped(CatalogBrowseNavigationRequest(spec))).fragment)
        }
        // Home is the root catalog's home item, with the stack popped back to it.
        if (navigationRequest is HomeRequest) return eventOverrideForNavigationRequest(CatalogBrowseTabRequest(HomeMenuItem.ID), navigationItems)
        // Reuse only happens when the bottom fragment browses the root catalog; then it switches
        // its own tab and everything above it is popped.
        if (navigationRequest is CatalogBrowseTabRequest) {
            val targetItem =
                existingFragments.getOrNull(0)
            if (targetItem is CatalogBrowseFragment && targetItem.rootItemIdentifier == CatalogMenuController.ROOT_ITEM.id) {
                targetItem.handle(navigationRequest)
                return NavigationController.NavigationEvent.POP_TO_ROOT
            } else {
                // An empty stack or a different bottom fragment gets a new root catalog browse
                // fragment for the requested item pushed instead.
                return NavigationController.NavigationEvent.push(
                    CatalogBrowseFragment.newInstance(
                        CatalogBrowseSpec.MenuItemSpec(
                            CatalogMenuController.ROOT_ITEM.id,
                            navigationRequest.identifier
                        )
                    )
                )
            }
        }

        if (navigationRequest is ContentNavigationRequest) {
            return NavigationController.NavigationEvent.push(navigationRequest.fragment)
        }


        // Null leaves the request without an override.
        return null
    }

    private fun isCartProductDetailRequest(request: NavigationRequest): Boolean {
        return if (request is ProductDetailNavigationRequest) {
            request.datasourceSpec is CartProductsDatasource.Spec
        } else {
            false
        }
    }

    /**
     * Other datasource specs give null, so their detail pages skip the cache check and loading
     * screen.
     */
    private fun productEntityIdForRequest(request: NavigationRequest): String? {
        if (request is ProductDetailNavigationRequest) {
            when (val datasourceSpec = request.datasourceSpec) {
                is SingleDetailedProductDatasource.Spec -> {
                    return datasourceSpec.entityId
                }
            }
        }
        return null
    }

    /**
     * Only a ProductDetailFragment can count as a cart product detail; any other fragment returns
     * false.
     */
    private fun isCartProductDetail(fragment: NavigationControllerFragmentInterface): Boolean {
        return if (fragment is ProductDetailFragment) {
            fragment.isCartProductDetailFragment
        } else {
            false
        }
    }

    private fun isHomeEvent(event: NavigationController.NavigationEvent): Boolean {
        // Only the first fragment of the event is checked; an event without fragments is not a
        // home event.
        val fragment = event.fragments?.get(0)
        return if (fragment != null && fragment is CatalogBrowseFragment) {
            fragment.rootItemIdentifier == CatalogMenuController.ROOT_ITEM.id
        } else {
            false
        }
    }

    /**
     * Built on the same root item that isHomeEvent and the tab check look for, so pushes of this
     * fragment are recognised as home.
     */
    private fun createHomeFragment(): CatalogBrowseFragment {
        return CatalogBrowseFragment.newInstance(
            CatalogBrowseSpec.MenuItemSpec(
                CatalogMenuController.ROOT_ITEM.id,
                "menu_item_home"
            )
        )
    }
}
