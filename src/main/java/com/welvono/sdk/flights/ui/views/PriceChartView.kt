/*
 * Custom view drawing a single bar whose height follows progress; each setter stores its value and
 * invalidates, so the next onDraw uses it.
 */
package com.welvono.sdk.flights.ui.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/**
 * One bar of the price chart: a rounded bar rising from the bottom over [setProgress] (0 to 1) of
 * the view's height.
 */
class PriceChartView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : View(context, attrs, defStyleAttr) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.GRAY }
    /**
     * Reused by every onDraw, so drawing allocates no rectangle.
     */
    private val bar = RectF()
    private var cornerRadius = 0f

    var progress: Float = 0f
        private set

    fun setCornerRadius(radius: Float) {
        cornerRadius = radius
        invalidate()
    }

    fun setBgColor(color: Int) {
        paint.color = color
        invalidate()
    }

    fun setProgress(progress: Float) {
        // Out-of-range input is clamped: 1.4 draws a full bar and -0.2 draws none.
        this.progress = progress.coerceIn(0f, 1f)
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Example: with height 200 and progress 0.25 the bar spans from y 150 to 200 at full
        // width; progress 0 draws nothing.
        val barHeight = height * progress
        if (barHeight <= 0f) return
        bar.set(0f, height - barHeight, width.toFloat(), height.toFloat())
        canvas.drawRoundRect(bar, cornerRadius, cornerRadius, paint)
    }
}
