/*
 * Wraps the shared toolbar layout, whose root is an androidx Toolbar, giving typed access to its
 * select-all checkbox, title text and action icons. bind resolves eight child IDs and throws on
 * the first one missing; some IDs come from the app's R and some from com.module.R. The
 * constructor then fills alias fields that point at the same view objects under the names
 * different screens use, so each alias always holds the same instance as its source field.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privitra.altimeter.R;

public final class ToolbarBinding implements ViewBinding {
  private final Toolbar root;

  public final AppCompatCheckBox ivAllSelected;

  public final AppCompatImageView ivInApp;

  public final AppCompatImageView ivOtherSettings;

  public final AppCompatImageView ivRateHome;

  public final AppCompatImageView ivSettings;

  /**
   * Same object as root; bind casts rootView for both.
   */
  public final Toolbar toolbar;

  public final AppCompatTextView tvToolbarTitle;

  public final AppCompatImageView ivShare;

  public final AppCompatImageView ivDelete;

  // The names the screens use for the same views: the left icon is their back button.
  public final AppCompatImageView ivBack, backButton, backArrow, backIcon;

  public final AppCompatTextView tvTitle, titleText;

  public final AppCompatCheckBox selectAllCheckbox;

  public final AppCompatImageView shareButton, deleteButton;

  // The right-hand action icon (the home screen's rate icon) is each screen's open-map, share or
  // done button.
  public final AppCompatImageView ivOpenMap, actionButton, doneIcon, tickButton;

  private ToolbarBinding(Toolbar root, AppCompatCheckBox ivAllSelected,
      AppCompatImageView ivInApp, AppCompatImageView ivOtherSettings,
      AppCompatImageView ivRateHome, AppCompatImageView ivSettings, Toolbar toolbar,
      AppCompatTextView tvToolbarTitle, AppCompatImageView ivShare, AppCompatImageView ivDelete) {
    this.root = root;
    this.ivAllSelected = ivAllSelected;
    this.ivInApp = ivInApp;
    this.ivOtherSettings = ivOtherSettings;
    this.ivRateHome = ivRateHome;
    this.ivSettings = ivSettings;
    this.toolbar = toolbar;
    this.tvToolbarTitle = tvToolbarTitle;
    this.ivShare = ivShare;
    this.ivDelete = ivDelete;
    // The chained assignment makes all four back-button names point at the ivSettings view;
    // because they are one view, a click listener set through one name replaces any set through
    // another.
    this.ivBack = this.backButton = this.backArrow = this.backIcon = ivSettings;
    this.tvTitle = this.titleText = tvToolbarTitle;
    this.selectAllCheckbox = ivAllSelected;
    this.shareButton = ivShare;
    this.deleteButton = ivDelete;
    // Likewise all four action names reference ivRateHome, so hiding doneIcon also hides ivOpenMap
    // and the rest.
    this.ivOpenMap = this.actionButton = this.doneIcon = this.tickButton = ivRateHome;
  }

  @Override
  public Toolbar getRoot() {
    return root;
  }

  /**
   * CameraBinding calls this on its included toolbar view, so a missing child here makes that
   * binding fail with this child's ID.
   */
  public static ToolbarBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.ivAllSelected;
      AppCompatCheckBox allSelectedCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (allSelectedCheckBox == null) {
        break missingId;
      }

      id = R.id.ivInApp;
      AppCompatImageView inAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (inAppIcon == null) {
        break missingId;
      }

      id = R.id.ivOtherSettings;
      AppCompatImageView otherSettingsIcon = ViewBindings.findChildViewById(rootView, id);
      if (otherSettingsIcon == null) {
        break missingId;
      }

      id = R.id.ivRateHome;
      AppCompatImageView rateHomeIcon = ViewBindings.findChildViewById(rootView, id);
      if (rateHomeIcon == null) {
        break missingId;
      }

      // ivSettings and tvToolbarTitle are resolved through com.module.R, while the other IDs here
      // use the app's R.
      id = com.module.R.id.ivSettings;
      AppCompatImageView settingsIcon = ViewBindings.findChildViewById(rootView, id);
      if (settingsIcon == null) {
        break missingId;
      }

      Toolbar toolbar = (Toolbar) rootView;

      id = com.module.R.id.tvToolbarTitle;
      AppCompatTextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.ivShare;
      AppCompatImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.ivDelete;
      AppCompatImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      // The first argument and the toolbar argument are the same rootView, so getRoot and the
      // toolbar field return one Toolbar.
      return new ToolbarBinding((Toolbar) rootView, allSelectedCheckBox, inAppIcon, otherSettingsIcon, rateHomeIcon, settingsIcon, toolbar,
          toolbarTitle, ivShare, ivDelete);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
