/*
 * Keeps a list of records as a JSON array under one SharedPreferences key and shows it in a
 * RecyclerView topped by a header row. The companion methods read, prepend to and remove from that
 * array. The fragment loads it when its view is created and again on each resume, then inserts an
 * unsaved TYPE_SPECIAL entry at index 0 before handing the list to the adapter. Dated rows have a
 * delete button that drops the row from both the adapter and storage, while the header row opens
 * AddRecordActivity, so new records show up on the next resume.
 */
package com.galtelio.arroga.renwu

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.annotation.Keep
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager

import com.galtelio.arroga.R
import com.alibaba.fastjson.JSON
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.viewholder.BaseViewHolder

import app.privacy.binding.ListTitleBinding

import java.text.SimpleDateFormat
import java.util.Date

class RecordFragment: Fragment() {

    companion object {
        const val KEY_SP_RECORD_LIST = "KEY_SP_RECORD_LIST"

        /**
         * Returns the parsed list, or a new empty list when the key is missing or holds an empty
         * string; callers add to the result, so it must be mutable.
         */
        fun getRecordInfoContent(context: Context, key: String): MutableList<RecordInfo> {
            val resultList = ArrayList<RecordInfo>()
            val sp = context.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE)
            val jsonStr = sp.getString(key, "") ?: ""
            if (jsonStr.isNotEmpty()) {
                val list = JSON.parseArray(jsonStr, RecordInfo::class.java)
                return list
            }
            return resultList
        }
        /**
         * Rereads the stored array, removes the first entry equal to info by data-class equality
         * on time, desc and type, and writes the rest back; nothing is written when no array is
         * stored.
         */
        fun removeRecordInfoContent(context: Context, key: String, info: RecordInfo) {
            val sp = context.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE)
            val editor = sp.edit()
            val jsonStr = sp.getString(key, "") ?: ""
            if (jsonStr.isNotEmpty()) {
                val list = JSON.parseArray(jsonStr, RecordInfo::class.java)
                list.remove(info)
                editor.putString(key, JSON.toJSONString(list))
                // 异步提交
                editor.apply()
            }
        }
        /**
         * Prepends info so the newest record comes first, creating a one-element array when
         * nothing is stored yet.
         */
        fun setRecordInfoContent(context: Context, key: String, info: RecordInfo) {
            val sp = context.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE)
            val editor = sp.edit()
            val jsonStr = sp.getString(key, "") ?: ""
            if (jsonStr.isNotEmpty()) {
                val list = JSON.parseArray(jsonStr, RecordInfo::class.java)
                list.add(0, info)
                editor.putString(key, JSON.toJSONString(list))
                // 异步提交
                editor.apply()
            } else {
                val list = ArrayList<RecordInfo>()
                list.add(0, info)
                editor.putString(key, JSON.toJSONString(list))
                // 异步提交
                editor.apply()
            }
        }
    }

    private lateinit var binding: ListTitleBinding
    private var rootView: View? = null

    private var mList: MutableList<RecordInfo>? = null
    private var isInit = false


    private val mAdapter = object : BaseMultiItemQuickAdapter<RecordInfo, BaseViewHolder>() {

        private var addBlock: ((pos: Int) -> Unit)? = null

        init {
            addItemType(RecordInfo.TYPE_NORMAL, R.layout.item_record1)
            addItemType(RecordInfo.TYPE_SPECIAL, R.layout.item_record2)
        }

        fun setBlock(block: ((pos: Int) -> Unit)? = null) {
            addBlock = block
        }

        // Header rows carry no data of their own; only TYPE_NORMAL rows show a date and text.
        override fun convert(holder: BaseViewHolder, item: RecordInfo) {
            when (holder.itemViewType) {
                RecordInfo.TYPE_NORMAL -> {
                    // A new formatter is made per bind; the date shows in the default time zone
                    // with no time of day.
                    holder.setText(R.id.item_tv_time, SimpleDateFormat("yyyy/MM/dd").format(
                        Date(item.time)
                    ))
                    holder.setText(R.id.item_desc, item.desc)
                    holder.getView<ImageView>(R.id.iv_trash).setOnClickListener {
                        // The row leaves the in-memory list first, then the stored array, and a
                        // full refresh redraws the list; the header row is never stored, so it
                        // stays.
                        data.remove(item)
                        removeRecordInfoContent(requireContext(), KEY_SP_RECORD_LIST, item)
                        notifyDataSetChanged()
                    }
                    // 普通条目点击不做处理
                    holder.itemView.setOnClickListener {
                    }
                }
                RecordInfo.TYPE_SPECIAL -> {
                    holder.itemView.setOnClickListener {
                        AddRecordActivity.start(requireActivity())
                    }
                }
            }
        }
    }


    /**
     * fastjson serializes this to and from the stored array; itemType maps straight to type, which
     * picks item_record1 or item_record2 in the adapter.
     */
    @Keep
    data class RecordInfo(var time: Long, var desc: String,  var type: Int): MultiItemEntity {
        override val itemType: Int
            get() = type
        companion object {
            var TYPE_NORMAL = 0
            var TYPE_SPECIAL = 1
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = ListTitleBinding.inflate(inflater)
        rootView = binding.root
        return rootView
    }

    override fun onResume() {
        super.onResume()
        // isInit is set at the end of initView, so this reload runs only once the adapter is
        // attached; it picks up records saved while the fragment was paused.
        if (isInit) {
            var newList = getRecordInfoContent(requireContext(), KEY_SP_RECORD_LIST)
            if (newList != null && newList.isNotEmpty()) {
                // The header is prepended after loading, so three stored records give four rows,
                // and an empty store gives just the header.
                newList.add(0, RecordInfo(0, "", RecordInfo.TYPE_SPECIAL))
                mAdapter?.setNewInstance(newList)
            } else {
                newList.add(RecordInfo(0, "", RecordInfo.TYPE_SPECIAL))
            }
            mList = newList
            mAdapter.setNewInstance(mList)
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView() {
        binding.tvCollect1.setOnClickListener {
            CollectActivity.start(requireActivity(), "人物收藏")
        }
        binding.tvCollect2.setOnClickListener {
            CollectActivity.start(requireActivity(), "传记收藏")
        }

        binding.rvList.apply {
            val layoutManager = LinearLayoutManager(context)
            layoutManager.orientation = LinearLayoutManager.VERTICAL
            this.layoutManager = layoutManager
            adapter = mAdapter

        }
        // Same load-and-prepend steps as in onResume.
        var newList: MutableList<RecordInfo> = getRecordInfoContent(requireContext(), KEY_SP_RECORD_LIST)
        if (newList != null && newList.isNotEmpty()) {
            newList.add(0, RecordInfo(0, "", RecordInfo.TYPE_SPECIAL))
            mAdapter?.setNewInstance(newList)
        } else {
            newList.add( RecordInfo(0, "", RecordInfo.TYPE_SPECIAL))
        }
        mList = newList
        mAdapter.setNewInstance(mList)
        isInit = true
    }

}
