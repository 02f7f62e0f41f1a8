/*
 * A WorkManager worker that, each time it runs, registers a periodic job for
 * NotificationWorkManager and then reports success. The periodic request is tagged and uniquely
 * named with that class's fully qualified name, and it runs only while a network connection is
 * available.
 */
package com.privitra.altimeter.notification.workmanager;

import android.content.Context;

import androidx.work.Constraints;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.ListenableWorker;
import androidx.work.NetworkType;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import java.util.concurrent.TimeUnit;

public final class NotificationWorkStart extends Worker {
    // Schedules the notification worker every 12 hours while a network connection is available.
    @Override
    public ListenableWorker.Result doWork() {
        Constraints constraints = (new Constraints.Builder()).setRequiredNetworkType(NetworkType.CONNECTED).build();
        PeriodicWorkRequest request = (new PeriodicWorkRequest.Builder(NotificationWorkManager.class, 12L, TimeUnit.HOURS)).addTag(NotificationWorkManager.class.getName()).setConstraints(constraints).build();
        WorkManager instance = WorkManager.getInstance(this.getApplicationContext());
        // KEEP leaves an already scheduled job with this name untouched, so repeated runs neither
        // duplicate the job nor restart its 12-hour period.
        instance.enqueueUniquePeriodicWork(NotificationWorkManager.class.getName(), ExistingPeriodicWorkPolicy.KEEP, request);
        return ListenableWorker.Result.success();
    }

    public NotificationWorkStart(Context context, WorkerParameters workerParams) {
        super(context, workerParams);
    }
}
