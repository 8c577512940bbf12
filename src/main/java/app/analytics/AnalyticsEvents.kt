/*
 * Holds the event names as compile-time string constants, and each value is its constant's name in
 * lower case. Because they are const val, the literal is copied into every place that uses it at
 * compile time, so a changed value reaches only code that is compiled again. Blank lines split the
 * list into groups by topic or shared prefix: price chart, ticket proposals and sharing,
 * direct-flight time choice, review request, information and settings screens, and flight search.
 */
package app.analytics

/**
 * Names of the analytics events used within the app.
 * Each event corresponds to a specific user action or screen view.
 */
object AnalyticsEvents {
    const val OPEN_FLIGHTS_FILTER_SCREEN = "open_flights_filter_screen"
    const val FILTER_FLIGHTS = "filter_flights"
    const val SAVE_FLIGHTS_SEARCH = "save_flights_search"
    const val OPEN_TICKET_SCREEN = "open_ticket_screen"
    const val BUY_TICKET = "buy_ticket"
    /**
     * The calendar and passenger events pair an open_ value with select_ values, so the opening of
     * a chooser and the choice made in it are logged as separate events.
     */
    const val OPEN_FLIGHTS_CALENDAR = "open_flights_calendar"
    const val SELECT_LEAVE_DATE = "select_leave_date"
    const val SELECT_RETURN_DATE = "select_return_date"
    const val OPEN_PASSENGERS_SELECTION = "open_passengers_selection"
    const val SELECT_PASSENGERS = "select_passengers"
    const val FILTER_AIRPORTS = "filter_airports"
    const val FILTER_FLIGHTS_AGENTS = "filter_flights_agents"
    const val FILTER_AIRLINES = "filter_airlines"

    const val OPEN_PRICE_CHART = "open_price_chart"
    const val SEARCH_FROM_PRICE_CHART = "search_from_price_chart"

    const val OPEN_TICKET_PROPOSALS = "open_ticket_proposals"
    const val PROPOSALS_BAGGAGE_INCLUDED = "proposals_baggage_included"
    const val OPEN_TICKET_SHARE_SCREEN = "open_ticket_share_screen"
    const val SHARE_TICKET = "share_ticket"
    const val SHARE_TICKET_DEEPLINK = "share_ticket_deeplink"

    /**
     * These three values differ only in their last word, so a new direct-flight event should keep
     * the shared prefix to stay grouped with them.
     */
    const val DIRECT_FLIGHT_LEAVE_TIME_SELECTION = "direct_flight_leave_time_selection"
    const val DIRECT_FLIGHT_RETURN_TIME_SELECTION = "direct_flight_return_time_selection"
    const val DIRECT_FLIGHT_UNAVAILABLE_SELECTION = "direct_flight_unavailable_selection"

    const val SHOW_REVIEW_REQUEST = "show_review_request"

    const val OPEN_INFORMATION = "open_information"
    const val OPEN_FAVOURITES = "open_favourites"
    const val OPEN_REGIONAL_SETTINGS = "open_regional_settings"
    const val OPEN_COUNTRIES = "open_countries"
    const val SELECT_COUNTRY = "select_country"
    const val OPEN_CURRENCIES = "open_currencies"
    const val OPEN_ALL_CURRENCIES = "open_all_currencies"
    const val SELECT_CURRENCY = "select_currency"
    const val OPEN_PRICES_VIEW = "open_prices_view"
    const val FLIGHTS_PRICES_ONE_PASSENGER = "flights_prices_one_passenger"
    const val FLIGHTS_PRICES_ALL_PASSENGERS = "flights_prices_all_passengers"
    const val TAP_CONFIDENTIALITY = "tap_confidentiality"
    const val OPEN_FAVOURITE_FLIGHTS = "open_favourite_flights"
    const val DELETE_FAVOURITE_FLIGHTS_SEARCH = "delete_favourite_flights_search"
    const val OPEN_ABOUT_APP = "open_about_app"
    const val TAP_FEEDBACK = "tap_feedback"
    const val TAP_RATE_APP = "tap_rate_app"
    const val TAP_SHARE_APP = "tap_share_app"

    /**
     * Every value in this object is distinct, and it has to stay so, because two constants with
     * the same string could not be told apart once logged; SEARCH_FLIGHTS and
     * SEARCH_FLIGHTS_RESULTS differ only by a suffix.
     */
    const val OPEN_FLIGHTS = "open_flights"
    const val OPEN_ORIGIN_SELECTION = "open_origin_selection"
    const val OPEN_DESTINATION_SELECTION = "open_destination_selection"
    const val SELECT_ORIGIN = "select_origin"
    const val SELECT_DESTINATION = "select_destination"
    const val SEARCH_FLIGHTS = "search_flights"
    const val SEARCH_FLIGHTS_RESULTS = "search_flights_results"
}
