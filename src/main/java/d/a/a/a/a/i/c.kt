package d.a.a.a.a.i

import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import d.d.a.a.g_2

/**
 * Chooses the layout and the four state views for the load-more footer.
 */
class c : a() {

    override fun f(parent: ViewGroup): View {
        // The four views below must exist in this layout, or the lookups fail.
        return g_2.z(parent, d.a.a.c.brvah_quick_view_load_more)
    }


    override fun e(holder: BaseViewHolder): View {
        return holder.getView(d.a.a.b.load_more_loading_view)
    }

    override fun b(holder: BaseViewHolder): View {
        return holder.getView(d.a.a.b.load_more_load_complete_view)
    }

    override fun c(holder: BaseViewHolder): View {
        return holder.getView(d.a.a.b.load_more_load_end_view)
    }

    override fun d(holder: BaseViewHolder): View {
        return holder.getView(d.a.a.b.load_more_load_fail_view)
    }
}
