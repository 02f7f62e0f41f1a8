/*
 * Shows an altitude overlay: coordinates in decimal or degrees-minutes-seconds form, altitude and
 * elevation in metres, miles, nautical miles or yards, address parts, and the current date and
 * time. onCreateView inflates the view binding and then runs setupLocation, which creates the
 * fused location client and the database DAO, checks location permission and applies the saved
 * visibility flags. The styling and show methods are public and write straight into the binding's
 * text views. They can only be called after onCreateView has assigned the binding.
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
import app.binding.OverlayAltitude4Binding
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

class AltitudeFragment4 : Fragment(), AltitudeInterface {

    /**
     * Assigned only in onCreateView. Because it is lateinit, reading it earlier throws
     * UninitializedPropertyAccessException; the ?. calls below do not guard against that.
     */
    private lateinit var binding: OverlayAltitude4Binding

    /**
     * Both are created in setupLocation, when the view is created.
     */
    private lateinit var locationClient: FusedLocationProviderClient
    private lateinit var locationDao: LocationDataDao

    private fun initDatabase() {
        locationDao = LocationDatabase.getMyDatabase(requireContext()).locationDataDao()
    }

    /**
     * Only reads the grant state, first for fine location and then for coarse when fine is
     * missing. Nothing is requested and nothing is returned.
     */
    private fun checkLocationPermission() {
        val fineLocationPermission = ContextCompat.checkSelfPermission(
            requireContext(),
            Manifest.permission.ACCESS_FINE_LOCATION
        )

        if (fineLocationPermission != PackageManager.PERMISSION_GRANTED) {
            // The coarse permission result is not used
            ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.ACCESS_COARSE_LOCATION
            )
        }
    }

    /**
     * updateVisibility reads the binding, so this must run after inflation, as onCreateView does.
     */
    private fun setupLocation() {
        locationClient = LocationServices.getFusedLocationProviderClient(requireContext())
        initDatabase()
        checkLocationPermission()
        updateVisibility()
    }

    override fun altitudeValue(altitude: Int) {
    }

    fun applyTypeface(fontStyle: Typeface) {
        binding?.tvLongitude?.typeface = fontStyle
        binding?.tvElevation?.typeface = fontStyle
        binding?.tvLatitude?.typeface = fontStyle
        binding?.tvAltitude?.typeface = fontStyle
        binding?.tvDateTime?.typeface = fontStyle
        binding?.tvCountry?.typeface = fontStyle
        binding?.tvState?.typeface = fontStyle
        binding?.tvPinCode?.typeface = fontStyle
        binding?.tvDistrict?.typeface = fontStyle
        binding?.tvStreet?.typeface = fontStyle
        binding?.tvAltitudeTitle?.typeface = fontStyle
        binding?.tvLatitudeTitle?.typeface = fontStyle
        binding?.tvElevationTitle?.typeface = fontStyle
        binding?.tvLongitudeTitle?.typeface = fontStyle
        binding?.tvLandmark?.typeface = fontStyle
    }

    fun applyTextColor(color: Int) {
        binding!!.tvLongitude.setTextColor(color)
        binding!!.tvElevation.setTextColor(color)
        binding!!.tvLatitude.setTextColor(color)
        binding!!.tvAltitude.setTextColor(color)
        binding!!.tvDateTime.setTextColor(color)
        binding!!.tvCountry.setTextColor(color)
        binding!!.tvState.setTextColor(color)
        binding!!.tvPinCode.setTextColor(color)
        binding!!.tvDistrict.setTextColor(color)
        binding!!.tvStreet.setTextColor(color)
        binding!!.tvLatitudeTitle.setTextColor(color)
        binding!!.tvAltitudeTitle.setTextColor(color)
        binding!!.tvElevationTitle.setTextColor(color)
        binding!!.tvLongitudeTitle.setTextColor(color)
        binding!!.tvLandmark.setTextColor(color)
    }

    /**
     * Values of 1 or less are ignored, so 0.5f or 1f leaves every size unchanged. The textSize
     * setter treats the value as scaled pixels (sp).
     */
    fun applyTextSize(size: Float) {
        if (size > 1f) {
            binding?.tvLongitude?.textSize = size
            binding?.tvLatitude?.textSize = size
            binding?.tvElevation?.textSize = size
            binding?.tvAltitude?.textSize = size
            binding?.tvDistrict?.textSize = size
            binding?.tvPinCode?.textSize = size
            binding?.tvState?.textSize = size
            binding?.tvStreet?.textSize = size
            binding?.tvDateTime?.textSize = size
            binding?.tvLatitudeTitle?.textSize = size
            binding?.tvLongitudeTitle?.textSize = size
            binding?.tvAltitudeTitle?.textSize = size
            binding?.tvElevationTitle?.textSize = size
            binding?.tvLandmark?.textSize = size
            binding?.tvCountry?.textSize = size
        }
    }

    /**
     * Any key that is missing from preferences reads as true, so the field shows. The street line
     * is controlled by the SWITCH_VISIBLE key.
     */
    fun updateVisibility() {
        // Returns early while the fragment is not attached, so no preference or view is touched.
        if (!isAdded) return

        AppPref.getInstance().apply {
            // Each flag hides its own field; the shared layoutLatLong row shows while either of
            // its fields is on.
            when (sharedPreferences.getBoolean("LONGITUDE_VISIBLE", true)) {
                true -> {
                    binding.layoutLongitude.visibility = View.VISIBLE
                }
                false -> {
                    binding.layoutLongitude.visibility = View.GONE
                }
            }
            when(sharedPreferences.getBoolean("LATITUDE_VISIBLE_SWITCH", true)){
                true -> {
                    binding.layoutLatitude.visibility = View.VISIBLE
                }
                false -> {
                    binding.layoutLatitude.visibility = View.GONE
                }
            }
            // For example, with longitude off and latitude on, the row stays visible. Only when
            // both are off is the row gone.
            binding.layoutLatLong.isVisible =
                binding.layoutLongitude.isVisible || binding.layoutLatitude.isVisible

            // Altitude and elevation share layoutAltitudeElevation in the same way.
            when(sharedPreferences.getBoolean("ALTITUDE_VISIBLE", true)){
                true-> {
                    binding.layoutAltitude.visibility = View.VISIBLE
                }
                else -> {
                    binding.layoutAltitude.visibility = View.GONE
                }
            }

            when(sharedPreferences.getBoolean("ELEVATION_VISIBLE", true)){
                true-> {
                    binding.layoutElevation.visibility = View.VISIBLE }
                else -> {
                    binding.layoutElevation.visibility = View.GONE
                }
            }
            binding.layoutAltitudeElevation.isVisible =
                binding.layoutAltitude.isVisible || binding.layoutElevation.isVisible

            when(sharedPreferences.getBoolean("STATE_VISIBLE", true)){
                true-> binding.tvState.visibility = View.VISIBLE
                else -> binding.tvState.visibility = View.GONE
            }

            when(sharedPreferences.getBoolean("PINCODE_VISIBLE", true)){
                true-> binding.tvPinCode.visibility = View.VISIBLE
                else -> binding.tvPinCode.visibility = View.GONE
            }

            when(sharedPreferences.getBoolean("COUNTRY_VISIBLE", true)){
                true-> binding.tvCountry.visibility = View.VISIBLE
                else -> binding.tvCountry.visibility = View.GONE
            }

            when(sharedPreferences.getBoolean("DISTRICT_VISIBLE", true)){
                true-> binding.tvDistrict.visibility = View.VISIBLE
                else -> binding.tvDistrict.visibility = View.GONE
            }

            when(sharedPreferences.getBoolean("DATETIME_VISIBLE", true)){
                true-> binding.tvDateTime.visibility = View.VISIBLE
                else -> binding.tvDateTime.visibility = View.GONE
            }

            when(sharedPreferences.getBoolean("SWITCH_VISIBLE", true)){
                true-> binding.tvStreet.visibility = View.VISIBLE
                else -> binding.tvStreet.visibility = View.GONE
            }

            when(sharedPreferences.getBoolean("LANDMARK_VISIBLE", true)){
                true-> binding.tvLandmark.visibility = View.VISIBLE
                else -> binding.tvLandmark.visibility = View.GONE
            }
        }
    }

    fun showAddress(address: Address) {
        binding?.tvStreet?.text = "Street : " + (address.getAddressLine(0) ?: "")
        binding?.tvDistrict?.text = "District : " + address.locality
        binding?.tvLandmark?.text = "LandMark : " + address.subLocality
        binding?.tvPinCode?.text = "Pin code : " + address.postalCode
        binding?.tvState?.text = "State : " + address.adminArea
        binding?.tvCountry?.text = "Country : " + address.countryName

        // The date and time come from the clock at call time, not from any location fix. They use
        // 12-hour time, shown in the pattern dd/MM/yyyy ,hh:mm a.
        val cal = Calendar.getInstance()
        val dateFormat =
            SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
        val timeFormat = SimpleDateFormat("hh:mm a", Locale.getDefault())

        val time: String = timeFormat.format(cal.time)
        val currentDate: String = dateFormat.format(cal.time)

        binding?.tvDateTime?.text = "$currentDate ," + time
    }

    fun showLatLng(location: Location) {
        // Converting to Float keeps only about seven significant digits, so 12.3456789 is shown as
        // 12.345679.
        binding?.tvLatitude?.text = location.latitude.toFloat().toString()
        binding?.tvLongitude?.text = location.longitude.toFloat().toString()
    }

    fun showDms(location: Location) {
        val lat = location.latitude
        val degree = lat.toInt()
        // Minutes and seconds come from the fraction's size, so only the degrees carry a negative
        // latitude's sign. For example, -12.5 gives -12° 30' 0.0". Seconds keep the full Double
        // fraction.
        val minute = (abs(lat - degree) * 60).toInt()
        val second = ((abs(lat - degree) * 60) - minute) * 60

        // The sign comes from lat rather than degree because toInt of -0.5 is 0. That case gives
        // -0° 30' 0.0"DMS. The "DMS" suffix follows the seconds with no space.
        binding?.tvLatitude?.text =
            "${if (lat < 0) "-" else ""}${abs(degree)}° $minute' $second\"" + "DMS"


        // Longitude uses the same steps. For example, 77.25 gives 77° 15' 0.0"DMS. Seconds are not
        // rounded, so a fraction that is not exact in binary can print many decimals.
        val lon = location.longitude
        val lonDegree = lon.toInt()
        val lonMinute = (abs(lon - lonDegree) * 60).toInt()
        val lonSecond = ((abs(lon - lonDegree) * 60) - lonMinute) * 60


        binding?.tvLongitude?.text =
            "${if (lon < 0) "-" else ""}${abs(lonDegree)}° $lonMinute' $lonSecond\"" + "DMS"

    }

    fun showElevation(altitude: Double, elevation: Double) {
        // %.0f rounds to a whole number, so 123.6 becomes " 124 m a.sl" with a leading space.
        // String.format uses the default locale, so the decimal mark of the elevation may be a
        // comma.
        binding?.tvAltitude?.text = String.format(" %.0f", altitude) + " m a.sl"
        binding?.tvElevation?.text = String.format("%.4f", elevation) + " m a.sl"
    }

    /**
     * Treats both inputs as metres, the unit showElevation labels, and multiplies by miles per
     * metre after narrowing to Float. For example, 1609.344 gives 1.0000. Elevation gets "miles"
     * with no space, while altitude has a space before the unit.
     */
    fun showMiles(altitude: Double, elevation: Double) {
        binding?.tvElevation?.text = String.format(
            "%.4f", elevation.toFloat() * 0.000621371192
        ) + "miles"
        binding?.tvAltitude?.text = String.format(
            "%.4f miles", altitude.toFloat() * 0.000621371192
        )
    }

    /**
     * Uses nautical miles per metre, so 1852 m shows as about 1.0000. The spacing before the unit
     * differs between the two views, as in showMiles.
     */
    fun showNauticalMiles(altitude: Double, elevation: Double) {
        binding?.tvElevation?.text = String.format(
            "%.4f", elevation.toFloat() * 0.000539956803
        ) + "nmile"
        binding?.tvAltitude?.text = String.format(
            "%.4f nmile", altitude.toFloat() * 0.000539956803
        )
    }

    /**
     * Uses yards per metre, so 100 m shows as 109.3610. Only the altitude text has a space before
     * "yard".
     */
    fun showYards(altitude: Double, elevation: Double) {
        binding?.tvElevation?.text = String.format(
            "%.4f", elevation.toFloat() * 1.09361
        ) + "yard"
        binding?.tvAltitude?.text = String.format(
            "%.4f yard", altitude.toFloat() * 1.09361
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = OverlayAltitude4Binding.inflate(inflater, container, false)
        // The fragment is already added while onCreateView runs, so the isAdded check in
        // updateVisibility passes here and the saved flags apply on first display.
        setupLocation()
        return binding.root
    }

}
