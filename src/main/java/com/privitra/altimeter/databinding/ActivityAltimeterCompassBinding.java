/*
 * Binds the altimeter compass screen's layout to typed fields. inflate loads the layout and bind
 * looks up each required child by id, in a fixed order. Once all are found, it builds one holder
 * with final fields. The ads container and the toolbar are wrapped in their own nested bindings.
 * The first id not found stops the lookup and throws a NullPointerException naming that id, so a
 * layout lacking any of these views fails at bind time.
 */
package com.privitra.altimeter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import app.binding.AdContainerBinding;
import app.binding.ToolbarBinding;
import com.privitra.altimeter.R;
import com.google.android.material.tabs.TabLayout;

public final class ActivityAltimeterCompassBinding implements ViewBinding {
  private final RelativeLayout root;

  public final ViewPager2 myViewPager2;

  public final AdContainerBinding adsBinding;

  public final RelativeLayout tabLayoutContainer;

  public final ToolbarBinding toolbarBinding;

  public final TabLayout tlTabLayout;

  private ActivityAltimeterCompassBinding(RelativeLayout root, ViewPager2 myViewPager2,
      AdContainerBinding adsBinding, RelativeLayout tabLayoutContainer, ToolbarBinding toolbarBinding,
      TabLayout tlTabLayout) {
    this.root = root;
    this.myViewPager2 = myViewPager2;
    this.adsBinding = adsBinding;
    this.tabLayoutContainer = tabLayoutContainer;
    this.toolbarBinding = toolbarBinding;
    this.tlTabLayout = tlTabLayout;
  }

  @Override
  public RelativeLayout getRoot() {
    return root;
  }

  public static ActivityAltimeterCompassBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityAltimeterCompassBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing parent while not attaching lets the root take layout params from it; parent may be
    // null only when attachToParent is false, since addView is then called on it.
    View root = inflater.inflate(R.layout.activity_altimeter_compass, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityAltimeterCompassBinding bind(View rootView) {
    int id;
    // id always holds the last id tried, so after a break out of this labelled block it names the
    // missing view.
    missingId: {
      id = R.id.myViewPager2;
      ViewPager2 myViewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (myViewPager2 == null) {
        break missingId;
      }

      id = R.id.rlAds;
      View rlAds = ViewBindings.findChildViewById(rootView, id);
      if (rlAds == null) {
        break missingId;
      }
      AdContainerBinding binding_adsBinding = AdContainerBinding.bind(rlAds);

      id = R.id.rlTabLayout;
      RelativeLayout tabLayoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutContainer == null) {
        break missingId;
      }

      // The toolbar's id is looked up under com.module.R rather than the app's R.
      id = com.module.R.id.tbMain;
      View tbMain = ViewBindings.findChildViewById(rootView, id);
      if (tbMain == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbarBinding = ToolbarBinding.bind(tbMain);

      id = R.id.tlTabLayout;
      TabLayout tlTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tlTabLayout == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new ActivityAltimeterCompassBinding((RelativeLayout) rootView, myViewPager2, binding_adsBinding,
          tabLayoutContainer, binding_toolbarBinding, tlTabLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
