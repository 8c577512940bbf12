/*
 * Describes one region settings row for a list, with its layout id used as view type; item
 * identity rests on id alone, while content equality compares title and currentState.
 */
package delegates

import androidx.annotation.LayoutRes
import com.welvono.sdk.R
import com.welvono.sdk.internal.ui.base.Item
import com.welvono.sdk.internal.ui.base.WithDivider
import com.welvono.sdk.internal.ui.utils.dp

internal class RegionSettingsItem(
    val id: Int,
    val title: Int,
    val currentState: String,
    override val dividerPadding: Float = 16.dp,
) : Item, WithDivider {
    override val viewType: Int = layoutId

    /**
     * id is not compared here, so rows with different ids but equal title and state count as equal
     * in content.
     */
    override fun <T : Item> areContentsTheSame(newItem: T): Boolean =
        newItem is RegionSettingsItem && title == newItem.title && currentState == newItem.currentState

    override fun <T : Item> areItemsTheSame(newItem: T): Boolean =
        newItem is RegionSettingsItem && id == newItem.id

    companion object {
        @LayoutRes
        val layoutId: Int = R.layout.ta_item_region_settings
    }
}
