/*
 * Filter screen that builds its view model from navigation arguments and the shared flight-info
 * view model, then forwards departure-time slider input to it as wishes. State and side effects
 * are collected for the view's lifetime. The slider handler redraws its label and highlight before
 * sending, so the view model holds the filter value. vmFactoryProvider must be injected before
 * onViewCreated, where viewModel is first read.
 */
package com.welvono.sdk.flights.ui.fragments

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import androidx.navigation.navGraphViewModels
import app.ui.binding.FragmentFiltersBinding
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.slider.RangeSlider
import com.welvono.sdk.R
import com.welvono.sdk.flights.ui.viewmodels.FiltersViewModel
import com.welvono.sdk.flights.ui.viewmodels.FlightInfoViewModel
import com.welvono.sdk.internal.core.utils.vmFactory
import com.welvono.sdk.internal.ui.base.sendWish
import com.welvono.sdk.internal.ui.utils.highlightIfChanged
import reactivecircus.flowbinding.material.valuesChanges
import java.util.Locale
import javax.inject.Inject
import javax.inject.Provider
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

internal class FiltersFragment : Fragment(R.layout.fragment_filters) {

    private val binding by viewBinding(FragmentFiltersBinding::bind)
    /**
     * Carries the search parameters and the applied and default filters that are handed to the
     * factory.
     */
    private val args: FiltersFragmentArgs by navArgs()
    /**
     * Scoped to flights_nav_graph, so this instance is shared with other destinations in that
     * graph.
     */
    private val flightInfoViewModel: FlightInfoViewModel by navGraphViewModels(R.id.flights_nav_graph)

    /**
     * Built on first access, so the injected provider must be set before then. ViewModelProvider
     * runs the factory only when this fragment has no stored instance, so later args or proposals
     * are not passed in again.
     */
    val viewModel: FiltersViewModel by lazy {
        // Proposals, airlines and airports are read from the shared view model when the factory
        // runs, so the filter view model starts from what that graph holds at that point.
        ViewModelProvider(this, vmFactory {
            vmFactoryProvider.get().create(
                args.searchParams,
                args.appliedFilters,
                args.defaultFilters,
                flightInfoViewModel.proposals,
                flightInfoViewModel.airlines,
                flightInfoViewModel.airports
            )
        })[FiltersViewModel::class.java]
    }

    @Inject
    lateinit var vmFactoryProvider: Provider<FiltersViewModel.FilterViewModelFactory>

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Collection is tied to the view lifecycle and stops when the view is destroyed, before
        // the binding goes stale.
        viewModel.state.onEach(::renderState).launchIn(viewLifecycleOwner.lifecycleScope)
        // Side effects share the view scope, so they are handled only while the view exists.
        viewModel.sideEffect.onEach(::handleSideEffect).launchIn(viewLifecycleOwner.lifecycleScope)

        with(binding) {
            departDepartureTimeSlider.valuesChanges()
                .onEach {
                    // The handler reads the slider itself rather than the emitted value, and the
                    // label, highlight and wish all use this one read.
                    val values = departDepartureTimeSlider.values
                    // Given the slider's full bounds and current values, the same pair that
                    // isTimeRangeChanged compares.
                    highlightIfChanged(
                        departDepartureTime,
                        requireContext(),
                        listOf(departDepartureTimeSlider.valueFrom, departDepartureTimeSlider.valueTo),
                        values
                    )
                    // The label always shows both thumbs, even when the wish below carries null.
                    departDepartureTime.text = formatTimeRange(values)
                    // A slider spanning its whole range sends null rather than its two bounds.
                    if (isTimeRangeChanged(departDepartureTimeSlider)) {
                        // Example: with bounds 0 and 24, values [6.0, 24.0] differ from [0.0,
                        // 24.0] and are sent; [0.0, 24.0] takes the null branch.
                        viewModel.sendWish(FiltersViewModel.Wish.SetDepartDepartureTime(values))
                    } else {
                        viewModel.sendWish(FiltersViewModel.Wish.SetDepartDepartureTime(null))
                    }
                }
                .launchIn(viewLifecycleOwner.lifecycleScope)
        }
    }

    private fun renderState(state: FiltersViewModel.State) {
    }

    private fun handleSideEffect(sideEffect: FiltersViewModel.SideEffect) {
    }

    /**
     * Hours are truncated and padded, e.g. [6.0, 18.5] gives "06:00 - 18:00". Locale.US keeps the
     * digits ASCII.
     */
    private fun formatTimeRange(values: List<Float>): String =
        values.joinToString(separator = " - ") { hour -> String.format(Locale.US, "%02d:00", hour.toInt()) }

    // True when the slider no longer covers its full range
    private fun isTimeRangeChanged(slider: RangeSlider): Boolean =
        slider.values != listOf(slider.valueFrom, slider.valueTo)
}
