/*
 * Gives typed access to an overlay layout with four LinearLayout containers and a plain divider
 * view. It also has label and value text views for latitude, longitude, altitude and elevation,
 * six address text views and a date-time line. inflate builds the tree and passes its root to
 * bind. bind resolves twenty ids in a fixed order and either returns the binding or throws a
 * NullPointerException naming the first absent view. Callers set text or visibility through the
 * public fields and show getRoot.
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
 * Binds the overlay_altitude3 layout: the overlay page AltitudeFragment3 shows over the camera
 * preview.
 */
public final class OverlayAltitude3Binding implements ViewBinding {
  /**
   * The layout's root, returned by getRoot. bind casts the given view to LinearLayout, so a root
   * of any other class throws a ClassCastException.
   */
  private final LinearLayout root;

  /**
   * Typed as LinearLayout. If the layout gives this id to another view class, the generic lookup
   * in bind throws a ClassCastException instead of returning.
   */
  public final LinearLayout latitudeLayout;

  public final AppCompatTextView tvLatitudeLabel;

  public final AppCompatTextView tvLatitude;

  /**
   * Typed as plain View, so the layout may use any view class for this id without breaking bind.
   */
  public final View divider;

  public final LinearLayout longitudeLayout;

  public final AppCompatTextView tvLongitudeLabel;

  public final AppCompatTextView tvLongitude;

  public final LinearLayout altitudeLayout;

  public final AppCompatTextView tvAltitudeLabel;

  public final AppCompatTextView tvAltitude;

  public final LinearLayout elevationLayout;

  public final AppCompatTextView tvElevationLabel;

  public final AppCompatTextView tvElevation;

  public final AppCompatTextView tvStreet;

  public final AppCompatTextView tvDistrict;

  public final AppCompatTextView tvLandmark;

  public final AppCompatTextView tvPincode;

  public final AppCompatTextView tvState;

  public final AppCompatTextView tvCountry;

  public final AppCompatTextView tvDateTime;

  /**
   * Private, so each instance comes from bind, which passes twenty-one non-null views: the root
   * and twenty children.
   */
  private OverlayAltitude3Binding(LinearLayout root,
      LinearLayout latitudeLayout,
      AppCompatTextView tvLatitudeLabel,
      AppCompatTextView tvLatitude,
      View divider,
      LinearLayout longitudeLayout,
      AppCompatTextView tvLongitudeLabel,
      AppCompatTextView tvLongitude,
      LinearLayout altitudeLayout,
      AppCompatTextView tvAltitudeLabel,
      AppCompatTextView tvAltitude,
      LinearLayout elevationLayout,
      AppCompatTextView tvElevationLabel,
      AppCompatTextView tvElevation,
      AppCompatTextView tvStreet,
      AppCompatTextView tvDistrict,
      AppCompatTextView tvLandmark,
      AppCompatTextView tvPincode,
      AppCompatTextView tvState,
      AppCompatTextView tvCountry,
      AppCompatTextView tvDateTime) {
    this.root = root;
    this.latitudeLayout = latitudeLayout;
    this.tvLatitudeLabel = tvLatitudeLabel;
    this.tvLatitude = tvLatitude;
    this.divider = divider;
    this.longitudeLayout = longitudeLayout;
    this.tvLongitudeLabel = tvLongitudeLabel;
    this.tvLongitude = tvLongitude;
    this.altitudeLayout = altitudeLayout;
    this.tvAltitudeLabel = tvAltitudeLabel;
    this.tvAltitude = tvAltitude;
    this.elevationLayout = elevationLayout;
    this.tvElevationLabel = tvElevationLabel;
    this.tvElevation = tvElevation;
    this.tvStreet = tvStreet;
    this.tvDistrict = tvDistrict;
    this.tvLandmark = tvLandmark;
    this.tvPincode = tvPincode;
    this.tvState = tvState;
    this.tvCountry = tvCountry;
    this.tvDateTime = tvDateTime;
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }

  public static OverlayAltitude3Binding inflate(LayoutInflater inflater) {
    // A shorthand with no parent: the root is left unattached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  /**
   * Inflated detached and added by hand, so bind always receives the layout root itself.
   */
  public static OverlayAltitude3Binding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater take layout params from parent without
    // attaching. When attachToParent is true, parent must not be null, since addView is called on
    // it.
    View root = inflater.inflate(R.layout.overlay_altitude3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static OverlayAltitude3Binding bind(View rootView) {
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

      id = R.id.tvLatitudeLabel;
      AppCompatTextView tvLatitudeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLatitudeLabel == null) {
        break missingId;
      }

      id = R.id.tvLatitude;
      AppCompatTextView tvLatitude = ViewBindings.findChildViewById(rootView, id);
      if (tvLatitude == null) {
        break missingId;
      }

      // A missing divider fails the bind like any other child, even though no text is written to
      // it here.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.longitudeLayout;
      LinearLayout longitudeLayout = ViewBindings.findChildViewById(rootView, id);
      if (longitudeLayout == null) {
        break missingId;
      }

      id = R.id.tvLongitudeLabel;
      AppCompatTextView tvLongitudeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLongitudeLabel == null) {
        break missingId;
      }

      id = R.id.tvLongitude;
      AppCompatTextView tvLongitude = ViewBindings.findChildViewById(rootView, id);
      if (tvLongitude == null) {
        break missingId;
      }

      id = R.id.altitudeLayout;
      LinearLayout altitudeLayout = ViewBindings.findChildViewById(rootView, id);
      if (altitudeLayout == null) {
        break missingId;
      }

      id = R.id.tvAltitudeLabel;
      AppCompatTextView tvAltitudeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvAltitudeLabel == null) {
        break missingId;
      }

      // The label and the value are separate required lookups, so a layout that keeps
      // tvAltitudeLabel but drops tvAltitude still fails here.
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

      id = R.id.tvElevationLabel;
      AppCompatTextView tvElevationLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvElevationLabel == null) {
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

      // The id is spelled tvPincode with a lower-case c, and the layout's id must match that
      // spelling.
      id = R.id.tvPincode;
      AppCompatTextView tvPincode = ViewBindings.findChildViewById(rootView, id);
      if (tvPincode == null) {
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

      // Reached only after all twenty lookups succeed. The root cast happens last, so a missing
      // child is reported before a wrong root class.
      return new OverlayAltitude3Binding((LinearLayout) rootView, latitudeLayout, tvLatitudeLabel, tvLatitude, divider, longitudeLayout, tvLongitudeLabel, tvLongitude, altitudeLayout, tvAltitudeLabel, tvAltitude, elevationLayout, tvElevationLabel, tvElevation, tvStreet, tvDistrict, tvLandmark, tvPincode, tvState, tvCountry, tvDateTime);
    }
    // The resource name has the form package:id/entry, so when tvDateTime is absent the message
    // ends in id/tvDateTime.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
