package queries

/*
 * GraphQL Queries Builder
 *
 * Builds GraphQL query strings for the Travelpayouts API.
 */

/**
 * Joins multiple GraphQL query operations into a single query string.
 *
 * @param queries List of query operation strings to join
 * @return Complete GraphQL query string
 */
internal fun joinQueries(queries: List<String>): String {
    // Wraps every operation in one anonymous query block. For ["a", "b"] this gives "query { a b
    // }"; an empty list gives "query { }".
    var result = "query { "
    for (query in queries) {
        result += "$query "
    }
    result += "}"
    return result
}

/**
 * Builds a GraphQL query for one-way flight prices.
 *
 * @param ordinal Unique identifier suffix for the query
 * @param origin Origin code
 * @param destination Destination code
 * @param departDateMin Minimum departure date
 * @param departDateMax Maximum departure date
 * @param currency Currency code
 * @param directFlights Whether to search for direct flights only
 * @param withLuggage Whether to request fares with baggage
 */
internal fun buildOneWayPricesQuery(
    ordinal: Int,
    origin: String,
    destination: String,
    departDateMin: String,
    departDateMax: String,
    currency: String?,
    directFlights: Boolean = false,
    withLuggage: Boolean = false
): String {
    // The "query$ordinal" alias keeps results apart when several of these are joined by
    // joinQueries, so each ordinal in one query must be unique. Arguments are interpolated
    // unescaped, so a value holding a quote breaks the query. A null currency is sent as the text
    // "null".
    return "query$ordinal: prices_one_way( " +
            "params: { origin: \"$origin\" destination: \"$destination\" " +
            "depart_date_min: \"$departDateMin\" depart_date_max: \"$departDateMax\" " +
            "with_baggage: $withLuggage direct: $directFlights no_lowcost: false } " +
            "sorting: VALUE_ASC paging: { limit: 365, offset: 0 } currency: \"$currency\" ) { " +
            "departure_at value currency }"
}

/**
 * Builds a GraphQL query for round-trip flight prices.
 *
 * @param ordinal Unique identifier suffix for the query
 * @param origin Origin code
 * @param destination Destination code
 * @param departDateMin Minimum departure date
 * @param departDateMax Maximum departure date
 * @param returnDateMin Minimum return date
 * @param returnDateMax Maximum return date
 * @param currency Currency code
 * @param offset Pagination offset
 * @param limit Pagination limit
 * @param directFlights Whether to search for direct flights only
 * @param withLuggage Whether to request fares with baggage
 */
internal fun buildRoundTripPricesQuery(
    ordinal: Int,
    origin: String,
    destination: String,
    departDateMin: String,
    departDateMax: String,
    returnDateMin: String,
    returnDateMax: String,
    currency: String?,
    offset: Int,
    limit: Int,
    directFlights: Boolean,
    withLuggage: Boolean
): String {
    // Unlike the one-way query, paging comes from the caller and the result lists segment
    // departure times instead of currency. Same aliasing rule and unescaped interpolation as the
    // one-way query.
    return "query$ordinal: prices_round_trip( " +
            "params: { origin: \"$origin\" destination: \"$destination\" " +
            "depart_date_min: \"$departDateMin\" depart_date_max: \"$departDateMax\" " +
            "return_date_min: \"$returnDateMin\" return_date_max: \"$returnDateMax\" " +
            "with_baggage: $withLuggage direct: $directFlights no_lowcost: false } " +
            "sorting: VALUE_ASC paging: { limit: $limit, offset: $offset } currency: \"$currency\" ) { " +
            "departure_at value segments { departure_at } }"
}

/**
 * Builds a GraphQL query for round-trip calendar prices.
 * Used for finding the cheapest return dates.
 */
internal fun buildRoundTripCalendarQuery(
    ordinal: Int,
    origin: String,
    destination: String,
    departDate: String,
    returnDateMin: String,
    returnDateMax: String,
    currency: String?
): String {
    // Fixes a single departure date and pages at most 30 cheapest return options, sorted by price
    // ascending. Baggage and direct filters are not sent here.
    return "query$ordinal: prices_round_trip( " +
            "params: { origin: \"$origin\" destination: \"$destination\" " +
            "depart_dates: [\"$departDate\"] return_date_min: \"$returnDateMin\" " +
            "return_date_max: \"$returnDateMax\" no_lowcost: false } " +
            "sorting: VALUE_ASC paging: { limit: 30, offset: 0 } currency: \"$currency\" ) { " +
            "value currency segments { departure_at, flight_legs { origin } } }"
}

/**
 * Builds a GraphQL query for detailed search results.
 *
 * @param searchId The unique search identifier
 * @param locale Language/locale code
 * @param market Market code for pricing
 * @param filters Filters for the search, inserted as is
 * @param signature The flight signature identifier
 * @param directFlightGroupKey Group key for direct flights
 * @param withDirectSchedule Whether to include direct flight schedule
 * @param searchByAirport Whether to search by airport
 */
internal fun buildSearchQuery(
    searchId: String,
    locale: String,
    market: String,
    filters: String,
    signature: String,
    directFlightGroupKey: String,
    withDirectSchedule: Boolean = true,
    searchByAirport: Boolean = true
): String {
    // Builds a full query, not an aliased operation, so it is not meant for joinQueries. filters
    // is inserted without quotes and must already be valid GraphQL input syntax. The @include
    // directive drops the schedule block when withDirectSchedule is false.
    return "query { search(searchId: \"$searchId\", locale: \"$locale\", " +
            "market: \"$market\", filters: $filters, searchByAirport: $searchByAirport) " +
            "{ ticket( signature: \"$signature\" directFlightGroupKey: \"$directFlightGroupKey\" ) " +
            "{ directFlightsSchedule @include(if: $withDirectSchedule) " +
            "{ departures { datetime priceDiff { currencyCode value } signature isAvailable isCurrent } " +
            "returns { datetime priceDiff { currencyCode value } signature isAvailable isCurrent } } " +
            "signature groupCarriers } } }"
}
