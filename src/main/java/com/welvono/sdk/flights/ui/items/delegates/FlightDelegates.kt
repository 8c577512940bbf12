/*
 * Builds the AdapterDelegates4 delegates that turn flight-related list items (cheapest flight,
 * regular flight, title, show-more button and closing card) into views for an adapter over a
 * List<Item>. Each factory inflates a view binding, does item-independent setup such as
 * backgrounds or fixed click listeners once in the creation block, and registers a bind block that
 * copies the current item's data into the views each time a view is reused. Clicks are not handled
 * here but forwarded to caller-supplied lambdas, mostly with the item's id. The round-trip
 * delegate also fills two horizontal scrollers with time views and uses local helpers to show or
 * hide fade gradients at their edges as the user scrolls.
 */
package com.welvono.sdk.flights.ui.items.delegates

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.HorizontalScrollView
import androidx.core.content.ContextCompat
import coil.Coil
import coil.request.ImageRequest
import coil.transform.CircleCropTransformation
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.welvono.sdk.R
import com.welvono.sdk.internal.ui.base.Item
import com.welvono.sdk.internal.ui.utils.CornerRadii
import com.welvono.sdk.internal.ui.utils.getColorFromAttr
import com.welvono.sdk.internal.ui.utils.getRoundRectDrawable
import com.welvono.sdk.internal.ui.utils.isRightToLeft
import com.welvono.sdk.internal.ui.views.StraightFlightTimeView
import app.ui.binding.CheapestStraightFlightBinding
import app.ui.binding.LastStraightFlightBinding
import app.ui.binding.ShowAllBinding
import app.ui.binding.StraightFlightBinding
import app.ui.binding.TitleBinding
import app.flights.items.StraightFlightCheapestItem
import app.flights.items.StraightFlightItem
import app.flights.items.StraightFlightLastItem
import app.flights.items.StraightFlightsShowAllItem
import app.flights.items.StraightFlightsTitleItem

/**
 * Stateless factory holder: every call creates a fresh delegate, so the callbacks given to one
 * call only affect the views produced by that delegate.
 */
object FlightDelegates {

    /**
     * Delegate for the cheapest-flight card; the callback receives the id of whichever item is
     * bound at the moment of the click.
     */
    fun createStraightFlightCheapestDelegate(
        onClickCallback: (String) -> Unit
    ): AdapterDelegate<List<Item>> =
        adapterDelegateViewBinding<StraightFlightCheapestItem, Item, CheapestStraightFlightBinding>(
            { inflater, container -> CheapestStraightFlightBinding.inflate(inflater, container, false) }
        ) {
            // Registered once per view holder rather than in bind, which works because item is
            // read when the click happens, so it always refers to the item currently bound.
            binding.root.setOnClickListener {
                onClickCallback.invoke(item.id)
            }

            bind {
                // Shows the per-person price only when the item asks for it, otherwise the total
                // price.
                binding.price.text =
                    if (item.showPricePerPerson) item.pricePerPerson else item.price

                // Logo layout depends on how many airline icons there are: one shows a single
                // logo, two show both logos, more than two show the first logo plus a counter;
                // with an empty list no branch runs and the logo and counter views keep whatever
                // visibility the previous bind left.
                if (item.icons.size == 1) {
                    binding.logo1.visibility = View.VISIBLE
                    binding.logo2.visibility = View.GONE
                    binding.counter.visibility = View.GONE
                    // Coil loads the image asynchronously and crops it to a circle before placing
                    // it into logo1.
                    Coil.imageLoader(binding.logo1.context)
                        .enqueue(
                            ImageRequest.Builder(binding.logo1.context)
                                .data(item.icons[0])
                                .target(binding.logo1)
                                .transformations(CircleCropTransformation())
                                .build()
                        )
                } else if (item.icons.size == 2) {
                    binding.logo1.visibility = View.VISIBLE
                    Coil.imageLoader(binding.logo1.context)
                        .enqueue(
                            ImageRequest.Builder(binding.logo1.context)
                                .data(item.icons[0])
                                .target(binding.logo1)
                                .transformations(CircleCropTransformation())
                                .build()
                        )
                    binding.logo2.visibility = View.VISIBLE
                    Coil.imageLoader(binding.logo2.context)
                        .enqueue(
                            ImageRequest.Builder(binding.logo2.context)
                                .data(item.icons[1])
                                .target(binding.logo2)
                                .transformations(CircleCropTransformation())
                                .build()
                        )
                    binding.counter.visibility = View.GONE
                } else if (item.icons.size > 2) {
                    binding.logo1.visibility = View.VISIBLE
                    Coil.imageLoader(binding.logo1.context)
                        .enqueue(
                            ImageRequest.Builder(binding.logo1.context)
                                .data(item.icons[0])
                                .target(binding.logo1)
                                .transformations(CircleCropTransformation())
                                .build()
                        )
                    binding.logo2.visibility = View.GONE
                    binding.counter.visibility = View.VISIBLE
                    // The counter covers every icon after the first, e.g. five icons give "+4".
                    binding.counter.text = "+${item.icons.size - 1}"
                }

                // Builds a comma-separated carrier list by appending ", " after each name.
                var carriers = ""
                item.carriers.forEach {
                    carriers += "$it, "
                }

                // Strips the trailing separator, e.g. ["A", "B"] becomes "A, B, " and then "A, B";
                // an empty carrier list stays an empty string because dropLast on a short string
                // returns empty.
                binding.airlines.text = carriers.dropLast(2)

                binding.description.text = item.exceptionMessage
            }
        }

    /**
     * Delegate for the button that expands or collapses the flight list; the callback carries no
     * item data, so the caller must track which state it is in.
     */
    fun createShowMoreDelegate(onClickCallback: () -> Unit): AdapterDelegate<List<Item>> =
        adapterDelegateViewBinding<StraightFlightsShowAllItem, Item, ShowAllBinding>(
            { inflater, container -> ShowAllBinding.inflate(inflater, container, false) }
        ) {
            // Background is built once per view holder with only the bottom corners rounded, in
            // the modal card colour taken from the theme attribute.
            binding.longDivider.background = getRoundRectDrawable(
                bottomLeft = CornerRadii.CornerRadiiPreset4.cornerRadius,
                bottomRight = CornerRadii.CornerRadiiPreset4.cornerRadius,
                color = context.getColorFromAttr(R.attr.ta_modalCard)
            )

            binding.button.setOnClickListener {
                onClickCallback.invoke()
            }

            bind {
                // Label follows item.showing: when the list is already showing, the button offers
                // to show less.
                binding.button.text = if (item.showing)
                    context.getString(R.string.ta_search_result_straight_flight_show_less)
                else
                    context.getString(R.string.ta_search_result_straight_flight_show_more)
            }
        }


    /**
     * Delegate for the closing card of the list; it binds no item data, and its only setup is the
     * bottom-rounded background applied when the holder is created.
     */
    fun createStraightFlightLastDelegate(): AdapterDelegate<List<Item>> =
        adapterDelegateViewBinding<StraightFlightLastItem, Item, LastStraightFlightBinding>(
            { inflater, container -> LastStraightFlightBinding.inflate(inflater, container, false) }
        ) {
            binding.card.background = getRoundRectDrawable(
                bottomLeft = CornerRadii.CornerRadiiPreset4.cornerRadius,
                bottomRight = CornerRadii.CornerRadiiPreset4.cornerRadius,
                color = context.getColorFromAttr(R.attr.ta_modalCard)
            )

            bind { }
        }

    /**
     * Delegate for a flight row with departure times and optional return times; the callback
     * receives the flight id, true, the displayed price and the total price.
     */
    fun createRoundTripDelegate(
        onClickCallback: (String, Boolean, String, String) -> Unit
    ): AdapterDelegate<List<Item>> =
        adapterDelegateViewBinding<StraightFlightItem, Item, StraightFlightBinding>(
            { inflater, container -> StraightFlightBinding.inflate(inflater, container, false)
            }
        ) {

            // True when the last time view has been scrolled fully into view (mirrored for RTL layouts).
            fun isScrollAtEnd(scrollView: HorizontalScrollView, lastView: View): Boolean {
                // getDrawingRect yields the currently visible part of the scroll view in its
                // content coordinates, so left equals the current scroll offset.
                val scrollBounds = Rect()
                scrollView.getDrawingRect(scrollBounds)
                // In left-to-right layouts the right edge is the last view's x plus width, e.g. x
                // 400 and width 100 give 500; a 300-wide scroller scrolled to 200 has right 500,
                // so it counts as at the end.
                val rightEdge =
                    if(lastView.context.isRightToLeft()) lastView.x - lastView.width + lastView.width else lastView.x + lastView.width
                val scrollPos = if (lastView.context.isRightToLeft()) scrollBounds.left else scrollBounds.right
                // RTL compares the visible left edge against the mirrored edge, so the end is
                // reached when the left bound is at or before it.
                return if(lastView.context.isRightToLeft()) scrollPos <= rightEdge else  scrollPos >= rightEdge
            }

            // True when the scroll position has not moved past the first time view (mirrored for RTL layouts).
            fun isScrollAtStart(scrollView: HorizontalScrollView, firstView: View): Boolean {
                // Same visible-rect approach as isScrollAtEnd, measured against the first time
                // view instead.
                val scrollBounds = Rect()
                scrollView.getDrawingRect(scrollBounds)
                // In left-to-right layouts, with the first view at x 0 and no scroll, left is 0,
                // so 0 <= 0 reports the start; RTL uses the first view's right edge and the
                // visible right bound.
                val leftEdge =
                    if(firstView.context.isRightToLeft()) firstView.x + firstView.width else firstView.x
                val scrollPos = if (firstView.context.isRightToLeft()) scrollBounds.right else scrollBounds.left
                return if(firstView.context.isRightToLeft()) scrollPos >= leftEdge else scrollPos <= leftEdge
            }

            // Shows the start fade once content is scrolled past the first view and the end fade
            // while the last view is not yet reached; when the scroller is both at start and at
            // end no branch matches and both gradients keep their current visibility.
            fun updateDepartGradients(
                v: View?,
                firstView: View?,
                lastView: View?,
                scrollX: Int,
                scrollY: Int,
                oldScrollX: Int,
                oldScrollY: Int
            ) {
                // Both views are forced non-null here, so this relies on the departure container
                // holding at least one child.
                if(isScrollAtStart(binding.departTimeScroll, firstView!!)
                    && !isScrollAtEnd(binding.departTimeScroll, lastView!!))
                {
                    binding.startGradient.visibility = ViewGroup.GONE
                    binding.endGradient.visibility = ViewGroup.VISIBLE
                }
                else if(!isScrollAtStart(binding.departTimeScroll, firstView)
                    && isScrollAtEnd(binding.departTimeScroll, lastView!!))
                {
                    binding.startGradient.visibility = ViewGroup.VISIBLE
                    binding.endGradient.visibility = ViewGroup.GONE
                }
                else if(!isScrollAtStart(binding.departTimeScroll, firstView)
                    && !isScrollAtEnd(binding.departTimeScroll, lastView!!))
                {
                    binding.startGradient.visibility = ViewGroup.VISIBLE
                    binding.endGradient.visibility = ViewGroup.VISIBLE
                }
            }


            // Same three-case gradient logic as updateDepartGradients, applied to the return-time
            // scroller and its own pair of gradient views.
            fun updateReturnTimeGradients(
                v: View?,
                firstView: View?,
                lastView: View?,
                scrollX: Int,
                scrollY: Int,
                oldScrollX: Int,
                oldScrollY: Int
            ) {
                if(isScrollAtStart(binding.returnTimeScroll, firstView!!)
                    && !isScrollAtEnd(binding.returnTimeScroll, lastView!!))
                {
                    binding.returnTimeScrollStartGradient.visibility = ViewGroup.GONE
                    binding.returnTimeScrollEndGradient.visibility = ViewGroup.VISIBLE
                }
                else if(!isScrollAtStart(binding.returnTimeScroll, firstView)
                    && isScrollAtEnd(binding.returnTimeScroll, lastView!!))
                {
                    binding.returnTimeScrollStartGradient.visibility = ViewGroup.VISIBLE
                    binding.returnTimeScrollEndGradient.visibility = ViewGroup.GONE
                }
                else if(!isScrollAtStart(binding.returnTimeScroll, firstView)
                    && !isScrollAtEnd(binding.returnTimeScroll, lastView!!))
                {
                    binding.returnTimeScrollStartGradient.visibility = ViewGroup.VISIBLE
                    binding.returnTimeScrollEndGradient.visibility = ViewGroup.VISIBLE
                }
            }

            // Everything below runs on each bind, so listeners, child views and gradients are
            // rebuilt for the item that is now bound.
            bind {
                // The displayed price picks the per-person value when requested; this same value
                // is passed as the third callback argument while the fourth is always the total
                // price.
                val price = if (item.straightFlightsInfo.showPricePerPerson)
                    item.straightFlightsInfo.pricePerPerson
                else
                    item.straightFlightsInfo.price

                // Root, departure and return clicks all report the same arguments, so tapping any
                // part of the row has the same effect for the caller.
                fun onRootClick(v: View?)
                {
                    onClickCallback(item.straightFlightsInfo.id, true, price, item.straightFlightsInfo.price)
                }

                fun onDepartTimesClick(v: View?)
                {
                    onClickCallback(item.straightFlightsInfo.id, true, price, item.straightFlightsInfo.price)
                }

                fun onReturnTimesClick(v: View?)
                {
                    onClickCallback(item.straightFlightsInfo.id, true, price, item.straightFlightsInfo.price)
                }

                // Listeners are replaced on every bind because the local functions capture this
                // bind's price and item.
                binding.root.setOnClickListener(::onRootClick)
                binding.departTimes.setOnClickListener(::onDepartTimesClick)
                binding.returnTimes.setOnClickListener(::onReturnTimesClick)

                binding.price.text = price

                // Same icon-count layout as the cheapest-flight card, but a placeholder drawable
                // is shown while loading and on failure.
                if (item.straightFlightsInfo.icons.size == 1) {
                    binding.logo1.visibility = View.VISIBLE
                    binding.logo2.visibility = View.GONE
                    binding.counter.visibility = View.GONE
                    Coil.imageLoader(binding.logo1.context)
                        .enqueue(
                            ImageRequest.Builder(binding.logo1.context)
                                .data(item.straightFlightsInfo.icons[0])
                                .target(binding.logo1)
                                .transformations(CircleCropTransformation())
                                .placeholder(R.drawable.ta_img_airline_placeholder)
                                .error(R.drawable.ta_img_airline_placeholder)
                                .build()
                        )
                } else if (item.straightFlightsInfo.icons.size == 2) {
                    binding.logo1.visibility = View.VISIBLE
                    Coil.imageLoader(binding.logo1.context)
                        .enqueue(
                            ImageRequest.Builder(binding.logo1.context)
                                .data(item.straightFlightsInfo.icons[0])
                                .target(binding.logo1)
                                .transformations(CircleCropTransformation())
                                .placeholder(R.drawable.ta_img_airline_placeholder)
                                .error(R.drawable.ta_img_airline_placeholder)
                                .build()
                        )
                    binding.logo2.visibility = View.VISIBLE
                    Coil.imageLoader(binding.logo2.context)
                        .enqueue(
                            ImageRequest.Builder(binding.logo2.context)
                                .data(item.straightFlightsInfo.icons[1])
                                .target(binding.logo2)
                                .transformations(CircleCropTransformation())
                                .placeholder(R.drawable.ta_img_airline_placeholder)
                                .error(R.drawable.ta_img_airline_placeholder)
                                .build()
                        )
                    binding.counter.visibility = View.GONE
                } else if (item.straightFlightsInfo.icons.size > 2) {
                    binding.logo1.visibility = View.VISIBLE
                    Coil.imageLoader(binding.logo1.context)
                        .enqueue(
                            ImageRequest.Builder(binding.logo1.context)
                                .data(item.straightFlightsInfo.icons[0])
                                .target(binding.logo1)
                                .transformations(CircleCropTransformation())
                                .placeholder(R.drawable.ta_img_airline_placeholder)
                                .error(R.drawable.ta_img_airline_placeholder)
                                .build()
                        )
                    binding.logo2.visibility = View.GONE
                    binding.counter.visibility = View.VISIBLE
                    // The counter again counts every icon after the first.
                    binding.counter.text = "+${item.straightFlightsInfo.icons.size - 1}"
                }

                // Same join-then-trim carrier list as the cheapest-flight card.
                var carriers = ""
                item.straightFlightsInfo.carriers.forEach {
                    carriers += "$it, "
                }

                binding.airlines.text = carriers.dropLast(2)

                binding.departDate.text = item.straightFlightsInfo.departDate

                // Clearing first is needed because recycled views still hold the time views of the
                // previous item, which would otherwise accumulate.
                binding.departTimes.removeAllViews()
                item.straightFlightsInfo.departTime.forEach {
                    // One StraightFlightTimeView is added per departure time, in list order.
                    binding.departTimes.addView(StraightFlightTimeView(context).apply {
                        setTime(it)
                    })
                }

                // The two gradient drawables are swapped in right-to-left layouts so each fade
                // sits on the mirrored side.
                if(context.isRightToLeft())
                {
                    binding.startGradient.background = ContextCompat.getDrawable(context, R.drawable.ta_bg_straight_flights_gradient)
                    binding.endGradient.background = ContextCompat.getDrawable(context, R.drawable.ta_bg_straight_flight_gradient_start)
                }
                else
                {
                    binding.startGradient.background = ContextCompat.getDrawable(context, R.drawable.ta_bg_straight_flight_gradient_start)
                    binding.endGradient.background = ContextCompat.getDrawable(context, R.drawable.ta_bg_straight_flights_gradient)
                }
                // Captured once per bind and handed to the scroll listener, so the listener checks
                // the edges of this item's time views.
                val firstView = binding.departTimes.getChildAt(0)
                val lastView = binding.departTimes.getChildAt(binding.departTimes.childCount - 1)
                val bounds = Rect()
                binding.departTimeScroll.getHitRect(bounds)
                // The end gradient starts visible only if no part of the last departure time view
                // is currently visible; getLocalVisibleRect overwrites bounds and returns whether
                // anything is visible.
                binding.endGradient.visibility =
                    if (!lastView.getLocalVisibleRect(bounds)) View.VISIBLE else View.GONE
                // Setting a new listener replaces the one from any earlier bind, so scroll events
                // never act on views from a previous item.
                binding
                    .departTimeScroll
                    .setOnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
                        updateDepartGradients(
                            v,
                            firstView,
                            lastView,
                            scrollX,
                            scrollY,
                            oldScrollX,
                            oldScrollY
                        )
                    }

                // Return date and times are shown only for a non-null, non-empty return date;
                // otherwise the whole return section is hidden.
                if(!item.straightFlightsInfo.returnDate.isNullOrEmpty()) {
                    binding.returnDate.visibility = View.VISIBLE
                    binding.returnTimeScroll.visibility = View.VISIBLE
                    binding.returnDate.text = item.straightFlightsInfo.returnDate

                    binding.returnTimes.removeAllViews()
                    // returnTime may be null, in which case no return time views are added.
                    item.straightFlightsInfo.returnTime?.forEach {
                        binding.returnTimes.addView(StraightFlightTimeView(context).apply {
                            setTime(it)
                        })
                    }

                    // Same RTL drawable swap as for the departure gradients.
                    if(context.isRightToLeft())
                    {
                        binding.returnTimeScrollStartGradient.background = ContextCompat.getDrawable(context, R.drawable.ta_bg_straight_flights_gradient)
                        binding.returnTimeScrollEndGradient.background = ContextCompat.getDrawable(context, R.drawable.ta_bg_straight_flight_gradient_start)
                    }
                    else
                    {
                        binding.returnTimeScrollStartGradient.background = ContextCompat.getDrawable(context, R.drawable.ta_bg_straight_flight_gradient_start)
                        binding.returnTimeScrollEndGradient.background = ContextCompat.getDrawable(context, R.drawable.ta_bg_straight_flights_gradient)
                    }
                    val firstReturnView = binding.returnTimes.getChildAt(0)
                    val lastReturnView = binding.returnTimes.getChildAt(binding.returnTimes.childCount - 1)
                    val returnBounds = Rect()
                    binding.returnTimeScroll.getHitRect(returnBounds)
                    // The null check covers an empty return list, where getChildAt yields null;
                    // the end gradient is then hidden.
                    binding.returnTimeScrollEndGradient.visibility =
                        if (lastReturnView != null && !lastReturnView.getLocalVisibleRect(returnBounds)) View.VISIBLE else View.GONE
                    binding
                        .returnTimeScroll
                        .setOnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
                            updateReturnTimeGradients(
                                v,
                                firstReturnView,
                                lastReturnView,
                                scrollX,
                                scrollY,
                                oldScrollX,
                                oldScrollY
                            )
                        }
                } else {
                    binding.returnDate.visibility = View.GONE
                    binding.returnTimeScroll.visibility = View.GONE
                }

                // The short divider is shown only for items flagged withDivider.
                binding.shortDivider.visibility =
                    if( item.withDivider)   View.VISIBLE else View.GONE
            }
        }

    /**
     * Delegate for the section title; it binds no item data and only sets a background when the
     * holder is created.
     */
    fun createStraightFlightsTitleDelegate(): AdapterDelegate<List<Item>> =
        adapterDelegateViewBinding<StraightFlightsTitleItem, Item, TitleBinding>(
            { inflater, container ->
                TitleBinding.inflate(inflater, container, false)
            }
        ) {
            // Rounds only the top corners, whereas the last-item and show-more cards round only
            // the bottom ones, and registers an empty bind block.
            fun initFooterBinding(){
                binding.root.background = getRoundRectDrawable(
                    topLeft = CornerRadii.CornerRadiiPreset4.cornerRadius,
                    topRight = CornerRadii.CornerRadiiPreset4.cornerRadius,
                    color = context.getColorFromAttr(R.attr.ta_modalCard)
                )

                bind {

                }
            }

            // Called once per created view holder, so the background is built a single time and
            // reused across binds.
            initFooterBinding()
        }

}
