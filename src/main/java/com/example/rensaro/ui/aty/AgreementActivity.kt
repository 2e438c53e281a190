/*
 * Picks one of two layouts from the intent. One is a WebView for remote pages, whose header takes
 * the loaded page's title; the other is a scroll view filled from string resources. Back walks the
 * WebView history first while the WebView is shown. The WebView is destroyed with the screen.
 */
package com.example.rensaro.ui.aty

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import com.example.rensaro.R
import com.example.rensaro.base.BaseActivity
import com.example.rensaro.base.BaseViewModel
import com.example.rensaro.databinding.ActivityAgreementBinding

/**
 * Shows one agreement page, chosen by the extra "tagPage": 1 the privacy policy, 2 the user
 * agreement (title and text in the scroll view), 4 the page at the extra "url" in the WebView.
 * RensaRoApplication shows no foreground ad over this screen.
 */
class AgreementActivity : BaseActivity<ActivityAgreementBinding, BaseViewModel>() {

    @SuppressLint("SetJavaScriptEnabled")
    override fun initView(savedInstanceState: Bundle?) {
        setStatusBarPadding(binding.constraintLayout)
        // A missing extra counts as 1, and any value other than 2 or 4 also shows the privacy
        // policy.
        when (intent.getIntExtra("tagPage", 1)) {
            4 -> {
                binding.scrollView.visibility = View.GONE
                binding.webView.visibility = View.VISIBLE
                // Script and DOM storage are turned on only for the remote page; the text pages
                // never load anything into the WebView.
                binding.webView.settings.javaScriptEnabled = true
                binding.webView.settings.domStorageEnabled = true
                // Links stay in this WebView instead of opening a browser.
                binding.webView.webViewClient = WebViewClient()
                binding.webView.webChromeClient = object : WebChromeClient() {
                    override fun onReceivedTitle(view: WebView?, title: String?) {
                        // A page without a title clears the header instead of leaving the previous
                        // text.
                        binding.textTitle.text = title ?: ""
                    }
                }
                binding.webView.loadUrl(intent.getStringExtra("url") ?: "")
            }

            2 -> showText(R.string.user_agreement, R.string.agreement_user_content)
            else -> showText(R.string.privacy_policy, R.string.agreement_privacy_content)
        }
        // Back in the page history first, then leave the screen.
        binding.imageFinish.setOnClickListener { onBackPressed() }
    }

    private fun showText(title: Int, content: Int) {
        // Both visibilities are set every time, so the shown view never depends on the layout's
        // defaults.
        binding.webView.visibility = View.GONE
        binding.scrollView.visibility = View.VISIBLE
        binding.textTitle.setText(title)
        binding.textContent.setText(content)
    }

    override fun onBackPressed() {
        // Checking visibility first keeps the text pages from consulting the unused WebView's
        // history.
        if (binding.webView.visibility == View.VISIBLE && binding.webView.canGoBack()) {
            binding.webView.goBack()
        } else {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        // The WebView is destroyed before the activity's own teardown, on every page type, since
        // it is part of the layout either way.
        binding.webView.destroy()
        super.onDestroy()
    }

    /**
     * No request runs on this screen, so there is no loading dialog.
     */
    override fun showLoading(message: String) {
    }

    /**
     * Empty for the same reason as showLoading.
     */
    override fun dismissLoading() {
    }
}
