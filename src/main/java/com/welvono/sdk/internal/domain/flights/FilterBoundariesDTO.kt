package com.welvono.sdk.internal.domain.flights

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The ranges and choices the results allow filtering on. A group the server did not send stays
 * null.
 */
@Parcelize
data class FilterBoundariesDTO(
    val agents: Map<String, String>?,
    val airlines: Map<String, String>?,
    val alliances: Map<String, String>?,
    val airports: Map<String, FilterBoundariesAirportsDTO>?,
    val baggage: FilterBoundariesBaggageDTO?,
    val price: FilterBoundariesPriceDTO?,
    val departureArrivalTime: Map<String, DepartureArrivalTimeDTO>?,
    val transfersCount: Map<String, Double>?,
    val transfersDuration: TransferDurationDTO?,
    val transfersAirports: Map<String, Double>?,
    val hasTransferWithAirportChange: Boolean?,
    val hasNightTransfer: Boolean?,
) : Parcelable
