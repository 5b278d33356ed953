/*
 * Supplies the load-more footer for the quick adapter. getRootView inflates a single layout, and
 * the four getters look up the views for the loading, complete, end and fail states by id through
 * the holder of that inflated view.
 */
package app.adapter.loadmore

import android.view.View
import android.view.ViewGroup
import app.res.ViewIds
import com.chad.library.adapter.base.loadmore.BaseLoadMoreView
import com.chad.library.adapter.base.util.getItemView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galtelio.arroga.R

class SimpleLoadMoreView : BaseLoadMoreView() {

    /**
     * Each of the four ids read below is looked up inside the view inflated here.
     */
    override fun getRootView(parent: ViewGroup): View {
        return parent.getItemView(R.layout.brvah_quick_view_load_more)
    }


    override fun getLoadingView(holder: BaseViewHolder): View {
        return holder.getView(ViewIds.load_more_loading_view)
    }

    override fun getLoadComplete(holder: BaseViewHolder): View {
        return holder.getView(ViewIds.load_more_load_complete_view)
    }

    override fun getLoadEndView(holder: BaseViewHolder): View {
        return holder.getView(ViewIds.load_more_load_end_view)
    }

    override fun getLoadFailView(holder: BaseViewHolder): View {
        return holder.getView(ViewIds.load_more_load_fail_view)
    }
}
