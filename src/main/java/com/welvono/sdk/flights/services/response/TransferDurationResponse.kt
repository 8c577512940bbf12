/*
 * Holds Int min and max with an optional string-keyed map of Double buckets and an optional bucket
 * width, read by Gson.
 */
package com.welvono.sdk.flights.services.response

import com.google.gson.annotations.SerializedName

data class TransferDurationResponse (

	@SerializedName("min") val min : Int,
	@SerializedName("max") val max : Int,
	@SerializedName("buckets") val buckets : Map<String,Double>?,
	@SerializedName("bucket_width") val bucketWidth : Int?
) {
	override fun toString(): String =
		"TransferDurationResponseBody(min=$min, max=$max, buckets=$buckets, bucketWidth=$bucketWidth)"
}
