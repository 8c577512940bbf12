/*
 * Returns the same fragment it was constructed with on every call.
 */
package com.welvono.sdk.flights.ui.fragments

import androidx.fragment.app.Fragment

class FragmentProvider(private val fragment: Fragment) : () -> Fragment {
    override operator fun invoke(): Fragment = fragment
}
