/*
 * Parcelable affiliate search response holding a results URL, search id, places, and resultsTtlMs
 * as a Long.
 */
package com.welvono.sdk.internal.domain.flights

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SearchAffiliateResponseDTO(
    val resultsUrl: String,
    val searchId: String,
    val places: PlacesDTO,
    val resultsTtlMs: Long
) : Parcelable
