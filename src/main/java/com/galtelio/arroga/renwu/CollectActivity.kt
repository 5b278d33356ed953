/*
 * Shows one of two saved favourite lists and lets the user uncollect entries from it. Both lists
 * are stored in the "MyPrefs" SharedPreferences as fastjson arrays of RenwuInfo under separate
 * keys. The companion helpers read these arrays, prepend to them or remove from them, matching
 * entries by title. The title extra passed to start becomes mTitle, which picks the list key, the
 * flag-key prefix and the detail type. Toggling an item's icon writes a per-title boolean flag and
 * updates the stored list; uncollecting also drops the row from the adapter.
 */
package com.galtelio.arroga.renwu

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import app.privacy.binding.ListBinding
import com.galtelio.arroga.R
import com.galtelio.arroga.renwu.RenWuFragment.RenwuInfo
import com.alibaba.fastjson.JSON
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class CollectActivity : AppCompatActivity() {
    companion object {
        const val key_extra_title = "key_extra_title"
        const val KEY_SP_RENWU_COLLECT_LIST = "KEY_SP_RENWU_COLLECT_LIST"
        const val KEY_SP_ZHUANJI_COLLECT_LIST = "KEY_SP_ZHUANJI_COLLECT_LIST"

        @JvmStatic
        fun start(context: Context, title: String) {
            val intent = Intent(context, CollectActivity::class.java)
            intent.putExtra(key_extra_title, title)
            context.startActivity(intent)
        }

        /**
         * Returns the list that fastjson parses from the stored JSON array, or a fresh empty list
         * when the key holds nothing or an empty string.
         */
        private fun getRenWuInfoContent(context: Context, key:String): MutableList<RenwuInfo> {
            val collectedRenWuList = mutableListOf<RenwuInfo>()
            val sharedPreferences: SharedPreferences = context.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE)
            val json = sharedPreferences.getString(key, "") ?: ""
            val isEmpty = json.isEmpty()
            if (!isEmpty) { //上次有
                val monGson = JSON.parseArray(json, RenwuInfo::class.java)
                return monGson
            } else {
                return collectedRenWuList
            }
        }

        //保存人物收藏详情
        fun setRenWuInfoContent(context: Context, key:String, info: RenwuInfo) {
            // Entries are matched by title only. If an entry with info.title is already stored,
            // nothing is written; otherwise info is inserted at index 0, so the newest entry comes
            // first. Example: with [A, B] stored, saving C gives [C, A, B], and saving another A
            // leaves [A, B].
            val sharedPreferences: SharedPreferences = context.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE)
            val editor = sharedPreferences.edit()

            //取出上次缓存的所有收藏
            val json = sharedPreferences.getString(key, "") ?: ""
            val isEmpty = json.isEmpty()
            if (!isEmpty) { //上次有
                val monGson = JSON.parseArray(json, RenwuInfo::class.java)
                var isCached = false //标志：是否缓存过
                for (i in monGson) {
                    if (i.title == info.title) {
                        isCached = true
                        break
                    }
                }

                //这次没有缓存
                if (!isCached) {
                    monGson.add(0, info)
                    val newJson = JSON.toJSONString(monGson)
                    editor.putString(key, newJson)
                    editor.apply()
                }

            } else { //上次缓存为空
                // When nothing is stored yet, a one-element list is written, so later calls take
                // the parse-and-prepend branch.
                val list = mutableListOf<RenwuInfo>()
                list.add(0, info)
                val newJson = JSON.toJSONString(list)
                editor.putString(key, newJson)
                editor.apply()
            }
        }

        //移除人物收藏详情
        fun removeRenWuInfoContent(context: Context, key:String, info: RenwuInfo) {
            // Drops only the first stored entry whose title equals info.title. Nothing is written
            // when the key is empty or when no title matches.
            val sharedPreferences: SharedPreferences = context.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE)
            val editor = sharedPreferences.edit()

            //取出上次缓存的所有收藏
            val json = sharedPreferences.getString(key, "") ?: ""
            val isEmpty = json.isEmpty()
            if (!isEmpty) { //上次有
                val monGson = JSON.parseArray(json, RenwuInfo::class.java)
                var oldInfo: RenwuInfo? = null
                for (i in monGson) {
                    if (i.title == info.title) {
                        oldInfo = i
                        break
                    }
                }
                if (oldInfo != null) {
                    monGson.remove(oldInfo)
                    val newJson = JSON.toJSONString(monGson)
                    editor.putString(key, newJson)
                    editor.apply()
                }
            }
        }
    }

    /**
     * Set from the intent extra in initView. Every branch compares it to the people-favourites
     * literal, so any other value, including this empty default, selects the zhuanji list.
     */
    private var mTitle = ""
    private lateinit var binding: ListBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
    }

    private val mAdapter = object : BaseQuickAdapter<RenwuInfo, BaseViewHolder>(R.layout.item_zhuanji) {
        private var addBlock:((Int) -> Unit)? = null
        fun setBlock(block: ((Int) -> Unit)? = null) {
            addBlock = block
        }
        override fun convert(holder: BaseViewHolder, item: RenwuInfo) {
            // item.pic is used directly as a drawable resource id, and the same value is passed on
            // to the detail screen.
            holder.setImageResource(R.id.iv_pic, item.pic)
            holder.setText(R.id.item_tv_title, item.title)
            holder.setText(R.id.item_tv_author, item.author)
            holder.setText(R.id.item_desc, item.desc)
            // The icon is reset to normal before the conditional, because recycled holders would
            // otherwise keep the selected icon from an earlier row.
            holder.setImageResource(R.id.item_iv_collect, R.mipmap.iv_collect_normal)
            if (item.isCollected) {
                holder.setImageResource(R.id.item_iv_collect, R.mipmap.iv_collect_selected)
            }

            val ivCollect = holder.getView<ImageView>(R.id.item_iv_collect)
            ivCollect.setOnClickListener {
                // The item is flipped in place, so the adapter's data reflects the new state
                // without reloading from preferences.
                item.isCollected = !item.isCollected
                if (item.isCollected) {
                    holder.setImageResource(R.id.item_iv_collect, R.mipmap.iv_collect_selected)
                } else {
                    holder.setImageResource(R.id.item_iv_collect, R.mipmap.iv_collect_normal)
                }
                if (item.isCollected) {
                    // The flag key is the list prefix plus the title. For example, title "X" in
                    // the people list writes "renwu_X" = true, and in the other list it writes
                    // "zhuanji_X".
                    val title = if (mTitle == "人物收藏") "renwu_${item.title}" else "zhuanji_${item.title}"
                    if (mTitle == "人物收藏") {
                        holder.itemView.context.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE).edit().apply {
                            putBoolean(title, item.isCollected)
                            apply()
                        }
                        // The same helper serves both lists; only the key passed here keeps people
                        // and zhuanji favourites apart.
                        setRenWuInfoContent(this@CollectActivity, KEY_SP_RENWU_COLLECT_LIST, item)
                    } else {
                        holder.itemView.context.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE).edit().apply {
                            putBoolean(title, item.isCollected)
                            apply()
                        }
                        setRenWuInfoContent(this@CollectActivity, KEY_SP_ZHUANJI_COLLECT_LIST, item)
                    }
                } else {
                    val title = if (mTitle == "人物收藏") "renwu_${item.title}" else "zhuanji_${item.title}"
                    if (mTitle == "人物收藏") {
                        holder.itemView.context.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE).edit().apply {
                            putBoolean(title, item.isCollected)
                            apply()
                        }
                        removeRenWuInfoContent(this@CollectActivity, KEY_SP_RENWU_COLLECT_LIST, item)
                    } else {
                        holder.itemView.context.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE).edit().apply {
                            putBoolean(title, item.isCollected)
                            apply()
                        }
                        removeRenWuInfoContent(this@CollectActivity, KEY_SP_ZHUANJI_COLLECT_LIST, item)
                    }
                    // Uncollecting removes the row from the adapter's data, and
                    // notifyDataSetChanged below then redraws the whole list.
                    data.remove(item)
                }
                notifyDataSetChanged()
            }
        }
    }

    private fun initView() {
        binding.ivBack.setOnClickListener {
            finish()
        }
        val title = intent.getStringExtra(key_extra_title) ?: ""
        mTitle = title
        binding.tvTitle.text = title
        // The change button is hidden and given an empty listener, so this screen offers no action
        // for it.
        binding.tvChange.visibility = View.GONE
        binding.tvChange.setOnClickListener {

        }

        binding.rvList.layoutManager = LinearLayoutManager(binding.rvList.context).apply {
            orientation = LinearLayoutManager.VERTICAL
        }
        binding.rvList.adapter = mAdapter
        // The list to load is chosen by the same mTitle comparison the click handlers use, so the
        // displayed entries and the later writes use one key.
        val tempList = if (mTitle == "人物收藏") getRenWuInfoContent(
            this@CollectActivity,
            KEY_SP_RENWU_COLLECT_LIST
        ) else getRenWuInfoContent(this@CollectActivity, KEY_SP_ZHUANJI_COLLECT_LIST)
        mAdapter.setNewInstance(tempList)
        mAdapter.setOnItemClickListener {
                adapter, view, position ->
            val data = tempList[position]
            // Type 1 is sent for the people list and 2 for the other. The detail screen receives
            // it along with the clicked entry's title, description and picture id, which are read
            // from tempList by position.
            var type = 1 //人物
            if (mTitle == "人物收藏") {
                type = 1
            } else {
                type = 2
            }
            RenwuDetailActivity.start(this@CollectActivity, type, data.title, data.desc, data.pic)
        }
    }
}
