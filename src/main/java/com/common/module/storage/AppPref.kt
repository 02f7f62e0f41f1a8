/*
 * Wraps one private preference file, named after the package plus "_pref", in a companion
 * singleton. initialize must run before instance or getInstance is read. getValue chooses the
 * getter from the runtime type of the default; a String or a null default reads a string.
 */
package com.common.module.storage

import android.content.Context
import android.content.SharedPreferences

/**
 * The app's one preference file; BaseApplication initializes it at start.
 */
class AppPref private constructor(context: Context) {
    val sharedPreferences: SharedPreferences =
        context.getSharedPreferences(context.packageName + "_pref", Context.MODE_PRIVATE)

    /**
     * apply writes to disk in the background, but the new value can be read back at once.
     */
    fun setValue(key: String, value: Boolean) = sharedPreferences.edit().putBoolean(key, value).apply()

    fun setValue(key: String, value: Int) = sharedPreferences.edit().putInt(key, value).apply()

    /**
     * A key stored under another type makes the SharedPreferences getter throw ClassCastException.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T> getValue(key: String, default: T): T = when (default) {
        is Boolean -> sharedPreferences.getBoolean(key, default)
        is Int -> sharedPreferences.getInt(key, default)
        is Long -> sharedPreferences.getLong(key, default)
        is Float -> sharedPreferences.getFloat(key, default)
        else -> sharedPreferences.getString(key, default as String?)
    } as T

    fun getPreference(key: String, default: Int): Int = getValue(key, default)

    companion object {
        private var appPref: AppPref? = null

        fun initialize(context: Context) {
            // Using the application context means the singleton holds no activity.
            appPref = AppPref(context.applicationContext)
        }

        val instance: AppPref
            // Reading this before initialize throws NullPointerException.
            @JvmName("instance") get() = appPref!!

        @JvmStatic
        fun getInstance(): AppPref = instance
    }
}
