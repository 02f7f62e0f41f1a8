/*
 * Robolectric tests that the launcher entry resolves to SplashActivity and that the splash hands
 * off to MainActivity on each of three paths: offline, online as a store install, and while stored
 * purchase flags are re-checked. Time moves only through idle on the paused main looper. Each
 * hand-off test therefore brackets the moment: no screen has started just before it, and
 * MainActivity has started just after it. Preferences are read and written through AppPref's
 * SharedPreferences, the same store the app uses.
 */
package com.privitra.altimeter;

import static com.privitra.altimeter.TestSupport.app;
import static com.privitra.altimeter.TestSupport.idle;
import static com.privitra.altimeter.TestSupport.online;
import static com.privitra.altimeter.TestSupport.startedClass;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.TextView;

import com.common.module.storage.AppPref;
import com.privitra.altimeter.activities.MainActivity;
import com.privitra.altimeter.activities.SplashActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The launcher's splash moves on to the home screen, on each of its paths. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Before
    public void newProcess() throws Exception {
        TestSupport.newProcess();
    }

    private static SharedPreferences prefs() {
        return AppPref.getInstance().getSharedPreferences();
    }

    private static SplashActivity launch() {
        // The manifest's launcher Intent must name SplashActivity, so launching through it checks
        // the manifest and the screen together.
        Intent launcher = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        assertEquals(SplashActivity.class.getName(), launcher.getComponent().getClassName());
        return Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
    }

    @Test
    public void offlineSplashShowsVersionThenHome() {
        online(false);
        SplashActivity splash = launch();
        assertEquals("Version 1.0.1", ((TextView) splash.findViewById(R.id.tvAppVersion)).getText().toString());
        // At 2900 ms no screen has started yet; 200 ms later, 3100 ms in all, MainActivity has.
        // The hand-off therefore falls between 2.9 s and 3.1 s.
        idle(2900);
        assertNull(TestSupport.nextScreen(splash));
        idle(200);
        assertEquals(MainActivity.class.getName(), startedClass(TestSupport.nextScreen(splash)));
        // The splash finishes itself, so back from the home screen does not return to it.
        assertTrue(splash.isFinishing());
    }

    @Test
    public void onlineStoreInstallWaitsForBillingThenTheAdAnswer() {
        online(true);
        // The store is set as both installing and initiating package, which the splash records as
        // true in IS_FROM_PLAY_STORE.
        shadowOf(app().getPackageManager()).setInstallSourceInfo(app().getPackageName(), "com.android.vending", "com.android.vending");
        SplashActivity splash = launch();
        assertTrue(prefs().getBoolean("IS_FROM_PLAY_STORE", false));
        // Billing answered, so init ran; the interstitial gets no fill, and 3 s later the splash
        // moves on, well before its 15 s timeout for store installs.
        assertEquals("Version 1.0.1", ((TextView) splash.findViewById(R.id.tvAppVersion)).getText().toString());
        idle(2900);
        assertNull(TestSupport.nextScreen(splash));
        // At 3200 ms in all, the ad path has moved on within the same window as the offline path.
        idle(300);
        assertEquals(MainActivity.class.getName(), startedClass(TestSupport.nextScreen(splash)));
    }

    @Test
    public void storedPurchaseStatesAreCheckedAgainstTheStore() {
        online(false);
        // commit rather than apply, so both flags are written before the splash starts reading
        // them.
        prefs().edit().putBoolean("REMOVE_ADS_KEY", true).putBoolean("IS_PURCHASE_PENDING", true).commit();
        launch();
        // 100 ms lets the billing check answer. With NOT_PURCHASED set by newProcess, both stored
        // flags are cleared.
        idle(100);
        // The billing stand-in answers that nothing was bought.
        assertFalse(prefs().getBoolean("REMOVE_ADS_KEY", true));
        assertFalse(prefs().getBoolean("IS_PURCHASE_PENDING", true));
    }
}
