/*
 * Creates one StyleListFragment for each label and passes the label's title under
 * "key_extra_title". The tab fragment's child fragment manager keeps the pages, and they follow
 * its lifecycle.
 */
package app.ui.calligraphy

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class TabPagerAdapter(private val fragment:CalligraphyTabFragment) :
    FragmentStateAdapter(fragment.childFragmentManager, fragment.lifecycle) {
    override fun createFragment(position: Int): Fragment {
        // Return the appropriate fragment based on the position
        val fragmentData = fragment.labels[position].title
        val arguments = Bundle().apply {
            putString("key_extra_title", fragmentData)
        }

        // This local fragment is the new page, and it shadows the constructor property from here
        // to the return.
        val fragment = StyleListFragment().apply{
            this.arguments = arguments
        }
        return fragment

    }

    override fun getItemCount(): Int = fragment.labels.size
}
