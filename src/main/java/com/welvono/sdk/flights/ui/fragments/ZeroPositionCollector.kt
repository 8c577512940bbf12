/*
 * Forwards only values equal to zero to the wrapped collector, silently dropping all others.
 */
package com.welvono.sdk.flights.ui.fragments

import kotlinx.coroutines.flow.FlowCollector

class ZeroPositionCollector(private val collector: FlowCollector<Int>) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        if (value == 0) {
            collector.emit(value)
        }
    }
}
