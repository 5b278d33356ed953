/*
 * Lets the user type a description and save it as a new record. Save builds a RecordInfo stamped
 * with the current time in milliseconds and the normal type, then passes it to
 * RecordFragment.setRecordInfoContent under a fixed preferences key. It then shows a toast and
 * closes the screen. Back and cancel close the screen without saving.
 */
package com.galtelio.arroga.renwu

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import app.privacy.binding.EditDialogBinding

class AddRecordActivity : AppCompatActivity() {

    companion object {
        const val key_extra_title = "key_extra_title"
        @JvmStatic
        fun start(context: Context) {
            val intent = Intent(context, AddRecordActivity::class.java)
            context.startActivity(intent)
        }
    }

    private lateinit var binding: EditDialogBinding

    private var mTitle: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = EditDialogBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
    }
    private fun initView() {
        binding.ivBack.setOnClickListener {
            finish()
        }
        binding.tvCancel.setOnClickListener {
            finish()
        }
        binding.tvSave.setOnClickListener {
            val desc = binding.edtDesc.text.toString()
            // The description text is not checked, so an empty field still produces a saved
            // record, with only the timestamp telling it apart.
            val info = RecordFragment.RecordInfo(System.currentTimeMillis(), desc, RecordFragment.RecordInfo.TYPE_NORMAL)
            RecordFragment.setRecordInfoContent(
                this@AddRecordActivity,
                "KEY_SP_RECORD_LIST",
                info
            )
            Toast.makeText(this,"保存成功", Toast.LENGTH_SHORT).show()
            finish()
        }
    }
}
