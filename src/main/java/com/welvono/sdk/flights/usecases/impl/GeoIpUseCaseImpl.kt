/*
 * Asks LocationApi for the location of an address and turns the reply into a GeoIPDTO, failing
 * when no city comes back.
 */
package com.welvono.sdk.flights.usecases.impl

import api.model.toGeoIpDto
import api.service.LocationApi
import com.welvono.sdk.internal.di.LanguageFlowQualifier
import com.welvono.sdk.internal.domain.flights.GeoIPDTO
import com.welvono.sdk.internal.network.utils.mapResponse
import flights.api.GeoIpService
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Finds the city of the given IP, or of the caller's own address when none is given, named in
 * the current app language.
 */
internal class GeoIpUseCaseImpl @Inject constructor(
    private val locationService: LocationApi,
    @LanguageFlowQualifier private val locale: MutableStateFlow<String>
) : GeoIpService {

    /**
     * The language is read from the flow's current value at call time, so a later change does not
     * alter a request already sent; a null ip is passed as an empty string.
     */
    override suspend fun getGeoIP(ip: String?): Result<GeoIPDTO> =
        locationService.detectLocation(locale.value, ip.orEmpty())
            .mapResponse({ location, _ -> location.toGeoIpDto() })
            // A reply without a city code or name has no usable location.
            .mapCatching { it ?: throw NoSuchElementException("No city for this address") }
}
