/*
 * Lets a row ask for a divider and say where the line starts.
 */
package com.welvono.sdk.internal.ui.base

/**
 * A row that gets a divider line under it; dividerPadding is the line's start inset in pixels.
 */
interface WithDivider {
    val dividerPadding: Float
}
