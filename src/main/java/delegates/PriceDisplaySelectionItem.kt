/*
 * Selectable option row with an id, a title and a checked flag, drawn with the
 * ta_item_price_display_selection layout and a divider indented 16 dp by default.
 */
package delegates

import com.welvono.sdk.R
import com.welvono.sdk.internal.ui.base.Item
import com.welvono.sdk.internal.ui.base.WithDivider
import com.welvono.sdk.internal.ui.utils.dp

internal class PriceDisplaySelectionItem(
    val id: Int,
    val title: Int,
    val checked: Boolean,
    override val dividerPadding: Float = 16.dp
) : Item, WithDivider {

    override val viewType: Int = getLayoutRes()

    /**
     * Matching goes by id, while content compares title and checked, so toggling checked on id 2
     * rebinds that row in place instead of replacing it.
     */
    override fun <T : Item> areItemsTheSame(newItem: T): Boolean {
        return if (newItem is PriceDisplaySelectionItem) id == newItem.id else false
    }

    override fun <T : Item> areContentsTheSame(newItem: T): Boolean {
        return if (newItem is PriceDisplaySelectionItem) title == newItem.title && checked == newItem.checked else false
    }

    companion object {

        private val layoutRes = R.layout.ta_item_price_display_selection

        fun getLayoutRes() = layoutRes
    }
}
