/*
 * Row model pairing a CurrencyDTO with a checked flag, drawn with the ta_item_currency layout. As
 * a data class its equals compares currency, checked and dividerPadding, but viewType is left out.
 */
package delegates

import com.welvono.sdk.R
import com.welvono.sdk.internal.domain.info.CurrencyDTO
import com.welvono.sdk.internal.ui.base.Item
import com.welvono.sdk.internal.ui.base.WithDivider
import com.welvono.sdk.internal.ui.utils.dp

internal data class CurrencyItem(
    val currency: CurrencyDTO,
    val checked: Boolean,
    override val dividerPadding: Float = 16.dp
) : Item, WithDivider {

    override val viewType: Int = getLayoutRes()

    /**
     * False for any pair, even when equals would be true.
     */
    override fun <T : Item> areItemsTheSame(newItem: T): Boolean {
        return false
    }

    override fun <T : Item> areContentsTheSame(newItem: T): Boolean {
        return false
    }

    companion object {

        private val layoutRes = R.layout.ta_item_currency

        fun getLayoutRes() = layoutRes
    }
}
