// Stand-in for the flight API's reference data (places, airlines, agents, currencies, countries):
// the small data set the local FlightApiStandIn server answers from.
package flightapi.standin

import java.time.ZoneId
import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

internal class Country(val code: String, val nameEn: String, val nameRu: String, val currency: String)
internal class City(
    val code: String, val nameEn: String, val nameRu: String, val country: String,
    val lat: Double, val lon: Double, val zone: ZoneId, val ipPrefix: String, val weight: Long,
)
internal class Airport(val code: String, val nameEn: String, val city: String, val lat: Double, val lon: Double)
internal class Airline(val code: String, val name: String, val lowcost: Boolean, val allianceId: Int?, val usdPerKm: Double, val hub: String)
internal class Agent(val id: Int, val name: String, val markup: Double, val baggage: Boolean)
internal class Currency(val code: String, val name: String, val sign: String, val perUsd: Double, val popular: Boolean)

internal object StandInData {
    private fun rows(text: String) = text.trim().lines().map { line -> line.trim().split('|') }

    val countries = rows("""
        RU|Russia|Россия|RUB
        GB|United Kingdom|Великобритания|GBP
        FR|France|Франция|EUR
        DE|Germany|Германия|EUR
        NL|Netherlands|Нидерланды|EUR
        ES|Spain|Испания|EUR
        IT|Italy|Италия|EUR
        TR|Turkey|Турция|TRY
        AE|United Arab Emirates|ОАЭ|AED
        US|United States|США|USD
        JP|Japan|Япония|JPY
        TH|Thailand|Таиланд|THB
        GE|Georgia|Грузия|GEL
        AM|Armenia|Армения|AMD
        KZ|Kazakhstan|Казахстан|KZT
        CZ|Czech Republic|Чехия|CZK
        FI|Finland|Финляндия|EUR
    """).map { Country(it[0], it[1], it[2], it[3]) }

    val cities = rows("""
        MOW|Moscow|Москва|RU|55.7558|37.6173|Europe/Moscow|95.|980
        LED|Saint Petersburg|Санкт-Петербург|RU|59.9343|30.3351|Europe/Moscow|92.|870
        LON|London|Лондон|GB|51.5072|-0.1276|Europe/London|81.|960
        PAR|Paris|Париж|FR|48.8566|2.3522|Europe/Paris|90.|950
        BER|Berlin|Берлин|DE|52.52|13.405|Europe/Berlin|91.|900
        FRA|Frankfurt|Франкфурт|DE|50.1109|8.6821|Europe/Berlin|62.|820
        AMS|Amsterdam|Амстердам|NL|52.3676|4.9041|Europe/Amsterdam|145.|880
        BCN|Barcelona|Барселона|ES|41.3874|2.1686|Europe/Madrid|83.|860
        ROM|Rome|Рим|IT|41.9028|12.4964|Europe/Rome|93.|890
        IST|Istanbul|Стамбул|TR|41.0082|28.9784|Europe/Istanbul|78.|940
        DXB|Dubai|Дубай|AE|25.2048|55.2708|Asia/Dubai|94.|930
        NYC|New York|Нью-Йорк|US|40.7128|-74.006|America/New_York|3.|970
        TYO|Tokyo|Токио|JP|35.6762|139.6503|Asia/Tokyo|126.|910
        BKK|Bangkok|Бангкок|TH|13.7563|100.5018|Asia/Bangkok|171.|850
        TBS|Tbilisi|Тбилиси|GE|41.7151|44.8271|Asia/Tbilisi|188.|780
        EVN|Yerevan|Ереван|AM|40.1872|44.5152|Asia/Yerevan|37.|760
        ALA|Almaty|Алматы|KZ|43.222|76.8512|Asia/Almaty|2.|770
        PRG|Prague|Прага|CZ|50.0755|14.4378|Europe/Prague|89.|800
        HEL|Helsinki|Хельсинки|FI|60.1699|24.9384|Europe/Helsinki|84.|790
        KLV|Karlovy Vary|Карловы Вары|CZ|50.2319|12.8713|Europe/Prague|46.|400
    """).map { City(it[0], it[1], it[2], it[3], it[4].toDouble(), it[5].toDouble(), ZoneId.of(it[6]), it[7], it[8].toLong()) }

    val airports = rows("""
        SVO|Sheremetyevo|MOW|55.9726|37.4146
        DME|Domodedovo|MOW|55.4088|37.9063
        VKO|Vnukovo|MOW|55.5915|37.2615
        LED|Pulkovo|LED|59.8003|30.2625
        LHR|Heathrow|LON|51.47|-0.4543
        LGW|Gatwick|LON|51.1537|-0.1821
        CDG|Charles de Gaulle|PAR|49.0097|2.5479
        ORY|Orly|PAR|48.7262|2.3652
        BER|Brandenburg|BER|52.3667|13.5033
        FRA|Frankfurt am Main|FRA|50.0379|8.5622
        AMS|Schiphol|AMS|52.3105|4.7683
        BCN|El Prat|BCN|41.2974|2.0833
        FCO|Fiumicino|ROM|41.8003|12.2389
        IST|Istanbul Airport|IST|41.2753|28.7519
        SAW|Sabiha Gokcen|IST|40.8986|29.3092
        DXB|Dubai International|DXB|25.2532|55.3657
        JFK|John F. Kennedy|NYC|40.6413|-73.7781
        EWR|Newark Liberty|NYC|40.6895|-74.1745
        NRT|Narita|TYO|35.772|140.3929
        HND|Haneda|TYO|35.5494|139.7798
        BKK|Suvarnabhumi|BKK|13.69|100.7501
        TBS|Tbilisi International|TBS|41.6692|44.9547
        EVN|Zvartnots|EVN|40.1473|44.3959
        ALA|Almaty International|ALA|43.3521|77.0405
        PRG|Vaclav Havel|PRG|50.1008|14.26
        HEL|Helsinki-Vantaa|HEL|60.3172|24.9633
        KLV|Karlovy Vary|KLV|50.203|12.915
    """).map { Airport(it[0], it[1], it[2], it[3].toDouble(), it[4].toDouble()) }

    /** Airports no airline of the data flies to or from. */
    val unserved = setOf("KLV")

    /** Countries whose transit passengers need a visa to change planes there. */
    val transitVisa = setOf("GB", "RU")

    val alliances = mapOf(1 to "Star Alliance", 2 to "SkyTeam", 3 to "oneworld")

    val airlines = rows("""
        SU|Aeroflot|false|2|0.085|MOW
        TK|Turkish Airlines|false|1|0.078|IST
        LH|Lufthansa|false|1|0.095|FRA
        AF|Air France|false|2|0.092|PAR
        BA|British Airways|false|3|0.097|LON
        EK|Emirates|false||0.083|DXB
        KL|KLM|false|2|0.09|AMS
        AY|Finnair|false|3|0.086|HEL
        U2|easyJet|true||0.055|LON
        PC|Pegasus|true||0.05|IST
    """).map { Airline(it[0], it[1], it[2].toBoolean(), it[3].toIntOrNull(), it[4].toDouble(), it[5]) }

    val agents = rows("""
        101|Skyticket|0.00|false
        102|FlyDirect|0.04|true
        103|TripBooker|0.02|true
    """).map { Agent(it[0].toInt(), it[1], it[2].toDouble(), it[3].toBoolean()) }

    val currencies = rows("""
        USD|US Dollar|${'$'}|1.0|true
        EUR|Euro|€|0.92|true
        RUB|Russian Ruble|₽|92.5|true
        GBP|Pound Sterling|£|0.79|true
        TRY|Turkish Lira|₺|32.2|false
        AED|UAE Dirham|د.إ|3.6725|false
        JPY|Japanese Yen|¥|151.0|false
        THB|Thai Baht|฿|36.4|false
        GEL|Georgian Lari|₾|2.68|false
        AMD|Armenian Dram|֏|388.0|false
        KZT|Kazakhstani Tenge|₸|447.0|false
        CZK|Czech Koruna|Kč|23.1|false
    """).map { Currency(it[0], it[1], it[2], it[3].toDouble(), it[4].toBoolean()) }

    fun city(code: String) = cities.firstOrNull { it.code == code }
    fun airport(code: String) = airports.firstOrNull { it.code == code }
    fun country(code: String) = countries.firstOrNull { it.code == code }
    fun cityOf(airport: Airport) = city(airport.city)!!

    /** A city code stands for all its airports; any other airport code for itself. */
    fun airportsOf(code: String): List<Airport> =
        airports.filter { it.city == code }.ifEmpty { listOfNotNull(airport(code)) }

    /** Russian names for "ru" locales, English otherwise. */
    fun isRussian(locale: String?) = locale?.lowercase()?.startsWith("ru") == true

    fun cityName(city: City, locale: String?) = if (isRussian(locale)) city.nameRu else city.nameEn
    fun countryName(country: Country, locale: String?) = if (isRussian(locale)) country.nameRu else country.nameEn

    /** Great-circle distance in kilometres. */
    fun distanceKm(lat1: Double, lon1: Double, lat2: Double, lon2: Double): Double {
        val dLat = Math.toRadians(lat2 - lat1)
        val dLon = Math.toRadians(lon2 - lon1)
        val a = sin(dLat / 2).pow(2) + cos(Math.toRadians(lat1)) * cos(Math.toRadians(lat2)) * sin(dLon / 2).pow(2)
        return 2 * 6371.0 * asin(sqrt(a))
    }

    fun distanceKm(from: Airport, to: Airport) = distanceKm(from.lat, from.lon, to.lat, to.lon)

    /** USD amount in the given currency (USD when unknown), rounded to whole units. */
    fun convert(usd: Double, currency: String?): Double {
        val rate = currencies.firstOrNull { it.code.equals(currency, true) }?.perUsd ?: 1.0
        return Math.round(usd * rate).toDouble()
    }
}
