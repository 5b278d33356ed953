/*
 * Robolectric tests of two adapter helpers. The first checks DragAndSwipeCallback over a
 * DraggableModule on a real laid-out RecyclerView that has a header. The second checks
 * LoadMoreClickListener over a bare BaseQuickAdapter load-more module. The drag test traces each
 * move and swipe through the adapter's data list. Because of the header, every adapter position is
 * one more than its data index.
 */
package app.adapter

import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.click.LoadMoreClickListener
import app.adapter.dragswipe.DragAndSwipeCallback
import app.adapter.module.DraggableModule
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.chad.library.adapter.base.module.BaseLoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galtelio.arroga.idle
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AdapterPartsTest {
    /**
     * Single-line text rows, where each row shows its string. The list starts as a mutable copy of
     * the given items.
     */
    private fun adapter(vararg items: String) =
        object : BaseQuickAdapter<String, BaseViewHolder>(android.R.layout.simple_list_item_1, items.toMutableList()) {
            override fun convert(holder: BaseViewHolder, item: String) {
                holder.setText(android.R.id.text1, item)
            }
        }

    /** A list with a header row on screen, so that every row has a holder. */
    private fun shown(adapter: BaseQuickAdapter<String, BaseViewHolder>): RecyclerView {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val list = RecyclerView(activity)
        list.layoutManager = LinearLayoutManager(activity)
        list.adapter = adapter
        // The header takes adapter position 0, so data index i sits at adapter position i + 1.
        adapter.addHeaderView(View(activity))
        activity.setContentView(list, FrameLayout.LayoutParams(1000, 2000))
        // Pending main-looper work runs first. The list is then measured and laid out by hand at a
        // fixed size large enough that every row gets a holder.
        idle()
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1000, 2000)
        return list
    }

    @Test
    fun dragMovesAndSwipeRemovesDataRowsOnly() {
        val adapter = adapter("A", "B", "C", "D")
        val list = shown(adapter)
        val callback = DragAndSwipeCallback(DraggableModule(adapter))
        val header = list.findViewHolderForAdapterPosition(0)!!
        // Turns a data index into its row's holder by adding one for the header.
        val row = { i: Int -> list.findViewHolderForAdapterPosition(i + 1)!! }

        // The header gets no movement flags, so it can be neither dragged nor swiped.
        assertEquals(0, callback.getMovementFlags(list, header))
        // A data row gets this fixed non-zero flag set.
        assertEquals(991279, callback.getMovementFlags(list, row(0)))

        // Moving from adapter position 1 to 3 takes data index 0 to index 2: A B C D becomes B C A
        // D.
        callback.onMoved(list, row(0), 1, row(2), 3, 0, 0)
        assertEquals(listOf("B", "C", "A", "D"), adapter.data)
        // Moving from adapter position 4 to 2 takes data index 3 to index 1: B C A D becomes B D C
        // A.
        callback.onMoved(list, row(3), 4, row(1), 2, 0, 0)
        assertEquals(listOf("B", "D", "C", "A"), adapter.data)

        // The drag is ended with the idle state before the swipes are tried.
        callback.onSelectedChanged(null, ItemTouchHelper.ACTION_STATE_IDLE)
        callback.onSwiped(header, 0)
        assertEquals(4, adapter.data.size)
        // Adapter position 2 is data index 1, which is D, so B D C A becomes B C A.
        callback.onSwiped(row(1), 0)
        assertEquals(listOf("B", "C", "A"), adapter.data)
    }

    @Test
    fun loadMoreClickLoadsAgainAfterFailOrCompleteOnly() {
        val module = BaseLoadMoreModule(adapter("A"))
        var loads = 0
        // Counts how many times the module asks for more.
        module.setOnLoadMoreListener { loads++ }
        val click = LoadMoreClickListener(module)

        module.loadMoreFail()
        // After a failure a click starts loading again, with exactly one load.
        click.onClick(null)
        assertEquals(LoadMoreStatus.Loading, module.loadMoreStatus)
        assertEquals(1, loads)

        // A click while already loading does not load again.
        click.onClick(null)
        assertEquals(1, loads)

        module.loadMoreComplete()
        click.onClick(null)
        assertEquals(LoadMoreStatus.Loading, module.loadMoreStatus)
        assertEquals(2, loads)

        // After the end state a click changes nothing and no load happens.
        module.loadMoreEnd()
        click.onClick(null)
        assertEquals(LoadMoreStatus.End, module.loadMoreStatus)
        assertEquals(2, loads)
    }
}
