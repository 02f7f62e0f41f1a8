/*
 * Fills an overlay view with the device's coordinates, altitude and elevation, and address lines
 * with the current date and time. onCreateView inflates the binding and calls initLocation, which
 * sets up the location client and database access and then applies the saved visibility settings.
 * The public show methods only write text into views. The apply methods restyle all fifteen text
 * views at once. Each public method reads binding, so it must run after onCreateView.
 */
package altimeter.ui

import android.Manifest
import android.content.pm.PackageManager
import android.location.Address
import android.location.Location
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.graphics.Typeface
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import app.binding.OverlayAltitude5Binding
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
 * The fragment has the default no-argument constructor, so the system can recreate it.
 */
class AltitudeFragment5 : Fragment(), AltitudeInterface {

    /**
     * Assigned only in onCreateView; any method here called before that throws
     * UninitializedPropertyAccessException because the property is lateinit.
     */
    private lateinit var binding: OverlayAltitude5Binding
    private lateinit var fusedLocationClient: FusedLocationProviderClient
    private lateinit var locationDataDao: LocationDataDao
    private fun initDatabase() {
        // requireContext throws IllegalStateException if the fragment is not attached, so this
        // must run from onCreateView or later.
        locationDataDao = LocationDatabase.getMyDatabase(requireContext()).locationDataDao()
    }

    private fun checkLocationPermission() {
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_COARSE_LOCATION)
        }
    }

    /**
     * Runs once per onCreateView. It sets up the client, then the DAO, then the permission check,
     * then visibility. updateVisibility comes last and needs binding already inflated.
     */
    private fun initLocation() {
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(requireContext())
        initDatabase()
        checkLocationPermission()

        updateVisibility()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = OverlayAltitude5Binding.inflate(inflater, container, false)
        // Called after inflation so updateVisibility can reach the views through binding.
        initLocation()
        return binding.root
    }

    override fun altitudeValue(value: Int) {
    }

    /**
     * Sets the same typeface on every value and title view, so one call restyles the whole
     * overlay.
     */
    fun applyTypeface(fontStyle:Typeface){
        with(binding) {
            tvLongitude.typeface = fontStyle
            tvElevation.typeface = fontStyle
            tvLatitude.typeface = fontStyle
            tvAltitude.typeface = fontStyle
            tvDateTime.typeface = fontStyle
            tvCountry.typeface = fontStyle
            tvState.typeface = fontStyle
            tvPinCode.typeface = fontStyle
            tvDistrict.typeface = fontStyle
            tvStreet.typeface = fontStyle
            tvLatitudeTitle.typeface = fontStyle
            tvLongitudeTitle.typeface = fontStyle
            tvAltitudeTitle.typeface = fontStyle
            tvElevationTitle.typeface = fontStyle
            tvLandmark.typeface = fontStyle
        }
    }

    /**
     * The color is a packed ARGB int, not a resource id.
     */
    fun applyTextColor(color: Int) {
        with(binding) {
            tvLongitude.setTextColor(color)
            tvElevation.setTextColor(color)
            tvLatitude.setTextColor(color)
            tvAltitude.setTextColor(color)
            tvDateTime.setTextColor(color)
            tvCountry.setTextColor(color)
            tvState.setTextColor(color)
            tvPinCode.setTextColor(color)
            tvDistrict.setTextColor(color)
            tvStreet.setTextColor(color)
            tvLatitudeTitle.setTextColor(color)
            tvLongitudeTitle.setTextColor(color)
            tvAltitudeTitle.setTextColor(color)
            tvElevationTitle.setTextColor(color)
            tvLandmark.setTextColor(color)
            tvAltitude.setTextColor(color)

        }
    }

    fun applyTextSize(size: Float) {
        // Sizes of 1 or less are ignored, so 0.5f leaves every view unchanged. The TextView
        // textSize setter reads the value as sp.
        if(size>1f){
            with(binding){
                tvLongitude.textSize = size
                tvLatitude.textSize = size
                tvElevation.textSize = size
                tvAltitude.textSize = size
                tvDistrict.textSize = size
                tvPinCode.textSize = size
                tvState.textSize = size
                tvStreet.textSize = size
                tvDateTime.textSize = size
                tvLatitudeTitle.textSize = size
                tvLongitudeTitle.textSize = size
                tvElevationTitle.textSize = size
                tvAltitudeTitle.textSize = size
                tvLandmark.textSize = size
                tvCountry.textSize = size
            }

        }
    }

    /**
     * Each key defaults to true, so a key never saved shows its view. The four coordinate keys
     * toggle whole layouts (title and value together). The other keys toggle single text views,
     * and SWITCH_VISIBLE controls the street line. Nothing changes when the fragment is not added.
     */
    fun updateVisibility() {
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
        if (AppPref.getInstance().sharedPreferences.getBoolean("PINCODE_VISIBLE", true)) {
            binding.tvPinCode.visibility = View.VISIBLE
        } else {
            binding.tvPinCode.visibility = View.GONE
        }
        if (AppPref.getInstance().sharedPreferences.getBoolean("COUNTRY_VISIBLE", true)) {
            binding.tvCountry.visibility = View.VISIBLE
        } else {
            binding.tvCountry.visibility = View.GONE
        }
        if (AppPref.getInstance().sharedPreferences.getBoolean("DISTRICT_VISIBLE", true)) {
            binding.tvDistrict.visibility = View.VISIBLE
        } else {
            binding.tvDistrict.visibility = View.GONE
        }
        if (AppPref.getInstance().sharedPreferences.getBoolean("DATETIME_VISIBLE", true)) {
            binding.tvDateTime.visibility = View.VISIBLE
        } else {
            binding.tvDateTime.visibility = View.GONE
        }
        if (AppPref.getInstance().sharedPreferences.getBoolean("SWITCH_VISIBLE", true)) {
            binding.tvStreet.visibility = View.VISIBLE
        } else {
            binding.tvStreet.visibility = View.GONE
        }
        if (AppPref.getInstance().sharedPreferences.getBoolean("LANDMARK_VISIBLE", true)) {
            binding.tvLandmark.visibility = View.VISIBLE
        } else {
            binding.tvLandmark.visibility = View.GONE
        }
    }

    fun showAddress(address: Address) {
        // Only the address line falls back to an empty string. The other fields go straight into
        // Kotlin templates, so a null field shows as the text "null".
        binding.tvStreet.text = "Street : ${address.getAddressLine(0) ?: ""}"
        binding.tvDistrict.text = "District : ${address.locality}"
        binding.tvLandmark.text = "LandMark : ${address.subLocality}"
        binding.tvPinCode.text = "Pin code : ${address.postalCode}"
        binding.tvState.text = "State : ${address.adminArea}"
        binding.tvCountry.text = "Country : ${address.countryName}"

        //date time
        val calendar = Calendar.getInstance()
        // The time shown is the device clock when this method runs, not the time of the location
        // fix. In an English locale, 14:05 renders as "02:05 PM".
        val dateFormat = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
        val timeFormat = SimpleDateFormat("hh:mm a", Locale.getDefault())
        val formattedTime = timeFormat.format(calendar.time)
        val formattedDate = dateFormat.format(calendar.time)
        binding.tvDateTime.text = "$formattedDate ,$formattedTime"
    }

    fun showDecimalCoordinates(location: Location) {
        // Narrowing to Float keeps about seven significant digits, so for typical coordinates the
        // fifth or sixth decimal place can differ from the Double.
        binding.tvLatitude.text = location.latitude.toFloat().toString()
        binding.tvLongitude.text = location.longitude.toFloat().toString()
    }

    /**
     * This splits decimal degrees into whole degrees, whole minutes and fractional seconds. For
     * 12.5: latDegrees = 12, latMinutes = 30.0, latMinutesInt = 30, latSeconds = 0.0, giving
     * "12° 30' 0.0\"DMS". Seconds are not rounded, so they keep every digit the Double holds. Only
     * the degrees carry a negative value's sign: -12.5 gives "-12° 30' 0.0\"DMS".
     */
    fun showDmsCoordinates(location: Location) {
        // toInt truncates toward zero, so -12.5 gives -12. Taking abs of the remainder keeps
        // minutes and seconds positive.
        var latDegrees = location.latitude.toInt()
        var latMinutes = abs(location.latitude - latDegrees) * 60
        var latMinutesInt = latMinutes.toInt()
        var latSeconds = ((latMinutes - latMinutesInt) * 60)
        // The sign comes from the raw latitude, not from latDegrees. So -0.5, whose degree part is
        // 0, still shows as "-0° 30' 0.0\"DMS".
        val latitudeDMS = "${if (location.latitude < 0) "-" else ""}${abs(latDegrees)}° $latMinutesInt' $latSeconds\"" + "DMS"
        binding.tvLatitude.text = latitudeDMS

        // Longitude goes through the same split as latitude. For 77.25: lonDegrees = 77,
        // lonMinutes = 15.0, lonMinutesInt = 15, lonSeconds = 0.0.
        var lonDegrees = location.longitude.toInt()
        var lonMinutes = abs(location.longitude - lonDegrees) * 60
        var lonMinutesInt = lonMinutes.toInt()
        var lonSeconds = ((lonMinutes - lonMinutesInt) * 60)
        val longitudeDMS = "${if (location.longitude < 0) "-" else ""}${abs(lonDegrees)}° $lonMinutesInt' $lonSeconds\"" + "DMS"
        binding.tvLongitude.text = longitudeDMS
    }
    fun showAltitude(altitude: Double, elevation: Double) {
        // Altitude is rounded to whole meters and elevation is shown to four decimals. For
        // example, 123.456 shows as "123 m a.sl" and "123.4560m a.sl". String.format uses the
        // default locale, so the decimal separator can be a comma.
        binding.tvAltitude.text = String.format("%.0f", altitude) + " m a.sl"
        binding.tvElevation.text = String.format("%.4f", elevation) + "m a.sl"
    }

    fun showDistanceMiles(meters: Double, meters2: Double) {
        // meters2 goes to the elevation view and meters to the altitude view. Each value is
        // narrowed to Float before scaling. For example, 1609.344 meters shows as "1.0000miles" on
        // elevation and "1.0000 miles" on altitude, which has a space.
        binding.tvElevation.text = String.format("%.4f", meters2.toFloat() * 0.000621371192) + "miles"
        binding.tvAltitude.text =
            String.format("%.4f miles", meters.toFloat() * 0.000621371192)
    }

    fun showDistanceNauticalMiles(meters: Double, meters2: Double) {
        // Uses the same argument mapping as showDistanceMiles. 1852 meters times 0.000539956803
        // rounds to "1.0000nmile" in the elevation view.
        binding.tvElevation.text =
            String.format("%.4f", meters2.toFloat() * 0.000539956803) + "nmile"
        binding.tvAltitude.text =
            String.format("%.4f nmile", meters.toFloat() * 0.000539956803)
    }

    fun showDistanceYards(meters: Double, meters2: Double) {
        // Again meters2 feeds elevation and meters feeds altitude. 100 meters becomes 109.361,
        // shown as "109.3610yard".
        binding.tvElevation.text = String.format("%.4f", meters2.toFloat() * 1.09361) + "yard"
        binding.tvAltitude.text =
            String.format("%.4f yard", meters.toFloat() * 1.09361)
    }
}
