/*
 * Shows a layout with three text views and attaches to each a click listener built from this
 * fragment. onCreateView inflates the layout and keeps it in rootView. The framework calls
 * onActivityCreated after that, and it finds the views through that field, so nothing is wired if
 * rootView is still null.
 */
package app.click

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.galtelio.arroga.R

class PolicyFragment : Fragment() {
    public var rootView : View? = null

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val privacyView = rootView?.findViewById<TextView>(R.id.yinsi)
        privacyView?.setOnClickListener(WebTwoClickListener(this))
        val agreementView = rootView?.findViewById<TextView>(R.id.xieyi)
        agreementView?.setOnClickListener(WebClickListener(this))
        val beianView = rootView?.findViewById<TextView>(R.id.beian)
        beianView?.setOnClickListener(WebBeianClickListener(this))
        // The beian view keeps its listener but is set to GONE, so it takes no space and receives
        // no taps until it is made visible again.
        rootView?.findViewById<TextView>(R.id.beian)?.visibility = View.GONE
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        rootView = inflater.inflate(R.layout.frament_four, container, false)
        return rootView
    }
}
