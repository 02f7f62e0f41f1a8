/*
 * Holds typed references to the cac_dialog_for_rate_us layout: its root RelativeLayout and seven
 * required children, including the cvRateUs card and the tvNo and tvRateNow buttons. Creation
 * always goes inflate, then bind, then the private constructor. bind returns a binding only when
 * every required view exists. If one is missing, bind throws a NullPointerException naming the
 * first absent id. UtilsKt.showRateAppDialog inflates this binding, sets its root as dialog
 * content, and attaches click handling to tvNo and tvRateNow.
 */
package com.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.module.R;

public final class CacDialogForRateUsBinding implements ViewBinding {
    public final CardView cvRateUs;
    public final RelativeLayout rlRateButtons;
    private final RelativeLayout rootView;
    public final RelativeLayout rlRateUs;
    public final AppCompatTextView tvAppName;
    public final AppCompatTextView tvNo;
    public final AppCompatTextView tvRateNow;
    public final AppCompatTextView tvUpdateDesc;

    private CacDialogForRateUsBinding(RelativeLayout rootView, CardView cvRateUs, RelativeLayout rlRateButtons, RelativeLayout rlRateUs, AppCompatTextView tvAppName, AppCompatTextView tvNo, AppCompatTextView tvRateNow, AppCompatTextView tvUpdateDesc) {
        this.rootView = rootView;
        this.cvRateUs = cvRateUs;
        this.rlRateButtons = rlRateButtons;
        this.rlRateUs = rlRateUs;
        this.tvAppName = tvAppName;
        this.tvNo = tvNo;
        this.tvRateNow = tvRateNow;
        this.tvUpdateDesc = tvUpdateDesc;
    }

    /**
     * Checks run in the order cvRateUs, rlRateButtons, rlRateUs, tvAppName, tvNo, tvRateNow,
     * tvUpdateDesc. Each failed lookup falls through to the throw with id still set to that view's
     * id. For example, a layout lacking tvRateNow reports R.id.tvRateNow even if tvUpdateDesc is
     * also missing.
     */
    public static CacDialogForRateUsBinding bind(View view) {
        int id = R.id.cvRateUs;
        CardView cvRateUs = ViewBindings.findChildViewById(view, id);
        if (cvRateUs != null) {
            id = R.id.rlRateButtons;
            RelativeLayout rlRateButtons = ViewBindings.findChildViewById(view, id);
            if (rlRateButtons != null) {
                id = R.id.rlRateUs;
                RelativeLayout rlRateUs = ViewBindings.findChildViewById(view, id);
                if (rlRateUs != null) {
                    id = R.id.tvAppName;
                    AppCompatTextView tvAppName = ViewBindings.findChildViewById(view, id);
                    if (tvAppName != null) {
                        id = R.id.tvNo;
                        AppCompatTextView tvNo = ViewBindings.findChildViewById(view, id);
                        if (tvNo != null) {
                            id = R.id.tvRateNow;
                            AppCompatTextView tvRateNow = ViewBindings.findChildViewById(view, id);
                            if (tvRateNow != null) {
                                id = R.id.tvUpdateDesc;
                                AppCompatTextView tvUpdateDesc = ViewBindings.findChildViewById(view, id);
                                if (tvUpdateDesc != null) {
                                    // The inflated view itself is cast to become the root, so the
                                    // layout's top-level element has to be a RelativeLayout.
                                    return new CacDialogForRateUsBinding((RelativeLayout) view, cvRateUs, rlRateButtons, rlRateUs, tvAppName, tvNo, tvRateNow, tvUpdateDesc);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Executed only after some lookup returned null; the resource name makes the missing view
        // identifiable in the crash message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static CacDialogForRateUsBinding inflate(LayoutInflater layoutInflater) {
        // Passes a null parent and no attach, which is how the dialog helper creates it before
        // handing the root to setContentView.
        return inflate(layoutInflater, null, false);
    }

    @Override
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    public static CacDialogForRateUsBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflates without attaching and then calls addView only when requested, so bind always
        // gets the layout root. When attachToParent is true, viewGroup must not be null.
        View inflate = layoutInflater.inflate(R.layout.cac_dialog_for_rate_us, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
