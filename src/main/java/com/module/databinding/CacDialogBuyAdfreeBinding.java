/*
 * Holds typed references to the cac_dialog_buy_adfree layout, whose root is a CardView, and to its
 * four required children. inflate creates the tree and optionally adds it to a parent, then bind
 * checks each required id. If an id is absent, bind fails with a NullPointerException naming the
 * first one missing. UtilsKt.showDialogBuyAdFree uses the one-argument inflate and sets the root
 * as the dialog's content.
 */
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

public final class CacDialogBuyAdfreeBinding implements ViewBinding {
    public final LinearLayout llapp;
    private final CardView rootView;
    public final AppCompatTextView tvBuy;
    public final AppCompatTextView tvCancel;
    public final AppCompatTextView tvDesc;

    private CacDialogBuyAdfreeBinding(CardView rootView, LinearLayout llapp, AppCompatTextView tvBuy, AppCompatTextView tvCancel, AppCompatTextView tvDesc) {
        this.rootView = rootView;
        this.llapp = llapp;
        this.tvBuy = tvBuy;
        this.tvCancel = tvCancel;
        this.tvDesc = tvDesc;
    }

    /**
     * The order is llapp, tvBuy, tvCancel, tvDesc. If tvCancel is missing, id remains
     * R.id.tvCancel, so the message names it and tvDesc is never looked up.
     */
    public static CacDialogBuyAdfreeBinding bind(View view) {
        int id = R.id.llapp;
        LinearLayout llapp = ViewBindings.findChildViewById(view, id);
        if (llapp != null) {
            id = R.id.tvBuy;
            AppCompatTextView tvBuy = ViewBindings.findChildViewById(view, id);
            if (tvBuy != null) {
                id = R.id.tvCancel;
                AppCompatTextView tvCancel = ViewBindings.findChildViewById(view, id);
                if (tvCancel != null) {
                    id = R.id.tvDesc;
                    AppCompatTextView tvDesc = ViewBindings.findChildViewById(view, id);
                    if (tvDesc != null) {
                        // Requires the layout's top-level element to be a CardView; any other root
                        // type fails this cast.
                        return new CacDialogBuyAdfreeBinding((CardView) view, llapp, tvBuy, tvCancel, tvDesc);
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
        // The parent is used only for layout params here; attaching happens separately, and it
        // needs a non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.cac_dialog_buy_adfree, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
