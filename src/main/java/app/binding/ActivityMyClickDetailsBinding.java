/*
 * Binds the views of the activity_my_click_details layout to typed fields, including two included
 * layouts that are wrapped in their own binding objects. Both inflate methods create the layout
 * and hand its root to bind. Callers may also call bind directly on a root inflated elsewhere.
 * bind looks up every required view by id in a fixed order and builds the nested bindings as it
 * goes. It constructs the object only after all lookups succeed; otherwise it throws with the name
 * of the first id it failed to find. The object holds final references and no other state.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privitra.altimeter.R;

/**
 * Every public field is non-null once an instance exists, because the only path to the private
 * constructor runs through bind's null checks.
 */
public final class ActivityMyClickDetailsBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout: bind casts the root it receives to this class. A layout whose top
   * view is of another class throws ClassCastException, but only after all child lookups have
   * passed.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout clMain;

  @NonNull
  public final ConstraintLayout clOptions;

  @NonNull
  public final CardView cvImage;

  @NonNull
  public final AppCompatImageView ivHorizontalLinebg;

  @NonNull
  public final AppCompatImageView ivImage;

  @NonNull
  public final AppCompatImageView ivImage1;

  @NonNull
  public final AppCompatImageView ivVerticalLinebg;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final LinearLayout linearLayout4;

  @NonNull
  public final LinearLayout linearLayout5;

  /**
   * A nested binding, not a view: the included layout's root (id rlAds) is found by id and bound
   * through AdContainerBinding.bind.
   */
  @NonNull
  public final AdContainerBinding adContainer;

  /**
   * Nested toolbar binding (id tbMain); its id comes from the com.module resource class, not the
   * app's own R.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final AppCompatTextView tvToGetAddLandMark;

  @NonNull
  public final AppCompatTextView tvToGetAddress;

  @NonNull
  public final AppCompatTextView tvToGetAltitude;

  @NonNull
  public final AppCompatTextView tvToGetDate;

  @NonNull
  public final AppCompatTextView tvToGetElevation;

  @NonNull
  public final AppCompatTextView tvToGetLatitude;

  @NonNull
  public final AppCompatTextView tvToGetLongitude;

  /**
   * Does no checking of its own; it relies on bind having already rejected every null view before
   * calling it.
   */
  private ActivityMyClickDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout clMain, @NonNull ConstraintLayout clOptions,
      @NonNull CardView cvImage, @NonNull AppCompatImageView ivHorizontalLinebg,
      @NonNull AppCompatImageView ivImage, @NonNull AppCompatImageView ivImage1,
      @NonNull AppCompatImageView ivVerticalLinebg, @NonNull LinearLayout linearLayout2,
      @NonNull LinearLayout linearLayout3, @NonNull LinearLayout linearLayout4,
      @NonNull LinearLayout linearLayout5, @NonNull AdContainerBinding adContainer,
      @NonNull ToolbarBinding toolbar, @NonNull AppCompatTextView tvToGetAddLandMark,
      @NonNull AppCompatTextView tvToGetAddress, @NonNull AppCompatTextView tvToGetAltitude,
      @NonNull AppCompatTextView tvToGetDate, @NonNull AppCompatTextView tvToGetElevation,
      @NonNull AppCompatTextView tvToGetLatitude, @NonNull AppCompatTextView tvToGetLongitude) {
    this.rootView = rootView;
    this.clMain = clMain;
    this.clOptions = clOptions;
    this.cvImage = cvImage;
    this.ivHorizontalLinebg = ivHorizontalLinebg;
    this.ivImage = ivImage;
    this.ivImage1 = ivImage1;
    this.ivVerticalLinebg = ivVerticalLinebg;
    this.linearLayout2 = linearLayout2;
    this.linearLayout3 = linearLayout3;
    this.linearLayout4 = linearLayout4;
    this.linearLayout5 = linearLayout5;
    this.adContainer = adContainer;
    this.toolbar = toolbar;
    this.tvToGetAddLandMark = tvToGetAddLandMark;
    this.tvToGetAddress = tvToGetAddress;
    this.tvToGetAltitude = tvToGetAltitude;
    this.tvToGetDate = tvToGetDate;
    this.tvToGetElevation = tvToGetElevation;
    this.tvToGetLatitude = tvToGetLatitude;
    this.tvToGetLongitude = tvToGetLongitude;
  }

  /**
   * Narrows the ViewBinding return type from View to RelativeLayout, returning the exact root that
   * was passed to bind.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root is created detached and gets no layout params from a parent; the
   * caller is responsible for attaching it.
   */
  @NonNull
  public static ActivityMyClickDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false and adds the view by hand, so bind receives the
   * layout's own root rather than the parent that LayoutInflater returns when it attaches. A
   * non-null parent still supplies layout params. attachToParent true with a null parent throws at
   * addView.
   */
  @NonNull
  public static ActivityMyClickDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_my_click_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the optional addView, so if a view is missing the exception is thrown
    // with the root already attached to parent.
    return bind(root);
  }

  /**
   * Each found view is assigned to a typed local. A view that carries the right id but has the
   * wrong class throws ClassCastException instead of the missing-view exception below.
   */
  @NonNull
  public static ActivityMyClickDetailsBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view for the error message.
    int id;
    missingId: {
      // Lookups run in field order and stop at the first failure. With clOptions and ivImage both
      // absent, the message names clOptions and ivImage is never looked up.
      id = R.id.clMain;
      ConstraintLayout clMain = ViewBindings.findChildViewById(rootView, id);
      if (clMain == null) {
        break missingId;
      }

      id = R.id.clOptions;
      ConstraintLayout clOptions = ViewBindings.findChildViewById(rootView, id);
      if (clOptions == null) {
        break missingId;
      }

      id = R.id.cvImage;
      CardView cvImage = ViewBindings.findChildViewById(rootView, id);
      if (cvImage == null) {
        break missingId;
      }

      id = R.id.ivHorizontalLinebg;
      AppCompatImageView ivHorizontalLinebg = ViewBindings.findChildViewById(rootView, id);
      if (ivHorizontalLinebg == null) {
        break missingId;
      }

      id = R.id.ivImage;
      AppCompatImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.ivImage1;
      AppCompatImageView ivImage1 = ViewBindings.findChildViewById(rootView, id);
      if (ivImage1 == null) {
        break missingId;
      }

      id = R.id.ivVerticalLinebg;
      AppCompatImageView ivVerticalLinebg = ViewBindings.findChildViewById(rootView, id);
      if (ivVerticalLinebg == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.linearLayout3;
      LinearLayout linearLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout3 == null) {
        break missingId;
      }

      id = R.id.linearLayout4;
      LinearLayout linearLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout4 == null) {
        break missingId;
      }

      id = R.id.linearLayout5;
      LinearLayout linearLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout5 == null) {
        break missingId;
      }

      id = R.id.rlAds;
      // Held as a plain View, so any view class with id rlAds passes this check before it is
      // handed to AdContainerBinding.bind.
      View adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }
      // Binding the included layout here means a missing view inside it fails in
      // AdContainerBinding.bind, before the later lookups run.
      AdContainerBinding binding_rlAds = AdContainerBinding.bind(adContainer);

      id = com.module.R.id.tbMain;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // An exception thrown inside ToolbarBinding.bind is not caught here; it leaves bind directly
      // instead of going through the missingId message below.
      ToolbarBinding binding_tbMain = ToolbarBinding.bind(toolbar);

      id = R.id.tvToGetAddLandMark;
      AppCompatTextView tvToGetAddLandMark = ViewBindings.findChildViewById(rootView, id);
      if (tvToGetAddLandMark == null) {
        break missingId;
      }

      id = R.id.tvToGetAddress;
      AppCompatTextView tvToGetAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvToGetAddress == null) {
        break missingId;
      }

      id = R.id.tvToGetAltitude;
      AppCompatTextView tvToGetAltitude = ViewBindings.findChildViewById(rootView, id);
      if (tvToGetAltitude == null) {
        break missingId;
      }

      id = R.id.tvToGetDate;
      AppCompatTextView tvToGetDate = ViewBindings.findChildViewById(rootView, id);
      if (tvToGetDate == null) {
        break missingId;
      }

      id = R.id.tvToGetElevation;
      AppCompatTextView tvToGetElevation = ViewBindings.findChildViewById(rootView, id);
      if (tvToGetElevation == null) {
        break missingId;
      }

      id = R.id.tvToGetLatitude;
      AppCompatTextView tvToGetLatitude = ViewBindings.findChildViewById(rootView, id);
      if (tvToGetLatitude == null) {
        break missingId;
      }

      id = R.id.tvToGetLongitude;
      AppCompatTextView tvToGetLongitude = ViewBindings.findChildViewById(rootView, id);
      if (tvToGetLongitude == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeed; the root cast happens here, last.
      return new ActivityMyClickDetailsBinding((RelativeLayout) rootView, clMain, clOptions, cvImage,
          ivHorizontalLinebg, ivImage, ivImage1, ivVerticalLinebg, linearLayout2, linearLayout3,
          linearLayout4, linearLayout5, binding_rlAds, binding_tbMain, tvToGetAddLandMark,
          tvToGetAddress, tvToGetAltitude, tvToGetDate, tvToGetElevation, tvToGetLatitude,
          tvToGetLongitude);
    }
    // Reached only through a break, with id still holding the lookup that failed. getResourceName
    // turns that integer into the package:type/entry name, so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    // bind never returns a partial binding: any missing view ends in this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
