package com.welvono.sdk.internal.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import by.kirich1409.viewbindingdelegate.EagerViewBindingProperty
import by.kirich1409.viewbindingdelegate.LazyViewBindingProperty
import by.kirich1409.viewbindingdelegate.ViewBindingProperty
import by.kirich1409.viewbindingdelegate.internal.emptyVbCallback
import com.faltenreich.skeletonlayout.mask.SkeletonShimmerDirection
import com.welvono.sdk.R
import com.welvono.sdk.databinding.TaViewSearchResultItemBinding
import com.welvono.sdk.internal.ui.utils.CornerRadii
import com.welvono.sdk.internal.ui.utils.getColorFromAttr
import com.welvono.sdk.internal.ui.utils.getDp
import com.welvono.sdk.internal.ui.utils.isRightToLeft

internal class SearchResultItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ConstraintLayout(context, attrs) {

    /**
     * The layout preview binds eagerly. At runtime binding waits for first access, which comes
     * after the inflate below.
     */
    private val bindingDelegate: ViewBindingProperty<ViewGroup, TaViewSearchResultItemBinding> = if (isInEditMode) {
        EagerViewBindingProperty(TaViewSearchResultItemBinding.bind(this))
    } else {
        LazyViewBindingProperty(
            emptyVbCallback(),
            { viewGroup: ViewGroup -> TaViewSearchResultItemBinding.bind(viewGroup) },
        )
    }
    private val binding by bindingDelegate

    init {
        // Must run before binding is first read, because the binding looks up child views that
        // exist only after inflation.
        View.inflate(context, R.layout.ta_view_search_result_item, this)

        // Both skeletons share the same mask, shimmer colours and corner radius, and start in the
        // loading state.
        binding.imagesSkeleton.apply {
            setMaskColor(getColorFromAttr(context, R.attr.ta_skeletonMask))
            setShimmerColor(getColorFromAttr(context, R.attr.ta_skeletonShimmer))
            CornerRadii.CornerRadiiPreset7.also { radii ->
                setMaskCornerRadius(getDp(radii.cornerRadius))
            }
            showSkeleton()
        }
        binding.textsSkeleton.apply {
            setMaskColor(getColorFromAttr(context, R.attr.ta_skeletonMask))
            setShimmerColor(getColorFromAttr(context, R.attr.ta_skeletonShimmer))
            CornerRadii.CornerRadiiPreset7.also { radii ->
                setMaskCornerRadius(getDp(radii.cornerRadius))
            }
            showSkeleton()
        }

        // Follows layout direction so the shimmer sweeps in reading order for right-to-left
        // locales.
        val shimmerDirection = if (isRightToLeft(context)) {
            SkeletonShimmerDirection.RIGHT_TO_LEFT
        } else {
            SkeletonShimmerDirection.LEFT_TO_RIGHT
        }

        binding.imagesSkeleton.setShimmerDirection(shimmerDirection)
        binding.textsSkeleton.setShimmerDirection(shimmerDirection)
    }
}
