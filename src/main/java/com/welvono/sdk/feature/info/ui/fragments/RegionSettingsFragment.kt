/*
 * Lists the region settings from the view model's state and opens the country or currency picker
 * when its row is clicked. A Load wish fills the list on first creation. It is sent again whenever
 * either picker posts a fragment result, so the rows show the newly stored choice. The adapter
 * lives as long as the fragment, while the binding lives only between onViewCreated and
 * onDestroyView.
 */
package com.welvono.sdk.feature.info.ui.fragments

import android.os.Bundle
import android.view.View
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import app.ui.binding.RegionSettingsFragmentBinding
import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.welvono.sdk.R
import com.welvono.sdk.feature.info.di.InfoComponentHolder
import com.welvono.sdk.feature.info.ui.viewModels.RegionViewModel
import com.welvono.sdk.feature.info.utils.RegionSettings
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
import decorations.DividerItemDecoration
import delegates.RegionSettingsItem
import javax.inject.Inject
import ui.delegates.detailDelegate

/**
 * Shows the chosen country and currency; a row opens its picker, and the list is reloaded when a
 * picker reports back.
 */
internal class RegionSettingsFragment : BaseFragment(R.layout.ta_fragment_region_settings) {

    @Inject
    internal lateinit var analytics: AnalyticsTracker

    @Inject
    internal lateinit var vmFactory: ViewModelProvider.Factory

    /**
     * The view model is created on first access with vmFactory, so the factory must be injected
     * before onCreate reads viewModel.
     */
    override val viewModel: RegionViewModel by viewModels { vmFactory }

    private var _binding: RegionSettingsFragmentBinding? = null

    /**
     * Throws if read outside the view's lifetime, while _binding is null.
     */
    private val binding: RegionSettingsFragmentBinding get() = _binding!!

    /**
     * Created once per fragment and reused by each new view. NONE is enough because the adapter is
     * only touched on the main thread.
     */
    private val adapter by lazy(LazyThreadSafetyMode.NONE) {
        AsyncListDifferDelegationAdapter(
            CommonDiffutilCallback,
            AdapterDelegatesManager<List<Item>>()
                .addDelegate(RegionSettingsItem.layoutId, detailDelegate(::openSetting)),
        )
    }

    override fun inject() {
        InfoComponentHolder.component.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model survives recreation with its items, so the initial load is sent only
        // once.
        if (savedInstanceState == null) {
            viewModel.intentions.trySend(RegionViewModel.Wish.Load)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding = RegionSettingsFragmentBinding.bind(requireView())
        registerResultListeners()
        setupViews()
        // Each new state replaces the list, and the differ works out which rows changed.
        viewModel.state.collectInLifecycle(viewLifecycleOwner) { adapter.setItems(it.items) }

        // This event is sent on every view creation, not once per fragment.
        analytics.trackEvent(AnalyticsEvent.OpenRegionalSettings)
    }

    override fun onDestroyView() {
        // Detaches the adapter, which outlives the view, while binding is still readable. After
        // _binding is cleared below, this line would throw.
        binding.settings.adapter = null
        super.onDestroyView()
        _binding = null
    }

    private fun registerResultListeners() {
        // The result bundle is not read, because the reload fetches the stored setting anew.
        setFragmentResultListener(CountriesFragment.REQUEST_KEY) { _, _ ->
            viewModel.intentions.trySend(RegionViewModel.Wish.Load)
        }
        setFragmentResultListener(CurrenciesFragment.RESULT_REQUEST_KEY) { _, _ ->
            viewModel.intentions.trySend(RegionViewModel.Wish.Load)
        }
    }

    private fun setupViews() = with(binding) {
        toolbar.applyInsets()
        settings.applyInsetsWithIme()
        toolbar.setNavigationIcon(IconSet.ArrowBack.icon)
        toolbar.setNavigationOnClickListener { findNavController().popBackStack() }
        settings.adapter = adapter
        // Without an item animator, a reload redraws changed rows in place instead of animating
        // them.
        settings.itemAnimator = null
        settings.addItemDecoration(DividerItemDecoration(requireContext()))
    }

    private fun openSetting(id: Int) {
        // Ids other than country and currency do nothing.
        when (id) {
            RegionSettings.COUNTRY.id -> safeNavigate(CountryCurrencyDirections.openCountries())
            RegionSettings.CURRENCY.id -> safeNavigate(CountryCurrencyDirections.openCurrencies())
        }
    }
}
