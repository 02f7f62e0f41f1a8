/*
 * Background WorkManager job that posts a fixed reminder notification built from the app name and
 * notification_description strings, opening the splash screen. It is skipped when the
 * REMOVE_ADS_KEY preference is true.
 */
package com.privitra.altimeter.notification.workmanager

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.privitra.altimeter.R
import com.privitra.altimeter.application.BaseApplication
import com.common.module.storage.AppPref
import app.helpers.AppUtils

class  NotificationWorkManager (val context :Context, workerParams: WorkerParameters): Worker(context,workerParams){

    override fun doWork(): Result {

        val channelId = context.packageName + "ANDROID"
        val intent = AppUtils.createSplashIntent(context)
        val title: String = context.resources.getString(R.string.app_name)
        val message: String = context.resources.getString(R.string.notification_description)
        val prefs = AppPref.getInstance()
        val send = prefs.getValue("REMOVE_ADS_KEY", false)
        if (!send) {
            // Assumes the application object is a BaseApplication and takes the notification id
            // from its uniqueId().
            AppUtils.showNotification(context,channelId,(applicationContext as BaseApplication).uniqueId(),title,message,intent)
        }
        // Success is reported whether or not a notification was posted.
        return Result.success()


    }
}
