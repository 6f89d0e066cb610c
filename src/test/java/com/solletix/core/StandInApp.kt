package com.solletix.core

import android.os.Looper
import com.solletix.core.library.accounts.AccountManager
import com.solletix.core.library.cart.CartCoordinator
import com.solletix.core.library.preferences.UiTestPreferences
import com.solletix.core.library.productselections.CategoryProductSelection
import com.solletix.core.library.stores.StoreConfiguration
import com.solletix.core.library.stores.StorefrontApiController
import com.solletix.core.models.catalog.products.ProductPair
import com.solletix.core.repositories.ProductSelectionRepository
import com.solletix.core.util.Range
import com.solletix.core.viewmodels.configuration.ProductConfiguratorFactory
import com.solletix.stubs.server.StubApiServer
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.observers.TestObserver
import org.robolectric.Shadows.shadowOf
import java.lang.reflect.ParameterizedType
import java.time.Duration
import java.util.concurrent.TimeUnit
import javax.inject.Provider

/**
 * The app as its own Dagger component builds it (objects read from the component's providers),
 * pointed at the stand-in backend through the UI-test preference the store configuration reads.
 */
object StandInApp {

    fun <T> get(type: Class<T>): T {
        val component = SolletixApplication.getComponent()
        for (field in component.javaClass.declaredFields) {
            val generic = field.genericType as? ParameterizedType ?: continue
            if (generic.rawType == Provider::class.java && generic.actualTypeArguments[0] == type) {
                field.isAccessible = true
                return type.cast((field.get(component) as Provider<*>).get())
            }
        }
        error("The component provides no $type")
    }

    fun pointAt(server: StubApiServer) {
        get(StoreConfiguration::class.java).setUiTestPreferences(object : UiTestPreferences {
            override fun getMerchantEnvironment(): String? = null
            override fun getMiddlewareEnvironment(): String? = null
            override fun getMerchantId(): String? = null
            override fun getStorefrontId(): String? = null
            override fun getApiEndpoint(): String = server.baseUrl()
            override fun isRunningTests(): Boolean = true
        })
    }

    /** Runs the main looper (its clock in step) until the stream has emitted [count] items or ended. */
    fun <T : Any> await(observable: Observable<T>, count: Int = 1): TestObserver<T> {
        val observer = observable.test()
        val deadline = System.currentTimeMillis() + 15_000
        while (observer.values().size < count && !observer.await(0, TimeUnit.MILLISECONDS) && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(10)
        }
        return observer
    }

    /** The app at the stand-in, as guest, with a size 30 of the slim jeans added to its cart. */
    fun cartWithSlimJeans(server: StubApiServer): CartCoordinator {
        pointAt(server)
        await(get(StorefrontApiController::class.java).unsafeUpdateStorefront())
        get(AccountManager::class.java).startSession()
        val jeans = await(get(ProductSelectionRepository::class.java)
            .getProducts(CategoryProductSelection.rootCategorySelection("Arc Slim"), Range(0, 1))).values().single().second.single()
        val detailed = Observable.just(jeans)
        val configurator = jeans.createConfigurator(get(ProductConfiguratorFactory::class.java),
            ProductPair(detailed.map { it }, detailed, null, null), false)
        configurator.processExternalConfigurationChange(mapOf("size" to "30"))
        val product = await(configurator.actionableProduct.filter { it.isPresent }).values().first().get()
        val cart = get(CartCoordinator::class.java)
        cart.addProduct(product, null)
        return cart
    }
}
