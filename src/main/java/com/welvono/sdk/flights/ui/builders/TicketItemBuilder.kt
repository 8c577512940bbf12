/*
 * Turns a ticket's proposals into list items grouped by seller, with one tariff item per proposal.
 * buildItems can drop proposals without checked baggage. It then groups the rest by agent,
 * resolves a localized seller name and passes each proposal to createProposalItem. That method
 * splits the proposal's flight terms into outbound and return lists by flight id. It builds a
 * BaggageInfo for each direction and formats the price according to the stored display preference.
 * Each direction's baggage and handbag texts describe its most restrictive term, and the two
 * comparators break ties among handbag terms.
 */
package com.welvono.sdk.flights.ui.builders

import android.content.Context
import app.flights.items.SellerItem
import app.flights.items.SellerTariffItem
import com.welvono.sdk.R
import com.welvono.sdk.flights.ui.utils.localizedDefault
import com.welvono.sdk.flights.ui.viewmodels.CurrencyProvider
import com.welvono.sdk.flights.utils.FlightPriceDisplay
import com.welvono.sdk.internal.core.prefs.common.CommonPreferences
import com.welvono.sdk.internal.di.LanguageFlowQualifier
import com.welvono.sdk.internal.domain.flights.AgentsDTO
import com.welvono.sdk.internal.domain.flights.TicketProposalsDTO
import com.welvono.sdk.internal.domain.flights.TicketProposalsFlightTermDTO
import com.welvono.sdk.internal.domain.flights.TicketsDTO
import com.welvono.sdk.internal.ui.base.Item
import com.welvono.sdk.internal.utils.PriceFormatter
import flight.proposal.dimensionSum
import flight.proposal.hasDimensions
import kotlinx.coroutines.flow.MutableStateFlow

class TicketItemBuilder(
    private val context: Context,
    private val commonPrefs: CommonPreferences,
    @LanguageFlowQualifier
    private val locale: MutableStateFlow<String>
) {

    fun buildItems(
        ticket: TicketsDTO,
        agents: Map<String, AgentsDTO>,
        toFlights: List<Int>,
        fromFlights: List<Int>,
        onlyBaggage: Boolean,
    ): List<Item> {
        val items = mutableListOf<Item>()
        // Only proposals where every flight term includes checked baggage
        val proposals = if (onlyBaggage) {
            ticket.proposals.filter {
                it.flightTerms.all { flightTerm ->
                    flightTerm.value.baggage != null && flightTerm.value.baggage!!.count > 0
                }
            }
        } else ticket.proposals

        // Sellers keep the order in which their first proposal appears, because groupBy preserves
        // first-seen key order; proposals inside a seller keep their order too.
        val sellerToProposals = proposals.groupBy { it.agentId }

        sellerToProposals.forEach {
            // Matches on the agent's id field, not the map key; first() throws if no agent carries
            // this agentId, so every remaining proposal's agentId must exist in agents.
            val names = agents.filter { agentEntry -> agentEntry.value.id == it.key }
            val sellerName = names.values.first().label.localizedDefault(
                selectedLanguage = commonPrefs.selectedLanguage,
                currentLocale = locale.value
            )

            val tariffs = it.value.map { proposal ->
                createProposalItem(toFlights, fromFlights, proposal)
            }

            items.add(
                SellerItem(
                    commonPrefs.selectedFlightDisplayPrice,
                    sellerName,
                    tariffs
                )
            )
        }
        return items
    }


    private fun createProposalItem(
        toFlights: List<Int>,
        fromFlights: List<Int>,
        proposal: TicketProposalsDTO
    ): Item {
        // Both lists are drawn from the same flightTerms map, so a term id listed in both
        // toFlights and fromFlights lands in both directions.
        val filteredFlightTerms = filterFlightTerms(toFlights, proposal.flightTerms)
        val filteredReturnFlightTerms = filterFlightTerms(fromFlights, proposal.flightTerms)
        val baggageInfo = createBaggageInfo(context, filteredFlightTerms)
        // For a proposal with no return terms, fromBaggageInfo is null rather than an empty
        // BaggageInfo; the outbound info is always built.
        val returnBaggageInfo = if (filteredReturnFlightTerms.isNotEmpty()) {
            createBaggageInfo(context, filteredReturnFlightTerms)
        } else null

        // Uses pricePerPerson when the preference equals FlightPriceDisplay.SINGLE.id and the
        // total price otherwise, followed by a space and the current currency sign.
        return SellerTariffItem(
            proposalId = proposal.id,
            toTerms = filteredFlightTerms,
            fromTerms = filteredReturnFlightTerms,
            toBaggageInfo = baggageInfo,
            fromBaggageInfo = returnBaggageInfo,
            price = if (commonPrefs.selectedFlightDisplayPrice == FlightPriceDisplay.SINGLE.id) {
                "${PriceFormatter.formatPrice(
                    proposal.pricePerPerson.value
                )} ${CurrencyProvider.currentCurrency()?.sign}"
            } else {
                "${PriceFormatter.formatPrice(
                    proposal.price.value
                )} ${CurrencyProvider.currentCurrency()?.sign}"
            }
        )
    }

    /**
     * Keeps the terms whose string key, parsed as an Int, is one of the given flight ids; keys
     * must be numeric or toInt throws. The result follows the map's iteration order.
     */
    private fun filterFlightTerms(
        flights: List<Int>,
        flightTerms: Map<String, TicketProposalsFlightTermDTO>
    ): List<TicketProposalsFlightTermDTO> {
        return flightTerms.filterKeys { flightTermId ->
            flightTermId.toInt() in flights
        }.values.toList()
    }

    /**
     * Describes a direction by its smallest allowance across all its terms. Baggage and handbag
     * texts are worked out independently, and dimensions is filled only as a side effect of the
     * handbag branch.
     */
    private fun createBaggageInfo(
        context: Context,
        flightTerms: List<TicketProposalsFlightTermDTO>
    ): BaggageInfo {
        // One term without baggage data empties the whole direction's baggage text, as does a
        // minimum count of zero.
        val flatBaggageInfo =
            if (flightTerms.filter { it.baggage == null }.isNotEmpty()) ""
            else {
                val minCount = flightTerms.minOf { it.baggage!!.count }
                if (minCount == 0) ""
                else {
                    // Among terms tied at the minimum count, one with no weight limit is
                    // preferred, otherwise the lightest. Example: 1 bag at 23 kg, 1 bag at 20 kg
                    // and 2 bags without weight give minCount 1 with no weightless term at that
                    // count, so the 20 kg term is selected.
                    val minCountFlightTerms = flightTerms.filter { it.baggage!!.count == minCount }
                    val terms = minCountFlightTerms
                        .filter { it.baggage!!.weight == null }

                    val selectedTerm = terms.firstOrNull()
                        ?.baggage
                        ?: minCountFlightTerms.minBy {
                            it.baggage!!.weight!!
                        }.baggage

                    // The plural form follows count; the with-weight string receives count and
                    // weight as arguments, the other only count.
                    if (selectedTerm?.weight != null) {
                        context.resources.getQuantityString(
                            R.plurals.ta_seller_baggage_with_weight_text,
                            selectedTerm.count,
                            "${selectedTerm.count}",
                            "${selectedTerm.weight}"
                        )
                    } else context.resources.getQuantityString(
                        R.plurals.ta_seller_baggage_without_weight_text,
                        selectedTerm!!.count,
                        "${selectedTerm.count}"
                    )
                }
            }
        // Dimensions come from the same handbag term that is described in the handbag text
        var dimensions = ""
        val flatHandbagInfo =
            if (flightTerms.filter { it.handbags == null }.isNotEmpty()) ""
            else {
                val minCount = flightTerms.minOf { it.handbags!!.count }
                if (minCount == 0) ""
                else {
                    // Uses the same minimum-count rule as baggage, but ties between weighted terms
                    // are broken by weight and then by dimension sum.
                    val minCountFlightTerms = flightTerms.filter { it.handbags!!.count == minCount }
                    val withoutWeightAndDimensions = minCountFlightTerms
                        .filter { it.handbags!!.weight == null }

                    // sortedWith is reached only when every tied term has a non-null weight, so
                    // first() yields the lightest term, or the one with the smallest dimensionSum
                    // among equal weights.
                    val selectedTerm = withoutWeightAndDimensions.firstOrNull()
                        ?.handbags
                        ?: minCountFlightTerms.sortedWith(
                            ChainedHandbagComparator(HandbagWeightComparator())
                        ).first().handbags

                    val handbagInfo = if (selectedTerm?.weight != null) {
                        context.resources.getQuantityString(
                            R.plurals.ta_seller_handbag_with_weight_text,
                            selectedTerm.count,
                            "${selectedTerm.count}",
                            "${selectedTerm.weight}"
                        )
                    } else {
                        context.resources.getQuantityString(
                            R.plurals.ta_seller_handbag_without_weight_text,
                            selectedTerm!!.count,
                            "${selectedTerm.count}"
                        )
                    }

                    // Dimensions come only from the selected term; if it has none, dimensions
                    // stays empty even when other terms list them.
                    if (selectedTerm.hasDimensions()) {
                        dimensions = context.getString(
                            R.string.ta_seller_handbag_dimensions,
                            selectedTerm.length,
                            selectedTerm.width,
                            selectedTerm.height
                        )
                    }
                    handbagInfo
                }
            }
        // A missing allowance yields an empty string, never null, in any of the three fields.
        return BaggageInfo(
            baggageInfo = flatBaggageInfo,
            handbagInfo = flatHandbagInfo,
            dimensions = dimensions
        )
    }

    /**
     * Orders terms by handbag weight via compareValues, which ranks a null weight, including null
     * handbags, before any non-null value.
     */
    class HandbagWeightComparator : Comparator<TicketProposalsFlightTermDTO> {
        override fun compare(
            o1: TicketProposalsFlightTermDTO,
            o2: TicketProposalsFlightTermDTO
        ): Int {
            return compareValues(o1.handbags?.weight, o2.handbags?.weight)
        }
    }

    /**
     * Keeps the wrapped comparator's order and consults dimensionSum only when that comparator
     * reports a tie.
     */
    class ChainedHandbagComparator(
        private val comparator: Comparator<TicketProposalsFlightTermDTO>
    ) : Comparator<TicketProposalsFlightTermDTO> {
        override fun compare(o1: TicketProposalsFlightTermDTO, o2: TicketProposalsFlightTermDTO): Int {
            return when (val result = comparator.compare(o1, o2)) {
                // Example: two 8 kg handbag terms with dimensionSum 115 and 100 sort the 100 term
                // first, so it becomes the selected term.
                0 -> compareValues(o1.handbags.dimensionSum(), o2.handbags.dimensionSum())
                else -> result
            }
        }
    }
}
