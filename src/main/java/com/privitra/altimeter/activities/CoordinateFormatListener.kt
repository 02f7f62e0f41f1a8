/*
 * Saves the coordinate format spinner's chosen position in AppPref, so the settings screen can
 * restore it later.
 */
package com.privitra.altimeter.activities

import android.view.View
import android.widget.AdapterView
import android.widget.AdapterView.OnItemSelectedListener
import com.common.module.storage.AppPref

class CoordinateFormatListener : OnItemSelectedListener {
    override fun onItemSelected(
        parent: AdapterView<*>,
        view: View?,
        position: Int,
        id: Long
    ) {
        // Save the selected position
        AppPref.getInstance().setValue(    "SELECTED_UNIT_INDEX_COORDINATEFORMAT",position)
    }

    /**
     * Clearing the selection leaves the stored position unchanged.
     */
    override fun onNothingSelected(parent: AdapterView<*>?) {
        // Do nothing
    }
}
