package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privitra.altimeter.R;

/**
 * Binds a toolbar layout whose root view is itself the Toolbar; both root and toolbar refer to the
 * same object.
 */
public final class ToolbarBinding implements ViewBinding {
  private final Toolbar root;

  public final AppCompatCheckBox allSelectedCheckBox;

  public final AppCompatImageView inAppIcon;

  public final AppCompatImageView otherSettingsIcon;

  public final AppCompatImageView rateHomeIcon;

  public final AppCompatImageView settingsIcon;

  public final Toolbar toolbar;

  public final AppCompatTextView toolbarTitle;

  private ToolbarBinding(Toolbar root, AppCompatCheckBox allSelectedCheckBox,
      AppCompatImageView inAppIcon, AppCompatImageView otherSettingsIcon,
      AppCompatImageView rateHomeIcon, AppCompatImageView settingsIcon, Toolbar toolbar,
      AppCompatTextView toolbarTitle) {
    this.root = root;
    this.allSelectedCheckBox = allSelectedCheckBox;
    this.inAppIcon = inAppIcon;
    this.otherSettingsIcon = otherSettingsIcon;
    this.rateHomeIcon = rateHomeIcon;
    this.settingsIcon = settingsIcon;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  public Toolbar getRoot() {
    return root;
  }

  /**
   * Children are looked up in order and the first missing one ends the search with an exception
   * naming its ID.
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

      // The settings icon and title use IDs from com.module.R, so those views must carry IDs from
      // that resource set.
      id = com.module.R.id.ivSettings;
      AppCompatImageView settingsIcon = ViewBindings.findChildViewById(rootView, id);
      if (settingsIcon == null) {
        break missingId;
      }

      // Casting the root needs no null check; a root that is not a Toolbar throws
      // ClassCastException here.
      Toolbar toolbar = (Toolbar) rootView;

      id = com.module.R.id.tvToolbarTitle;
      AppCompatTextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      return new ToolbarBinding((Toolbar) rootView, allSelectedCheckBox, inAppIcon, otherSettingsIcon, rateHomeIcon, settingsIcon, toolbar,
          toolbarTitle);
    }
    // Reached only after a break, so id names the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
