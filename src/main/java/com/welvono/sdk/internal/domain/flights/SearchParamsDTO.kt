/*
 * Parcelable search parameters pairing passengers with a FlightType trip class and a sourceKind
 * string.
 */
package com.welvono.sdk.internal.domain.flights

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SearchParamsDTO(
    val passengers: PassengersDTO,
    val tripClass: FlightType,
    val sourceKind: String,
) : Parcelable
