/*
 * Runs the home screen of the altimeter app. It wires the toolbar, drawer and tile taps, decides
 * which purchase and consent entries show, schedules a delayed notification worker and sizes a
 * banner ad to the space left. Opening the altitude, compass, camera or click screen passes one
 * gate: runtime permissions under codes 101 to 104, then the GPS provider, then the network, then
 * startActivity. A denial leads to a rationale dialog and maybe the app-details page, whose return
 * re-runs the gate; GPS off leads to a Play services settings check whose accepted dialog shows a
 * three-second loader first. Result callbacks that go on to act first reset BaseActivity's
 * waiting-for-result flag.
 */
package com.privitra.altimeter.activities

import android.Manifest
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.IntentSender
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.location.LocationManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.WindowManager
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import app.binding.DialogGpsLoaderBinding
import app.binding.MainBinding
import app.helpers.ActivityHelper
import app.helpers.AppPaths
import app.helpers.AppUtils
import helpers.NotificationTime
import app.helpers.PermissionHelper
import app.helpers.PermissionRequester
import com.privitra.altimeter.R
import com.privitra.altimeter.datalayers.serverad.OnAdLoaded
import com.privitra.altimeter.notification.workmanager.NotificationWorkStart
import com.common.module.activity.PrivacyPolicyActivity
import com.common.module.storage.AppPref
import com.common.module.utils.SCREEN_WIDTH
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsStatusCodes
import com.module.activities.ExitActivity
import com.module.utils.UtilsKt.showDialogBuyAdFree
import com.module.utils.UtilsKt.showRateAppDialog
import interfaces.CompleteListener
import java.util.concurrent.TimeUnit

/**
 * Implements CompleteListener and OnAdLoaded so ad callbacks reach onComplete and adLoad here, and
 * View.OnClickListener so one onClick method dispatches every tap by view id.
 */
class MainActivity : BaseActivity<MainBinding>(MainBinding::inflate), CompleteListener,
    OnAdLoaded, View.OnClickListener {

    /**
     * Set in init from whether the launching intent carries the comeFromDemo extra; only the
     * presence of the extra counts, not its value. When true, adLoad never redirects to
     * DemoActivity.
     */
    private var cameFromDemo = false

    /**
     * Returns this activity as the listener the base class asks for, so CompleteListener callbacks
     * for it land in onComplete below.
     */
    override fun getAdListener(): CompleteListener = this

    /**
     * Pixels left for a banner after the main image, padding and content. It stays 0 until
     * setupBannerAdLayout's listener sees its first layout pass.
     */
    var availableHeight = 0

    /**
     * Requested only on API 33 and later, under code 1234, by requestNotificationPermission.
     */
    private val notificationPermissions = arrayOf(Manifest.permission.POST_NOTIFICATIONS)

    // Permission arrays
    private val fineLocationPermissions = arrayOf(
        Manifest.permission.ACCESS_FINE_LOCATION
    )

    /**
     * Used by the altitude and click flows (codes 101 and 104); hasAllPermissions passes only when
     * both fine and coarse are granted.
     */
    private val locationPermissions = arrayOf(
        Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.ACCESS_COARSE_LOCATION
    )

    /**
     * Camera plus both location permissions, because the camera flow (code 103) also needs
     * location; the whole set must be granted together.
     */
    private val cameraPermissions = arrayOf(
        Manifest.permission.CAMERA,
        Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.ACCESS_COARSE_LOCATION
    )

    // Activity Result Launchers for GPS settings
    private val altitudeResolutionLauncher = registerForActivityResult(
        ActivityResultContracts.StartIntentSenderForResult()
    ) { result ->
        if (result.resultCode == RESULT_OK) {
            // Reached only when the user accepted the location-settings dialog raised by
            // requestAltitudeLocationSettings. A declined dialog returns another code, skips this
            // block and leaves the waiting flag as it was, and no screen opens.
            BaseActivity.setWaitingForResult(false)

            // **START LOADING HERE**
            val loadingDialog = createLoadingDialog(this)

            // The loader stays up for a fixed 3000 ms. Because createLoadingDialog makes it
            // non-cancelable, neither back nor an outside touch ends the wait early.
            Handler(Looper.getMainLooper()).postDelayed({
                // Dismiss the dialog after the delay
                loadingDialog.dismiss()

                // Now, navigate to the next screen
                if (AppUtils.isNetworkAvailable(this)) {
                    // The network is checked only after the delay, so a connection lost during
                    // those 3 seconds leads to the network error instead of the altitude screen.
                    startActivity(Intent(this, MyAltitudeActivity::class.java))
                } else {
                    PermissionRequester.showNetworkError(this)
                }
            }, 3000) // 3000 milliseconds = 3 seconds

        }
    }


    /**
     * Receives the result of the dialog launched by requestCompassLocationSettings. On RESULT_OK
     * it runs the same 3-second loader and network check as the altitude launcher, then opens the
     * compass screen.
     */
    private val compassResolutionLauncher = registerForActivityResult(
        ActivityResultContracts.StartIntentSenderForResult()
    ) { result ->
        if (result.resultCode == RESULT_OK) {
            BaseActivity.setWaitingForResult(false)

            // **START LOADING HERE**
            val loadingDialog = createLoadingDialog(this)

            Handler(Looper.getMainLooper()).postDelayed({
                // Dismiss the dialog after the delay
                loadingDialog.dismiss()

                // Now, navigate to the next screen
                if (AppUtils.isNetworkAvailable(this)) {
                    startActivity(Intent(this, AltimeterCompassActivity::class.java))
                } else {
                    PermissionRequester.showNetworkError(this)
                }
            }, 3000) // 3000 milliseconds = 3 seconds

        }
    }

    /**
     * Receives the result of the dialog launched by requestClickLocationSettings. On RESULT_OK it
     * waits 3 seconds behind the loader and then opens MyClickActivity if the network is up.
     */
    private val clickResolutionLauncher = registerForActivityResult(
        ActivityResultContracts.StartIntentSenderForResult()
    ) { result ->
        if (result.resultCode == RESULT_OK) {
            BaseActivity.setWaitingForResult(false)

            // **START LOADING HERE**
            val loadingDialog = createLoadingDialog(this)

            Handler(Looper.getMainLooper()).postDelayed({
                // Dismiss the dialog after the delay
                loadingDialog.dismiss()

                // Now, navigate to the next screen
                if (AppUtils.isNetworkAvailable(this)) {
                    startActivity(Intent(this, MyClickActivity::class.java))
                } else {
                    PermissionRequester.showNetworkError(this)
                }
            }, 3000) // 3000 milliseconds = 3 seconds

        }
    }

    /**
     * Receives the result of the dialog launched by requestCameraLocationSettings. An accepted
     * dialog leads, after the 3-second loader, to the camera screen or the network error.
     */
    private val cameraResolutionLauncher = registerForActivityResult(
        ActivityResultContracts.StartIntentSenderForResult()
    ) { result ->
        if (result.resultCode == RESULT_OK) {
            BaseActivity.setWaitingForResult(false)

            // **START LOADING HERE**
            val loadingDialog = createLoadingDialog(this)

            Handler(Looper.getMainLooper()).postDelayed({
                // Dismiss the dialog after the delay
                loadingDialog.dismiss()

                // Now, navigate to the next screen
                if (AppUtils.isNetworkAvailable(this)) {
                    startActivity(Intent(this, AltimeterCameraActivity::class.java))
                } else {
                    PermissionRequester.showNetworkError(this)
                }
            }, 3000) // 3000 milliseconds = 3 seconds
        }
    }

    /**
     * Like every launcher here, it is registered in a property initializer, so registration
     * happens before the activity starts, as the Activity Result API requires. It is launched from
     * onBackPressed to show the exit screen.
     */
    private val resultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == AppPaths.exitResultCode()) {
            // Only the exit result code clears the waiting flag. Other results from the exit
            // screen leave it unchanged.
            BaseActivity.setWaitingForResult(false)
        }
    }

    /**
     * Return point from the app-details settings page opened by the rationale dialog for code 101.
     * It ignores the result code and re-reads the real state: permissions, then the GPS provider,
     * then the network.
     */
    private val altitudeSettingsLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        BaseActivity.setWaitingForResult(false)
        if (PermissionHelper.hasAllPermissions(this, locationPermissions)) {
            val locationManager =
                getSystemService(Context.LOCATION_SERVICE) as LocationManager
            // Only GPS_PROVIDER is tested; network-based location being on does not let the user
            // through.
            if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                if (AppUtils.isNetworkAvailable(this)) {
                    startActivity(Intent(this, MyAltitudeActivity::class.java))
                } else {
                    PermissionRequester.showNetworkError(this)
                }
            } else {
                // GPS is off, so control passes to the Play services check, which can end in
                // altitudeResolutionLauncher.
                requestAltitudeLocationSettings()
            }
        } else {
            val title = getString(R.string.location_permission)
            val message =
                getString(R.string.we_need_this_permission_to_access_your_current_location_to_get_altitude)
            // Still denied, so the rationale dialog shows again under 101. Its settings path comes
            // back to this same launcher, so the user can loop until they grant access or cancel.
            requestLocationPermissionWithRationale(
                101,
                title, message, locationPermissions
            )
        }
    }

    /**
     * Settings return point for the compass flow (code 102). The grant test needs fine location
     * only, but a renewed rationale asks for both location permissions.
     */
    private val compassSettingsLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        BaseActivity.setWaitingForResult(false)
        if (PermissionHelper.hasAllPermissions(this, fineLocationPermissions)) {
            val locationManager =
                getSystemService(Context.LOCATION_SERVICE) as LocationManager
            if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                if (AppUtils.isNetworkAvailable(this)) {
                    startActivity(Intent(this, AltimeterCompassActivity::class.java))
                } else {
                    PermissionRequester.showNetworkError(this)
                }
            } else {
                requestCompassLocationSettings()
            }
        } else {
            val title = getString(R.string.location_permission)
            val message =
                getString(R.string.we_need_this_permission_to_access_your_current_location_to_get_altitude)
            requestLocationPermissionWithRationale(
                102,
                title, message, locationPermissions
            )
        }
    }

    /**
     * Settings return point for the camera flow (code 103). On success it opens
     * AltimeterCameraActivity; otherwise it shows the dual location and camera rationale again.
     */
    private val cameraSettingsLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {

        BaseActivity.setWaitingForResult(false)
        // The first test is contained in the second, because cameraPermissions already includes
        // fine location; passing both means camera, fine and coarse are all granted.
        if (PermissionHelper.hasAllPermissions(this, fineLocationPermissions) && PermissionHelper.hasAllPermissions(
                this,
                cameraPermissions
            )
        ) {
            val locationManager =
                getSystemService(Context.LOCATION_SERVICE) as LocationManager
            if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {

                if (AppUtils.isNetworkAvailable(this)) {
                    startActivity(Intent(this, AltimeterCameraActivity::class.java))
                } else {
                    PermissionRequester.showNetworkError(this)
                }

            } else {
                requestCameraLocationSettings()
            }
        } else {
            val locationTitle = getString(R.string.location_permission)
            val locationMessage =
                getString(R.string.we_need_this_permission_to_access_your_current_location)
            val cameraTitle = getString(R.string.camera_permission)
            val cameraMessage =
                getString(R.string.we_need_this_permission_to_access_your_camera_to_capture_a_photos)
            // The dual dialog shows the location and camera texts together before asking for all
            // three permissions again.
            requestCameraPermissionWithRationale(
                103,
                locationTitle, locationMessage, cameraTitle, cameraMessage, cameraPermissions
            )
        }
    }

    /**
     * Settings return point for the click flow (code 104), checking both location permissions
     * before the GPS and network tests.
     */
    private val clickSettingsLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {

        BaseActivity.setWaitingForResult(false)
        if (PermissionHelper.hasAllPermissions(this, locationPermissions)) {
            val locationManager =
                getSystemService(Context.LOCATION_SERVICE) as LocationManager
            if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                if (AppUtils.isNetworkAvailable(this)) {
                    startActivity(Intent(this, MyClickActivity::class.java))
                } else {
                    PermissionRequester.showNetworkError(this)
                }
            } else {
                requestClickLocationSettings()
            }
        } else {
            val title = getString(R.string.location_permission)
            val message =
                getString(R.string.we_need_this_permission_to_access_your_current_location_to_get_altitude)
            requestLocationPermissionWithRationale(
                104,
                title, message, locationPermissions
            )
        }
    }

    // Combined Location and Camera Permission Flow
    private fun openCameraWithPermission() {
        // Entry for the camera tile. The user's answer arrives in onRequestPermissionsResult under
        // 103, which repeats the GPS and network checks that run below when everything is already
        // granted.
        if (!PermissionHelper.hasAllPermissions(this, cameraPermissions)) {
            PermissionHelper.requestPermissions(
                this,
                cameraPermissions,
                103
            )
        } else {
            val locationManager =
                getSystemService(Context.LOCATION_SERVICE) as LocationManager

            if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                if (AppUtils.isNetworkAvailable(this)) {
                    startActivity(Intent(this, AltimeterCameraActivity::class.java))

                } else {
                    PermissionRequester.showNetworkError(this)
                }

            } else {
                // GPS is off while permissions are granted; the Play services check takes over and
                // may end in cameraResolutionLauncher.
                requestCameraLocationSettings()
            }
        }
    }

    /**
     * Gate for the altitude tile. With permissions granted, GPS on and a network, the screen opens
     * at once; otherwise the flow resumes in onRequestPermissionsResult under 101 or in the
     * settings check.
     */
    private fun openAltitudeWithPermission() {
        if (!PermissionHelper.hasAllPermissions(this, locationPermissions)) {
            PermissionHelper.requestPermissions(
                this,
                locationPermissions,
                101
            )
        } else {
            val locationManager =
                getSystemService(Context.LOCATION_SERVICE) as LocationManager
            if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                if (AppUtils.isNetworkAvailable(this)) {
                    startActivity(Intent(this, MyAltitudeActivity::class.java))
                } else {
                    PermissionRequester.showNetworkError(this)
                }
            } else {
                requestAltitudeLocationSettings()
            }
        }
    }

    /**
     * Gate for the compass tile, which needs only fine location, requested under code 102.
     */
    private fun openCompassWithPermission() {
        if (!PermissionHelper.hasAllPermissions(this, fineLocationPermissions)) {
            PermissionHelper.requestPermissions(
                this,
                fineLocationPermissions,
                102
            )
        } else {
            val locationManager =
                getSystemService(Context.LOCATION_SERVICE) as LocationManager

            if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                if (AppUtils.isNetworkAvailable(this)) {
                    startActivity(Intent(this, AltimeterCompassActivity::class.java))
                } else {
                    PermissionRequester.showNetworkError(this)
                }

            } else {
                requestCompassLocationSettings()
            }
        }
    }

    /**
     * Gate for the save button that opens MyClickActivity. It needs both location permissions and
     * uses code 104.
     */
    private fun openClickWithPermission() {
        if (!PermissionHelper.hasAllPermissions(this, locationPermissions)) {
            PermissionHelper.requestPermissions(
                this,
                locationPermissions,
                104
            )
        } else {
            val locationManager =
                getSystemService(Context.LOCATION_SERVICE) as LocationManager
            if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                if (AppUtils.isNetworkAvailable(this)) {
                    startActivity(Intent(this, MyClickActivity::class.java))
                } else {
                    PermissionRequester.showNetworkError(this)
                }
            } else {
                requestClickLocationSettings()
            }
        }
    }

    /**
     * Asks Play services whether the current settings satisfy a high-accuracy location request,
     * with setAlwaysShow(true) asking for the enable dialog to be shown. If the settings already
     * pass, the empty success listener starts nothing. When a resolution is possible, its dialog
     * goes through altitudeResolutionLauncher, whose RESULT_OK branch continues the flow.
     */
    private fun requestAltitudeLocationSettings() {
        val builder = LocationSettingsRequest.Builder()
            .addLocationRequest(
                LocationRequest()
                    .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
            )
            .setAlwaysShow(true)

        val client = LocationServices.getSettingsClient(this)
        val task = client.checkLocationSettings(builder.build())

        task.addOnSuccessListener { }.addOnFailureListener { exception ->
            when ((exception as ApiException).statusCode) {
                // RESOLUTION_REQUIRED is the one status with a dialog the user can answer; any
                // other status code leaves the screen as it is.
                LocationSettingsStatusCodes.RESOLUTION_REQUIRED -> {
                    try {
                        val resolvable = exception as ResolvableApiException
                        altitudeResolutionLauncher.launch(
                            IntentSenderRequest.Builder(resolvable.resolution).build()
                        )
                    } catch (e: IntentSender.SendIntentException) {

                    }
                }
            }
        }
    }

    /**
     * Compass counterpart of requestAltitudeLocationSettings, with the same request and rules; the
     * dialog's result lands in compassResolutionLauncher.
     */
    private fun requestCompassLocationSettings() {
        val builder = LocationSettingsRequest.Builder()
            .addLocationRequest(
                LocationRequest()
                    .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
            )
            .setAlwaysShow(true)

        val client = LocationServices.getSettingsClient(this)
        val task = client.checkLocationSettings(builder.build())

        task.addOnSuccessListener { }.addOnFailureListener { exception ->
            when ((exception as ApiException).statusCode) {
                LocationSettingsStatusCodes.RESOLUTION_REQUIRED -> {
                    try {
                        val resolvable = exception as ResolvableApiException
                        compassResolutionLauncher.launch(
                            IntentSenderRequest.Builder(resolvable.resolution).build()
                        )
                    } catch (e: IntentSender.SendIntentException) {

                    }
                }
            }
        }
    }

    /**
     * Camera counterpart of the settings check; an accepted dialog is handled by
     * cameraResolutionLauncher.
     */
    private fun requestCameraLocationSettings() {
        val builder = LocationSettingsRequest.Builder()
            .addLocationRequest(
                LocationRequest()
                    .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
            )
            .setAlwaysShow(true)

        val settingsClient = LocationServices.getSettingsClient(this)
        val task = settingsClient.checkLocationSettings(builder.build())

        task.addOnSuccessListener { }.addOnFailureListener { exception ->
            when ((exception as ApiException).statusCode) {
                LocationSettingsStatusCodes.RESOLUTION_REQUIRED -> {
                    try {
                        val resolvable = exception as ResolvableApiException
                        cameraResolutionLauncher.launch(
                            IntentSenderRequest.Builder(resolvable.resolution).build()
                        )
                    } catch (e: IntentSender.SendIntentException) {

                    }
                }
            }
        }
    }

    /**
     * Click-screen counterpart of the settings check; an accepted dialog is handled by
     * clickResolutionLauncher.
     */
    private fun requestClickLocationSettings() {
        val builder = LocationSettingsRequest.Builder()
            .addLocationRequest(
                LocationRequest()
                    .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
            )
            .setAlwaysShow(true)

        val settingsClient = LocationServices.getSettingsClient(this)
        val task = settingsClient.checkLocationSettings(builder.build())

        task.addOnSuccessListener { }.addOnFailureListener { exception ->
            when ((exception as ApiException).statusCode) {
                LocationSettingsStatusCodes.RESOLUTION_REQUIRED -> {
                    try {
                        val resolvable = exception as ResolvableApiException
                        clickResolutionLauncher.launch(
                            IntentSenderRequest.Builder(resolvable.resolution).build()
                        )
                    } catch (e: IntentSender.SendIntentException) {
                    }
                }
            }
        }
    }

    /**
     * Callback for the listener returned by getAdListener. It applies the same banner rule and
     * remove-ads hiding as onResume, but not the Play Store check, and then shows the
     * pending-purchase notice if it is flagged.
     */
    override fun onComplete() {
        // Show/hide ads based on conditions
        if (ActivityHelper.canShowAds()) {
            setupBannerAdLayout()
        } else {
            binding.adsLayout.adContainer.visibility = View.GONE
        }

        // This branch only hides; nothing in this method makes the entries visible again once
        // REMOVE_ADS_KEY is false.
        if (AppPref.getInstance().sharedPreferences.getBoolean("REMOVE_ADS_KEY", false)) {
            binding.toolbar.ivInApp.visibility = View.GONE
            binding.navHeader.clBuyAdFree.visibility = View.GONE
        }

        // Also called from init, so the pending-purchase notice can appear both at start and again
        // when this callback arrives.
        checkPurchasePending()
    }

    // Click Listeners
    private fun setClickListeners() {
        // Every listener is this activity, so all taps meet in onClick, which dispatches them by
        // view id.
        binding.toolbar.apply {
            ivRateHome.setOnClickListener(this@MainActivity)
            ivOtherSettings.setOnClickListener(this@MainActivity)
            ivSettings.setOnClickListener(this@MainActivity)
            ivInApp.setOnClickListener(this@MainActivity)
        }

        binding.apply {
            clMyAltitude.setOnClickListener(this@MainActivity)
            clAltimeterCompass.setOnClickListener(this@MainActivity)
            clAltimeterCamera.setOnClickListener(this@MainActivity)
            clAltimeterCompass.setOnClickListener(this@MainActivity)
            llMySaveButton.setOnClickListener(this@MainActivity)
            cvMyAltitude.setOnClickListener(this@MainActivity)
        }

        binding.navHeader.apply {
            ivNavHeaderClose.setOnClickListener(this@MainActivity)
            llPrivacyPolicy.setOnClickListener(this@MainActivity)
            llRateApp.setOnClickListener(this@MainActivity)
            llShareApp.setOnClickListener(this@MainActivity)
            llCkeckUpdates.setOnClickListener(this@MainActivity)
            llLicensesCredits.setOnClickListener(this@MainActivity)
            llUserConsent.setOnClickListener(this@MainActivity)
            clBuyAdFree.setOnClickListener(this@MainActivity)
        }
    }

    private fun openUserConsent(){
        binding.drawerLayout.closeDrawer(GravityCompat.START)

        PermissionRequester.showNetworkError(this)
    }

    /**
     * The purchase dialog is offered only when online; its confirm callback runs startPurchase.
     * Offline, the network error shows instead.
     */
    private fun openBuyAdFree(){
        binding.drawerLayout.closeDrawer(GravityCompat.START)

        if (AppUtils.isNetworkAvailable(this)){
            showDialogBuyAdFree(this){ startPurchase() }
        }else{
            PermissionRequester.showNetworkError(this)
        }
    }

    /**
     * The drawer is closed first so it is not left open behind the policy screen or the error
     * dialog.
     */
    private fun openPrivacyPolicyWithCheck() {
        binding.drawerLayout.closeDrawer(GravityCompat.START)
        if (AppUtils.isNetworkAvailable(this)) {
            openPrivacyPolicy()
        } else {
            PermissionRequester.showNetworkError(this)
        }
    }

    /**
     * Kotlin's when runs only the first branch whose id matches, and a null view matches none, so
     * nothing happens for it.
     */
    override fun onClick(view: View?) {

        when (view?.id) {
            R.id.ivRateHome -> {
                showRateAppDialog(this) { AppUtils.rateApp(this) }
            }

            R.id.ivSettings -> {
                openNavigationDrawer()
            }

            R.id.ivOtherSettings -> {
                openOtherSettings()
            }

            // The toolbar icon and the drawer row share one purchase path.
            R.id.ivInApp, R.id.clBuyAdFree -> {
                openBuyAdFree()
            }

            R.id.ivNavHeaderClose -> {
                closeDrawerIfOpen()
            }

            R.id.clMyAltitude -> {
                openAltitudeWithPermission()
            }

            // Being the first branch for this id, it sends taps on the save button through the
            // permission and GPS gate for the click screen, not the direct ad launch in
            // openMyClick.
            R.id.llMySaveButton -> {
                openClickWithPermission()
            }

            R.id.clAltimeterCompass -> {
                openCompassWithPermission()
            }

            R.id.clAltimeterCamera -> {
                openCameraWithPermission()
            }

            R.id.llMySaveButton -> {
                openMyClick()
            }

            R.id.llPrivacyPolicy -> {
                openPrivacyPolicyWithCheck()
            }

            R.id.llRateApp -> {
                binding.drawerLayout.closeDrawer(GravityCompat.START)
                showRateAppDialog(
                    this
                ) { AppUtils.rateApp(this) }
            }

            R.id.llShareApp -> {
                binding.drawerLayout.closeDrawer(GravityCompat.START)
                AppUtils.shareText(this, getString(R.string.share_app_message))
            }

            R.id.llCkeckUpdates -> {
                binding.drawerLayout.closeDrawer(GravityCompat.START)
                PermissionRequester.checkForUpdates(this)
            }

            R.id.llLicensesCredits -> {
                openLicenseDetail()
            }

            R.id.llUserConsent -> {
                openUserConsent()
            }
        }
    }


    // Navigation Methods
    private fun openMyClick() {
        // Opens MyClickActivity through launchWithAd, with no permission, GPS or network check.
        launchWithAd(Intent(this, MyClickActivity::class.java))
    }

    private fun openOtherSettings() {
        launchWithAd(Intent(this, OtherSettingScreenActivity::class.java))
    }

    /**
     * Closes the drawer only when it is open, so pressing close on an already closed drawer does
     * nothing.
     */
    private fun closeDrawerIfOpen() {
        if (binding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
            binding.drawerLayout.closeDrawer(GravityCompat.START)
        }
    }

    private fun openLicenseDetail() {
        binding.drawerLayout.closeDrawer(GravityCompat.START)
        launchWithAd(Intent(this, LicenseDetailActivity::class.java))
    }

    /**
     * The policy screen receives the page address to load in the url extra.
     */
    private fun openPrivacyPolicy() {
        val intent = Intent(this, PrivacyPolicyActivity::class.java)
        intent.putExtra("url", "http://policy-host.example:8081/consent/policy/SampleApps")
        startActivity(intent)
    }

    private fun openNavigationDrawer() {
        binding.drawerLayout.openDrawer(GravityCompat.START)
    }

    private fun loadAds() {
        loadAdsFor(this@MainActivity)
    }

    /**
     * Only API 33 and later have a runtime notification permission; on older versions this does
     * nothing. Code 1234 has no branch in onRequestPermissionsResult, so the user's answer
     * triggers nothing there.
     */
    private fun requestNotificationPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (!PermissionHelper.hasAllPermissions(this, notificationPermissions)) {
                PermissionHelper.requestPermissions(
                    this,
                    notificationPermissions,
                    1234
                )
            }
        }
    }

    private fun scheduleNotificationWork() {
        // The delay in minutes comes from NotificationTime; for example, 90 makes the worker
        // eligible to run about an hour and a half after scheduling.
        val minutes: Long = NotificationTime.getDelayMinutes()
        val workRequest: OneTimeWorkRequest =
            OneTimeWorkRequestBuilder<NotificationWorkStart>()
                .setInitialDelay(
                    minutes,
                    TimeUnit.MINUTES
                )
                .build()
        // Unique under the worker's class name with KEEP, so a later init leaves a pending request
        // in place instead of adding another.
        WorkManager.getInstance(applicationContext)
            .enqueueUniqueWork(NotificationWorkStart::class.java.name, ExistingWorkPolicy.KEEP, workRequest)
    }

    /**
     * Builds, shows and returns a loader that neither back nor an outside touch can dismiss, so
     * the caller owns dismissal, as the resolution launchers do after 3 seconds.
     */
    private fun createLoadingDialog(context: Context): Dialog {
        val dialog = Dialog(context)
        val dialogContentBinding = DialogGpsLoaderBinding.inflate(LayoutInflater.from(context))
        dialog.setContentView(dialogContentBinding.root)

        dialog.window?.let { window ->
            val layoutParams = WindowManager.LayoutParams().apply {
                copyFrom(window.attributes)
                // A transparent window background means only the inflated layout itself is drawn.
                window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                width = ViewGroup.LayoutParams.MATCH_PARENT
                height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
            // Replaces the MATCH_PARENT width set above with about 90% of SCREEN_WIDTH, using
            // integer division: 1080 gives 1080 - 108 = 972 px, and 1085 gives 1085 - 108 = 977.
            layoutParams.width = SCREEN_WIDTH - (SCREEN_WIDTH / 10)
            window.attributes = layoutParams
        }

        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        dialog.show()
        return dialog
    }

    private fun init() {
        cameFromDemo = intent.hasExtra("comeFromDemo")

        // These checks only hide entries. The consent row survives only when REMOVE_ADS_KEY is
        // false, IS_FROM_PLAY_STORE is true and EEA_USER is true; the buy row needs just the first
        // two.
        if (AppPref.getInstance().sharedPreferences.getBoolean("REMOVE_ADS_KEY", false)) {
            binding.navHeader.clBuyAdFree.visibility = View.GONE
            binding.navHeader.llUserConsent.visibility = View.GONE
        } else if (!AppPref.getInstance().sharedPreferences.getBoolean("IS_FROM_PLAY_STORE", false)) {
            binding.navHeader.clBuyAdFree.visibility = View.GONE
            binding.navHeader.llUserConsent.visibility = View.GONE
        }

        if (!AppPref.getInstance().sharedPreferences.getBoolean("EEA_USER", false)) {
            binding.navHeader.llUserConsent.visibility = View.GONE
        }
        // Listeners and the toolbar are set before the worker, ads and prompts, and the
        // notification permission request comes last.
        setClickListeners()
        setUpToolbar()
        scheduleNotificationWork()
        initAds()
        checkPurchasePending()
        requestNotificationPermission()
    }

    /**
     * Replaces any rationale dialog already showing with one whose positive action decides between
     * asking again and opening settings. When shouldShowPermissionRationale is false, for example
     * after the user chose not to be asked again, a new request would get no prompt, so the
     * app-details page opens through the launcher matching requestCode: 101, 102 or 104. Other
     * codes open nothing, and the negative action does nothing.
     */
    private fun requestLocationPermissionWithRationale(
        requestCode: Int,
        title: String,
        message: String,
        permissions: Array<String>
    ) {

        // Dismissing first keeps a single permission dialog on screen when this is re-entered
        // after a second denial or a settings return.
        PermissionHelper.dismissPermissionDialog()

        PermissionHelper.showPermissionDialog(
            this@MainActivity,
            title, message,
            {
                if (!PermissionHelper.shouldShowPermissionRationale(this, permissions)) {
                    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                    // The package URI makes the settings screen open on this app's own details
                    // page.
                    intent.data = Uri.fromParts("package", packageName, null)
                    when (requestCode) {
                        101 -> {
                            altitudeSettingsLauncher.launch(intent)
                        }

                        102 -> {
                            compassSettingsLauncher.launch(intent)
                        }

                        104 -> {
                            clickSettingsLauncher.launch(intent)
                        }
                    }
                } else {
                    PermissionHelper.requestPermissions(this, permissions, requestCode)
                }
            },
            {

            }
        )
    }

    /**
     * Same as the location variant, but it shows two title and message pairs in one dialog. Only
     * code 103 is mapped, to cameraSettingsLauncher; any other code opens no settings page.
     */
    private fun requestCameraPermissionWithRationale(
        requestCode: Int,
        title: String,
        message: String,
        title2: String,
        message2: String,
        permissions: Array<String>
    ) {

        PermissionHelper.dismissPermissionDialog()

        PermissionHelper.showDualPermissionDialog(
            this@MainActivity,
            title,
            message,
            title2,
            message2,
            {
                if (!PermissionHelper.shouldShowPermissionRationale(this, permissions)) {
                    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                    intent.data = Uri.fromParts("package", packageName, null)
                    when (requestCode) {
                        103 -> {
                            cameraSettingsLauncher.launch(intent)
                        }
                    }
                } else {
                    PermissionHelper.requestPermissions(this, permissions, requestCode)
                }
            },
            {

            }
        )
    }

    /**
     * Waits for a layout pass so the measured heights are real rather than 0, and removes the
     * listener at once so each call decides once. onResume and onComplete can each call this,
     * adding a fresh one-shot listener each time.
     */
    private fun setupBannerAdLayout() {
        binding.clMain.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                binding.clMain.viewTreeObserver.removeOnGlobalLayoutListener(this)

                val parentViewHeight = binding.clMain.height

                // Example: clMain 2000 px, image 700, normalPadding 40 and content 900 leave 360.
                // With a 250 px rectangle banner the banner shows; 200 px left would hide it. The
                // test is strict, so space exactly equal to the banner height hides it.
                availableHeight = parentViewHeight - binding.ivMainImage.height - resources.getDimensionPixelSize(R.dimen.normalPadding)
                availableHeight -= binding.llContent.height
                val adHeight =
                    resources.getDimensionPixelSize(R.dimen.rectangleBannerHeight)

                if (availableHeight > adHeight) {
                    ActivityHelper.showBanner(this@MainActivity, binding.adsLayout.adContainer)
                }else{
                    ActivityHelper.hideBanner(this@MainActivity, binding.adsLayout.adContainer)
                }
            }
        })
    }

    /**
     * Reads IS_PURCHASE_PENDING fresh on each call; a false or missing value shows nothing.
     */
    private fun checkPurchasePending() {
        val isPending = AppPref.getInstance().sharedPreferences.getBoolean("IS_PURCHASE_PENDING", false)
        if (isPending) {
            PermissionRequester.showPurchasePending(this@MainActivity)
        }
    }

    private fun initAds() {
        loadAds()
    }

    /**
     * Makes all four toolbar icons visible with fixed drawables. onResume runs after onCreate and
     * may hide ivInApp again according to the stored flags.
     */
    private fun setUpToolbar() {
        binding.toolbar.apply {

            ivOtherSettings.visibility = View.VISIBLE
            ivOtherSettings.setImageDrawable(
                ContextCompat.getDrawable(this@MainActivity, R.drawable.ic_setting_app)
            )

            ivInApp.visibility = View.VISIBLE
            ivInApp.setImageDrawable(
                ContextCompat.getDrawable(this@MainActivity, R.drawable.ic_purchased)
            )

            ivRateHome.visibility = View.VISIBLE
            ivRateHome.setImageDrawable(
                ContextCompat.getDrawable(this@MainActivity, R.drawable.ic_rating)
            )

            ivSettings.visibility = View.VISIBLE
            ivSettings.setImageDrawable(
                ContextCompat.getDrawable(this@MainActivity, R.drawable.ic_drawer)
            )
        }
    }

    /**
     * If the screen was not opened from the demo and isStatusChanged is true, DemoActivity
     * replaces this screen, and finish takes this one off the back stack.
     */
    override fun adLoad(isLoad: Boolean) {
        if (!cameFromDemo) {
            if (AppPref.getInstance().sharedPreferences.getBoolean("isStatusChanged", false)) {
                startActivity(Intent(this, DemoActivity::class.java))
                finish()
            }
        }
    }

    /**
     * init reads binding and intent, so it runs after super.onCreate.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init()
    }

    /**
     * Re-applies the ad and purchase-entry visibility on each resume, before super.onResume. When
     * ads can show, it adds a new one-shot layout listener so the banner decision uses the current
     * heights.
     */
    override fun onResume() {
        if (ActivityHelper.canShowAds()) {
            setupBannerAdLayout()
        } else {
            binding.adsLayout.adContainer.visibility = View.GONE
        }

        if (AppPref.getInstance().sharedPreferences.getBoolean("REMOVE_ADS_KEY", false)) {
            binding.toolbar.ivInApp.visibility = View.GONE
            binding.navHeader.clBuyAdFree.visibility = View.GONE
        }

        // Not from the Play Store: both purchase entries are hidden, whatever REMOVE_ADS_KEY says.
        if (AppPref.getInstance().sharedPreferences.getBoolean("IS_FROM_PLAY_STORE", false)) {
        } else {
            binding.toolbar.ivInApp.visibility = View.GONE
            binding.navHeader.clBuyAdFree.visibility = View.GONE
        }

        super.onResume()
    }

    /**
     * Does not call super, so back never closes this screen directly; ExitActivity opens instead,
     * and its result goes to resultLauncher.
     */
    override fun onBackPressed() {
        val intent = Intent(this@MainActivity, ExitActivity::class.java)
        resultLauncher.launch(intent)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // Codes 101 to 104 match the four feature gates. Any other code, including 1234 from
        // requestNotificationPermission, falls through with no action.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            // Camera: granted means camera plus both location permissions; otherwise the dual
            // rationale dialog reappears under the same code.
            103 -> {
                if (PermissionHelper.hasAllPermissions(this, cameraPermissions)) {
                    val locationManager =
                        getSystemService(Context.LOCATION_SERVICE) as LocationManager
                    if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                        if (AppUtils.isNetworkAvailable(this)) {
                            startActivity(Intent(this, AltimeterCameraActivity::class.java))
                        } else {
                            PermissionRequester.showNetworkError(this)
                        }
                    } else {
                        requestCameraLocationSettings()
                    }
                } else {
                    val locationTitle = getString(R.string.location_permission)
                    val locationMessage =
                        getString(R.string.we_need_this_permission_to_access_your_current_location)
                    val cameraTitle = getString(R.string.camera_permission)
                    val cameraMessage =
                        getString(R.string.we_need_this_permission_to_access_your_camera_to_capture_a_photos)
                    requestCameraPermissionWithRationale(
                        requestCode,
                        locationTitle,
                        locationMessage,
                        cameraTitle,
                        cameraMessage,
                        cameraPermissions
                    )
                }
            }

            // Altitude: with both location permissions granted it checks GPS and then the network;
            // a denial re-shows the rationale under 101.
            101 -> {
                if (PermissionHelper.hasAllPermissions(this, locationPermissions)) {
                    val locationManager =
                        getSystemService(Context.LOCATION_SERVICE) as LocationManager
                    if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                        if (AppUtils.isNetworkAvailable(this)) {
                            startActivity(Intent(this, MyAltitudeActivity::class.java))
                        } else {
                            PermissionRequester.showNetworkError(this)
                        }
                    } else {
                        requestAltitudeLocationSettings()
                    }
                } else {
                    val title = getString(R.string.location_permission)
                    val message =
                        getString(R.string.we_need_this_permission_to_access_your_current_location_to_get_altitude)
                    requestLocationPermissionWithRationale(
                        requestCode,
                        title,
                        message,
                        locationPermissions
                    )
                }
            }

            102 -> {
                // The compass grant test checks fine location only, while a denial re-shows the
                // rationale for both location permissions.
                if (PermissionHelper.hasAllPermissions(this, fineLocationPermissions)) {
                    val locationManager =
                        getSystemService(Context.LOCATION_SERVICE) as LocationManager
                    if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                        if (AppUtils.isNetworkAvailable(this)) {
                            startActivity(Intent(this, AltimeterCompassActivity::class.java))
                        } else {
                            PermissionRequester.showNetworkError(this)
                        }
                    } else {
                        requestCompassLocationSettings()
                    }
                } else {
                    val title = getString(R.string.location_permission)
                    val message =
                        getString(R.string.we_need_this_permission_to_access_your_current_location)
                    requestLocationPermissionWithRationale(
                        requestCode,
                        title,
                        message,
                        locationPermissions
                    )
                }
            }

            // Click screen: the same path as altitude under 104, with requestClickLocationSettings
            // when GPS is off.
            104 -> {
                if (PermissionHelper.hasAllPermissions(this, locationPermissions)) {
                    val locationManager =
                        getSystemService(Context.LOCATION_SERVICE) as LocationManager
                    if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                        if (AppUtils.isNetworkAvailable(this)) {
                            startActivity(Intent(this, MyClickActivity::class.java))
                        } else {
                            PermissionRequester.showNetworkError(this)
                        }
                    } else {
                        requestClickLocationSettings()
                    }
                } else {
                    val title = getString(R.string.location_permission)
                    val message =
                        getString(R.string.we_need_this_permission_to_access_your_current_location)
                    requestLocationPermissionWithRationale(
                        requestCode,
                        title,
                        message,
                        locationPermissions
                    )
                }
            }
        }
    }
}
