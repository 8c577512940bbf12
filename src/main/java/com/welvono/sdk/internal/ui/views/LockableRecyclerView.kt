/*
 * Lets a RecyclerView be locked: while scrollEnabled is false, the three overrides skip
 * RecyclerView's own logic, report no vertical scroll range and consume no touches. The flag is
 * read on each call, so changing it takes effect at once.
 */
package com.welvono.sdk.internal.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

/**
 * Recycler view that can be disabled to scroll.
 * @see scrollEnabled
 */
class LockableRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleRes: Int = 0
) : RecyclerView(context, attrs, defStyleRes) {

    /**
     * Whether recycler view can scroll.
     */
    var scrollEnabled: Boolean = true

    override fun computeVerticalScrollRange(): Int {
        if (scrollEnabled) return super.computeVerticalScrollRange()
        return 0
    }

    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        if (scrollEnabled) return super.onInterceptTouchEvent(e)
        return false
    }

    /**
     * Returning false leaves a locked list's touches unconsumed, so drags never scroll it.
     */
    override fun onTouchEvent(e: MotionEvent): Boolean {
        if (scrollEnabled) return super.onTouchEvent(e)
        return false
    }
}
