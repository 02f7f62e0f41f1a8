/*
 * Saves the accuracy unit spinner's chosen position in AppPref, so the settings screen can restore
 * it later.
 */
package com.privitra.altimeter.activities

import android.view.View
import android.widget.AdapterView
import android.widget.AdapterView.OnItemSelectedListener
import com.common.module.storage.AppPref

class AccuracyUnitListener : OnItemSelectedListener {
    override fun onItemSelected(
        parent: AdapterView<*>,
        view: View?,
        position: Int,
        id: Long
    ) {
        // The index is stored, not the label, so its meaning follows the order of the spinner's
        // list.
        AppPref.getInstance().setValue(    "SELECTED_UNIT_INDEX_ACCURACYUNITS",position)
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
        // Do nothing

    }
}
