/*
 * Builds the adapter delegate for ErrorItem rows. The retry callback is wired once per created
 * holder. Each bind logs the item's throwable, shows the item in the error view and applies its
 * optional background color.
 */
package app.delegates

import android.view.LayoutInflater
import android.view.ViewGroup
import app.items.ErrorItem
import app.ui.binding.ErrorLoadingFullscreenBinding
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.welvono.sdk.internal.ui.base.Item
import timber.log.Timber

fun createErrorDelegate(retryCallback: () -> Unit): AdapterDelegate<List<Item>> = adapterDelegateViewBinding<ErrorItem, Item, ErrorLoadingFullscreenBinding>(
        ::inflateBinding,
        { item: Item, _: List<Item>, _: Int -> item is ErrorItem},
        block = {
            binding.errorView.setRetryCallback(retryCallback)
            bind {
                // This runs on every bind, so rebinding the same item logs the same throwable
                // again under this tag.
                Timber.tag("myLogs").e(item.throwable)
                binding.errorView.showErrorItem(item)
                // A bgColor is applied only when it is non-null. With null, the view's current
                // background is left as it is.
                item.bgColor?.let { binding.errorView.setBgColor(it) }
            }
        }
    )

/**
 * attachToParent is false so the RecyclerView can attach the inflated view itself.
 */
private fun inflateBinding(layoutInflater: LayoutInflater, viewGroup: ViewGroup): ErrorLoadingFullscreenBinding {
    return ErrorLoadingFullscreenBinding.inflate(layoutInflater, viewGroup, false)
}
