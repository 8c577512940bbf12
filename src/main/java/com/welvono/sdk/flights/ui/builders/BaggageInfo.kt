/*
 * Holds the three display strings describing one direction's baggage allowance.
 */
package com.welvono.sdk.flights.ui.builders

class BaggageInfo(
    val baggageInfo: String,
    val handbagInfo: String,
    val dimensions: String
)
