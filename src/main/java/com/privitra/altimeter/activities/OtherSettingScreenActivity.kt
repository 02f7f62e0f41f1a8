/*
 * Builds the settings screen: a toolbar with a back arrow and a title, three spinners for
 * coordinate format, altitude unit and accuracy unit, and an area for a native ad. Each spinner
 * gets a fixed list of labels and a listener object that writes the chosen position to AppPref
 * under its own key. It then reads its stored position back from that same key. Ads are shown when
 * the screen is created and reloaded whenever onComplete fires. An interstitial is requested after
 * back navigation.
 */
package com.privitra.altimeter.activities

import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import androidx.core.content.ContextCompat
import app.binding.ActivityOtherSettingScreenBinding
import app.helpers.ActivityHelper
import com.privitra.altimeter.R
import com.common.module.storage.AppPref
import interfaces.CompleteListener

class OtherSettingScreenActivity :
    BaseActivity<ActivityOtherSettingScreenBinding>(OtherSettingScreenActivityInflater),
    CompleteListener, View.OnClickListener {

    /**
     * Returns this activity as the CompleteListener, so onComplete below is the callback it hands
     * out.
     */
    override fun getAdListener(): CompleteListener = this

    /**
     * Back navigation runs first, and then an interstitial is requested with this activity as the
     * host.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        ActivityHelper.showInterstitial(this)

    }

    override fun onClick(v: View?) {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init()
    }

    /**
     * Ads are requested before the views are set up; the three spinner setups touch separate views
     * and keys, so their order relative to each other does not matter.
     */
    private fun init() {
        loadNativeAd()
        setUpBackClick()
        setUpToolbar()
        setupCoordinateFormatSpinner()
        setupAltitudeUnitSpinner()
        setupAccuracyUnitSpinner()
    }

    private fun setupCoordinateFormatSpinner() {
        val coordinateFormats: MutableList<String?> = ArrayList()
        coordinateFormats.add("Decimal degrees")
        coordinateFormats.add("Degree , Minutes and Seconds (DMS)")
        val adapter = ArrayAdapter(
            this,
            android.R.layout.simple_spinner_item, coordinateFormats
        )
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.spinnerDecimalDegree.setAdapter(adapter)
        binding.spinnerDecimalDegree.setOnItemSelectedListener(CoordinateFormatListener())
        // Restore the previously selected item
        val selectedPosition: Int = AppPref.getInstance().getValue( "SELECTED_UNIT_INDEX_COORDINATEFORMAT", 0);
        if (selectedPosition != 0) {
            binding.spinnerDecimalDegree.setSelection(selectedPosition)
        }
    }

    private fun setupAltitudeUnitSpinner() {
        val altitudeUnits: MutableList<String?> = ArrayList()
        altitudeUnits.add("Meters")
        altitudeUnits.add("Miles")
        altitudeUnits.add("Nautical miles")
        altitudeUnits.add("Yards")
        val adapter = ArrayAdapter(
            this,
            android.R.layout.simple_spinner_item, altitudeUnits
        )
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.spinnerKilometers.setAdapter(adapter)
        binding.spinnerKilometers.setOnItemSelectedListener(AltitudeUnitListener())
        // Stored indices follow the list order: a stored 3 selects Yards, while 0 keeps Meters.
        // The listener is already attached, so the restore may write the same index back.
        val selectedPosition: Int = AppPref.getInstance().getValue( "SELECTED_UNIT_INDEX_ALTITUDEUNITS", 0);
        if (selectedPosition != 0) {
            binding.spinnerKilometers.setSelection(selectedPosition)
        }
    }

    private fun setupAccuracyUnitSpinner() {
        val accuracyUnits: MutableList<String?> = ArrayList()
        accuracyUnits.add("Meters")
        accuracyUnits.add("Miles")
        accuracyUnits.add("Nautical miles")
        accuracyUnits.add("Yards")
        val adapter = ArrayAdapter(
            this,
            android.R.layout.simple_spinner_item, accuracyUnits
        )
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.spinnerMeters.setAdapter(adapter)

        // Set listener
        binding.spinnerMeters.setOnItemSelectedListener(AccuracyUnitListener())

        // Restore the previously selected item
        val selectedPosition: Int = AppPref.getInstance().getValue( "SELECTED_UNIT_INDEX_ACCURACYUNITS", 0);
        if (selectedPosition != 0) {
            binding.spinnerMeters.setSelection(selectedPosition)
        }
    }


    private fun setUpBackClick() {
        // The toolbar arrow reuses onBackPressed, so it also requests the interstitial.
        binding.toolbar.ivBack.setOnClickListener { view: View? -> onBackPressed() }
    }


    private fun setUpToolbar() {
        binding.toolbar.ivBack.setVisibility(View.VISIBLE)
        binding.toolbar.ivBack.setImageDrawable(
            ContextCompat.getDrawable(
                this,
                R.drawable.ic_back_arrow
            )
        )
        binding.toolbar.tvTitle.setVisibility(View.VISIBLE)
        binding.toolbar.tvTitle.setText(resources.getString(R.string.settings))
    }


    /**
     * Each completion reloads both the native ad and the interstitial.
     */
    override fun onComplete() {
        loadNativeAd()
    }


    private fun loadNativeAd() {
        // Places a native ad in flNativeAd, then starts loading the interstitial that
        // onBackPressed later asks to show.
        ActivityHelper.showNativeAd(
            this,
            binding.flNativeAd,
            true
        ); ActivityHelper.loadInterstitial(this)
    }
}
