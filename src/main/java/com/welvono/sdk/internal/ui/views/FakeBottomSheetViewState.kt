/*
 * The two states a bottom-sheet-like view can be in: hidden or expanded.
 */
package com.welvono.sdk.internal.ui.views

internal enum class FakeBottomSheetViewState {
    HIDDEN,
    EXPANDED,
}
