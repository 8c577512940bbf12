package com.welvono.sdk.internal.core.prefs.common

import com.welvono.sdk.internal.domain.info.CountryDTO
import com.welvono.sdk.internal.domain.info.CurrencyDTO

import kotlinx.coroutines.flow.StateFlow

/**
 * Contract for shared settings storage. Getters return defaults instead of failing when nothing is
 * stored: null for currency, country and language, false for the flags, 0 for display price and
 * review count, and 1 for review frequency. The display price flow must mirror every value passed
 * to setSelectedFlightDisplayPrice. clear() leaves the device id, user-selection flags, display
 * price and review counters in place, so these survive a reset.
 */
interface CommonPreferences {

    /**
     * Stores the selected currency. Stores a null value if the argument is null.
     *
     * @param value [CurrencyDTO] representation of the currency.
     * */
    fun setSelectedCurrency(value: CurrencyDTO?)

    /**
     * Stores a value that shows either the user has changed the preselected country or not.
     *
     * @param value a boolean representation.
     * */
    fun setCountrySelectedByUser(value: Boolean)

    /**
     * Stores a value that show either user has changed the preselected currency or not.
     *
     * @param value a boolean value.
     * */
    fun setCurrencySelectedByUser(value: Boolean)

    /**
     * Need to store currently selected language
     * */
    fun setSelectedLanguage(value: String?)

    /**
     * A get-method that returns the previously selected language, or null, if there is none.
     * */
    fun getSelectedLanguage(): String?

    /**
     * Stores the review request frequency.
     *
     * @param value an [Int] representation of the frequency.
     * */
    fun setReviewRequestFrequency(value: Int)

    /**
     * Returns the previously saved review request frequency (1 by default).
     * */
    fun getReviewRequestFrequency(): Int

    /**
     * Returns list of cached [CurrencyDTO].
     * */
    fun getCachedCurrencies(): List<CurrencyDTO>

    /**
     * Returns the stored deviceId. A new one is generated and stored if there is none.
     * */
    fun getDeviceId(): String

    /**
     * Returns a boolean value of the current store state.
     *
     * True means user has already selected a country.
     * False means user hasn't selected the preselected yet.
     * */
    fun isCountrySelectedByUser(): Boolean

    /**
     *  Returns the selected country if not null. Otherwise returns null.
     * */
    fun getSelectedCountry(): CountryDTO?

    /**
     * StateFlow representation of a display price.
     * */
    fun getDisplayPriceFlow(): StateFlow<Int>

    /**
     * Returns a boolean value of the current store state.
     * */
    fun isCurrencySelectedByUser(): Boolean

    /**
     * Stores whether a currency has been selected automatically.
     *
     * @param value a boolean representation.
     * */
    fun setCurrencyAutoSelected(value: Boolean)

    /**
     * Returns a boolean value of the current store state.
     * */
    fun isCurrencyAutoSelected(): Boolean

    /**
     * Returns the selected currency if not null. Otherwise returns null.
     * */
    fun getSelectedCurrency(): CurrencyDTO?

    /**
     * Stores selected by user country here.
     *
     * @param value [CountryDTO] object.
     * */
    fun setSelectedCountry(value: CountryDTO?)

    /**
     * Returns a stored pre-selected price (if there is one). Otherwise returns 0.
     * */
    fun getSelectedFlightDisplayPrice(): Int

    /**
     * Stores the display price and updates the flow's value with it.
     *
     * @param value an [Int] representation of the display price.
     * */
    fun setSelectedFlightDisplayPrice(value: Int)

    /**
     * Stores passed deviceId.
     *
     * @param value a [String] representation of the deviceId.
     * */
    fun setDeviceId(value: String)

    /**
     * Stores received cached currencies list.
     *
     * @param value cached currencies list.
     * */
    fun setCachedCurrencies(value: List<CurrencyDTO>)

    /**
     * Stores the review request count.
     *
     * @param value an [Int].
     * */
    fun setReviewRequestCount(value: Int)

    /**
     * Returns the stored review request count (0 by default).
     * */
    fun getReviewRequestCount(): Int

    /**
     * Removes the stored currency, country, language, cached currencies and auto-selection flag.
     * */
    fun clear()

}
