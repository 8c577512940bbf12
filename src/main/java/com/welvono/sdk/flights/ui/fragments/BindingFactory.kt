/*
 * Creates the price chart dialog's view binding from a fragment's existing root view.
 */
package com.welvono.sdk.flights.ui.fragments

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import app.ui.binding.PriceChartDialogBinding

class BindingFactory : (Fragment) -> ViewBinding {
    /**
     * requireView throws when the fragment's view is not yet created or is gone.
     */
    override operator fun invoke(fragment: Fragment): ViewBinding = PriceChartDialogBinding.bind(fragment.requireView())
}
