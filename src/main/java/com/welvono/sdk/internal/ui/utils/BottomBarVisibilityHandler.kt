/*
 * Lets callers show or hide a bottom bar and read two bar heights.
 */
package com.welvono.sdk.internal.ui.utils

interface BottomBarVisibilityHandler {
    fun toggleBottomBar(visible: Boolean)
    fun getBottomNavViewHeight(): Int
    fun getBottomBarHeight(): Int
}
