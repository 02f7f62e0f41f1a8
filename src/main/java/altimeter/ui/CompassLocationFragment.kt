/*
 * Shows a rotating compass dial and the device's last known coordinates. When the view is created,
 * it opens the location database access object and the fused location client, asks once for the
 * last location, and then requests fine location permission; a granted result asks again. A stored
 * preference index chooses whether the location appears as decimal degrees,
 * degrees/minutes/seconds, or a scaled value. Between onResume and onPause the fragment listens to
 * the orientation sensor and animates the dial from the previous angle to the new one, or hides
 * the dial when no such sensor is found.
 */
package altimeter.ui

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.location.Location
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import app.binding.CompassBinding
import com.privitra.altimeter.datalayers.database.LocationDataDao
import com.privitra.altimeter.datalayers.database.LocationDatabase
import com.common.module.storage.AppPref
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import kotlin.math.abs
import kotlin.math.roundToInt

/**
 * Acts as its own sensor listener, so registration in onResume and removal in onPause both pass
 * this.
 */
class CompassLocationFragment : Fragment(), SensorEventListener {

    private lateinit var fusedLocationClient: FusedLocationProviderClient
    private lateinit var locationDataDao: LocationDataDao

    /**
     * Hold the coordinates written by whichever show method ran last, and stay 0.0 until a
     * location arrives.
     */
    private var latitude: Double = 0.0
    private var longitude: Double = 0.0

    private lateinit var binding: CompassBinding

    /**
     * Matched in onRequestPermissionsResult so that only this fragment's request triggers a new
     * location read.
     */
    private val requestCode = 123

    private var sensorManager: SensorManager? = null
    /**
     * Angle the dial ended at after the previous animation, used as the start of the next one so
     * each step continues from there.
     */
    private var lastAngle = 0f

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding must be set before initialize, because the location callback writes into its
        // text views.
        binding = CompassBinding.inflate(inflater, container, false)

        // This is null when there is no context, and the later ?. calls then lead onResume to show
        // the no-sensor view.
        sensorManager = context?.getSystemService(Context.SENSOR_SERVICE) as SensorManager?

        initialize()

        return binding.root
    }

    /**
     * Writes the raw doubles with Kotlin's default toString formatting, e.g. 40.7128 and -74.006.
     */
    private fun showLocationDefault(location: Location) {
        latitude = location.latitude
        binding.tvLatitude.text = latitude.toString()
        longitude = location.longitude
        binding.tvLongitude.text = longitude.toString()
    }

    private fun showLocationDms(location: Location) {
        // Shows latitude and longitude as degrees, minutes and seconds.

        latitude = location.latitude

        // toInt truncates toward zero. For 40.7128: 40°, 0.7128 × 60 = 42.768 gives 42', and 0.768
        // × 60 = 46.08". Only the degrees carry a negative value's sign.
        val degrees = latitude.toInt()

        // abs keeps the fraction positive for southern values: -40.7128 gives degrees -40 and a
        // fraction of 0.7128, not -0.7128.
        val minutesFull = abs(latitude - degrees) * 60
        val minutes = minutesFull.toInt()
        val seconds = (minutesFull - minutes) * 60

        // String.format uses the default locale, so the decimal separator may be a comma.
        val secondFormatted = String.format("%.2f", seconds)
        // The sign is added by hand because abs(degrees) drops it, which also keeps the minus for
        // values between 0 and -1, where toInt gives 0.
        val dmsLatitude = "${if (latitude < 0) "-" else ""}${abs(degrees)}° $minutes' $secondFormatted\""

        binding.tvLatitude.text = dmsLatitude

        longitude = location.longitude
        val degreesLongitude = longitude.toInt()

        // Same steps as for latitude, applied to longitude.
        val minutesLongitudeFull = abs(longitude - degreesLongitude) * 60
        val minutesLongitude = minutesLongitudeFull.toInt()

        val secondsLongitude = (minutesLongitudeFull - minutesLongitude) * 60

        val secondLongitudeFormatted = String.format("%.2f", secondsLongitude)
        val dmsLongitude = "${if (longitude < 0) "-" else ""}${abs(degreesLongitude)}° $minutesLongitude' $secondLongitudeFormatted\""

        binding.tvLongitude.text = dmsLongitude



    }

    private fun showLocationMiles(location: Location) {
        // Multiplies the coordinates by the meters-to-miles factor.
        latitude = location.latitude

        // toFloat narrows the coordinate to single precision before the multiply, and the product
        // is a Double.
        val latitudeMiles = latitude.toFloat() * 0.000621371192

        binding.tvLatitude.text = "$latitudeMiles miles"


        longitude = location.longitude

        val longitudeMiles = longitude.toFloat() * 0.000621371192

        binding.tvLongitude.text = "$longitudeMiles miles"


    }


    /**
     * The client must exist before requestLastLocation reads it; on a first run that read returns
     * early and the permission result repeats it.
     */
    private fun initLocationClient() {
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(requireContext())
        requestLastLocation()
        requestLocationPermission()
    }

    private fun initDatabase() {
        locationDataDao = LocationDatabase.getMyDatabase(requireContext()).locationDataDao()
    }

    private fun requestLastLocation() {

        // Skips the read only when both fine and coarse permission are missing; either one is
        // enough to continue.
        if (ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED &&
            ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED

        ) {

            return
        }

        val task = fusedLocationClient.lastLocation
        // The listener is tied to the activity's lifecycle; a null location, such as when no fix
        // is cached, leaves the text views unchanged.
        task.addOnSuccessListener(requireActivity()) { location: Location? ->
            if (location != null) {
                // 0 = decimal degrees, 1 = degrees/minutes/seconds, 2 = miles
                val coordinateFormat = AppPref.instance.sharedPreferences.getInt("SELECTED_UNIT_INDEX_COORDINATEFORMAT", 0)

                // Any index other than 1 or 2, including the default 0, falls to the decimal
                // display.
                if (coordinateFormat == 1) {

                    showLocationDms(location)

                } else if (coordinateFormat == 2) {

                    showLocationMiles(location)

                } else {

                    showLocationDefault(location)

                }
            }
        }
    }

    private fun initialize() {

        // The database access object is set up first, and then the location client starts the read
        // and the permission request.
        initDatabase()
        initLocationClient()
    }

    private fun showNoSensorMessage() {
        binding.ivCompass.visibility = View.GONE
        binding.noSensorView.visibility = View.VISIBLE
    }

    private fun requestLocationPermission() {
        requestPermissions(
            arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
            requestCode
        )
    }

    override fun onResume() {
        super.onResume()
        // A null manager also reaches the else branch, so the no-sensor view appears.
        val rotationSensor = sensorManager?.getDefaultSensor(Sensor.TYPE_ORIENTATION)
        if (rotationSensor != null) {
            sensorManager?.registerListener(this, rotationSensor, SensorManager.SENSOR_DELAY_GAME)
        } else {
            showNoSensorMessage()
        }
    }

    override fun onPause() {
        super.onPause()
        // Stops updates while paused; the next onResume registers the listener again.
        sensorManager?.unregisterListener(this)
    }

    override fun onSensorChanged(sensorEvent: SensorEvent) {

        with(sensorEvent) {
            // Azimuth in degrees
            var degreeX = values[0]
            // NaN readings become 0, and others are rounded to whole degrees, e.g. 123.6 becomes
            // 124.0.
            degreeX = if (degreeX.isNaN()) 0f else degreeX.roundToInt().toFloat()
            // Negated so the dial turns against the heading: a heading of 90 rotates the dial to
            // -90.
            val targetAngle = -degreeX

            val ra = RotateAnimation(
                lastAngle,
                targetAngle,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f
            )

            ra.duration = 210
            // fillAfter holds the dial at the end angle once the 210 ms animation ends, since the
            // view's own rotation is never set.
            ra.fillAfter = true
            binding.ivCompass.startAnimation(ra)

            // Saved so the next event animates from this angle.
            lastAngle = targetAngle
            binding.tvDegree.text = degreeX.toString()
        }

    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
        // Handle changes in sensor accuracy if necessary.
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == this.requestCode) {
            // Only the first result is checked, which matches the single permission requested.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Permission granted, fetch the last location
                requestLastLocation()
            }
        }
    }
}
