/*
 * Wraps an airport as a list row drawn with the big airport search layout, with divider padding
 * defaulting to 48 dp; rows match by airport id.
 */
package app.flights.items

import com.welvono.sdk.R
import com.welvono.sdk.internal.domain.flights.AirportDTO
import com.welvono.sdk.internal.ui.base.Item
import com.welvono.sdk.internal.ui.base.WithDivider
import com.welvono.sdk.internal.ui.utils.dp

class AirportSearchItem(
    val airport: AirportDTO,
    val isAirport: Boolean = false,
    val isInitialSearch: Boolean = false,
    override val dividerPadding: Float = 48.dp,
) : Item, WithDivider {

    override val viewType: Int = LAYOUT_RES

    companion object {
        val LAYOUT_RES = R.layout.ta_item_search_airport_big
    }

    /**
     * Compares only the airport, by equality and by code, so a change in isAirport,
     * isInitialSearch or padding alone still reports the same contents.
     */
    override fun <T : Item> areContentsTheSame(newItem: T): Boolean {
        return newItem is AirportSearchItem &&
                airport == newItem.airport &&
                airport.code == newItem.airport.code
    }

    override fun <T : Item> areItemsTheSame(newItem: T): Boolean {
        return newItem is AirportSearchItem &&
                airport.id == newItem.airport.id
    }
}
