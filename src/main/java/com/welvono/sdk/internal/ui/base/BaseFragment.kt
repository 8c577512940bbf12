/*
 * Base for the SDK's full screens; subclasses override inject, the view model and two display
 * flags.
 */
package com.welvono.sdk.internal.ui.base

import android.content.Context
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import com.welvono.sdk.internal.ui.utils.BottomBarVisibilityHandler
import com.welvono.sdk.internal.ui.utils.setLightStatusBars

/**
 * A screen with its layout. inject() runs in onAttach, before the view model is first touched;
 * on resume the host's bottom bar and the status bar style follow withBottomBar and
 * withLightStatusBar.
 */
abstract class BaseFragment(@LayoutRes layout: Int) : Fragment(layout) {

    open val viewModel: ViewModel? = null

    open val withBottomBar: Boolean = true

    open val withLightStatusBar: Boolean = true

    open fun inject() {}

    override fun onAttach(context: Context) {
        // Injection happens before super.onAttach, so members are set before any later lifecycle
        // step.
        inject()
        super.onAttach(context)
    }

    override fun onResume() {
        super.onResume()
        (activity as? BottomBarVisibilityHandler)?.toggleBottomBar(withBottomBar)
        activity?.setLightStatusBars(withLightStatusBar)
    }
}
