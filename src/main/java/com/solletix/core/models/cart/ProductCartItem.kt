package com.solletix.core.models.cart

import com.solletix.core.library.reactive.helpers.functional.FunctionNT
import com.solletix.core.library.room.Database
import com.solletix.core.library.webviewadvancedextensions.GetProductConfigurationProvider
import com.solletix.core.library.room.entities.cart.ProductCartItemLocalState
import com.solletix.core.library.room.entities.cart.ProductCartItemServerState
import com.solletix.core.models.catalog.products.ActionableProduct
import com.solletix.core.models.catalog.products.DetailedProduct
import com.solletix.core.models.catalog.products.ProductPair
import com.solletix.core.repositories.ProductRepository
import com.solletix.core.util.Optional
import com.solletix.core.viewmodels.ProductConfigurator
import com.solletix.core.viewmodels.VariableProductConfigurator
import com.solletix.core.models.catalog.products.VariableProductConfiguration
import com.solletix.core.viewmodels.configuration.ProductConfiguratorFactory

import hu.akarnokd.rxjava3.interop.RxJavaInterop
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler

import javax.inject.Inject
import javax.inject.Named

/**
 * A product line of the cart: the product the user added (local state) and what the server made
 * of it (server state: quantity granted, prices, promotions, errors).
 */
class ProductCartItem : CartItem<ActionableProduct, ProductCartItemLocalState, ProductCartItemServerState>, GetProductConfigurationProvider {

    companion object {
        /** The server granted fewer than asked for. */
        const val ISSUE_RESTRICTED_STOCK = 1
        /** The server has none of it (missing server state or an error code). */
        const val ISSUE_SOLD_OUT = 2

        /**
         * A line only has an issue once the server answered for it: none granted (or an error) is
         * sold out, fewer than asked for is restricted stock.
         */
        fun getIssue(localState: Optional<ProductCartItemLocalState>, serverState: Optional<ProductCartItemServerState>): Int {
            if (!localState.isPresent || !serverState.isPresent) {
                return ISSUE_NONE
            }
            val server = serverState.get()
            return when {
                server.errorCode != -1 || server.quantity == 0 -> ISSUE_SOLD_OUT
                server.quantity < localState.get().quantity -> ISSUE_RESTRICTED_STOCK
                else -> ISSUE_NONE
            }
        }
    }

    private val productRepository: ProductRepository
    private val configuratorFactory: ProductConfiguratorFactory
    private val mainThreadScheduler: Scheduler
    private var productConfigurator: ProductConfigurator? = null

    constructor(
        db: Database,
        productRepository: ProductRepository,
        configuratorFactory: ProductConfiguratorFactory,
        localStatePrimaryKey: Long?,
        serverStatePrimaryKey: Long?,
        mainThreadScheduler: Scheduler
    ) : super(db, localStatePrimaryKey, serverStatePrimaryKey, mainThreadScheduler) {
        this.productRepository = productRepository
        this.configuratorFactory = configuratorFactory
        this.mainThreadScheduler = mainThreadScheduler
    }

    override fun getObservableLocalState(): Observable<Optional<ProductCartItemLocalState>> =
        localStatePKSubject.switchMap { key ->
            if (key.isPresent) database.cartDao().observeProductCartItemLocalState(key.get())
                .map { Optional.of(it) }.observeOn(mainThreadScheduler)
            else Observable.just(Optional.empty())
        }

    override fun getObservableServerState(): Observable<Optional<ProductCartItemServerState>> =
        serverStatePKSubject.switchMap { key ->
            if (key.isPresent) database.cartDao().observeProductCartItemServerState(key.get())
                .map { Optional.of(it) }.observeOn(mainThreadScheduler)
            else Observable.just(Optional.empty())
        }

    override fun getLocalState(): ProductCartItemLocalState? =
        localStatePKSubject.value?.map { database.cartDao().findProductCartItemLocalState(it) }?.orElse(null)

    override fun getServerState(): ProductCartItemServerState? =
        serverStatePKSubject.value?.map { database.cartDao().findProductCartItemServerState(it) }?.orElse(null)

    override fun updateLocalState(update: FunctionNT<ProductCartItemLocalState, ProductCartItemLocalState>) {
        val key = localStatePKSubject.value
        if (key == null || !key.isPresent) {
            throw IllegalStateException("ProductCartItem should have a local state primary key")
        }
        database.cartDao().updateProductCartItemLocalState(key.get()) { update.apply(it) }
    }

    override fun updateServerState(update: FunctionNT<ProductCartItemServerState, ProductCartItemServerState>) {
        serverStatePKSubject.value?.ifPresent { key ->
            database.cartDao().updateProductCartItemServerState(key) { update.apply(it) }
        }
    }

    override fun getIssue(): Observable<Int> =
        Observable.combineLatest(getObservableLocalState(), getObservableServerState()) { local, server -> getIssue(local, server) }

    override fun getCurrentIssue(): Int =
        getIssue(Optional.ofNullable(getLocalState()), Optional.ofNullable(getServerState()))

    /** As VoucherCartItem.update: the local state takes the server's permanent id, the server state the local version and place. */
    override fun update(itemLocalStatePrimaryKey: Long?, itemServerStatePrimaryKey: Long?) {
        if (itemLocalStatePrimaryKey != null && itemServerStatePrimaryKey != null) {
            val serverState = database.cartDao().findProductCartItemServerState(itemServerStatePrimaryKey)
            database.cartDao().updateProductCartItemLocalState(itemLocalStatePrimaryKey) { localState ->
                localState.identifier = serverState?.identifier?.permanent()
                localState
            }
        }
        if (itemServerStatePrimaryKey != null) {
            val local = getLocalState()
            val previousServer = getServerState()
            database.cartDao().updateProductCartItemServerState(itemServerStatePrimaryKey) { serverState ->
                if (serverState.identifier != null && local != null) {
                    serverState.versionHash = local.versionHash
                }
                previousServer?.let { serverState.sortHint = it.sortHint }
                serverState
            }
        }
        itemLocalStatePrimaryKey?.let { localStatePKSubject.onNext(Optional.of(it)) }
        itemServerStatePrimaryKey?.let { serverStatePKSubject.onNext(Optional.of(it)) }
    }

    /** Keeps the cached product info of the local state up to date with the catalog. */
    override fun runLoop(): Observable<Any> {
        val local = getLocalState() ?: return Observable.empty()
        return RxJavaInterop.toV3Observable(productRepository.getDetailedProduct(DetailedProduct.Identifier(local.masterProductId)))
            .take(1)
            .observeOn(mainThreadScheduler)
            .map { product ->
                if (getLocalState() != null) {
                    updateLocalState { it.updateProductInfoCache(product) }
                }
                product as Any
            }
            .onErrorResumeNext { Observable.empty() }
    }

    /** Same product, same configuration and same bonus promotion: the lines can be merged. */
    override fun matchesModel(model: ActionableProduct): Boolean {
        val local = getLocalState() ?: return false
        val other = ProductCartItemLocalState.create(model, local.cartLocalStateIdentifier, null)
        return local.masterProductId == other.masterProductId && local.childProductId == other.childProductId &&
            local.configurationEntries == other.configurationEntries && local.customisation == other.customisation &&
            local.promotionalProductId == other.promotionalProductId
    }

    fun matches(other: ProductCartItem): Boolean {
        val a = getLocalState() ?: return false
        val b = other.getLocalState() ?: return false
        return a.masterProductId == b.masterProductId && a.childProductId == b.childProductId &&
            a.configurationEntries == b.configurationEntries && a.customisation == b.customisation &&
            a.promotionalProductId == b.promotionalProductId
    }

    /** The promotions the server applied to this line. */
    val promotions: List<Promotion>
        get() = getServerState()?.promotionItems?.map { Promotion.create(it) } ?: emptyList()

    /** The configurator of the cart sheet, built once from the cached product; null without a local state. */
    fun getProductConfigurator(): ProductConfigurator? {
        productConfigurator?.let { return it }
        val local = getLocalState() ?: return null
        val detailed = RxJavaInterop.toV3Observable(productRepository.getDetailedProduct(DetailedProduct.Identifier(local.masterProductId)))
            .replay(1).autoConnect()
        val pair = ProductPair(detailed.map { it }, detailed, null, local.customisation)
        productConfigurator = detailed.take(1).map { it.createConfigurator(configuratorFactory, pair, false) }
            .firstElement().blockingGet()
        return productConfigurator
    }

    /** The line's configuration for a web page: none without a configurator, empty for a fixed product. */
    override val currentProductConfiguration: Map<String, String>?
        get() = when (val configurator = getProductConfigurator()) {
            null -> null
            is VariableProductConfigurator -> configurator.currentConfiguration?.toMap()
            else -> VariableProductConfiguration.emptyConfiguration().toMap()
        }

    fun onExternalConfigurationChange(configuration: Map<String, String>) {
        getProductConfigurator()?.processExternalConfigurationChange(configuration)
    }

    /** The user picked another configuration in the cart: the line now holds that variant. */
    fun configurationDidChange(product: ActionableProduct) {
        updateLocalState { it.configureItem(product) }
    }

    class Factory @Inject constructor(
        private val db: Database,
        private val productRepository: ProductRepository,
        private val configuratorFactory: ProductConfiguratorFactory,
        @Named("mainThread") private val mainThreadScheduler: Scheduler
    ) {
        fun create(localStatePrimaryKey: Long?, serverStatePrimaryKey: Long?): ProductCartItem =
            ProductCartItem(db, productRepository, configuratorFactory, localStatePrimaryKey, serverStatePrimaryKey, mainThreadScheduler)
    }
}
