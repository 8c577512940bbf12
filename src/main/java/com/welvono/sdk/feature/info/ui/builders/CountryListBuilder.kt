/*
 * Turns a list of CountryDTO into sorted CountryItem rows for a country picker, and records the
 * chosen country in CommonPreferences. buildCountryItems first fills prefs.selectedCountry from
 * the device locale's region when nothing is stored yet. filterCountryItems narrows the rows by a
 * search string. selectCountry stores an explicit choice and flags it as made by the user. Both
 * lists check rows whose code matches the stored country and end with a fixed-height SpacerItem.
 */
package com.welvono.sdk.feature.info.ui.builders

import android.content.Context
import app.items.SpacerItem
import com.welvono.sdk.internal.core.prefs.common.CommonPreferences
import com.welvono.sdk.internal.di.LanguageFlowQualifier
import com.welvono.sdk.internal.domain.info.CountryDTO
import com.welvono.sdk.internal.ui.base.Item
import delegates.CountryItem
import kotlinx.coroutines.flow.MutableStateFlow

internal class CountryListBuilder(
    private val context: Context,
    private val prefs: CommonPreferences,
    @LanguageFlowQualifier
    private val locale: MutableStateFlow<String>
) {

    companion object {
        private const val SPACER_HEIGHT = 48
    }

    /**
     * Matches the region code of the first configured locale, such as "DE", against each country's
     * code. When none matches, null is written, so the stored selection stays empty.
     */
    private fun selectDeviceCountry(countries: List<CountryDTO>) {
        val regionCode = context.resources.getConfiguration().locales.get(0).country

        val selectedCountry = countries.firstOrNull {
            it.code == regionCode
        }

        prefs.selectedCountry = selectedCountry
    }

    internal fun buildCountryItems(countries: List<CountryDTO>): List<Item> {
        val selectedCountry =
            if (prefs.selectedCountry == null) {
                selectDeviceCountry(countries)
                prefs.selectedCountry
            } else {
                prefs.selectedCountry
            }

        val items: MutableList<Item> = countries.map {
            // Blank names fall back to the English translation, or else to an empty string, which
            // sorts before every other name.
            CountryItem(
                code = it.code,
                name = it.name.ifEmpty { it.nameTranslations?.en ?: "" },
                checked = it.code == selectedCountry?.code
            )
        }.sortedWith(CountryItemNameComparator()).toMutableList()

        // The spacer is added after sorting because the comparators cast every element to
        // CountryItem. It also stays as the last row.
        items.add(
            SpacerItem(SPACER_HEIGHT)
        )

        return items
    }

    internal fun filterCountryItems(countries: List<CountryDTO>, text: String): List<Item> {
        val selectedCountry = prefs.selectedCountry

        // Case-insensitive substring match on the same displayed name, so an empty text keeps
        // every country.
        val items: MutableList<Item> = countries.filter {
            (if (it.name.isEmpty()) it.nameTranslations?.en else it.name)
                .orEmpty().contains(text, ignoreCase = true)
        }.map {
            CountryItem(
                code = it.code,
                name = if (it.name.isEmpty()) it.nameTranslations?.en.orEmpty() else it.name,
                checked = it.code == selectedCountry?.code
            )
        }.sortedWith(CountryItemLabelComparator()).toMutableList()

        items.add(
            SpacerItem(SPACER_HEIGHT)
        )

        return items
    }

    internal fun selectCountry(countries: List<CountryDTO>, code: String) {
        val selectedCountry = countries.firstOrNull { it.code == code }

        // An unknown code stores null but still sets the user-selected flag.
        prefs.setCountrySelectedByUser(true)
        prefs.selectedCountry = selectedCountry
    }

    /**
     * Orders by lowercased name, so "albania" and "Algeria" compare as "alb" < "alg" whatever
     * their case.
     */
    internal class CountryItemNameComparator : Comparator<Item> {
        override fun compare(v: Item, v2: Item): Int {
            val name1 = (v as CountryItem).name.lowercase()
            val name2 = (v2 as CountryItem).name.lowercase()
            return name1.compareTo(name2)
        }
    }

    /**
     * Uses the same lowercased-name ordering as CountryItemNameComparator and is applied to
     * filtered results.
     */
    internal class CountryItemLabelComparator : Comparator<Item> {
        override fun compare(v: Item, v2: Item): Int {
            val name1 = (v as CountryItem).name.lowercase()
            val name2 = (v2 as CountryItem).name.lowercase()
            return name1.compareTo(name2)
        }
    }

}
