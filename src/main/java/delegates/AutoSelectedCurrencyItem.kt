/*
 * Row model with no data, drawn with the ta_item_currency_auto_selected layout, whose divider
 * starts at the left edge by default. Any two instances match as the same item with equal content,
 * so diffing never rebinds it.
 */
package delegates

import com.welvono.sdk.R
import com.welvono.sdk.internal.ui.base.Item
import com.welvono.sdk.internal.ui.base.WithDivider
import com.welvono.sdk.internal.ui.utils.dp

internal class AutoSelectedCurrencyItem(
    override val dividerPadding: Float = 0.dp
) : Item, WithDivider {

    override val viewType: Int = getLayoutRes()

    override fun <T : Item> areItemsTheSame(newItem: T): Boolean {
        return newItem is AutoSelectedCurrencyItem
    }

    override fun <T : Item> areContentsTheSame(newItem: T): Boolean {
        return newItem is AutoSelectedCurrencyItem
    }

    companion object {

        private val layoutResId = R.layout.ta_item_currency_auto_selected

        fun getLayoutRes() = layoutResId
    }
}
