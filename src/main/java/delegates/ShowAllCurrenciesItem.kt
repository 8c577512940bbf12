/*
 * Data-free row model drawn with the ta_item_currency_show_all layout and a divider indented 16 dp
 * by default. Any two instances match as the same item with equal content, so a diff never rebinds
 * it.
 */
package delegates

import com.welvono.sdk.R
import com.welvono.sdk.internal.ui.base.Item
import com.welvono.sdk.internal.ui.base.WithDivider
import com.welvono.sdk.internal.ui.utils.dp

internal class ShowAllCurrenciesItem(
    override val dividerPadding: Float = 16.dp
) : Item, WithDivider {

    override val viewType: Int = getLayoutRes()

    override fun <T : Item> areItemsTheSame(newItem: T): Boolean {
        return newItem is ShowAllCurrenciesItem
    }

    override fun <T : Item> areContentsTheSame(newItem: T): Boolean {
        return newItem is ShowAllCurrenciesItem
    }

    companion object {
        private val layoutRes = R.layout.ta_item_currency_show_all

        fun getLayoutRes() = layoutRes
    }
}
