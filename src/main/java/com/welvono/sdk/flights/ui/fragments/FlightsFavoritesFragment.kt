/*
 * Shows the user's favorite flights in a RecyclerView that is fed by the view model's state flow.
 * Each state replaces the list through an async-diffing adapter, which draws titles, ticket cards
 * and an empty state through three delegates. Tapping a ticket logs analytics and then either
 * returns the ticket as a fragment result or opens search results in the flights tab, depending on
 * the from_info argument. The heart icon sends a removal wish to the view model. The adapter
 * outlives each view, so its data observer is registered in setupRecyclerView and must be
 * unregistered in onDestroyView.
 */
package com.welvono.sdk.flights.ui.fragments

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.welvono.sdk.R
import com.welvono.sdk.config.TravelSdk
import app.ui.binding.FavoriteFlightsFragmentBinding
import com.welvono.sdk.flights.di.FlightsComponent2
import com.welvono.sdk.flights.ui.items.delegates.createTicketsDelegate
import com.welvono.sdk.flights.ui.viewmodels.FlightFavoritesViewModel
import com.welvono.sdk.internal.analytics.AnalyticsEvent
import com.welvono.sdk.internal.analytics.AnalyticsTracker
import com.welvono.sdk.internal.domain.flights.TicketsInfo
import com.welvono.sdk.internal.ui.base.BaseFragment
import com.welvono.sdk.internal.ui.base.CommonDiffutilCallback
import com.welvono.sdk.internal.ui.base.Item
import com.welvono.sdk.internal.ui.utils.applyInsets
import com.welvono.sdk.internal.ui.utils.applyInsetsWithIme
import com.welvono.sdk.internal.ui.utils.collectInLifecycle
import com.welvono.sdk.internal.ui.utils.navigateToTab
import decorations.ItemSpacingDecoration
import app.delegates.ErrorStateAdapterDelegate
import app.delegates.TitleAdapterDelegate
import app.flights.items.FavoriteFlightItem
import app.items.SearchTitleItem
import app.items.ZeroDataItem
import javax.inject.Inject

/**
 * Фрагмент для отображения информации о перелетах, добавленных в избранное
 */
internal class FlightsFavoritesFragment : BaseFragment(R.layout.ta_fragment_fligts_favorites) {

    /**
     * Read lazily by the viewModels delegate, so injection must happen before viewModel is first
     * accessed.
     */
    @Inject
    lateinit var vmFactory: ViewModelProvider.Factory

    @Inject
    lateinit var analytics: AnalyticsTracker

    override val viewModel by viewModels<FlightFavoritesViewModel> { vmFactory }

    private val binding by viewBinding(FavoriteFlightsFragmentBinding::bind)

    /**
     * Built once per fragment instance without synchronization, so it must only be touched on the
     * main thread; it is kept across view recreations.
     */
    private val adapter by lazy(LazyThreadSafetyMode.NONE) { createAdapter() }

    /**
     * Held in a field so that exactly this instance can be unregistered in onDestroyView.
     */
    private val adapterDataObserver = object : RecyclerView.AdapterDataObserver() {
        // Rebind all visible views whenever items are inserted
        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
            adapter.notifyDataSetChanged()
        }
    }

    override fun inject() {
        FlightsComponent2.getComponent().inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupRecyclerView()
        observeState()
    }

    override fun onDestroyView() {
        // The adapter outlives the view, and registering an observer that is already registered
        // throws, so skipping this would crash the next setupRecyclerView after the view is
        // recreated.
        adapter.unregisterAdapterDataObserver(adapterDataObserver)
        super.onDestroyView()
    }

    private fun setupRecyclerView() {
        with(binding.favoriteFlights) {
            applyInsets()
            applyInsetsWithIme()
            this.adapter = this@FlightsFavoritesFragment.adapter
            addItemDecoration(ItemSpacingDecoration())
        }

        adapter.registerAdapterDataObserver(adapterDataObserver)
    }

    /**
     * Handler for the empty-state button: navigateToTab returns false when it cannot switch tabs,
     * and the SDK then opens its standalone flights screen instead.
     */
    private fun toTicketsFragment() {
        val result = navigateToTab(
            tabId = R.id.ta_flights,
            destinationId = R.id.searchTicketsFragment
        )

        if (!result) {
            TravelSdk.showScreen(
                requireContext(),
                TravelSdk.Screen.FLIGHTS
            )
        }
    }

    /**
     * Each delegate is keyed by its item's layout resource, which the manager uses as the view
     * type; list updates are diffed off the main thread with CommonDiffutilCallback.
     */
    private fun createAdapter() = AsyncListDifferDelegationAdapter(
        CommonDiffutilCallback,
        AdapterDelegatesManager<List<Item>>().apply {
            addDelegate(
                SearchTitleItem.layoutRes,
                TitleAdapterDelegate.createDelegate()
            )
            addDelegate(
                FavoriteFlightItem.LAYOUT_RES,
                createTicketsDelegate(
                    onClickCallback = ::searchItem,
                    onFavoriteCallback = ::removeFromFavorite,
                )
            )
            addDelegate(
                ZeroDataItem.layoutRes,
                ErrorStateAdapterDelegate.createDelegate(
                    onButtonClickCallBack = ::toTicketsFragment,
                    buttonText = R.string.ta_zero_data_find_tickets
                )
            )
        }
    )

    private fun observeState() {
        viewModel.state.collectInLifecycle(viewLifecycleOwner, ::renderState)
    }

    /**
     * setItems diffs asynchronously; invalidating decorations makes spacing be recomputed for the
     * new item positions.
     */
    private fun renderState(state: FlightFavoritesViewModel.State) = with(binding) {
        adapter.setItems(state.items)
        favoriteFlights.invalidateItemDecorations()
    }

    private fun removeFromFavorite(item: TicketsInfo) {
        // trySend does not suspend and its result is ignored here, so the call returns
        // immediately.
        viewModel.intentions.trySend(FlightFavoritesViewModel.Wish.RemoveFavorite(item))
    }

    /**
     * For example, with from_info set to true, the bundle {ticketsInfo, fromInfo=true} goes to the
     * FAVORITES_RESULT_KEY listener; otherwise the same bundle becomes the arguments of
     * searchResults.
     */
    private fun searchItem(selectedItem: TicketsInfo) {
        analytics.trackEvent(AnalyticsEvent.OpenFavoriteFlights)
        val result = bundleOf(
            TICKETS_INFO_KEY to selectedItem,
            FROM_INFO_KEY to true
        )

        // Передаем результат, если во входных аргументах установлен флаг from_info
        if (requireArguments().getBoolean(FROM_INFO_ARG, false)) {
            setFragmentResult(FAVORITES_RESULT_KEY, result)
        } else {
            navigateToTab(
                tabId = R.id.ta_flights,
                destinationId = R.id.searchResults,
                args = result
            )
        }
    }

    companion object {
        /**
         * Sets from_info so that selections are returned as a fragment result. searchItem calls
         * requireArguments, which throws if no bundle is set, while a missing flag reads as false.
         */
        fun newInstance(): FlightsFavoritesFragment {
            return FlightsFavoritesFragment().apply {
                arguments = bundleOf(FROM_INFO_ARG to true)
            }
        }

        /**
         * Ключ результата выбора избранного перелета
         * @see [androidx.fragment.app.FragmentManager.setFragmentResultListener]
         */
        const val FAVORITES_RESULT_KEY = "flights_search_fav"

        /**
         * Аргумент с информации о билете для возвращения в результат
         * @see [androidx.fragment.app.FragmentManager.setFragmentResultListener]
         */
        const val TICKETS_INFO_KEY = "ticketsInfo"

        /**
         * Флаг в возвращаемом результате
         * @see [androidx.fragment.app.FragmentManager.setFragmentResultListener]
         */
        const val FROM_INFO_KEY = "fromInfo"

        /**
         * Input argument only; the result bundle carries its own FROM_INFO_KEY flag.
         */
        private const val FROM_INFO_ARG = "from_info"
    }
}
