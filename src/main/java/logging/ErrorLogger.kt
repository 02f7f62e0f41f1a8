/*
 * Sends each message to Android's error log under the caller's tag.
 */
package logging

import android.util.Log

object ErrorLogger {
    fun log(tag: String, message: String) {
        Log.e(tag, message)
    }
}
