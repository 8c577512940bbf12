/*
 * Hosts the flights navigation graph inside a shared container fragment.
 */
package com.welvono.sdk.flights.ui.fragments

import com.welvono.sdk.R
import com.welvono.sdk.internal.ui.base.ContainerFragment

/**
 * Контейнер для нав-графа
 */
internal class FlightsFragment : ContainerFragment() {

    override val navGraph: Int
        get() = R.navigation.ta_flights
}
