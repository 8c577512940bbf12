/*
 * A list row that holds only a title value, with its layout id as view type.
 */
package delegates

import androidx.annotation.LayoutRes
import com.welvono.sdk.R
import com.welvono.sdk.internal.ui.base.Item

internal class TitleItem(
    val title: Int,
) : Item {
    override val viewType: Int = layoutId

    /**
     * Any two TitleItems count as the same item whatever their titles, so a new title shows up as
     * a content change.
     */
    override fun <T : Item> areItemsTheSame(newItem: T): Boolean =
        newItem is TitleItem

    override fun <T : Item> areContentsTheSame(newItem: T): Boolean =
        newItem is TitleItem && this.title == newItem.title

    companion object {
        @LayoutRes
        val layoutId: Int = R.layout.ta_item_price_display_title
    }
}
