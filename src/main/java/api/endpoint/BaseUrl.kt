package api.endpoint

/**
 * Overrides the base URL for a specific endpoint method.
 */
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
internal annotation class BaseUrl(val value: String)
