/*
 * Base for a cart entry whose data lives in up to two database rows, a local state and a server
 * state, each found by a primary key held in a BehaviorSubject. Subclasses turn the current keys
 * into live or one-off reads and writes of those rows. The shared logic here, such as sortHint and
 * isAddedByUser, is built only on those abstract reads and updates. Keys start empty and are set
 * by the protected constructors.
 */
package com.solletix.core.models.cart

import com.solletix.core.library.reactive.helpers.functional.FunctionNT
import com.solletix.core.library.room.Database
import com.solletix.core.util.Optional

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.subjects.BehaviorSubject

abstract class CartItem<M, LocalState: CartItemState.Local, ServerState: CartItemState.Server> protected constructor(protected val database: Database) :
    Comparable<CartItem<M, LocalState, ServerState>> {

    companion object {
        const val ISSUE_NONE = 0
        const val ISSUE_MISSING_SERVER_STATE = 1
    }

    /**
     * Random for each instance, so two items built from the same keys still get different values.
     */
    val UUID: String

    /**
     * Each subject starts out holding an empty Optional, so its value is non-null right after
     * construction; pushing a new key changes which row the subclass reads.
     */
    protected val localStatePKSubject: BehaviorSubject<Optional<Long>>
    protected val serverStatePKSubject: BehaviorSubject<Optional<Long>>

    init {
        UUID = java.util.UUID.randomUUID().toString()
        localStatePKSubject = BehaviorSubject.createDefault<Optional<Long>>(Optional.empty())
        serverStatePKSubject = BehaviorSubject.createDefault<Optional<Long>>(Optional.empty())
    }

    abstract fun runLoop(): Observable<Any>

    abstract fun matchesModel(model: M): Boolean

    protected constructor(db: Database, localStatePrimaryKey: Long) : this(db) {
        localStatePKSubject.onNext(Optional.of(localStatePrimaryKey))
    }

    /**
     * Either key may be null and then stays an empty Optional, but passing both as null throws
     * AssertionError.
     */
    protected constructor(db: Database, localStateId: Long?, serverStateId: Long?) : this(db) {
        if (localStateId == null && serverStateId == null) {
            throw AssertionError("We need at least one of either the local and server state")
        }
        localStatePKSubject.onNext(Optional.ofNullable(localStateId))
        serverStatePKSubject.onNext(Optional.ofNullable(serverStateId))
    }

    protected constructor(db: Database, localStateId: Long?, serverStateId: Long?, scheduler: Scheduler) : this(db) {
        if (localStateId == null && serverStateId == null) {
            throw AssertionError("We need at least one of either the local and server state")
        }
        localStatePKSubject.onNext(Optional.ofNullable(localStateId))
        serverStatePKSubject.onNext(Optional.ofNullable(serverStateId))
    }

    abstract fun getObservableLocalState(): Observable<Optional<LocalState>>

    abstract fun getObservableServerState(): Observable<Optional<ServerState>>

    abstract fun getLocalState(): LocalState?

    fun resetServerState() {
        serverStatePKSubject.onNext(Optional.empty())
    }

    abstract fun getServerState(): ServerState?

    abstract fun updateLocalState(update: FunctionNT<LocalState, LocalState>)

    abstract fun updateServerState(update: FunctionNT<ServerState, ServerState>)

    /**
     * Reads prefer the local state, then the server state, then 0. Writes go to the local row if
     * there is one, else to the server row, and are dropped when neither exists.
     */
    var sortHint: Int
        get() = getLocalState()?.let { localState -> localState.sortHint }
            ?: getServerState()?.let { serverState -> serverState.sortHint }
            ?: 0
        set(sortHint) {
            if (getLocalState() != null) {
                updateLocalState({ localState -> localState.sortHint = sortHint; return@updateLocalState localState })
            } else if (getServerState() != null) {
                updateServerState({ serverState -> serverState.sortHint = sortHint; return@updateServerState serverState })
            }
        }

    /**
     * Sorts by descending sortHint: with this at 3 and other at 5 the result is 2, so this comes
     * after other.
     */
    override fun compareTo(other: CartItem<M, LocalState, ServerState>) = other.sortHint - sortHint

    abstract fun getIssue(): Observable<Int>

    abstract fun update(itemLocalStatePrimaryKey: Long?, itemServerStatePrimaryKey: Long?)

    abstract fun getCurrentIssue(): Int

    /**
     * True only while a local state row can be read for the current key.
     */
    val isAddedByUser: Boolean
        get() = getLocalState() != null

}
