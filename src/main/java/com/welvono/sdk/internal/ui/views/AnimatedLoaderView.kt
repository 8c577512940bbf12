/*
 * Builds a loader view by inflating its layout straight into itself at construction, then filling
 * its background with the color that the theme attribute for the second elevation surface resolves
 * to.
 */
package com.welvono.sdk.internal.ui.views

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import by.kirich1409.viewbindingdelegate.viewBinding
import com.welvono.sdk.R
import com.welvono.sdk.internal.ui.utils.getColorFromAttr
import app.ui.binding.AnimatedLoaderBinding

internal class AnimatedLoaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ConstraintLayout(context, attrs) {

    private val binding by viewBinding(AnimatedLoaderBinding::bind)

    init {
        inflate(context, R.layout.ta_view_animated_loader, this)
        setBackgroundColor(context.getColorFromAttr(R.attr.ta_elevationSurface2))
    }
}
