/*
 * Holds, as one immutable value, which filter lists have entries and the current bounds for each
 * range, time and slider filter. Every boundary is nullable, so a filter without computed bounds
 * is simply absent.
 */
package filters.boundaries

/**
 * The five Boolean flags say only whether each list has entries; the lists themselves are not
 * carried here.
 */
data class FilterBoundariesUi(
    val transfersAirportsIsNotNullOrEmpty: Boolean,
    val airportsIsNotNullOrEmpty: Boolean,
    val airlinesIsNotNullOrEmpty: Boolean,
    val alliancesIsNotNullOrEmpty: Boolean,
    val agentsIsNotNullOrEmpty: Boolean,
    val transferCountBoundary: FilterBoundary.FloatRangeBoundary?,
    val transferDurationBoundary: FilterBoundary.FloatRangeBoundary?,
    val departArrivalBoundary: FilterBoundary.DateTimeBoundary?,
    val flightTimeBoundary: FilterBoundary.FloatRangeBoundary?,
    val returnArrivalBoundary: FilterBoundary.DateTimeBoundary?,
    val returnFlightTimeBoundary: FilterBoundary.FloatRangeBoundary?,
    val priceBoundary: FilterBoundary.FloatRangeBoundary?,
    val departDepartureTimeBoundary: FilterBoundary.SliderBoundary?,
    val returnDepartureTimeBoundary: FilterBoundary.SliderBoundary?,
)
