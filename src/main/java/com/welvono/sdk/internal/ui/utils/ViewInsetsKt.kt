/*
 * Attaches window-inset handling to views. One helper sets bottom padding for the keyboard
 * directly through ViewCompat; the others use the Insetter library to apply status bar, navigation
 * bar and keyboard insets as padding or margin, optionally animated.
 */
package com.welvono.sdk.internal.ui.utils

import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import dev.chrisbanes.insetter.applyInsetter

internal inline fun View.applyImePadding() {
    // Sets bottom padding to the keyboard inset minus the navigation bar inset and zeroes the
    // other sides; for example, 900 and 48 give 852. The insets are returned unchanged.
    ViewCompat.setOnApplyWindowInsetsListener(
        this
    ) { v: View, insets: WindowInsetsCompat ->
        v.setPadding(0, 0, 0, insets.getInsets(WindowInsetsCompat.Type.ime()).bottom - insets.getInsets(
            WindowInsetsCompat.Type.navigationBars()).bottom)
        insets
    }
}

@Suppress("DEPRECATION")
internal inline fun View.applyInsets(
    padding: Boolean = false,
    animate: Boolean = false
) {
    applyInsetter {
        type(statusBars = true) { if (padding) padding(animate) else margin(animate) }
    }
}

@Suppress("DEPRECATION")
internal inline fun View.applyInsetsWithIme(
    withIme: Boolean = true,
    padding: Boolean = false,
    animate: Boolean = false
) {
    applyInsetter {
        // With withIme false, only the navigation bar inset is applied.
        type(ime = withIme, navigationBars = true) { if (padding) padding(animate) else margin(animate) }
    }
}

@Suppress("DEPRECATION")
internal inline fun View.applyInsetsWithImeAlt(
    withIme: Boolean = true,
    padding: Boolean = false,
    animate: Boolean = false
) {
    applyInsetter {
        type(ime = withIme, navigationBars = true, statusBars = true) { if (padding) padding(animate) else margin(animate) }
    }
}
