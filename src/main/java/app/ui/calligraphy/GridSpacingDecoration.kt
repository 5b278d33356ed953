/*
 * Spaces items in a two-column grid: every item gets a bottom gap, and items at even adapter
 * positions, the left column, also get a right gap. Offsets are raw pixels.
 */
package app.ui.calligraphy

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * 添加格子间距
 */
class GridSpacingDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.set(0, 0, 0, 0)

        // 两列网格，偶数位置为左列
        val column = parent.getChildAdapterPosition(view) % 2
        if (column == 0) {
            outRect.right = 20 // 左列的右侧边距
        }
        outRect.bottom = 30 // 每个item的底部边距
    }
}
