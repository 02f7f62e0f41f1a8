/*
 * Gives typed access to an overlay layout of eleven text views: coordinates, altitude and
 * elevation, address parts and a date-time line. inflate creates the tree and hands its root to
 * bind. bind resolves each id in a fixed order and either builds the binding or throws a
 * NullPointerException naming the first absent view. Callers fill the public fields with text and
 * attach getRoot where it is needed.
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
 * Binds the overlay_altitude2 layout: the overlay page AltitudeFragment2 shows over the camera
 * preview.
 */
public final class OverlayAltitude2Binding implements ViewBinding {
  /**
   * The layout's root, returned by getRoot. bind casts the given view to LinearLayout, so a root
   * of any other class throws a ClassCastException.
   */
  private final LinearLayout root;

  public final AppCompatTextView tvLatitude;

  public final AppCompatTextView tvLongitude;

  public final AppCompatTextView tvAltitude;

  public final AppCompatTextView tvElevation;

  public final AppCompatTextView tvStreet;

  public final AppCompatTextView tvDistrict;

  public final AppCompatTextView tvLandmark;

  public final AppCompatTextView tvPincode;

  public final AppCompatTextView tvState;

  public final AppCompatTextView tvCountry;

  public final AppCompatTextView tvDateTime;

  /**
   * Private, so every instance passes through bind's checks; there all twelve arguments, the root
   * and eleven children, are non-null.
   */
  private OverlayAltitude2Binding(LinearLayout root,
      AppCompatTextView tvLatitude,
      AppCompatTextView tvLongitude,
      AppCompatTextView tvAltitude,
      AppCompatTextView tvElevation,
      AppCompatTextView tvStreet,
      AppCompatTextView tvDistrict,
      AppCompatTextView tvLandmark,
      AppCompatTextView tvPincode,
      AppCompatTextView tvState,
      AppCompatTextView tvCountry,
      AppCompatTextView tvDateTime) {
    this.root = root;
    this.tvLatitude = tvLatitude;
    this.tvLongitude = tvLongitude;
    this.tvAltitude = tvAltitude;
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

  public static OverlayAltitude2Binding inflate(LayoutInflater inflater) {
    // A shorthand with no parent: the root is left unattached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  /**
   * Inflated detached and added by hand, so bind always receives the layout root itself.
   */
  public static OverlayAltitude2Binding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater take layout params from parent without
    // attaching. When attachToParent is true, parent must not be null, since addView is called on
    // it.
    View root = inflater.inflate(R.layout.overlay_altitude2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static OverlayAltitude2Binding bind(View rootView) {
    int id;
    // The first missing child ends the search; id then names it.
    missingId: {
      // The order of these lookups, not the layout's, decides what is reported. With tvLatitude
      // and tvDateTime both absent, only tvLatitude is named.
      id = R.id.tvLatitude;
      AppCompatTextView tvLatitude = ViewBindings.findChildViewById(rootView, id);
      if (tvLatitude == null) {
        break missingId;
      }

      id = R.id.tvLongitude;
      AppCompatTextView tvLongitude = ViewBindings.findChildViewById(rootView, id);
      if (tvLongitude == null) {
        break missingId;
      }

      id = R.id.tvAltitude;
      AppCompatTextView tvAltitude = ViewBindings.findChildViewById(rootView, id);
      if (tvAltitude == null) {
        break missingId;
      }

      id = R.id.tvElevation;
      AppCompatTextView tvElevation = ViewBindings.findChildViewById(rootView, id);
      if (tvElevation == null) {
        break missingId;
      }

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
      // spelling exactly.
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

      // Reached only when all eleven lookups have returned views. The root cast comes last, so a
      // missing child is reported before a wrong root class.
      return new OverlayAltitude2Binding((LinearLayout) rootView, tvLatitude, tvLongitude, tvAltitude, tvElevation, tvStreet, tvDistrict, tvLandmark, tvPincode, tvState, tvCountry, tvDateTime);
    }
    // The resource name has the form package:id/entry, so when tvDateTime is absent the message
    // ends in id/tvDateTime.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
