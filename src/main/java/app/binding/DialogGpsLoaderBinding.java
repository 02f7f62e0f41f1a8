/*
 * Binds the dialog_gps_loader layout, a ConstraintLayout root, to two text views, a progress bar,
 * a LinearLayout and a plain view. inflate creates the layout and passes its root to bind. bind
 * checks the five ids in order and builds the binding only if all are present; otherwise it throws
 * with the first missing id's name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privitra.altimeter.R;

public final class DialogGpsLoaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView appCompatTextView2;

  /**
   * Typed ProgressBar: bind assigns the found view to a ProgressBar, so the view under this id
   * must be one or a ClassCastException follows.
   */
  @NonNull
  public final ProgressBar lavLottieEmptyView;

  @NonNull
  public final LinearLayout llForPhoto;

  @NonNull
  public final AppCompatTextView textView;

  /**
   * Held as a plain View, so any view class with this id is accepted; only its presence is
   * checked.
   */
  @NonNull
  public final View viewLineRateApp;

  private DialogGpsLoaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView appCompatTextView2, @NonNull ProgressBar lavLottieEmptyView,
      @NonNull LinearLayout llForPhoto, @NonNull AppCompatTextView textView,
      @NonNull View viewLineRateApp) {
    this.rootView = rootView;
    this.appCompatTextView2 = appCompatTextView2;
    this.lavLottieEmptyView = lavLottieEmptyView;
    this.llForPhoto = llForPhoto;
    this.textView = textView;
    this.viewLineRateApp = viewLineRateApp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGpsLoaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGpsLoaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so bind gets the ConstraintLayout root; parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_gps_loader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGpsLoaderBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view for the error message.
    int id;
    missingId: {
      // The first id that cannot be found stops the lookups and is the one named in the exception.
      id = R.id.appCompatTextView2;
      AppCompatTextView appCompatTextView2 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatTextView2 == null) {
        break missingId;
      }

      id = R.id.lavLottieEmptyView;
      ProgressBar lavLottieEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (lavLottieEmptyView == null) {
        break missingId;
      }

      id = R.id.llForPhoto;
      LinearLayout llForPhoto = ViewBindings.findChildViewById(rootView, id);
      if (llForPhoto == null) {
        break missingId;
      }

      id = R.id.textView;
      AppCompatTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.viewLineRateApp;
      View viewLineRateApp = ViewBindings.findChildViewById(rootView, id);
      if (viewLineRateApp == null) {
        break missingId;
      }

      // Reached after all five lookups succeed; the root must be a ConstraintLayout for this cast.
      return new DialogGpsLoaderBinding((ConstraintLayout) rootView, appCompatTextView2,
          lavLottieEmptyView, llForPhoto, textView, viewLineRateApp);
    }
    // Turns the failed id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
