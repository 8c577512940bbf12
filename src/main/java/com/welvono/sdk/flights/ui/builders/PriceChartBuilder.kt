/*
 * Builds the list of bars for a horizontally scrolling price chart: one item per day over a fixed
 * window, padded on both sides with dummy items so the first and last real days can be scrolled
 * toward the middle of the screen. Both builders share the same steps. They take a scale cutoff
 * from the median price, compute the padding width from the screen width, emit leading
 * placeholders and then one priced item per day, and append trailing placeholders. Each bar's
 * progress is its price divided by the cutoff. The return chart first turns each price into a
 * difference from a minimum price.
 */
package com.welvono.sdk.flights.ui.builders

import android.content.Context
import com.welvono.sdk.flights.ui.items.PriceChartItem
import com.welvono.sdk.internal.domain.flights.calendar.CalendarPriceDTO
import com.welvono.sdk.internal.domain.flights.calendar.ReturnChartPriceDTO
import com.welvono.sdk.internal.ui.utils.dp
import com.welvono.sdk.internal.ui.utils.getScreenWidth
import java.time.LocalDate
import java.time.temporal.ChronoUnit

internal class PriceChartBuilder(private val context: Context) {

    fun buildCalendarChart(
        chartPrices: Map<LocalDate, CalendarPriceDTO>,
        selectedDate: LocalDate,
    ): List<PriceChartItem> {
        // Starts at today and advances one day per iteration, so map entries before today or
        // beyond the window never appear.
        var date = LocalDate.now()
        // Bars are scaled against 1.5 times the median price
        val cutoff = if (chartPrices.isNotEmpty()) {
            chartPrices.map { it.value.value }.median() * 1.5
        } else {
            0.0
        }
        // Integer division twice: if the screen is 1080 wide and the two sizes convert to 88 and
        // 11, 1080 / 99 = 10 bars fit, halved to 5 placeholders per side.
        val daysOnScreen = context.getScreenWidth() / (32.dp.toInt() + 4.dp.toInt()) / 2
        val chartData: MutableList<PriceChartItem> = mutableListOf()
        // Placeholders fill the days before today; the first real bar is today itself.
        for (i in 0 until daysOnScreen) {
            chartData.add(PriceChartItem.dummy(date.minusDays(daysOnScreen.toLong() - i)))
        }


        // Inclusive range, so 366 days: today through today plus 365.
        for (i in 0..365) {
            // Days with no price become 0.0 bars rather than being skipped, so every date in the
            // window keeps its slot.
            val chartPrice = chartPrices[date]?.value ?: 0.0
            // Worked numbers: a median of 200 gives a cutoff of 300, so a 150 price gets progress
            // 0.5 and a 450 price gets 1.5, with no clamping here.
            val offset = if (chartPrice == 0.0 && cutoff == 0.0) {
                0
            } else {
                chartPrice.toFloat() / cutoff
            }
            // Only the item whose date equals selectedDate is marked SELECTED.
            val state = if (selectedDate == date) PriceChartItem.State.SELECTED else PriceChartItem.State.NORMAL
            val chartPriceItem = PriceChartItem(
                date = date,
                price = chartPrice,
                progress = offset.toFloat(),
                state = state,
            )
            date = date.plusDays(1)
            chartData.add(chartPriceItem)
        }

        for (i in 1..daysOnScreen) {
            chartData.add(PriceChartItem.dummy(date.plusDays(365 + i.toLong())))
        }
        return chartData
    }

    fun buildReturnChart(
        startDate: LocalDate,
        selectedDate: LocalDate,
        chartPrices: Map<LocalDate, ReturnChartPriceDTO>,
        minPricesMap: Map<LocalDate, Double>,
    ): List<PriceChartItem> {
        var date = startDate
        // Bars are scaled against 1.5 times the median price
        val cutoff = if (chartPrices.isNotEmpty()) {
            chartPrices.map { it.value.value }.median() * 1.5
        } else {
            0.0
        }
        val daysOnScreen = context.getScreenWidth() / (32.dp.toInt() + 4.dp.toInt()) / 2
        val chartData: MutableList<PriceChartItem> = mutableListOf()
        for (i in 0 until daysOnScreen) {
            chartData.add(PriceChartItem.dummy(startDate.minusDays(daysOnScreen.toLong() - i)))
        }

        // One item per day from the start date up to one year from today, inclusive
        val daysBetween = ChronoUnit.DAYS.between(startDate, LocalDate.now().plusYears(1))
        // If startDate lies after the one-year mark, daysBetween is negative and the range is
        // empty, leaving only placeholders.
        for (i in 0..daysBetween) {
            // Every day is compared with the minimum stored under startDate, not under its own
            // date.
            val chartPrice = diffFromMin(
                chartPrices[date]?.value,
                minPricesMap[startDate],
            )
            val offset = if (chartPrice == 0.0 && cutoff == 0.0) {
                0
            } else {
                chartPrice.toFloat() / cutoff
            }
            val state = if (date == selectedDate) PriceChartItem.State.SELECTED else PriceChartItem.State.NORMAL
            val chartPriceItem = PriceChartItem(
                date = date,
                price = chartPrice,
                progress = offset.toFloat(),
                state = state,
            )
            date = date.plusDays(1)
            chartData.add(chartPriceItem)
        }

        for (i in 0 until daysOnScreen) {
            chartData.add(PriceChartItem.dummy(date.plusDays(365 + i.toLong())))
        }
        return chartData
    }

    private fun diffFromMin(datePrice: Double?, minDatePrice: Double?): Double {
        // A missing day price yields 0.0, and a missing minimum leaves the price unchanged; for
        // example, 320 with a minimum of 250 gives 70.
        if (datePrice == null) return 0.0
        return datePrice - (minDatePrice ?: 0.0)
    }

    private fun List<Double>.median(): Double {
        val sorted = this.sorted()
        // Callers only call this on non-empty data. With [100, 200, 300, 400], indices 2 and 1
        // give (300 + 200) / 2 = 250; with three values, the middle index 1 is used.
        return if (sorted.size % 2 == 0) {
            (sorted[sorted.size / 2] + sorted[(sorted.size - 1) / 2]) / 2
        } else {
            sorted[sorted.size / 2]
        }
    }
}
