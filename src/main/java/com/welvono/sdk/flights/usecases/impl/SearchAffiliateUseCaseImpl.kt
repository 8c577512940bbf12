/*
 * Starts an affiliate search. The domain request is converted with toAffiliateSearch and logged as
 * JSON. It is then posted through AffiliateApi with device parameters, the package name as
 * referrer and the configured client host. The reply is mapped to SearchAffiliateResponseDTO
 * inside a Result.
 */
package com.welvono.sdk.flights.usecases.impl

import android.content.Context
import api.AffiliateApi
import app.flights.search.toAffiliateSearch
import com.google.gson.Gson
import com.welvono.sdk.config.TravelSdk
import com.welvono.sdk.flights.services.response.toSearchAffiliateResponseDTO
import com.welvono.sdk.internal.core.prefs.common.CommonPreferences
import com.welvono.sdk.internal.domain.flights.SearchAffiliateRequestDTO
import com.welvono.sdk.internal.domain.flights.SearchAffiliateResponseDTO
import com.welvono.sdk.internal.network.utils.mapResponse
import com.welvono.sdk.internal.ui.utils.buildDeviceParams
import flights.api.SearchAffiliateService
import javax.inject.Inject
import timber.log.Timber

internal class SearchAffiliateUseCaseImpl @Inject constructor(
    private val gson: Gson,
    private val context: Context,
    private val commonPrefs: CommonPreferences,
    private val searchAffiliateService: AffiliateApi
) : SearchAffiliateService {

    override suspend fun searchAffiliate(requestDTO: SearchAffiliateRequestDTO): Result<SearchAffiliateResponseDTO> {
        val request = requestDTO.toAffiliateSearch()
        // The body is serialized only for this log line; the request object itself is what gets
        // sent.
        Timber.tag("MD5").w("Request body: ${gson.toJson(request)}")
        // Unlike the buy-ticket call, the device params here pass true for search, and no
        // signature header is added.
        return mapResponse(
            response = searchAffiliateService.affiliateStart(
                body = request,
                referrer = context.packageName,
                clientDeviceInfo = context.buildDeviceParams(true, commonPrefs.deviceId),
                xApplicationHost = TravelSdk.config.clientDeviceHost
            )
        ) { response, _ ->
            response.toSearchAffiliateResponseDTO()
        }
    }
}
