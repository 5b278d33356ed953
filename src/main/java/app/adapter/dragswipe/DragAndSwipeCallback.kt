package app.adapter.dragswipe

import android.graphics.Canvas
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import app.adapter.module.DraggableModule
import app.res.ViewIds
import com.chad.library.adapter.base.BaseQuickAdapter
import java.util.Collections

/**
 * Attaches drag and swipe handling to the list behind draggableModule. When null, moves and swipes
 * change no data.
 */
open class DragAndSwipeCallback(var draggableModule: DraggableModule?) : ItemTouchHelper.Callback() {

    /**
     * Runs when a drag or swipe ends. Excluded view types return early because onSelectedChanged never marked
     * them.
     */
    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        // The base call runs first, so excluded holders still get the library's reset before the
        // early return.
        super.clearView(recyclerView, viewHolder)
        if (isExcluded(viewHolder)) {
            return
        }
        // clear the marks set when dragging or swiping started
        if (viewHolder.itemView.getTag(ViewIds.BaseQuickAdapter_dragging_support) != null
            && viewHolder.itemView.getTag(ViewIds.BaseQuickAdapter_dragging_support) as Boolean
        ) {
            viewHolder.itemView.setTag(ViewIds.BaseQuickAdapter_dragging_support, false)
        }
        if (viewHolder.itemView.getTag(ViewIds.BaseQuickAdapter_swiping_support) != null
            && viewHolder.itemView.getTag(ViewIds.BaseQuickAdapter_swiping_support) as Boolean
        ) {
            viewHolder.itemView.setTag(ViewIds.BaseQuickAdapter_swiping_support, false)
        }
    }

    /**
     * With this false, a drag starts only when ItemTouchHelper.startDrag is called for a holder.
     */
    override fun isLongPressDragEnabled(): Boolean {
        return false
    }

    /**
     * With this false, a swipe starts only when ItemTouchHelper.startSwipe is called for a holder.
     */
    override fun isItemViewSwipeEnabled(): Boolean {
        return false
    }

    /**
     * A dragged row must travel a tenth of its size before it counts as moved onto a neighbour.
     */
    override fun getMoveThreshold(viewHolder: RecyclerView.ViewHolder): Float {
        return 0.1f
    }

    /**
     * A swipe counts only past 70% of the row's width, e.g. 700 px on a 1000 px row.
     */
    override fun getSwipeThreshold(viewHolder: RecyclerView.ViewHolder): Float {
        return 0.7f
    }

    /**
     * Excluded view types get 0, so they can never be dragged or swiped.
     */
    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        if (isExcluded(viewHolder)) {
            return 0
        }
        // packed drag and swipe movement flags
        return 991279
    }

    /**
     * Returning true makes ItemTouchHelper call onMoved. False leaves the item where it is.
     */
    override fun onMove(
        recyclerView: RecyclerView,
        source: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        // Items can only be dropped onto items of the same view type.
        return source.itemViewType == target.itemViewType
    }

    override fun onMoved(recyclerView: RecyclerView, source: RecyclerView.ViewHolder, fromPosition: Int, target: RecyclerView.ViewHolder, toPosition: Int, x: Int, y: Int) {
        super.onMoved(recyclerView, source, fromPosition, target, toPosition, x, y)
        draggableModule?.let {
            // Positions come from the holders, not from fromPosition and toPosition. Those count
            // header rows; with one header, adapter position 1 is data index 0.
            val from = it.positionOf(source)
            val to = it.positionOf(target)
            // Both positions must pass it.inRange before the backing list is touched.
            if (it.inRange(from) && it.inRange(to)) {
                // The item is moved by repeated adjacent swaps, so every item in between shifts
                // one place. For example, from 1 to 4 swaps (1,2), (2,3), (3,4).
                if (from < to) {
                    for (i in from until to) {
                        Collections.swap(it.adapter.data, i, i + 1)
                    }
                } else {
                    // From 3 down to 1 swaps (3,2), then (2,1).
                    for (i in from downTo to + 1) {
                        Collections.swap(it.adapter.data, i, i - 1)
                    }
                }
                // The adapter is told about the move after the data has changed, so the two stay
                // in step.
                it.adapter.notifyItemMoved(source.adapterPosition, target.adapterPosition)
            }
        }
    }

    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        // action state 2: dragging, 1: swiping; only the idle state comes without a holder
        if ((actionState == ItemTouchHelper.ACTION_STATE_DRAG) && !isExcluded(viewHolder!!)) {
            // clearView sets this mark back to false when the gesture ends.
            viewHolder.itemView.setTag(ViewIds.BaseQuickAdapter_dragging_support, true)
        } else if ((actionState == ItemTouchHelper.ACTION_STATE_SWIPE) && !isExcluded(viewHolder!!)) {
            // clearView sets this mark back to false when the gesture ends.
            viewHolder.itemView.setTag(ViewIds.BaseQuickAdapter_swiping_support, true)
        }
    }

    /**
     * This runs only after a finished swipe. The item is removed from the data at the position
     * given by it.positionOf.
     */
    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        if (!isExcluded(viewHolder)) {
            draggableModule?.let {
                val position = it.positionOf(viewHolder)
                // A negative position, or one at or past the data size, removes nothing.
                if (it.inRange(position)) {
                    it.adapter.data.removeAt(position)
                    // This notifies with the holder's adapter position, not the position from
                    // it.positionOf.
                    it.adapter.notifyItemRemoved(viewHolder.adapterPosition)
                }
            }
        }
    }

    override fun onChildDrawOver(
        c: Canvas,
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean
    ) {
        // only while swiping
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE && !isExcluded(viewHolder)) {
            val itemView = viewHolder.itemView
            // Every save is paired with the restore below, so later drawing is not clipped or
            // shifted.
            c.save()
            // Positive dX means the swipe goes right, so the clip covers the strip uncovered on
            // the left. Otherwise it covers the strip on the right.
            if (dX > 0f) {
                // For dX = 300 on a row whose left is 0, the clip spans x 0 to 300.
                c.clipRect(
                    itemView.left.toFloat(),
                    itemView.top.toFloat(),
                    itemView.left + dX,
                    itemView.bottom.toFloat()
                )
                // The origin moves to the top left of the uncovered strip.
                c.translate(itemView.left.toFloat(), itemView.top.toFloat())
            } else {
                // For dX = -300 on a row whose right is 1000, the clip spans x 700 to 1000.
                c.clipRect(
                    itemView.right + dX, itemView.top.toFloat(),
                    itemView.right.toFloat(), itemView.bottom.toFloat()
                )
                c.translate(itemView.right + dX, itemView.top.toFloat())
            }
            // Restore the canvas translated
            c.restore()
        }
    }

    // view types that take no part in dragging or swiping
    fun isExcluded(viewHolder: RecyclerView.ViewHolder): Boolean {
        // Only the library's header, load-more, footer and empty types are excluded. Every other
        // view type can be dragged and swiped.
        val viewType = viewHolder.itemViewType
        return viewType == BaseQuickAdapter.HEADER_VIEW ||
                viewType == BaseQuickAdapter.LOAD_MORE_VIEW ||
                viewType == BaseQuickAdapter.FOOTER_VIEW ||
                viewType == BaseQuickAdapter.EMPTY_VIEW
    }
}
