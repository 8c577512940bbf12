/*
 * A result row for one airport, with a divider inset that defaults to 48 dp. Rows are matched by
 * airport id, and their content matches when the airports are equal and have the same code.
 */
package app.flights.items

import com.welvono.sdk.R
import com.welvono.sdk.internal.domain.flights.AirportDTO
import com.welvono.sdk.internal.ui.base.Item
import com.welvono.sdk.internal.ui.base.WithDivider
import com.welvono.sdk.internal.ui.utils.dp

class SearchAirportSmallItem(
    val airport: AirportDTO,
    override val dividerPadding: Float = 48.dp
) : Item, WithDivider {

    override val viewType: Int get() = layoutRes

    override fun <T : Item> areContentsTheSame(newItem: T): Boolean {
        val item = newItem as? SearchAirportSmallItem ?: return false
        return airport == item.airport && airport.code == item.airport.code
    }

    override fun <T : Item> areItemsTheSame(newItem: T): Boolean {
        val item = newItem as? SearchAirportSmallItem ?: return false
        // A row whose airport changed name or code but kept its id is still treated as the same
        // row.
        return airport.id == item.airport.id
    }

    companion object {
        val layoutRes: Int = R.layout.ta_item_search_airport_small
    }
}
