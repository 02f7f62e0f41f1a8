/*
 * Gives typed access to an overlay layout with four LinearLayout containers and title and value
 * text views for latitude, longitude, altitude and elevation. It also has six address text views
 * and a date-time line. inflate builds the tree and passes its root to bind. bind resolves
 * nineteen ids in a fixed order and either returns the binding or throws a NullPointerException
 * naming the first absent view. Callers write text into the public fields and show getRoot.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privitra.altimeter.R;

/**
 * Binds the overlay_altitude5 layout: the overlay page AltitudeFragment5 shows over the camera
 * preview.
 */
public final class OverlayAltitude5Binding implements ViewBinding {
  /**
   * The layout's root, returned by getRoot. bind casts the given view to LinearLayout, so a root
   * of any other class throws a ClassCastException.
   */
  private final LinearLayout root;

  /**
   * One of four LinearLayout fields. If the layout gives any of these ids to another view class,
   * its generic lookup in bind throws a ClassCastException.
   */
  public final LinearLayout latitudeLayout;

  /**
   * Each title is a separate field from its value, so a caller can change a title's text or
   * visibility without touching the value.
   */
  public final AppCompatTextView tvLatitudeTitle;

  public final AppCompatTextView tvLatitude;

  public final LinearLayout longitudeLayout;

  public final AppCompatTextView tvLongitudeTitle;

  public final AppCompatTextView tvLongitude;

  public final LinearLayout altitudeLayout;

  public final AppCompatTextView tvAltitudeTitle;

  public final AppCompatTextView tvAltitude;

  public final LinearLayout elevationLayout;

  public final AppCompatTextView tvElevationTitle;

  public final AppCompatTextView tvElevation;

  public final AppCompatTextView tvStreet;

  public final AppCompatTextView tvDistrict;

  public final AppCompatTextView tvLandmark;

  /**
   * Spelled tvPinCode with a capital C, as in OverlayAltitude4Binding and unlike the tvPincode of
   * OverlayAltitude2Binding and OverlayAltitude3Binding.
   */
  public final AppCompatTextView tvPinCode;

  public final AppCompatTextView tvState;

  public final AppCompatTextView tvCountry;

  public final AppCompatTextView tvDateTime;

  /**
   * Private, so each instance comes from bind, which passes twenty non-null views: the root and
   * nineteen children.
   */
  private OverlayAltitude5Binding(LinearLayout root,
      LinearLayout latitudeLayout,
      AppCompatTextView tvLatitudeTitle,
      AppCompatTextView tvLatitude,
      LinearLayout longitudeLayout,
      AppCompatTextView tvLongitudeTitle,
      AppCompatTextView tvLongitude,
      LinearLayout altitudeLayout,
      AppCompatTextView tvAltitudeTitle,
      AppCompatTextView tvAltitude,
      LinearLayout elevationLayout,
      AppCompatTextView tvElevationTitle,
      AppCompatTextView tvElevation,
      AppCompatTextView tvStreet,
      AppCompatTextView tvDistrict,
      AppCompatTextView tvLandmark,
      AppCompatTextView tvPinCode,
      AppCompatTextView tvState,
      AppCompatTextView tvCountry,
      AppCompatTextView tvDateTime) {
    this.root = root;
    this.latitudeLayout = latitudeLayout;
    this.tvLatitudeTitle = tvLatitudeTitle;
    this.tvLatitude = tvLatitude;
    this.longitudeLayout = longitudeLayout;
    this.tvLongitudeTitle = tvLongitudeTitle;
    this.tvLongitude = tvLongitude;
    this.altitudeLayout = altitudeLayout;
    this.tvAltitudeTitle = tvAltitudeTitle;
    this.tvAltitude = tvAltitude;
    this.elevationLayout = elevationLayout;
    this.tvElevationTitle = tvElevationTitle;
    this.tvElevation = tvElevation;
    this.tvStreet = tvStreet;
    this.tvDistrict = tvDistrict;
    this.tvLandmark = tvLandmark;
    this.tvPinCode = tvPinCode;
    this.tvState = tvState;
    this.tvCountry = tvCountry;
    this.tvDateTime = tvDateTime;
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }

  public static OverlayAltitude5Binding inflate(LayoutInflater inflater) {
    // A shorthand with no parent: the root is left unattached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  /**
   * Inflated detached and added by hand, so bind always receives the layout root itself.
   */
  public static OverlayAltitude5Binding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater take layout params from parent without
    // attaching. When attachToParent is true, parent must not be null, since addView is called on
    // it.
    View root = inflater.inflate(R.layout.overlay_altitude5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static OverlayAltitude5Binding bind(View rootView) {
    int id;
    // The first missing child ends the search; id then names it.
    missingId: {
      // The order of these lookups decides what is reported. With latitudeLayout and tvDateTime
      // both absent, only latitudeLayout is named.
      id = R.id.latitudeLayout;
      LinearLayout latitudeLayout = ViewBindings.findChildViewById(rootView, id);
      if (latitudeLayout == null) {
        break missingId;
      }

      id = R.id.tvLatitudeTitle;
      AppCompatTextView tvLatitudeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLatitudeTitle == null) {
        break missingId;
      }

      id = R.id.tvLatitude;
      AppCompatTextView tvLatitude = ViewBindings.findChildViewById(rootView, id);
      if (tvLatitude == null) {
        break missingId;
      }

      id = R.id.longitudeLayout;
      LinearLayout longitudeLayout = ViewBindings.findChildViewById(rootView, id);
      if (longitudeLayout == null) {
        break missingId;
      }

      id = R.id.tvLongitudeTitle;
      AppCompatTextView tvLongitudeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLongitudeTitle == null) {
        break missingId;
      }

      id = R.id.tvLongitude;
      AppCompatTextView tvLongitude = ViewBindings.findChildViewById(rootView, id);
      if (tvLongitude == null) {
        break missingId;
      }

      // Each measure takes three required lookups: container, title and value. Dropping any one of
      // them from the layout fails the bind.
      id = R.id.altitudeLayout;
      LinearLayout altitudeLayout = ViewBindings.findChildViewById(rootView, id);
      if (altitudeLayout == null) {
        break missingId;
      }

      id = R.id.tvAltitudeTitle;
      AppCompatTextView tvAltitudeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAltitudeTitle == null) {
        break missingId;
      }

      id = R.id.tvAltitude;
      AppCompatTextView tvAltitude = ViewBindings.findChildViewById(rootView, id);
      if (tvAltitude == null) {
        break missingId;
      }

      id = R.id.elevationLayout;
      LinearLayout elevationLayout = ViewBindings.findChildViewById(rootView, id);
      if (elevationLayout == null) {
        break missingId;
      }

      id = R.id.tvElevationTitle;
      AppCompatTextView tvElevationTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvElevationTitle == null) {
        break missingId;
      }

      id = R.id.tvElevation;
      AppCompatTextView tvElevation = ViewBindings.findChildViewById(rootView, id);
      if (tvElevation == null) {
        break missingId;
      }

      // From here on, only text views are looked up: six address parts, then the date-time line.
      id = R.id.tvStreet;
      AppCompatTextView tvStreet = ViewBindings.findChildViewById(rootView, id);
      if (tvStreet == null) {
        break missingId;
      }

      id = R.id.tvDistrict;
      AppCompatTextView tvDistrict = ViewBindings.findChildViewById(rootView, id);
      if (tvDistrict == null) {
        break missingId;
      }

      id = R.id.tvLandmark;
      AppCompatTextView tvLandmark = ViewBindings.findChildViewById(rootView, id);
      if (tvLandmark == null) {
        break missingId;
      }

      id = R.id.tvPinCode;
      AppCompatTextView tvPinCode = ViewBindings.findChildViewById(rootView, id);
      if (tvPinCode == null) {
        break missingId;
      }

      id = R.id.tvState;
      AppCompatTextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tvCountry;
      AppCompatTextView tvCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvCountry == null) {
        break missingId;
      }

      id = R.id.tvDateTime;
      AppCompatTextView tvDateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDateTime == null) {
        break missingId;
      }

      // Reached only after all nineteen lookups succeed. The root cast happens last, so a missing
      // child is reported before a wrong root class.
      return new OverlayAltitude5Binding((LinearLayout) rootView, latitudeLayout, tvLatitudeTitle, tvLatitude, longitudeLayout, tvLongitudeTitle, tvLongitude, altitudeLayout, tvAltitudeTitle, tvAltitude, elevationLayout, tvElevationTitle, tvElevation, tvStreet, tvDistrict, tvLandmark, tvPinCode, tvState, tvCountry, tvDateTime);
    }
    // The resource name has the form package:id/entry, so when tvDateTime is absent the message
    // ends in id/tvDateTime.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
