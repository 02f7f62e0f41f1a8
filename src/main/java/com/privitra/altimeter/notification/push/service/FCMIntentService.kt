/*
 * Turns incoming Firebase Cloud Messaging pushes into local notifications. onMessageReceived first
 * sets the shared channelId and notificationId fields and then calls sendOtherNotification, which
 * reads them, so that order must hold. The notification opens SplashActivity unless
 * BaseApplication.getStarted() returns false, in which case it gets an empty Intent. Nothing is
 * shown when the REMOVE_ADS_KEY preference is true, or when the channel, title or body is missing.
 */
package com.privitra.altimeter.notification.push.service

import android.content.Intent
import com.privitra.altimeter.activities.SplashActivity
import com.privitra.altimeter.application.BaseApplication
import com.common.module.storage.AppPref
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import app.helpers.AppUtils
import java.util.Date
import java.util.Random

class FCMIntentService : FirebaseMessagingService() {

    private var notificationId = 0
    private var channelId: String? = null

    private fun sendOtherNotification(remoteMessage: RemoteMessage) {
        // Messages without a notification payload are dropped here.
        if (remoteMessage.notification == null) {
            return
        }

        val title = remoteMessage.notification?.title
        val message = remoteMessage.notification?.body

        // Any failure in getStarted(), including class initialization errors, counts as true, so
        // the splash intent is used.
        val startActivity = try {
            BaseApplication.getStarted()
        } catch (e: ExceptionInInitializerError) {
            e.printStackTrace()
            true
        } catch (e: NoClassDefFoundError) {
            e.printStackTrace()
            true
        } catch (e: Exception) {
            e.printStackTrace()
            true
        }

        val intent = if (startActivity) {
            Intent(applicationContext, SplashActivity::class.java)
        } else {
            Intent()
        }

        val prefs = AppPref.getInstance()
        val send =
            prefs.getValue("REMOVE_ADS_KEY", false)
        if (!send) {
            if (channelId != null && title != null && message != null) {
                AppUtils.showNotification(
                    this, channelId!!, notificationId, title,
                    message, intent
                )
            }
        }
    }

    override fun onMessageReceived(message: RemoteMessage) {
        channelId = packageName + "PUSH"


        // Epoch milliseconds become seconds, wrapped into the int range. For example, 5,000,000 ms
        // gives id 5,000. The random fallback gives ids from 10 to 9008.
        notificationId = try {
            val now = Date()
            // Seconds since epoch, kept within the int range
            (now.time / 1000L % Integer.MAX_VALUE).toInt()
        } catch (e: Exception) {
            e.printStackTrace()
            val random = Random()
            random.nextInt(8999) + 10
        }

        sendOtherNotification(message)

    }

    override fun onNewToken(newRegistrationId: String) {
        super.onNewToken(newRegistrationId)
    }

}
