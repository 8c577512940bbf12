/*
 * Wraps a possibly null currency as a list row whose divider padding defaults to zero; item
 * identity follows the currency code and content equality follows five other currency fields.
 */
package delegates

import androidx.annotation.LayoutRes
import com.welvono.sdk.R
import com.welvono.sdk.internal.domain.info.CurrencyDTO
import com.welvono.sdk.internal.ui.base.Item
import com.welvono.sdk.internal.ui.base.WithDivider
import com.welvono.sdk.internal.ui.utils.dp

internal class SelectedCurrencyItem(
    val currency: CurrencyDTO?,
    override val dividerPadding: Float = 0.dp,
) : Item, WithDivider {

    override val viewType: Int = layoutId

    /**
     * Two items with null currencies match each other, since both safe calls yield null.
     */
    override fun <T : Item> areItemsTheSame(newItem: T): Boolean =
        newItem is SelectedCurrencyItem && currency?.code == newItem.currency?.code

    /**
     * code is not compared here; areItemsTheSame already compares it.
     */
    override fun <T : Item> areContentsTheSame(newItem: T): Boolean =
        newItem is SelectedCurrencyItem && currency?.name == newItem.currency?.name &&
            currency?.sign == newItem.currency?.sign &&
            currency?.format == newItem.currency?.format &&
            currency?.popular == newItem.currency?.popular &&
            currency?.abbreviation == newItem.currency?.abbreviation

    companion object {
        @LayoutRes
        val layoutId = R.layout.ta_item_selected_currency
    }
}
