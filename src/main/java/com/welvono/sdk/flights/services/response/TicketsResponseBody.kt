/*
 * Gson fills this with one ticket from a search response: its id, segments, proposals, signature,
 * badges and position. Every field is nullable, so each getter can return null when its key is
 * absent from the JSON.
 */
package com.welvono.sdk.flights.services.response

import com.google.gson.annotations.SerializedName

internal data class TicketsResponseBody(

    @SerializedName("id")
    private val id: String?,

    @SerializedName("segments")
    private val segments: List<TicketSegmentsResponseBody>?,

    @SerializedName("proposals")
    private val proposals: List<TicketProposalsResponseBody>?,

    @SerializedName("signature")
    private val signature: String?,

    @SerializedName("badges")
    private val badges: List<BadgesResponseBody>?,

    @SerializedName("position")
    private val position: Int?
) {
    fun getIdValue(): String? = id

    fun getSegmentList(): List<TicketSegmentsResponseBody>? = segments

    fun getProposalList(): List<TicketProposalsResponseBody>? = proposals

    fun getSignatureValue(): String? = signature

    fun getBadgeList(): List<BadgesResponseBody>? = badges

    /**
     * Boxed Int, so a missing position reads as null rather than zero.
     */
    fun getPosition(): Int? = position
}
