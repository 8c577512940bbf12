/*
 * Shows a loading placeholder for a search result. The view inflates the item layout into itself,
 * then sets up two skeletons, one for the images area and one for the texts area. Both take their
 * mask and shimmer colours from theme attributes and get the same corner radius preset. Each
 * starts showing its skeleton at once, with the shimmer sweeping in the context's reading
 * direction.
 */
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
import app.ui.binding.SearchResultItemBinding
import com.welvono.sdk.internal.ui.utils.CornerRadii
import com.welvono.sdk.internal.ui.utils.getColorFromAttr
import com.welvono.sdk.internal.ui.utils.dp
import com.welvono.sdk.internal.ui.utils.isRightToLeft

internal class SearchResultItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ConstraintLayout(context, attrs) {

    /**
     * In the layout editor preview the binding is built at once from this view; at runtime it is
     * built lazily from the view group the first time binding is read.
     */
    private val bindingDelegate: ViewBindingProperty<ViewGroup, SearchResultItemBinding> = if (isInEditMode) {
        EagerViewBindingProperty(SearchResultItemBinding.bind(this))
    } else {
        LazyViewBindingProperty(
            emptyVbCallback(),
            { viewGroup: ViewGroup -> SearchResultItemBinding.bind(viewGroup) },
        )
    }
    private val binding by bindingDelegate

    init {
        // Inflation must come before the first read of binding below, because the lazy delegate
        // binds to the child views this call adds.
        View.inflate(context, R.layout.ta_view_search_result_item, this)

        binding.imagesSkeleton.apply {
            maskColor = context.getColorFromAttr(R.attr.ta_skeletonMask)
            shimmerColor = context.getColorFromAttr(R.attr.ta_skeletonShimmer)
            // The same preset radius, passed through dp, is used for both masks, so images and
            // texts get matching rounded corners.
            CornerRadii.CornerRadiiPreset7.also { radii ->
                maskCornerRadius = radii.cornerRadius.dp
            }
            showSkeleton()
        }
        binding.textsSkeleton.apply {
            maskColor = context.getColorFromAttr(R.attr.ta_skeletonMask)
            shimmerColor = context.getColorFromAttr(R.attr.ta_skeletonShimmer)
            CornerRadii.CornerRadiiPreset7.also { radii ->
                maskCornerRadius = radii.cornerRadius.dp
            }
            showSkeleton()
        }

        // Both skeletons get one direction, so the shimmer runs the way text reads: right to left
        // when the context reports a right-to-left layout, left to right otherwise.
        val shimmerDirection = if (context.isRightToLeft()) {
            SkeletonShimmerDirection.RIGHT_TO_LEFT
        } else {
            SkeletonShimmerDirection.LEFT_TO_RIGHT
        }

        binding.imagesSkeleton.shimmerDirection = shimmerDirection
        binding.textsSkeleton.shimmerDirection = shimmerDirection
    }
}
