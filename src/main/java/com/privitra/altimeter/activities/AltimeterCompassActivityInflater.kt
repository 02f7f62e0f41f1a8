/*
 * Function object that inflates this screen's view binding from a LayoutInflater; its shared
 * instance is passed to the BaseActivity constructor.
 */
package com.privitra.altimeter.activities

import android.view.LayoutInflater
import com.privitra.altimeter.databinding.ActivityAltimeterCompassBinding

internal class AltimeterCompassActivityInflater : (LayoutInflater) -> ActivityAltimeterCompassBinding {
    companion object {
        val instance = AltimeterCompassActivityInflater()
    }

    override fun invoke(layoutInflater: LayoutInflater): ActivityAltimeterCompassBinding = ActivityAltimeterCompassBinding.inflate(layoutInflater)
}
