/*
 * Shared setup for the Robolectric tests: it returns the JVM to the state of a fresh app process
 * and provides short helpers to set the network, permissions and GPS, to run the paused main
 * looper, and to read which screen an activity started. newProcess must run before each test,
 * because the app's singletons live in static fields. It nulls them by reflection, clears
 * FileProvider's cache, and resets the billing state and the geocoder answer. It then creates the
 * manifest's content providers. webServices starts the local web service and reroutes the Retrofit
 * clients' callbacks onto the main looper, so waitForNextStarted can pick up their answers.
 */
package com.privitra.altimeter;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;

import java.time.Duration;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;

/** What the tests set on the device: network, permissions, GPS, and the passing of time. */
public final class TestSupport {
    private TestSupport() {
    }

    /**
     * What a new process of the app starts from: no state left in static fields by an earlier test,
     * and the content providers of the manifest created, as Android does before the app runs.
     */
    public static void newProcess() throws Exception {
        // Each row holds a class, a static field name and the value a new process would have.
        // Nulling the instances of WorkManagerImpl and AppInitializer makes the next getInstance
        // build them again for this test's application.
        Object[][] statics = {
                {helpers.BillingSetup.class, "ready", false},
                {com.privitra.altimeter.datalayers.database.LocationDatabase.class, "appDataBase", null},
                {com.privitra.altimeter.activities.BaseActivity.class, "stateFlag", false},
                {com.privitra.altimeter.activities.BaseActivity.class, "waitingForResult", false},
                {com.privitra.altimeter.activities.BaseActivity.class, "loading", false},
                {com.privitra.altimeter.activities.BaseActivity.class, "appInBackground", false},
                {com.privitra.altimeter.datalayers.retrofit.RetrofitProvider.class, "adRetrofit", null},
                {com.privitra.altimeter.datalayers.retrofit.RetrofitProvider.class, "retrofit", null},
                {com.privitra.altimeter.datalayers.retrofit.RetrofitProvider.class, "retrofitAltitude", null},
                {com.privitra.altimeter.datalayers.retrofit.RetrofitProvider.class, "retrofitElevation", null},
                {androidx.startup.AppInitializer.class, "sInstance", null},
                {androidx.work.impl.WorkManagerImpl.class, "sDelegatedInstance", null},
                {androidx.work.impl.WorkManagerImpl.class, "sDefaultInstance", null},
        };
        for (Object[] s : statics) {
            java.lang.reflect.Field field = ((Class<?>) s[0]).getDeclaredField((String) s[1]);
            field.setAccessible(true);
            // Setting with a null target writes the static field. If a field is renamed,
            // getDeclaredField throws here and the test fails at setup.
            field.set(null, s[2]);
        }
        // FileProvider caches path roots by authority; clearing the cache makes the next lookup
        // build them from this test's application.
        java.lang.reflect.Field roots = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((java.util.Map<?, ?>) roots.get(null)).clear();
        PlaceGeocoder.address = null;
        // Every test starts unbought; NotificationTest's buyAdFree changes this partway through.
        billing.BillingService.setPurchaseState(billing.BillingService.PurchaseState.NOT_PURCHASED);
        // Each provider declared in the manifest is created by class name with its manifest
        // ProviderInfo, which gives it its authority. The content URIs queried in SavedPlacesTest
        // resolve through these providers.
        android.content.pm.PackageInfo info = app().getPackageManager()
                .getPackageInfo(app().getPackageName(), android.content.pm.PackageManager.GET_PROVIDERS);
        for (android.content.pm.ProviderInfo provider : info.providers) {
            @SuppressWarnings("unchecked")
            Class<android.content.ContentProvider> type = (Class<android.content.ContentProvider>) Class.forName(provider.name);
            org.robolectric.Robolectric.buildContentProvider(type).create(provider);
        }
    }

    /**
     * The local web-service stand-in, with RetrofitProvider's clients answering on the main thread
     * as Retrofit does on a device (on this JVM host it answers on OkHttp's threads).
     */
    public static void webServices() throws Exception {
        webservice.WebServiceStandIn.start();
        answerOnMainThread();
    }

    /**
     * The create calls build the three clients first. Each stored Retrofit is then rebuilt through
     * newBuilder with an executor that posts callbacks to the main looper, and written back into
     * the same static field.
     */
    public static void answerOnMainThread() throws Exception {
        Class<?> api = com.privitra.altimeter.datalayers.retrofit.ApiInterface.class;
        com.privitra.altimeter.datalayers.retrofit.RetrofitProvider.createAltitudeService(api);
        com.privitra.altimeter.datalayers.retrofit.RetrofitProvider.createElevationService(api);
        com.privitra.altimeter.datalayers.retrofit.RetrofitProvider.createAdService(api);
        android.os.Handler main = new android.os.Handler(Looper.getMainLooper());
        for (String name : new String[]{"retrofitAltitude", "retrofitElevation", "adRetrofit"}) {
            java.lang.reflect.Field field = com.privitra.altimeter.datalayers.retrofit.RetrofitProvider.class.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, ((retrofit2.Retrofit) field.get(null)).newBuilder().callbackExecutor(main::post).build());
        }
    }

    /** A geocoder with an answer for any position (Robolectric's own answers nothing to a new Geocoder). */
    @org.robolectric.annotation.Implements(android.location.Geocoder.class)
    public static class PlaceGeocoder {
        /** The answer; null names the position asked about. */
        public static android.location.Address address;

        @org.robolectric.annotation.Implementation
        protected static boolean isPresent() {
            return true;
        }

        @org.robolectric.annotation.Implementation
        protected java.util.List<android.location.Address> getFromLocation(double lat, double lng, int max) {
            // A preset address is returned for any position. Without one, a US-locale Address is
            // built whose first line carries the coordinates; for example, 46.5 and 7.25 give
            // "Place at 46.5,7.25".
            android.location.Address answer = address;
            if (answer == null) {
                answer = new android.location.Address(java.util.Locale.US);
                answer.setAddressLine(0, "Place at " + lat + "," + lng);
            }
            return java.util.Collections.singletonList(answer);
        }

        /**
         * The listener form, from API 33, answers at once with the same one-element list.
         */
        @org.robolectric.annotation.Implementation(minSdk = 33)
        protected void getFromLocation(double lat, double lng, int max, android.location.Geocoder.GeocodeListener listener) {
            listener.onGeocode(getFromLocation(lat, lng, max));
        }
    }

    public static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Online means a validated connection, which is what AppUtils.isNetworkAvailable asks for. */
    public static void online(boolean online) {
        // Offline is a capabilities object without VALIDATED, set on the active network: a
        // connection exists but fails the validated check.
        ConnectivityManager cm = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        if (online) {
            shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        }
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
    }

    public static void grant(String... permissions) {
        // Permissions are granted on the application, so every activity of the test sees them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permissions);
    }

    public static void gps(boolean enabled) {
        LocationManager lm = (LocationManager) app().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, enabled);
    }

    public static void idle(long millis) {
        // Advances the paused main looper by the given time and runs every task due by then; tasks
        // due later stay queued.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The next screen the activity started, passing over its permission requests. */
    public static Intent nextScreen(Activity activity) {
        Intent next;
        // Pops started intents in order, skipping those that have no component and carry the
        // runtime permission request action. It returns the first remaining intent, or null when
        // none is left; every intent it passes over is consumed.
        while ((next = shadowOf(activity).getNextStartedActivity()) != null && next.getComponent() == null
                && PERMISSION_REQUEST.equals(next.getAction())) {
        }
        return next;
    }

    private static final String PERMISSION_REQUEST = "android.content.pm.action.REQUEST_PERMISSIONS";

    /** Runs the main looper until the activity starts another screen (answers from the local web service arrive on it). */
    public static Intent waitForNextStarted(Activity activity, long timeoutMillis) throws InterruptedException {
        // Uses wall-clock time rather than looper time, because web answers come from real
        // threads. Every 20 ms the looper is idled to run the callbacks those threads posted.
        long end = System.currentTimeMillis() + timeoutMillis;
        Intent next;
        while ((next = nextScreen(activity)) == null && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return next;
    }

    public static String startedClass(Intent intent) {
        // Returns the class name of an explicit intent, the action of an implicit one such as a
        // chooser, and null when there is no intent.
        return intent == null ? null : intent.getComponent() == null ? intent.getAction() : intent.getComponent().getClassName();
    }
}
