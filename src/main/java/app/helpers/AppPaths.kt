package app.helpers

import android.content.Context
import java.io.File

object AppPaths {
    /** The result ExitActivity gives back when the user stays in the app. */
    fun exitResultCode(): Int = 123
}

/** Marks a splash intent that a notification started. */
fun splashExtra(): String = "fromNotification"

/** The app's own picture folders; the FileProvider shares what lies under rootDir. */
fun Context.rootDir(): String = File(getExternalFilesDir(null) ?: filesDir, "Altimeter").path

fun Context.imageDir(): String = File(rootDir(), "Images").path

fun Context.tempDir(): String = File(rootDir(), "Temp").path
