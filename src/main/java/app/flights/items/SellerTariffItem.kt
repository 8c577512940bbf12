/*
 * A tariff row for one seller proposal. It holds the flight terms for each direction, baggage info
 * for the outbound leg and an optional return leg, and a price string. Rows are matched by their
 * term lists, not by proposalId.
 */
package app.flights.items

import com.welvono.sdk.R
import com.welvono.sdk.flights.ui.builders.BaggageInfo
import com.welvono.sdk.internal.domain.flights.TicketProposalsFlightTermDTO
import com.welvono.sdk.internal.ui.base.Item

class SellerTariffItem(
    val proposalId: String,
    val toTerms: List<TicketProposalsFlightTermDTO>,
    val fromTerms: List<TicketProposalsFlightTermDTO>,
    val toBaggageInfo: BaggageInfo,
    val fromBaggageInfo: BaggageInfo?,
    val price: String,
) : Item {

    override val viewType: Int get() = layoutRes

    override fun <T : Item> areContentsTheSame(newItem: T): Boolean {
        val item = newItem as? SellerTariffItem ?: return false
        // Two rows that both lack return baggage info (null fromBaggageInfo) count as equal on
        // that field.
        return this.toBaggageInfo == item.toBaggageInfo &&
                this.fromBaggageInfo == item.fromBaggageInfo &&
                this.price == item.price
    }

    override fun <T : Item> areItemsTheSame(newItem: T): Boolean {
        val item = newItem as? SellerTariffItem ?: return false
        // Both the to-term and from-term lists must be equal. A single-direction tariff with empty
        // fromTerms matches only rows that also have empty fromTerms.
        return this.toTerms == item.toTerms && this.fromTerms == item.fromTerms
    }

    companion object {
        val layoutRes: Int = R.layout.ta_item_seller_tariff
    }
}
