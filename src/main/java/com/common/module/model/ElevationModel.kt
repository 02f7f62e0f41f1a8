package com.common.module.model

/**
 * Answer of open-elevation /api/v1/lookup:
 * {"results":[{"latitude":41.16,"longitude":-8.58,"elevation":117}]}, one result per location asked.
 */
data class ElevationModel(
    val results: List<Result>? = null
) {
    data class Result(
        val latitude: Double = 0.0,
        val longitude: Double = 0.0,
        val elevation: Double? = null
    )
}
