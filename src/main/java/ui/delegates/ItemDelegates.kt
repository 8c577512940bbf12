/*
 * Builds three adapter delegates, each matching one Item subtype, inflating its own view binding
 * and passing clicks to a callback from the caller. Currency rows show name, code and checked
 * state, and report the currency code on a row or radio click. The show-all row only reports a
 * click, and the auto-selected header binds nothing. Listeners are set once per view holder in
 * block and read item at click time, so they report whichever item is bound then.
 */
package ui.delegates

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.binding.CurrencyAutoSelectedBinding
import app.ui.binding.CurrencyItemBinding
import app.ui.binding.CurrencyShowAllBinding
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.welvono.sdk.internal.ui.base.Item
import delegates.AutoSelectedCurrencyItem
import delegates.CurrencyItem
import delegates.ShowAllCurrenciesItem

object ItemDelegates {

    /**
     * Both the row and its radio button report the currency code; the radio state is set only from
     * item.checked on bind, so a click does not change it until the list is updated.
     */
    fun createSelectableDelegate(onClickCallback: (id: String) -> Unit) =
        adapterDelegateViewBinding<CurrencyItem, Item, CurrencyItemBinding>(
            viewBinding = ::inflateCurrencyBinding,
            on = { item, _, _ -> item is CurrencyItem },
            block = { bindCurrencyClicks(onClickCallback) },
            layoutInflater = CurrencyInflater,
        )

    //region ItemCurrency

    private fun inflateCurrencyBinding(layoutInflater: LayoutInflater, parent: ViewGroup): CurrencyItemBinding {
        // attachToParent is false because the RecyclerView attaches the view itself; parent is
        // passed only so the layout params are resolved.
        return CurrencyItemBinding.inflate(layoutInflater, parent, false)
    }

    /**
     * Inflates the show-all row unattached, like the currency row.
     */
    private fun inflateButtonBinding(layoutInflater: LayoutInflater, parent: ViewGroup): CurrencyShowAllBinding {
        return CurrencyShowAllBinding.inflate(layoutInflater, parent, false)
    }

    /**
     * Runs once per created view holder: the click listeners are registered here, and bind
     * registers the update that runs for each item shown.
     */
    private fun AdapterDelegateViewBindingViewHolder<CurrencyItem, CurrencyItemBinding>.bindCurrencyClicks(
        onClickCallback: (id: String) -> Unit,
    ) {
        // The radio button gets its own listener because a tap on it goes to its listener rather
        // than the row's; both listeners send the same code.
        binding.root.setOnClickListener { onCurrencyRowClick(onClickCallback) }
        binding.radioButton.setOnClickListener { onCurrencyClick(onClickCallback) }
        bind { bindCurrency(it) }
    }

    /**
     * item is read when the row is clicked, so a recycled holder reports the currency it is bound
     * to now.
     */
    private fun AdapterDelegateViewBindingViewHolder<CurrencyItem, CurrencyItemBinding>.onCurrencyRowClick(
        onClickCallback: (id: String) -> Unit,
    ) {
        onClickCallback(item.currency.code)
    }

    /**
     * Same result as a row click, so both taps have one effect for the caller.
     */
    private fun AdapterDelegateViewBindingViewHolder<CurrencyItem, CurrencyItemBinding>.onCurrencyClick(
        onClickCallback: (id: String) -> Unit,
    ) {
        onClickCallback(item.currency.code)
    }

    /**
     * payloads are ignored, so every bind rewrites all three views even for a partial update.
     */
    private fun AdapterDelegateViewBindingViewHolder<CurrencyItem, CurrencyItemBinding>.bindCurrency(payloads: List<Any>) {
        binding.apply {
            title.text = item.currency.name
            subtitle.text = item.currency.code
            radioButton.isChecked = item.checked
        }
    }

    /**
     * Takes the inflater from the parent's context, so inflated rows use that context's theme.
     */
    object CurrencyInflater : (ViewGroup) -> LayoutInflater {

        override fun invoke(parent: ViewGroup): LayoutInflater {
            return LayoutInflater.from(parent.context)
        }
    }
    //endregion

    // region ShowAllCurrencies
    fun createButtonDelegate(onClickCallback: () -> Unit) =
        adapterDelegateViewBinding<ShowAllCurrenciesItem, Item, CurrencyShowAllBinding>(
            viewBinding = ::inflateButtonBinding,
            on = { item, _, _ -> item is ShowAllCurrenciesItem },
            block = { bindButtonClicks(onClickCallback) },
            layoutInflater = ButtonInflater,
        )

    /**
     * The button row shows no item data, so bind gets an empty block and only the click listener
     * matters.
     */
    private fun AdapterDelegateViewBindingViewHolder<ShowAllCurrenciesItem, CurrencyShowAllBinding>.bindButtonClicks(
        onClickCallback: () -> Unit,
    ) {
        binding.root.setOnClickListener { onButtonClick(onClickCallback) }
        bind { }
    }

    private fun AdapterDelegateViewBindingViewHolder<ShowAllCurrenciesItem, CurrencyShowAllBinding>.onButtonClick(
        onClickCallback: () -> Unit,
    ) {
        onClickCallback()
    }

    /**
     * Same inflater source as CurrencyInflater, which keeps the button row in the parent's theme.
     */
    object ButtonInflater : (ViewGroup) -> LayoutInflater {

        override fun invoke(parent: ViewGroup): LayoutInflater {
            return LayoutInflater.from(parent.context)
        }
    }

    // endregion

    // region AutoSelected currency
    fun createHeaderDelegate() =
        adapterDelegateViewBinding<AutoSelectedCurrencyItem, Item, CurrencyAutoSelectedBinding>(
            viewBinding = ::inflateHeaderBinding,
            on = { item, _, _ -> item is AutoSelectedCurrencyItem },
            block = { bindHeader() },
            layoutInflater = HeaderInflater,
        )

    /**
     * Inflated unattached; the list adds the header view itself.
     */
    private fun inflateHeaderBinding(layoutInflater: LayoutInflater, parent: ViewGroup): CurrencyAutoSelectedBinding {
        return CurrencyAutoSelectedBinding.inflate(layoutInflater, parent, false)
    }

    /**
     * The header reads nothing from AutoSelectedCurrencyItem and sets no listener, so its content
     * comes only from the layout.
     */
    private fun AdapterDelegateViewBindingViewHolder<AutoSelectedCurrencyItem, CurrencyAutoSelectedBinding>.bindHeader() {
        bind { }
    }

    /**
     * Takes the inflater from the parent's context, as the other delegates do.
     */
    object HeaderInflater : (ViewGroup) -> LayoutInflater {
        override fun invoke(parent: ViewGroup): LayoutInflater {
            return LayoutInflater.from(parent.context)
        }
    }
    //endregion
}
