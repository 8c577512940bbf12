package com.welvono.sdk.internal.domain.flights

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The filters a results request carries; a null field sets no constraint. Segment "0" is the
 * outbound leg, "1" the return.
 */
@Parcelize
data class FiltersRequestDTO(
    val transfersCount: List<Int>? = null,
    val transfersDuration: List<FilterDurationDTO>? = null,
    val transfersWithoutAirportChange: Boolean? = null,
    val withoutNightTransfers: Boolean? = null,
    val segments: Map<String, FilterSegmentDTO>? = null,
    val baggage: List<String?>? = null,
    val price: List<FilterDurationDTO>? = null,
    val agents: List<Int>? = null,
    val airlines: List<String>? = null,
    val alliances: List<Int>? = null,
    val transfersAirports: List<String>? = null,
) : Parcelable
