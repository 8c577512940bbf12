/*
 * Shows the page at ta_url_other2 in a WebView, with JavaScript and DOM storage on, inside a tab.
 * The on-screen back button and the system back press both go through navigateBack, which steps
 * back in the WebView history or, when there is none, asks the host activity to select its first
 * tab. The WebViewClient callbacks keep the back button visible only while the WebView can go
 * back, hide the loader once a page finishes, and hand non-HTTP links to an external app. The back
 * callback follows the view lifecycle and is enabled only while this fragment is the primary
 * navigation fragment.
 */
package com.welvono.sdk.feature.other.ui.fragments

import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast
import androidx.core.view.isVisible
import by.kirich1409.viewbindingdelegate.viewBinding
import com.welvono.sdk.R
import com.welvono.sdk.internal.ui.base.BaseFragment
import com.welvono.sdk.internal.ui.utils.TabSelector
import com.welvono.sdk.internal.ui.utils.applyInsetsWithImeAlt
import com.welvono.sdk.internal.utils.isNonHttpRequest
import app.ui.binding.OtherFragmentBinding

internal class Other2Fragment : BaseFragment(R.layout.ta_fragment_other) {
    private val binding by viewBinding(OtherFragmentBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupWebView()
        // The callback is added with viewLifecycleOwner, so it is removed when the view is
        // destroyed and added again for each new view.
        registerBackCallback()
    }

    private fun navigateBack() {
        if (binding.webView.canGoBack()) {
            binding.webView.goBack()
        } else {
            (requireActivity() as TabSelector).selectFirstTab()
        }
    }

    private fun setupWebView() = with(binding) {
        root.applyInsetsWithImeAlt(padding = true)
        backBtn.setOnClickListener { navigateBack() }

        val client = object : WebViewClient() {
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                updateBackButton()
                super.onPageStarted(view, url, favicon)
            }

            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?,
            ): Boolean {
                // The button state is refreshed on every link decision, including links that are
                // handed to another app.
                updateBackButton()

                // Non-HTTP links are handed over to an external app
                return if (request.isNonHttpRequest()) {
                    try {
                        val intent = Intent(
                            Intent.ACTION_VIEW,
                            request?.url
                        )
                        intent.addCategory(Intent.CATEGORY_BROWSABLE)
                        startActivity(intent)
                    } catch (e: Exception) {
                        Toast.makeText(
                            requireContext(),
                            getString(R.string.app_not_found),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                    // Returning true stops the WebView from loading the link itself, whether or
                    // not an app was found.
                    true
                } else {
                    // The default result lets the WebView load HTTP links in place.
                    super.shouldOverrideUrlLoading(view, request)
                }
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                updateBackButton()
                // The loader is hidden after the first finished page, and nothing in this fragment
                // shows it again.
                loader.visibility = View.GONE
                super.onPageFinished(view, url)
            }
        }

        webView.apply {
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            webViewClient = client
        }
        webView.loadUrl(getString(R.string.ta_url_other2))
    }

    // A hidden tab stays started, so its callback is turned off while another tab is the host's
    // primary one; otherwise, added last, it would take every back press.
    private val backCallback = object : androidx.activity.OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            navigateBack()
        }
    }

    override fun onPrimaryNavigationFragmentChanged(isPrimaryNavigationFragment: Boolean) {
        backCallback.isEnabled = isPrimaryNavigationFragment
    }

    private fun registerBackCallback() {
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backCallback)
    }

    private fun updateBackButton() {
        // Page callbacks can arrive when the fragment has no view, and the check skips binding
        // access then.
        if (view != null) binding.backBtn.isVisible = binding.webView.canGoBack()
    }
}
