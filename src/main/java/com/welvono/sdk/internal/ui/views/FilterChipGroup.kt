/*
 * Base group of checkable filter chips, one per value passed in. Subclasses give each value its
 * label, tag and selection test, and addChips applies them to every inflated chip. Toggling a chip
 * reports the new checked state and that chip's value through the caller's callback.
 */
package com.welvono.sdk.internal.ui.views

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import com.google.android.material.R
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.welvono.sdk.internal.ui.utils.CornerRadii
import com.welvono.sdk.internal.ui.utils.dp
import com.welvono.sdk.internal.utils.RequestIdGenerator

abstract class FilterChipGroup<T> @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.chipGroupStyle,
) : ChipGroup(context, attrs, defStyleAttr) {

    abstract fun labelFor(type: T): String

    abstract fun tagFor(type: T): Any

    abstract fun isSelected(filter: Set<T>, type: T): Boolean

    fun addChips(
        layoutInflater: LayoutInflater,
        availableFilter: Set<T>,
        filter: Set<T>,
        onCheck: (isChecked: Boolean, type: T) -> Unit,
    ) {
        // Chips are added in the set's iteration order, and a second call adds more chips without
        // removing the existing ones.
        availableFilter.forEach { type ->
            val chip = layoutInflater.inflate(com.welvono.sdk.R.layout.ta_view_filter_chip, this, false) as? Chip ?: return@forEach
            // ChipGroup tracks checked chips by view id, so each chip gets a new generated id.
            chip.id = RequestIdGenerator.nextRequestId()
            chip.text = labelFor(type)
            chip.isCheckable = true
            chip.isChecked = isSelected(filter, type)
            chip.maxLines = 1
            chip.ellipsize = TextUtils.TruncateAt.END
            chip.tag = tagFor(type)
            chip.chipCornerRadius = CornerRadii.CornerRadiiPreset5.cornerRadius.dp
            // Because the listener is attached after isChecked is set, the starting state does not
            // call onCheck.
            chip.setOnCheckedChangeListener { _, isChecked -> onCheck(isChecked, type) }
            addView(chip)
        }
    }
}
