/*
 * Draws a thin line under each list row whose item implements WithDivider, skipping rows with the
 * title view type. getItemOffsets reserves the line's height below every row, and onDraw paints a
 * rectangle into that strip for each attached child, from dividerPadding past the row's left edge
 * to its right edge. The color comes from the ta_divider theme attribute and is resolved once, at
 * construction.
 */
package decorations

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.view.View
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import com.welvono.sdk.R
import com.welvono.sdk.internal.ui.base.WithDivider
import com.welvono.sdk.internal.ui.utils.getColorFromAttr
import com.welvono.sdk.internal.ui.utils.dp
import delegates.InfoTitleItem

internal class DividerItemDecoration(context: Context) : RecyclerView.ItemDecoration() {

    private val bounds = RectF()
    private val leftInset: Float = 16.dp
    private val rightInset: Float = 56.dp
    /**
     * Also used as the bottom offset for every row, so the drawn line sits inside the reserved
     * gap.
     */
    private val dividerHeight: Float = 1.dp

    private val dividerPaint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.DITHER_FLAG).apply {
        strokeWidth = dividerHeight
        color = context.getColorFromAttr(R.attr.ta_divider)
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val layoutManager = parent.layoutManager ?: return
        val adapter = parent.adapter ?: return

        for (view in parent.children) {
            val saveCount = c.save()
            val index = parent.getChildAdapterPosition(view)

            if (index == RecyclerView.NO_POSITION || index >= state.itemCount) return

            val viewType = adapter.getItemViewType(index)
            // Title rows are recognised because their view type equals the title layout id, which
            // InfoTitleItem uses as its viewType.
            if (viewType != InfoTitleItem.getLayoutRes()) {
                val dividerItem = parent.findDividerAt(index)
                if (dividerItem != null) {
                    bounds.updateBounds(layoutManager, view, dividerItem.dividerPadding)

                    c.drawRect(bounds, dividerPaint)
                    c.restoreToCount(saveCount)
                }
            }
        }
    }

    /**
     * Reads the item at an adapter position from the adapter's item list, and works only with the
     * two delegation adapter types; any other adapter means no line is drawn.
     */
    private fun RecyclerView.findDividerAt(index: Int): WithDivider? = when (val adapter = this.adapter) {
        is AsyncListDifferDelegationAdapter<*> -> {
            val item = adapter.items[index]
            if (item is WithDivider) item else null
        }
        is ListDelegationAdapter<*> -> {
            val item = adapter.items?.get(index)
            if (item is WithDivider) item else null
        }
        else -> null
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Truncated to whole pixels, so a height of 2.6 px reserves 2 px.
        outRect.bottom = dividerHeight.toInt()
    }

    /**
     * With a decorated bottom of 200, translationY 10 and dividerHeight 3, the rect spans 207 to
     * 210, so the line moves with an animated row.
     */
    private fun RectF.updateBounds(lm: RecyclerView.LayoutManager, v: View, padding: Float) {
        set(
            lm.getDecoratedLeft(v) + padding,
            lm.getDecoratedBottom(v) + v.translationY - dividerHeight,
            lm.getDecoratedRight(v).toFloat(),
            lm.getDecoratedBottom(v) + v.translationY
        )
    }
}
