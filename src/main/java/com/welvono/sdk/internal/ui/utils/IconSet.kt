/*
 * Maps each UI icon to six drawable resource ids, one for each pairing of icon style (filled,
 * line, tint) with corner shape (default or sharp), and picks which one to show from the global
 * SDK configuration. Every subtype hands its six ids to the shared private constructor. The icon
 * getter then reads TravelSdk.config.icons and TravelSdk.config.cornerType on every access and
 * returns one of the six. getDefaultIcon skips the config and always returns the filled
 * default-corner id. Most subtypes are singleton objects; HotelStars is a class whose constructor
 * picks its ids from a star count and throws for a count outside 1 to 5.
 */
package com.welvono.sdk.internal.ui.utils

import com.welvono.sdk.R
import com.welvono.sdk.config.CornerType
import com.welvono.sdk.config.IconsType
import com.welvono.sdk.config.TravelSdk

/**
 * The class is sealed and its constructor is private, so the only IconSet values are the nested
 * subtypes declared below, and a when over IconSet can be exhaustive. The six ids are stored
 * exactly as passed; each R.drawable reference must resolve at compile time, but nothing checks
 * that the six differ.
 */
internal sealed class IconSet private constructor(
    private val defaultIcon: Int,
    private val defaultLineIcon: Int,
    private val defaultTintIcon: Int,
    private val sharpIcon: Int,
    private val sharpLineIcon: Int,
    private val sharpTintIcon: Int,
) {

    /** Picks the drawable matching the configured icon style and corner type; round corners use the default set. */
    val icon: Int
        get() {
        // Nothing is cached, so the config is read again on every access. If the SDK config
        // changes, the next read of icon returns the id for the new style and corner. Both when
        // expressions are used as values and have no else branch, so adding a value to IconsType
        // or CornerType stops this getter compiling until every branch handles it.
        return when (TravelSdk.config.icons) {
            // FILLED picks from the plain pair of fields. Example: on Search, FILLED with SHARP
            // returns ta_ic_sharp_search, and FILLED with DEFAULT returns ta_ic_default_search.
            IconsType.FILLED -> {
                // cornerType is read inside each style branch, after icons. One access therefore
                // makes two separate config reads.
                when (TravelSdk.config.cornerType) {
                    CornerType.DEFAULT -> defaultIcon
                    CornerType.SHARP -> sharpIcon
                    // Example: on Map, FILLED with ROUND returns ta_ic_default_map, which is the
                    // same id that FILLED with DEFAULT gives.
                    CornerType.ROUND -> defaultIcon
                }
            }

            // LINE picks from the two line fields. Example: on Close, LINE with DEFAULT returns
            // ta_ic_default_line_close.
            IconsType.LINE -> {
                when (TravelSdk.config.cornerType) {
                    CornerType.DEFAULT -> defaultLineIcon
                    // Example: on Settings, LINE with SHARP returns ta_ic_sharp_line_settings.
                    CornerType.SHARP -> sharpLineIcon
                    // LINE with ROUND gives the default line id. Example: on ArrowBack this is
                    // ta_ic_default_line_arrow_back.
                    CornerType.ROUND -> defaultLineIcon
                }
            }

            // TINT picks from the two tint fields. Example: on ChevronRight, TINT with DEFAULT
            // returns ta_ic_default_tint_chevron_right.
            IconsType.TINT -> {
                when (TravelSdk.config.cornerType) {
                    CornerType.DEFAULT -> defaultTintIcon
                    // Example: on Tune, TINT with SHARP returns ta_ic_sharp_tint_tune.
                    CornerType.SHARP -> sharpTintIcon
                    // TINT with ROUND returns defaultTintIcon. Example: on Info this is
                    // ta_ic_default_tint_info.
                    CornerType.ROUND -> defaultTintIcon
                }
            }
        }
    }

    /**
     * Returns the filled default-corner id without reading TravelSdk.config. The result is
     * therefore the same under every style and corner setting. Example: Settings always gives
     * ta_ic_default_settings here, even when icon would return ta_ic_sharp_line_settings.
     */
    fun getDefaultIcon() = defaultIcon

    /**
     * This is a Kotlin object, so every reference shares one instance, created on first use, and
     * identity comparison works. With LINE and DEFAULT, icon returns ta_ic_default_line_hotels.
     */
    object Hotels :
        IconSet(
            defaultIcon = R.drawable.ta_ic_default_hotels,
            defaultLineIcon = R.drawable.ta_ic_default_line_hotels,
            defaultTintIcon = R.drawable.ta_ic_default_tint_hotels,
            sharpIcon = R.drawable.ta_ic_sharp_hotels,
            sharpLineIcon = R.drawable.ta_ic_sharp_line_hotels,
            sharpTintIcon = R.drawable.ta_ic_sharp_tint_hotels,
        )


    /**
     * With TINT and SHARP, icon returns ta_ic_sharp_tint_tune. getDefaultIcon still returns
     * ta_ic_default_tune, whatever the config says.
     */
    object Tune :
        IconSet(
            defaultIcon = R.drawable.ta_ic_default_tune,
            defaultLineIcon = R.drawable.ta_ic_default_line_tune,
            defaultTintIcon = R.drawable.ta_ic_default_tint_tune,
            sharpIcon = R.drawable.ta_ic_sharp_tune,
            sharpLineIcon = R.drawable.ta_ic_sharp_line_tune,
            sharpTintIcon = R.drawable.ta_ic_sharp_tint_tune,
        )

    /**
     * This resolves under the same config read as Tune, so the two come from the same style
     * family. With FILLED and ROUND, icon returns ta_ic_default_tune_cheked.
     */
    object TuneChecked :
        IconSet(
            defaultIcon = R.drawable.ta_ic_default_tune_cheked,
            defaultLineIcon = R.drawable.ta_ic_default_line_tune_cheked,
            defaultTintIcon = R.drawable.ta_ic_default_tint_tune_cheked,
            sharpIcon = R.drawable.ta_ic_sharp_tune_cheked,
            sharpLineIcon = R.drawable.ta_ic_sharp_line_tune_cheked,
            sharpTintIcon = R.drawable.ta_ic_sharp_tint_tune_cheked,
        )

    /**
     * This is a class rather than an object because its ids depend on the count argument. Each
     * construction makes a new instance, and no equals is overridden, so two HotelStars(4) values
     * compare unequal with ==.
     */
    class HotelStars(count: Int) :
        IconSet(
            defaultIcon = when (count) {
                /**
                 * All six when blocks map the count to the same numeric suffix, so the star number
                 * stays the same whatever the style. Example: HotelStars(3) stores
                 * ta_ic_default_hotel_stars_3 here and the _3 variant in every other field, so
                 * TINT with SHARP gives ta_ic_sharp_tint_hotel_stars_3.
                 */
                1 -> R.drawable.ta_ic_default_hotel_stars_1
                2 -> R.drawable.ta_ic_default_hotel_stars_2
                3 -> R.drawable.ta_ic_default_hotel_stars_3
                4 -> R.drawable.ta_ic_default_hotel_stars_4
                /**
                 * 5 is the highest count accepted. For 0, 6 or a negative count, this first block
                 * reaches error(), which throws an IllegalStateException, so construction fails
                 * and no instance is returned.
                 */
                5 -> R.drawable.ta_ic_default_hotel_stars_5
                else -> error("Count must by in range 1..5")
            },
            defaultLineIcon = when (count) {
                // Constructor arguments are evaluated in order, so for an out-of-range count the
                // block above has already thrown before this one runs. Example: HotelStars(2)
                // stores ta_ic_default_line_hotel_stars_2 here.
                1 -> R.drawable.ta_ic_default_line_hotel_stars_1
                2 -> R.drawable.ta_ic_default_line_hotel_stars_2
                3 -> R.drawable.ta_ic_default_line_hotel_stars_3
                4 -> R.drawable.ta_ic_default_line_hotel_stars_4
                5 -> R.drawable.ta_ic_default_line_hotel_stars_5
                else -> error("Count must by in range 1..5")
            },
            defaultTintIcon = when (count) {
                // This uses the same mapping as the blocks above. Example: HotelStars(5) with TINT
                // and ROUND resolves to ta_ic_default_tint_hotel_stars_5.
                1 -> R.drawable.ta_ic_default_tint_hotel_stars_1
                2 -> R.drawable.ta_ic_default_tint_hotel_stars_2
                3 -> R.drawable.ta_ic_default_tint_hotel_stars_3
                4 -> R.drawable.ta_ic_default_tint_hotel_stars_4
                5 -> R.drawable.ta_ic_default_tint_hotel_stars_5
                else -> error("Count must by in range 1..5")
            },
            sharpIcon = when (count) {
                // The sharp blocks repeat the count-to-suffix mapping of the default blocks. If
                // one block were edited without the others, the star number shown would depend on
                // the corner setting.
                1 -> R.drawable.ta_ic_sharp_hotel_stars_1
                2 -> R.drawable.ta_ic_sharp_hotel_stars_2
                3 -> R.drawable.ta_ic_sharp_hotel_stars_3
                4 -> R.drawable.ta_ic_sharp_hotel_stars_4
                5 -> R.drawable.ta_ic_sharp_hotel_stars_5
                else -> error("Count must by in range 1..5")
            },
            sharpLineIcon = when (count) {
                // Example: HotelStars(1) with LINE and SHARP resolves to
                // ta_ic_sharp_line_hotel_stars_1.
                1 -> R.drawable.ta_ic_sharp_line_hotel_stars_1
                2 -> R.drawable.ta_ic_sharp_line_hotel_stars_2
                3 -> R.drawable.ta_ic_sharp_line_hotel_stars_3
                4 -> R.drawable.ta_ic_sharp_line_hotel_stars_4
                5 -> R.drawable.ta_ic_sharp_line_hotel_stars_5
                else -> error("Count must by in range 1..5")
            },
            sharpTintIcon = when (count) {
                // This is the last of the six selections. After it, the superclass constructor
                // receives all six ids, and icon chooses among them the same way as for any object
                // subtype.
                1 -> R.drawable.ta_ic_sharp_tint_hotel_stars_1
                2 -> R.drawable.ta_ic_sharp_tint_hotel_stars_2
                3 -> R.drawable.ta_ic_sharp_tint_hotel_stars_3
                4 -> R.drawable.ta_ic_sharp_tint_hotel_stars_4
                5 -> R.drawable.ta_ic_sharp_tint_hotel_stars_5
                else -> error("Count must by in range 1..5")
            },
        )


    /**
     * With FILLED and SHARP, icon returns ta_ic_sharp_map. With ROUND in place of SHARP, it
     * returns ta_ic_default_map.
     */
    object Map :
        IconSet(
            defaultIcon = R.drawable.ta_ic_default_map,
            defaultLineIcon = R.drawable.ta_ic_default_line_map,
            defaultTintIcon = R.drawable.ta_ic_default_tint_map,
            sharpIcon = R.drawable.ta_ic_sharp_map,
            sharpLineIcon = R.drawable.ta_ic_sharp_line_map,
            sharpTintIcon = R.drawable.ta_ic_sharp_tint_map,
        )

    /**
     * With LINE and ROUND, icon returns ta_ic_default_line_arrow_back, which is the same id as
     * LINE with DEFAULT.
     */
    object ArrowBack :
        IconSet(
            defaultIcon = R.drawable.ta_ic_default_arrow_back,
            defaultLineIcon = R.drawable.ta_ic_default_line_arrow_back,
            defaultTintIcon = R.drawable.ta_ic_default_tint_arrow_back,
            sharpIcon = R.drawable.ta_ic_sharp_arrow_back,
            sharpLineIcon = R.drawable.ta_ic_sharp_line_arrow_back,
            sharpTintIcon = R.drawable.ta_ic_sharp_tint_arrow_back,
        )

    /**
     * With TINT and SHARP, icon returns ta_ic_sharp_tint_chevron_right. getDefaultIcon returns
     * ta_ic_default_chevron_right.
     */
    object ChevronRight :
        IconSet(
            defaultIcon = R.drawable.ta_ic_default_chevron_right,
            defaultLineIcon = R.drawable.ta_ic_default_line_chevron_right,
            defaultTintIcon = R.drawable.ta_ic_default_tint_chevron_right,
            sharpIcon = R.drawable.ta_ic_sharp_chevron_right,
            sharpLineIcon = R.drawable.ta_ic_sharp_line_chevron_right,
            sharpTintIcon = R.drawable.ta_ic_sharp_tint_chevron_right,
        )

    /**
     * With FILLED and DEFAULT, icon returns ta_ic_default_settings, which is also what
     * getDefaultIcon returns.
     */
    object Settings :
        IconSet(
            defaultIcon = R.drawable.ta_ic_default_settings,
            defaultLineIcon = R.drawable.ta_ic_default_line_settings,
            defaultTintIcon = R.drawable.ta_ic_default_tint_settings,
            sharpIcon = R.drawable.ta_ic_sharp_settings,
            sharpLineIcon = R.drawable.ta_ic_sharp_line_settings,
            sharpTintIcon = R.drawable.ta_ic_sharp_tint_settings,
        )

    /**
     * With LINE and SHARP, icon returns ta_ic_sharp_line_expand_more.
     */
    object ExpandMore :
        IconSet(
            defaultIcon = R.drawable.ta_ic_default_expand_more,
            defaultLineIcon = R.drawable.ta_ic_default_line_expand_more,
            defaultTintIcon = R.drawable.ta_ic_default_tint_expand_more,
            sharpIcon = R.drawable.ta_ic_sharp_expand_more,
            sharpLineIcon = R.drawable.ta_ic_sharp_line_expand_more,
            sharpTintIcon = R.drawable.ta_ic_sharp_tint_expand_more,
        )

    /**
     * With TINT and ROUND, icon returns ta_ic_default_tint_arrival.
     */
    object Arrival :
        IconSet(
            defaultIcon = R.drawable.ta_ic_default_arrival,
            defaultLineIcon = R.drawable.ta_ic_default_line_arrival,
            defaultTintIcon = R.drawable.ta_ic_default_tint_arrival,
            sharpIcon = R.drawable.ta_ic_sharp_arrival,
            sharpLineIcon = R.drawable.ta_ic_sharp_line_arrival,
            sharpTintIcon = R.drawable.ta_ic_sharp_tint_arrival,
        )

    /**
     * With FILLED and ROUND, icon returns ta_ic_default_calendar. Switching to SHARP gives
     * ta_ic_sharp_calendar.
     */
    object Calendar :
        IconSet(
            defaultIcon = R.drawable.ta_ic_default_calendar,
            defaultLineIcon = R.drawable.ta_ic_default_line_calendar,
            defaultTintIcon = R.drawable.ta_ic_default_tint_calendar,
            sharpIcon = R.drawable.ta_ic_sharp_calendar,
            sharpLineIcon = R.drawable.ta_ic_sharp_line_calendar,
            sharpTintIcon = R.drawable.ta_ic_sharp_tint_calendar,
        )

    /**
     * With LINE and DEFAULT, icon returns ta_ic_default_line_legal.
     */
    object Legal :
        IconSet(
            defaultIcon = R.drawable.ta_ic_default_legal,
            defaultLineIcon = R.drawable.ta_ic_default_line_legal,
            defaultTintIcon = R.drawable.ta_ic_default_tint_legal,
            sharpIcon = R.drawable.ta_ic_sharp_legal,
            sharpLineIcon = R.drawable.ta_ic_sharp_line_legal,
            sharpTintIcon = R.drawable.ta_ic_sharp_tint_legal,
        )

    /**
     * With TINT and SHARP, icon returns ta_ic_sharp_tint_passenger.
     */
    object Passenger :
        IconSet(
            defaultIcon = R.drawable.ta_ic_default_passenger,
            defaultLineIcon = R.drawable.ta_ic_default_line_passenger,
            defaultTintIcon = R.drawable.ta_ic_default_tint_passenger,
            sharpIcon = R.drawable.ta_ic_sharp_passenger,
            sharpLineIcon = R.drawable.ta_ic_sharp_line_passenger,
            sharpTintIcon = R.drawable.ta_ic_sharp_tint_passenger,
        )


    /**
     * The three non-sharp ids here have no default segment in their names, for example ta_ic_about
     * and ta_ic_line_about. They still fill the default slots, so FILLED with ROUND returns
     * ta_ic_about and getDefaultIcon returns it too.
     */
    object About :
        IconSet(
            defaultIcon = R.drawable.ta_ic_about,
            defaultLineIcon = R.drawable.ta_ic_line_about,
            defaultTintIcon = R.drawable.ta_ic_tint_about,
            sharpIcon = R.drawable.ta_ic_sharp_about,
            sharpLineIcon = R.drawable.ta_ic_sharp_line_about,
            sharpTintIcon = R.drawable.ta_ic_sharp_tint_about,
        )


    /**
     * With LINE and ROUND, icon returns ta_ic_default_line_charger.
     */
    object Charger :
        IconSet(
            defaultIcon = R.drawable.ta_ic_default_charger,
            defaultLineIcon = R.drawable.ta_ic_default_line_charger,
            defaultTintIcon = R.drawable.ta_ic_default_tint_charger,
            sharpIcon = R.drawable.ta_ic_sharp_charger,
            sharpLineIcon = R.drawable.ta_ic_sharp_line_charger,
            sharpTintIcon = R.drawable.ta_ic_sharp_tint_charger,
        )

    /**
     * With FILLED and SHARP, icon returns ta_ic_sharp_mappin.
     */
    object MapPin :
        IconSet(
            defaultIcon = R.drawable.ta_ic_default_mappin,
            defaultLineIcon = R.drawable.ta_ic_default_line_mappin,
            defaultTintIcon = R.drawable.ta_ic_default_tint_mappin,
            sharpIcon = R.drawable.ta_ic_sharp_mappin,
            sharpLineIcon = R.drawable.ta_ic_sharp_line_mappin,
            sharpTintIcon = R.drawable.ta_ic_sharp_tint_mappin,
        )

    /**
     * With TINT and DEFAULT, icon returns ta_ic_default_tint_near. NearMe further down is a
     * separate object with its own ids.
     */
    object Near :
        IconSet(
            defaultIcon = R.drawable.ta_ic_default_near,
            defaultLineIcon = R.drawable.ta_ic_default_line_near,
            defaultTintIcon = R.drawable.ta_ic_default_tint_near,
            sharpIcon = R.drawable.ta_ic_sharp_near,
            sharpLineIcon = R.drawable.ta_ic_sharp_line_near,
            sharpTintIcon = R.drawable.ta_ic_sharp_tint_near,
        )


    /**
     * With LINE and SHARP, icon returns ta_ic_sharp_line_support.
     */
    object Support :
        IconSet(
            defaultIcon = R.drawable.ta_ic_default_support,
            defaultLineIcon = R.drawable.ta_ic_default_line_support,
            defaultTintIcon = R.drawable.ta_ic_default_tint_support,
            sharpIcon = R.drawable.ta_ic_sharp_support,
            sharpLineIcon = R.drawable.ta_ic_sharp_line_support,
            sharpTintIcon = R.drawable.ta_ic_sharp_tint_support,
        )

    /**
     * With FILLED and ROUND, icon returns ta_ic_default_swap.
     */
    object Swap :
        IconSet(
            defaultIcon = R.drawable.ta_ic_default_swap,
            defaultLineIcon = R.drawable.ta_ic_default_line_swap,
            defaultTintIcon = R.drawable.ta_ic_default_tint_swap,
            sharpIcon = R.drawable.ta_ic_sharp_swap,
            sharpLineIcon = R.drawable.ta_ic_sharp_line_swap,
            sharpTintIcon = R.drawable.ta_ic_sharp_tint_swap,
        )

    /**
     * With TINT and ROUND, icon returns ta_ic_default_tint_hotel_parking.
     */
    object HotelParking :
        IconSet(
            defaultIcon = R.drawable.ta_ic_default_hotel_parking,
            defaultLineIcon = R.drawable.ta_ic_default_line_hotel_parking,
            defaultTintIcon = R.drawable.ta_ic_default_tint_hotel_parking,
            sharpIcon = R.drawable.ta_ic_sharp_hotel_parking,
            sharpLineIcon = R.drawable.ta_ic_sharp_line_hotel_parking,
            sharpTintIcon = R.drawable.ta_ic_sharp_tint_hotel_parking,
        )

    /**
     * With LINE and DEFAULT, icon returns ta_ic_default_line_hotel_bar.
     */
    object HotelBar :
        IconSet(
            defaultIcon = R.drawable.ta_ic_default_hotel_bar,
            defaultLineIcon = R.drawable.ta_ic_default_line_hotel_bar,
            defaultTintIcon = R.drawable.ta_ic_default_tint_hotel_bar,
            sharpIcon = R.drawable.ta_ic_sharp_hotel_bar,
            sharpLineIcon = R.drawable.ta_ic_sharp_line_hotel_bar,
            sharpTintIcon = R.drawable.ta_ic_sharp_tint_hotel_bar,
        )

    /**
     * With FILLED and SHARP, icon returns ta_ic_sharp_hotel_restaurant.
     */
    object HotelRestaurant :
        IconSet(
            defaultIcon = R.drawable.ta_ic_default_hotel_restaurant,
            defaultLineIcon = R.drawable.ta_ic_default_line_hotel_restaurant,
            defaultTintIcon = R.drawable.ta_ic_default_tint_hotel_restaurant,
            sharpIcon = R.drawable.ta_ic_sharp_hotel_restaurant,
            sharpLineIcon = R.drawable.ta_ic_sharp_line_hotel_restaurant,
            sharpTintIcon = R.drawable.ta_ic_sharp_tint_hotel_restaurant,
        )

    /**
     * With TINT and SHARP, icon returns ta_ic_sharp_tint_hotel_private_beach.
     */
    object HotelPrivateBeach :
        IconSet(
            defaultIcon = R.drawable.ta_ic_default_hotel_private_beach,
            defaultLineIcon = R.drawable.ta_ic_default_line_hotel_private_beach,
            defaultTintIcon = R.drawable.ta_ic_default_tint_hotel_private_beach,
            sharpIcon = R.drawable.ta_ic_sharp_hotel_private_beach,
            sharpLineIcon = R.drawable.ta_ic_sharp_line_hotel_private_beach,
            sharpTintIcon = R.drawable.ta_ic_sharp_tint_hotel_private_beach,
        )

    /**
     * With LINE and ROUND, icon returns ta_ic_default_line_hotel_public_wifi. RoomWifi and Wifi
     * are distinct objects with their own ids.
     */
    object HotelPublicWifi :
        IconSet(
            defaultIcon = R.drawable.ta_ic_default_hotel_public_wifi,
            defaultLineIcon = R.drawable.ta_ic_default_line_hotel_public_wifi,
            defaultTintIcon = R.drawable.ta_ic_default_tint_hotel_public_wifi,
            sharpIcon = R.drawable.ta_ic_sharp_hotel_public_wifi,
            sharpLineIcon = R.drawable.ta_ic_sharp_line_hotel_public_wifi,
            sharpTintIcon = R.drawable.ta_ic_sharp_tint_hotel_public_wifi,
        )

    /**
     * With FILLED and DEFAULT, icon returns ta_ic_default_hotel_disabled_facilities.
     */
    object HotelDisabledFacilities :
        IconSet(
            defaultIcon = R.drawable.ta_ic_default_hotel_disabled_facilities,
            defaultLineIcon = R.drawable.ta_ic_default_line_hotel_disabled_facilities,
            defaultTintIcon = R.drawable.ta_ic_default_tint_hotel_disabled_facilities,
            sharpIcon = R.drawable.ta_ic_sharp_hotel_disabled_facilities,
            sharpLineIcon = R.drawable.ta_ic_sharp_line_hotel_disabled_facilities,
            sharpTintIcon = R.drawable.ta_ic_sharp_tint_hotel_disabled_facilities,
        )

    /**
     * With TINT and DEFAULT, icon returns ta_ic_default_tint_hotel_pets.
     */
    object HotelPets :
        IconSet(
            defaultIcon = R.drawable.ta_ic_default_hotel_pets,
            defaultLineIcon = R.drawable.ta_ic_default_line_hotel_pets,
            defaultTintIcon = R.drawable.ta_ic_default_tint_hotel_pets,
            sharpIcon = R.drawable.ta_ic_sharp_hotel_pets,
            sharpLineIcon = R.drawable.ta_ic_sharp_line_hotel_pets,
            sharpTintIcon = R.drawable.ta_ic_sharp_tint_hotel_pets,
        )


    /**
     * With LINE and SHARP, icon returns ta_ic_sharp_line_hotel_smoking_room.
     */
    object HotelSmokingRoom :
        IconSet(
            defaultIcon = R.drawable.ta_ic_default_hotel_smoking_room,
            defaultLineIcon = R.drawable.ta_ic_default_line_hotel_smoking_room,
            defaultTintIcon = R.drawable.ta_ic_default_tint_hotel_smoking_room,
            sharpIcon = R.drawable.ta_ic_sharp_hotel_smoking_room,
            sharpLineIcon = R.drawable.ta_ic_sharp_line_hotel_smoking_room,
            sharpTintIcon = R.drawable.ta_ic_sharp_tint_hotel_smoking_room,
        )

    /**
     * The object is named HotelLaundrette, while its ids use launderette. With FILLED and ROUND,
     * icon returns ta_ic_default_hotel_launderette.
     */
    object HotelLaundrette :
        IconSet(
            defaultIcon = R.drawable.ta_ic_default_hotel_launderette,
            defaultLineIcon = R.drawable.ta_ic_default_line_hotel_launderette,
            defaultTintIcon = R.drawable.ta_ic_default_tint_hotel_launderette,
            sharpIcon = R.drawable.ta_ic_sharp_hotel_launderette,
            sharpLineIcon = R.drawable.ta_ic_sharp_line_hotel_launderette,
            sharpTintIcon = R.drawable.ta_ic_sharp_tint_hotel_launderette,
        )

    /**
     * With TINT and SHARP, icon returns ta_ic_sharp_tint_hotel_hotel.
     */
    object HotelHotel :
        IconSet(
            defaultIcon = R.drawable.ta_ic_default_hotel_hotel,
            defaultLineIcon = R.drawable.ta_ic_default_line_hotel_hotel,
            defaultTintIcon = R.drawable.ta_ic_default_tint_hotel_hotel,
            sharpIcon = R.drawable.ta_ic_sharp_hotel_hotel,
            sharpLineIcon = R.drawable.ta_ic_sharp_line_hotel_hotel,
            sharpTintIcon = R.drawable.ta_ic_sharp_tint_hotel_hotel,
        )

    /**
     * With LINE and DEFAULT, icon returns ta_ic_default_line_hotel_time.
     */
    object HotelTime :
        IconSet(
            defaultIcon = R.drawable.ta_ic_default_hotel_time,
            defaultLineIcon = R.drawable.ta_ic_default_line_hotel_time,
            defaultTintIcon = R.drawable.ta_ic_default_tint_hotel_time,
            sharpIcon = R.drawable.ta_ic_sharp_hotel_time,
            sharpLineIcon = R.drawable.ta_ic_sharp_line_hotel_time,
            sharpTintIcon = R.drawable.ta_ic_sharp_tint_hotel_time,
        )


    /**
     * With FILLED and SHARP, icon returns ta_ic_sharp_currency.
     */
    object Currency :
        IconSet(
            defaultIcon = R.drawable.ta_ic_default_currency,
            defaultLineIcon = R.drawable.ta_ic_default_line_currency,
            defaultTintIcon = R.drawable.ta_ic_default_tint_currency,
            sharpIcon = R.drawable.ta_ic_sharp_currency,
            sharpLineIcon = R.drawable.ta_ic_sharp_line_currency,
            sharpTintIcon = R.drawable.ta_ic_sharp_tint_currency,
        )

    /**
     * With TINT and ROUND, icon returns ta_ic_default_tint_info. TabInfo further down is a
     * separate object.
     */
    object Info :
        IconSet(
            defaultIcon = R.drawable.ta_ic_default_info,
            defaultLineIcon = R.drawable.ta_ic_default_line_info,
            defaultTintIcon = R.drawable.ta_ic_default_tint_info,
            sharpIcon = R.drawable.ta_ic_sharp_info,
            sharpLineIcon = R.drawable.ta_ic_sharp_line_info,
            sharpTintIcon = R.drawable.ta_ic_sharp_tint_info,
        )

    /**
     * With LINE and ROUND, icon returns ta_ic_default_line_hotel_construction.
     */
    object HotelConstruction :
        IconSet(
            defaultIcon = R.drawable.ta_ic_default_hotel_construction,
            defaultLineIcon = R.drawable.ta_ic_default_line_hotel_construction,
            defaultTintIcon = R.drawable.ta_ic_default_tint_hotel_construction,
            sharpIcon = R.drawable.ta_ic_sharp_hotel_construction,
            sharpLineIcon = R.drawable.ta_ic_sharp_line_hotel_construction,
            sharpTintIcon = R.drawable.ta_ic_sharp_tint_hotel_construction,
        )

    /**
     * With FILLED and DEFAULT, icon returns ta_ic_default_search. With SHARP it returns
     * ta_ic_sharp_search.
     */
    object Search :
        IconSet(
            defaultIcon = R.drawable.ta_ic_default_search,
            defaultLineIcon = R.drawable.ta_ic_default_line_search,
            defaultTintIcon = R.drawable.ta_ic_default_tint_search,
            sharpIcon = R.drawable.ta_ic_sharp_search,
            sharpLineIcon = R.drawable.ta_ic_sharp_line_search,
            sharpTintIcon = R.drawable.ta_ic_sharp_tint_search,
        )

    /**
     * The 18 sits before the name part in these ids. With TINT and SHARP, icon returns
     * ta_ic_sharp_tint_18_no_hand_luggage.
     */
    object NoHandLuggage18 :
        IconSet(
            defaultIcon = R.drawable.ta_ic_default_18_no_hand_luggage,
            defaultLineIcon = R.drawable.ta_ic_default_line_18_no_hand_luggage,
            defaultTintIcon = R.drawable.ta_ic_default_tint_18_no_hand_luggage,
            sharpIcon = R.drawable.ta_ic_sharp_18_no_hand_luggage,
            sharpLineIcon = R.drawable.ta_ic_sharp_line_18_no_hand_luggage,
            sharpTintIcon = R.drawable.ta_ic_sharp_tint_18_no_hand_luggage,
        )


    /**
     * With LINE and DEFAULT, icon returns ta_ic_default_line_18_hand_luggage.
     */
    object HandLuggage18 :
        IconSet(
            defaultIcon = R.drawable.ta_ic_default_18_hand_luggage,
            defaultLineIcon = R.drawable.ta_ic_default_line_18_hand_luggage,
            defaultTintIcon = R.drawable.ta_ic_default_tint_18_hand_luggage,
            sharpIcon = R.drawable.ta_ic_sharp_18_hand_luggage,
            sharpLineIcon = R.drawable.ta_ic_sharp_line_18_hand_luggage,
            sharpTintIcon = R.drawable.ta_ic_sharp_tint_18_hand_luggage,
        )

    /**
     * With FILLED and ROUND, icon returns ta_ic_default_18_luggage.
     */
    object Luggage18 :
        IconSet(
            defaultIcon = R.drawable.ta_ic_default_18_luggage,
            defaultLineIcon = R.drawable.ta_ic_default_line_18_luggage,
            defaultTintIcon = R.drawable.ta_ic_default_tint_18_luggage,
            sharpIcon = R.drawable.ta_ic_sharp_18_luggage,
            sharpLineIcon = R.drawable.ta_ic_sharp_line_18_luggage,
            sharpTintIcon = R.drawable.ta_ic_sharp_tint_18_luggage,
        )

    /**
     * With LINE and SHARP, icon returns ta_ic_sharp_line_18_quote.
     */
    object Quote18 :
        IconSet(
            defaultIcon = R.drawable.ta_ic_default_18_quote,
            defaultLineIcon = R.drawable.ta_ic_default_line_18_quote,
            defaultTintIcon = R.drawable.ta_ic_default_tint_18_quote,
            sharpIcon = R.drawable.ta_ic_sharp_18_quote,
            sharpLineIcon = R.drawable.ta_ic_sharp_line_18_quote,
            sharpTintIcon = R.drawable.ta_ic_sharp_tint_18_quote,
        )

    /**
     * With TINT and DEFAULT, icon returns ta_ic_default_tint_18_no_luggage.
     */
    object NoLuggage18 :
        IconSet(
            defaultIcon = R.drawable.ta_ic_default_18_no_luggage,
            defaultLineIcon = R.drawable.ta_ic_default_line_18_no_luggage,
            defaultTintIcon = R.drawable.ta_ic_default_tint_18_no_luggage,
            sharpIcon = R.drawable.ta_ic_sharp_18_no_luggage,
            sharpLineIcon = R.drawable.ta_ic_sharp_line_18_no_luggage,
            sharpTintIcon = R.drawable.ta_ic_sharp_tint_18_no_luggage,
        )

    /**
     * With FILLED and SHARP, icon returns ta_ic_sharp_18_airplane_ticket.
     */
    object AirplaneTicket18 :
        IconSet(
            defaultIcon = R.drawable.ta_ic_default_18_airplane_ticket,
            defaultLineIcon = R.drawable.ta_ic_default_line_18_airplane_ticket,
            defaultTintIcon = R.drawable.ta_ic_default_tint_18_airplane_ticket,
            sharpIcon = R.drawable.ta_ic_sharp_18_airplane_ticket,
            sharpLineIcon = R.drawable.ta_ic_sharp_line_18_airplane_ticket,
            sharpTintIcon = R.drawable.ta_ic_sharp_tint_18_airplane_ticket,
        )

    /**
     * This is read under the same config as Checkbox, so the selected and unselected forms share a
     * style. With LINE and ROUND, icon returns ta_ic_default_line_checkbox_selected.
     */
    object CheckboxSelected :
        IconSet(
            defaultIcon = R.drawable.ta_ic_default_checkbox_selected,
            defaultLineIcon = R.drawable.ta_ic_default_line_checkbox_selected,
            defaultTintIcon = R.drawable.ta_ic_default_tint_checkbox_selected,
            sharpIcon = R.drawable.ta_ic_sharp_checkbox_selected,
            sharpLineIcon = R.drawable.ta_ic_sharp_line_checkbox_selected,
            sharpTintIcon = R.drawable.ta_ic_sharp_tint_checkbox_selected,
        )

    /**
     * With TINT and SHARP, icon returns ta_ic_sharp_tint_checkbox.
     */
    object Checkbox :
        IconSet(
            defaultIcon = R.drawable.ta_ic_default_checkbox,
            defaultLineIcon = R.drawable.ta_ic_default_line_checkbox,
            defaultTintIcon = R.drawable.ta_ic_default_tint_checkbox,
            sharpIcon = R.drawable.ta_ic_sharp_checkbox,
            sharpLineIcon = R.drawable.ta_ic_sharp_line_checkbox,
            sharpTintIcon = R.drawable.ta_ic_sharp_tint_checkbox,
        )

    /**
     * With FILLED and DEFAULT, icon returns ta_ic_default_checkbox_group_selected.
     */
    object CheckboxGroupSelected :
        IconSet(
            defaultIcon = R.drawable.ta_ic_default_checkbox_group_selected,
            defaultLineIcon = R.drawable.ta_ic_default_line_checkbox_group_selected,
            defaultTintIcon = R.drawable.ta_ic_default_tint_checkbox_group_selected,
            sharpIcon = R.drawable.ta_ic_sharp_checkbox_group_selected,
            sharpLineIcon = R.drawable.ta_ic_sharp_line_checkbox_group_selected,
            sharpTintIcon = R.drawable.ta_ic_sharp_tint_checkbox_group_selected,
        )


    /**
     * With LINE and SHARP, icon returns ta_ic_sharp_line_hotel_domain.
     */
    object HotelDomain :
        IconSet(
            defaultIcon = R.drawable.ta_ic_default_hotel_domain,
            defaultLineIcon = R.drawable.ta_ic_default_line_hotel_domain,
            defaultTintIcon = R.drawable.ta_ic_default_tint_hotel_domain,
            sharpIcon = R.drawable.ta_ic_sharp_hotel_domain,
            sharpLineIcon = R.drawable.ta_ic_sharp_line_hotel_domain,
            sharpTintIcon = R.drawable.ta_ic_sharp_tint_hotel_domain,
        )

    /**
     * With TINT and ROUND, icon returns ta_ic_default_tint_hotel_flag.
     */
    object HotelFlag :
        IconSet(
            defaultIcon = R.drawable.ta_ic_default_hotel_flag,
            defaultLineIcon = R.drawable.ta_ic_default_line_hotel_flag,
            defaultTintIcon = R.drawable.ta_ic_default_tint_hotel_flag,
            sharpIcon = R.drawable.ta_ic_sharp_hotel_flag,
            sharpLineIcon = R.drawable.ta_ic_sharp_line_hotel_flag,
            sharpTintIcon = R.drawable.ta_ic_sharp_tint_hotel_flag,
        )

    /**
     * With FILLED and ROUND, icon returns ta_ic_default_hotel_leaderboard.
     */
    object HotelLeaderboard :
        IconSet(
            defaultIcon = R.drawable.ta_ic_default_hotel_leaderboard,
            defaultLineIcon = R.drawable.ta_ic_default_line_hotel_leaderboard,
            defaultTintIcon = R.drawable.ta_ic_default_tint_hotel_leaderboard,
            sharpIcon = R.drawable.ta_ic_sharp_hotel_leaderboard,
            sharpLineIcon = R.drawable.ta_ic_sharp_line_hotel_leaderboard,
            sharpTintIcon = R.drawable.ta_ic_sharp_tint_hotel_leaderboard,
        )

    /**
     * With LINE and DEFAULT, icon returns ta_ic_default_line_hotel_24h_reception.
     */
    object Hotel24hReception :
        IconSet(
            defaultIcon = R.drawable.ta_ic_default_hotel_24h_reception,
            defaultLineIcon = R.drawable.ta_ic_default_line_hotel_24h_reception,
            defaultTintIcon = R.drawable.ta_ic_default_tint_hotel_24h_reception,
            sharpIcon = R.drawable.ta_ic_sharp_hotel_24h_reception,
            sharpLineIcon = R.drawable.ta_ic_sharp_line_hotel_24h_reception,
            sharpTintIcon = R.drawable.ta_ic_sharp_tint_hotel_24h_reception,
        )

    /**
     * With TINT and SHARP, icon returns ta_ic_sharp_tint_hotel_deposit.
     */
    object HotelDeposit :
        IconSet(
            defaultIcon = R.drawable.ta_ic_default_hotel_deposit,
            defaultLineIcon = R.drawable.ta_ic_default_line_hotel_deposit,
            defaultTintIcon = R.drawable.ta_ic_default_tint_hotel_deposit,
            sharpIcon = R.drawable.ta_ic_sharp_hotel_deposit,
            sharpLineIcon = R.drawable.ta_ic_sharp_line_hotel_deposit,
            sharpTintIcon = R.drawable.ta_ic_sharp_tint_hotel_deposit,
        )


    /**
     * With FILLED and SHARP, icon returns ta_ic_sharp_radio_button_checked. RadioButtonUnchecked
     * resolves the same way.
     */
    object RadioButtonChecked :
        IconSet(
            defaultIcon = R.drawable.ta_ic_default_radio_button_checked,
            defaultLineIcon = R.drawable.ta_ic_default_line_radio_button_checked,
            defaultTintIcon = R.drawable.ta_ic_default_tint_radio_button_checked,
            sharpIcon = R.drawable.ta_ic_sharp_radio_button_checked,
            sharpLineIcon = R.drawable.ta_ic_sharp_line_radio_button_checked,
            sharpTintIcon = R.drawable.ta_ic_sharp_tint_radio_button_checked,
        )

    /**
     * With LINE and ROUND, icon returns ta_ic_default_line_transfer_airport_change.
     */
    object TransferAirportChange :
        IconSet(
            defaultIcon = R.drawable.ta_ic_default_transfer_airport_change,
            defaultLineIcon = R.drawable.ta_ic_default_line_transfer_airport_change,
            defaultTintIcon = R.drawable.ta_ic_default_tint_transfer_airport_change,
            sharpIcon = R.drawable.ta_ic_sharp_transfer_airport_change,
            sharpLineIcon = R.drawable.ta_ic_sharp_line_transfer_airport_change,
            sharpTintIcon = R.drawable.ta_ic_sharp_tint_transfer_airport_change,
        )

    /**
     * With TINT and DEFAULT, icon returns ta_ic_default_tint_radio_button_unchecked.
     */
    object RadioButtonUnchecked :
        IconSet(
            defaultIcon = R.drawable.ta_ic_default_radio_button_unchecked,
            defaultLineIcon = R.drawable.ta_ic_default_line_radio_button_unchecked,
            defaultTintIcon = R.drawable.ta_ic_default_tint_radio_button_unchecked,
            sharpIcon = R.drawable.ta_ic_sharp_radio_button_unchecked,
            sharpLineIcon = R.drawable.ta_ic_sharp_line_radio_button_unchecked,
            sharpTintIcon = R.drawable.ta_ic_sharp_tint_radio_button_unchecked,
        )

    /**
     * With FILLED and DEFAULT, icon returns ta_ic_default_period_start. PeriodEnd further down
     * follows the same naming.
     */
    object PeriodStart :
        IconSet(
            defaultIcon = R.drawable.ta_ic_default_period_start,
            defaultLineIcon = R.drawable.ta_ic_default_line_period_start,
            defaultTintIcon = R.drawable.ta_ic_default_tint_period_start,
            sharpIcon = R.drawable.ta_ic_sharp_period_start,
            sharpLineIcon = R.drawable.ta_ic_sharp_line_period_start,
            sharpTintIcon = R.drawable.ta_ic_sharp_tint_period_start,
        )

    /**
     * The ids here end in more. With LINE and SHARP, icon returns ta_ic_sharp_line_more.
     */
    object MoreMenu :
        IconSet(
            defaultIcon = R.drawable.ta_ic_default_more,
            defaultLineIcon = R.drawable.ta_ic_default_line_more,
            defaultTintIcon = R.drawable.ta_ic_default_tint_more,
            sharpIcon = R.drawable.ta_ic_sharp_more,
            sharpLineIcon = R.drawable.ta_ic_sharp_line_more,
            sharpTintIcon = R.drawable.ta_ic_sharp_tint_more,
        )

    /**
     * With TINT and ROUND, icon returns ta_ic_default_tint_favorites_menu.
     */
    object FavoritesMenu :
        IconSet(
            defaultIcon = R.drawable.ta_ic_default_favorites_menu,
            defaultLineIcon = R.drawable.ta_ic_default_line_favorites_menu,
            defaultTintIcon = R.drawable.ta_ic_default_tint_favorites_menu,
            sharpIcon = R.drawable.ta_ic_sharp_favorites_menu,
            sharpLineIcon = R.drawable.ta_ic_sharp_line_favorites_menu,
            sharpTintIcon = R.drawable.ta_ic_sharp_tint_favorites_menu,
        )

    /**
     * With FILLED and ROUND, icon returns ta_ic_default_check.
     */
    object Check :
        IconSet(
            defaultIcon = R.drawable.ta_ic_default_check,
            defaultLineIcon = R.drawable.ta_ic_default_line_check,
            defaultTintIcon = R.drawable.ta_ic_default_tint_check,
            sharpIcon = R.drawable.ta_ic_sharp_check,
            sharpLineIcon = R.drawable.ta_ic_sharp_line_check,
            sharpTintIcon = R.drawable.ta_ic_sharp_tint_check,
        )

    /**
     * With LINE and SHARP, icon returns ta_ic_sharp_line_hand_luggage_circle32. With TINT and
     * DEFAULT, it returns ta_ic_default_tint_hand_luggage_circle32.
     */
    object HandLuggageCircle32 :
        IconSet(
            defaultIcon = R.drawable.ta_ic_default_hand_luggage_circle32,
            defaultLineIcon = R.drawable.ta_ic_default_line_hand_luggage_circle32,
            defaultTintIcon = R.drawable.ta_ic_default_tint_hand_luggage_circle32,
            sharpIcon = R.drawable.ta_ic_sharp_hand_luggage_18,
            sharpLineIcon = R.drawable.ta_ic_sharp_line_hand_luggage_circle32,
            sharpTintIcon = R.drawable.ta_ic_sharp_tint_hand_luggage_circle32,
        )

    /**
     * With FILLED and SHARP, icon returns ta_ic_sharp_luggage_circle32.
     */
    object LuggageCircle32 :
        IconSet(
            defaultIcon = R.drawable.ta_ic_default_luggage_circle32,
            defaultLineIcon = R.drawable.ta_ic_default_line_luggage_circle32,
            defaultTintIcon = R.drawable.ta_ic_default_tint_luggage_circle32,
            sharpIcon = R.drawable.ta_ic_sharp_luggage_circle32,
            sharpLineIcon = R.drawable.ta_ic_sharp_line_luggage_circle32,
            sharpTintIcon = R.drawable.ta_ic_sharp_tint_luggage_circle32,
        )

    /**
     * With LINE and DEFAULT, icon returns ta_ic_default_line_no_luggage_circle32.
     */
    object NoLuggageCircle32 :
        IconSet(
            defaultIcon = R.drawable.ta_ic_default_no_luggage_circle32,
            defaultLineIcon = R.drawable.ta_ic_default_line_no_luggage_circle32,
            defaultTintIcon = R.drawable.ta_ic_default_tint_no_luggage_circle32,
            sharpIcon = R.drawable.ta_ic_sharp_no_luggage_circle32,
            sharpLineIcon = R.drawable.ta_ic_sharp_line_no_luggage_circle32,
            sharpTintIcon = R.drawable.ta_ic_sharp_tint_no_luggage_circle32,
        )

    /**
     * With TINT and SHARP, icon returns ta_ic_sharp_tint_close.
     */
    object Close :
        IconSet(
            defaultIcon = R.drawable.ta_ic_default_close,
            defaultLineIcon = R.drawable.ta_ic_default_line_close,
            defaultTintIcon = R.drawable.ta_ic_default_tint_close,
            sharpIcon = R.drawable.ta_ic_sharp_close,
            sharpLineIcon = R.drawable.ta_ic_sharp_line_close,
            sharpTintIcon = R.drawable.ta_ic_sharp_tint_close,
        )

    /**
     * With LINE and ROUND, icon returns ta_ic_default_line_departure. Arrival above is the
     * matching object.
     */
    object Departure :
        IconSet(
            defaultIcon = R.drawable.ta_ic_default_departure,
            defaultLineIcon = R.drawable.ta_ic_default_line_departure,
            defaultTintIcon = R.drawable.ta_ic_default_tint_departure,
            sharpIcon = R.drawable.ta_ic_sharp_departure,
            sharpLineIcon = R.drawable.ta_ic_sharp_line_departure,
            sharpTintIcon = R.drawable.ta_ic_sharp_tint_departure,
        )

    /**
     * With FILLED and DEFAULT, icon returns ta_ic_default_mail.
     */
    object Mail :
        IconSet(
            defaultIcon = R.drawable.ta_ic_default_mail,
            defaultLineIcon = R.drawable.ta_ic_default_line_mail,
            defaultTintIcon = R.drawable.ta_ic_default_tint_mail,
            sharpIcon = R.drawable.ta_ic_sharp_mail,
            sharpLineIcon = R.drawable.ta_ic_sharp_line_mail,
            sharpTintIcon = R.drawable.ta_ic_sharp_tint_mail,
        )

    /**
     * The object is named ViewList, but its ids end in view_cards. With TINT and ROUND, icon
     * returns ta_ic_default_tint_view_cards.
     */
    object ViewList :
        IconSet(
            defaultIcon = R.drawable.ta_ic_default_view_cards,
            defaultLineIcon = R.drawable.ta_ic_default_line_view_cards,
            defaultTintIcon = R.drawable.ta_ic_default_tint_view_cards,
            sharpIcon = R.drawable.ta_ic_sharp_view_cards,
            sharpLineIcon = R.drawable.ta_ic_sharp_line_view_cards,
            sharpTintIcon = R.drawable.ta_ic_sharp_tint_view_cards,
        )

    /**
     * With LINE and SHARP, icon returns ta_ic_sharp_line_view_map.
     */
    object ViewMap :
        IconSet(
            defaultIcon = R.drawable.ta_ic_default_view_map,
            defaultLineIcon = R.drawable.ta_ic_default_line_view_map,
            defaultTintIcon = R.drawable.ta_ic_default_tint_view_map,
            sharpIcon = R.drawable.ta_ic_sharp_view_map,
            sharpLineIcon = R.drawable.ta_ic_sharp_line_view_map,
            sharpTintIcon = R.drawable.ta_ic_sharp_tint_view_map,
        )


    /**
     * With FILLED and SHARP, icon returns ta_ic_sharp_tickets.
     */
    object Tickets :
        IconSet(
            defaultIcon = R.drawable.ta_ic_default_tickets,
            defaultLineIcon = R.drawable.ta_ic_default_line_tickets,
            defaultTintIcon = R.drawable.ta_ic_default_tint_tickets,
            sharpIcon = R.drawable.ta_ic_sharp_tickets,
            sharpLineIcon = R.drawable.ta_ic_sharp_line_tickets,
            sharpTintIcon = R.drawable.ta_ic_sharp_tint_tickets,
        )

    /**
     * The object is named Diagram, and its ids end in chart. With LINE and DEFAULT, icon returns
     * ta_ic_default_line_chart.
     */
    object Diagram :
        IconSet(
            defaultIcon = R.drawable.ta_ic_default_chart,
            defaultLineIcon = R.drawable.ta_ic_default_line_chart,
            defaultTintIcon = R.drawable.ta_ic_default_tint_chart,
            sharpIcon = R.drawable.ta_ic_sharp_chart,
            sharpLineIcon = R.drawable.ta_ic_sharp_line_chart,
            sharpTintIcon = R.drawable.ta_ic_sharp_tint_chart,
        )

    /**
     * With TINT and SHARP, icon returns ta_ic_sharp_tint_beverages.
     */
    object Beverages :
        IconSet(
            defaultIcon = R.drawable.ta_ic_default_beverages,
            defaultLineIcon = R.drawable.ta_ic_default_line_beverages,
            defaultTintIcon = R.drawable.ta_ic_default_tint_beverages,
            sharpIcon = R.drawable.ta_ic_sharp_beverages,
            sharpLineIcon = R.drawable.ta_ic_sharp_line_beverages,
            sharpTintIcon = R.drawable.ta_ic_sharp_tint_beverages,
        )

    /**
     * With FILLED and ROUND, icon returns ta_ic_default_food.
     */
    object Food :
        IconSet(
            defaultIcon = R.drawable.ta_ic_default_food,
            defaultLineIcon = R.drawable.ta_ic_default_line_food,
            defaultTintIcon = R.drawable.ta_ic_default_tint_food,
            sharpIcon = R.drawable.ta_ic_sharp_food,
            sharpLineIcon = R.drawable.ta_ic_sharp_line_food,
            sharpTintIcon = R.drawable.ta_ic_sharp_tint_food,
        )

    /**
     * With LINE and SHARP, icon returns ta_ic_sharp_line_activities_children_care.
     */
    object ActivitiesChildrenCare :
        IconSet(
            defaultIcon = R.drawable.ta_ic_default_activities_children_care,
            defaultLineIcon = R.drawable.ta_ic_default_line_activities_children_care,
            defaultTintIcon = R.drawable.ta_ic_default_tint_activities_children_care,
            sharpIcon = R.drawable.ta_ic_sharp_activities_children_care,
            sharpLineIcon = R.drawable.ta_ic_sharp_line_activities_children_care,
            sharpTintIcon = R.drawable.ta_ic_sharp_tint_activities_children_care,
        )

    /**
     * This is the first of eight StaffLanguages objects that share one naming pattern. With TINT
     * and ROUND, icon returns ta_ic_default_tint_staff_languages_arabic.
     */
    object StaffLanguagesArabic :
        IconSet(
            defaultIcon = R.drawable.ta_ic_default_staff_languages_arabic,
            defaultLineIcon = R.drawable.ta_ic_default_line_staff_languages_arabic,
            defaultTintIcon = R.drawable.ta_ic_default_tint_staff_languages_arabic,
            sharpIcon = R.drawable.ta_ic_sharp_staff_languages_arabic,
            sharpLineIcon = R.drawable.ta_ic_sharp_line_staff_languages_arabic,
            sharpTintIcon = R.drawable.ta_ic_sharp_tint_staff_languages_arabic,
        )

    /**
     * With FILLED and SHARP, icon returns ta_ic_sharp_staff_languages_chinese.
     */
    object StaffLanguagesChinese :
        IconSet(
            defaultIcon = R.drawable.ta_ic_default_staff_languages_chinese,
            defaultLineIcon = R.drawable.ta_ic_default_line_staff_languages_chinese,
            defaultTintIcon = R.drawable.ta_ic_default_tint_staff_languages_chinese,
            sharpIcon = R.drawable.ta_ic_sharp_staff_languages_chinese,
            sharpLineIcon = R.drawable.ta_ic_sharp_line_staff_languages_chinese,
            sharpTintIcon = R.drawable.ta_ic_sharp_tint_staff_languages_chinese,
        )

    /**
     * With LINE and DEFAULT, icon returns ta_ic_default_line_staff_languages_deutsch.
     */
    object StaffLanguagesDeutsch :
        IconSet(
            defaultIcon = R.drawable.ta_ic_default_staff_languages_deutsch,
            defaultLineIcon = R.drawable.ta_ic_default_line_staff_languages_deutsch,
            defaultTintIcon = R.drawable.ta_ic_default_tint_staff_languages_deutsch,
            sharpIcon = R.drawable.ta_ic_sharp_staff_languages_deutsch,
            sharpLineIcon = R.drawable.ta_ic_sharp_line_staff_languages_deutsch,
            sharpTintIcon = R.drawable.ta_ic_sharp_tint_staff_languages_deutsch,
        )

    /**
     * With TINT and SHARP, icon returns ta_ic_sharp_tint_staff_languages_english.
     */
    object StaffLanguagesEnglish :
        IconSet(
            defaultIcon = R.drawable.ta_ic_default_staff_languages_english,
            defaultLineIcon = R.drawable.ta_ic_default_line_staff_languages_english,
            defaultTintIcon = R.drawable.ta_ic_default_tint_staff_languages_english,
            sharpIcon = R.drawable.ta_ic_sharp_staff_languages_english,
            sharpLineIcon = R.drawable.ta_ic_sharp_line_staff_languages_english,
            sharpTintIcon = R.drawable.ta_ic_sharp_tint_staff_languages_english,
        )

    /**
     * With FILLED and DEFAULT, icon returns ta_ic_default_staff_languages_french.
     */
    object StaffLanguagesFrench :
        IconSet(
            defaultIcon = R.drawable.ta_ic_default_staff_languages_french,
            defaultLineIcon = R.drawable.ta_ic_default_line_staff_languages_french,
            defaultTintIcon = R.drawable.ta_ic_default_tint_staff_languages_french,
            sharpIcon = R.drawable.ta_ic_sharp_staff_languages_french,
            sharpLineIcon = R.drawable.ta_ic_sharp_line_staff_languages_french,
            sharpTintIcon = R.drawable.ta_ic_sharp_tint_staff_languages_french,
        )

    /**
     * With LINE and ROUND, icon returns ta_ic_default_line_staff_languages_italian.
     */
    object StaffLanguagesItalian :
        IconSet(
            defaultIcon = R.drawable.ta_ic_default_staff_languages_italian,
            defaultLineIcon = R.drawable.ta_ic_default_line_staff_languages_italian,
            defaultTintIcon = R.drawable.ta_ic_default_tint_staff_languages_italian,
            sharpIcon = R.drawable.ta_ic_sharp_staff_languages_italian,
            sharpLineIcon = R.drawable.ta_ic_sharp_line_staff_languages_italian,
            sharpTintIcon = R.drawable.ta_ic_sharp_tint_staff_languages_italian,
        )

    /**
     * With TINT and DEFAULT, icon returns ta_ic_default_tint_staff_languages_russian.
     */
    object StaffLanguagesRussian :
        IconSet(
            defaultIcon = R.drawable.ta_ic_default_staff_languages_russian,
            defaultLineIcon = R.drawable.ta_ic_default_line_staff_languages_russian,
            defaultTintIcon = R.drawable.ta_ic_default_tint_staff_languages_russian,
            sharpIcon = R.drawable.ta_ic_sharp_staff_languages_russian,
            sharpLineIcon = R.drawable.ta_ic_sharp_line_staff_languages_russian,
            sharpTintIcon = R.drawable.ta_ic_sharp_tint_staff_languages_russian,
        )

    /**
     * This is the last of the eight. With LINE and SHARP, icon returns
     * ta_ic_sharp_line_staff_languages_spanish.
     */
    object StaffLanguagesSpanish :
        IconSet(
            defaultIcon = R.drawable.ta_ic_default_staff_languages_spanish,
            defaultLineIcon = R.drawable.ta_ic_default_line_staff_languages_spanish,
            defaultTintIcon = R.drawable.ta_ic_default_tint_staff_languages_spanish,
            sharpIcon = R.drawable.ta_ic_sharp_staff_languages_spanish,
            sharpLineIcon = R.drawable.ta_ic_sharp_line_staff_languages_spanish,
            sharpTintIcon = R.drawable.ta_ic_sharp_tint_staff_languages_spanish,
        )

    /**
     * With FILLED and SHARP, icon returns ta_ic_sharp_clear_field.
     */
    object ClearField :
        IconSet(
            defaultIcon = R.drawable.ta_ic_default_clear_field,
            defaultLineIcon = R.drawable.ta_ic_default_line_clear_field,
            defaultTintIcon = R.drawable.ta_ic_default_tint_clear_field,
            sharpIcon = R.drawable.ta_ic_sharp_clear_field,
            sharpLineIcon = R.drawable.ta_ic_sharp_line_clear_field,
            sharpTintIcon = R.drawable.ta_ic_sharp_tint_clear_field,
        )

    /**
     * Star and StarFill resolve under the same config read, so an outline star and a filled star
     * shown together share a corner style. With TINT and DEFAULT, icon returns
     * ta_ic_default_tint_star.
     */
    object Star :
        IconSet(
            defaultIcon = R.drawable.ta_ic_default_star,
            defaultLineIcon = R.drawable.ta_ic_default_line_star,
            defaultTintIcon = R.drawable.ta_ic_default_tint_star,
            sharpIcon = R.drawable.ta_ic_sharp_star,
            sharpLineIcon = R.drawable.ta_ic_sharp_line_star,
            sharpTintIcon = R.drawable.ta_ic_sharp_tint_star,
        )

    /**
     * With LINE and SHARP, icon returns ta_ic_sharp_line_star_fill. StarFill40 further down is a
     * separate object.
     */
    object StarFill :
        IconSet(
            defaultIcon = R.drawable.ta_ic_default_star_fill,
            defaultLineIcon = R.drawable.ta_ic_default_line_star_fill,
            defaultTintIcon = R.drawable.ta_ic_default_tint_star_fill,
            sharpIcon = R.drawable.ta_ic_sharp_star_fill,
            sharpLineIcon = R.drawable.ta_ic_sharp_line_star_fill,
            sharpTintIcon = R.drawable.ta_ic_sharp_tint_star_fill,
        )


    /**
     * With FILLED and ROUND, icon returns ta_ic_default_bookmark_on.
     */
    object BookmarkOn :
        IconSet(
            defaultIcon = R.drawable.ta_ic_default_bookmark_on,
            defaultLineIcon = R.drawable.ta_ic_default_line_bookmark_on,
            defaultTintIcon = R.drawable.ta_ic_default_tint_bookmark_on,
            sharpIcon = R.drawable.ta_ic_sharp_bookmark_on,
            sharpLineIcon = R.drawable.ta_ic_sharp_line_bookmark_on,
            sharpTintIcon = R.drawable.ta_ic_sharp_tint_bookmark_on,
        )


    /**
     * With TINT and SHARP, icon returns ta_ic_sharp_tint_bookmark.
     */
    object Bookmark :
        IconSet(
            defaultIcon = R.drawable.ta_ic_default_bookmark,
            defaultLineIcon = R.drawable.ta_ic_default_line_bookmark,
            defaultTintIcon = R.drawable.ta_ic_default_tint_bookmark,
            sharpIcon = R.drawable.ta_ic_sharp_bookmark,
            sharpLineIcon = R.drawable.ta_ic_sharp_line_bookmark,
            sharpTintIcon = R.drawable.ta_ic_sharp_tint_bookmark,
        )

    /**
     * The 32 sits before the name part in these ids. With LINE and DEFAULT, icon returns
     * ta_ic_default_line_32_stepper_min.
     */
    object StepperMin :
        IconSet(
            defaultIcon = R.drawable.ta_ic_default_32_stepper_min,
            defaultLineIcon = R.drawable.ta_ic_default_line_32_stepper_min,
            defaultTintIcon = R.drawable.ta_ic_default_tint_32_stepper_min,
            sharpIcon = R.drawable.ta_ic_sharp_32_stepper_min,
            sharpLineIcon = R.drawable.ta_ic_sharp_line_32_stepper_min,
            sharpTintIcon = R.drawable.ta_ic_sharp_tint_32_stepper_min,
        )

    /**
     * With FILLED and SHARP, icon returns ta_ic_sharp_32_stepper_plus.
     */
    object StepperPlus :
        IconSet(
            defaultIcon = R.drawable.ta_ic_default_32_stepper_plus,
            defaultLineIcon = R.drawable.ta_ic_default_line_32_stepper_plus,
            defaultTintIcon = R.drawable.ta_ic_default_tint_32_stepper_plus,
            sharpIcon = R.drawable.ta_ic_sharp_32_stepper_plus,
            sharpLineIcon = R.drawable.ta_ic_sharp_line_32_stepper_plus,
            sharpTintIcon = R.drawable.ta_ic_sharp_tint_32_stepper_plus,
        )


    /**
     * With TINT and ROUND, icon returns ta_ic_default_tint_entertainment.
     */
    object Entertainment :
        IconSet(
            defaultIcon = R.drawable.ta_ic_default_entertainment,
            defaultLineIcon = R.drawable.ta_ic_default_line_entertainment,
            defaultTintIcon = R.drawable.ta_ic_default_tint_entertainment,
            sharpIcon = R.drawable.ta_ic_sharp_entertainment,
            sharpLineIcon = R.drawable.ta_ic_sharp_line_entertainment,
            sharpTintIcon = R.drawable.ta_ic_sharp_tint_entertainment,
        )

    /**
     * With LINE and SHARP, icon returns ta_ic_sharp_line_other. PlaceOther further down is a
     * separate object.
     */
    object Other :
        IconSet(
            defaultIcon = R.drawable.ta_ic_default_other,
            defaultLineIcon = R.drawable.ta_ic_default_line_other,
            defaultTintIcon = R.drawable.ta_ic_default_tint_other,
            sharpIcon = R.drawable.ta_ic_sharp_other,
            sharpLineIcon = R.drawable.ta_ic_sharp_line_other,
            sharpTintIcon = R.drawable.ta_ic_sharp_tint_other,
        )

    /**
     * With FILLED and DEFAULT, icon returns ta_ic_default_activities_animation.
     */
    object ActivitiesAnimation :
        IconSet(
            defaultIcon = R.drawable.ta_ic_default_activities_animation,
            defaultLineIcon = R.drawable.ta_ic_default_line_activities_animation,
            defaultTintIcon = R.drawable.ta_ic_default_tint_activities_animation,
            sharpIcon = R.drawable.ta_ic_sharp_activities_animation,
            sharpLineIcon = R.drawable.ta_ic_sharp_line_activities_animation,
            sharpTintIcon = R.drawable.ta_ic_sharp_tint_activities_animation,
        )

    /**
     * With TINT and SHARP, icon returns ta_ic_sharp_tint_activities_gym.
     */
    object ActivitiesGym :
        IconSet(
            defaultIcon = R.drawable.ta_ic_default_activities_gym,
            defaultLineIcon = R.drawable.ta_ic_default_line_activities_gym,
            defaultTintIcon = R.drawable.ta_ic_default_tint_activities_gym,
            sharpIcon = R.drawable.ta_ic_sharp_activities_gym,
            sharpLineIcon = R.drawable.ta_ic_sharp_line_activities_gym,
            sharpTintIcon = R.drawable.ta_ic_sharp_tint_activities_gym,
        )

    /**
     * With LINE and ROUND, icon returns ta_ic_default_line_activities_spa.
     */
    object ActivitiesSpa :
        IconSet(
            defaultIcon = R.drawable.ta_ic_default_activities_spa,
            defaultLineIcon = R.drawable.ta_ic_default_line_activities_spa,
            defaultTintIcon = R.drawable.ta_ic_default_tint_activities_spa,
            sharpIcon = R.drawable.ta_ic_sharp_activities_spa,
            sharpLineIcon = R.drawable.ta_ic_sharp_line_activities_spa,
            sharpTintIcon = R.drawable.ta_ic_sharp_tint_activities_spa,
        )

    /**
     * With FILLED and SHARP, icon returns ta_ic_sharp_activities_swimming_pool.
     */
    object ActivitiesSwimmingPool :
        IconSet(
            defaultIcon = R.drawable.ta_ic_default_activities_swimming_pool,
            defaultLineIcon = R.drawable.ta_ic_default_line_activities_swimming_pool,
            defaultTintIcon = R.drawable.ta_ic_default_tint_activities_swimming_pool,
            sharpIcon = R.drawable.ta_ic_sharp_activities_swimming_pool,
            sharpLineIcon = R.drawable.ta_ic_sharp_line_activities_swimming_pool,
            sharpTintIcon = R.drawable.ta_ic_sharp_tint_activities_swimming_pool,
        )

    /**
     * This is the first of ten Place objects that share one naming pattern. With TINT and DEFAULT,
     * icon returns ta_ic_default_tint_place_airport.
     */
    object PlaceAirport :
        IconSet(
            defaultIcon = R.drawable.ta_ic_default_place_airport,
            defaultLineIcon = R.drawable.ta_ic_default_line_place_airport,
            defaultTintIcon = R.drawable.ta_ic_default_tint_place_airport,
            sharpIcon = R.drawable.ta_ic_sharp_place_airport,
            sharpLineIcon = R.drawable.ta_ic_sharp_line_place_airport,
            sharpTintIcon = R.drawable.ta_ic_sharp_tint_place_airport,
        )

    /**
     * With LINE and SHARP, icon returns ta_ic_sharp_line_place_hotel.
     */
    object PlaceHotel :
        IconSet(
            defaultIcon = R.drawable.ta_ic_default_place_hotel,
            defaultLineIcon = R.drawable.ta_ic_default_line_place_hotel,
            defaultTintIcon = R.drawable.ta_ic_default_tint_place_hotel,
            sharpIcon = R.drawable.ta_ic_sharp_place_hotel,
            sharpLineIcon = R.drawable.ta_ic_sharp_line_place_hotel,
            sharpTintIcon = R.drawable.ta_ic_sharp_tint_place_hotel,
        )

    /**
     * With FILLED and ROUND, icon returns ta_ic_default_place_metro_station.
     */
    object PlaceMetroStation :
        IconSet(
            defaultIcon = R.drawable.ta_ic_default_place_metro_station,
            defaultLineIcon = R.drawable.ta_ic_default_line_place_metro_station,
            defaultTintIcon = R.drawable.ta_ic_default_tint_place_metro_station,
            sharpIcon = R.drawable.ta_ic_sharp_place_metro_station,
            sharpLineIcon = R.drawable.ta_ic_sharp_line_place_metro_station,
            sharpTintIcon = R.drawable.ta_ic_sharp_tint_place_metro_station,
        )

    /**
     * With TINT and SHARP, icon returns ta_ic_sharp_tint_place_sight.
     */
    object PlaceSight :
        IconSet(
            defaultIcon = R.drawable.ta_ic_default_place_sight,
            defaultLineIcon = R.drawable.ta_ic_default_line_place_sight,
            defaultTintIcon = R.drawable.ta_ic_default_tint_place_sight,
            sharpIcon = R.drawable.ta_ic_sharp_place_sight,
            sharpLineIcon = R.drawable.ta_ic_sharp_line_place_sight,
            sharpTintIcon = R.drawable.ta_ic_sharp_tint_place_sight,
        )

    /**
     * With LINE and DEFAULT, icon returns ta_ic_default_line_place_business.
     */
    object PlaceBusiness :
        IconSet(
            defaultIcon = R.drawable.ta_ic_default_place_business,
            defaultLineIcon = R.drawable.ta_ic_default_line_place_business,
            defaultTintIcon = R.drawable.ta_ic_default_tint_place_business,
            sharpIcon = R.drawable.ta_ic_sharp_place_business,
            sharpLineIcon = R.drawable.ta_ic_sharp_line_place_business,
            sharpTintIcon = R.drawable.ta_ic_sharp_tint_place_business,
        )

    /**
     * With FILLED and SHARP, icon returns ta_ic_sharp_place_beach.
     */
    object PlaceBeach :
        IconSet(
            defaultIcon = R.drawable.ta_ic_default_place_beach,
            defaultLineIcon = R.drawable.ta_ic_default_line_place_beach,
            defaultTintIcon = R.drawable.ta_ic_default_tint_place_beach,
            sharpIcon = R.drawable.ta_ic_sharp_place_beach,
            sharpLineIcon = R.drawable.ta_ic_sharp_line_place_beach,
            sharpTintIcon = R.drawable.ta_ic_sharp_tint_place_beach,
        )

    /**
     * With TINT and ROUND, icon returns ta_ic_default_tint_place_other.
     */
    object PlaceOther :
        IconSet(
            defaultIcon = R.drawable.ta_ic_default_place_other,
            defaultLineIcon = R.drawable.ta_ic_default_line_place_other,
            defaultTintIcon = R.drawable.ta_ic_default_tint_place_other,
            sharpIcon = R.drawable.ta_ic_sharp_place_other,
            sharpLineIcon = R.drawable.ta_ic_sharp_line_place_other,
            sharpTintIcon = R.drawable.ta_ic_sharp_tint_place_other,
        )

    /**
     * With LINE and ROUND, icon returns ta_ic_default_line_place_shopping.
     */
    object PlaceShopping :
        IconSet(
            defaultIcon = R.drawable.ta_ic_default_place_shopping,
            defaultLineIcon = R.drawable.ta_ic_default_line_place_shopping,
            defaultTintIcon = R.drawable.ta_ic_default_tint_place_shopping,
            sharpIcon = R.drawable.ta_ic_sharp_place_shopping,
            sharpLineIcon = R.drawable.ta_ic_sharp_line_place_shopping,
            sharpTintIcon = R.drawable.ta_ic_sharp_tint_place_shopping,
        )

    /**
     * With FILLED and DEFAULT, icon returns ta_ic_default_place_ski_lift.
     */
    object PlaceSkiLift :
        IconSet(
            defaultIcon = R.drawable.ta_ic_default_place_ski_lift,
            defaultLineIcon = R.drawable.ta_ic_default_line_place_ski_lift,
            defaultTintIcon = R.drawable.ta_ic_default_tint_place_ski_lift,
            sharpIcon = R.drawable.ta_ic_sharp_place_ski_lift,
            sharpLineIcon = R.drawable.ta_ic_sharp_line_place_ski_lift,
            sharpTintIcon = R.drawable.ta_ic_sharp_tint_place_ski_lift,
        )

    /**
     * This is the last of the ten Place objects. With TINT and SHARP, icon returns
     * ta_ic_sharp_tint_place_railway.
     */
    object PlaceRailway :
        IconSet(
            defaultIcon = R.drawable.ta_ic_default_place_railway,
            defaultLineIcon = R.drawable.ta_ic_default_line_place_railway,
            defaultTintIcon = R.drawable.ta_ic_default_tint_place_railway,
            sharpIcon = R.drawable.ta_ic_sharp_place_railway,
            sharpLineIcon = R.drawable.ta_ic_sharp_line_place_railway,
            sharpTintIcon = R.drawable.ta_ic_sharp_tint_place_railway,
        )

    /**
     * With LINE and SHARP, icon returns ta_ic_sharp_line_city.
     */
    object City :
        IconSet(
            defaultIcon = R.drawable.ta_ic_default_city,
            defaultLineIcon = R.drawable.ta_ic_default_line_city,
            defaultTintIcon = R.drawable.ta_ic_default_tint_city,
            sharpIcon = R.drawable.ta_ic_sharp_city,
            sharpLineIcon = R.drawable.ta_ic_sharp_line_city,
            sharpTintIcon = R.drawable.ta_ic_sharp_tint_city,
        )


    /**
     * The name WaringSquare is used as it stands, both for the object and in its ids. With FILLED
     * and ROUND, icon returns ta_ic_default_waring_square.
     */
    object WaringSquare :
        IconSet(
            defaultIcon = R.drawable.ta_ic_default_waring_square,
            defaultLineIcon = R.drawable.ta_ic_default_line_waring_square,
            defaultTintIcon = R.drawable.ta_ic_default_tint_waring_square,
            sharpIcon = R.drawable.ta_ic_sharp_waring_square,
            sharpLineIcon = R.drawable.ta_ic_sharp_line_waring_square,
            sharpTintIcon = R.drawable.ta_ic_sharp_tint_waring_square,
        )

    /**
     * With TINT and DEFAULT, icon returns ta_ic_default_tint_services_concierge.
     */
    object ServicesConcierge :
        IconSet(
            defaultIcon = R.drawable.ta_ic_default_services_concierge,
            defaultLineIcon = R.drawable.ta_ic_default_line_services_concierge,
            defaultTintIcon = R.drawable.ta_ic_default_tint_services_concierge,
            sharpIcon = R.drawable.ta_ic_sharp_services_concierge,
            sharpLineIcon = R.drawable.ta_ic_sharp_line_services_concierge,
            sharpTintIcon = R.drawable.ta_ic_sharp_tint_services_concierge,
        )

    /**
     * With LINE and SHARP, icon returns ta_ic_sharp_line_services_babysitting.
     */
    object ServicesBabysitting :
        IconSet(
            defaultIcon = R.drawable.ta_ic_default_services_babysitting,
            defaultLineIcon = R.drawable.ta_ic_default_line_services_babysitting,
            defaultTintIcon = R.drawable.ta_ic_default_tint_services_babysitting,
            sharpIcon = R.drawable.ta_ic_sharp_services_babysitting,
            sharpLineIcon = R.drawable.ta_ic_sharp_line_services_babysitting,
            sharpTintIcon = R.drawable.ta_ic_sharp_tint_services_babysitting,
        )

    /**
     * With FILLED and SHARP, icon returns ta_ic_sharp_services_business_center.
     */
    object ServicesBusinessCenter :
        IconSet(
            defaultIcon = R.drawable.ta_ic_default_services_business_center,
            defaultLineIcon = R.drawable.ta_ic_default_line_services_business_center,
            defaultTintIcon = R.drawable.ta_ic_default_tint_services_business_center,
            sharpIcon = R.drawable.ta_ic_sharp_services_business_center,
            sharpLineIcon = R.drawable.ta_ic_sharp_line_services_business_center,
            sharpTintIcon = R.drawable.ta_ic_sharp_tint_services_business_center,
        )

    /**
     * This is the first of fifteen Room objects that share one naming pattern. With TINT and
     * ROUND, icon returns ta_ic_default_tint_room_shared_bathroom.
     */
    object RoomSharedBathroom :
        IconSet(
            defaultIcon = R.drawable.ta_ic_default_room_shared_bathroom,
            defaultLineIcon = R.drawable.ta_ic_default_line_room_shared_bathroom,
            defaultTintIcon = R.drawable.ta_ic_default_tint_room_shared_bathroom,
            sharpIcon = R.drawable.ta_ic_sharp_room_shared_bathroom,
            sharpLineIcon = R.drawable.ta_ic_sharp_line_room_shared_bathroom,
            sharpTintIcon = R.drawable.ta_ic_sharp_tint_room_shared_bathroom,
        )

    /**
     * With LINE and DEFAULT, icon returns ta_ic_default_line_room_private_bathroom.
     */
    object RoomPrivateBathroom :
        IconSet(
            defaultIcon = R.drawable.ta_ic_default_room_private_bathroom,
            defaultLineIcon = R.drawable.ta_ic_default_line_room_private_bathroom,
            defaultTintIcon = R.drawable.ta_ic_default_tint_room_private_bathroom,
            sharpIcon = R.drawable.ta_ic_sharp_room_private_bathroom,
            sharpLineIcon = R.drawable.ta_ic_sharp_line_room_private_bathroom,
            sharpTintIcon = R.drawable.ta_ic_sharp_tint_room_private_bathroom,
        )

    /**
     * With FILLED and SHARP, icon returns ta_ic_sharp_room_hairdryer.
     */
    object RoomHairdryer :
        IconSet(
            defaultIcon = R.drawable.ta_ic_default_room_hairdryer,
            defaultLineIcon = R.drawable.ta_ic_default_line_room_hairdryer,
            defaultTintIcon = R.drawable.ta_ic_default_tint_room_hairdryer,
            sharpIcon = R.drawable.ta_ic_sharp_room_hairdryer,
            sharpLineIcon = R.drawable.ta_ic_sharp_line_room_hairdryer,
            sharpTintIcon = R.drawable.ta_ic_sharp_tint_room_hairdryer,
        )

    /**
     * With TINT and SHARP, icon returns ta_ic_sharp_tint_room_local_bar. HotelBar above has its
     * own ids.
     */
    object RoomLocalBar :
        IconSet(
            defaultIcon = R.drawable.ta_ic_default_room_local_bar,
            defaultLineIcon = R.drawable.ta_ic_default_line_room_local_bar,
            defaultTintIcon = R.drawable.ta_ic_default_tint_room_local_bar,
            sharpIcon = R.drawable.ta_ic_sharp_room_local_bar,
            sharpLineIcon = R.drawable.ta_ic_sharp_line_room_local_bar,
            sharpTintIcon = R.drawable.ta_ic_sharp_tint_room_local_bar,
        )

    /**
     * With LINE and ROUND, icon returns ta_ic_default_line_room_tv.
     */
    object RoomTv :
        IconSet(
            defaultIcon = R.drawable.ta_ic_default_room_tv,
            defaultLineIcon = R.drawable.ta_ic_default_line_room_tv,
            defaultTintIcon = R.drawable.ta_ic_default_tint_room_tv,
            sharpIcon = R.drawable.ta_ic_sharp_room_tv,
            sharpLineIcon = R.drawable.ta_ic_sharp_line_room_tv,
            sharpTintIcon = R.drawable.ta_ic_sharp_tint_room_tv,
        )

    /**
     * With FILLED and DEFAULT, icon returns ta_ic_default_room_bathtub.
     */
    object RoomBathtub :
        IconSet(
            defaultIcon = R.drawable.ta_ic_default_room_bathtub,
            defaultLineIcon = R.drawable.ta_ic_default_line_room_bathtub,
            defaultTintIcon = R.drawable.ta_ic_default_tint_room_bathtub,
            sharpIcon = R.drawable.ta_ic_sharp_room_bathtub,
            sharpLineIcon = R.drawable.ta_ic_sharp_line_room_bathtub,
            sharpTintIcon = R.drawable.ta_ic_sharp_tint_room_bathtub,
        )

    /**
     * With TINT and DEFAULT, icon returns ta_ic_default_tint_room_wifi.
     */
    object RoomWifi :
        IconSet(
            defaultIcon = R.drawable.ta_ic_default_room_wifi,
            defaultLineIcon = R.drawable.ta_ic_default_line_room_wifi,
            defaultTintIcon = R.drawable.ta_ic_default_tint_room_wifi,
            sharpIcon = R.drawable.ta_ic_sharp_room_wifi,
            sharpLineIcon = R.drawable.ta_ic_sharp_line_room_wifi,
            sharpTintIcon = R.drawable.ta_ic_sharp_tint_room_wifi,
        )

    /**
     * With LINE and SHARP, icon returns ta_ic_sharp_line_room_cleaning. RoomCleaningServices is a
     * separate object.
     */
    object RoomCleaning :
        IconSet(
            defaultIcon = R.drawable.ta_ic_default_room_cleaning,
            defaultLineIcon = R.drawable.ta_ic_default_line_room_cleaning,
            defaultTintIcon = R.drawable.ta_ic_default_tint_room_cleaning,
            sharpIcon = R.drawable.ta_ic_sharp_room_cleaning,
            sharpLineIcon = R.drawable.ta_ic_sharp_line_room_cleaning,
            sharpTintIcon = R.drawable.ta_ic_sharp_tint_room_cleaning,
        )

    /**
     * With FILLED and ROUND, icon returns ta_ic_default_room_conditioner.
     */
    object RoomConditioner :
        IconSet(
            defaultIcon = R.drawable.ta_ic_default_room_conditioner,
            defaultLineIcon = R.drawable.ta_ic_default_line_room_conditioner,
            defaultTintIcon = R.drawable.ta_ic_default_tint_room_conditioner,
            sharpIcon = R.drawable.ta_ic_sharp_room_conditioner,
            sharpLineIcon = R.drawable.ta_ic_sharp_line_room_conditioner,
            sharpTintIcon = R.drawable.ta_ic_sharp_tint_room_conditioner,
        )

    /**
     * With TINT and SHARP, icon returns ta_ic_sharp_tint_room_shower.
     */
    object RoomShower :
        IconSet(
            defaultIcon = R.drawable.ta_ic_default_room_shower,
            defaultLineIcon = R.drawable.ta_ic_default_line_room_shower,
            defaultTintIcon = R.drawable.ta_ic_default_tint_room_shower,
            sharpIcon = R.drawable.ta_ic_sharp_room_shower,
            sharpLineIcon = R.drawable.ta_ic_sharp_line_room_shower,
            sharpTintIcon = R.drawable.ta_ic_sharp_tint_room_shower,
        )

    /**
     * With LINE and DEFAULT, icon returns ta_ic_default_line_room_coffee.
     */
    object RoomCoffee :
        IconSet(
            defaultIcon = R.drawable.ta_ic_default_room_coffee,
            defaultLineIcon = R.drawable.ta_ic_default_line_room_coffee,
            defaultTintIcon = R.drawable.ta_ic_default_tint_room_coffee,
            sharpIcon = R.drawable.ta_ic_sharp_room_coffee,
            sharpLineIcon = R.drawable.ta_ic_sharp_line_room_coffee,
            sharpTintIcon = R.drawable.ta_ic_sharp_tint_room_coffee,
        )

    /**
     * With FILLED and SHARP, icon returns ta_ic_sharp_room_inroom_safe.
     */
    object RoomInroomSafe :
        IconSet(
            defaultIcon = R.drawable.ta_ic_default_room_inroom_safe,
            defaultLineIcon = R.drawable.ta_ic_default_line_room_inroom_safe,
            defaultTintIcon = R.drawable.ta_ic_default_tint_room_inroom_safe,
            sharpIcon = R.drawable.ta_ic_sharp_room_inroom_safe,
            sharpLineIcon = R.drawable.ta_ic_sharp_line_room_inroom_safe,
            sharpTintIcon = R.drawable.ta_ic_sharp_tint_room_inroom_safe,
        )

    /**
     * With TINT and ROUND, icon returns ta_ic_default_tint_room_connecting_rooms.
     */
    object RoomConnectingRooms :
        IconSet(
            defaultIcon = R.drawable.ta_ic_default_room_connecting_rooms,
            defaultLineIcon = R.drawable.ta_ic_default_line_room_connecting_rooms,
            defaultTintIcon = R.drawable.ta_ic_default_tint_room_connecting_rooms,
            sharpIcon = R.drawable.ta_ic_sharp_room_connecting_rooms,
            sharpLineIcon = R.drawable.ta_ic_sharp_line_room_connecting_rooms,
            sharpTintIcon = R.drawable.ta_ic_sharp_tint_room_connecting_rooms,
        )

    /**
     * With LINE and SHARP, icon returns ta_ic_sharp_line_room_cleaning_services.
     */
    object RoomCleaningServices :
        IconSet(
            defaultIcon = R.drawable.ta_ic_default_room_cleaning_services,
            defaultLineIcon = R.drawable.ta_ic_default_line_room_cleaning_services,
            defaultTintIcon = R.drawable.ta_ic_default_tint_room_cleaning_services,
            sharpIcon = R.drawable.ta_ic_sharp_room_cleaning_services,
            sharpLineIcon = R.drawable.ta_ic_sharp_line_room_cleaning_services,
            sharpTintIcon = R.drawable.ta_ic_sharp_tint_room_cleaning_services,
        )

    /**
     * This is the last of the fifteen Room objects. With FILLED and DEFAULT, icon returns
     * ta_ic_default_room_bathrobes.
     */
    object RoomBathrobes :
        IconSet(
            defaultIcon = R.drawable.ta_ic_default_room_bathrobes,
            defaultLineIcon = R.drawable.ta_ic_default_line_room_bathrobes,
            defaultTintIcon = R.drawable.ta_ic_default_tint_room_bathrobes,
            sharpIcon = R.drawable.ta_ic_sharp_room_bathrobes,
            sharpLineIcon = R.drawable.ta_ic_sharp_line_room_bathrobes,
            sharpTintIcon = R.drawable.ta_ic_sharp_tint_room_bathrobes,
        )

    /**
     * This is the first of four Transfer objects that share one naming pattern here. With TINT and
     * DEFAULT, icon returns ta_ic_default_tint_transfer_transfer.
     */
    object TransferTransfer :
        IconSet(
            defaultIcon = R.drawable.ta_ic_default_transfer_transfer,
            defaultLineIcon = R.drawable.ta_ic_default_line_transfer_transfer,
            defaultTintIcon = R.drawable.ta_ic_default_tint_transfer_transfer,
            sharpIcon = R.drawable.ta_ic_sharp_transfer_transfer,
            sharpLineIcon = R.drawable.ta_ic_sharp_line_transfer_transfer,
            sharpTintIcon = R.drawable.ta_ic_sharp_tint_transfer_transfer,
        )

    /**
     * With LINE and ROUND, icon returns ta_ic_default_line_transfer_guard.
     */
    object TransferGuard :
        IconSet(
            defaultIcon = R.drawable.ta_ic_default_transfer_guard,
            defaultLineIcon = R.drawable.ta_ic_default_line_transfer_guard,
            defaultTintIcon = R.drawable.ta_ic_default_tint_transfer_guard,
            sharpIcon = R.drawable.ta_ic_sharp_transfer_guard,
            sharpLineIcon = R.drawable.ta_ic_sharp_line_transfer_guard,
            sharpTintIcon = R.drawable.ta_ic_sharp_tint_transfer_guard,
        )

    /**
     * With FILLED and SHARP, icon returns ta_ic_sharp_transfer_fast.
     */
    object TransferFast :
        IconSet(
            defaultIcon = R.drawable.ta_ic_default_transfer_fast,
            defaultLineIcon = R.drawable.ta_ic_default_line_transfer_fast,
            defaultTintIcon = R.drawable.ta_ic_default_tint_transfer_fast,
            sharpIcon = R.drawable.ta_ic_sharp_transfer_fast,
            sharpLineIcon = R.drawable.ta_ic_sharp_line_transfer_fast,
            sharpTintIcon = R.drawable.ta_ic_sharp_tint_transfer_fast,
        )

    /**
     * With TINT and SHARP, icon returns ta_ic_sharp_tint_transfer_night.
     */
    object TransferNight :
        IconSet(
            defaultIcon = R.drawable.ta_ic_default_transfer_night,
            defaultLineIcon = R.drawable.ta_ic_default_line_transfer_night,
            defaultTintIcon = R.drawable.ta_ic_default_tint_transfer_night,
            sharpIcon = R.drawable.ta_ic_sharp_transfer_night,
            sharpLineIcon = R.drawable.ta_ic_sharp_line_transfer_night,
            sharpTintIcon = R.drawable.ta_ic_sharp_tint_transfer_night,
        )

    /**
     * With LINE and DEFAULT, icon returns ta_ic_default_line_rate_app.
     */
    object RateApp :
        IconSet(
            defaultIcon = R.drawable.ta_ic_default_rate_app,
            defaultLineIcon = R.drawable.ta_ic_default_line_rate_app,
            defaultTintIcon = R.drawable.ta_ic_default_tint_rate_app,
            sharpIcon = R.drawable.ta_ic_sharp_rate_app,
            sharpLineIcon = R.drawable.ta_ic_sharp_line_rate_app,
            sharpTintIcon = R.drawable.ta_ic_sharp_tint_rate_app,
        )

    /**
     * With FILLED and ROUND, icon returns ta_ic_default_share_app. Share below has its own ids.
     */
    object ShareApp :
        IconSet(
            defaultIcon = R.drawable.ta_ic_default_share_app,
            defaultLineIcon = R.drawable.ta_ic_default_line_share_app,
            defaultTintIcon = R.drawable.ta_ic_default_tint_share_app,
            sharpIcon = R.drawable.ta_ic_sharp_share_app,
            sharpLineIcon = R.drawable.ta_ic_sharp_line_share_app,
            sharpTintIcon = R.drawable.ta_ic_sharp_tint_share_app,
        )

    /**
     * With LINE and SHARP, icon returns ta_ic_sharp_line_share.
     */
    object Share :
        IconSet(
            defaultIcon = R.drawable.ta_ic_default_share,
            defaultLineIcon = R.drawable.ta_ic_default_line_share,
            defaultTintIcon = R.drawable.ta_ic_default_tint_share,
            sharpIcon = R.drawable.ta_ic_sharp_share,
            sharpLineIcon = R.drawable.ta_ic_sharp_line_share,
            sharpTintIcon = R.drawable.ta_ic_sharp_tint_share,
        )

    /**
     * The name Subairport is used as it stands. With TINT and ROUND, icon returns
     * ta_ic_default_tint_subairport.
     */
    object Subairport :
        IconSet(
            defaultIcon = R.drawable.ta_ic_default_subairport,
            defaultLineIcon = R.drawable.ta_ic_default_line_subairport,
            defaultTintIcon = R.drawable.ta_ic_default_tint_subairport,
            sharpIcon = R.drawable.ta_ic_sharp_subairport,
            sharpLineIcon = R.drawable.ta_ic_sharp_line_subairport,
            sharpTintIcon = R.drawable.ta_ic_sharp_tint_subairport,
        )


    /**
     * With FILLED and SHARP, icon returns ta_ic_sharp_period_end. PeriodStart above resolves the
     * same way.
     */
    object PeriodEnd :
        IconSet(
            defaultIcon = R.drawable.ta_ic_default_period_end,
            defaultLineIcon = R.drawable.ta_ic_default_line_period_end,
            defaultTintIcon = R.drawable.ta_ic_default_tint_period_end,
            sharpIcon = R.drawable.ta_ic_sharp_period_end,
            sharpLineIcon = R.drawable.ta_ic_sharp_line_period_end,
            sharpTintIcon = R.drawable.ta_ic_sharp_tint_period_end,
        )

    /**
     * The 40 comes after the name part here, unlike the 18 and 32 ids above. With LINE and
     * DEFAULT, icon returns ta_ic_default_line_star_fill_40.
     */
    object StarFill40 :
        IconSet(
            defaultIcon = R.drawable.ta_ic_default_star_fill_40,
            defaultLineIcon = R.drawable.ta_ic_default_line_star_fill_40,
            defaultTintIcon = R.drawable.ta_ic_default_tint_star_fill_40,
            sharpIcon = R.drawable.ta_ic_sharp_star_fill_40,
            sharpLineIcon = R.drawable.ta_ic_sharp_line_star_fill_40,
            sharpTintIcon = R.drawable.ta_ic_sharp_tint_star_fill_40,
        )

    /**
     * With TINT and SHARP, icon returns ta_ic_sharp_tint_star_40.
     */
    object Star40 :
        IconSet(
            defaultIcon = R.drawable.ta_ic_default_star_40,
            defaultLineIcon = R.drawable.ta_ic_default_line_star_40,
            defaultTintIcon = R.drawable.ta_ic_default_tint_star_40,
            sharpIcon = R.drawable.ta_ic_sharp_star_40,
            sharpLineIcon = R.drawable.ta_ic_sharp_line_star_40,
            sharpTintIcon = R.drawable.ta_ic_sharp_tint_star_40,
        )

    /**
     * With FILLED and DEFAULT, icon returns ta_ic_default_near_me.
     */
    object NearMe :
        IconSet(
            defaultIcon = R.drawable.ta_ic_default_near_me,
            defaultLineIcon = R.drawable.ta_ic_default_line_near_me,
            defaultTintIcon = R.drawable.ta_ic_default_tint_near_me,
            sharpIcon = R.drawable.ta_ic_sharp_near_me,
            sharpLineIcon = R.drawable.ta_ic_sharp_line_near_me,
            sharpTintIcon = R.drawable.ta_ic_sharp_tint_near_me,
        )


    /**
     * As with About, the non-sharp ids have no default segment, for example ta_ic_tab_info and
     * ta_ic_tint_tab_info. With TINT and ROUND, icon returns ta_ic_tint_tab_info.
     */
    object TabInfo :
        IconSet(
            defaultIcon = R.drawable.ta_ic_tab_info,
            defaultLineIcon = R.drawable.ta_ic_line_tab_info,
            defaultTintIcon = R.drawable.ta_ic_tint_tab_info,
            sharpIcon = R.drawable.ta_ic_sharp_tab_info,
            sharpLineIcon = R.drawable.ta_ic_sharp_line_tab_info,
            sharpTintIcon = R.drawable.ta_ic_sharp_tint_tab_info,
        )

    /**
     * This is the last subtype. With LINE and SHARP, icon returns ta_ic_sharp_line_wifi, and
     * getDefaultIcon returns ta_ic_default_wifi.
     */
    object Wifi :
        IconSet(
            defaultIcon = R.drawable.ta_ic_default_wifi,
            defaultLineIcon = R.drawable.ta_ic_default_line_wifi,
            defaultTintIcon = R.drawable.ta_ic_default_tint_wifi,
            sharpIcon = R.drawable.ta_ic_sharp_wifi,
            sharpLineIcon = R.drawable.ta_ic_sharp_line_wifi,
            sharpTintIcon = R.drawable.ta_ic_sharp_tint_wifi,
        )

}
