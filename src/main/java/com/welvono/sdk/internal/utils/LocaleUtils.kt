/*
 * Picks the app locale: an Arabic default locale in Egypt, Saudi Arabia or the UAE becomes
 * English, and any other default is returned unchanged.
 */
package com.welvono.sdk.internal.utils

import java.util.Locale

fun getAppLocale(): Locale {
    val locale = Locale.getDefault()
    return if (locale.language == "ar" && isArabicCountryCode(locale.country)) {
        Locale.ENGLISH
    } else {
        locale
    }
}

fun isArabicCountryCode(country: String) = when (country) {
    "EG", "SA", "AE" -> true
    else -> false
}
