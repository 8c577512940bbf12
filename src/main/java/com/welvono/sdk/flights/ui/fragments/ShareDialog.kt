/*
 * Bottom sheet with two share buttons, each logging its analytics event and then handing an
 * ACTION_SEND intent to the system chooser; the uri and the link come from navigation arguments.
 */
package com.welvono.sdk.flights.ui.fragments

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.navArgs
import coil.load
import com.welvono.sdk.R
import com.welvono.sdk.flights.di.FlightsComponent2
import com.welvono.sdk.internal.analytics.AnalyticsEvent
import com.welvono.sdk.internal.analytics.AnalyticsTracker
import com.welvono.sdk.internal.ui.base.BaseBottomSheetDialogFragment
import javax.inject.Inject

/**
 * Shares a ticket: the screenshot of the ticket card (a FileProvider uri) with its link, or the
 * link alone. Closing the sheet answers the ticket card on [REQUEST_KEY].
 */
class ShareDialog : BaseBottomSheetDialogFragment() {

    @Inject
    lateinit var analytics: AnalyticsTracker

    /**
     * Not full screen, so the sheet keeps its content height while the base class still opens it
     * expanded.
     */
    override val fullScreen: Boolean = false

    private val args: ShareDialogArgs by navArgs()

    /**
     * Called by the base class from onAttach, before super.onAttach, so analytics is set by the
     * time a button can be tapped.
     */
    override fun inject() {
        FlightsComponent2.getComponent().inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.ta_dialog_share, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Decoded off the main thread, as the other images of the SDK are.
        view.findViewById<ImageView>(R.id.ticketImage).load(args.bitmap)
        view.findViewById<TextView>(R.id.link).text = args.link
        view.findViewById<Button>(R.id.shareImage).setOnClickListener {
            analytics.trackEvent(AnalyticsEvent.ShareTicket)
            // The read-uri grant lets the app picked in the chooser open the content uri passed as
            // EXTRA_STREAM; the link rides along as EXTRA_TEXT.
            share(
                Intent(Intent.ACTION_SEND)
                    .setType(IMAGE_TYPE)
                    .putExtra(Intent.EXTRA_STREAM, args.bitmap)
                    .putExtra(Intent.EXTRA_TEXT, args.link)
                    .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            )
        }
        view.findViewById<Button>(R.id.shareLink).apply {
            // Without a link only the screenshot can be shared.
            isVisible = args.link != null
            setOnClickListener {
                analytics.trackEvent(AnalyticsEvent.ShareTicketDeeplink)
                share(Intent(Intent.ACTION_SEND).setType(TEXT_TYPE).putExtra(Intent.EXTRA_TEXT, args.link))
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // The bundle is empty: the listener learns only that the sheet closed, whichever way it
        // was dismissed, and sharing itself does not dismiss it.
        setFragmentResult(REQUEST_KEY, bundleOf())
    }

    private fun share(intent: Intent) {
        // A chooser is always shown, titled with ta_share, even when only one app could handle the
        // intent.
        startActivity(Intent.createChooser(intent, getString(R.string.ta_share)))
    }

    companion object {
        const val REQUEST_KEY = "share_fragment_request_key"
        private const val IMAGE_TYPE = "image/png"
        private const val TEXT_TYPE = "text/plain"
    }
}
