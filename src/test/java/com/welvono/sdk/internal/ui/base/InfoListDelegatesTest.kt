/*
 * Builds a delegate-driven adapter, gives it a header, one menu row and a spacer, and then forces
 * a layout so that the RecyclerView binds real row views under Robolectric. The checks run on
 * those bound views: the header text, the row's title and icon resource, the spacer's height, and
 * the id that the row's click callback reports.
 */
package com.welvono.sdk.internal.ui.base

import android.view.ContextThemeWrapper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import app.delegates.SpacerAdapterDelegate
import app.items.SpacerItem
import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.welvono.sdk.R
import delegates.InfoItem
import delegates.InfoTitleItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ui.delegates.flagDelegate
import ui.delegates.headerDelegate

/**
 * The info menu as InfoFragment builds it: items through their delegates in a RecyclerView, under
 * the SDK's theme.
 */
@RunWith(RobolectricTestRunner::class)
class InfoListDelegatesTest {

    @Test
    fun menuRowsShowTheirTitleAndIconAndReportTheirIdOnTap() {
        // Rows are inflated from this context, so attributes that their layouts take from the
        // theme resolve against the SDK's theme.
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_TravelApp)
        val clicked = mutableListOf<Int>()
        // Each delegate is keyed by its item's layout resource, used as the view type, and the
        // manager rejects a second delegate for a key it already holds.
        val manager = AdapterDelegatesManager<List<Item>>()
            .addDelegate(InfoItem.getLayoutRes(), flagDelegate { clicked += it })
            .addDelegate(InfoTitleItem.getLayoutRes(), headerDelegate())
            .addDelegate(SpacerItem.layoutRes, SpacerAdapterDelegate.createDelegate())
        val adapter = AsyncListDifferDelegationAdapter(CommonDiffutilCallback, manager)
        val list = RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context)
            this.adapter = adapter
        }

        // The differ starts with no list, so this first submission is applied at once without a
        // background diff, and the items are in place before the layout below.
        adapter.items = listOf(
            InfoTitleItem(R.string.ta_info_personal_item_title),
            InfoItem(id = 3, icon = R.drawable.ta_ic_default_currency, title = R.string.ta_info_item_prices_display),
            SpacerItem(16),
        )
        // Robolectric does not lay out a detached view by itself. Measuring and laying it out at
        // full-screen size makes the RecyclerView create and bind one child for each item.
        list.measure(
            View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY),
        )
        list.layout(0, 0, 1080, 1920)

        assertEquals(3, list.childCount)
        assertEquals(
            context.getString(R.string.ta_info_personal_item_title),
            (list.getChildAt(0) as TextView).text.toString(),
        )
        val row = list.getChildAt(1)
        assertEquals(context.getString(R.string.ta_info_item_prices_display), row.findViewById<TextView>(R.id.title).text.toString())
        // The menu icon goes into the icon view; the chevron keeps its own image.
        val icon = row.findViewById<ImageView>(R.id.icon).drawable
        assertEquals(R.drawable.ta_ic_default_currency, shadowOf(icon).createdFromResId)
        assertNull(row.findViewById<ImageView>(R.id.chevron).drawable)
        // Only that the spacer takes some height is checked, not its exact value.
        assertTrue(list.getChildAt(2).layoutParams.height > 0)

        // The assertion below expects the row's tap to reach the flagDelegate callback with the
        // item's id, 3.
        row.performClick()
        assertEquals(listOf(3), clicked)
    }
}
