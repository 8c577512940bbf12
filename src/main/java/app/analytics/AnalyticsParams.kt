/*
 * Holds parameter keys as compile-time string constants, and each value equals its constant's name
 * in lower case. The keys come in families: a price key pairs with a currency key, leave_ and
 * return_ keys mirror each other for time bounds and durations, and saved_ keys repeat origin,
 * destination and the dates with a prefix. Being const val, each key is copied into its place of
 * use, so a changed value shows up only in code that is compiled again.
 */
package app.analytics

/**
 * Parameters for analytics logging.
 * These parameters are used to provide additional context for analytics events.
 * Each parameter corresponds to a specific aspect of the user interaction or event.
 */
object AnalyticsParams {
    /**
     * The return arrival bounds sit apart from the other time bounds, which are near the end;
     * leave and return each have min and max keys for both departure and arrival, eight keys in
     * total.
     */
    const val RETURN_MIN_ARRIVAL_TIME = "return_min_arrival_time"
    const val RETURN_MAX_ARRIVAL_TIME = "return_max_arrival_time"
    const val BAGGAGE_INCLUDED = "baggage_included"
    /**
     * MAX_PRICE pairs with MAX_PRICE_CURRENCY so a figure can be read with its unit; the TICKET_,
     * PURCHASE_, LEAVE_ and RETURN_ prices follow the same pairing.
     */
    const val MAX_PRICE = "max_price"
    const val MAX_PRICE_CURRENCY = "max_price_currency"
    const val AIRPORTS_DEPARTURE = "airports_departure"
    const val AIRPORTS_ARRIVAL = "airports_arrival"
    const val AIRLINES = "airlines"
    const val AGENTS = "agents"
    /**
     * The saved_ keys repeat ORIGIN, DESTINATION, LEAVE_DATE and RETURN_DATE with a prefix, which
     * keeps them distinct from the unprefixed keys.
     */
    const val SAVED_FLIGHTS_SEARCH_ID = "saved_flights_search_id"
    const val SAVED_ORIGIN = "saved_origin"
    const val SAVED_DESTINATION = "saved_destination"
    const val SAVED_LEAVE_DATE = "saved_leave_date"
    const val SAVED_RETURN_DATE = "saved_return_date"
    const val TICKET_ID = "ticket_id"
    const val TICKET_PRICE = "ticket_price"
    const val TICKET_ORIGIN = "ticket_origin"
    const val TICKET_DESTINATION = "ticket_destination"
    /**
     * TRIP_DURATION, LEAVE_TRIP_DURATION and TICKET_LEAVE_TRIP_DURATION, and their return forms,
     * differ only by prefix, so the exact key must be chosen.
     */
    const val TRIP_DURATION = "trip_duration"
    const val TICKET_CURRENCY = "ticket_currency"
    const val FLIGHT_AGENT = "flight_agent"
    const val PURCHASE_PRICE = "purchase_price"
    const val PURCHASE_CURRENCY = "purchase_currency"
    const val ORIGIN_PLACE = "origin_place"
    const val DESTINATION_PLACE = "destination_place"
    const val AIRPORT_IATA = "airport_iata"
    const val AIRPORT_NAME = "airport_name"
    const val COUNTRY_NAME = "country_name"
    const val AGENT_ID = "agent_id"
    const val CURRENCY_CODE = "currency_code"
    const val AGENT_NAME = "agent_name"
    const val ORIGIN = "origin"
    const val AIRLINE_IATA = "airline_iata"
    const val DESTINATION = "destination"
    const val AIRLINE_NAME = "airline_name"
    const val LEAVE_DATE = "leave_date"
    const val DIRECT_FLIGHTS_ONLY = "direct_flights_only"
    const val RETURN_DATE = "return_date"
    const val TICKET_LEAVE_TRIP_DURATION = "ticket_leave_trip_duration"
    const val PASSENGERS_ADULTS_COUNT = "passengers_adults_count"
    const val TICKET_RETURN_TRIP_DURATION = "ticket_return_trip_duration"
    const val PASSENGERS_CHILDREN_COUNT = "passengers_children_count"
    const val LEAVE_TIME = "leave_time"
    const val PASSENGERS_INFANTS_COUNT = "passengers_infants_count"
    const val LEAVE_PRICE = "leave_price"
    const val TRIP_CLASS = "trip_class"
    const val LEAVE_CURRENCY = "leave_currency"
    const val FLIGHTS_SEARCH_ID = "flights_search_id"
    const val RETURN_TIME = "return_time"
    const val TICKETS_COUNT = "tickets_count"
    const val RETURN_PRICE = "return_price"
    const val TRANSFERS_COUNT = "transfers_count"
    const val RETURN_CURRENCY = "return_currency"
    const val TRANSFERS_DURATION = "transfers_duration"
    const val TRANSFERS_AIRPORTS = "transfers_airports"
    const val WITHOUT_AIRPORT_CHANGE = "without_airport_change"
    const val WITHOUT_NIGHT_TRANSFERS = "without_night_transfers"
    const val LEAVE_MIN_DEPARTURE_TIME = "leave_min_departure_time"
    const val LEAVE_MAX_DEPARTURE_TIME = "leave_max_departure_time"
    const val LEAVE_MIN_ARRIVAL_TIME = "leave_min_arrival_time"
    const val LEAVE_MAX_ARRIVAL_TIME = "leave_max_arrival_time"
    const val LEAVE_TRIP_DURATION = "leave_trip_duration"
    const val RETURN_TRIP_DURATION = "return_trip_duration"
    const val RETURN_MIN_DEPARTURE_TIME = "return_min_departure_time"
    const val RETURN_MAX_DEPARTURE_TIME = "return_max_departure_time"
}
