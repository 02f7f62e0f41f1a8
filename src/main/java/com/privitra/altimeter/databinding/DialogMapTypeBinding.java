/*
 * Builds a typed holder for the map-type dialog's views. Either inflate overload hands the new
 * root to bind(), which looks up the six required children by ID in a fixed order and stores them
 * in final fields. If any lookup fails, bind() throws a NullPointerException naming the resource
 * ID that was missing, so a layout edit that drops or renames an ID fails as soon as the dialog is
 * built.
 */
package com.privitra.altimeter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privitra.altimeter.R;

/**
 * Binds R.layout.dialog_map_type: one row per map type (normal, satellite, terrain), each with its
 * label.
 */
public final class DialogMapTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llNormal;

  @NonNull
  public final LinearLayout llSatellite;

  @NonNull
  public final LinearLayout llTerrain;

  @NonNull
  public final AppCompatTextView tvNormalView;

  @NonNull
  public final AppCompatTextView tvSatelliteView;

  @NonNull
  public final AppCompatTextView tvTerrainView;

  private DialogMapTypeBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llNormal,
      @NonNull LinearLayout llSatellite, @NonNull LinearLayout llTerrain,
      @NonNull AppCompatTextView tvNormalView, @NonNull AppCompatTextView tvSatelliteView,
      @NonNull AppCompatTextView tvTerrainView) {
    this.rootView = rootView;
    this.llNormal = llNormal;
    this.llSatellite = llSatellite;
    this.llTerrain = llTerrain;
    this.tvNormalView = tvNormalView;
    this.tvSatelliteView = tvSatelliteView;
    this.tvTerrainView = tvTerrainView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMapTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the root is returned detached, and the caller must add it
    // to a window or dialog.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMapTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is never attached during inflation, so bind() always gets the layout's own root.
    // When attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.dialog_map_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMapTypeBinding bind(@NonNull View rootView) {
    // This holds the ID of the lookup in progress, so after a break it names the view that was
    // absent.
    int id;
    missingId: {
      id = R.id.llNormal;
      LinearLayout llNormal = ViewBindings.findChildViewById(rootView, id);
      if (llNormal == null) {
        break missingId;
      }

      id = R.id.llSatellite;
      LinearLayout llSatellite = ViewBindings.findChildViewById(rootView, id);
      if (llSatellite == null) {
        break missingId;
      }

      id = R.id.llTerrain;
      LinearLayout llTerrain = ViewBindings.findChildViewById(rootView, id);
      if (llTerrain == null) {
        break missingId;
      }

      id = R.id.tvNormalView;
      AppCompatTextView tvNormalView = ViewBindings.findChildViewById(rootView, id);
      if (tvNormalView == null) {
        break missingId;
      }

      id = R.id.tvSatelliteView;
      AppCompatTextView tvSatelliteView = ViewBindings.findChildViewById(rootView, id);
      if (tvSatelliteView == null) {
        break missingId;
      }

      id = R.id.tvTerrainView;
      AppCompatTextView tvTerrainView = ViewBindings.findChildViewById(rootView, id);
      if (tvTerrainView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so the layout's top element must be a LinearLayout or
      // this cast fails.
      return new DialogMapTypeBinding((LinearLayout) rootView, llNormal, llSatellite, llTerrain,
          tvNormalView, tvSatelliteView, tvTerrainView);
    }
    // Only a break reaches this point, and only the first missing ID is reported even if several
    // are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
