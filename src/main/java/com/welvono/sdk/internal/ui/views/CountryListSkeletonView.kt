/*
 * Shows a placeholder for a loading country list. It inflates its skeleton layout into itself,
 * colours the mask and shimmer from theme attributes, rounds the masks with the 12 corner preset,
 * starts the skeleton, and sets the shimmer to sweep with the layout direction.
 */
package com.welvono.sdk.internal.ui.views

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.CountryListSkeletonBinding
import by.kirich1409.viewbindingdelegate.viewBinding
import com.faltenreich.skeletonlayout.mask.SkeletonShimmerDirection
import com.welvono.sdk.R
import com.welvono.sdk.internal.ui.utils.CornerRadii
import com.welvono.sdk.internal.ui.utils.getColorFromAttr
import com.welvono.sdk.internal.ui.utils.dp
import com.welvono.sdk.internal.ui.utils.isRightToLeft

class CountryListSkeletonView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    private val binding by viewBinding(CountryListSkeletonBinding::bind)

    init {
        // This must run first, because the binding looks up children of this view and would find
        // none before inflation.
        inflate(context, R.layout.ta_view_country_list_skeleton, this)
        binding.skeleton.apply {
            maskColor = context.getColorFromAttr(R.attr.ta_skeletonMask)
            shimmerColor = context.getColorFromAttr(R.attr.ta_skeletonShimmer)
            maskCornerRadius = CornerRadii.CornerRadiiPreset12.cornerRadius.dp
            showSkeleton()
        }
        // Right-to-left contexts get a right-to-left sweep, and all others sweep left to right.
        binding.skeleton.shimmerDirection =
            if (context.isRightToLeft()) {
                SkeletonShimmerDirection.RIGHT_TO_LEFT
            } else {
                SkeletonShimmerDirection.LEFT_TO_RIGHT
            }
    }
}
