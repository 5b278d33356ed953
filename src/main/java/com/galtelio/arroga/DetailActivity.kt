/*
 * Fills a read-only detail screen from its intent alone: the title, the description and a picture
 * resource, read under RenwuDetailActivity's keys. The back icon's listener is handed this
 * activity.
 */
package com.galtelio.arroga

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.click.DetailBackListener
import app.privacy.binding.DetailActivityBinding
import com.galtelio.arroga.renwu.RenwuDetailActivity

/**
 * Shows the title, text and picture its intent gives.
 */
class DetailActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DetailActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // A missing string extra gives null, which leaves the text view empty.
        binding.title.text = intent.getStringExtra(RenwuDetailActivity.key_extra_title)
        binding.desc.text = intent.getStringExtra(RenwuDetailActivity.key_extra_desc)
        // An intent without a picture extra shows R.mipmap.wenhua1.
        binding.image.setImageResource(intent.getIntExtra(RenwuDetailActivity.key_extra_pic, R.mipmap.wenhua1))
        binding.icon.setOnClickListener(DetailBackListener(this))
    }
}
