/*
 * Wraps NavController.navigate with a check that the action starts from the screen now shown.
 */
package com.welvono.sdk.internal.ui.utils

import androidx.fragment.app.Fragment
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController

/**
 * Navigates only when the current destination holds the action, so a second tap that arrives
 * after the first navigation has already left this screen is ignored instead of crashing.
 */
fun Fragment.safeNavigate(directions: NavDirections) {
    val navController = findNavController()
    // A null current destination, as before any graph is set, also skips navigation without an
    // error.
    if (navController.currentDestination?.getAction(directions.actionId) != null) {
        navController.navigate(directions)
    }
}
