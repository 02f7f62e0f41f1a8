/*
 * Gives typed access to a layout whose root is a RelativeLayout holding one required FrameLayout.
 * Its only factory is bind, which either returns the binding or throws.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privitra.altimeter.R;

/**
 * Binds the included ad container (layout_ad_container) that holds a screen's banner.
 */
public final class AdContainerBinding implements ViewBinding {
  private final RelativeLayout root;

  public final FrameLayout adContainer;

  private AdContainerBinding(RelativeLayout root, FrameLayout adContainer) {
    this.root = root;
    this.adContainer = adContainer;
  }

  @Override
  public RelativeLayout getRoot() {
    return root;
  }

  public static AdContainerBinding bind(View rootView) {
    int id = R.id.adContainer;
    // The frame is required, so a missing one is reported through its resource name rather than by
    // returning null.
    FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
    if (adContainer == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root is cast only after the frame is found; a root of another class fails here with a
    // ClassCastException.
    return new AdContainerBinding((RelativeLayout) rootView, adContainer);
  }
}
