/*
 * Section header row holding a title value and three padding values, drawn with the
 * ta_item_info_title layout. It does not implement WithDivider, and DividerItemDecoration skips
 * its view type.
 */
package delegates

import com.welvono.sdk.R
import com.welvono.sdk.internal.ui.base.Item

internal class InfoTitleItem(
    val title: Int,
    val horizontalPadding: Int = 16,
    val paddingTop: Int = 12,
    val paddingBottom: Int = 12,
) : Item {

    override val viewType: Int = getLayoutRes()

    /**
     * Any two headers count as the same item, so only a differing title marks the content as
     * changed.
     */
    override fun <T : Item> areItemsTheSame(newItem: T): Boolean {
        if (newItem !is InfoTitleItem) return false
        else return true
    }

    override fun <T : Item> areContentsTheSame(newItem: T): Boolean {
        if (newItem !is InfoTitleItem) return false
        else return title == newItem.title
    }

    companion object {

        private val layoutRes = R.layout.ta_item_info_title

        fun getLayoutRes() = layoutRes
    }
}
