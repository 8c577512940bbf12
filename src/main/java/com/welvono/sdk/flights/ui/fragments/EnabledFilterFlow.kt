/*
 * Wraps an Int flow so each collector receives values only while the fragment's enabledFlag is
 * false, checked again for every value.
 */
package com.welvono.sdk.flights.ui.fragments

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class EnabledFilterFlow(
    private val flow: Flow<Int>,
    private val fragment: PriceChartDialogFragment
) : Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) = flow.collect(EnabledFilterCollector(collector, fragment))
}
