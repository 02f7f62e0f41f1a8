/*
 * Binds the dialog_delete_app_list layout, a RelativeLayout root with one LinearLayout and four
 * text views, to typed fields. Both inflate methods end in bind, which looks up the five ids in
 * order. It constructs the binding only when every one is found, and otherwise throws with the
 * name of the first missing id. Nothing is stored beyond these final references.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privitra.altimeter.R;

public final class DialogDeleteAppListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed LinearLayout although its id begins with rl; the lookup assigns it to a LinearLayout, so
   * the view with this id must be one.
   */
  @NonNull
  public final LinearLayout rlUpdate;

  @NonNull
  public final AppCompatTextView tvDeleteAppListDesc;

  @NonNull
  public final AppCompatTextView tvDeleteAppListNo;

  @NonNull
  public final AppCompatTextView tvDeleteAppListTitle;

  @NonNull
  public final AppCompatTextView tvDeleteAppListYes;

  /**
   * Assigns the five found views and the root without checks, relying on bind.
   */
  private DialogDeleteAppListBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout rlUpdate, @NonNull AppCompatTextView tvDeleteAppListDesc,
      @NonNull AppCompatTextView tvDeleteAppListNo,
      @NonNull AppCompatTextView tvDeleteAppListTitle,
      @NonNull AppCompatTextView tvDeleteAppListYes) {
    this.rootView = rootView;
    this.rlUpdate = rlUpdate;
    this.tvDeleteAppListDesc = tvDeleteAppListDesc;
    this.tvDeleteAppListNo = tvDeleteAppListNo;
    this.tvDeleteAppListTitle = tvDeleteAppListTitle;
    this.tvDeleteAppListYes = tvDeleteAppListYes;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDeleteAppListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so the returned view is the layout root that bind expects.
   * When attachToParent is true, parent must be non-null for the addView call.
   */
  @NonNull
  public static DialogDeleteAppListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_delete_app_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeleteAppListBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view for the error message.
    int id;
    missingId: {
      // Lookups go in this order; if both rlUpdate and tvDeleteAppListYes are missing, only
      // rlUpdate is named.
      id = R.id.rlUpdate;
      LinearLayout rlUpdate = ViewBindings.findChildViewById(rootView, id);
      if (rlUpdate == null) {
        break missingId;
      }

      id = R.id.tvDeleteAppListDesc;
      AppCompatTextView tvDeleteAppListDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteAppListDesc == null) {
        break missingId;
      }

      id = R.id.tvDeleteAppListNo;
      AppCompatTextView tvDeleteAppListNo = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteAppListNo == null) {
        break missingId;
      }

      id = R.id.tvDeleteAppListTitle;
      AppCompatTextView tvDeleteAppListTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteAppListTitle == null) {
        break missingId;
      }

      id = R.id.tvDeleteAppListYes;
      AppCompatTextView tvDeleteAppListYes = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteAppListYes == null) {
        break missingId;
      }

      // The cast of the root to RelativeLayout happens here, after all five lookups have passed.
      return new DialogDeleteAppListBinding((RelativeLayout) rootView, rlUpdate, tvDeleteAppListDesc,
          tvDeleteAppListNo, tvDeleteAppListTitle, tvDeleteAppListYes);
    }
    // id still holds the failed lookup; getResourceName gives the readable name used in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
