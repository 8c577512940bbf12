/*
 * Row model for an entry with an id, an icon and a title, drawn with the ta_item_info layout and a
 * divider indented 16 dp by default.
 */
package delegates

import com.welvono.sdk.R
import com.welvono.sdk.internal.ui.base.Item
import com.welvono.sdk.internal.ui.base.WithDivider
import com.welvono.sdk.internal.ui.utils.dp

internal class InfoItem(
    val id: Int,
    val icon: Int,
    val title: Int,
    override val dividerPadding: Float = 16.dp
) : Item, WithDivider {

    override val viewType: Int = getLayoutRes()

    /**
     * Identity rests on id alone, so a row with id 3 whose title changes counts as the same item
     * with changed content.
     */
    override fun <T : Item> areItemsTheSame(newItem: T): Boolean {
        return if (newItem is InfoItem) id == newItem.id else false
    }

    override fun <T : Item> areContentsTheSame(newItem: T): Boolean {
        return if (newItem is InfoItem) icon == newItem.icon && title == newItem.title else false
    }

    companion object {

        private val layoutRes = R.layout.ta_item_info

        fun getLayoutRes() = layoutRes
    }
}
