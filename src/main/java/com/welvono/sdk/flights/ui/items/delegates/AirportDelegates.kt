/*
 * Builds three list adapter delegates that draw airport entries from a shared List<Item> and pass
 * taps back as the entry's AirportDTO. Each public factory joins a view-binding inflater, a
 * matcher that accepts one item class, and a setup block. The setup block registers a bind lambda
 * that runs each time a holder is bound to an item. That lambda fills the title, subtitle and icon
 * from item.airport and installs a fresh click listener. Because the listeners read `item` when
 * tapped, they report the airport the holder currently shows, not the one it showed when it was
 * created.
 */
package com.welvono.sdk.flights.ui.items.delegates

import android.view.LayoutInflater
import android.view.ViewGroup
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.welvono.sdk.R
import com.welvono.sdk.internal.domain.flights.AirportDTO
import com.welvono.sdk.internal.domain.flights.Type
import com.welvono.sdk.internal.ui.base.Item
import com.welvono.sdk.internal.ui.utils.IconSet
import app.ui.binding.AirportBigItemBinding
import app.ui.binding.AirportSmallItemBinding
import app.flights.items.AirportSearchItem
import app.flights.items.AlreadySearchedAirportItem
import app.flights.items.SearchAirportSmallItem

internal object AirportDelegates {

    /**
     * Handles AlreadySearchedAirportItem on the big layout. The matcher ignores list and position,
     * so every such item in the list goes here wherever it sits.
     */
    fun createAirportDelegate(
        onClickCallback: (AirportDTO) -> Unit,
    ): AdapterDelegate<List<Item>> =
        adapterDelegateViewBinding<AlreadySearchedAirportItem, Item, AirportBigItemBinding>(
            viewBinding = ::inflateAirportItem,
            on = AirportItemMatcher(),
            layoutInflater = { root -> LayoutInflater.from(root.context) },
            block = { bindAirportDelegate(onClickCallback) },
        )

    /**
     * Uses the same big layout as createAirportDelegate but accepts AirportSearchItem. It keeps
     * its own bind logic, with no name fallback and an icon chosen from the item's flags.
     */
    fun createSelectableAirportDelegate(
        onClickCallback: (AirportDTO) -> Unit,
    ): AdapterDelegate<List<Item>> =
        adapterDelegateViewBinding<AirportSearchItem, Item, AirportBigItemBinding>(
            viewBinding = ::inflateSelectableAirportItem,
            on = SelectableAirportItemMatcher(),
            layoutInflater = { root -> LayoutInflater.from(root.context) },
            block = { bindSelectableAirportDelegate(onClickCallback) },
        )

    /**
     * Handles SearchAirportSmallItem with the smaller layout. Its icon is fixed, and its title
     * name falls back to the city name.
     */
    fun createCompactAirportDelegate(
        onClickCallback: (AirportDTO) -> Unit,
    ): AdapterDelegate<List<Item>> =
        adapterDelegateViewBinding<SearchAirportSmallItem, Item, AirportSmallItemBinding>(
            viewBinding = ::inflateCompactAirportItem,
            on = CompactAirportItemMatcher(),
            layoutInflater = { root -> LayoutInflater.from(root.context) },
            block = { bindCompactAirportDelegate(onClickCallback) },
        )

    private fun inflateAirportItem(
        layoutInflater: LayoutInflater,
        root: ViewGroup,
    ): AirportBigItemBinding =
        AirportBigItemBinding.inflate(layoutInflater, root, false)

    /**
     * Runs once per created holder. It only registers the bind lambda, so all per-item work
     * happens in bindAirportItem on each bind.
     */
    private fun AdapterDelegateViewBindingViewHolder<AlreadySearchedAirportItem, AirportBigItemBinding>.bindAirportDelegate(
        onClickCallback: (AirportDTO) -> Unit,
    ) {
        bind { bindAirportItem(onClickCallback, it) }
    }

    private fun AdapterDelegateViewBindingViewHolder<AlreadySearchedAirportItem, AirportBigItemBinding>.bindAirportItem(
        onClickCallback: (AirportDTO) -> Unit,
        payloads: List<Any>,
    ) {
        // Airports prefer their main airport name and fall back to their own name
        val mainAirportName = when (item.airport.type) {
            // For AIRPORT a non-empty mainAirportName wins. If it is null or empty, a non-empty
            // name is used. For example, an empty mainAirportName with name "X" gives "X". If both
            // are empty, the result is the empty mainAirportName, or null when it was null.
            Type.AIRPORT -> item.airport.mainAirportName?.takeIf { it.isNotEmpty() }
                ?: if (item.airport.name.isNotEmpty()) item.airport.name else item.airport.mainAirportName

            else -> item.airport.name
        }
        // The resource formats the chosen name with the airport code. A null name becomes an empty
        // string, so the code is still shown.
        binding.title.text = getString(
            R.string.ta_search_airports_item_name,
            mainAirportName ?: "",
            item.airport.code
        )
        // Only Type.AIRPORT gets the tickets icon; every other type shows the map pin.
        binding.icon.setImageResource(
            if (item.airport.type == Type.AIRPORT) IconSet.Tickets.icon
            else IconSet.MapPin.icon,
        )
        binding.subtitle.text = item.airport.countryName
        // The listener is set again on each bind. A recycled holder therefore never keeps a
        // handler tied to an earlier item.
        binding.root.setOnClickListener {
            onAirportItemClick(onClickCallback)
        }
    }

    private fun AdapterDelegateViewBindingViewHolder<AlreadySearchedAirportItem, AirportBigItemBinding>.onAirportItemClick(
        onClickCallback: (AirportDTO) -> Unit,
    ) {
        onClickCallback(item.airport)
    }

    private fun inflateCompactAirportItem(
        layoutInflater: LayoutInflater,
        root: ViewGroup,
    ): AirportSmallItemBinding =
        AirportSmallItemBinding.inflate(layoutInflater, root, false)

    private fun AdapterDelegateViewBindingViewHolder<SearchAirportSmallItem, AirportSmallItemBinding>.bindCompactAirportDelegate(
        onClickCallback: (AirportDTO) -> Unit,
    ) {
        // Set outside bind, once per holder, because the compact icon never depends on the item.
        binding.icon.setImageResource(IconSet.Tickets.icon)
        bind { bindCompactAirportItem(onClickCallback, it) }
    }

    private fun AdapterDelegateViewBindingViewHolder<SearchAirportSmallItem, AirportSmallItemBinding>.bindCompactAirportItem(
        onClickCallback: (AirportDTO) -> Unit,
        payloads: List<Any>,
    ) {
        // Main airport name first, then the airport's own name, then the city name
        val mainAirportName = item.airport.mainAirportName.takeIf { !it.isNullOrEmpty() }
            ?: if (item.airport.name.isNotEmpty()) item.airport.name else item.airport.cityName
        // The name falls through in order: mainAirportName, then name, then cityName.
        // isNullOrEmpty treats null and "" alike, so a null mainAirportName with an empty name
        // reaches cityName. A null result is shown as an empty string.
        binding.title.text = getString(
            R.string.ta_search_airports_item_name,
            mainAirportName ?: "",
            item.airport.code
        )
        binding.root.setOnClickListener {
            onCompactAirportItemClick(onClickCallback)
        }
    }

    private fun AdapterDelegateViewBindingViewHolder<SearchAirportSmallItem, AirportSmallItemBinding>.onCompactAirportItemClick(
        onClickCallback: (AirportDTO) -> Unit,
    ) {
        onClickCallback(item.airport)
    }

    private fun inflateSelectableAirportItem(
        layoutInflater: LayoutInflater,
        root: ViewGroup,
    ): AirportBigItemBinding =
        AirportBigItemBinding.inflate(layoutInflater, root, false)

    private fun AdapterDelegateViewBindingViewHolder<AirportSearchItem, AirportBigItemBinding>.bindSelectableAirportDelegate(
        onClickCallback: (AirportDTO) -> Unit,
    ) {
        bind { bindSelectableAirportItem(onClickCallback, it) }
    }

    private fun AdapterDelegateViewBindingViewHolder<AirportSearchItem, AirportBigItemBinding>.bindSelectableAirportItem(
        onClickCallback: (AirportDTO) -> Unit,
        payloads: List<Any>,
    ) {
        // Unlike the other two delegates, the title always uses airport.name and applies no
        // fallback.
        binding.title.text = getString(
            R.string.ta_search_airports_item_name,
            item.airport.name,
            item.airport.code
        )
        binding.subtitle.text = item.airport.countryName

        // Branch order decides the icon. An item that is both isAirport and isInitialSearch shows
        // tickets. Near appears only for non-airport initial-search items, and the map pin covers
        // all the rest.
        val icon = when {
            item.isAirport -> IconSet.Tickets.icon
            item.isInitialSearch -> IconSet.Near.icon
            else -> IconSet.MapPin.icon
        }

        binding.icon.setImageResource(icon)
        binding.root.setOnClickListener {
            onSelectableAirportItemClick(onClickCallback)
        }
    }

    private fun AdapterDelegateViewBindingViewHolder<AirportSearchItem, AirportBigItemBinding>.onSelectableAirportItemClick(
        onClickCallback: (AirportDTO) -> Unit,
    ) {
        onClickCallback(item.airport)
    }

    /**
     * All three matchers test only the runtime class of the item; the list and position arguments
     * are unused.
     */
    private class AirportItemMatcher : (Any, List<Item>, Int) -> Boolean {
        override fun invoke(item: Any, items: List<Item>, position: Int): Boolean =
            item is AlreadySearchedAirportItem
    }

    private class SelectableAirportItemMatcher : (Any, List<Item>, Int) -> Boolean {
        override fun invoke(item: Any, items: List<Item>, position: Int): Boolean =
            item is AirportSearchItem
    }

    private class CompactAirportItemMatcher : (Any, List<Item>, Int) -> Boolean {
        override fun invoke(item: Any, items: List<Item>, position: Int): Boolean =
            item is SearchAirportSmallItem
    }
}
