/*
 * Shows one work's picture and title from the intent. The back icon and the subtitle each get a
 * listener that is handed this activity. The tests show the subtitle finishing this screen and
 * opening MainActivity on page 1 with the title as an extra.
 */
package com.galtelio.arroga

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.click.ShuFaDetailBackListener
import app.click.ShuFaJumpClickListener
import app.privacy.binding.DetailBinding
import com.galtelio.arroga.renwu.RenwuDetailActivity

/**
 * Shows the work's picture and title that its intent gives; the jump opens 传记 in MainActivity.
 */
class ShuFaDetailActivity : AppCompatActivity() {
    /**
     * Kept as a field so the jump listener can read the title from the activity. Empty when the
     * extra is missing.
     */
    var titleText = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        titleText = intent.getStringExtra(RenwuDetailActivity.key_extra_title) ?: ""
        binding.title.text = titleText
        // Falls back to R.mipmap.wenhua1 when no picture extra is given.
        binding.image.setImageResource(intent.getIntExtra(RenwuDetailActivity.key_extra_pic, R.mipmap.wenhua1))
        binding.icon.setOnClickListener(ShuFaDetailBackListener(this))
        binding.subtitle.setOnClickListener(ShuFaJumpClickListener(this))
    }
}
