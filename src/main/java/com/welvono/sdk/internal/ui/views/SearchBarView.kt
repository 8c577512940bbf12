/*
 * A text input container that turns off the Material box background and uses a drawable chosen
 * from the SDK-wide corner type, read once at construction.
 */
package com.welvono.sdk.internal.ui.views

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.textfield.TextInputLayout
import com.welvono.sdk.R
import com.welvono.sdk.config.CornerType
import com.welvono.sdk.config.TravelSdk

internal class SearchBarView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
) : TextInputLayout(context, attrs) {

    init {
        boxBackgroundMode = TextInputLayout.BOX_BACKGROUND_NONE
        setBackgroundResource(when (TravelSdk.config.cornerType) {
            CornerType.DEFAULT -> R.drawable.ta_bg_search_default
            CornerType.ROUND -> R.drawable.ta_bg_search_round
            CornerType.SHARP -> R.drawable.ta_bg_search_sharp
        })
    }
}
