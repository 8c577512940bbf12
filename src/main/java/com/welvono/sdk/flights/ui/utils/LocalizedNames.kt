/*
 * Extension helpers that pick a localized value from maps keyed by language. The selected language
 * is tried first, or the current locale when it is null, then the current locale. The NameDTO
 * field helpers try the specific field for both keys before falling back to default. A null map or
 * no match gives an empty string, except localizedNameDto, which returns null.
 */
package com.welvono.sdk.flights.ui.utils

import com.welvono.sdk.internal.domain.flights.NameDTO

/**
 * The specific field takes precedence over the language. If the selected language has only default
 * and the locale has from, the locale's from is returned.
 */
internal fun Map<String, NameDTO>?.localizedFromTo(selectedLanguage: String?, currentLocale: String?, from: Boolean): String {
    return if (from) {
        this?.get(selectedLanguage ?: currentLocale)?.from
            ?: this?.get(currentLocale)?.from
            ?: this?.get(selectedLanguage ?: currentLocale)?.default
            ?: this?.get(currentLocale)?.default
            .orEmpty()
    } else {
        this?.get(selectedLanguage ?: currentLocale)?.to
            ?: this?.get(currentLocale)?.to
            ?: this?.get(selectedLanguage ?: currentLocale)?.default
            ?: this?.get(currentLocale)?.default
            .orEmpty()
    }
}

internal fun Map<String, NameDTO>?.localizedDefault(selectedLanguage: String?, currentLocale: String?): String {
    return this?.get(selectedLanguage ?: currentLocale)?.default
        ?: this?.get(currentLocale)?.default
        .orEmpty()
}

internal fun Map<String, String>?.localizedString(selectedLanguage: String?, currentLocale: String?): String {
    return this?.get(selectedLanguage ?: currentLocale)
        ?: this?.get(currentLocale)
        .orEmpty()
}

internal fun Map<String, NameDTO>?.localizedNameDto(selectedLanguage: String?, currentLocale: String?): NameDTO? {
    return this?.get(selectedLanguage ?: currentLocale)
        ?: this?.get(currentLocale)
}

/**
 * This follows the same lookup order as localizedFromTo, using the where field.
 */
internal fun Map<String, NameDTO>?.localizedWhere(selectedLanguage: String?, currentLocale: String?): String {
    return this?.get(selectedLanguage ?: currentLocale)?.where
        ?: this?.get(currentLocale)?.where
        ?: this?.get(selectedLanguage ?: currentLocale)?.default
        ?: this?.get(currentLocale)?.default
        .orEmpty()
}
