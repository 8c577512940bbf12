/*
 * Row model holding a country code, name and checked flag, drawn with the ta_item_country layout
 * and a divider indented 16 dp by default.
 */
package delegates

import com.welvono.sdk.R
import com.welvono.sdk.internal.ui.base.Item
import com.welvono.sdk.internal.ui.base.WithDivider
import com.welvono.sdk.internal.ui.utils.dp

internal class CountryItem(
    val code: String,
    val name: String,
    val checked: Boolean,
    override val dividerPadding: Float = 16.dp
) : Item, WithDivider {

    override val viewType: Int = getLayoutRes()

    /**
     * Returns false for any pair, so a diff treats each country row as new.
     */
    override fun <T : Item> areItemsTheSame(newItem: T): Boolean {
        return false
    }

    override fun <T : Item> areContentsTheSame(newItem: T): Boolean {
        return false
    }

    companion object {
        private val layoutRes = R.layout.ta_item_country

        fun getLayoutRes() = layoutRes
    }
}
