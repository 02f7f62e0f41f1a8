/*
 * Gives typed access to the activity_edit view tree. inflate builds the tree and passes its root
 * to bind. bind checks, in this order, the ad container and scroll view, eleven SwitchCompat
 * toggles, the toolbar include, eleven text views and ten plain dividers, then constructs the
 * binding. The ad container and toolbar are included layouts: their root views go to
 * AdContainerBinding.bind and ToolbarBinding.bind, and the nested bindings are stored rather than
 * the views. The first lookup that returns null aborts with a NullPointerException naming that
 * resource, so callers get either every field set or no binding at all.
 */
package com.privitra.altimeter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;

import com.privitra.altimeter.R;

import app.binding.AdContainerBinding;
import app.binding.ToolbarBinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding for the activity_edit layout.
 */
public final class ActivityEditBinding implements ViewBinding {
    /**
     * The layout root returned by getRoot. It is the view passed to bind after a cast to
     * RelativeLayout, so any other root type fails before construction.
     */
    private final RelativeLayout rootView;

    /**
     * Holds what AdContainerBinding.bind returned for the view with id rlAds, not that view
     * itself.
     */
    public final AdContainerBinding adsLayout;

    public final ScrollView svScrollView;

    public final SwitchCompat swAltitude;

    public final SwitchCompat swCountry;

    public final SwitchCompat swDateTime;

    public final SwitchCompat swDistrict;

    public final SwitchCompat swElevation;

    public final SwitchCompat swLandMark;

    public final SwitchCompat swLatitude;

    public final SwitchCompat swLongitude;

    public final SwitchCompat swPincode;

    public final SwitchCompat swState;

    public final SwitchCompat swStreet;

    /**
     * Holds what ToolbarBinding.bind returned for the view whose id comes from
     * com.module.R.id.tbMain.
     */
    public final ToolbarBinding toolbar;

    public final AppCompatTextView tvAltitude;

    public final AppCompatTextView tvCountry;

    public final AppCompatTextView tvDateTime;

    public final AppCompatTextView tvDistrict;

    public final AppCompatTextView tvElevation;

    /**
     * Filled from the view with id tvLAndMark (capital A), while the matching switch field is
     * looked up as swLandMark. bind depends on the exact spelling of both ids.
     */
    public final AppCompatTextView tvLandMark;

    public final AppCompatTextView tvLatitude;

    public final AppCompatTextView tvLongitude;

    public final AppCompatTextView tvPincode;

    public final AppCompatTextView tvState;

    public final AppCompatTextView tvStreet;

    /**
     * The ten divider fields come from ids view and view2 through view10. divider takes view and
     * dividerN takes viewN, so divider10 maps to view10 even though it is declared second.
     */
    public final View divider;

    public final View divider10;

    public final View divider2;

    public final View divider3;

    public final View divider4;

    public final View divider5;

    public final View divider6;

    public final View divider7;

    public final View divider8;

    public final View divider9;

    /**
     * Only bind calls this, after every lookup succeeded. The dividers and the many switches and
     * text views share types, so the arguments in bind must follow this order exactly. A swap
     * would compile but attach the wrong view to a field.
     */
    private ActivityEditBinding(RelativeLayout rootView, AdContainerBinding adsLayout,
                        ScrollView svScrollView, SwitchCompat swAltitude, SwitchCompat swCountry,
                        SwitchCompat swDateTime, SwitchCompat swDistrict, SwitchCompat swElevation,
                        SwitchCompat swLandMark, SwitchCompat swLatitude, SwitchCompat swLongitude,
                        SwitchCompat swPincode, SwitchCompat swState, SwitchCompat swStreet,
                        ToolbarBinding toolbar, AppCompatTextView tvAltitude,
                        AppCompatTextView tvCountry, AppCompatTextView tvDateTime,
                        AppCompatTextView tvDistrict, AppCompatTextView tvElevation,
                        AppCompatTextView tvLandMark, AppCompatTextView tvLatitude,
                        AppCompatTextView tvLongitude, AppCompatTextView tvPincode,
                        AppCompatTextView tvState, AppCompatTextView tvStreet, View divider,
                        View divider10, View divider2, View divider3, View divider4, View divider5,
                        View divider6, View divider7, View divider8, View divider9) {
        this.rootView = rootView;
        this.adsLayout = adsLayout;
        this.svScrollView = svScrollView;
        this.swAltitude = swAltitude;
        this.swCountry = swCountry;
        this.swDateTime = swDateTime;
        this.swDistrict = swDistrict;
        this.swElevation = swElevation;
        this.swLandMark = swLandMark;
        this.swLatitude = swLatitude;
        this.swLongitude = swLongitude;
        this.swPincode = swPincode;
        this.swState = swState;
        this.swStreet = swStreet;
        this.toolbar = toolbar;
        this.tvAltitude = tvAltitude;
        this.tvCountry = tvCountry;
        this.tvDateTime = tvDateTime;
        this.tvDistrict = tvDistrict;
        this.tvElevation = tvElevation;
        this.tvLandMark = tvLandMark;
        this.tvLatitude = tvLatitude;
        this.tvLongitude = tvLongitude;
        this.tvPincode = tvPincode;
        this.tvState = tvState;
        this.tvStreet = tvStreet;
        this.divider = divider;
        this.divider10 = divider10;
        this.divider2 = divider2;
        this.divider3 = divider3;
        this.divider4 = divider4;
        this.divider5 = divider5;
        this.divider6 = divider6;
        this.divider7 = divider7;
        this.divider8 = divider8;
        this.divider9 = divider9;
    }

    /**
     * Narrows ViewBinding's return type to RelativeLayout, the type bind cast the root to.
     */
    @Override public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Same as inflating with a null parent and no attaching. The root gets no parent-generated
     * layout params, and the caller attaches it.
     */
    public static ActivityEditBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityEditBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                      boolean attachToParent) {
        // Passing parent lets the inflater create layout params of the parent's type, while false
        // keeps the return value the layout root itself. With true the inflater would return
        // parent, and bind would search from the wrong view.
        View root = inflater.inflate(R.layout.activity_edit, parent, false);
        // The root is added before bind runs. A missing child therefore throws only after the root
        // is already inside parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityEditBinding bind(View rootView) {
        // Looks up every required child; the first missing one is reported by its resource name.
        int id;
        // Every failed lookup breaks out of this labelled block, which skips the constructor call
        // and reaches the throw. id is reassigned before each lookup, so it always names the one
        // that failed.
        missingId: {
            // The ad container is checked first, so its nested binding is built before any other
            // child is confirmed. A failure later in the order still ends in the throw, and that
            // binding is dropped.
            id = R.id.rlAds;
            View rlAds = ViewBindings.findChildViewById(rootView, id);
            if (rlAds == null) {
                break missingId;
            }
            AdContainerBinding adsLayout = AdContainerBinding.bind(rlAds);

            id = R.id.svScrollView;
            ScrollView svScrollView = ViewBindings.findChildViewById(rootView, id);
            if (svScrollView == null) {
                break missingId;
            }

            // Switches are checked before their text views. If both swCountry and tvCountry were
            // missing, the message names swCountry.
            id = R.id.swAltitude;
            SwitchCompat swAltitude = ViewBindings.findChildViewById(rootView, id);
            if (swAltitude == null) {
                break missingId;
            }

            id = R.id.swCountry;
            SwitchCompat swCountry = ViewBindings.findChildViewById(rootView, id);
            if (swCountry == null) {
                break missingId;
            }

            id = R.id.swDateTime;
            SwitchCompat swDateTime = ViewBindings.findChildViewById(rootView, id);
            if (swDateTime == null) {
                break missingId;
            }

            id = R.id.swDistrict;
            SwitchCompat swDistrict = ViewBindings.findChildViewById(rootView, id);
            if (swDistrict == null) {
                break missingId;
            }

            id = R.id.swElevation;
            SwitchCompat swElevation = ViewBindings.findChildViewById(rootView, id);
            if (swElevation == null) {
                break missingId;
            }

            id = R.id.swLandMark;
            SwitchCompat swLandMark = ViewBindings.findChildViewById(rootView, id);
            if (swLandMark == null) {
                break missingId;
            }

            id = R.id.swLatitude;
            SwitchCompat swLatitude = ViewBindings.findChildViewById(rootView, id);
            if (swLatitude == null) {
                break missingId;
            }

            id = R.id.swLongitude;
            SwitchCompat swLongitude = ViewBindings.findChildViewById(rootView, id);
            if (swLongitude == null) {
                break missingId;
            }

            id = R.id.swPincode;
            SwitchCompat swPincode = ViewBindings.findChildViewById(rootView, id);
            if (swPincode == null) {
                break missingId;
            }

            id = R.id.swState;
            SwitchCompat swState = ViewBindings.findChildViewById(rootView, id);
            if (swState == null) {
                break missingId;
            }

            id = R.id.swStreet;
            SwitchCompat swStreet = ViewBindings.findChildViewById(rootView, id);
            if (swStreet == null) {
                break missingId;
            }

            // This id comes from com.module.R rather than the app's R. The included toolbar in
            // activity_edit must carry the id declared there for this lookup to succeed.
            id = com.module.R.id.tbMain;
            View tbMain = ViewBindings.findChildViewById(rootView, id);
            if (tbMain == null) {
                break missingId;
            }
            ToolbarBinding toolbar = ToolbarBinding.bind(tbMain);

            id = R.id.tvAltitude;
            AppCompatTextView tvAltitude = ViewBindings.findChildViewById(rootView, id);
            if (tvAltitude == null) {
                break missingId;
            }

            id = R.id.tvCountry;
            AppCompatTextView tvCountry = ViewBindings.findChildViewById(rootView, id);
            if (tvCountry == null) {
                break missingId;
            }

            id = R.id.tvDateTime;
            AppCompatTextView tvDateTime = ViewBindings.findChildViewById(rootView, id);
            if (tvDateTime == null) {
                break missingId;
            }

            id = R.id.tvDistrict;
            AppCompatTextView tvDistrict = ViewBindings.findChildViewById(rootView, id);
            if (tvDistrict == null) {
                break missingId;
            }

            id = R.id.tvElevation;
            AppCompatTextView tvElevation = ViewBindings.findChildViewById(rootView, id);
            if (tvElevation == null) {
                break missingId;
            }

            id = R.id.tvLAndMark;
            AppCompatTextView tvLAndMark = ViewBindings.findChildViewById(rootView, id);
            if (tvLAndMark == null) {
                break missingId;
            }

            id = R.id.tvLatitude;
            AppCompatTextView tvLatitude = ViewBindings.findChildViewById(rootView, id);
            if (tvLatitude == null) {
                break missingId;
            }

            id = R.id.tvLongitude;
            AppCompatTextView tvLongitude = ViewBindings.findChildViewById(rootView, id);
            if (tvLongitude == null) {
                break missingId;
            }

            id = R.id.tvPincode;
            AppCompatTextView tvPincode = ViewBindings.findChildViewById(rootView, id);
            if (tvPincode == null) {
                break missingId;
            }

            id = R.id.tvState;
            AppCompatTextView tvState = ViewBindings.findChildViewById(rootView, id);
            if (tvState == null) {
                break missingId;
            }

            id = R.id.tvStreet;
            AppCompatTextView tvStreet = ViewBindings.findChildViewById(rootView, id);
            if (tvStreet == null) {
                break missingId;
            }

            // Each divider is looked up only as a View, so any widget with these ids passes the
            // check without a type mismatch.
            id = R.id.view;
            View view = ViewBindings.findChildViewById(rootView, id);
            if (view == null) {
                break missingId;
            }

            // view10 is checked right after view, before view2. If view10 and view2 were both
            // missing, the message names view10.
            id = R.id.view10;
            View view10 = ViewBindings.findChildViewById(rootView, id);
            if (view10 == null) {
                break missingId;
            }

            id = R.id.view2;
            View view2 = ViewBindings.findChildViewById(rootView, id);
            if (view2 == null) {
                break missingId;
            }

            id = R.id.view3;
            View view3 = ViewBindings.findChildViewById(rootView, id);
            if (view3 == null) {
                break missingId;
            }

            id = R.id.view4;
            View view4 = ViewBindings.findChildViewById(rootView, id);
            if (view4 == null) {
                break missingId;
            }

            id = R.id.view5;
            View view5 = ViewBindings.findChildViewById(rootView, id);
            if (view5 == null) {
                break missingId;
            }

            id = R.id.view6;
            View view6 = ViewBindings.findChildViewById(rootView, id);
            if (view6 == null) {
                break missingId;
            }

            id = R.id.view7;
            View view7 = ViewBindings.findChildViewById(rootView, id);
            if (view7 == null) {
                break missingId;
            }

            id = R.id.view8;
            View view8 = ViewBindings.findChildViewById(rootView, id);
            if (view8 == null) {
                break missingId;
            }

            id = R.id.view9;
            View view9 = ViewBindings.findChildViewById(rootView, id);
            if (view9 == null) {
                break missingId;
            }

            // Runs only when every lookup passed. The cast throws ClassCastException if the root
            // is not a RelativeLayout, and that failure does not go through the missing-view
            // message.
            return new ActivityEditBinding((RelativeLayout) rootView, adsLayout, svScrollView, swAltitude,
                    swCountry, swDateTime, swDistrict, swElevation, swLandMark, swLatitude,
                    swLongitude, swPincode, swState, swStreet, toolbar, tvAltitude, tvCountry,
                    tvDateTime, tvDistrict, tvElevation, tvLAndMark, tvLatitude, tvLongitude,
                    tvPincode, tvState, tvStreet, view, view10, view2, view3, view4, view5, view6,
                    view7, view8, view9);
        }
        // Example: if only tvPincode were missing, every earlier lookup, including all eleven
        // switches, has passed and id equals R.id.tvPincode at the break. The message ends with
        // that id's full resource name, and tvState, tvStreet and the dividers are never looked
        // up.
        throw new NullPointerException("Missing required view with ID: ".concat(
                rootView.getResources().getResourceName(id)));
    }
}
