/*
 * Extension helpers for UI code: theme attributes to colors and drawables, dp and sp to pixels,
 * rounded Material shape drawables, view and keyboard toggles, coloring text after a comma, and a
 * connectivity check. No state is shared between them. Fragment variants call requireContext or
 * requireActivity, so they throw when the fragment is detached. The dp and sp values use the
 * system display metrics, not the receiver's resources.
 */
package com.welvono.sdk.internal.ui.utils

import android.app.Activity
import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Bundle
import android.telephony.TelephonyManager
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.TypedValue
import android.view.View
import android.view.ViewTreeObserver
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.google.android.material.shape.CornerFamily
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import com.google.android.material.textfield.TextInputEditText
import com.welvono.sdk.R
import com.welvono.sdk.internal.domain.flights.FlightType
import timber.log.Timber
import java.util.regex.Pattern

/**
 * The Boolean from resolveAttribute is not checked, so an attribute missing from the theme returns
 * whatever data the passed TypedValue already held (0 for a fresh one).
 */
@ColorInt
fun Context.getColorFromAttr(
    @AttrRes attrColor: Int,
    typedValue: TypedValue = TypedValue(),
    resolveRefs: Boolean = true
): Int {
    theme.resolveAttribute(attrColor, typedValue, resolveRefs)
    return typedValue.data
}

@ColorInt
fun Fragment.getColorFromAttr(
    @AttrRes attrColor: Int,
    typedValue: TypedValue = TypedValue(),
    resolveRefs: Boolean = true
): Int {
    requireContext().theme.resolveAttribute(attrColor, typedValue, resolveRefs)
    return typedValue.data
}

/**
 * Loads the resource id the theme attribute points to; a null drawable from ContextCompat becomes
 * an IllegalArgumentException naming that id.
 */
fun Context.getDrawableFromAttrs(
    @AttrRes attrDrawable: Int,
    typedValue: TypedValue = TypedValue(),
    resolveRefs: Boolean = true
): Drawable {
    theme.resolveAttribute(attrDrawable, typedValue, resolveRefs)
    val drawableRes = typedValue.resourceId
    return ContextCompat.getDrawable(this, drawableRes)
        ?: throw IllegalArgumentException("Cannot load drawable $drawableRes")
}

/**
 * Multiplies by the system density without rounding, so with density 2.75, 4f.dp is 11f pixels.
 */
val Float.dp: Float
    get() = this * Resources.getSystem().displayMetrics.density

val Int.dp: Float
    get() = toFloat() * Resources.getSystem().displayMetrics.density

/**
 * scaledDensity includes the user's font scale: density 2 with font scale 1.3 gives 14.sp = 36.4
 * pixels.
 */
val Int.sp: Float
    get() = this * Resources.getSystem().displayMetrics.scaledDensity

fun Context.isNightMode(): Boolean {
    // Only the night bits are kept, so UI_MODE_NIGHT_UNDEFINED counts as not night.
    val currentNightMode = resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
    return currentNightMode == Configuration.UI_MODE_NIGHT_YES
}

fun Fragment.isNightMode(): Boolean {
    val currentNightMode =
        requireContext().resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
    return currentNightMode == Configuration.UI_MODE_NIGHT_YES
}


fun Context.getScreenHeight(): Int {
    return resources.displayMetrics.heightPixels
}

fun Context.getScreenWidth(): Int {
    return resources.displayMetrics.widthPixels
}

/**
 * Fill only, no stroke; radii are given in dp and converted here, so topLeft = 8f on a density-2
 * screen gives a 16-pixel corner, and omitted corners stay square.
 */
fun getRoundRectDrawable(
    topLeft: Float = 0f,
    topRight: Float = 0f,
    bottomLeft: Float = 0f,
    bottomRight: Float = 0f,
    @ColorInt color: Int
): Drawable {

    val shapeAppearanceModel = ShapeAppearanceModel
        .builder()
        .setTopLeftCorner(CornerFamily.ROUNDED, topLeft.dp)
        .setTopRightCorner(CornerFamily.ROUNDED, topRight.dp)
        .setBottomLeftCorner(CornerFamily.ROUNDED, bottomLeft.dp)
        .setBottomRightCorner(CornerFamily.ROUNDED, bottomRight.dp)
        .build()
    return MaterialShapeDrawable(shapeAppearanceModel).apply {
        fillColor = ColorStateList.valueOf(color)

    }
}

/**
 * Radii are converted from dp, but width is used as pixels as given, which is why its default is
 * already 1.dp; the transparent default fill leaves only the outline visible.
 */
fun getStrokeRoundRectDrawable(
    topLeft: Float = 0f,
    topRight: Float = 0f,
    bottomLeft: Float = 0f,
    bottomRight: Float = 0f,
    @ColorInt color: Int,
    @ColorInt backgroundColor: Int = Color.TRANSPARENT,
    width: Float = 1.dp,
): Drawable {

    val shapeAppearanceModel = ShapeAppearanceModel
        .builder()
        .setTopLeftCorner(CornerFamily.ROUNDED, topLeft.dp)
        .setTopRightCorner(CornerFamily.ROUNDED, topRight.dp)
        .setBottomLeftCorner(CornerFamily.ROUNDED, bottomLeft.dp)
        .setBottomRightCorner(CornerFamily.ROUNDED, bottomRight.dp)
        .build()

    return MaterialShapeDrawable(shapeAppearanceModel).apply {
        fillColor = ColorStateList.valueOf(backgroundColor)
        strokeColor = ColorStateList.valueOf(color)
        strokeWidth = width
    }

}

/**
 * The when is an expression, so a new FlightType constant will not compile until it gets a branch
 * here.
 */
fun FlightType.getText(): Int =
    when (this) {
        FlightType.ECONOMY -> R.string.ta_economy
        FlightType.BUSINESS -> R.string.ta_business
    }

fun AppCompatActivity.setNavigationBarColor(@AttrRes attrColor: Int) {
    window.navigationBarColor =
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.O) {
            getColorFromAttr(attrColor)
        } else {
            Color.BLACK
        }
}

fun View.toggleVisibility(visible: Boolean) {
    // Writes only on a change: showing a VISIBLE view or hiding a GONE one does nothing, while
    // hiding an INVISIBLE view makes it GONE.
    if (!(visible && visibility == View.VISIBLE) && !(!visible && visibility == View.GONE)) {
        visibility = if (visible) View.VISIBLE else View.GONE
    }
}

fun Fragment.setChildFragmentResultListener(
    requestKey: String,
    listener: (requestKey: String, result: Bundle) -> Unit
) {
    // The fragment is the lifecycle owner, so the listener follows its lifecycle and hears results
    // sent through its child fragment manager under requestKey.
    childFragmentManager.setFragmentResultListener(requestKey, this, listener)
}

fun isEnglish(string: String): Boolean {
    // Anchored, with at least one character, so "St. Louis 2" matches while an empty string, "São
    // Paulo" or a hyphen fails.
    val regex = "^[A-Za-z0-9. ]+\$"
    return Pattern.compile(regex).matcher(string).matches()
}

/**
 * Colors from after the first comma to the end: in "Paris, France" the comma is at index 5, so the
 * span covers 6 to 13, leading space included; null, empty or comma-free text is set plainly.
 */
fun TextInputEditText.setPartColoredText(text: String?, @ColorInt color: Int) {
    if (text.isNullOrEmpty() || !text.contains(',')) setText(text)
    else {
        val spanText = SpannableString(text).apply {
            setSpan(
                ForegroundColorSpan(
                    color
                ), indexOf(',') + 1, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        setText(spanText)
    }
}

/**
 * For a receiver typed as TextInputEditText, Kotlin picks the more specific overload above.
 */
fun TextView.setPartColoredText(text: String?, @ColorInt color: Int) {
    if (text.isNullOrEmpty() || !text.contains(',')) setText(text)
    else {
        val spanText = SpannableString(text).apply {
            setSpan(
                ForegroundColorSpan(
                    color
                ), indexOf(',') + 1, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        setText(spanText)
    }
}

val Activity.imm: InputMethodManager
    get() = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

val Fragment.imm: InputMethodManager
    get() = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

fun Activity.showSoftKeyboard(view: View) {
    // SHOW_IMPLICIT lets the system decline the request and lets an implicit-only hide dismiss it.
    imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
}

fun Activity.hideSoftKeyboard(view: View) {
    // Flags 0 hides the keyboard even when it was shown explicitly.
    imm.hideSoftInputFromWindow(view.windowToken, 0)
}

fun Context.telephonyManager(): TelephonyManager {
    // The cast throws if the lookup returns null or another type.
    return getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
}

fun String.capitalize(): String {
    // Only the first character changes: "nEW york" becomes "NEW york"; an empty string is returned
    // as is.
    return if (length > 0) {
        this[0].uppercaseChar() + substring(1)
    } else this
}

fun View.doOnGlobalLayout(action: (view: View) -> Unit) {
    this.viewTreeObserver.addOnGlobalLayoutListener(object :
        ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            // Removing the listener before running action makes it fire once, even if action
            // causes another layout.
            this@doOnGlobalLayout.viewTreeObserver.removeOnGlobalLayoutListener(this)
            action(this@doOnGlobalLayout)
        }
    })
}

fun Context.isOnline(): Boolean {
    val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE)
    val connManager: ConnectivityManager? = if (connectivityManager is ConnectivityManager) connectivityManager else null
    val networkCapabilities = connManager?.getNetworkCapabilities(connManager.activeNetwork)
    if (networkCapabilities != null) {
        // True only when the active network has cellular, Wi-Fi or Ethernet transport; no service,
        // no active network or none of these transports logs an error and returns false.
        when {
            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> {
                Timber.i("Has NetworkCapabilities.TRANSPORT_CELLULAR")
                return true
            }
            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> {
                Timber.i("Has NetworkCapabilities.TRANSPORT_WIFI")
                return true
            }
            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> {
                Timber.i("Has NetworkCapabilities.TRANSPORT_ETHERNET")
                return true
            }
        }
    }
    Timber.e("Hasn't active network")
    return false
}

fun Fragment.isOnline() = requireContext().isOnline()
