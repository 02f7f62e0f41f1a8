/*
 * Writes a debug-level message to the Android log under the given tag.
 */
package app.logging

import android.util.Log

fun printLog(tag: String, message: String) {
    Log.d(tag, message)
}
