package com.privitra.altimeter.activities

import android.content.Intent
import android.os.Bundle
import app.binding.DemoBinding
import app.helpers.AppUtils
import interfaces.CompleteListener

/**
 * Shown instead of the home screen when the ads config says the app's status changed: it points
 * to the store, or continues to the home screen, which then does not come back here.
 */
class DemoActivity : BaseActivity<DemoBinding>(DemoBinding::inflate) {

    override fun getAdListener(): CompleteListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.tvNavigate.setOnClickListener { AppUtils.rateApp(this) }
        binding.tvSkip.setOnClickListener {
            startActivity(Intent(this, MainActivity::class.java).putExtra("comeFromDemo", true))
            finish()
        }
    }
}
