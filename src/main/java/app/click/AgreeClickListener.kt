/*
 * Dismisses the privacy dialog, records agreement as "agree"=true in the "sp_data" preferences,
 * then calls onAgree on the dialog's listener if one is set.
 */
package app.click

import android.content.Context
import android.view.View

class AgreeClickListener(val dialog: PrivacyDialog) : View.OnClickListener{
    override fun onClick(v: View?) {
        with(dialog) {
            dismiss()
            val sp = context.getSharedPreferences("sp_data", Context.MODE_PRIVATE)
            sp.edit().putBoolean("agree", true).apply()
            listener?.onAgree()
        }
    }
}
