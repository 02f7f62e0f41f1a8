package com.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.module.R;

/**
 * Holds the views of the ad-free purchase dialog layout; every field is non-null once bind
 * returns.
 */
public final class CacDialogBuyAdfreeBinding implements ViewBinding {
    public final LinearLayout llapp;
    private final CardView rootView;
    public final AppCompatTextView tvBuy;
    public final AppCompatTextView tvCancel;
    public final AppCompatTextView tvDesc;

    private CacDialogBuyAdfreeBinding(CardView cardView, LinearLayout linearLayout, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2, AppCompatTextView appCompatTextView3) {
        this.rootView = cardView;
        this.llapp = linearLayout;
        this.tvBuy = appCompatTextView;
        this.tvCancel = appCompatTextView2;
        this.tvDesc = appCompatTextView3;
    }

    /**
     * Checks children in field order and stops at the first missing one; id is set before each
     * lookup so the exception message names the view that failed.
     */
    public static CacDialogBuyAdfreeBinding bind(View view) {
        int id = R.id.llapp;
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
        if (linearLayout != null) {
            id = R.id.tvBuy;
            AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
            if (appCompatTextView != null) {
                id = R.id.tvCancel;
                AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                if (appCompatTextView2 != null) {
                    id = R.id.tvDesc;
                    AppCompatTextView appCompatTextView3 = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                    if (appCompatTextView3 != null) {
                        // The root is cast to CardView without a check, so the layout's top
                        // element must be a CardView.
                        return new CacDialogBuyAdfreeBinding((CardView) view, linearLayout, appCompatTextView, appCompatTextView2, appCompatTextView3);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static CacDialogBuyAdfreeBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override
    public CardView getRoot() {
        return this.rootView;
    }

    public static CacDialogBuyAdfreeBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The view is inflated unattached, and the parent is joined only when attachToParent is
        // true. That path needs a non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.cac_dialog_buy_adfree, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
