/*
 * Checks that toCurrencyListFromMeta keeps only complete currency entries and maps their
 * abbreviation block.
 */
package api.model

import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Test

class CurrencyMapperTest {

    @Test
    fun currenciesWithoutCodeNameOrSignAreDropped() {
        val json = """{"meta":[
            {"code":"EUR","name":"Euro","sign":"€","format":"%s €","popular":true,
             "abbreviation":{"divider":1000,"fraction_digits":1,"suffix":"K"}},
            {"code":"","name":"Nothing","sign":"x"},
            {"code":"USD","name":"Dollar"},
            {"code":"XTS","name":"Test","sign":""}
        ]}"""
        val list = Gson().fromJson(json, CurrencyMetaResponse::class.java).toCurrencyListFromMeta()

        // An empty code drops an entry and so does a missing sign, but XTS, whose sign is empty,
        // stays.
        assertEquals(listOf("EUR", "XTS"), list.map { it.code })
        assertEquals(1000L, list[0].abbreviation?.divider)
        assertEquals(1, list[0].abbreviation?.fractionDigits)
        // XTS has no abbreviation block, which maps to null.
        assertEquals(null, list[1].abbreviation)
    }
}
