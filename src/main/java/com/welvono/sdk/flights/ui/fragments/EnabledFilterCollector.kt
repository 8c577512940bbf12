package com.welvono.sdk.flights.ui.fragments

import kotlinx.coroutines.flow.FlowCollector

class EnabledFilterCollector(
    private val collector: FlowCollector<Int>,
    private val fragment: PriceChartDialogFragment
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        // Values pass through only while the fragment's flag is off
        if (!fragment.enabledFlag.value) {
            collector.emit(value)
        }
    }
}
