/*
 * Runs a camera screen that lays four pages of location readings over the live preview, lets the
 * user restyle that overlay, and on capture burns the overlay into the photo. After the first
 * layout, requestLocation gets one fix. It sends the coordinates to the pages, starts the SRTM,
 * elevation and reverse-geocoding lookups, and each answer writes a shared field and pushes it to
 * all four fragments. The capture button sets isCapturing and stamps photoTime. The picture
 * callback merges the pager's drawing cache into the image, saves it to the gallery, inserts a
 * LocationData row from the latest shared fields and opens MyClickActivity while resumed. Font and
 * colour edits reach only the page in currentTab, while text size reaches all pages.
 */
package com.privitra.altimeter.activities

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import android.widget.SeekBar
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import app.binding.CameraBinding
import app.helpers.ActivityHelper
import app.helpers.AppUtils
import app.helpers.PermissionRequester
import app.widget.ColorCursorView
import altimeter.ui.AltitudeFragment2
import altimeter.ui.AltitudeFragment3
import altimeter.ui.AltitudeFragment4
import altimeter.ui.AltitudeFragment5
import adapters.TabPagerAdapter
import interfaces.CompleteListener
import com.privitra.altimeter.R
import com.privitra.altimeter.datalayers.database.LocationDataDao
import com.privitra.altimeter.datalayers.database.LocationDatabase
import com.privitra.altimeter.datalayers.database.table.LocationData
import com.privitra.altimeter.datalayers.retrofit.ApiInterface
import com.privitra.altimeter.datalayers.retrofit.RetrofitProvider
import com.privitra.altimeter.numberpicker.NumberPicker
import com.common.module.model.AltitudeModel
import com.common.module.model.ElevationModel
import com.common.module.storage.AppPref
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority
import com.google.android.gms.tasks.CancellationToken
import com.google.android.gms.tasks.CancellationTokenSource
import com.google.android.gms.tasks.OnTokenCanceledListener
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.otaliastudios.cameraview.CameraListener
import com.otaliastudios.cameraview.PictureResult
import java.io.File
import java.io.IOException
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * One onClick serves every view registered in setupClickListeners and picks the branch by view id;
 * onComplete is the CompleteListener callback.
 */
class AltimeterCameraActivity : BaseActivity<CameraBinding>(CameraBinding::inflate), CompleteListener,
    View.OnClickListener {

    private var tabPagerAdapter: TabPagerAdapter? = null
    private var altitudeFragment: AltitudeFragment2? = null
    private var distanceFragment: AltitudeFragment3? = null
    private var directionFragment: AltitudeFragment5? = null
    private var coordinatesFragment: AltitudeFragment4? = null
    /**
     * Updated by the page-change callback. Index 0 is altitudeFragment, 1 distanceFragment, 2
     * directionFragment and 3 coordinatesFragment, matching the list order in setupTabs, and the
     * font and colour handlers use it to pick one fragment.
     */
    var currentTab = 0

    private lateinit var fusedLocationClient: FusedLocationProviderClient
    /**
     * True only between onResume and onPause; the picture callback checks it before leaving for
     * MyClickActivity.
     */
    private var isResumed = false
    /**
     * Set by the capture button and cleared in the picture callback; onBackPressed reads it, and
     * the toolbar back icon goes through onBackPressed too.
     */
    private var isCapturing = false
    /**
     * Wall-clock milliseconds of the last accepted camera flip, used by toggleCamera's 500 ms
     * gate.
     */
    private var lastFlipTime = 0L

    /**
     * The last fix from requestLocation; if none arrived, the saved record gets 0.0 for latitude
     * and longitude.
     */
    private var location: Location? = null
    /**
     * First address of the last non-empty geocoding result; its first address line and subLocality
     * go into the saved record, or "" while it is null.
     */
    private var addrs: Address? = null
    private lateinit var appDao: LocationDataDao
    /**
     * Set from the elevation service, truncated to whole units. Like the two fields below it, it
     * stays 0.0 until its answer arrives, so an early display or capture uses 0.0 for it.
     */
    var altitude: Double = 0.0
    /**
     * Taken from the fix's own altitude and stored, rounded to two places, as the record's
     * coordinateAccuracy.
     */
    private var sensorAltitude: Double = 0.0
    /**
     * Set from the SRTM answer and stored, rounded to four places, as the record's altitude.
     */
    var srtmAltitude: Double = 0.0

    /**
     * The camera-open time is taken when the activity object is created and the capture time when
     * a picture is taken; both can only be changed inside this class.
     */
    var photoTime: Long = System.currentTimeMillis()
        private set
    var cameraOpenTime: Long = System.currentTimeMillis()
        private set

    /**
     * Absolute path of the last saved photo, written just before the record is built.
     */
    private var photoPath: String = ""
    /**
     * Copied into the record's district field when a picture is saved.
     */
    private var sharedEditText: String = ""

    /**
     * Persists across openings of the colour panel, so each new ColorCursorView starts at the last
     * picked colour.
     */
    private var selectedColor = Color.WHITE

    /**
     * Index order must match the index-to-font mappings in setupValueListener and getFontResource,
     * since the picker's value is the index into this array.
     */
    private val fontArray =
        arrayOf("Poppins", "Josefin Slab", "Nova Square", "Roboto Condensed", "Nunito Sans")
    /**
     * Holds every address of the last non-empty geocoding result, replaced as a whole each time.
     */
    private val addrsList = ArrayList<Address>()

    // --- Launcher to get result from EditActivity ---
    private val editResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            BaseActivity.setLoading(false)

            // The result's code and data are not read: any return from EditActivity clears loading
            // and resets the panel to the same style-tab state that showStyleTab sets up. The
            // launcher is registered in a field initializer because AndroidX requires registration
            // before the activity is started.
            binding.styleIcon.visibility = View.VISIBLE
            binding.styleIcon.setImageDrawable(
                ContextCompat.getDrawable(
                    this@AltimeterCameraActivity,
                    R.drawable.ic_style_click
                )
            )
            binding.styleText.setTextColor(resources.getColor(android.R.color.white, null))

            binding.fontStylePicker.visibility = View.VISIBLE
            binding.textSizeSeekBar.visibility = View.GONE
            binding.colorsLayout.visibility = View.GONE

            binding.editIcon.setImageDrawable(
                ContextCompat.getDrawable(
                    this@AltimeterCameraActivity,
                    R.drawable.ic_edit
                )
            )
            binding.textIcon.setImageDrawable(
                ContextCompat.getDrawable(
                    this@AltimeterCameraActivity,
                    R.drawable.ic_text
                )
            )
            binding.colorsIcon.setImageDrawable(
                ContextCompat.getDrawable(
                    this@AltimeterCameraActivity,
                    R.drawable.ic_color
                )
            )
            // Closes the editing panel and its done icon, then refreshTabs asks each fragment to
            // reapply its visibility settings.
            binding.editCameraLayout.visibility = View.GONE
            binding.toolbar.doneIcon.visibility = View.GONE
            refreshTabs()
        }

    /**
     * Returns this activity itself, the object that also implements onComplete.
     */
    override fun getAdListener() = this

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init()
    }

    override fun onResume() {
        // Reopens the camera and shows the capture controls again, since the capture button hid
        // them and a capture may end without this activity finishing.
        binding.camera.open()
        binding.progressBar.visibility = View.GONE
        binding.clickPhotoButton.isVisible = true
        binding.flipCameraIcon.isVisible = true
        binding.editCameraIcon.isVisible = true
        isResumed = true
        super.onResume()
    }

    override fun onPause() {
        // Clearing isResumed here means a picture that arrives while paused is still saved, but no
        // navigation follows.
        binding.camera.close()
        isResumed = false
        super.onPause()
    }

    override fun onStop() {
        binding.camera.close()
        super.onStop()
    }

    override fun onDestroy() {
        binding.camera.destroy()
        if (binding.camera.isTakingPicture) {
            binding.camera.close()
        }
        super.onDestroy()
    }

    override fun onBackPressed() {
        // Once the capture button sets isCapturing, back presses are swallowed until the
        // picture has been handled, so the user cannot leave mid-capture. The back ad is shown
        // only after a real back navigation.
        if (!isCapturing) {
            super.onBackPressed()
            ActivityHelper.showInterstitial(this@AltimeterCameraActivity)
        }
    }

    /**
     * The fragments must exist before setupTabs, and the pager callback is registered before the
     * adapter is attached. A recreated screen takes the pages the fragment manager restored. The
     * location request is posted after the pager's first layout, so its results find the
     * fragments' views already in place.
     */
    private fun init() {
        // The first interstitial load happens here; later loads come from onComplete.
        ActivityHelper.loadInterstitial(this)
        setupPageListener()
        checkPermissions()

        val restored = supportFragmentManager.fragments
        altitudeFragment = restored.filterIsInstance<AltitudeFragment2>().firstOrNull() ?: AltitudeFragment2()
        distanceFragment = restored.filterIsInstance<AltitudeFragment3>().firstOrNull() ?: AltitudeFragment3()
        directionFragment = restored.filterIsInstance<AltitudeFragment5>().firstOrNull() ?: AltitudeFragment5()
        coordinatesFragment = restored.filterIsInstance<AltitudeFragment4>().firstOrNull() ?: AltitudeFragment4()

        setUpToolbar()
        showStyleTab()
        setupClickListeners()
        setupCameraListener()
        initDatabase()
        setupSeekBar()
        setupValueListener()
        setupTabs()
        setupFontPicker()
        binding.viewPager.post { requestLocation() }

    }

    /**
     * Only network availability is checked. When offline an error is shown, but setup still
     * continues.
     */
    private fun checkPermissions() {
        if (!AppUtils.isNetworkAvailable(this)) {
            PermissionRequester.showNetworkError(this)
        }

    }

    private fun setupPageListener() {

        binding.viewPager.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            // Each time a page is selected, the font currently chosen in the picker is applied to
            // that page. This matters because setupValueListener styled only the page visible when
            // the picker moved. For example, picking index 1 on page 0 and then swiping to page 2
            // gives page 2 the font from getFontResource for index 1.
            override fun onPageSelected(position: Int) {
                currentTab = position

                when (currentTab) {
                    0 -> {
                        // getFont can return null, for example when the font cannot be loaded; the
                        // early return then leaves the page's typeface as it was.
                        val font = ResourcesCompat
                            .getFont(
                                this@AltimeterCameraActivity,
                                getFontResource()
                            )
                            ?: return
                        altitudeFragment?.applyTypeface(font)
                    }

                    1 -> {
                        val typeface = ResourcesCompat
                            .getFont(
                                this@AltimeterCameraActivity,
                                getFontResource()
                            )
                            ?: return
                        distanceFragment?.applyTypeface(typeface)
                    }

                    2 -> {
                        val typeface = ResourcesCompat
                            .getFont(
                                this@AltimeterCameraActivity,
                                getFontResource()
                            )
                            ?: return
                        directionFragment?.applyTypeface(typeface)
                    }

                    3 -> {
                        val typeface = ResourcesCompat
                            .getFont(
                                this@AltimeterCameraActivity,
                                getFontResource()
                            )
                            ?: return
                        coordinatesFragment?.applyTypeface(typeface)
                    }

                    4 -> {
                        val typeface = ResourcesCompat
                            .getFont(
                                this@AltimeterCameraActivity,
                                getFontResource()
                            )
                            ?: return
                        altitudeFragment?.applyTypeface(typeface)
                    }
                }
            }
        })
    }

    /**
     * The order of additions fixes the pager positions that currentTab and every when-block in
     * this class rely on: altitude, distance, direction, coordinates.
     */
    private fun setupTabs() {

        val fragments = ArrayList<Fragment>()

        fragments.add(altitudeFragment ?: AltitudeFragment2().also {
            altitudeFragment = it
        })
        fragments.add(
            distanceFragment ?: AltitudeFragment3().also {
                distanceFragment = it
            }
        )
        fragments.add(
            directionFragment ?: AltitudeFragment5().also {
                directionFragment = it
            }
        )
        fragments.add(
            coordinatesFragment ?: AltitudeFragment4().also {
                coordinatesFragment = it
            }
        )

        // The adapter receives the activity's fragment manager and lifecycle, so the pages are
        // owned by this activity rather than by a parent fragment.
        tabPagerAdapter = TabPagerAdapter(
            this@AltimeterCameraActivity,
            supportFragmentManager,
            lifecycle,
            fragments
        )

        binding.viewPager.adapter = tabPagerAdapter

        val tabLayout: TabLayout = binding.tabLayout
        val viewPager: ViewPager2 = binding.viewPager


        // The empty configure block leaves the tabs without text or icons; the mediator only keeps
        // tab selection and pager position in step.
        TabLayoutMediator(tabLayout, viewPager) { _, _ -> }.attach()

        // With four pages and a limit of four on each side, every page stays created, so updates
        // pushed to all four fragments land on live views even when those pages are off screen.
        binding.viewPager.offscreenPageLimit = 4
    }

    private fun openEditActivity() {
        // Started through editResultLauncher, so the return lands in the launcher's callback,
        // which resets the style panel.
        val intent = Intent(this@AltimeterCameraActivity, EditActivity::class.java)

        editResultLauncher.launch(intent)
    }

    @SuppressLint("MissingPermission")
    private fun requestLocation() {
        // Either fine or coarse permission is enough. With neither, the method returns quietly,
        // and no location, altitude or address is fetched for this screen.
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

        // Created on each call; the field is lateinit and is not read before this assignment.
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this)

        fusedLocationClient
            .getCurrentLocation(
                Priority.PRIORITY_HIGH_ACCURACY,
                object : CancellationToken() {
                    // This token never reports cancellation, and registering a cancel listener
                    // returns an unrelated new token, so the one-shot request runs until Play
                    // services answers.
                    override fun onCanceledRequested(listener: OnTokenCanceledListener) =
                        CancellationTokenSource().token
                    override fun isCancellationRequested() = false
                }
            ).addOnSuccessListener { loc ->

                loc?.let {
                    // A null fix is ignored and every field keeps its previous value. Otherwise
                    // the fix is stored first, so the save path can use its coordinates even if
                    // the network lookups below fail.
                    location = it
                    sensorAltitude = it.altitude
                    fetchSrtmAltitude(it.latitude, it.longitude)

                    val sharedPreferences = AppPref.getInstance().sharedPreferences

                    val coordinateFormatIndex =
                        sharedPreferences.getInt("SELECTED_UNIT_INDEX_COORDINATEFORMAT", 0)

                    // Index 1 selects the DMS display; 0 and any other stored value fall back to
                    // decimal coordinates.
                    when (coordinateFormatIndex) {
                        0 -> updateFragmentsLocation(it)
                        1 -> updateFragmentsDmsLocation(it)
                        else ->  updateFragmentsLocation(it)
                    }

                    // The elevation and geocoding lookups are started independently of the SRTM
                    // lookup above. The three answers may arrive in any order, and each one
                    // updates only its own field.
                    fetchElevation(it)
                    reverseGeocode(it.latitude, it.longitude)
                }
            }
    }

    private fun fetchSrtmAltitude(lat: Double, lng: Double) {
        // Builds the request as a query map with username, lat and lng, where the coordinates are
        // written with Double.toString.
        val service = RetrofitProvider.createAltitudeService(ApiInterface::class.java)

        val params = HashMap<String, String>()
        params["username"] = "GEONAMES_USERNAME"
        params["lat"] = lat.toString()
        params["lng"] = lng.toString()

        // enqueue is asynchronous. On Android, Retrofit delivers the callback on the main thread,
        // so the fields and views here are touched from the UI thread.
        val request = service.getSRTM3Altitude(params)

        request.enqueue(object : Callback<AltitudeModel> {
            override fun onResponse(
                call: Call<AltitudeModel>,
                response: Response<AltitudeModel>
            ) {
                // A null body, as with a non-2xx response, leaves srtmAltitude and the display
                // unchanged.
                response.body()?.let { body ->

                    srtmAltitude = body.srtm3.toDouble()
                    updateFragmentsInUnit()
                }
            }

            // On network failure nothing changes, so srtmAltitude keeps 0.0 or its previous value.
            override fun onFailure(call: Call<AltitudeModel>, t: Throwable) {
            }
        })
    }


    private fun fetchElevation(location: Location) {
        // The service and call are created on the IO dispatcher, and then enqueued back on Main.
        // Because this runs in lifecycleScope, it is cancelled if the activity is destroyed first.
        lifecycleScope.launch(Dispatchers.IO) {
            val service = RetrofitProvider.createElevationService(ApiInterface::class.java)
            val locationString = "${location.latitude},${location.longitude}"
            val call = service.getElevation(locationString)

            withContext(Dispatchers.Main) {
                call.enqueue(object : Callback<ElevationModel> {
                    override fun onResponse(call: Call<ElevationModel>, response: Response<ElevationModel>) {
                        // The first result's elevation is used; an empty results list or a null
                        // elevation leaves altitude untouched. toInt truncates toward zero, so
                        // 123.9 becomes 123.0 and -5.7 becomes -5.0.
                        response.body()?.results?.firstOrNull()?.let { elevationData ->
                            elevationData.elevation?.let { elev ->
                                altitude = elev.toInt().toDouble()
                                updateFragmentsInUnit()
                            }
                        }
                    }

                    override fun onFailure(call: Call<ElevationModel>, t: Throwable) {}
                })
            }
        }
    }

    // Both answers (SRTM and elevation) show the pair in the unit chosen in the settings, whichever
    // arrives last.
    private fun updateFragmentsInUnit() {
        // Load the selected altitude unit index from preferences
        val prefs = AppPref.getInstance().sharedPreferences
        // Index 1 is imperial, 2 nautical, 3 yards, and 0 or any other value is metric.
        val selectedUnitIndex = prefs.getInt("SELECTED_UNIT_INDEX_ALTITUDEUNITS", 0)

        // Each helper receives the pair as (elevation, SRTM) and passes it on. Note that the
        // altitude and distance fragments take the elevation first, while the coordinates and
        // direction fragments take the SRTM value first.
        when (selectedUnitIndex) {
            1 ->  updateFragmentsImperial(altitude, srtmAltitude)
            2 -> updateFragmentsNautical(altitude, srtmAltitude)
            3 ->   updateFragmentsYards(altitude, srtmAltitude)
            0 ->  updateFragmentsMetric(altitude, srtmAltitude)
            else -> updateFragmentsMetric(altitude, srtmAltitude)
        }
    }

    private fun reverseGeocode(lat: Double, lng: Double) {
        // Uses the device's default locale and asks for at most one address per lookup.
        val geocoder = Geocoder(this, Locale.getDefault())
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // On API 33 and later the listener form is used; its callback can run off the main
                // thread, so the result is handed to showAddresses through runOnUiThread, and an
                // empty list is turned into null first.
                geocoder.getFromLocation(lat, lng, 1) { addresses ->
                    val finalAddresses = if (addresses.isNotEmpty()) addresses else null
                    runOnUiThread { showAddresses(finalAddresses) }
                }
            } else {
                // Before API 33 the blocking overload runs on the calling thread. Since
                // requestLocation's success listener runs there, that is the main thread.
                @Suppress("DEPRECATION")
                val addresses = try {
                    geocoder.getFromLocation(lat, lng, 1)
                } catch (e: Exception) {
                    // Any exception leads to showAddresses(null), which returns at once, so any
                    // earlier address stays in place.
                    showAddresses(null)
                    return
                }
                showAddresses(addresses)
            }
        } catch (e: IOException) {
            // An IOException thrown outside the inner try is only logged, and the screen keeps the
            // address it had.
            e.printStackTrace()
        }
    }


    private fun showAddresses(mAddresses: MutableList<Address>?) {
        // Null or empty input returns before anything changes, so addrs, addrsList and the layout
        // keep their previous state.
        if (mAddresses.isNullOrEmpty()) return

        addrs = mAddresses[0]
        // This layout is made visible only once a usable address has arrived.
        binding.clickedButtonLayout.visibility = View.VISIBLE
        addrsList.clear()
        addrsList.addAll(mAddresses)

        addrs?.let {
            altitudeFragment?.showAddress(it)
            distanceFragment?.showAddress(it)
            coordinatesFragment?.showAddress(it)
            directionFragment?.showAddress(it)
         }
    }

    private fun updateFragmentsLocation(loc: Location) {
        // Decimal format is used; the coordinates page uses showLatLng, while the other three
        // pages use showDecimalCoordinates.
        altitudeFragment?.showDecimalCoordinates(loc)
        distanceFragment?.showDecimalCoordinates(loc)
        coordinatesFragment?.showLatLng(loc)
        directionFragment?.showDecimalCoordinates(loc)
    }

    private fun updateFragmentsDmsLocation(loc: Location) {
        // DMS counterpart of updateFragmentsLocation; the coordinates page again uses its own
        // method name, showDms.
        altitudeFragment?.showDmsCoordinates(loc)
        distanceFragment?.showDmsCoordinates(loc)
        coordinatesFragment?.showDms(loc)
        directionFragment?.showDmsCoordinates(loc)
    }

    private fun updateFragmentsMetric(altitude: Double, srtmMeters: Double) {

        // The parameter named srtmMeters receives srtmAltitude in every unit mode; each fragment
        // gets it in the argument order its own method expects.
        altitudeFragment?.showMetricAltitude(altitude, srtmMeters)
        distanceFragment?.showAltitude(altitude, srtmMeters)
        coordinatesFragment?.showElevation(srtmMeters, altitude)
        directionFragment?.showAltitude(srtmMeters, altitude)

    }

    private fun updateFragmentsImperial(altitude: Double, srtmMeters: Double) {
        altitudeFragment?.showImperialAltitude(altitude, srtmMeters)
        distanceFragment?.showDistanceMiles(altitude, srtmMeters)
        coordinatesFragment?.showMiles(srtmMeters, altitude)
        directionFragment?.showDistanceMiles(srtmMeters, altitude)

    }

    private fun updateFragmentsNautical(altitude: Double, srtmMeters: Double) {
        altitudeFragment?.showNauticalAltitude(altitude, srtmMeters)
        distanceFragment?.showDistanceNauticalMiles(altitude, srtmMeters)
        coordinatesFragment?.showNauticalMiles(srtmMeters, altitude)
        directionFragment?.showDistanceNauticalMiles(srtmMeters, altitude)

    }

    private fun updateFragmentsYards(altitude: Double, srtmMeters: Double) {
        altitudeFragment?.showYardAltitude(altitude, srtmMeters)
        distanceFragment?.showDistanceYards(altitude, srtmMeters)
        coordinatesFragment?.showYards(srtmMeters, altitude)
        directionFragment?.showDistanceYards(srtmMeters, altitude)

    }

    private fun refreshTabs() {
        // The altitude and distance fragments use applyVisibilitySettings, and the other two use
        // updateVisibility.
        altitudeFragment?.applyVisibilitySettings()
        distanceFragment?.applyVisibilitySettings()

        directionFragment?.updateVisibility()
        coordinatesFragment?.updateVisibility()
    }

    private fun setupCameraListener() {
        // Binding the camera to this lifecycle lets it open and close with the activity. onResume,
        // onPause and onStop also call open and close explicitly.
        binding.camera.setLifecycleOwner(this)
        binding.camera.addCameraListener(object : CameraListener() {
            @SuppressLint("SetTextI18n")
            override fun onPictureTaken(result: PictureResult) {
                super.onPictureTaken(result)

                // toBitmap may deliver null, for example when decoding fails. In that case nothing
                // is saved and the progress UI stays as the capture button left it; back works
                // again either way.
                result.toBitmap { bitmap ->
                    isCapturing = false
                    if (bitmap != null) {
                        // The overlay is merged into the photo before saving, so the saved image
                        // and the record's path both refer to the combined bitmap.
                        val cameraImageBitmap = mergeDrawingCache(bitmap)

                        // saveBitmapToGallery returns a path string, and that path is wrapped in a
                        // File so it can provide absolute and plain path forms.
                        val photoFile = File(
                            AppUtils.saveBitmapToGallery(
                                this@AltimeterCameraActivity,
                                cameraImageBitmap,
                                true
                            )
                        )

                        photoPath = photoFile.absoluteFile.toString()

                        // The id is 0 so the database can assign one. Values are rounded by
                        // formatting with Locale.US, so the decimal point is a dot and parses
                        // back. For example, srtmAltitude 123.0 becomes "123.0000", which is
                        // 123.0, and sensorAltitude 45.678 becomes "45.68", which is 45.68. date
                        // is photoTime and time is cameraOpenTime.
                        val model = LocationData(
                            id = 0,
                            latitude = location?.latitude ?: 0.0,
                            longitude = location?.longitude ?: 0.0,
                            altitude = String.format(Locale.US, "%.4f", srtmAltitude).toDoubleOrNull() ?: 0.0,
                            coordinateAccuracy = String.format(Locale.US, "%.2f", sensorAltitude).toDoubleOrNull() ?: 0.0,
                            address = addrs?.getAddressLine(0) ?: "",
                            date = photoTime,
                            time = cameraOpenTime,
                            elevation = String.format(Locale.US, "%.2f", altitude).toDoubleOrNull() ?: 0.0,
                            imageuri = photoPath,
                            name = addrs?.subLocality ?: "",
                            district = sharedEditText,
                            path = photoFile.path
                        )
                        // The row is inserted before any navigation, whether or not the activity
                        // is still resumed.
                        appDao.insertLocationData(model)

                        // When paused, the photo and row are still saved, but the screen stays
                        // here, with the capture controls restored by the next onResume.
                        if (isResumed) {
                            navigateToClick()
                        }
                    }

                }
            }
        })
    }

    private fun initDatabase() {
        // The DAO must be set before the first picture callback, because appDao is lateinit and is
        // used there.
        val db = LocationDatabase.getMyDatabase(this)
        appDao = db.locationDataDao()
    }

    private fun setupSeekBar() {
        binding.textSizeSeekBar.setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(
                seekBar: SeekBar?,
                progress: Int,
                fromUser: Boolean
            ) {
                // Unlike font and colour, text size goes to all four fragments, with the raw
                // seek-bar progress used as the size.
                altitudeFragment?.applyTextSize(progress.toFloat())
                distanceFragment?.applyTextSize(progress.toFloat())
                directionFragment?.applyTextSize(progress.toFloat())
                coordinatesFragment?.applyTextSize(progress.toFloat())
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}
            override fun onStopTrackingTouch(seekBar: SeekBar?) {}
        })
    }

    private fun setupValueListener() {
        // newVal is the picker index into fontArray; out-of-range values fall back to Poppins.
        binding.fontStylePicker.setOnValueChangedListener { _, _, newVal ->

            val fontRes = when (newVal) {
                0 -> R.font.poppins
                1 -> R.font.josefinslab
                2 -> R.font.novasqaure
                3 -> R.font.robotocondensed
                4 -> R.font.nunitosans
                else -> R.font.poppins
            }

            // Only the page in currentTab is restyled. The others get this font later, when the
            // page-change callback applies getFontResource to them.
            when (currentTab) {
                0 -> altitudeFragment?.applyTypeface(
                    ResourcesCompat.getFont(this, fontRes)
                        ?: return@setOnValueChangedListener
                )

                1 -> distanceFragment?.applyTypeface(
                    ResourcesCompat.getFont(this, fontRes)
                        ?: return@setOnValueChangedListener
                )

                2 -> directionFragment?.applyTypeface(
                    ResourcesCompat.getFont(this, fontRes)
                        ?: return@setOnValueChangedListener
                )

                3 -> coordinatesFragment?.applyTypeface(
                    ResourcesCompat.getFont(this, fontRes)
                        ?: return@setOnValueChangedListener
                )
            }
        }

    }

    /**
     * Draws the camera image, then scales the pager's on-screen drawing cache by the ratio of
     * photo size to camera layout size and centres it on the photo. For example, with a 3000×4000
     * photo, a 1080×600 pager and a 1080×1920 layout, the overlay becomes 3000×1250 and is drawn
     * at x 0, y 1375.
     */
    private fun mergeDrawingCache(cameraImage: Bitmap): Bitmap {
        binding.viewPager.isDrawingCacheEnabled = true
        // Reads the pager as currently drawn, so whatever the visible page shows at capture time
        // is what ends up in the photo.
        val drawingCache: Bitmap = binding.viewPager.drawingCache

        val finalBitmap = Bitmap.createBitmap(
            cameraImage.width,
            cameraImage.height,
            cameraImage.config
        )

        val finalCanvas = Canvas(finalBitmap)

        // This precondition applies: cameraViewLayout must already be laid out with a non-zero
        // width and height, because both values are used as divisors.
        val scaleWidth =
            (finalBitmap.width.toFloat() * drawingCache.width / binding.cameraViewLayout.width).toInt()
        val scaleHeight =
            (finalBitmap.height.toFloat() * drawingCache.height / binding.cameraViewLayout.height).toInt()


        val scaledDrawingCache = Bitmap.createScaledBitmap(
            drawingCache,
            scaleWidth,
            scaleHeight,
            false
        )

        val cameraCenterX = cameraImage.width / 2f
        val cameraCenterY = cameraImage.height / 2f


        val drawingCenterX = scaledDrawingCache.width / 2f
        val drawingCenterY = scaledDrawingCache.height / 2f

        // The order matters: the photo is drawn first and the overlay second, so the overlay sits
        // on top. A null paint draws both unfiltered.
        finalCanvas.drawBitmap(cameraImage, 0f, 0f, null)
        finalCanvas.drawBitmap(
            scaledDrawingCache,
            cameraCenterX - drawingCenterX,
            cameraCenterY - drawingCenterY,
            null
        )

        binding.viewPager.isDrawingCacheEnabled = true
        return finalBitmap
    }

    /**
     * finish after the launch removes this screen from the back stack, so back from
     * MyClickActivity does not return to the camera.
     */
    private fun navigateToClick() {
        val intent = Intent(this@AltimeterCameraActivity, MyClickActivity::class.java)
        launchActivity(intent)
        binding.progressBar.visibility = View.GONE
        finish()
    }

    @SuppressLint("NonConstantResourceId")
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btnToClickPhoto -> {
                // photoTime is stamped before takePicture, so the record's date marks the tap, not
                // the callback. The controls are hidden and the progress bar is shown until
                // onPictureTaken and navigation take over.
                isCapturing = true
                photoTime = System.currentTimeMillis()
                binding.camera.takePicture()
                binding.tabLayout.visibility = View.GONE
                binding.clickPhotoButton.visibility = View.GONE
                binding.flipCameraIcon.visibility = View.GONE
                binding.editCameraIcon.visibility = View.GONE
                binding.progressBar.visibility = View.VISIBLE
            }

            R.id.ivFlipCamera -> {
                toggleCamera()
            }

            R.id.ivEditCamera -> {
                // Opens the editing panel and shows the done icon in the toolbar. The ivRateHome
                // branch below hides both again.
                binding.editCameraLayout.visibility = View.VISIBLE
                binding.toolbar.doneIcon.visibility = View.VISIBLE
                binding.toolbar.doneIcon.setImageDrawable(
                    ContextCompat.getDrawable(
                        this@AltimeterCameraActivity,
                        R.drawable.ic_done_camera
                    )
                )
            }

            R.id.ivRateHome -> {
                binding.editCameraLayout.visibility = View.GONE
                binding.toolbar.doneIcon.visibility = View.GONE
            }

            // Marks Style as selected, shows only the font picker, and resets the other icons and
            // labels to their unselected look.
            R.id.ivStyle -> {
                binding.styleIcon.visibility = View.VISIBLE
                binding.styleIcon.setImageDrawable(
                    ContextCompat.getDrawable(
                        this@AltimeterCameraActivity,
                        R.drawable.ic_style_click
                    )
                )
                binding.styleText.setTextColor(resources.getColor(android.R.color.white, null))

                binding.fontStylePicker.visibility = View.VISIBLE
                binding.textSizeSeekBar.visibility = View.GONE
                binding.colorsLayout.visibility = View.GONE

                binding.editIcon.setImageDrawable(
                    ContextCompat.getDrawable(
                        this@AltimeterCameraActivity,
                        R.drawable.ic_edit
                    )
                )
                binding.textIcon.setImageDrawable(
                    ContextCompat.getDrawable(
                        this@AltimeterCameraActivity,
                        R.drawable.ic_text
                    )
                )
                binding.colorsIcon.setImageDrawable(
                    ContextCompat.getDrawable(
                        this@AltimeterCameraActivity,
                        R.drawable.ic_color
                    )
                )
                binding.colorText.setTextColor(resources.getColor(R.color.font_color, null))
                binding.editText.setTextColor(resources.getColor(R.color.font_color, null))
                binding.textLabel.setTextColor(resources.getColor(R.color.font_color, null))
            }

            R.id.ivText -> {
                // Marks Text as selected, shows only the text-size seek bar, and resets the other
                // icons and labels.
                binding.textIcon.visibility = View.VISIBLE
                binding.textIcon.setImageDrawable(
                    ContextCompat.getDrawable(
                        this@AltimeterCameraActivity,
                        R.drawable.ic_text_click
                    )
                )
                binding.textLabel.setTextColor(resources.getColor(android.R.color.white, null))

                binding.textSizeSeekBar.isVisible = true
                binding.colorsLayout.isVisible = false
                binding.fontStylePicker.isVisible = false

                binding.editIcon.setImageDrawable(
                    ContextCompat.getDrawable(
                        this@AltimeterCameraActivity,
                        R.drawable.ic_edit
                    )
                )

                binding.styleIcon.setImageDrawable(
                    ContextCompat.getDrawable(
                        this@AltimeterCameraActivity,
                        R.drawable.ic_style
                    )
                )

                binding.colorsIcon.setImageDrawable(
                    ContextCompat.getDrawable(
                        this@AltimeterCameraActivity,
                        R.drawable.ic_color
                    )
                )
                binding.styleText.setTextColor(resources.getColor(R.color.font_color, null))
                binding.editText.setTextColor(resources.getColor(R.color.font_color, null))
                binding.colorText.setTextColor(resources.getColor(R.color.font_color, null))
            }

            R.id.ivEdit -> {
                binding.editIcon.visibility = View.VISIBLE
                binding.editIcon.setImageDrawable(
                    ContextCompat.getDrawable(
                        this@AltimeterCameraActivity,
                        R.drawable.ic_edit_click
                    )
                )
                binding.editText.setTextColor(resources.getColor(android.R.color.white, null))
                // EditActivity is launched before the rest of this branch runs, but the three
                // controls below are still hidden. When it returns, the launcher callback switches
                // the panel back to the style tab.
                openEditActivity()

                binding.textSizeSeekBar.isVisible = false
                binding.colorsLayout.isVisible = false
                binding.fontStylePicker.isVisible = false

                binding.textIcon.setImageDrawable(
                    ContextCompat.getDrawable(
                        this@AltimeterCameraActivity,
                        R.drawable.ic_text
                    )
                )

                binding.styleIcon.setImageDrawable(
                    ContextCompat.getDrawable(
                        this@AltimeterCameraActivity,
                        R.drawable.ic_style
                    )
                )

                binding.colorsIcon.setImageDrawable(
                    ContextCompat.getDrawable(
                        this@AltimeterCameraActivity,
                        R.drawable.ic_color
                    )
                )
                binding.styleText.setTextColor(resources.getColor(R.color.font_color, null))
                binding.colorText.setTextColor(resources.getColor(R.color.font_color, null))
                binding.textLabel.setTextColor(resources.getColor(R.color.font_color, null))
            }

            R.id.ivColors -> {
                binding.colorsIcon.visibility = View.VISIBLE
                // Calling this on every tap adds a fresh pre-draw listener, and each listener
                // builds a new ColorCursorView.
                setupColorPicker(this@AltimeterCameraActivity)
                binding.colorsIcon.setImageDrawable(
                    ContextCompat.getDrawable(
                        this@AltimeterCameraActivity,
                        R.drawable.ic_colors_click
                    )
                )
                binding.colorText.setTextColor(resources.getColor(android.R.color.white, null))

                binding.textSizeSeekBar.isVisible = false
                binding.colorsLayout.isVisible = true
                binding.fontStylePicker.isVisible = false

                binding.textIcon.setImageDrawable(
                    ContextCompat.getDrawable(
                        this@AltimeterCameraActivity,
                        R.drawable.ic_text
                    )
                )

                binding.styleIcon.setImageDrawable(
                    ContextCompat.getDrawable(
                        this@AltimeterCameraActivity,
                        R.drawable.ic_style
                    )
                )

                binding.editIcon.setImageDrawable(
                    ContextCompat.getDrawable(
                        this@AltimeterCameraActivity,
                        R.drawable.ic_edit
                    )
                )
                binding.styleText.setTextColor(resources.getColor(R.color.font_color, null))
                binding.editText.setTextColor(resources.getColor(R.color.font_color, null))
                binding.textLabel.setTextColor(resources.getColor(R.color.font_color, null))
            }
        }
    }

    @SuppressLint("NonConstantResourceId")
    private fun setupClickListeners() {
        binding.clickPhotoButton.setOnClickListener(this)

        binding.camera.setOnClickListener(this)
        binding.editCameraIcon.setOnClickListener(this)
        binding.styleIcon.setOnClickListener(this)
        binding.textIcon.setOnClickListener(this)
        binding.colorsIcon.setOnClickListener(this)
        binding.editIcon.setOnClickListener(this)
        binding.toolbar.doneIcon.setOnClickListener(this)
        // The back icon goes through onBackPressed, so it follows the same isCapturing guard as
        // the system back button.
        binding.toolbar.backIcon.setOnClickListener { onBackPressed() }
        binding.flipCameraIcon.setOnClickListener(this)
        binding.progressBar.visibility = View.GONE
    }

    @SuppressLint("SuspiciousIndentation")
    private fun setupColorPicker(context: Context) {
        val color = intArrayOf(selectedColor)

        val colorPickerView = binding.colorPicker
        val cursorIcon = binding.cursorColorPickerIcon
        val seekBar = binding.colorSeekBar
        val control = binding.colorViewLayout

        control.viewTreeObserver.addOnPreDrawListener(object :
            ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                // The listener removes itself first, so the cursor view is built only once per
                // setupColorPicker call, even though pre-draw fires on every frame.
                control.viewTreeObserver.removeOnPreDrawListener(this)
                val pickerHeight = control.height

                seekBar.setBackground(
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.ic_color_picker_seekbar
                    )
                )

                val colorCursorView = ColorCursorView(
                    context,
                    cursorIcon,
                    colorPickerView,
                    seekBar,
                    pickerHeight
                )

                // The cursor starts at selectedColor. Each pick updates selectedColor, so
                // reopening the panel resumes from the last colour.
                colorCursorView.withColor(selectedColor)
                    .withListener(object : ColorCursorView.ColorChangeListener {
                        override fun onColorChanged(pickedColor: Int) {
                            color[0] = pickedColor
                            selectedColor = pickedColor
                            // The colour goes only to the page shown at the moment of the pick;
                            // other pages keep their own colour.
                            when (currentTab) {
                                0 -> altitudeFragment?.applyTextColor(pickedColor)
                                1 -> distanceFragment?.applyTextColor(pickedColor)
                                2 -> directionFragment?.applyTextColor(pickedColor)
                                3 -> coordinatesFragment?.applyTextColor(pickedColor)
                            }
                        }
                    })
                    .setUp()
                // Returning true lets the current frame draw.
                return true
            }
        })
    }

    private fun getFontResource(): Int {
        // The picker's range is fixed to 0..4 by setupFontPicker. This mapping matches
        // setupValueListener for those indices, although the fallback here is Nunito Sans rather
        // than Poppins.
        return when (binding.fontStylePicker.value) {
            0 -> R.font.poppins
            1 -> R.font.josefinslab
            2 -> R.font.novasqaure
            3 -> R.font.robotocondensed
            4 -> R.font.nunitosans
            else -> R.font.nunitosans
        }
    }

    private fun setupFontPicker() {
        val picker: NumberPicker = binding.fontStylePicker
        picker.setDisplayedValues(fontArray)
        picker.clickListener = this

        picker.minValue = 0
        // The range is derived from fontArray, so indices 0..4 line up with the five names.
        picker.maxValue = fontArray.size - 1
        picker.displayedValues = fontArray
        // On API 29 and later the picker's text colour, divider and sizes are styled; older
        // versions keep the picker's defaults.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            picker.textColor = getColor(R.color.white)
            picker.dividerColor = Color.TRANSPARENT
            picker.textSize = 50f
            picker.selectedTextSize = 70f
        }

        binding.fontStylePicker.setOnClickListener {

        }
    }

    private fun showStyleTab() {
        // Sets the initial panel state when the screen opens: Style selected, font picker shown,
        // and the size and colour controls hidden.
        binding.styleIcon.visibility = View.VISIBLE
        binding.styleIcon.setImageDrawable(
            ContextCompat.getDrawable(
                this@AltimeterCameraActivity,
                R.drawable.ic_style_click
            )
        )
        binding.styleText.setTextColor(resources.getColor(android.R.color.white, null))

        binding.fontStylePicker.visibility = View.VISIBLE
        binding.textSizeSeekBar.visibility = View.GONE
        binding.colorsLayout.visibility = View.GONE

        binding.editIcon.setImageDrawable(
            ContextCompat.getDrawable(
                this@AltimeterCameraActivity,
                R.drawable.ic_edit
            )
        )
        binding.textIcon.setImageDrawable(
            ContextCompat.getDrawable(
                this@AltimeterCameraActivity,
                R.drawable.ic_text
            )
        )
        binding.colorsIcon.setImageDrawable(
            ContextCompat.getDrawable(
                this@AltimeterCameraActivity,
                R.drawable.ic_color
            )
        )
    }

    private fun setUpToolbar() {
        binding.toolbar.backIcon.visibility = View.VISIBLE

        binding.toolbar.backIcon.setImageDrawable(
            ContextCompat.getDrawable(
                this@AltimeterCameraActivity,
                R.drawable.ic_back_arrow_camera
            )
        )

        binding.toolbar.root.setBackgroundColor(Color.TRANSPARENT)
    }

    @SuppressLint("UseKtx")
    private fun toggleCamera() {
        // Taps within 500 ms of the last accepted flip are ignored. For example, a flip at 1000 ms
        // makes a tap at 1300 do nothing, while a tap at 1600 flips again.
        val currentTime = System.currentTimeMillis()
        if (currentTime - lastFlipTime < 500) return
        lastFlipTime = currentTime

        // lastFlipTime is already updated at this point, so a tap refused because the camera is
        // busy still starts a new 500 ms window.
        if (binding.camera.isTakingPicture || binding.camera.isTakingVideo) return

        binding.camera.toggleFacing()
    }

    /**
     * Ads are reloaded whenever the CompleteListener completion callback fires.
     */
    override fun onComplete() {
        ActivityHelper.loadInterstitial(this)
    }

}
