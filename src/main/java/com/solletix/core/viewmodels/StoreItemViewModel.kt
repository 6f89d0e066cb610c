/*
 * A store-locator row for one store, exposing its name, address, open state, distance and image as
 * values or RxJava observables for binding. Name, address and image build their observables right
 * away. The distance and location-dot values depend on the fused location provider's last known
 * location, which arrives in a callback and is pushed into a PublishSubject. The open state comes
 * from private extensions that pick the current weekday's slots from the opening hours and compare
 * times as minutes since midnight.
 */
package com.solletix.core.viewmodels

import android.Manifest
import android.content.pm.PackageManager
import android.content.res.Resources
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.location.Location
import android.widget.ImageView

import androidx.core.app.ActivityCompat

import com.google.android.gms.location.LocationServices
import com.solletix.core.jsonmodels.Address
import com.solletix.core.jsonmodels.Coordinates
import com.solletix.core.jsonmodels.Opening_hours
import com.solletix.core.models.storelocator.formattedAddress
import com.solletix.core.util.Optional
import com.solletix.core.viewmodels.helpers.DrawableChange

import hu.akarnokd.rxjava3.interop.RxJavaInterop

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class StoreItemViewModel(
        var id: String,
        var storeName: String,
        var address: Address,
        var openingTimes: Opening_hours?,
        var coordinates: Coordinates?,
        var imageUrl: String?,
        // Whether this is an official store
        var isOfficialStore: Boolean
) : StoreLocatorItemViewModel() {

    override val viewType = 1

    /**
     * Null until getDistance succeeds, then the same "x.xx km" text it emitted.
     */
    var calculatedDistance: String? = null

    fun getStoreName() : Observable<String> {
        return Observable.just(storeName)
    }

    fun getStoreAddress(): Observable<String> {
        return Observable.just(address.formattedAddress(false))
    }

    /**
     * Empty when the store has no opening hours at all; otherwise it checks the device's current
     * time against today's slots.
     */
    fun isOpen(): Optional<Boolean> {
        return Optional.ofNullable(openingTimes?.let { openingTimes?.isOpenNow() })
    }

    /**
     * Hidden both when opening hours are missing and when every one of the seven days is null or
     * empty.
     */
    fun openTextVisible(): Observable<Boolean> {
        if (openingTimes != null) {
            return Observable.just(!openingTimes!!.isEmpty())
        }
        return Observable.just(false)
    }

    /**
     * The value is pushed only when the last-location task finishes, and a PublishSubject delivers
     * it only to subscribers already attached at that moment.
     */
    fun dotVisible(): Observable<Boolean> {
        val openingTimesVisible = if(openingTimes != null) !openingTimes!!.isEmpty() else false
        val permissionsEnabled = ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED || ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
        val subject = PublishSubject.create<Boolean>()
        val fusedLocationClient = LocationServices.getFusedLocationProviderClient(context)
        fusedLocationClient.lastLocation
                .addOnSuccessListener { subject.onNext(it != null) }
                .addOnFailureListener { subject.onNext(false) }
        // True only when a last known location exists, fine or coarse location permission is
        // granted and at least one day has slots.
        return subject.map {
            it && permissionsEnabled && openingTimesVisible
        }
    }

    fun getDistance(): Observable<Optional<String>> {
        val fusedLocationClient = LocationServices.getFusedLocationProviderClient(context)
        var distance: Double? = null
        val subject = PublishSubject.create<Optional<String>>()
        // Either fine or coarse permission is enough to go on and compute a distance.
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            subject.onNext(Optional.empty())
        } else {
            // Latitude and longitude are set only when present, and the success listener below
            // also requires both before emitting.
            val storeLocation = Location("store_location")
            coordinates?.latitude?.let { storeLocation.latitude = it }
            coordinates?.longitude?.let { storeLocation.longitude = it }
            fusedLocationClient.lastLocation
                    .addOnSuccessListener { location: Location? ->
                        if (location != null && coordinates?.latitude != null && coordinates?.longitude != null) {
                            // distanceTo gives metres as a Float, so 1234.5 m becomes 1.2345 and
                            // is formatted as "1.23 km"; String.format uses the default locale, so
                            // some locales show "1,23 km".
                            distance = (location.distanceTo(storeLocation) / 1000).toDouble()
                            val formattedDistance = String.format("%.2f", distance)
                            val distanceValue = "$formattedDistance km"
                            calculatedDistance = distanceValue
                            subject.onNext(Optional.of(distanceValue))
                        }
                    }
        }
        return subject.share()
    }

    /**
     * True when either fine or coarse location permission is granted, the same test that
     * dotVisible applies.
     */
    fun storeDetailsVisibility(): Boolean {
        return ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED || ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * With a URL, the image service's bitmap stream is converted to an RxJava 3 observable and
     * wrapped center-cropped with true as the last flag; without one, a transparent ColorDrawable
     * with false is emitted at once.
     */
    fun getImage(resources: Resources): Observable<DrawableChange> {
        return imageUrl?.let {
            RxJavaInterop.toV3Observable(imageService.simpleBitmap(it).map {
                DrawableChange(BitmapDrawable(resources, it), ImageView.ScaleType.CENTER_CROP, true)
            })
        } ?: Observable.just(DrawableChange(ColorDrawable(0x00000000), ImageView.ScaleType.CENTER_CROP, false))
    }
}

/**
 * Uses the current time in the device's default time zone.
 */
private fun Opening_hours.isOpenNow(): Boolean {
    return this.isOpenNow(Calendar.getInstance())
}

private fun Opening_hours.isOpenNow(calendar: Calendar): Boolean {
    // DAY_OF_WEEK is always one of the seven constants, so the else branch below only completes
    // the when over an Int.
    val day = calendar.get(Calendar.DAY_OF_WEEK)
    val now = calendar.timeToMinutes()
    // get0() holds Monday's hours through get6() for Sunday
    val openingHours = when (day) {
        Calendar.MONDAY -> {
            this.get0() ?: emptyList()
        }
        Calendar.TUESDAY -> {
            this.get1() ?: emptyList()
        }
        Calendar.WEDNESDAY -> {
            this.get2() ?: emptyList()
        }
        Calendar.THURSDAY -> {
            this.get3() ?: emptyList()
        }
        Calendar.FRIDAY -> {
            this.get4() ?: emptyList()
        }
        Calendar.SATURDAY -> {
            this.get5() ?: emptyList()
        }
        Calendar.SUNDAY -> {
            this.get6() ?: emptyList()
        }
        else -> {
            emptyList()
        }
    }
    // Slots are checked in order and the first that contains now returns true; opening is
    // inclusive and closing exclusive, so "09:00"–"17:30" covers 540 through 1049 and is closed at
    // 17:30.
    if (openingHours.isNotEmpty()) {
        for (item in openingHours) {
            val format = SimpleDateFormat("HH:mm", Locale.UK)
            val openTime = Calendar.getInstance()
            // Only hour and minute of the parsed time are used, so the parsed date does not
            // matter; a slot whose time is not "HH:mm" is skipped.
            openTime.time = runCatching { format.parse(item.open) }.getOrNull() ?: continue
            val openTimeInMinutes = openTime.timeToMinutes()
            val closeTime = Calendar.getInstance()
            closeTime.time = runCatching { format.parse(item.close) }.getOrNull() ?: continue
            val closeTimeInMinutes = closeTime.timeToMinutes()
            if (openTimeInMinutes <= now && closeTimeInMinutes > now) {
                return true
            }
        }
        return false
    } else {
        return false
    }
}

/**
 * Minutes since midnight, from 0 to 1439; 14:05 gives 14 × 60 + 5 = 845.
 */
private fun Calendar.timeToMinutes(): Int {
    val h = this.get(Calendar.HOUR_OF_DAY)
    val m = this.get(Calendar.MINUTE)
    return h * 60 + m
}

/**
 * True when all seven days, get0() to get6(), are null or empty lists.
 */
fun Opening_hours.isEmpty(): Boolean {
    return listOf(this.get0(), this.get1(), this.get2(), this.get3(), this.get4(), this.get5(), this.get6()).all { OpeningHourItems ->
        OpeningHourItems.isNullOrEmpty()
    }
}
