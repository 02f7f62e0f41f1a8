package com.common.module.model

/**
 * Answer of geonames srtm3JSON: {"srtm3":206,"lng":10.2,"lat":50.01}. srtm3 is whole metres
 * (-32768 over the sea); an error answer has no srtm3 and leaves it 0.
 */
data class AltitudeModel(
    val srtm3: Int = 0,
    val lat: Double = 0.0,
    val lng: Double = 0.0
)
