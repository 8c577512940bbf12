/*
 * Rewrites request urls inside OkHttp, so that Retrofit API methods sharing one client can reach
 * different servers.
 */
package network.header

import api.endpoint.BaseUrl
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor
import okhttp3.Response
import retrofit2.Invocation

/**
 * Sends each request to the host its API method names with BaseUrl; methods without it (the
 * ones given a full url) keep theirs. When the system property [API_URL_PROPERTY] holds a url,
 * every request, fixed host or not, goes to that scheme, host and port instead.
 */
public class BaseUrlInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // Retrofit tags its requests with the Invocation; other requests, and an annotation value
        // that is not a valid url, give null here.
        val baseUrl = request.tag(Invocation::class.java)?.method()
            ?.getAnnotation(BaseUrl::class.java)?.value?.toHttpUrlOrNull()
        // Read on every request, so setting the property takes effect from the next call on.
        val apiUrl = System.getProperty(API_URL_PROPERTY)?.toHttpUrlOrNull()
        val url = (apiUrl ?: baseUrl)?.let { request.url.withHostOf(it) } ?: request.url
        return chain.proceed(request.newBuilder().url(url).build())
    }

    /**
     * Only the scheme, host and port change; path and query stay, and a new url without a port
     * brings its scheme's default port.
     */
    private fun HttpUrl.withHostOf(other: HttpUrl): HttpUrl =
        newBuilder().scheme(other.scheme).host(other.host).port(other.port).build()

    public companion object {
        /** Points every API host at one server, e.g. "http://127.0.0.1:8080/". */
        public const val API_URL_PROPERTY: String = "welvono.api.url"
    }
}
