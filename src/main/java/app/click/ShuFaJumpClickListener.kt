/*
 * Opens MainActivity with tab index 1 and the detail screen's title text as extras, then finishes
 * the detail screen. MainActivity must read both extras under these exact keys.
 */
package app.click

import android.content.Intent
import android.view.View
import com.galtelio.arroga.MainActivity
import com.galtelio.arroga.ShuFaDetailActivity

class ShuFaJumpClickListener(val activity: ShuFaDetailActivity) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        with(activity) {
            val intent = Intent(this, MainActivity::class.java)
            intent.putExtra("KEY_EXTRA_JUMP_TAB", 1) // 设置跳转到第二个 tab 的索引值
            intent.putExtra("KEY_EXTRA_JUMP_TITLE", titleText) // 设置跳转的标题
            startActivity(intent)
            finish()
        }
    }
}
