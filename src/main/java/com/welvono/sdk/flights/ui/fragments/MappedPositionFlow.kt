/*
 * Wraps an Int flow so collectors receive only zero values; every nonzero value is dropped.
 */
package com.welvono.sdk.flights.ui.fragments

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MappedPositionFlow(private val flow: Flow<Int>) : Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) = flow.collect(ZeroPositionCollector(collector))
}
