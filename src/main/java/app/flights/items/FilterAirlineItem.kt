/*
 * Describes one checkable airline row in a filter list, with a title and an icon string; the id
 * decides identity.
 */
package app.flights.items

import com.welvono.sdk.R
import com.welvono.sdk.internal.ui.base.Item

class FilterAirlineItem(
    val id: String,
    val title: String,
    val icon: String,
    val checked: Boolean,
) : Item {

    override val viewType: Int = LAYOUT_RES

    companion object {
        val LAYOUT_RES = R.layout.ta_item_filter_airline
    }

    /**
     * Title, icon and checked state are all compared; the id is left to areItemsTheSame.
     */
    override fun <T : Item> areContentsTheSame(newItem: T): Boolean {
        return newItem is FilterAirlineItem &&
                title == newItem.title &&
                icon == newItem.icon &&
                checked == newItem.checked
    }

    override fun <T : Item> areItemsTheSame(newItem: T): Boolean {
        return newItem is FilterAirlineItem &&
                id == newItem.id
    }
}
