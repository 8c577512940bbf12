package com.welvono.sdk.internal.core.prefs.common

import android.content.SharedPreferences

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.welvono.sdk.internal.domain.info.CountryDTO
import com.welvono.sdk.internal.domain.info.CurrencyDTO

import java.security.MessageDigest
import java.util.UUID

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

import timber.log.Timber

/**
 *
 * SharedPreferences wrapper which stores shared data.
 *
 * @property commonPrefs target preferences we use.
 * @property gson used to convert the data.
 * */
class CommonPreferencesImpl(
    private val commonPrefs: SharedPreferences,
    private val gson: Gson,
) : CommonPreferences {

    /**
     * Evaluated during construction, after commonPrefs is assigned by the constructor. The flow
     * therefore starts with the last persisted price, or 0 if none was stored.
     */
    private val mutableDisplayPrice: MutableStateFlow<Int> = MutableStateFlow(getSelectedFlightDisplayPrice())
    private val displayPrice: StateFlow<Int> = mutableDisplayPrice.asStateFlow()

    /**
     * Generates a unique deviceId.
     * */
    private fun generateDeviceId(): String {
        // The SHA-256 of a random UUID string yields 32 bytes, so the id is "android:" plus 64 hex
        // characters, 72 characters in all. It is random rather than tied to the hardware, so
        // clearing this file produces a different id.
        val bytes = MessageDigest.getInstance("SHA-256")
            .digest(UUID.randomUUID().toString().toByteArray())
        // "%02x" keeps leading zeros and prints each byte as two lowercase hex digits, e.g. 10
        // becomes "0a" and -1 becomes "ff".
        return "android:" + bytes.joinToString("") { "%02x".format(it) }
    }

    /**
     * Stores the selected currency. Stores a null value if the argument is null.
     *
     * @param value [CurrencyDTO] representation of the currency.
     * */
    override fun setSelectedCurrency(value: CurrencyDTO?) {
        // Putting null removes the key, so getSelectedCurrency afterwards returns null.
        commonPrefs.edit()
            .putString(Key.selectedCurrency, if (value != null) gson.toJson(value) else null)
            .apply()
    }

    /**
     * Stores a value that shows either the user has changed the preselected country or not.
     *
     * @param value a boolean representation.
     * */
    override fun setCountrySelectedByUser(value: Boolean) {
        commonPrefs.edit().putBoolean(Key.countrySelectedByUser, value).apply()
    }

    /**
     * Stores a value that show either user has changed the preselected currency or not.
     *
     * @param value a boolean value.
     * */
    override fun setCurrencySelectedByUser(value: Boolean) {
        commonPrefs.edit().putBoolean(Key.currencySelectedByUser, value).apply()
    }

    /**
     * Need to store currently selected language
     * */
    override fun setSelectedLanguage(value: String?) {
        commonPrefs.edit().putString(Key.selectedLanguage, value).apply()
    }

    /**
     * A get-method that returns the previously selected language, or null, if there is none.
     * */
    override fun getSelectedLanguage(): String? = commonPrefs.getString(Key.selectedLanguage, null)

    /**
     * Stores the review request frequency.
     *
     * @param value an [Int] representation of the frequency.
     * */
    override fun setReviewRequestFrequency(value: Int) {
        commonPrefs.edit().putInt(Key.reviewRequestFrequency, value).apply()
    }

    /**
     * Returns the previously saved review request frequency (1 by default).
     * */
    override fun getReviewRequestFrequency(): Int = commonPrefs.getInt(Key.reviewRequestFrequency, 1)

    /**
     * Returns list of cached [CurrencyDTO].
     * */
    override fun getCachedCurrencies(): List<CurrencyDTO> {
        // A missing key means the list was never cached, so an empty list is returned.
        val json = commonPrefs.getString(Key.cachedCurrencies, null) ?: return emptyList()
        // The type token keeps the element type, so items come back as CurrencyDTO rather than
        // generic maps. This call has no try/catch, so malformed JSON throws to the caller, unlike
        // the currency and country getters.
        return gson.fromJson(json, object : TypeToken<List<CurrencyDTO>>() {}.type)
    }

    /**
     * Returns the stored deviceId. A new one is generated and stored if there is none.
     * */
    override fun getDeviceId(): String {
        val savedId = commonPrefs.getString(Key.deviceId, null)
        // A blank stored id is replaced just as a missing one is.
        if (!savedId.isNullOrBlank()) return savedId

        val newDeviceId = generateDeviceId()
        // The id is persisted before it is returned, so later calls read the same value back.
        commonPrefs.edit().putString(Key.deviceId, newDeviceId).apply()
        return newDeviceId
    }

    /**
     * Returns a boolean value of the current store state.
     *
     * True means user has already selected a country.
     * False means user hasn't selected the preselected yet.
     * */
    override fun isCountrySelectedByUser(): Boolean {
        return commonPrefs.getBoolean(Key.countrySelectedByUser, false)
    }

    /**
     *  Returns the selected country if not null. Otherwise returns null.
     * */
    override fun getSelectedCountry(): CountryDTO? = try {
        // A missing key passes null to fromJson, which returns null. Parse failures are logged and
        // also return null instead of throwing.
        gson.fromJson(
            commonPrefs.getString(Key.selectedCountry, null),
            CountryDTO::class.java
        )
    } catch (error: Exception) {
        Timber.e("Error getting selected currency $error")
        null
    }

    /**
     * StateFlow representation of a display price.
     * */
    override fun getDisplayPriceFlow(): StateFlow<Int> = displayPrice

    /**
     * Returns a boolean value of the current store state.
     * */
    override fun isCurrencySelectedByUser() = commonPrefs.getBoolean(Key.currencySelectedByUser, false)

    /**
     * Stores whether a currency has been selected automatically.
     *
     * @param value a boolean representation.
     * */
    override fun setCurrencyAutoSelected(value: Boolean) {
        commonPrefs.edit().putBoolean(Key.currencyAutoSelected, value).apply()
    }

    /**
     * Returns a boolean value of the current store state.
     * */
    override fun isCurrencyAutoSelected(): Boolean {
        return commonPrefs.getBoolean(Key.currencyAutoSelected, false)
    }

    /**
     * Returns the selected currency if not null. Otherwise returns null.
     * */
    override fun getSelectedCurrency(): CurrencyDTO? = try {
        // Same null handling as getSelectedCountry: no stored value and unreadable JSON both yield
        // null.
        gson.fromJson(
            commonPrefs.getString(Key.selectedCurrency, null),
            CurrencyDTO::class.java
        )
    } catch (error: Exception) {
        Timber.e("Error getting selected currency $error")
        null
    }

    /**
     * Stores selected by user country here.
     *
     * @param value [CountryDTO] object.
     * */
    override fun setSelectedCountry(value: CountryDTO?) {
        // Putting null removes the key, so getSelectedCountry then returns null.
        commonPrefs.edit()
            .putString(Key.selectedCountry, if (value != null) gson.toJson(value) else null)
            .apply()
    }

    /**
     * Returns a stored pre-selected price (if there is one). Otherwise returns 0.
     * */
    override fun getSelectedFlightDisplayPrice(): Int = commonPrefs.getInt(Key.selectedFlightDisplayPrice, 0)

    /**
     * Stores the display price and updates the flow's value with it.
     *
     * @param value an [Int] representation of the display price.
     * */
    override fun setSelectedFlightDisplayPrice(value: Int) {
        // The value is written first and then published. apply updates the in-memory preferences
        // at once, so a collector that reads the preferences on emission sees the new price.
        commonPrefs.edit().putInt(Key.selectedFlightDisplayPrice, value).apply()
        mutableDisplayPrice.value = value
    }

    /**
     * Stores passed deviceId.
     *
     * @param value a [String] representation of the deviceId.
     * */
    override fun setDeviceId(value: String) {
        commonPrefs.edit().putString(Key.deviceId, value).apply()
    }

    /**
     * Stores received cached currencies list.
     *
     * @param value cached currencies list.
     * */
    override fun setCachedCurrencies(value: List<CurrencyDTO>) {
        // An empty list is stored as "[]" and reads back as an empty list.
        commonPrefs.edit().putString(Key.cachedCurrencies, gson.toJson(value)).apply()
    }

    /**
     * Stores the review request count.
     *
     * @param value an [Int].
     * */
    override fun setReviewRequestCount(value: Int) {
        commonPrefs.edit().putInt(Key.reviewRequestCount, value).apply()
    }

    /**
     * Returns the stored review request count (0 by default).
     * */
    override fun getReviewRequestCount(): Int = commonPrefs.getInt(Key.reviewRequestCount, 0)

    /**
     * Only these five keys are removed. The device id, both user-selection flags, the display
     * price and the review values are kept. The display price flow is not reset.
     */
    override fun clear() = commonPrefs.edit()
        .remove(Key.selectedCurrency)
        .remove(Key.selectedCountry)
        .remove(Key.selectedLanguage)
        .remove(Key.cachedCurrencies)
        .remove(Key.currencyAutoSelected)
        .apply()

    /**
     * These strings are the persisted key names. Changing one orphans any value already saved
     * under the old name.
     */
    private companion object Key {
        const val selectedCurrency = "selected_currency"
        const val currencySelectedByUser = "is_currency_selected_by_user_key"
        const val selectedCountry = "selected_country"
        const val countrySelectedByUser = "is_country_selected_by_user_key"
        const val selectedLanguage = "selected_language"
        const val selectedFlightDisplayPrice = "selected_flight_display_price"
        const val cachedCurrencies = "cached_currencies"
        const val currencyAutoSelected = "currency_auto_selected"
        const val deviceId = "device_id_key"
        const val reviewRequestFrequency = "review_request_frequency_key"
        const val reviewRequestCount = "review_request_count_key"
    }
}
