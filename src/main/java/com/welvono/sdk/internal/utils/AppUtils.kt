/*
 * Small helpers: version-safe Bundle and Intent readers, an MD5 signature over a token plus a
 * body, parameter joining, app-name encoding, number rounding, parallel coroutine mapping and an
 * in-app review flow. Most are independent extension functions. The only chain is requestReview,
 * which passes its request task to launchReview, which then ends in onReviewFlowComplete. As a
 * result the callback runs whether or not the review could be shown.
 */
package com.welvono.sdk.internal.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.util.Base64
import android.webkit.WebResourceRequest
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewException
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import java.io.Serializable
import java.math.BigInteger
import java.net.URLEncoder
import java.nio.charset.Charset
import java.security.MessageDigest
import kotlin.math.round
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import timber.log.Timber

/**
 * On API 33 and later the typed getter checks the class; on older versions the untyped getter's
 * result is cast unchecked, so a value of the wrong type is not detected here.
 */
@Suppress("UNCHECKED_CAST")
fun <T> Bundle.getParcelableCompat(key: String, clazz: Class<T>): T? =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
        getParcelable(key, clazz)
    else
        @Suppress("DEPRECATION") (getParcelable<Parcelable>(key) as T?)

/**
 * Unlike the Parcelable helpers, the path before API 33 uses a safe cast, so a value of another
 * type yields null.
 */
fun <T : Serializable> Bundle.getSerializableCompat(key: String, clazz: Class<T>): T? =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
        getSerializable(key, clazz)
    else
        @Suppress("DEPRECATION") getSerializable(key) as? T

@Suppress("UNCHECKED_CAST")
fun <T> Intent.getParcelableExtraCompat(key: String, clazz: Class<T>): T? =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
        getParcelableExtra(key, clazz)
    else
        @Suppress("DEPRECATION") (getParcelableExtra<Parcelable>(key) as T?)

/**
 * Runs a suspending block on the receiver and wraps either its return value or the exception it
 * throws in a Result.
 */
suspend fun <T, R> T.runCatchingSuspend(block: suspend T.() -> R): Result<R> {
    return runCatching { block() }
}

fun makeMd5Signature(marker: String, token: String, requestBody: String): String {
    val md = MessageDigest.getInstance("MD5")
    Timber.tag("MD5").d("requestBody: $requestBody")
    // The hash covers the token immediately followed by the body, with no separator, as UTF-8
    // bytes.
    val digest = md.digest((token + requestBody).toByteArray())
    val digestNumber = BigInteger(1, digest)
    // BigInteger drops leading zeros, so the hex text can be shorter than 32 digits; padStart
    // restores the full MD5 width. For example, a digest starting 0x0a prints as "a…" and is
    // padded back to "0a…". The result has the form "marker:hash".
    val hashText = digestNumber.toString(16)
    return "$marker:${hashText.padStart(32, '0')}"
}

/**
 * Joins key=value pairs with the separator and skips entries whose value is null; for example,
 * {a=1, b=2} gives "a=1; b=2".
 */
fun Map<String, String?>.joinParams(separator: String = "; ") =
    with(this.toList()) {
        buildString {
            this@with.forEachIndexed { index, pair ->
                if (pair.second != null) {
                    append("${pair.first}=${pair.second}")
                    if (index != this@with.size - 1)
                        append(separator)
                }
            }
        }
    }

fun Context.encodeAppName(): String {
    val appName =
        applicationInfo.loadLabel(packageManager).toString()
    val appNameBytes = appName.toByteArray(Charset.forName("UTF-8"))
    // Base64.DEFAULT wraps long output and ends with a newline, so every line break is stripped
    // next.
    var appNameBase64 = Base64.encodeToString(appNameBytes, Base64.DEFAULT)
    appNameBase64 = if (appNameBase64.contains("\n")) {
        appNameBase64.replace("\n", "")
    } else {
        appNameBase64
    }
    // The whole string is URL-encoded only when '=' padding is present, which turns each '=' into
    // %3D.
    appNameBase64 = if (appNameBase64.contains("=")) {
        URLEncoder.encode(appNameBase64, Charsets.UTF_8.name())
    } else {
        appNameBase64
    }
    return appNameBase64
}

// Rounds to the nearest thousand above 1000, otherwise to the nearest hundred.
fun Float.roundToHundreds(): Float {
    // kotlin.math.round rounds halves to even: 250 gives 200, 350 gives 400, 1500 gives 2000, and
    // exactly 1000 takes the hundreds branch.
    return if (this > 1000) {
        1000 * round(this / 1000)
    } else {
        100 * round(this / 100)
    }
}

/**
 * Starts one async per element before awaiting any of them, so the blocks run concurrently.
 * Results keep the input order, and the first failure cancels the rest and is rethrown by
 * coroutineScope.
 */
suspend fun <A, B> Iterable<A>.mapParallel(block: suspend (A) -> B): List<B> =
    coroutineScope {
        map { elem -> async { block(elem) } }.awaitAll()
    }

/**
 * Same as mapParallel, but over map entries, with each entry as the block's receiver.
 */
suspend fun <K, V, B> Map<K, V>.mapEntriesParallel(block: suspend Map.Entry<K, V>.() -> B): List<B> =
    coroutineScope {
        map { elem -> async { block(elem) } }.awaitAll()
    }

/**
 * The Lazy is built without synchronization, so it must not be first read from several threads at
 * once.
 */
fun <T> lazyNone(initializer: () -> T): Lazy<T> =
    lazy(LazyThreadSafetyMode.NONE, initializer)

fun requestReview(context: Context, activity: Activity, callBack: () -> Unit) {
    val manager: ReviewManager = ReviewManagerFactory.create(context)
    val task: Task<ReviewInfo> = manager.requestReviewFlow()
    // The listener fires on both success and failure; launchReview picks the path.
    task.addOnCompleteListener { request ->
        launchReview(manager, activity, callBack, request)
    }
}

private fun launchReview(
    manager: ReviewManager,
    activity: Activity,
    callBack: () -> Unit,
    request: Task<ReviewInfo>
) {
    if (request.isSuccessful) {
        val reviewInfo: ReviewInfo = request.result
        val flow: Task<Void> = manager.launchReviewFlow(activity, reviewInfo)
        // The callback runs once the review flow finishes, whatever its outcome.
        flow.addOnCompleteListener { onReviewFlowComplete(callBack) }
    } else {
        val exception = request.exception
        // A ReviewException carries a Play error code, which is logged in place of a message.
        if (exception is ReviewException) {
            val reviewErrorCode: Int = exception.errorCode
            Timber.tag("ReviewRequestError").e("reviewErrorCode: $reviewErrorCode")
        } else {
            Timber.tag("ReviewRequestError").e(exception?.message)
        }
        // Called on failure as well, so the caller is called back on both paths.
        callBack()
    }
}

private fun onReviewFlowComplete(callBack: () -> Unit) = callBack()

/**
 * A null request, a null URL or a missing scheme counts as non-HTTP because null is not in the
 * list; the scheme match is case-sensitive.
 */
fun WebResourceRequest?.isNonHttpRequest() =
    this?.url?.scheme !in listOf("https", "http")
