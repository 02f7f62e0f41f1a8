/*
 * Saves the altitude unit spinner's chosen position in AppPref, so the settings screen can restore
 * it later.
 */
package com.privitra.altimeter.activities

import android.view.View
import android.widget.AdapterView
import android.widget.AdapterView.OnItemSelectedListener
import com.common.module.storage.AppPref

class AltitudeUnitListener : OnItemSelectedListener {
    override fun onItemSelected(
        parent: AdapterView<*>,
        view: View?,
        position: Int,
        id: Long
    ) {
        // This key must match the one setupAltitudeUnitSpinner reads; for example, index 1 means
        // Miles in that list.
        AppPref.getInstance().setValue("SELECTED_UNIT_INDEX_ALTITUDEUNITS", position)
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
        // Do nothing

    }
}
