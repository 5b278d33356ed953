/*
 * Decides the first screen from a stored consent flag. When "agree" in "sp_data" is false it shows
 * PrivacyDialog and then opens MainActivity or just closes, depending on the choice. Otherwise it
 * goes straight to MainActivity, and every path ends by finishing this activity.
 */
package com.galtelio.arroga

import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import app.click.PrivacyDialog

class SplashActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)



        val sp = getSharedPreferences("sp_data", MODE_PRIVATE)
        val editor = sp.edit()

        // The default of false means a first launch with nothing stored always shows the dialog.
        val agree = sp.getBoolean("agree", false)
        if (!agree) {
            val dialog = PrivacyDialog(this@SplashActivity)
            dialog.listener = object : PrivacyDialog.Listener {
                override fun onAgree() {
                    val intent = Intent(this@SplashActivity, MainActivity::class.java)
                    startActivity(intent)
                    // Finishing after the start removes this screen from the back stack.
                    finish()
                }

                // Declining closes this screen without starting MainActivity.
                override fun onDisagree() {
                    finish()
                }
            }
            dialog.show()
        } else {
            val intent = Intent(this@SplashActivity, MainActivity::class.java)
            startActivity(intent)
            finish()
        }
    }
}
