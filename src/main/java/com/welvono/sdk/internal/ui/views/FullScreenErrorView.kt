/*
 * Shows a full-screen error panel. It inflates its own layout, then fills the image, title and
 * subtitle according to the error it is given. showErrorItem passes an ErrorItem's throwable to
 * showError, which picks either the no-internet set or a generic set. The binding resolves lazily
 * from the inflated children, so every binding access, including capturing the layout's default
 * image, has to come after the inflate in init. The retry button forwards clicks to whichever
 * callback was set last.
 */
package com.welvono.sdk.internal.ui.views

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.items.ErrorItem
import app.ui.binding.FullscreenErrorBinding
import by.kirich1409.viewbindingdelegate.EagerViewBindingProperty
import by.kirich1409.viewbindingdelegate.LazyViewBindingProperty
import by.kirich1409.viewbindingdelegate.ViewBindingProperty
import by.kirich1409.viewbindingdelegate.internal.emptyVbCallback
import com.welvono.sdk.R
import com.welvono.sdk.internal.ui.utils.getColorFromAttr
import errors.ApiException

internal class FullScreenErrorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    // Binds eagerly in the layout editor, lazily at runtime.
    private val bindingProperty: ViewBindingProperty<FullScreenErrorView, FullscreenErrorBinding> = if (isInEditMode) {
        EagerViewBindingProperty(FullscreenErrorBinding.bind(this))
    } else {
        LazyViewBindingProperty(emptyVbCallback(), FullscreenErrorBinding::bind)
    }

    private val binding by bindingProperty

    init {
        // Inflating here, before the defaultImage initializer runs, lets that initializer's lazy
        // binding find the inflated children, because Kotlin runs initializers and init blocks in
        // declaration order.
        View.inflate(context, R.layout.ta_view_fullscreen_error, this)
        // The theme background applies at construction, and setBgColor can replace it later.
        setBackgroundColor(context.getColorFromAttr(R.attr.ta_surfaceBackground))
    }

    // Image set by the layout, shown for errors other than no-internet.
    private val defaultImage: Drawable? = binding.image.drawable

    /**
     * Only the item's throwable affects what is shown.
     */
    fun showErrorItem(item: ErrorItem) {
        showError(item.throwable)
    }

    fun setBgColor(color: Int) {
        setBackgroundColor(color)
    }

    fun setRetryCallback(callback: () -> Unit) {
        // Each call replaces the previous listener, so only the latest callback runs.
        binding.retryButton.setOnClickListener { callback() }
    }

    /**
     * The no-internet case swaps the image; the generic branch restores the layout's image, so a
     * later generic error does not show the no-internet picture.
     */
    fun showError(throwable: Throwable) {
        // Only NoInternetException matches the first branch; any other throwable, including other
        // ApiException types, takes the generic branch.
        when (throwable) {
            is ApiException.NoInternetException -> {
                binding.image.setImageResource(R.drawable.ta_img_zero_data_no_internet)
                binding.title.text = context.getString(R.string.ta_zero_data_no_internet_title)
                binding.subtitle.text = context.getString(R.string.ta_zero_data_no_internet_subtitle)
            }
            else -> {
                // If the layout sets no drawable, defaultImage is null and this clears the image.
                binding.image.setImageDrawable(defaultImage)
                binding.title.text = context.getString(R.string.ta_zero_data_error_title)
                binding.subtitle.text = context.getString(R.string.ta_zero_data_error_subtitle)
            }
        }
    }

}
