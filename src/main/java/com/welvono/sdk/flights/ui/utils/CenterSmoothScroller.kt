/*
 * Smooth scroller for RecyclerView that brings the target view's centre to the centre of the
 * visible box instead of aligning an edge. A flag picks a normal or near-instant speed.
 */
package com.welvono.sdk.flights.ui.utils

import android.content.Context
import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearSmoothScroller

internal class CenterSmoothScroller(
    context: Context,
    private val immediate: Boolean = false
) : LinearSmoothScroller(context) {

    override fun calculateDtToFit(
        viewStart: Int,
        viewEnd: Int,
        boxStart: Int,
        boxEnd: Int,
        snapPreference: Int
    ): Int {
        // snapPreference is ignored. For a box of 0..1000 and a view of 100..300, the result is
        // 500 − 200 = 300.
        val boxHeight = boxEnd - boxStart
        val viewHeight = viewEnd - viewStart
        val boxCenter = boxStart + boxHeight / 2
        val viewCenter = viewStart + viewHeight / 2
        return boxCenter - viewCenter
    }

    override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
        // The value is milliseconds per pixel, so the immediate constant scrolls a hundred times
        // faster than the base one.
        val speed = if (immediate) IMMEDIATE_SPEED_DP else BASE_SPEED_DP
        return speed / displayMetrics.densityDpi
    }

    companion object {
        private const val IMMEDIATE_SPEED_DP = 1f
        private const val BASE_SPEED_DP = 100f
    }
}
