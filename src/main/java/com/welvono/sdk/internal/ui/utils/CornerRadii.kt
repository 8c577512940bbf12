/*
 * Gives each preset three radii, one for each corner style, and picks one of them whenever it is
 * read, based on the corner style set in the SDK-wide configuration.
 */
package com.welvono.sdk.internal.ui.utils

import com.welvono.sdk.config.CornerType
import com.welvono.sdk.config.TravelSdk

internal sealed class CornerRadii(
    private val sharpRadius: Float,
    private val defaultRadius: Float,
    private val roundRadius: Float
) {
    /**
     * The configuration is read on every access and never cached, so a change to
     * TravelSdk.config.cornerType takes effect the next time the value is read. For example,
     * CornerRadiiPreset2 gives 0f for SHARP, 12f for DEFAULT and 32f for ROUND.
     */
    val cornerRadius: Float
        get() = when(TravelSdk.config.cornerType) {
            CornerType.SHARP -> sharpRadius
            CornerType.DEFAULT -> defaultRadius
            CornerType.ROUND -> roundRadius
        }

    object CornerRadiiPreset1 : CornerRadii(2f, 8f, 12f)
    object CornerRadiiPreset2 : CornerRadii(0f, 12f, 32f)
    object CornerRadiiPreset3 : CornerRadii(2f, 8f, 32f)
    object CornerRadiiPreset4 : CornerRadii(2f, 12f, 24f)
    object CornerRadiiPreset5 : CornerRadii(2f, 16f, 16f)
    object CornerRadiiPreset6 : CornerRadii(2f, 12f, 32f)
    object CornerRadiiPreset7 : CornerRadii(2f, 8f, 16f)
    object CornerRadiiPreset8 : CornerRadii(2f, 8f, 32f)
    object CornerRadiiPreset9 : CornerRadii(2f, 8f, 24f)
    object CornerRadiiPreset10 : CornerRadii(2f, 4f, 4f)
    object CornerRadiiPreset11 : CornerRadii(2f, 32f, 32f)
    object CornerRadiiPreset12 : CornerRadii(2f, 4f, 24f)
    object CornerRadiiPreset13 : CornerRadii(2f, 12f, 12f)
}
