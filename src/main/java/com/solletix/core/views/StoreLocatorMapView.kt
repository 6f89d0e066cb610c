package com.solletix.core.views

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MarkerOptions
import com.solletix.core.R
import com.solletix.core.library.reactive.helpers.collection.SomethingChangedEvent
import com.solletix.core.views.util.ViewUtils
import io.reactivex.rxjava3.disposables.Disposable

/**
 * The store locator's map: the stores of the map list ([StoreListItemsViewModel.mapViewModels]) as
 * markers of the Google map that its map fragment gives ([onMapReady]), or the no-results message
 * with its query when a search found no store ([StoreListItemsViewModel.isMapNoResultsActive]).
 */
class StoreLocatorMapView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs), OnMapReadyCallback {

    /** The markers of the map list's stores, as the map gets them. */
    var markers: List<MarkerOptions> = emptyList()
        private set

    private var map: GoogleMap? = null

    fun bindViewModel(items: StoreListItemsViewModel): Disposable =
        items.collectionChanges().startWithItem(SomethingChangedEvent()).subscribe {
            val noResults = findViewById<TextView>(R.id.store_map_no_results)
            noResults.visibility = if (items.isMapNoResultsActive()) VISIBLE else GONE
            if (items.isMapNoResultsActive()) {
                noResults.text = context.getString(R.string.store_locator_no_results_with_query, items.getNoResultsQueryString())
            }
            markers = items.mapViewModels.mapNotNull { item ->
                val coordinates = item.store?.coordinates ?: return@mapNotNull null
                MarkerOptions().position(LatLng(coordinates.latitude, coordinates.longitude)).title(item.name)
            }
            map?.let { showMarkers(it) }
        }

    override fun onMapReady(map: GoogleMap) {
        this.map = map
        showMarkers(map)
    }

    private fun showMarkers(map: GoogleMap) {
        map.clear()
        markers.forEach { map.addMarker(it) }
        if (markers.isNotEmpty() && width > 0) {
            val bounds = LatLngBounds.builder().apply { markers.forEach { include(it.position) } }.build()
            map.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, width, height, ViewUtils.dpToPx(48f)))
        }
    }
}
