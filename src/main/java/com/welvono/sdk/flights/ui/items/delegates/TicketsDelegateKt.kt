/*
 * A list delegate for saved flight searches. Each row shows the direction, the dates and a
 * passenger summary with icons, plus a favorite button. Theme colors, the favorite click listener
 * and the card radius are set once per view holder. Each bind fills the texts, picks enabled or
 * disabled colors and row-click behavior, and then shortens the dates text if it wraps. The
 * shortening runs at once when the view is already laid out, or later through
 * DatesLayoutChangeListener.
 */
package com.welvono.sdk.flights.ui.items.delegates

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.graphics.drawable.DrawableCompat
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.welvono.sdk.R
import com.welvono.sdk.internal.domain.flights.TicketsInfo
import com.welvono.sdk.internal.ui.base.Item
import com.welvono.sdk.internal.ui.utils.CornerRadii
import com.welvono.sdk.internal.ui.utils.IconSet
import com.welvono.sdk.internal.ui.utils.dp
import com.welvono.sdk.internal.ui.utils.formatRange
import com.welvono.sdk.internal.ui.utils.getColorFromAttr
import com.welvono.sdk.internal.ui.utils.getText
import com.welvono.sdk.internal.ui.utils.isEnglish
import com.welvono.sdk.internal.ui.utils.isRightToLeft
import app.ui.binding.FavoriteFlightBinding
import app.flights.items.FavoriteFlightItem

@Suppress("unused", "DEPRECATION")
internal fun createTicketsDelegate(
    onClickCallback: (TicketsInfo) -> Unit,
    onFavoriteCallback: (TicketsInfo) -> Unit
) = adapterDelegateViewBinding<FavoriteFlightItem, Item, FavoriteFlightBinding>(::inflateBinding, block = {
    val secondaryOverlayColor = context.getColorFromAttr(R.attr.ta_onSurfaceDisable)
    val primaryTextColor = context.getColorFromAttr(R.attr.ta_onSurfacePrimary)
    val tintColor = context.getColorFromAttr(R.attr.ta_onSurfaceSecondary)

    binding.favoriteButton.setOnClickListener {
        // The item is read at click time, so a recycled holder reports the item it currently
        // shows.
        onFavoriteCallback(item.ticketsInfo)
    }

    binding.card.radius = CornerRadii.CornerRadiiPreset4.cornerRadius.dp

    bind {
        binding.run {
            val favoriteItem = item
            val ticketInfo = favoriteItem.ticketsInfo
            // In right-to-left layouts, the argument order depends on the destination name. If
            // isEnglish accepts it, the destination is passed first and the origin second;
            // otherwise the origin comes first. A city name is preferred over a plain name on both
            // sides.
            val directionTitle = if (context.isRightToLeft()) {
                val toCityName = (ticketInfo.to?.cityName ?: ticketInfo.to?.name).orEmpty()

                if (isEnglish(toCityName)) {
                    context.getString(
                        R.string.ta_appbar_title,
                        ticketInfo.to?.cityName ?: ticketInfo.to?.name,
                        ticketInfo.from?.cityName ?: ticketInfo.from?.name,
                    )
                } else {
                    context.getString(
                        R.string.ta_appbar_title,
                        ticketInfo.from?.cityName ?: ticketInfo.from?.name,
                        ticketInfo.to?.cityName ?: ticketInfo.to?.name,
                    )
                }
            } else {
                context.getString(
                    R.string.ta_appbar_title,
                    ticketInfo.from?.cityName ?: ticketInfo.from?.name,
                    ticketInfo.to?.cityName ?: ticketInfo.to?.name,
                )
            }
            val datesTitle = ticketInfo.dates.formatRange()
            direction.text = directionTitle
            // Views are recycled, and an earlier bind may have forced a single line. This restores
            // multi-line text so the new dates can be measured fully before the wrap check below.
            dates.setSingleLine(false)
            dates.text = datesTitle
            val passengersCount = ticketInfo.passengersInfo.run {
                // totalCount both picks the plural form and fills the number, so 1 and 3
                // passengers may use different wording.
                context.resources.getQuantityString(R.plurals.ta_passengers_count, totalCount, totalCount)
            }
            passengers.text = context.getString(
                R.string.ta_passengers_and_type,
                passengersCount,
                context.getString(ticketInfo.passengersInfo.flightType.getText())
            )
            datesImage.setImageResource(IconSet.Calendar.icon)
            passengersImage.setImageResource(IconSet.Passenger.icon)
            favoriteButton.setImageResource(IconSet.BookmarkOn.icon)
            // Enabled rows report clicks and use the primary colors; disabled rows get greyed text
            // and icons.
            if (favoriteItem.isEnabled) {
                root.setOnClickListener { onClickCallback(item.ticketsInfo) }
                direction.setTextColor(primaryTextColor)
                dates.setTextColor(primaryTextColor)
                DrawableCompat.setTint(datesImage.drawable, tintColor)
                passengers.setTextColor(primaryTextColor)
                DrawableCompat.setTint(passengersImage.drawable, tintColor)
            } else {
                // Disabled tickets keep a click listener that does nothing
                root.setOnClickListener { }
                direction.setTextColor(secondaryOverlayColor)
                dates.setTextColor(secondaryOverlayColor)
                DrawableCompat.setTint(datesImage.drawable, secondaryOverlayColor)
                passengers.setTextColor(secondaryOverlayColor)
                DrawableCompat.setTint(passengersImage.drawable, secondaryOverlayColor)
            }
            // lineCount is only reliable after a finished layout. If the view has not been laid
            // out, or a new layout is pending after the text change, the check is handed to a
            // one-shot listener.
            if (!dates.isLaidOut || dates.isLayoutRequested) {
                dates.addOnLayoutChangeListener(DatesLayoutChangeListener(this@adapterDelegateViewBinding))
            } else {
                // For example, if the full date range wraps onto two lines, it is replaced here by
                // the compact format without dots, matching what DatesLayoutChangeListener does.
                if (dates.lineCount > 1) {
                    dates.maxLines = 1
                    dates.setSingleLine()
                    dates.text = item.ticketsInfo.dates.formatRange(false)?.replace(".", "")
                }
            }
        }
    }
})

/**
 * Inflated with attachToParent false because the RecyclerView attaches item views to the list
 * itself.
 */
private inline fun inflateBinding(layoutInflater: LayoutInflater, parent: ViewGroup) =
    FavoriteFlightBinding.inflate(layoutInflater, parent, false)
