/*
 * Reads and writes flight search sharing links. A link loses its configured sharing base, is split
 * into query parts, and its flightSearch code is read by fixed positions: origin IATA (0–3),
 * departure day and month (3–7), destination IATA (7–10), an optional return day and month
 * (10–14), then optional trip class text and one digit each for adults, children and babies. Dates
 * are parsed once at construction. Passengers, ticket id and airports are read on demand, and
 * airports are looked up through an AirportSearchService. The companion's buildLink writes the
 * same layout, so its output reads back here.
 */
package com.welvono.sdk.flights.utils

import com.welvono.sdk.config.TravelSdk
import com.welvono.sdk.internal.domain.flights.AirportDTO
import com.welvono.sdk.internal.domain.flights.FlightType
import com.welvono.sdk.internal.domain.flights.LocationInfo
import com.welvono.sdk.internal.domain.flights.PassengersInfo
import com.welvono.sdk.internal.domain.flights.TicketsInfo
import com.welvono.sdk.internal.domain.flights.Type
import java.time.LocalDate
import flights.api.AirportSearchService

internal class FlightSharingLink(link: String) {

    // split link like: 'http://hostname/pages/?flightSearch=...&param2=..'
    private val linkParts = splitLink(link)

    /**
     * Throws NoSuchElementException when no part contains flightSearch=, so construction fails; it
     * must stay after linkParts because initializers run in declaration order.
     */
    private val flightSearchCode = extractFlightSearch(linkParts)

    /**
     * Recomputed on every read; throws if no part contains ticketId=.
     */
    val ticketId: String
        get() = linkParts.first { it.contains(ticketIdParam) }.replace(ticketIdParam, "")

    /**
     * Both dates are computed once here; digits that form no valid date make construction throw.
     */
    val departDate = parseDepartDate(flightSearchCode)
    val returnDate = parseReturnDate(flightSearchCode)

    /**
     * If the link lacks the configured base plus "/?", nothing is removed and the first part keeps
     * that prefix.
     */
    private fun splitLink(link: String) = link
            .replace(TravelSdk.config.sharingLink + querySeparator, "")
            .split("&")

    private fun extractFlightSearch(info: List<String>) = info.first { it.contains(flightSearchParam) }.replace(flightSearchParam, "")

    /**
     * Reads characters 3–7 as day then month: the first pair lands in LocalDate.of's day slot and
     * the second in its month slot, whatever the local names say. The year is the current one
     * unless that date has passed, then next year; e.g. today 10 March and digits 0502 give 5
     * February of next year.
     */
    private fun parseDepartDate(flightInfo: String): LocalDate {
        val flightDate = flightInfo.substring(3, 7)
        val currentDate = LocalDate.now()
        val month = flightDate.substring(0, 2).toInt()
        val day = flightDate.substring(2, 4).toInt()

        return if (LocalDate.of(currentDate.year, day, month).isBefore(currentDate)) {
            LocalDate.of(currentDate.year + 1, day, month)
        } else {
            LocalDate.of(currentDate.year, day, month)
        }
    }

    private fun hasReturnDate(flightInfo: String): Boolean {
        // A return date is assumed when the four characters after position 10 are all digits. A
        // trailing class letter there marks a code without a return date.
        val flightString = flightInfo.substring(10, flightInfo.length)
        // E.g. MOW0503LED1203201 leaves 1203201, read as a return date, while MOW0503LED201 leaves
        // 201, which is too short.
        return flightString.length >= 4 && flightString.substring(0, 4).all { it.isDigit() }
    }

    /**
     * Applies parseDepartDate's day/month order and year rollover to characters 10–14.
     */
    private fun parseReturnDate(flightInfo: String): LocalDate? {
        if (hasReturnDate(flightInfo)) {
            val currentDate = LocalDate.now()
            val returnDateSubstr = flightInfo.substring(10, 14)
            val month = returnDateSubstr.substring(0, 2).toInt()
            val day = returnDateSubstr.substring(2, 4).toInt()
            return if (LocalDate.of(currentDate.year, day, month).isBefore(currentDate)) {
                LocalDate.of(currentDate.year + 1, day, month)
            } else {
                LocalDate.of(currentDate.year, day, month)
            }
        }

        return null
    }

    /**
     * Skips the dates, drops every non-digit such as trip class text, and reads one digit each for
     * adults, children and babies; missing children or babies count as 0. No digits or any broken
     * rule returns null. E.g. tail 211 gives 2 adults, 1 child and 1 baby, while 213 fails because
     * 3 babies exceed 2 adults.
     */
    fun parsePassengers(): PassengersInfo? {
        val startValue = if (hasReturnDate(flightSearchCode)) {
            14 //OriginIata(3) + DestinationIata(3) + DepartDate(4) + ReturnDate(4)
        } else {
            10 //OriginIata(3) + DestinationIata(3) + DepartDate(4)
        }
        val temp = flightSearchCode.substring(startValue, flightSearchCode.length)
        // Remove all symbols except digits
        val passengers = temp.filter { it.isDigit() }
        if (passengers.isEmpty()) return null

        val adultsCount = passengers.substring(0, 1).toInt()
        if (adultsCount <= 0) return null // Rule - one or more adults required

        val childrenCount = if (passengers.length > 1) passengers.substring(1, 2).toInt() else 0
        if (childrenCount > 6) return null // Rule - up to 6 children allowed

        if (adultsCount + childrenCount > 9) {
            return null // Rule - adults + children cannot more than 9
        }

        val babiesCount = if (passengers.length > 2) passengers.substring(2, 3).toInt() else 0
        if (babiesCount > adultsCount) return null // Rule - up to 1 baby per one adult allowed

        if (childrenCount + babiesCount + adultsCount > 9) return null // Rule - passengers + babies cannot more than 9

        // Business is inferred from a lowercase c anywhere in the code, not at a fixed position.
        val flightType = if (flightSearchCode.contains('c')) FlightType.BUSINESS else FlightType.ECONOMY
        return PassengersInfo(adultsCount, childrenCount, babiesCount, flightType = flightType)
    }

    /**
     * An origin_airports value containing 1 asks for an AIRPORT, otherwise a CITY. The first three
     * code characters are searched, and the first result of that type wins. A missing AIRPORT
     * falls back to the first CITY, and an absent search result gives null.
     */
    suspend fun findOriginAirport(searchAirportsUseCase: AirportSearchService): AirportDTO? {
        val originAirportsParamWithValue = linkParts.firstOrNull { it.contains(originAirportsParam) }
        val originAirportsParamValue = originAirportsParamWithValue?.replace(originAirportsParam, "")
        val airportType = if (originAirportsParamValue?.contains("1") == true) Type.AIRPORT else Type.CITY

        val originIata = flightSearchCode.substring(0, 3)

        val airports = searchAirportsUseCase.searchAirports(originIata).getOrNull()
        val airport = airports?.firstOrNull { it.type == airportType }
        return if (airport == null && airportType == Type.AIRPORT) {
            airports?.firstOrNull { it.type == Type.CITY }
        } else airport

    }

    /**
     * Works like findOriginAirport but uses destination_airports and the IATA at characters 7–10.
     */
    suspend fun findDestinationAirport(searchAirportsUseCase: AirportSearchService): AirportDTO? {
        val destinationAirportsParamWithValue = linkParts.firstOrNull { it.contains(destinationAirportsParam) }
        val destinationAirportsParamValue = destinationAirportsParamWithValue?.replace(destinationAirportsParam, "")
        val airportType = if (destinationAirportsParamValue?.contains("1") == true) Type.AIRPORT else Type.CITY

        val originIata = flightSearchCode.substring(7, 10)

        val airports = searchAirportsUseCase.searchAirports(originIata).getOrNull()
        val airport = airports?.firstOrNull { it.type == airportType }
        return if (airport == null && airportType == Type.AIRPORT) {
            airports?.firstOrNull { it.type == Type.CITY }
        } else airport
    }

    companion object {

        // separator between link part
        const val querySeparator = "/?"

        // flightSearch param's key
        const val flightSearchKey = "flightSearch"

        // flightSearch param
        const val flightSearchParam = "$flightSearchKey="

        // ticketId param
        const val ticketIdParam = "ticketId="

        // params to determine IATA code type
        const val originAirportsParam = "origin_airports="
        const val destinationAirportsParam = "destination_airports="

        /**
         * Returns an empty string when no sharing base is configured. E.g. MOW, 5 Mar, LED, return
         * 12 Mar, economy, 2 adults, no children and 1 baby yield flightSearch=MOW0503LED1203201,
         * followed by any airport markers and ticketId.
         */
        fun buildLink(ticketsInfo: TicketsInfo, signature: String?): String {
            if (TravelSdk.config.sharingLink.isNotEmpty()) {
                val stringBuilder = StringBuilder()
                stringBuilder.append(TravelSdk.config.sharingLink).append(FlightSharingLink.querySeparator)
                stringBuilder.append(FlightSharingLink.flightSearchParam)

                stringBuilder.append(ticketsInfo.from?.iata)
                // Single-digit values are zero-padded so each date field is two characters, which
                // the fixed-position parser needs.
                ticketsInfo.dates.departDate?.dayOfMonth.let {
                    stringBuilder.append(if (it.toString().length == 1) "0$it" else it)
                }
                ticketsInfo.dates.departDate?.monthValue.let {
                    stringBuilder.append(if (it.toString().length == 1) "0$it" else it)
                }
                stringBuilder.append(ticketsInfo.to?.iata)

                // The return date is appended only when present. hasReturnDate tells it apart from
                // a class letter or passenger digits by its four digits.
                ticketsInfo.dates.returnDate?.let {
                    val returnDay = it.dayOfMonth.let { day ->
                        if (day.toString().length == 1) "0$day" else day
                    }
                    val returnMonth = it.monthValue.let { month ->
                        if (month.toString().length == 1) "0$month" else month
                    }
                    stringBuilder.append(returnDay)
                    stringBuilder.append(returnMonth)
                }

                if (ticketsInfo.passengersInfo.flightType == FlightType.BUSINESS) {
                    stringBuilder.append(FlightType.BUSINESS.tripClass.lowercase())
                }

                // Counts are appended as bare numbers, and the parser reads one digit per count,
                // so values above 9 don't read back.
                stringBuilder.append(ticketsInfo.passengersInfo.adultsCount)
                if (ticketsInfo.passengersInfo.childrenCount > 0) {
                    stringBuilder.append(ticketsInfo.passengersInfo.childrenCount)
                } else if (ticketsInfo.passengersInfo.babiesCount > 0) {
                    stringBuilder.append(0)
                }

                if (ticketsInfo.passengersInfo.babiesCount > 0) {
                    stringBuilder.append(ticketsInfo.passengersInfo.babiesCount)
                }

                // These 1 markers make the airport lookups prefer AIRPORT over CITY.
                if (ticketsInfo.from?.type == Type.AIRPORT) {
                    stringBuilder.append("&${originAirportsParam}1")
                }

                if (ticketsInfo.to?.type == Type.AIRPORT) {
                    stringBuilder.append("&${destinationAirportsParam}1")
                }

                val ticketIdParam = "&${ticketIdParam}$signature"
                stringBuilder.append(ticketIdParam)

                return stringBuilder.toString()
            }
            return ""
        }
    }
}
