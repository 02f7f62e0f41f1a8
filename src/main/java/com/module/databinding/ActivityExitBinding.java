/*
 * Holds typed references to the activity_exit layout: its root RelativeLayout and seven child
 * views. inflate builds the view tree, adds it to a parent only when asked, and passes it to bind.
 * bind looks up each required id in turn and builds the binding only when every lookup succeeds.
 * The first id that is missing ends in a NullPointerException naming that resource. getRoot
 * returns the root so callers such as ExitActivity can display it.
 */
package com.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.module.R;

public final class ActivityExitBinding implements ViewBinding {
    public final AppCompatButton btnNo;
    public final AppCompatButton btnYes;
    public final FrameLayout flNativeAd;
    public final RelativeLayout rlContent;
    private final RelativeLayout rootView;
    public final RelativeLayout rlExitActivityRoot;
    public final AppCompatTextView tvMessage;
    public final AppCompatTextView tvTitle;

    private ActivityExitBinding(RelativeLayout rootView, AppCompatButton btnNo, AppCompatButton btnYes, FrameLayout flNativeAd, RelativeLayout rlContent, RelativeLayout rlExitActivityRoot, AppCompatTextView tvMessage, AppCompatTextView tvTitle) {
        this.rootView = rootView;
        this.btnNo = btnNo;
        this.btnYes = btnYes;
        this.flNativeAd = flNativeAd;
        this.rlContent = rlContent;
        this.rlExitActivityRoot = rlExitActivityRoot;
        this.tvMessage = tvMessage;
        this.tvTitle = tvTitle;
    }

    /**
     * Lookups run in a fixed order, and id is reassigned before each one, so when a lookup fails,
     * id still holds the failing id for the exception below. For example, if btnNo and btnYes are
     * found but flNativeAd is not, id is R.id.flNativeAd, and the ids after it are never searched.
     */
    public static ActivityExitBinding bind(View view) {
        int id = R.id.btnNo;
        AppCompatButton btnNo = ViewBindings.findChildViewById(view, id);
        if (btnNo != null) {
            id = R.id.btnYes;
            AppCompatButton btnYes = ViewBindings.findChildViewById(view, id);
            if (btnYes != null) {
                id = R.id.flNativeAd;
                FrameLayout flNativeAd = ViewBindings.findChildViewById(view, id);
                if (flNativeAd != null) {
                    id = R.id.rlContent;
                    RelativeLayout rlContent = ViewBindings.findChildViewById(view, id);
                    if (rlContent != null) {
                        id = R.id.rlExitActivityRoot;
                        RelativeLayout rlExitActivityRoot = ViewBindings.findChildViewById(view, id);
                        if (rlExitActivityRoot != null) {
                            id = R.id.tvMessage;
                            AppCompatTextView tvMessage = ViewBindings.findChildViewById(view, id);
                            if (tvMessage != null) {
                                id = R.id.tvTitle;
                                AppCompatTextView tvTitle = ViewBindings.findChildViewById(view, id);
                                if (tvTitle != null) {
                                    // The view passed in becomes the root itself, so the layout's
                                    // top-level element must be a RelativeLayout or this cast
                                    // throws ClassCastException.
                                    return new ActivityExitBinding((RelativeLayout) view, btnNo, btnYes, flNativeAd, rlContent, rlExitActivityRoot, tvMessage, tvTitle);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the numeric id into a
        // readable resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static ActivityExitBinding inflate(LayoutInflater layoutInflater) {
        // Uses a null parent and no attaching, so the root's layout_ attributes are not resolved
        // against any parent.
        return inflate(layoutInflater, null, false);
    }

    @Override
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    public static ActivityExitBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Always inflates with attachToRoot false and adds the view by hand, so bind receives the
        // inflated root rather than the parent. viewGroup must be non-null whenever attachToParent
        // is true, or addView throws.
        View inflate = layoutInflater.inflate(R.layout.activity_exit, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
