/*
 * Describes one checkable airport row in a filter list, matched by its iata string and drawn with
 * the filter airport layout.
 */
package app.flights.items

import com.welvono.sdk.R
import com.welvono.sdk.internal.ui.base.Item

class FilterAirportItem(
    val iata: String,
    val title: String,
    val subtitle: String,
    val cityTitle: String,
    val to: Boolean,
    val departure: Boolean,
    val checked: Boolean,
) : Item {

    override val viewType: Int = LAYOUT_RES

    companion object {
        val LAYOUT_RES = R.layout.ta_item_filter_airport
    }

    /**
     * Every field except iata is compared, so the to and departure flags, the three texts and
     * checked state all count as content, while iata alone decides identity below.
     */
    override fun <T : Item> areContentsTheSame(newItem: T): Boolean {
        return newItem is FilterAirportItem &&
                title == newItem.title &&
                subtitle == newItem.subtitle &&
                cityTitle == newItem.cityTitle &&
                to == newItem.to &&
                departure == newItem.departure &&
                checked == newItem.checked
    }

    override fun <T : Item> areItemsTheSame(newItem: T): Boolean {
        return newItem is FilterAirportItem &&
                iata == newItem.iata
    }
}
