/*
 * Adds fixed spacing around list rows through item offsets, without changing the row layouts.
 */
package decorations

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.welvono.sdk.internal.ui.utils.dp

/**
 * Sets the rows of a vertical list apart: a gap above every row but the first, and side margins.
 */
internal class ItemSpacingDecoration : RecyclerView.ItemDecoration() {

    private val spacing: Int = 8.dp.toInt()
    private val sideMargin: Int = 16.dp.toInt()

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // The bottom offset is 0, so gaps never double up; a row that is being removed has
        // position -1 and gets no top gap.
        outRect.set(sideMargin, if (position > 0) spacing else 0, sideMargin, 0)
    }
}
