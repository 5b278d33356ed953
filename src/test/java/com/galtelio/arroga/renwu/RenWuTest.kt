/*
 * Robolectric tests of the person tab that MainActivity hosts in a RenWuFragment. Each test builds
 * the activity and drives the tab through clicks on its next button, collect icon and picture.
 * Collect state is checked two ways: by the icon's resource id, and by parsing the fastjson list
 * stored under KEY_SP_RENWU_COLLECT_LIST in the MyPrefs preferences. CollectActivity and
 * RenwuDetailActivity are built straight from intents, so the tests can check that these screens
 * and the tab act on that same stored list.
 */
package com.galtelio.arroga.renwu

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.JSON
import com.galtelio.arroga.MainActivity
import com.galtelio.arroga.R
import com.galtelio.arroga.idle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

@RunWith(RobolectricTestRunner::class)
class RenWuTest {
    /**
     * Holds the most recently built MainActivity. Tests pause, resume or destroy through it, so
     * tab() must have set it first.
     */
    private lateinit var controller: ActivityController<MainActivity>

    private fun tab(): View {
        // setup() takes the activity through create, start and resume before the fragment is
        // looked up.
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        idle()
        // first throws if no RenWuFragment is attached, and requireView throws if that fragment
        // has no view yet.
        return controller.get().supportFragmentManager.fragments.first { it is RenWuFragment }.requireView()
    }

    private fun View.title() = findViewById<TextView>(R.id.tv_title).text.toString()
    /**
     * createdFromResId is the resource Robolectric recorded for the drawable, so the assertions
     * compare mipmap ids, not pixels.
     */
    private fun View.collectIcon() = shadowOf(findViewById<ImageView>(R.id.iv_collect).drawable).createdFromResId

    /**
     * A missing or empty preference gives an empty list without parsing. Otherwise only the titles
     * are kept, in stored order.
     */
    private fun collected(context: Context) = context.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE)
        .getString("KEY_SP_RENWU_COLLECT_LIST", "").let { if (it.isNullOrEmpty()) emptyList() else JSON.parseArray(it, RenWuFragment.RenwuInfo::class.java).map { p -> p.title } }

    @Test
    fun showsOnePersonAtATimeAndWraps() {
        val tab = tab()
        assertEquals("孔子", tab.title())
        assertTrue(tab.findViewById<TextView>(R.id.tv_desc).text.startsWith("孔子，名丘"))
        // The picture may arrive late, so this polls up to 200 times with 10 ms sleeps (about 2
        // seconds), idling each time, before asserting it is set.
        for (i in 0 until 200) {
            if (tab.findViewById<ImageView>(R.id.iv_renwu).drawable != null) break
            Thread.sleep(10)
            idle()
        }
        assertNotNull(tab.findViewById<ImageView>(R.id.iv_renwu).drawable)
        val next = tab.findViewById<View>(R.id.tv_next)
        next.performClick()
        assertEquals("秦始皇", tab.title())
        // From the second entry, three more clicks reach the fifth. One more click must show the
        // first again, so the tab is expected to cycle through five people.
        repeat(3) { next.performClick() }
        assertEquals("李白", tab.title())
        next.performClick()
        assertEquals("孔子", tab.title())
    }

    @Test
    fun collectTogglesAndSurvivesARestart() {
        val tab = tab()
        tab.findViewById<View>(R.id.iv_collect).performClick()
        assertEquals(R.mipmap.iv_collect_selected, tab.collectIcon())
        assertEquals(listOf("孔子"), collected(tab.context))
        // The first activity is destroyed and a new one is built. The icon can only stay selected
        // if the state is read back from the preferences.
        controller.pause().stop().destroy()
        val again = tab()
        assertEquals(R.mipmap.iv_collect_selected, again.collectIcon())
        again.findViewById<View>(R.id.iv_collect).performClick()
        assertEquals(R.mipmap.iv_collect_normal, again.collectIcon())
        assertEquals(emptyList<String>(), collected(again.context))
    }

    @Test
    fun actsOnTheStoredStateAfterAnUncollectInTheList() {
        val tab = tab()
        tab.findViewById<View>(R.id.iv_collect).performClick()
        // CollectActivity is opened with the person-list title. Its first row is the entry just
        // collected in the tab.
        val list = Robolectric.buildActivity(CollectActivity::class.java,
            android.content.Intent().putExtra(CollectActivity.key_extra_title, "人物收藏")).setup().get()
        val rows = list.findViewById<RecyclerView>(R.id.rv_list)
        rows.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.item_iv_collect).performClick()
        assertEquals(0, rows.adapter!!.itemCount)
        // Pausing and resuming the tab is when it must reread the list emptied in CollectActivity.
        // The following click must then collect again rather than uncollect.
        controller.pause().resume()
        assertEquals(R.mipmap.iv_collect_normal, tab.collectIcon())
        tab.findViewById<View>(R.id.iv_collect).performClick()
        assertEquals(R.mipmap.iv_collect_selected, tab.collectIcon())
        assertEquals(listOf("孔子"), collected(tab.context))
    }

    @Test
    fun detailShowsThePersonAsStored() {
        val tab = tab()
        tab.findViewById<View>(R.id.tv_next).performClick()
        tab.findViewById<View>(R.id.iv_collect).performClick()
        tab.findViewById<View>(R.id.iv_renwu).performClick()
        // nextStartedActivity returns the intent that the picture click sent. Building
        // RenwuDetailActivity from that intent reproduces the launch.
        val intent = shadowOf(controller.get()).nextStartedActivity
        val detail = Robolectric.buildActivity(RenwuDetailActivity::class.java, intent).setup().get()
        assertEquals("每日人物", detail.findViewById<TextView>(R.id.tv_renwu).text)
        assertEquals("秦始皇", detail.findViewById<TextView>(R.id.tv_title).text)
        assertTrue(detail.findViewById<TextView>(R.id.tv_desc).text.startsWith("秦始皇嬴政"))
        // One next click moved to the second person, so the picture extra is expected to be
        // renwu2.
        assertEquals(R.mipmap.renwu2, intent.getIntExtra(RenwuDetailActivity.key_extra_pic, 0))
        assertEquals(R.mipmap.iv_collect_selected, shadowOf(detail.findViewById<ImageView>(R.id.iv_collect).drawable).createdFromResId)
        detail.findViewById<View>(R.id.iv_back).performClick()
        assertTrue(detail.isFinishing)
    }
}
