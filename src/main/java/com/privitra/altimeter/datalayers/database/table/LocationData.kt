/*
 * Immutable record of one saved location reading; only the selection flag can change after
 * construction.
 */
package com.privitra.altimeter.datalayers.database.table

data class LocationData(
    val id: Int = 0,
    val latitude: Double,
    val longitude: Double,
    val altitude: Double,
    val coordinateAccuracy: Double,
    val address: String,
    val date: Long,
    val time: Long,
    val elevation: Double,
    val imageuri: String,
    val name: String?,
    val district: String,
    val path: String = ""
) {
    /**
     * Declared outside the constructor, so equals, hashCode, copy and toString ignore it.
     */
    var isSelected: Boolean = false
}
