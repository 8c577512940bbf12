// Stand-in for the flight API's hosts (places, geo-IP, prices GraphQL, search start, results,
// direct-flight schedule, buy links, currencies, countries): a local HTTP server answering from
// StandInData. Start it and set the system property welvono.api.url (BaseUrlInterceptor) to its
// url, as startAndPointApiHere() does, and every API request of the SDK comes here.
package flightapi.standin

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.time.LocalDate
import java.time.ZoneOffset
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import network.header.BaseUrlInterceptor

class FlightApiStandIn(port: Int = 0) {
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
    private val gson = Gson()
    private val searches = ConcurrentHashMap<String, Search>()

    val url: String get() = "http://127.0.0.1:${server.address.port}/"

    init {
        server.createContext("/") { exchange ->
            exchange.use {
                val (status, body, headers) = try {
                    route(it)
                } catch (e: Exception) {
                    Reply(400, error(400, e.toString()))
                }
                headers.forEach { (name, value) -> it.responseHeaders.add(name, value) }
                it.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
                val bytes = gson.toJson(body).toByteArray()
                it.sendResponseHeaders(status, bytes.size.toLong())
                it.responseBody.write(bytes)
            }
        }
    }

    fun start() = apply { server.start() }

    fun stop() = server.stop(0)

    private data class Reply(val status: Int, val body: Any?, val headers: Map<String, String> = emptyMap())

    private fun error(code: Int, message: String) = mapOf("errorCode" to code, "status" to "error", "message" to message)

    private fun route(exchange: HttpExchange): Reply {
        val path = exchange.requestURI.path
        val query = exchange.requestURI.rawQuery.orEmpty().split('&').filter { it.isNotEmpty() }.map {
            URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('=', ""), "UTF-8")
        }
        fun param(name: String) = query.firstOrNull { it.first == name }?.second
        val body = exchange.requestBody.readBytes().decodeToString()
        val tokenMissing = exchange.requestHeaders.getFirst("X-Access-token").isNullOrBlank()
        return when {
            path == "/whereami" -> Reply(200, whereAmI(param("locale"), param("ip").orEmpty().ifEmpty { exchange.remoteAddress.address.hostAddress }))
            path == "/places2" -> Reply(200, places(param("term").orEmpty(), param("locale"),
                query.filter { it.first == "types[]" }.map { it.second }, param("max")?.toIntOrNull()))
            path == "/v2/nearest_places.json" -> Reply(200, nearest(param("locale"), exchange.remoteAddress.address.hostAddress))
            path.startsWith("/currency/info/") -> Reply(200, mapOf("meta" to StandInData.currencies.map {
                mapOf("code" to it.code, "name" to it.name, "sign" to it.sign, "format" to "{amount} {sign}", "popular" to it.popular,
                    "abbreviation" to mapOf("divider" to 1000, "fraction_digits" to 0, "suffix" to "K"))
            }))
            path == "/countries" -> countries(param("locale"))
            tokenMissing && path.startsWith("/whitelabels/") || tokenMissing && path == "/search/wl/results" ->
                Reply(401, error(401, "X-Access-token is required"))
            path == "/whitelabels/app/flights/v1/search/create" -> Reply(200, startSearch(body))
            path == "/whitelabels/app/flights/v1/prices/graphql/query" -> Reply(200, mapOf("data" to prices(graphql(body))))
            path == "/search/wl/results" -> results(param("search_id").orEmpty(), param("limit")?.toIntOrNull(), param("order"), body)
            path == "/blet/wl/query" -> Reply(200, mapOf("data" to mapOf("search" to schedule(graphql(body)))))
            path.matches(Regex("/searches/[^/]+/clicks/[^/]+")) -> click(path.split('/')[2], path.split('/')[4],
                exchange.requestHeaders.getFirst("X-signature").orEmpty())
            else -> Reply(404, error(404, "No such endpoint: $path"))
        }
    }

    private fun graphql(body: String) = JsonParser.parseString(body).asJsonObject.get("query").asString

    private fun name(text: String) = mapOf("en" to mapOf("default" to text))

    private fun cityByIp(ip: String, locale: String?): City =
        StandInData.cities.filter { ip.startsWith(it.ipPrefix) }.maxByOrNull { it.ipPrefix.length }
            ?: StandInData.cities.first { it.country == (if (StandInData.isRussian(locale)) "RU" else "GB") }

    private fun whereAmI(locale: String?, ip: String): Map<String, Any?> {
        val city = cityByIp(ip, locale)
        return mapOf("iata" to city.code, "name" to StandInData.cityName(city, locale),
            "country_name" to StandInData.country(city.country)?.let { StandInData.countryName(it, locale) },
            "coordinates" to "${city.lat}:${city.lon}")
    }

    private fun place(type: String, code: String, locale: String?): Map<String, Any?> {
        val airport = if (type == "airport") StandInData.airport(code) else null
        val city = airport?.let { StandInData.cityOf(it) } ?: StandInData.city(code)
        val country = StandInData.country(city?.country ?: code)!!
        val anchor = city ?: StandInData.cities.first { it.country == country.code }
        return mapOf("id" to code, "type" to type, "code" to code,
            "name" to (airport?.nameEn ?: city?.let { StandInData.cityName(it, locale) } ?: StandInData.countryName(country, locale)),
            "country_code" to country.code, "country_name" to StandInData.countryName(country, locale),
            "city_code" to city?.code, "city_name" to city?.let { StandInData.cityName(it, locale) },
            "coordinates" to mapOf("lat" to (airport?.lat ?: anchor.lat), "lon" to (airport?.lon ?: anchor.lon)),
            "weight" to anchor.weight, "index_strings" to listOfNotNull(city?.nameEn, city?.nameRu),
            "main_airport_name" to city?.let { StandInData.airportsOf(it.code).first().nameEn })
    }

    /** Autocomplete: codes and names (English or the locale's) starting with the term, or a word of a name, or a name without its spaces and hyphens (the SDK sends letters only). */
    private fun places(term: String, locale: String?, types: List<String>, max: Int?): List<Map<String, Any?>> {
        val t = term.trim().lowercase()
        fun hit(code: String, vararg names: String) = t.isNotEmpty() &&
            (code.lowercase().startsWith(t) || names.any { n -> n.lowercase().split(' ', '-').any { it.startsWith(t) } || n.lowercase().startsWith(t) ||
                n.lowercase().filter { it != ' ' && it != '-' }.startsWith(t) })
        val wanted = types.ifEmpty { listOf("airport", "city", "country") }
        val found = buildList {
            if ("city" in wanted) StandInData.cities.filter { hit(it.code, it.nameEn, it.nameRu) }.forEach { add(place("city", it.code, locale) to it.weight + 2000) }
            if ("airport" in wanted) StandInData.airports.filter { val c = StandInData.cityOf(it); hit(it.code, it.nameEn) || hit(c.code, c.nameEn, c.nameRu) }.forEach { add(place("airport", it.code, locale) to StandInData.cityOf(it).weight + 1000) }
            if ("country" in wanted) StandInData.countries.filter { hit(it.code, it.nameEn, it.nameRu) }.forEach { add(place("country", it.code, locale) to 0L) }
        }
        return found.sortedWith(compareByDescending<Pair<Map<String, Any?>, Long>> { (it.first["code"] as String).equals(t, true) }
            .thenByDescending { it.second }).map { it.first }.take(max ?: Int.MAX_VALUE)
    }

    /** Airports nearest to the caller's city (found by its address), closest first. */
    private fun nearest(locale: String?, ip: String): List<Map<String, Any?>> {
        val city = cityByIp(ip, locale)
        return StandInData.airports.sortedBy { StandInData.distanceKm(city.lat, city.lon, it.lat, it.lon) }
            .take(5).map { place("airport", it.code, locale) }
    }

    private fun countries(locale: String?): Reply {
        if (locale != null && !locale.startsWith("en") && !StandInData.isRussian(locale)) return Reply(403, error(403, "Locale $locale is not served"))
        return Reply(200, StandInData.countries.map {
            mapOf("code" to it.code, "name" to StandInData.countryName(it, locale), "currency" to it.currency,
                "name_translations" to mapOf("en" to it.nameEn))
        })
    }

    private fun args(text: String) = Regex("(\\w+): (\\[[^]]*]|\"[^\"]*\"|[\\w.]+)").findAll(text)
        .associate { it.groupValues[1] to it.groupValues[2].trim('"', '[', ']').trim('"') }

    /** GraphQL price calendar: prices_one_way and prices_round_trip operations under their aliases. */
    private fun prices(query: String): Map<String, Any> =
        Regex("(\\w+): (prices_one_way|prices_round_trip)\\((.*?)\\) \\{").findAll(query).associate { match ->
            val a = args(match.groupValues[3])
            val currency = a["currency"] ?: "USD"
            val search = Search("prices", JsonParser.parseString("""{"search_params":{"directions":[],"passengers":{"adults":1}}}""").asJsonObject)
            val found = HashMap<Triple<String, String, LocalDate>, List<Itinerary>>()
            fun cheapest(from: String, to: String, date: LocalDate) =
                found.getOrPut(Triple(from, to, date)) { search.itineraries(from, to, date) }.minByOrNull { it.usd }
            fun days(min: String?, max: String?) = generateSequence(LocalDate.parse(min)) { it.plusDays(1) }.takeWhile { !it.isAfter(LocalDate.parse(max)) }.toList()
            val origin = a.getValue("origin")
            val destination = a.getValue("destination")
            val limit = a["limit"]?.toIntOrNull() ?: 365
            val offset = a["offset"]?.toIntOrNull() ?: 0
            val rows = if (match.groupValues[2] == "prices_one_way") {
                days(a["depart_date_min"], a["depart_date_max"]).mapNotNull { day ->
                    cheapest(origin, destination, day)?.let { mapOf("departure_at" to it.flights.first().departure.toLocalDateTime().format(isoLocal),
                        "value" to StandInData.convert(it.usd, currency), "currency" to currency) }
                }
            } else {
                val departs = a["depart_dates"]?.split(',')?.map { LocalDate.parse(it.trim().trim('"')) } ?: days(a["depart_date_min"], a["depart_date_max"])
                departs.flatMap { depart ->
                    // Round trips are priced up to 30 nights long.
                    val longest = minOf(a.getValue("return_date_max"), depart.plusDays(30).toString())
                    days(maxOf(a.getValue("return_date_min"), depart.toString()), longest).mapNotNull { back ->
                        val out = cheapest(origin, destination, depart) ?: return@mapNotNull null
                        val ret = cheapest(destination, origin, back) ?: return@mapNotNull null
                        mapOf("departure_at" to out.flights.first().departure.toLocalDateTime().format(isoLocal),
                            "value" to StandInData.convert(out.usd + ret.usd, currency), "currency" to currency,
                            "segments" to listOf(out, ret).map { leg -> mapOf("departure_at" to leg.flights.first().departure.toLocalDateTime().format(isoLocal),
                                "flight_legs" to leg.flights.map { mapOf("origin" to it.from.code) }) })
                    }
                }
            }
            match.groupValues[1] to rows.sortedBy { it["value"] as Double }.drop(offset).take(limit)
        }

    private fun placesOf(codes: Collection<String>, locale: String?): Map<String, Any> {
        val airports = codes.flatMap { StandInData.airportsOf(it) }.distinct()
        val cities = airports.map { StandInData.cityOf(it) }.distinct()
        return mapOf(
            "airports" to airports.associate { it.code to mapOf("name" to name(it.nameEn), "code" to it.code, "city_code" to it.city,
                "coordinates" to mapOf("lat" to it.lat, "lng" to it.lon)) },
            "cities" to cities.associate { c -> c.code to mapOf("code" to c.code, "name" to name(StandInData.cityName(c, locale)), "country" to c.country,
                "timezone" to c.zone.id, "airports" to StandInData.airportsOf(c.code).map { it.code }) },
            "countries" to cities.map { it.country }.distinct().associateWith { mapOf("code" to it, "name" to name(StandInData.country(it)!!.nameEn)) })
    }

    private fun startSearch(body: String): Map<String, Any> {
        val request = JsonParser.parseString(body).asJsonObject
        // The id is derived from the request body, so an identical request returns the same search
        // and its state, whereas a real search service starts a new search each time.
        val id = UUID.nameUUIDFromBytes(body.toByteArray()).toString()
        val search = searches.getOrPut(id) { Search(id, request) }
        val locale = request.getAsJsonObject("languages")?.keySet()?.firstOrNull()
        // The results host is a made-up name that nothing answers. Results are polled from this
        // server's /search/wl/results.
        return mapOf("search_id" to id, "results_url" to "wl-${id.take(8)}.standin.travelpayouts.com", "results_ttl_ms" to 900_000,
            "places" to placesOf(search.legs.flatMap { listOf(it.first, it.second) }, locale))
    }

    private fun flightLeg(flight: Flight) = mapOf("origin" to flight.from.code, "destination" to flight.to.code,
        "local_departure_date_time" to flight.departure.toLocalDateTime().format(isoLocal),
        "local_arrival_date_time" to flight.arrival.toLocalDateTime().format(isoLocal),
        "departure_unix_timestamp" to flight.departure.toEpochSecond(), "arrival_unix_timestamp" to flight.arrival.toEpochSecond(),
        "operating_carrier_designator" to mapOf("carrier" to flight.airline.code, "airline_id" to flight.airline.code, "number" to flight.number.toString()),
        "equipment" to mapOf("code" to "32N", "type" to "plane", "name" to "Airbus A320neo"), "technical_stops" to emptyList<Any>(),
        "signature" to flight.key)

    private fun ticketJson(ticket: Ticket, legIndex: Map<String, Int>, agents: List<Agent>, currency: String, position: Int): Map<String, Any> {
        fun price(usd: Double) = mapOf("currency_code" to currency, "value" to StandInData.convert(usd, currency))
        return mapOf("id" to ticket.signature, "signature" to ticket.signature, "position" to position,
            "segments" to ticket.itineraries.map { itinerary ->
                mapOf("flights" to itinerary.flights.map { legIndex.getValue(it.key) },
                    "transfers" to itinerary.flights.zipWithNext().zip(itinerary.layovers) { (a, b), layover ->
                        // A visa for a change in a country that asks one of transit passengers; a short layover under 90 minutes.
                        mapOf("night_transfer" to (b.departure.hour < 6), "recheck_baggage" to (a.airline != b.airline),
                            "visa_rules" to mapOf("required" to (StandInData.cityOf(a.to).country in StandInData.transitVisa)),
                            "tags" to listOfNotNull("airport_change".takeIf { a.to != b.from }, "short_layover".takeIf { layover < 90 }))
                    })
            },
            "proposals" to agents.flatMap { agent -> ticket.fares(agent).map { baggage ->
                mapOf("id" to ticket.proposalId(agent, baggage), "agent_id" to agent.id, "from_main_airline" to (agent.id == agents.first().id),
                    "price" to price(ticket.offerUsd(agent, baggage = baggage)), "unified_price" to price(ticket.offerUsd(agent, baggage = baggage)),
                    "price_per_person" to price(ticket.offerUsd(agent, total = false, baggage = baggage)),
                    "transfer_terms" to ticket.itineraries.map { it.layovers.map { mapOf("is_virtual_interline" to false) } },
                    "flight_terms" to ticket.flights.associate { flight ->
                        legIndex.getValue(flight.key).toString() to mapOf("fare_code" to "${if (flight.business) "C" else "Y"}FLEX",
                            "trip_class" to if (flight.business) "C" else "Y", "seats_available" to 1 + stableHash(flight.key) % 9,
                            "marketing_carrier_designator" to mapOf("carrier" to flight.airline.code, "airline_id" to flight.airline.code, "number" to flight.number.toString()),
                            "baggage" to if (baggage) mapOf("count" to 1, "weight" to 23) else mapOf("count" to 0),
                            "handbags" to mapOf("count" to 1, "weight" to 8), "is_charter" to false, "merged_terms_info" to emptyMap<String, Any>())
                    })
            } })
    }

    /** One poll of a search: the tickets found up to the next batch, filtered, sorted and cut to the limit. */
    private fun results(searchId: String, limit: Int?, order: String?, body: String): Reply {
        val search = searches[searchId] ?: return Reply(404, error(404, "Unknown search $searchId"))
        val request = JsonParser.parseString(body).asJsonObject
        val batch = ((request.get("last_update_timestamp")?.asLong ?: 0L) + 1).coerceAtMost(search.batches.toLong()).toInt()
        val required = request.get("required_tickets")?.takeIf { it.isJsonArray }?.asJsonArray?.map { it.asString }.orEmpty()
        val filter = TicketFilter(request.getAsJsonObject("filters"))
        // The search's tickets, and the required ones it does not hold (other departures a schedule offered).
        val found = (search.tickets + search.scheduled.filter { it.signature in required }).filter { it.batch <= batch }
        val shown = sortTickets(found.filter { filter.accepts(it, search.currency) }, order) { t -> filter.agents(t).minOf { t.offerUsd(it) } }
            .take(limit ?: Int.MAX_VALUE)
        val flights = (shown + found).flatMap { it.flights }.distinctBy { it.key }
        val legIndex = flights.mapIndexed { index, flight -> flight.key to index }.toMap()
        val currency = search.currency
        val prices = found.flatMap { t -> t.agents.map { StandInData.convert(t.offerUsd(it), currency) } }
        val directs = found.filter { t -> t.itineraries.all { it.transfers == 0 } }.groupBy { it.flights.first().airline.code }
        fun times(leg: Int, pick: (Itinerary) -> String) = found.map { pick(it.itineraries[leg]) }.let { mapOf("min" to it.minOrNull(), "max" to it.maxOrNull()) }
        val chunk = mapOf("chunk_id" to "results", "last_update_timestamp" to batch, "order" to (order ?: "best"),
            "tickets" to shown.mapIndexed { i, t -> ticketJson(t, legIndex, filter.agents(t), currency, i) },
            "flight_legs" to flights.map { flightLeg(it) },
            "airlines" to flights.map { it.airline }.distinct().associate { it.code to mapOf("iata" to it.code, "is_lowcost" to it.lowcost,
                "name" to name(it.name), "alliance_id" to it.allianceId) },
            "agents" to StandInData.agents.associate { it.id.toString() to mapOf("id" to it.id, "gate_name" to it.name, "label" to name(it.name)) },
            "alliances" to StandInData.alliances.entries.associate { it.key.toString() to mapOf("id" to it.key, "name" to it.value) },
            "places" to placesOf(flights.flatMap { listOf(it.from.code, it.to.code) }, null),
            "search_params" to mapOf("passengers" to mapOf("adults" to search.passengers.first, "children" to search.passengers.second,
                "infants" to search.passengers.third), "trip_class" to search.request.getAsJsonObject("search_params").get("trip_class").asString, "source_kind" to "search"),
            "filter_boundaries" to mapOf(
                "agents" to found.flatMap { it.agents }.distinct().associate { it.id.toString() to it.name },
                "airlines" to found.flatMap { it.flights }.map { it.airline }.distinct().associate { it.code to it.name },
                "price" to if (prices.isEmpty()) null else mapOf("min" to prices.min(), "max" to prices.max()),
                "transfers_count" to found.groupBy { it.itineraries.maxOf { i -> i.transfers }.toString() }
                    .mapValues { (_, ts) -> ts.minOf { StandInData.convert(it.totalUsd, currency) } }.toSortedMap(),
                "airports" to (0 until search.legs.size).associate { leg ->
                    val itineraries = found.map { it.itineraries[leg] }
                    leg.toString() to mapOf("departure" to itineraries.map { it.flights.first().from }.distinct().associate { it.code to it.nameEn },
                        "arrival" to itineraries.map { it.flights.last().to }.distinct().associate { it.code to it.nameEn })
                },
                "transfers_airports" to found.flatMap { it.itineraries.flatMap { i -> i.flights.drop(1) } }.groupBy { it.from.code }.mapValues { it.value.size.toDouble() },
                "transfers_duration" to found.flatMap { t -> t.itineraries.flatMap { it.layovers } }.takeIf { it.isNotEmpty() }?.let { mapOf("min" to it.min(), "max" to it.max()) },
                "departure_arrival_time" to if (found.isEmpty()) null else (0 until search.legs.size).associate { leg -> leg.toString() to mapOf(
                    "departure_time" to times(leg) { it.flights.first().departure.toLocalDateTime().format(isoLocal) },
                    "arrival_time" to times(leg) { it.flights.last().arrival.toLocalDateTime().format(isoLocal) },
                    "trip_duration" to mapOf("min" to found.minOf { it.itineraries[leg].minutes }, "max" to found.maxOf { it.itineraries[leg].minutes })) },
                "has_transfers_with_airport_change" to found.any { t -> t.itineraries.any { it.airportChange } }, "has_night_transfers" to found.any { t -> t.itineraries.any { i -> i.flights.drop(1).any { it.departure.hour < 6 } } }),
            "meta" to mapOf("filtered_tickets_count" to shown.size, "total_tickets_count" to found.size, "direct_tickets_count" to directs.values.sumOf { it.size }),
            "direct_flights_v2" to directs.filter { (_, ts) -> ts.any { it in shown } }.map { (code, ts) ->
                val cheapest = ts.minBy { it.totalUsd }
                mapOf("airlines" to listOf(code), "group_key" to code, "cheapest_ticket" to ticketJson(cheapest, legIndex, cheapest.agents, currency, 0),
                    "schedule" to mapOf("departure" to ts.map { mapOf("datetime" to it.flights.first().departure.toLocalDateTime().format(isoLocal)) }))
            })
        return Reply(200, listOf(chunk), if (batch == search.batches) mapOf("x-stop-marker" to "true") else emptyMap())
    }

    /** Direct-flight schedule of one ticket: the airline's other departures that day, each priced as its ticket's cheapest offer less the ticket's. */
    private fun schedule(query: String): Map<String, Any?> {
        val a = args(query)
        val search = searches[a["searchId"]] ?: return mapOf("ticket" to null)
        val ticket = search.ticket(a["signature"].orEmpty())
            ?: search.tickets.filter { it.flights.first().airline.code == a["directFlightGroupKey"] }.minByOrNull { it.totalUsd }
            ?: return mapOf("ticket" to null)
        fun price(t: Ticket) = t.agents.minOf { StandInData.convert(t.offerUsd(it), search.currency) }
        val current = price(ticket)
        fun slots(itinerary: Itinerary) = itinerary.flights.singleOrNull()?.let { flight ->
            (0 until 2 + stableHash(flight.airline.code, flight.from.code, flight.to.code) % 3).map { slot ->
                val other = search.flight(flight.airline, flight.from, flight.to, flight.departure.toLocalDate(), slot)
                // The ticket with this departure in place of the current one, searchable by its signature.
                val otherTicket = Ticket(ticket.itineraries.map { if (it === itinerary) Itinerary(listOf(other)) else it }, search.passengers)
                if (search.ticket(otherTicket.signature) == null) search.scheduled += otherTicket
                mapOf("datetime" to other.departure.toLocalDateTime().format(isoLocal), "signature" to otherTicket.signature,
                    "priceDiff" to mapOf("currencyCode" to search.currency, "value" to price(otherTicket) - current),
                    "isAvailable" to true, "isCurrent" to (other.key == flight.key))
            }
        }.orEmpty()
        return mapOf("ticket" to mapOf("signature" to ticket.signature, "groupCarriers" to ticket.flights.map { it.airline.code }.distinct(),
            "directFlightsSchedule" to mapOf("departures" to slots(ticket.itineraries.first()), "returns" to ticket.itineraries.getOrNull(1)?.let { slots(it) })))
    }

    /** Buy link of one offer: the agent's booking page for the ticket, valid until departure day. */
    private fun click(searchId: String, proposalId: String, signature: String): Reply {
        val search = searches[searchId] ?: return Reply(404, error(404, "Unknown search $searchId"))
        val ticket = search.ticket(proposalId.substringBefore('_'))
        val agent = StandInData.agents.firstOrNull { it.id.toString() == proposalId.substringAfter('_').substringBefore('_') }
        val baggage = agent?.let { ticket?.fares(it)?.firstOrNull { fare -> ticket.proposalId(it, fare) == proposalId } }
        if (ticket == null || agent == null || agent !in ticket.agents || baggage == null) return Reply(404, error(404, "Unknown proposal $proposalId"))
        val marker = signature.substringBefore(':').ifEmpty { search.marker }
        // The link points at a made-up booking page under an .example domain, not at a real
        // agent's site.
        return Reply(200, mapOf("url" to "https://www.${agent.name.lowercase()}.example/book/${ticket.signature}?search_id=$searchId", "method" to "GET",
            "params" to mapOf("marker" to marker,
                "price" to StandInData.convert(ticket.offerUsd(agent, baggage = baggage), search.currency).toLong().toString()),
            "expire_at_unix_sec" to ticket.flights.first().departure.toLocalDate().atStartOfDay().toEpochSecond(ZoneOffset.UTC)))
    }

    companion object {
        /** Starts a stand-in and points every API host of the SDK at it. */
        @JvmStatic
        fun startAndPointApiHere(): FlightApiStandIn = FlightApiStandIn().start().also {
            System.setProperty(BaseUrlInterceptor.API_URL_PROPERTY, it.url)
        }

        @JvmStatic
        fun main(args: Array<String>) {
            val standIn = FlightApiStandIn(args.firstOrNull()?.toInt() ?: 8080).start()
            println("Flight API stand-in at ${standIn.url} (-D${BaseUrlInterceptor.API_URL_PROPERTY}=${standIn.url})")
        }
    }
}
