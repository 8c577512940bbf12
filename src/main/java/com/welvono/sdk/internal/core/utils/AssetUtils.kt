/*
 * Reads an asset into a String by sizing a buffer from available(), making one read call and
 * decoding the bytes as UTF-8.
 */
package com.welvono.sdk.internal.core.utils

import android.content.res.AssetManager
import java.io.InputStream

internal fun readAssetAsString(assets: AssetManager, assetFileName: String): String {
    val inputStream: InputStream = assets.open(assetFileName)
    val bufferSize = inputStream.available()
    val buffer = ByteArray(bufferSize)
    inputStream.read(buffer)
    inputStream.close()
    return String(buffer)
}
