/*
 * Robolectric tests of MainActivity's four-tab bar and its ViewPager2. The first test checks each
 * tab's custom icon, text and colour after selections, and that the pager follows the tabs while
 * its swiping is off. The second test checks that the activity is singleTask, so a jump intent
 * reaches the running instance. In that case a valid tab extra moves the pager, while -1 or a
 * missing extra leaves it where it was.
 */
package com.galtelio.arroga

import android.content.ComponentName
import android.content.Intent
import android.content.pm.ActivityInfo
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MainTabsTest {
    /**
     * Resources are listed in tab order, so index i belongs to tab i.
     */
    private val normal = listOf(R.mipmap.renwu_normal, R.mipmap.zhuanji_normal, R.mipmap.jilu_normal, R.mipmap.wode_normal)
    private val selected = listOf(R.mipmap.renwu_selected, R.mipmap.zhuanji_selected, R.mipmap.jilu_selected, R.mipmap.wode_selected)

    /** Each tab's title, and its icon and colour as selected or not. */
    private fun assertTabs(main: MainActivity, current: Int) {
        val tabs = main.findViewById<TabLayout>(R.id.tabLayout)
        assertEquals(current, main.findViewById<ViewPager2>(R.id.viewPager).currentItem)
        for (i in 0 until 4) {
            val view = tabs.getTabAt(i)!!.customView!!
            val icon = view.findViewById<ImageView>(R.id.tab_icon)
            val text = view.findViewById<TextView>(R.id.tab_text)
            assertEquals(listOf("人物", "传记", "记录", "我的")[i], text.text)
            assertEquals(View.VISIBLE, icon.visibility)
            // The current tab shows its selected icon and every other tab shows its normal one,
            // compared by the resource each drawable was made from.
            assertEquals((if (i == current) selected else normal)[i], shadowOf(icon.drawable).createdFromResId)
            val color = if (i == current) R.color.main_tab_color_selected else R.color.main_tab_color_normal
            assertEquals(main.getColor(color), text.currentTextColor)
        }
    }

    @Test
    fun tabsRestyleAndTurnThePages() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val tabs = main.findViewById<TabLayout>(R.id.tabLayout)
        // Swiping is turned off, so only the tabs turn pages.
        assertFalse(main.findViewById<ViewPager2>(R.id.viewPager).isUserInputEnabled)
        assertTabs(main, 0)
        tabs.getTabAt(2)!!.view.performClick()
        // The clock moves a second so that the page change can settle before checking.
        idle(1000)
        assertTabs(main, 2)
        tabs.getTabAt(0)!!.view.performClick()
        idle(1000)
        assertTabs(main, 0)
    }

    @Test
    fun jumpIntentReachesTheRunningMainActivity() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val main = controller.get()
        val info = main.packageManager.getActivityInfo(ComponentName(main, MainActivity::class.java), 0)
        // singleTask makes a new intent go to the running activity instead of a new one.
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, info.launchMode)
        controller.newIntent(Intent(main, MainActivity::class.java).putExtra("KEY_EXTRA_JUMP_TAB", 2))
        idle(1000)
        assertTabs(main, 2)
        // Neither -1 nor an intent without the extra moves the pager, so it stays on page 2.
        controller.newIntent(Intent(main, MainActivity::class.java).putExtra("KEY_EXTRA_JUMP_TAB", -1))
        controller.newIntent(Intent(main, MainActivity::class.java))
        idle(1000)
        assertTabs(main, 2)
    }
}
