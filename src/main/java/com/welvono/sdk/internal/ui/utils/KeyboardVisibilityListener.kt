/*
 * Reports soft-keyboard visibility changes for one view by installing a window-insets listener at
 * construction and comparing each dispatch's IME visibility with the last value seen.
 */
package com.welvono.sdk.internal.ui.utils

import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

internal class KeyboardVisibilityListener(
    private val view: View,
    private val onKeyboardVisibilityChanged: (Boolean) -> Unit
) {
    init {
        ViewCompat.setOnApplyWindowInsetsListener(view) { targetView, insets ->
            handleWindowInsets(targetView, insets)
        }
    }

    private var isKeyboardVisible = false

    private fun handleWindowInsets(
        targetView: View,
        insets: WindowInsetsCompat
    ): WindowInsetsCompat {
        val isVisible = insets.isVisible(WindowInsetsCompat.Type.ime())
        // Calls back only on a change, starting from hidden; insets are returned unconsumed.
        if (isKeyboardVisible != isVisible) {
            isKeyboardVisible = isVisible
            onKeyboardVisibilityChanged(isKeyboardVisible)
        }
        return insets
    }
}
