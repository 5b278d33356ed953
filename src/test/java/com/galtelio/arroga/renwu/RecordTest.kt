/*
 * Robolectric tests of RecordFragment on main tab 2 and of its static record store. The header row
 * opens AddRecordActivity, and a save adds a row with today's date, newest first. The trash icon
 * removes a row, and the list comes back from the store in a new MainActivity. Cancel and back add
 * nothing, while an empty text is still saved. The collect entries open CollectActivity with their
 * titles. The store keeps the newest record first and removes only the record equal to the one
 * given.
 */
package com.galtelio.arroga.renwu

import android.content.Context
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.galtelio.arroga.MainActivity
import com.galtelio.arroga.R
import com.galtelio.arroga.idle
import com.galtelio.arroga.renwu.RecordFragment.RecordInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import java.text.SimpleDateFormat
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class RecordTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private val key = RecordFragment.KEY_SP_RECORD_LIST
    /**
     * Set by tab(). add() uses it to find the started intent and to pause and resume the activity.
     */
    private lateinit var main: ActivityController<MainActivity>

    /**
     * Builds MainActivity, selects tab 2, lets it settle, and returns the RecordFragment's view.
     */
    private fun tab(): View {
        main = Robolectric.buildActivity(MainActivity::class.java).setup()
        main.get().findViewById<com.google.android.material.tabs.TabLayout>(R.id.tabLayout).getTabAt(2)!!.select()
        idle(1000)
        return main.get().supportFragmentManager.fragments.first { it is RecordFragment }.requireView()
    }

    /**
     * The list is laid out tall enough that every row has a holder. All item views are returned,
     * with the header at index 0.
     */
    private fun View.rows(): List<View> {
        val list = findViewById<RecyclerView>(R.id.rv_list)
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1000, 8000)
        return (0 until list.adapter!!.itemCount).map { list.findViewHolderForAdapterPosition(it)!!.itemView }
    }

    /** Opens the add screen from the header row, writes the text and taps save or cancel. */
    private fun add(tab: View, text: String, button: Int): AddRecordActivity {
        tab.rows()[0].performClick()
        // The header click starts the add screen from MainActivity.
        val intent = shadowOf(main.get()).nextStartedActivity
        assertEquals(AddRecordActivity::class.java.name, intent.component?.className)
        val add = Robolectric.buildActivity(AddRecordActivity::class.java, intent).setup().get()
        add.findViewById<EditText>(R.id.edt_desc).setText(text)
        add.findViewById<View>(button).performClick()
        assertTrue(add.isFinishing)
        // Main goes through pause and resume, as it would on returning from the add screen, and
        // only then is the tab checked.
        main.pause().resume()
        return add
    }

    /**
     * Skips the header and reads each record's text.
     */
    private fun View.descs() = rows().drop(1).map { it.findViewById<TextView>(R.id.item_desc).text.toString() }

    @Test
    fun addAndDeleteRecords() {
        val tab = tab()
        // With nothing stored, only the header row is shown.
        assertEquals(1, tab.rows().size)
        add(tab, "读《史记》", R.id.tv_save)
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast())
        assertEquals(listOf("读《史记》"), tab.descs())
        // The row is dated today in yyyy/MM/dd form.
        assertEquals(SimpleDateFormat("yyyy/MM/dd").format(Date()), tab.rows()[1].findViewById<TextView>(R.id.item_tv_time).text)
        add(tab, "读《论语》", R.id.tv_save)
        // The newer record comes first.
        assertEquals(listOf("读《论语》", "读《史记》"), tab.descs())

        // Row 2 is the older 读《史记》, and its trash icon removes it from the list.
        tab.rows()[2].findViewById<View>(R.id.iv_trash).performClick()
        assertEquals(listOf("读《论语》"), tab.descs())
        main.pause().stop().destroy()
        // A new MainActivity reads the same store, so only the remaining record comes back.
        assertEquals(listOf("读《论语》"), tab().descs())
    }

    @Test
    fun backAndCancelSaveNothingAndAnEmptyRecordIsSaved() {
        val tab = tab()
        add(tab, "不保存", R.id.tv_cancel)
        add(tab, "不保存", R.id.iv_back)
        assertEquals(emptyList<String>(), tab.descs())
        // An empty text is saved as a record of its own.
        add(tab, "", R.id.tv_save)
        assertEquals(listOf(""), tab.descs())
    }

    @Test
    fun collectEntriesOpenTheirLists() {
        val tab = tab()
        for ((id, title) in listOf(R.id.tv_collect1 to "人物收藏", R.id.tv_collect2 to "传记收藏")) {
            tab.findViewById<View>(id).performClick()
            val intent = shadowOf(main.get()).nextStartedActivity
            assertEquals(CollectActivity::class.java.name, intent.component?.className)
            assertEquals(title, intent.getStringExtra(CollectActivity.key_extra_title))
        }
    }

    @Test
    fun storeKeepsNewestFirstAndRemovesOnlyTheEqualRecord() {
        // Starts from an empty store, so the lists below hold only this test's records.
        assertEquals(emptyList<RecordInfo>(), RecordFragment.getRecordInfoContent(context, key))
        val first = RecordInfo(1000, "同一段话", RecordInfo.TYPE_NORMAL)
        // Same text at a different time, so the two records are not equal.
        val second = RecordInfo(2000, "同一段话", RecordInfo.TYPE_NORMAL)
        RecordFragment.setRecordInfoContent(context, key, first)
        RecordFragment.setRecordInfoContent(context, key, second)
        assertEquals(listOf(second, first), RecordFragment.getRecordInfoContent(context, key))
        // A copy equal in every field removes the first record and leaves the second.
        RecordFragment.removeRecordInfoContent(context, key, first.copy())
        assertEquals(listOf(second), RecordFragment.getRecordInfoContent(context, key))
    }
}
