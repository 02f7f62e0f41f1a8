package com.privitra.altimeter.activities

import android.view.LayoutInflater
import app.binding.ActivityOtherSettingScreenBinding

/**
 * Passed to BaseActivity as the function that inflates this screen's view binding.
 */
internal object ActivityInflater :
    Function1<LayoutInflater, ActivityOtherSettingScreenBinding> {
    override fun invoke(p1: LayoutInflater): ActivityOtherSettingScreenBinding {
        return ActivityOtherSettingScreenBinding.inflate(p1) }
}
