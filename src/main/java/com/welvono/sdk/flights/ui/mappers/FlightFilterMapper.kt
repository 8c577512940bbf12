/*
 * Turns the backend's filter boundaries and the user's saved filter into the slider model of the
 * flight filter screen. `map` is the only entry point, and each private mapper builds one slider.
 * The range comes from the DTO, or from the class constants for departure hours, and the current
 * position comes from SavedFilter; with nothing saved, the position falls back to the upper end or
 * the full range. The first entry of departureArrivalTime feeds the outbound sliders, and the last
 * entry feeds the return sliders only when the map has more than one entry. Prices are rescaled
 * between per-person and total display using the passenger count and the display mode that
 * CommonPreferences holds at call time.
 */
package com.welvono.sdk.flights.ui.mappers

import filters.boundaries.FilterBoundariesUi
import filters.boundaries.FilterBoundary
import com.welvono.sdk.flights.ui.viewmodels.SavedFilter
import com.welvono.sdk.flights.utils.FlightPriceDisplay
import com.welvono.sdk.internal.core.prefs.common.CommonPreferences
import com.welvono.sdk.internal.domain.flights.FilterBoundariesDTO
import com.welvono.sdk.internal.domain.flights.TicketsInfo
import com.welvono.sdk.internal.ui.utils.roundToMultipleOfFive
import com.welvono.sdk.internal.utils.DateTimeFormats
import com.welvono.sdk.internal.utils.longDayMonthFormatter

import java.time.LocalDateTime
import java.time.ZoneOffset

import javax.inject.Inject

/**
 * The mapper keeps no state of its own, but price results change with
 * `commonPrefs.selectedFlightDisplayPrice`, so the same inputs can map differently after the user
 * switches the price display.
 */
internal class FlightFilterMapper @Inject constructor(
    private val commonPrefs: CommonPreferences
) {

    /**
     * Slider mappers that return null leave that slider out of the UI model, as when there are no
     * transfers, no trip duration or no return leg. `mapDepartureTimes` never returns null.
     */
    fun map(
        boundaries: FilterBoundariesDTO,
        savedFilter: SavedFilter,
        ticketsInfo: TicketsInfo?,
        initialPricePerPerson: Int,
        priceDisplayChanged: Boolean
    ): FilterBoundariesUi {
        // Null and empty lists both give false, so list filters are flagged only when the DTO has
        // at least one entry.
        return FilterBoundariesUi(
            transfersAirportsIsNotNullOrEmpty = !boundaries.transfersAirports.isNullOrEmpty(),
            airportsIsNotNullOrEmpty = !boundaries.airports.isNullOrEmpty(),
            airlinesIsNotNullOrEmpty = !boundaries.airlines.isNullOrEmpty(),
            alliancesIsNotNullOrEmpty = !boundaries.alliances.isNullOrEmpty(),
            agentsIsNotNullOrEmpty = !boundaries.agents.isNullOrEmpty(),
            transferCountBoundary = mapTransfersCount(boundaries, savedFilter),
            transferDurationBoundary = mapTransfersDuration(boundaries, savedFilter),
            departArrivalBoundary = mapDepartureTimes(boundaries, savedFilter),
            flightTimeBoundary = mapFirstDuration(boundaries, savedFilter),
            returnArrivalBoundary = mapArrivalTimes(boundaries, savedFilter),
            returnFlightTimeBoundary = mapLastDuration(boundaries, savedFilter),
            priceBoundary = mapPrice(boundaries, ticketsInfo, savedFilter, initialPricePerPerson, priceDisplayChanged),
            // The outbound departure-time slider holds toDeparture, the return one backDeparture.
            departDepartureTimeBoundary = mapDepartDepartureTime(savedFilter),
            returnDepartureTimeBoundary = mapReturnDepartureTime(savedFilter)
        )
    }

    private fun mapTransfersCount(
        boundaries: FilterBoundariesDTO,
        savedFilter: SavedFilter
    ): FilterBoundary.FloatRangeBoundary? {
        return boundaries.transfersCount?.let { transfersCounts ->
            val maxCount = transfersCounts.entries.last().key.toFloat()
            val savedCount = savedFilter.transferCount?.toFloat() ?: maxCount

            // A maximum of 0 means only direct flights were found, so no transfer slider is built.
            // For example, keys 0, 1 and 2 give a 0..2 range, positioned at the saved count or at
            // 2.
            if (maxCount > 0f) {
                FilterBoundary.FloatRangeBoundary(
                    valueFrom = 0f,
                    valueTo = maxCount,
                    value = savedCount
                )
            } else {
                null
            }
        }
    }

    private fun mapTransfersDuration(
        boundaries: FilterBoundariesDTO,
        savedFilter: SavedFilter
    ): FilterBoundary.FloatRangeBoundary? {
        return boundaries.transfersDuration?.let { duration ->
            val minDuration = duration.min.toFloat().roundToMultipleOfFive(false)
            val maxDuration = duration.max.toFloat().roundToMultipleOfFive()
            val savedDuration = savedFilter.transferDuration ?: maxDuration

            FilterBoundary.FloatRangeBoundary(
                valueFrom = minDuration,
                valueTo = maxDuration,
                value = savedDuration.roundToMultipleOfFive()
            )
        }
    }

    private fun mapDepartureTimes(
        boundaries: FilterBoundariesDTO,
        savedFilter: SavedFilter
    ): FilterBoundary.DateTimeBoundary {
        // The outbound time range comes from the first leg's `arrivalTime`. `LocalDateTime.parse`
        // rejects null, so the DTO must carry this range or the call throws.
        val minDepartureTime = boundaries.departureArrivalTime?.entries?.first()?.value?.arrivalTime?.min
        val start = LocalDateTime.parse(minDepartureTime, DateTimeFormats.isoDateTimeFormatter)

        val maxDepartureTime = boundaries.departureArrivalTime?.entries?.first()?.value?.arrivalTime?.max
        val end = LocalDateTime.parse(maxDepartureTime, DateTimeFormats.isoDateTimeFormatter)

        // Both ends are converted at UTC only so their difference is a plain count of seconds. No
        // real zone is applied.
        val startSeconds = start.toInstant(ZoneOffset.UTC).epochSecond
        val endSeconds = end.toInstant(ZoneOffset.UTC).epochSecond
        val startDate = start.format(DateTimeFormats.isoDateFormatter)
        val endDate = end.format(DateTimeFormats.isoDateFormatter)
        // The slider works in seconds from `start`, not in absolute time. For example, 08:00 to
        // 20:00 on the same day gives a `timeSpan` of 43200, and with no saved `toArrival` the
        // selection is [0, 43200].
        val timeSpan = (endSeconds - startSeconds).toFloat()
        val selectedTimes = savedFilter.toArrival ?: listOf(0f, timeSpan)
        // The rounded limits go to `minValue`/`maxValue`, while `valueFrom`/`valueTo` keep the
        // unrounded span.
        val endLimit = timeSpan.roundToMultipleOfFive()
        val startLimit = 0f.roundToMultipleOfFive(false)

        return FilterBoundary.DateTimeBoundary(
            minSeconds = startSeconds,
            maxSeconds = endSeconds,
            minDate = startDate,
            maxDate = endDate,
            valueFrom = 0f,
            valueTo = timeSpan,
            minValue = startLimit,
            maxValue = endLimit,
            values = selectedTimes,
            startSliderDescription = start.format(longDayMonthFormatter),
            endSliderDescription = end.format(longDayMonthFormatter)
        )
    }

    private fun mapFirstDuration(
        boundaries: FilterBoundariesDTO,
        savedFilter: SavedFilter
    ): FilterBoundary.FloatRangeBoundary? {
        // This returns null when there is no first entry or it has no `tripDuration`. A saved
        // `toFlightDuration` is rounded like the upper end.
        return boundaries.departureArrivalTime?.entries?.first()?.value?.let { value ->
            value.tripDuration?.let { tripDuration ->
                val minDurationStart = tripDuration.min.toFloat().roundToMultipleOfFive(false)
                val maxDurationStart = tripDuration.max.toFloat().roundToMultipleOfFive()
                val savedMinDuration = savedFilter.toFlightDuration?.roundToMultipleOfFive() ?: maxDurationStart

                FilterBoundary.FloatRangeBoundary(
                    valueFrom = minDurationStart,
                    valueTo = maxDurationStart,
                    value = savedMinDuration
                )
            }
        }
    }

    private fun mapArrivalTimes(
        boundaries: FilterBoundariesDTO,
        savedFilter: SavedFilter
    ): FilterBoundary.DateTimeBoundary? {
        // A one-way search has a single entry, so the return sliders are built only when there are
        // at least two. The last entry is taken as the return leg.
        return boundaries.departureArrivalTime?.takeIf {
            it.size > 1
        }?.let { departureArrivalTimeMap ->
            val minArrivalTime = departureArrivalTimeMap.entries.last().value.arrivalTime?.min
            val start = LocalDateTime.parse(minArrivalTime, DateTimeFormats.isoDateTimeFormatter)

            val maxArrivalTime = departureArrivalTimeMap.entries.last().value.arrivalTime?.max
            val end = LocalDateTime.parse(maxArrivalTime, DateTimeFormats.isoDateTimeFormatter)

            val startSeconds = start
                .toInstant(ZoneOffset.UTC)
                .epochSecond

            val endSeconds = end
                .toInstant(ZoneOffset.UTC)
                .epochSecond

            val startDate = start.format(DateTimeFormats.isoDateFormatter)
            val endDate = end.format(DateTimeFormats.isoDateFormatter)

            val timeSpan = (endSeconds - startSeconds).toFloat()

            val selectedTimes = savedFilter.backArrival ?: listOf(0f, timeSpan)

            val endLimit = timeSpan.roundToMultipleOfFive()
            val startLimit = 0f.roundToMultipleOfFive(false)

            FilterBoundary.DateTimeBoundary(
                minSeconds = startSeconds,
                maxSeconds = endSeconds,
                minDate = startDate,
                maxDate = endDate,
                valueFrom = 0f,
                valueTo = timeSpan,
                minValue = startLimit,
                maxValue = endLimit,
                values = selectedTimes,
                startSliderDescription = start.format(longDayMonthFormatter),
                endSliderDescription = end.format(longDayMonthFormatter)
            )
        }
    }

    private fun mapLastDuration(
        boundaries: FilterBoundariesDTO,
        savedFilter: SavedFilter
    ): FilterBoundary.FloatRangeBoundary? {
        // This mirrors `mapFirstDuration` for the last leg, using `backFlightDuration`.
        return boundaries.departureArrivalTime?.takeIf {
            it.size > 1
        }?.let { departureArrivalTimeMap ->
            departureArrivalTimeMap.entries.last().value.tripDuration?.let { tripDuration ->
                val minDurationStart = tripDuration.min.toFloat().roundToMultipleOfFive(false)
                val maxDurationStart = tripDuration.max.toFloat().roundToMultipleOfFive()
                val savedMinDuration = savedFilter.backFlightDuration?.roundToMultipleOfFive() ?: maxDurationStart

                FilterBoundary.FloatRangeBoundary(
                    valueFrom = minDurationStart,
                    valueTo = maxDurationStart,
                    value = savedMinDuration
                )
            }
        }
    }

    private fun mapPrice(
        boundaries: FilterBoundariesDTO,
        ticketsInfo: TicketsInfo?,
        savedFilter: SavedFilter,
        initialPricePerPerson: Int?,
        priceDisplayChanged: Boolean
    ): FilterBoundary.FloatRangeBoundary? {
        // Both backend bounds are converted into the current display mode before the saved value
        // is positioned against them.
        return boundaries.price?.let { priceDTO ->
            val priceFrom = convertPrice(priceDTO.min, ticketsInfo, initialPricePerPerson)
            val priceTo = convertPrice(priceDTO.max, ticketsInfo, initialPricePerPerson)
            // The slider position is read from `savedFilter.minPrice` and defaults to the
            // converted upper bound.
            val savedMaxPrice = savedFilter.minPrice?.toFloat() ?:priceTo

            FilterBoundary.FloatRangeBoundary(
                valueFrom = priceFrom,
                valueTo = priceTo,
                value = adjustPrice(savedMaxPrice, priceFrom, priceTo, ticketsInfo, initialPricePerPerson, priceDisplayChanged)
            )
        }
    }

    /**
     * Departure-hour sliders use the fixed `DEFAULT_*` range rather than backend data, and they
     * span it fully unless `toDeparture` was saved.
     */
    private fun mapDepartDepartureTime(savedFilter: SavedFilter) = FilterBoundary.SliderBoundary(
        valueFrom = DEFAULT_MIN_DEPARTURE_MINUTES,
        valueTo = DEFAULT_MAX_DEPARTURE_MINUTES,
        values = savedFilter.toDeparture ?: listOf(DEFAULT_MIN_DEPARTURE_MINUTES, DEFAULT_MAX_DEPARTURE_MINUTES)
    )

    private fun mapReturnDepartureTime(savedFilter: SavedFilter) = FilterBoundary.SliderBoundary(
        valueFrom = DEFAULT_MIN_DEPARTURE_MINUTES,
        valueTo = DEFAULT_MAX_DEPARTURE_MINUTES,
        values = savedFilter.backDeparture ?: listOf(DEFAULT_MIN_DEPARTURE_MINUTES, DEFAULT_MAX_DEPARTURE_MINUTES)
    )

    /**
     * Метод конвертации цены в зависимости от выбранного и изначального отображения цены:
     * 1. если сейчас выбрано SINGLE, а изначально было ALL, делим цену на количество пассажиров.
     * 2. если сейчас выбрано ALL, а изначально было SINGLE, умножаем цену на количество пассажиров.
     * 3. иначе цена остается как есть.
     * @param price Цена из диапазона от бэка
     * @param ticketsInfo Дто с информацией о пассажирах
     * @param initialPricePerPerson Изначальное отображение цены: общая или за 1-го человека.
     */
    private fun convertPrice(price: Double, ticketsInfo: TicketsInfo?, initialPricePerPerson: Int?): Float {
        // The passenger count defaults to 1 when `ticketsInfo` or `passengersInfo` is absent,
        // which makes both conversions leave the price unchanged.
        val passengerCount = ticketsInfo?.passengersInfo?.totalCount ?: 1

        // The price is truncated by `toInt()` before scaling, and the division is an integer
        // division. For example, 25999.9 for 3 passengers gives 25999 / 3 = 8666, then 8666f.
        return when {
            commonPrefs.selectedFlightDisplayPrice == FlightPriceDisplay.SINGLE.id && initialPricePerPerson == FlightPriceDisplay.ALL.id ->
                price.toInt() / passengerCount

            commonPrefs.selectedFlightDisplayPrice == FlightPriceDisplay.ALL.id && initialPricePerPerson == FlightPriceDisplay.SINGLE.id ->
                price.toInt() * passengerCount

            else -> price.toInt()
        }.toFloat()
    }

    /**
     * Приводит сохранённую цену к диапазону и текущему отображению цены.
     */
    private fun adjustPrice(
        price: Float,
        minPrice: Float,
        maxPrice: Float,
        ticketsInfo: TicketsInfo?,
        initialPricePerPerson: Int?,
        priceDisplayChanged: Boolean
    ): Float {
        // The same default of one passenger applies here, so with no passenger data every branch
        // returns the price unchanged.
        val passengerCount = ticketsInfo?.passengersInfo?.totalCount ?: 1

        // The range checks come before `priceDisplayChanged`, so an out-of-range price is scaled
        // exactly once and never converted a second time for the display change.
        return when {
            // A saved price above the range is treated as a total and divided. For example, 24000
            // for 3 passengers against a maximum of 10000 gives 8000. The result is returned
            // without a further range check, so 40000 would give about 13333.
            price > maxPrice -> price / passengerCount
            // A saved price below the range is treated as per person and multiplied by the
            // passenger count.
            price < minPrice -> price * passengerCount
            // For an in-range price, this uses the same preference and initial-mode conditions as
            // `convertPrice`, but in Float arithmetic without truncation.
            priceDisplayChanged -> {
                when {
                    commonPrefs.selectedFlightDisplayPrice == FlightPriceDisplay.SINGLE.id && initialPricePerPerson == FlightPriceDisplay.ALL.id ->
                        price / passengerCount

                    commonPrefs.selectedFlightDisplayPrice == FlightPriceDisplay.ALL.id && initialPricePerPerson == FlightPriceDisplay.SINGLE.id ->
                        price * passengerCount

                    else -> price
                }
            }

            else -> price
        }
    }

    private companion object {
        /**
         * 1435 minutes is 23 h 55 min, five minutes short of a full day. This and 0f bound both
         * departure-hour sliders.
         */
        const val DEFAULT_MAX_DEPARTURE_MINUTES = 1435f
        const val DEFAULT_MIN_DEPARTURE_MINUTES = 0f
    }
}
