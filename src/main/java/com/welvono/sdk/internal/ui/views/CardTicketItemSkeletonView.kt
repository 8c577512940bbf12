/*
 * Shows a placeholder ticket card. On construction it inflates the card layout into itself, rounds
 * the card's corners, and starts shimmer on two skeleton masks. Both masks take their mask and
 * shimmer colors from the same theme attributes but use different corner-radius presets. Their
 * shimmer runs in the text direction of the context.
 */
package com.welvono.sdk.internal.ui.views

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import by.kirich1409.viewbindingdelegate.viewBinding
import com.faltenreich.skeletonlayout.mask.SkeletonShimmerDirection
import com.welvono.sdk.R
import com.welvono.sdk.internal.ui.utils.CornerRadii
import com.welvono.sdk.internal.ui.utils.getColorFromAttr
import com.welvono.sdk.internal.ui.utils.dp
import com.welvono.sdk.internal.ui.utils.isRightToLeft
import app.ui.binding.TicketCardBinding2

internal class CardTicketItemSkeletonView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ConstraintLayout(context, attrs) {

    private val binding by viewBinding(TicketCardBinding2::bind)

    init {
        // Inflation has to come first, because the binding below only finds the card and skeleton
        // views once they are children of this layout.
        inflate(context, R.layout.ta_view_card_ticket_item, this)
        binding.card.radius = CornerRadii.CornerRadiiPreset4.cornerRadius.dp

        binding.skeleton.apply {
            maskColor = context.getColorFromAttr(R.attr.ta_skeletonMask)
            shimmerColor = context.getColorFromAttr(R.attr.ta_skeletonShimmer)
            maskCornerRadius = CornerRadii.CornerRadiiPreset12.cornerRadius.dp
            showSkeleton()
        }

        binding.imageSkeleton.apply {
            maskColor = context.getColorFromAttr(R.attr.ta_skeletonMask)
            shimmerColor = context.getColorFromAttr(R.attr.ta_skeletonShimmer)
            maskCornerRadius = CornerRadii.CornerRadiiPreset13.cornerRadius.dp
            showSkeleton()
        }

        // The direction is chosen once and given to both masks so they sweep the same way.
        // Right-to-left contexts get RIGHT_TO_LEFT; every other context gets LEFT_TO_RIGHT.
        val shimmerDirection =
            if (context.isRightToLeft()) SkeletonShimmerDirection.RIGHT_TO_LEFT
            else SkeletonShimmerDirection.LEFT_TO_RIGHT

        binding.skeleton.shimmerDirection = shimmerDirection
        binding.imageSkeleton.shimmerDirection = shimmerDirection
    }
}
