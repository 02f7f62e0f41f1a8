/*
 * Robolectric tests of the app's notification paths: the work chain that the home screen
 * schedules, the notification the periodic worker posts, the two PendingIntents of two posted
 * notifications, and the push message service. Each test starts from TestSupport.newProcess, which
 * clears static singletons such as WorkManager, so work enqueued in one test does not appear in
 * the next. Workers are run directly through doWork with hand-built WorkerParameters, and posted
 * notifications are read from the shadow NotificationManager. buyAdFree switches billing to bought
 * and empties the posted list, so the second half of a test can check that nothing new was posted.
 */
package com.privitra.altimeter;

import static com.privitra.altimeter.TestSupport.app;
import static com.privitra.altimeter.TestSupport.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.work.Data;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.WorkerParameters;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.model.WorkSpec;

import com.google.firebase.messaging.RemoteMessage;
import com.privitra.altimeter.activities.MainActivity;
import com.privitra.altimeter.activities.SplashActivity;
import com.privitra.altimeter.notification.push.service.FCMIntentService;
import com.privitra.altimeter.notification.workmanager.NotificationWorkManager;
import com.privitra.altimeter.notification.workmanager.NotificationWorkStart;

import app.helpers.AppUtils;
import billing.BillingService;
import helpers.BillingSetup;

import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The scheduled notification and the push message. */
@RunWith(RobolectricTestRunner.class)
public class NotificationTest {
    @Before
    public void newProcess() throws Exception {
        // Without this reset, the WorkManager instance and billing flags from an earlier test
        // would carry over into this one.
        TestSupport.newProcess();
    }

    /**
     * Builds parameters for creating a worker outside WorkManager: a fresh random id, empty input
     * data, no tags, run attempt 0 and a single-thread executor, with the remaining collaborators
     * left null.
     */
    private static WorkerParameters params() {
        return new WorkerParameters(UUID.randomUUID(), Data.EMPTY, Collections.emptyList(),
                new WorkerParameters.RuntimeExtras(), 0, Executors.newSingleThreadExecutor(), null, null, null, null);
    }

    /** The stored request, read off the main thread as Room asks. */
    private static WorkSpec spec(WorkInfo info) throws Exception {
        // Room refuses queries on the main thread, so the DAO read is submitted to a separate
        // executor, and get() blocks the test until the WorkSpec comes back.
        return Executors.newSingleThreadExecutor().submit(() -> WorkManagerImpl.getInstance(app())
                .getWorkDatabase().workSpecDao().getWorkSpec(info.getId().toString())).get();
    }

    private static List<Notification> notifications() {
        // Each test posts a single notification before reading this list, so get(0) is the one
        // just shown.
        return shadowOf((NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    /**
     * The purchase state is set, then BillingSetup.checkPurchase re-reads it with a no-op
     * callback, and the looper runs 10 ms so that answer is applied. cancelAll then empties the
     * posted list, so a later isEmpty check means nothing new was posted.
     */
    private static void buyAdFree() {
        BillingService.setPurchaseState(BillingService.PurchaseState.PURCHASED);
        BillingSetup.INSTANCE.checkPurchase(() -> kotlin.Unit.INSTANCE);
        idle(10);
        ((NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE)).cancelAll();
    }

    @Test
    public void homeSchedulesTheWorkThatSchedulesTheNotification() throws Exception {
        // Setting up MainActivity is what enqueues the first, one-off worker, tagged with its
        // class name.
        Robolectric.buildActivity(MainActivity.class).setup();
        WorkManager work = WorkManager.getInstance(app());
        List<WorkInfo> start = work.getWorkInfosByTag(NotificationWorkStart.class.getName()).get(5, TimeUnit.SECONDS);
        assertEquals(1, start.size());
        // The one-off request waits 120 minutes, which the WorkSpec stores as 7,200,000 ms.
        assertEquals(TimeUnit.MINUTES.toMillis(120), spec(start.get(0)).initialDelay);

        // Running the starter worker by hand must enqueue the periodic work under a unique name,
        // with a 12-hour interval (43,200,000 ms).
        new NotificationWorkStart(app(), params()).doWork();
        List<WorkInfo> periodic = work.getWorkInfosForUniqueWork(NotificationWorkManager.class.getName()).get(5, TimeUnit.SECONDS);
        assertEquals(1, periodic.size());
        assertEquals(TimeUnit.HOURS.toMillis(12), spec(periodic.get(0)).intervalDuration);
    }

    @Test
    public void scheduledNotificationOpensTheSplashUnlessAdsWereBought() {
        // Before any purchase, the worker posts on the channel named by the package name plus
        // ANDROID, with the app name as title and the description as text.
        new NotificationWorkManager(app(), params()).doWork();
        Notification shown = notifications().get(0);
        assertEquals(app().getPackageName() + "ANDROID", shown.getChannelId());
        assertEquals(app().getString(R.string.app_name), shown.extras.getString(Notification.EXTRA_TITLE));
        assertEquals(app().getString(R.string.notification_description), shown.extras.getString(Notification.EXTRA_TEXT));
        // The content intent's saved Intent targets SplashActivity, so a tap opens the launch
        // screen.
        assertEquals(SplashActivity.class.getName(), shadowOf(shown.contentIntent).getSavedIntent().getComponent().getClassName());

        // After the purchase, the same worker posts nothing.
        buyAdFree();
        new NotificationWorkManager(app(), params()).doWork();
        assertTrue(notifications().isEmpty());
    }

    @Test
    public void eachNotificationStillOpensAfterAnotherWasTapped() throws Exception {
        // Both notifications share one Intent and channel and differ only in id and text. The
        // check is that sending the first PendingIntent leaves the second one not cancelled.
        Intent splash = new Intent(app(), SplashActivity.class);
        AppUtils.INSTANCE.showNotification(app(), "c", 1, "One", "first", splash);
        AppUtils.INSTANCE.showNotification(app(), "c", 2, "Two", "second", splash);
        List<Notification> shown = notifications();
        shown.get(0).contentIntent.send();
        assertFalse(shadowOf(shown.get(1).contentIntent).isCanceled());
    }

    @Test
    public void pushMessageIsShownOnItsChannelUnlessAdsWereBought() {
        // The bundle carries the notification keys that RemoteMessage reads, so the service
        // receives a message titled Hello with the given body.
        Bundle data = new Bundle();
        data.putString("gcm.n.e", "1");
        data.putString("gcm.n.title", "Hello");
        data.putString("gcm.n.body", "Check your altitude");
        // The service is created through Robolectric so that it has a context before
        // onMessageReceived is called directly.
        FCMIntentService service = Robolectric.buildService(FCMIntentService.class).create().get();
        service.onMessageReceived(new RemoteMessage(data));
        Notification shown = notifications().get(0);
        // Push messages use their own channel, the package name plus PUSH, and open an activity
        // when tapped.
        assertEquals(app().getPackageName() + "PUSH", shown.getChannelId());
        assertEquals("Hello", shown.extras.getString(Notification.EXTRA_TITLE));
        assertTrue(shadowOf(shown.contentIntent).isActivityIntent());

        // Once ads are bought, the same message is dropped.
        buyAdFree();
        service.onMessageReceived(new RemoteMessage(data));
        assertTrue(notifications().isEmpty());
    }
}
