/*
 * Shows a booking page for a selected flight proposal in an embedded WebView and controls how the
 * user leaves it. On view creation it registers the exit dialog's result listener, sets up the
 * toolbar, error view and WebView, and starts collecting the view model's state and side effects.
 * It then sends a ProposalClicked wish built from the shared search results view model and the
 * proposal id argument, and the view model answers with an OpenUrl side effect that is loaded as
 * GET or POST. Back presses step through WebView history first, and leaving the screen can trigger
 * a review request before the back stack is popped.
 */
package com.welvono.sdk.flights.ui.fragments

import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.navGraphViewModels
import by.kirich1409.viewbindingdelegate.viewBinding
import com.welvono.sdk.R
import com.welvono.sdk.config.TravelSdk
import app.ui.binding.TaFragmentBuyTicketBinding
import com.welvono.sdk.flights.di.FlightsComponent2
import com.welvono.sdk.flights.ui.viewmodels.BuyTicketViewModel
import com.welvono.sdk.flights.ui.viewmodels.BuyTicketViewModel.SideEffect
import com.welvono.sdk.flights.ui.viewmodels.BuyTicketViewModel.State
import com.welvono.sdk.flights.ui.viewmodels.BuyTicketViewModel.Wish
import com.welvono.sdk.flights.ui.viewmodels.FlightFiltersViewModel
import com.welvono.sdk.internal.analytics.AnalyticsEvent
import com.welvono.sdk.internal.analytics.AnalyticsTracker
import com.welvono.sdk.internal.core.prefs.common.CommonPreferences
import com.welvono.sdk.internal.ui.base.BaseFragment
import com.welvono.sdk.internal.ui.utils.IconSet
import com.welvono.sdk.internal.ui.utils.applyInsetsWithIme
import com.welvono.sdk.internal.ui.utils.applyInsetsWithImeAlt
import com.welvono.sdk.internal.ui.utils.collectInLifecycle
import com.welvono.sdk.internal.ui.utils.setChildFragmentResultListener
import com.welvono.sdk.internal.ui.views.dialogs.ConfirmationDialogFragment
import com.welvono.sdk.internal.utils.isNonHttpRequest
import com.welvono.sdk.internal.utils.requestReview
import javax.inject.Inject

internal class BuyTicketFragment : BaseFragment(R.layout.ta_fragment_buy_ticket) {
    @Inject
    lateinit var vmFactory: ViewModelProvider.Factory

    @Inject
    lateinit var analytics: AnalyticsTracker

    @Inject
    lateinit var commonPrefs: CommonPreferences

    override val withBottomBar = false

    override val viewModel: BuyTicketViewModel by viewModels { vmFactory }

    /**
     * Scoped to the searchResults navigation graph, so this is the same instance the results
     * screens use; its resultsUrl and searchId feed the proposal request.
     */
    private val sharedViewModel by navGraphViewModels<FlightFiltersViewModel>(R.id.searchResults) { vmFactory }

    private val binding by viewBinding(TaFragmentBuyTicketBinding::bind)

    private val navArgs by navArgs<BuyTicketFragmentArgs>()

    override fun inject() {
        FlightsComponent2.getComponent().inject(this)
    }

    override fun onDestroyView() {
        // The WebView is destroyed before the base class tears the view down, while the binding
        // still points at the current view.
        binding.webView.destroy()
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        // Pausing and resuming the WebView with the fragment lets page timers and media follow the
        // fragment lifecycle.
        binding.webView.onPause()
    }

    override fun onResume() {
        super.onResume()
        binding.webView.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupResultListener()

        setupViews()

        observeState()

        // Runs after observeState, so the state and side effect collectors exist before the
        // proposal wish is sent.
        sendSearchIntent()

        registerBackCallback()
    }


    private fun sendSearchIntent() {
        // trySend does not suspend, and its result is not checked.
        viewModel.intentions.trySend(
            Wish.ProposalClicked(
                sharedViewModel.resultsUrl,
                sharedViewModel.searchId,
                navArgs.proposalId
            )
        )
    }

    private fun registerBackCallback() {
        // Enabled from the start and bound to viewLifecycleOwner, so it replaces the default back
        // behaviour for exactly as long as the view exists.
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                handleBack()
            }
        }

        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, callback)
    }

    private fun handleBack() {
        binding.apply {
            // If the user has followed links inside the booking page, back first returns through
            // those pages, and only an empty history leaves the screen.
            if (webView.canGoBack()) {
                webView.goBack()
            } else {
                finishWithReview()
            }
        }
    }

    private fun setupResultListener() {
        setChildFragmentResultListener(
            "confirmation_dialog_request_key",
            ::onConfirmationResult
        )
    }

    private fun setupViews() {
        binding.apply {
            errorView.applyInsetsWithImeAlt(padding = true)
            errorView.applyInsetsWithIme()
            webView.applyInsetsWithIme()

            toolbar.setNavigationIcon(IconSet.Close.icon)
            toolbar.setNavigationOnClickListener(::onNavigationClick)

            title.text = navArgs.agentName

            errorView.setRetryCallback {
                viewModel.intentions.trySend(Wish.Retry)
            }
        }

        setupWebView()
    }

    private fun setupWebView() {
        val viewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                // Hides the loader as soon as any page starts loading, including pages the user
                // navigates to later.
                binding.loader.isVisible = false
                super.onPageStarted(view, url, favicon)
            }

            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                // Returning true stops the WebView from loading the request itself, while the
                // super call keeps ordinary web links inside the WebView.
                return when {
                    // Links that are not plain web pages are handed to an external app
                    request.isNonHttpRequest() -> {
                        try {
                            startActivity(Intent(Intent.ACTION_VIEW, request?.url).apply {
                                addCategory(Intent.CATEGORY_BROWSABLE)
                            })
                        } catch (e: Exception) {
                            // If no installed app can handle the link, startActivity throws and a
                            // toast is shown instead, and true is still returned so the WebView
                            // does not try to load it.
                            Toast.makeText(
                                requireContext(),
                                getString(R.string.app_not_found),
                                Toast.LENGTH_SHORT
                            ).show()
                        }

                        true
                    }

                    else -> {
                        super.shouldOverrideUrlLoading(view, request)
                    }
                }
            }
        }

        with(binding.webView) {
            settings.apply {
                javaScriptEnabled = true
                domStorageEnabled = true
            }

            webViewClient = viewClient
        }
    }

    private fun onNavigationClick(view: View) {
        showExitDialog()
    }

    private fun showExitDialog() {
        // The text that confirms leaving is placed on the negative button, so onConfirmationResult
        // treats a false result as the choice to leave.
        ConfirmationDialogFragment.newInstance(
            titleRes = R.string.ta_flights_webview_exit_dialog_title,
            negativeButtonTextRes = R.string.ta_flights_webview_exit_dialog_ok_button,
            positiveButtonTextRes = R.string.ta_flights_webview_exit_dialog_cancel_button
        ).show(childFragmentManager, ConfirmationDialogFragment::class.java.simpleName)
    }

    private fun onConfirmationResult(requestKey: String, bundle: Bundle) {
        // Bundle.getBoolean returns false when the key is missing, so such a result also leaves
        // the screen.
        val isPositive = bundle.getBoolean("confirmation_dialog_result_key")

        if (!isPositive) {
            finishWithReview()
        }
    }

    private fun finishWithReview() {
        val requestFrequency = TravelSdk.config.reviewRequestFrequency
        // A frequency of zero turns review requests off, and the screen simply pops back.
        if (requestFrequency != 0) {

            // Restart counting when the configured frequency has changed
            if (commonPrefs.reviewRequestFrequency != requestFrequency) {
                commonPrefs.reviewRequestCount = 0
            }
            commonPrefs.reviewRequestFrequency = requestFrequency

            commonPrefs.reviewRequestCount += 1

            // With a frequency of 3, the first two exits pop back and the third shows the review
            // request. If the frequency later changes to 5, the count resets, so the next exit
            // counts as 1.
            if (commonPrefs.reviewRequestCount % requestFrequency == 0) {
                analytics.trackEvent(AnalyticsEvent.ShowReviewRequest)
                // popBack is passed as a callback here rather than called directly.
                requestReview(requireContext(), requireActivity(), ::popBack)
            } else {
                popBack()
            }
        } else {
            popBack()
        }
    }

    private fun popBack() {
        findNavController().popBackStack()
    }


    private fun observeState() {
        viewModel.apply {
            // Both collections are tied to viewLifecycleOwner, so they stop when the view is
            // destroyed.
            state.collectInLifecycle(viewLifecycleOwner, ::renderState)
            sideEffectFlow.collectInLifecycle(viewLifecycleOwner, ::handleSideEffect)
        }
    }

    private fun renderState(state: State) {
        binding.apply {
            setLoading(state.loading)
            showError(state.error)
        }
    }

    private fun showError(error: Throwable?) {
        binding.apply {
            error?.let(errorView::showError)
            errorView.isVisible = error != null
            // An error replaces the loading indicator, so the loader is hidden even if loading is
            // still reported.
            if (error != null) loader.isVisible = false
        }
    }

    private fun setLoading(isLoading: Boolean) {
        binding.apply {
            // The loader is only ever shown here; hiding it is left to onPageStarted or an error, so
            // it stays up until the first page begins loading even after the state stops reporting loading.
            if (isLoading) {
                loader.isVisible = isLoading
            }
        }
    }

    private fun handleSideEffect(event: SideEffect) {
        when (event) {

            is SideEffect.OpenUrl -> {
                if (event.method == "POST") {
                    // For POST, the params string goes in the request body as bytes encoded by
                    // toByteArray.
                    binding.webView.postUrl(event.url, event.params.toByteArray())
                } else {
                    val params =
                        if (event.params.isNotEmpty()) ("&" + event.params) else event.params

                    binding.webView.loadUrl(event.url + params)
                }
            }
        }
    }
}
