/*
 * When a label is tapped, this moves the pager to that label's index; the highlight updates
 * afterwards in PageChangeCallback once the scroll settles.
 */
package app.ui.calligraphy

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener

/**
 * Tab点击监听器
 */
class TabItemClickListener(private val fragment: CalligraphyTabFragment) : OnItemClickListener {
    override fun onItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int,
    ) {
        fragment.binding.customViewpage.setCurrentItem(position)
    }

}
