package endpoints

/**
 * API URLs
 *
 * All base URLs for the Travelpayouts/Aviasales API endpoints.
 */
internal object ApiUrls {
    const val autocompleteUrl = "https://autocomplete.travelpayouts.com/"
    const val ticketsApiUrl = "https://tickets-api.travelpayouts.com/"
    const val apiUrl = "https://api.travelpayouts.com/"
    const val aviasalesTicketsUrl = "https://tickets-api.aviasales.ru/"
    const val placesUrl = "https://places.aviasales.ru/"
}
