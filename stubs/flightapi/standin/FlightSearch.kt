// Stand-in for the flight API's search engine: builds the flights, tickets and offers of a search
// from StandInData and the request (route, dates, passengers, class), then filters and sorts them
// the way the results endpoint is asked to. Same request, same answer.
package flightapi.standin

import com.google.gson.JsonObject
import java.time.Duration
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter

internal fun stableHash(vararg parts: Any?): Int {
    var h = parts.joinToString("|").hashCode()
    h = (h xor (h ushr 16)) * 0x45d9f3b
    return (h xor (h ushr 16)) and 0x7fffffff
}

internal val isoLocal: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss")

/** A flight; [slot] is its place among the airline's departures of the day on the route, each later one 7 % dearer. */
internal class Flight(val airline: Airline, val from: Airport, val to: Airport, val departure: ZonedDateTime, val business: Boolean, slot: Int = 0) {
    val number = 100 + stableHash(airline.code, from.code, to.code) % 900
    val km = StandInData.distanceKm(from, to)
    val arrival: ZonedDateTime = departure.plusMinutes((km / 800 * 60).toLong() + 40)
        .withZoneSameInstant(StandInData.cityOf(to).zone)
    val usd = (40 + km * airline.usdPerKm) * (1 + stableHash(airline.code, from.code, to.code, departure.toLocalDate()) % 25 / 100.0) *
        (if (business) 3.2 else 1.0) * (1 + 0.07 * slot)
    val key = "${airline.code}$number-${from.code}${to.code}-${departure.toLocalDateTime().format(isoLocal)}"
}

internal class Itinerary(val flights: List<Flight>) {
    val usd = flights.sumOf { it.usd } * (if (flights.size > 1) 0.85 else 1.0)
    val transfers = flights.size - 1
    val minutes = Duration.between(flights.first().departure, flights.last().arrival).toMinutes()
    val layovers = flights.zipWithNext { a, b -> Duration.between(a.arrival, b.departure).toMinutes() }
    /** A change of planes that leaves from another airport of the city it arrived in. */
    val airportChange = flights.zipWithNext().any { (a, b) -> a.to != b.from }
}

/** Share of the fare an agent that leaves baggage out asks for adding it. */
private const val BAGGAGE_SURCHARGE = 0.12

internal class Ticket(val itineraries: List<Itinerary>, passengers: Triple<Int, Int, Int>) {
    val signature = Integer.toHexString(stableHash(*itineraries.flatMap { it.flights }.map { it.key }.toTypedArray()))
    val adultUsd = itineraries.sumOf { it.usd }
    val totalUsd = adultUsd * (passengers.first + 0.75 * passengers.second + 0.1 * passengers.third)
    val agents = StandInData.agents.filter { stableHash(signature, it.id) % 4 != 0 }.ifEmpty { StandInData.agents.take(1) }
    val flights get() = itineraries.flatMap { it.flights }
    val batch = stableHash(signature) % 3 + 1
    /** The agent's fares: the one it sells, and where that leaves baggage out, also the same fare with baggage added. */
    fun fares(agent: Agent) = if (agent.baggage) listOf(true) else listOf(false, true)
    fun offerUsd(agent: Agent, total: Boolean = true, baggage: Boolean = agent.baggage) =
        (if (total) totalUsd else adultUsd) * (1 + agent.markup + if (baggage && !agent.baggage) BAGGAGE_SURCHARGE else 0.0)
    fun proposalId(agent: Agent, baggage: Boolean = agent.baggage) = "${signature}_${agent.id}" + if (baggage && !agent.baggage) "_baggage" else ""
}

/** One search: its request and every ticket it finds. */
internal class Search(val id: String, val request: JsonObject) {
    private val params = request.getAsJsonObject("search_params")
    private val directions = params.getAsJsonArray("directions").map { it.asJsonObject }
    val currency: String = request.get("currency_code")?.asString ?: "USD"
    val marker: String = request.get("marker")?.asString ?: ""
    private val business = params.get("trip_class")?.asString == "C"
    private val passengersJson = params.getAsJsonObject("passengers")
    val passengers = Triple(passengersJson.int("adults", 1), passengersJson.int("children", 0), passengersJson.int("infants", 0))
    val legs: List<Triple<String, String, LocalDate>> =
        directions.map { Triple(it.get("origin").asString, it.get("destination").asString, LocalDate.parse(it.get("date").asString)) }
    val tickets: List<Ticket> = buildTickets()
    val batches = 3

    /** Direct flights of each airline that serves the route, plus one-stop trips over airline hubs (on some days leaving the
     *  hub's city from another of its airports), and for the other airlines of an alliance two stops, at its hub and a partner's. */
    fun itineraries(origin: String, destination: String, date: LocalDate): List<Itinerary> {
        val froms = StandInData.airportsOf(origin).filter { it.code !in StandInData.unserved }
        val tos = StandInData.airportsOf(destination).filter { it.code !in StandInData.unserved }
        // No flight serves a place without a served airport, and none is sold on a day already
        // past: such a search answers no tickets.
        if (froms.isEmpty() || tos.isEmpty() || date.isBefore(LocalDate.now())) return emptyList()
        val fromCity = froms.first().city
        val toCity = tos.first().city
        return StandInData.airlines.mapNotNull { airline ->
            val from = froms[stableHash(airline.code, "from") % froms.size]
            val to = tos[stableHash(airline.code, "to") % tos.size]
            val direct = airline.hub == fromCity || airline.hub == toCity || stableHash(airline.code, fromCity, toCity) % 3 == 0
            val hubs = StandInData.airportsOf(airline.hub)
            val first = flight(airline, from, hubs.first(), date, 0)
            val onward = hubs.getOrElse(stableHash(airline.code, fromCity, toCity, date) % 4) { hubs.first() }
            val partner = StandInData.airlines.firstOrNull {
                it.allianceId != null && it.allianceId == airline.allianceId && it.hub !in listOf(airline.hub, fromCity, toCity)
            }
            when {
                direct -> Itinerary(listOf(flight(airline, from, to, date, 0)))
                stableHash(airline.code, fromCity, toCity) % 2 == 0 -> connect(first, Triple(airline, onward, to))
                partner != null -> StandInData.airportsOf(partner.hub).first().let { stop ->
                    connect(first, Triple(airline, onward, stop), Triple(partner, stop, to))
                }
                else -> null
            }
        }
    }

    /** The [first] flight, then each of [legs] (airline, from, to) a layover after the flight before; two hours more to change airports. */
    private fun connect(first: Flight, vararg legs: Triple<Airline, Airport, Airport>) = Itinerary(legs.fold(listOf(first)) { flights, (airline, from, to) ->
        val layover = 60L + stableHash(airline.code, flights.last().to.code, first.departure.toLocalDate()) % 4 * 45 + if (from == flights.last().to) 0 else 120
        flights + Flight(airline, from, to, flights.last().arrival.plusMinutes(layover), business)
    })

    /** The airline's daily departures on a route: slot 0 is the flight the search offers. */
    fun flight(airline: Airline, from: Airport, to: Airport, date: LocalDate, slot: Int): Flight {
        val minutes = 6 * 60L + stableHash(airline.code, from.code, to.code, date) % 48 * 15 + slot * 240L
        return Flight(airline, from, to, date.atStartOfDay(StandInData.cityOf(from).zone).plusMinutes(minutes), business, slot)
    }

    private fun buildTickets(): List<Ticket> {
        val options = legs.map { (origin, destination, date) -> itineraries(origin, destination, date) }
        if (options.isEmpty() || options.any { it.isEmpty() }) return emptyList()
        return options.first().mapIndexed { index, outbound ->
            val rest = options.drop(1).map { back ->
                back.firstOrNull { it.flights.first().airline == outbound.flights.first().airline } ?: back[index % back.size]
            }
            Ticket(listOf(outbound) + rest, passengers)
        }
    }

    /** Tickets of the other departures a direct-flight schedule offered, found by their signatures. */
    val scheduled = mutableListOf<Ticket>()

    fun ticket(signature: String) = (tickets + scheduled).firstOrNull { it.signature == signature }
}

private fun JsonObject.int(name: String, default: Int) = get(name)?.takeIf { !it.isJsonNull }?.asInt ?: default

/** The results endpoint's filters (request field "filters") applied to one ticket and its offers. */
internal class TicketFilter(filters: JsonObject?) {
    private val f = filters ?: JsonObject()
    private fun list(name: String) = f.get(name)?.takeIf { it.isJsonArray }?.asJsonArray
    private fun strings(name: String) = list(name)?.filter { !it.isJsonNull }?.map { it.asString }?.toSet()
    private fun ranges(name: String, from: JsonObject = f) =
        from.get(name)?.takeIf { it.isJsonArray }?.asJsonArray?.map { it.asJsonObject }

    fun agents(ticket: Ticket): List<Agent> {
        val ids = strings("agents")
        val baggage = strings("baggage")?.contains("full_baggage") == true
        return ticket.agents.filter { (ids == null || it.id.toString() in ids) && (!baggage || it.baggage) }
    }

    fun accepts(ticket: Ticket, currency: String): Boolean {
        val offers = agents(ticket).ifEmpty { return false }
        strings("transfers_count")?.let { counts -> if (ticket.itineraries.any { it.transfers.toString() !in counts }) return false }
        // The airlines and alliances picked in one sheet: each flight is by one of them.
        val airlines = strings("airlines")
        val alliances = strings("alliances")
        if ((airlines != null || alliances != null) &&
            ticket.flights.any { it.airline.code !in airlines.orEmpty() && it.airline.allianceId?.toString() !in alliances.orEmpty() }) return false
        strings("transfers_airports")?.let { codes ->
            if (ticket.itineraries.any { it.flights.drop(1).any { flight -> flight.from.code !in codes } }) return false
        }
        ranges("price")?.let { prices ->
            val cheapest = offers.minOf { StandInData.convert(ticket.offerUsd(it), currency) }
            if (prices.none { cheapest >= it.get("min").asDouble && cheapest <= it.get("max").asDouble }) return false
        }
        ranges("transfers_duration")?.let { limits ->
            val layovers = ticket.itineraries.flatMap { it.layovers }
            if (layovers.any { minutes -> limits.none { minutes >= it.get("min").asLong && minutes <= it.get("max").asLong } }) return false
        }
        if (f.get("transfers_without_airport_change")?.asBoolean == true && ticket.itineraries.any { it.airportChange }) return false
        if (f.get("without_night_transfers")?.asBoolean == true &&
            ticket.itineraries.any { it.flights.drop(1).any { flight -> flight.departure.hour < 6 } }) return false
        f.getAsJsonObject("segments")?.entrySet()?.forEach { (index, segment) ->
            val itinerary = ticket.itineraries.getOrNull(index.toInt()) ?: return@forEach
            val airports = { name: String -> segment.asJsonObject.get(name)?.takeIf { it.isJsonArray }?.asJsonArray?.map { it.asString } }
            airports("airports_departure")?.let { if (itinerary.flights.first().from.code !in it) return false }
            airports("airports_arrival")?.let { if (itinerary.flights.last().to.code !in it) return false }
            if (!within(itinerary.flights.first().departure.toLocalDateTime(), ranges("departure", segment.asJsonObject))) return false
            if (!within(itinerary.flights.last().arrival.toLocalDateTime(), ranges("arrival", segment.asJsonObject))) return false
            ranges("duration", segment.asJsonObject)?.let { limits ->
                if (limits.none { itinerary.minutes >= it.get("min").asLong && itinerary.minutes <= it.get("max").asLong }) return false
            }
        }
        return true
    }

    private fun within(time: LocalDateTime, ranges: List<JsonObject>?) = ranges == null || ranges.any {
        !time.isBefore(LocalDateTime.parse(it.get("min").asString, isoLocal)) && !time.isAfter(LocalDateTime.parse(it.get("max").asString, isoLocal))
    }
}

/** Orders of the results endpoint ("order" query parameter) by the price of the offers shown; "best" weighs price against time. */
internal fun sortTickets(tickets: List<Ticket>, order: String?, price: (Ticket) -> Double): List<Ticket> = when (order) {
    "cheapest" -> tickets.sortedBy(price)
    "departure_time" -> tickets.sortedBy { it.flights.first().departure }
    "arrival_time" -> tickets.sortedBy { it.itineraries.first().flights.last().arrival }
    "trip_duration", "transfer_duration" -> tickets.sortedBy { ticket -> ticket.itineraries.sumOf { it.minutes } }
    "popularity" -> tickets.sortedBy { it.flights.first().airline.lowcost }
    else -> tickets.sortedBy { ticket -> price(ticket) * (1 + ticket.itineraries.sumOf { it.minutes } / 1200.0) }
}
