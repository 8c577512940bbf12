package app.flights.items

/**
 * Check if tariffs have consistent baggage info.
 * Tariffs are valid if every tariff lacks baggage info for some direction,
 * or if every tariff has baggage info for all of its directions.
 */
fun List<SellerTariffItem>.areTariffsValid(): Boolean {
    // If some of tariffs are not correct return false
    return this.all inner@ { tariff ->
        // Tariff without baggage info for some direction
        if (tariff.fromBaggageInfo == null &&
            tariff.toBaggageInfo.baggageInfo.isEmpty()
        ) return@inner true

        // A tariff missing baggage info in either direction is accepted on its own, without
        // checking the others.
        if (tariff.toBaggageInfo.baggageInfo.isEmpty() || tariff.fromBaggageInfo?.baggageInfo?.isEmpty() == true) {
            return@inner true
        }
        // If all tariffs have baggage info for all directions return true, false otherwise
        return@inner all { it.fromBaggageInfo == null && it.toBaggageInfo.baggageInfo.isNotEmpty() || it.fromBaggageInfo != null && it.toBaggageInfo.baggageInfo.isNotEmpty() && it.fromBaggageInfo.baggageInfo.isNotEmpty() }
    }
}
