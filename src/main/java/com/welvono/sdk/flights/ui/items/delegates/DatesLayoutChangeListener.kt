/*
 * A one-shot layout listener for the dates TextView of a favorite-flight row. After the next
 * layout it checks whether the text wrapped onto more than one line. If it did, the view is forced
 * to a single line and given the shorter range format with all dots removed.
 */
package com.welvono.sdk.flights.ui.items.delegates

import android.view.View
import android.widget.TextView
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.welvono.sdk.internal.ui.utils.formatRange
import app.flights.items.FavoriteFlightItem

internal class DatesLayoutChangeListener(private val holder: AdapterDelegateViewBindingViewHolder<*, *>) :
    View.OnLayoutChangeListener {
    override fun onLayoutChange(
        v: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        // It removes itself before doing anything, so each registration reacts to one layout pass
        // only.
        v.removeOnLayoutChangeListener(this)
        val tv = v as TextView
        if (tv.lineCount > 1) {
            tv.maxLines = 1
            tv.setSingleLine()
            // The holder's item is read at layout time, so the text comes from whatever item is
            // bound by then.
            tv.text = (holder.item as FavoriteFlightItem).ticketsInfo.dates.formatRange(false)?.replace(".", "")
        }
    }
}
