/*
 * Robolectric tests for the home screen's four feature tiles, its exit screen and the hand-over to
 * the demo screen. The tile test walks every tile through a fixed order of gates, with the device
 * state changed in between: permission denied, offline, online, then GPS off with its settings
 * resolution. The exit test feeds ExitActivity's result back to the home screen, and the demo test
 * runs against WebServiceStandIn with an ADS entry for this package.
 */
package com.privitra.altimeter;

import static android.Manifest.permission.ACCESS_COARSE_LOCATION;
import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static android.Manifest.permission.CAMERA;
import static com.privitra.altimeter.TestSupport.gps;
import static com.privitra.altimeter.TestSupport.grant;
import static com.privitra.altimeter.TestSupport.idle;
import static com.privitra.altimeter.TestSupport.online;
import static com.privitra.altimeter.TestSupport.startedClass;
import static com.privitra.altimeter.TestSupport.waitForNextStarted;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.common.module.storage.AppPref;
import com.module.activities.ExitActivity;
import com.privitra.altimeter.activities.AltimeterCameraActivity;
import com.privitra.altimeter.activities.AltimeterCompassActivity;
import com.privitra.altimeter.activities.BaseActivity;
import com.privitra.altimeter.activities.DemoActivity;
import com.privitra.altimeter.activities.MainActivity;
import com.privitra.altimeter.activities.MyAltitudeActivity;
import com.privitra.altimeter.activities.MyClickActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import webservice.WebServiceStandIn;

/** The home screen's tiles, its exit screen and the hand-over to the demo screen. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    @Before
    public void newProcess() throws Exception {
        TestSupport.newProcess();
    }

    /**
     * One row per tile: its view id, the screen it should start, the permission request code it
     * uses, and the permissions it asks for, in order. The request code is passed back through
     * onRequestPermissionsResult in the denial step.
     */
    private static final Object[][] TILES = {
            {R.id.clMyAltitude, MyAltitudeActivity.class, 101, new String[]{ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION}},
            {R.id.clAltimeterCompass, AltimeterCompassActivity.class, 102, new String[]{ACCESS_FINE_LOCATION}},
            {R.id.clAltimeterCamera, AltimeterCameraActivity.class, 103, new String[]{CAMERA, ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION}},
            {R.id.llMySaveButton, MyClickActivity.class, 104, new String[]{ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION}},
    };

    private static MainActivity home() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void eachTileAsksPermissionThenNeedsGpsAndNetworkBeforeItsScreen() {
        // Starting offline shows that the permission check comes before the network check.
        online(false);
        MainActivity main = home();
        for (Object[] tile : TILES) {
            main.findViewById((Integer) tile[0]).performClick();
            assertArrayEquals((String[]) tile[3], shadowOf(main).getLastRequestedPermission().requestedPermissions);
            // Denied: the rationale dialog explains why.
            String[] asked = (String[]) tile[3];
            int[] denied = new int[asked.length];
            java.util.Arrays.fill(denied, PackageManager.PERMISSION_DENIED);
            // Every permission is reported as denied. Each tile, including the camera tile, then
            // shows the location-permission rationale dialog.
            main.onRequestPermissionsResult((Integer) tile[2], asked, denied);
            Dialog rationale = ShadowDialog.getLatestDialog();
            assertTrue(rationale.isShowing());
            assertEquals(main.getString(R.string.location_permission),
                    ((TextView) rationale.findViewById(R.id.tvPermissionTitle)).getText().toString());
            rationale.dismiss();
        }
        grant(CAMERA, ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION);
        gps(true);
        for (Object[] tile : TILES) {
            main.findViewById((Integer) tile[0]).performClick();
            // With permissions and GPS in place but no network, each tile shows an alert dialog
            // and starts nothing.
            assertTrue(((AlertDialog) ShadowDialog.getLatestDialog()).isShowing());
            assertNull(TestSupport.nextScreen(main));
            ShadowDialog.getLatestDialog().dismiss();
        }
        online(true);
        for (Object[] tile : TILES) {
            main.findViewById((Integer) tile[0]).performClick();
            assertEquals(((Class<?>) tile[1]).getName(), startedClass(TestSupport.nextScreen(main)));
        }
        // GPS off: the settings resolution; once it is accepted, a 3 s loader, then the screen.
        gps(false);
        for (Object[] tile : TILES) {
            main.findViewById((Integer) tile[0]).performClick();
            idle(10);
            // With GPS off, the click first starts the location-settings intent. The intent-sender
            // request code is then answered with RESULT_OK through the activity result registry,
            // as if the user accepted.
            assertEquals("android.settings.LOCATION_SOURCE_SETTINGS", TestSupport.nextScreen(main).getAction());
            int request = shadowOf(main).getLastIntentSenderRequest().requestCode;
            main.getActivityResultRegistry().dispatchResult(request, Activity.RESULT_OK, null);
            assertTrue(ShadowDialog.getLatestDialog().isShowing());
            // The loader has started no screen at 2900 ms. By 3100 ms it has closed and the tile's
            // screen has been started, which pins the delay at about 3 s.
            idle(2900);
            assertNull(TestSupport.nextScreen(main));
            idle(200);
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
            assertEquals(((Class<?>) tile[1]).getName(), startedClass(TestSupport.nextScreen(main)));
        }
    }

    @Test
    public void backOpensExitWhoseNoReturnsAndYesCloses() {
        online(false);
        MainActivity main = home();
        main.onBackPressed();
        Intent exitIntent;
        // Skips started-for-result intents that have no explicit component and stops at the first
        // one that names an activity, which must be ExitActivity.
        do {
            exitIntent = shadowOf(main).getNextStartedActivityForResult().intent;
        } while (exitIntent.getComponent() == null);
        assertEquals(ExitActivity.class.getName(), startedClass(exitIntent));

        ExitActivity exit = Robolectric.buildActivity(ExitActivity.class, exitIntent).setup().get();
        exit.findViewById(R.id.btnNo).performClick();
        // Pressing No sets result code 123.
        assertEquals(123, shadowOf(exit).getResultCode());
        // The waiting flag is set before the result is delivered, so the assertion below can see
        // that receiving code 123 clears it.
        BaseActivity.setWaitingForResult(true);
        shadowOf(main).receiveResult(exitIntent, 123, new Intent());
        assertFalse("result 123 recognised", BaseActivity.isWaitingForResult());
        assertFalse("home stays", main.isFinishing());

        // A second exit screen is built from the same intent to test Yes on its own, separately
        // from the No path.
        ExitActivity exit2 = Robolectric.buildActivity(ExitActivity.class, exitIntent).setup().get();
        exit2.findViewById(R.id.btnYes).performClick();
        assertTrue(exit2.isFinishing());
    }

    @Test
    public void changedStatusHandsOverToDemoAndDemoBackToHomeOnce() throws Exception {
        WebServiceStandIn.start();
        online(true);
        // ADS is a static map, so this entry would otherwise persist into later tests. The finally
        // block removes it.
        WebServiceStandIn.ADS.put(TestSupport.app().getPackageName(), true);
        try {
            MainActivity main = home();
            Intent demo = waitForNextStarted(main, 5000);
            assertEquals(DemoActivity.class.getName(), startedClass(demo));
            // Opening the demo screen is paired with the isStatusChanged preference being set.
            assertTrue(AppPref.getInstance().getSharedPreferences().getBoolean("isStatusChanged", false));

            Activity demoScreen = Robolectric.buildActivity(DemoActivity.class, demo).setup().get();
            demoScreen.findViewById(R.id.tvSkip).performClick();
            Intent back = shadowOf(demoScreen).getNextStartedActivity();
            assertEquals(MainActivity.class.getName(), startedClass(back));
            assertTrue(back.hasExtra("comeFromDemo"));

            MainActivity again = Robolectric.buildActivity(MainActivity.class, back).setup().get();
            // A home screen started with the comeFromDemo extra must start nothing within 1.5 s,
            // so the demo is shown only once.
            assertNull(waitForNextStarted(again, 1500));
            idle(10);
        } finally {
            WebServiceStandIn.ADS.remove(TestSupport.app().getPackageName());
        }
    }
}
