/*
 * Wraps one AirportDTO as a list row drawn with the ta_item_already_searched_airport layout, with
 * a divider inset of 48 dp unless another dividerPadding is passed; its comparisons let a list
 * diff match rows by airport id and redraw them when the airport changes.
 */
package app.flights.items

import com.welvono.sdk.R
import com.welvono.sdk.internal.domain.flights.AirportDTO
import com.welvono.sdk.internal.ui.base.Item
import com.welvono.sdk.internal.ui.base.WithDivider
import com.welvono.sdk.internal.ui.utils.dp

internal class AlreadySearchedAirportItem(
    val airport: AirportDTO,
    override val dividerPadding: Float = 48.dp
) : Item, WithDivider {
    /**
     * The layout resource id doubles as the view type, so this row maps to exactly one layout.
     */
    override val viewType: Int = layoutRes

    /**
     * Both checks return true only when newItem is an AlreadySearchedAirportItem. Any other type
     * gives false.
     */
    override fun <T : Item> areContentsTheSame(newItem: T): Boolean {
        if (newItem !is AlreadySearchedAirportItem) return false
        return airport == newItem.airport && airport.code == newItem.airport.code
    }

    override fun <T : Item> areItemsTheSame(newItem: T): Boolean {
        if (newItem !is AlreadySearchedAirportItem) return false
        // Identity rests on id alone, so an airport whose other fields changed still counts as the
        // same row.
        return airport.id == newItem.airport.id
    }

    companion object {
        val layoutRes = R.layout.ta_item_already_searched_airport
    }
}
