/*
 * Shows the device's position, altitude, elevation, accuracy and street address on a map screen,
 * and saves them as a location record with a map snapshot. onCreate builds the Room database and
 * asks for the map, then init gets the fused location client, asks for permissions if needed and
 * reads a current fix. A fix sets the latitude and longitude fields, starts an SRTM3 altitude
 * request and an elevation request, and looks up the address. Both network answers write into
 * shared fields and redraw the texts in the units chosen in AppPref. The save button stays hidden
 * until an elevation arrives; pressing it snapshots the map, inserts the record and moves on to
 * MyClickActivity.
 */
package com.privitra.altimeter.activities

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.location.LocationListener
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.room.Room
import com.privitra.altimeter.R
import app.binding.ActivityMyAltitudeBinding
import com.privitra.altimeter.datalayers.database.LocationDataDao
import com.privitra.altimeter.datalayers.database.LocationDatabase
import com.privitra.altimeter.datalayers.database.table.LocationData
import com.privitra.altimeter.datalayers.retrofit.AltitudeInterface
import com.privitra.altimeter.datalayers.retrofit.ApiInterface
import com.privitra.altimeter.datalayers.retrofit.RetrofitProvider
import com.common.module.model.AltitudeModel
import com.common.module.model.ElevationModel
import com.common.module.storage.AppPref
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.tasks.CancellationToken
import com.google.android.gms.tasks.CancellationTokenSource
import com.google.android.gms.tasks.OnTokenCanceledListener
import interfaces.CompleteListener
import app.helpers.ActivityHelper
import app.helpers.AppUtils
import app.helpers.PermissionHelper
import app.helpers.PermissionRequester
import java.io.File
import java.io.IOException
import java.util.Locale
import kotlin.math.abs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Acts as its own ad listener, map callback, location listener and altitude listener, so every
 * callback below runs on this one instance and shares its fields.
 */
class MyAltitudeActivity : BaseActivity<ActivityMyAltitudeBinding>(ActivityMyAltitudeBinding::inflate),
    CompleteListener, View.OnClickListener, OnMapReadyCallback, LocationListener,
    AltitudeInterface {

    /**
     * Null until onMapReady stores the map; while it is null, the snapshot and camera moves are
     * skipped.
     */
    private var googleMap: GoogleMap? = null
    private var selectedLatLng: LatLng? = null
    /**
     * Set by setUpLocationClient and again in fetchAndDisplayLocation; fetchCurrentLocation and
     * fetchLastLocation read it without a check, so init must call setUpLocationClient before
     * them.
     */
    private lateinit var fusedLocationClient: FusedLocationProviderClient
    private lateinit var appDao: LocationDataDao
    /**
     * Set only by a successful SRTM3 answer; until then it is 0.0, and that 0.0 is what a save or
     * a unit display uses.
     */
    private var altitude: Double = 0.0
    private var longitude: Double = 0.0
    /**
     * Latitude and longitude are filled by showDecimalCoordinates or showDmsCoordinates; the
     * elevation query, the address lookup and the saved record all read these fields.
     */
    private var latitude: Double = 0.0
    /**
     * Both accuracies are kept in metres; only the texts are converted to the chosen unit.
     */
    private var coordinateAccuracy = 0.0
    private var elevationAccuracy: Double = 0.0
    private var elevation: Double = 0.0
    /**
     * The same code is checked in onRequestPermissionsResult.
     */
    private val LOCATION_PERMISSION_REQUEST_CODE = 123
    private var address: String = ""
    private var note: String = ""
    /**
     * Taken when the activity is constructed and saved as the record's date; endTime is taken
     * again at save and stored as its time.
     */
    private var startTime: Long = System.currentTimeMillis()
    private var snapshotPath: String = ""
    private var endTime: Long = System.currentTimeMillis()
    private val locationPermissions = arrayOf(
        Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.ACCESS_COARSE_LOCATION,
    )

    companion object {
        // Rebuilt in each onCreate; because it is lateinit, reading it before any activity has
        // been created throws.
        @SuppressLint("StaticFieldLeak")
        lateinit var database: LocationDatabase
    }

    /**
     * PermissionRequester hands onGranted a string that becomes the record's name. The snapshot
     * callback then saves the image, inserts the record and leaves the screen, in that order, so
     * the record carries the image path. With no map yet, snapshot is not called and nothing is
     * saved.
     */
    private fun captureMapSnapshot() {
        PermissionRequester.withProgress(activity = this, onGranted = { it ->
            googleMap?.snapshot(object : GoogleMap.SnapshotReadyCallback {
                private var bitmap: Bitmap? = null

                // Callback function to handle bitmap snapshot
                override fun onSnapshotReady(bitmap: Bitmap?) {
                    this.bitmap = bitmap
                    try {
                        // Inside this let, it is the bitmap; the outer it, the folder name, is the
                        // one passed to saveLocation below.
                        val fileNamePng = bitmap?.let {
                            AppUtils.saveBitmapToGallery(
                                this@MyAltitudeActivity, it, true
                            )
                        }
                        // If the bitmap is null, the record is stored with no snapshot path.
                        snapshotPath = fileNamePng?.let { File(it).absolutePath } ?: ""
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    // Runs even when saving the image threw, with snapshotPath left as it was
                    // before.
                    saveLocation(it)
                    // Comes after the insert, since it finishes this activity.
                    openClickActivity()
                }
            })
        }, progressBar = binding.pbProgressBar, button = binding.btnSave)

    }

    /**
     * Builds the record from the fields as they stand at this moment; note, which this class
     * leaves empty, goes into district.
     */
    private fun saveLocation(folderName: String) {
        // The DAO comes from getMyDatabase, not from the companion database built in onCreate.
        appDao = LocationDatabase.getMyDatabase(this).locationDataDao()
        endTime = System.currentTimeMillis()

        appDao.insertLocationData(
            LocationData(
                id = 0,
                latitude = latitude,
                longitude = longitude,
                altitude = altitude,
                coordinateAccuracy = coordinateAccuracy,
                address = address,
                date = startTime,
                time = endTime,
                elevation = elevation,
                imageuri = snapshotPath,
                name = folderName,
                district = note
            )
        )
    }

    private fun loadAd() {
        ActivityHelper.showBanner(this, binding.adsBinding.adContainer)
        ActivityHelper.loadInterstitial(this)
    }

    /**
     * The query reads the latitude and longitude fields, so the coordinate display must run first;
     * the location argument only feeds the accuracy texts.
     */
    private fun fetchElevation(location: Location) {
        binding.btnSave.visibility = View.GONE
        binding.elevationText.text = getString(R.string.loading)

        // The IO coroutine only builds the service and the call; enqueue is issued on Main, and
        // Retrofit on Android delivers its callbacks on the main thread, so they can touch views.
        CoroutineScope(Dispatchers.IO).launch {
            val elevationApi = RetrofitProvider.createElevationService(ApiInterface::class.java)
            val call = elevationApi.getElevation("$latitude,$longitude")
            withContext(Dispatchers.Main) {
                call.enqueue(object : Callback<ElevationModel> {
                    // A failed request says so in place of the loading text; save stays hidden.
                    override fun onFailure(call: Call<ElevationModel>, t: Throwable) {
                        binding.elevationText.text = getString(R.string.no_internet_title)
                    }

                    override fun onResponse(
                        call: Call<ElevationModel>, response: Response<ElevationModel>
                    ) {
                        // An empty body, no results or a null elevation returns here, which leaves
                        // the loading text showing and the save button hidden.
                        val elevationData = response.body() ?: return
                        val elevationResult = elevationData.results?.firstOrNull() ?: return
                        // Truncates toward zero, so 123.7 becomes 123.0 and is shown as 123m a.sl.
                        elevation = elevationResult.elevation?.toInt()?.toDouble() ?: return
                        val scaledElevationStr = "%.0f".format(elevation) + "m a.sl"
                        binding.elevationText.text = scaledElevationStr
                        binding.btnSave.visibility = View.VISIBLE

                        // Non-metric branches overwrite the elevation text set just above. The
                        // meters branch leaves it as is. Altitude is whatever value is held at
                        // this moment, 0.0 until the SRTM3 response arrives and shows it again.
                        when (AppPref.getInstance()
                            .getPreference("SELECTED_UNIT_INDEX_ALTITUDEUNITS", 0)) {
                            1 -> showAltitudeMiles()
                            2 -> showAltitudeNauticalMiles()
                            3 -> showAltitudeYards()
                            else -> showAltitudeMeters()
                        }
                        when (AppPref.getInstance()
                            .getPreference("SELECTED_UNIT_INDEX_ACCURACYUNITS", 0)) {
                            1 -> showAccuracyMiles(location)
                            2 -> showAccuracyNauticalMiles(location)
                            3 -> showAccuracyYards(location)
                            else -> showAccuracyMeters(location)
                        }
                    }
                })
            }
        }

    }

    /**
     * From API 33 the Geocoder answers through a listener, which posts showAddress to the UI
     * thread. The trailing showAddress call sees whatever has been set by then, and a null list
     * leaves the text unchanged. Below 33 the blocking call fills the list directly.
     */
    private fun reverseGeocode(latitude: Double, longitude: Double) {
        val geocoder = Geocoder(this, Locale.getDefault())
        try {
            var addresses: MutableList<Address>? = null
            if (Build.VERSION.SDK_INT >= 33) {
                geocoder.getFromLocation(latitude, longitude, 1) { addrs ->
                    if (addrs.isNotEmpty()) {
                        addresses = addrs
                    }
                    runOnUiThread {
                        showAddress(addresses)
                    }
                }
            } else {
                try {
                    @Suppress("DEPRECATION")
                    addresses = geocoder.getFromLocation(latitude, longitude, 1)
                } catch (e: Exception) {
                    // the address is left unset
                }
            }
            showAddress(addresses)
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    /**
     * Runs only if either location permission is held. Its fix feeds only the address line and is
     * separate from the fix that fetchAndDisplayLocation gets.
     */
    private fun fetchCurrentLocation() {
        if (ContextCompat.checkSelfPermission(
                this, Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
                this, Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            return
        }
        val currentLocationTask = fusedLocationClient.getCurrentLocation(
            Priority.PRIORITY_HIGH_ACCURACY, object : CancellationToken() {
                override fun onCanceledRequested(listener: OnTokenCanceledListener) =
                    CancellationTokenSource().token

                override fun isCancellationRequested() = false
            })
        currentLocationTask.addOnSuccessListener { location: Location? ->
            if (location == null) Toast.makeText(this, "Cannot get location.", Toast.LENGTH_SHORT).show()
            else {
                // Perform reverse geocoding to get the address
                reverseGeocode(location.latitude, location.longitude)
            }
        }

    }

    /**
     * Main display path. It runs once a permission is held, from setUpLocationClient or from
     * onRequestPermissionsResult.
     */
    private fun fetchAndDisplayLocation() {
        if (ContextCompat.checkSelfPermission(
                this, Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
                this, Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            return
        }
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this)
        val currentLocationTask = fusedLocationClient.getCurrentLocation(
            Priority.PRIORITY_HIGH_ACCURACY,
            object : CancellationToken() {
                override fun onCanceledRequested(listener: OnTokenCanceledListener) =
                    CancellationTokenSource().token
                override fun isCancellationRequested() = false
            })
        currentLocationTask.addOnSuccessListener { location: Location? ->
            if (location == null) {
                showToast("Cannot get location.", true)
            } else {
                // The altitude request takes the fix directly, unlike fetchElevation, which reads
                // the fields set just below.
                requestSrtm3Altitude(location.latitude, location.longitude, this)
                val coordinateHolderFormat =
                    AppPref.getInstance().getPreference("SELECTED_UNIT_INDEX_COORDINATEFORMAT", 0)

                // Index 1 selects degrees, minutes and seconds; any other value, including the
                // default 0, selects decimal. Both branches set the latitude and longitude fields.
                when (coordinateHolderFormat) {
                    1 -> {
                        showDmsCoordinates(location)
                    }

                    else -> {
                        showDecimalCoordinates(location)
                    }
                }
                // Must follow the coordinate display, which sets the fields this call reads.
                fetchElevation(location)
                // Passes the fields, which now hold this fix's coordinates.
                reverseGeocode(latitude, longitude)

            }

        }
    }

    /**
     * Acts only with fine permission, so a coarse-only grant leaves the camera where it is. A null
     * last location does nothing; otherwise the map centres on it at zoom 15.
     */
    private fun fetchLastLocation() {
        if (ContextCompat.checkSelfPermission(
                this, Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            val lastLocationTask = fusedLocationClient.lastLocation
            lastLocationTask.addOnSuccessListener { location ->
                if (location != null) {
                    selectedLatLng = LatLng(location.latitude, location.longitude)
                    selectedLatLng?.let {
                        val cameraUpdate = CameraUpdateFactory.newLatLngZoom(it, 15f)
                        googleMap?.moveCamera(cameraUpdate)
                    }
                }
            }
        }
    }

    /**
     * finish is called before openScreen, so this screen is closed as the next one opens.
     */
    private fun openClickActivity() {
        val intent = Intent(this, MyClickActivity::class.java)
        finish()
        openScreen(intent)
    }

    /**
     * Keeps the first line of the first result in the field that is saved with the record, and
     * shows it on screen with a Street: prefix. A null or empty list leaves both unchanged.
     */
    private fun showAddress(addresses: MutableList<Address>?) {
        if (!addresses.isNullOrEmpty()) {
            this.address = addresses[0].getAddressLine(0)
            binding.currentAddressText.text = "Street:${this.address}"

        }
    }

    private fun setUpClickListeners() {
        binding.btnSave.setOnClickListener {
            // Saving goes through the snapshot, so the map must be ready for a record to be
            // written.
            captureMapSnapshot()
        }
        binding.toolbar.backButton.setOnClickListener { onBackPressed() }
        binding.toolbar.shareButton.setOnClickListener { shareDetails() }
    }

    /**
     * Code 115 comes back in onActivityResult, which calls this again on any result other than OK,
     * so the request repeats until the user accepts.
     */
    private fun requestLocationPermission() {
        PermissionHelper.requestLocationEnable(
            this,
            115,
        )
    }

    private fun shareDetails() {
        // Reads the on-screen texts rather than the fields, so the shared values carry the chosen
        // units and any loading or error text still showing.
        val altitude = binding.getAltitudeText.text.toString()
        val latitude = binding.getLatitudeText.text.toString()
        val longitude = binding.getLongitudeText.text.toString()
        val elevation = binding.elevationText.text.toString()
        val coordinateAccuracy = binding.getCoordinatesAccuracyText.text.toString()
        val elevationAccuracy = binding.getElevationAccuracyText.text.toString()
        val address = binding.currentAddressText.text.toString()

        val strSharingBody = """Altitude : $altitude
Latitude : $latitude
Longitude : $longitude
Elevation : $elevation
Coordinate Accuracy : $coordinateAccuracy
Elevation Accuracy : $elevationAccuracy
Address : $address

 App Link : https://play.google.com/store/apps/details?id=$packageName"""


        val shareIntent = Intent()
        shareIntent.action = Intent.ACTION_SEND
        shareIntent.putExtra(Intent.EXTRA_TEXT, strSharingBody)
        shareIntent.type = "text/*"
        startActivity(Intent.createChooser(shareIntent, "Share Details"))
    }

    private fun showDecimalCoordinates(location: Location) {
        latitude = location.latitude
        // toFloat trims the shown digits to float precision, so 12.3456789012 shows as 12.345679;
        // the field keeps full precision.
        binding.getLatitudeText.text = latitude.toFloat().toString()
        longitude = location.longitude
        binding.getLongitudeText.text = longitude.toFloat().toString()
    }

    private fun showDmsCoordinates(location: Location) {
        val sixty = 60.0
        latitude = location.latitude
        var degree = latitude.toInt()
        var minutes = abs(latitude - degree) * sixty
        var minute = minutes.toInt()
        // Worked example: 12.5 gives degree 12, minutes 30.0, minute 30 and seconds 0.0, shown as
        // 12° 30' 0.0"; only the degrees carry a negative value's sign, so -12.5 gives -12° 30' 0.0".
        var dmsText = "${if (latitude < 0) "-" else ""}${abs(degree)}\u00b0 $minute' ${(minutes - minute) * sixty}\""
        binding.getLatitudeText.text = dmsText
        // Longitude goes through the same steps as latitude, reusing the same variables.
        longitude = location.longitude
        degree = longitude.toInt()
        minutes = abs(longitude - degree) * sixty
        minute = minutes.toInt()
        dmsText = "${if (longitude < 0) "-" else ""}${abs(degree)}\u00b0 $minute' ${(minutes - minute) * sixty}\""
        binding.getLongitudeText.text = dmsText
    }

    private fun showAccuracyMeters(location: Location) {
        coordinateAccuracy = (location.accuracy).toDouble()
        // Accuracy in metres as the fix gives it, e.g. an accuracy of 20 is shown as "20.0000  m a.sl".
        val coordinateAccuracyStr = "%.4f".format(coordinateAccuracy.toFloat())
        binding.getCoordinatesAccuracyText.text = "${coordinateAccuracyStr}  m a.sl"
        // Elevation accuracy is the location accuracy times 0.025, so 20 gives 0.5000.
        elevationAccuracy = location.accuracy * 0.025
        val elevationAccuracyStr = "%.4f".format(elevationAccuracy.toFloat())
        binding.getElevationAccuracyText.text = "${elevationAccuracyStr}  m a.sl"
    }

    /**
     * Shows only the altitude; the elevation text keeps the metres value set by fetchElevation.
     * For example, 812.0 shows as 812.0000m a.sl.
     */
    private fun showAltitudeMeters() {
        val altitudeStr = altitude.toString()
        val scaledAltitudeStr = "%.4f".format(altitudeStr.toDouble())
        Log.e("eee", scaledAltitudeStr)
        binding.getAltitudeText.text = "${scaledAltitudeStr}m a.sl"
    }

    private fun showAccuracyMiles(location: Location) {
        coordinateAccuracy = (location.accuracy).toDouble()
        // The field stays in metres, and the text is converted: 20 m shows as 0.0124 miles.
        val coordinateAccuracyStr = "%.4f".format(coordinateAccuracy.toFloat() * 0.000621371192)
        binding.getCoordinatesAccuracyText.text = "$coordinateAccuracyStr miles"
        elevationAccuracy = location.accuracy * 0.025
        val elevationAccuracyStr = "%.4f".format(elevationAccuracy.toFloat() * 0.000621371192)
        binding.getElevationAccuracyText.text = "$elevationAccuracyStr miles"
    }

    /**
     * Converts both altitude and elevation, so this replaces the metres elevation text: 1000 m
     * shows as 0.6214 miles.
     */
    private fun showAltitudeMiles() {
        val altitudeStr = "%.4f".format(altitude.toFloat() * 0.000621371192)
        binding.getAltitudeText.text = "$altitudeStr miles"
        val elevationStr = "%.4f".format(elevation.toFloat() * 0.000621371192)
        binding.elevationText.text = "$elevationStr miles"
    }

    private fun showAccuracyNauticalMiles(location: Location) {
        coordinateAccuracy = (location.accuracy).toDouble()
        // 20 m of accuracy shows as 0.0108 nmile.
        val coordinateAccuracyStr = "%.4f".format(coordinateAccuracy.toFloat() * 0.000539956803)
        binding.getCoordinatesAccuracyText.text = "$coordinateAccuracyStr nmile"
        elevationAccuracy = location.accuracy * 0.025
        val elevationAccuracyStr = "%.4f".format(elevationAccuracy.toFloat() * 0.000539956803)
        binding.getElevationAccuracyText.text = "$elevationAccuracyStr nmile"
    }

    private fun showAltitudeNauticalMiles() {
        // 1000 m shows as 0.5400 nmile, for altitude and elevation alike.
        val altitudeStr = "%.4f".format(altitude.toFloat() * 0.000539956803)
        binding.getAltitudeText.text = "$altitudeStr nmile"
        val elevationStr = "%.4f".format(elevation.toFloat() * 0.000539956803)
        binding.elevationText.text = "$elevationStr nmile"
    }

    private fun showAccuracyYards(location: Location) {
        coordinateAccuracy = (location.accuracy).toDouble()
        // 20 m of accuracy shows as 21.8722 yard.
        val coordinateAccuracyStr = "%.4f".format(coordinateAccuracy.toFloat() * 1.09361)
        binding.getCoordinatesAccuracyText.text = "$coordinateAccuracyStr yard"
        elevationAccuracy = location.accuracy * 0.025
        val elevationAccuracyStr = "%.4f".format(elevationAccuracy.toFloat() * 1.09361)
        binding.getElevationAccuracyText.text = "$elevationAccuracyStr yard"
    }

    private fun showAltitudeYards() {
        // 100 m shows as 109.3610 yard, for altitude and elevation alike.
        val altitudeStr = "%.4f".format(altitude.toFloat() * 1.09361)
        binding.getAltitudeText.text = "$altitudeStr yard"
        val elevationStr = "%.4f".format(elevation.toFloat() * 1.09361)
        binding.elevationText.text = "$elevationStr yard"
    }


    /**
     * Order matters: setUpLocationClient sets fusedLocationClient before the two fetches below
     * read it.
     */
    private fun init() {
        loadAd()
        setUpToolbar()
        setUpLocationClient()
        fetchCurrentLocation()
        fetchLastLocation()
        // Non-null only if the map arrived before init, in which case its setup runs again.
        googleMap?.let { onMapReady(it) }
        setUpClickListeners()
    }

    private fun setUpToolbar() {
        binding.toolbar.backButton.visibility = View.VISIBLE
        binding.toolbar.backButton.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_back_arrow))
        binding.toolbar.shareButton.visibility = View.VISIBLE
        binding.toolbar.shareButton.setImageDrawable(
            ContextCompat.getDrawable(
                this,
                R.drawable.ic_share_app_my_altitude
            )
        )
        binding.toolbar.titleText.visibility = View.VISIBLE
        binding.toolbar.titleText.text = resources.getString(R.string.my_altitude)
    }

    private fun setUpLocationClient() {
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this)
        if (PermissionHelper.hasAllPermissions(this, locationPermissions)) {
            fetchAndDisplayLocation()
        } else {
            // Fine and coarse location are asked for together, as Android 12 and later require;
            // either grant is enough to read the position.
            ActivityCompat.requestPermissions(
                this, locationPermissions, LOCATION_PERMISSION_REQUEST_CODE
            )
        }
    }

    /**
     * Asks for the SRTM3 altitude at the given point. The answer updates the altitude field and
     * text, and calls the listener, which here is this activity.
     */
    private fun requestSrtm3Altitude(
        latitude: Double, longitude: Double, altitudeListener: AltitudeInterface
    ) {
        val altitudeApi = RetrofitProvider.createAltitudeService(ApiInterface::class.java)
        // The map passes username, lat and lng to getSRTM3Altitude.
        val credentials = HashMap<String, String>()
        val username = "GEONAMES_USERNAME"
        credentials["username"] = username
        credentials["lat"] = latitude.toString()
        credentials["lng"] = longitude.toString()
        val call = altitudeApi.getSRTM3Altitude(credentials)
        call.enqueue(object : Callback<AltitudeModel> {
            // A failure changes nothing, so altitude stays 0.0 and its text keeps whatever it
            // shows.
            override fun onFailure(call: Call<AltitudeModel>, t: Throwable) {}
            override fun onResponse(
                call: Call<AltitudeModel>, response: Response<AltitudeModel>
            ) {
                val altitudeData = response.body() ?: return
                val srtm3Altitude = altitudeData.srtm3
                altitudeListener.altitudeValue(srtm3Altitude)
                // srtm3 is passed to altitudeValue(Int), so altitude holds a whole number such as
                // 812.0, shown as 812.0000m a.sl.
                altitude = srtm3Altitude.toDouble()
                val altitudeStr = altitude.toString()
                val scaledAltitudeStr = "%.4f".format(altitudeStr.toDouble())
                binding.getAltitudeText.text = "${scaledAltitudeStr}m a.sl"
                // The elevation answer may have come first and shown the chosen unit with altitude
                // 0.0; then the altitude is shown in that unit again now.
                if (binding.btnSave.visibility == View.VISIBLE) when (AppPref.getInstance()
                    .getPreference("SELECTED_UNIT_INDEX_ALTITUDEUNITS", 0)) {
                    1 -> showAltitudeMiles()
                    2 -> showAltitudeNauticalMiles()
                    3 -> showAltitudeYards()
                }
            }
        })
    }

    override fun getAdListener(): CompleteListener {
        return this
    }

    /**
     * Synchronized on the activity; it only forwards to fetchLastLocation.
     */
    @Synchronized
    protected fun refreshLocationOnMap() {
        fetchLastLocation()
    }

    override fun altitudeValue(value: Int) {}

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // adFlag is cleared for every result before the request code is checked.
        adFlag = false
        when (requestCode) {
            115 -> {
                if (resultCode != Activity.RESULT_OK) {
                    requestLocationPermission()
                }
            }
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        ActivityHelper.showInterstitial(this)

    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btnSave -> openClickActivity()
        }
    }

    override fun onComplete() {
        loadAd()
    }

    /**
     * database is built before init. The map is requested before init, so onMapReady can follow
     * it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        database = Room.databaseBuilder(
            applicationContext,
            LocationDatabase::class.java,
            "location_database"
        ).build()
        val mapFragment: SupportMapFragment? =
            supportFragmentManager.findFragmentById(R.id.fToShowMap) as SupportMapFragment?
        mapFragment?.getMapAsync(this)
        init()
    }

    override fun onLocationChanged(location: Location) {

    }

    /**
     * Each call clears the map and applies the settings again. The my-location layer is turned on
     * only with fine permission, and in that case the last location is asked for twice.
     */
    override fun onMapReady(googleMap: GoogleMap) {
        this.googleMap = googleMap
        googleMap.clear()
        googleMap.mapType = GoogleMap.MAP_TYPE_NORMAL
        googleMap.uiSettings.isZoomControlsEnabled = false
        googleMap.uiSettings.isZoomGesturesEnabled = true
        googleMap.uiSettings.isCompassEnabled = true
        if (ContextCompat.checkSelfPermission(
                this, Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            refreshLocationOnMap()
            googleMap.isMyLocationEnabled = true
        }
        fetchLastLocation()
    }

    /**
     * Any single grant in the results is enough, which matches the either-permission check in
     * fetchAndDisplayLocation.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == LOCATION_PERMISSION_REQUEST_CODE) {
            if (grantResults.contains(PackageManager.PERMISSION_GRANTED)) {
                fetchAndDisplayLocation()
            }
        }
    }

}
