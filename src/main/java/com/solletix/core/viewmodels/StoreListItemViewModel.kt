package com.solletix.core.viewmodels

import android.content.Context
import com.solletix.core.SolletixApplication
import com.solletix.core.jsonmodels.Address
import com.solletix.core.library.api.ImageService
import com.solletix.core.library.resources.Resources
import com.solletix.core.library.stores.StoreConfiguration
import com.solletix.core.library.stores.StoreTheme
import com.solletix.core.library.theming.ThemingEngine
import com.solletix.core.library.util.SystemFontScale
import com.solletix.core.models.storelocator.Store
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject
import javax.inject.Inject

/**
 * One row of a store list: a store ([VIEW_TYPE_STORE]), or, in subclasses, a section header or
 * the no-results row. Store rows get their collaborators injected when created.
 */
open class StoreListItemViewModel(val store: Store?) {

    open val viewType: Int
        get() = VIEW_TYPE_STORE

    @Inject
    lateinit var themingEngine: ThemingEngine

    @Inject
    lateinit var imageService: ImageService

    @Inject
    lateinit var storeTheme: StoreTheme

    @Inject
    lateinit var resources: Resources

    @Inject
    lateinit var context: Context

    @Inject
    lateinit var storeConfiguration: StoreConfiguration

    @Inject
    lateinit var fontScale: SystemFontScale

    init {
        if (store != null) {
            SolletixApplication.getComponent().inject(this)
        }
    }

    val name: String?
        get() = store?.name

    fun isOfficialStore(): Boolean = store?.official == true

    /**
     * The store's row as the store item view shows it (name, address, opening state, distance,
     * image), built on first use with this row's collaborators.
     */
    private val row by lazy {
        val store = store!!
        StoreItemViewModel(store.id.storeId, store.name, store.address ?: Address(), store.openingHours, store.coordinates, store.image, isOfficialStore()).also {
            it.themingEngine = themingEngine
            it.imageService = imageService
            it.storeTheme = storeTheme
            it.resources = resources
            it.context = context
        }
    }

    private val taps = PublishSubject.create<Unit>()

    fun getStoreName(): Observable<String> = row.getStoreName()

    fun getStoreAddress(): Observable<String> = row.getStoreAddress()

    fun isOpen() = row.isOpen()

    fun openTextVisible() = row.openTextVisible()

    fun dotVisible() = row.dotVisible()

    fun getDistance() = row.getDistance()

    fun storeDetailsVisibility() = row.storeDetailsVisibility()

    fun getImage(resources: android.content.res.Resources) = row.getImage(resources)

    /** A completed tap on the row. */
    fun handleTap() = taps.onNext(Unit)

    fun successfulTaps(): Observable<Unit> = taps

    /** Rows are equal when they show the same kind of row for the same store. */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        return store?.id?.storeId == (other as StoreListItemViewModel).store?.id?.storeId
    }

    override fun hashCode(): Int = store?.id?.storeId?.hashCode() ?: 0

    companion object {
        const val VIEW_TYPE_STORE = 1
        const val VIEW_TYPE_HEADER = 0
        const val VIEW_TYPE_NO_RESULTS = 3
    }
}
