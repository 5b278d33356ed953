/*
 * Privacy dialog whose layout and setup come from ViewBindingDialog, plus an optional
 * agree/disagree Listener.
 */
package app.click

import android.content.Context

import app.privacy.binding.ScrollBinding

class PrivacyDialog(context: Context) : ViewBindingDialog<ScrollBinding>(context) {
    var listener: Listener? = null


    interface Listener {
        fun onAgree()
        fun onDisagree()
    }
}
