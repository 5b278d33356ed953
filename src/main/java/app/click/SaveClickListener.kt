/*
 * Saves a new entry from the add screen. After the fields are checked, it copies the chosen image
 * into the cache directory, stores the note text in "MyPrefs" under a key built from the page and
 * the name, and closes the screen. A name is always required, but a note is required only on the
 * "添加美景" page. With no chosen image, nothing is saved and the screen stays open.
 */
package app.click

import android.content.Context
import android.util.Log
import android.view.View
import android.widget.Toast
import com.galtelio.arroga.AddActivity
import java.io.File
import java.io.FileOutputStream

class SaveClickListener(val activity: AddActivity) : View.OnClickListener{

    override fun onClick(v: View?) {
        with(activity) {
            if (binding.edtName.text.isNullOrEmpty()) {
                Toast.makeText(this, "名称不能为空", Toast.LENGTH_SHORT).show()
            } else if(pageTitle == "添加美景" && binding.edtContent.text.isNullOrEmpty()) {
                Toast.makeText(this, "备注不能为空", Toast.LENGTH_SHORT).show()
            } else {
                // The key is "jingse_" plus the name on the "添加美景" page and "food_" plus the name
                // on any other page. For example, the name "lake" on that page gives the key
                // "jingse_lake" and the file "IMG_jingse_lake.jpg".
                imageUri?.let { uri ->
                    val imageInput = "${if(pageTitle == "添加美景") "jingse_" else "food_"}${binding.edtName.text}"
                    // When the provider cannot open the chosen image, a toast says so and the screen stays.
                    val inputStream = runCatching { contentResolver.openInputStream(uri)!! }.getOrElse {
                        Toast.makeText(this, "图片读取失败", Toast.LENGTH_SHORT).show()
                        return
                    }
                    // Saving again with the same name and page overwrites the earlier cached
                    // image. A path separator in the name becomes "_", so the file stays in cacheDir.
                    val imageFileName = "IMG_$imageInput.jpg".replace(File.separatorChar, '_')
                    val imageFile = File(cacheDir, imageFileName)
                    val outputStream = FileOutputStream(imageFile)
                    val buffer = ByteArray(4 * 1024)
                    var byteCount: Int
                    while (inputStream.read(buffer).also { byteCount = it } != -1) {
                        outputStream.write(buffer, 0, byteCount)
                    }
                    inputStream.close()
                    outputStream.close()

                    // 获取图片文件的路径
                    val imagePath = imageFile.absolutePath
                    Log.e("Sam", "imagePath=${imagePath}")

                    val sharedPreferences = this.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE)
                    sharedPreferences.edit().apply {
                        // The note is stored under the same key that forms the image file name.
                        putString(imageInput, binding.edtContent.text.toString())
                        apply()
                    }

                    finish()
                }
            }
        }
    }
}
