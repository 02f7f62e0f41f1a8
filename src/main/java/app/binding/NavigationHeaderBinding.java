package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privitra.altimeter.R;

/** Navigation drawer menu */
public final class NavigationHeaderBinding implements ViewBinding {
  private final RelativeLayout root;

  public final ConstraintLayout buyAdFreeLayout;

  public final AppCompatImageView adFreeVersionIcon;

  public final AppCompatImageView iconForNavigationDrawer;

  public final AppCompatImageView mountainAdFreeIcon;

  public final AppCompatImageView navHeaderCloseIcon;

  public final LinearLayout appLayout;

  public final LinearLayout checkUpdatesLayout;

  public final LinearLayout licensesCreditsLayout;

  public final LinearLayout privacyPolicyLayout;

  public final LinearLayout rateAppLayout;

  public final LinearLayout shareAppLayout;

  public final LinearLayout userConsentLayout;

  public final AppCompatTextView adFreeVersionText;

  public final AppCompatTextView gpsAltitudeAndAltimeterText;

  private NavigationHeaderBinding(RelativeLayout root,
      ConstraintLayout buyAdFreeLayout, AppCompatImageView adFreeVersionIcon,
      AppCompatImageView iconForNavigationDrawer, AppCompatImageView mountainAdFreeIcon,
      AppCompatImageView navHeaderCloseIcon, LinearLayout appLayout,
      LinearLayout checkUpdatesLayout, LinearLayout licensesCreditsLayout,
      LinearLayout privacyPolicyLayout, LinearLayout rateAppLayout, LinearLayout shareAppLayout,
      LinearLayout userConsentLayout, AppCompatTextView adFreeVersionText,
      AppCompatTextView gpsAltitudeAndAltimeterText) {
    this.root = root;
    this.buyAdFreeLayout = buyAdFreeLayout;
    this.adFreeVersionIcon = adFreeVersionIcon;
    this.iconForNavigationDrawer = iconForNavigationDrawer;
    this.mountainAdFreeIcon = mountainAdFreeIcon;
    this.navHeaderCloseIcon = navHeaderCloseIcon;
    this.appLayout = appLayout;
    this.checkUpdatesLayout = checkUpdatesLayout;
    this.licensesCreditsLayout = licensesCreditsLayout;
    this.privacyPolicyLayout = privacyPolicyLayout;
    this.rateAppLayout = rateAppLayout;
    this.shareAppLayout = shareAppLayout;
    this.userConsentLayout = userConsentLayout;
    this.adFreeVersionText = adFreeVersionText;
    this.gpsAltitudeAndAltimeterText = gpsAltitudeAndAltimeterText;
  }

  @Override
  public RelativeLayout getRoot() {
    return root;
  }

  /**
   * Looks up every required child by ID in a fixed order and fails on the first one absent from
   * the layout.
   */
  public static NavigationHeaderBinding bind(View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so after a break id holds exactly the ID
    // that was not found.
    missingId: {
      id = R.id.clBuyAdFree;
      ConstraintLayout buyAdFreeLayout = ViewBindings.findChildViewById(rootView, id);
      if (buyAdFreeLayout == null) {
        break missingId;
      }

      id = R.id.ivAdFreeVersion;
      AppCompatImageView adFreeVersionIcon = ViewBindings.findChildViewById(rootView, id);
      if (adFreeVersionIcon == null) {
        break missingId;
      }

      id = R.id.ivIconForNavigationDrawer;
      AppCompatImageView iconForNavigationDrawer = ViewBindings.findChildViewById(rootView, id);
      if (iconForNavigationDrawer == null) {
        break missingId;
      }

      id = R.id.ivMountainAdFree;
      AppCompatImageView mountainAdFreeIcon = ViewBindings.findChildViewById(rootView, id);
      if (mountainAdFreeIcon == null) {
        break missingId;
      }

      id = R.id.ivNavHeaderClose;
      AppCompatImageView navHeaderCloseIcon = ViewBindings.findChildViewById(rootView, id);
      if (navHeaderCloseIcon == null) {
        break missingId;
      }

      id = R.id.llApp;
      LinearLayout appLayout = ViewBindings.findChildViewById(rootView, id);
      if (appLayout == null) {
        break missingId;
      }

      id = R.id.llCkeckUpdates;
      LinearLayout checkUpdatesLayout = ViewBindings.findChildViewById(rootView, id);
      if (checkUpdatesLayout == null) {
        break missingId;
      }

      id = R.id.llLicensesCredits;
      LinearLayout licensesCreditsLayout = ViewBindings.findChildViewById(rootView, id);
      if (licensesCreditsLayout == null) {
        break missingId;
      }

      id = R.id.llPrivacyPolicy;
      LinearLayout privacyPolicyLayout = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicyLayout == null) {
        break missingId;
      }

      id = R.id.llRateApp;
      LinearLayout rateAppLayout = ViewBindings.findChildViewById(rootView, id);
      if (rateAppLayout == null) {
        break missingId;
      }

      id = R.id.llShareApp;
      LinearLayout shareAppLayout = ViewBindings.findChildViewById(rootView, id);
      if (shareAppLayout == null) {
        break missingId;
      }

      id = R.id.llUserConsent;
      LinearLayout userConsentLayout = ViewBindings.findChildViewById(rootView, id);
      if (userConsentLayout == null) {
        break missingId;
      }

      id = R.id.tvAdFreeVersion;
      AppCompatTextView adFreeVersionText = ViewBindings.findChildViewById(rootView, id);
      if (adFreeVersionText == null) {
        break missingId;
      }

      id = R.id.tvGpsAltitudeAndAltimeter;
      AppCompatTextView gpsAltitudeAndAltimeterText = ViewBindings.findChildViewById(rootView, id);
      if (gpsAltitudeAndAltimeterText == null) {
        break missingId;
      }

      // rootView is cast to RelativeLayout; any other root type throws ClassCastException, not the
      // missing-view error.
      return new NavigationHeaderBinding((RelativeLayout) rootView, buyAdFreeLayout,
          adFreeVersionIcon, iconForNavigationDrawer, mountainAdFreeIcon, navHeaderCloseIcon,
          appLayout, checkUpdatesLayout, licensesCreditsLayout, privacyPolicyLayout, rateAppLayout,
          shareAppLayout, userConsentLayout, adFreeVersionText, gpsAltitudeAndAltimeterText);
    }
    // Reached only through a break; the resource name makes the error name the missing view
    // instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
