/*
 * Holds the process-wide application object. onCreate publishes it through the static instance,
 * initializes preferences and window dimensions, then registers it as an observer of the process
 * lifecycle. When that lifecycle stops and no activity is waiting for a result, onStateChanged
 * flags the app as backgrounded through BaseActivity.
 */
package com.privitra.altimeter.application;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.common.module.storage.AppPref;
import com.common.module.utils.CommonUtilsKt;

import com.privitra.altimeter.activities.BaseActivity;


import java.util.Date;
import java.util.Random;

import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class BaseApplication extends MultiDexApplication implements LifecycleEventObserver {
    public static final Companion Companion = new Companion(null);

    private static boolean started = true;

    public static BaseApplication instance;

    public static final boolean getStarted() {
        return started;
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        Intrinsics.checkNotNullParameter(source, "source");
        Intrinsics.checkNotNullParameter(event, "event");
        // The process-wide owner stops when the whole app leaves the foreground.
        if (event == Lifecycle.Event.ON_STOP && !BaseActivity.Companion.isWaitingForResult()) {
            BaseActivity.Companion.setAppInBackground(true);
        }
    }

    /**
     * Returns whole seconds since the epoch reduced modulo Integer.MAX_VALUE, so the int cast
     * never overflows; for example 5,000,000,000 seconds becomes 705,032,706. If building that
     * value throws, it falls back to a random number from 10 to 9008, since nextInt(8999) gives 0
     * to 8998 before 10 is added.
     */
    public final int uniqueId() {
        int timestamp = 0;
        try {
            timestamp = (int) ((new Date().getTime() / 1000L) % Integer.MAX_VALUE);
        } catch (Exception e) {
            e.printStackTrace();
            timestamp = ((new Random().nextInt(8999) + 1) + 9);
        }
        return timestamp;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before anything else so getInstance works for code that runs later in startup.
        Companion.setInstance(this);
        MultiDex.install(this);
        AppPref.Companion.initialize(this);
        CommonUtilsKt.setBaseWindowDimensions(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Throws Kotlin's UninitializedPropertyAccessException when called before onCreate has
         * stored the instance.
         */
        public final BaseApplication getInstance() {
            BaseApplication baseApplication = BaseApplication.instance;
            if (baseApplication != null) {
                return baseApplication;
            }
            Intrinsics.throwUninitializedPropertyAccessException("instance");
            return null;
        }

        public final boolean isStarted() {
            return getStarted();
        }

        public final void setInstance(BaseApplication baseApplication) {
            Intrinsics.checkNotNullParameter(baseApplication, "<set-?>");
            BaseApplication.instance = baseApplication;
        }
    }
}
