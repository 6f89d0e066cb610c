/*
 * Provides the base row type for the store locator list and extension functions that read an
 * Opening_hours record by weekday, where get0 is Monday through get6 for Sunday, each a list of
 * items with "HH:mm" open and close strings. isOpenNow checks the current minute of day against
 * today's items, opensAt uses it to find the next opening today, and isStoreClosed looks across
 * all seven days.
 */
package com.solletix.core.viewmodels

import android.content.Context
import com.solletix.core.jsonmodels.OpeningHourItem
import com.solletix.core.jsonmodels.Opening_hours
import com.solletix.core.library.api.ImageService
import com.solletix.core.library.resources.Resources
import com.solletix.core.library.stores.StoreTheme
import com.solletix.core.library.theming.ThemingEngine
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

private const val EMPTY = ""

/**
 * A row of the store locator list (a store, a section header, the no-results row); [viewType]
 * tells the adapter which view shows it. Its collaborators are set by its members injector.
 */
abstract class StoreLocatorItemViewModel {

    abstract val viewType: Int

    lateinit var themingEngine: ThemingEngine

    lateinit var imageService: ImageService

    lateinit var storeTheme: StoreTheme

    lateinit var resources: Resources

    lateinit var context: Context
}

/**
 * Returns null while the store is open, the first open time in today's list still later than now,
 * or an empty string when none is left or today has no hours.
 */
fun Opening_hours.opensAt(): String? {
    return if (isOpenNow())
        null
    else {
        val openingTimesForToday = getOpeningTimesForToday()
        val currentTimeMilli = Calendar.getInstance().timeToMilliSeconds()
        for (oh in openingTimesForToday) {
            val sdf = SimpleDateFormat("HH:mm", Locale.UK)
            val calendar = Calendar.getInstance()
            try {
                // Parsing yields a date in 1970, but only hour and minute are read back below, so
                // the date part does not matter.
                calendar.time = sdf.parse(oh.open)
            } catch (e: Exception) {
                print("Error: parsing store 'open' time, ${e.message}")
            }
            val openTimeMilli = calendar.timeToMilliSeconds()
            // Items are checked in list order; with items at 09:00 and 14:00 and the time 12:10,
            // 09:00 is passed over and 14:00 is returned.
            if (currentTimeMilli < openTimeMilli) {
                return oh.open
            }
        }
        return EMPTY
    }
}

/**
 * Picks today's list by weekday, so Tuesday gives get1(), and a null list becomes empty.
 */
fun Opening_hours.getOpeningTimesForToday(): List<OpeningHourItem> {
    val calendar = Calendar.getInstance()
    return when(calendar.get(Calendar.DAY_OF_WEEK)) {
        Calendar.MONDAY -> get0() ?: emptyList()
        Calendar.TUESDAY -> get1() ?: emptyList()
        Calendar.WEDNESDAY -> get2() ?: emptyList()
        Calendar.THURSDAY -> get3() ?: emptyList()
        Calendar.FRIDAY -> get4() ?: emptyList()
        Calendar.SATURDAY -> get5() ?: emptyList()
        Calendar.SUNDAY -> get6() ?: emptyList()

        else -> emptyList()

    }
}

private fun Opening_hours.isOpenNow(): Boolean {
    return isOpenNow(Calendar.getInstance())
}

private fun Opening_hours.isOpenNow(calendar: Calendar): Boolean {
    val currentTimeMilli = calendar.timeToMinutes()

    var openingTimesForToday: List<OpeningHourItem>? = when(calendar.get(Calendar.DAY_OF_WEEK)) {
        Calendar.MONDAY -> get0()
        Calendar.TUESDAY -> get1()
        Calendar.WEDNESDAY -> get2()
        Calendar.THURSDAY -> get3()
        Calendar.FRIDAY -> get4()
        Calendar.SATURDAY -> get5()
        Calendar.SUNDAY -> get6()
        else -> emptyList()
    }
    openingTimesForToday = openingTimesForToday ?: emptyList()
    if (openingTimesForToday.isNotEmpty()) {
        for (oh in openingTimesForToday) {
            val sdf = SimpleDateFormat("HH:mm", Locale.UK)
            val itemCalendar = Calendar.getInstance()
            try {
                itemCalendar.time = sdf.parse(oh.open)
            } catch (e: Exception) {
                print("Error: parsing store 'open' time, ${e.message}")
            }
            val openTimeMilli = itemCalendar.timeToMinutes()
            try {
                itemCalendar.time = sdf.parse(oh.close)
            } catch (e: Exception) {
                print("Error: parsing store 'close' time, ${e.message}")
            }
            val closeTimeMilli = itemCalendar.timeToMinutes()

            // The interval is half-open: from 09:00 to 17:30, 17:29 counts as open and 17:30 as
            // closed; one matching item is enough.
            if (openTimeMilli <= currentTimeMilli && currentTimeMilli < closeTimeMilli) {
                return true
            }
        }

        return false
    } else {
        return false
    }
}

/**
 * True only when every weekday list is null or empty, meaning the record has hours on no day.
 */
fun Opening_hours.isStoreClosed(): Boolean {
    val openingHours = listOf(get0(), get1(), get2(), get3(), get4(), get5(), get6())
    return when {
        openingHours.isEmpty() -> {
            true
        }
        else -> openingHours.all { it.isNullOrEmpty() }
    }
}

/**
 * Minute of the day from the 24-hour field, so 09:30 gives 9 * 60 + 30 = 570.
 */
private fun Calendar.timeToMinutes() = (this[Calendar.HOUR_OF_DAY]) * 60 + this[Calendar.MINUTE]

/**
 * The same value in milliseconds: 570 minutes gives 34,200,000.
 */
fun Calendar.timeToMilliSeconds() = timeToMinutes() * 60000
