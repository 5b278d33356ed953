/*
 * Dismisses the privacy dialog and calls onDisagree on its listener if one is set. Unlike
 * agreeing, it stores nothing.
 */
package app.click

import android.view.View

class DisagreeClickListener(val dialog: PrivacyDialog) : View.OnClickListener{
    override fun onClick(v: View?) {
        with(dialog) {
            dismiss()
            listener?.onDisagree()
        }
    }
}
