/*
 * Shows an About screen: once the view exists, it binds the layout, fills in the icon, name,
 * version subtitle and description, wires back navigation and a button that opens a partner URL,
 * and records one analytics event. The binding is held only between onViewCreated and
 * onDestroyView. The lateinit analytics field must be filled through inject() before onViewCreated
 * reads it.
 */
package com.welvono.sdk.feature.info.ui.fragments

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import com.welvono.sdk.R
import com.welvono.sdk.config.SdkConfig
import com.welvono.sdk.config.TravelSdk
import com.welvono.sdk.feature.info.di.InfoComponentHolder
import app.ui.binding.AboutAppBinding
import com.welvono.sdk.internal.analytics.AnalyticsEvent.OpenAboutApp
import com.welvono.sdk.internal.analytics.AnalyticsTracker
import com.welvono.sdk.internal.ui.base.BaseFragment
import com.welvono.sdk.internal.ui.utils.IconSet
import com.welvono.sdk.internal.ui.utils.applyInsets
import com.welvono.sdk.internal.ui.utils.applyInsetsWithIme
import javax.inject.Inject

internal class AboutAppFragment : BaseFragment(R.layout.ta_fragment_about_app) {
    @Inject lateinit var analytics: AnalyticsTracker

    private var binding: AboutAppBinding? = null
    /**
     * Throws NullPointerException if read before onViewCreated or after onDestroyView, because
     * binding is null outside that window.
     */
    private val getBinding: AboutAppBinding get() = binding!!
    private val config: SdkConfig get() = TravelSdk.config

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = AboutAppBinding.bind(requireView())
        bindViews()
        analytics.trackEvent(OpenAboutApp)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the reference lets the destroyed view hierarchy be released while the fragment
        // object may still exist.
        binding = null
    }

    override fun inject() {
        InfoComponentHolder.component.inject(this)
    }

    private fun bindViews() = with(getBinding) {
        // Both calls rely on the default arguments of the inset helpers
        toolbar.applyInsets()
        infoLayout.applyInsetsWithIme()

        toolbar.setNavigationIcon(IconSet.ArrowBack.icon)
        toolbar.setNavigationOnClickListener(::navigateBack)

        icon.setImageResource(R.mipmap.ta_ic_launcher)
        title.setText(getString(R.string.ta_app_name))
        // The version is read from TravelSdk.config each time this runs and formatted into the
        // subtitle string.
        subtitle.setText(getString(R.string.ta_about_app_subtitle, config.appVersion))
        description.setText(getString(R.string.ta_app_description))
        val partnerUrl = getString(R.string.ta_partner_url)
        // The URL is resolved once at bind time, so every click opens the same address.
        openSite.setOnClickListener { openUrl(partnerUrl, it) }
    }

    private fun navigateBack(view: View) {
        findNavController().popBackStack()
    }

    private fun openUrl(url: String, view: View) {
        // The platform picks whichever installed app handles ACTION_VIEW for this parsed URI.
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }
}
