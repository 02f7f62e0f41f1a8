/*
 * Robolectric tests that open the altimeter-compass screen from its home tile and check what it
 * shows. Each run fixes the unit settings, the GPS fix and the network state first, then reads the
 * screen's views. fromHome does that whole setup and keeps the activity controller in a static
 * field, which the recreate test reuses. waitFor polls the main looper until the web answers have
 * reached the views. An optional list can hold back the SRTM3 callbacks, so a test can choose
 * which altitude answer lands last.
 */
package com.privitra.altimeter;

import static android.Manifest.permission.ACCESS_COARSE_LOCATION;
import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static com.privitra.altimeter.TestSupport.app;
import static com.privitra.altimeter.TestSupport.gps;
import static com.privitra.altimeter.TestSupport.grant;
import static com.privitra.altimeter.TestSupport.idle;
import static com.privitra.altimeter.TestSupport.online;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.animation.RotateAnimation;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import altimeter.ui.CompassLocationFragment;
import com.common.module.storage.AppPref;
import com.google.android.material.tabs.TabLayout;
import com.privitra.altimeter.activities.AltimeterCompassActivity;
import com.privitra.altimeter.activities.MainActivity;

import com.privitra.altimeter.datalayers.retrofit.RetrofitProvider;

import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.util.ReflectionHelpers;

import retrofit2.Retrofit;


/** The Altimeter Compass screen: the altimeter tab with its gauge, the compass tab, offline and back. */
@RunWith(RobolectricTestRunner.class)
public class CompassTest {
    /**
     * Runs before every test so that preferences, grants and services set by an earlier test do
     * not leak into this one.
     */
    @Before
    public void newProcess() throws Exception {
        TestSupport.newProcess();
    }

    /** Zermatt in stubs/webservice/elevation.tsv: open-elevation 1608 m, SRTM3 1620 m. */
    private static AltimeterCompassActivity fromHome(boolean online, int coordinates, int units, List<Runnable> held)
            throws Exception {
        return fromHome(online, coordinates, units, held, 46.0207, 7.7491);
    }

    /**
     * Set by each fromHome call and only read afterwards by
     * recreatedScreenShowsTheAltimeterTabAgain, so it always refers to the most recently built
     * screen.
     */
    private static ActivityController<AltimeterCompassActivity> controller;

    private static AltimeterCompassActivity fromHome(boolean online, int coordinates, int units, List<Runnable> held,
            double latitude, double longitude) throws Exception {
        // Web services must be up before the Retrofit field is read below, because that code calls
        // newBuilder on the field's current value and cannot work if it is null.
        TestSupport.webServices();
        if (held != null) { // SRTM3 answers wait in held, so the test decides when they arrive
            Field field = RetrofitProvider.class.getDeclaredField("retrofitAltitude");
            field.setAccessible(true);
            // Swaps the static altitude client for a copy whose callback executor just appends to
            // held, so no SRTM3 response reaches the screen until the test runs the held
            // Runnables.
            field.set(null, ((Retrofit) field.get(null)).newBuilder().callbackExecutor(held::add).build());
        }
        // Index 0 gives decimal degrees and index 1 gives degrees-minutes-seconds, as the expected
        // strings in the tests below show.
        AppPref.getInstance().setValue("SELECTED_UNIT_INDEX_COORDINATEFORMAT", coordinates);
        AppPref.getInstance().setValue("SELECTED_UNIT_INDEX_ALTITUDEUNITS", units);
        // Permissions, GPS and network must all be granted and on here, or the home tile shows a
        // dialog or a permission request instead of starting the screen.
        grant(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION);
        gps(true);
        online(true);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(latitude);
        here.setLongitude(longitude);
        // Stamping the fix with the current time keeps it recent.
        here.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app().getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.clAltimeterCompass).performClick();
        Intent intent = TestSupport.nextScreen(main);
        assertEquals(AltimeterCompassActivity.class.getName(), TestSupport.startedClass(intent));
        // Connectivity is changed only after the intent has been captured, so the offline test
        // gets past the home screen's own network check and still opens the compass screen
        // offline.
        online(online);
        controller = Robolectric.buildActivity(AltimeterCompassActivity.class, intent).setup();
        return controller.get();
    }

    /**
     * Gives up silently after 5 s and lets the caller's assertions report the failure. Sleeping
     * between idles gives background HTTP threads time to post their results, and idling the main
     * looper then runs those posted callbacks.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Tab 1 is the compass tab. Waiting 500 ms lets the tab's fragment attach before the fragment
     * list is searched, and the test fails if no CompassLocationFragment is found.
     */
    private static View compassTab(AltimeterCompassActivity screen) {
        TabLayout tabs = screen.findViewById(R.id.tlTabLayout);
        tabs.getTabAt(1).select();
        idle(500);
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f instanceof CompassLocationFragment) {
                return f.requireView();
            }
        }
        throw new AssertionError("no compass tab");
    }

    @Test
    public void altimeterTabShowsPositionAndAltitudesInSettingsFormatsAndGauge() throws Exception {
        AltimeterCompassActivity screen = fromHome(true, 0, 0, null);
        View tab = screen.findViewById(R.id.altitudeMeter).getRootView();
        // Waits for both answers: tvAltitudeValue carries the open-elevation figure and tvAltitude
        // the SRTM3 one.
        waitFor(() -> text(tab, R.id.tvAltitudeValue).startsWith("1608") && text(tab, R.id.tvAltitude).startsWith("1620"));
        assertEquals("Altimeter", ((TabLayout) screen.findViewById(R.id.tlTabLayout)).getTabAt(0).getText());
        assertEquals("46.0207", text(tab, R.id.tvLatitude));
        assertEquals("7.7491", text(tab, R.id.tvLongitude));
        // The same SRTM3 height appears with four decimals here and with two in tvAltitude, and
        // both carry the metre suffix because unit index 0 is in force.
        assertEquals("1620.0000m a.sl", text(tab, R.id.tvMaxAltitude));
        assertEquals("1608.0 m a.sl", text(tab, R.id.tvAltitudeValue));
        assertEquals("1620.00m a.sl", text(tab, R.id.tvAltitude));
        // The gauge's currentNumber field is set from the SRTM3 altitude, not from the elevation
        // answer.
        assertEquals(1620f, (float) ReflectionHelpers.getField(screen.findViewById(R.id.altitudeMeter), "currentNumber"), 0f);
    }

    /** The elevation answer first (SRTM3 still 0), then the SRTM3 one: both end in the chosen unit. */
    @Test
    public void dmsCoordinatesAndEachAltitudeUnitWhicheverAnswerComesLast() throws Exception {
        // Each row is a unit index, then the SRTM3 1620 m and the elevation 1608 m in that unit.
        // For example 1620/1852 = 0.8747 nmile, and 1620 × 1.09361 = 1771.6482 yard.
        String[][] units = {{"1", "1.0066 miles", "0.9992 miles"}, {"2", "0.8747 nmile", "0.8683 nmile"},
                {"3", "1771.6482 yard", "1758.5249 yard"}};
        for (String[] unit : units) {
            List<Runnable> held = new CopyOnWriteArrayList<>();
            AltimeterCompassActivity screen = fromHome(true, 1, Integer.parseInt(unit[0]), held);
            View tab = screen.findViewById(R.id.altitudeMeter).getRootView();
            // The loop ends once the elevation answer is displayed and at least one SRTM3 callback
            // is queued. At that point the SRTM3 value has not yet reached the screen.
            waitFor(() -> text(tab, R.id.tvAltitudeValue).equals(unit[2]) && !held.isEmpty());
            // Before the held callbacks run, the SRTM3 field still shows its zero start value.
            assertTrue(text(tab, R.id.tvMaxAltitude).startsWith("0.0000"));
            held.forEach(Runnable::run);
            // DMS conversion worked through: 0.0207° × 60 = 1.242′, which gives 1′, and 0.242 × 60
            // = 14.52″. Likewise 0.7491° gives 44′ and 56.76″.
            assertEquals("46° 1' 14.52\"", text(tab, R.id.tvLatitude));
            assertEquals("7° 44' 56.76\"", text(tab, R.id.tvLongitude));
            assertEquals(unit[1], text(tab, R.id.tvMaxAltitude));
            assertEquals(unit[2], text(tab, R.id.tvAltitudeValue));
            // tvAltitude keeps metres whatever unit is selected, so it reads the same in every
            // iteration.
            assertEquals("1620.00m a.sl", text(tab, R.id.tvAltitude));
            assertEquals(1620f, (float) ReflectionHelpers.getField(screen.findViewById(R.id.altitudeMeter), "currentNumber"), 0f);
        }
    }

    @Test
    public void southernAndWesternDmsSignOnlyTheDegreesOnBothTabs() throws Exception {
        // The fix is -12.5, -0.5. Its fractional half-degree becomes 30′ 0.00″, and the minus sign
        // sits on the degrees even when they are 0.
        AltimeterCompassActivity screen = fromHome(true, 1, 0, null, -12.5, -0.5);
        View tab = screen.findViewById(R.id.altitudeMeter).getRootView();
        waitFor(() -> text(tab, R.id.tvLatitude).length() > 0);
        assertEquals("-12° 30' 0.00\"", text(tab, R.id.tvLatitude));
        assertEquals("-0° 30' 0.00\"", text(tab, R.id.tvLongitude));
        View compass = compassTab(screen);
        assertEquals("-12° 30' 0.00\"", text(compass, R.id.tvLatitude));
        assertEquals("-0° 30' 0.00\"", text(compass, R.id.tvLongitude));
    }

    @Test
    public void recreatedScreenShowsTheAltimeterTabAgain() throws Exception {
        fromHome(true, 0, 0, null);
        AltimeterCompassActivity again = controller.recreate().get();
        View tab = again.findViewById(R.id.altitudeMeter).getRootView();
        waitFor(() -> text(tab, R.id.tvAltitude).startsWith("1620"));
        assertEquals("46.0207", text(tab, R.id.tvLatitude));
        assertEquals("1620.00m a.sl", text(tab, R.id.tvAltitude));
    }

    @Test
    public void compassTabTurnsDialByHeadingAndShowsItsOwnCoordinates() throws Exception {
        SensorManager sensors = (SensorManager) app().getSystemService(Context.SENSOR_SERVICE);
        // The orientation sensor has to be registered before the screen is built, so that the
        // compass fragment finds one. The test without a sensor relies on it being absent.
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ORIENTATION));
        View tab = compassTab(fromHome(true, 1, 0, null));
        assertEquals("46° 1' 14.52\"", text(tab, R.id.tvLatitude));
        assertEquals("7° 44' 56.76\"", text(tab, R.id.tvLongitude));
        // Each row holds the sensor value, the expected animation end and the expected animation
        // start. Each start is the previous end: 90.4 is rounded to a -90 end starting from 0,
        // 179.6 ends at -180 from -90, and NaN ends at 0 from -180.
        float[][] headings = {{90.4f, -90f, 0f}, {179.6f, -180f, -90f}, {Float.NaN, 0f, -180f}};
        for (float[] h : headings) {
            shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(
                    sensors.getDefaultSensor(Sensor.TYPE_ORIENTATION), new float[]{h[0], 0f, 0f}).build());
            RotateAnimation turn = (RotateAnimation) tab.findViewById(R.id.ivCompass).getAnimation();
            assertEquals(h[2], (float) ReflectionHelpers.getField(turn, "mFromDegrees"), 0f);
            assertEquals(h[1], (float) ReflectionHelpers.getField(turn, "mToDegrees"), 0f);
            // Adding 0f turns the -0.0 of the NaN row into 0.0, so the expected degree texts are
            // "90.0", "180.0" and "0.0".
            assertEquals(String.valueOf(-h[1] + 0f), text(tab, R.id.tvDegree));
        }
        assertEquals(View.VISIBLE, tab.findViewById(R.id.ivCompass).getVisibility());
    }

    @Test
    public void withoutOrientationSensorTheDialHidesAndNoSensorViewShows() throws Exception {
        // No sensor is added in this test, so the dial is hidden and the no-sensor view shows
        // instead. The coordinates still display.
        View tab = compassTab(fromHome(true, 0, 0, null));
        assertEquals(View.GONE, tab.findViewById(R.id.ivCompass).getVisibility());
        assertEquals(View.VISIBLE, tab.findViewById(R.id.noSensorView).getVisibility());
        assertEquals("46.0207", text(tab, R.id.tvLatitude));
    }

    @Test
    public void offlineShowsNetworkDialogAndBackClosesThroughInterstitialPath() throws Exception {
        // Store-install mode is committed before the screen is built, so the screen starts up on
        // that path.
        AppPref.getInstance().getSharedPreferences().edit().putBoolean("IS_FROM_PLAY_STORE", true).commit();
        AltimeterCompassActivity screen = fromHome(false, 0, 0, null);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(screen.getString(R.string.no_internet_message),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // The 10 ms idle after the dismiss lets the screen react to the closed dialog before the
        // ad container is checked.
        dialog.dismiss();
        idle(10);
        // The ads stand-in has no fill: the banner hides and back closes the screen with no interstitial.
        assertEquals(View.GONE, screen.findViewById(R.id.adContainer).getVisibility());
        // In this layout ivSettings acts as the back control. Clicking it must finish the screen
        // straight away.
        screen.findViewById(R.id.ivSettings).performClick();
        assertTrue(screen.isFinishing());
        Intent next;
        // Drains every started intent. Only permission requests are allowed, so any other screen
        // launched on the way out fails the test.
        while ((next = shadowOf(screen).getNextStartedActivity()) != null) {
            assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", next.getAction());
        }
    }
}
