/*
 * Converts parsed currency responses into domain CurrencyDTO objects and drops entries that lack
 * required fields. toCurrencyListFromMeta passes the meta list to toCurrencyList, which calls
 * toCurrencyDto for each item.
 */
package api.model

import com.welvono.sdk.internal.domain.info.AbbreviationDTO
import com.welvono.sdk.internal.domain.info.CurrencyDTO

internal fun List<CurrencyDto>.toCurrencyList(): List<CurrencyDTO> =
    mapNotNull { it.toCurrencyDto() }

/**
 * An empty code or name rejects the entry, but an empty sign is still accepted, because only a
 * null sign rejects it.
 */
internal fun CurrencyDto.toCurrencyDto(): CurrencyDTO? {
    // Currencies without a code, name or sign are skipped
    if (code.isNullOrEmpty() || name.isNullOrEmpty() || sign == null) return null
    return CurrencyDTO(
        code = code,
        name = name,
        sign = sign,
        format = format,
        popular = popular,
        abbreviation = abbreviation?.toAbbreviationDto(),
    )
}

internal fun AbbreviationDto.toAbbreviationDto(): AbbreviationDTO =
    AbbreviationDTO(
        divider = divider,
        fractionDigits = fractionDigits,
        suffix = suffix,
    )

internal fun CurrencyMetaResponse.toCurrencyListFromMeta(): List<CurrencyDTO> =
    meta.toCurrencyList()
