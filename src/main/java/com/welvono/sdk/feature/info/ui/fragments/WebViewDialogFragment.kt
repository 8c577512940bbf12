/*
 * Shows a page in a dialog: the view is a WebView that loads the url argument, and the title
 * argument becomes the dialog's title.
 */
package com.welvono.sdk.feature.info.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.fragment.app.DialogFragment

/**
 * The web-view dialog that the openWebViewDialog action opens: its title argument titles the
 * dialog and its url argument is loaded in a web view.
 */
internal class WebViewDialogFragment : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return WebView(inflater.context).apply {
            // requireArguments throws when there are no arguments, and a missing url key loads an
            // empty string.
            loadUrl(requireArguments().getString("url").orEmpty())
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // dialog is null when the fragment is not shown as a dialog, and then no title is set.
        dialog?.setTitle(requireArguments().getString("title"))
    }
}
