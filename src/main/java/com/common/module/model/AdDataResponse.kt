package com.common.module.model

/**
 * Answer of the ads config /app/getAds?appKey=...: {"isStatusChanged":true}.
 */
data class AdDataResponse(
    val isStatusChanged: Boolean = false
)
