/*
 * Robolectric tests that open the altimeter camera screen from the home tile, with a simulated GPS
 * fix, a shadowed geocoder address and TestSupport's web services. The tests check the four
 * overlay pages, the edit panel and field switches, camera flip and photo capture. camera() writes
 * the unit preferences and the fix, starts MainActivity and follows the intent its tile starts.
 * readings() then waits until both altitude readings are nonzero. The built controller stays in a
 * static field, so a test can later recreate, pause or resume the same screen. page(), view() and
 * text() find a page's fragment by class and read its TextViews.
 */
package com.privitra.altimeter;

import static android.Manifest.permission.ACCESS_COARSE_LOCATION;
import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static android.Manifest.permission.CAMERA;
import static com.privitra.altimeter.TestSupport.app;
import static com.privitra.altimeter.TestSupport.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.res.ResourcesCompat;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.common.module.storage.AppPref;
import com.privitra.altimeter.activities.AltimeterCameraActivity;
import com.privitra.altimeter.activities.EditActivity;
import com.privitra.altimeter.activities.MainActivity;
import com.privitra.altimeter.activities.MyClickActivity;
import com.privitra.altimeter.datalayers.database.LocationDatabase;
import com.privitra.altimeter.datalayers.database.table.LocationData;
import altimeter.ui.AltitudeFragment2;
import altimeter.ui.AltitudeFragment3;
import altimeter.ui.AltitudeFragment4;
import altimeter.ui.AltitudeFragment5;


import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;

import java.util.Locale;


/** The Altimeter Camera screen: overlay pages, edit panel, field switches, flip and capture. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = TestSupport.PlaceGeocoder.class)
public class CameraTest {
    /**
     * Runs before every test, so each test starts after TestSupport.newProcess and not from
     * whatever state the previous test left.
     */
    @Before
    public void newProcess() throws Exception {
        TestSupport.newProcess();
    }

    /**
     * Index i of PAGES pairs with row i of the expected table in the first test. Index 1,
     * AltitudeFragment3, is also the page that setCurrentItem(1) brings up in the style test.
     */
    private static final Class<?>[] PAGES = {AltitudeFragment2.class, AltitudeFragment3.class, AltitudeFragment5.class, AltitudeFragment4.class};

    /**
     * The camera screen as the home tile opens it, with the stand-in answers for Zermatt (elevation 1608 m,
     * SRTM3 1620 m) and a geocoder address; the GPS fix is already known when the screen opens, as on a device.
     */
    private static AltimeterCameraActivity camera(int coordinateFormat, int unit) throws Exception {
        return camera(coordinateFormat, unit, 46.0207, 7.7491);
    }

    /**
     * Holds the controller of the last screen camera() built; each camera() call replaces it, and
     * tests use it to recreate, pause or resume that screen.
     */
    private static ActivityController<AltimeterCameraActivity> controller;

    private static AltimeterCameraActivity camera(int coordinateFormat, int unit, double latitude, double longitude) throws Exception {
        TestSupport.webServices();
        TestSupport.online(true);
        TestSupport.gps(true);
        TestSupport.grant(CAMERA, ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION);
        // Coordinate format 0 shows decimal degrees and 1 shows DMS; altitude unit 0 is metres,
        // and 1 to 3 are miles, nmile and yard, as the units table below pairs them.
        AppPref.getInstance().setValue("SELECTED_UNIT_INDEX_COORDINATEFORMAT", coordinateFormat);
        AppPref.getInstance().setValue("SELECTED_UNIT_INDEX_ALTITUDEUNITS", unit);
        Address address = new Address(Locale.US);
        address.setAddressLine(0, "Bahnhofstrasse 5, 3920 Zermatt");
        address.setLocality("Zermatt");
        address.setSubLocality("Wiestiweg");
        address.setPostalCode("3920");
        address.setAdminArea("Valais");
        address.setCountryName("Switzerland");
        // The pages read each part of this address in their own field. Street shows the address
        // line, District the locality, and the pin code field the postal code. The saved row's
        // name takes the sub-locality, Wiestiweg.
        TestSupport.PlaceGeocoder.address = address;
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        // 1612.5 differs from both 1608 and 1620, so every field shows which source it took. The
        // photo test finds this value in coordinateAccuracy.
        fix.setAltitude(1612.5);
        fix.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app().getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);

        // The fix is simulated before any activity exists, so the location manager already holds
        // it when MainActivity starts.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.clAltimeterCamera).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        // setup drives the new activity through create, start and resume, so the pages exist when
        // readings() starts polling.
        controller = Robolectric.buildActivity(AltimeterCameraActivity.class, intent).setup();
        return readings(controller.get());
    }

    /** Lets the screen's location, elevation and SRTM3 answers arrive. */
    private static AltimeterCameraActivity readings(AltimeterCameraActivity screen) throws Exception {
        // Polls for at most 8 s of wall time in 20 ms steps, running the main looper so callbacks
        // from background threads land. Polling stops once both readings are nonzero, and a
        // reading of exactly 0 counts as not yet arrived. On timeout the screen is still returned,
        // and the caller's assertions then see missing values.
        long end = System.currentTimeMillis() + 8000;
        while (System.currentTimeMillis() < end && !(screen.getAltitude() != 0 && screen.getSrtmAltitude() != 0)) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // A last pause and idle give work posted after the second reading arrived a chance to run
        // before the caller reads the pages.
        Thread.sleep(100);
        idle(100);
        return screen;
    }

    private static View page(Activity screen, Class<?> type) {
        // Returns the first fragment of the given class that the support fragment manager holds. A
        // page that was never added ends in AssertionError instead of a null view.
        for (Fragment f : ((AltimeterCameraActivity) screen).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f.getView();
            }
        }
        throw new AssertionError("no page " + type);
    }

    private static TextView view(View page, int id) {
        return page.findViewById(id);
    }

    private static String text(View page, int id) {
        return view(page, id).getText().toString();
    }

    /** One frame of the window: layout, then the pre-draw pass (Robolectric's looper runs none after a panel opens). */
    private static void frame(Activity screen) {
        idle(50);
        View decor = screen.getWindow().getDecorView();
        // The decor keeps its current width and height, and EXACTLY makes its children lay out
        // inside that size.
        decor.measure(View.MeasureSpec.makeMeasureSpec(decor.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(decor.getHeight(), View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, decor.getWidth(), decor.getHeight());
        decor.getViewTreeObserver().dispatchOnPreDraw();
    }

    private static int pincode(Class<?> page) {
        // The pin code view's id differs by page: AltitudeFragment2 and 3 use tvPincode, and
        // AltitudeFragment5 and 4 use tvPinCode, so one id alone finds nothing on half the pages.
        return page == AltitudeFragment2.class || page == AltitudeFragment3.class ? R.id.tvPincode : R.id.tvPinCode;
    }

    @Test
    public void pagesShowThePlaceDecimalInMetresWithTheFieldsSwitchedOn() throws Exception {
        // Written before the screen opens, so every page must start with the country hidden while
        // the state field stays visible.
        AppPref.getInstance().setValue("COUNTRY_VISIBLE", false);
        AltimeterCameraActivity screen = camera(0, 0);
        assertEquals(View.VISIBLE, screen.getBinding().clickedButtonLayout.getVisibility());
        // Each page formats the same two numbers its own way, and the strings are compared
        // exactly, spaces included. Elevation shows whole metres on pages 0 and 1 and four
        // decimals on pages 2 and 3. The SRTM3 altitude is the reverse, and only page 0 shows
        // labels.
        String[][] expected = { // latitude, elevation (open-elevation), altitude (SRTM3)
                {"Latitude : 46.0207", " Elevation : 1608 m a.sl", "Altitude : 1620.0000 m a.sl"},
                {"46.0207", " 1608 m a.sl", "1620.0000m a.sl"},
                {"46.0207", "1608.0000m a.sl", "1620 m a.sl"},
                {"46.0207", "1608.0000 m a.sl", " 1620 m a.sl"}};
        // The date uses the default locale, and only the dd/MM/yyyy part before " ," is compared;
        // the time after it is not checked.
        String today = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(new Date());
        for (int i = 0; i < 4; i++) {
            View p = page(screen, PAGES[i]);
            assertEquals(expected[i][0], text(p, R.id.tvLatitude));
            // Only the ending is checked, so any label before 7.7491 passes; the pin code check
            // below works the same way.
            assertTrue(text(p, R.id.tvLongitude).endsWith("7.7491"));
            assertEquals(expected[i][1], text(p, R.id.tvElevation));
            assertEquals(expected[i][2], text(p, R.id.tvAltitude));
            assertEquals("Street : Bahnhofstrasse 5, 3920 Zermatt", text(p, R.id.tvStreet));
            assertEquals("District : Zermatt", text(p, R.id.tvDistrict));
            assertTrue(text(p, pincode(PAGES[i])).endsWith(" : 3920"));
            assertTrue(text(p, R.id.tvDateTime).startsWith(today + " ,"));
            assertEquals(View.VISIBLE, view(p, R.id.tvState).getVisibility());
            assertEquals(View.GONE, view(p, R.id.tvCountry).getVisibility());
        }
    }

    @Test
    public void dmsAndEveryOtherUnitShowSrtm3AsAltitudeAndOpenElevationAsElevation() throws Exception {
        // Each row holds a unit name, then 1620 m and 1608 m converted into it. For yards, 1620 ×
        // 1.09361 = 1771.6482 and 1608 × 1.09361 = 1758.5249; for miles, 1620 × 0.000621371 ≈
        // 1.0066.
        String[][] units = {{"miles", "1.0066", "0.9992"}, {"nmile", "0.8747", "0.8683"}, {"yard", "1771.6482", "1758.5249"}};
        // Each pass builds a new screen with camera(1, unit), which replaces controller.
        for (int unit = 1; unit <= 3; unit++) {
            AltimeterCameraActivity screen = camera(1, unit);
            for (Class<?> type : PAGES) {
                View p = page(screen, type);
                // For 46.0207°, the degrees are 46, 0.0207 × 60 = 1.242 minutes gives 1', and
                // 0.242 × 60 ≈ 14.52 seconds. The regex accepts any seconds text and an optional
                // label.
                assertTrue(text(p, R.id.tvLatitude), text(p, R.id.tvLatitude).matches("(Latitude : )?46° 1' [0-9.]+\"DMS"));
                String[] u = units[unit - 1];
                // An optional space before the unit name is allowed because the pages differ in
                // spacing, as the metre strings in the first test show.
                assertTrue(type + text(p, R.id.tvAltitude), text(p, R.id.tvAltitude).matches(".*" + u[1] + " ?" + u[0]));
                assertTrue(type + text(p, R.id.tvElevation), text(p, R.id.tvElevation).matches(".*" + u[2] + " ?" + u[0]));
            }
        }
        AltimeterCameraActivity south = camera(1, 0, -12.5, -0.5); // only the degrees carry the sign
        for (Class<?> type : PAGES) {
            View p = page(south, type);
            // -12.5 gives -12°, and 0.5 × 60 = 30' with 0.0 seconds. -0.5 has zero whole degrees,
            // yet the longitude must still read -0°, so the sign survives a zero degree part.
            assertTrue(text(p, R.id.tvLatitude), text(p, R.id.tvLatitude).matches("(Latitude : )?-12° 30' 0.0\"DMS"));
            assertTrue(text(p, R.id.tvLongitude), text(p, R.id.tvLongitude).matches("(Longitude : )?-0° 30' 0.0\"DMS"));
        }
    }

    @Test
    public void recreatedScreenShowsItsPagesAgain() throws Exception {
        camera(0, 0);
        // recreate destroys and rebuilds the activity, and readings waits again on the new
        // instance's values. The page 0 label is stripped, so every page compares the bare number.
        AltimeterCameraActivity again = readings(controller.recreate().get());
        for (Class<?> type : PAGES) {
            assertEquals("46.0207", text(page(again, type), R.id.tvLatitude).replace("Latitude : ", ""));
        }
    }

    /** Opens the edit-fields screen from the edit panel, clicks the given switches, saves and hands the result back. */
    private static EditActivity editFields(AltimeterCameraActivity screen, int... switches) {
        screen.findViewById(R.id.ivEditCamera).performClick();
        // ivEditCamera opens the edit panel, and ivEdit inside it starts EditActivity for a
        // result, which is why the intent comes from getNextStartedActivityForResult.
        screen.findViewById(R.id.ivEdit).performClick();
        Intent editIntent = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(EditActivity.class.getName(), TestSupport.startedClass(editIntent));
        EditActivity edit = Robolectric.buildActivity(EditActivity.class, editIntent).setup().get();
        for (int id : switches) {
            edit.findViewById(id).performClick();
        }
        // Clicking ivRateHome on the edit screen must set RESULT_OK and finish it; the switch
        // states are stored by then.
        edit.findViewById(R.id.ivRateHome).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());
        assertTrue(edit.isFinishing());
        // Robolectric does not deliver the result by itself. receiveResult hands RESULT_OK back to
        // the camera screen, which must then close its edit panel.
        shadowOf(screen).receiveResult(editIntent, Activity.RESULT_OK, new Intent());
        idle(10);
        assertEquals(View.GONE, screen.getBinding().editCameraLayout.getVisibility());
        return edit;
    }

    @Test
    public void editFieldsSaveTheirKeysRefuseBelowSixAndEachPageHidesAndShowsItsOwnFields() throws Exception {
        AltimeterCameraActivity screen = camera(0, 0);
        // Latitude, Altitude, Country, Pincode and LandMark go off first, so swStreet is the click
        // the screen refuses. Refused means it stays checked and a toast appears, while the five
        // earlier changes are still stored.
        EditActivity edit = editFields(screen, R.id.swLatitude, R.id.swAltitude, R.id.swCountry, R.id.swPincode, R.id.swLandMark,
                R.id.swStreet); // a sixth one off leaves five on: refused
        assertTrue(((SwitchCompat) edit.findViewById(R.id.swStreet)).isChecked());
        assertEquals("At least 6 switch must be turn onn", ShadowToast.getTextOfLatestToast());
        assertFalse(AppPref.getInstance().getSharedPreferences().getBoolean("COUNTRY_VISIBLE", true));
        assertTrue(AppPref.getInstance().getSharedPreferences().getBoolean("SWITCH_VISIBLE", false));
        for (Class<?> type : PAGES) {
            View p = page(screen, type);
            assertEquals(View.GONE, view(p, R.id.tvCountry).getVisibility());
            assertEquals(View.GONE, view(p, pincode(type)).getVisibility());
            assertEquals(View.VISIBLE, view(p, R.id.tvStreet).getVisibility());
            // isShown also checks ancestors, so a page that hides a field through a parent
            // container is caught here, where getVisibility on the TextView alone would miss it.
            assertFalse(type.getSimpleName(), view(p, R.id.tvLatitude).isShown() || view(p, R.id.tvAltitude).isShown());
            assertTrue(type.getSimpleName(), view(p, R.id.tvLongitude).isShown() && view(p, R.id.tvElevation).isShown());
        }

        // Clicking latitude and altitude again turns them back on. swLandMark being unchecked in
        // this new EditActivity shows that the earlier choices were stored and reloaded.
        edit = editFields(screen, R.id.swLatitude, R.id.swAltitude);
        assertFalse(((SwitchCompat) edit.findViewById(R.id.swLandMark)).isChecked());
        for (Class<?> type : PAGES) {
            View p = page(screen, type);
            assertTrue(type.getSimpleName(), view(p, R.id.tvLatitude).isShown() && view(p, R.id.tvAltitude).isShown());
            assertTrue(type.getSimpleName(), view(p, R.id.tvLongitude).isShown() && view(p, R.id.tvElevation).isShown());
        }
    }

    @Test
    public void styleTextSizeAndColourChangeTheCurrentPage() throws Exception {
        AltimeterCameraActivity screen = camera(0, 0);
        screen.findViewById(R.id.ivEditCamera).performClick();
        // Without this frame the picker would still measure 0 high after the panel opens, and the
        // touch below would miss it.
        frame(screen);
        View picker = screen.getBinding().fontStylePicker;
        // A tap two pixels above the picker's bottom edge, at its horizontal centre. The test
        // expects it to select value 1, the josefinslab font.
        int y = picker.getHeight() - 2;
        assertTrue("picker " + picker.getWidth() + "x" + picker.getHeight() + " " + picker.isShown(), picker.getHeight() > 0);
        picker.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, picker.getWidth() / 2f, y, 0));
        picker.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, picker.getWidth() / 2f, y, 0));
        Typeface josefin = ResourcesCompat.getFont(screen, R.font.josefinslab);
        assertEquals(1, screen.getBinding().fontStylePicker.getValue());
        // Only the current page, AltitudeFragment2, takes the font at once; AltitudeFragment3
        // keeps its old typeface until it becomes current.
        assertEquals(josefin, view(page(screen, AltitudeFragment2.class), R.id.tvLatitude).getTypeface());
        assertNotEquals(josefin, view(page(screen, AltitudeFragment3.class), R.id.tvLatitude).getTypeface());
        screen.getBinding().viewPager.setCurrentItem(1, false); // the next page takes the font when shown
        frame(screen);
        assertEquals(josefin, view(page(screen, AltitudeFragment3.class), R.id.tvLatitude).getTypeface());

        screen.findViewById(R.id.ivText).performClick();
        screen.getBinding().textSizeSeekBar.setProgress(30);
        // The progress is read as 30 sp, so the expected size is 30 × scaledDensity, for example
        // 60 px where scaledDensity is 2. Unlike the font, every page must take it at once.
        float px = 30 * screen.getResources().getDisplayMetrics().scaledDensity;
        for (Class<?> type : PAGES) {
            assertEquals(px, view(page(screen, type), R.id.tvAltitude).getTextSize(), 0.01f);
        }

        screen.findViewById(R.id.ivColors).performClick();
        frame(screen);
        SeekBar hue = screen.getBinding().colorSeekBar;
        // The test reads progress 120 as hue 120°, which is green.
        hue.setProgress(120);
        View square = screen.getBinding().colorPicker;
        // A touch at the square's top-right corner: by ColorPickerView's mapping, x = width − 1
        // and y = 1 give saturation and value both close to 1. On a 300 px square that is 299/300
        // ≈ 0.997, so the colour is near pure green, within the bounds checked below.
        square.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, square.getWidth() - 1, 1, 0));
        int colour = view(page(screen, AltitudeFragment3.class), R.id.tvStreet).getCurrentTextColor();
        assertTrue(Integer.toHexString(colour), Color.green(colour) > 200 && Color.red(colour) < 60 && Color.blue(colour) < 60);
        // The colour goes only to the current page, now AltitudeFragment3, so AltitudeFragment2
        // keeps its white text.
        assertEquals(Color.WHITE, view(page(screen, AltitudeFragment2.class), R.id.tvStreet).getCurrentTextColor());
    }

    private static int cameraColour(AltimeterCameraActivity screen) {
        // Draws the camera view into a 1×1 bitmap and returns its top-left pixel. The flip test
        // relies on the back and front previews drawing different colours there.
        Bitmap b = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        screen.getBinding().camera.draw(new Canvas(b));
        return b.getPixel(0, 0);
    }

    @Test
    public void flipTogglesFacingOnceForQuickTapsAndNotWhileTakingAPicture() throws Exception {
        AltimeterCameraActivity screen = camera(0, 0);
        int back = cameraColour(screen);
        // One second of looper time passes between opening the screen and the first flip.
        idle(1000);
        screen.findViewById(R.id.ivFlipCamera).performClick();
        // Two clicks in a row must count as one flip: the pixel has to differ from the back
        // camera's, which an even number of toggles would not give.
        screen.findViewById(R.id.ivFlipCamera).performClick();
        int front = cameraColour(screen);
        assertNotEquals(back, front);
        // 600 ms of looper time and 600 ms of wall time pass before the capture. The flip clicked
        // right after the capture must then leave the camera unchanged.
        idle(600);
        Thread.sleep(600);
        screen.findViewById(R.id.btnToClickPhoto).performClick();
        screen.findViewById(R.id.ivFlipCamera).performClick();
        assertEquals(front, cameraColour(screen));
    }

    @Test
    public void photoMergesTheOverlaySavesThePlaceAndOpensTheSavedList() throws Exception {
        AltimeterCameraActivity screen = camera(0, 0);
        // The 50 ms sleep puts shot strictly after the camera-open time, which the row's time must
        // stay below.
        Thread.sleep(50);
        long shot = System.currentTimeMillis();
        screen.findViewById(R.id.btnToClickPhoto).performClick();
        // The capture must start MyClickActivity within 3 s and finish the camera screen.
        Intent list = TestSupport.waitForNextStarted(screen, 3000);
        assertEquals(MyClickActivity.class.getName(), TestSupport.startedClass(list));
        assertTrue(screen.isFinishing());
        List<LocationData> rows = LocationDatabase.getMyDatabase(app()).locationDataDao().locationDetails();
        // Exactly one row, so a single tap stores the place once.
        assertEquals(1, rows.size());
        LocationData row = rows.get(0);
        assertEquals(46.0207, row.getLatitude(), 1e-9);
        assertEquals(7.7491, row.getLongitude(), 1e-9);
        assertEquals(1620.0, row.getAltitude(), 1e-9);
        assertEquals(1608.0, row.getElevation(), 1e-9);
        assertEquals("Bahnhofstrasse 5, 3920 Zermatt", row.getAddress());
        assertEquals("Wiestiweg", row.getName());
        // The row's time is the moment the camera opened, while its date is taken at or after the
        // capture.
        assertEquals(screen.getCameraOpenTime(), row.getTime());
        assertTrue(row.getDate() >= shot && shot > row.getTime());
        assertEquals(1612.5, row.getCoordinateAccuracy(), 1e-9); // the fix's own altitude
        assertTrue(new File(row.getImageuri()).isFile());
        byte[] jpeg = java.nio.file.Files.readAllBytes(new File(row.getImageuri()).toPath());
        Bitmap photo = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
        // The photo's width equals the camera view's width, so the saved image is the view drawn
        // at its on-screen size.
        assertEquals(screen.getBinding().camera.getWidth(), photo.getWidth());
        int bright = 0; // the camera frame is dark slate; white overlay text shows up as bright pixels
        // Sampling every second pixel in both directions checks about a quarter of the image; only
        // the red channel is compared against 180.
        for (int x = 0; x < photo.getWidth(); x += 2) {
            for (int y = 0; y < photo.getHeight(); y += 2) {
                bright += Color.red(photo.getPixel(x, y)) > 180 ? 1 : 0;
            }
        }
        assertTrue("bright pixels " + bright, bright > 50);
        // Opening the saved list with the intent it was started with must load the photo file into
        // a bitmap thumbnail.
        MyClickActivity saved = Robolectric.buildActivity(MyClickActivity.class, list).setup().get();
        idle(100);
        ImageView thumbnail = saved.findViewById(R.id.ivThumbnail);
        assertTrue(thumbnail.getDrawable() instanceof BitmapDrawable);
    }

    @Test
    public void aPhotoTakenWhilePausedIsSavedAndBackLeavesAfterwards() throws Exception {
        AltimeterCameraActivity screen = camera(0, 0);
        screen.findViewById(R.id.btnToClickPhoto).performClick();
        // The pause comes straight after the capture click, yet after 100 ms of looper time the
        // row must still be stored. After resume, back must finish the screen.
        controller.pause();
        idle(100);
        assertEquals(1, LocationDatabase.getMyDatabase(app()).locationDataDao().locationDetails().size());
        controller.resume();
        screen.onBackPressed();
        assertTrue(screen.isFinishing());
    }
}
