/*
 * Supplies OtherSettingScreenActivity's base class with a singleton function that inflates
 * ActivityOtherSettingScreenBinding from a LayoutInflater.
 */
package com.privitra.altimeter.activities

import android.view.LayoutInflater
import app.binding.ActivityOtherSettingScreenBinding

internal object OtherSettingScreenActivityInflater :
    Function1<LayoutInflater, ActivityOtherSettingScreenBinding> {
    override fun invoke(inflater: LayoutInflater): ActivityOtherSettingScreenBinding {
        return ActivityOtherSettingScreenBinding.inflate(inflater) }
}
