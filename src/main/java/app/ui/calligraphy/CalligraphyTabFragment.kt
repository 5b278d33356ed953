/*
 * Shows a row of style labels above a ViewPager2 whose pages each list the works of one style, and
 * keeps the two in step. The labels list is the shared state: TabPagerAdapter reads it for the
 * page count and titles, LabelAdapter draws it, and PageChangeCallback rewrites its isSelected
 * flags once the pager settles. TabItemClickListener only moves the pager, so a tap changes the
 * page first and the highlight follows. The binding must be set in onCreateView before
 * onViewCreated or any of these helpers touch it.
 */
package app.ui.calligraphy

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.galtelio.arroga.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hjq.shape.layout.ShapeLinearLayout
import app.privacy.binding.FragmentJianshangBinding

/**
 * 动态tab
 */
class CalligraphyTabFragment : Fragment() {

    /**
     * Holds the same view as binding.root once onCreateView has found all three child views.
     */
    var rootView: View? = null
    lateinit var binding: FragmentJianshangBinding
    /**
     * Filled in onViewCreated; the order here is the page order in the pager.
     */
    val labels = mutableListOf<LabelInfo>()
    /**
     * Page index seen when the pager last went idle; PageChangeCallback writes it and marks that
     * label selected.
     */
    var selectedPosition = 0
    var pagerAdapter: FragmentStateAdapter? = null

    val labelAdapter = LabelAdapter()

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val root = inflater.inflate(R.layout.fragmentjianshang, null, false)
        // Each lookup stores its ID in id before searching, so the exception below names the view
        // that was missing; for example, a missing tv_title reports tv_title.
        var id = R.id.custom_viewpage
        root.findViewById<ViewPager2>(id)?.let { pager ->
            id = R.id.rv_horizontal_list
            root.findViewById<RecyclerView>(id)?.let { labelList ->
                id = R.id.tv_title
                root.findViewById<TextView>(id)?.let { titleView ->
                    binding = FragmentJianshangBinding(root as RelativeLayout, pager, labelList, titleView)
                    rootView = binding.root
                    return rootView
                }
            }
        }
        throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(id)}")

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // 设置Tab 数据 (only once: a view made again keeps the labels and their selection)
        if (labels.isEmpty()) {
            labels.add(LabelInfo("隶书", true))
            labels.add(LabelInfo("草书", false))
            labels.add(LabelInfo("行书", false))
            labels.add(LabelInfo("楷书", false))
            labels.add(LabelInfo("篆体", false))
        }

        // 初始化RecyclerView
        binding.rvHorizontalList.apply {
            layoutManager = LinearLayoutManager(context).apply {
                orientation = LinearLayoutManager.HORIZONTAL
            }
            // getDimension gives pixels for the current density, and toInt drops the fraction.
            val spacing = resources.getDimension(R.dimen.dp_8).toInt()
            adapter = labelAdapter
            addItemDecoration(TitleSpacingDecoration(this@CalligraphyTabFragment, spacing))
        }

        // 设置Tab 点击事件
        labelAdapter.setNewInstance(labels)
        // A tap only moves the pager; the label highlight changes later in PageChangeCallback.
        labelAdapter.setOnItemClickListener(TabItemClickListener(this))
        // 设置数据
        pagerAdapter = TabPagerAdapter(this)
        binding.customViewpage.adapter = pagerAdapter
        // With five labels this is 4, so every other page stays alive and is not rebuilt on a
        // swipe.
        binding.customViewpage.offscreenPageLimit = labels.size - 1
        // 注册页面切换回调
        binding.customViewpage.registerOnPageChangeCallback(PageChangeCallback(this))
        // 设置默认选中
        binding.customViewpage.setCurrentItem(selectedPosition)
        binding.customViewpage.setCurrentItem(0)
    }

    /**
     * Fields are var so PageChangeCallback can flip isSelected in place before notifying the
     * adapter.
     */
    data class LabelInfo(
        var title: String,
        var isSelected: Boolean,
    )

    class LabelAdapter : BaseQuickAdapter<LabelInfo, BaseViewHolder>(
        layoutResId = R.layout.item_title,
        data = null
    ) {
        /**
         * The unselected style is applied on every bind because view holders are reused; without
         * this reset, a holder that last showed the selected label would keep its highlight on
         * another label.
         */
        override fun convert(holder: BaseViewHolder, item: LabelInfo) {
            val background = holder.getView<ShapeLinearLayout>(R.id.sl_bg)
            holder.setText(R.id.item_tv, item.title)
            // 未选中样式
            val builder = background.shapeDrawableBuilder
            builder.solidColor = Color.WHITE
            builder.solidGradientColors = null
            builder.intoBackground()
            holder.setTextColor(R.id.item_tv, Color.parseColor("#666666"))
            if (item.isSelected) {
                // 选中样式
                val selectedBuilder = background.shapeDrawableBuilder
                selectedBuilder.solidColor = Color.parseColor("#B67F1F")
                selectedBuilder.solidGradientColors = null
                selectedBuilder.intoBackground()
                holder.setTextColor(R.id.item_tv, Color.WHITE)
            }
        }
    }

}
