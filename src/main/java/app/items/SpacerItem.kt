/*
 * Spacer row whose height defaults to 56. All spacers are the same item, and their content differs
 * only when their heights differ.
 */
package app.items

import com.welvono.sdk.R
import com.welvono.sdk.internal.ui.base.Item

class SpacerItem(
    val height: Int = 56
) : Item {

    override val viewType: Int
        get() {
            return layoutRes
        }

    override fun <T : Item> areItemsTheSame(newItem: T): Boolean {
        return newItem is SpacerItem
    }

    override fun <T : Item> areContentsTheSame(newItem: T): Boolean {
        return newItem is SpacerItem && newItem.height == height
    }

    companion object {
        val layoutRes = R.layout.ta_item_spacer
    }
}
