package api.endpoint

/**
 * API base URL constants.
 */
internal object ApiUrls {
    /**
     * Default host for endpoints that declare it through BaseUrl.
     */
    const val BASE_URL = "https://api.apistp.com/"
}
