package com.welvono.sdk.flights.services.response

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable because Gson skips constructor defaults, so any key absent from the JSON
 * arrives as null.
 */
data class TicketsResponseBody(

    @SerializedName("id")
    private val id: String?,

    @SerializedName("segments")
    private val segments: List<Segment>?,

    @SerializedName("proposals")
    private val proposals: List<Proposal>?,

    @SerializedName("signature")
    private val signature: String?,

    @SerializedName("badges")
    private val badges: List<Badge>?,

    @SerializedName("position")
    private val position: Int?
) {
    fun getIdValue(): String? = id

    fun getSegmentList(): List<Segment>? = segments

    fun getProposalList(): List<Proposal>? = proposals

    fun getSignatureValue(): String? = signature

    fun getBadgeList(): List<Badge>? = badges

    /**
     * Null when the response carries no "position" key; zero is a real position and not a default.
     */
    fun getPosition(): Int? = position
}
