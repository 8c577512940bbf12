/*
 * Immutable, parcelable holder for an affiliate search request, bundling nested client-feature and
 * search-parameter DTOs with plain string fields and a String-to-Int languages map.
 */
package com.welvono.sdk.internal.domain.flights

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SearchAffiliateRequestDTO(
    val citizenship: String,
    val clientFeatures: ClientFeaturesRequestDTO,
    val host: String,
    val marker: String,
    val currencyCode: String,
    val languages: Map<String, Int>,
    val marketCode: String,
    val searchParams: SearchParamsRequestDTO,
    val signature: String
) : Parcelable
