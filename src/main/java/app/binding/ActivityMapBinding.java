/*
 * Binds R.layout.activity_map to typed view references. inflate builds the view tree and passes
 * its root to bind, which finds nineteen views by id in a fixed order, wraps the tbMain view in a
 * ToolbarBinding, and hands everything to the private constructor. The first id that cannot be
 * found ends the lookups with a NullPointerException naming that resource, so a binding that is
 * returned has no null field. Every reference is final and set once, and the binding keeps no
 * other state.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privitra.altimeter.R;

public final class ActivityMapBinding implements ViewBinding {
  /**
   * Root of the inflated layout and the value that getRoot returns. It is the view passed to bind,
   * cast to ConstraintLayout only after every lookup has succeeded.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by the id llAltitude. elevationLayout, latitudeLayout and longitudeLayout follow the
   * same pattern with llElevation, llLatitude and llLongitude.
   */
  @NonNull
  public final LinearLayout altitudeLayout;

  /**
   * Found by the id tvAltitude. elevationText, latitudeText and longitudeText come from
   * tvElevation, tvLatitude and tvLongitude.
   */
  @NonNull
  public final AppCompatTextView altitudeText;

  @NonNull
  public final ConstraintLayout clTextInMap;

  @NonNull
  public final LinearLayout elevationLayout;

  @NonNull
  public final AppCompatTextView elevationText;

  /**
   * Found by the id ivCurrentLocation, not by an id that matches this field name.
   */
  @NonNull
  public final AppCompatImageView currentLocationView;

  @NonNull
  public final AppCompatImageView ivExpandMap;

  /**
   * Found by the id ivMapConversion.
   */
  @NonNull
  public final AppCompatImageView mapConversionView;

  @NonNull
  public final LinearLayout latitudeLayout;

  @NonNull
  public final AppCompatTextView latitudeText;

  @NonNull
  public final LinearLayout longitudeLayout;

  @NonNull
  public final AppCompatTextView longitudeText;

  /**
   * Found by the id tvToGetAddLandMark. The five fields after it come from tvToGetAddress,
   * tvToGetAltitude, tvToGetElevation, tvToGetLatitude and tvToGetLongitude, in that order.
   */
  @NonNull
  public final AppCompatTextView addLandmarkButtonText;

  @NonNull
  public final AppCompatTextView addressButtonText;

  @NonNull
  public final AppCompatTextView altitudeButtonText;

  @NonNull
  public final AppCompatTextView elevationButtonText;

  @NonNull
  public final AppCompatTextView latitudeButtonText;

  @NonNull
  public final AppCompatTextView longitudeButtonText;

  /**
   * Nested binding built from the view with id tbMain. That id comes from the com.module R class,
   * not from this app's R.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  /**
   * Parameters follow the lookup order in bind, not the order in which the fields are declared.
   * Many parameters share a type, so swapping two AppCompatTextView or LinearLayout arguments in
   * the call from bind still compiles but wires the wrong view to a field.
   */
  private ActivityMapBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTextInMap, @NonNull AppCompatImageView currentLocationView,
      @NonNull AppCompatImageView ivExpandMap, @NonNull AppCompatImageView mapConversionView,
      @NonNull LinearLayout altitudeLayout, @NonNull LinearLayout elevationLayout,
      @NonNull LinearLayout latitudeLayout, @NonNull LinearLayout longitudeLayout,
      @NonNull ToolbarBinding toolbar, @NonNull AppCompatTextView altitudeText,
      @NonNull AppCompatTextView elevationText, @NonNull AppCompatTextView latitudeText,
      @NonNull AppCompatTextView longitudeText, @NonNull AppCompatTextView addLandmarkButtonText,
      @NonNull AppCompatTextView addressButtonText, @NonNull AppCompatTextView altitudeButtonText,
      @NonNull AppCompatTextView elevationButtonText, @NonNull AppCompatTextView latitudeButtonText,
      @NonNull AppCompatTextView longitudeButtonText) {
    this.rootView = rootView;
    this.clTextInMap = clTextInMap;
    this.currentLocationView = currentLocationView;
    this.ivExpandMap = ivExpandMap;
    this.mapConversionView = mapConversionView;
    this.altitudeLayout = altitudeLayout;
    this.elevationLayout = elevationLayout;
    this.latitudeLayout = latitudeLayout;
    this.longitudeLayout = longitudeLayout;
    this.toolbar = toolbar;
    this.altitudeText = altitudeText;
    this.elevationText = elevationText;
    this.latitudeText = latitudeText;
    this.longitudeText = longitudeText;
    this.addLandmarkButtonText = addLandmarkButtonText;
    this.addressButtonText = addressButtonText;
    this.altitudeButtonText = altitudeButtonText;
    this.elevationButtonText = elevationButtonText;
    this.latitudeButtonText = latitudeButtonText;
    this.longitudeButtonText = longitudeButtonText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMapBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent leaves the root unattached, and it gets no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a non-null parent and attachToRoot false, the inflater uses the parent only to create
    // layout parameters for the root. Attaching by hand afterwards keeps root as the inflated
    // layout itself and not the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.activity_map, parent, false);
    // A true attachToParent requires a non-null parent; with null, this addView call throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * ViewBindings.findChildViewById searches the children of rootView, so the root itself is never
   * matched. If rootView is not a ViewGroup, every lookup returns null and clTextInMap is reported
   * missing. If a view exists but has a different class than its local, the assignment throws
   * ClassCastException instead of the missing-view message.
   */
  @NonNull
  public static ActivityMapBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be reported by name.
    int id;
    // Each break leaves this block while id still holds the id that failed, skipping the return
    // and reaching the throw. For example, if tvLatitude is absent, the lookups through
    // tvElevation succeed, the break happens with id equal to R.id.tvLatitude, and the message
    // names that resource.
    missingId: {
      id = R.id.clTextInMap;
      ConstraintLayout clTextInMap = ViewBindings.findChildViewById(rootView, id);
      if (clTextInMap == null) {
        break missingId;
      }

      id = R.id.ivCurrentLocation;
      AppCompatImageView currentLocationView = ViewBindings.findChildViewById(rootView, id);
      if (currentLocationView == null) {
        break missingId;
      }

      id = R.id.ivExpandMap;
      AppCompatImageView ivExpandMap = ViewBindings.findChildViewById(rootView, id);
      if (ivExpandMap == null) {
        break missingId;
      }

      id = R.id.ivMapConversion;
      AppCompatImageView mapConversionView = ViewBindings.findChildViewById(rootView, id);
      if (mapConversionView == null) {
        break missingId;
      }

      id = R.id.llAltitude;
      LinearLayout altitudeLayout = ViewBindings.findChildViewById(rootView, id);
      if (altitudeLayout == null) {
        break missingId;
      }

      id = R.id.llElevation;
      LinearLayout elevationLayout = ViewBindings.findChildViewById(rootView, id);
      if (elevationLayout == null) {
        break missingId;
      }

      id = R.id.llLatitude;
      LinearLayout latitudeLayout = ViewBindings.findChildViewById(rootView, id);
      if (latitudeLayout == null) {
        break missingId;
      }

      id = R.id.llLongitude;
      LinearLayout longitudeLayout = ViewBindings.findChildViewById(rootView, id);
      if (longitudeLayout == null) {
        break missingId;
      }

      id = com.module.R.id.tbMain;
      // The toolbar is looked up as a plain View, because only ToolbarBinding.bind uses it
      // directly; the nested binding is built right away.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      id = R.id.tvAltitude;
      AppCompatTextView altitudeText = ViewBindings.findChildViewById(rootView, id);
      if (altitudeText == null) {
        break missingId;
      }

      id = R.id.tvElevation;
      AppCompatTextView elevationText = ViewBindings.findChildViewById(rootView, id);
      if (elevationText == null) {
        break missingId;
      }

      id = R.id.tvLatitude;
      AppCompatTextView latitudeText = ViewBindings.findChildViewById(rootView, id);
      if (latitudeText == null) {
        break missingId;
      }

      id = R.id.tvLongitude;
      AppCompatTextView longitudeText = ViewBindings.findChildViewById(rootView, id);
      if (longitudeText == null) {
        break missingId;
      }

      id = R.id.tvToGetAddLandMark;
      AppCompatTextView addLandmarkButtonText = ViewBindings.findChildViewById(rootView, id);
      if (addLandmarkButtonText == null) {
        break missingId;
      }

      id = R.id.tvToGetAddress;
      AppCompatTextView addressButtonText = ViewBindings.findChildViewById(rootView, id);
      if (addressButtonText == null) {
        break missingId;
      }

      id = R.id.tvToGetAltitude;
      AppCompatTextView altitudeButtonText = ViewBindings.findChildViewById(rootView, id);
      if (altitudeButtonText == null) {
        break missingId;
      }

      id = R.id.tvToGetElevation;
      AppCompatTextView elevationButtonText = ViewBindings.findChildViewById(rootView, id);
      if (elevationButtonText == null) {
        break missingId;
      }

      id = R.id.tvToGetLatitude;
      AppCompatTextView latitudeButtonText = ViewBindings.findChildViewById(rootView, id);
      if (latitudeButtonText == null) {
        break missingId;
      }

      id = R.id.tvToGetLongitude;
      AppCompatTextView longitudeButtonText = ViewBindings.findChildViewById(rootView, id);
      if (longitudeButtonText == null) {
        break missingId;
      }

      // This cast requires the root element of the layout to be a ConstraintLayout. It runs only
      // after all nineteen lookups have passed.
      return new ActivityMapBinding((ConstraintLayout) rootView, clTextInMap, currentLocationView,
          ivExpandMap, mapConversionView, altitudeLayout, elevationLayout, latitudeLayout,
          longitudeLayout, binding_toolbar, altitudeText, elevationText, latitudeText,
          longitudeText, addLandmarkButtonText, addressButtonText, altitudeButtonText, elevationButtonText,
          latitudeButtonText, longitudeButtonText);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message. An id
    // that these resources do not know would make this call throw Resources.NotFoundException
    // instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
