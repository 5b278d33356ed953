package app.adapter.module

import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.BaseDraggableModule

/**
 * The adapter library's drag module, with what DragAndSwipeCallback reads of it: the adapter, a
 * holder's position in the adapter's data, and whether a position lies in that data.
 */
open class DraggableModule(val adapter: BaseQuickAdapter<*, *>) : BaseDraggableModule(adapter) {
    /**
     * This is the index in adapter.data, so header rows are not counted. In the test, the row at
     * adapter position 1 gives 0.
     */
    fun positionOf(viewHolder: RecyclerView.ViewHolder): Int = getViewHolderPosition(viewHolder)

    /**
     * With 4 items, 0 to 3 pass. -1 and 4 fail.
     */
    fun inRange(position: Int): Boolean = position >= 0 && position < adapter.data.size
}
