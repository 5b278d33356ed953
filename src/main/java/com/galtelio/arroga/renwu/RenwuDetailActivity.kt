/*
 * Shows one entry's title, description and image, all passed in as intent extras by start, and
 * shows whether it is collected. The collected state is read from a boolean in SharedPreferences
 * keyed by a type prefix plus the title, so two entries with the same type and title share one
 * state.
 */
package com.galtelio.arroga.renwu

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.galtelio.arroga.R

import app.privacy.binding.ProfileBinding
import com.bumptech.glide.Glide
import jp.wasabeef.glide.transformations.RoundedCornersTransformation

class RenwuDetailActivity: AppCompatActivity() {

    private lateinit var binding: ProfileBinding

    private var mTitle = ""
    private var mDesc = ""
    private var mPic = R.mipmap.wenhua1

    companion object {

        const val key_extra_title = "key_extra_title"
        const val key_extra_desc = "key_extra_desc"
        const val key_extra_pic = "key_extra_pic"

        const val key_extra_type = "key_extra_type"
        const val TYPE_RENWU = 1
        const val TYPE_ZHUANJI = 2

        @JvmStatic
        fun start(context: Context, type: Int = 1, title: String, desc: String, pic: Int) {
            val intent = Intent(context, RenwuDetailActivity::class.java)
            intent.putExtra(key_extra_title, title)
            intent.putExtra(key_extra_desc, desc)
            intent.putExtra(key_extra_pic, pic)
            intent.putExtra(key_extra_type, type)
            context.startActivity(intent)
        }

    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ProfileBinding.inflate(layoutInflater)
        setContentView(binding.root)

        mTitle = intent.getStringExtra(key_extra_title) ?:""
        // Missing extras fall back to defaults: an empty title and description, the wenhua1 image
        // and TYPE_RENWU.
        mPic = intent.getIntExtra(key_extra_pic, R.mipmap.wenhua1)
        val type = intent.getIntExtra(key_extra_type, TYPE_RENWU)
        mDesc = intent.getStringExtra(key_extra_desc) ?: ""

        if (type == TYPE_RENWU)
            binding.tvRenwu.text = "每日人物"
        else
            binding.tvRenwu.text = "每日传记"

        binding.tvTitle.text = mTitle
        binding.tvDesc.text = mDesc

        // The flag is only read here. Keys are renwu_ or zhuanji_ followed by the title, so title
        // "X" with TYPE_ZHUANJI reads zhuanji_X, and a missing key counts as not collected.
        val isCollected = if (type == TYPE_RENWU) {
            val key = "renwu_$mTitle"
            val sp = getSharedPreferences("MyPrefs", MODE_PRIVATE)
            sp.getBoolean(key, false)
        } else {
            val key = "zhuanji_$mTitle"
            val sp = getSharedPreferences("MyPrefs", MODE_PRIVATE)
            sp.getBoolean(key, false)
        }

        if (isCollected)
            binding.ivCollect.setImageResource(R.mipmap.iv_collect_selected)
        else
            binding.ivCollect.setImageResource(R.mipmap.iv_collect_normal)

        // Loads the drawable resource id with 24 px rounded corners and no margin.
        Glide.with(this)
            .load(mPic)
            .transform(RoundedCornersTransformation(24, 0))
            .into(binding.ivBig)

        binding.ivBack.setOnClickListener { finish() }



    }

}
