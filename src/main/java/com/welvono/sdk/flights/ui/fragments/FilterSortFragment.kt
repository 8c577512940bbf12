/*
 * A bottom sheet that lists every search-results sort option, marks the selected one, and sends
 * the user's choice back through the fragment result API. On first creation it seeds the view
 * model with the sort passed in the navigation arguments. From then on, the view model's state
 * flow drives rendering: the full item list is rebuilt each time, and the async differ works out
 * what changed. Tapping an option posts a confirmed result and pops the sheet, while cancelling
 * posts confirm false. The viewModels lambda reads the lateinit vmFactory, so inject must set it
 * before viewModel is first accessed.
 */
package com.welvono.sdk.flights.ui.fragments

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.flights.items.SortFilterItem
import app.ui.binding.FragmentFilterSortingBinding
import by.kirich1409.viewbindingdelegate.internal.emptyVbCallback
import by.kirich1409.viewbindingdelegate.viewBinding
import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.welvono.sdk.R
import com.welvono.sdk.flights.di.FlightsComponent2
import com.welvono.sdk.flights.ui.items.delegates.SortOptionDelegates
import com.welvono.sdk.flights.ui.viewmodels.SortViewModel
import com.welvono.sdk.flights.utils.SearchResultsSorting
import com.welvono.sdk.internal.ui.base.BaseBottomSheetDialogFragment
import com.welvono.sdk.internal.ui.base.CommonDiffutilCallback
import com.welvono.sdk.internal.ui.base.Item
import com.welvono.sdk.internal.ui.utils.collectInLifecycle
import javax.inject.Inject
import kotlin.LazyThreadSafetyMode

internal class FilterSortFragment : BaseBottomSheetDialogFragment() {
    private val binding by viewBinding(FragmentFilterSortingBinding::bind, onViewDestroyed = emptyVbCallback())

    private val args: FilterSortFragmentArgs by navArgs()

    @Inject
    lateinit var vmFactory: ViewModelProvider.Factory

    override val viewModel: SortViewModel by viewModels { vmFactory }

    /**
     * Built once on first access without locking, since only the main-thread view callbacks here
     * touch it.
     */
    private val adapter by lazy(LazyThreadSafetyMode.NONE) {
        AsyncListDifferDelegationAdapter(
            CommonDiffutilCallback,
            AdapterDelegatesManager<List<Item>>().apply {
                addDelegate(
                    SortFilterItem.layoutRes,
                    SortOptionDelegates.createSortOptionDelegate(::setSort),
                )
            },
        )
    }

    override fun inject() {
        FlightsComponent2.getComponent().inject(this)
    }

    override val fullScreen: Boolean
        get() = false

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // Dismissed without picking a sort option
        setFragmentResult(REQUEST_KEY, bundleOf(CONFIRM_KEY to false))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A null bundle means first creation, so the argument seeds the selection once; after
        // recreation the retained view model keeps its current choice instead of being reset.
        if (savedInstanceState == null) {
            viewModel.intentions.trySend(SortViewModel.SortWish.SortChanged(args.selectedSort))
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        inflater.inflate(R.layout.ta_fragment_filter_sorting, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupRecyclerView()
        observeState()
    }

    private fun setupRecyclerView() {
        binding.sortList.adapter = adapter
    }

    private fun observeState() {
        viewModel.state.collectInLifecycle(viewLifecycleOwner) { state ->
            renderState(state)
        }
    }

    private fun renderState(state: SortViewModel.SortState) {
        with(binding) {
            val items = mutableListOf<Item>()

            // Every enum value becomes one item, flagged only when it equals the selected sort;
            // with three values and the second selected, the flags are false, true, false.
            SearchResultsSorting.values().forEach { value ->
                items.add(SortFilterItem(value, value == state.selectedSort))
            }

            adapter.setItems(items)
        }
    }

    /**
     * Posts the choice with CONFIRM_KEY true before leaving; onCancel uses the same request key
     * with false and no sort, so the receiver can tell a pick from a dismissal.
     */
    private fun setSort(value: SearchResultsSorting) {
        setFragmentResult(
            REQUEST_KEY,
            bundleOf(
                CONFIRM_KEY to true,
                SORT_KEY to value,
            ),
        )

        findNavController().popBackStack()
    }

    /**
     * Keys shared with whichever screen listens for this sheet's result.
     */
    companion object {
        const val REQUEST_KEY = "filters_sort_fragment_request_key"
        const val SORT_KEY = "sort"
        const val CONFIRM_KEY = "confirm"
    }
}
