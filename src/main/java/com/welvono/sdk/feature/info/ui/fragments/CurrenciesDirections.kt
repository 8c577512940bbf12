/*
 * Builds a navigation action to the currencies screen, carrying its action ID with an empty
 * argument Bundle.
 */
package com.welvono.sdk.feature.info.ui.fragments

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.welvono.sdk.R

public class CurrenciesDirections private constructor() {
  public companion object {
    public fun toCurrenciesFragment(): NavDirections = ActionOnlyNavDirections(R.id.toCurrenciesFragment)
  }
}
