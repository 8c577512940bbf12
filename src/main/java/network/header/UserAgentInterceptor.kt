package network.header

import android.os.Build
import com.welvono.sdk.config.SdkConfig
import com.welvono.sdk.config.TravelSdk
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Adds a custom User-Agent header with the app id, app version and Android version to every request.
 */
public class UserAgentInterceptor : Interceptor {

    /**
     * Read on every access, so a change to the SDK config applies to the next request.
     */
    private val sdkConfig: SdkConfig get() = TravelSdk.config

    /**
     * Replaces any existing User-Agent header, for example "travel-app (id; build:1.2; Android
     * 14)".
     */
    override fun intercept(chain: Interceptor.Chain): Response {
        val appId = sdkConfig.appId
        val appVersion = sdkConfig.appVersion
        val osVersion = "Android ${Build.VERSION.RELEASE}"
        val request = chain.request().newBuilder()
            .header("User-Agent", "travel-app ($appId; build:$appVersion; $osVersion)")
            .build()

        // Only the header changes; the rest of the request goes on unchanged.
        return chain.proceed(request)
    }
}
