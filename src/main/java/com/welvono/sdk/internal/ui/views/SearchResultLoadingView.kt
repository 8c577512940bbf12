/*
 * Shows a loading placeholder. It inflates its layout, can take its loading text from an XML
 * attribute, and starts a skeleton shimmer coloured from theme attributes. All of this happens in
 * the constructor, so the shimmer starts as soon as the view is created.
 */
package com.welvono.sdk.internal.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.SearchResultLoadingBinding
import by.kirich1409.viewbindingdelegate.EagerViewBindingProperty
import by.kirich1409.viewbindingdelegate.LazyViewBindingProperty
import by.kirich1409.viewbindingdelegate.ViewBindingProperty
import by.kirich1409.viewbindingdelegate.internal.emptyVbCallback
import com.faltenreich.skeletonlayout.mask.SkeletonShimmerDirection
import com.welvono.sdk.R
import com.welvono.sdk.internal.ui.utils.getColorFromAttr
import com.welvono.sdk.internal.ui.utils.dp
import com.welvono.sdk.internal.ui.utils.isRightToLeft
import timber.log.Timber

internal class SearchResultLoadingView : ConstraintLayout {

    // Binds eagerly in the layout editor, lazily at runtime.
    private val bindingProperty: ViewBindingProperty<SearchResultLoadingView, SearchResultLoadingBinding> = if (isInEditMode) {
        EagerViewBindingProperty(SearchResultLoadingBinding.bind(this))
    } else {
        LazyViewBindingProperty(emptyVbCallback(), SearchResultLoadingBinding::bind)
    }

    private val binding by bindingProperty

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr) {
        View.inflate(context, R.layout.ta_view_search_result_loading, this)

        // Attributes exist only when the view comes from XML; when it is built in code, the
        // layout's own text stays.
        attrs?.let(::applyAttributes)

        // The shimmer sweeps in the reading direction, so it runs right to left in right-to-left
        // locales.
        val direction = if (context.isRightToLeft()) {
            SkeletonShimmerDirection.RIGHT_TO_LEFT
        } else {
            SkeletonShimmerDirection.LEFT_TO_RIGHT
        }

        binding.progressSkeleton.apply {
            maskColor = context.getColorFromAttr(R.attr.ta_primary)
            shimmerColor = context.getColorFromAttr(R.attr.ta_skeletonShimmer)
            // A zero radius gives the skeleton mask square corners.
            maskCornerRadius = 0.dp
            showSkeleton()
            shimmerDirection = direction
        }
    }

    private fun applyAttributes(attrs: AttributeSet) {
        // Both default-style arguments are 0, so values come only from the XML attributes, a style
        // given there, or the theme.
        val array = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.TaSearchResultLoadingView,
            0,
            0
        )
        try {
            // A missing attribute yields null, which keeps the layout's text.
            array.getString(R.styleable.TaSearchResultLoadingView_ta_loading_text)?.let { binding.loadingText.text = it }
        } catch (t: Throwable) {
            // A failure is logged and not rethrown, so the view is still built with its default
            // text.
            Timber.w(t, "Can't apply attributes SearchResultLoadingView")
        } finally {
            // The finally block recycles the TypedArray whether or not reading succeeded.
            array.recycle()
        }
    }
}
