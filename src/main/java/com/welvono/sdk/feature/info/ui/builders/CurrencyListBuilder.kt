/*
 * Builds currency picker rows from the cached currency list and the InitialCurrencies entries, and
 * stores the user's choice in CommonPreferences. buildInitialCurrencyItems produces the short list
 * and tries to have exactly one checked row. getCurrencyItems and filterCurrencyItems produce the
 * full or searched cached list. withHeaderAndFooter wraps any of these with an optional
 * auto-selected banner and a trailing spacer. selectCurrency resolves a code against the cache
 * first, then against InitialCurrencies, and clears the auto-selected flag, so later wrapping
 * drops the banner.
 */
package com.welvono.sdk.feature.info.ui.builders

import android.content.Context
import app.items.SpacerItem
import com.welvono.sdk.internal.core.prefs.common.CommonPreferences
import com.welvono.sdk.internal.core.utils.InitialCurrencies
import com.welvono.sdk.internal.domain.info.CurrencyDTO
import com.welvono.sdk.internal.ui.base.Item
import com.welvono.sdk.internal.ui.utils.currencyName
import delegates.AutoSelectedCurrencyItem
import delegates.CurrencyItem
import delegates.ShowAllCurrenciesItem

internal class CurrencyListBuilder(
    private val context: Context,
    private val prefs: CommonPreferences
) {

    private companion object {
        private const val SPACER_HEIGHT = 48
    }

    /**
     * Sorted by exact, case-sensitive name before mapping. Each row wraps a new CurrencyDTO built
     * from the cached fields.
     */
    internal fun getCurrencyItems(): List<Item> {
        val selectedCurrency = prefs.selectedCurrency
        return prefs.cachedCurrencies.sortedWith(
            CurrencyNameComparator()
        ).map {
            CurrencyItem(
                currency = CurrencyDTO(
                    it.code,
                    it.name,
                    it.sign,
                    it.format,
                    it.popular,
                    it.abbreviation,
                ),
                checked = it.code == selectedCurrency?.code
            )
        }
    }

    internal fun buildInitialCurrencyItems(): List<Item> {
        val selectedCurrency = prefs.selectedCurrency
        // Initial currencies are always marked popular and have no abbreviation. Their names are
        // resolved through context.getString.
        val items: MutableList<CurrencyItem> = InitialCurrencies.entries.map {
            CurrencyItem(
                currency = CurrencyDTO(
                    it.code,
                    context.getString(
                        it.currencyName
                    ),
                    it.sign,
                    it.format,
                    true,
                    null
                ),
                checked = it.code == selectedCurrency?.code
            )
        }.toMutableList()

        // When no initial entry matches the stored currency, one of two cases applies. With
        // nothing stored, the default currency from InitialCurrencies is checked in place. With a
        // stored currency outside the initial set, that currency is appended as an extra checked
        // row.
        if (items.firstOrNull { it.checked } == null) {
            if (selectedCurrency == null) {
                val defaultCurrency = InitialCurrencies.createDefaultCurrency(context)
                val index = items.indexOfFirst {
                    it.currency.code == defaultCurrency.code
                }
                // copy flips only checked and replaces the element at the same position.
                items[index] = items[index].copy(checked = true)
            } else {
                items.add(
                    CurrencyItem(
                        currency = CurrencyDTO(
                            selectedCurrency.code,
                            selectedCurrency.name,
                            selectedCurrency.sign,
                            selectedCurrency.format,
                            selectedCurrency.popular,
                            selectedCurrency.abbreviation,
                        ),
                        checked = true
                    )
                )
            }
        }

        val result: MutableList<Item> = mutableListOf()
        // Sorting after the possible append puts an extra currency in name order rather than at
        // the end.
        result.addAll(items.sortedWith(
            CurrencyItemNameComparator()
        ))

        // The show-all row is offered only when there is a cached full list to show.
        if (prefs.cachedCurrencies.isNotEmpty()) {
            result.add(
                ShowAllCurrenciesItem()
            )
        }
        return result
    }

    /**
     * Returns a new list with the banner at index 0 and the spacer last, so callers pass rows
     * without either.
     */
    internal fun withHeaderAndFooter(currentItems: List<Item>): List<Item> {
        val items: MutableList<Item> = currentItems.toMutableList()

        if (prefs.isCurrencyAutoSelected) {
            items.add(0, AutoSelectedCurrencyItem())
        }

        items.add(
            SpacerItem(SPACER_HEIGHT)
        )
        return items
    }

    internal fun filterCurrencyItems(text: String): List<Item> {
        val selectedCurrency = prefs.selectedCurrency

        // Matches the text as a lowercase substring of either the code or the name, so "us"
        // matches code "USD". Results keep cache order and have no header or footer.
        return prefs.cachedCurrencies.filter {
            (it.code.lowercase().contains(
                text.lowercase()
            ))
                    || (
                    it.name.lowercase().contains(
                        text.lowercase()
                    )
                    )
        }
            .map {
                CurrencyItem(
                    currency = CurrencyDTO(
                        it.code,
                        it.name,
                        it.sign,
                        it.format,
                        it.popular,
                        it.abbreviation,
                    ),
                    checked = it.code == selectedCurrency?.code
                )
            }
    }

    internal fun selectCurrency(code: String) {
        val cachedCurrency = prefs.cachedCurrencies.firstOrNull { it.code == code }

        // Codes missing from the cache are looked up among InitialCurrencies, which is how
        // buildInitialCurrencyItems built those rows.
        if (cachedCurrency == null) {
            val initialCurrency = InitialCurrencies.entries.find { it.code == code }
            prefs.selectedCurrency = CurrencyDTO(
                initialCurrency!!.code,
                // The display name comes from its string resource, as in the initial list.
                context.getString(initialCurrency.currencyName),
                initialCurrency.sign,
                initialCurrency.format,
                true,
                null
            )
        } else {
            prefs.selectedCurrency = cachedCurrency
        }
        // Marking the choice as user-made and clearing the auto-selected flag together stop
        // withHeaderAndFooter from adding the AutoSelectedCurrencyItem.
        prefs.setCurrencySelectedByUser(true)
        prefs.isCurrencyAutoSelected = false
    }

    /**
     * Case-sensitive compare on the raw name, so "euro" sorts after "Zloty" because lowercase
     * letters follow uppercase ones.
     */
    internal class CurrencyNameComparator: Comparator<CurrencyDTO> {
        override fun compare(v: CurrencyDTO, v2: CurrencyDTO): Int {
            return v.name.compareTo(v2.name)
        }
    }

    /**
     * Uses the same case-sensitive name ordering as CurrencyNameComparator, applied to wrapped
     * items.
     */
    internal class CurrencyItemNameComparator : Comparator<CurrencyItem> {
        override fun compare(v: CurrencyItem, v2: CurrencyItem): Int {
            return v.currency.name.compareTo(v2.currency.name)
        }
    }

}
