/*
 * Provides an input-style row with an icon, a text view and a progress indicator. The constructor
 * inflates the layout, sets a background with the same preset radius on all four corners, then
 * applies the optional hint, icon and tint from XML. setLoader swaps the icon for the progress
 * indicator and shows a loading hint. Callers change the text through setText or directly through
 * getTextView.
 */
package com.welvono.sdk.internal.ui.views

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import app.ui.binding.MainInputBinding
import by.kirich1409.viewbindingdelegate.EagerViewBindingProperty
import by.kirich1409.viewbindingdelegate.LazyViewBindingProperty
import by.kirich1409.viewbindingdelegate.ViewBindingProperty
import by.kirich1409.viewbindingdelegate.internal.emptyVbCallback
import com.welvono.sdk.R
import com.welvono.sdk.internal.ui.utils.CornerRadii
import com.welvono.sdk.internal.ui.utils.getColorFromAttr
import com.welvono.sdk.internal.ui.utils.getRoundRectDrawable

internal class TaMainInputView : ConstraintLayout {

    // Binds eagerly in the layout editor, lazily at runtime.
    private val bindingProperty: ViewBindingProperty<TaMainInputView, MainInputBinding> = if (isInEditMode) {
        EagerViewBindingProperty(MainInputBinding.bind(this))
    } else {
        LazyViewBindingProperty(emptyVbCallback(), MainInputBinding::bind)
    }

    private val binding by bindingProperty

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs) {
        // Inflating first is required because setHint and setIcon below go through the binding,
        // which resolves lazily against the inflated children.
        View.inflate(context, R.layout.ta_view_main_input, this)

        // Inside with, cornerRadius refers to the preset's value.
        with(CornerRadii.CornerRadiiPreset8) {
            background = getRoundRectDrawable(
                topLeft = cornerRadius,
                topRight = cornerRadius,
                bottomLeft = cornerRadius,
                bottomRight = cornerRadius,
                color = context.getColorFromAttr(R.attr.ta_surfaceSecondary)
            )
        }

        if (attrs != null) {
            val attributes = context.obtainStyledAttributes(attrs, R.styleable.TaMainInputView, 0, 0)
            val icon = attributes.getDrawable(R.styleable.TaMainInputView_ta_drawable)
            val tint = attributes.getResourceId(R.styleable.TaMainInputView_ta_drawable_tint, 0)
            val hint = attributes.getString(R.styleable.TaMainInputView_ta_hint)
            // All three values are read into locals first, so the array is recycled before any of
            // them are applied.
            attributes.recycle()

            // A missing ta_hint gives null, which clears any hint set in the layout.
            setHint(hint)

            // A missing ta_drawable gives null, which clears the layout's icon.
            setIcon(icon)
            // With tint 0 there is no colour to resolve, so the icon keeps its layout default tint.
            if (tint != 0) {
                setIconTint(tint)
            }
        }
    }

    /**
     * Returns the inner TextView itself, so callers can change it beyond the setters here.
     */
    fun getTextView(): TextView = binding.text

    fun setHint(hint: String?) {
        binding.text.hint = hint
    }

    fun setIcon(icon: Drawable?) {
        binding.icon.setImageDrawable(icon)
    }

    fun setIconResource(@DrawableRes iconRes: Int) {
        binding.icon.setImageResource(iconRes)
    }

    fun setIconTint(@ColorRes colorId: Int) {
        // The argument is a colour resource id, not a colour value; it resolves on each call and
        // applies one colour to every state.
        ImageViewCompat.setImageTintList(binding.icon, ColorStateList.valueOf(ContextCompat.getColor(context, colorId)))
    }

    fun setLoader(loading: Boolean) {
        // The progress indicator and the icon are never visible at the same time.
        binding.progress.visibility = if (loading) VISIBLE else GONE
        binding.icon.visibility = if (loading) GONE else VISIBLE
        // Turning the loader off does not restore the previous hint; the loading hint stays until
        // setHint is called again.
        if (loading) {
            binding.text.setHint(R.string.ta_loading_city)
        }
    }

    fun setText(text: String?) {
        // Passing null clears the text.
        binding.text.text = text
    }

}
