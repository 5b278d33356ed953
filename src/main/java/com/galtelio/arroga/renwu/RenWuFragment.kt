/*
 * Shows one historical figure at a time from a fixed list of five, with a rounded picture, a
 * title, a description and a collect icon. onCreateView inflates the binding, then onViewCreated
 * calls initView, which stores the list in mList, sets mCurrent and shows the first entry. After
 * that, taps cycle through entries, open a detail screen or flip the collected flag. mCurrent is
 * the index that every handler shares. The collected flag lives in the private "MyPrefs"
 * preferences under "renwu_<title>" and is read back whenever an entry is shown and again in
 * onResume.
 */
package com.galtelio.arroga.renwu

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.Keep
import androidx.fragment.app.Fragment

import com.galtelio.arroga.R

import app.privacy.binding.FragmentRenwuBinding
import com.bumptech.glide.Glide

import jp.wasabeef.glide.transformations.RoundedCornersTransformation

class RenWuFragment : Fragment() {
    /**
     * Entries are built here without an author, so it keeps its empty default; isCollected only
     * caches the stored flag and is refreshed from preferences before each display.
     */
    @Keep
    data class RenwuInfo(var pic: Int, var title: String, var desc: String, var author: String = "", var isCollected: Boolean)


    private var rootView: View? = null
    private var mList: MutableList<RenwuInfo>? = null
    private lateinit var binding: FragmentRenwuBinding
    /**
     * Index into mList of the entry on screen; it is -1 only until the first showNext call in
     * initView.
     */
    private var mCurrent: Int = 0

    /**
     * Advances mCurrent with wrap-around: with five entries, index 4 becomes 5, which is not below
     * the size, so it resets to 0 and the first person shows again.
     */
    private fun showNext(here: RenWuFragment, list: MutableList<RenwuInfo>, view: View) {
        here.mCurrent++
        if (here.mCurrent >= list.size) {
            here.mCurrent = 0
        }
        here.binding.tvTitle.text = list[here.mCurrent].title
        here.binding.tvDesc.text = list[here.mCurrent].desc
        // The image is loaded from the drawable resource id and given corners of radius 24 with
        // margin 0.
        val radius = 24
        Glide.with(here)
            .load(list[here.mCurrent].pic)
            .transform(RoundedCornersTransformation(radius, 0))
            .into(here.binding.ivRenwu)
        // The collected state is stored per title under the key "renwu_<title>"
        val sharedPreferences = here.requireContext().getSharedPreferences("MyPrefs", Context.MODE_PRIVATE)
        // mList is the same list object that initView passes in as list, so both index the same
        // entry.
        val isCollected = sharedPreferences.getBoolean("renwu_${here.mList?.get(here.mCurrent)?.title}", false)
        // toggleCollect flips the in-memory flag, so it takes the stored state here.
        here.mList?.get(here.mCurrent)?.isCollected = isCollected
        if (isCollected) {
            here.binding.ivCollect.setImageResource(R.mipmap.iv_collect_selected)
        } else {
            here.binding.ivCollect.setImageResource(R.mipmap.iv_collect_normal)
        }

    }

    /**
     * Sends the current entry's title, description and picture id with TYPE_RENWU, so the detail
     * screen matches what showNext last displayed.
     */
    private fun openDetail(here: RenWuFragment, list: MutableList<RenwuInfo>, view: View) {
        RenwuDetailActivity.start(here.requireActivity(), RenwuDetailActivity.TYPE_RENWU, list[here.mCurrent].title, list[here.mCurrent].desc, list[here.mCurrent].pic)
    }

    /**
     * Flips the cached flag, which is correct because showNext or onResume loaded it from
     * preferences first. It writes the flag back with apply, which saves in the background, then
     * updates the icon and adds the entry to, or removes it from, the list stored under
     * "KEY_SP_RENWU_COLLECT_LIST".
     */
    private fun toggleCollect(list: MutableList<RenwuInfo>, here: RenWuFragment, view: View) {
        val data = list[here.mCurrent]
        data.isCollected = !data.isCollected
        list[here.mCurrent] = data
        val sharedPreferences = here.requireContext().getSharedPreferences("MyPrefs", Context.MODE_PRIVATE)
        val editor = sharedPreferences.edit()
        editor.putBoolean("renwu_${data.title}", data.isCollected)
        editor.apply()
        if (data.isCollected) {
            here.binding.ivCollect.setImageResource(R.mipmap.iv_collect_selected)
        } else {
            here.binding.ivCollect.setImageResource(R.mipmap.iv_collect_normal)
        }

        if (data.isCollected) {
            CollectActivity.setRenWuInfoContent(here.requireContext(), "KEY_SP_RENWU_COLLECT_LIST", list[here.mCurrent])
        } else {
            CollectActivity.removeRenWuInfoContent(here.requireContext(), "KEY_SP_RENWU_COLLECT_LIST", list[here.mCurrent])
        }
    }

    private fun initView() {
        // Each isCollected is read from "renwu_<title>" when showNext shows that person.
        val list = mutableListOf(
            RenwuInfo(R.mipmap.renwu1, "孔子", "孔子，名丘，字仲尼，春秋时期鲁国人，儒家学派的创始人。他开办私学，弟子三千，贤者七十二人。晚年整理《诗》《书》，修订《春秋》，其言行由弟子记入《论语》。", isCollected = false),
            RenwuInfo(R.mipmap.renwu2, "秦始皇", "秦始皇嬴政，十三岁继承秦王之位，公元前221年灭六国，建立中国历史上第一个统一的中央集权王朝。他推行郡县制，统一文字、货币和度量衡，修筑长城与驰道。", isCollected = false),
            RenwuInfo(R.mipmap.renwu3, "司马迁", "司马迁，字子长，西汉史学家。他继承父亲司马谈的遗志，遭受宫刑后发愤著书，写成中国第一部纪传体通史《史记》，记述了从黄帝到汉武帝约三千年的历史。", isCollected = false),
            RenwuInfo(R.mipmap.renwu4, "诸葛亮", "诸葛亮，字孔明，三国时期蜀汉丞相。他隐居隆中，刘备三顾茅庐后出山辅佐，联合孙权在赤壁大败曹操。刘备去世后，他受托辅佐后主刘禅，多次北伐，病逝于五丈原。", isCollected = false),
            RenwuInfo(R.mipmap.renwu5, "李白", "李白，字太白，号青莲居士，唐代诗人，被后人誉为“诗仙”。他一生漫游各地，诗风豪放飘逸，代表作有《蜀道难》《将进酒》《静夜思》等，与杜甫并称“李杜”。", isCollected = false),
        )
        mList = list
        // showNext moves on from mCurrent: starting one before the first shows the first.
        mCurrent = -1
        showNext(this, list, binding.root)
        binding.tvNext.setOnClickListener { showNext(this, list, it) }
        binding.ivRenwu.setOnClickListener { openDetail(this, list, it) }
        binding.ivCollect.setOnClickListener { toggleCollect(list, this, it) }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // binding is lateinit, so it must be assigned here before initView or any click handler
        // reads it.
        binding = FragmentRenwuBinding.inflate(inflater)
        rootView = binding.root
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    override fun onResume() {
        super.onResume()
        // Returns early if initView has not filled mList. Otherwise it re-reads the stored flag
        // for the current entry, so a change written to "renwu_<title>" while this screen was away
        // shows on return.
        if (mList.isNullOrEmpty()) {
            return
        }
        val sharedPreferences = requireContext().getSharedPreferences("MyPrefs", Context.MODE_PRIVATE)
        val isCollected =
            sharedPreferences.getBoolean("renwu_${mList?.get(mCurrent)?.title}", false)
        mList?.get(mCurrent)?.isCollected = isCollected
        if (isCollected) {
            binding.ivCollect.setImageResource(R.mipmap.iv_collect_selected)
        } else {
            binding.ivCollect.setImageResource(R.mipmap.iv_collect_normal)
        }
    }
}
