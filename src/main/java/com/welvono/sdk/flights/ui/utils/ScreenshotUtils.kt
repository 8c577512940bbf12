/*
 * Renders a nested scroll view's whole content into a bitmap. Separately, it writes a bitmap as a
 * PNG into the external cache and returns a FileProvider content uri for it, or null when no uri
 * can be made.
 */
package com.welvono.sdk.flights.ui.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import androidx.core.content.FileProvider
import androidx.core.widget.NestedScrollView
import com.welvono.sdk.R
import com.welvono.sdk.internal.ui.utils.getColorFromAttr
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import timber.log.Timber

object ScreenshotUtils {
    fun captureScrollViewBitmap(viewNested: NestedScrollView): Bitmap {
        // The size comes from the first child, so it covers the full scrolled content with 8 extra
        // pixels of height; filling with the card background first covers those pixels.
        val bitmap = Bitmap.createBitmap(
            viewNested.getChildAt(0).width,
            viewNested.getChildAt(0).height + 8,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        canvas.drawColor(viewNested.context.getColorFromAttr(R.attr.ta_surfaceCardBackground))
        viewNested.draw(canvas)

        return bitmap
    }

    @Suppress("TooGenericExceptionCaught")
    fun saveBitmapAsUri(context: Context, bitmap: Bitmap, fileName: String): Uri? {
        val bytes = ByteArrayOutputStream()
        // PNG is lossless, so the quality value 100 is ignored.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, bytes)
        val file = File(context.externalCacheDir, fileName)

        try {
            file.createNewFile()
            val outputStream = FileOutputStream(file)
            outputStream.write(bytes.toByteArray())
            outputStream.flush()
            outputStream.close()
        } catch (e: IOException) {
            // A write failure is only printed and does not stop the uri lookup below.
            e.printStackTrace()
        }
        var contentUri: Uri? = null
        try {
            // The authority is the package name plus ".provider"; getUriForFile throws when no
            // such provider covers the file's folder, and null is then returned.
            contentUri = FileProvider.getUriForFile(
                context,
                context.applicationContext.packageName + ".provider",
                file
            )
        } catch (throwable: Throwable) {
            Timber.w("Failed to get storage path $throwable")
        }

        return contentUri
    }
}
