/*
 * A bottom-sheet dialog that lists currencies, lets the user search them and reports when one is
 * picked. User actions become Wish messages sent to the view model's intentions channel. The view
 * model's state flow is collected and rendered: it shows or hides the search bar, moves focus and
 * the keyboard, and hands items to a diffing delegate adapter. The adapter is built once per
 * fragment instance and reused across views, so its scroll observer is registered in setupViews
 * and removed in onDestroyView.
 */
package com.welvono.sdk.feature.info.ui.fragments

import app.delegates.SpacerAdapterDelegate
import app.delegates.ErrorStateAdapterDelegate
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.welvono.sdk.R
import com.welvono.sdk.feature.info.di.InfoComponentHolder
import com.welvono.sdk.feature.info.ui.viewModels.CurrenciesViewModel
import com.welvono.sdk.feature.info.ui.viewModels.CurrenciesViewModel.Wish
import com.welvono.sdk.internal.analytics.AnalyticsEvent
import com.welvono.sdk.internal.analytics.AnalyticsTracker
import com.welvono.sdk.internal.ui.base.BaseBottomSheetDialogFragment
import com.welvono.sdk.internal.ui.base.CommonDiffutilCallback
import com.welvono.sdk.internal.ui.base.Item
import com.welvono.sdk.internal.ui.utils.applyImePadding
import com.welvono.sdk.internal.ui.utils.collectInLifecycle
import com.welvono.sdk.internal.ui.utils.hideSoftKeyboard
import com.welvono.sdk.internal.ui.utils.showSoftKeyboard
import delegates.AutoSelectedCurrencyItem
import delegates.CurrencyItem
import delegates.ShowAllCurrenciesItem
import app.ui.binding.CurrenciesFragmentBinding
import decorations.DividerItemDecoration
import ui.delegates.ItemDelegates.createButtonDelegate
import ui.delegates.ItemDelegates.createHeaderDelegate
import ui.delegates.ItemDelegates.createSelectableDelegate
import app.items.SpacerItem
import app.items.ZeroDataItem
import javax.inject.Inject
import reactivecircus.flowbinding.android.widget.textChanges

internal class CurrenciesFragment : BaseBottomSheetDialogFragment() {

    @Inject
    lateinit var analytics: AnalyticsTracker

    /**
     * The factory lambda reads vmFactory only when viewModel is first accessed, so the injected
     * field must be set by then or the lateinit access throws.
     */
    override val viewModel by viewModels<CurrenciesViewModel> { vmFactory }

    @Inject
    lateinit var vmFactory: ViewModelProvider.Factory

    private val binding by viewBinding(CurrenciesFragmentBinding::bind)

    /**
     * Built on first access with no locking; it is only touched from the fragment's UI callbacks.
     */
    private val adapter: AsyncListDifferDelegationAdapter<Item> by lazy(LazyThreadSafetyMode.NONE) {
        // Each delegate is keyed by its item's layout resource, which serves as the view type, so
        // these resources must all differ.
        AdapterDelegatesManager<List<Item>>()
            .run {
                // Tapping a currency row passes that row's code to selectItem.
                addDelegate(
                    CurrencyItem.getLayoutRes(),
                    createSelectableDelegate(::selectItem),
                )

                // The show-all button row opens the search mode through showAllItems.
                addDelegate(
                    ShowAllCurrenciesItem.getLayoutRes(),
                    createButtonDelegate(::showAllItems),
                )

                addDelegate(
                    ZeroDataItem.layoutRes,
                    ErrorStateAdapterDelegate.createDelegate()
                )

                addDelegate(
                    AutoSelectedCurrencyItem.getLayoutRes(),
                    createHeaderDelegate()
                )

                addDelegate(
                    SpacerItem.layoutRes,
                    SpacerAdapterDelegate.createDelegate(),
                )

                // AsyncListDiffer computes the diff between old and new lists off the main thread
                // using CommonDiffutilCallback.
                AsyncListDifferDelegationAdapter(CommonDiffutilCallback, this)
            }
    }

    private val scrollToTopObserver = object : RecyclerView.AdapterDataObserver() {
        // Only change notifications reach this override; inserts, removals and moves go to other
        // callbacks that keep their default behaviour.
        override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) {
            binding.currencies.scrollToPosition(0)
        }
    }

    override fun onDestroyView() {
        adapter.unregisterAdapterDataObserver(scrollToTopObserver)
        super.onDestroyView()
    }

    override fun inject() {
        InfoComponentHolder.component.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reset is sent only on a fresh start; after recreation from saved state, the view model
        // keeps its current state.
        if (savedInstanceState == null) {
            viewModel.intentions.trySend(CurrenciesViewModel.Wish.Reset)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return inflater.inflate(
            R.layout.ta_fragment_currencies,
            container,
            false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        observeState()
        analytics.trackEvent(AnalyticsEvent.OpenCurrencies)
    }

    private fun setupViews() {
        with(binding) {
            // IME padding is applied only on API levels above P.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
                root.applyImePadding()
            }
            currencies.adapter = adapter
            currencies.addItemDecoration(DividerItemDecoration(requireContext()))
            // With no animator, list updates appear at once instead of being animated.
            currencies.itemAnimator = null
            // Jump back to the top of the list whenever its items change; the adapter outlives
            // the view, so the observer is unregistered in onDestroyView.
            adapter.registerAdapterDataObserver(scrollToTopObserver)
            // skipInitialValue drops the text emitted on subscription, so creating the view sends
            // no wish. Clearing the field calls showAllItems, which sends ShowSearch rather than
            // Search("").
            searchField.textChanges()
                .skipInitialValue()
                .collectInLifecycle(viewLifecycleOwner) {
                    if (it.isEmpty())
                        showAllItems()
                    else
                        viewModel.intentions.trySend(Wish.Search(it.toString()))
                }
        }
    }

    private fun observeState() {
        // Collection is bound to the view lifecycle, so no render touches the binding after the
        // view is gone.
        viewModel.state.collectInLifecycle(viewLifecycleOwner, ::renderState)
    }

    private fun renderState(state: CurrenciesViewModel.State) {
        // Focus and keyboard are set again on every emission, so each state with showSearch true
        // requests focus anew.
        binding.searchBarTextInputLayout.isVisible = state.showSearch
        if (state.showSearch) {
            binding.searchField.requestFocus()
            requireActivity().showSoftKeyboard(binding.searchField)
        } else {
            binding.searchField.clearFocus()
            requireActivity().hideSoftKeyboard(binding.searchField)
        }
        // The new list is applied after the background diff finishes, not immediately.
        adapter.setItems(state.items)
    }

    private fun showAllItems() {
        analytics.trackEvent(AnalyticsEvent.OpenAllCurrencies)
        viewModel.intentions.trySend(Wish.ShowSearch)
    }

    private fun selectItem(code: String) {
        viewModel.intentions.trySend(Wish.Select(code))
        // The result bundle is empty, so listeners learn only that a selection happened; the
        // chosen code goes through the view model.
        setFragmentResult(RESULT_REQUEST_KEY, bundleOf())
        analytics.trackEvent(AnalyticsEvent.SelectCurrency(code))
        dialog?.dismiss()
    }

    companion object {
        /**
         * Parent screens listen for the selection result under this key.
         */
        const val RESULT_REQUEST_KEY = "currencies_fragment_request_key"
    }

}
