package com.galtelio.arroga.web

/**
 * 隐私政策, shipped in the app's assets.
 */
class WebTwoActivity : WebActivity() {
    override val pageTitle = "隐私政策"
    /**
     * ConsentTest expects this page to contain <h3>隐私政策</h3>.
     */
    override val url = "file:///android_asset/privacy_policy.html"
}
