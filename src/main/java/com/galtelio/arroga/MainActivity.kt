/*
 * Hosts the main screen's four tabs. A ViewPager2 with swiping turned off shows one fragment per
 * title, and a TabLayout linked to it through TabLayoutMediator changes the pages. The tab
 * listener recolors each custom tab view's text and swaps its icon from parallel lists indexed by
 * tab position. For that reason titles, fragments and both icon lists must keep the same order and
 * length. onNewIntent lets a caller switch tabs through intent extras, and for a tab titled "鉴赏"
 * it also moves that fragment's nested pager to a matching label after a delay.
 */
package com.galtelio.arroga

import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

import com.galtelio.arroga.renwu.RenWuFragment
import com.galtelio.arroga.renwu.RecordFragment
import com.galtelio.arroga.renwu.ZhuanJiFragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

import app.click.MainActivityWrapper
import app.click.PolicyFragment
import app.click.TimeSync
import app.ui.calligraphy.CalligraphyTabFragment

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class MainActivity : AppCompatActivity() {
    private var tabLayout: TabLayout? = null
    private var viewPager: ViewPager2? = null

    // 定义 Tab 标题与对应的 Fragment (四个板块：人物 传记 记录 我的)
    val tabTitles = listOf("人物", "传记", "记录", "我的")
    /**
     * These instances are created once with the activity. The adapter returns the same objects by
     * position, so entry i pairs with tabTitles[i].
     */
    private val tabFragments = listOf(RenWuFragment(), ZhuanJiFragment(), RecordFragment(), PolicyFragment())

    companion object {
        // @JvmField exposes this value to Java callers as a plain static field instead of a
        // getter.
        @JvmField
        val initialTabIndex = 0
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        tabLayout = findViewById(R.id.tabLayout)
        viewPager = findViewById(R.id.viewPager)
        // With user input disabled, pages change only through tab selection or setCurrentItem
        // calls such as the one in onNewIntent.
        viewPager?.isUserInputEnabled = false
        // 使用默认的离屏页面数量
        viewPager?.offscreenPageLimit = ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT

        viewPager?.adapter = object : FragmentStateAdapter(supportFragmentManager, lifecycle) {
            // The count comes from tabTitles, so createFragment receives positions 0 to 3, and
            // those index tabFragments directly.
            override fun getItemCount(): Int = tabTitles.size

            override fun createFragment(position: Int): Fragment {
                return tabFragments[position]
            }
        }
        // runCatching discards any exception from the sync, so startup continues whatever it
        // throws.
        runCatching { TimeSync.syncTimestamp(this) }

        tabLayout?.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // Only tabs with a custom view are styled, and that view must contain tab_text and
                // tab_icon because the lookups are used without null checks.
                tab?.customView?.let { tabView ->
                    val index = tab.position
                    val titleView = tabView.findViewById<TextView>(R.id.tab_text)
                    val iconView = tabView.findViewById<ImageView>(R.id.tab_icon)
                    titleView.setTextColor(getColor(R.color.main_tab_color_selected))
                    // 选中时显示 "选中" 图标
                    iconView.setImageDrawable(getDrawable(selectedTabIcons[index]))
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                tab?.customView?.let { tabView ->
                    val index = tab.position
                    val titleView = tabView.findViewById<TextView>(R.id.tab_text)
                    val iconView = tabView.findViewById<ImageView>(R.id.tab_icon)
                    titleView.setTextColor(getColor(R.color.main_tab_color_normal))
                    // 不选中时显示 "未选中" 图标
                    iconView.setImageDrawable(getDrawable(normalTabIcons[index]))
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })

        // The mediator is attached only when both views were found, and MainActivityWrapper(this)
        // serves as its tab configuration strategy.
        tabLayout?.let { tabs ->
            viewPager?.let { pager ->
                TabLayoutMediator(tabs, pager, MainActivityWrapper(this)).attach()
            }
        }

    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // A value of -1 means the extra is absent, and any other value switches the pager to that
        // index.
        val jumpIndex = intent.getIntExtra("KEY_EXTRA_JUMP_TAB", -1)
        // 提取二级标题
        val jumpTitle = intent.getStringExtra("KEY_EXTRA_JUMP_TITLE")
        if (jumpIndex != -1) {
            viewPager?.setCurrentItem(jumpIndex)

            val targetTitle = tabTitles[jumpIndex]
            // The nested jump runs only when the selected tab's title is "鉴赏" and a non-empty
            // subtitle was supplied.
            if (targetTitle == "鉴赏" && !jumpTitle.isNullOrEmpty()) {
                // as? yields null when the fragment at that index is not a CalligraphyTabFragment,
                // and the later let then does nothing.
                val handwriting2Fragment = tabFragments[jumpIndex] as? CalligraphyTabFragment

                this.lifecycleScope.launch {
                    // The 500 ms wait runs in lifecycleScope, so it is cancelled if the activity
                    // is destroyed. It gives the switched-to page time to set up its binding
                    // before that binding is read.
                    delay(500)
                    handwriting2Fragment?.let { fragment ->
                        val subIndex = fragment.labels.indexOfFirst { it.title == jumpTitle }
                        if (subIndex != -1) {
                            fragment.binding?.let { binding ->
                                binding.customViewpage?.currentItem = subIndex
                            }
                        }
                    }
                }
            }
        }
    }


    /**
     * Read by onTabUnselected at the tab's position, so the order must follow tabTitles.
     */
    val normalTabIcons = listOf(
        R.mipmap.renwu_normal,
        R.mipmap.zhuanji_normal,
        R.mipmap.jilu_normal,
        R.mipmap.wode_normal
    )

    val selectedTabIcons = listOf(
        R.mipmap.renwu_selected,
        R.mipmap.zhuanji_selected,
        R.mipmap.jilu_selected,
        R.mipmap.wode_selected
    )
}
