/*
 * Closes the add screen by finishing the given activity on any click.
 */
package app.click

import android.view.View
import com.galtelio.arroga.AddActivity

class BackClickListener(val activity: AddActivity) : View.OnClickListener{
    override fun onClick(v: View?) {
        with(activity) {
            finish()
        }
    }
}
