/*
 * Renders altitude and position readings into the views of an AltimeterBinding that onCreateView
 * inflates and keeps in binding. Each public show method formats numbers and writes them to one or
 * two text views: altitude and its maximum in metres, miles, nautical miles or yards, altitude
 * alone, and coordinates as decimals or as degrees, minutes and seconds. Every show method reads
 * binding and throws while it is still unset, so callers must wait until the view exists. The
 * coordinate methods also store the latest latitude and longitude, and view creation opens the
 * location DAO.
 */
package altimeter.ui;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import app.binding.AltimeterBinding;

import com.privitra.altimeter.activities.AltimeterCompassActivity;
import com.privitra.altimeter.datalayers.database.LocationDataDao;
import com.privitra.altimeter.datalayers.database.LocationDatabase;
import com.privitra.altimeter.datalayers.retrofit.AltitudeInterface;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

public final class AltitudeFragment extends Fragment implements AltitudeInterface
{
    /**
     * Set only in onCreateView; until then each accessor check below throws
     * UninitializedPropertyAccessException rather than a NullPointerException.
     */
    private AltimeterBinding binding;
    private AltimeterCompassActivity activity;
    /**
     * Overwritten by each location passed to either coordinate method, so it holds the last one
     * shown.
     */
    private double latitude;
    private double longitude;
    /**
     * Filled by openDao while the view is being created.
     */
    private LocationDataDao locationDao;

    /**
     * The gauge is driven by maxAltitude while the two text views differ in format: the maximum is
     * rounded to four places with no space before the unit, and the current value uses Double's
     * own string, so 1234.5 and 12.5 show as "1234.5000m a.sl" and "12.5 m a.sl".
     */
    public final void showAltitudeDisplay(double altitude, double maxAltitude) {
        AltimeterBinding altitudeBinding = null;
        AltimeterBinding meterBinding = this.binding;
        if (meterBinding == null) {
            // This call always throws, so the null assignment after it is never reached; the same
            // pattern guards every later read of binding.
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            meterBinding = null;
        }
        meterBinding.altitudeMeter.setCurrentNumber((float) maxAltitude);
        // String.format without a Locale uses the default locale, so the decimal separator may be
        // a comma on some devices.
        String format = String.format("%.4f", Arrays.copyOf(new Object[]{Double.valueOf(maxAltitude)}, 1));
        Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
        AltimeterBinding maxBinding = this.binding;
        if (maxBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            maxBinding = null;
        }
        maxBinding.tvMaxAltitude.setText(format + "m a.sl");
        AltimeterBinding currentBinding = this.binding;
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            altitudeBinding = currentBinding;
        }
        altitudeBinding.tvAltitudeValue.setText(altitude + " m a.sl");
    }

    /**
     * Both values are narrowed to float, scaled by 0.000621371192 miles per metre and rounded to
     * four places, so 1000 m becomes 0.621371192 and shows as "0.6214 miles".
     */
    public final void showDistanceMiles(double altitude, double maxAltitude) {
        AltimeterBinding altitudeBinding;
        String format = String.format("%.4f", Arrays.copyOf(new Object[]{Double.valueOf((float) maxAltitude * 0.000621371192)}, 1));
        Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
        String maxText = format + " miles";
        AltimeterBinding maxBinding = this.binding;
        if (maxBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            maxBinding = null;
        }
        maxBinding.tvMaxAltitude.setText(maxText);
        String altitudeFormat = String.format("%.4f", Arrays.copyOf(new Object[]{Double.valueOf((float) altitude * 0.000621371192)}, 1));
        Intrinsics.checkNotNullExpressionValue(altitudeFormat, "format(format, *args)");
        String altitudeText = altitudeFormat + " miles";
        AltimeterBinding currentBinding = this.binding;
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            altitudeBinding = null;
        } else {
            altitudeBinding = currentBinding;
        }
        altitudeBinding.tvAltitudeValue.setText(altitudeText);
    }

    /**
     * Same steps as the miles version with 0.000539956803 nautical miles per metre: 1000 m gives
     * 0.539956803, shown as "0.5400 nmile".
     */
    public final void showDistanceNauticalMiles(double altitude, double maxAltitude) {
        AltimeterBinding altitudeBinding;
        String format = String.format("%.4f", Arrays.copyOf(new Object[]{Double.valueOf((float) maxAltitude * 0.000539956803)}, 1));
        Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
        String maxText = format + " nmile";
        AltimeterBinding maxBinding = this.binding;
        if (maxBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            maxBinding = null;
        }
        maxBinding.tvMaxAltitude.setText(maxText);
        String altitudeFormat = String.format("%.4f", Arrays.copyOf(new Object[]{Double.valueOf((float) altitude * 0.000539956803)}, 1));
        Intrinsics.checkNotNullExpressionValue(altitudeFormat, "format(format, *args)");
        String altitudeText = altitudeFormat + " nmile";
        AltimeterBinding currentBinding = this.binding;
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            altitudeBinding = null;
        } else {
            altitudeBinding = currentBinding;
        }
        altitudeBinding.tvAltitudeValue.setText(altitudeText);
    }

    /**
     * Same steps with 1.09361 yards per metre: 100 m gives 109.361, shown as "109.3610 yard".
     */
    public final void showDistanceYards(double altitude, double maxAltitude) {
        AltimeterBinding altitudeBinding;
        String format = String.format("%.4f", Arrays.copyOf(new Object[]{Double.valueOf((float) maxAltitude * 1.09361)}, 1));
        Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
        String maxText = format + " yard";
        AltimeterBinding maxBinding = this.binding;
        if (maxBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            maxBinding = null;
        }
        maxBinding.tvMaxAltitude.setText(maxText);
        String altitudeFormat = String.format("%.4f", Arrays.copyOf(new Object[]{Double.valueOf((float) altitude * 1.09361)}, 1));
        Intrinsics.checkNotNullExpressionValue(altitudeFormat, "format(format, *args)");
        String altitudeText = altitudeFormat + " yard";
        AltimeterBinding currentBinding = this.binding;
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            altitudeBinding = null;
        } else {
            altitudeBinding = currentBinding;
        }
        altitudeBinding.tvAltitudeValue.setText(altitudeText);
    }

    /**
     * Keeps the passed activity, which must be non-null or the check throws.
     */
    public AltitudeFragment(AltimeterCompassActivity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.activity = activity;
    }

    /**
     * Leaves activity null; Android needs a public no-argument constructor to recreate a fragment
     * after state restore.
     */
    public AltitudeFragment() {

    }

    /**
     * requireContext throws IllegalStateException when the fragment is not attached, so this only
     * works from lifecycle points such as onCreateView.
     */
    private final void openDao() {
        LocationDatabase.Companion companion = LocationDatabase.Companion;
        Context requireContext = requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
        this.locationDao = companion.getMyDatabase(requireContext).locationDataDao();
    }

    /**
     * Only forwards to openDao; onCreateView calls it.
     */
    private final void prepareDao() {
        openDao();
    }

    /**
     * Each coordinate is written with String.valueOf, so all of the double's digits appear, e.g.
     * 48.8584 stays "48.8584" and 12.0 shows as "12.0".
     */
    public final void showDecimalCoordinates(Location location) {
        Intrinsics.checkNotNullParameter(location, "location");

        this.latitude = location.getLatitude();
        AltimeterBinding longitudeBinding = null;
        AltimeterBinding latitudeBinding = this.binding;
        if (latitudeBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            latitudeBinding = null;
        }
        latitudeBinding.tvLatitude.setText(String.valueOf(this.latitude));
        this.longitude = location.getLongitude();
        AltimeterBinding currentBinding = this.binding;
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            longitudeBinding = currentBinding;
        }
        longitudeBinding.tvLongitude.setText(String.valueOf(this.longitude));
    }

    // Shows both coordinates as degrees, minutes and seconds
    public final void showDmsCoordinates(Location location) {
        Intrinsics.checkNotNullParameter(location, "location");

        this.latitude = location.getLatitude();
        // Casting truncates toward zero; minutes and seconds come from the fraction's size, so only
        // the degrees carry the sign. 12.3456 gives 12° 20' 44.16" and -0.5 gives -0° 30' 0.00".
        int degrees = (int) this.latitude;
        double minutesPerDegree = 60;
        double minutesExact = Math.abs(this.latitude - degrees) * minutesPerDegree;
        int minutes = (int) minutesExact;
        // Seconds are the leftover fraction of a minute times 60, rounded by %.2f; for 12.3456 the
        // minutes are 20.736, leaving 0.736 × 60 = 44.16.
        String format = String.format("%.2f", Arrays.copyOf(new Object[]{Double.valueOf((minutesExact - minutes) * minutesPerDegree)}, 1));
        Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
        // The sign comes from the coordinate and the degrees pass through Math.abs, so -12.5 gives
        // "-12° 30' 0.00"" with a single minus.
        String latitudeText = (this.latitude < 0 ? "-" : "") + Math.abs(degrees) + "° " + minutes + "' " + format + "\"";
        AltimeterBinding latitudeBinding = this.binding;
        if (latitudeBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            latitudeBinding = null;
        }
        latitudeBinding.tvLatitude.setText(latitudeText);
        this.longitude = location.getLongitude();
        // Longitude repeats the latitude steps with its own variables, reusing minutesPerDegree
        // for the seconds since both scales are 60.
        int longitudeDegrees = (int) this.longitude;
        double longitudeMinutesExact = Math.abs(this.longitude - longitudeDegrees) * minutesPerDegree;
        int longitudeMinutes = (int) longitudeMinutesExact;
        String longitudeFormat = String.format("%.2f", Arrays.copyOf(new Object[]{Double.valueOf((longitudeMinutesExact - longitudeMinutes) * minutesPerDegree)}, 1));
        Intrinsics.checkNotNullExpressionValue(longitudeFormat, "format(format, *args)");
        String longitudeText = (this.longitude < 0 ? "-" : "") + Math.abs(longitudeDegrees) + "° " + longitudeMinutes + "' " + longitudeFormat + "\"";
        AltimeterBinding longitudeBinding = this.binding;
        if (longitudeBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            longitudeBinding = null;
        }
        longitudeBinding.tvLongitude.setText(longitudeText);
    }

    /**
     * Writes tvAltitude, a different view from tvAltitudeValue, rounding to two places, so 123.456
     * shows as "123.46m a.sl".
     */
    public final void showAltitude(double altitude) {
        String format = String.format("%.2f", Arrays.copyOf(new Object[]{Double.valueOf(altitude)}, 1));
        Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
        AltimeterBinding altimeterBinding = this.binding;
        if (altimeterBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            altimeterBinding = null;
        }
        altimeterBinding.tvAltitude.setText(format + "m a.sl");
    }

    @Override
    public void altitudeValue(int altitude) {
    }

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");

        // attachToRoot is false because the fragment returns the root and the FragmentManager adds
        // it to the container itself.
        AltimeterBinding inflated = AltimeterBinding.inflate(layoutInflater, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflated, "inflate(...)");
        this.binding = inflated;
        AltimeterBinding altimeterBinding = null;
        // checkNotNullExpressionValue has already thrown for a null result, so this branch cannot
        // run.
        if (inflated == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            inflated = null;
        }
        // Before any reading arrives, the gauge gets a maximum of 200 and a current value of 0.
        inflated.altitudeMeter.setMaxNumber(200.0f);
        AltimeterBinding meterBinding = this.binding;
        if (meterBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            meterBinding = null;
        }
        meterBinding.altitudeMeter.setCurrentNumber(0.0f);
        // Opened here, where the fragment is attached and requireContext succeeds.
        prepareDao();

        AltimeterBinding rootBinding = this.binding;
        if (rootBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            altimeterBinding = rootBinding;
        }
        // The returned root becomes the fragment's view.
        ConstraintLayout root = altimeterBinding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");

        return root;
    }
}
