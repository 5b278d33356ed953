/*
 * Robolectric tests of the book tab (ZhuanJiFragment, tab index 1) and of CollectActivity's stored
 * lists. tab() opens MainActivity, selects that tab, and lays out the fragment's RecyclerView so
 * that each row has a view holder to read and click. Stored state is read back from the MyPrefs
 * preferences as fastjson lists of RenwuInfo, reduced to their titles. The static helpers
 * setRenWuInfoContent and removeRenWuInfoContent are also called directly against two keys. The
 * main field keeps the latest MainActivity controller, so a test can pause and resume the tab
 * after changing the list in CollectActivity.
 */
package com.galtelio.arroga.renwu

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.JSON
import com.galtelio.arroga.MainActivity
import com.galtelio.arroga.R
import com.galtelio.arroga.idle
import com.galtelio.arroga.renwu.RenWuFragment.RenwuInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

@RunWith(RobolectricTestRunner::class)
class ZhuanJiTest {
    /**
     * This is the application context of the app under test, so preferences the activities write
     * are read back here.
     */
    private val context: Context = RuntimeEnvironment.getApplication()
    private lateinit var main: ActivityController<MainActivity>

    private fun tab(): RecyclerView {
        main = Robolectric.buildActivity(MainActivity::class.java).setup()
        // getTabAt returns null for a missing index, and the !! then fails the test.
        main.get().findViewById<com.google.android.material.tabs.TabLayout>(R.id.tabLayout).getTabAt(1)!!.select()
        idle(1000)
        val view = main.get().supportFragmentManager.fragments.first { it is ZhuanJiFragment }.requireView()
        // A RecyclerView that has not been measured and laid out binds no view holders, so row()
        // would find nothing.
        return view.findViewById<RecyclerView>(R.id.list)!!.laidOut()
    }

    /** Lays the list out tall enough for every row to have its view. */
    private fun RecyclerView.laidOut(): RecyclerView {
        // EXACTLY specs fix the size to 1000 by 8000 pixels whatever the parent allows. Layout
        // then binds every row that fits in that height.
        measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1000, 8000)
        return this
    }

    /**
     * The !! fails when position i has no bound holder, for example when the adapter changed and
     * laidOut was not called again.
     */
    private fun RecyclerView.row(i: Int) = findViewHolderForAdapterPosition(i)!!.itemView
    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()
    private fun View.collectIcon() = shadowOf(findViewById<ImageView>(R.id.item_iv_collect).drawable).createdFromResId

    /**
     * A missing or empty value gives an empty list; otherwise the result is the stored titles in
     * stored order.
     */
    private fun stored(key: String) = context.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE).getString(key, "")
        .let { if (it.isNullOrEmpty()) emptyList() else JSON.parseArray(it, RenwuInfo::class.java).map { b -> b.title } }

    private fun collectList(title: String) = Robolectric.buildActivity(CollectActivity::class.java,
        Intent().putExtra(CollectActivity.key_extra_title, title)).setup().get()

    @Test
    fun tabShowsFiveBooksAndDrawsANewBatch() {
        val list = tab()
        assertEquals(5, list.adapter!!.itemCount)
        val first = (0 until 5).map { list.row(it).text(R.id.item_tv_title) }
        for (i in 0 until 5) {
            assertTrue(list.row(i).text(R.id.item_tv_author).isNotEmpty())
            assertTrue(list.row(i).text(R.id.item_desc).isNotEmpty())
            assertTrue(shadowOf(list.row(i).findViewById<ImageView>(R.id.iv_pic).drawable).createdFromResId != 0)
        }
        // empty_text is found through the list's parent and clicked three times. Each time the
        // list is laid out again and must still hold five rows.
        val batches = (0 until 3).map {
            (list.parent as View).findViewById<View>(R.id.empty_text).performClick()
            list.laidOut()
            assertEquals(5, list.adapter!!.itemCount)
            (0 until 5).map { i -> list.row(i).text(R.id.item_tv_title) }
        }
        // The test passes if any one of the three batches differs from the first, so a draw that
        // repeats the same five books once or twice does not fail it.
        assertTrue(batches.any { it != first })
    }

    @Test
    fun collectInTheTabAndUncollectInTheList() {
        val list = tab()
        val first = list.row(0).text(R.id.item_tv_title)
        val second = list.row(1).text(R.id.item_tv_title)
        list.row(0).findViewById<View>(R.id.item_iv_collect).performClick()
        assertEquals(R.mipmap.iv_collect_selected, list.row(0).collectIcon())
        list.row(1).findViewById<View>(R.id.item_iv_collect).performClick()
        // The expected order is second then first: the book collected last is stored at the front.
        assertEquals(listOf(second, first), stored("KEY_SP_ZHUANJI_COLLECT_LIST"))
        list.row(1).findViewById<View>(R.id.item_iv_collect).performClick()
        assertEquals(R.mipmap.iv_collect_normal, list.row(1).collectIcon())
        assertEquals(listOf(first), stored("KEY_SP_ZHUANJI_COLLECT_LIST"))
        // Row 1 is collected again, so both titles are stored before the list opens, newest first,
        // as the list check below expects.
        list.row(1).findViewById<View>(R.id.item_iv_collect).performClick()

        val collect = collectList("传记收藏")
        val rows = collect.findViewById<RecyclerView>(R.id.rv_list).laidOut()
        assertEquals("传记收藏", collect.findViewById<TextView>(R.id.tv_title).text)
        assertEquals(listOf(second, first), (0 until 2).map { rows.row(it).text(R.id.item_tv_title) })
        assertEquals(R.mipmap.iv_collect_selected, rows.row(1).collectIcon())
        // Clicking the row itself rather than its icon starts RenwuDetailActivity. The intent
        // carries TYPE_ZHUANJI and that row's title.
        rows.row(1).performClick()
        val detail = shadowOf(collect).nextStartedActivity
        assertEquals(RenwuDetailActivity.TYPE_ZHUANJI, detail.getIntExtra(RenwuDetailActivity.key_extra_type, 0))
        assertEquals(first, detail.getStringExtra(RenwuDetailActivity.key_extra_title))
        // Uncollecting row 0 (the second book) drops it from the list and the preferences. After
        // relayout, the first book is the only row.
        rows.row(0).findViewById<View>(R.id.item_iv_collect).performClick()
        rows.laidOut()
        assertEquals(1, rows.adapter!!.itemCount)
        assertEquals(first, rows.row(0).text(R.id.item_tv_title))
        assertEquals(listOf(first), stored("KEY_SP_ZHUANJI_COLLECT_LIST"))

        // After pause and resume, the tab must show row 1 as uncollected. Collecting it again puts
        // it back at the front of the stored list.
        main.pause().resume()
        list.laidOut()
        assertEquals(R.mipmap.iv_collect_normal, list.row(1).collectIcon())
        list.row(1).findViewById<View>(R.id.item_iv_collect).performClick()
        assertEquals(R.mipmap.iv_collect_selected, list.row(1).collectIcon())
        assertEquals(listOf(second, first), stored("KEY_SP_ZHUANJI_COLLECT_LIST"))
    }

    @Test
    fun emptyListShowsNoRows() {
        // Robolectric starts each test with empty preferences, so the list opened with this title
        // has no rows.
        assertEquals(0, collectList("人物收藏").findViewById<RecyclerView>(R.id.rv_list).adapter!!.itemCount)
    }

    @Test
    fun listKeepsOneEntryPerTitleRemovesByTitleAndKeepsKeysApart() {
        val book = RenwuInfo(R.mipmap.zhuanji1, "孔子大历史", "desc", "李硕", true)
        CollectActivity.setRenWuInfoContent(context, CollectActivity.KEY_SP_ZHUANJI_COLLECT_LIST, book)
        // Same title with a different desc: the stored list still holds one entry, so entries are
        // matched by title.
        CollectActivity.setRenWuInfoContent(context, CollectActivity.KEY_SP_ZHUANJI_COLLECT_LIST, book.copy(desc = "other"))
        // The same book under the person key lands in a separate list, leaving the book list
        // unchanged.
        CollectActivity.setRenWuInfoContent(context, CollectActivity.KEY_SP_RENWU_COLLECT_LIST, book.copy(title = "孔子"))
        assertEquals(listOf("孔子大历史"), stored(CollectActivity.KEY_SP_ZHUANJI_COLLECT_LIST))
        assertEquals(listOf("孔子"), stored(CollectActivity.KEY_SP_RENWU_COLLECT_LIST))

        // Removal with another desc and isCollected false still empties the list, so removal also
        // matches by title alone.
        CollectActivity.removeRenWuInfoContent(context, CollectActivity.KEY_SP_ZHUANJI_COLLECT_LIST, book.copy(desc = "other", isCollected = false))
        assertEquals(emptyList<String>(), stored(CollectActivity.KEY_SP_ZHUANJI_COLLECT_LIST))
        assertEquals(listOf("孔子"), stored(CollectActivity.KEY_SP_RENWU_COLLECT_LIST))
    }
}
