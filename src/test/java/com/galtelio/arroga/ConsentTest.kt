/*
 * Robolectric tests of the consent dialog that SplashActivity shows. Agreeing starts MainActivity
 * and stores an "agree" flag, so later launches skip the dialog. Disagreeing closes the app
 * without storing anything, so the next launch asks again. The two links in the dialog text, and
 * two rows of PolicyFragment on main tab 3, open the agreement and privacy WebActivity pages.
 */
package com.galtelio.arroga

import android.content.Context
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import app.click.PolicyFragment
import com.galtelio.arroga.web.WebActivity
import com.galtelio.arroga.web.WebTwoActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class ConsentTest {
    private fun consentShown(): Pair<SplashActivity, android.app.Dialog> {
        // ShadowDialog is cleared first so that the latest dialog is the one this splash shows.
        ShadowDialog.reset()
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        return splash to dialog
    }

    /**
     * Reads the "agree" flag in the "sp_data" preferences, which is false when it was never
     * written.
     */
    private fun agreed() = RuntimeEnvironment.getApplication()
        .getSharedPreferences("sp_data", Context.MODE_PRIVATE).getBoolean("agree", false)

    @Test
    fun agreeingOpensMainAndIsRemembered() {
        val (splash, dialog) = consentShown()
        val text = dialog.findViewById<TextView>(R.id.tv_desc).text.toString()
        assertTrue(text, text.contains("欢迎使用Arroga") && text.contains("《用户协议》和《隐私政策》"))

        dialog.findViewById<TextView>(R.id.tv_agree).performClick()
        // The clock moves 500 ms so that delayed work after the click can run.
        idle(500)
        assertFalse(dialog.isShowing)
        // Agreeing dismisses the dialog, starts MainActivity and finishes the splash.
        assertEquals(MainActivity::class.java.name, shadowOf(splash).nextStartedActivity.component?.className)
        assertTrue(splash.isFinishing)
        assertTrue(agreed())

        ShadowDialog.reset()
        // A second launch after agreeing shows no dialog and goes straight on to MainActivity.
        val again = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        assertNull(ShadowDialog.getLatestDialog())
        assertEquals(MainActivity::class.java.name, shadowOf(again).nextStartedActivity.component?.className)
        assertTrue(again.isFinishing)
    }

    @Test
    fun disagreeingClosesAndAsksAgain() {
        val (splash, dialog) = consentShown()
        dialog.findViewById<TextView>(R.id.tv_disagree).performClick()
        idle(500)
        assertFalse(dialog.isShowing)
        // Disagreeing starts nothing, finishes the splash and leaves the flag false.
        assertNull(shadowOf(splash).nextStartedActivity)
        assertTrue(splash.isFinishing)
        assertFalse(agreed())
        // The dialog is shown again on the next launch.
        consentShown()
    }

    /**
     * Checks the page that was just started. It builds that page from the started intent, then
     * checks the title, that the WebView loaded the asset URL, that the asset holds an h3 with the
     * same title, and that back finishes the page.
     */
    private fun opened(from: android.app.Activity, expected: Class<*>, title: String, asset: String) {
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(expected.name, intent.component?.className)
        val page = Robolectric.buildActivity(expected as Class<WebActivity>, intent).setup().get()
        assertEquals(title, page.findViewById<TextView>(R.id.tv_title).text)
        assertEquals("file:///android_asset/$asset", shadowOf(page.findViewById<WebView>(R.id.web_view)).lastLoadedUrl)
        assertTrue(page.assets.open(asset).reader().readText().contains("<h3>$title</h3>"))
        page.findViewById<View>(R.id.iv_back).performClick()
        assertTrue(page.isFinishing)
    }

    @Test
    fun linksOpenTheAgreementAndPrivacyPages() {
        val (splash, dialog) = consentShown()
        val desc = dialog.findViewById<TextView>(R.id.tv_desc)!!
        val text = desc.text as Spanned
        // The message has exactly two click spans, over 《用户协议》 and then 《隐私政策》.
        val links = text.getSpans(0, text.length, ClickableSpan::class.java)
        assertEquals(listOf("《用户协议》", "《隐私政策》"), links.map { text.subSequence(text.getSpanStart(it), text.getSpanEnd(it)).toString() })
        links[0].onClick(desc)
        opened(splash, WebActivity::class.java, "用户协议", "user_agreement.html")
        links[1].onClick(desc)
        opened(splash, WebTwoActivity::class.java, "隐私政策", "privacy_policy.html")
        // Following the links leaves the dialog open.
        assertTrue(dialog.isShowing)

        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Tab 3 hosts PolicyFragment, and idle lets the fragment be created before it is looked
        // up.
        main.findViewById<com.google.android.material.tabs.TabLayout>(R.id.tabLayout).getTabAt(3)!!.select()
        idle()
        val policy = main.supportFragmentManager.fragments.first { it is PolicyFragment }.requireView()
        // The 备案 row is hidden.
        assertEquals(View.GONE, policy.findViewById<View>(R.id.beian).visibility)
        policy.findViewById<View>(R.id.xieyi).performClick()
        opened(main, WebActivity::class.java, "用户协议", "user_agreement.html")
        policy.findViewById<View>(R.id.yinsi).performClick()
        opened(main, WebTwoActivity::class.java, "隐私政策", "privacy_policy.html")
    }
}
