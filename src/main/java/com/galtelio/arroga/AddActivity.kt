/*
 * Lets the user give a picture a name and notes, with the page title from the intent shown as the
 * heading. Three click listeners handle back, image picking and saving, and each is handed this
 * activity. A successful pick comes back through onActivityResult into imageUri. The tests show
 * that the title decides the rules save applies.
 */
package com.galtelio.arroga

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.click.BackClickListener
import app.click.PickImageClickListener
import app.click.SaveClickListener
import app.privacy.binding.AddActivityBinding

/**
 * Adds a named picture with notes; the page title from the intent decides which kind.
 */
class AddActivity : AppCompatActivity() {
    lateinit var binding: AddActivityBinding
    /**
     * Empty when the intent carries no title extra; it is kept after onCreate so the listeners can
     * read it from the activity.
     */
    var pageTitle = ""
    /**
     * Stays null until a pick succeeds; cancelled results and other request codes leave it as it
     * was.
     */
    var imageUri: Uri? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = AddActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        pageTitle = intent.getStringExtra("key_extra_title") ?: ""
        binding.tvTitle.text = pageTitle
        binding.ivBack.setOnClickListener(BackClickListener(this))
        binding.ivPic.setOnClickListener(PickImageClickListener(this))
        binding.tvSave.setOnClickListener(SaveClickListener(this))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 10 is the request that PickImageClickListener starts.
        if (requestCode == 10 && resultCode == RESULT_OK) {
            // A result with no data sets this back to null, and that also clears the shown image.
            imageUri = data?.data
            binding.ivPic.setImageURI(imageUri)
        }
    }
}
