/*
 * Wraps an empty-view layout that already exists in the hierarchy, so the only way to build this
 * binding is bind, with no inflate. The root must be a LinearLayout holding ivEmptyView and
 * tvEmptyText. If either is missing, bind throws with that id's resource name.
 */
package com.common.module.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.module.R;

/**
 * Binds the included empty view of a list (layout_recycler_emptyview): an image and a message,
 * which CustomRecyclerView.setEmptyData fills.
 */
public final class LayoutRecyclerEmptyviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivEmptyView;

  @NonNull
  public final TextView tvEmptyText;

  private LayoutRecyclerEmptyviewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivEmptyView, @NonNull TextView tvEmptyText) {
    this.rootView = rootView;
    this.ivEmptyView = ivEmptyView;
    this.tvEmptyText = tvEmptyText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRecyclerEmptyviewBinding bind(@NonNull View rootView) {
    int id;
    // The id is set before each lookup, so after a break it names the view that was not found.
    missingId: {
      id = R.id.ivEmptyView;
      ImageView ivEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (ivEmptyView == null) {
        break missingId;
      }

      id = R.id.tvEmptyText;
      TextView tvEmptyText = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyText == null) {
        break missingId;
      }

      // A root of any other view type throws ClassCastException here.
      return new LayoutRecyclerEmptyviewBinding((LinearLayout) rootView, ivEmptyView, tvEmptyText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
