/*
 * Builds three list adapter delegates for price settings rows: a checkable option row, a row
 * showing the selected currency, and a plain title row. Each delegate inflates its view binding
 * once per view holder and sets its click listeners once. It then refreshes the views from the
 * bound item on every bind. Click handlers read item when the click happens, so a recycled holder
 * reports the item currently bound to it.
 */
package ui.delegates

import android.view.View
import app.ui.binding.PriceSelectionItemBinding
import app.ui.binding.PriceTitleItemBinding
import app.ui.binding.SelectedCurrencyItemBinding
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.welvono.sdk.R
import com.welvono.sdk.internal.ui.base.Item
import delegates.PriceDisplaySelectionItem
import delegates.SelectedCurrencyItem
import delegates.TitleItem

/**
 * The row and its checkbox both send the same item id, so the callback cannot tell which of the
 * two was tapped.
 */
fun checkboxDelegate(onClickCallback: (Int) -> Unit) = adapterDelegateViewBinding<
        PriceDisplaySelectionItem,
        Item,
        PriceSelectionItemBinding>(
    { layoutInflater, parent -> PriceSelectionItemBinding.inflate(layoutInflater, parent, false) }
) {
    fun onRootClicked(@Suppress("UNUSED_PARAMETER") view: View) {
        onClickCallback(item.id)
    }

    fun onCheckboxClicked(@Suppress("UNUSED_PARAMETER") view: View) {
        onClickCallback(item.id)
    }

    // Payloads are ignored, and every bind resets the title and checked state from the item, so a
    // recycled row does not keep the previous item's tick.
    fun updateCheckbox(it: List<Any>) {
        binding.title.setText(getString(item.title))
        binding.checkbox.isChecked = item.checked
    }

    binding.root.setOnClickListener(::onRootClicked)
    binding.checkbox.setOnClickListener(::onCheckboxClicked)

    bind(::updateCheckbox)
}

fun currencyDelegate(onClickCallback: () -> Unit) = adapterDelegateViewBinding<
        SelectedCurrencyItem,
        Item,
        SelectedCurrencyItemBinding>(
    { layoutInflater, parent -> SelectedCurrencyItemBinding.inflate(layoutInflater, parent, false) }
) {
    fun onRootClicked(@Suppress("UNUSED_PARAMETER") view: View) {
        onClickCallback()
    }

    fun updateCurrency(it: List<Any>) {
        binding.title.setText(binding.root.context.getText(R.string.ta_currency_fragment_title))
        // A null currency sets null text, which leaves the code blank.
        binding.selectedCurrency.text = item.currency?.code
    }

    binding.root.setOnClickListener(::onRootClicked)
    binding.selectedCurrency.setOnClickListener(::onRootClicked)

    bind(::updateCurrency)
}

fun titleDelegate() = adapterDelegateViewBinding<TitleItem, Item, PriceTitleItemBinding>(
    { layoutInflater, parent -> PriceTitleItemBinding.inflate(layoutInflater, parent, false) }
) {
    fun updateSimpleText(@Suppress("UNUSED_PARAMETER") it: List<Any>) {
        binding.title.setText(getString(item.title))
    }
    bind(::updateSimpleText)
}
