/*
 * Shows a searchable country list in a bottom sheet, driven by CountriesViewModel: the fragment
 * sends wishes into viewModel.intentions and renders each emitted State. Loading is requested
 * once, in onCreate, and an offline check turns that request into an error item instead. Typing
 * sends search queries, and clearing the field asks for the full list again. Picking a country
 * sends its code, posts an empty result under REQUEST_KEY and dismisses the dialog. onDestroyView
 * posts the same empty result, so a listener also hears about closes with no selection.
 */
package com.welvono.sdk.feature.info.ui.fragments

import app.delegates.createErrorDelegate
import app.delegates.ErrorStateAdapterDelegate
import app.delegates.createSkeletonDelegate
import app.delegates.SpacerAdapterDelegate
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.ViewBindingProperty
import by.kirich1409.viewbindingdelegate.viewBinding
import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.welvono.sdk.R
import app.ui.binding.TaFragmentCountriesBinding
import com.welvono.sdk.feature.info.di.InfoComponentHolder
import com.welvono.sdk.feature.info.ui.viewModels.CountriesViewModel
import com.welvono.sdk.internal.analytics.AnalyticsEvent
import com.welvono.sdk.internal.analytics.AnalyticsTracker
import com.welvono.sdk.internal.ui.base.BaseBottomSheetDialogFragment
import com.welvono.sdk.internal.ui.base.CommonDiffutilCallback
import com.welvono.sdk.internal.ui.base.Item
import com.welvono.sdk.internal.ui.utils.applyImePadding
import com.welvono.sdk.internal.ui.utils.collectInLifecycle
import com.welvono.sdk.internal.ui.utils.getColorFromAttr
import com.welvono.sdk.internal.ui.utils.hideSoftKeyboard
import com.welvono.sdk.internal.ui.utils.isOnline
import com.welvono.sdk.internal.ui.utils.showSoftKeyboard
import decorations.DividerItemDecoration
import delegates.CountryItem
import errors.ApiException
import app.items.ErrorItem
import app.items.SearchSkeletonItem
import app.items.SpacerItem
import app.items.ZeroDataItem
import java.net.UnknownHostException
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import reactivecircus.flowbinding.android.widget.textChanges
import ui.delegates.SelectableItemDelegate

internal class CountriesFragment : BaseBottomSheetDialogFragment() {


    companion object {
        const val REQUEST_KEY = "countries_fragment_request_key"

        /**
         * Maps each item type's layout resource to its delegate. Country rows call selectItem and
         * error rows retry through prepareItems, both as references bound to this fragment.
         * AsyncListDifferDelegationAdapter diffs each new list with CommonDiffutilCallback before
         * dispatching changes.
         */
        private fun createAdapter(fragment: CountriesFragment): AsyncListDifferDelegationAdapter<Item> {
            val adapterDelegatesManager = AdapterDelegatesManager<List<Item>>().apply {
                addDelegate(CountryItem.getLayoutRes(), SelectableItemDelegate.createSelectableDelegate(fragment::selectItem))
                addDelegate(ZeroDataItem.layoutRes, ErrorStateAdapterDelegate.createDelegate())
                addDelegate(ErrorItem.layoutRes, createErrorDelegate(fragment::prepareItems))
                addDelegate(SearchSkeletonItem.layoutRes, createSkeletonDelegate())
                addDelegate(SpacerItem.layoutRes, SpacerAdapterDelegate.createDelegate())
            }
            return AsyncListDifferDelegationAdapter(CommonDiffutilCallback, adapterDelegatesManager)
        }
    }

    @Inject
    internal lateinit var analytics: AnalyticsTracker

    @Inject
    internal lateinit var vmFactory: ViewModelProvider.Factory


    override fun inject() {
        InfoComponentHolder.component.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A request is sent only on first creation. When the fragment is recreated with saved
        // state, no request is sent and the view model's current state is rendered as it stands.
        if (savedInstanceState == null) {
            prepareItems()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.ta_fragment_countries, container, false)
    }

    override fun onDestroyView() {
        // The adapter lives in a fragment field and outlives the view, so the observer is
        // unregistered before the view is torn down.
        adapter.unregisterAdapterDataObserver(scrollToCheckedObserver)
        super.onDestroyView()
        // This runs on every view teardown, including configuration changes, not only when the
        // sheet is dismissed.
        setFragmentResult(REQUEST_KEY, bundleOf())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        observeState()
        analytics.trackEvent(AnalyticsEvent.OpenCountries)
    }

    private val bindingDelegate: ViewBindingProperty<CountriesFragment, TaFragmentCountriesBinding> =
        viewBinding(vbFactory = TaFragmentCountriesBinding::bind)

    private val binding: TaFragmentCountriesBinding by bindingDelegate

    /**
     * NONE skips locking, so the first access must come from the main thread. The adapter is built
     * on first use and then reused when the view is recreated.
     */
    private val adapterDelegate = lazy(LazyThreadSafetyMode.NONE) {
        createAdapter(this)
    }
    private val adapter: AsyncListDifferDelegationAdapter<Item> by adapterDelegate

    private val scrollToCheckedObserver = object : RecyclerView.AdapterDataObserver() {
        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
            super.onItemRangeInserted(positionStart, itemCount)
            // Scroll to the checked country, -1 when none is checked
            val checkedPosition = adapter.items.indexOfFirst { item -> item is CountryItem && item.checked }
            binding.countries.scrollToPosition(checkedPosition)
        }
    }

    override val viewModel: CountriesViewModel by viewModels { vmFactory }

    private fun setupViews(): Job {
        val binding = binding
        binding.errorView.setRetryCallback(::prepareItems)
        // IME padding is applied only on API levels above 28.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
            binding.root.applyImePadding()
        }
        binding.countries.adapter = adapter
        binding.countries.addItemDecoration(DividerItemDecoration(requireContext()))
        // With no item animator, diffed updates appear at once without change animations.
        binding.countries.itemAnimator = null
        // The observer runs on every insert, including the initial list and each search result, so
        // the view jumps back to the checked country whenever rows are added. The adapter outlives
        // the view, so the observer is unregistered in onDestroyView.
        adapter.registerAdapterDataObserver(scrollToCheckedObserver)
        // skipInitialValue drops the text present at subscription. Without it, every view creation
        // would send ShowCountries before the user types anything.
        binding.searchField.textChanges()
            .skipInitialValue()
            .collectInLifecycle(viewLifecycleOwner) { text ->
                if (text.isEmpty()) {
                    // An emptied field, for example after deleting the last character of "Fr",
                    // restores the full list rather than searching for an empty query.
                    showCountries()
                } else {
                    viewModel.intentions.trySend(CountriesViewModel.CountriesWish.SearchQueryChanged(text.toString()))
                }
            }
        // Focus is requested after a 200 ms delay, in a job tied to the view lifecycle so it is
        // cancelled if the view goes away first. setupViews' caller ignores the returned Job.
        return viewLifecycleOwner.lifecycleScope.launch {
            delay(200)
            binding.searchField.requestFocus()
        }
    }

    private fun prepareItems() {
        // When offline, no request is made; an ErrorItem with NoInternetException is pushed so the
        // no-internet texts show and the same retry path, prepareItems, can be used again.
        if (isOnline()) {
            viewModel.intentions.trySend(CountriesViewModel.CountriesWish.Refresh)
        } else {
            viewModel.intentions.trySend(CountriesViewModel.CountriesWish.ShowError(
                ErrorItem(throwable = ApiException.NoInternetException(UnknownHostException()),
                        bgColor = getColorFromAttr(R.attr.ta_elevationSurface2)
                )
            ))
        }
    }


    private fun showCountries() {
        viewModel.intentions.trySend(CountriesViewModel.CountriesWish.ShowCountries)
    }

    private fun observeState() {
        viewModel.state.collectInLifecycle(viewLifecycleOwner) { renderState(it) }
    }

    private fun renderState(state: CountriesViewModel.State) {
        // A list holding exactly one ErrorItem is treated as a full-screen error: search is hidden
        // and the keyboard closed. For example, [ErrorItem] hides the search, while
        // [SearchSkeletonItem] or an empty list shows it and opens the keyboard.
        if (state.items.size == 1 && state.items.first() is ErrorItem) {
            binding.searchGroup.isGone = true
            binding.searchField.clearFocus()
            requireActivity().hideSoftKeyboard(binding.searchField)
        } else {
            binding.searchGroup.isGone = false
            binding.searchField.requestFocus()
            requireActivity().showSoftKeyboard(binding.searchField)
        }
        // Items are set last. The async diff then dispatches inserts that trigger
        // scrollToCheckedObserver.
        adapter.items = state.items
    }

    /**
     * Only the code reaches the view model; the name is used just for the analytics event. The
     * result is posted before dismiss, and onDestroyView posts it again when the view goes.
     */
    private fun selectItem(code: String, name: String) {
        viewModel.intentions.trySend(CountriesViewModel.CountriesWish.SelectCountry(code))
        setFragmentResult(REQUEST_KEY, bundleOf())
        analytics.trackEvent(AnalyticsEvent.SelectCountry(name))
        dialog?.dismiss()
    }
}
