package com.welvono.sdk.internal.ui.base

import androidx.annotation.LayoutRes
import androidx.fragment.app.DialogFragment

/**
 * A dialog whose content is the given layout.
 */
abstract class BaseDialogFragment(@LayoutRes layout: Int) : DialogFragment(layout)
