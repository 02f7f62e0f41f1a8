/*
 * Binds R.layout.activity_my_click to typed view references. inflate builds the view tree and
 * passes its root to bind, which finds five views by id and wraps emptyView, rlAds and tbMain in
 * nested bindings before calling the private constructor. The first id that is not found ends the
 * lookups with a NullPointerException naming that resource, so a returned binding has no null
 * field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privitra.altimeter.R;
import com.common.module.databinding.LayoutRecyclerEmptyviewBinding;
import com.common.module.view.CustomRecyclerView;

public final class ActivityMyClickBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AdContainerBinding adsBinding;

  /**
   * Built from the view with id emptyView by LayoutRecyclerEmptyviewBinding, which comes from the
   * common module.
   */
  @NonNull
  public final LayoutRecyclerEmptyviewBinding emptyViewBinding;

  /**
   * Found by the id rlLocation.
   */
  @NonNull
  public final RelativeLayout locationLayout;

  /**
   * Found by the id rvRecycleView. The layout element must be a CustomRecyclerView or a subclass
   * of it, otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CustomRecyclerView recyclerView;

  @NonNull
  public final ToolbarBinding toolbar;

  /**
   * Takes emptyViewBinding before adsBinding, following the lookup order in bind rather than the
   * order of the field declarations.
   */
  private ActivityMyClickBinding(@NonNull RelativeLayout rootView,
      @NonNull LayoutRecyclerEmptyviewBinding emptyViewBinding,
      @NonNull AdContainerBinding adsBinding, @NonNull RelativeLayout locationLayout,
      @NonNull CustomRecyclerView recyclerView, @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.emptyViewBinding = emptyViewBinding;
    this.adsBinding = adsBinding;
    this.locationLayout = locationLayout;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyClickBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyClickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout parameters for the root; attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_my_click, parent, false);
    // A true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyClickBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be reported by name.
    int id;
    // A break leaves id at the failed lookup. For example, if rvRecycleView is absent, emptyView,
    // rlAds and rlLocation were found first, and the message names rvRecycleView.
    missingId: {
      id = R.id.emptyView;
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }
      LayoutRecyclerEmptyviewBinding binding_emptyView = LayoutRecyclerEmptyviewBinding.bind(emptyView);

      id = R.id.rlAds;
      View rlAds = ViewBindings.findChildViewById(rootView, id);
      if (rlAds == null) {
        break missingId;
      }
      AdContainerBinding binding_rlAds = AdContainerBinding.bind(rlAds);

      id = R.id.rlLocation;
      RelativeLayout rlLocation = ViewBindings.findChildViewById(rootView, id);
      if (rlLocation == null) {
        break missingId;
      }

      id = R.id.rvRecycleView;
      CustomRecyclerView rvRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (rvRecycleView == null) {
        break missingId;
      }

      id = com.module.R.id.tbMain;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      // The root element of the layout must be a RelativeLayout for this cast.
      return new ActivityMyClickBinding((RelativeLayout) rootView, binding_emptyView, binding_rlAds,
          rlLocation, rvRecycleView, binding_toolbar);
    }
    // The numeric id is turned into its resource name so that the exception reports which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
