/*
 * Builds navigation actions from the settings screen: four of them carry only an action ID, while
 * the web view dialog action also carries a title and a URL.
 */
package com.welvono.sdk.feature.info.ui.fragments

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.welvono.sdk.R

class SettingsDirections private constructor() {
  private data class OpenWebViewDialog(
    public val title: String,
    public val url: String,
  ) : NavDirections {
    public override val actionId: Int = R.id.openWebViewDialog

    /**
     * Strings go under the keys "title" and "url", so whatever reads this Bundle must use those
     * exact names; a new Bundle is built on each read.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("title", this.title)
        result.putString("url", this.url)
        return result
      }
  }

  public companion object {
    public fun openPriceDisplay(): NavDirections = ActionOnlyNavDirections(R.id.openPriceDisplayFragment)

    public fun openRegionSettings(): NavDirections = ActionOnlyNavDirections(R.id.openRegionSettingsFragment)

    public fun toAboutApp(): NavDirections = ActionOnlyNavDirections(R.id.toAboutAppFragment)

    public fun toFavorites(): NavDirections = ActionOnlyNavDirections(R.id.toFavoritesFragment)

    public fun openWebViewDialog(title: String, url: String): NavDirections =
        OpenWebViewDialog(title, url)
  }
}
