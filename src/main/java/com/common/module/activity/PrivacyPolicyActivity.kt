/*
 * Shows a web page under a toolbar titled with the privacy_policy string; the back icon calls
 * onBackPressed. A plain WebViewClient keeps the pages a link opens inside this WebView instead of
 * passing them to another app. The URL comes from the "url" extra, and nothing loads without it.
 */
package com.common.module.activity

import android.os.Bundle
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import com.common.module.databinding.CommanActivityWebviewAllBinding
import com.privitra.altimeter.R

/**
 * Shows the web page given in the "url" extra.
 */
class PrivacyPolicyActivity : AppCompatActivity() {
    private lateinit var binding: CommanActivityWebviewAllBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = CommanActivityWebviewAllBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.tvToolbarTitle.text = getString(R.string.privacy_policy)
        binding.ivSettings.setOnClickListener { onBackPressed() }
        binding.wvAll.webViewClient = WebViewClient()
        intent.getStringExtra("url")?.let { binding.wvAll.loadUrl(it) }
    }
}
