/*
 * Turns a decoded search-results response body into the SDK's DTO tree, using one extension
 * function per type. toSearchResultsResponse is the entry point. It fans out to mappers for
 * tickets, flight legs, airlines, places, agents, alliances, search params, filter boundaries,
 * meta and direct flights, and these call the smaller mappers. Where a DTO needs non-null fields,
 * an isValid predicate checks the fields the builder asserts with !!. The mapper returns null when
 * the check fails, and the list or map mapper above it discards that result through mapNotNull.
 * The functions hold no state, so call order does not matter.
 */
package com.welvono.sdk.flights.services.response

import com.welvono.sdk.internal.domain.flights.AdditionalTariffInfoDTO
import com.welvono.sdk.internal.domain.flights.AgentsDTO
import com.welvono.sdk.internal.domain.flights.AirlineDTO
import com.welvono.sdk.internal.domain.flights.AirportsDTO
import com.welvono.sdk.internal.domain.flights.AlliancesDTO
import com.welvono.sdk.internal.domain.flights.BadgesDTO
import com.welvono.sdk.internal.domain.flights.BadgesMetaDTO
import com.welvono.sdk.internal.domain.flights.BaggageDTO
import com.welvono.sdk.internal.domain.flights.CitiesDTO
import com.welvono.sdk.internal.domain.flights.ColorsDTO
import com.welvono.sdk.internal.domain.flights.CountriesDTO
import com.welvono.sdk.internal.domain.flights.DatetimeDTO
import com.welvono.sdk.internal.domain.flights.DepartureArrivalTimeDTO
import com.welvono.sdk.internal.domain.flights.DirectFlightsDTO
import com.welvono.sdk.internal.domain.flights.DurationDTO
import com.welvono.sdk.internal.domain.flights.EquipmentDTO
import com.welvono.sdk.internal.domain.flights.FilterBoundariesAirportsDTO
import com.welvono.sdk.internal.domain.flights.FilterBoundariesBaggageDTO
import com.welvono.sdk.internal.domain.flights.FilterBoundariesDTO
import com.welvono.sdk.internal.domain.flights.FilterBoundariesPriceDTO
import com.welvono.sdk.internal.domain.flights.IsFromConfigDTO
import com.welvono.sdk.internal.domain.flights.MarketingCarrierDesignatorDTO
import com.welvono.sdk.internal.domain.flights.MergedTermsInfoDTO
import com.welvono.sdk.internal.domain.flights.MetaDTO
import com.welvono.sdk.internal.domain.flights.MinimumFareDTO
import com.welvono.sdk.internal.domain.flights.NameDTO
import com.welvono.sdk.internal.domain.flights.OperatingCarrierDesignatorDTO
import com.welvono.sdk.internal.domain.flights.PassengersDTO
import com.welvono.sdk.internal.domain.flights.PlacesDTO
import com.welvono.sdk.internal.domain.flights.PriceDTO
import com.welvono.sdk.internal.domain.flights.ScheduleDTO
import com.welvono.sdk.internal.domain.flights.SearchParamsDTO
import com.welvono.sdk.internal.domain.flights.SearchResultsCoordinatesDTO
import com.welvono.sdk.internal.domain.flights.SearchResultsFlightLegsDTO
import com.welvono.sdk.internal.domain.flights.SearchResultsResponseDTO
import com.welvono.sdk.internal.domain.flights.TariffInfoDTO
import com.welvono.sdk.internal.domain.flights.TechnicalStopsDTO
import com.welvono.sdk.internal.domain.flights.TermsInfoDTO
import com.welvono.sdk.internal.domain.flights.TicketProposalsDTO
import com.welvono.sdk.internal.domain.flights.TicketProposalsFlightTermDTO
import com.welvono.sdk.internal.domain.flights.TicketSegmentTransferDTO
import com.welvono.sdk.internal.domain.flights.TicketSegmentsDTO
import com.welvono.sdk.internal.domain.flights.TicketsDTO
import com.welvono.sdk.internal.domain.flights.TransferDurationDTO
import com.welvono.sdk.internal.domain.flights.TransferTermsDTO
import com.welvono.sdk.internal.domain.flights.VisaRulesDTO
import flight.proposal.isBadgeType
import flight.proposal.toBadgeType
import flight.proposal.toFlightType

/**
 * isOver comes from the caller, not from the body. The arguments are positional, so their order
 * must match the SearchResultsResponseDTO constructor. Swapping two arguments of the same type
 * would still compile. meta is the only top-level part mapped with ?., so a missing meta gives a
 * null meta. The other mapped parts are converted unconditionally, possibly to an empty list or
 * map.
 */
internal fun SearchResultsResponseBody2.toSearchResultsResponse(
    isOver: Boolean
): SearchResultsResponseDTO {
    return SearchResultsResponseDTO(
        isOver,
        chunkIdText,
        lastUpdateTimestamp,
        tickets.toTicketsList(),
        flightLegs.toFlightLegs(),
        airlines.toAirlinesMap(),
        places.toPlaces(),
        agents.toAgentsMap(),
        alliances.toAlliancesMap(),
        searchParams.toSearchParams(),
        filterBoundaries.toFilterBoundaries(),
        meta?.toMeta(),
        order,
        directFlightsV2.toDirectFlights()
    )
}

/**
 * Keeps each key whose airline passes isValidAirline and drops the rest. mapNotNull yields pairs
 * and toMap rebuilds the map, so keys stay unique. For example, {"A": complete, "B": iata missing}
 * becomes {"A": …}.
 */
internal fun Map<String, AirlineResponseBody>.toAirlinesMap(): Map<String, AirlineDTO> {
    return mapNotNull { (key, value) ->
        val airline = value.toAirline()
        if (airline != null) {
            key to airline
        } else {
            null
        }
    }.toMap()
}

/**
 * Returns null instead of throwing when a required field is absent. The assertions below rely on
 * isValidAirline having checked iata, isLowcost and name. name is filtered through toNamesMap, so
 * an airline can pass with an empty name map if every localized entry lacks default.
 */
internal fun AirlineResponseBody.toAirline(): AirlineDTO? {
    return if(isValidAirline()) {
        AirlineDTO(
            iata = iata!!,
            isLowcost = isLowcost!!,
            name = name!!.toNamesMap(),
            allianceId = allianceId
        )
    } else {
        null
    }
}

/**
 * This is the single gate for the non-null assertions in toAirline. allianceId is passed
 * through unchecked and may be absent.
 */
private fun AirlineResponseBody?.isValidAirline(): Boolean {
    return this != null && iata != null && isLowcost != null && name != null
}

/**
 * Drops each entry whose name has no default and keeps the others under their original keys. If
 * every entry lacks default, the result is an empty map, not null.
 */
internal fun Map<String, NameResponseBody>.toNamesMap(): Map<String, NameDTO> {
    return mapNotNull { (key, value) ->
        val name = value.toName()
        if (name != null) {
            key to name
        } else {
            null
        }
    }.toMap()
}

/**
 * Only default is required; from, lookAt, to, where and which are copied as they are and may be
 * null. The receiver is nullable, hence this!! after the check.
 */
internal fun NameResponseBody?.toName(): NameDTO? {
    return if(isValidName()) {
        NameDTO(
            default = this!!.default!!,
            from = from,
            lookAt = lookAt,
            to = to,
            `where` = where,
            which = which
        )
    } else {
        null
    }
}

private fun NameResponseBody?.isValidName(): Boolean {
    return this != null && default != null
}

/**
 * Copies sourceKind and maps passengers and tripClass without validation, so this mapper never
 * returns null.
 */
internal fun SearchParamsResponseBody.toSearchParams(): SearchParamsDTO {
    return SearchParamsDTO(
        passengers = passengers.toPassengers(),
        tripClass = tripClass.toFlightType(),
        sourceKind = sourceKind
    )
}

/**
 * Plain copy of the three passenger counts; no range or null checks are applied.
 */
internal fun PassengersResponseBody.toPassengers(): PassengersDTO {
    return PassengersDTO(
        adults = adults,
        children = children,
        infants = infants
    )
}

/**
 * This mapper never drops anything. agents, airlines, alliances, transfersCount and
 * transfersAirports are copied as they are. Each nested boundary is mapped only when present and
 * is otherwise left null. The two source booleans are named in the plural
 * (hasTransfersWithAirportChange, hasNightTransfers), while the DTO fields are singular.
 */
internal fun FilterBoundariesResponse.toFilterBoundaries(): FilterBoundariesDTO {
    return FilterBoundariesDTO(
        agents = agents,
        airlines = airlines,
        alliances = alliances,
        airports = airports?.toFilterAirportsMap(),
        baggage = baggage?.toFilterBaggage(),
        price = price?.toFilterPrice(),
        departureArrivalTime = departureArrivalTime?.toDepartureArrivalTimesMap(),
        transfersCount = transfersCount,
        transfersDuration = transfersDuration?.toTransferDuration(),
        transfersAirports = transfersAirports,
        hasTransferWithAirportChange = hasTransfersWithAirportChange,
        hasNightTransfer = hasNightTransfers
    )
}

/**
 * Uses map rather than mapNotNull because toDepartureArrivalTime cannot return null, so every key
 * is kept.
 */
internal fun Map<String, DepartureArrivalTimeResponseBody>.toDepartureArrivalTimesMap(): Map<String, DepartureArrivalTimeDTO> {
    return map { (key, value) -> key to value.toDepartureArrivalTime() }.toMap()
}

/**
 * arrivalTime and departureTime go through the Duration mapper, while tripDuration reuses the
 * TransferDuration mapper. arrivalDate is copied as is, and any absent part stays null.
 */
internal fun DepartureArrivalTimeResponseBody.toDepartureArrivalTime(): DepartureArrivalTimeDTO {
    return DepartureArrivalTimeDTO(
        arrivalDate = arrivalDate,
        arrivalTime = arrivalTime?.toDuration(),
        departureTime = departureTime?.toDuration(),
        tripDuration = tripDuration?.toTransferDuration()
    )
}

/**
 * Plain copy of the range bounds, buckets and bucketWidth; the values are passed on without
 * checks.
 */
internal fun TransferDurationResponse.toTransferDuration(): TransferDurationDTO {
    return TransferDurationDTO(
        min = min,
        max = max,
        buckets = buckets,
        bucketWidth = bucketWidth
    )
}

internal fun DurationResponseBody.toDuration(): DurationDTO {
    return DurationDTO(
        min = getMinValue(),
        max = getMaxValue(),
        buckets = getBucketMap(),
        bucketWidth = getBucketWidth()
    )
}

internal fun FilterBoundariesPriceResponse.toFilterPrice(): FilterBoundariesPriceDTO {
    return FilterBoundariesPriceDTO(
        min = min,
        max = max
    )
}

internal fun FilterBoundariesBaggageResponse.toFilterBaggage(): FilterBoundariesBaggageDTO {
    return FilterBoundariesBaggageDTO(
        fullBaggage = fullBaggage,
        noBaggage = noBaggage,
        largeHandbag = largeHandbag
    )
}

/**
 * As with the departure-arrival map, every entry is kept, since toFilterAirports cannot fail.
 */
internal fun Map<String, FilterBoundariesAirportsResponse>.toFilterAirportsMap(): Map<String, FilterBoundariesAirportsDTO> {
    return map { (key, value) -> key to value.toFilterAirports() }.toMap()
}

internal fun FilterBoundariesAirportsResponse.toFilterAirports(): FilterBoundariesAirportsDTO {
    return FilterBoundariesAirportsDTO(
        arrival = arrival,
        departure = departure
    )
}

/**
 * Drops tickets that fail isValidTicketsResponse and keeps the rest in input order. A list where
 * every ticket is invalid gives an empty list.
 */
internal fun List<TicketsResponseBody>.toTicketsList(): List<TicketsDTO> {
    return mapNotNull { it.toTickets() }
}

/**
 * The validator checks id, segments, proposals and signature, so the assertions on those getters
 * hold as long as each getter returns the same value on its second call. Segments and proposals
 * are then filtered element by element, so a ticket can survive with empty segment or proposal
 * lists. badges uses ?., so a null badge list gives null badges, not the empty list toBadges would
 * return for null.
 */
internal fun TicketsResponseBody?.toTickets(): TicketsDTO? {
    return if(isValidTicketsResponse()) {
        TicketsDTO(
            id = this!!.getIdValue()!!,
            segments = getSegmentList()!!.toTicketSegmentsList(),
            proposals = getProposalList()!!.toTicketProposalsList(),
            signature = getSignatureValue()!!,
            badges = getBadgeList()?.toBadges(),
            position = getPosition()
        )
    } else {
        null
    }
}

/**
 * Also used by isValidDirectFlight on cheapestTicket, which lets toDirectFlight assert the result
 * of toTickets. Badges and position are not checked.
 */
internal fun TicketsResponseBody?.isValidTicketsResponse(): Boolean {
    return this != null && getIdValue() != null && getSegmentList() != null && getProposalList() != null && getSignatureValue() != null
}

/**
 * Segments failing isValidTicketSegments are dropped; order is preserved.
 */
internal fun List<TicketSegmentsResponseBody>.toTicketSegmentsList(): List<TicketSegmentsDTO> {
    return mapNotNull { it.toTicketSegments() }
}

/**
 * flights is passed through unmapped. transfers is filtered by toTicketSegmentTransfers, so a
 * segment whose transfers are all invalid keeps an empty transfer list.
 */
internal fun TicketSegmentsResponseBody.toTicketSegments(): TicketSegmentsDTO? {
    return if(isValidTicketSegments()) {
        TicketSegmentsDTO(
            flights = flights!!,
            transfers = transfers!!.toTicketSegmentTransfers()
        )
    } else {
        null
    }
}

private fun TicketSegmentsResponseBody.isValidTicketSegments(): Boolean {
    return this.flights != null && this.transfers != null
}

internal fun List<TicketSegmentTransferResponseBody>.toTicketSegmentTransfers(): List<TicketSegmentTransferDTO> {
    return mapNotNull { it.toTicketSegmentTransfer() }
}

/**
 * visaRules!!.toVisaRules()!! cannot throw, because isValidTicketSegmentTransfer already required
 * visaRules with a non-null required field. tags are optional and copied as is.
 */
internal fun TicketSegmentTransferResponseBody.toTicketSegmentTransfer(): TicketSegmentTransferDTO? {
    return if(isValidTicketSegmentTransfer()) {
        TicketSegmentTransferDTO(
            nightTransfer = nightTransfer!!,
            recheckBaggage = recheckBaggage!!,
            visaRules = visaRules!!.toVisaRules()!!,
            tags = tags
        )
    } else {
        null
    }
}

private fun TicketSegmentTransferResponseBody.isValidTicketSegmentTransfer(): Boolean {
    // The separate `visaRules != null` test lets Kotlin smart-cast the property before
    // isValidVisaRules reads required.
    return nightTransfer != null && recheckBaggage != null && visaRules != null && visaRules.isValidVisaRules()
}

/**
 * The receiver is nullable, so a missing visaRules object and one without required both yield
 * null.
 */
internal fun VisaRulesResponse?.toVisaRules(): VisaRulesDTO? {
    return if(isValidVisaRules()) {
        VisaRulesDTO(
            required = this!!.required!!
        )
    } else {
        null
    }
}

private fun VisaRulesResponse?.isValidVisaRules(): Boolean {
    return this != null && required != null
}

/**
 * Proposals failing isValidTicketProposal are dropped, preserving order.
 */
internal fun List<TicketProposalsResponseBody>.toTicketProposalsList(): List<TicketProposalsDTO> {
    return mapNotNull { it.toTicketProposal() }
}

/**
 * Each of the three prices was checked with isValidPrice, so toPrice returns non-null and the
 * trailing assertion holds. flightTerms and transferTerms are not checked element by element.
 * Invalid entries inside them are filtered out rather than rejecting the proposal. minimumFare is
 * optional.
 */
internal fun TicketProposalsResponseBody.toTicketProposal(): TicketProposalsDTO? {
    return if(isValidTicketProposal()) {
        TicketProposalsDTO(
            id = id!!,
            price = price!!.toPrice()!!,
            pricePerPerson = pricePerPerson!!.toPrice()!!,
            agentId = agentId!!,
            flightTerms = flightTerms!!.toFlightTermsMap(),
            transferTerms = transferTerms!!.toTransferTermsLists(),
            fromMainAirline = fromMainAirline!!,
            unifiedPrice = unifiedPrice!!.toPrice()!!,
            minimumFare = minimumFare?.toMinimumFare()
        )
    } else {
        null
    }
}

/**
 * A proposal missing any listed field is rejected as a whole. The contents of flightTerms and
 * transferTerms are not inspected here.
 */
private fun TicketProposalsResponseBody?.isValidTicketProposal(): Boolean {
    return this != null && id != null && price != null && price.isValidPrice() && pricePerPerson != null && pricePerPerson.isValidPrice() && agentId != null && flightTerms != null && transferTerms != null && unifiedPrice != null && unifiedPrice.isValidPrice() && fromMainAirline != null
}

/**
 * Drops flight terms that fail isValidTicketProposalFlightTerm, by key. For example, {"0": valid,
 * "1": fareCode missing} becomes {"0": …}.
 */
internal fun Map<String, TicketProposalsFlightTermResponseBody>.toFlightTermsMap(): Map<String, TicketProposalsFlightTermDTO> {
    return mapNotNull { (key, value) ->
        val flightTerm = value.toTicketProposalFlightTerm()
        if (flightTerm != null) {
            key to flightTerm
        } else {
            null
        }
    }.toMap()
}

/**
 * Drops terms whose isVirtualInterline is null, keeping order.
 */
internal fun List<TransferTermsResponse>.toTransferTermsList(): List<TransferTermsDTO> {
    return mapNotNull { it.toTransferTerms() }
}

internal fun TransferTermsResponse.toTransferTerms(): TransferTermsDTO? {
    return if(isValidTransferTerms()) {
        TransferTermsDTO(
            isVirtualInterline = isVirtualInterline!!
        )
    } else {
        null
    }
}

private fun TransferTermsResponse.isValidTransferTerms(): Boolean {
    return isVirtualInterline != null
}

/**
 * toTransferTermsList never returns null, so mapNotNull here keeps every inner list and the outer
 * size equals the input size. Only inner items are filtered. For example,
 * [[isVirtualInterline=true, isVirtualInterline=null], []] maps to [[true], []].
 */
internal fun List<List<TransferTermsResponse>>.toTransferTermsLists(): List<List<TransferTermsDTO>> {
    return mapNotNull { it.toTransferTermsList() }
}

/**
 * Every part is optional and mapped only when present. baggage and handbags share the Baggage
 * mapper, and the four return and change rules share toTariffInfo.
 */
internal fun MinimumFareResponseBody.toMinimumFare(): MinimumFareDTO {
    return MinimumFareDTO(
        baggage = baggage?.toBaggage(),
        handbags = handbags?.toBaggage(),
        returnBeforeFlight = returnBeforeFlight?.toTariffInfo(),
        returnAfterFlight = returnAfterFlight?.toTariffInfo(),
        changeBeforeFlight = changeBeforeFlight?.toTariffInfo(),
        changeAfterFlight = changeAfterFlight?.toTariffInfo()
    )
}

/**
 * penalty goes through toPrice, which returns null for an incomplete price as well as an absent
 * one. A null penalty therefore does not tell the two cases apart.
 */
internal fun TariffInfoResponseBody.toTariffInfo(): TariffInfoDTO {
    return TariffInfoDTO(
        available = available,
        penalty = penalty?.toPrice()
    )
}

/**
 * Plain copy of all seven measurement fields, without conversion or validation.
 */
internal fun BaggageResponseBody.toBaggage(): BaggageDTO {
    return BaggageDTO(
        count = count,
        weight = weight,
        height = height,
        length = length,
        sumDimension = sumDimension,
        totalWeight = totalWeight,
        width = width
    )
}

/**
 * Both currencyCode and value are required; otherwise the result is null. toTicketProposal relies
 * on this returning non-null whenever isValidPrice is true.
 */
internal fun PriceResponseBody?.toPrice(): PriceDTO? {
    return if(isValidPrice()) {
        PriceDTO(
            currencyCode = this!!.currencyCode!!,
            value = value!!
        )
    } else {
        null
    }
}

private fun PriceResponseBody?.isValidPrice(): Boolean {
    return this != null && currencyCode != null && value != null
}

/**
 * Flight legs failing isValidFlightLeg are dropped, preserving order.
 */
internal fun List<SearchResultsFlightLegsResponseBody>.toFlightLegs(): List<SearchResultsFlightLegsDTO> {
    return mapNotNull { it.toFlightLeg() }
}

/**
 * The ?. followed by !! on operatingCarrierDesignator and equipment cannot throw. isValidFlightLeg
 * ran isValidOperatingCarrier and isValidEquipment, which check the same fields these mappers
 * assert. technicalStops is only null-checked; invalid stops inside it are filtered out, not
 * rejected.
 */
internal fun SearchResultsFlightLegsResponseBody.toFlightLeg(): SearchResultsFlightLegsDTO? {
    return if(isValidFlightLeg()) {
        SearchResultsFlightLegsDTO(
            origin = origin!!,
            destination = destination!!,
            localDepartureDateTime = localDepartureDateTime!!,
            localArrivalDateTime = localArrivalDateTime!!,
            departureUnixTimestamp = departureUnixTimestamp!!,
            arrivalUnixTimestamp = arrivalUnixTimestamp!!,
            operatingCarrierDesignator = operatingCarrierDesignator?.toOperatingCarrier()!!,
            equipment = equipment?.toEquipment()!!,
            technicalStops = technicalStops!!.toTechnicalStopsList(),
            signature = signature!!
        )
    } else {
        null
    }
}

private fun SearchResultsFlightLegsResponseBody?.isValidFlightLeg(): Boolean {
    return this != null && this.origin != null && this.destination != null &&
            this.localDepartureDateTime != null && this.localArrivalDateTime != null && this.departureUnixTimestamp != null &&
            this.arrivalUnixTimestamp != null && this.operatingCarrierDesignator != null && this.operatingCarrierDesignator.isValidOperatingCarrier() &&
            this.equipment != null && this.equipment.isValidEquipment() && this.technicalStops != null && signature != null
}

/**
 * code, type and name are all required; a partial equipment record yields null.
 */
internal fun EquipmentResponse?.toEquipment(): EquipmentDTO? {
    return if(isValidEquipment()) {
        EquipmentDTO(
            code = this!!.code!!,
            type = type!!,
            name = name!!
        )
    } else {
        null
    }
}

private fun EquipmentResponse?.isValidEquipment(): Boolean {
    return this != null && code != null && type != null && name != null
}

/**
 * carrier, airlineId and number are all required. toMarketingCarrier checks nothing, so only the
 * operating carrier can cause a leg to be dropped.
 */
internal fun OperatingCarrierDesignatorResponseBody?.toOperatingCarrier(): OperatingCarrierDesignatorDTO? {
    return if(isValidOperatingCarrier()) {
        OperatingCarrierDesignatorDTO(
            carrier = this!!.carrier!!,
            airlineId = airlineId!!,
            number = number!!
        )
    } else {
        null
    }
}

private fun OperatingCarrierDesignatorResponseBody?.isValidOperatingCarrier(): Boolean {
    return this != null && carrier != null && airlineId != null && number != null
}

internal fun List<TechnicalStopsResponseBody>.toTechnicalStopsList(): List<TechnicalStopsDTO> {
    return mapNotNull { it.toTechnicalStop() }
}

/**
 * Only airportCode is required; a stop without it is dropped by toTechnicalStopsList.
 */
internal fun TechnicalStopsResponseBody.toTechnicalStop(): TechnicalStopsDTO? {
    return if(isValidTechnicalStop()) {
        TechnicalStopsDTO(
            airportCode = airportCode!!
        )
    } else {
        null
    }
}

private fun TechnicalStopsResponseBody?.isValidTechnicalStop(): Boolean {
    return this != null && airportCode != null
}

/**
 * Each map is filtered on its own. An airport can therefore keep a cityCode whose city entry was
 * dropped, and the three maps may cover different places.
 */
internal fun PlacesResponseBody.toPlaces(): PlacesDTO {
    return PlacesDTO(
        airports = this.airports.toAirportsMap(),
        cities = this.cities.toCitiesMap(),
        countries = this.countries.toCountriesMap()
    )
}

/**
 * Airports failing isValidAirport are dropped by key.
 */
internal fun Map<String, AirportsResponseBody>.toAirportsMap(): Map<String, AirportsDTO> {
    return mapNotNull { (key, value) ->
        val airport = value.toAirport()
        if(airport != null) {
            key to airport
        } else {
            null
        }
    }.toMap()
}

/**
 * coordinates!!.toCoordinates()!! cannot throw, since isValidAirport ran isValidCoordinates.
 * hasTransitZone is optional and copied as is. name is filtered by toNamesMap and may end up
 * empty.
 */
internal fun AirportsResponseBody?.toAirport(): AirportsDTO? {
    return if(isValidAirport()) {
        AirportsDTO(
            name = this!!.name!!.toNamesMap(),
            code = this.code!!,
            cityCode = this.cityCode!!,
            coordinates = this.coordinates!!.toCoordinates()!!,
            hasTransitZone = this.hasTransitZone
        )
    } else {
        null
    }
}

/**
 * Both lat and lng are required; if either is missing the result is null.
 */
internal fun SearchResultsCoordinatesResponseBody?.toCoordinates(): SearchResultsCoordinatesDTO? {
    return if(isValidCoordinates()) {
        SearchResultsCoordinatesDTO(
            lat = this!!.lat!!,
            lng = lng!!
        )
    } else {
        null
    }
}

private fun SearchResultsCoordinatesResponseBody?.isValidCoordinates(): Boolean {
    return this != null && lat != null && lng != null
}

/**
 * isValidCoordinates accepts a nullable receiver, so a null coordinates object fails here without
 * a separate null check.
 */
private fun AirportsResponseBody?.isValidAirport(): Boolean {
    return this != null && this.name != null && this.code != null && this.cityCode != null && this.coordinates.isValidCoordinates()
}

internal fun Map<String, AgentsResponseBody>.toAgentsMap(): Map<String, AgentsDTO> {
    return mapNotNull { (key, value) ->
        val agent = value.toAgent()
        if(agent != null) {
            key to agent
        } else {
            null
        }
    }.toMap()
}

/**
 * label goes through toNamesMap, so label entries without default are dropped while the agent
 * itself is kept.
 */
internal fun AgentsResponseBody?.toAgent(): AgentsDTO? {
    return if(isValidAgent()) {
        AgentsDTO(
            id = this!!.id!!,
            gateName = gateName!!,
            label = label!!.toNamesMap()
        )
    } else {
        null
    }
}

private fun AgentsResponseBody?.isValidAgent(): Boolean {
    return this != null && this.id != null && this.gateName != null && this.label != null
}

internal fun Map<String, AlliancesResponseBody>.toAlliancesMap(): Map<String, AlliancesDTO> {
    return mapNotNull { (key, value) ->
        val alliance = value.toAlliance()
        if(alliance != null) {
            key to alliance
        } else {
            null
        }
    }.toMap()
}

/**
 * id and name are both required. name is copied directly rather than through toNamesMap.
 */
internal fun AlliancesResponseBody?.toAlliance(): AlliancesDTO? {
    return if(isValidAlliance()) {
        AlliancesDTO(
            id = this!!.id!!,
            name = this.name!!
        )
    } else {
        null
    }
}

private fun AlliancesResponseBody?.isValidAlliance(): Boolean {
    return this != null && this.id != null && this.name != null
}

internal fun Map<String, CitiesResponseBody>.toCitiesMap(): Map<String, CitiesDTO> {
    return mapNotNull { (key, value) ->
        val city = value.toCity()
        if(city != null) {
            key to city
        } else {
            null
        }
    }.toMap()
}

/**
 * code, name, country, timezone and airports are all required. country and airports are copied as
 * is, while name is filtered through toNamesMap.
 */
internal fun CitiesResponseBody?.toCity(): CitiesDTO? {
    return if(isValidCity()) {
        CitiesDTO(
            code = this!!.code!!,
            name = this.name!!.toNamesMap(),
            country = this.country!!,
            timezone = this.timezone!!,
            airports = this.airports!!
        )
    } else {
        null
    }
}

private fun CitiesResponseBody?.isValidCity(): Boolean {
    return this != null && this.code != null && this.name != null && this.country != null && this.timezone != null && this.airports != null
}

internal fun Map<String, CountriesResponseBody>.toCountriesMap(): Map<String, CountriesDTO> {
    return mapNotNull { (key, value) ->
        val country = value.toCountry()
        if(country != null) {
            key to country
        } else {
            null
        }
    }.toMap()
}

/**
 * code and name are required; name entries without default are dropped.
 */
internal fun CountriesResponseBody?.toCountry(): CountriesDTO? {
    return if(isValidCountry()) {
        CountriesDTO(
            code = this!!.code!!,
            name = this.name!!.toNamesMap()
        )
    } else {
        null
    }
}

private fun CountriesResponseBody?.isValidCountry(): Boolean {
    return this != null && this.code != null && this.name != null
}

/**
 * Direct-flight groups failing isValidDirectFlight are dropped, preserving order.
 */
internal fun List<DirectFlightsResponseBody>.toDirectFlights(): List<DirectFlightsDTO> {
    return mapNotNull { it.toDirectFlight() }
}

/**
 * The arguments are positional and must follow the DirectFlightsDTO constructor order.
 * cheapestTicket!!.toTickets()!! cannot throw, because isValidDirectFlight ran
 * isValidTicketsResponse on it. exceptionMessage and schedule are optional.
 */
internal fun DirectFlightsResponseBody.toDirectFlight(): DirectFlightsDTO? {
    return if(isValidDirectFlight()) {
        DirectFlightsDTO(
            airlines!!,
            cheapestTicket!!.toTickets()!!,
            exceptionMessage,
            groupKey!!,
            schedule?.toSchedule()
        )
    } else {
        null
    }
}

private fun DirectFlightsResponseBody.isValidDirectFlight(): Boolean {
    return airlines != null && cheapestTicket != null && cheapestTicket.isValidTicketsResponse() && groupKey != null
}

/**
 * departure and returns are each mapped only when present and otherwise stay null.
 */
internal fun ScheduleResponseBody.toSchedule(): ScheduleDTO {
    return ScheduleDTO(
        departure = this.departure?.toDatetimes(),
        returns = this.returns?.toDatetimes()
    )
}

/**
 * Uses map, not mapNotNull, because toDatetime cannot fail; every entry is kept in order.
 */
internal fun List<DatetimeResponseBody>.toDatetimes(): List<DatetimeDTO> {
    return map { it.toDatetime() }
}

internal fun DatetimeResponseBody.toDatetime(): DatetimeDTO {
    return DatetimeDTO(this.datetime)
}

/**
 * Copies the three ticket counts as they are, with no checks between them.
 */
internal fun MetaResponseBody.toMeta(): MetaDTO {
    return MetaDTO(
        filteredTicketsCount = this.filteredTicketsCount,
        totalTicketsCount = this.totalTicketsCount,
        directTicketsCount = this.directTicketsCount
    )
}

/**
 * Never returns null: a null list yields an empty list. Items are kept only when isBadgeType
 * accepts their type, so toBadgeType runs only on accepted items, in input order.
 */
internal fun List<BadgesResponseBody>?.toBadges(): List<BadgesDTO> {
    val badges = mutableListOf<BadgesDTO>()
    if (this != null) {
        for (item in this) {
            if (isBadgeType(item.type)) {
                badges.add(item.toBadge())
            }
        }
    }
    return badges
}

internal fun BadgesResponseBody.toBadge(): BadgesDTO {
    return BadgesDTO(
        type = this.type.toBadgeType(),
        meta = this.meta.toBadgesMeta()
    )
}

internal fun BadgesMetaResponseBody.toBadgesMeta(): BadgesMetaDTO {
    return BadgesMetaDTO(
        type = this.type,
        name = this.name,
        colors = this.colors.toColors()
    )
}

internal fun ColorsResponseBody.toColors(): ColorsDTO {
    return ColorsDTO(
        light = this.light,
        dark = this.dark
    )
}

/**
 * All eight terms are optional; each is converted only when present, and absent ones stay null.
 */
internal fun MergedTermsInfoResponseBody.toMergedTermsInfo(): MergedTermsInfoDTO {
    return MergedTermsInfoDTO(
        seatAtRegistration = this.seatAtRegistration?.toTermsInfo(),
        seatAtPurchase = this.seatAtPurchase?.toTermsInfo(),
        returnBeforeFlight = this.returnBeforeFlight?.toTermsInfo(),
        returnAfterFlight = this.returnAfterFlight?.toTermsInfo(),
        changeBeforeFlight = this.changeBeforeFlight?.toTermsInfo(),
        changeAfterFlight = this.changeAfterFlight?.toTermsInfo(),
        baggage = this.baggage?.toTermsInfo(),
        handbags = this.handbags?.toTermsInfo()
    )
}

/**
 * isFromConfig is optional and stays null when absent.
 */
internal fun TermsInfoResponseBody.toTermsInfo(): TermsInfoDTO {
    return TermsInfoDTO(
        isFromConfig = this.isFromConfig?.toIsFromConfig()
    )
}

internal fun IsFromConfigResponseBody.toIsFromConfig(): IsFromConfigDTO {
    return IsFromConfigDTO(
        available = this.available,
        penaltyCurrencyCode = this.penaltyCurrencyCode,
        penaltyValue = this.penaltyValue
    )
}

/**
 * Shares toTariffInfo with toMinimumFare, so an incomplete penalty price becomes null here too.
 */
internal fun AdditionalTariffInfoResponseBody.toAdditionalTariffInfo(): AdditionalTariffInfoDTO {
    return AdditionalTariffInfoDTO(
        returnBeforeFlight = this.returnBeforeFlight?.toTariffInfo(),
        returnAfterFlight = this.returnAfterFlight?.toTariffInfo(),
        changeBeforeFlight = this.changeBeforeFlight?.toTariffInfo(),
        changeAfterFlight = this.changeAfterFlight?.toTariffInfo()
    )
}

/**
 * Copies carrier, airlineId and number without validation, unlike toOperatingCarrier.
 */
internal fun MarketingCarrierDesignatorResponseBody.toMarketingCarrier(): MarketingCarrierDesignatorDTO {
    return MarketingCarrierDesignatorDTO(
        carrier = this.carrier,
        airlineId = this.airlineId,
        number = this.number
    )
}

/**
 * fareCode, tripClass, isCharter and mergedTermsInfo are required and checked by
 * isValidTicketProposalFlightTerm. seatsAvailable, the marketing carrier, baggage, handbags and
 * additional tariff info are optional. tripClass is converted with toFlightType, as in
 * toSearchParams.
 */
internal fun TicketProposalsFlightTermResponseBody.toTicketProposalFlightTerm(): TicketProposalsFlightTermDTO? {
    return if(isValidTicketProposalFlightTerm()) {
        TicketProposalsFlightTermDTO(
            fareCode = this.fareCode!!,
            tripClass = this.tripClass!!.toFlightType(),
            seatsAvailable = this.seatsAvailable,
            marketingCarrierDesignator = this.marketingCarrierDesignator?.toMarketingCarrier(),
            baggage = this.baggage?.toBaggage(),
            handbags = this.handbags?.toBaggage(),
            additionalTariffInfo = this.additionalTariffInfo?.toAdditionalTariffInfo(),
            isCharter = this.isCharter!!,
            mergedTermsInfo = this.mergedTermsInfo!!.toMergedTermsInfo()
        )
    } else {
        null
    }
}

private fun TicketProposalsFlightTermResponseBody?.isValidTicketProposalFlightTerm(): Boolean {
    return this != null && this.fareCode != null && this.tripClass != null && this.isCharter != null && this.mergedTermsInfo != null
}
