/*
 * Turns parsed country responses into domain DTOs, and drops any country that lacks required data,
 * so toCountryDTOs returns only complete entries.
 */
package country

import com.welvono.sdk.flights.services.response.AbbreviatedCodesResponse
import com.welvono.sdk.internal.domain.common.CasesDTO
import com.welvono.sdk.internal.domain.info.CountryDTO
import com.welvono.sdk.internal.domain.info.TranslationDTO

internal fun CountryResponse.toCountryDTO(): CountryDTO? {
    if (code == null || name == null || nameTranslations == null || currency == null) return null
    // An English name that is null or empty, such as "en": "", rejects the country just like a
    // missing field.
    if (nameTranslations.english.isNullOrEmpty()) return null

    return CountryDTO(
        code = code,
        name = name,
        currency = currency,
        nameTranslations = nameTranslations.toTranslationDTO(),
        cases = cases?.toCasesDTO()
    )
}

internal fun NameTranslations.toTranslationDTO() = TranslationDTO(
    en = english,
)

internal fun AbbreviatedCodesResponse.toCasesDTO() = CasesDTO(
    da = da, pr = pr, ro = ro, su = su, tv = tv, vi = vi,
)

/**
 * Keeps the input order, and returns an empty list if every entry is incomplete.
 */
internal fun List<CountryResponse>.toCountryDTOs() =
    mapNotNull { it.toCountryDTO() }
