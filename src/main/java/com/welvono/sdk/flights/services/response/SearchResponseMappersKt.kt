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

/**
 * Assembles one search result. Tickets, legs and the dictionaries are each filtered item by item,
 * so an incomplete entry is dropped and the rest of the response still maps.
 */
internal fun SearchResultsResponseBody2.toSearchResultsResponse(
    isOver: Boolean
): SearchResultsResponseDTO {
    // The arguments are positional and must follow the DTO constructor's parameter order. Only
    // meta may be absent: a null meta stays null and is not replaced with an empty object.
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
 * An airline that fails validation loses its key, so a lookup by that code later returns null. If
 * every entry is invalid, the result is an empty map. Keys come from a map, so toMap never sees
 * duplicates.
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
 * Each `!!` here depends on isValidAirline having checked that field. A field newly read with `!!`
 * must also be added to that check, or one bad entry throws and the whole response fails instead
 * of dropping the entry.
 */
internal fun AirlineResponseBody.toAirline(): AirlineDTO? {
    return if(isValidAirline()) {
        AirlineDTO(
            iataCode = iataCode!!,
            lowcostFlag = lowcostFlag!!,
            nameMap = nameMap!!.toNamesMap(),
            allianceId = allianceIdValue
        )
    } else {
        null
    }
}

/**
 * This is the single gate for the non-null assertions in toAirline. allianceIdValue is passed
 * through unchecked and may be absent.
 */
private fun AirlineResponseBody?.isValidAirline(): Boolean {
    return this != null && iataCode != null && lowcostFlag != null && nameMap != null
}

/**
 * Drops names without defaultText and keeps the remaining keys. An empty or fully invalid map
 * gives an empty map, never null.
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
 * The receiver is nullable so missing map values can be handled. `this!!` is reached only after
 * isValidName has confirmed the receiver and defaultText are present. The other name forms are
 * optional and pass through as-is.
 */
internal fun NameResponseBody?.toName(): NameDTO? {
    return if(isValidName()) {
        NameDTO(
            defaultText = this!!.defaultText!!,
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
    return this != null && defaultText != null
}

internal fun SearchParamsResponseBody.toSearchParams(): SearchParamsDTO {
    return SearchParamsDTO(
        passengers = passengersValue.toPassengers(),
        tripClass = tripClass.toFlightType(),
        sourceKind = sourceKind
    )
}

internal fun Passengers.toPassengers(): PassengersDTO {
    return PassengersDTO(
        adults = adultsValue,
        children = children,
        infants = infants
    )
}

/**
 * Every boundary group is optional. A missing group stays null rather than becoming an empty
 * value, so consumers must treat null as "no boundary sent".
 */
internal fun FilterBoundariesResponse.toFilterBoundaries(): FilterBoundariesDTO {
    return FilterBoundariesDTO(
        agents = agentsValue,
        airlines = airlines,
        alliances = alliances,
        airports = airports?.toFilterAirportsMap(),
        baggage = baggage?.toFilterBaggage(),
        price = price?.toFilterPrice(),
        departureArrivalTime = departureArrivalTime?.toDepartureArrivalTimesMap(),
        transfersCount = transfersCount,
        transfersDuration = transfersDurationValue?.toTransferDuration(),
        transfersAirports = transfersAirports,
        hasTransferWithAirportChange = hasTransfersWithAirportChange,
        hasNightTransfer = hasNightTransfers
    )
}

/**
 * Unlike the dictionary mappers, this keeps every entry. Nothing here is validated, and the
 * nullable inner durations just stay null.
 */
internal fun Map<String, DepartureArrivalTimeResponseBody>.toDepartureArrivalTimesMap(): Map<String, DepartureArrivalTimeDTO> {
    return map { (key, value) -> key to value.toDepartureArrivalTime() }.toMap()
}

internal fun DepartureArrivalTimeResponseBody.toDepartureArrivalTime(): DepartureArrivalTimeDTO {
    return DepartureArrivalTimeDTO(
        arrivalDate = arrivalDateValue,
        arrivalTime = arrivalTime?.toDuration(),
        departureTime = departureTime?.toDuration(),
        tripDuration = tripDuration?.toTransferDuration()
    )
}

internal fun TransferDurationResponse.toTransferDuration(): TransferDurationDTO {
    return TransferDurationDTO(
        minimum = minimum,
        maximum = maximum,
        buckets = buckets,
        bucketWidth = bucketWidthValue
    )
}

internal fun DurationResponseBody.toDuration(): DurationDTO {
    return DurationDTO(
        minimum = minValue,
        maximum = maxValue,
        buckets = buckets,
        bucketWidth = bucketWidth
    )
}

internal fun FilterBoundariesPriceResponse.toFilterPrice(): FilterBoundariesPriceDTO {
    return FilterBoundariesPriceDTO(
        min = minValue,
        max = maxValue
    )
}

internal fun FilterBoundariesBaggageResponse.toFilterBaggage(): FilterBoundariesBaggageDTO {
    return FilterBoundariesBaggageDTO(
        fullBaggage = fullBaggageValue,
        noBaggage = noBaggageValue,
        largeHandbag = largeHandbagValue
    )
}

/**
 * Keeps every entry without validation, and preserves the keys one to one.
 */
internal fun Map<String, FilterBoundariesAirportsResponse>.toFilterAirportsMap(): Map<String, FilterBoundariesAirportsDTO> {
    return map { (key, value) -> key to value.toFilterAirports() }.toMap()
}

internal fun FilterBoundariesAirportsResponse.toFilterAirports(): FilterBoundariesAirportsDTO {
    return FilterBoundariesAirportsDTO(
        arrival = arrivalValue,
        departure = departureValue
    )
}

/**
 * Invalid tickets are removed, so the output can be shorter than the input. Surviving tickets stay
 * in their original order.
 */
internal fun List<TicketsResponseBody>.toTicketsList(): List<TicketsDTO> {
    return mapNotNull { it.toTickets() }
}

/**
 * A ticket needs an id, segments, proposals and a signature. Badges are optional, and toBadges
 * turns a null badge list into an empty one.
 */
internal fun TicketsResponseBody?.toTickets(): TicketsDTO? {
    return if(isValidTicketsResponse()) {
        // Segments and proposals are filtered one by one. A ticket can therefore survive with
        // fewer segments or proposals than it was sent with, including none.
        TicketsDTO(
            id = this!!.idValue!!,
            segments = segmentList!!.toTicketSegmentsList(),
            proposals = proposalList!!.toTicketProposalsList(),
            signature = signatureValue!!,
            badges = badgeList?.toBadges(),
            position = position
        )
    } else {
        null
    }
}

/**
 * This check is not private because toDirectFlight reuses it to guarantee that `toTickets()!!`
 * cannot fail there.
 */
internal fun TicketsResponseBody?.isValidTicketsResponse(): Boolean {
    return this != null && idValue != null && segmentList != null && proposalList != null && signatureValue != null
}

internal fun List<TicketSegmentsResponseBody>.toTicketSegmentsList(): List<TicketSegmentsDTO> {
    return mapNotNull { it.toTicketSegments() }
}

/**
 * A segment is dropped when it lacks flights or transfers. An empty transfers list is still valid.
 */
internal fun TicketSegmentsResponseBody.toTicketSegments(): TicketSegmentsDTO? {
    return if(isValidTicketSegments()) {
        TicketSegmentsDTO(
            flights = flightsValue!!,
            transfers = transfers!!.toTicketSegmentTransfers()
        )
    } else {
        null
    }
}

private fun TicketSegmentsResponseBody.isValidTicketSegments(): Boolean {
    return this.flightsValue != null && this.transfers != null
}

internal fun List<TicketSegmentTransferResponseBody>.toTicketSegmentTransfers(): List<TicketSegmentTransferDTO> {
    return mapNotNull { it.toTicketSegmentTransfer() }
}

/**
 * `toVisaRules()!!` is non-null only because isValidTicketSegmentTransfer also runs
 * isValidVisaRules. Checking visaRules for null alone would not be enough. tags is optional.
 */
internal fun TicketSegmentTransferResponseBody.toTicketSegmentTransfer(): TicketSegmentTransferDTO? {
    return if(isValidTicketSegmentTransfer()) {
        TicketSegmentTransferDTO(
            night = nightTransferValue!!,
            recheckBaggage = recheckBaggage!!,
            visaRulesDTO = visaRules!!.toVisaRules()!!,
            tags = tags
        )
    } else {
        null
    }
}

private fun TicketSegmentTransferResponseBody.isValidTicketSegmentTransfer(): Boolean {
    // The separate `visaRules != null` test lets Kotlin smart-cast the property before
    // isValidVisaRules reads requiredValue.
    return nightTransferValue != null && recheckBaggage != null && visaRules != null && visaRules.isValidVisaRules()
}

internal fun VisaRulesResponse?.toVisaRules(): VisaRulesDTO? {
    return if(isValidVisaRules()) {
        VisaRulesDTO(
            required = this!!.requiredValue!!
        )
    } else {
        null
    }
}

private fun VisaRulesResponse?.isValidVisaRules(): Boolean {
    return this != null && requiredValue != null
}

internal fun List<TicketProposalsResponseBody>.toTicketProposalsList(): List<TicketProposalsDTO> {
    return mapNotNull { it.toTicketProposal() }
}

/**
 * All three price fields pass isValidPrice, so each `toPrice()!!` is guaranteed non-null.
 * minimumFare is optional and maps to null when absent.
 */
internal fun TicketProposalsResponseBody.toTicketProposal(): TicketProposalsDTO? {
    return if(isValidTicketProposal()) {
        TicketProposalsDTO(
            id = idValue!!,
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

private fun TicketProposalsResponseBody?.isValidTicketProposal(): Boolean {
    // A proposal is kept only if every field read with `!!` in toTicketProposal is present. For
    // the three prices, the currency and value must be present as well.
    return this != null && idValue != null && price != null && price.isValidPrice() && pricePerPerson != null && pricePerPerson.isValidPrice() && agentId != null && flightTerms != null && transferTerms != null && unifiedPrice != null && unifiedPrice.isValidPrice() && fromMainAirline != null
}

/**
 * Flight terms that fail validation are removed along with their keys. The remaining keys are
 * unchanged.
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

internal fun List<TransferTermsResponse>.toTransferTermsList(): List<TransferTermsDTO> {
    return mapNotNull { it.toTransferTerms() }
}

internal fun TransferTermsResponse.toTransferTerms(): TransferTermsDTO? {
    return if(isValidTransferTerms()) {
        TransferTermsDTO(
            isVirtualInterline = virtualInterlineValue!!
        )
    } else {
        null
    }
}

private fun TransferTermsResponse.isValidTransferTerms(): Boolean {
    return virtualInterlineValue != null
}

/**
 * Each inner list is filtered on its own, so an inner list whose terms are all invalid remains as
 * an empty list. The outer list keeps its length and order.
 */
internal fun List<List<TransferTermsResponse>>.toTransferTermsLists(): List<List<TransferTermsDTO>> {
    return mapNotNull { it.toTransferTermsList() }
}

internal fun MinimumFareResponse.toMinimumFare(): MinimumFareDTO {
    return MinimumFareDTO(
        baggage = baggageValue?.toBaggage(),
        handbag = handbagsValue?.toBaggage(),
        returnBeforeFlight = returnBeforeFlightValue?.toTariffInfo(),
        returnAfterFlight = returnAfterFlightValue?.toTariffInfo(),
        changeBeforeFlight = changeBeforeFlightValue?.toTariffInfo(),
        changeAfterFlight = changeAfterFlightValue?.toTariffInfo()
    )
}

internal fun TariffInfoResponseBody.toTariffInfo(): TariffInfoDTO {
    return TariffInfoDTO(
        available = availableAlt,
        penalty = penalty?.toPrice()
    )
}

internal fun BaggageResponseBody.toBaggage(): BaggageDTO {
    return BaggageDTO(
        count = countValue,
        weight = weight,
        height = height,
        length = length,
        sumDimension = sumDimension,
        totalWeight = totalWeight,
        width = width
    )
}

/**
 * A price needs both a currency code and a value. If either is missing, the result is null rather
 * than a partial price.
 */
internal fun Price?.toPrice(): PriceDTO? {
    return if(isValidPrice()) {
        PriceDTO(
            currencyCode = this!!.currencyCodeValue!!,
            value = value!!
        )
    } else {
        null
    }
}

private fun Price?.isValidPrice(): Boolean {
    return this != null && currencyCodeValue != null && value != null
}

internal fun List<SearchResultsFlightLegsResponseBody>.toFlightLegs(): List<SearchResultsFlightLegsDTO> {
    return mapNotNull { it.toFlightLeg() }
}

/**
 * The carrier and equipment use `?.` followed by `!!`. This is non-null only because
 * isValidFlightLeg runs the nested validity checks for both. Technical stops are filtered, so a
 * leg may end up with none.
 */
internal fun SearchResultsFlightLegsResponseBody.toFlightLeg(): SearchResultsFlightLegsDTO? {
    return if(isValidFlightLeg()) {
        SearchResultsFlightLegsDTO(
            origin = originValue!!,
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

/**
 * This must stay in step with every `!!` in toFlightLeg, including the nested fields of the
 * operating carrier and equipment.
 */
private fun SearchResultsFlightLegsResponseBody?.isValidFlightLeg(): Boolean {
    return this != null && this.originValue != null && this.destination != null &&
            this.localDepartureDateTime != null && this.localArrivalDateTime != null && this.departureUnixTimestamp != null &&
            this.arrivalUnixTimestamp != null && this.operatingCarrierDesignator != null && this.operatingCarrierDesignator.isValidOperatingCarrier() &&
            this.equipment != null && this.equipment.isValidEquipment() && this.technicalStops != null && signature != null
}

internal fun EquipmentResponse?.toEquipment(): EquipmentDTO? {
    return if(isValidEquipment()) {
        EquipmentDTO(
            code = this!!.codeValue!!,
            type = typeValue!!,
            name = nameValue!!
        )
    } else {
        null
    }
}

private fun EquipmentResponse?.isValidEquipment(): Boolean {
    return this != null && codeValue != null && typeValue != null && nameValue != null
}

internal fun OperatingCarrierDesignator?.toOperatingCarrier(): OperatingCarrierDesignatorDTO? {
    return if(isValidOperatingCarrier()) {
        OperatingCarrierDesignatorDTO(
            carrier = this!!.carrierValue!!,
            airlineId = airlineId!!,
            number = number!!
        )
    } else {
        null
    }
}

private fun OperatingCarrierDesignator?.isValidOperatingCarrier(): Boolean {
    return this != null && carrierValue != null && airlineId != null && number != null
}

internal fun List<TechnicalStopsResponseBody>.toTechnicalStopsList(): List<TechnicalStopsDTO> {
    return mapNotNull { it.toTechnicalStop() }
}

/**
 * Technical stops without an airport code are dropped individually, so the leg itself is not
 * rejected.
 */
internal fun TechnicalStopsResponseBody.toTechnicalStop(): TechnicalStopsDTO? {
    return if(isValidTechnicalStop()) {
        TechnicalStopsDTO(
            airportCode = airportCodeAlt!!
        )
    } else {
        null
    }
}

private fun TechnicalStopsResponseBody?.isValidTechnicalStop(): Boolean {
    return this != null && airportCodeAlt != null
}

/**
 * Airports, cities and countries are filtered independently. A city can therefore list an airport
 * code that has no entry in the airports map.
 */
internal fun Places.toPlaces(): PlacesDTO {
    return PlacesDTO(
        airports = this.airportsValue.toAirportsMap(),
        cities = this.cities.toCitiesMap(),
        countries = this.countries.toCountriesMap()
    )
}

internal fun Map<String, AirportsResponseBody>.toAirportsMap(): Map<String, AirportsDTO> {
    return mapNotNull { (key, value) ->
        val airports = value.toAirport()
        if(airports != null) {
            key to airports
        } else {
            null
        }
    }.toMap()
}

/**
 * `toCoordinates()!!` is guaranteed non-null because isValidAirport calls isValidCoordinates.
 * hasTransitZone is optional and passed through as-is.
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

internal fun SearchResultsCoordinatesResponseBody?.toCoordinates(): SearchResultsCoordinatesDTO? {
    return if(isValidCoordinates()) {
        SearchResultsCoordinatesDTO(
            lat = this!!.latValue!!,
            lng = lng!!
        )
    } else {
        null
    }
}

private fun SearchResultsCoordinatesResponseBody?.isValidCoordinates(): Boolean {
    return this != null && latValue != null && lng != null
}

/**
 * Coordinates must have both lat and lng. An airport missing either one is dropped from the map.
 */
private fun AirportsResponseBody?.isValidAirport(): Boolean {
    return this != null && this.name != null && this.code != null && this.cityCode != null && this.coordinates.isValidCoordinates()
}

internal fun Map<String, Agent2Response>.toAgentsMap(): Map<String, AgentsDTO> {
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
 * An agent needs an id, a gate name and a label. Label entries without defaultText are removed, so
 * the label map may be empty.
 */
internal fun Agent2Response?.toAgent(): AgentsDTO? {
    return if(isValidAgent()) {
        AgentsDTO(
            id = this!!.idValue!!,
            gateName = gateName!!,
            label = label!!.toNamesMap()
        )
    } else {
        null
    }
}

private fun Agent2Response?.isValidAgent(): Boolean {
    return this != null && this.idValue != null && this.gateName != null && this.label != null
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
 * An alliance is dropped unless it has both an id and a name.
 */
internal fun AlliancesResponseBody?.toAlliance(): AlliancesDTO? {
    return if(isValidAlliance()) {
        AlliancesDTO(
            id = this!!.idValue!!,
            name = this.name!!
        )
    } else {
        null
    }
}

private fun AlliancesResponseBody?.isValidAlliance(): Boolean {
    return this != null && this.idValue != null && this.name != null
}

internal fun Map<String, CitiesResponseBody>.toCitiesMap(): Map<String, CitiesDTO> {
    return mapNotNull { (key, value) ->
        val cities = value.toCity()
        if(cities != null) {
            key to cities
        } else {
            null
        }
    }.toMap()
}

/**
 * timezone and the airport list are required. An airport list that is present but empty still
 * passes validation.
 */
internal fun CitiesResponseBody?.toCity(): CitiesDTO? {
    return if(isValidCity()) {
        CitiesDTO(
            codeValue = this!!.codeValue!!,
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
    return this != null && this.name != null && this.country != null && this.timezone != null && this.airports != null
}

internal fun Map<String, CountriesResponseBody>.toCountriesMap(): Map<String, CountriesDTO> {
    return mapNotNull { (key, value) ->
        val cities = value.toCountry()
        if(cities != null) {
            key to cities
        } else {
            null
        }
    }.toMap()
}

/**
 * Countries without a code or name are dropped, so a city's country may have no matching entry.
 */
internal fun CountriesResponseBody?.toCountry(): CountriesDTO? {
    return if(isValidCountry()) {
        CountriesDTO(
            codeValue = this!!.codeValue!!,
            names = this.name!!.toNamesMap()
        )
    } else {
        null
    }
}

private fun CountriesResponseBody?.isValidCountry(): Boolean {
    return this != null && this.codeValue != null && this.name != null
}

internal fun List<DirectFlightsResponseBody>.toDirectFlights(): List<DirectFlightsDTO> {
    return mapNotNull { it.toDirectFlight() }
}

/**
 * The positional arguments must match the DTO's parameter order. schedule and description are
 * optional.
 */
internal fun DirectFlightsResponseBody.toDirectFlight(): DirectFlightsDTO? {
    return if(isValidDirectFlight()) {
        DirectFlightsDTO(
            codes!!,
            ticket!!.toTickets()!!,
            description,
            identifier!!,
            schedule?.toSchedule()
        )
    } else {
        null
    }
}

/**
 * The ticket is checked with the same rule as toTickets, which makes `toTickets()!!` in
 * toDirectFlight safe to assert.
 */
private fun DirectFlightsResponseBody.isValidDirectFlight(): Boolean {
    return codes != null && ticket != null && ticket.isValidTicketsResponse() && identifier != null
}

/**
 * A missing departure or return list stays null, which differs from an empty list.
 */
internal fun ScheduleResponseBody.toSchedule(): ScheduleDTO {
    return ScheduleDTO(
        departure = this.departureList?.toDatetimes(),
        returns = this.returns?.toDatetimes()
    )
}

/**
 * No filtering is done here, so the output has the same length and order as the input.
 */
internal fun List<DatetimeResponseBody>.toDatetimes(): List<DatetimeDTO> {
    return map { it.toDatetime() }
}

internal fun DatetimeResponseBody.toDatetime(): DatetimeDTO {
    return DatetimeDTO(this.datetimeValue)
}

internal fun MetaResponseBody.toMeta(): MetaDTO {
    return MetaDTO(
        filteredTicketsCount = this.filteredTicketsCountValue,
        totalTicketsCount = this.totalTicketsCountValue,
        directTicketsCount = this.directTicketsCountValue
    )
}

/**
 * A null input gives an empty list, never null. Only items whose type passes isBadgeType are kept,
 * and they stay in input order.
 */
internal fun List<BadgesResponseBody>?.toBadges(): List<BadgesDTO> {
    val badges = mutableListOf<BadgesDTO>()
    if (this != null) {
        for (item in this) {
            val isBadgeType = item.typeValue.isBadgeType()
            if (isBadgeType) {
                badges.add(item.toBadge())
            }
        }
    }
    return badges
}

internal fun BadgesResponseBody.toBadge(): BadgesDTO {
    return BadgesDTO(
        type = this.typeValue.toBadgeType(),
        meta = this.meta.toBadgesMeta()
    )
}

internal fun BadgesMetaResponseBody.toBadgesMeta(): BadgesMetaDTO {
    return BadgesMetaDTO(
        type = this.typeValue,
        name = this.name,
        colors = this.colors.toColors()
    )
}

internal fun ColorsResponseBody.toColors(): ColorsDTO {
    return ColorsDTO(
        light = this.lightValue,
        dark = this.darkValue
    )
}

/**
 * Every terms group is optional and stays null when absent.
 */
internal fun MergedTermsInfoResponseBody.toMergedTermsInfo(): MergedTermsInfoDTO {
    return MergedTermsInfoDTO(
        seatAtRegistrationTerms = this.seatAtRegistrationTerms?.toTermsInfo(),
        seatAtPurchaseTerms = this.seatAtPurchaseTerms?.toTermsInfo(),
        returnBeforeFlightTerms = this.returnBeforeFlightTerms?.toTermsInfo(),
        returnAfterFlightTerms = this.returnAfterFlightTerms?.toTermsInfo(),
        changeBeforeFlightTerms = this.changeBeforeFlightTerms?.toTermsInfo(),
        changeAfterFlightTerms = this.changeAfterFlightTerms?.toTermsInfo(),
        baggageTerms = this.baggageTerms?.toTermsInfo(),
        handbagsTerms = this.handbagsTerms?.toTermsInfo()
    )
}

internal fun TermsInfoResponseBody.toTermsInfo(): TermsInfoDTO {
    return TermsInfoDTO(
        isFromConfig = this.isFromConfigValue?.toIsFromConfig()
    )
}

internal fun PenaltyResponseBody.toIsFromConfig(): IsFromConfigDTO {
    return IsFromConfigDTO(
        isAvailable = this.isAvailable,
        penaltyCurrencyCode = this.penaltyCurrencyCodeValue,
        penaltyValue = this.penaltyValueField
    )
}

internal fun AdditionalTariffInfo.toAdditionalTariffInfo(): AdditionalTariffInfoDTO {
    return AdditionalTariffInfoDTO(
        returnBeforeFlight = this.returnBeforeFlightValue?.toTariffInfo(),
        returnAfterFlight = this.returnAfterFlightValue?.toTariffInfo(),
        changeBeforeFlight = this.changeBeforeFlightValue?.toTariffInfo(),
        changeAfterFlight = this.changeAfterFlightValue?.toTariffInfo()
    )
}

internal fun MarketingCarrierDesignatorResponseBody.toMarketingCarrier(): MarketingCarrierDesignatorDTO {
    return MarketingCarrierDesignatorDTO(
        carrier = this.carrierCode,
        airlineId = this.airlineIdValue,
        number = this.numberValue
    )
}

/**
 * Only the fields read with `!!` are validated. seatsAvailable, the marketing carrier, baggage,
 * handbags and additional tariff info may all be absent.
 */
internal fun TicketProposalsFlightTermResponseBody.toTicketProposalFlightTerm(): TicketProposalsFlightTermDTO? {
    return if(isValidTicketProposalFlightTerm()) {
        TicketProposalsFlightTermDTO(
            fareCode = this.fareCodeValue!!,
            tripClass = this.tripClass!!.toFlightType(),
            seatsAvailable = this.seatsAvailable,
            marketingCarrierDesignator = this.marketingCarrierDesignator?.toMarketingCarrier(),
            baggage = this.baggage?.toBaggage(),
            handbag = this.handbags?.toBaggage(),
            additionalTariffInfo = this.additionalTariffInfo?.toAdditionalTariffInfo(),
            isCharter = this.isCharter!!,
            mergedTermsInfo = this.mergedTermsInfo!!.toMergedTermsInfo()
        )
    } else {
        null
    }
}

/**
 * This must cover every `!!` in toTicketProposalFlightTerm. A term that fails this check is
 * dropped from its proposal's map.
 */
private fun TicketProposalsFlightTermResponseBody?.isValidTicketProposalFlightTerm(): Boolean {
    return this != null && this.fareCodeValue != null && this.tripClass != null && this.isCharter != null && this.mergedTermsInfo != null
}
