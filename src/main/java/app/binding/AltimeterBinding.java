/*
 * Gives typed access to the altimeter layout's gauge and five text views. inflate builds the view
 * tree and passes its root to bind. bind looks up each child by id and either returns a binding
 * holding all of them or throws, naming the first one absent. Callers then write readings into the
 * public fields and show getRoot.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.widget.AltitudeMeterView;

import com.privitra.altimeter.R;

/**
 * View binding for the altimeter tab's layout (fragment_altimeter): the altitude gauge and its
 * readings.
 */
public final class AltimeterBinding implements ViewBinding {
  private final ConstraintLayout root;

  /**
   * Typed as the custom gauge class. If the layout gives this id to another view class, the
   * generic lookup in bind throws a ClassCastException instead of returning.
   */
  public final AltitudeMeterView altitudeMeter;

  public final AppCompatTextView tvMaxAltitude;

  public final AppCompatTextView tvAltitudeValue;

  public final AppCompatTextView tvAltitude;

  public final AppCompatTextView tvLatitude;

  public final AppCompatTextView tvLongitude;

  private AltimeterBinding(ConstraintLayout root, AltitudeMeterView altitudeMeter,
      AppCompatTextView tvMaxAltitude, AppCompatTextView tvAltitudeValue,
      AppCompatTextView tvAltitude, AppCompatTextView tvLatitude, AppCompatTextView tvLongitude) {
    this.root = root;
    this.altitudeMeter = altitudeMeter;
    this.tvMaxAltitude = tvMaxAltitude;
    this.tvAltitudeValue = tvAltitudeValue;
    this.tvAltitude = tvAltitude;
    this.tvLatitude = tvLatitude;
    this.tvLongitude = tvLongitude;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  public static AltimeterBinding inflate(LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  public static AltimeterBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The layout is always inflated with attach set to false and added by hand when asked, so bind
    // receives the layout root itself, not the parent. parent must be non-null whenever
    // attachToParent is true, since addView is called on it.
    View root = inflater.inflate(R.layout.fragment_altimeter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AltimeterBinding bind(View rootView) {
    int id;
    // id is reassigned before every lookup, so after a break it holds the id of the first missing
    // child, and the code after the block reports that one.
    missingId: {
      id = R.id.altitudeMeter;
      AltitudeMeterView altitudeMeter = ViewBindings.findChildViewById(rootView, id);
      if (altitudeMeter == null) {
        break missingId;
      }

      id = R.id.tvMaxAltitude;
      AppCompatTextView tvMaxAltitude = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxAltitude == null) {
        break missingId;
      }

      id = R.id.tvAltitudeValue;
      AppCompatTextView tvAltitudeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvAltitudeValue == null) {
        break missingId;
      }

      id = R.id.tvAltitude;
      AppCompatTextView tvAltitude = ViewBindings.findChildViewById(rootView, id);
      if (tvAltitude == null) {
        break missingId;
      }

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

      // Reached only when all six lookups succeed. The root must be a ConstraintLayout or this
      // cast throws.
      return new AltimeterBinding((ConstraintLayout) rootView, altitudeMeter, tvMaxAltitude,
          tvAltitudeValue, tvAltitude, tvLatitude, tvLongitude);
    }
    // getResourceName gives a name of the form package:id/entry. If tvLatitude is absent, for
    // example, the message ends in id/tvLatitude.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
