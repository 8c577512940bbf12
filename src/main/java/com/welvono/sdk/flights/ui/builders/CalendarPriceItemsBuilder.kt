/*
 * Turns calendar price records into coloured price labels for calendar dates. Records are grouped
 * by departure date and the cheapest per date is kept. The kept records are then regrouped by
 * month, and within each month the first fifth of the entries gets the success colour and the rest
 * the secondary colour.
 */
package com.welvono.sdk.flights.ui.builders

import android.content.Context
import android.view.ContextThemeWrapper
import app.flights.items.CalendarPriceItem
import com.welvono.sdk.R
import com.welvono.sdk.internal.domain.flights.calendar.CalendarPriceDTO
import com.welvono.sdk.internal.ui.utils.getColorFromAttr
import com.welvono.sdk.internal.utils.PriceFormatter
import ru.dornevia.calendar.CalendarDate
import java.util.Calendar
import java.util.Date

/**
 * Builds a list of [CalendarPriceItem] objects based on the provided list of [CalendarPriceDTO].
 */
internal class CalendarPriceItemsBuilder(private val context: Context) {

    /**
     * Builds calendar items based on the provided price DTOs.
     *
     * @param prices The list of price DTOs.
     * @return The list of calendar items.
     */
    fun buildCalendarItems(prices: List<CalendarPriceDTO>): List<CalendarPriceItem> {
        val items = ArrayList<CalendarPriceItem>()
        val grouped = prices.groupBy { it.departureAt }
        // Records with a null departure date are dropped. minBy cannot throw here because groupBy
        // never yields an empty list.
        val best = grouped.mapNotNull { (date, list) ->
            date ?: return@mapNotNull null
            date to list.minBy { it.value }
        }.associate { it.first to it.second }


        val calendar = Calendar.getInstance()

        // Keys are Calendar.MONTH numbers from 0 to 11, so the same month in different years falls
        // into one group.
        val normalized = best.values.groupBy { getMonth(it.departureAt!!, calendar) }

        val themedContext = ContextThemeWrapper(context, R.style.Theme_TravelApp)
        val positive = themedContext.getColorFromAttr(R.attr.ta_success)
        val negative = themedContext.getColorFromAttr(R.attr.ta_onSurfaceSecondary)

        normalized.forEach { (_, group) ->
            val threshold = (group.size * FRACTION_THRESHOLD)
            group.forEachIndexed { index, dto ->
                items += CalendarPriceItem(
                    date = CalendarDate(dto.departureAt!!),
                    text = PriceFormatter.formatPrice(dto.value),
                    color = if (index < threshold) positive else negative
                )
            }
        }
        return items
    }

    /**
     * Overwrites the given calendar's time, so the one shared instance is reused on every call.
     */
    private fun getMonth(date: Date, calendar: Calendar = Calendar.getInstance()): Int {
        calendar.time = date
        return calendar.get(Calendar.MONTH)
    }

    private companion object {
        const val FRACTION_THRESHOLD = 0.2
    }
}
