/*
 * Baggage choices, each with an option name; NO_BAGGAGE's name is null.
 */
package com.welvono.sdk.flights.utils

enum class BaggageOptions(val optionName: String?) {
    FULL_BAGGAGE("full_baggage"),
    NO_BAGGAGE(null);
}
