package com.galtelio.arroga.web

/**
 * 备案: the public ICP filing site.
 */
class WebBeianActivity : WebActivity() {
    override val pageTitle = "备案"
    /**
     * Unlike the asset pages, this is loaded over the network.
     */
    override val url = "https://beian.miit.gov.cn/"
}
