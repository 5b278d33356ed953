/*
 * Finishes the given detail activity on any click of its view.
 */
package app.click

import android.view.View
import com.galtelio.arroga.DetailActivity

class DetailBackListener(val activity: DetailActivity) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        with(activity) {
            finish()
        }
    }
}
