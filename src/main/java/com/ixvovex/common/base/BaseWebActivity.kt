/*
 * Screen that loads the address passed in the "url" intent extra into a WebView. The title bar
 * shows whatever title the page reports, and the bar's left button closes the screen.
 */
package com.ixvovex.common.base

import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import com.ixvovex.common.R
import com.wuhenzhizao.titlebar.widget.CommonTitleBar

/**
 * Shows the page named by the "url" extra, titled with the page's own title.
 */
class BaseWebActivity : BaseActivity() {

    override fun getLayoutId(): Int {
        return R.layout.activity_base_web
    }

    override fun initView() {
        val titleBar = findViewById<CommonTitleBar>(R.id.titleBar)
        titleBar.leftImageButton.setOnClickListener {
            finish()
        }
        findViewById<WebView>(R.id.webView).apply {
            // Setting a WebViewClient keeps link navigation inside this WebView instead of handing
            // it to another app.
            webViewClient = WebViewClient()
            webChromeClient = object : WebChromeClient() {
                override fun onReceivedTitle(view: WebView, title: String?) {
                    // Called by the WebView whenever the loaded page reports its title. A null
                    // title leaves the text view empty.
                    titleBar.centerTextView.text = title
                }
            }
        }
    }

    override fun initData() {
        // A missing "url" extra falls back to an empty string rather than passing null.
        findViewById<WebView>(R.id.webView).loadUrl(intent.getStringExtra("url") ?: "")
    }
}
