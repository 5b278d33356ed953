package d.a.a.a.a.b

import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.BaseDraggableModule

/**
 * The adapter library's drag module, with what the drag and swipe callback d.a.a.a.a.f.a reads of
 * it: the adapter d, a holder's position in d's data, and whether a position lies in that data.
 */
open class b(val d: BaseQuickAdapter<*, *>) : BaseDraggableModule(d) {
    fun a(viewHolder: RecyclerView.ViewHolder): Int = getViewHolderPosition(viewHolder)

    fun b(position: Int): Boolean = position >= 0 && position < d.data.size
}
