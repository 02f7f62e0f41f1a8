/*
 * Shows the license pages bundled under the assets "license" folder in the shared web-view layout,
 * with a toolbar whose visible settings icon acts as a back button. onCreate calls init, which
 * sets up the toolbar, adds side margins to the web view, colours the status bar and then
 * configures the web view and loads each .html asset into it.
 */
package com.privitra.altimeter.activities

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.privitra.altimeter.R
import com.common.module.databinding.CommanActivityWebviewAllBinding
import interfaces.CompleteListener

class LicenseDetailActivity :
    BaseActivity<CommanActivityWebviewAllBinding>(CommanActivityWebviewAllBinding::inflate) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init()
    }

    private fun init() {
        setUpToolbar()
        (binding.wvAll.layoutParams as ViewGroup.MarginLayoutParams).also {
            // Margins are in pixels: 20 left and right, none top and bottom; assigning the params
            // back makes the view pick up the change.
            it.setMargins(20, 0, 20, 0)
            binding.wvAll.layoutParams = it
        }
        window.statusBarColor = ContextCompat.getColor(this, R.color.colorPrimary)

        loadUrl()
    }


    private fun loadUrl() {
        binding.wvAll.apply {
            // Passing true also clears the disk cache, so the asset pages are read afresh.
            clearCache(true)
            settings.builtInZoomControls = true
            setInitialScale(2)
            // Together with useWideViewPort, overview mode makes a wide page open zoomed out to
            // fit the screen width.
            settings.loadWithOverviewMode = true
            settings.useWideViewPort = true
        }

        // Load the bundled HTML license pages from the assets folder
        try {
            // The listed names are relative to the "license" folder, so the folder is added back
            // into the file URL; assets.list can throw an IOException, which the catch below logs.
            assets.list("license")?.forEach {
                if (!TextUtils.isEmpty(it) && it.endsWith(".html")) {
                    binding.wvAll.loadUrl("file:///android_asset/license/$it")
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    private fun setUpToolbar() {
        binding.tvToolbarTitle.text = getString(R.string.license_credits)
        binding.ivSettings.visibility = View.VISIBLE
        binding.ivSettings.setOnClickListener {
            onBackPressed()
        }
    }

    /**
     * Supplies no ad-completion listener, unlike MyClickDetailsActivity, which returns itself.
     */
    override fun getAdListener(): CompleteListener? {
        return null
    }
}
