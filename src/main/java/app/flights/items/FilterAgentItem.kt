/*
 * Describes one checkable agent row in a filter list: rows match by id, while title and checked
 * state form the compared contents.
 */
package app.flights.items

import com.welvono.sdk.R
import com.welvono.sdk.internal.ui.base.Item

class FilterAgentItem(
    val id: String,
    val title: String,
    val checked: Boolean,
) : Item {

    override val viewType: Int = LAYOUT_RES

    companion object {
        val LAYOUT_RES = R.layout.ta_item_filter_agents
    }

    /**
     * Toggling checked makes this return false while areItemsTheSame stays true for the same id.
     */
    override fun <T : Item> areContentsTheSame(newItem: T): Boolean {
        return newItem is FilterAgentItem &&
                title == newItem.title &&
                checked == newItem.checked
    }

    override fun <T : Item> areItemsTheSame(newItem: T): Boolean {
        return newItem is FilterAgentItem &&
                id == newItem.id
    }
}
