/*
 * Error row carrying a throwable and an optional background color. Any two ErrorItems are the same
 * item. Their content differs only when the throwable (by equals) or bgColor differs, so a new
 * error updates the existing row.
 */
package app.items

import com.welvono.sdk.R
import com.welvono.sdk.internal.ui.base.Item

class ErrorItem(
    val throwable: Throwable,
    val bgColor: Int? = null
) : Item {

    override val viewType: Int
        get() {
            return layoutRes
        }

    override fun <T : Item> areItemsTheSame(newItem: T): Boolean {
        return newItem is ErrorItem
    }

    override fun <T : Item> areContentsTheSame(newItem: T): Boolean {
        return newItem is ErrorItem && newItem.throwable == throwable && newItem.bgColor == bgColor
    }

    companion object {
        val layoutRes = R.layout.ta_item_error_loading_fullscreen

    }
}
