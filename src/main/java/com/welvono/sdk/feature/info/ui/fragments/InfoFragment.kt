/*
 * Renders the info menu as a RecyclerView list fed by InfoViewModel state, using a delegate
 * adapter with header, menu item and spacer delegates. Taps on menu items reach openFragment with
 * the item id, which either navigates to another destination or fires an external intent for
 * email, store page or sharing. A load is requested only when the state has no items yet, so a
 * recreated view reuses existing items. Each user action logs its own analytics event.
 */
package com.welvono.sdk.feature.info.ui.fragments

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.welvono.sdk.R
import com.welvono.sdk.config.SdkConfig
import com.welvono.sdk.config.TravelSdk
import com.welvono.sdk.feature.info.di.InfoComponentHolder
import com.welvono.sdk.feature.info.ui.viewModels.InfoViewModel
import com.welvono.sdk.internal.analytics.AnalyticsEvent
import com.welvono.sdk.internal.analytics.AnalyticsTracker
import com.welvono.sdk.internal.ui.base.BaseFragment
import com.welvono.sdk.internal.ui.base.CommonDiffutilCallback
import com.welvono.sdk.internal.ui.base.Item
import com.welvono.sdk.internal.ui.utils.applyInsets
import com.welvono.sdk.internal.ui.utils.applyInsetsWithIme
import com.welvono.sdk.internal.ui.utils.collectInLifecycle
import com.welvono.sdk.internal.ui.utils.safeNavigate
import app.ui.binding.InfoFragmentBinding
import decorations.DividerItemDecoration
import delegates.InfoTitleItem
import delegates.InfoItem
import info.menu.InfoMenuItem
import app.items.SpacerItem
import app.delegates.SpacerAdapterDelegate
import ui.delegates.flagDelegate
import ui.delegates.headerDelegate
import kotlin.LazyThreadSafetyMode
import timber.log.Timber
import javax.inject.Inject

internal class InfoFragment : BaseFragment(R.layout.ta_fragment_info) {

    private var _binding: InfoFragmentBinding? = null
    private val binding get() = _binding!!

    /**
     * Reads TravelSdk.config on every access, so each action uses the current config.
     */
    private val sdkConfig: SdkConfig
        get() = TravelSdk.config

    @Inject
    lateinit var analytics: AnalyticsTracker

    @Inject
    lateinit var vmFactory: ViewModelProvider.Factory

    /**
     * Built on first access and kept for the fragment's lifetime, which outlasts any one view;
     * onDestroyView detaches it from the list.
     */
    private val adapter: AsyncListDifferDelegationAdapter<Item> by lazy(LazyThreadSafetyMode.NONE) { createAdapter() }

    private fun setupViews() {
        with(binding) {
            appBar.applyInsets()

            list.applyInsetsWithIme()
            list.adapter = adapter
            list.addItemDecoration(DividerItemDecoration(requireContext()))
        }
    }

    private fun sendFeedbackEmail() {
        analytics.trackEvent(AnalyticsEvent.TapFeedback)

        val addresses: Array<String> = arrayOf(sdkConfig.email)
        // An empty feedbackTheme falls back to "App Feedback" as the subject.
        val subject = sdkConfig.feedbackTheme.ifEmpty { "App Feedback" }

        // ACTION_SENDTO with a bare mailto: URI targets only email apps; the recipient goes in
        // EXTRA_EMAIL as an array.
        val intent = Intent(Intent.ACTION_SENDTO).apply {
            data = Uri.parse("mailto:")
            putExtra(Intent.EXTRA_EMAIL, addresses)
            putExtra(Intent.EXTRA_SUBJECT, subject)
        }

        // With no email app installed the exception is logged and nothing is shown to the user.
        try {
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Timber.e("email application not found")
        }
    }

     private fun openPlayStore() {
        analytics.trackEvent(AnalyticsEvent.TapRateApp)

        // The package name of the app hosting this screen, so the store page opened is that app's.
        val appPackageName: String = requireContext().packageName
        try {
            openPlayMarket(appPackageName)
        } catch (e: ActivityNotFoundException) {
            Timber.e("Application for open google market not found")
        }
    }

    /**
     * The exception is left to the caller, which catches it in openPlayStore.
     */
    @Throws(ActivityNotFoundException::class)
    private fun openPlayMarket(app: String) {
        startActivity(
            Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$app"))
        )
    }

    private fun shareApp() {
        analytics.trackEvent(AnalyticsEvent.TapShareApp)

        // An empty appStoreLink falls back to the store URL built from the host package name.
        val link = sdkConfig.appStoreLink.ifEmpty {
            "https://play.google.com/store/apps/details?id=${requireContext().packageName}"
        }
        val shareIntent = Intent().apply {
            action = Intent.ACTION_SEND
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, link)
        }

        startActivity(
            Intent.createChooser(
                shareIntent,
                getString(R.string.ta_info_item_share_app),
            )
        )
    }


    override val viewModel: InfoViewModel by viewModels { vmFactory }
    override fun inject() {
        InfoComponentHolder.component.inject(this)
    }

    override fun onDestroyView() {
        // Runs while the binding is still valid; the RecyclerView drops its reference to the
        // long-lived adapter so the destroyed view is not kept alive through it.
        binding.list.adapter = null
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding = InfoFragmentBinding.bind(requireView())
        // Requests a load only when no items exist yet, so returning to this screen does not
        // reload.
        if (viewModel.state.value.items.isEmpty())
            viewModel.intentions.trySend(InfoViewModel.Wish.Load)

        setupViews()
        observeState()

        analytics.trackEvent(AnalyticsEvent.OpenInformation)
    }

    private fun observeState() {
        // Tied to viewLifecycleOwner so collection follows the view's lifecycle rather than the
        // fragment's.
        viewModel.state.collectInLifecycle(viewLifecycleOwner, ::renderState)
    }

    private fun renderState(state: InfoViewModel.State) = with(binding) {
        // The new list is diffed off the main thread with CommonDiffutilCallback before the rows
        // update.
        adapter.setItems(state.items)
    }

    private fun openFragment(id: Int) {
        // An id that matches no branch does nothing.
        when (id) {
            InfoMenuItem.FavoritesItem.id -> safeNavigate(SettingsDirections.toFavorites())
            InfoMenuItem.RegionSettingsItem.id -> safeNavigate(SettingsDirections.openRegionSettings())
            InfoMenuItem.PricesDisplayItem.id -> safeNavigate(SettingsDirections.openPriceDisplay())
            InfoMenuItem.AboutAppItem.id -> safeNavigate(SettingsDirections.toAboutApp())
            InfoMenuItem.RateAppItem.id -> openPlayStore()
            InfoMenuItem.ContactUsItem.id -> sendFeedbackEmail()
            InfoMenuItem.ShareAppItem.id -> shareApp()
            // Opens the policy URL from resources in a web view dialog titled with the
            // confidentiality string.
            InfoMenuItem.ConfidentialItem.id -> {
                val title = getString(R.string.ta_confidentiality)
                val url = getString(R.string.ta_policy_url)
                val directions = SettingsDirections.openWebViewDialog(title, url)
                analytics.trackEvent(AnalyticsEvent.TapConfidentiality)
                safeNavigate(directions)
            }
        }
    }

    private fun createAdapter(): AsyncListDifferDelegationAdapter<Item> {
        // Delegates are registered under their layout resource ids, which serve as view types;
        // only the InfoItem delegate is given openFragment for clicks.
        val manager = AdapterDelegatesManager<List<Item>>().apply {
            addDelegate(InfoTitleItem.getLayoutRes(), headerDelegate())
            addDelegate(InfoItem.getLayoutRes(), flagDelegate(::openFragment))
            addDelegate(SpacerItem.layoutRes, SpacerAdapterDelegate.createDelegate())
        }

        return AsyncListDifferDelegationAdapter(CommonDiffutilCallback, manager)
    }

}
