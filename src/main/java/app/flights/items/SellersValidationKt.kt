package app.flights.items

/**
 * Check if sellers have allowed list of displayed items to them
 */
internal fun List<SellerItem>.areSellersValid(): Boolean {
    // An empty seller list is valid, and a seller whose items hold no SellerTariffItem passes too.
    return all { it.sellersTariffsItems.filterIsInstance<SellerTariffItem>().areTariffsValid() }
}
