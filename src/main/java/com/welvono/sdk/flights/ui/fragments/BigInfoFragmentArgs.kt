/*
 * Reads the big info sheet's navigation Bundle into typed properties, with the step texts
 * optional.
 */
package com.welvono.sdk.flights.ui.fragments

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Arguments of the big info sheet, read under the keys TicketFlowDirections.toBigInfo writes:
 * title, img, subtitle, subtitle1..subtitle5 and withLastParagraph. img is the sheet's icon,
 * subtitle its text, subtitle1..5 its steps and withLastParagraph shows the closing paragraph.
 */
data class BigInfoFragmentArgs(
    val title: String,
    val iconRes: Int,
    val info: String,
    val showBonus: Boolean,
    val step1: String = "",
    val step2: String = "",
    val step3: String = "",
    val step4: String = "",
    val step5: String = "",
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): BigInfoFragmentArgs {
            // Lets the bundle unparcel its values with this module's class loader.
            bundle.classLoader = BigInfoFragmentArgs::class.java.classLoader
            // Only these four keys are required. A missing one throws IllegalArgumentException
            // naming the key, while the five step keys may be absent.
            for (key in listOf("title", "img", "subtitle", "withLastParagraph")) {
                require(bundle.containsKey(key)) {
                    "Required argument \"$key\" is missing and does not have an android:defaultValue"
                }
            }
            // An absent optional key or a null string becomes an empty string. For example, a
            // bundle without subtitle3 gives step3 as "".
            return BigInfoFragmentArgs(
                title = bundle.getString("title").orEmpty(),
                iconRes = bundle.getInt("img"),
                info = bundle.getString("subtitle").orEmpty(),
                showBonus = bundle.getBoolean("withLastParagraph"),
                step1 = bundle.getString("subtitle1").orEmpty(),
                step2 = bundle.getString("subtitle2").orEmpty(),
                step3 = bundle.getString("subtitle3").orEmpty(),
                step4 = bundle.getString("subtitle4").orEmpty(),
                step5 = bundle.getString("subtitle5").orEmpty(),
            )
        }
    }
}
