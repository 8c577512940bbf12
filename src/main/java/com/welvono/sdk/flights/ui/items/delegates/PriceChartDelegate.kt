/*
 * Renders one day of a price chart as a list cell. `createDelegate` wires `inflateBinding` and
 * `PriceChartInflaterFactory` into an adapter delegate. `bindViewHolder` resolves colors once per
 * view holder and then installs a bind block. When there are no payloads, the block fully binds
 * from `item`. Otherwise it applies only the "state" and "progress" keys from the first payload
 * `Bundle`. `isWeekendDay` decides whether a NORMAL day shows its weekday label.
 */
package com.welvono.sdk.flights.ui.items.delegates

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import app.ui.binding.PriceChartItemBinding
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.welvono.sdk.R
import com.welvono.sdk.flights.ui.items.PriceChartItem
import com.welvono.sdk.internal.ui.utils.CornerRadii
import com.welvono.sdk.internal.ui.utils.capitalize
import com.welvono.sdk.internal.ui.utils.getColorFromAttr
import com.welvono.sdk.internal.ui.utils.dp
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.format.TextStyle
import java.time.temporal.WeekFields
import java.util.Locale

/**
 * The predicate tests a `PriceChartItem` against its own type, so it accepts every element of the
 * list. This delegate therefore handles all positions.
 */
internal fun createDelegate(
    onClick: (View, PriceChartItem) -> Unit
): AdapterDelegate<List<PriceChartItem>> = adapterDelegateViewBinding<PriceChartItem, PriceChartItem, PriceChartItemBinding>(
    ::inflateBinding,
    { item, _, _ -> item is PriceChartItem },
    block = { bindViewHolder(onClick) },
    layoutInflater = PriceChartInflaterFactory
)

private fun inflateBinding(
    layoutInflater: LayoutInflater,
    root: ViewGroup
): PriceChartItemBinding = PriceChartItemBinding.inflate(layoutInflater, root, false)

private fun AdapterDelegateViewBindingViewHolder<PriceChartItem, PriceChartItemBinding>.bindViewHolder(
    onClick: (View, PriceChartItem) -> Unit,
) {
    // These values are read once when the view holder is created, not on each bind. Later changes
    // to the default locale or theme attributes reach only holders created afterwards.
    val locale = Locale.getDefault()
    val colorChart = context.getColorFromAttr(R.attr.ta_divider)
    val colorSelected = context.getColorFromAttr(R.attr.ta_primary)
    val colorDayOfMonth = context.getColorFromAttr(R.attr.ta_onSurfaceSecondary)

    binding.chart.setCornerRadius(CornerRadii.CornerRadiiPreset10.cornerRadius.dp)

    // `item` is read when the click happens, so the callback gets whichever item is bound at that
    // moment.
    binding.root.setOnClickListener { onClick(it, item) }
    bind { payloads ->
        fun setColors(state: PriceChartItem.State) {
            binding.run {
                chart.setBgColor(
                    when (state) {
                        PriceChartItem.State.SELECTED -> colorSelected
                        PriceChartItem.State.NORMAL -> colorChart
                        PriceChartItem.State.DUMMY -> colorChart
                    }
                )

                dayOfMonth.setTextColor(
                    when (state) {
                        PriceChartItem.State.SELECTED -> colorSelected
                        PriceChartItem.State.NORMAL -> colorDayOfMonth
                        PriceChartItem.State.DUMMY -> colorDayOfMonth
                    }
                )
                dayOfWeek.setTextColor(
                    when (state) {
                        PriceChartItem.State.SELECTED -> colorSelected
                        PriceChartItem.State.NORMAL -> colorDayOfMonth
                        PriceChartItem.State.DUMMY -> colorDayOfMonth
                    }
                )
            }
        }
        // An empty payload list means a full bind, so every visible field is set from `item`.
        if (payloads.isEmpty()) {
            when (item.state) {
                PriceChartItem.State.SELECTED -> {
                    binding.root.isVisible = true
                    binding.dayOfWeek.isVisible = true

                    binding.dayOfMonth.text = item.date.dayOfMonth.toString()
                    binding.dayOfWeek.text =
                        item.date.dayOfWeek.getDisplayName(TextStyle.SHORT, locale)
                            .capitalize()

                    binding.chart.setProgress(item.progress)
                    setColors(item.state)
                }
                PriceChartItem.State.NORMAL -> {
                    binding.root.isVisible = true
                    // Weekday labels show only on weekend days. `isInvisible` keeps the label's
                    // space, so the day numbers line up across cells.
                    binding.dayOfWeek.isInvisible = !item.date.isWeekendDay

                    binding.dayOfMonth.text = item.date.dayOfMonth.toString()
                    binding.dayOfWeek.text =
                        item.date.dayOfWeek.getDisplayName(TextStyle.SHORT, locale)
                            .capitalize()

                    binding.chart.setProgress(item.progress)
                    setColors(item.state)
                }
                PriceChartItem.State.DUMMY -> {
                    // The cell keeps its slot in the row but draws nothing. Text, progress and
                    // colors are left as they were from any earlier bind.
                    binding.root.isInvisible = true
                }
            }
        } else {
            // Only the first payload is read. A payload that is not a `Bundle` throws
            // `ClassCastException`.
            val bundle = payloads.first() as Bundle
            if (bundle.containsKey("state")) {
                // A missing or null "state" value fails at `!!`. An unknown name makes `valueOf`
                // throw `IllegalArgumentException`.
                val state = PriceChartItem.State.valueOf(bundle.getString("state")!!)
                // Colors are applied before the visibility switch, even for DUMMY.
                setColors(state)
                when (state) {
                    PriceChartItem.State.SELECTED -> {
                        binding.root.isVisible = true
                        binding.dayOfWeek.isVisible = true

                        binding.dayOfMonth.text = item.date.dayOfMonth.toString()
                        binding.dayOfWeek.text =
                            item.date.dayOfWeek.getDisplayName(TextStyle.SHORT, locale)
                                .capitalize()
                    }
                    PriceChartItem.State.NORMAL -> {
                        binding.root.isVisible = true
                        binding.dayOfWeek.isInvisible = !item.date.isWeekendDay

                        binding.dayOfMonth.text = item.date.dayOfMonth.toString()
                        binding.dayOfWeek.text =
                            item.date.dayOfWeek.getDisplayName(TextStyle.SHORT, locale)
                                .capitalize()
                    }
                    PriceChartItem.State.DUMMY -> {
                        binding.root.isInvisible = true
                    }
                }
            }
            // Progress changes only when the payload carries it. A state-only payload keeps the
            // bar's current progress.
            if (bundle.containsKey("progress")) {
                // `Bundle.getFloat` returns 0f if the key maps to a value of another type.
                val progress = bundle.getFloat("progress")
                binding.chart.setProgress(progress)
            }
            if (bundle.containsKey("price")) {
                bundle.getDouble("price")
            }
        }
    }
}

// Weekend days depend on whether the locale's week starts on Monday
private val LocalDate.isWeekendDay: Boolean
    get() = if (WeekFields.of(Locale.getDefault()).firstDayOfWeek == DayOfWeek.MONDAY)
        /**
         * The locale is read on each call, separately from the locale captured at bind setup.
         * Under `Locale.UK` (Monday first) Saturday and Sunday count. Under `Locale.US` (Sunday
         * first) Friday and Saturday count.
         */
        dayOfWeek == DayOfWeek.SATURDAY || dayOfWeek == DayOfWeek.SUNDAY
    else
        dayOfWeek == DayOfWeek.FRIDAY || dayOfWeek == DayOfWeek.SATURDAY
