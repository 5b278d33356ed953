/*
 * Finishes the given ShuFaDetailActivity when its view is clicked.
 */
package app.click

import android.view.View
import com.galtelio.arroga.ShuFaDetailActivity

class ShuFaDetailBackListener(val activity: ShuFaDetailActivity) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        with(activity) {
            finish()
        }
    }
}
