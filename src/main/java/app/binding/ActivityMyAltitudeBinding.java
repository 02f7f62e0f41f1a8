/*
 * Binds R.layout.activity_my_altitude to typed view references. inflate builds the view tree and
 * passes its root to bind, which finds twenty-five views by id in a fixed order. bind wraps the
 * rlAds view in an AdContainerBinding and the tbMain view in a ToolbarBinding, then hands
 * everything to the private constructor. The first id that is not found ends the lookups with a
 * NullPointerException naming that resource, so a binding that is returned never holds a null
 * field. All references are final and set once.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privitra.altimeter.R;

/**
 * Binds the views of R.layout.activity_my_altitude. Several field names differ from their layout
 * ids: rlGetAccuracy is llGetAccuracy, rlMapMain is llMapMain, adsBinding is rlAds, toolbar is
 * tbMain, and the value views tvToGet.../tvTo... are read as elevationText, getAltitudeText,
 * getLatitudeText, getLongitudeText, getCoordinatesAccuracyText, getElevationAccuracyText and
 * currentAddressText. Search by id, not by field name, when editing the layout.
 */
public final class ActivityMyAltitudeBinding implements ViewBinding {
  /**
   * Root view returned by getRoot. The root element of the layout must be a RelativeLayout,
   * because bind casts to that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnSave;

  @NonNull
  public final CardView cvForMapFragment;

  @NonNull
  public final CardView cvGetValueAltitude;

  /**
   * Nested binding that AdContainerBinding.bind creates from the view with id rlAds. The contents
   * of that container are reached through this object, not through fields of this class.
   */
  @NonNull
  public final AdContainerBinding adsBinding;

  /**
   * The layout element with id llGetValueAltitude must be a RelativeLayout or a subclass of it.
   * Otherwise the typed assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout llGetValueAltitude;

  /**
   * Built from the view with id tbMain, which comes from the com.module R class.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final ProgressBar pbProgressBar;

  @NonNull
  public final LinearLayout rlGetAccuracy;

  @NonNull
  public final LinearLayout rlMapMain;

  /**
   * Found among the descendants of rootView, so it is a separate view from the root held in
   * rootView.
   */
  @NonNull
  public final RelativeLayout rlMainLayout;

  @NonNull
  public final LinearLayout rlSave;

  @NonNull
  public final ScrollView svScrollView;

  /**
   * tvAltitude and the five fields after it keep their layout id names unchanged, unlike the seven
   * renamed text fields further down.
   */
  @NonNull
  public final AppCompatTextView tvAltitude;

  @NonNull
  public final AppCompatTextView tvCoordinatesAccuracy;

  @NonNull
  public final AppCompatTextView tvElevation;

  @NonNull
  public final AppCompatTextView tvElevationAccuracy;

  @NonNull
  public final AppCompatTextView tvLatitude;

  @NonNull
  public final AppCompatTextView tvLongitude;

  @NonNull
  public final AppCompatTextView currentAddressText;

  @NonNull
  public final AppCompatTextView getCoordinatesAccuracyText;

  /**
   * Declared between the two accuracy fields, but it is found by tvToGetElevation. Both the
   * constructor and bind take it right after getCoordinatesAccuracyText.
   */
  @NonNull
  public final AppCompatTextView elevationText;

  @NonNull
  public final AppCompatTextView getElevationAccuracyText;

  @NonNull
  public final AppCompatTextView getLatitudeText;

  @NonNull
  public final AppCompatTextView getAltitudeText;

  @NonNull
  public final AppCompatTextView getLongitudeText;

  /**
   * Parameters follow the lookup order in bind, not the order in which the fields are declared.
   * For example, rlGetAccuracy is passed before llGetValueAltitude even though it is declared
   * after it. Many parameters share a type, so a misordered call would still compile and assign
   * views to the wrong fields.
   */
  private ActivityMyAltitudeBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnSave, @NonNull CardView cvForMapFragment,
      @NonNull CardView cvGetValueAltitude, @NonNull LinearLayout rlGetAccuracy,
      @NonNull RelativeLayout llGetValueAltitude, @NonNull LinearLayout rlMapMain,
      @NonNull ProgressBar pbProgressBar, @NonNull AdContainerBinding adsBinding,
      @NonNull RelativeLayout rlMainLayout, @NonNull LinearLayout rlSave,
      @NonNull ScrollView svScrollView, @NonNull ToolbarBinding toolbar,
      @NonNull AppCompatTextView tvAltitude, @NonNull AppCompatTextView tvCoordinatesAccuracy,
      @NonNull AppCompatTextView tvElevation, @NonNull AppCompatTextView tvElevationAccuracy,
      @NonNull AppCompatTextView tvLatitude, @NonNull AppCompatTextView tvLongitude,
      @NonNull AppCompatTextView currentAddressText,
      @NonNull AppCompatTextView getCoordinatesAccuracyText,
      @NonNull AppCompatTextView elevationText,
      @NonNull AppCompatTextView getElevationAccuracyText,
      @NonNull AppCompatTextView getLatitudeText, @NonNull AppCompatTextView getAltitudeText,
      @NonNull AppCompatTextView getLongitudeText) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.cvForMapFragment = cvForMapFragment;
    this.cvGetValueAltitude = cvGetValueAltitude;
    this.rlGetAccuracy = rlGetAccuracy;
    this.llGetValueAltitude = llGetValueAltitude;
    this.rlMapMain = rlMapMain;
    this.pbProgressBar = pbProgressBar;
    this.adsBinding = adsBinding;
    this.rlMainLayout = rlMainLayout;
    this.rlSave = rlSave;
    this.svScrollView = svScrollView;
    this.toolbar = toolbar;
    this.tvAltitude = tvAltitude;
    this.tvCoordinatesAccuracy = tvCoordinatesAccuracy;
    this.tvElevation = tvElevation;
    this.tvElevationAccuracy = tvElevationAccuracy;
    this.tvLatitude = tvLatitude;
    this.tvLongitude = tvLongitude;
    this.currentAddressText = currentAddressText;
    this.getCoordinatesAccuracyText = getCoordinatesAccuracyText;
    this.elevationText = elevationText;
    this.getElevationAccuracyText = getElevationAccuracyText;
    this.getLatitudeText = getLatitudeText;
    this.getAltitudeText = getAltitudeText;
    this.getLongitudeText = getLongitudeText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyAltitudeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root stays unattached and gets no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyAltitudeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout parameters here. The manual addView below keeps
    // root as the inflated layout and not the parent.
    View root = inflater.inflate(R.layout.activity_my_altitude, parent, false);
    // attachToParent true needs a non-null parent; otherwise addView is invoked on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups search only the children of rootView. If rootView is not a ViewGroup, nothing is found
   * and btnSave is the id reported. A view whose class does not fit its local fails with
   * ClassCastException rather than the missing-view message.
   */
  @NonNull
  public static ActivityMyAltitudeBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be reported by name.
    int id;
    // A break exits with id still set to the lookup that failed, so the return is skipped and the
    // throw reports that id. For example, if tvElevationAccuracy is missing, the fifteen lookups
    // before it succeed and the message names tvElevationAccuracy.
    missingId: {
      id = R.id.btnSave;
      AppCompatButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.cvForMapFragment;
      CardView cvForMapFragment = ViewBindings.findChildViewById(rootView, id);
      if (cvForMapFragment == null) {
        break missingId;
      }

      id = R.id.cvGetValueAltitude;
      CardView cvGetValueAltitude = ViewBindings.findChildViewById(rootView, id);
      if (cvGetValueAltitude == null) {
        break missingId;
      }

      id = R.id.llGetAccuracy;
      LinearLayout rlGetAccuracy = ViewBindings.findChildViewById(rootView, id);
      if (rlGetAccuracy == null) {
        break missingId;
      }

      id = R.id.llGetValueAltitude;
      RelativeLayout llGetValueAltitude = ViewBindings.findChildViewById(rootView, id);
      if (llGetValueAltitude == null) {
        break missingId;
      }

      id = R.id.llMapMain;
      LinearLayout rlMapMain = ViewBindings.findChildViewById(rootView, id);
      if (rlMapMain == null) {
        break missingId;
      }

      id = R.id.pbProgressBar;
      ProgressBar pbProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (pbProgressBar == null) {
        break missingId;
      }

      id = R.id.rlAds;
      // The ads container is taken as a plain View and wrapped in its own binding before the
      // remaining lookups run.
      View rlAds = ViewBindings.findChildViewById(rootView, id);
      if (rlAds == null) {
        break missingId;
      }
      AdContainerBinding binding_rlAds = AdContainerBinding.bind(rlAds);

      id = R.id.rlMainLayout;
      RelativeLayout rlMainLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlMainLayout == null) {
        break missingId;
      }

      id = R.id.rlSave;
      LinearLayout rlSave = ViewBindings.findChildViewById(rootView, id);
      if (rlSave == null) {
        break missingId;
      }

      id = R.id.svScrollView;
      ScrollView svScrollView = ViewBindings.findChildViewById(rootView, id);
      if (svScrollView == null) {
        break missingId;
      }

      id = com.module.R.id.tbMain;
      // The toolbar view is looked up by the com.module id and bound at once into a
      // ToolbarBinding.
      View tbMain = ViewBindings.findChildViewById(rootView, id);
      if (tbMain == null) {
        break missingId;
      }
      ToolbarBinding binding_tbMain = ToolbarBinding.bind(tbMain);

      id = R.id.tvAltitude;
      AppCompatTextView tvAltitude = ViewBindings.findChildViewById(rootView, id);
      if (tvAltitude == null) {
        break missingId;
      }

      id = R.id.tvCoordinatesAccuracy;
      AppCompatTextView tvCoordinatesAccuracy = ViewBindings.findChildViewById(rootView, id);
      if (tvCoordinatesAccuracy == null) {
        break missingId;
      }

      id = R.id.tvElevation;
      AppCompatTextView tvElevation = ViewBindings.findChildViewById(rootView, id);
      if (tvElevation == null) {
        break missingId;
      }

      id = R.id.tvElevationAccuracy;
      AppCompatTextView tvElevationAccuracy = ViewBindings.findChildViewById(rootView, id);
      if (tvElevationAccuracy == null) {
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

      id = R.id.tvToCurrentAddress;
      AppCompatTextView currentAddressText = ViewBindings.findChildViewById(rootView, id);
      if (currentAddressText == null) {
        break missingId;
      }

      id = R.id.tvToGetCoordinatesAccuracy;
      AppCompatTextView getCoordinatesAccuracyText = ViewBindings.findChildViewById(rootView, id);
      if (getCoordinatesAccuracyText == null) {
        break missingId;
      }

      id = R.id.tvToGetElevation;
      AppCompatTextView elevationText = ViewBindings.findChildViewById(rootView, id);
      if (elevationText == null) {
        break missingId;
      }

      id = R.id.tvToGetElevationAccuracy;
      AppCompatTextView getElevationAccuracyText = ViewBindings.findChildViewById(rootView, id);
      if (getElevationAccuracyText == null) {
        break missingId;
      }

      id = R.id.tvToGetLatitude;
      AppCompatTextView getLatitudeText = ViewBindings.findChildViewById(rootView, id);
      if (getLatitudeText == null) {
        break missingId;
      }

      // tvTogetAltitude and tvtoGetLongitude differ in letter case from the tvToGet ids around
      // them. Resource ids are case-sensitive, so the layout must use exactly these spellings.
      id = R.id.tvTogetAltitude;
      AppCompatTextView getAltitudeText = ViewBindings.findChildViewById(rootView, id);
      if (getAltitudeText == null) {
        break missingId;
      }

      id = R.id.tvtoGetLongitude;
      AppCompatTextView getLongitudeText = ViewBindings.findChildViewById(rootView, id);
      if (getLongitudeText == null) {
        break missingId;
      }

      // This cast requires the root element to be a RelativeLayout. It is reached only after all
      // twenty-five lookups have passed.
      return new ActivityMyAltitudeBinding((RelativeLayout) rootView, btnSave, cvForMapFragment,
          cvGetValueAltitude, rlGetAccuracy, llGetValueAltitude, rlMapMain, pbProgressBar,
          binding_rlAds, rlMainLayout, rlSave, svScrollView, binding_tbMain,
          tvAltitude, tvCoordinatesAccuracy, tvElevation, tvElevationAccuracy, tvLatitude,
          tvLongitude, currentAddressText, getCoordinatesAccuracyText, elevationText,
          getElevationAccuracyText, getLatitudeText, getAltitudeText, getLongitudeText);
    }
    // getResourceName gives the full package:type/name of the failed id for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
