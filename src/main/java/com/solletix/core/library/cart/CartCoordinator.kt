package com.solletix.core.library.cart

import com.solletix.core.library.accounts.AccountManager
import com.solletix.core.library.analytics.AnalyticsTracker
import com.solletix.core.library.datasources.purchasecontext.ProductPurchaseContext
import com.solletix.core.library.reactive.helpers.collection.CollectionChangeEvent
import com.solletix.core.library.reactive.helpers.collection.ItemsInsertedEvent
import com.solletix.core.library.reactive.helpers.collection.ItemsRemovedEvent
import com.solletix.core.library.room.Database
import com.solletix.core.library.room.entities.cart.CartLocalState
import com.solletix.core.library.room.entities.cart.CartServerState
import com.solletix.core.library.room.entities.cart.CartServerStatePromotionalItems
import com.solletix.core.library.room.entities.cart.CartServerStateTotals
import com.solletix.core.library.room.entities.cart.ProductCartItemLocalState
import com.solletix.core.library.room.entities.cart.VoucherCartItemLocalState
import com.solletix.core.library.room.entities.cart.VoucherInfoCache
import com.solletix.core.models.cart.CartItem
import com.solletix.core.models.cart.CartItemState
import com.solletix.core.models.cart.ProductCartItem
import com.solletix.core.models.cart.VoucherCartItem
import com.solletix.core.models.catalog.products.ActionableProduct
import com.solletix.core.models.checkout.Checkout
import com.solletix.core.models.loyalty.Voucher
import com.solletix.core.util.CrashReporter
import com.solletix.core.util.Optional
import com.solletix.core.util.Range
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton

/**
 * Keeps one cart: its product and voucher lines (local states the user made), and the server's
 * answer for them (server state with totals, promotions and per-line results). Every local change
 * is followed by a server operation that sends the lines and stores the answer.
 */
class CartCoordinator private constructor(
    private val database: Database,
    private val mainThread: Scheduler,
    private val productItemFactory: ProductCartItem.Factory,
    private val voucherItemFactory: VoucherCartItem.Factory,
    private val serverOperationFactory: CartServerOperation.Factory,
    private val accountManager: AccountManager,
    private val analyticsTracker: AnalyticsTracker,
    private val crashReporter: CrashReporter,
    val type: Type,
) {

    /** Which cart: the user's default cart, or another cart kept under its own identifier. */
    sealed class Type(val identifier: String) {
        object Default : Type("default")
        class Named(identifier: String) : Type(identifier)

        override fun toString(): String = identifier
        override fun equals(other: Any?): Boolean = other is Type && other.identifier == identifier
        override fun hashCode(): Int = identifier.hashCode()

        companion object {
            /** The type written as [identifier]; null stays null. */
            @JvmStatic
            fun parse(identifier: String?): Type? = when (identifier) {
                null -> null
                Default.identifier -> Default
                else -> Named(identifier)
            }
        }
    }

    private val products = ArrayList<ProductCartItem>()
    private val vouchers = ArrayList<VoucherCartItem>()
    private val productChanges = PublishSubject.create<CollectionChangeEvent>()
    private val voucherChanges = PublishSubject.create<CollectionChangeEvent>()
    private val serverStateKey = BehaviorSubject.createDefault<Optional<Long>>(Optional.empty())
    private val productCount = BehaviorSubject.createDefault(0)
    /** Number of server operations running or asked for; 0 means the server state is current. */
    private val pendingOperations = BehaviorSubject.createDefault(0)
    private val updateRequests = PublishSubject.create<Boolean>()
    /** True while a request waits out the debounce; such requests count once in [pendingOperations]. */
    private var requestWaiting = false
    private val runLoop: Disposable

    init {
        val local = database.cartDao().findCartLocalState(type.identifier)
            ?: CartLocalState(type.identifier).also { database.cartDao().insertCartLocalState(it) }
        val serverKey = local.serverStatePrimaryKey
        serverKey?.let { serverStateKey.onNext(Optional.of(it)) }
        val serverItems = serverKey?.let { database.cartDao().findAllProductCartItemServerStates(it) } ?: emptyList()
        database.cartDao().findAllProductCartItemLocalStates(type.identifier).forEach { localState ->
            val server = serverItems.firstOrNull { it.identifier?.permanentId != null && it.identifier?.permanentId == localState.identifier?.permanentId }
            products.add(productItemFactory.create(localState.primaryKey, server?.primaryKey))
        }
        database.cartDao().findAllVoucherCartItemLocalStates(type.identifier).forEach {
            vouchers.add(voucherItemFactory.create(it.primaryKey, null as Long?))
        }
        products.sort()
        productCount.onNext(quantityOf(products))
        // Requests made while one operation runs are coalesced into the next one.
        runLoop = updateRequests
            .doOnNext {
                if (!requestWaiting) {
                    requestWaiting = true
                    pendingOperations.onNext(pendingOperations.value!! + 1)
                }
            }
            .debounce(300, TimeUnit.MILLISECONDS, mainThread)
            .doOnNext { requestWaiting = false }
            .concatMap { force -> runServerOperation(force) }
            .subscribe({}, { crashReporter.reportNonFatal(it) })
        accountManager.effectiveAccount().skip(1).subscribe { triggerServerStateUpdate(true) }
    }

    // region Lines

    fun getProductItemCount(): Int = products.size

    fun getVoucherItemCount(): Int = vouchers.size

    fun getProduct(index: Int): ProductCartItem = products[index]

    fun getVoucher(index: Int): VoucherCartItem = vouchers[index]

    /** The voucher line with this voucher id (the one its delete button reports). */
    fun getVoucher(voucherId: String): VoucherCartItem = vouchers.first { it.getLocalState()?.voucherId == voucherId }

    /** The product line with this UUID, or null once it has been removed. */
    fun getProductItem(uuid: String): ProductCartItem? = products.firstOrNull { it.UUID == uuid }

    /** The index of the line among the lines that are not bonus (promotional) items. */
    fun getProductIndexIgnorePromotions(item: ProductCartItem): Int =
        products.filter { it.getLocalState()?.promotionalProductId == null }.indexOf(item)

    /** Total number of pieces in the cart. */
    fun getProductCount(): Observable<Int> = productCount.distinctUntilChanged()

    fun productCollectionChanges(): Observable<CollectionChangeEvent> = productChanges

    fun voucherCollectionChanges(): Observable<CollectionChangeEvent> = voucherChanges

    /**
     * Adds a product, or one more piece of it when a line with the same product, configuration and
     * bonus promotion is there already.
     */
    fun addProduct(product: ActionableProduct, purchaseContext: ProductPurchaseContext?) {
        val created = ProductCartItemLocalState.create(product, type.identifier, purchaseContext)
        val existing = products.firstOrNull { item ->
            item.getLocalState()?.let { it.masterProductId == created.masterProductId && it.childProductId == created.childProductId &&
                it.configurationEntries == created.configurationEntries && it.promotionalProductId == created.promotionalProductId } == true
        }
        if (existing != null) {
            existing.updateLocalState { it.updateQuantity(it.quantity + created.quantity) }
        } else {
            created.sortHint = (products.maxOfOrNull { it.sortHint } ?: 0) + 1
            val key = database.cartDao().insertProductCartItemLocalState(created)
            products.add(0, productItemFactory.create(key, null))
            productChanges.onNext(ItemsInsertedEvent(Range(0, 1)))
        }
        analyticsTracker.eventAddProductToCart(created, created.quantity.toLong(), serverCartId())
        localStateChanged()
    }

    fun addVoucher(voucher: Voucher) {
        if (vouchers.any { it.getLocalState()?.voucherId == voucher.id }) {
            return
        }
        val state = VoucherCartItemLocalState(id = CartItemState.Identifier.temporaryId(), voucherId = voucher.id,
            cartLocalStateIdentifier = type.identifier, voucherInfoCache = VoucherInfoCache.create(voucher))
        state.setIdentifier(state.id)
        val key = database.cartDao().insertVoucherCartItemLocalState(state)
        vouchers.add(voucherItemFactory.create(key, voucher))
        voucherChanges.onNext(ItemsInsertedEvent(Range(vouchers.size - 1, 1)))
        localStateChanged()
    }

    fun setItemQuantity(item: ProductCartItem, quantity: Int) {
        if (quantity <= 0) {
            remove(item)
            return
        }
        item.updateLocalState { it.updateQuantity(quantity) }
        localStateChanged()
    }

    fun remove(item: CartItem<*, *, *>) {
        when (item) {
            is ProductCartItem -> removeAt(products, products.indexOf(item), productChanges)
            is VoucherCartItem -> removeAt(vouchers, vouchers.indexOf(item), voucherChanges)
        }
        item.getLocalState()?.let { database.cartDao().deleteCartItemLocalState(it as CartItemState.Local) }
        localStateChanged()
    }

    /**
     * Takes the line out of the list at once; the returned consumer makes it final (true) or puts
     * the line back where it was (false, the user tapped undo).
     */
    fun removeWithUndo(item: ProductCartItem): Consumer<Boolean> {
        val index = products.indexOf(item)
        if (index < 0) {
            return Consumer { }
        }
        val localState = item.getLocalState()
        removeAt(products, index, productChanges)
        productCount.onNext(quantityOf(products))
        return Consumer { confirmed ->
            if (confirmed) {
                localState?.let { database.cartDao().deleteProductCartItemLocalState(it) }
                localStateChanged()
            } else {
                val at = minOf(index, products.size)
                products.add(at, item)
                productChanges.onNext(ItemsInsertedEvent(Range(at, 1)))
                productCount.onNext(quantityOf(products))
            }
        }
    }

    /** After a configuration change: folds other lines that are now the same into this one. */
    fun mergeDuplicates(item: ProductCartItem) {
        val duplicates = products.filter { it !== item && it.matches(item) }
        if (duplicates.isEmpty()) {
            // The line's own change (its new configuration) still goes to the server.
            localStateChanged()
            return
        }
        val extra = duplicates.sumOf { it.getLocalState()?.quantity ?: 0 }
        item.updateLocalState { it.updateQuantity(it.quantity + extra) }
        duplicates.forEach { remove(it) }
    }

    /** Empties the cart (after an order was placed): lines, server state and server cart id. */
    fun clear() {
        while (products.isNotEmpty()) removeAt(products, products.size - 1, productChanges)
        while (vouchers.isNotEmpty()) removeAt(vouchers, vouchers.size - 1, voucherChanges)
        database.cartDao().findAllProductCartItemLocalStates(type.identifier).forEach { database.cartDao().deleteProductCartItemLocalState(it) }
        database.cartDao().findAllVoucherCartItemLocalStates(type.identifier).forEach { database.cartDao().deleteVoucherCartItemLocalState(it) }
        serverState()?.let { database.cartDao().deleteCartServerState(it) }
        database.cartDao().updateCartLocalState(type.identifier) { CartLocalState(it.identifier) }
        serverStateKey.onNext(Optional.empty())
        productCount.onNext(0)
    }

    private fun <T> removeAt(list: MutableList<T>, index: Int, changes: PublishSubject<CollectionChangeEvent>) {
        if (index < 0) return
        list.removeAt(index)
        changes.onNext(ItemsRemovedEvent(Range(index, 1)))
    }

    private fun quantityOf(items: List<ProductCartItem>) = items.sumOf { it.getLocalState()?.quantity ?: 0 }

    // endregion

    // region Issues

    /** Line index to issue code, for product lines that have one. */
    fun getProductItemIssues(): Observable<Map<Int, Int>> = issues { products.map { it.getCurrentIssue() } }

    fun getVoucherItemIssues(): Observable<Map<Int, Int>> = issues { vouchers.map { it.getCurrentIssue() } }

    private fun issues(current: () -> List<Int>): Observable<Map<Int, Int>> =
        serverStateChanges().map {
            current().withIndex().filter { it.value != CartItem.ISSUE_NONE }.associate { it.index to it.value }
        }

    /**
     * Accepts what the server granted: lines it has none of are removed, restricted lines take
     * the server's quantity. Returns the number of lines changed.
     */
    fun resolveItemIssues(): Int {
        var changed = 0
        products.toList().forEach { item ->
            when (item.getCurrentIssue()) {
                ProductCartItem.ISSUE_SOLD_OUT -> { remove(item); changed++ }
                ProductCartItem.ISSUE_RESTRICTED_STOCK -> { setItemQuantity(item, item.getServerState()!!.quantity); changed++ }
            }
        }
        vouchers.toList().filter { it.getCurrentIssue() != CartItem.ISSUE_NONE }.forEach { remove(it); changed++ }
        return changed
    }

    /** Like resolveItemIssues, but only restricted quantities: sold-out lines stay for the user to see. */
    fun softResolveIssues() {
        products.toList().filter { it.getCurrentIssue() == ProductCartItem.ISSUE_RESTRICTED_STOCK }
            .forEach { setItemQuantity(it, it.getServerState()!!.quantity) }
    }

    // endregion

    // region Server state

    fun getLocalState(): CartLocalState = database.cartDao().findCartLocalState(type.identifier)!!

    private fun serverState(): CartServerState? =
        serverStateKey.value?.map { database.cartDao().findCartServerState(it) }?.orElse(null)

    /** The server's id of this cart, null before the first answer. */
    fun serverCartId(): String? = serverState()?.cartServerStateIdentifier

    /** Emits each time a new server answer is stored. */
    fun serverStateChanges(): Observable<CartServerState> =
        serverStateKey.skip(1).filter { it.isPresent }.map { database.cartDao().findCartServerState(it.get())!! }

    /** The totals of each server answer, as the cart's analytics and totals lines read them; none before the first answer. */
    fun getTotals(): Observable<Checkout.CheckoutTotalsState> =
        serverStateKey.map { key -> Optional.ofNullable(key.map { database.cartDao().findCartServerState(it) }.orElse(null)?.totals) }
            .filter { it.isPresent }.map { Checkout.CheckoutTotalsState.fromCart(it.get()) }

    fun getPromotionalItems(): Observable<Optional<CartServerStatePromotionalItems>> =
        serverStateKey.map { key -> Optional.ofNullable(key.map { database.cartDao().findCartServerState(it) }.orElse(null)?.promotionalItems) }

    /** True when no server operation is running or waiting. */
    fun isCartUpToDate(): Observable<Boolean> = pendingOperations.map { it == 0 }.distinctUntilChanged()

    /** Completes (with one item) once the cart is up to date. */
    fun waitUntilFinished(): Observable<Any> = isCartUpToDate().filter { it }.take(1).map { it as Any }

    /** The cart screen is shown (resumed): its server state is loaded. */
    fun beginLoadingServerState() {
        triggerServerStateUpdate(false)
    }

    /** The cart screen is hidden; updates go on as the lines change. */
    fun endLoadingServerState() {
    }

    /** Asks for a server operation; [force] sends even when the server state is of this version. */
    fun triggerServerStateUpdate(force: Boolean) {
        updateRequests.onNext(force)
    }

    /** Sends the lines now and emits the new server state's key. */
    fun loadServerState(force: Boolean): Observable<Long> = runServerOperation(force)

    private fun localStateChanged() {
        productCount.onNext(quantityOf(products))
        triggerServerStateUpdate(false)
    }

    private fun versionHash(): Int =
        (products.mapNotNull { it.getLocalState()?.versionHash } + vouchers.mapNotNull { it.getLocalState()?.versionHash })
            .fold(1) { hash, item -> hash * 31 + item }

    private fun runServerOperation(force: Boolean): Observable<Long> {
        if (!force && serverState()?.cartVersionHash == versionHash()) {
            pendingOperations.onNext(maxOf(0, pendingOperations.value!! - 1))
            return Observable.empty()
        }
        val productStates = products.mapNotNull { it.getLocalState() }
        val voucherStates = vouchers.mapNotNull { it.getLocalState() }
        return serverOperationFactory.create(type.identifier, serverCartId(), productStates, voucherStates, versionHash())
            .run()
            .observeOn(mainThread)
            .doOnNext { key -> applyServerState(key) }
            .doOnError { crashReporter.reportNonFatal(it) }
            .onErrorResumeNext { Observable.empty() }
            .doFinally { pendingOperations.onNext(maxOf(0, pendingOperations.value!! - 1)) }
    }

    /** Points each line at its answer (matched by temporary or permanent id) and publishes the state. */
    private fun applyServerState(key: Long) {
        val productAnswers = database.cartDao().findAllProductCartItemServerStates(key)
        products.forEach { item ->
            val id = item.getLocalState()?.identifier
            val answer = productAnswers.firstOrNull { matches(it.identifier, id) }
            item.update(item.getLocalState()?.primaryKey, answer?.primaryKey)
            if (answer == null) item.resetServerState()
        }
        val voucherAnswers = database.cartDao().findAllVoucherCartItemServerStates(key)
        vouchers.forEach { item ->
            val answer = voucherAnswers.firstOrNull { matches(it.identifier, item.getLocalState()?.getIdentifier()) }
            item.update(item.getLocalState()?.primaryKey, answer?.primaryKey)
        }
        serverState()?.let { database.cartDao().deleteCartServerState(it) }
        database.cartDao().updateCartLocalState(type.identifier) { it.copy(serverStatePrimaryKey = key) }
        serverStateKey.onNext(Optional.of(key))
    }

    private fun matches(server: CartItemState.Identifier?, local: CartItemState.Identifier?): Boolean =
        server != null && local != null &&
            ((server.permanentId != null && server.permanentId == local.permanentId) ||
                (server.temporaryId != null && server.temporaryId == local.temporaryId))

    // endregion

    /** Builds the coordinators; the default cart's coordinator is one for the app. */
    @Singleton
    class Factory @Inject constructor(
        private val database: Database,
        @Named("mainThread") private val mainThread: Scheduler,
        private val productItemFactory: ProductCartItem.Factory,
        private val voucherItemFactory: VoucherCartItem.Factory,
        private val serverOperationFactory: CartServerOperation.Factory,
        private val accountManager: AccountManager,
        private val analyticsTracker: AnalyticsTracker,
        private val crashReporter: CrashReporter,
    ) {
        private val coordinators = HashMap<Type, CartCoordinator>()

        fun create(type: Type): CartCoordinator = coordinators.getOrPut(type) {
            CartCoordinator(database, mainThread, productItemFactory, voucherItemFactory, serverOperationFactory,
                accountManager, analyticsTracker, crashReporter, type)
        }

        fun createDefault(): CartCoordinator = create(Type.Default)

        /** Forgets the coordinators (the cache was cleared); the next create reads the database again. */
        fun clear() {
            coordinators.values.forEach { it.runLoop.dispose() }
            coordinators.clear()
        }
    }
}
