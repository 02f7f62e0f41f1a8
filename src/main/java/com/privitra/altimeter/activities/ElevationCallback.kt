/*
 * Retrofit callback for the elevation request that stores the first result's elevation on the
 * activity and redraws altitude in the saved unit. The value is truncated toward zero before
 * storing, so 431.8 becomes 431.0 and -12.7 becomes -12.0. It is paired with the activity's
 * current srtm3Altitude, still 0.0 if the SRTM3 answer has not arrived. A missing body, empty
 * results list or null elevation changes nothing, and a failed call is ignored.
 */
package com.privitra.altimeter.activities

import com.common.module.model.ElevationModel
import com.common.module.storage.AppPref
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ElevationCallback(private val activity: AltimeterCompassActivity) :
    Callback<ElevationModel> {

    override fun onResponse(
        call: Call<ElevationModel>,
        response: Response<ElevationModel>,
    ) {
        val elevationResponse = response.body()
        elevationResponse?.results?.firstOrNull()?.elevation?.let { elevationValue ->
            activity.elevation = elevationValue.toInt().toDouble()
            val preferences = AppPref.instance.sharedPreferences
            val selectedIndex = preferences.getInt("SELECTED_UNIT_INDEX_ALTITUDEUNITS", 0)
            when (selectedIndex) {
                0 -> activity.notifyPresenterMeters(activity.elevation, activity.srtm3Altitude)
                1 -> activity.notifyPresenterMiles(activity.elevation, activity.srtm3Altitude)
                2 -> activity.notifyPresenterNauticalMiles(activity.elevation, activity.srtm3Altitude)
                3 -> activity.notifyPresenterYards(activity.elevation, activity.srtm3Altitude)
                else -> activity.notifyPresenterMeters(activity.elevation, activity.srtm3Altitude)
            }
            // Refreshes the altitude reading whichever unit was drawn above.
            activity.presenter?.showAltitude(activity.srtm3Altitude)
        }
    }

    override fun onFailure(call: Call<ElevationModel>, t: Throwable) {
    }
}
