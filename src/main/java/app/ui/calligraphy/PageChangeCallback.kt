/*
 * When the pager stops scrolling, this copies its current page into the fragment's
 * selectedPosition. It clears every label's isSelected flag, sets the flag for that page and
 * redraws the label row. It then scrolls the row so the selected label is visible.
 */
package app.ui.calligraphy

import androidx.viewpager2.widget.ViewPager2

class PageChangeCallback(private val fragment: CalligraphyTabFragment) : ViewPager2.OnPageChangeCallback() {
    override fun onPageScrollStateChanged(state: Int) {
        // 状态为0时同步Tab选中状态
        if (state == ViewPager2.SCROLL_STATE_IDLE) {
            // 更新Tab选中状态
            fragment.selectedPosition = fragment.binding.customViewpage.currentItem
            // 清除所有Tab的选中状态
            var i = 0
            val size = fragment.labels.size
            if(size>0){
                // i is raised before indexing, so with five labels this clears indexes 0 through 4
                // and breaks once next reaches 5.
                while (true){
                    val next = ++i
                    fragment.labels[i-1].isSelected = false
                    if(next >= size){
                        break
                    }
                    continue
                }
            }
            fragment.labels[fragment.selectedPosition].isSelected = true
            fragment.labelAdapter?.notifyDataSetChanged() // 通知Adapter数据变化

            // 滚动到选中的Tab位置
            fragment.binding.rvHorizontalList.scrollToPosition(fragment.selectedPosition)
        }
    }
}
