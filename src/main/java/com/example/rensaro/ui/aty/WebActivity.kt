/*
 * Creates the WebView in code rather than taking it from the layout. It keeps the view in webView
 * for back navigation and removes and destroys it when the screen ends. Back walks the page
 * history first, while closeImg finishes at once whatever the history.
 */
package com.example.rensaro.ui.aty

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.RelativeLayout
import com.example.rensaro.base.BaseActivity
import com.example.rensaro.base.BaseViewModel
import com.example.rensaro.databinding.ActivityWebBinding

/**
 * Full-screen web page (mini games from the game menu): the URL comes in the extra "requestUrl"
 * and is shown in a WebView that fills webViewContainer; closeImg leaves the screen.
 */
class WebActivity : BaseActivity<ActivityWebBinding, BaseViewModel>() {

    /**
     * Null before initView and after onDestroy; onBackPressed checks for that.
     */
    private var webView: WebView? = null

    @SuppressLint("SetJavaScriptEnabled")
    override fun initView(savedInstanceState: Bundle?) {
        // The reward panel belongs to no flow that this screen runs.
        binding.dialogLayout.visibility = View.GONE
        val web = WebView(this)
        web.settings.javaScriptEnabled = true
        web.settings.domStorageEnabled = true
        // A plain WebViewClient keeps followed links inside this view.
        web.webViewClient = WebViewClient()
        binding.webViewContainer.addView(
            web, RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
            )
        )
        webView = web
        web.loadUrl(intent.getStringExtra("requestUrl") ?: "")
        binding.closeImg.setOnClickListener { finish() }
    }

    override fun onBackPressed() {
        val web = webView
        if (web != null && web.canGoBack()) {
            web.goBack()
        } else {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        webView?.let {
            // Removed from its container before destroy, so the layout never holds a destroyed
            // view.
            binding.webViewContainer.removeView(it)
            it.destroy()
        }
        // Cleared so a late back press falls through to super instead of touching the destroyed
        // view.
        webView = null
        super.onDestroy()
    }

    /**
     * No request runs on this screen, so both loading hooks are empty.
     */
    override fun showLoading(message: String) {
    }

    override fun dismissLoading() {
    }
}
