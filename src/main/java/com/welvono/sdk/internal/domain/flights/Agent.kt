/*
 * Parcelable id and name pair describing an agent.
 */
package com.welvono.sdk.internal.domain.flights

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class Agent(
    val id: Int,
    val name: String
) : Parcelable
