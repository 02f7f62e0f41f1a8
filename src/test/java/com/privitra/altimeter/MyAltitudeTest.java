/*
 * Robolectric tests for the My Altitude screen: its readings, the map, share, save, and the paths
 * where permission or location is missing. Each test starts with web services up, online, GPS on
 * and a last-known fix with 20 m accuracy. The geocoder is shadowed by TestSupport.PlaceGeocoder,
 * which accounts for the ZERMATT address text. ready waits until Save appears and the altitude has
 * left its zero start, and shown gathers the seven displayed texts in a fixed order for array
 * comparisons.
 */
package com.privitra.altimeter;

import static android.Manifest.permission.ACCESS_COARSE_LOCATION;
import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static com.privitra.altimeter.TestSupport.app;
import static com.privitra.altimeter.TestSupport.grant;
import static com.privitra.altimeter.TestSupport.idle;
import static com.privitra.altimeter.TestSupport.startedClass;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;

import app.binding.ActivityMyAltitudeBinding;
import com.common.module.storage.AppPref;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.privitra.altimeter.activities.MainActivity;
import com.privitra.altimeter.activities.MyAltitudeActivity;
import com.privitra.altimeter.activities.MyClickActivity;
import com.privitra.altimeter.datalayers.database.LocationDatabase;
import com.privitra.altimeter.datalayers.database.table.LocationData;
import com.privitra.altimeter.datalayers.retrofit.RetrofitProvider;

import java.io.File;
import java.lang.reflect.Field;
import java.net.ServerSocket;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import webservice.WebServiceStandIn;

/** My Altitude: readings for the device's position, share, save, and the no-location paths. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = TestSupport.PlaceGeocoder.class)
public class MyAltitudeTest {
    /**
     * The address text expected with the PlaceGeocoder shadow for this fix. The saved row keeps it
     * without the "Street:" prefix.
     */
    private static final String ZERMATT = "Street:Place at 46.0207,7.7491";

    @Before
    public void newProcess() throws Exception {
        TestSupport.newProcess();
        TestSupport.webServices();
        TestSupport.online(true);
        TestSupport.gps(true);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(46.0207);
        fix.setLongitude(7.7491);
        // The 20 m accuracy is what appears as the coordinate accuracy, converted to the chosen
        // unit.
        fix.setAccuracy(20f);
        shadowOf((LocationManager) app().getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
    }

    /**
     * Polls for up to 5 s and returns silently on timeout, just like CompassTest.waitFor. Sleeping
     * lets network threads post, and idling runs their main-thread callbacks.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static MyAltitudeActivity screen() {
        return Robolectric.buildActivity(MyAltitudeActivity.class, new Intent(app(), MyAltitudeActivity.class)).setup().get();
    }

    /** The screen once the elevation has arrived and Save shows. */
    private static MyAltitudeActivity ready(MyAltitudeActivity screen) throws InterruptedException {
        ActivityMyAltitudeBinding b = screen.getBinding();
        // Both conditions are needed. Save alone does not prove the altitude has moved past its
        // "0.0000" start, and a changed altitude alone does not prove the elevation has arrived.
        await(() -> b.btnSave.getVisibility() == View.VISIBLE && !b.getAltitudeText.getText().toString().startsWith("0.0000"));
        return screen;
    }

    /**
     * Index order: 0 latitude, 1 longitude, 2 altitude, 3 elevation, 4 coordinate accuracy, 5
     * elevation accuracy, 6 address.
     */
    private static String[] shown(MyAltitudeActivity screen) {
        ActivityMyAltitudeBinding b = screen.getBinding();
        return new String[]{b.getLatitudeText.getText().toString(), b.getLongitudeText.getText().toString(),
                b.getAltitudeText.getText().toString(), b.elevationText.getText().toString(),
                b.getCoordinatesAccuracyText.getText().toString(), b.getElevationAccuracyText.getText().toString(),
                b.currentAddressText.getText().toString()};
    }

    @Test
    public void fromHomeShowsThePositionsReadingsAndSaveOnceElevationArrives() throws Exception {
        grant(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION);
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.findViewById(R.id.clMyAltitude).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(MyAltitudeActivity.class.getName(), startedClass(intent));

        MyAltitudeActivity screen = ready(Robolectric.buildActivity(MyAltitudeActivity.class, intent).setup().get());
        assertArrayEquals(new String[]{"46.0207", "7.7491", "1620.0000m a.sl", "1608m a.sl",
                "20.0000  m a.sl", "0.5000  m a.sl", ZERMATT}, shown(screen));
        // The async map callback fills a one-element array, because a lambda cannot assign a
        // local. The 10 ms idle lets it run.
        GoogleMap[] map = new GoogleMap[1];
        ((SupportMapFragment) screen.getSupportFragmentManager().findFragmentById(R.id.fToShowMap)).getMapAsync(m -> map[0] = m);
        idle(10);
        assertEquals(46.0207, map[0].getCameraTarget().latitude, 1e-9);
        assertEquals(15f, map[0].getCameraZoom(), 0f);
    }

    @Test
    public void unitsAndDmsFollowTheSettingsWhicheverAnswerComesFirst() throws Exception {
        grant(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION);
        // Rows follow unit indexes 1 to 3 and give altitude, elevation, coordinate accuracy and
        // elevation accuracy. Worked examples: 20 m × 1.09361 = 21.8722 yard, and 0.5 m gives
        // 0.0003 miles after four-decimal rounding.
        String[][] expected = {
                {"1.0066 miles", "0.9992 miles", "0.0124 miles", "0.0003 miles"},
                {"0.8747 nmile", "0.8683 nmile", "0.0108 nmile", "0.0003 nmile"},
                {"1771.6482 yard", "1758.5249 yard", "21.8722 yard", "0.5468 yard"}};
        AppPref.getInstance().setValue("SELECTED_UNIT_INDEX_COORDINATEFORMAT", 1);
        for (int unit = 1; unit <= 3; unit++) {
            AppPref.getInstance().setValue("SELECTED_UNIT_INDEX_ALTITUDEUNITS", unit);
            AppPref.getInstance().setValue("SELECTED_UNIT_INDEX_ACCURACYUNITS", unit);
            MyAltitudeActivity screen = screen();
            String altitude = expected[unit - 1][0];
            await(() -> screen.getBinding().getAltitudeText.getText().toString().equals(altitude));
            String[] shown = shown(screen);
            assertArrayEquals(expected[unit - 1], new String[]{shown[2], shown[3], shown[4], shown[5]});
            // Only the prefix is checked, because this screen prints the seconds with one decimal
            // (14.5 rather than the compass screen's 14.52).
            assertTrue(shown[0], shown[0].startsWith("46\u00b0 1' 14.5"));
            assertTrue(shown[1], shown[1].startsWith("7\u00b0 44' 56.7"));
        }
        // The last-known fix is replaced before a new screen is built, so that screen reads -12.5,
        // -0.5.
        Location south = new Location(LocationManager.GPS_PROVIDER); // only the degrees carry the sign
        south.setLatitude(-12.5);
        south.setLongitude(-0.5);
        shadowOf((LocationManager) app().getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, south);
        ActivityMyAltitudeBinding b = screen().getBinding();
        await(() -> b.getLatitudeText.getText().length() > 0);
        assertEquals("-12\u00b0 30' 0.0\"", b.getLatitudeText.getText().toString());
        assertEquals("-0\u00b0 30' 0.0\"", b.getLongitudeText.getText().toString());
    }

    @Test
    public void withoutAnElevationAnswerSaveStaysHiddenAndTheRestShows() throws Exception {
        // The elevation service cannot be reached: its address points at a port nothing listens on.
        int closed;
        // Port 0 makes the system pick a free port. The socket closes when the try block ends, so
        // nothing is listening there afterwards.
        try (ServerSocket socket = new ServerSocket(0)) {
            closed = socket.getLocalPort();
        }
        System.setProperty("altimeter.elevation.url", "http://127.0.0.1:" + closed + "/");
        try {
            Field field = RetrofitProvider.class.getDeclaredField("retrofitElevation");
            field.setAccessible(true);
            // Clears the static retrofitElevation field so the client built before the property
            // changed is dropped.
            field.set(null, null);
            TestSupport.answerOnMainThread();
            grant(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION);
            MyAltitudeActivity screen = screen();
            ActivityMyAltitudeBinding b = screen.getBinding();
            await(() -> b.getAltitudeText.getText().length() > 0);
            // Waiting here gives the failed connection time to come back and be shown.
            Thread.sleep(500);
            idle(100);
            assertEquals("1620.0000m a.sl", b.getAltitudeText.getText().toString());
            // The altitude and address still show. The elevation field shows the no-internet
            // title, and Save stays hidden because no elevation arrived.
            assertEquals(screen.getString(R.string.no_internet_title), b.elevationText.getText().toString());
            assertEquals(View.GONE, b.btnSave.getVisibility());
            assertEquals(ZERMATT, b.currentAddressText.getText().toString());
        } finally {
            WebServiceStandIn.start();
        }
    }

    @Test
    public void shareSendsTheShownValues() throws Exception {
        grant(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION);
        MyAltitudeActivity screen = ready(screen());
        screen.getBinding().toolbar.shareButton.performClick();
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The message repeats each shown value on its own labelled line, followed by a blank line
        // and this package's store link.
        assertEquals("Altitude : 1620.0000m a.sl\nLatitude : 46.0207\nLongitude : 7.7491\nElevation : 1608m a.sl\n"
                        + "Coordinate Accuracy : 20.0000  m a.sl\nElevation Accuracy : 0.5000  m a.sl\nAddress : " + ZERMATT
                        + "\n\n App Link : https://play.google.com/store/apps/details?id=" + app().getPackageName(),
                send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void saveStoresTheShownPlaceWithItsSnapshotAndOpensTheSavedList() throws Exception {
        grant(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION);
        // Recorded before the screen starts, so the saved row's date must fall between this and
        // the time after the save.
        long before = System.currentTimeMillis();
        MyAltitudeActivity screen = ready(screen());
        screen.getBinding().btnSave.performClick();
        assertEquals(MyClickActivity.class.getName(), startedClass(TestSupport.waitForNextStarted(screen, 5000)));
        assertTrue(screen.isFinishing());

        // Exactly one row must exist, so each Save click stores a single place.
        List<LocationData> rows = LocationDatabase.Companion.getMyDatabase(app()).locationDataDao().locationDetails();
        assertEquals(1, rows.size());
        LocationData row = rows.get(0);
        assertArrayEquals(new double[]{46.0207, 7.7491, 1620, 1608},
                new double[]{row.getLatitude(), row.getLongitude(), row.getAltitude(), row.getElevation()}, 1e-9);
        assertEquals(ZERMATT, "Street:" + row.getAddress());
        assertTrue(row.getDate() >= before && row.getDate() <= System.currentTimeMillis());
        // The image path must point to a file that actually exists on disk.
        assertTrue(row.getImageuri(), new File(row.getImageuri()).isFile());
    }

    @Test
    public void deniedPermissionIsAskedForAndGrantingApproximateReadsThePosition() throws Exception {
        MyAltitudeActivity screen = screen();
        ShadowActivity.PermissionsRequest request = shadowOf(screen).getLastRequestedPermission();
        assertArrayEquals(new String[]{ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION}, request.requestedPermissions);
        int denied = PackageManager.PERMISSION_DENIED;
        // With both permissions denied, no fix is read and the latitude stays empty.
        screen.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{denied, denied});
        idle(100);
        assertEquals("", screen.getBinding().getLatitudeText.getText().toString());

        grant(ACCESS_COARSE_LOCATION);
        // Granting only coarse location, with fine still denied, is enough for the position and
        // elevation to load.
        screen.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{denied, PackageManager.PERMISSION_GRANTED});
        ready(screen);
        assertEquals("46.0207", screen.getBinding().getLatitudeText.getText().toString());
    }

    @Test
    public void locationOffTellsSoAndADeclinedSettingsAnswerAsksToTurnItOnAgain() throws Exception {
        grant(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION);
        TestSupport.gps(false);
        // GPS is off and there is no last-known fix, so the screen cannot obtain any location.
        shadowOf((LocationManager) app().getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, null);
        MyAltitudeActivity screen = screen();
        idle(100);
        assertEquals("Cannot get location.", ShadowToast.getTextOfLatestToast());

        // A cancelled answer to request 115 makes the screen ask again: a new intent-sender
        // request with the same code 115 follows.
        shadowOf(screen).callOnActivityResult(115, Activity.RESULT_CANCELED, null);
        idle(100);
        ShadowActivity.IntentSenderRequest resolution = shadowOf(screen).getLastIntentSenderRequest();
        assertEquals(115, resolution.requestCode);
    }
}
