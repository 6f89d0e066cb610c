/*
 * Voucher-backed cart item that resolves its local and server state keys to voucher cart rows
 * through the database's cart DAO. Key changes pushed into the inherited subjects drive the
 * observable state streams, while the synchronous getters and updaters read the subjects' current
 * values. update() rewrites rows under the new keys before publishing those keys, so while its
 * body runs the getters still see the previous rows. The nested Factory supplies the database and
 * the main-thread scheduler on which DAO emissions are delivered.
 */
package com.solletix.core.models.cart

import com.solletix.core.library.reactive.helpers.functional.FunctionNT
import com.solletix.core.library.room.Database
import com.solletix.core.library.room.entities.cart.VoucherCartItemLocalState
import com.solletix.core.library.room.entities.cart.VoucherCartItemServerState
import com.solletix.core.models.loyalty.Voucher
import com.solletix.core.util.Optional

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler

import javax.inject.Inject
import javax.inject.Named

/**
 * This class represents the loyalty voucher cart item
 */
class VoucherCartItem : CartItem<Voucher, VoucherCartItemLocalState, VoucherCartItemServerState> {

    /**
     * Set by every constructor and used to deliver the DAO emissions of the observable state
     * streams.
     */
    private lateinit var mainThreadScheduler: Scheduler

    companion object {
        /**
         * Maps a server state to an issue code: an errorCode of -404 gives
         * ISSUE_MISSING_SERVER_STATE, and any other code or an empty Optional gives ISSUE_NONE.
         */
        fun getIssue(serverState: Optional<VoucherCartItemServerState>): Int {
            if (serverState.isPresent) {
                when (serverState.get().errorCode) {
                    -404 -> return ISSUE_MISSING_SERVER_STATE
                }
            }
            return CartItem.Companion.ISSUE_NONE
        }
    }

    /**
     * Leaves both keys empty.
     */
    private constructor(database: Database, mainThreadScheduler: Scheduler) : super(database) {
        this.mainThreadScheduler = mainThreadScheduler
    }

    constructor(db: Database, itemLocalStatePrimaryKey: Long, voucher: Voucher, mainThreadScheduler: Scheduler) : super(
        db,
        itemLocalStatePrimaryKey
    ) {
        this.mainThreadScheduler = mainThreadScheduler
    }

    constructor(
        db: Database,
        localStatePrimaryKey: Long?,
        serverStatePrimaryKey: Long?,
        mainThreadScheduler: Scheduler
    ) : super(db, localStatePrimaryKey, serverStatePrimaryKey, mainThreadScheduler) {
        this.mainThreadScheduler = mainThreadScheduler
    }

    override fun getObservableLocalState(): Observable<Optional<VoucherCartItemLocalState>> {
        // switchMap drops the previous DAO subscription whenever a new key is pushed, so the
        // stream follows only the latest key. An empty key emits one empty Optional instead of
        // querying.
        return localStatePKSubject
            .switchMap { localState ->
                if (localState.isPresent) {
                    return@switchMap database.cartDao()
                        .observeVoucherCartItemLocalState(localState.get())
                        .map { localState -> Optional.of<VoucherCartItemLocalState>(localState) }
                        .observeOn(mainThreadScheduler)
                } else {
                    return@switchMap Observable
                        .just<Optional<VoucherCartItemLocalState>>(Optional.empty<VoucherCartItemLocalState>())
                }
            }
    }

    override fun getObservableServerState(): Observable<Optional<VoucherCartItemServerState>> {
        return serverStatePKSubject
            .switchMap { serverState ->
                if (serverState.isPresent) {
                    return@switchMap database.cartDao()
                        .observeVoucherCartItemServerState(serverState.get())
                        .map { serverState -> Optional.of<VoucherCartItemServerState>(serverState) }
                        .observeOn(mainThreadScheduler)
                } else {
                    return@switchMap Observable
                        .just<Optional<VoucherCartItemServerState>>(Optional.empty<VoucherCartItemServerState>())
                }
            }
    }

    /**
     * Synchronous lookup with the key current at call time; gives null when no key is set.
     */
    override fun getLocalState(): VoucherCartItemLocalState? {
        return localStatePKSubject.value?.let { localStatePK ->
            return localStatePK.map { database.cartDao().findVoucherCartItemLocalState(it) }.orElse(null)
        } ?: return null
    }

    override fun updateLocalState(update: FunctionNT<VoucherCartItemLocalState, VoucherCartItemLocalState>) {
        val localStatePK = localStatePKSubject.value
        // Unlike updateServerState, which does nothing without a key, this throws
        // IllegalStateException.
        if (localStatePK == null || !localStatePK.isPresent) {
            throw IllegalStateException("ProductVoucherItem should have a local state primary key")
        }
        database.cartDao()
            .updateVoucherCartItemLocalState(localStatePK.get(), { localState -> update.apply(localState) })
    }

    override fun updateServerState(update: FunctionNT<VoucherCartItemServerState, VoucherCartItemServerState>) {
        serverStatePKSubject.value?.let { serverStatePK ->
            serverStatePK.ifPresent({ primaryKey ->
                database.cartDao()
                    .updateVoucherCartItemServerState(primaryKey, { serverState -> update.apply(serverState) })
            })
        }
    }

    override fun getServerState(): VoucherCartItemServerState? {
        return serverStatePKSubject.value?.let { serverStatePK ->
            return serverStatePK.map { database.cartDao().findVoucherCartItemServerState(it) }.orElse(null)
        } ?: return null
    }

    /**
     * Recomputes the issue code on each server state emission, including after resetServerState or
     * a key change.
     */
    override fun getIssue(): Observable<Int> =
        getObservableServerState().map { getIssue(it) }

    override fun getCurrentIssue(): Int {
        return getIssue(Optional.ofNullable(getServerState()))
    }

    override fun update(itemLocalStatePrimaryKey: Long?, itemServerStatePrimaryKey: Long?) {
        // When both keys are given, the new server row's identifier, made permanent, is copied
        // into the local row; a missing server row or identifier writes null.
        if (itemLocalStatePrimaryKey != null && itemServerStatePrimaryKey != null) {
            val serverState = database.cartDao().findVoucherCartItemServerState(itemServerStatePrimaryKey)
            database.cartDao().updateVoucherCartItemLocalState(itemLocalStatePrimaryKey) { localState ->
                localState.identifier = serverState?.identifier?.permanent()
                return@updateVoucherCartItemLocalState localState
            }
        }

        if (itemServerStatePrimaryKey != null) {
            val serverState = database.cartDao().findVoucherCartItemServerState(itemServerStatePrimaryKey)
            // getLocalState still reads the old local key here, because the subjects are only
            // advanced at the end. Its versionHash is copied onto the new server row.
            if (serverState?.identifier != null && getLocalState() != null) {
                database.cartDao()
                    .updateVoucherCartItemServerState(itemServerStatePrimaryKey) { serverState ->
                        serverState.versionHash = getLocalState()!!.versionHash
                        return@updateVoucherCartItemServerState serverState
                    }
            }
        }

        // Carries the sort position over: the current server state, read with the old key, lends
        // its sortHint to the row under the new key.
        if (itemServerStatePrimaryKey != null && getServerState() != null) {
            database.cartDao().updateVoucherCartItemServerState(itemServerStatePrimaryKey) { serverState ->
                serverState.sortHint = getServerState()!!.sortHint
                return@updateVoucherCartItemServerState serverState
            }
        }

        // Keys are published last; a null argument leaves that subject's current key unchanged.
        itemLocalStatePrimaryKey?.let { itemLocalStatePK -> localStatePKSubject.onNext(Optional.ofNullable(itemLocalStatePK)) }
        itemServerStatePrimaryKey?.let { itemServerStatePrimaryKey ->
            serverStatePKSubject.onNext(
                Optional.ofNullable(itemServerStatePrimaryKey)
            )
        }
    }

    override fun runLoop(): Observable<Any> {
        // Completes at once without emitting.
        return Observable.empty()
    }

    override fun matchesModel(model: Voucher): Boolean {
        // True only when a local state exists and its voucherId equals the voucher's id.
        getLocalState()?.let { localState -> return model.id == localState.voucherId }
            ?: return false
    }


    /**
     * Injected with the database and the scheduler named mainThread.
     */
    class Factory @Inject
    constructor(private val db: Database, @Named("mainThread") private val mainThreadScheduler: Scheduler) {

        fun create(itemLocalStateId: Long, voucher: Voucher): VoucherCartItem {
            return VoucherCartItem(db, itemLocalStateId, voucher, mainThreadScheduler)
        }

        // Passing both keys as null throws AssertionError from the base constructor.
        fun create(localStatePrimaryKey: Long?, serverStatePrimaryKey: Long?): VoucherCartItem {
            return VoucherCartItem(db, localStatePrimaryKey, serverStatePrimaryKey, mainThreadScheduler)
        }
    }

}
