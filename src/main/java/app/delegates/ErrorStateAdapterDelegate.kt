/*
 * Builds an adapter delegate that shows each ZeroDataItem as an empty or error card with an image,
 * title, subtitle, an optional action button and an optional retry button. createDelegate gives
 * the library an inflater, a type check and a holder initializer. The initializer wires the retry
 * button once per holder and registers a bind lambda that fills the views every time an item is
 * bound. The visibility of both buttons depends only on the callbacks and text passed to
 * createDelegate, so it is the same for every item this delegate shows.
 */
package app.delegates

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.view.isVisible
import app.items.ZeroDataItem
import app.ui.binding.ZeroDataItemBinding
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.welvono.sdk.internal.ui.base.Item

internal object ErrorStateAdapterDelegate {
    /**
     * The action button appears only when both onButtonClickCallBack and buttonText are given;
     * passing just one of them hides it.
     */
    fun createDelegate(
        onButtonClickCallBack: (() -> Unit)? = null,
        @StringRes buttonText: Int? = null,
        onRetryClickCallBack: (() -> Unit)? = null
    ): AdapterDelegate<List<Item>> = adapterDelegateViewBinding<ZeroDataItem, Item, ZeroDataItemBinding>(
        ::inflateBinding,
        { item, _, _ -> item is ZeroDataItem },
        block = { bindViewHolder(onRetryClickCallBack, onButtonClickCallBack, buttonText, this) },
        layoutInflater = ErrorStateInflaterFactory
    )

    /**
     * attachToRoot is false because RecyclerView attaches item views itself.
     */
    private fun inflateBinding(layoutInflater: LayoutInflater, parent: ViewGroup): ZeroDataItemBinding {
        return ZeroDataItemBinding.inflate(layoutInflater, parent, false)
    }

    private fun bindViewHolder(
        onRetryClickCallBack: (() -> Unit)?,
        onButtonClickCallBack: (() -> Unit)?,
        @StringRes buttonText: Int?,
        holder: AdapterDelegateViewBindingViewHolder<ZeroDataItem, ZeroDataItemBinding>
    ) {
        // This listener is set once per holder, outside bind, because the callback never changes.
        // It goes through a null-safe call, so a click does nothing when no retry callback was
        // passed.
        holder.binding.retryBtn.setOnClickListener {
            onRetryClick(it, onRetryClickCallBack)
        }
        holder.bind {
            with(holder.binding) {
                image.setImageDrawable(
                    AppCompatResources.getDrawable(holder.itemView.context, holder.item.image)
                )
                // getText keeps any styling in the string resources, unlike getString.
                title.text = holder.itemView.context.getText(holder.item.title)
                subtitle.text = holder.itemView.context.getText(holder.item.subtitle)
                if (onButtonClickCallBack != null && buttonText != null) {
                    button.text = holder.context.getString(buttonText)
                    button.isVisible = true
                    button.setOnClickListener {
                        onButtonClick(it, onButtonClickCallBack)
                    }
                } else {
                    button.isVisible = false
                }
                retryBtn.isVisible = onRetryClickCallBack != null
            }
        }
    }

    private fun onRetryClick(view: View, callback: (() -> Unit)?) {
        callback?.invoke()
    }

    private fun onButtonClick(view: View, callback: () -> Unit) {
        callback()
    }

    object ErrorStateInflaterFactory : ((ViewGroup) -> LayoutInflater) {
        override fun invoke(parent: ViewGroup): LayoutInflater {
            return LayoutInflater.from(parent.context)
        }
    }
}
