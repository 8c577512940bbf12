/*
 * Recognises badge strings and converts them to BadgeType values.
 */
package flight.proposal

import com.welvono.sdk.internal.domain.flights.BadgeType

/**
 * Matches each BadgeType's type field ignoring case, unlike toBadgeType, which needs the exact
 * lowercase literal.
 */
internal fun isBadgeType(type: String?): Boolean = BadgeType.values().any { it.type.equals(type, true) }

/**
 * Any string outside these literals yields NONE instead of failing, including one with different
 * case or extra spaces; for example, "Fastest" gives NONE.
 */
internal fun String.toBadgeType(): BadgeType = when (this) {
    "cheapest" -> BadgeType.CHEAPEST
    "cheapest_baggage" -> BadgeType.CHEAPEST_BAGGAGE
    "cheapest_convenient" -> BadgeType.CHEAPEST_CONVENIENT
    "cheapest_direct" -> BadgeType.CHEAPEST_DIRECT
    "cheapest_direct_baggage" -> BadgeType.CHEAPEST_DIRECT_BAGGAGE
    "cheapest_convenient_baggage" -> BadgeType.CHEAPEST_CONVENIENT_BAGGAGE
    "convenient" -> BadgeType.CONVENIENT
    "popular" -> BadgeType.POPULAR
    "popular_also" -> BadgeType.POPULAR_ALSO
    "popular_direct" -> BadgeType.POPULAR_DIRECT
    "fastest" -> BadgeType.FASTEST
    "direct_many" -> BadgeType.DIRECT_MANY
    "direct_one" -> BadgeType.DIRECT_ONE
    "departure_morning" -> BadgeType.DEPARTURE_MORNING
    "departure_morning_arrival_evening" -> BadgeType.DEPARTURE_MORNING_ARRIVAL_EVENING
    "arrival_evening" -> BadgeType.ARRIVAL_EVENING
    "recommended" -> BadgeType.RECOMMENDED
    else -> BadgeType.NONE
}
