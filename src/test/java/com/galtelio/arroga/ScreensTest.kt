/*
 * Robolectric tests of four screens. The first is AddActivity's save rules, which depend on the
 * title: 添加美景 needs a name, notes and an image, while 添加美食 lets notes be empty. A save copies the
 * picked image into the cache directory and stores the notes in "MyPrefs". The other tests cover
 * DetailActivity and ShuFaDetailActivity filled from their intents, the jump into MainActivity,
 * and the calligraphy gallery's five style pages. The gallery test also checks that the chosen
 * style survives the view being rebuilt.
 */
package com.galtelio.arroga

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.ui.calligraphy.CalligraphyTabFragment
import app.ui.calligraphy.StyleListFragment
import com.galtelio.arroga.renwu.RenwuDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ScreensTest {
    /**
     * Builds an intent carrying the title under RenwuDetailActivity's key, adds each extra as an
     * Int or otherwise as a String, and runs the activity through setup.
     */
    private fun <T : Activity> start(type: Class<T>, title: String, vararg extras: Pair<String, Any>): T {
        val intent = Intent().putExtra(RenwuDetailActivity.key_extra_title, title)
        for ((k, v) in extras) if (v is Int) intent.putExtra(k, v) else intent.putExtra(k, v as String)
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    private fun AddActivity.save(name: String, notes: String): AddActivity {
        findViewById<EditText>(R.id.edt_name).setText(name)
        findViewById<EditText>(R.id.edt_content).setText(notes)
        findViewById<View>(R.id.tv_save).performClick()
        return this
    }

    /** Picks an image through the request that the pick view starts. */
    private fun AddActivity.pick(bytes: ByteArray) {
        findViewById<View>(R.id.iv_pic).performClick()
        // The pick click must have started an ACTION_GET_CONTENT request for a result.
        val request = shadowOf(this).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, request.intent.action)
        val uri = Uri.parse("content://pictures/1")
        // A fake content URI whose stream gives the given bytes, so that saving has something to
        // copy.
        shadowOf(contentResolver).registerInputStreamSupplier(uri) { bytes.inputStream() }
        // The result is delivered against the same request intent, so it arrives with the request
        // code that AddActivity checks, 10.
        shadowOf(this).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(uri))
        assertEquals(uri, imageUri)
    }

    @Test
    fun addScreenSaveRules() {
        val prefs = { a: Activity -> a.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE) }
        val scenery = start(AddActivity::class.java, "添加美景")
        assertEquals("添加美景", scenery.findViewById<TextView>(R.id.tv_title).text)
        // An empty name is refused with a toast, before the notes are checked.
        scenery.save("", "备注")
        assertEquals("名称不能为空", ShadowToast.getTextOfLatestToast())
        // Under 添加美景, empty notes are refused as well.
        scenery.save("西湖", "")
        assertEquals("备注不能为空", ShadowToast.getTextOfLatestToast())
        // With valid text but no picked image, the screen stays open.
        scenery.save("西湖", "断桥")
        assertFalse(scenery.isFinishing)
        scenery.pick(byteArrayOf(1, 2, 3))
        scenery.save("西湖", "断桥")
        assertTrue(scenery.isFinishing)
        // The image bytes are copied byte for byte to IMG_jingse_<name>.jpg in the cache
        // directory. The notes are stored under jingse_<name>.
        assertEquals(listOf<Byte>(1, 2, 3), File(scenery.cacheDir, "IMG_jingse_西湖.jpg").readBytes().toList())
        assertEquals("断桥", prefs(scenery).getString("jingse_西湖", null))

        val food = start(AddActivity::class.java, "添加美食")
        food.pick(byteArrayOf(4))
        // Under 添加美食, empty notes are accepted and stored as "" under food_<name>.
        food.save("包子", "")
        assertTrue(food.isFinishing)
        assertEquals("", prefs(food).getString("food_包子", null))

        val back = start(AddActivity::class.java, "添加美食")
        back.findViewById<EditText>(R.id.edt_name).setText("面条")
        // Back finishes the screen without storing anything.
        back.findViewById<View>(R.id.iv_back).performClick()
        assertTrue(back.isFinishing)
        assertFalse(prefs(back).contains("food_面条"))
    }

    @Test
    fun detailShowsWhatItsIntentGives() {
        val detail = start(DetailActivity::class.java, "兰亭集序",
            RenwuDetailActivity.key_extra_desc to "王羲之书", RenwuDetailActivity.key_extra_pic to R.mipmap.xingshu1)
        assertEquals("兰亭集序", detail.findViewById<TextView>(R.id.title).text)
        assertEquals("王羲之书", detail.findViewById<TextView>(R.id.desc).text)
        assertEquals(R.mipmap.xingshu1, shadowOf(detail.findViewById<ImageView>(R.id.image).drawable).createdFromResId)
        detail.findViewById<View>(R.id.icon).performClick()
        assertTrue(detail.isFinishing)
    }

    @Test
    fun calligraphyDetailShowsAndJumpsToBiographies() {
        val back = start(ShuFaDetailActivity::class.java, "王铎隶书", RenwuDetailActivity.key_extra_pic to R.mipmap.lishu5)
        assertEquals("王铎隶书", back.findViewById<TextView>(R.id.title).text)
        assertEquals(R.mipmap.lishu5, shadowOf(back.findViewById<ImageView>(R.id.image).drawable).createdFromResId)
        back.findViewById<View>(R.id.icon).performClick()
        assertTrue(back.isFinishing)

        // MainActivity is started first so that there is a running instance to take the jump
        // intent.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        // No picture extra is given here, so the fallback image is used.
        val detail = start(ShuFaDetailActivity::class.java, "王铎隶书")
        detail.findViewById<View>(R.id.subtitle).performClick()
        assertTrue(detail.isFinishing)
        val jump = shadowOf(detail).nextStartedActivity
        assertEquals(MainActivity::class.java.name, jump.component?.className)
        // The jump finishes the detail screen and starts MainActivity, carrying the title as
        // KEY_EXTRA_JUMP_TITLE.
        assertEquals("王铎隶书", jump.getStringExtra("KEY_EXTRA_JUMP_TITLE"))
        main.newIntent(jump)
        idle(1000)
        // Delivering the jump to the running MainActivity turns it to page 1.
        assertEquals(1, main.get().findViewById<ViewPager2>(R.id.viewPager).currentItem)
    }

    @Test
    fun galleryShowsEachStyleInTwoColumns() {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val gallery = CalligraphyTabFragment()
        // commitNow adds the fragment at once, and idle then lets its view and child pages be
        // made.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, gallery).commitNow()
        idle(1000)
        val labels = gallery.requireView().findViewById<RecyclerView>(R.id.rv_horizontal_list)
        fun page(title: String): RecyclerView {
            // Finds the style page by its title among the gallery's child fragments and returns
            // that page's list.
            val style = gallery.childFragmentManager.fragments.map { it as StyleListFragment }.first { it.styleTitle == title }
            return style.requireView().findViewById<RecyclerView>(R.id.rv_list)!!
        }
        assertEquals(listOf("隶书", "草书", "行书", "楷书", "篆体"), gallery.labels.map { it.title })
        // The first label starts selected.
        assertEquals(listOf(true, false, false, false, false), gallery.labels.map { it.isSelected })
        val lishu = page("隶书")
        assertEquals(8, lishu.adapter!!.itemCount)
        // Each style shows 8 works in two columns.
        assertEquals(2, (lishu.layoutManager as GridLayoutManager).spanCount)

        // Tapping label 1 turns the pager to page 1 and moves the selection to that label.
        labels.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        idle(1000)
        assertEquals(1, gallery.requireView().findViewById<ViewPager2>(R.id.custom_viewpage).currentItem)
        assertEquals(listOf(false, true, false, false, false), gallery.labels.map { it.isSelected })
        val caoshu = (page("草书").adapter as StyleListFragment.StyleListAdapter).data
        assertEquals(8, caoshu.size)
        // The second work on the 草书 page is compared as a whole StyleInfo value.
        assertEquals(StyleListFragment.StyleInfo(R.mipmap.caoshu2, "王宠草书"), caoshu[1])

        // the view is made again while the fragment lives on: the same five tabs, the same one chosen
        host.supportFragmentManager.beginTransaction().detach(gallery).commitNow()
        host.supportFragmentManager.beginTransaction().attach(gallery).commitNow()
        idle(1000)
        // The selection, the page and the five pages survive detach and attach.
        assertEquals(listOf(false, true, false, false, false), gallery.labels.map { it.isSelected })
        val pager = gallery.requireView().findViewById<ViewPager2>(R.id.custom_viewpage)
        assertEquals(1, pager.currentItem)
        assertEquals(5, pager.adapter!!.itemCount)
    }
}
