/*
 * Shows price display preferences as a list: a currency row that opens the currencies screen,
 * title rows, and checkbox rows that pick a price display mode. User actions and reload requests
 * go to the view model as wishes sent into its intentions channel. The view model's state items
 * are then rendered through a diffing delegate adapter. vmFactory must be injected through
 * inject() before the viewModel delegate is first read. The binding exists only between
 * onViewCreated and onDestroyView.
 */
package com.welvono.sdk.feature.info.ui.fragments

import android.os.Bundle
import android.view.View
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.welvono.sdk.R
import com.welvono.sdk.feature.info.di.InfoComponentHolder
import com.welvono.sdk.feature.info.ui.viewModels.PricePreferencesViewModel
import com.welvono.sdk.flights.utils.FlightPriceDisplay
import com.welvono.sdk.internal.analytics.AnalyticsEvent
import com.welvono.sdk.internal.analytics.AnalyticsTracker
import com.welvono.sdk.internal.ui.base.BaseFragment
import com.welvono.sdk.internal.ui.base.CommonDiffutilCallback
import com.welvono.sdk.internal.ui.base.Item
import com.welvono.sdk.internal.ui.utils.IconSet
import com.welvono.sdk.internal.ui.utils.applyInsets
import com.welvono.sdk.internal.ui.utils.applyInsetsWithIme
import com.welvono.sdk.internal.ui.utils.collectInLifecycle
import com.welvono.sdk.internal.ui.utils.safeNavigate
import app.ui.binding.PriceDisplayBinding
import decorations.DividerItemDecoration
import ui.delegates.checkboxDelegate
import ui.delegates.currencyDelegate
import ui.delegates.titleDelegate
import delegates.PriceDisplaySelectionItem
import delegates.SelectedCurrencyItem
import delegates.TitleItem
import javax.inject.Inject

internal class PriceDisplayFragment : BaseFragment(R.layout.ta_fragment_price_display) {

    @Inject
    internal lateinit var vmFactory: ViewModelProvider.Factory

    @Inject
    internal lateinit var analytics: AnalyticsTracker

    /**
     * Set by bind in onViewCreated and cleared in onDestroyView, so the binding getter throws a
     * NullPointerException outside that window.
     */
    private var _binding: PriceDisplayBinding? = null

    override val viewModel: PricePreferencesViewModel by viewModels { vmFactory }

    private val binding: PriceDisplayBinding get() = _binding!!
    /**
     * Created once per fragment without synchronization, so it must only be touched from one
     * thread; it outlives each view, which is why onDestroyView detaches it.
     */
    private val adapter by lazy(LazyThreadSafetyMode.NONE) {
        AsyncListDifferDelegationAdapter(
            CommonDiffutilCallback,
            AdapterDelegatesManager<List<Item>>()
                .addDelegate(
                    SelectedCurrencyItem.layoutId,
                    currencyDelegate { toCurrenciesFragment() },
                ).addDelegate(
                    TitleItem.layoutId,
                    titleDelegate(),
                ).addDelegate(
                    PriceDisplaySelectionItem.getLayoutRes(),
                    checkboxDelegate(::selectPriceDisplay),
                ),
        )
    }

    override fun inject() {
        InfoComponentHolder.component.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Load is requested only on first creation, so a recreated fragment does not send a second
        // load.
        if (savedInstanceState == null) {
            viewModel.intentions.trySend(PricePreferencesViewModel.Wish.Load)
        }
    }

    override fun onDestroyView() {
        // Detaching first keeps the fragment-lifetime adapter from holding the destroyed
        // RecyclerView; it must run while the binding is still set, before _binding is cleared.
        binding.prices.adapter = null
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        _binding = PriceDisplayBinding.bind(requireView())
        registerResultListener()
        setupViews()
        observeState()

        analytics.trackEvent(AnalyticsEvent.OpenPricesView)
    }

    private fun registerResultListener() {
        // Empty trigger to reload state
        setFragmentResultListener("currencies_fragment_request_key") { _, _ ->
            viewModel.intentions.trySend(PricePreferencesViewModel.Wish.Load)
        }
    }

    private fun setupViews() {
        binding.apply {
            toolbar.applyInsets()
            prices.applyInsetsWithIme()
            toolbar.setNavigationIcon(IconSet.ArrowBack.icon)
            toolbar.setNavigationOnClickListener { findNavController().popBackStack() }
            prices.adapter = adapter
            // With no item animator, replacing the list does not animate changed rows.
            prices.itemAnimator = null
            prices.addItemDecoration(DividerItemDecoration(requireContext()))
        }
    }

    private fun toCurrenciesFragment() {
        safeNavigate(
            CurrenciesDirections.toCurrenciesFragment(),
        )
    }

    private fun observeState() {
        // Bound to the view lifecycle, so collection stops before the binding is cleared and
        // renderState never runs without a view.
        viewModel
            .state
            .collectInLifecycle(viewLifecycleOwner) { renderState(it) }
    }

    private fun renderState(state: PricePreferencesViewModel.State) {
        binding.apply { adapter.setItems(state.items) }
    }

    private fun selectPriceDisplay(id: Int) {
        // Ids matching neither SINGLE nor ALL are not tracked, but every id is still forwarded to
        // the view model below.
        if (id == FlightPriceDisplay.SINGLE.id) {
            analytics.trackEvent(AnalyticsEvent.FlightsPricesOnePassenger)
        } else if (id == FlightPriceDisplay.ALL.id) {
            analytics.trackEvent(AnalyticsEvent.FlightsPricesAllPassengers)
        }
        viewModel.intentions.trySend(PricePreferencesViewModel.Wish.PriceSelected(id))
    }
}
