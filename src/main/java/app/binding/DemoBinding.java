/*
 * Gives typed access to the views of the activity_demo layout. inflate builds the view tree from
 * that layout and passes its root to bind. bind looks up the logo image and four text views under
 * that root and stores them, with the root, in final fields. A missing child makes bind throw a
 * NullPointerException naming that child's resource, so a constructed instance never holds a null
 * view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.privitra.altimeter.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding for the activity_demo layout.
 */
public final class DemoBinding implements ViewBinding {
    /**
     * The layout root returned by getRoot. bind casts the view it receives to RelativeLayout, so a
     * root of any other type fails with ClassCastException and no instance is built.
     */
    private final RelativeLayout rootView;

    public final AppCompatImageView ivLogo;

    public final AppCompatTextView tvDescription;

    public final AppCompatTextView tvName;

    public final AppCompatTextView tvNavigate;

    public final AppCompatTextView tvSkip;

    private DemoBinding(RelativeLayout rootView, AppCompatImageView ivLogo,
                        AppCompatTextView tvDescription, AppCompatTextView tvName,
                        AppCompatTextView tvNavigate, AppCompatTextView tvSkip) {
        this.rootView = rootView;
        this.ivLogo = ivLogo;
        this.tvDescription = tvDescription;
        this.tvName = tvName;
        this.tvNavigate = tvNavigate;
        this.tvSkip = tvSkip;
    }

    @Override public RelativeLayout getRoot() {
        return rootView;
    }

    public static DemoBinding inflate(LayoutInflater inflater) {
        // With no parent, the inflater has no parent to build layout params from, so the root's
        // layout attributes from the XML are not applied.
        return inflate(inflater, null, false);
    }

    public static DemoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, so inflate returns the layout's own root rather than
        // parent. Attaching happens separately through addView, and only when asked.
        View root = inflater.inflate(R.layout.activity_demo, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DemoBinding bind(View rootView) {
        // Looks up every required child; the first missing one is reported by its resource name.
        int id;
        missingId: {
            id = R.id.ivLogo;
            AppCompatImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivLogo == null) {
                break missingId;
            }

            id = R.id.tvDescription;
            AppCompatTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvDescription == null) {
                break missingId;
            }

            id = R.id.tvName;
            AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tvNavigate;
            AppCompatTextView tvNavigate = ViewBindings.findChildViewById(rootView, id);
            if (tvNavigate == null) {
                break missingId;
            }

            id = R.id.tvSkip;
            AppCompatTextView tvSkip = ViewBindings.findChildViewById(rootView, id);
            if (tvSkip == null) {
                break missingId;
            }

            return new DemoBinding((RelativeLayout) rootView, ivLogo, tvDescription, tvName,
                    tvNavigate, tvSkip);
        }
        // Reached only through a break, and id still holds the lookup that failed. For example, a
        // missing tvName yields the message followed by tvName's full resource name in
        // package:type/entry form.
        throw new NullPointerException("Missing required view with ID: ".concat(
                rootView.getResources().getResourceName(id)));
    }
}
