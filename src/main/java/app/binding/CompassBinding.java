/*
 * Gives the compass screen typed access to the views of layout fragment_compass: the latitude and
 * longitude texts, the compass image, the degree text and the view with ID noSensorView. inflate
 * creates the layout and passes its root to bind. bind resolves the five views by ID and builds an
 * immutable holder, or throws naming the first ID it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privitra.altimeter.R;

/**
 * View binding for the compass tab's layout (fragment_compass).
 */
public final class CompassBinding implements ViewBinding {
  /**
   * The fragment_compass root; bind casts rootView to LinearLayout for it.
   */
  private final LinearLayout root;

  public final AppCompatTextView tvLatitude;

  public final AppCompatTextView tvLongitude;

  public final AppCompatImageView ivCompass;

  public final AppCompatTextView noSensorView;

  public final AppCompatTextView tvDegree;

  private CompassBinding(LinearLayout root, AppCompatTextView tvLatitude,
      AppCompatTextView tvLongitude, AppCompatImageView ivCompass, AppCompatTextView noSensorView,
      AppCompatTextView tvDegree) {
    this.root = root;
    this.tvLatitude = tvLatitude;
    this.tvLongitude = tvLongitude;
    this.ivCompass = ivCompass;
    this.noSensorView = noSensorView;
    this.tvDegree = tvDegree;
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }

  public static CompassBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CompassBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passes parent only so layout params are generated; attaching is done by addView, so inflate
    // returns the layout root that bind casts to LinearLayout.
    View root = inflater.inflate(R.layout.fragment_compass, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CompassBinding bind(View rootView) {
    int id;
    // The five lookups run in order; the first null breaks out, and id then names that view in the
    // exception message below.
    missingId: {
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

      id = R.id.ivCompass;
      AppCompatImageView ivCompass = ViewBindings.findChildViewById(rootView, id);
      if (ivCompass == null) {
        break missingId;
      }

      id = R.id.noSensorView;
      AppCompatTextView noSensorView = ViewBindings.findChildViewById(rootView, id);
      if (noSensorView == null) {
        break missingId;
      }

      id = R.id.tvDegree;
      AppCompatTextView tvDegree = ViewBindings.findChildViewById(rootView, id);
      if (tvDegree == null) {
        break missingId;
      }

      // rootView is cast only after all lookups succeed, so a root of the wrong type surfaces here
      // as ClassCastException.
      return new CompassBinding((LinearLayout) rootView, tvLatitude, tvLongitude, ivCompass,
          noSensorView, tvDegree);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
