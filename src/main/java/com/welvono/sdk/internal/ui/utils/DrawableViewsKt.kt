/*
 * Provides view extensions for drawables and text styling: scaling an image so it covers the
 * window, placing a compound icon on the start or end side by text direction, styling text when a
 * value differs from the previous one, and wrapping a drawable so it draws mirrored left to right.
 * The helpers share no state, and each applies its result to the receiver view right away.
 */
package com.welvono.sdk.internal.ui.utils

import android.content.Context
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.os.Build
import android.util.DisplayMetrics
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.graphics.drawable.toBitmap
import com.google.android.material.button.MaterialButton
import com.welvono.sdk.R

// Scales the drawable so that it covers the screen area (minus the offset) keeping its aspect ratio.
@Suppress("DEPRECATION")
internal fun ImageView.setScreenFitImage(
    @DrawableRes imageRes: Int,
    offset: Float
) {
    // Returns and leaves the current image in place if the resource cannot be loaded.
    val drawable = AppCompatResources.getDrawable(context, imageRes) ?: return

    val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    val screenWidthPx: Float
    val screenHeightPx: Float

    // API 30 and later read the current window bounds; older versions fall back to the deprecated
    // display metrics, which is why deprecation warnings are suppressed. The offset is subtracted
    // from the height only.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        screenWidthPx = wm.currentWindowMetrics.bounds.width().toFloat()
        screenHeightPx = wm.currentWindowMetrics.bounds.height().toFloat() - offset
    } else {
        val metrics = DisplayMetrics()
        wm.defaultDisplay.getMetrics(metrics)
        screenWidthPx = metrics.widthPixels.toFloat()
        screenHeightPx = metrics.heightPixels.toFloat() - offset
    }

    val imageWidthPx = drawable.intrinsicWidth.toFloat()
    val imageHeightPx = drawable.intrinsicHeight.toFloat()

    // On an exact size match no scaling is needed, so the original drawable is used and no bitmap
    // is created.
    if (screenWidthPx == imageWidthPx && screenHeightPx == imageHeightPx) {
        setImageDrawable(drawable)
        return
    }

    val imageProportion = imageHeightPx / imageWidthPx
    val screenProportion = screenHeightPx / screenWidthPx
    val newWidthPx: Float
    val newHeightPx: Float

    // This is a cover rule. If the screen is relatively wider than the image, the widths are
    // matched and the height overflows; otherwise the heights are matched. For example, a
    // 1080x1920 screen (ratio 1.78) and a 500x1000 image (ratio 2.0) give 1080x2160.
    if (screenProportion < imageProportion) {
        newWidthPx = screenWidthPx
        newHeightPx = screenWidthPx * imageProportion
    } else {
        newHeightPx = screenHeightPx
        newWidthPx = screenHeightPx / imageProportion
    }

    // The sizes are truncated toward zero to whole pixels when the drawable is rasterised.
    val bitmap = drawable.toBitmap(newWidthPx.toInt(), newHeightPx.toInt())
    val scaledDrawable = BitmapDrawable(context.resources, bitmap)
    setImageDrawable(scaledDrawable)
}

internal fun MaterialButton.setDirectionalDrawable(context: Context, drawableRes: Int, isStart: Boolean = true) {
    val isRtl = resources.getBoolean(R.bool.is_right_to_left)
    val drawable = AppCompatResources.getDrawable(context, drawableRes)
    // The icon goes on the left for a start icon in left-to-right layouts or an end icon in
    // right-to-left layouts; every other combination puts it on the right. The direction comes
    // from a boolean resource, not from the view's layout direction.
    val iconOnLeft = !isRtl && isStart || isRtl && !isStart
    val leftIcon = if (iconOnLeft) drawable else null
    val rightIcon = if (iconOnLeft) null else drawable
    setCompoundDrawablesWithIntrinsicBounds(leftIcon, null, rightIcon, null)
}

/**
 * Uses the same placement rule as the MaterialButton overload. If the resource fails to load, the
 * drawable is null and both sides are cleared.
 */
internal fun TextView.setDirectionalDrawable(context: Context, drawableRes: Int, isStart: Boolean = true) {
    val isRtl = resources.getBoolean(R.bool.is_right_to_left)
    val drawable = AppCompatResources.getDrawable(context, drawableRes)
    val iconOnLeft = !isRtl && isStart || isRtl && !isStart
    val leftIcon = if (iconOnLeft) drawable else null
    val rightIcon = if (iconOnLeft) null else drawable
    setCompoundDrawablesWithIntrinsicBounds(leftIcon, null, rightIcon, null)
}

/**
 * Equal values get the secondary on-surface color at normal weight; differing values get the
 * primary color in bold. The floats are compared exactly.
 */
inline fun TextView.highlightIfChanged(context: Context, oldValue: Float, newValue: Float) {
    val color: Int
    val typeface: Typeface
    if (oldValue == newValue) {
        color = context.getColorFromAttr(R.attr.ta_onSurfaceSecondary)
        typeface = Typeface.DEFAULT
    } else {
        color = context.getColorFromAttr(R.attr.ta_primary)
        typeface = Typeface.DEFAULT_BOLD
    }
    setTextColor(color)
    setTypeface(typeface)
}

/**
 * The lists are compared structurally, so the same floats in the same order count as unchanged.
 */
inline fun TextView.highlightIfChanged(context: Context, oldValue: List<Float>, newValue: List<Float>) {
    val color: Int
    val typeface: Typeface
    if (oldValue == newValue) {
        color = context.getColorFromAttr(R.attr.ta_onSurfaceSecondary)
        typeface = Typeface.DEFAULT
    } else {
        color = context.getColorFromAttr(R.attr.ta_primary)
        typeface = Typeface.DEFAULT_BOLD
    }
    setTextColor(color)
    setTypeface(typeface)
}

internal fun Drawable.mirrorHorizontally(): Drawable {
    // Wraps the drawable as the single layer of a LayerDrawable so the flip can be applied in draw
    // without touching the wrapped drawable.
    class MirrorDrawable(drawable: Drawable) : LayerDrawable(arrayOf(drawable)) {
        val matrix: Matrix = Matrix()
        val rect: Rect = Rect()

        override fun draw(canvas: Canvas) {
            matrix.reset()
            // Flips about the canvas centre. The save and restore calls keep the flip from
            // affecting later drawing on the same canvas.
            matrix.preScale(-1f, 1f, canvas.width / 2f, canvas.height / 2f)
            canvas.save()
            canvas.concat(matrix)
            // Centres the intrinsic size in the canvas, for example a canvas 100 wide with an
            // intrinsic width of 40 gives left 30 and right 70. The bounds are only reset when
            // they differ.
            this.rect.left = (canvas.width - intrinsicWidth) / 2
            this.rect.top = (canvas.height - intrinsicHeight) / 2
            this.rect.right = this.rect.left + intrinsicWidth
            this.rect.bottom = this.rect.top + intrinsicHeight
            if (bounds != rect) setBounds(rect)
            super.draw(canvas)
            canvas.restore()
        }
    }

    return MirrorDrawable(this)
}
