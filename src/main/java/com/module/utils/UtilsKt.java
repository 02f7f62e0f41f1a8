/*
 * Builds and shows two dialogs from view bindings: a buy-ad-free prompt and a rate-app prompt.
 * Each method creates a Dialog, sets the binding root as its content, and gives the window a
 * transparent background. Each turns off dismissal by touches outside the dialog and wires two
 * buttons: one only dismisses, the other also calls the caller's listener. The order differs: the
 * buy path runs the listener before dismissing, while rate-now dismisses first. Both listeners
 * must be non-null, or the click throws.
 */
package com.module.utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.common.module.utils.CommonUtilsKt;
import com.module.databinding.CacDialogBuyAdfreeBinding;
import com.module.databinding.CacDialogForRateUsBinding;

public final class UtilsKt {
    public static final void showDialogBuyAdFree(Context context, final View.OnClickListener onClickListener) {
        final Dialog dialog = new Dialog(context);
        CacDialogBuyAdfreeBinding inflate = CacDialogBuyAdfreeBinding.inflate(LayoutInflater.from(context));
        dialog.setContentView(inflate.getRoot());
        Window window = dialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
            // Starting from the window's current attributes means setAttributes below changes only
            // width and height.
            layoutParams.copyFrom(window.getAttributes());
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // This MATCH_PARENT width is overwritten two lines below, so only the WRAP_CONTENT
            // height survives. For example, a SCREEN_WIDTH of 1080 gives 1080 - 108 = 972, and the
            // integer division rounds the tenth down.
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            // Dialog takes nine tenths of the screen width.
            layoutParams.width = CommonUtilsKt.getSCREEN_WIDTH() - (CommonUtilsKt.getSCREEN_WIDTH() / 10);
            window.setAttributes(layoutParams);
        }
        // Only outside touches are blocked; the back key can still cancel the dialog.
        dialog.setCanceledOnTouchOutside(false);
        inflate.tvBuy.setOnClickListener(new View.OnClickListener() {

            public final void onClick(View view) {
                UtilsKt.onBuyClicked(onClickListener, dialog, view);
            }
        });
        inflate.tvCancel.setOnClickListener(new View.OnClickListener() {

            public final void onClick(View view) {
                UtilsKt.onCancelClicked(dialog, view);
            }
        });
        dialog.show();
    }

    /**
     * The caller's listener runs while the dialog is still showing and receives the tvBuy view.
     */
    private static final void onBuyClicked(View.OnClickListener onClickListener, Dialog dialog, View view) {
        onClickListener.onClick(view);
        dialog.dismiss();
    }

    private static final void onCancelClicked(Dialog dialog, View view) {
        dialog.dismiss();
    }

    public static final void showRateAppDialog(Context context, final View.OnClickListener rateNowClickListener) {
        final Dialog dialog = new Dialog(context);
        CacDialogForRateUsBinding inflate = CacDialogForRateUsBinding.inflate(LayoutInflater.from(context));
        dialog.setContentView(inflate.getRoot());
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        inflate.tvAppName.clearAnimation();
        inflate.tvNo.setOnClickListener(new View.OnClickListener() {

            public final void onClick(View view) {
                UtilsKt.onRateNoClicked(dialog, view);
            }
        });
        inflate.tvRateNow.setOnClickListener(new View.OnClickListener() {

            public final void onClick(View view) {
                UtilsKt.onRateNowClicked(dialog, rateNowClickListener, view);
            }
        });
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    private static final void onRateNoClicked(Dialog dialog, View view) {
        dialog.dismiss();
    }

    /**
     * Dismisses before notifying the caller, the reverse of onBuyClicked, so the listener runs
     * after the dialog is already closed.
     */
    private static final void onRateNowClicked(Dialog dialog, View.OnClickListener onClickListener, View view) {
        dialog.dismiss();
        onClickListener.onClick(view);
    }
}
