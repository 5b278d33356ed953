/*
 * Starts WebBeianActivity from the policy fragment on click, using the fragment's context for the
 * intent.
 */
package app.click

import android.content.Intent
import android.view.View
import com.galtelio.arroga.web.WebBeianActivity

class WebBeianClickListener(val fragment: PolicyFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        with(fragment) {
            startActivity(Intent(context, WebBeianActivity::class.java))
        }
    }
}
