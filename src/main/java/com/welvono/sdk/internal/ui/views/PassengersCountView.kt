/*
 * Shows a counter row with a title, a description, a number and minus/plus buttons. The view keeps
 * no count of its own: the caller pushes the value through setPassengerCount, receives button taps
 * through setCallbacks and decides which buttons are enabled through setButtonsEnabled.
 */
package com.welvono.sdk.internal.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.PassengersCountBinding
import by.kirich1409.viewbindingdelegate.EagerViewBindingProperty
import by.kirich1409.viewbindingdelegate.LazyViewBindingProperty
import by.kirich1409.viewbindingdelegate.ViewBindingProperty
import by.kirich1409.viewbindingdelegate.internal.emptyVbCallback
import com.welvono.sdk.R
import com.welvono.sdk.internal.ui.utils.IconSet

internal class PassengersCountView : ConstraintLayout {

    // Binds eagerly in the layout editor, lazily at runtime.
    private val bindingProperty: ViewBindingProperty<PassengersCountView, PassengersCountBinding> = if (isInEditMode) {
        EagerViewBindingProperty(PassengersCountBinding.bind(this))
    } else {
        LazyViewBindingProperty(emptyVbCallback(), PassengersCountBinding::bind)
    }

    private val binding by bindingProperty

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs) {
        // This constructor body runs after the property initializers, so the inflate happens
        // before the next line makes the first lazy binding access.
        View.inflate(context, R.layout.ta_passengers_count_view, this)
        // The stepper icons come from IconSet, which replaces any image the layout sets.
        binding.plus.setImageResource(IconSet.StepperPlus.icon)
        binding.minus.setImageResource(IconSet.StepperMin.icon)
    }

    fun setLabels(@StringRes title: Int, @StringRes description: Int) {
        // getText keeps any styling spans from the string resource.
        binding.passengersTitle.text = context.getText(title)
        binding.passengersDescription.text = context.getText(description)
    }

    fun setPassengerCount(count: Int) {
        // For example, a count of 3 shows "3"; no range is checked, so -1 shows as "-1".
        binding.passengersCount.text = count.toString()
    }

    fun setCallbacks(minusCallback: () -> Unit, plusCallback: () -> Unit) {
        // Each call replaces both listeners.
        binding.minus.setOnClickListener { minusCallback() }
        binding.plus.setOnClickListener { plusCallback() }
    }


    /**
     * Sets the enabled state of the minus and plus buttons.
     *
     * @param minusButtonEnabled The enabled state for the minus button (default: true).
     * @param plusButtonEnabled The enabled state for the plus button (default: true).
     */
    fun setButtonsEnabled(minusButtonEnabled: Boolean = true, plusButtonEnabled: Boolean = true) {
        // Because both defaults are true, a call with no arguments re-enables both buttons.
        binding.minus.isEnabled = minusButtonEnabled
        binding.plus.isEnabled = plusButtonEnabled
    }
}
