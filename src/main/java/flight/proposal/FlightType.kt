/*
 * Maps "C" to BUSINESS; "Y" and any other code, lowercase included, give ECONOMY.
 */
package flight.proposal

import com.welvono.sdk.internal.domain.flights.FlightType

internal fun String.toFlightType() = if (this == "Y") FlightType.ECONOMY else if (this == "C") FlightType.BUSINESS else FlightType.ECONOMY
