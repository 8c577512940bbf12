package com.welvono.sdk.flights.ui.utils

import android.graphics.Bitmap
import com.welvono.sdk.flights.ui.fragments.ShareDialogArgs
import com.welvono.sdk.flights.ui.fragments.TicketFlowDirections
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Sharing a ticket: its screenshot goes out through the app's FileProvider, with the ticket's link. */
@RunWith(RobolectricTestRunner::class)
class ShareTicketTest {

    @Test
    fun theScreenshotReachesTheShareDialogAsAProviderUriWithTheLink() {
        val context = RuntimeEnvironment.getApplication()
        val uri = ScreenshotUtils.saveBitmapAsUri(context, Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888), "temporary_file.png")!!

        assertEquals("content", uri.scheme)
        assertEquals(context.packageName + ".provider", uri.authority)
        val link = "https://share.example/?flightSearch=LON1405IST1"
        assertEquals(ShareDialogArgs(uri, link), ShareDialogArgs.fromBundle(TicketFlowDirections.toShareDialog(uri, link).arguments))
    }
}
