/*
 * Lets the user choose an image through the system content picker, asking only for openable items
 * of any image type.
 */
package app.click

import android.content.Intent
import android.provider.MediaStore
import android.view.View
import com.galtelio.arroga.AddActivity

class PickImageClickListener(val activity: AddActivity) : View.OnClickListener{
    override fun onClick(v: View?) {
        with(activity) {
            val intent: Intent =
                Intent(Intent.ACTION_GET_CONTENT).addCategory(Intent.CATEGORY_OPENABLE)
            intent.setDataAndType(MediaStore.Images.Media.INTERNAL_CONTENT_URI, "image/*")
            // Request code 10 is what the activity's result handler must match.
            startActivityForResult(intent, 10)
        }
    }
}
