/*
 * Starts WebActivity from the dialog's context; ViewBindingDialog attaches it to the 《用户协议》 text
 * segment.
 */
package app.click

import android.content.Intent
import android.view.View

import com.galtelio.arroga.web.WebActivity

class UserAgreementClickListener(val dialog: PrivacyDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.context.startActivity(Intent(dialog.context, WebActivity::class.java))
    }
}
