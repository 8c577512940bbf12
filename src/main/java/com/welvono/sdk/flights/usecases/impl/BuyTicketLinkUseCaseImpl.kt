/*
 * Gets a buy-ticket link for a given URL by calling BuyTicketLinkApi with device parameters, an
 * MD5 signature and app identity headers. It then converts the reply into a BuyTicketLinkDTO.
 * fetchUrl reads TravelSdk.config and the stored deviceId on each call, so both must be set up
 * before it runs. The outcome comes back as a Result built by mapResponse.
 */
package com.welvono.sdk.flights.usecases.impl

import android.content.Context
import api.BuyTicketLinkApi
import com.welvono.sdk.config.TravelSdk
import com.welvono.sdk.flights.services.response.toBuyTicketLink
import com.welvono.sdk.internal.core.prefs.common.CommonPreferences
import com.welvono.sdk.internal.network.utils.mapResponse
import com.welvono.sdk.internal.ui.utils.buildDeviceParams
import com.welvono.sdk.internal.utils.makeMd5Signature
import flight.proposal.BuyTicketLinkDTO
import flights.api.UrlFetchService
import javax.inject.Inject

internal class BuyTicketLinkUseCaseImpl @Inject constructor(
    private val context: Context,
    private val commonPrefs: CommonPreferences,
    private val buyTicketLinkService: BuyTicketLinkApi
) : UrlFetchService {

    override suspend fun fetchUrl(url: String): Result<BuyTicketLinkDTO> {
        // Device params are rebuilt on every call so the current deviceId from preferences is
        // sent; the request is marked as a click, not a search.
        val deviceParams =
            context.buildDeviceParams(
                search = false,
                deviceId = commonPrefs.deviceId
            )

        // Config is read once into a local, so the signature and the host header come from the
        // same config object.
        val sdkConfig = TravelSdk.config
        // The signature is built from the configured marker and apiKey, with an empty third
        // argument.
        val signature = makeMd5Signature(sdkConfig.marker, sdkConfig.apiKey, "")
        // The package name goes out as the referrer, and the mapping lambda ignores the second
        // argument of mapResponse.
        return mapResponse(
            response = buyTicketLinkService.getBuyTicketLink(
                url = url,
                clientDeviceInfo = deviceParams,
                xSignature = signature,
                referrer = context.packageName,
                xApplicationHost = sdkConfig.clientDeviceHost
            )
        ) { response, _ ->
            response.toBuyTicketLink()
        }
    }
}
