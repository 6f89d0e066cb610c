package com.solletix.core.library.webviewadvancedextensions

import com.solletix.core.library.reactive3.helpers.toV3Observable
import com.solletix.core.library.wishlist.DefaultUserWishListDataController
import com.solletix.core.models.catalog.products.DetailedProduct
import com.solletix.core.repositories.ProductRepository
import com.solletix.core.util.Optional
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Scheduler
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton
import kotlinx.serialization.Serializable

/**
 * Lets a web page read and change the user's favorites (the wish list): `addFavorite` and
 * `removeFavorite` take `{"parameters":{"productId":"..."}}`, `fetchFavorites` answers with the
 * ids of the favorite products.
 */
@Singleton
class FavoritesAdvancedExtension @Inject constructor(private val dependencies: Dependencies) {

    class Dependencies @Inject constructor(
        val productRepository: ProductRepository,
        val wishListDataController: DefaultUserWishListDataController,
        @Named("mainThread") val mainThread: Scheduler
    )

    @Serializable
    data class Model(val parameters: Parameters?) {
        @Serializable
        data class Parameters(val productId: String?)
    }

    /** The ids of the products on the wish list now. */
    private fun favoriteIds(): Maybe<Collection<String>> =
        dependencies.wishListDataController.effectiveProducts()
            .firstElement()
            .map { it.first }

    /**
     * Puts the product on the wish list ([favorite] true) or takes it off, toggling it only when it
     * is not so already.
     */
    private fun setFavorite(parameters: String, favorite: Boolean): Maybe<String> {
        val productId = try {
            json.decodeFromString(Model.serializer(), parameters).parameters?.productId
        } catch (e: Exception) {
            return WebViewAdvancedExtensionResponse.Error("unexpectedRequest").maybe
        } ?: return WebViewAdvancedExtensionResponse.Error("invalidProductId").maybe

        return favoriteIds()
            .observeOn(dependencies.mainThread)
            .flatMap { ids ->
                if (ids.contains(productId) == favorite) {
                    Maybe.just(WebViewAdvancedExtensionResponse.Success.UNIT.stringify)
                } else {
                    dependencies.productRepository.getDetailedProduct(DetailedProduct.Identifier(productId))
                        .toV3Observable()
                        .firstElement()
                        .observeOn(dependencies.mainThread)
                        .map { product ->
                            dependencies.wishListDataController.toggleState(product)
                            WebViewAdvancedExtensionResponse.Success.UNIT.stringify
                        }
                }
            }
            .onErrorReturnItem(WebViewAdvancedExtensionResponse.Error("unknown").stringify)
    }

    private val json = WebViewAdvancedExtensionResponse.json

    inner class Add : WebViewAdvancedExtension("addFavorite") {
        override fun getResponse(parameters: String, viewUrl: Maybe<Optional<String>>): Maybe<String> =
            setFavorite(parameters, true)
    }

    inner class Remove : WebViewAdvancedExtension("removeFavorite") {
        override fun getResponse(parameters: String, viewUrl: Maybe<Optional<String>>): Maybe<String> =
            setFavorite(parameters, false)
    }

    inner class Fetch : WebViewAdvancedExtension("fetchFavorites") {
        override fun getResponse(parameters: String, viewUrl: Maybe<Optional<String>>): Maybe<String> =
            favoriteIds()
                .map { WebViewAdvancedExtensionResponse.Success(it.toList()).stringify }
                .onErrorReturnItem(WebViewAdvancedExtensionResponse.Error("unknown").stringify)
    }
}
