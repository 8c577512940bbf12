/*
 * Defines the bounds for range filters: a date-time range kept as seconds, as date strings and as
 * slider floats, and a plain float range holding one current value.
 */
package filters.boundaries

sealed interface FilterBoundary {

    /**
     * valueFrom and valueTo lie alongside minValue and maxValue; both slider descriptions default
     * to null.
     */
    class DateTimeBoundary(
        val minSeconds: Long,
        val maxSeconds: Long,
        val minDate: String,
        val maxDate: String,
        val minValue: Float,
        val maxValue: Float,
        val valueFrom: Float,
        val valueTo: Float,
        val values: List<Float>,
        val startSliderDescription: String? = null,
        val endSliderDescription: String? = null,
    ) : FilterBoundary

    // Not a FilterBoundary itself
    class SliderBoundary(
        val valueFrom: Float,
        val valueTo: Float,
        val values: List<Float>,
    )

    /**
     * Unlike the other two, carries one value beside valueFrom and valueTo, and no list.
     */
    class FloatRangeBoundary(
        val valueFrom: Float,
        val valueTo: Float,
        val value: Float,
    ) : FilterBoundary
}
