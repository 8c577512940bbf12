/*
 * Provides the app bar for a flight search. It shows a route title, a dates-and-passengers
 * subtitle, and back, charts, filters and favorite buttons. Construction inflates the layout and
 * places the button icons. Callers then fill text through setTitles, toggle state through the
 * setters, and attach click handlers through setActionListeners and setBackButton. Icon placement
 * uses absolute left and right slots, so the init block and setFilterApplied apply the same
 * right-to-left rule, keeping each icon on the same side when it is swapped.
 */
package com.welvono.sdk.internal.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import by.kirich1409.viewbindingdelegate.viewBinding
import com.welvono.sdk.R
import com.welvono.sdk.internal.domain.common.calendar.SelectedDates
import com.welvono.sdk.internal.domain.flights.TicketsInfo
import com.welvono.sdk.internal.ui.utils.IconSet
import com.welvono.sdk.internal.ui.utils.formatRange
import com.welvono.sdk.internal.ui.utils.getColorFromAttr
import com.welvono.sdk.internal.ui.utils.isEnglish
import com.welvono.sdk.internal.ui.utils.isRightToLeft
import com.welvono.sdk.internal.utils.dayOfMonthFormatter
import com.welvono.sdk.internal.utils.longDayMonthFormatter
import app.ui.binding.FlightsAppbarBinding

internal class FlightsAppBarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ConstraintLayout(context, attrs) {

    private val binding by viewBinding(FlightsAppbarBinding::bind)

    init {
        inflate(context, R.layout.ta_view_flights_appbar, this)

        setBackgroundColor(context.getColorFromAttr(R.attr.ta_elevationSurface1))

        val chartsIcon = AppCompatResources.getDrawable(context, IconSet.Diagram.icon)
        val filtersIcon = AppCompatResources.getDrawable(context, IconSet.Tune.icon)
        val filtersDisabledIcon = AppCompatResources.getDrawable(context, IconSet.Tune.icon)

        // setCompoundDrawablesWithIntrinsicBounds takes left, top, right and bottom slots, not
        // start and end. In right-to-left contexts the icon goes in the left slot, otherwise in
        // the right slot, so it always sits on the trailing side of the label.
        if (context.isRightToLeft()) {
            binding.chartsButton.setCompoundDrawablesWithIntrinsicBounds(
                chartsIcon,
                null,
                null,
                null
            )
            binding.filtersButton.setCompoundDrawablesWithIntrinsicBounds(
                filtersIcon,
                null,
                null,
                null
            )
            binding.filtersButtonDisabled.setCompoundDrawablesWithIntrinsicBounds(
                filtersDisabledIcon,
                null,
                null,
                null
            )
        } else {
            binding.chartsButton.setCompoundDrawablesWithIntrinsicBounds(
                null,
                null,
                chartsIcon,
                null
            )
            binding.filtersButton.setCompoundDrawablesWithIntrinsicBounds(
                null,
                null,
                filtersIcon,
                null
            )
            binding.filtersButtonDisabled.setCompoundDrawablesWithIntrinsicBounds(
                null,
                null,
                filtersDisabledIcon,
                null
            )
        }
    }

    /**
     * With no return date, only the depart date is shown in long form. If the depart and return
     * dates share a month, the depart date is reduced to its day. For example, 3 and 10 of one
     * month give the day-of-month form of 3, a dash, then 10 in long form.
     */
    private fun formatDates(selectedDates: SelectedDates.FlightDates): String? {
        val departDate = selectedDates.departDate
        val returnDate = selectedDates.returnDate

        return if (returnDate == null) {
            departDate?.format(longDayMonthFormatter)
        } else {
            if (departDate?.month == returnDate.month) {
                "${departDate?.format(dayOfMonthFormatter)} — ${
                    returnDate.format(
                        longDayMonthFormatter
                    )
                }"
            } else {
                "${departDate?.format(longDayMonthFormatter)} — ${
                    returnDate.format(
                        longDayMonthFormatter
                    )
                }"
            }
        }
    }

    /**
     * Exactly one of the two filter buttons is shown. isVisible set to false makes the other one
     * GONE.
     */
    fun setFiltersEnabled(enabled: Boolean) {
        binding.filtersButton.isVisible = enabled
        binding.filtersButtonDisabled.isVisible = !enabled
    }

    /**
     * The setter uses isInvisible, so a hidden button keeps its layout space, and it stops taking
     * clicks. The getter is true only when the button is VISIBLE, so it reads back the last value
     * set.
     */
    var favoritesIsVisible: Boolean
        get() = binding.favoriteButton.isVisible
        set(value) {
            binding.favoriteButton.isInvisible = !value
            binding.favoriteButton.isClickable = value
        }

    /**
     * Swaps between the checked and plain tune icons. It repeats the slot choice from init so the
     * icon does not jump sides.
     */
    fun setFilterApplied(applied: Boolean) {
        val filtersIcon = if (applied) AppCompatResources.getDrawable(
            context,
            IconSet.TuneChecked.icon
        ) else AppCompatResources.getDrawable(context, IconSet.Tune.icon)

        if (context.isRightToLeft()) {
            binding.filtersButton.setCompoundDrawablesWithIntrinsicBounds(
                filtersIcon,
                null,
                null,
                null
            )
        } else {
            binding.filtersButton.setCompoundDrawablesWithIntrinsicBounds(
                null,
                null,
                filtersIcon,
                null
            )
        }
    }

    fun setTitles(
        ticketsInfo: TicketsInfo,
    ) {
        val dates = ticketsInfo.dates.formatRange()
        // The total passenger count both selects the plural form and fills the number in the
        // string.
        val passengers = context.resources.getQuantityString(
            R.plurals.ta_passengers_count,
            ticketsInfo.passengersInfo.totalCount,
            ticketsInfo.passengersInfo.totalCount
        )

        // In a right-to-left context where isEnglish accepts the destination name, the format gets
        // the destination first and the origin second. Every other case yields null and falls
        // through to origin then destination. Each city shows its cityName, or its name when
        // cityName is null.
        val title = if (context.isRightToLeft()) {
            val cityTo = ticketsInfo.to
            val cityFrom = ticketsInfo.from

            if (isEnglish((cityTo?.cityName ?: cityTo?.name).orEmpty())) {
                context.getString(
                    R.string.ta_appbar_title,
                    cityTo?.cityName ?: cityTo?.name,
                    cityFrom?.cityName ?: cityFrom?.name
                )
            } else {
                null
            }
        } else {
            null
        } ?: context.getString(
            R.string.ta_appbar_title,
            ticketsInfo.from?.cityName ?: ticketsInfo.from?.name,
            ticketsInfo.to?.cityName ?: ticketsInfo.to?.name
        )

        binding.title.text = title

        fun getAppBarSubtitle() =
            context.getString(R.string.ta_appbar_subtitle, dates, passengers)

        binding.subtitle.apply {
            text = getAppBarSubtitle()

            // Falls back to the other date format without dots when the subtitle wraps
            fun ensureSubtitleFits() {
                // lineCount reflects the current text only after a layout pass. The short form
                // removes every dot from the range, and maxLines = 1 then holds the text to one
                // line even if it is still too long.
                if (lineCount > 1) {
                    val shortDates = ticketsInfo.dates
                        .formatRange(false)?.replace(".", "")
                    maxLines = 1
                    text = this@FlightsAppBarView.context.getString(
                        R.string.ta_appbar_subtitle,
                        shortDates,
                        passengers
                    )
                }
            }

            // When the view is already laid out and no layout is pending, the check runs now.
            // Otherwise it waits for the next layout.
            if (isLaidOut && !isLayoutRequested) {
                ensureSubtitleFits()
            } else {
                addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                        v: View,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int,
                    ) {
                        // The listener removes itself before checking, so it runs once. The layout
                        // caused by setting the shorter text does not trigger it again.
                        v.removeOnLayoutChangeListener(this)
                        ensureSubtitleFits()
                    }
                })
            }
        }
    }

    fun setFavoriteState(favorite: Boolean) {
        if (favorite) {
            val favoritesIcon =
                ContextCompat.getDrawable(context, IconSet.BookmarkOn.icon)
            binding.favoriteButton.setImageDrawable(favoritesIcon)
        } else {
            val favoritesIcon =
                ContextCompat.getDrawable(context, IconSet.Bookmark.icon)
            binding.favoriteButton.setImageDrawable(favoritesIcon)
        }
    }

    /**
     * Each call replaces the earlier handlers. The disabled filters button gets no handler here.
     */
    fun setActionListeners(
        onFiltersButtonClick: () -> Unit,
        onChartsButtonClick: () -> Unit,
        onFavoriteButtonClick: () -> Unit,
    ) {
        binding.filtersButton.setOnClickListener { onFiltersButtonClick.invoke() }
        binding.chartsButton.setOnClickListener { onChartsButtonClick.invoke() }
        binding.favoriteButton.setOnClickListener { onFavoriteButtonClick.invoke() }
    }

    fun setBackButton(onBackButtonClick: () -> Unit) {
        binding.backButton.setOnClickListener { onBackButtonClick.invoke() }
    }
}
