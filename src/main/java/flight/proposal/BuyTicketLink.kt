/*
 * Holds a purchase request: target URL, method, parameters and an expireAt timestamp.
 */
package flight.proposal

internal data class BuyTicketLinkDTO(
    val url: String,
    val method: String,
    val params: Map<String, String>,
    val expireAt: Long,
)
