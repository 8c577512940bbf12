/*
 * Provides navigation actions to the countries and currencies screens; each returns directions
 * that carry only an action ID and no arguments.
 */
package com.welvono.sdk.feature.info.ui.fragments

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.welvono.sdk.R

class CountryCurrencyDirections private constructor() {
  public companion object {
    public fun openCountries(): NavDirections = ActionOnlyNavDirections(R.id.openCountriesFragment)

    public fun openCurrencies(): NavDirections = ActionOnlyNavDirections(R.id.openCurrenciesFragment)
  }
}
