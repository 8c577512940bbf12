/*
 * Defines every analytics event as a closed sealed hierarchy in which each event has a fixed
 * snake_case name and an optional params map. Events without data are data objects whose params
 * stay null. Events with data are plain classes: their constructor arguments are not kept as
 * properties and are only copied into the map handed to the base constructor. List arguments first
 * pass through the private limit extension, which stores them as a length-capped string. So name
 * and params are the only state any instance exposes.
 */
package com.welvono.sdk.internal.analytics

/**
 * Params default to null, so object events carry no map at all rather than an empty one. Values
 * keep their Kotlin types (String, Int, Boolean, Double) or are null, so whatever reads params has
 * to handle each of these.
 */
sealed class AnalyticsEvent(val name: String, val params: Map<String, Any?>? = null) {
    /**
     * As a data object it is a single instance with a name-based toString and equality, so it can
     * be matched directly in a when branch.
     */
    data object OpenTicketProposals : AnalyticsEvent("open_ticket_proposals")

    /**
     * Price is passed and stored as a String, not a number. The two per-leg durations are
     * nullable; a null is stored as a null value, so all ten keys are always present. Several keys
     * differ from their parameter names (transferCount becomes transfers_count), so the map keys,
     * not the Kotlin names, decide what appears in params.
     */
    class OpenTicketScreen(
        ticketId: String,
        ticketPrice: String,
        ticketCurrency: String,
        ticketOrigin: String,
        ticketDestination: String,
        transferCount: Int,
        tripDuration: Int,
        baggageIncluded: Boolean,
        ticketLeaveTripDuration: Int?,
        ticketReturnTripDuration: Int?,
    ) : AnalyticsEvent(
        "open_ticket_screen",
        mapOf(
            "ticket_id" to ticketId,
            "ticket_price" to ticketPrice,
            "ticket_currency" to ticketCurrency,
            "ticket_origin" to ticketOrigin,
            "ticket_destination" to ticketDestination,
            "transfers_count" to transferCount,
            "trip_duration" to tripDuration,
            "baggage_included" to baggageIncluded,
            "ticket_leave_trip_duration" to ticketLeaveTripDuration,
            "ticket_return_trip_duration" to ticketReturnTripDuration,
        )
    )

    /**
     * Every argument is non-null, including returnDate, unlike SearchFromPriceChart. The search id
     * is stored under flights_search_id, the same key SearchFlightsResults uses, while the
     * parameter itself is spelled flightSearchId.
     */
    class BuyTicket(
        flightAgent: String,
        flightSearchId: String,
        origin: String,
        destination: String,
        leaveDate: String,
        returnDate: String,
        purchasePrice: String,
        purchaseCurrency: String,
        baggageIncluded: Boolean,
    ) : AnalyticsEvent(
        "buy_ticket",
        mapOf(
            "flight_agent" to flightAgent,
            "flights_search_id" to flightSearchId,
            "origin" to origin,
            "destination" to destination,
            "leave_date" to leaveDate,
            "return_date" to returnDate,
            "purchase_price" to purchasePrice,
            "purchase_currency" to purchaseCurrency,
            "baggage_included" to baggageIncluded,
        )
    )

    data object ProposalsBaggageIncluded : AnalyticsEvent("proposals_baggage_included")

    data object OpenRegionalSettings : AnalyticsEvent("open_regional_settings")

    data object OpenCurrencies : AnalyticsEvent("open_currencies")

    /**
     * The only entry is the code exactly as given; nothing here checks or normalises it.
     */
    class SelectCurrency(currencyCode: String) : AnalyticsEvent(
        "select_currency",
        mapOf("currency_code" to currencyCode)
    )

    data object OpenCountries : AnalyticsEvent("open_countries")

    /**
     * The value is stored under country_name even though the parameter is just country.
     */
    class SelectCountry(country: String) : AnalyticsEvent(
        "select_country",
        mapOf("country_name" to country)
    )

    data object OpenFlightsCalendar : AnalyticsEvent("open_flights_calendar")

    class SelectOrigin(originPlace: String) : AnalyticsEvent(
        "select_origin",
        mapOf("origin_place" to originPlace)
    )

    class SelectDestination(destinationPlace: String) : AnalyticsEvent(
        "select_destination",
        mapOf("destination_place" to destinationPlace)
    )

    class SelectLeaveDate(leaveDate: String) : AnalyticsEvent(
        "select_leave_date",
        mapOf("leave_date" to leaveDate)
    )

    class SelectReturnDate(returnDate: String) : AnalyticsEvent(
        "select_return_date",
        mapOf("return_date" to returnDate)
    )

    data object OpenFlights : AnalyticsEvent("open_flights")

    /**
     * The counts are stored unchanged with no range check, so a negative or zero count reaches
     * params as is. The keys match those in SearchFlights.
     */
    class SelectPassengers(
        passengersAdultsCount: Int,
        passengersChildrenCount: Int,
        passengersInfantsCount: Int,
        tripClass: String,
    ) : AnalyticsEvent(
        "select_passengers",
        mapOf(
            "passengers_adults_count" to passengersAdultsCount,
            "passengers_children_count" to passengersChildrenCount,
            "passengers_infants_count" to passengersInfantsCount,
            "trip_class" to tripClass,
        )
    )

    data object OpenFavourites : AnalyticsEvent("open_favourites")

    /**
     * The Kotlin name is spelled Favorite but the event string is open_favourite_flights. Only the
     * string ends up in name.
     */
    data object OpenFavoriteFlights : AnalyticsEvent("open_favourite_flights")

    data object OpenPriceChart : AnalyticsEvent("open_price_chart")

    data object FlightsPricesOnePassenger : AnalyticsEvent("flights_prices_one_passenger")

    data object FlightsPricesAllPassengers : AnalyticsEvent("flights_prices_all_passengers")

    data object OpenPricesView : AnalyticsEvent("open_prices_view")

    /**
     * Both dates may be null and are then stored as null values under their keys. The two flags
     * are always non-null.
     */
    class SearchFromPriceChart(
        leaveDate: String?,
        returnDate: String?,
        directFlightsOnly: Boolean,
        baggageIncluded: Boolean,
    ) : AnalyticsEvent(
        "search_from_price_chart",
        mapOf(
            "leave_date" to leaveDate,
            "return_date" to returnDate,
            "direct_flights_only" to directFlightsOnly,
            "baggage_included" to baggageIncluded,
        )
    )

    data object OpenAllCurrencies : AnalyticsEvent("open_all_currencies")

    data object OpenInformation : AnalyticsEvent("open_information")

    data object OpenFlightsFilterScreen : AnalyticsEvent("open_flights_filter_screen")

    data object TapConfidentiality : AnalyticsEvent("tap_confidentiality")

    data object TapFeedback : AnalyticsEvent("tap_feedback")

    data object TapRateApp : AnalyticsEvent("tap_rate_app")

    data object ShowReviewRequest : AnalyticsEvent("show_review_request")

    data object TapShareApp : AnalyticsEvent("tap_share_app")

    data object OpenPassengersSelection : AnalyticsEvent("open_passengers_selection")

    data object OpenAboutApp : AnalyticsEvent("open_about_app")

    data object OpenOriginSelection : AnalyticsEvent("open_origin_selection")

    data object OpenDestinationSelection : AnalyticsEvent("open_destination_selection")

    /**
     * The parameter passengersAdultCount is stored under passengers_adults_count, the same key
     * SelectPassengers uses, so both events report adults under one key.
     */
    class SearchFlights(
        origin: String,
        destination: String,
        leaveDate: String,
        returnDate: String,
        passengersAdultCount: Int,
        passengersChildrenCount: Int,
        passengersInfantsCount: Int,
        tripClass: String,
    ) : AnalyticsEvent(
        "search_flights",
        mapOf(
            "origin" to origin,
            "destination" to destination,
            "leave_date" to leaveDate,
            "return_date" to returnDate,
            "passengers_adults_count" to passengersAdultCount,
            "passengers_children_count" to passengersChildrenCount,
            "passengers_infants_count" to passengersInfantsCount,
            "trip_class" to tripClass,
        )
    )

    /**
     * Every argument is nullable, and every one of the 22 keys is always put in the map, with null
     * where no value was given. The five list arguments do not keep null, because limit turns a
     * null list into the text null. For example, 30 three-letter codes print as 150 characters,
     * which limit cuts to 99, dropping the closing bracket and the last entries. Numbers (Int,
     * Double) and times as Strings are stored unchanged.
     */
    class FilterFlights(
        transferCount: Int?,
        transferDuration: Double?,
        transferAirports: List<String>?,
        withoutAirportChange: Boolean?,
        withoutNightTransfer: Boolean?,
        leaveMinDepartureTime: String?,
        leaveMaxDepartureTime: String?,
        leaveMinArrivalTime: String?,
        leaveMaxArrivalTime: String?,
        leaveTripDuration: Int?,
        returnMinDepartureTime: String?,
        returnMaxDepartureTime: String?,
        returnMinArrivalTime: String?,
        returnMaxArrivalTime: String?,
        returnTripDuration: Int?,
        baggageIncluded: Boolean?,
        maxPrice: Double?,
        maxPriceCurrency: String?,
        airportsDeparture: List<String>?,
        airportsArrival: List<String>?,
        airlines: List<String>?,
        agents: List<String>?,
    ) : AnalyticsEvent(
        "filter_flights",
        mapOf(
            "transfers_count" to transferCount,
            "transfers_duration" to transferDuration,
            "transfers_airports" to transferAirports.limit(),
            "without_airport_change" to withoutAirportChange,
            "without_night_transfers" to withoutNightTransfer,
            "leave_min_departure_time" to leaveMinDepartureTime,
            "leave_max_departure_time" to leaveMaxDepartureTime,
            "leave_min_arrival_time" to leaveMinArrivalTime,
            "leave_max_arrival_time" to leaveMaxArrivalTime,
            "leave_trip_duration" to leaveTripDuration,
            "return_min_departure_time" to returnMinDepartureTime,
            "return_max_departure_time" to returnMaxDepartureTime,
            "return_min_arrival_time" to returnMinArrivalTime,
            "return_max_arrival_time" to returnMaxArrivalTime,
            "return_trip_duration" to returnTripDuration,
            "baggage_included" to baggageIncluded,
            "max_price" to maxPrice,
            "max_price_currency" to maxPriceCurrency,
            "airports_departure" to airportsDeparture.limit(),
            "airports_arrival" to airportsArrival.limit(),
            "airlines" to airlines.limit(),
            "agents" to agents.limit(),
        )
    )

    /**
     * The two lists are cut independently, so after limiting, the IATA text and the name text can
     * cover different numbers of airlines. Longer names reach the 99-character cut after fewer
     * entries.
     */
    class FilterAirlines(airlineIata: List<String>?, airlineName: List<String>?): AnalyticsEvent(
        "filter_airlines",
        mapOf(
            "airline_iata" to airlineIata.limit(),
            "airline_name" to airlineName.limit(),
        )
    )

    /**
     * Same shape as FilterAirlines: each list becomes its own capped string, and a null list
     * becomes the text null.
     */
    class FilterAirports(airportIata: List<String>?, airportName: List<String>?): AnalyticsEvent(
        "filter_airports",
        mapOf(
            "airport_iata" to airportIata.limit(),
            "airport_name" to airportName.limit(),
        )
    )

    /**
     * Ids and names are limited separately, with no check that the two lists have the same length.
     */
    class FilterFlightsAgents(agentId: List<String>?, agentName: List<String>?): AnalyticsEvent(
        "filter_flights_agents",
        mapOf(
            "agent_id" to agentId.limit(),
            "agent_name" to agentName.limit(),
        )
    )

    /**
     * Time, price and currency are all free-form Strings stored as given.
     * DirectFlightReturnTimeSelection mirrors this for the return leg.
     */
    class DirectFlightLeaveTimeSelection(
        leaveTime: String,
        leavePrice: String,
        leaveCurrency: String,
    ) : AnalyticsEvent(
        "direct_flight_leave_time_selection",
        mapOf(
            "leave_time" to leaveTime,
            "leave_price" to leavePrice,
            "leave_currency" to leaveCurrency,
        )
    )

    class DirectFlightReturnTimeSelection(
        returnTime: String,
        returnPrice: String,
        returnCurrency: String,
    ) : AnalyticsEvent(
        "direct_flight_return_time_selection",
        mapOf(
            "return_time" to returnTime,
            "return_price" to returnPrice,
            "return_currency" to returnCurrency,
        )
    )

    data object DirectFlightUnavailableSelection : AnalyticsEvent("direct_flight_unavailable_selection")

    /**
     * The Kotlin name says Favorite while the event string uses favourite, as in
     * OpenFavoriteFlights.
     */
    data object DeleteFavoriteFlightSearch : AnalyticsEvent("delete_favourite_flights_search")

    /**
     * All four saved values are non-null Strings, so a search with no return date must still pass
     * some string here.
     */
    class SaveFlightsSearch(
        savedOrigin: String,
        savedDestination: String,
        savedLeaveDate: String,
        savedReturnDate: String,
    ) : AnalyticsEvent(
        "save_flights_search",
        mapOf(
            "saved_origin" to savedOrigin,
            "saved_destination" to savedDestination,
            "saved_leave_date" to savedLeaveDate,
            "saved_return_date" to savedReturnDate,
        )
    )

    /**
     * The count is an Int stored as is, and the id key matches the one in BuyTicket.
     */
    class SearchFlightsResults(
        flightsSearchId: String,
        ticketsCount: Int,
    ) : AnalyticsEvent(
        "search_flights_results",
        mapOf(
            "flights_search_id" to flightsSearchId,
            "tickets_count" to ticketsCount
        )
    )

    data object ShareTicket : AnalyticsEvent("share_ticket")

    data object ShareTicketDeeplink : AnalyticsEvent("share_ticket_deeplink")

    data object OpenTicketShareScreen : AnalyticsEvent("open_ticket_share_screen")
}

// Text form of the list ("null" for a missing list), cut to 99 characters when longer than 100.
private fun List<String>?.limit(): String {
    val value = toString()
    // The cut applies only above 100 characters. A 100-character string is kept whole, while a
    // 101-character one becomes 99 characters, because substring(0, 99) ends before index 99. A
    // cut list therefore loses its closing bracket and may end mid-item.
    return if (value.length > 100) value.substring(0, 99) else value
}
