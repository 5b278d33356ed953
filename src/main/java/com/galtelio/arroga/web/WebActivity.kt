package com.galtelio.arroga.web

import android.os.Bundle
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.galtelio.arroga.R

/**
 * 用户协议: a page with a back arrow and its title over a WebView. The agreement ships in the
 * app's assets.
 */
open class WebActivity : AppCompatActivity() {
    /**
     * Subclasses override pageTitle and url. onCreate reads them after construction, so the
     * overrides apply.
     */
    open val pageTitle = "用户协议"
    open val url = "file:///android_asset/user_agreement.html"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_web)
        findViewById<ImageView>(R.id.iv_back).setOnClickListener { finish() }
        findViewById<TextView>(R.id.tv_title).text = pageTitle
        // ConsentTest expects each asset page to contain an <h3> heading equal to pageTitle.
        findViewById<WebView>(R.id.web_view).loadUrl(url)
    }
}
