/*
 * Holds an error payload whose fields are all optional and default to null.
 */
package errors

internal data class ErrorDTO(val errorCode: Int? = null, val status: String? = null, val message: String? = null)
