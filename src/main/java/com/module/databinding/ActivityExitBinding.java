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

/**
 * Holds the views of the exit layout; every field is non-null once bind returns.
 */
public final class ActivityExitBinding implements ViewBinding {
    public final AppCompatButton btnNo;
    public final AppCompatButton btnYes;
    public final FrameLayout flNativeAd;
    public final RelativeLayout rlContent;
    private final RelativeLayout rootView;
    public final RelativeLayout rlExitActivityRoot;
    public final AppCompatTextView tvMessage;
    public final AppCompatTextView tvTitle;

    private ActivityExitBinding(RelativeLayout relativeLayout, AppCompatButton appCompatButton, AppCompatButton appCompatButton2, FrameLayout frameLayout, RelativeLayout relativeLayout2, RelativeLayout relativeLayout3, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2) {
        this.rootView = relativeLayout;
        this.btnNo = appCompatButton;
        this.btnYes = appCompatButton2;
        this.flNativeAd = frameLayout;
        this.rlContent = relativeLayout2;
        this.rlExitActivityRoot = relativeLayout3;
        this.tvMessage = appCompatTextView;
        this.tvTitle = appCompatTextView2;
    }

    /**
     * Looks up each required child in field order and stops at the first one missing. The id
     * variable is updated before each lookup, so the exception names exactly the view that was not
     * found.
     */
    public static ActivityExitBinding bind(View view) {
        int id = R.id.btnNo;
        AppCompatButton appCompatButton = (AppCompatButton) ViewBindings.findChildViewById(view, id);
        if (appCompatButton != null) {
            id = R.id.btnYes;
            AppCompatButton appCompatButton2 = (AppCompatButton) ViewBindings.findChildViewById(view, id);
            if (appCompatButton2 != null) {
                id = R.id.flNativeAd;
                FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, id);
                if (frameLayout != null) {
                    id = R.id.rlContent;
                    RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(view, id);
                    if (relativeLayout != null) {
                        id = R.id.rlExitActivityRoot;
                        RelativeLayout relativeLayout2 = (RelativeLayout) ViewBindings.findChildViewById(view, id);
                        if (relativeLayout2 != null) {
                            id = R.id.tvMessage;
                            AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                            if (appCompatTextView != null) {
                                id = R.id.tvTitle;
                                AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                                if (appCompatTextView2 != null) {
                                    // The root is cast without a check, so the layout's top
                                    // element must be a RelativeLayout or this throws
                                    // ClassCastException.
                                    return new ActivityExitBinding((RelativeLayout) view, appCompatButton, appCompatButton2, frameLayout, relativeLayout, relativeLayout2, appCompatTextView, appCompatTextView2);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; id still holds that view's resource id.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static ActivityExitBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    public static ActivityExitBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The view is always inflated unattached so layout params come from the parent, and adding
        // it is left to the attachToParent branch. Passing attachToParent true with a null parent
        // throws NullPointerException.
        View inflate = layoutInflater.inflate(R.layout.activity_exit, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
