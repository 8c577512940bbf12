package com.welvono.sdk.flights.ui.builders

import android.content.Context
import app.flights.items.FavoriteFlightItem
import app.items.SearchTitleItem
import app.items.ZeroDataItem
import com.welvono.sdk.R
import com.welvono.sdk.internal.domain.flights.TicketsInfo
import com.welvono.sdk.internal.ui.base.Item
import com.welvono.sdk.internal.utils.DateUtils

/**
 * Builds a list of [Item] objects based on the provided list of [TicketsInfo] objects.
 */
internal class TicketItemsBuilder(private val context: Context) {

    /**
     * Builds a list of [Item] objects based on the provided list of [TicketsInfo] objects.
     *
     * @param flights The list of [TicketsInfo] objects to build items from.
     * @return The list of [Item] objects.
     */
    fun buildTicketItems(flights: List<TicketsInfo>): List<Item> {
        val items = ArrayList<Item>()
        if (flights.isEmpty()) {
            items.add(
                ZeroDataItem(
                    R.drawable.ta_img_zero_data_favorite_flights,
                    R.string.ta_zero_data_title,
                    R.string.ta_zero_data_subtitle
                )
            )
        } else {
            // A favourite is stale if either its departure or return date is before today; a date
            // equal to today still counts as valid.
            val invalidFlights = ArrayList<TicketsInfo>()
            for (flight in flights) {
                if ((flight.dates.departDate != null && flight.dates.departDate!!.isBefore(
                        DateUtils.today()
                    )) || (flight.dates.returnDate != null && flight.dates.returnDate!!.isBefore(
                        DateUtils.today()
                    ))
                ) {
                    invalidFlights.add(flight)
                }
            }
            val validFlights = ArrayList<TicketsInfo>()
            for (flight in flights) {
                // Membership uses data-class equality, so a valid duplicate equal to a stale entry
                // is also excluded from the valid list.
                if (!invalidFlights.contains(flight)) {
                    validFlights.add(flight)
                }
            }
            for (flight in validFlights) {
                items.add(FavoriteFlightItem(flight))
            }
            // Stale flights follow the valid ones under their own heading and are built with the
            // second flag false.
            if (!invalidFlights.isEmpty()) {
                items.add(
                    SearchTitleItem(
                        context.getString(R.string.ta_invalid_date_title)
                    )
                )
                for (flight in invalidFlights) {
                    items.add(FavoriteFlightItem(flight, false))
                }
            }
        }
        return items
    }

}
