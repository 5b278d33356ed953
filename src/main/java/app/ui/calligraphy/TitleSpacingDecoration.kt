/*
 * Gives only the last label a right gap of spacing pixels and every other label zero, so the row
 * ends with a margin. The item count is read from the fragment's labelAdapter on each layout pass.
 */
package app.ui.calligraphy

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class TitleSpacingDecoration(private val fragment: CalligraphyTabFragment, private val spacing: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.set(0, 0, 0, 0)
        if (parent.getChildAdapterPosition(view) == 0) {
            outRect.left = 0
        }

        // 获取当前item的位置
        val childAdapterPosition = parent.getChildAdapterPosition(view)

        // 获取adapter中最后一个数据项的位置
        val lastPosition = fragment.labelAdapter?.itemCount?.minus(1)

        // 检查当前item是否是最后一个
        if (lastPosition != null && childAdapterPosition == lastPosition) {
            // 在最后一个item上设置右边距
            outRect.right = spacing
        } else {
            // 对于非最后一个item，确保右边距为0
            outRect.right = 0
        }

    }
}
