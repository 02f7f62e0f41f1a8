/*
 * Shows one saved location record, picked by the "id" int extra, with its picture, coordinates,
 * elevation, altitude, address, date and name, and offers toolbar actions to share, delete, open
 * on a map or go back. init runs a fixed order: banner ad, click listeners, DAO setup, loading all
 * records, toolbar icons, then the details. loadDetails sets locationId and imageUri, which
 * openMap, the delete dialog and shareDetails read later. The activity is its own
 * CompleteListener, so onComplete shows the banner again.
 */
package com.privitra.altimeter.activities

import android.app.Dialog
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import app.binding.ActivityMyClickDetailsBinding
import app.binding.DialogDeleteAppListBinding
import app.helpers.ActivityHelper
import com.privitra.altimeter.R
import com.privitra.altimeter.datalayers.database.LocationDataDao
import com.privitra.altimeter.datalayers.database.LocationDatabase
import com.privitra.altimeter.datalayers.database.table.LocationData
import interfaces.CompleteListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale

class MyClickDetailsActivity :
    BaseActivity<ActivityMyClickDetailsBinding>(ActivityMyClickDetailsBinding::inflate),
    CompleteListener, View.OnClickListener {

    /**
     * Assigned in initDatabase before loadLocations reads it, and assigned again in loadDetails
     * from the same database.
     */
    private lateinit var locationDataDao: LocationDataDao
    private var locations: MutableList<LocationData>? = null

    /**
     * -1 means no "id" extra was given; the delete dialog skips the delete in that case.
     */
    var locationId = -1
    /**
     * Set in loadDetails before any early return, so shareDetails can build a File from it.
     */
    private lateinit var imageUri: String
    private var imagePath: String? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init()
    }

    private fun init() {
        ActivityHelper.showBanner(this, binding.adContainer.adContainer)
        setUpClickListeners()
        // Must run before loadLocations, which reads the lateinit locationDataDao.
        initDatabase()
        loadLocations()
        setUpToolbar()
        loadDetails()
    }


    private fun initDatabase() {
        locationDataDao = LocationDatabase.getMyDatabase(this).locationDataDao()
    }

    private fun loadDetails() {
        // With no extra, getDataById is called with -1.
        locationId = intent.getIntExtra("id", -1)
        val database = LocationDatabase.getMyDatabase(this@MyClickDetailsActivity)
        locationDataDao = database.locationDataDao()
        val locationData = locationDataDao.getDataById(locationId)
        binding.ivImage.setImageURI(Uri.parse(locationData.imageuri))
        binding.tvToGetLongitude.text = locationData.longitude.toString()
        binding.tvToGetElevation.text = locationData.elevation.toString()
        binding.tvToGetLatitude.text = locationData.latitude.toString()
        // Altitude is formatted with four decimals in the default locale, for example 123.456789
        // shows as "123.4568", or "123,4568" where a comma is the decimal mark.
        binding.tvToGetAltitude.text =
            String.format("%.4f", locationData.altitude.toString().toDouble())

        binding.tvToGetAddress.text = locationData.address
        // The date is shown as day/month/year using the default locale.
        val simpleDateFormat = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
        binding.tvToGetDate.text = simpleDateFormat.format(locationData.date).toString()
        binding.tvToGetAddLandMark.text = locationData.name
        imageUri = locationData.imageuri
        imagePath = locationData.path


        // This local shadows the field and falls back to the image URI when the stored path is
        // empty or whitespace.
        val imagePath = if (locationData.path.isBlank()) locationData.imageuri else locationData.path

        // decodeFile returns null when the path cannot be decoded; the card then keeps its
        // layout's shape.
        val bm = BitmapFactory.decodeFile(imagePath) ?: return

        // Give the image card the same aspect ratio as the stored picture
        val set = ConstraintSet()
        set.clone(binding.clMain)
        // The ratio string is "width:height", so a 4000 by 3000 bitmap gives "4000:3000" and the
        // card takes a 4:3 shape.
        set.setDimensionRatio(binding.cvImage.id, bm.width.toString() + ":" + bm.height)
        set.applyTo(binding.clMain)
    }

    override fun getAdListener(): CompleteListener? {
        return this
    }

    private fun loadLocations() {
        // Takes every stored record into a mutable list.
        locations = locationDataDao.locationDetails().toMutableList()
    }

    /**
     * Called through CompleteListener; it shows the banner again in the same container.
     */
    override fun onComplete() {
        ActivityHelper.showBanner(this, binding.adContainer.adContainer)
    }

    private fun setUpToolbar() {
        binding.toolbar.ivShare.visibility = View.VISIBLE
        binding.toolbar.ivShare.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_share_app_map))
        binding.toolbar.ivDelete.visibility = View.VISIBLE
        binding.toolbar.ivDelete.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_delete))
        binding.toolbar.ivOpenMap.visibility = View.VISIBLE
        binding.toolbar.ivOpenMap.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_open_map))
        binding.toolbar.ivBack.visibility = View.VISIBLE
        binding.toolbar.ivBack.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_back_arrow))
    }

    private fun openMap() {
        val intent = Intent(this, MapActivity::class.java)
        // MapActivity receives the record id under the key "DEVICE_ID".
        intent.putExtra("DEVICE_ID", locationId)
        startActivity(intent)
    }

    private fun setUpClickListeners() {
        binding.toolbar.ivBack.setOnClickListener {
            onBackPressed()
        }

        binding.toolbar.ivOpenMap.setOnClickListener {
            openMap()
        }

        binding.toolbar.ivDelete.setOnClickListener {
            showDeleteAppListDialog()
        }

        binding.toolbar.ivShare.setOnClickListener {
            shareDetails()
        }

    }

    override fun onClick(v: View?) {
        if (v != null) {
            // Only the ivRateHome id is handled; clicks on any other view do nothing.
            when (v.id) {
                R.id.ivRateHome -> {
                    openMap()
                }
            }
        }
    }


    private fun shareDetails() {

        // Values are read back from the text views, so the shared text carries the formatted
        // altitude and date; null text becomes an empty string.
        val alt = binding.tvToGetAltitude.text?.toString() ?: ""
        val lat = binding.tvToGetLatitude.text?.toString() ?: ""
        val lon = binding.tvToGetLongitude.text?.toString() ?: ""
        val ele = binding.tvToGetElevation.text?.toString() ?: ""
        val add = binding.tvToGetAddress.text?.toString() ?: ""
        val dat = binding.tvToGetDate.text?.toString() ?: ""
        val nam = binding.tvToGetAddLandMark.text?.toString() ?: ""

        val shareText =
            "Altitude: $alt\nLatitude: $lat\nLongitude: $lon\nElevation: $ele\nDate: $dat\nLandMark/Name : $nam\nAddress: $add\n\n"

        // The file comes from the stored image URI string, not the path. getUriForFile needs the
        // authority to match a provider declared in the manifest and the file to lie under one of
        // its configured paths, or it throws IllegalArgumentException.
        val imageFile = File(imageUri)
        val imageShareUri = FileProvider.getUriForFile(
            this,
            "${applicationContext.packageName}.provider", imageFile
        )

        Intent().also { intent ->
            intent.action = Intent.ACTION_SEND
            // Lets the receiving app read the content URI of the image.
            intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
            intent.putExtra(Intent.EXTRA_TEXT, shareText)
            intent.putExtra(Intent.EXTRA_STREAM, imageShareUri)
            intent.type = "image/*"

            Intent.createChooser(intent, "Share Details").also { chooser ->
                if (chooser.resolveActivity(packageManager) != null) {
                    startActivity(chooser)
                }
            }
        }
    }


    private fun showDeleteAppListDialog() {
        val dialog = Dialog(this)
        val dialogBinding = DialogDeleteAppListBinding.inflate(
            LayoutInflater.from(this)
        )
        dialog.setContentView(dialogBinding.root)
        // A transparent window background lets the dialog layout's own shape show.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        dialogBinding.tvDeleteAppListNo.setOnClickListener {
            dialog.dismiss()
        }
        dialogBinding.tvDeleteAppListYes.setOnClickListener {
            // The delete runs on the IO dispatcher and finish is called from there once it
            // returns; the dialog is dismissed at once without waiting. With locationId -1 nothing
            // is deleted and the screen stays open.
            CoroutineScope(Dispatchers.IO).launch {
                if (locationId != -1) {
                    LocationDatabase.getMyDatabase(this@MyClickDetailsActivity)
                        .locationDataDao()
                        .delete(locationId)
                    finish()
                }
            }
            dialog.dismiss()
        }
        // Taps outside do not close the dialog; the back key still can.
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
    }

}
