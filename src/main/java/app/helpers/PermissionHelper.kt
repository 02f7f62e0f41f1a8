/*
 * Handles the runtime-permission and location-settings steps: checking whether permissions are
 * granted, deciding whether a rationale is due, requesting them, asking the system to turn
 * location on, and showing a custom explanation dialog after a denial. Both dialog builders store
 * their Dialog in one file-level field, so only the last dialog shown can be reached, and
 * dismissPermissionDialog closes and clears it. The dialog buttons close the dialog themselves and
 * then pass the click to the caller's listener. The PermissionHelper object forwards to these
 * functions and takes the receiver as its first argument.
 */
package app.helpers

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.IntentSender
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import app.logging.printLog
import com.privitra.altimeter.R
import com.common.module.utils.SCREEN_WIDTH
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsStatusCodes
import com.google.android.gms.tasks.Task

/**
 * Holds the permission dialog shown most recently, or null after dismissPermissionDialog. Each
 * show call replaces the reference.
 */
private var dialog: Dialog? = null

/**
 * The activity must not be null, because the !! below throws otherwise. The settings check runs
 * asynchronously. When it completes, the result goes to handleLocationSettingsResult, which may
 * start the system prompt, and that prompt's result comes back to the activity under requestCode.
 */
fun requestLocationEnable(activity: Activity?, requestCode: Int) {
    val googleApiClient =
        GoogleApiClient.Builder(activity!!).addApi(LocationServices.API).build()
    googleApiClient.connect()

    val locationRequest = LocationRequest.create()
    // Asks for high-accuracy updates every 10000 ms, and no more often than every 5000 ms.
    // setAlwaysShow(true) marks location as required for the settings prompt.
    locationRequest.priority = LocationRequest.PRIORITY_HIGH_ACCURACY
    locationRequest.interval = 10000
    locationRequest.fastestInterval = (5 * 1000).toLong()
    val builder = LocationSettingsRequest.Builder().addLocationRequest(locationRequest)
    builder.setAlwaysShow(true)

    val result = LocationServices.getSettingsClient(activity).checkLocationSettings(builder.build())

    result?.addOnCompleteListener {
        handleLocationSettingsResult(activity, requestCode, it)
    }
}

private fun handleLocationSettingsResult(activity: Activity, requestCode: Int, task: Task<*>) {
    try {
        // getResult rethrows the task's failure as an ApiException. A normal return means the
        // current settings already allow the request, and nothing more happens.
        task.getResult(ApiException::class.java)
    } catch (exception: ApiException) {
        when (exception.statusCode) {
            // Only RESOLUTION_REQUIRED gets a response: the system dialog for changing settings is
            // started for a result under requestCode. Every other status code ends silently, and
            // so does a failure to start the dialog.
            LocationSettingsStatusCodes.RESOLUTION_REQUIRED -> try {
                val resolvable = exception as ResolvableApiException
                resolvable.startResolutionForResult(activity, requestCode)
            } catch (e: IntentSender.SendIntentException) {
                // Ignore the error.
            } catch (e: ClassCastException) {
                // Ignore, should be an impossible error.
            }

        }
    }
}

/**
 * Returns the first permission, in array order, that is not granted. It returns an empty string
 * when all of them are granted or when the array is empty.
 */
private fun findFirstDeniedPermission(context: Context, permissions: Array<String>): String {
    for (permission in permissions) {
        if (ContextCompat.checkSelfPermission(
                context,
                permission
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            return permission
        }
    }
    return ""
}

fun Activity.shouldShowPermissionRationale(permissions: Array<String>): Boolean {
    val deniedPermission = findFirstDeniedPermission(this, permissions)
    // Only the first denied permission is checked, so true means the system suggests a rationale
    // for that one. When nothing is denied, the answer is false.
    return deniedPermission.isNotEmpty() && shouldShowRequestPermissionRationale(deniedPermission)
}

fun Context.hasAllPermissions(permissions: Array<String>): Boolean {
    // An empty array gives true, because all() holds for no elements.
    return permissions.all { ContextCompat.checkSelfPermission(this, it) ==
                                PackageManager.PERMISSION_GRANTED }
}

fun dismissPermissionDialog(){
    try {
        // With no dialog stored, only the log line runs. The field is cleared whether or not a
        // dialog was showing.
        if (dialog?.isShowing == true) {
            dialog?.dismiss()
        }
        printLog("hideDialogWhenDeniedPermission", "dismiss")
        dialog = null
    }catch (e:Exception){
        e.printStackTrace()
    }
}

fun Activity.requestPermissions(permissions: Array<String>, requestCode: Int){
    ActivityCompat.requestPermissions(this,
                                      permissions,
                                      requestCode)
}

fun Activity.showDialogWhenDeniedPermission(
    requestMessage: String, purposeMessage: String,
    allowListener: View.OnClickListener,
    skipListener: View.OnClickListener
) {
    dialog = Dialog(this)
    dialog?.setContentView(R.layout.dialog_external_permisions)
    val lp = WindowManager.LayoutParams()
    val window = dialog?.window
    if (window != null) {
        lp.copyFrom(window.attributes)
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT
        // This replaces the MATCH_PARENT width with 90 percent of SCREEN_WIDTH, using integer
        // division: a width of 1080 gives 1080 - 108 = 972.
        lp.width = (SCREEN_WIDTH - (SCREEN_WIDTH / 10))
        window.attributes = lp
    }
    val cvMain = dialog?.findViewById<CardView>(R.id.cvMain)
    val tvAllow = dialog?.findViewById<AppCompatTextView>(R.id.tvAllow)
    val tvSkip = dialog?.findViewById<AppCompatTextView>(R.id.tvSkip)
    val tvMessageTitle = dialog?.findViewById<AppCompatTextView>(R.id.tvPermissionTitle)
    val tvMessage = dialog?.findViewById<AppCompatTextView>(R.id.tvPermissionMessage)
    tvMessageTitle?.text = requestMessage
    // A blank purpose message hides its text view, so only the title is shown.
    if (purposeMessage.isBlank()) {
        tvMessage?.visibility = View.GONE
    } else {
        tvMessage?.text = purposeMessage
    }

    val bottomUp: Animation = AnimationUtils.loadAnimation(this, R.anim.slide_out_bottom_coustom)
    cvMain?.startAnimation(bottomUp)

    // The dialog cannot be cancelled by the back key or by a touch outside it, so only the Allow
    // and Skip views close it.
    dialog?.setCancelable(false)
    tvAllow?.setOnClickListener {
        // Allow closes the dialog at once and then passes the click to the caller.
        dialog?.dismiss()
        allowListener.onClick(it)
    }
    tvSkip?.setOnClickListener {
        val animation = AnimationUtils.loadAnimation(this, R.anim.fade_out_transit)
        cvMain?.startAnimation(animation)
        // Skip plays the fade-out first and dismisses the dialog 206 ms later on the main thread.
        // The caller's skipListener runs straight away, before the dialog is gone.
        Handler(Looper.getMainLooper()).postDelayed(
            {
                dialog?.dismiss()
            },
            206
        )
        skipListener.onClick(it)
    }
    dialog?.show()
}

fun Activity.showDualDialogWhenDeniedPermission(
    requestMessage: String, purposeMessage: String,
    requestMessage2: String, purposeMessage2: String,
    allowListener: View.OnClickListener,
    skipListener: View.OnClickListener
) {
    // Works like showDialogWhenDeniedPermission, but its layout holds a second title and message
    // block.
    dialog = Dialog(this)
    dialog?.setContentView(R.layout.dialog2_external_permisions)
    val lp = WindowManager.LayoutParams()
    val window = dialog?.window
    if (window != null) {
        lp.copyFrom(window.attributes)
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT
        lp.width = (SCREEN_WIDTH - (SCREEN_WIDTH / 10))
        window.attributes = lp
    }
    val cvMain = dialog?.findViewById<CardView>(R.id.cvMain)
    val tvAllow = dialog?.findViewById<AppCompatTextView>(R.id.tvAllow)
    val tvSkip = dialog?.findViewById<AppCompatTextView>(R.id.tvSkip)
    val tvMessageTitle = dialog?.findViewById<AppCompatTextView>(R.id.tvPermissionTitle)
    val tvMessage = dialog?.findViewById<AppCompatTextView>(R.id.tvPermissionMessage)
    val tvMessageTitle2 = dialog?.findViewById<AppCompatTextView>(R.id.tvPermissionTitle2)
    val tvMessage2 = dialog?.findViewById<AppCompatTextView>(R.id.tvPermissionMessage2)
    tvMessageTitle?.text = requestMessage
    tvMessageTitle2?.text = requestMessage2
    // When either purpose is blank, the whole second block is hidden and the first message shows
    // alone.
    if (purposeMessage.isBlank() || purposeMessage2.isBlank()) {
        tvMessage?.text = purposeMessage
        tvMessage2?.visibility = View.GONE
        tvMessageTitle2?.visibility = View.GONE
    } else {
        // Visibility is set explicitly for all three views instead of relying on the layout's
        // defaults.
        tvMessage?.visibility = View.VISIBLE
        tvMessage2?.visibility = View.VISIBLE
        tvMessageTitle2?.visibility = View.VISIBLE
        tvMessage?.text = purposeMessage
        tvMessage2?.text = purposeMessage2
    }

    val bottomUp: Animation = AnimationUtils.loadAnimation(this, R.anim.slide_out_bottom_coustom)
    cvMain?.startAnimation(bottomUp)

    dialog?.setCancelable(false)
    tvAllow?.setOnClickListener {
        dialog?.dismiss()
        allowListener.onClick(it)
    }
    tvSkip?.setOnClickListener {
        val animation = AnimationUtils.loadAnimation(this, R.anim.fade_out_transit)
        cvMain?.startAnimation(animation)
        Handler(Looper.getMainLooper()).postDelayed({
            dialog?.dismiss()
        },
            206)
        skipListener.onClick(it)
    }
    dialog?.show()
}

/** The helpers above in the form their callers use: PermissionHelper.f(activity, ...). */
object PermissionHelper {
    fun hasAllPermissions(context: Context, permissions: Array<String>) = context.hasAllPermissions(permissions)
    fun shouldShowPermissionRationale(activity: Activity, permissions: Array<String>) =
        activity.shouldShowPermissionRationale(permissions)
    /**
     * Calls ActivityCompat directly rather than the Activity extension above. Results arrive in
     * the activity's onRequestPermissionsResult under requestCode.
     */
    fun requestPermissions(activity: Activity, permissions: Array<String>, requestCode: Int) =
        ActivityCompat.requestPermissions(activity, permissions, requestCode)
    fun dismissPermissionDialog() = app.helpers.dismissPermissionDialog()
    fun requestLocationEnable(activity: Activity?, requestCode: Int) = app.helpers.requestLocationEnable(activity, requestCode)
    fun showPermissionDialog(activity: Activity, title: String, message: String,
                             allow: View.OnClickListener, skip: View.OnClickListener) =
        activity.showDialogWhenDeniedPermission(title, message, allow, skip)
    fun showDualPermissionDialog(activity: Activity, title: String, message: String, title2: String, message2: String,
                                 allow: View.OnClickListener, skip: View.OnClickListener) =
        activity.showDualDialogWhenDeniedPermission(title, message, title2, message2, allow, skip)
}
