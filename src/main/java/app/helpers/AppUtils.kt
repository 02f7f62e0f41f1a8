/*
 * Small Android helpers used across the app. They open screens (splash, app settings, store page,
 * share chooser), check the network and the install source, delete the messaging token once ads
 * are removed, save bitmaps as JPEG files and post notifications. Each is a Context or Activity
 * extension that works from the receiver's own package name, system services and resources, and no
 * state is shared between calls. The AppUtils object at the end forwards to these extensions so
 * that callers can pass the context as the first argument.
 */
package app.helpers

import android.app.Activity
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Color
import android.media.MediaScannerConnection
import android.media.RingtoneManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.privitra.altimeter.activities.SplashActivity
import com.common.module.storage.AppPref
import com.google.firebase.messaging.FirebaseMessaging
import com.module.R
import java.io.File
import java.io.FileOutputStream

/**
 * Restarts the app at the splash screen. NEW_TASK together with CLEAR_TASK removes every activity
 * in the existing task, so the splash becomes the task's only activity. The boolean extra keyed by
 * splashExtra() is set to true.
 */
fun Context.createSplashIntent(): Intent{
    return Intent(this, SplashActivity::class.java).apply {
        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        putExtra(splashExtra(), true)
    }
}

fun resetTokenIfAdsRemoved(){
  // A missing REMOVE_ADS_KEY value counts as false, so the token is deleted only after the flag
  // has been stored as true.
  if (AppPref.getInstance().sharedPreferences.getBoolean("REMOVE_ADS_KEY", false)) {
      FirebaseMessaging.getInstance().deleteToken()
  }
}

fun Context.isNetworkAvailable(): Boolean {
    // Returns true only when the active network reports NET_CAPABILITY_VALIDATED. With no active
    // network the capabilities are null and the result is false, and any exception thrown while
    // asking is printed and also ends in false.
    try {
        val connectivityManager =
            getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val capability =
            connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
        if (capability != null) {
            return capability.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        }
    } catch (e: Exception) {
        try {
            e.printStackTrace()
        } catch (e1: Exception) {
            e1.printStackTrace()
            return false
        }
    }
    return false
}

fun Activity.openAppSettings(requestCode: Int) {
    val intent = android.content.Intent()
    intent.action = android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS
    val uri = android.net.Uri.fromParts("package", packageName, null)
    intent.data = uri
    // A positive request code goes through startActivityForResult, so the caller's
    // onActivityResult sees it. Zero or a negative code opens the settings screen with no result.
    if (requestCode > 0) {
        startActivityForResult(intent, requestCode)
    } else {
        startActivity(intent)
    }
}


fun Context.rateApp() {
    val uri = Uri.parse("market://details?id=" + packageName)
    val goToMarket = Intent(Intent.ACTION_VIEW, uri)
    goToMarket.addFlags(
        Intent.FLAG_ACTIVITY_NO_HISTORY or Intent.FLAG_ACTIVITY_NEW_DOCUMENT or
                Intent.FLAG_ACTIVITY_MULTIPLE_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
    )
    // The market: URI needs a store app to handle it. When none can, startActivity throws
    // ActivityNotFoundException and the same listing opens as a web URL instead.
    try {

        startActivity(goToMarket)
    } catch (e: ActivityNotFoundException) {
        startActivity(
            Intent(
                Intent.ACTION_VIEW,
                Uri.parse("http://play.google.com/store/apps/details?id=" + packageName)
            )
        )
    }

}

/* ===============START FOR SAVE AND DISPLAY SAVED FILE ON THE GALLERY=======================*/
fun Context.saveBitmapToGallery(bitmap: Bitmap, isImage: Boolean): String {
    //save to image
    File(rootDir()).apply {
        // mkdir creates only one directory level, so the folders are made one at a time, and any
        // folder that already exists is left as it is.
        if (!exists())
            mkdir()
    }
    File(imageDir()).apply {
        if (!exists())
            mkdir()
    }

    File(tempDir()).apply {
        if (!exists())
            mkdir()
    }
    var fos: FileOutputStream?

    val file: File =
        if (isImage)
            // The image file gets a .jpg name, as its bytes are written as JPEG further down.
            File(imageDir(), "img" + System.currentTimeMillis() + ".jpg")
        else
            File(tempDir(), "temp" + System.currentTimeMillis() + ".jpg")

    // The bitmap is written at JPEG quality 100. Any exception during the write is dropped, and
    // the path is still scanned and returned below.
    try {
        fos = FileOutputStream(file)
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)
        fos.flush()
        fos.close()

    } catch (_: Exception) {
    }

    // Asks the media scanner to index the new file so that gallery apps can list it. The scan runs
    // asynchronously, and no completion callback is passed.
    MediaScannerConnection.scanFile(this, arrayOf(file.path), null, null)
    return file.path
}
/* ===============END FOR SAVE AND DISPLAY SAVED FILE ON THE GALLERY=======================*/

// region SHARED FUNCTIONS
fun Context.shareText(shareText: String) {
    val sendIntent = Intent()
    sendIntent.action = Intent.ACTION_SEND
    // The app's store link is added after a blank line, so the shared text always ends with this
    // package's listing URL.
    sendIntent.putExtra(
        Intent.EXTRA_TEXT, shareText + "\n\n" +
                "https://play.google.com/store/apps/details?id="
                + packageName
    )
    sendIntent.type = "text/plain"
    startActivity(Intent.createChooser(sendIntent, "Share"))
}

/* ==========================================================================
					FUNCTION SHOW NOTIFICATION
============================================================================*/
fun Context.showNotification(
    channelId: String,
    id: Int,
    title: String,
    message: String,
    intent: Intent
) {
    val notificationManager =
        getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    // The notification id is the request code, so each notification keeps its own intent, and
    // FLAG_ONE_SHOT lets that intent fire only once.
    val pendingIntent = PendingIntent.getActivity(
        this, id, intent,
        PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_ONE_SHOT
    )
    val defaultSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)


    val colorResId = R.color.colorPrimary

    val color = ContextCompat.getColor(this, colorResId)

    //TODO : PUT COLOR ACCORDING TO YOUR APP
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        // Channels exist only on API 26 and above. The channel is created on every call under the
        // caller's channelId, and its name and its description come from the same string resource.
        val notificationChannel = NotificationChannel(
            channelId,
            getString(R.string.scheduled_notification),
            NotificationManager.IMPORTANCE_DEFAULT
        )
        notificationChannel.description = getString(R.string.scheduled_notification)
        notificationChannel.enableLights(true)
        notificationChannel.lightColor = Color.BLUE
        notificationChannel.enableVibration(true)
        notificationChannel.setShowBadge(true)
        notificationManager.createNotificationChannel(notificationChannel)
    }
    val notificationBuilder: NotificationCompat.Builder =
        NotificationCompat.Builder(this, channelId)
    // Auto-cancel removes the notification when it is tapped, and BigTextStyle lets a long message
    // expand past one line.
    notificationBuilder
        .setSmallIcon(com.privitra.altimeter.R.mipmap.ic_launcher_round)
        .setContentTitle(title)
        .setContentText(message)
        .setStyle(NotificationCompat.BigTextStyle().bigText(message))
        .setAutoCancel(true)
        .setSound(defaultSound)
        .setDefaults(NotificationCompat.DEFAULT_ALL) // must requires VIBRATE permission
        .setColor(color)
        .setContentIntent(pendingIntent)
    // Posting with an id that is still shown replaces that notification instead of adding a second
    // one.
    notificationManager.notify(id, notificationBuilder.build())
}

fun Context.isInstalledFromStore(): Boolean {
    // An installer counts as a store by substring: an entry matches any installer name that
    // contains it, so the entry "abc" would also match "com.abc.store".
    val validInstallers: MutableList<String> = ArrayList(
        listOf(
            "com.android.vending", "com.google.android.feedback",
            "com.sec.android.app.samsungapps", "com.realmestore.app",
            "com.amazon.venezia", "vivo", "xiaomi",
            "com.heytap.market"
        )
    )
    return try {
        val installer: String?
        if (Build.VERSION.SDK_INT >= 30) {
            val packageManager = this.packageManager
                ?: return false
            installer = packageManager.getInstallSourceInfo(this.packageName).initiatingPackageName
        } else {
            installer = this.packageManager?.getInstallerPackageName(this.packageName)
        }
        installer != null && validInstallers.any { installer.contains(it) }
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }
}

/** The helpers above in the form their callers use: AppUtils.f(context, ...). */
object AppUtils {
    fun isNetworkAvailable(context: Context) = context.isNetworkAvailable()
    fun isInstalledFromStore(context: Context) = context.isInstalledFromStore()
    fun openAppSettings(activity: Activity, requestCode: Int) = activity.openAppSettings(requestCode)
    fun rateApp(context: Context) = context.rateApp()
    fun shareText(context: Context, text: String) = context.shareText(text)
    fun createSplashIntent(context: Context) = context.createSplashIntent()
    fun saveBitmapToGallery(context: Context, bitmap: Bitmap, isImage: Boolean) = context.saveBitmapToGallery(bitmap, isImage)
    fun showNotification(context: Context, channelId: String, id: Int, title: String, message: String, intent: Intent) =
        context.showNotification(channelId, id, title, message, intent)
}
