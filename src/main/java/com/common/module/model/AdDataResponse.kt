package com.common.module.model

/** The server's ads config for this app. */
data class AdDataResponse(val isStatusChanged: Boolean = false)
