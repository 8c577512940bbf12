/*
 * A row for one seller, with its nested tariff rows and a selected flight price. Rows are matched
 * by seller name only. Content matches when the nested lists and the price are both equal.
 */
package app.flights.items

import com.welvono.sdk.R
import com.welvono.sdk.internal.ui.base.Item

class SellerItem(
    val selectedFlightDisplayPrice: Int,
    val sellerName: String,
    val sellersTariffsItems: List<Item>,
) : Item {

    override val viewType: Int get() = layoutRes

    override fun <T : Item> areContentsTheSame(newItem: T): Boolean {
        val item = newItem as? SellerItem ?: return false
        // List equality compares the two lists element by element, using each nested item's own
        // equals.
        return this.sellersTariffsItems == item.sellersTariffsItems &&
                this.selectedFlightDisplayPrice == item.selectedFlightDisplayPrice
    }

    override fun <T : Item> areItemsTheSame(newItem: T): Boolean {
        val item = newItem as? SellerItem ?: return false
        return item.sellerName == sellerName
    }

    companion object {
        val layoutRes: Int = R.layout.ta_item_seller
    }
}
