package com.solletix.core

import android.app.Activity
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.firebase.provider.FirebaseInitProvider
import com.solletix.core.activities.MainActivity
import com.solletix.core.library.accounts.AccountManager
import com.solletix.core.library.cart.CartCoordinator
import com.solletix.core.library.preferences.AndroidUiTestPreferences
import com.solletix.core.library.preferences.Preferences
import com.solletix.core.library.productselections.CategoryProductSelection
import com.solletix.core.library.stores.StoreConfiguration
import com.solletix.core.library.stores.StorefrontApiController
import com.solletix.core.models.catalog.products.ProductPair
import com.solletix.core.repositories.ProductSelectionRepository
import com.solletix.core.util.Range
import com.solletix.core.viewmodels.configuration.ProductConfiguratorFactory
import com.solletix.stubs.aldabex.StubAldabexServer
import com.solletix.stubs.server.StubApiServer
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.observers.TestObserver
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.lang.reflect.ParameterizedType
import java.time.Duration
import java.util.concurrent.TimeUnit
import javax.inject.Provider

/**
 * The app as its own Dagger component builds it (objects read from the component's providers),
 * pointed at the stand-in backend through the UI-test preference the store configuration reads;
 * or started from MainActivity and driven by taps on the views it shows.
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

    /**
     * What a UI-test host does: writes the API endpoint to the UI-test preferences the app reads.
     * The device-signal SDK, whose tracker the stand-in's storefront lists, finds its servers'
     * stand-in (one for the test run, unless a test has started its own).
     */
    fun pointAt(server: StubApiServer) {
        if (System.getProperty(StubAldabexServer.CONFIG_URL_PROPERTY) == null) StubAldabexServer.start()
        val preferences = get(Preferences::class.java)
        preferences.putString(AndroidUiTestPreferences.KEY_API_ENDPOINT, server.baseUrl())
        get(StoreConfiguration::class.java).setUiTestPreferences(AndroidUiTestPreferences(preferences))
    }

    /** Starts MainActivity (with [intent], e.g. a deep link) on the app pointed at [server], and lets it launch. */
    fun startApp(server: StubApiServer, intent: Intent? = null): ActivityController<MainActivity> {
        pointAt(server)
        // The platform starts Firebase through the manifest's provider before the first activity.
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "com.solletix.core.firebaseinitprovider")
        val controller = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        idle()
        return controller
    }

    /** The device on Wi-Fi with internet, as the device-signal SDK's connectivity check reads it. */
    fun onWifi() {
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
    }

    /** Runs the main looper (its clock in step) for about [millis] of app time. */
    fun idle(millis: Long = 3000) {
        repeat((millis / 20).toInt()) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(5)
        }
    }

    /** [view] and every view under it, shown or not (depth first). */
    fun views(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { views(group.getChildAt(it)) } } ?: emptyList())

    /** The shown text views under [view] (depth first). */
    fun shownTexts(view: View): List<TextView> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view)
        view is ViewGroup -> (0 until view.childCount).flatMap { shownTexts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The shown view with [text] in [activity], once it is there (the app runs meanwhile). */
    fun awaitText(activity: Activity, text: String): TextView {
        val deadline = System.currentTimeMillis() + 15_000
        while (true) {
            shownTexts(activity.window.decorView).firstOrNull { it.text.toString() == text }?.let { return it }
            check(System.currentTimeMillis() < deadline) { "No view shows \"$text\"" }
            idle(100)
        }
    }

    /** Taps the view with [text] in [activity], then lets the app react. */
    fun tap(activity: Activity, text: String) {
        awaitText(activity, text).performClick()
        idle()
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
