/*
 * Builds the list adapter delegate for BannerItem rows, which hosts an Appodeal banner view. The
 * banner view is added and shown once, when a view holder is created, so bind does nothing.
 */
package app.delegates

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import app.items.BannerItem
import app.ui.binding.AppodealBannerBinding
import com.appodeal.ads.Appodeal
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.welvono.sdk.internal.ui.base.Item

/**
 * placement is passed to Appodeal.show to choose which ad placement this row displays.
 */
fun createBannerDelegate(placement: String): AdapterDelegate<List<Item>> =
    adapterDelegateViewBinding<BannerItem, Item, AppodealBannerBinding>(
        ::inflateBinding,
        {item: Item, _: List<Item>, _: Int -> item is BannerItem },
        block = {
            binding.root.apply {
                addView(Appodeal.getBannerView(context))
                // The context is cast to Activity, so the list's views must be inflated with an
                // Activity context or this cast throws.
                Appodeal.show(context as Activity, Appodeal.BANNER_VIEW, placement)
            }
            bind {} }
    )

/**
 * attachToParent is false because the RecyclerView attaches the returned view itself.
 */
private fun inflateBinding(layoutInflater: LayoutInflater, viewGroup: ViewGroup): AppodealBannerBinding {
    return AppodealBannerBinding.inflate(layoutInflater, viewGroup, false)
}
