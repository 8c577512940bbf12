/*
 * Item decoration for a list of PriceChartItem days. getItemOffsets reserves a band above every
 * day and a wider gap on the outer side of each month's first and last day. onDraw writes month
 * names into that band. When a visible child starts a month, it draws the previous month's name
 * and a divider at that boundary, and it always draws the current month's label.
 */
package com.welvono.sdk.flights.ui.utils

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.welvono.sdk.R
import com.welvono.sdk.flights.ui.items.PriceChartItem
import com.welvono.sdk.internal.ui.utils.capitalize
import com.welvono.sdk.internal.ui.utils.getColorFromAttr
import com.welvono.sdk.internal.ui.utils.dp
import com.welvono.sdk.internal.ui.utils.sp
import java.time.format.TextStyle
import java.time.temporal.TemporalAdjusters
import java.util.Locale

internal class PriceChartDecoration(private val context: Context) :
    RecyclerView.ItemDecoration() {

    private val textBounds = Rect()
    private val sidePadding = 16.dp
    private val lineSpacing = 2.dp.toInt()
    /**
     * Space reserved above every chart item; the month labels are drawn into it at labelBaseline.
     */
    private val topOffset = 56.dp.toInt()
    private val gap = 4.dp
    private val locale = Locale.getDefault()
    private val labelBaseline = 12.sp

    private val labelPaint = Paint().apply {
        textSize = 12.sp
        color = context.getColorFromAttr(R.attr.ta_onSurfaceSecondary)
    }

    private val dividerPaint = Paint().apply {
        strokeWidth = 1.dp
        strokeCap = Paint.Cap.ROUND
        color = context.getColorFromAttr(R.attr.ta_divider)
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // Views that are not chart items, or that have no adapter position, leave outRect as it
        // was passed in.
        val adapter = parent.adapter as? AsyncListDifferDelegationAdapter<*> ?: return
        val pos = parent.getChildAdapterPosition(view)
        if (pos < 0) return
        val item = adapter.items[pos] as? PriceChartItem ?: return
        val monthStart = item.date.with(TemporalAdjusters.firstDayOfMonth())
        val monthEnd = item.date.with(TemporalAdjusters.lastDayOfMonth())
        // The first day of a month gets gap on its left, the last day gets gap on its right, and
        // other days get lineSpacing on both sides. Between the 31st and the 1st, the space is gap
        // + gap.
        when (item.date) {
            monthStart -> outRect.set(gap.toInt(), topOffset, lineSpacing, 0)
            monthEnd -> outRect.set(lineSpacing, topOffset, gap.toInt(), 0)
            else -> outRect.set(lineSpacing, topOffset, lineSpacing, 0)
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val adapter = parent.adapter as? AsyncListDifferDelegationAdapter<*> ?: return
        // Both labels are set as a side effect of isMonthStartChild. They describe the matching
        // child, or the last child checked when none matches, and stay empty when there are no
        // chart children.
        var monthLabel = ""
        var prevMonthLabel = ""
        // The label stays at sidePadding when no visible child starts a month.
        var labelX = sidePadding

        fun isMonthStartChild(child: View): Boolean {
            val pos = parent.getChildAdapterPosition(child)
            if (pos == RecyclerView.NO_POSITION) return false
            val item = adapter.items[pos] as? PriceChartItem ?: return false
            monthLabel = item.date.month.getDisplayName(TextStyle.FULL_STANDALONE, locale)
                ?.capitalize() ?: ""
            prevMonthLabel =
                item.date.minusMonths(1).month.getDisplayName(TextStyle.FULL_STANDALONE, locale)
                    ?.capitalize() ?: ""
            return item.date.dayOfMonth == 1
        }

        // children is a lazy sequence, so checks stop at the first month start and the labels
        // still describe that child.
        parent.children.filter(::isMonthStartChild).firstOrNull()?.let { startChild ->
            labelX = startChild.x
            labelPaint.getTextBounds(prevMonthLabel, 0, prevMonthLabel.length, textBounds)

            // Move the previous month's label left of the month boundary when it would not fit before it.
            val overlapX = (labelX.coerceAtLeast(sidePadding) <=
                textBounds.right + gap * 2 + sidePadding + lineSpacing * 2)

            // In dp, with a label 60 wide, a month start at x = 80 is no more than 60 + 28, so the
            // previous label is placed at 80 − 60 − 8 − 4 = 8. Otherwise it sits at sidePadding.
            val prevLabelX = if (overlapX) {
                labelX - textBounds.width() - gap - gap - lineSpacing * 2
            } else {
                sidePadding
            }

            c.drawText(prevMonthLabel, prevLabelX, labelBaseline, labelPaint)

            val pos = parent.getChildAdapterPosition(startChild)
            if (pos != RecyclerView.NO_POSITION) {
                val item = adapter.items[pos] as? PriceChartItem
                if (item != null && item.date == item.date.with(TemporalAdjusters.firstDayOfMonth())) {
                    // The divider is drawn at startChild.x − gap, the middle of the 2·gap space
                    // that getItemOffsets leaves between the two months.
                    c.drawLine(startChild.x - gap, 0f, startChild.x - gap, c.height.toFloat(), dividerPaint)
                }
            }
        }

        // coerceAtLeast stops the current month's label from sliding past the left padding when
        // its first day has scrolled partly out of view.
        c.drawText(monthLabel, labelX.coerceAtLeast(sidePadding), labelBaseline, labelPaint)
    }
}
