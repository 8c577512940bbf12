/*
 * List item marking a banner slot, with its layout resource used as the view type. Any two
 * BannerItems count as the same item with the same content, so a diff treats banner rows as
 * unchanged.
 */
package app.items

import com.welvono.sdk.R
import com.welvono.sdk.internal.ui.base.Item

class BannerItem : Item {

    override val viewType: Int
        get() {
            return layoutRes
        }

    override fun <T : Item> areItemsTheSame(newItem: T): Boolean {
        return newItem is BannerItem
    }

    override fun <T : Item> areContentsTheSame(newItem: T): Boolean {
        return newItem is BannerItem
    }

    companion object {
        val layoutRes = R.layout.ta_item_appodeal_banner

    }
}
