/*
 * Assembles a signed affiliate flight-search request from a TicketsInfo. The outbound direction,
 * plus an optional reversed return direction, is combined with passenger counts and trip class
 * into search params. Language, country and currency are resolved from CommonPreferences, falling
 * back to the current locale flow value. When no currency is stored, the code writes a default
 * currency into the preferences. The host and marker are built from the app package name.
 * buildSignature then hashes the same values, in a fixed order, with the configured API key. This
 * means the request fields and the signature string must be changed together.
 */
package com.welvono.sdk.flights.ui.builders

import android.content.Context
import com.welvono.sdk.config.TravelSdk
import com.welvono.sdk.internal.core.prefs.common.CommonPreferences
import com.welvono.sdk.internal.core.utils.InitialCurrencies
import com.welvono.sdk.internal.di.LanguageFlowQualifier
import com.welvono.sdk.internal.domain.flights.ClientFeaturesRequestDTO
import com.welvono.sdk.internal.domain.flights.DirectionsRequestDTO
import com.welvono.sdk.internal.domain.flights.PassengersRequestDTO
import com.welvono.sdk.internal.domain.flights.SearchAffiliateRequestDTO
import com.welvono.sdk.internal.domain.flights.SearchParamsRequestDTO
import com.welvono.sdk.internal.domain.flights.TicketsInfo
import com.welvono.sdk.internal.domain.flights.Type
import com.welvono.sdk.internal.utils.DateTimeFormats
import kotlinx.coroutines.flow.MutableStateFlow
import java.math.BigInteger
import java.security.MessageDigest

class SearchAffiliateRequestBuilder(
    private val context: Context,
    private val commonPrefs: CommonPreferences,
    @LanguageFlowQualifier
    private val locale: MutableStateFlow<String>,
) {

    /**
     * The non-null assertions throw NullPointerException when departDate, from or to is missing; a
     * null returnDate just makes the trip one-way.
     */
    fun buildRequest(ticketsInfo: TicketsInfo): SearchAffiliateRequestDTO {
        val from = ticketsInfo.from
        val to = ticketsInfo.to
        val departDate = ticketsInfo.dates.departDate
        val returnDate = ticketsInfo.dates.returnDate
        val passengersInfo = ticketsInfo.passengersInfo
        // A point counts as an airport only if its type is AIRPORT and its code either equals its
        // city code or it has no city code.
        val departDirection = DirectionsRequestDTO(
            date = departDate!!.format(DateTimeFormats.isoDateFormatter),
            destination = to!!.iata,
            origin = from!!.iata,
            isDestinationAirport = to.type == Type.AIRPORT && (to.iata == to.cityCode || to.cityCode == null),
            isOriginAirport = from.type == Type.AIRPORT && (from.iata == from.cityCode || from.cityCode == null),
        )
        // The return leg swaps origin and destination, and the airport flags swap with them.
        val returnDirection = if (returnDate != null) {
            DirectionsRequestDTO(
                date = returnDate.format(DateTimeFormats.isoDateFormatter),
                destination = from.iata,
                origin = to.iata,
                isDestinationAirport = from.type == Type.AIRPORT && (from.iata == from.cityCode || from.cityCode == null),
                isOriginAirport = to.type == Type.AIRPORT && (to.iata == to.cityCode || to.cityCode == null),
            )
        } else null
        val passengers = PassengersRequestDTO(
            adults = passengersInfo.adultsCount,
            children = passengersInfo.childrenCount,
            infants = passengersInfo.babiesCount
        )
        // The outbound leg is always first; the signature reads directions[0] and directions[1] in
        // that order.
        val directions: MutableList<DirectionsRequestDTO> = mutableListOf()
        directions.add(departDirection)
        if (returnDirection != null) {
            directions.add(returnDirection)
        }
        val searchParams = SearchParamsRequestDTO(
            directions = directions,
            passengers = passengers,
            tripClass = passengersInfo.flightType.tripClass,
        )
        val language = commonPrefs.selectedLanguage ?: locale.value
        // For a package named com.example.app, host is "wlapp:android.com.example.app". A marker
        // of "123" becomes "123.com.example.app".
        val host = "wlapp:android.${context.packageName}"
        val marker = TravelSdk.config.marker + "." + context.packageName
        // Falls back to the default currency and stores it as auto-selected
        val currency = commonPrefs.selectedCurrency?.code ?: run {
            commonPrefs.isCurrencyAutoSelected = true
            val defaultCurrency = InitialCurrencies.createDefaultCurrency(context)
            commonPrefs.selectedCurrency = defaultCurrency
            defaultCurrency
        }.code
        // The arguments are positional. The country (or locale) value is passed twice, and the
        // true flag and the language weight 1 reappear as literals in the signature string.
        return SearchAffiliateRequestDTO(
            commonPrefs.selectedCountry?.code ?: locale.value,
            ClientFeaturesRequestDTO(true),
            host,
            marker,
            currency,
            mapOf(language to 1),
            commonPrefs.selectedCountry?.code ?: locale.value,
            searchParams,
            buildSignature(
                host = host,
                marker = marker,
                currency = commonPrefs.selectedCurrency!!.code,
                searchParams = searchParams,
            )
        )
    }

    // MD5 of the API key and request values joined with ':'
    private fun buildSignature(host: String, marker: String, currency: String, searchParams: SearchParamsRequestDTO): String {
        // Field order is API key, country, true, currency, host, 1, marker, country, then each
        // leg's date, destination, isDestinationAirport, isOriginAirport and origin, then adults,
        // children, infants and trip class. Booleans append as "true" or "false".
        val signatureString = buildString {
            append(TravelSdk.config.apiKey)
            append(":")
            append(commonPrefs.selectedCountry?.code ?: locale.value)
            append(":")
            append(true)
            append(":")
            append(currency)
            append(":")
            append(host)
            append(":")
            append(1)
            append(":")
            append(marker)
            append(":")
            append(commonPrefs.selectedCountry?.code ?: locale.value)
            append(":")
            // first() cannot fail here because buildRequest always adds the outbound leg.
            append(searchParams.directions.first().date)
            append(":")
            append(searchParams.directions.first().destination)
            append(":")
            append(searchParams.directions.first().isDestinationAirport)
            append(":")
            append(searchParams.directions.first().isOriginAirport)
            append(":")
            append(searchParams.directions.first().origin)
            append(":")
            // One-way searches omit the second leg's five fields entirely rather than appending
            // empty placeholders.
            if (searchParams.directions.size > 1) {
                append(searchParams.directions[1].date)
                append(":")
                append(searchParams.directions[1].destination)
                append(":")
                append(searchParams.directions[1].isDestinationAirport)
                append(":")
                append(searchParams.directions[1].isOriginAirport)
                append(":")
                append(searchParams.directions[1].origin)
                append(":")
            }
            append(searchParams.passengers.adults)
            append(":")
            append(searchParams.passengers.children)
            append(":")
            append(searchParams.passengers.infants)
            append(":")
            // The string ends with the trip class and has no trailing separator.
            append(searchParams.tripClass)
        }
        return md5Hex(signatureString)
    }

    private fun md5Hex(string: String): String {
        val md = MessageDigest.getInstance("MD5")
        val digest = md.digest(string.toByteArray())
        // Signum 1 keeps the number positive. toString(16) drops leading zero digits, so padding
        // restores the full 32 hex characters of the 16-byte digest; for example, a digest
        // starting with byte 0x0a would otherwise start with "a".
        val bigInt = BigInteger(1, digest)
        val hex = bigInt.toString(16)
        return hex.padStart(32, '0')
    }
}
