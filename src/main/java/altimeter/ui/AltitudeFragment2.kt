/*
 * Shows one location as a text overlay: coordinates, altitude and elevation, address parts and the
 * current date and time. onCreateView inflates the binding and then runs initialize, which gets
 * the fused location client and the database DAO and applies the saved visibility switches.
 * Callers then push data in through the show methods and restyle every row through the apply
 * methods. All of these write through the same binding, so none may run before onCreateView has
 * set it.
 */
package altimeter.ui

import android.Manifest
import android.annotation.SuppressLint
import android.content.pm.PackageManager
import android.graphics.Typeface
import android.location.Address
import android.location.Location
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import app.binding.OverlayAltitude2Binding
import com.privitra.altimeter.datalayers.database.LocationDataDao
import com.privitra.altimeter.datalayers.database.LocationDatabase
import com.privitra.altimeter.datalayers.retrofit.AltitudeInterface
import com.common.module.storage.AppPref
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.module.R
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlin.math.abs

/**
 * The fragment has the default no-argument constructor, so the system can recreate it.
 */
class AltitudeFragment2 : Fragment(), AltitudeInterface {

    /**
     * Set in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: OverlayAltitude2Binding
    /**
     * Holds the date part last built by showAddress and stays empty until the first address
     * arrives.
     */
    private var dateText: String = ""
    private lateinit var locationDao: LocationDataDao
    /**
     * Created in initialize from the Google Play services fused location provider for this
     * fragment's context.
     */
    private lateinit var locationClient: FusedLocationProviderClient

    override fun altitudeValue(altitude: Int) {

    }

    /**
     * Uses requireContext, so it must run while the fragment is attached, as it does when called
     * from onCreateView.
     */
    private fun initDatabase() {
        val db: LocationDatabase = LocationDatabase.getMyDatabase(requireContext())
        locationDao = db.locationDataDao()
    }

    /**
     * applyVisibilitySettings needs the binding, which onCreateView sets just before this call.
     */
    private fun initialize() {
        locationClient = LocationServices.getFusedLocationProviderClient(requireContext())
        initDatabase()
        checkLocationPermission()
        applyVisibilitySettings()
    }

    /**
     * Either fine (index 1, checked first) or coarse (index 0) location counts as granted.
     */
    private fun checkLocationPermission() {
        val requiredPermissions: Array<String> = arrayOf(
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION
        )

        // The permission state is queried but not acted upon.
        if ((ContextCompat.checkSelfPermission(
                requireContext(),
                requiredPermissions[1]
            ) == PackageManager.PERMISSION_GRANTED) || (ContextCompat.checkSelfPermission(
                requireContext(),
                requiredPermissions[0]
            ) == PackageManager.PERMISSION_GRANTED)
        ) {
        }
    }

    /**
     * All eleven rows change, including hidden ones, so a row made visible later already has this
     * typeface.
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
        binding.tvCountry.typeface = fontStyle
        binding.tvLandmark.typeface = fontStyle
    }

    /**
     * color is a packed ARGB int, as TextView.setTextColor takes, not a resource id.
     */
    fun applyTextColor(color: Int) {
        binding.tvLongitude.setTextColor(color)
        binding.tvLatitude.setTextColor(color)
        binding.tvAltitude.setTextColor(color)
        binding.tvElevation.setTextColor(color)
        binding.tvDateTime.setTextColor(color)
        binding.tvState.setTextColor(color)
        binding.tvPincode.setTextColor(color)
        binding.tvDistrict.setTextColor(color)
        binding.tvStreet.setTextColor(color)
        binding.tvCountry.setTextColor(color)
        binding.tvLandmark.setTextColor(color)
    }

    /**
     * Sizes of 1.0 or below are ignored and leave the current sizes. For example, 14.0 sets 14sp
     * on every row, because the textSize setter takes scaled pixels.
     */
    fun applyTextSize(size: Float) {
        if (size > 1.0f) {
            binding.tvLongitude.textSize = size
            binding.tvLatitude.textSize = size
            binding.tvAltitude.textSize = size
            binding.tvElevation.textSize = size
            binding.tvDistrict.textSize = size
            binding.tvPincode.textSize = size
            binding.tvState.textSize = size
            binding.tvStreet.textSize = size
            binding.tvDateTime.textSize = size
            binding.tvLandmark.textSize = size
            binding.tvCountry.textSize = size
        }
    }

    /**
     * Each row is shown when its boolean preference is true or missing, since the default is true.
     * GONE frees the row's space, so the rows below move up.
     */
    fun applyVisibilitySettings() {
        if (!isAdded) return

        if (AppPref.instance.sharedPreferences.getBoolean("LONGITUDE_VISIBLE", true)) {
            binding.tvLongitude.visibility = View.VISIBLE
        } else binding.tvLongitude.visibility = View.GONE

        if (AppPref.instance.sharedPreferences.getBoolean("LATITUDE_VISIBLE_SWITCH", true)) {
            binding.tvLatitude.visibility = View.VISIBLE
        } else binding.tvLatitude.visibility = View.GONE

        if (AppPref.instance.sharedPreferences.getBoolean("ALTITUDE_VISIBLE", true)) {
            binding.tvAltitude.visibility = View.VISIBLE
        } else binding.tvAltitude.visibility = View.GONE

        if (AppPref.instance.sharedPreferences.getBoolean("ELEVATION_VISIBLE", true)) {
            binding.tvElevation.visibility = View.VISIBLE
        } else binding.tvElevation.visibility = View.GONE

        if (AppPref.instance.sharedPreferences.getBoolean("STATE_VISIBLE", true)) {
            binding.tvState.visibility = View.VISIBLE
        } else binding.tvState.visibility = View.GONE

        if (AppPref.instance.sharedPreferences.getBoolean("PINCODE_VISIBLE", true)) {
            binding.tvPincode.visibility = View.VISIBLE
        } else binding.tvPincode.visibility = View.GONE

        if (AppPref.instance.sharedPreferences.getBoolean("COUNTRY_VISIBLE", true)) {
            binding.tvCountry.visibility = View.VISIBLE
        } else binding.tvCountry.visibility = View.GONE

        if (AppPref.instance.sharedPreferences.getBoolean("DISTRICT_VISIBLE", true)) {
            binding.tvDistrict.visibility = View.VISIBLE
        } else binding.tvDistrict.visibility = View.GONE

        if (AppPref.instance.sharedPreferences.getBoolean("DATETIME_VISIBLE", true)) {
            binding.tvDateTime.visibility = View.VISIBLE
        } else binding.tvDateTime.visibility = View.GONE

        // The street row is driven by the key SWITCH_VISIBLE, so code that writes this preference
        // must use that exact key.
        if (AppPref.instance.sharedPreferences.getBoolean("SWITCH_VISIBLE", true)) {
            binding.tvStreet.visibility = View.VISIBLE
        } else binding.tvStreet.visibility = View.GONE

        if (AppPref.instance.sharedPreferences.getBoolean("LANDMARK_VISIBLE", true)) {
            binding.tvLandmark.visibility = View.VISIBLE
        } else binding.tvLandmark.visibility = View.GONE

    }

    /**
     * Only the district falls back to the unknown text when locality is null. A null address line
     * becomes an empty string, and the other nullable parts go to their format string as they are.
     */
    fun showAddress(address: Address) {
        binding.tvStreet.text = getString(R.string.street_format, address.getAddressLine(0) ?: "")

        binding.tvDistrict.text = if(address.locality != null) getString(R.string.district_format, address.locality) else getString(R.string.district_format, getString(com.privitra.altimeter.R.string.unknown))

        binding.tvLandmark.text = getString(R.string.landmark_format, address.subLocality)

        binding.tvPincode.text = getString(R.string.pincode_format, address.postalCode)

        binding.tvState.text = getString(R.string.state_format, address.adminArea)

        binding.tvCountry.text = getString(R.string.country_format, address.countryName)

        // The time shown is when this method runs, not when the location was fixed. Date and time
        // come from one Calendar instant, so they agree.
        val calendar = Calendar.getInstance()

        val dateFormat = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
        this.dateText = dateFormat.format(calendar.time)

        val timeFormat = SimpleDateFormat("hh:mm a", Locale.getDefault())
        val timeText = timeFormat.format(calendar.time)

        binding.tvDateTime.text = "$dateText ," + timeText
    }

    /**
     * Prints the raw doubles with their default toString, with no fixed digit count.
     */
    fun showDecimalCoordinates(location: Location) {
        binding.tvLatitude.text = "Latitude : ${location.latitude}"
        binding.tvLongitude.text = "Longitude : ${location.longitude}"
    }

    /**
     * For 12.3456 the degrees are 12, the minutes are 0.3456 * 60 = 20.736, shown as 20, and the
     * seconds are 0.736 * 60 ≈ 44.16. Seconds print as an unrounded Double, and DMS follows the
     * closing quote with no space.
     */
    @SuppressLint("SetTextI18n")
    fun showDmsCoordinates(location: Location) {

        // Truncation toward zero keeps the sign on degrees; minutes and seconds come from the
        // fraction's size, e.g. -33.5 gives -33° 30' 0.0" and -0.5 gives -0° 30' 0.0".
        val latDegrees = location.latitude.toInt()
        val latMinutes = abs(location.latitude - latDegrees) * 60
        val latMinutesInt = latMinutes.toInt()
        val latSeconds = (latMinutes - latMinutesInt) * 60
        // The sign is taken from the whole latitude rather than from latDegrees, because
        // truncation turns any value between -1 and 0 into 0 degrees.
        binding.tvLatitude.text = "Latitude : ${if (location.latitude < 0) "-" else ""}${abs(latDegrees)}° $latMinutesInt' ${latSeconds}\"" + "DMS"

        // The longitude uses the same split as the latitude, so western longitudes carry the minus
        // sign on the degrees only.
        val lonDegrees = location.longitude.toInt()
        val lonMinutes = abs(location.longitude - lonDegrees) * 60
        val lonMinutesInt = lonMinutes.toInt()
        val lonSeconds = (lonMinutes - lonMinutesInt) * 60
        binding.tvLongitude.text = "Longitude : ${if (location.longitude < 0) "-" else ""}${abs(lonDegrees)}° $lonMinutesInt' ${lonSeconds}\"" + "DMS"
    }

    /**
     * Both inputs are metres. Elevation is rounded to whole metres and altitude keeps four
     * decimals, so 123.456 shows as 123 and 123.4560. String.format uses the default locale, so
     * the decimal separator may be a comma.
     */
    fun showMetricAltitude(elevation: Double, altitude: Double) {
        binding.tvElevation.text = " Elevation : ${String.format("%.0f", elevation)}" + " m a.sl"
        binding.tvAltitude.text =
            "Altitude : ${String.format("%.4f", altitude)}" + " m a.sl"
    }

    /**
     * Narrows each value to Float, then multiplies metres by 0.000621371192 to get statute miles;
     * 1609.344 m gives about 1.0000.
     */
    fun showImperialAltitude(elevation: Double, altitude: Double) {
        binding.tvElevation.text = String.format("Elevation : %.4f miles", elevation.toFloat() * 0.000621371192)

        binding.tvAltitude.text = String.format("Altitude : %.4f miles", altitude.toFloat() * 0.000621371192)
    }

    /**
     * Metres times 0.000539956803 gives nautical miles, so 1852 m shows about 1.0000 nmile.
     */
    fun showNauticalAltitude(elevation: Double, altitude: Double) {
        binding.tvAltitude.text = String.format("Altitude : %.4f nmile", altitude.toFloat() * 0.000539956803)

        binding.tvElevation.text = String.format("Elevation : %.4f nmile", elevation.toFloat() * 0.000539956803)
    }

    /**
     * Metres times 1.09361 gives yards, so 100 m shows 109.3610 yard.
     */
    fun showYardAltitude(elevation: Double, altitude: Double) {
        binding.tvAltitude.text = String.format("Altitude : %.4f yard", altitude.toFloat() * 1.09361)

        binding.tvElevation.text = String.format("Elevation : %.4f yard", (elevation.toFloat() * 1.09361))
    }

    /**
     * Inflates without attaching to container, because the fragment manager adds the returned root
     * itself.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = OverlayAltitude2Binding.inflate(inflater, container, false)
        initialize()
        return binding.root
    }

}
