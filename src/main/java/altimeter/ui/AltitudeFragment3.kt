/*
 * A fragment that shows a location overlay: latitude and longitude, altitude and elevation in
 * several units, address parts, and the date and time. In onCreateView the view binding is
 * inflated first, then setupLocation gets the location client and database access and applies the
 * saved visibility preferences. Every display and style method writes straight into binding, so
 * each must run only after onCreateView. The four distance methods all write into the same two
 * views, and no unit is stored, so whichever method ran last sets the shown text.
 */
package altimeter.ui

import android.Manifest
import android.content.pm.PackageManager
import android.graphics.Typeface
import android.location.Address
import android.location.Location
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import app.binding.OverlayAltitude3Binding
import com.privitra.altimeter.datalayers.database.LocationDataDao
import com.privitra.altimeter.datalayers.database.LocationDatabase
import com.privitra.altimeter.datalayers.retrofit.AltitudeInterface
import com.common.module.storage.AppPref
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlin.math.abs

/**
 * The fragment has the default no-argument constructor, so the system can recreate it; it also
 * serves as the altitude callback.
 */
class AltitudeFragment3 : Fragment(),
    AltitudeInterface {

    /**
     * Assigned in onCreateView; any read before that throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: OverlayAltitude3Binding
    /**
     * Assigned in setupLocation from the attached context.
     */
    private lateinit var locationClient: FusedLocationProviderClient
    /**
     * Taken from LocationDatabase's singleton accessor in initDatabase, which setupLocation calls.
     */
    private lateinit var locationDataDao: LocationDataDao
    /**
     * Stays empty until showAddress stores today's date here in dd/MM/yyyy form.
     */
    private var currentDate: String = ""

    private fun initDatabase() {
        locationDataDao = LocationDatabase.getMyDatabase(requireContext()).locationDataDao()
    }


    /**
     * Runs inside onCreateView after the binding exists, because applyVisibilitySettings reads
     * binding. requireContext succeeds there since the fragment is already attached.
     */
    private fun setupLocation() {
        locationClient = LocationServices.getFusedLocationProviderClient(requireContext())
        initDatabase()
        checkLocationPermission()
        applyVisibilitySettings()
    }

    // The permission results are checked but not acted upon.
    private fun checkLocationPermission() {
        if (ContextCompat.checkSelfPermission(
                requireContext(), Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
                requireContext(), Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
        }
    }

    override fun altitudeValue(altitude: Int) {
    }

    /**
     * Sets one typeface on both the value views and their label views; every call replaces
     * whatever typeface each view had before.
     */
    fun applyTypeface(fontStyle: Typeface) {
        binding.tvLongitude.typeface = fontStyle
        binding.tvLatitude.typeface = fontStyle
        binding.tvAltitude.typeface = fontStyle
        binding.tvElevation.typeface = fontStyle
        binding.tvDistrict.typeface = fontStyle
        binding.tvPincode.typeface = fontStyle
        binding.tvState.typeface = fontStyle
        binding.tvStreet.typeface = fontStyle
        binding.tvDateTime.typeface = fontStyle
        binding.tvLongitude.typeface = fontStyle
        binding.tvElevation.typeface = fontStyle
        binding.tvLatitudeLabel.typeface = fontStyle
        binding.tvLongitudeLabel.typeface = fontStyle
        binding.tvAltitudeLabel.typeface = fontStyle
        binding.tvElevationLabel.typeface = fontStyle
        binding.tvLandmark.typeface = fontStyle
        binding.tvCountry.typeface = fontStyle
    }

    /**
     * The color is a packed ARGB int, as TextView.setTextColor expects, and it applies to values
     * and labels alike.
     */
    fun applyTextColor(color: Int) {
        binding.tvLongitude.setTextColor(color)
        binding.tvAltitude.setTextColor(color)
        binding.tvLatitude.setTextColor(color)
        binding.tvElevation.setTextColor(color)
        binding.tvDateTime.setTextColor(color)
        binding.tvCountry.setTextColor(color)
        binding.tvState.setTextColor(color)
        binding.tvPincode.setTextColor(color)
        binding.tvDistrict.setTextColor(color)
        binding.tvStreet.setTextColor(color)
        binding.tvLongitudeLabel.setTextColor(color)
        binding.tvLatitudeLabel.setTextColor(color)
        binding.tvLatitude.setTextColor(color)
        binding.tvAltitudeLabel.setTextColor(color)
        binding.tvElevationLabel.setTextColor(color)
        binding.tvLandmark.setTextColor(color)
    }

    /**
     * Any size of 1.0 or less is ignored, so 0f or 1f leaves every view as it was.
     * TextView.setTextSize(float) reads the value in scaled pixels (sp).
     */
    fun applyTextSize(size: Float) {
        if (size > 1.0f) {
            binding.tvAltitude.setTextSize(size)
            binding.tvLatitude.setTextSize(size)
            binding.tvAltitudeLabel.setTextSize(size)
            binding.tvElevation.setTextSize(size)
            binding.tvDistrict.setTextSize(size)
            binding.tvPincode.setTextSize(size)
            binding.tvState.setTextSize(size)
            binding.tvStreet.setTextSize(size)
            binding.tvDistrict.setTextSize(size)
            binding.tvLandmark.setTextSize(size)
            binding.tvCountry.setTextSize(size)
            binding.tvLongitudeLabel.setTextSize(size)
            binding.tvLatitudeLabel.setTextSize(size)
            binding.tvAltitudeLabel.setTextSize(size)
            binding.tvElevationLabel.setTextSize(size)
            binding.tvDateTime.setTextSize(size)
            binding.tvLongitude.setTextSize(size)
        }
    }

    /**
     * Returns early when the fragment is not attached. Each preference key defaults to true, so an
     * absent key shows its view. GONE also removes the view from layout, so the rows below close
     * up.
     */
    fun applyVisibilitySettings() {
        if (!isAdded) return
        if (AppPref.getInstance().sharedPreferences.getBoolean("LONGITUDE_VISIBLE", true)) {
            binding.longitudeLayout.visibility = View.VISIBLE
        } else {
            binding.longitudeLayout.visibility = View.GONE
        }

        if (AppPref.getInstance().sharedPreferences.getBoolean("LATITUDE_VISIBLE_SWITCH", true)) {
            binding.latitudeLayout.visibility = View.VISIBLE
        } else {
            binding.latitudeLayout.visibility = View.GONE
        }
        // The shared divider shows while either the longitude or the latitude row is shown.
        binding.divider.isVisible = binding.longitudeLayout.isVisible || binding.latitudeLayout.isVisible

        // The altitude and elevation rows do not count toward the divider above.
        if (AppPref.getInstance().sharedPreferences.getBoolean("ALTITUDE_VISIBLE", true)) {
            binding.altitudeLayout.visibility = View.VISIBLE
        } else {
            binding.altitudeLayout.visibility = View.GONE
        }

        if (AppPref.getInstance().sharedPreferences.getBoolean("ELEVATION_VISIBLE", true)) {
            binding.elevationLayout.visibility = View.VISIBLE
        } else {
            binding.elevationLayout.visibility = View.GONE
        }

        if (AppPref.getInstance().sharedPreferences.getBoolean("STATE_VISIBLE", true)) {
            binding.tvState.visibility = View.VISIBLE
        } else {
            binding.tvState.visibility = View.GONE
        }

        if (AppPref.getInstance().sharedPreferences.getBoolean(
                "PINCODE_VISIBLE", true
            )
        ) {
            binding.tvPincode.visibility = View.VISIBLE
        } else {
            binding.tvPincode.visibility = View.GONE
        }

        if (AppPref.getInstance().sharedPreferences.getBoolean(
                "COUNTRY_VISIBLE", true
            )
        ) {
            binding.tvCountry.visibility = View.VISIBLE
        } else {
            binding.tvCountry.visibility = View.GONE
        }

        if (AppPref.getInstance().sharedPreferences.getBoolean(
                "DISTRICT_VISIBLE", true
            )
        ) {
            binding.tvDistrict.visibility = View.VISIBLE
        } else {
            binding.tvDistrict.visibility = View.GONE
        }

        if (AppPref.getInstance().sharedPreferences.getBoolean(
                "DATETIME_VISIBLE", true
            )
        ) {
            binding.tvDateTime.visibility = View.VISIBLE
        } else {
            binding.tvDateTime.visibility = View.GONE
        }

        // The key named SWITCH_VISIBLE controls the street line.
        if (AppPref.getInstance().sharedPreferences.getBoolean("SWITCH_VISIBLE", true)) {
            binding.tvStreet.visibility = View.VISIBLE
        } else {
            binding.tvStreet.visibility = View.GONE
        }

        if (AppPref.getInstance().sharedPreferences.getBoolean(
                "LANDMARK_VISIBLE", true
            )
        ) {
            binding.tvLandmark.visibility = View.VISIBLE
        } else {
            binding.tvLandmark.visibility = View.GONE
        }
    }

    /**
     * Only the address line has a null fallback to an empty string. The other fields go straight
     * into string templates, so a missing locality shows as "District : null".
     */
    fun showAddress(address: Address) {
        binding.tvStreet.text = "Street : ${address.getAddressLine(0) ?: ""}"
        binding.tvDistrict.text = "District : ${address.locality}"
        binding.tvLandmark.text = "LandMark : ${address.subLocality}"
        binding.tvPincode.text = "Pin-code : ${address.postalCode}"
        binding.tvState.text = "State : ${address.adminArea}"
        binding.tvCountry.text = "Country : ${address.countryName}"

        // Date and time come from one Calendar instant, so they always agree. The time uses a
        // 12-hour clock with an AM/PM marker, and the text reads "date ,time" with the comma after
        // the space.
        val calendar = Calendar.getInstance()
        val dateFormat = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
        currentDate = dateFormat.format(calendar.time)
        val timeFormat = SimpleDateFormat("hh:mm a", Locale.getDefault())
        val currentTime = timeFormat.format(calendar.time)
        val dateTime = "$currentDate ,$currentTime"
        binding.tvDateTime.text = dateTime
    }

    /**
     * Converting to Float before toString keeps only about seven significant digits, e.g.
     * 12.345678912 is shown as 12.345679.
     */
    fun showDecimalCoordinates(location: Location) {
        binding.tvLatitude.text = (location.latitude.toFloat()).toString()
        binding.tvLongitude.text = (location.longitude.toFloat()).toString()
    }

    /**
     * Splits decimal degrees into degrees, minutes and seconds by truncation toward zero; only the
     * degrees carry a negative value's sign. Example: 12.5125 gives 12° 30' and about 45.0
     * seconds; -12.5125 gives -12° 30' and about 45.0 seconds. Seconds are printed as a raw
     * Double with no rounding.
     */
    fun showDmsCoordinates(location: Location) {
        val lat = location.latitude
        // toInt truncates toward zero, so -12.5125 gives -12, and abs keeps the minutes positive.
        val latDegrees = lat.toInt()
        val latMinutes = abs(lat - latDegrees) * 60
        val latSeconds = (latMinutes - latMinutes.toInt()) * 60
        // The minus sign comes from lat itself, not from the degrees. So -0.5 gives degrees 0,
        // minutes 30 and seconds 0.0, and still prints as -0° 30' 0.0"DMS.
        binding.tvLatitude.text = "${if (lat < 0) "-" else ""}${abs(latDegrees)}° ${latMinutes.toInt()}' ${latSeconds}\"DMS"

        val lon = location.longitude
        // Same steps as for latitude: truncate toward zero, take minutes from the absolute
        // fraction, then seconds from what is left.
        val lonDegrees = lon.toInt()
        val lonMinutes = abs(lon - lonDegrees) * 60
        val lonSeconds = (lonMinutes - lonMinutes.toInt()) * 60
        binding.tvLongitude.text = "${if (lon < 0) "-" else ""}${abs(lonDegrees)}° ${lonMinutes.toInt()}' ${lonSeconds}\"DMS"
    }

    fun showAltitude(elevationMeters: Double, altitudeMeters: Double) {
        // format uses the default locale, so the decimal separator may be a comma. Elevation is
        // rounded to whole meters, e.g. 1234.56 shows " 1235 m a.sl", while altitude keeps four
        // decimals as "1234.5600m a.sl".
        binding.tvElevation.text = " ${"%.0f".format(elevationMeters)} m a.sl"
        binding.tvAltitude.text = "${"%.4f".format(altitudeMeters)}m a.sl"
    }

    /**
     * Both inputs are in meters and are narrowed to Float before scaling to statute miles. For
     * example, 1000 m × 0.000621371192 ≈ 0.621371 prints as 0.6214.
     */
    fun showDistanceMiles(elevationMeters: Double, altitudeMeters: Double) {
        binding.tvElevation.text = "%.4f miles".format(elevationMeters.toFloat() * 0.000621371192)
        val formattedDistance = "%.4f".format(altitudeMeters.toFloat() * 0.000621371192) + "miles"
        binding.tvAltitude.text = formattedDistance
    }

    /**
     * Meters are scaled to nautical miles, so 1852 m × 0.000539956803 ≈ 0.99999 prints as 1.0000.
     */
    fun showDistanceNauticalMiles(elevationMeters: Double, altitudeMeters: Double) {
        binding.tvAltitude.text = "%.4f".format(altitudeMeters.toFloat() * 0.000539956803) + "nmile"
        binding.tvElevation.text = "%.4f nmile".format(elevationMeters.toFloat() * 0.000539956803)
    }

    /**
     * Meters are scaled to yards, so 100 m × 1.09361 prints as 109.3610.
     */
    fun showDistanceYards(elevationMeters: Double, altitudeMeters: Double) {
        binding.tvAltitude.text = "%.4f".format(altitudeMeters.toFloat() * 1.09361) + "yard"
        binding.tvElevation.text = "%.4f yard".format(elevationMeters.toFloat() * 1.09361)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = OverlayAltitude3Binding.inflate(inflater, container, false)
        setupLocation()
        return binding.root
    }

}
