/*
 * Holds a selected date range as a parcelable sealed type whose shared startDate and endDate come
 * from each variant's own fields, so callers can read either variant alike; the companion
 * extension turns flight dates into hotel dates.
 */
package com.welvono.sdk.internal.domain.common.calendar

import android.os.Parcelable
import com.welvono.sdk.internal.utils.DateUtils
import kotlinx.parcelize.Parcelize
import java.time.LocalDate
import java.time.temporal.ChronoUnit

sealed class SelectedDates(
    val startDate: LocalDate? = null,
    val endDate: LocalDate? = null,
) : Parcelable {

    @Parcelize
    data class FlightDates(
        val departDate: LocalDate? = null,
        val returnDate: LocalDate? = null,
    ) : SelectedDates(departDate, returnDate)

    /**
     * The default check-in and check-out come from DateUtils each time the constructor runs
     * without them.
     */
    @Parcelize
    data class HotelDates(
        val checkIn: LocalDate? = DateUtils.today(),
        val checkOut: LocalDate? = DateUtils.tomorrow(),
    ) : SelectedDates(checkIn, checkOut)

    companion object {
        // Check-out is the return date when the trip lasts at most 30 days, otherwise the day after departure.
        fun FlightDates.toHotelDates(): HotelDates {
            val checkOutDate = when {
                returnDate == null || departDate == null -> departDate?.plusDays(1L)
                departDate == returnDate -> departDate?.plusDays(1L)
                // A 30-day trip keeps the return date as check-out, while a 31-day one falls back
                // to the day after departure.
                ChronoUnit.DAYS.between(departDate, returnDate) <= 30 -> returnDate
                else -> departDate?.plusDays(1L)
            }
            return HotelDates(departDate, checkOutDate)
        }
    }
}
