/*
 * Starts WebTwoActivity from the dialog's context; ViewBindingDialog attaches it to the 《隐私政策》
 * text segment.
 */
package app.click

import android.content.Intent
import android.view.View

import com.galtelio.arroga.web.WebTwoActivity

class PrivacyPolicyClickListener(val dialog: PrivacyDialog) : View.OnClickListener {
    override fun onClick(widget: View) {
        dialog.context.startActivity(Intent(dialog.context, WebTwoActivity::class.java))
    }
}
