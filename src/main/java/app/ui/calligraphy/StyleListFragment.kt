/*
 * Shows a two-column grid of pictures with captions for one calligraphy style. TabPagerAdapter
 * puts the style title on each page under the "key_extra_title" argument. onViewCreated maps that
 * title to a fixed list of drawable and caption pairs and hands the list to StyleListAdapter. A
 * title that matches none of the five branches leaves the grid empty. The binding from
 * onCreateView must exist before onViewCreated runs.
 */
package app.ui.calligraphy

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.galtelio.arroga.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import app.privacy.binding.FragmentHandWritingInnerBinding

/**
 * 书法古典艺文
 */
class StyleListFragment : Fragment() {
    var rootView: View? = null
    lateinit var binding: FragmentHandWritingInnerBinding
    var styleTitle: String = ""
    private val styleList = mutableListOf<StyleInfo>()
    val styleAdapter = StyleListAdapter()

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The view is inflated without attaching it to a parent; the pager adds it to its page
        // container.
        val root = inflater.inflate(R.layout.fragment_hand_writing_inner, null, false)
        // The ID is kept in id so the exception below can name the missing view.
        var id = R.id.rv_list
        root.findViewById<RecyclerView>(id)?.let { list ->
            binding = FragmentHandWritingInnerBinding(
                root as RelativeLayout, list)
            rootView = binding.root
            return rootView
        }
        throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(id)}")

    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.rvList.apply {
            adapter = styleAdapter
            // GridSpacingDecoration picks columns by position % 2, so it matches only the span
            // count of 2 set on the next line.
            addItemDecoration(GridSpacingDecoration())
            layoutManager =
                GridLayoutManager(context, 2)
        }

        // Missing arguments and a missing key both give an empty string, which matches no branch
        // below.
        styleTitle = arguments?.getString("key_extra_title", "") ?: ""
        val list = mutableListOf<StyleInfo>()
        // Each branch key must equal a label title in CalligraphyTabFragment exactly; any other
        // spelling there leaves that page empty.
        when (styleTitle) {
            "隶书" -> {
                // Each style has eight entries, which gives four rows in the two-column grid.
                list.add(StyleInfo(R.mipmap.lishu1, "邓石如隶书"))
                list.add(StyleInfo(R.mipmap.lishu2, "清代高翔隶书"))
                list.add(StyleInfo(R.mipmap.lishu3, "纪怀昌独创变体隶书"))
                list.add(StyleInfo(R.mipmap.lishu4, "百家姓隶书"))
                list.add(StyleInfo(R.mipmap.lishu5, "王铎隶书"))
                list.add(StyleInfo(R.mipmap.lishu6, "硬笔隶书"))
                list.add(StyleInfo(R.mipmap.lishu7, "清代高翔隶书"))
                list.add(StyleInfo(R.mipmap.lishu8, "清代高翔隶书"))
            }
            "草书" -> {
                list.add(StyleInfo(R.mipmap.caoshu1, "草书书法"))
                list.add(StyleInfo(R.mipmap.caoshu2, "王宠草书"))
                list.add(StyleInfo(R.mipmap.caoshu3, "司空曙《金陵怀古》"))
                list.add(StyleInfo(R.mipmap.caoshu4, "戴叔伦《兰溪棹歌》"))
                list.add(StyleInfo(R.mipmap.caoshu5, "草书五言诗"))
                list.add(StyleInfo(R.mipmap.caoshu6, "郭沫若《咏梅》"))
                list.add(StyleInfo(R.mipmap.caoshu7, "董树进草书"))
                list.add(StyleInfo(R.mipmap.caoshu8, "张代友草书"))
            }
            "行书" -> {
                list.add(StyleInfo(R.mipmap.xingshu1, "张鸿宾行书"))
                list.add(StyleInfo(R.mipmap.xingshu2, "丁祥红行书"))
                list.add(StyleInfo(R.mipmap.xingshu3, "朱守道行书"))
                list.add(StyleInfo(R.mipmap.xingshu4, "清代梁诗正《御诗》"))
                list.add(StyleInfo(R.mipmap.xingshu5, "程文哲行书"))
                list.add(StyleInfo(R.mipmap.xingshu6, "刘小晴行书"))
                list.add(StyleInfo(R.mipmap.xingshu7, "行书欣赏"))
                list.add(StyleInfo(R.mipmap.xingshu8, "现代行书"))
            }
            "楷书" -> {
                list.add(StyleInfo(R.mipmap.kaishu1, "赵朴初楷书《心经》"))
                list.add(StyleInfo(R.mipmap.kaishu2, "《千字文》楷书"))
                list.add(StyleInfo(R.mipmap.kaishu3, "古代诗书楷书"))
                list.add(StyleInfo(R.mipmap.kaishu4, "楷书词句"))
                list.add(StyleInfo(R.mipmap.kaishu5, "烟提楷书"))
                list.add(StyleInfo(R.mipmap.kaishu6, "王丽新楷书"))
                list.add(StyleInfo(R.mipmap.kaishu7, "王自元楷书"))
                list.add(StyleInfo(R.mipmap.kaishu8, "楷书书法"))
            }
            "篆体" -> {
                list.add(StyleInfo(R.mipmap.zuanti1, "叶克勤《铙歌》"))
                list.add(StyleInfo(R.mipmap.zuanti2, "赵之谦篆书"))
                list.add(StyleInfo(R.mipmap.zuanti3, "冯宝麟篆书"))
                list.add(StyleInfo(R.mipmap.zuanti4, "毛锡雄篆书"))
                list.add(StyleInfo(R.mipmap.zuanti5, "吴大澂篆书"))
                list.add(StyleInfo(R.mipmap.zuanti6, "马一浮篆书"))
                list.add(StyleInfo(R.mipmap.zuanti7, "王福庵篆书"))
                list.add(StyleInfo(R.mipmap.zuanti8, "杨沂孙篆书"))
            }
        }
         // The adapter's data is replaced by this list in one step, so each new view starts from
         // the list built here.
         styleAdapter.setNewInstance(list)
    }

    /**
     * pic is a drawable resource ID that is passed straight to setImageResource.
     */
    data class StyleInfo(
        var pic: Int,
        var title: String,
    ) {
        override fun toString(): String = "ZiTiInfo(pic=$pic, title=$title)"
    }

    class StyleListAdapter : BaseQuickAdapter<StyleInfo, BaseViewHolder>(
        layoutResId = R.layout.item_meishi,
        data = null
    ) {
        /**
         * Binding sets only the caption and the image, so a reused holder carries no state from an
         * earlier item.
         */
        override fun convert(holder: BaseViewHolder, item: StyleInfo) {
            holder.setText(R.id.item_tv, item.title)
            holder.setImageResource(R.id.iv_pic, item.pic)
        }
    }


}
