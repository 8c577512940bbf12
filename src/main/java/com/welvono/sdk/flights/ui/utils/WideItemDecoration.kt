/*
 * Adds day spacing and month labels to a list of price chart items. getItemOffsets reserves a top
 * strip above every item and widens the gap at each month's first and last day. onDraw finds the
 * first visible child on a month's first day and draws a vertical divider labelGap to its right.
 * It puts the previous month's name right of that divider and the current month's name left of it;
 * with no such child, one name is drawn at the right edge. Both methods do nothing unless the
 * adapter is an AsyncListDifferDelegationAdapter.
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
import com.welvono.sdk.internal.ui.utils.dp
import com.welvono.sdk.internal.ui.utils.getColorFromAttr
import com.welvono.sdk.internal.ui.utils.sp
import java.time.format.TextStyle
import java.time.temporal.TemporalAdjusters
import java.util.Locale

internal class WideItemDecoration(private val context: Context) : RecyclerView.ItemDecoration() {
    private val endMargin = 16.dp
    private val sideMargin = 2.dp.toInt()
    private val topMargin = 56.dp.toInt()
    private val labelGap = 4.dp
    private val locale = Locale.getDefault()

    /**
     * Used as the y of the text baseline, so labels sit near the top of the strip that topMargin
     * reserves.
     */
    private val labelBaseline = 12.sp

    private val textPaint = Paint().apply {
        textSize = 12.sp
        color = context.getColorFromAttr(R.attr.ta_onSurfaceSecondary)
    }

    private val dividerPaint = Paint().apply {
        strokeWidth = 1.dp
        strokeCap = Paint.Cap.ROUND
        color = context.getColorFromAttr(R.attr.ta_divider)
    }

    /**
     * These are reused on every draw: the first holds the previous month label's size, the second
     * the current month label's.
     */
    private val labelBounds = Rect()
    private val fallbackLabelBounds = Rect()

    /**
     * Returns null when the view has no price chart item; otherwise whether the item
     * is the first day of its month, with the names of its month and of the month before.
     */
    private fun isMonthStartView(
        parent: RecyclerView,
        adapter: AsyncListDifferDelegationAdapter<*>,
        view: View
    ): Triple<Boolean, String, String>? {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) {
            return null
        }
        val item = adapter.items[position] as? PriceChartItem ?: return null

        val monthWord =
            item.date.month.getDisplayName(TextStyle.FULL_STANDALONE, locale)
                ?.capitalize()
                ?: ""
        val previousMonthWord =
            item.date.minusMonths(1)
                .month
                .getDisplayName(TextStyle.FULL_STANDALONE, locale)
                ?.capitalize()
                ?: ""
        // On a month's first day this gives true with that month's name and the one before;
        // minusMonths(1) turns January into December of the year before.
        return Triple(item.date.dayOfMonth == 1, monthWord, previousMonthWord)
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val adapter = parent.adapter as? AsyncListDifferDelegationAdapter<*> ?: return
        val position = parent.getChildAdapterPosition(view)
        // NO_POSITION is -1, so views without an adapter position get no offsets.
        if (position < 0) return
        val item = adapter.items[position] as? PriceChartItem ?: return

        val monthFirstDate = item.date.with(TemporalAdjusters.firstDayOfMonth())
        val monthLastDate = item.date.with(TemporalAdjusters.lastDayOfMonth())

        // The first day gets labelGap on its right, where onDraw puts the divider; the last day
        // gets labelGap on its left; all others get sideMargin on both sides.
        if (item.date == monthFirstDate) {
            outRect.set(sideMargin, topMargin, labelGap.toInt(), 0)
        } else if (item.date == monthLastDate) {
            outRect.set(labelGap.toInt(), topMargin, sideMargin, 0)
        } else {
            outRect.set(sideMargin, topMargin, sideMargin, 0)
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val adapter = parent.adapter as? AsyncListDifferDelegationAdapter<*> ?: return
        var monthWord = ""
        var previousMonthWord = ""

        var fallbackLabelEnd = c.width - labelBounds.width().toFloat() - endMargin
        // children is a lazy sequence, so the lambda runs child by child until the first match.
        // The month names come from the last child checked, which with no match is the last child
        // holding a chart item.
        val viewMonthStart = parent.children.filter { child ->
            isMonthStartView(parent, adapter, child)?.apply {
                monthWord = second
                previousMonthWord = third
            }?.first ?: false
        }.firstOrNull()

        if (viewMonthStart != null) {
            val viewIndex = parent.getChildAdapterPosition(viewMonthStart)
            if (viewIndex != RecyclerView.NO_POSITION) {
                val item = adapter.items[viewIndex] as? PriceChartItem
                if (item != null &&
                    item.date == item.date.with(TemporalAdjusters.firstDayOfMonth())
                ) {
                    val lineStartX = viewMonthStart.x + viewMonthStart.width + labelGap
                    c.drawLine(lineStartX, 0f, lineStartX, c.height.toFloat(), dividerPaint)
                }
            }

            fallbackLabelEnd = viewMonthStart.x + viewMonthStart.width + labelGap
            textPaint.getTextBounds(previousMonthWord, 0, previousMonthWord.length, labelBounds)
            // This right-aligns the previous month's name endMargin from the edge unless that
            // starts it before divider plus labelGap. For example, in pixels, canvas 1000, text
            // 100 and endMargin 40 give 860, and a divider at 900 moves the start to 900 plus
            // labelGap.
            val labelStart = if (fallbackLabelEnd + labelGap >= c.width - labelBounds.width() - endMargin) {
                fallbackLabelEnd + labelGap
            } else {
                c.width - labelBounds.width() - endMargin.toFloat()
            }
            c.drawText(previousMonthWord, labelStart, labelBaseline, textPaint)
        }

        textPaint.getTextBounds(monthWord, 0, monthWord.length, fallbackLabelBounds)
        // The current month's name ends labelGap before the divider but never further right than
        // the right-aligned position; with no month start it is simply right-aligned.
        val labelStart = if (viewMonthStart != null) {
            (fallbackLabelEnd - fallbackLabelBounds.width() - labelGap)
                .coerceAtMost(c.width - fallbackLabelBounds.width() - endMargin.toFloat())
        } else {
            c.width - fallbackLabelBounds.width() - endMargin.toFloat()
        }
        c.drawText(monthWord, labelStart, labelBaseline, textPaint)
    }
}
