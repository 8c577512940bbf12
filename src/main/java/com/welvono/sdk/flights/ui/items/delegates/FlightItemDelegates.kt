/*
 * Builds an AdapterDelegates list delegate that binds a FlightTicketItem to a flight ticket card
 * through view binding, filling the price, seats, badge, airline logos, the outbound leg and an
 * optional return leg with one row per transfer city. When RecyclerView passes no payloads the
 * whole card is bound. When it passes payloads, only the first one is read as a Bundle, and its
 * keys decide whether the price and the badge are refreshed. A tap on the card hands the item id
 * and both the shown and raw outbound prices to the caller's callback.
 */
package com.welvono.sdk.flights.ui.items.delegates

import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.TextViewCompat
import coil.load
import coil.transform.CircleCropTransformation
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.welvono.sdk.R
import com.welvono.sdk.internal.ui.base.Item
import com.welvono.sdk.internal.ui.utils.CornerRadii
import com.welvono.sdk.internal.ui.utils.IconSet
import com.welvono.sdk.internal.ui.utils.getColorFromAttr
import com.welvono.sdk.internal.ui.utils.dp
import com.welvono.sdk.internal.ui.utils.getRoundRectDrawable
import com.welvono.sdk.internal.ui.utils.isEnglish
import com.welvono.sdk.internal.ui.utils.isNightMode
import com.welvono.sdk.internal.ui.utils.isRightToLeft
import app.ui.binding.FlightTicketBinding
import app.flights.items.FlightTicketItem

/**
 * Returns the delegate for lists of Item. The callback gets the item id, false as
 * calledFromDetails on every tap from this card, the price text as currently shown, and the raw
 * outbound price.
 */
fun createFlightItemDelegate(
    onClickCallback: (
        toString: String,
        calledFromDetails: Boolean,
        ticketPrice: String,
        ticketPriceRaw: String,
    ) -> Unit,
): AdapterDelegate<List<Item>> = adapterDelegateViewBinding<FlightTicketItem, Item, FlightTicketBinding>(
    { inflater, parent -> FlightTicketBinding.inflate(inflater, parent, false) },
) {

    // An empty payloads list means a full bind, for example a new or recycled holder. A non-empty
    // list means a partial update that touches only the views named by the Bundle keys.
    bind { payloads ->
        if (payloads.isEmpty()) {

            binding.ticketsLeftIcon.setImageResource(IconSet.AirplaneTicket18.icon)
            binding.card.radius = CornerRadii.CornerRadiiPreset4.cornerRadius.dp
            // The per-person price replaces the total only when the outbound leg's
            // showPricePerPerson flag is set. The same rule is applied again in the partial-update
            // branch.
            binding.price.text = if (item.depart.showPricePerPerson) {
                item.depart.pricePerPerson
            } else item.depart.price

            // An empty seats string hides the whole layout rather than showing an empty label.
            if (item.seatsAvailable.isNotEmpty()) {
                binding.seatsAvailableLayout.visibility = View.VISIBLE
                binding.seatsAvailable.text = item.seatsAvailable
            } else {
                binding.seatsAvailableLayout.visibility = View.GONE
            }

            // The badge colour is a string taken from the dark or light variant depending on night
            // mode. Color.parseColor throws IllegalArgumentException if that string is not a
            // colour it recognises.
            if (item.badge != null) {
                val color = if (context.isNightMode()) item.badge!!.darkColor else item.badge!!.lightColor
                val radii = CornerRadii.CornerRadiiPreset8
                binding.badge.background = getRoundRectDrawable(
                    radii.cornerRadius,
                    radii.cornerRadius,
                    radii.cornerRadius,
                    radii.cornerRadius,
                    Color.parseColor(color)
                )
                binding.badge.text = item.badge!!.name
                binding.badge.visibility = View.VISIBLE
            } else {
                binding.badge.visibility = View.GONE
            }

            // One to three icons show that many logos with the counter hidden. More than three
            // show two logos plus a counter. With zero icons no branch changes anything, so the
            // logo and counter views keep the state from the previous bind.
            when (item.icons.size) {
                1 -> {
                    binding.logo1.apply {
                        visibility = View.VISIBLE
                        // Each logo is circle-cropped, and it shows the airline placeholder while
                        // loading and again if the load fails.
                        load(item.icons[0]) {
                            transformations(CircleCropTransformation())
                            placeholder(R.drawable.ta_img_airline_placeholder)
                            error(R.drawable.ta_img_airline_placeholder)
                        }
                    }
                    binding.logo2.visibility = View.GONE
                    binding.logo3.visibility = View.GONE
                    binding.counter.visibility = View.GONE
                }
                2 -> {
                    binding.logo1.apply {
                        visibility = View.VISIBLE
                        load(item.icons[0]) {
                            transformations(CircleCropTransformation())
                            placeholder(R.drawable.ta_img_airline_placeholder)
                            error(R.drawable.ta_img_airline_placeholder)
                        }
                    }
                    binding.logo2.apply {
                        visibility = View.VISIBLE
                        load(item.icons[1]) {
                            transformations(CircleCropTransformation())
                            placeholder(R.drawable.ta_img_airline_placeholder)
                            error(R.drawable.ta_img_airline_placeholder)
                        }
                    }
                    binding.logo3.visibility = View.GONE
                    binding.counter.visibility = View.GONE
                }
                3 -> {
                    binding.logo1.apply {
                        visibility = View.VISIBLE
                        load(item.icons[0]) {
                            transformations(CircleCropTransformation())
                            placeholder(R.drawable.ta_img_airline_placeholder)
                            error(R.drawable.ta_img_airline_placeholder)
                        }
                    }
                    binding.logo2.apply {
                        visibility = View.VISIBLE
                        load(item.icons[1]) {
                            transformations(CircleCropTransformation())
                            placeholder(R.drawable.ta_img_airline_placeholder)
                            error(R.drawable.ta_img_airline_placeholder)
                        }
                    }
                    binding.logo3.apply {
                        visibility = View.VISIBLE
                        load(item.icons[2]) {
                            transformations(CircleCropTransformation())
                            placeholder(R.drawable.ta_img_airline_placeholder)
                            error(R.drawable.ta_img_airline_placeholder)
                        }
                    }
                    binding.counter.visibility = View.GONE
                }
                else -> {
                    // This check only passes for sizes above three, because sizes one to three
                    // have their own branches and zero falls through with nothing to do.
                    if (item.icons.size > 3) {
                        binding.logo1.apply {
                            visibility = View.VISIBLE
                            load(item.icons[0]) {
                                transformations(CircleCropTransformation())
                                placeholder(R.drawable.ta_img_airline_placeholder)
                                error(R.drawable.ta_img_airline_placeholder)
                            }
                        }
                        binding.logo2.apply {
                            visibility = View.VISIBLE
                            load(item.icons[1]) {
                                transformations(CircleCropTransformation())
                                placeholder(R.drawable.ta_img_airline_placeholder)
                                error(R.drawable.ta_img_airline_placeholder)
                            }
                        }
                        binding.logo3.visibility = View.GONE
                        binding.counter.visibility = View.VISIBLE
                        // The counter covers every icon not drawn as a logo. For example, 5 icons
                        // give logos 0 and 1 and the text "+3".
                        binding.counter.text = "+${item.icons.size - 2}"
                    }
                }
            }

            binding.departFromTime.text = item.depart.departTime
            binding.departFromCode.text = item.depart.departIata
            binding.departToTime.text = item.depart.arriveTime
            binding.departToCode.text = item.depart.arriveIata
            binding.departFlightTime.text = item.depart.flightTime
            // No transfers gives the fixed "no transfer" string. Otherwise the list size is used
            // both to pick the plural form and to fill the format argument, so 2 transfers select
            // the "other" quantity with 2 substituted.
            binding.departTransferCount.text = if (item.depart.transferInfo.isEmpty()) {
                context.getString(R.string.ta_no_transfer)
            } else {
                context.resources.getQuantityString(
                    R.plurals.ta_transfer_count_0,
                    item.depart.transferInfo.size,
                    item.depart.transferInfo.size
                )
            }

            // Holders are recycled, so the old transfer rows are cleared before new ones are
            // added. Without this, rows from earlier items would pile up in the container.
            binding.departTransfersCities.removeAllViews()
            // The error colour is resolved once and reused for the tag span in every transfer row
            // of both legs.
            val errorColor = context.getColorFromAttr(R.attr.ta_error)

            item.depart.transferInfo.forEach {
                // English city names in a right-to-left layout get the tag in its own right-aligned view
                if (context.isRightToLeft() && isEnglish(it.cityName)) {
                    // This branch builds two separate TextViews instead of one spannable line, so
                    // the tag can sit in its own view.
                    val cityDurationTextView = TextView(context).apply {
                        layoutParams = LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT
                        )
                    }
                    val tagTextView = TextView(context).apply {
                        layoutParams = LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT
                        )
                    }

                    TextViewCompat.setTextAppearance(cityDurationTextView, R.style.TravelApp_BodyMedium)
                    TextViewCompat.setTextAppearance(tagTextView, R.style.TravelApp_BodyMedium)

                    cityDurationTextView.setTextColor(context.getColorFromAttr(R.attr.ta_onSurfaceSecondary))
                    tagTextView.setTextColor(context.getColorFromAttr(R.attr.ta_error))
                    // Right gravity only aligns the tag inside its own view, which is sized as
                    // wrap_content.
                    tagTextView.gravity = Gravity.RIGHT

                    // Arguments are passed time first, then city, the same order as the spannable
                    // branches below, so the format string fills its placeholders alike.
                    val cityAndDuration = context.getString(R.string.ta_transfer_duration, it.time, it.cityName)
                    // The tag is set without a span here, because its colour comes from
                    // setTextColor on the whole view.
                    cityDurationTextView.text = cityAndDuration
                    tagTextView.text = it.tag

                    binding.departTransfersCities.addView(cityDurationTextView)
                    // An empty tag adds no view, so such a transfer produces a single row.
                    if (it.tag.isNotEmpty()) {
                        binding.departTransfersCities.addView(tagTextView)
                    }
                } else {
                    val cityDurationTextView = TextView(context).apply {
                        layoutParams = LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT
                        )
                    }

                    TextViewCompat.setTextAppearance(cityDurationTextView, R.style.TravelApp_BodyMedium)
                    cityDurationTextView.setTextColor(context.getColorFromAttr(R.attr.ta_onSurfaceSecondary))

                    // The line is the formatted time and city, a space, then the tag. The colour
                    // span starts at the length recorded before the tag is appended. For example,
                    // a 14-character duration text puts the start at 15, and a 4-character tag is
                    // coloured over 15 to 19. An empty tag gives a zero-length span and leaves a
                    // trailing space.
                    val spannableText = SpannableStringBuilder()
                        .append(context.getString(R.string.ta_transfer_duration, it.time, it.cityName))
                        .append(" ")
                        .apply {
                            val colouredTextColor = ForegroundColorSpan(errorColor)
                            val start = this.length
                            append(it.tag)
                            // SPAN_INCLUSIVE_EXCLUSIVE extends the span over text inserted at its
                            // start but not over text added after its end.
                            setSpan(colouredTextColor, start, this.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                        }

                    cityDurationTextView.text = spannableText

                    binding.departTransfersCities.addView(cityDurationTextView)
                }
            }

            // Copying the property into a local val lets the null check smart-cast arrive to
            // non-null for the block below.
            val arrive = item.arrive
            if (arrive != null) {
                // The return group is shown or hidden on every full bind, so a recycled holder
                // never keeps a return leg from another item.
                binding.returnGroup.visibility =  View.VISIBLE
                binding.returnFromTime.text = arrive.departTime
                binding.returnFromCode.text = arrive.departIata
                binding.returnToTime.text = arrive.arriveTime
                binding.returnToCode.text = arrive.arriveIata
                binding.returnFlightTime.text = arrive.flightTime
                binding.returnTransferCount.text = if (arrive.transferInfo.isEmpty()) {
                    context.getString(R.string.ta_no_transfer)
                } else {
                    context.resources.getQuantityString(
                        R.plurals.ta_transfer_count_0,
                        arrive.transferInfo.size,
                        arrive.transferInfo.size
                    )
                }

                // As with the outbound leg, old rows are cleared first because the holder may be
                // reused.
                binding.returnTransfersCities.removeAllViews()

                // Return-leg rows always use the single spannable line; the right-to-left split
                // used for the outbound leg is not applied here.
                arrive.transferInfo.forEach {
                    val cityDurationTextView = TextView(context).apply {
                        layoutParams = LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT
                        )
                    }

                    TextViewCompat.setTextAppearance(cityDurationTextView, R.style.TravelApp_BodyMedium)
                    cityDurationTextView.setTextColor(context.getColorFromAttr(R.attr.ta_onSurfaceSecondary))

                    val spannableText = SpannableStringBuilder()
                        .append(context.getString(R.string.ta_transfer_duration, it.time, it.cityName))
                        .append(" ")
                        .apply {
                            val colouredTextColor = ForegroundColorSpan(errorColor)
                            val start = this.length
                            append(it.tag)
                            setSpan(colouredTextColor, start, this.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                        }

                    cityDurationTextView.text = spannableText

                    binding.returnTransfersCities.addView(cityDurationTextView)
                }
            } else binding.returnGroup.visibility =  View.GONE

            // A full bind replaces the listener each time. The price text is read when the tap
            // happens, so a price changed by a later partial update is the one reported.
            binding.root.setOnClickListener {
                onClickCallback.invoke(item.id, false, binding.price.text.toString(), item.depart.price)
            }
        } else {
            // Only the first payload is used. It must be a Bundle, or the cast throws
            // ClassCastException. Only the presence of each key is checked; the values are never
            // read, and the new content comes from the current item.
            val bundle = payloads.first() as Bundle

            // The price is recomputed from the item with the same per-person rule as the full
            // bind, so the toggle can change without rebuilding the card.
            if (bundle.containsKey("price_per_person")) {
                binding.price.text = if (item.depart.showPricePerPerson) {
                    item.depart.pricePerPerson
                } else item.depart.price
            }

            // This repeats the full-bind badge logic, including hiding the badge when the item no
            // longer has one.
            if (bundle.containsKey("badge")) {
                if (item.badge != null) {
                    val color = if (context.isNightMode()) item.badge!!.darkColor else item.badge!!.lightColor
                    val radii = CornerRadii.CornerRadiiPreset8
                    binding.badge.background = getRoundRectDrawable(
                        radii.cornerRadius,
                        radii.cornerRadius,
                        radii.cornerRadius,
                        radii.cornerRadius,
                        Color.parseColor(color)
                    )
                    binding.badge.text = item.badge!!.name
                    binding.badge.visibility = View.VISIBLE
                } else {
                    binding.badge.visibility = View.GONE
                }
            }
        }
    }
}
