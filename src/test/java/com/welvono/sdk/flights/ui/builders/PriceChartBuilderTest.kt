/*
 * Calls PriceChartBuilder directly, using the Robolectric application as its context, and checks
 * the bar items it returns. The departure chart is built with no prices. The return chart is built
 * with one round-trip price and one departure price.
 */
package com.welvono.sdk.flights.ui.builders

import org.robolectric.RuntimeEnvironment
import com.welvono.sdk.flights.ui.items.PriceChartItem
import com.welvono.sdk.internal.domain.flights.calendar.ReturnChartPriceDTO
import java.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The price chart's bars: one per day, placeholders before the first real day, the selected day
 * marked, and the return chart's prices taken less the departure's half of the round trip.
 */
@RunWith(RobolectricTestRunner::class)
class PriceChartBuilderTest {

    private val builder = PriceChartBuilder(RuntimeEnvironment.getApplication())

    @Test
    fun departureChartHasEachDayOnceAndMarksTheSelectedDay() {
        val today = LocalDate.now()
        val selected = today.plusDays(3)

        // Even with an empty price map, every day still gets a bar, and the selected day is still
        // marked.
        val items = builder.buildCalendarChart(emptyMap(), selected)

        // Bars are told apart by their date: a day standing twice confuses the diff and the labels.
        assertEquals(items.size, items.map { it.date }.toSet().size)
        // The bars before the first non-DUMMY bar are placeholders, and each must be dated before
        // today.
        val firstReal = items.indexOfFirst { it.state != PriceChartItem.State.DUMMY }
        assertEquals(today, items[firstReal].date)
        assertTrue(items.take(firstReal).all { it.date < today })
        assertEquals(listOf(selected), items.filter { it.state == PriceChartItem.State.SELECTED }.map { it.date })
    }

    @Test
    fun returnChartPricesAreTheRoundTripLessTheDepartureShare() {
        val depart = LocalDate.now().plusDays(10)
        val back = depart.plusDays(4)
        // Return prices are keyed by the return date. This one is a round trip costing 300.
        val prices = mapOf(back to ReturnChartPriceDTO(depart, 300.0, back))

        // The departure price is 120, so the bar on the return day should show 300 − 120 = 180.
        val items = builder.buildReturnChart(depart, back, prices, mapOf(depart to 120.0))

        val selected = items.single { it.state == PriceChartItem.State.SELECTED }
        assertEquals(back, selected.date)
        assertEquals(180.0, selected.price, 0.0)
        // The map has no return price keyed by the departure date, so that day's bar has a price
        // of 0.
        assertEquals(0.0, items.first { it.date == depart }.price, 0.0)
    }
}
