/*
 * Builds one adapter delegate for CountryItem rows. It inflates the country binding, shows the
 * name and checked state, and sends the code and name to the caller when the row or its checkbox
 * is clicked. Listeners are set once per view holder and read item at click time.
 */
package ui.delegates

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.binding.CountryItemBinding
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.welvono.sdk.internal.ui.base.Item
import delegates.CountryItem

object SelectableItemDelegate {
    /**
     * The callback gets the code as id; the checkbox state comes only from item.checked on the
     * next bind, so the caller must emit a new list to show a toggle.
     */
    fun createSelectableDelegate(onClickCallback: (id: String, name: String) -> Unit) =
        adapterDelegateViewBinding<CountryItem, Item, CountryItemBinding>(
            viewBinding = ::inflateBinding,
            on = { item, _, _ -> item is CountryItem },
            block = { bindClickListeners(onClickCallback) },
            layoutInflater = SelectableInflater,
        )

    /**
     * false stops the inflater from attaching the view, because the list attaches it itself.
     */
    private fun inflateBinding(layoutInflater: LayoutInflater, parent: ViewGroup): CountryItemBinding {
        return CountryItemBinding.inflate(layoutInflater, parent, false)
    }

    private fun AdapterDelegateViewBindingViewHolder<CountryItem, CountryItemBinding>.bindClickListeners(
        onClickCallback: (id: String, name: String) -> Unit,
    ) {
        // Both listeners send the same pair, so a tap anywhere on the row has one effect for the
        // caller.
        binding.root.setOnClickListener { onRootClick(onClickCallback) }
        binding.checkbox.setOnClickListener { onCheckboxClick(onClickCallback) }
        bind { bindItem(it) }
    }

    private fun AdapterDelegateViewBindingViewHolder<CountryItem, CountryItemBinding>.onRootClick(
        onClickCallback: (id: String, name: String) -> Unit,
    ) {
        // Reads item when clicked, so after recycling it reports the country that is bound now.
        onClickCallback(item.code, item.name)
    }

    private fun AdapterDelegateViewBindingViewHolder<CountryItem, CountryItemBinding>.onCheckboxClick(
        onClickCallback: (id: String, name: String) -> Unit,
    ) {
        // The checkbox click is handled like the row click and does not set isChecked here.
        onClickCallback(item.code, item.name)
    }

    /**
     * payloads are unused, and each bind sets both views in full.
     */
    private fun AdapterDelegateViewBindingViewHolder<CountryItem, CountryItemBinding>.bindItem(payloads: List<Any>) {
        binding.apply {
            title.text = item.name
            checkbox.isChecked = item.checked
        }
    }

    /**
     * Takes the inflater from the parent's context, so the row uses that context's theme.
     */
    object SelectableInflater : (ViewGroup) -> LayoutInflater {

        override fun invoke(parent: ViewGroup): LayoutInflater {
            return LayoutInflater.from(parent.context)
        }
    }
}
