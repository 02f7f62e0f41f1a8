/*
 * Robolectric tests of the saved-places screens: the list in MyClickActivity with its selection
 * mode, share and delete; the details in MyClickDetailsActivity; and MapActivity, reached from
 * either. After newProcess, each test writes database rows through the DAO and picture files under
 * the app's external files, so the screens read real rows and files. Screens are started with
 * Robolectric and driven by clicks, and the main looper is idled after each click so that posted
 * work runs. The next screen's Intent is taken from TestSupport.nextScreen and started by hand.
 */
package com.privitra.altimeter.activities;

import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static com.privitra.altimeter.TestSupport.app;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.privitra.altimeter.R;
import com.privitra.altimeter.TestSupport;
import com.privitra.altimeter.datalayers.database.LocationDataDao;
import com.privitra.altimeter.datalayers.database.LocationDatabase;
import com.privitra.altimeter.datalayers.database.table.LocationData;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/** Saved places: the list, selection, share and delete; a place's details; the map of saved places. */
@RunWith(RobolectricTestRunner.class)
public class SavedPlacesTest {
    private LocationDataDao dao;

    @Before
    public void newProcess() throws Exception {
        TestSupport.newProcess();
        // Fetched after newProcess has nulled the cached database, so the DAO belongs to this
        // test's application.
        dao = LocationDatabase.getMyDatabase(app()).locationDataDao();
    }

    /** Two places as My Altitude saves them: a picture file and a row; "Summit" is the newer. */
    private void saveTwo() throws Exception {
        // Old Mill is saved first with the earlier timestamp. Its 40 by 30 picture is wider than
        // tall, while Summit's 30 by 40 picture is taller than wide.
        save("Old Mill", 46.5, 7.25, 1234.56789, 1230.5, "Mill Road 1", 1700049600000L, 40, 30);
        save("Summit", 47.1, 8.5, 410.5, 408.25, "Peak Way 2", 1700136000000L, 30, 40);
    }

    private void save(String name, double lat, double lng, double alt, double ele, String address, long date,
                      int w, int h) throws Exception {
        File dir = new File(app().getExternalFilesDir(null), "Altimeter/Images");
        dir.mkdirs();
        // The file is named after the place, which the share test later reads back as its display
        // name.
        File file = new File(dir, name + ".png");
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF3366CC);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
        // The row stores the picture's absolute path, which the details screen decodes.
        dao.insertLocationData(new LocationData(0, lat, lng, alt, 5.0, address, date, date, ele,
                file.getAbsolutePath(), name, "", ""));
    }

    private static <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static MyClickActivity list() {
        return start(MyClickActivity.class, new Intent(app(), MyClickActivity.class));
    }

    private static View row(Activity a, int i) {
        // The RecyclerView has no window to lay it out, so it is measured and laid out at 480 by
        // 800 first. Without layout it has no view holders, and the lookup returns null.
        RecyclerView rv = a.findViewById(R.id.rvRecycleView);
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 800);
        return rv.findViewHolderForAdapterPosition(i).itemView;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String rowText(Activity a, int i, int id) {
        return ((TextView) row(a, i).findViewById(id)).getText().toString();
    }

    private static int rows(Activity a) {
        return ((RecyclerView) a.findViewById(R.id.rvRecycleView)).getAdapter().getItemCount();
    }

    private static boolean shown(Activity a, int id) {
        return a.findViewById(id).getVisibility() == View.VISIBLE;
    }

    private static void click(Activity a, int id) {
        // Idling runs whatever the click posted, such as dialogs or adapter updates, before the
        // test looks.
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void dialogClick(int id) {
        // The latest dialog is the one the last click opened.
        ShadowDialog.getLatestDialog().findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static GoogleMap map(MapActivity a) {
        // getMapAsync answers through a callback, so a one-slot array carries the map out of the
        // lambda once the looper has run.
        GoogleMap[] map = new GoogleMap[1];
        ((SupportMapFragment) a.getSupportFragmentManager().findFragmentById(R.id.map)).getMapAsync(m -> map[0] = m);
        shadowOf(Looper.getMainLooper()).idle();
        return map[0];
    }

    @Test
    public void listShowsNewestFirstOrTheEmptyView() throws Exception {
        // Opened before anything is saved, the list hides the RecyclerView and shows the empty
        // view with its text.
        MyClickActivity empty = list();
        assertTrue(shown(empty, R.id.emptyView));
        assertFalse(shown(empty, R.id.rvRecycleView));
        assertEquals("No saved places yet", text(empty, R.id.tvEmptyText));

        saveTwo();
        MyClickActivity a = list();
        assertFalse(shown(a, R.id.emptyView));
        assertEquals(2, rows(a));
        // Summit has the later timestamp, so newest-first order puts it in row 0.
        assertEquals("Summit", rowText(a, 0, R.id.tvName));
        assertEquals("16/11/2023", rowText(a, 0, R.id.tvDate));
        assertEquals("Peak Way 2", rowText(a, 0, R.id.tvAddress));
        assertEquals("Old Mill", rowText(a, 1, R.id.tvName));
    }

    @Test
    public void selectionStartsCountsSelectsAllAndBackLeavesItFirst() throws Exception {
        saveTwo();
        MyClickActivity a = list();
        // A long press starts selection with that row checked and shows the select-all and delete
        // buttons. The other row shows its check box unchecked.
        row(a, 0).performLongClick();
        CheckBox all = a.findViewById(R.id.ivAllSelected);
        assertTrue(shown(a, R.id.ivAllSelected) && shown(a, R.id.ivDelete));
        assertTrue(((CheckBox) row(a, 0).findViewById(R.id.cbSelected)).isChecked());
        assertTrue(row(a, 1).findViewById(R.id.cbSelected).getVisibility() == View.VISIBLE);
        assertFalse(all.isChecked());
        row(a, 1).performClick(); // a tap checks the row while selecting
        // With both rows checked, the select-all box turns on by itself.
        assertTrue(all.isChecked());
        click(a, R.id.ivAllSelected); // un-select all ends selection
        assertFalse(((CheckBox) row(a, 0).findViewById(R.id.cbSelected)).isChecked());
        assertFalse(shown(a, R.id.ivAllSelected));
        click(a, R.id.ivRateHome); // the button is the map button again
        assertEquals(MapActivity.class.getName(), TestSupport.startedClass(TestSupport.nextScreen(a)));

        // Second round: the first back ends selection and unchecks the rows without leaving, and
        // the second back finishes the activity.
        row(a, 1).performLongClick();
        click(a, R.id.ivAllSelected); // select all
        assertTrue(((CheckBox) row(a, 0).findViewById(R.id.cbSelected)).isChecked());
        a.onBackPressed();
        assertFalse(a.isFinishing());
        assertFalse(shown(a, R.id.ivAllSelected));
        assertFalse(((CheckBox) row(a, 1).findViewById(R.id.cbSelected)).isChecked());
        a.onBackPressed();
        assertTrue(a.isFinishing());
    }

    @Test
    public void sharesSelectedAsTextAndDeletesAfterConfirm() throws Exception {
        saveTwo();
        MyClickActivity a = list();
        // In selection, the map button shares instead. The chooser wraps a SEND intent whose text
        // lists only the checked row: name, date and address first, then coordinates.
        row(a, 1).performLongClick();
        click(a, R.id.ivRateHome);
        Intent send = TestSupport.nextScreen(a).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        String shared = send.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(shared, shared.startsWith("Name: Old Mill\nDate: 15/11/2023\nAddress: Mill Road 1\n"));
        // Altitude appears here unrounded as 1234.56789, unlike the details screen's 1234.5679.
        assertTrue(shared, shared.contains("\nLatitude: 46.5\nLongitude: 7.25\nAltitude: 1234.56789\nElevation: 1230.5\n"));
        assertFalse(shared.contains("Summit"));

        // Sharing ended selection, so this long press selects Summit alone, and deleting leaves
        // only Old Mill.
        row(a, 0).performLongClick();
        click(a, R.id.ivDelete);
        // Cancelling in the confirm dialog keeps both rows.
        dialogClick(R.id.tvDeleteAppListNo);
        assertEquals(2, dao.locationDetails().size());
        click(a, R.id.ivDelete);
        dialogClick(R.id.tvDeleteAppListYes);
        assertEquals("Old Mill", dao.locationDetails().get(0).getName());
        assertEquals(1, rows(a));
        assertEquals("Old Mill", rowText(a, 0, R.id.tvName));
        a.onBackPressed(); // the deletion ended selection, so back leaves
        assertTrue(a.isFinishing());

        // A fresh list with its one remaining row: deleting that row brings back the empty view.
        MyClickActivity b = list();
        row(b, 0).performLongClick();
        click(b, R.id.ivDelete);
        dialogClick(R.id.tvDeleteAppListYes);
        assertTrue(shown(b, R.id.emptyView));
        assertFalse(shown(b, R.id.rvRecycleView));
    }

    @Test
    public void detailsShowShareAndDeleteThePlace() throws Exception {
        saveTwo();
        MyClickActivity a = list();
        // A plain tap outside selection opens details and passes the row's id as the id extra.
        // Index 0 of the DAO's list is Old Mill here.
        row(a, 1).performClick();
        Intent open = TestSupport.nextScreen(a);
        int id = dao.locationDetails().get(0).getId();
        assertEquals(id, open.getIntExtra("id", -1));
        MyClickDetailsActivity d = start(MyClickDetailsActivity.class, open);
        assertEquals("46.5", text(d, R.id.tvToGetLatitude));
        assertEquals("7.25", text(d, R.id.tvToGetLongitude));
        // Details rounds altitude to four decimals, so 1234.56789 shows as 1234.5679.
        assertEquals("1234.5679", text(d, R.id.tvToGetAltitude));
        assertEquals("1230.5", text(d, R.id.tvToGetElevation));
        assertEquals("Mill Road 1", text(d, R.id.tvToGetAddress));
        assertEquals("15/11/2023", text(d, R.id.tvToGetDate));
        assertEquals("Old Mill", text(d, R.id.tvToGetAddLandMark));
        assertNotNull(((android.widget.ImageView) d.findViewById(R.id.ivImage)).getDrawable());
        assertEquals("40:30", ((androidx.constraintlayout.widget.ConstraintLayout.LayoutParams)
                d.findViewById(R.id.cvImage).getLayoutParams()).dimensionRatio); // the picture's shape

        // The device's share sheet, which the screen looks for before sharing.
        android.content.pm.ResolveInfo chooser = new android.content.pm.ResolveInfo();
        chooser.activityInfo = new android.content.pm.ActivityInfo();
        chooser.activityInfo.packageName = "android";
        chooser.activityInfo.name = "ChooserActivity";
        // Registering a resolver for ACTION_CHOOSER is what lets the share go ahead.
        shadowOf(app().getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_CHOOSER), chooser);
        click(d, R.id.ivShare);
        Intent send = TestSupport.nextScreen(d).getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).startsWith("Altitude: 1234.5679\nLatitude: 46.5\n"));
        // The picture is shared as a content URI under the app's provider authority. Querying it
        // gives a non-zero size and the display name Old Mill.png.
        Uri image = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", image.getScheme());
        assertEquals("com.privitra.altimeter.provider", image.getAuthority());
        try (android.database.Cursor file = app().getContentResolver().query(image, null, null, null, null)) {
            assertTrue(file.moveToFirst() && file.getLong(file.getColumnIndex("_size")) > 0);
            assertEquals("Old Mill.png", file.getString(file.getColumnIndex("_display_name")));
        }

        click(d, R.id.ivDelete);
        dialogClick(R.id.tvDeleteAppListYes);
        // The test polls for finishing without idling the looper, up to 100 times 20 ms apart, 2 s
        // in all.
        for (int i = 0; i < 100 && !d.isFinishing(); i++) {
            Thread.sleep(20);
        }
        assertTrue(d.isFinishing());
        assertEquals(1, dao.locationDetails().size());
        // Handing the details result back to the list, even as cancelled, makes it reload, leaving
        // only Summit.
        shadowOf(a).receiveResult(open, Activity.RESULT_CANCELED, null);
        assertEquals(1, rows(a));
        assertEquals("Summit", rowText(a, 0, R.id.tvName));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // a missing file decodes to no bitmap, as on a device
    public void detailsOpenWhenThePictureIsGone() throws Exception {
        // The row points at a picture path that does not exist, yet the screen still fills its
        // text fields.
        dao.insertLocationData(new LocationData(0, 46.5, 7.25, 1234.5, 5.0, "Mill Road 1", 1700049600000L,
                1700049600000L, 1230.5, "/gone/img1.jpg", "Old Mill", "", ""));
        MyClickDetailsActivity d = start(MyClickDetailsActivity.class,
                new Intent(app(), MyClickDetailsActivity.class).putExtra("id", dao.locationDetails().get(0).getId()));
        assertEquals("Mill Road 1", text(d, R.id.tvToGetAddress));
    }

    @Test
    public void mapFromTheListMarksEveryPlaceAndSwitchesType() throws Exception {
        saveTwo();
        MyClickActivity a = list();
        // Outside selection, the same button opens the map of all places.
        click(a, R.id.ivRateHome);
        MapActivity m = start(MapActivity.class, TestSupport.nextScreen(a));
        GoogleMap map = map(m);
        assertEquals(2, map.getMarkers().size());
        // With no place chosen, the info panel and the current-location button stay hidden.
        assertFalse(shown(m, R.id.clTextInMap));
        assertFalse(shown(m, R.id.ivCurrentLocation));

        Object icon = map.getMarkers().get(1).getIcon();
        // Tapping Summit's marker fills the panel. The map rounds to whole metres: 410.5 shows as
        // 411 and 408.25 as 408.
        map.getOnMarkerClickListener().onMarkerClick(map.getMarkers().get(1));
        assertTrue(shown(m, R.id.clTextInMap));
        assertTrue(icon != map.getMarkers().get(1).getIcon()); // the rings are redrawn
        assertEquals("47.1", text(m, R.id.tvToGetLatitude));
        assertEquals("411 m a.s.l", text(m, R.id.tvToGetAltitude));
        assertEquals("408 m a.s.l", text(m, R.id.tvToGetElevation));
        assertEquals("Summit", text(m, R.id.tvToGetAddLandMark));

        // Each pair links a dialog option to the map type it must set; the dialog must close after
        // each choice.
        int[][] choices = {{R.id.llSatellite, GoogleMap.MAP_TYPE_SATELLITE}, {R.id.llTerrain, GoogleMap.MAP_TYPE_TERRAIN},
                {R.id.llNormal, GoogleMap.MAP_TYPE_NORMAL}};
        for (int[] c : choices) {
            click(m, R.id.ivMapConversion);
            Dialog dialog = ShadowDialog.getLatestDialog();
            dialogClick(c[0]);
            assertEquals(c[1], map.getMapType());
            assertFalse(dialog.isShowing());
        }
    }

    @Test
    public void mapFromDetailsShowsThePlaceAndTheCurrentLocationButtonPaths() throws Exception {
        saveTwo();
        TestSupport.grant(ACCESS_FINE_LOCATION);
        // Index 1 is Summit, so the details screen, and then the map, open on it.
        int id = dao.locationDetails().get(1).getId();
        MyClickDetailsActivity d = start(MyClickDetailsActivity.class,
                new Intent(app(), MyClickDetailsActivity.class).putExtra("id", id));
        click(d, R.id.ivRateHome);
        MapActivity m = start(MapActivity.class, TestSupport.nextScreen(d));
        GoogleMap map = map(m);
        assertEquals(2, map.getMarkers().size());
        // Opened from details, the map shows the panel and the current-location button at once.
        assertTrue(shown(m, R.id.clTextInMap) && shown(m, R.id.ivCurrentLocation));
        assertEquals("Summit", text(m, R.id.tvToGetAddLandMark));
        assertEquals("Peak Way 2", text(m, R.id.tvToGetAddress));

        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(45.0);
        here.setLongitude(6.0);
        here.setAltitude(999.6);
        LocationManager lm = (LocationManager) app().getSystemService(android.content.Context.LOCATION_SERVICE);
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        // GPS off: the button asks to turn it on (request 115); the answer moves the camera.
        TestSupport.gps(false);
        click(m, R.id.ivCurrentLocation);
        assertEquals(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS,
                shadowOf(m).getNextStartedActivityForResult().intent.getAction());
        // The return from the settings screen is simulated by calling onActivityResult with
        // request 115 directly.
        m.onActivityResult(115, Activity.RESULT_OK, null);
        // The camera moves asynchronously, so waitFor polls until it reaches the last known
        // location's latitude.
        waitFor(() -> map.getCameraTarget().latitude == 45.0);
        assertEquals("411 m a.s.l", text(m, R.id.tvToGetAltitude)); // the stored altitude, not the phone's 999.6 m
        assertEquals("Summit", text(m, R.id.tvToGetAddLandMark));
        // GPS on: the button moves the camera at once.
        TestSupport.gps(true);
        here.setLatitude(44.0);
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        click(m, R.id.ivCurrentLocation);
        waitFor(() -> map.getCameraTarget().latitude == 44.0);
        // The current-location button puts the camera at zoom 15.
        assertEquals(15f, map.getCameraZoom(), 0);
    }

    private static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        // Up to 200 tries 10 ms apart, idling the looper each time. The final assert makes a
        // timeout fail with the condition still false.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }
}
