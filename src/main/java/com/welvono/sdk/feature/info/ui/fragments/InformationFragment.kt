/*
 * Supplies R.navigation.ta_info as the navigation graph of the ContainerFragment it extends.
 */
package com.welvono.sdk.feature.info.ui.fragments

import com.welvono.sdk.R
import com.welvono.sdk.internal.ui.base.ContainerFragment

internal class InformationFragment : ContainerFragment() {

    override val navGraph: Int = R.navigation.ta_info

}
