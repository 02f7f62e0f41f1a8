package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.privitra.altimeter.R;
import com.google.android.material.tabs.TabLayout;

public final class CompassBinding implements ViewBinding {
  private final RelativeLayout root;

  public final ViewPager2 viewPager;

  public final AdContainerBinding adsBinding;

  public final RelativeLayout tabLayoutContainer;

  public final ToolbarBinding toolbarBinding;

  public final TabLayout tabLayout;

  private CompassBinding(RelativeLayout root, ViewPager2 viewPager,
      AdContainerBinding adsBinding, RelativeLayout tabLayoutContainer, ToolbarBinding toolbarBinding,
      TabLayout tabLayout) {
    this.root = root;
    this.viewPager = viewPager;
    this.adsBinding = adsBinding;
    this.tabLayoutContainer = tabLayoutContainer;
    this.toolbarBinding = toolbarBinding;
    this.tabLayout = tabLayout;
  }

  @Override
  public RelativeLayout getRoot() {
    return root;
  }

  public static CompassBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CompassBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached and then added manually, so the returned root is always the layout
    // itself; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_altimeter_compass, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Nested ad and toolbar containers are bound through their own bindings, so a missing child
   * inside them surfaces from those bind calls.
   */
  public static CompassBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.myViewPager2;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.rlAds;
      View rlAds = ViewBindings.findChildViewById(rootView, id);
      if (rlAds == null) {
        break missingId;
      }
      // AdContainerBinding checks the ad container's children; this method only confirms the
      // container exists.
      AdContainerBinding binding_adsBinding = AdContainerBinding.bind(rlAds);

      id = R.id.rlTabLayout;
      RelativeLayout tabLayoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutContainer == null) {
        break missingId;
      }

      id = com.module.R.id.tbMain;
      View tbMain = ViewBindings.findChildViewById(rootView, id);
      if (tbMain == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbarBinding = ToolbarBinding.bind(tbMain);

      id = R.id.tlTabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      return new CompassBinding((RelativeLayout) rootView, viewPager, binding_adsBinding,
          tabLayoutContainer, binding_toolbarBinding, tabLayout);
    }
    // Only a break reaches here; id is the last ID searched and the one missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
