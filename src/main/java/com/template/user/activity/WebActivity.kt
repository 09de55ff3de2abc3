package com.template.user.activity

import android.webkit.WebViewClient
import com.template.common.base.BaseActivity
import com.template.user.R
import kotlinx.android.synthetic.main.activity_web.*

/**
 * 网页（用户协议、隐私政策等）
 */
open class WebActivity : BaseActivity() {

    override fun getLayoutId() = R.layout.activity_web

    override fun initView() {
        mWebView.settings.javaScriptEnabled = true
        mWebView.webViewClient = WebViewClient()
        mWebView.loadUrl(intent.getStringExtra("url") ?: "")
    }
}
