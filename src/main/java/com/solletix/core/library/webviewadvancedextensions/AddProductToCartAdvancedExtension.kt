package com.solletix.core.library.webviewadvancedextensions

import com.solletix.core.library.cart.CartCoordinator
import com.solletix.core.library.reactive3.helpers.toV3Observable
import com.solletix.core.library.stores.StoreConfiguration
import com.solletix.core.models.catalog.products.ActionableProduct
import com.solletix.core.models.catalog.products.DetailedProduct
import com.solletix.core.models.catalog.products.Product
import com.solletix.core.models.catalog.products.ProductPair
import com.solletix.core.repositories.ProductRepository
import com.solletix.core.util.Optional
import com.solletix.core.viewmodels.configuration.ProductConfiguratorFactory
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import kotlinx.serialization.Serializable

/**
 * Lets a web page put a product into the cart: `addProductToCart` takes
 * `{"parameters":{"productId":"...","configuration":{"attribute":"value",...}}}`. The product is
 * loaded, configured as given, and the resulting buyable product is added to the default cart; the
 * [listener] (the product screen) then takes over the configuration. A configuration that yields no
 * buyable product answers "invalidConfiguration".
 */
class AddProductToCartAdvancedExtension @JvmOverloads constructor(
    private val dependencies: Dependencies,
    private val listener: AddProductToCardListener? = null
) : WebViewAdvancedExtension("addProductToCart") {

    class Dependencies(
        val productRepository: ProductRepository,
        val cartCoordinatorFactory: CartCoordinator.Factory,
        val productConfiguratorFactory: ProductConfiguratorFactory,
        val storeConfiguration: StoreConfiguration,
        val mainThread: Scheduler
    )

    /** Told when the page put a product into the cart. */
    interface AddProductToCardListener {
        fun onProductAddedToCart(actionableProduct: ActionableProduct)
    }

    @Serializable
    data class Model(val parameters: Parameters?) {
        @Serializable
        data class Parameters(val productId: String?, val configuration: Map<String, String>? = null)
    }

    override fun getResponse(parameters: String, viewUrl: Maybe<Optional<String>>): Maybe<String> {
        val params = try {
            json.decodeFromString(Model.serializer(), parameters).parameters
        } catch (e: Exception) {
            return WebViewAdvancedExtensionResponse.Error("unexpectedRequest").maybe
        }
        val productId = params?.productId ?: return WebViewAdvancedExtensionResponse.Error("invalidProductId").maybe

        val detailedProduct = dependencies.productRepository
            .getDetailedProduct(DetailedProduct.Identifier(productId))
            .toV3Observable()
            .take(1)
            .cache()
        return detailedProduct
            .firstElement()
            .observeOn(dependencies.mainThread)
            .flatMap { product ->
                val pair = ProductPair(detailedProduct.map<Product> { it }, detailedProduct)
                val configurator = product.createConfigurator(
                    dependencies.productConfiguratorFactory, pair,
                    dependencies.storeConfiguration.shouldReserveSpaceForConfiguration()
                )
                params.configuration?.let { configurator.processExternalConfigurationChange(it) }
                configurator.actionableProduct
                    .filter { it.isPresent }
                    .map { it.get() }
                    .firstElement()
                    .switchIfEmpty(Maybe.error(IllegalStateException("no buyable product")))
            }
            .map { actionable ->
                dependencies.cartCoordinatorFactory.create(CartCoordinator.Type.Default).addProduct(actionable, null)
                listener?.onProductAddedToCart(actionable)
                WebViewAdvancedExtensionResponse.Success.UNIT.stringify
            }
            .onErrorReturnItem(WebViewAdvancedExtensionResponse.Error("invalidConfiguration").stringify)
    }
}
