/*
 * Settings screen that lets the user choose which of eleven location and time fields are visible,
 * keeping at least six of them on. On creation, init shows a banner, collects the eleven switches,
 * wires the toolbar, copies saved flags from AppPref into both the Boolean fields and the
 * switches, and only then attaches the change listeners. Each listener mirrors its switch into its
 * field, or forces the switch back on when too few would stay on. The tick handler writes every
 * field back to AppPref under the keys loadSettings reads, returns RESULT_OK and finishes, while
 * the back button leaves through onBackPressed.
 */
package com.privitra.altimeter.activities

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.widget.SwitchCompat
import androidx.core.content.ContextCompat
import com.privitra.altimeter.databinding.ActivityEditBinding
import interfaces.CompleteListener
import app.helpers.ActivityHelper
import com.privitra.altimeter.R
import com.common.module.storage.AppPref

/**
 * Acts as its own ad CompleteListener and as the click listener for the toolbar tick button.
 */
class EditActivity : BaseActivity<ActivityEditBinding>(ActivityEditBinding::inflate), CompleteListener,
    View.OnClickListener {


    /**
     * Each flag mirrors one switch and is what saveSettingsAndFinish persists; the switch views
     * are not read when saving, so a flag changes only through its listener or loadSettings.
     */
    private var longitudeVisible: Boolean = false
    private var latitudeVisible: Boolean = false
    private var elevationVisible: Boolean = false
    private var altitudeVisible: Boolean = false
    private var stateVisible: Boolean = false
    private var districtVisible: Boolean = false
    private var pincodeVisible: Boolean = false
    private var countryVisible: Boolean = false
    private var dateTimeVisible: Boolean = false
    private var streetVisible: Boolean = false
    private var landmarkVisible: Boolean = false
    /**
     * Empty until init fills it with all eleven switches; hasMinimumSwitchesOn counts over this
     * list, so while it is empty the count is 0 and every change is refused.
     */
    private var switches = listOf<SwitchCompat>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
       init()
    }



    /**
     * Keys here must match those in loadSettings one for one, including LATITUDE_VISIBLE_SWITCH
     * for latitude and SWITCH_VISIBLE for the street flag; a mismatch would save a value that is
     * never read back.
     */
    private fun saveSettingsAndFinish() {
        // Save current switch states to AppPref
        AppPref.instance.setValue("LONGITUDE_VISIBLE", longitudeVisible)
        AppPref.instance.setValue("LATITUDE_VISIBLE_SWITCH", latitudeVisible)
        AppPref.instance.setValue("ALTITUDE_VISIBLE", altitudeVisible)
        AppPref.instance.setValue("ELEVATION_VISIBLE", elevationVisible)
        AppPref.instance.setValue("DISTRICT_VISIBLE", districtVisible)
        AppPref.instance.setValue("PINCODE_VISIBLE", pincodeVisible)
        AppPref.instance.setValue("STATE_VISIBLE", stateVisible)
        AppPref.instance.setValue("COUNTRY_VISIBLE", countryVisible)
        AppPref.instance.setValue("DATETIME_VISIBLE", dateTimeVisible)
        AppPref.instance.setValue("LANDMARK_VISIBLE", landmarkVisible)
        AppPref.instance.setValue("SWITCH_VISIBLE", streetVisible)

        // Return to previous activity and close
        setResult(RESULT_OK, Intent())
        // Runs after setResult so the result goes to the launching activity; the new values travel
        // only through AppPref, not through the empty Intent.
        finish()
    }

    /**
     * When a listener runs, its switch already shows the new state, so the count includes it.
     * Example with exactly six on: turning one off gives a count of five, so a toast appears and
     * the switch is set back on; that change fires the same listener again with isChecked true and
     * a count of six, so the field ends up true. Turning a switch on while six or more are already
     * on simply stores true.
     */
    private fun setupSwitches() {
        // Longitude switch listener
        binding.swLongitude.setOnCheckedChangeListener { _, isChecked ->
            if (hasMinimumSwitchesOn(switches)){
                longitudeVisible = isChecked
            }else{
                // Reverts the toggle, so the field keeps its earlier value unless the repeated
                // callback stores true.
                binding.swLongitude.isChecked=true
            }

        }

        // Latitude switch listener
        binding.swLatitude.setOnCheckedChangeListener { _, isChecked ->
            if (hasMinimumSwitchesOn(switches)){
                latitudeVisible = isChecked
            }else{
                binding.swLatitude.isChecked=true
            }

        }

        // Elevation switch listener
        binding.swElevation.setOnCheckedChangeListener { _, isChecked ->
            if (hasMinimumSwitchesOn(switches)){
                elevationVisible = isChecked
            }else{
                binding.swElevation.isChecked=true
            }
        }

        // Altitude switch listener
        binding.swAltitude.setOnCheckedChangeListener { _, isChecked ->
            if (hasMinimumSwitchesOn(switches)){
                altitudeVisible = isChecked
            }else{
                binding.swAltitude.isChecked=true
            }

        }

        // Pincode switch listener
        binding.swPincode.setOnCheckedChangeListener { _, isChecked ->
            if (hasMinimumSwitchesOn(switches)){
                pincodeVisible = isChecked
            }else{
                binding.swPincode.isChecked=true
            }

        }

        // State switch listener
        binding.swState.setOnCheckedChangeListener { _, isChecked ->
            if (hasMinimumSwitchesOn(switches)){
                stateVisible = isChecked
            }else{
                binding.swState.isChecked=true
            }

        }

        // District switch listener
        binding.swDistrict.setOnCheckedChangeListener { _, isChecked ->
            if (hasMinimumSwitchesOn(switches)){
                districtVisible = isChecked
            }else{
                binding.swDistrict.isChecked=true
            }

        }

        // Country switch listener
        binding.swCountry.setOnCheckedChangeListener { _, isChecked ->
            if (hasMinimumSwitchesOn(switches)){
                countryVisible = isChecked
            }else{
                binding.swCountry.isChecked=true
            }

        }

        // DateTime switch listener
        binding.swDateTime.setOnCheckedChangeListener { _, isChecked ->
            if (hasMinimumSwitchesOn(switches)){
                dateTimeVisible = isChecked
            }else{
                binding.swDateTime.isChecked=true
            }

        }

        // Street switch listener
        binding.swStreet.setOnCheckedChangeListener { _, isChecked ->
            if (hasMinimumSwitchesOn(switches)){
                streetVisible = isChecked
            }else{
                binding.swStreet.isChecked=true
            }

        }

        // Landmark switch listener
        binding.swLandMark.setOnCheckedChangeListener { _, isChecked ->
            if (hasMinimumSwitchesOn(switches)){
                landmarkVisible = isChecked
            }else{
                binding.swLandMark.isChecked=true
            }

        }
    }

    /**
     * Order matters: switches must be filled before setupSwitches so the listeners count all
     * eleven, and loadSettings must run before setupSwitches so that setting isChecked from
     * preferences does not fire the listeners or their toast.
     */
    private fun init(){
        // The same banner call runs again from onComplete.
        ActivityHelper.showBanner(this, binding.adsLayout.adContainer)
        val switches = listOf(
            binding.swLongitude,
            binding.swLatitude,
            binding.swElevation,
            binding.swAltitude,
            binding.swPincode,
            binding.swState,
            binding.swDistrict,
            binding.swCountry,
            binding.swDateTime,
            binding.swStreet,
            binding.swLandMark
        )
        this.switches = switches
        setupListeners()
        setupToolbar()
        loadSettings()
        setupSwitches()
    }

    /**
     * Every flag defaults to true when its key is absent, so a first run shows all eleven fields
     * checked, above the minimum of six. Saved values are applied as they are, without checking
     * that six stay on.
     */
    private fun loadSettings() {
        // Load saved switch states from AppPref
        val pref = AppPref.instance.sharedPreferences

        longitudeVisible = pref.getBoolean("LONGITUDE_VISIBLE", true)
        binding.swLongitude.isChecked = longitudeVisible

        latitudeVisible = pref.getBoolean("LATITUDE_VISIBLE_SWITCH", true)
        binding.swLatitude.isChecked = latitudeVisible

        elevationVisible = pref.getBoolean("ELEVATION_VISIBLE", true)
        binding.swElevation.isChecked = elevationVisible

        altitudeVisible = pref.getBoolean("ALTITUDE_VISIBLE", true)
        binding.swAltitude.isChecked = altitudeVisible

        stateVisible = pref.getBoolean("STATE_VISIBLE", true)
        binding.swState.isChecked = stateVisible

        districtVisible = pref.getBoolean("DISTRICT_VISIBLE", true)
        binding.swDistrict.isChecked = districtVisible

        pincodeVisible = pref.getBoolean("PINCODE_VISIBLE", true)
        binding.swPincode.isChecked = pincodeVisible

        countryVisible = pref.getBoolean("COUNTRY_VISIBLE", true)
        binding.swCountry.isChecked = countryVisible

        dateTimeVisible = pref.getBoolean("DATETIME_VISIBLE", true)
        binding.swDateTime.isChecked = dateTimeVisible

        streetVisible = pref.getBoolean("SWITCH_VISIBLE", true)
        binding.swStreet.isChecked = streetVisible

        landmarkVisible = pref.getBoolean("LANDMARK_VISIBLE", true)
        binding.swLandMark.isChecked = landmarkVisible
    }

    /**
     * Shows the back and tick icons and the edit_layout title on the included toolbar layout.
     */
    private fun setupToolbar() {
        binding.toolbar.backButton.visibility = View.VISIBLE
        binding.toolbar.backButton.setImageDrawable(ContextCompat.getDrawable(this,R.drawable.ic_back_arrow))
        binding.toolbar.tickButton.visibility = View.VISIBLE
        binding.toolbar.tickButton.setImageDrawable(ContextCompat.getDrawable(this,R.drawable.ic_tick))

        binding.toolbar.titleText.visibility = View.VISIBLE
        binding.toolbar.titleText.text = resources.getString(R.string.edit_layout)
    }

    /**
     * The back button goes through onBackPressed and does not call saveSettingsAndFinish itself,
     * so toggles are not written on that path. The tick button is handled by onClick below.
     */
    private fun setupListeners() {
        // Back button in toolbar
        binding.toolbar.backButton.setOnClickListener {
            onBackPressed()
        }

        // Tick button to save and exit
        binding.toolbar.tickButton.setOnClickListener(this)
    }

    /**
     * Counts the checked switches in the given list and accepts six or more. Below six it also
     * shows a short toast before returning false, so every refused change shows the message.
     * Example: if eleven are on and one is turned off, the count is ten, which passes; a count of
     * five returns false.
     */
    private fun hasMinimumSwitchesOn(switches: List<SwitchCompat>): Boolean {
        val onCount = switches.count { it.isChecked }
        return if (onCount >= 6) {
            true
        } else {
            Toast.makeText(this, "At least 6 switch must be turn onn", Toast.LENGTH_SHORT).show()
            false
        }
    }


    /**
     * Returns this activity, so the CompleteListener that the base class asks for is the
     * onComplete below.
     */
    override fun getAdListener(): CompleteListener = this

    /**
     * Only a view whose id is R.id.ivRateHome saves and finishes; any other id, or a null view,
     * falls through the when and does nothing.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.ivRateHome -> {
                saveSettingsAndFinish()
            }
        }
    }

    /**
     * Shows the banner again in the same container that init used.
     */
    override fun onComplete() {
        ActivityHelper.showBanner(this, binding.adsLayout.adContainer)
    }
}
