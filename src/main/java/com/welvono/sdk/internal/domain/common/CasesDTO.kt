/*
 * Parcelable holder of six nullable strings; Parcelize generates its parcel write and read code.
 */
package com.welvono.sdk.internal.domain.common

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CasesDTO(
    val da: String?,
    val pr: String?,
    val ro: String?,
    val su: String?,
    val tv: String?,
    val vi: String?
): Parcelable
