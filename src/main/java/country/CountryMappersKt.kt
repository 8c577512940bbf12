package country

import com.welvono.sdk.internal.domain.common.CasesDTO
import com.welvono.sdk.internal.domain.info.CountryDTO
import com.welvono.sdk.internal.domain.info.TranslationDTO

/**
 * Returns null when code, name, currency or translations are missing, or the English translation
 * is null or empty; cases are optional.
 */
internal fun CountryResponse.toCountryDTO(): CountryDTO? {
    if (code == null || name == null || nameTranslations == null || currency == null) return null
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
    english = english,
)

internal fun CasesResponse.toCasesDTO() = CasesDTO(
    nominative, genitive, dative, accusative, instrumental, prepositional,
)

/**
 * Drops every response that fails validation, so the result may be shorter than the input or
 * empty.
 */
internal fun List<CountryResponse>.toCountryDTOs() =
    mapNotNull { it.toCountryDTO() }
