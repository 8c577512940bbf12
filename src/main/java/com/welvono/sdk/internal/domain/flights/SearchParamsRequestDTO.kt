/*
 * Request-side search parameters: tripClass is a plain String, unlike the FlightType in
 * SearchParamsDTO, and directions form a list.
 */
package com.welvono.sdk.internal.domain.flights

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SearchParamsRequestDTO(
    val directions: List<DirectionsRequestDTO>,
    val passengers: PassengersRequestDTO,
    val tripClass: String,
) : Parcelable
