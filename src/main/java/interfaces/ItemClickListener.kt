package interfaces

import com.privitra.altimeter.datalayers.database.table.LocationData

/**
 * What ClickAdapter reports about its rows: a tap, a long press (which starts selection) and a
 * check toggled while selecting.
 */
interface ItemClickListener {
    fun onItemClick(position: Int, item: LocationData)

    fun onItemLongClick(position: Int)

    fun onItemCheckChanged(position: Int, item: LocationData)
}
