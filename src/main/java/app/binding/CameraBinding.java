/*
 * Holds typed references to the views of the altimeter camera screen's layout, so callers reach
 * them without repeated lookups. Callers get an instance in one of two ways: through an inflate
 * overload, which inflates R.layout.activity_altimeter_camera and hands the result to bind, or by
 * calling bind directly on a view already inflated from that layout. bind looks up each required
 * view by ID in a fixed order and throws on the first one absent. It binds the nested toolbar into
 * its own ToolbarBinding. All fields are final and set once by the private constructor, so an
 * instance never changes after creation.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.privitra.altimeter.R;
import com.privitra.altimeter.numberpicker.NumberPicker;
import com.privitra.altimeter.view.ColorPickerView;
import com.google.android.material.tabs.TabLayout;
import com.otaliastudios.cameraview.CameraView;

public final class CameraBinding implements ViewBinding {
  /**
   * The layout's top-level view, returned by getRoot; it is the same object as mainLayout.
   */
  private final ConstraintLayout root;

  public final AppCompatImageView clickPhotoButton;

  public final ConstraintLayout cameraViewLayout;

  public final ConstraintLayout colorsLayout;

  public final ConstraintLayout clickedButtonLayout;

  public final ConstraintLayout editCameraLayout;

  /**
   * Not looked up by ID: bind casts the root view itself into this field.
   */
  public final ConstraintLayout mainLayout;

  public final ColorPickerView colorPicker;

  public final CameraView camera;

  public final AppCompatImageView colorsIcon;

  public final AppCompatImageView cursorColorPickerIcon;

  public final AppCompatImageView editIcon;

  public final AppCompatImageView editCameraIcon;

  public final AppCompatImageView flipCameraIcon;

  public final AppCompatImageView styleIcon;

  public final AppCompatImageView textIcon;

  public final LinearLayout viewLayout;

  public final NumberPicker fontStylePicker;

  public final ProgressBar progressBar;

  public final ConstraintLayout colorViewLayout;

  public final AppCompatSeekBar colorSeekBar;

  public final AppCompatSeekBar textSizeSeekBar;

  public final TabLayout tabLayout;

  /**
   * Built by ToolbarBinding.bind on the included toolbar view, so that view's children are reached
   * as toolbar fields rather than directly here.
   */
  public final ToolbarBinding toolbar;

  public final AppCompatTextView colorText;

  public final AppCompatTextView colorWhiteText;

  public final AppCompatTextView editText;

  public final AppCompatTextView editWhiteText;

  public final AppCompatTextView styleText;

  public final AppCompatTextView styleWhiteText;

  public final AppCompatTextView textLabel;

  public final AppCompatTextView textWhiteLabel;

  public final ViewPager2 viewPager;

  /**
   * Only bind calls this; it stores each view as given and checks nothing, so the non-null
   * guarantee for every field comes from bind.
   */
  private CameraBinding(ConstraintLayout root, AppCompatImageView clickPhotoButton,
      ConstraintLayout cameraViewLayout, ConstraintLayout colorsLayout,
      ConstraintLayout clickedButtonLayout, ConstraintLayout editCameraLayout,
      ConstraintLayout mainLayout, ColorPickerView colorPicker, CameraView camera,
      AppCompatImageView colorsIcon, AppCompatImageView cursorColorPickerIcon,
      AppCompatImageView editIcon, AppCompatImageView editCameraIcon,
      AppCompatImageView flipCameraIcon, AppCompatImageView styleIcon,
      AppCompatImageView textIcon, LinearLayout viewLayout,
      NumberPicker fontStylePicker,
      ProgressBar progressBar, ConstraintLayout colorViewLayout,
      AppCompatSeekBar colorSeekBar, AppCompatSeekBar textSizeSeekBar, TabLayout tabLayout,
      ToolbarBinding toolbar, AppCompatTextView colorText, AppCompatTextView colorWhiteText,
      AppCompatTextView editText, AppCompatTextView editWhiteText, AppCompatTextView styleText,
      AppCompatTextView styleWhiteText, AppCompatTextView textLabel,
      AppCompatTextView textWhiteLabel, ViewPager2 viewPager) {
    this.root = root;
    this.clickPhotoButton = clickPhotoButton;
    this.cameraViewLayout = cameraViewLayout;
    this.colorsLayout = colorsLayout;
    this.clickedButtonLayout = clickedButtonLayout;
    this.editCameraLayout = editCameraLayout;
    this.mainLayout = mainLayout;
    this.colorPicker = colorPicker;
    this.camera = camera;
    this.colorsIcon = colorsIcon;
    this.cursorColorPickerIcon = cursorColorPickerIcon;
    this.editIcon = editIcon;
    this.editCameraIcon = editCameraIcon;
    this.flipCameraIcon = flipCameraIcon;
    this.styleIcon = styleIcon;
    this.textIcon = textIcon;
    this.viewLayout = viewLayout;
    this.fontStylePicker = fontStylePicker;
    this.progressBar = progressBar;
    this.colorViewLayout = colorViewLayout;
    this.colorSeekBar = colorSeekBar;
    this.textSizeSeekBar = textSizeSeekBar;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.colorText = colorText;
    this.colorWhiteText = colorWhiteText;
    this.editText = editText;
    this.editWhiteText = editWhiteText;
    this.styleText = styleText;
    this.styleWhiteText = styleWhiteText;
    this.textLabel = textLabel;
    this.textWhiteLabel = textWhiteLabel;
    this.viewPager = viewPager;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container; same as
   * inflate(inflater, null, false).
   */
  public static CameraBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CameraBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than parent, which bind
    // needs for its ConstraintLayout casts. The parent is still passed so the root's layout params
    // are generated for that container, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_altimeter_camera, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the layout's root itself: the lookups search only views below it, and it is
   * cast to serve as both mainLayout and root.
   */
  public static CameraBinding bind(View rootView) {
    // Holds the ID of the lookup in progress, so after a break it still names the view that was
    // not found.
    int id;
    // Each failed lookup breaks out of this labeled block, skipping the constructor call and
    // falling through to the throw; reaching the return means every required view was found.
    missingId: {
      id = R.id.btnToClickPhoto;
      // findChildViewById searches the views below rootView and returns null when none has the ID;
      // a view with the ID but of another class fails the assignment with ClassCastException
      // instead of taking the null path.
      AppCompatImageView clickPhotoButton = ViewBindings.findChildViewById(rootView, id);
      if (clickPhotoButton == null) {
        break missingId;
      }

      id = R.id.clCameraView;
      ConstraintLayout cameraViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (cameraViewLayout == null) {
        break missingId;
      }

      id = R.id.clColors;
      ConstraintLayout colorsLayout = ViewBindings.findChildViewById(rootView, id);
      if (colorsLayout == null) {
        break missingId;
      }

      id = R.id.clForClickedButton;
      ConstraintLayout clickedButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (clickedButtonLayout == null) {
        break missingId;
      }

      id = R.id.clMainForEditCamera;
      ConstraintLayout editCameraLayout = ViewBindings.findChildViewById(rootView, id);
      if (editCameraLayout == null) {
        break missingId;
      }

      // No lookup or check here: the root itself becomes mainLayout, and since the cast runs
      // before the remaining views are checked, a root that is not a ConstraintLayout throws
      // ClassCastException at this point.
      ConstraintLayout mainLayout = (ConstraintLayout) rootView;

      id = R.id.colorPickerView;
      ColorPickerView colorPicker = ViewBindings.findChildViewById(rootView, id);
      if (colorPicker == null) {
        break missingId;
      }

      id = R.id.cvCamera;
      CameraView camera = ViewBindings.findChildViewById(rootView, id);
      if (camera == null) {
        break missingId;
      }

      id = R.id.ivColors;
      AppCompatImageView colorsIcon = ViewBindings.findChildViewById(rootView, id);
      if (colorsIcon == null) {
        break missingId;
      }

      id = R.id.ivCursorColorPicker;
      AppCompatImageView cursorColorPickerIcon = ViewBindings.findChildViewById(rootView, id);
      if (cursorColorPickerIcon == null) {
        break missingId;
      }

      id = R.id.ivEdit;
      AppCompatImageView editIcon = ViewBindings.findChildViewById(rootView, id);
      if (editIcon == null) {
        break missingId;
      }

      id = R.id.ivEditCamera;
      AppCompatImageView editCameraIcon = ViewBindings.findChildViewById(rootView, id);
      if (editCameraIcon == null) {
        break missingId;
      }

      id = R.id.ivFlipCamera;
      AppCompatImageView flipCameraIcon = ViewBindings.findChildViewById(rootView, id);
      if (flipCameraIcon == null) {
        break missingId;
      }

      id = R.id.ivStyle;
      AppCompatImageView styleIcon = ViewBindings.findChildViewById(rootView, id);
      if (styleIcon == null) {
        break missingId;
      }

      id = R.id.ivText;
      AppCompatImageView textIcon = ViewBindings.findChildViewById(rootView, id);
      if (textIcon == null) {
        break missingId;
      }

      id = R.id.llView;
      LinearLayout viewLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewLayout == null) {
        break missingId;
      }

      id = R.id.npFontStyle;
      NumberPicker fontStylePicker = ViewBindings.findChildViewById(rootView, id);
      if (fontStylePicker == null) {
        break missingId;
      }

      id = R.id.pbProgreeBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rlColorView;
      ConstraintLayout colorViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (colorViewLayout == null) {
        break missingId;
      }

      id = R.id.sbColorPicker;
      AppCompatSeekBar colorSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (colorSeekBar == null) {
        break missingId;
      }

      id = R.id.sbTextSize;
      AppCompatSeekBar textSizeSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (textSizeSeekBar == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // This ID comes from com.module.R rather than the app's own R class, unlike the IDs around
      // it.
      id = com.module.R.id.tbMain;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Binding the toolbar can throw on its own when one of the toolbar's children is missing;
      // that exception propagates from here with a message naming the child's ID, not tbMain.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      id = R.id.tvColor;
      AppCompatTextView colorText = ViewBindings.findChildViewById(rootView, id);
      if (colorText == null) {
        break missingId;
      }

      id = R.id.tvColorWhite;
      AppCompatTextView colorWhiteText = ViewBindings.findChildViewById(rootView, id);
      if (colorWhiteText == null) {
        break missingId;
      }

      id = R.id.tvEdit;
      AppCompatTextView editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.tvEditWhite;
      AppCompatTextView editWhiteText = ViewBindings.findChildViewById(rootView, id);
      if (editWhiteText == null) {
        break missingId;
      }

      id = R.id.tvStyle;
      AppCompatTextView styleText = ViewBindings.findChildViewById(rootView, id);
      if (styleText == null) {
        break missingId;
      }

      id = R.id.tvStyleWhite;
      AppCompatTextView styleWhiteText = ViewBindings.findChildViewById(rootView, id);
      if (styleWhiteText == null) {
        break missingId;
      }

      id = R.id.tvText;
      AppCompatTextView textLabel = ViewBindings.findChildViewById(rootView, id);
      if (textLabel == null) {
        break missingId;
      }

      id = R.id.tvTextWhite;
      AppCompatTextView textWhiteLabel = ViewBindings.findChildViewById(rootView, id);
      if (textWhiteLabel == null) {
        break missingId;
      }

      id = R.id.vpViewPager2;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order exactly; many neighbouring
      // parameters share a type, so a swap would still compile and bind the wrong view.
      return new CameraBinding((ConstraintLayout) rootView, clickPhotoButton, cameraViewLayout,
          colorsLayout, clickedButtonLayout, editCameraLayout, mainLayout, colorPicker, camera,
          colorsIcon, cursorColorPickerIcon, editIcon, editCameraIcon, flipCameraIcon, styleIcon,
          textIcon, viewLayout, fontStylePicker, progressBar, colorViewLayout, colorSeekBar,
          textSizeSeekBar, tabLayout, binding_toolbar, colorText, colorWhiteText, editText,
          editWhiteText, styleText, styleWhiteText, textLabel, textWhiteLabel, viewPager);
    }
    // Example: if R.id.clColors is absent, the break leaves id equal to it, getResourceName turns
    // it into its full package:type/entry name, and the message is "Missing required view with ID:
    // " followed by that name.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as NullPointerException, so code catching only other exception types will not
    // intercept a missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
