/*
 * Binds the views of the activity_other_setting_screen layout to typed fields: three spinners,
 * three RelativeLayouts, three arrow images, a scroll view, a frame and three text views. The
 * included toolbar is wrapped in a nested ToolbarBinding. Either inflate method produces the root
 * and passes it to bind, which can also be called on a root from elsewhere. bind checks each id in
 * turn and returns an instance only when all are present. The first missing id ends it with an
 * exception naming that id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privitra.altimeter.R;

/**
 * Instances exist only through bind, so each field refers to a view that was found and
 * type-checked against the given root.
 */
public final class ActivityOtherSettingScreenBinding implements ViewBinding {
  /**
   * bind casts the root to RelativeLayout, so the layout's top view must be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flNativeAd;

  @NonNull
  public final AppCompatImageView ivDownSideArrowDecimalDegree;

  @NonNull
  public final AppCompatImageView ivDownSideArrowKilometers;

  @NonNull
  public final AppCompatImageView ivDownSideArrowMeters;

  @NonNull
  public final RelativeLayout rlMeters;

  @NonNull
  public final RelativeLayout rlSpinnerDecimalDegree;

  @NonNull
  public final RelativeLayout rlSpinnerKilometers;

  @NonNull
  public final Spinner spinnerDecimalDegree;

  @NonNull
  public final Spinner spinnerKilometers;

  @NonNull
  public final Spinner spinnerMeters;

  @NonNull
  public final ScrollView svScrollView;

  /**
   * Not a view but a nested binding, built by ToolbarBinding.bind from the view found under the
   * tbMain id.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final AppCompatTextView tvAccuracyUnits;

  @NonNull
  public final AppCompatTextView tvAltitudeUnits;

  @NonNull
  public final AppCompatTextView tvCoordinateFormat;

  /**
   * Assigns only; all null and type checks have already happened in bind.
   */
  private ActivityOtherSettingScreenBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flNativeAd, @NonNull AppCompatImageView ivDownSideArrowDecimalDegree,
      @NonNull AppCompatImageView ivDownSideArrowKilometers,
      @NonNull AppCompatImageView ivDownSideArrowMeters, @NonNull RelativeLayout rlMeters,
      @NonNull RelativeLayout rlSpinnerDecimalDegree, @NonNull RelativeLayout rlSpinnerKilometers,
      @NonNull Spinner spinnerDecimalDegree, @NonNull Spinner spinnerKilometers,
      @NonNull Spinner spinnerMeters, @NonNull ScrollView svScrollView, @NonNull ToolbarBinding toolbar,
      @NonNull AppCompatTextView tvAccuracyUnits, @NonNull AppCompatTextView tvAltitudeUnits,
      @NonNull AppCompatTextView tvCoordinateFormat) {
    this.rootView = rootView;
    this.flNativeAd = flNativeAd;
    this.ivDownSideArrowDecimalDegree = ivDownSideArrowDecimalDegree;
    this.ivDownSideArrowKilometers = ivDownSideArrowKilometers;
    this.ivDownSideArrowMeters = ivDownSideArrowMeters;
    this.rlMeters = rlMeters;
    this.rlSpinnerDecimalDegree = rlSpinnerDecimalDegree;
    this.rlSpinnerKilometers = rlSpinnerKilometers;
    this.spinnerDecimalDegree = spinnerDecimalDegree;
    this.spinnerKilometers = spinnerKilometers;
    this.spinnerMeters = spinnerMeters;
    this.svScrollView = svScrollView;
    this.toolbar = toolbar;
    this.tvAccuracyUnits = tvAccuracyUnits;
    this.tvAltitudeUnits = tvAltitudeUnits;
    this.tvCoordinateFormat = tvCoordinateFormat;
  }

  /**
   * Returns the root given to bind, typed as RelativeLayout instead of View.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate(inflater, null, false): the root is returned detached, with no parent to
   * supply layout params.
   */
  @NonNull
  public static ActivityOtherSettingScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot stays false so the inflater returns the layout's root, which bind needs.
   * Attaching, when requested, is done afterwards by addView, which requires a non-null parent.
   */
  @NonNull
  public static ActivityOtherSettingScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_other_setting_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If a view is missing, the exception arrives after the root has already been added to parent.
    return bind(root);
  }

  /**
   * Usable on any root that holds these ids. A view found with one of the ids but of another class
   * throws ClassCastException at its typed assignment.
   */
  @NonNull
  public static ActivityOtherSettingScreenBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view for the error message.
    int id;
    missingId: {
      // Checks run in this order, and only the first missing id is reported; if flNativeAd is
      // absent, nothing else is looked up.
      id = R.id.flNativeAd;
      FrameLayout flNativeAd = ViewBindings.findChildViewById(rootView, id);
      if (flNativeAd == null) {
        break missingId;
      }

      id = R.id.ivDownSideArrowDecimalDegree;
      AppCompatImageView ivDownSideArrowDecimalDegree = ViewBindings.findChildViewById(rootView, id);
      if (ivDownSideArrowDecimalDegree == null) {
        break missingId;
      }

      id = R.id.ivDownSideArrowKilometers;
      AppCompatImageView ivDownSideArrowKilometers = ViewBindings.findChildViewById(rootView, id);
      if (ivDownSideArrowKilometers == null) {
        break missingId;
      }

      id = R.id.ivDownSideArrowMeters;
      AppCompatImageView ivDownSideArrowMeters = ViewBindings.findChildViewById(rootView, id);
      if (ivDownSideArrowMeters == null) {
        break missingId;
      }

      id = R.id.rlMeters;
      RelativeLayout rlMeters = ViewBindings.findChildViewById(rootView, id);
      if (rlMeters == null) {
        break missingId;
      }

      id = R.id.rlSpinnerDecimalDegree;
      RelativeLayout rlSpinnerDecimalDegree = ViewBindings.findChildViewById(rootView, id);
      if (rlSpinnerDecimalDegree == null) {
        break missingId;
      }

      id = R.id.rlSpinnerKilometers;
      RelativeLayout rlSpinnerKilometers = ViewBindings.findChildViewById(rootView, id);
      if (rlSpinnerKilometers == null) {
        break missingId;
      }

      id = R.id.spinnerDecimalDegree;
      Spinner spinnerDecimalDegree = ViewBindings.findChildViewById(rootView, id);
      if (spinnerDecimalDegree == null) {
        break missingId;
      }

      id = R.id.spinnerKilometers;
      Spinner spinnerKilometers = ViewBindings.findChildViewById(rootView, id);
      if (spinnerKilometers == null) {
        break missingId;
      }

      id = R.id.spinnerMeters;
      Spinner spinnerMeters = ViewBindings.findChildViewById(rootView, id);
      if (spinnerMeters == null) {
        break missingId;
      }

      id = R.id.svScrollView;
      ScrollView svScrollView = ViewBindings.findChildViewById(rootView, id);
      if (svScrollView == null) {
        break missingId;
      }

      id = com.module.R.id.tbMain;
      // Found as a plain View, so any view class with this id passes the presence check.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Failures inside ToolbarBinding.bind propagate straight out of this method, skipping the
      // missingId message.
      ToolbarBinding binding_tbMain = ToolbarBinding.bind(toolbar);

      id = R.id.tvAccuracyUnits;
      AppCompatTextView tvAccuracyUnits = ViewBindings.findChildViewById(rootView, id);
      if (tvAccuracyUnits == null) {
        break missingId;
      }

      id = R.id.tvAltitudeUnits;
      AppCompatTextView tvAltitudeUnits = ViewBindings.findChildViewById(rootView, id);
      if (tvAltitudeUnits == null) {
        break missingId;
      }

      id = R.id.tvCoordinateFormat;
      AppCompatTextView tvCoordinateFormat = ViewBindings.findChildViewById(rootView, id);
      if (tvCoordinateFormat == null) {
        break missingId;
      }

      // Reached only once all fifteen lookups have succeeded; the root is cast only here.
      return new ActivityOtherSettingScreenBinding((RelativeLayout) rootView, flNativeAd,
          ivDownSideArrowDecimalDegree, ivDownSideArrowKilometers, ivDownSideArrowMeters, rlMeters,
          rlSpinnerDecimalDegree, rlSpinnerKilometers, spinnerDecimalDegree, spinnerKilometers,
          spinnerMeters, svScrollView, binding_tbMain, tvAccuracyUnits, tvAltitudeUnits,
          tvCoordinateFormat);
    }
    // id still holds the failed lookup; getResourceName gives its package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
