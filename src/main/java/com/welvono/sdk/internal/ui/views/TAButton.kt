/*
 * A Material button whose corner radius is set once at construction from a shared preset, passed
 * through dp and truncated with toInt.
 */
package com.welvono.sdk.internal.ui.views

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.button.MaterialButton
import com.welvono.sdk.internal.ui.utils.CornerRadii
import com.welvono.sdk.internal.ui.utils.dp

internal class TAButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : MaterialButton(context, attrs) {

    init {
        cornerRadius = CornerRadii.CornerRadiiPreset3.cornerRadius.dp.toInt()
    }
}
