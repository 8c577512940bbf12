/*
 * Lets SDK screens inside a host app jump to another bottom-bar tab and to a screen in it, through
 * the activity's TabSelector and the tab's NavHostFragment.
 */
package com.welvono.sdk.internal.ui.utils

import android.os.Bundle
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.navOptions

/**
 * The host activity's bottom bar tabs, as the SDK screens switch them.
 */
interface TabSelector {
    fun selectFirstTab()

    /**
     * Shows the tab whose bar item has tabId and makes it the primary navigation fragment; false
     * when the host has no such tab.
     */
    fun selectTab(@IdRes tabId: Int): Boolean
}

/**
 * Switches the host to the tab tabId and opens destinationId with args in the tab's own graph, on
 * top of that destination's earlier entry if there is one. False when the activity is not a
 * TabSelector or has no such tab, as in TravelSdkActivity.
 */
fun Fragment.navigateToTab(@IdRes tabId: Int, @IdRes destinationId: Int, args: Bundle? = null): Boolean {
    val tabSelector = activity as? TabSelector ?: return false
    if (!tabSelector.selectTab(tabId)) return false
    // selectTab makes the chosen tab primary, so this is that tab's fragment.
    val tab = requireActivity().supportFragmentManager.primaryNavigationFragment ?: return false
    // A tab shown for the first time has its graph's host still in a pending transaction.
    tab.childFragmentManager.executePendingTransactions()
    // The tab is either the host itself or a container whose child primary navigation fragment is
    // the host, as ContainerFragment sets up.
    val navHost = tab as? NavHostFragment
        ?: tab.childFragmentManager.primaryNavigationFragment as? NavHostFragment
        ?: return false
    // Inclusive popping removes the destination's earlier entry and everything above it, so the
    // destination ends up on the stack once.
    navHost.navController.navigate(destinationId, args, navOptions {
        popUpTo(destinationId) { inclusive = true }
    })
    return true
}
