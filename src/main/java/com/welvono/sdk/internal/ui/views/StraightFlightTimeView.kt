/*
 * Compound view that inflates a fixed layout into itself and shows a single flight time text;
 * callers pass an already formatted string to setTime, which writes it into the layout's time
 * view.
 */
package com.welvono.sdk.internal.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.StraightFlightTimeBinding
import by.kirich1409.viewbindingdelegate.EagerViewBindingProperty
import by.kirich1409.viewbindingdelegate.LazyViewBindingProperty
import by.kirich1409.viewbindingdelegate.internal.emptyVbCallback
import com.welvono.sdk.R

internal class StraightFlightTimeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ConstraintLayout(context, attrs) {

    /**
     * In the layout editor the binding is built eagerly; elsewhere it is bound on first access,
     * which comes after init has inflated the children.
     */
    private val binding: StraightFlightTimeBinding by when {
        isInEditMode -> EagerViewBindingProperty<ViewGroup, StraightFlightTimeBinding>(
            StraightFlightTimeBinding.bind(this)
        )
        else -> LazyViewBindingProperty<ViewGroup, StraightFlightTimeBinding>(emptyVbCallback()) { viewGroup ->
            StraightFlightTimeBinding.bind(viewGroup)
        }
    }

    init {
        inflate(context, R.layout.ta_view_straight_flight_time, this)
    }

    fun setTime(time: String) {
        binding.time.text = time
    }
}
