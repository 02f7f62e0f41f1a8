/*
 * Gives typed access to the views of the navigation drawer header layout, whose root is a
 * RelativeLayout. Only bind is offered, so the caller must already hold the inflated header and
 * pass its root view. bind checks fourteen IDs in a fixed order, stops at the first absent one and
 * throws a NullPointerException naming it. Otherwise it hands all fourteen views to the private
 * constructor, which stores them in final fields.
 */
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
  /**
   * Set from rootView itself, which is cast to RelativeLayout only in the return statement, so a
   * header whose root is another type passes every lookup and then fails with ClassCastException.
   */
  private final RelativeLayout root;

  public final ConstraintLayout clBuyAdFree;

  public final AppCompatImageView ivAdFreeVersion;

  public final AppCompatImageView ivIconForNavigationDrawer;

  public final AppCompatImageView ivMountainAdFree;

  public final AppCompatImageView ivNavHeaderClose;

  public final LinearLayout llApp;

  public final LinearLayout llCkeckUpdates;

  public final LinearLayout llLicensesCredits;

  public final LinearLayout llPrivacyPolicy;

  public final LinearLayout llRateApp;

  public final LinearLayout llShareApp;

  public final LinearLayout llUserConsent;

  public final AppCompatTextView tvAdFreeVersion;

  public final AppCompatTextView tvGpsAltitudeAndAltimeter;

  /**
   * Private, so bind is the only way to build an instance, and bind is what guarantees that none
   * of the public fields is null.
   */
  private NavigationHeaderBinding(RelativeLayout root,
      ConstraintLayout clBuyAdFree, AppCompatImageView ivAdFreeVersion,
      AppCompatImageView ivIconForNavigationDrawer, AppCompatImageView ivMountainAdFree,
      AppCompatImageView ivNavHeaderClose, LinearLayout llApp,
      LinearLayout llCkeckUpdates, LinearLayout llLicensesCredits,
      LinearLayout llPrivacyPolicy, LinearLayout llRateApp, LinearLayout llShareApp,
      LinearLayout llUserConsent, AppCompatTextView tvAdFreeVersion,
      AppCompatTextView tvGpsAltitudeAndAltimeter) {
    this.root = root;
    this.clBuyAdFree = clBuyAdFree;
    this.ivAdFreeVersion = ivAdFreeVersion;
    this.ivIconForNavigationDrawer = ivIconForNavigationDrawer;
    this.ivMountainAdFree = ivMountainAdFree;
    this.ivNavHeaderClose = ivNavHeaderClose;
    this.llApp = llApp;
    this.llCkeckUpdates = llCkeckUpdates;
    this.llLicensesCredits = llLicensesCredits;
    this.llPrivacyPolicy = llPrivacyPolicy;
    this.llRateApp = llRateApp;
    this.llShareApp = llShareApp;
    this.llUserConsent = llUserConsent;
    this.tvAdFreeVersion = tvAdFreeVersion;
    this.tvGpsAltitudeAndAltimeter = tvGpsAltitudeAndAltimeter;
  }

  @Override
  public RelativeLayout getRoot() {
    return root;
  }

  /**
   * rootView must be the header root itself: the lookups search the views below it, not rootView's
   * own ID, and rootView is then cast to RelativeLayout.
   */
  public static NavigationHeaderBinding bind(View rootView) {
    // After a break, id still holds the ID being searched for, which is how the error message
    // names the missing view.
    int id;
    missingId: {
      id = R.id.clBuyAdFree;
      // Lookups run top to bottom, and the first view absent from the layout aborts the rest, so
      // only one missing ID is reported even when several are gone.
      ConstraintLayout clBuyAdFree = ViewBindings.findChildViewById(rootView, id);
      if (clBuyAdFree == null) {
        break missingId;
      }

      id = R.id.ivAdFreeVersion;
      // Each result is assigned straight to its declared widget type, so a view that exists under
      // this ID but is of another class throws ClassCastException instead of taking the
      // missing-view path.
      AppCompatImageView ivAdFreeVersion = ViewBindings.findChildViewById(rootView, id);
      if (ivAdFreeVersion == null) {
        break missingId;
      }

      id = R.id.ivIconForNavigationDrawer;
      AppCompatImageView ivIconForNavigationDrawer = ViewBindings.findChildViewById(rootView, id);
      if (ivIconForNavigationDrawer == null) {
        break missingId;
      }

      id = R.id.ivMountainAdFree;
      AppCompatImageView ivMountainAdFree = ViewBindings.findChildViewById(rootView, id);
      if (ivMountainAdFree == null) {
        break missingId;
      }

      id = R.id.ivNavHeaderClose;
      AppCompatImageView ivNavHeaderClose = ViewBindings.findChildViewById(rootView, id);
      if (ivNavHeaderClose == null) {
        break missingId;
      }

      id = R.id.llApp;
      LinearLayout llApp = ViewBindings.findChildViewById(rootView, id);
      if (llApp == null) {
        break missingId;
      }

      id = R.id.llCkeckUpdates;
      LinearLayout llCkeckUpdates = ViewBindings.findChildViewById(rootView, id);
      if (llCkeckUpdates == null) {
        break missingId;
      }

      id = R.id.llLicensesCredits;
      LinearLayout llLicensesCredits = ViewBindings.findChildViewById(rootView, id);
      if (llLicensesCredits == null) {
        break missingId;
      }

      id = R.id.llPrivacyPolicy;
      LinearLayout llPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (llPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.llRateApp;
      LinearLayout llRateApp = ViewBindings.findChildViewById(rootView, id);
      if (llRateApp == null) {
        break missingId;
      }

      id = R.id.llShareApp;
      LinearLayout llShareApp = ViewBindings.findChildViewById(rootView, id);
      if (llShareApp == null) {
        break missingId;
      }

      id = R.id.llUserConsent;
      LinearLayout llUserConsent = ViewBindings.findChildViewById(rootView, id);
      if (llUserConsent == null) {
        break missingId;
      }

      id = R.id.tvAdFreeVersion;
      AppCompatTextView tvAdFreeVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvAdFreeVersion == null) {
        break missingId;
      }

      id = R.id.tvGpsAltitudeAndAltimeter;
      AppCompatTextView tvGpsAltitudeAndAltimeter = ViewBindings.findChildViewById(rootView, id);
      if (tvGpsAltitudeAndAltimeter == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order; the seven LinearLayout arguments in a
      // row could be swapped without a compile error, so their order has to be checked by eye.
      return new NavigationHeaderBinding((RelativeLayout) rootView, clBuyAdFree,
          ivAdFreeVersion, ivIconForNavigationDrawer, ivMountainAdFree, ivNavHeaderClose,
          llApp, llCkeckUpdates, llLicensesCredits, llPrivacyPolicy, llRateApp,
          llShareApp, llUserConsent, tvAdFreeVersion, tvGpsAltitudeAndAltimeter);
    }
    // Example: with llRateApp missing, id equals R.id.llRateApp at the break, and the message ends
    // with that ID's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
