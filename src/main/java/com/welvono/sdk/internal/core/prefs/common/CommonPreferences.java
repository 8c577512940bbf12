package com.welvono.sdk.internal.core.prefs.common;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welvono.sdk.internal.domain.info.CountryDTO;
import com.welvono.sdk.internal.domain.info.CurrencyDTO;

import java.util.List;

import kotlinx.coroutines.flow.StateFlow;

/**
 * Contract for shared settings storage. Getters return defaults instead of failing when nothing is
 * stored: null for currency, country and language, false for the flags, 0 for display price and
 * review count, and 1 for review frequency. The display price flow must mirror every value passed
 * to setSelectedFlightDisplayPrice. clear() leaves the device id, user-selection flags, display
 * price and review counters in place, so these survive a reset.
 */
public interface CommonPreferences {

    /**
     * Stores the selected currency. Stores a null value if the argument is null.
     *
     * @param value [CurrencyDTO] representation of the currency.
     * */
    void setSelectedCurrency(@Nullable CurrencyDTO value);

    /**
     * Stores a value that shows either the user has changed the preselected country or not.
     *
     * @param value a boolean representation.
     * */
    void setCountrySelectedByUser(boolean value);

    /**
     * Stores a value that show either user has changed the preselected currency or not.
     *
     * @param value a boolean value.
     * */
    void setCurrencySelectedByUser(boolean value);

    /**
     * Need to store currently selected language
     * */
    void setSelectedLanguage(@Nullable String value);

    /**
     * A get-method that returns the previously selected language, or null, if there is none.
     * */
    @Nullable
    String getSelectedLanguage();

    /**
     * Stores the review request frequency.
     *
     * @param value an [Int] representation of the frequency.
     * */
    void setReviewRequestFrequency(int value);

    /**
     * Returns the previously saved review request frequency (1 by default).
     * */
    int getReviewRequestFrequency();

    /**
     * Returns list of cached [CurrencyDTO].
     * */
    @NonNull
    List<CurrencyDTO> getCachedCurrencies();

    /**
     * Returns the stored deviceId. A new one is generated and stored if there is none.
     * */
    @NonNull
    String getDeviceId();

    /**
     * Returns a boolean value of the current store state.
     *
     * True means user has already selected a country.
     * False means user hasn't selected the preselected yet.
     * */
    boolean isCountrySelectedByUser();

    /**
     *  Returns the selected country if not null. Otherwise returns null.
     * */
    @Nullable
    CountryDTO getSelectedCountry();

    /**
     * StateFlow representation of a display price.
     * */
    @NonNull
    StateFlow<Integer> getDisplayPriceFlow();

    /**
     * Returns a boolean value of the current store state.
     * */
    boolean isCurrencySelectedByUser();

    /**
     * Stores whether a currency has been selected automatically.
     *
     * @param value a boolean representation.
     * */
    void setCurrencyAutoSelected(boolean value);

    /**
     * Returns a boolean value of the current store state.
     * */
    boolean isCurrencyAutoSelected();

    /**
     * Returns the selected currency if not null. Otherwise returns null.
     * */
    @Nullable
    CurrencyDTO getSelectedCurrency();

    /**
     * Stores selected by user country here.
     *
     * @param value [CountryDTO] object.
     * */
    void setSelectedCountry(@Nullable CountryDTO value);

    /**
     * Returns a stored pre-selected price (if there is one). Otherwise returns 0.
     * */
    int getSelectedFlightDisplayPrice();

    /**
     * Stores the display price and updates the flow's value with it.
     *
     * @param value an [Int] representation of the display price.
     * */
    void setSelectedFlightDisplayPrice(int value);

    /**
     * Stores passed deviceId.
     *
     * @param value a [String] representation of the deviceId.
     * */
    void setDeviceId(@NonNull String value);

    /**
     * Stores received cached currencies list.
     *
     * @param value cached currencies list.
     * */
    void setCachedCurrencies(@NonNull List<CurrencyDTO> value);

    /**
     * Stores the review request count.
     *
     * @param value an [Int].
     * */
    void setReviewRequestCount(int value);

    /**
     * Returns the stored review request count (0 by default).
     * */
    int getReviewRequestCount();

    /**
     * Removes the stored currency, country, language, cached currencies and auto-selection flag.
     * */
    void clear();

}
