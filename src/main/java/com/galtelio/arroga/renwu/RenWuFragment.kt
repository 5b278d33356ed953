package com.galtelio.arroga.renwu

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.Keep
import androidx.fragment.app.Fragment

import com.galtelio.arroga.R

import app.ui.view.binding.FragmentRenwuBinding

import g.a.a.a.b

class RenWuFragment : Fragment() {
    @Keep
    data class RenwuInfo(var pic: Int, var title: String, var desc: String, var author: String = "", var isCollected: Boolean)


    private var rootView: View? = null
    private var mList: MutableList<RenwuInfo>? = null
    private lateinit var binding: FragmentRenwuBinding
    private var mCurrent: Int = 0

    private fun showNext(here: RenWuFragment, list: MutableList<RenwuInfo>, view: View) {
        // Wraps to index 0 after the last item, so repeated calls cycle the list; an empty list
        // would still fail at the list[0] read below.
        here.mCurrent++
        if (here.mCurrent >= list.size) {
            here.mCurrent = 0
        }
        here.binding.tvTitle.text = list[here.mCurrent].title
        here.binding.tvDesc.text = list[here.mCurrent].desc
        val radius = 24
        d.e.a.b.e(here)
            .m(list[here.mCurrent].pic)
            .m(b(radius, 0), true)
            .s(here.binding.ivRenwu)
        // The collected state is stored per title under the key "renwu_<title>"
        val sharedPreferences = here.requireContext().getSharedPreferences("MyPrefs", Context.MODE_PRIVATE)
        // Reads mList rather than the list argument, so both must hold the same items; a null
        // mList yields the key "renwu_null", which reads as not collected.
        val isCollected = sharedPreferences.getBoolean("renwu_${here.mList?.get(here.mCurrent)?.title}", false)
        if (isCollected) {
            here.binding.ivCollect.setImageResource(R.mipmap.iv_collect_selected)
        } else {
            here.binding.ivCollect.setImageResource(R.mipmap.iv_collect_normal)
        }

    }

    private fun openDetail(here: RenWuFragment, list: MutableList<RenwuInfo>, view: View) {
        RenwuDetailActivity.start(here.requireActivity(), 1, list[here.mCurrent].title, list[here.mCurrent].desc, list[here.mCurrent].pic)
    }

    private fun toggleCollect(list: MutableList<RenwuInfo>, here: RenWuFragment, view: View) {
        val data = list[here.mCurrent]
        // The preference is written from the in-memory flag, so the flag must match the stored
        // state or the first toggle writes the same value back.
        data.isCollected = !data.isCollected
        list[here.mCurrent] = data
        val sharedPreferences = here.requireContext().getSharedPreferences("MyPrefs", Context.MODE_PRIVATE)
        val editor = sharedPreferences.edit()
        // Key must match the "renwu_<title>" form read in showNext and onResume; items sharing a
        // title share one collected state.
        editor.putBoolean("renwu_${data.title}", data.isCollected)
        editor.apply()
        if (data.isCollected) {
            here.binding.ivCollect.setImageResource(R.mipmap.iv_collect_selected)
        } else {
            here.binding.ivCollect.setImageResource(R.mipmap.iv_collect_normal)
        }

        // The collect list under "KEY_SP_RENWU_COLLECT_LIST" is updated apart from the boolean
        // preference, so the two stay in step only while every change goes through this method.
        if (data.isCollected) {
            CollectActivity.setRenWuInfoContent(here.requireContext(), "KEY_SP_RENWU_COLLECT_LIST", list[here.mCurrent])
        } else {
            CollectActivity.removeRenWuInfoContent(here.requireContext(), "KEY_SP_RENWU_COLLECT_LIST", list[here.mCurrent])
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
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
        // Skips the refresh until the list is filled, since mCurrent would index an empty or null
        // list.
        if (mList.isNullOrEmpty()) {
            return
        }
        // Refreshes the icon on return, picking up changes made elsewhere under the same key.
        val sharedPreferences = requireContext().getSharedPreferences("MyPrefs", Context.MODE_PRIVATE)
        val isCollected =
            sharedPreferences.getBoolean("renwu_${mList?.get(mCurrent)?.title}", false)
        if (isCollected) {
            binding.ivCollect.setImageResource(R.mipmap.iv_collect_selected)
        } else {
            binding.ivCollect.setImageResource(R.mipmap.iv_collect_normal)
        }
    }
}
