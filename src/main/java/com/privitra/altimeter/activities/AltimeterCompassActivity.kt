/*
 * Hosts an altimeter tab and a compass tab in a ViewPager2, takes one location fix and feeds its
 * coordinates, elevation and SRTM3 altitude to the altimeter fragment held in presenter. onCreate
 * runs init, which builds the pager (setting presenter) and then posts requestCurrentLocation. A
 * fix is shown in the saved coordinate format and starts two network requests. Each answer stores
 * its value in elevation or srtm3Altitude and redraws both in the saved altitude unit. The answers
 * can arrive in either order, so a redraw uses 0.0 for a value whose answer has not come yet.
 */
package com.privitra.altimeter.activities

import android.Manifest
import android.content.pm.PackageManager
import android.location.Location
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import adapters.CompassTabPagerAdapter
import com.privitra.altimeter.databinding.ActivityAltimeterCompassBinding
import interfaces.CompleteListener
import app.helpers.ActivityHelper
import app.helpers.AppUtils
import logging.ErrorLogger
import app.helpers.PermissionRequester
import altimeter.ui.AltitudeFragment
import altimeter.ui.CompassLocationFragment
import com.privitra.altimeter.R
import com.privitra.altimeter.datalayers.retrofit.ApiInterface
import com.privitra.altimeter.datalayers.retrofit.RetrofitProvider
import com.common.module.model.AltitudeModel
import com.common.module.storage.AppPref
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import java.util.HashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AltimeterCompassActivity
    : BaseActivity<ActivityAltimeterCompassBinding>(AltimeterCompassActivityInflater.instance),
    CompleteListener,
    View.OnClickListener {

    private lateinit var fusedLocationClient: FusedLocationProviderClient
    // Set only by the SRTM3 response and read by ElevationCallback; stays 0.0 until that answer
    // arrives.
    var srtm3Altitude = 0.0
    // Set by ElevationCallback to the whole-number part of the returned elevation.
    var elevation = 0.0  // Stores the elevation value
    // onRequestPermissionsResult reacts only to results carrying this code.
    private val permissionRequestCode = 123
    // Null until setUpViewPager runs; every forward and notify call goes through ?. so calls made
    // before then do nothing.
    internal var presenter: AltitudeFragment? =null

      // Sends the coordinates as a query map through the altitude service. A response without a
      // body leaves srtm3Altitude and the display unchanged.
      private fun fetchSrtm3Altitude(latitude: Double, longitude: Double, activity: AltimeterCompassActivity) {
        val apiInterface = RetrofitProvider.createAltitudeService(ApiInterface::class.java)
        val params = HashMap<String, String>()
        params["username"] = "YOUR_USERNAME"
        params["lat"] = latitude.toString()
        params["lng"] = longitude.toString()

        apiInterface.getSRTM3Altitude(params).enqueue(object : Callback<AltitudeModel> {
            override fun onFailure(call: Call<AltitudeModel>, t: Throwable) {
                ErrorLogger.log("", "")
            }

            override fun onResponse(call: Call<AltitudeModel>, response: Response<AltitudeModel>
            ) {
                if(response.body()!=null)
                {
                    val srtm3AltitudeValue = response.body()!!.srtm3
                    srtm3Altitude = srtm3AltitudeValue.toDouble()
                    // Meters are drawn first for every saved unit; with index 0, or any index
                    // outside 1-3, the when below matches nothing and meters stay shown.
                    notifyPresenterMeters(elevation, srtm3Altitude)
                    // The elevation answer may have come first and shown the chosen unit with
                    // altitude 0.0; then both are shown in that unit again now.
                    when (AppPref.instance.sharedPreferences.getInt("SELECTED_UNIT_INDEX_ALTITUDEUNITS", 0)) {
                        1 -> notifyPresenterMiles(elevation, srtm3Altitude)
                        2 -> notifyPresenterNauticalMiles(elevation, srtm3Altitude)
                        3 -> notifyPresenterYards(elevation, srtm3Altitude)
                    }
                }

            }
        })
    }

    // Only shows an error; init carries on and the requests are still sent.
    private fun ensureNetworkAvailable() {
        if (!AppUtils.isNetworkAvailable(this)) {
            PermissionRequester.showNetworkError(this@AltimeterCompassActivity)
        }
    }

    // Tab titles are chosen by position alone, so the order of fragments given to the adapter must
    // stay in step with setTabTitle.
    private fun setUpViewPager() {
        val viewPager = binding.myViewPager2
        // A recreated screen takes the altimeter tab the fragment manager restored.
        presenter=supportFragmentManager.fragments.filterIsInstance<AltitudeFragment>().firstOrNull() ?: AltitudeFragment(this)
        val adapter =
            CompassTabPagerAdapter(
                supportFragmentManager,
                lifecycle,
                presenter!!,
                CompassLocationFragment(),
            )
        binding.myViewPager2.adapter = adapter
        val tabLayout: TabLayout = binding.tlTabLayout
        // attach makes the mediator call the lambda for each tab to set its title.
        TabLayoutMediator(tabLayout, viewPager) { tab, position ->
            // Set tab titles based on the position
            setTabTitle(tab, position)
        }.attach()
    }

    private fun setTabTitle(
        tab: TabLayout.Tab,
        position: Int,
    ) {
        // Positions other than 0 and 1 get no text.
        when (position) {
            0 -> tab.text = "Altimeter"
            1 -> tab.text = "Compass"
        }
    }

    // Runs at start and again from onComplete; the loaded interstitial is the one onBackPressed
    // shows.
    private fun setUpAds() {
        ActivityHelper.showBanner(this, binding.adsBinding.adContainer)
        ActivityHelper.loadInterstitial(this)
    }
    // Builds the service on the IO dispatcher, then enqueues on the main thread. A fix at 47.5,
    // 8.25 is sent as "47.5,8.25". The launch belongs to lifecycleScope and is cancelled if the
    // activity is destroyed before the enqueue.
    private fun fetchElevation(location: Location) {
       lifecycleScope.launch(Dispatchers.IO) {
            val apiInterface = RetrofitProvider.createElevationService(ApiInterface::class.java)
            val latLng = "${location.latitude},${location.longitude}"
            val call=apiInterface.getElevation(latLng)
            withContext(Dispatchers.Main) {
                call.enqueue(ElevationCallback(this@AltimeterCompassActivity))
            }
        }
    }

    // The pager must be set up before the location request, because forwarding coordinates and
    // results needs presenter.
    private fun init() {
        setUpAds()
        ensureNetworkAvailable()
        setUpBackButton()
        setUpToolbar()
        setUpViewPager()
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this)
        // Posted so the fetch starts after the pager's first layout has created the presenter's
        // view: a fix known already would otherwise reach the presenter before it has one.
        binding.myViewPager2.post { requestCurrentLocation() }

    }

    // Returns silently unless fine or coarse location is granted; it never asks for permission
    // itself. It takes one high-accuracy fix rather than ongoing updates, and a null fix leaves
    // the screen unchanged.
    private fun requestCurrentLocation() {
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED &&
            ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            return
        }
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this)
        fusedLocationClient
            .getCurrentLocation(Priority.PRIORITY_HIGH_ACCURACY, NoCancellationToken())
            .addOnSuccessListener { location: Location? ->
                location?.let {
                    // Starts the SRTM3 request before the coordinates are drawn; it runs alongside
                    // the elevation request started below.
                    fetchSrtm3Altitude(
                        it.latitude,
                        it.longitude,
                        this
                    )
                    val preferences = AppPref.instance.sharedPreferences
                    val coordinateFormat=preferences.getInt("SELECTED_UNIT_INDEX_COORDINATEFORMAT", 0)

                    // Check the index of the selected coordinate format and perform action accordingly
                    when (coordinateFormat) {
                        // Index 1 shows degrees-minutes-seconds; 0 and any other index, such as 2,
                        // show decimal coordinates.
                        0 -> forwardLocationToPresenter(location)
                        1 -> forwardDmsLocationToPresenter(location)
                        else -> forwardLocationToPresenter(location)
                    }

                    // Its callback redraws altitude using whatever srtm3Altitude holds when it
                    // arrives.
                    fetchElevation(location)
                }
            }
    }

    private fun setUpBackButton() {
        binding.toolbarBinding.backButton.setOnClickListener {
            onBackPressed()
        }
    }

    private fun forwardLocationToPresenter(location: Location) {
        presenter?.showDecimalCoordinates(location)
    }
    private fun forwardDmsLocationToPresenter(location: Location) {
            presenter?.showDmsCoordinates(location)
    }

    // Shows the back arrow and the screen title, both views being made visible first.
    private fun setUpToolbar() {
        binding.toolbarBinding.backButton.visibility = View.VISIBLE
        binding.toolbarBinding.backButton
            .setImageDrawable(
                ContextCompat.getDrawable(
                    this,
                    R.drawable.ic_back_arrow
                )
            )
        binding.toolbarBinding.tvToolbarTitle.visibility = View.VISIBLE
        binding.toolbarBinding.tvToolbarTitle.text = resources.getString(R.string.altimeter_compass)
    }

     // Used for altitude unit index 0, the fallback for unknown indexes, and every SRTM3 response
     // (which then shows a chosen unit 1-3 again).
     internal fun notifyPresenterMeters(elevation: Double, altitude: Double) {
        presenter?.showAltitudeDisplay(elevation, altitude)
        // Only this path calls showAltitude itself; ElevationCallback calls it after every unit.
        presenter?.showAltitude(altitude)
    }

     // Miles is altitude unit index 1; nautical miles and yards follow indexes 2 and 3.
     internal fun notifyPresenterMiles(elevation: Double, altitude: Double) {
        presenter?.showDistanceMiles(elevation, altitude)

    }
     internal fun notifyPresenterNauticalMiles(elevation: Double, altitude: Double) {
        presenter?.showDistanceNauticalMiles(elevation, altitude)

    }
     internal fun notifyPresenterYards(elevation: Double, altitude: Double) {
        presenter?.showDistanceYards(elevation, altitude)

    }

    // Returning this activity means each ad completion reaches onComplete, which runs setUpAds
    // again.
    override fun getAdListener(): CompleteListener {
        return this
    }

    override fun onClick(view: View?) {
    }

    override fun onComplete() {
        setUpAds()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == permissionRequestCode) {
            // Only the first entry of the results is checked; a grant there retries the location
            // request.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                requestCurrentLocation()
            }
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // The interstitial is shown after the default back handling has run.
        ActivityHelper.showInterstitial(this)
    }
}
