/*
 * Placeholder ticket row with no data, drawn with the ta_item_ticket_skeleton layout.
 */
package app.flights.items

import com.welvono.sdk.R
import com.welvono.sdk.internal.ui.base.Item

internal class TicketSkeletonItem : Item {
    override val viewType: Int = layoutRes

    companion object {
        val layoutRes = R.layout.ta_item_ticket_skeleton
    }

    override fun <T: Item> areItemsTheSame(newItem: T): Boolean {
       return newItem is TicketSkeletonItem
    }

    override fun <T : Item> areContentsTheSame(newItem: T): Boolean {
        // With no fields, there is nothing to differ.
        return true
    }
}
