/*
 * Hands out increasing request IDs; the counter is pre-incremented, so the first ID is 10001.
 */
package com.welvono.sdk.internal.utils

internal object RequestIdGenerator {

    private var requestCounter = 10000

    fun nextRequestId(): Int {
        return ++requestCounter
    }

}
