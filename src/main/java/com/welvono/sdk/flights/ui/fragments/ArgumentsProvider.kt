/*
 * Returns the fragment's arguments bundle on each call, throwing IllegalStateException when the
 * fragment has none.
 */
package com.welvono.sdk.flights.ui.fragments

import android.os.Bundle
import androidx.fragment.app.Fragment

class ArgumentsProvider(private val fragment: Fragment) : () -> Bundle {
    override operator fun invoke(): Bundle = checkNotNull(fragment.arguments) {
        "Fragment $fragment has null arguments"
    }
}
