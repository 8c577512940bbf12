/*
 * Holds one nullable flag Gson reads from the is_virtual_interline key; null when the key is
 * missing or null.
 */
package com.welvono.sdk.flights.services.response

import com.google.gson.annotations.SerializedName

data class TransferTermsResponse (
	@SerializedName("is_virtual_interline") val isVirtualInterline : Boolean?
) {
	override fun toString(): String =
		"TransferTermsResponseBody(isVirtualInterline=$isVirtualInterline)"
}
