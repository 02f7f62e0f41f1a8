/*
 * Binds comman_activity_webview_all. The layout's root must be a LinearLayout, and ivSettings,
 * tvToolbarTitle and wvAll must all exist below it. inflate builds the layout and passes it to
 * bind, which looks up each view by id. If any lookup fails, bind throws, naming the missing id.
 */
package com.common.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.module.R;

/**
 * Binds comman_activity_webview_all: a toolbar row (back icon and title) over one WebView.
 */
public final class CommanActivityWebviewAllBinding implements ViewBinding {
  private final LinearLayout root;

  public final ImageView ivSettings;

  public final TextView tvToolbarTitle;

  public final WebView wvAll;

  private CommanActivityWebviewAllBinding(LinearLayout root, ImageView ivSettings,
      TextView tvToolbarTitle, WebView wvAll) {
    this.root = root;
    this.ivSettings = ivSettings;
    this.tvToolbarTitle = tvToolbarTitle;
    this.wvAll = wvAll;
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }

  public static CommanActivityWebviewAllBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CommanActivityWebviewAllBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attach set to false still uses the parent to build layout params. The view is
    // added by hand only when asked, and a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.comman_activity_webview_all, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CommanActivityWebviewAllBinding bind(View rootView) {
    int id;
    // Each id is stored before its lookup. When a view is missing, the break leaves id on that
    // view, and its resource name goes into the exception message.
    missingId: {
      id = R.id.ivSettings;
      ImageView ivSettings = ViewBindings.findChildViewById(rootView, id);
      if (ivSettings == null) {
        break missingId;
      }

      id = R.id.tvToolbarTitle;
      TextView tvToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      id = R.id.wvAll;
      WebView wvAll = ViewBindings.findChildViewById(rootView, id);
      if (wvAll == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here.
      return new CommanActivityWebviewAllBinding((LinearLayout) rootView, ivSettings, tvToolbarTitle, wvAll);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
