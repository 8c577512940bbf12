/*
 * Parcelable agent record whose label map holds NameDTO values keyed by string.
 */
package com.welvono.sdk.internal.domain.flights

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AgentsDTO(
    val id: Int,
    val gateName: String,
    val label: Map<String, NameDTO>,
) : Parcelable
