/*
 * Empty-state row holding three Int values for image, title and subtitle. Identity and content are
 * split across these fields, so the two checks below compare different values.
 */
package app.items

import com.welvono.sdk.R
import com.welvono.sdk.internal.ui.base.Item

class ZeroDataItem (
    val image: Int,
    val title: Int,
    val subtitle: Int
) : Item {

    override val viewType: Int
        get() {
            return layoutRes
        }

    override fun <T : Item> areItemsTheSame(newItem: T): Boolean {
        // Identity needs both title and image to match. A new title or image therefore makes a
        // different item, not an update.
        return newItem is ZeroDataItem && newItem.title == title && newItem.image == image
    }

    override fun <T : Item> areContentsTheSame(newItem: T): Boolean {
        // Only subtitle is compared here. With title and image equal, a changed subtitle counts as
        // a content change of the same row.
        return newItem is ZeroDataItem && newItem.subtitle == subtitle
    }

    companion object {
        val layoutRes = R.layout.ta_item_zero_data

    }
}
