/*
 * Gives typed access to the activity_main view tree. inflate creates the tree and hands its root
 * to bind, which looks up each required child in a fixed order and passes them all to the private
 * constructor that fills the public final fields. Three children (llNav, rlAds, tbMain) are roots
 * of included layouts. For those, bind finds the view, passes it to NavigationHeaderBinding,
 * AdContainerBinding or ToolbarBinding, and stores the returned nested binding instead of the
 * view. The first child that cannot be found stops the lookup and raises a NullPointerException
 * carrying its resource name, so the constructor runs only once every lookup has succeeded.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;

import com.privitra.altimeter.R;
import com.google.android.material.navigation.NavigationView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding for the activity_main layout.
 */
public final class MainBinding implements ViewBinding {
    /**
     * The layout root returned by getRoot. It is the view passed to bind after a cast to
     * RelativeLayout, so an inflated layout whose top element is another type cannot produce an
     * instance.
     */
    private final RelativeLayout rootView;

    /**
     * Filled from the view whose id is appCompatImageView2. ivBrandAccent and ivBrandSmall come
     * from appCompatImageView5 and appCompatImageView6, and tvBrand from appCompatTextView3. For
     * these four, field names and layout ids differ, so renaming an id in the layout must be
     * matched in bind.
     */
    public final AppCompatImageView ivBrand;

    public final AppCompatImageView ivBrandAccent;

    public final AppCompatImageView ivBrandSmall;

    public final AppCompatTextView tvBrand;

    public final ConstraintLayout clAltimeterCamera;

    public final ConstraintLayout clAltimeterCompass;

    public final ConstraintLayout clForBg;

    public final ConstraintLayout clMain;

    public final ConstraintLayout clMyAltitude;

    public final CardView cvAltimeterCamera;

    public final CardView cvAltimeterCompass;

    public final CardView cvMyAltitude;

    /**
     * Filled from the view with id dlNavDrawer, not from an id named drawerLayout.
     */
    public final DrawerLayout drawerLayout;

    public final AppCompatImageView ivAltimeterCameraMountain;

    public final AppCompatImageView ivAltimeterCompassMountain;

    public final AppCompatImageView ivCamera;

    public final AppCompatImageView ivCompass;

    public final AppCompatImageView ivIconMountain;

    public final AppCompatImageView ivMainImage;

    public final AppCompatImageView ivScaled;

    public final LinearLayout llContent;

    public final LinearLayout llMySaveButton;

    /**
     * Holds what NavigationHeaderBinding.bind returned for the view with id llNav. It is not that
     * view itself.
     */
    public final NavigationHeaderBinding navHeader;

    public final NavigationView navigationView;

    /**
     * Holds what AdContainerBinding.bind returned for the view with id rlAds.
     */
    public final AdContainerBinding adsLayout;

    /**
     * Holds what ToolbarBinding.bind returned for the view with id tbMain, an id taken from
     * com.module.R rather than the app's R.
     */
    public final ToolbarBinding toolbar;

    public final AppCompatTextView tvAltimeterCompass;

    public final AppCompatTextView tvAltitudeAltimeter;

    public final AppCompatTextView tvGps;

    public final AppCompatTextView tvMyAltitude;

    public final AppCompatTextView tvSaved;

    /**
     * Only bind calls this, and only after every lookup returned non-null. Many parameters share a
     * type, so a swapped argument in bind would still compile but wire the wrong view to a field.
     * The argument order there must match this list exactly.
     */
    private MainBinding(RelativeLayout rootView, AppCompatImageView ivBrand,
                        AppCompatImageView ivBrandAccent, AppCompatImageView ivBrandSmall,
                        AppCompatTextView tvBrand, ConstraintLayout clAltimeterCamera,
                        ConstraintLayout clAltimeterCompass, ConstraintLayout clForBg,
                        ConstraintLayout clMain, ConstraintLayout clMyAltitude,
                        CardView cvAltimeterCamera, CardView cvAltimeterCompass,
                        CardView cvMyAltitude, DrawerLayout drawerLayout,
                        AppCompatImageView ivAltimeterCameraMountain,
                        AppCompatImageView ivAltimeterCompassMountain,
                        AppCompatImageView ivCamera, AppCompatImageView ivCompass,
                        AppCompatImageView ivIconMountain, AppCompatImageView ivMainImage,
                        AppCompatImageView ivScaled, LinearLayout llContent,
                        LinearLayout llMySaveButton, NavigationHeaderBinding navHeader,
                        NavigationView navigationView, AdContainerBinding adsLayout,
                        ToolbarBinding toolbar, AppCompatTextView tvAltimeterCompass,
                        AppCompatTextView tvAltitudeAltimeter, AppCompatTextView tvGps,
                        AppCompatTextView tvMyAltitude, AppCompatTextView tvSaved) {
        this.rootView = rootView;
        this.ivBrand = ivBrand;
        this.ivBrandAccent = ivBrandAccent;
        this.ivBrandSmall = ivBrandSmall;
        this.tvBrand = tvBrand;
        this.clAltimeterCamera = clAltimeterCamera;
        this.clAltimeterCompass = clAltimeterCompass;
        this.clForBg = clForBg;
        this.clMain = clMain;
        this.clMyAltitude = clMyAltitude;
        this.cvAltimeterCamera = cvAltimeterCamera;
        this.cvAltimeterCompass = cvAltimeterCompass;
        this.cvMyAltitude = cvMyAltitude;
        this.drawerLayout = drawerLayout;
        this.ivAltimeterCameraMountain = ivAltimeterCameraMountain;
        this.ivAltimeterCompassMountain = ivAltimeterCompassMountain;
        this.ivCamera = ivCamera;
        this.ivCompass = ivCompass;
        this.ivIconMountain = ivIconMountain;
        this.ivMainImage = ivMainImage;
        this.ivScaled = ivScaled;
        this.llContent = llContent;
        this.llMySaveButton = llMySaveButton;
        this.navHeader = navHeader;
        this.navigationView = navigationView;
        this.adsLayout = adsLayout;
        this.toolbar = toolbar;
        this.tvAltimeterCompass = tvAltimeterCompass;
        this.tvAltitudeAltimeter = tvAltitudeAltimeter;
        this.tvGps = tvGps;
        this.tvMyAltitude = tvMyAltitude;
        this.tvSaved = tvSaved;
    }

    /**
     * Narrows ViewBinding's return type to RelativeLayout, the type bind cast the root to.
     */
    @Override public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Same as inflating with a null parent and no attaching. The caller must add getRoot() to a
     * container itself if needed.
     */
    public static MainBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static MainBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                      boolean attachToParent) {
        // Passing parent lets the inflater build layout params of the parent's type for the root.
        // false keeps the return value the layout root itself; with true it would be parent, and
        // bind would search the wrong tree.
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        // The root is added before bind runs. If a required child is then missing, the exception
        // is thrown while the root is already inside parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static MainBinding bind(View rootView) {
        // Looks up every required child; the first missing one is reported by its resource name.
        int id;
        // Every failed lookup breaks out of this labelled block instead of returning. That skips
        // the constructor call and falls through to the throw below. id is assigned before each
        // lookup so that, at the throw, it names the lookup that failed.
        missingId: {
            id = R.id.appCompatImageView2;
            AppCompatImageView ivBrand = ViewBindings.findChildViewById(rootView, id);
            if (ivBrand == null) {
                break missingId;
            }

            id = R.id.appCompatImageView5;
            AppCompatImageView ivBrandAccent = ViewBindings.findChildViewById(rootView, id);
            if (ivBrandAccent == null) {
                break missingId;
            }

            id = R.id.appCompatImageView6;
            AppCompatImageView ivBrandSmall = ViewBindings.findChildViewById(rootView, id);
            if (ivBrandSmall == null) {
                break missingId;
            }

            id = R.id.appCompatTextView3;
            AppCompatTextView tvBrand = ViewBindings.findChildViewById(rootView, id);
            if (tvBrand == null) {
                break missingId;
            }

            id = R.id.clAltimeterCamera;
            ConstraintLayout clAltimeterCamera = ViewBindings.findChildViewById(rootView, id);
            if (clAltimeterCamera == null) {
                break missingId;
            }

            id = R.id.clAltimeterCompass;
            ConstraintLayout clAltimeterCompass = ViewBindings.findChildViewById(rootView, id);
            if (clAltimeterCompass == null) {
                break missingId;
            }

            id = R.id.clForBg;
            ConstraintLayout clForBg = ViewBindings.findChildViewById(rootView, id);
            if (clForBg == null) {
                break missingId;
            }

            id = R.id.clMain;
            ConstraintLayout clMain = ViewBindings.findChildViewById(rootView, id);
            if (clMain == null) {
                break missingId;
            }

            id = R.id.clMyAltitude;
            ConstraintLayout clMyAltitude = ViewBindings.findChildViewById(rootView, id);
            if (clMyAltitude == null) {
                break missingId;
            }

            id = R.id.cvAltimeterCamera;
            CardView cvAltimeterCamera = ViewBindings.findChildViewById(rootView, id);
            if (cvAltimeterCamera == null) {
                break missingId;
            }

            id = R.id.cvAltimeterCompass;
            CardView cvAltimeterCompass = ViewBindings.findChildViewById(rootView, id);
            if (cvAltimeterCompass == null) {
                break missingId;
            }

            id = R.id.cvMyAltitude;
            CardView cvMyAltitude = ViewBindings.findChildViewById(rootView, id);
            if (cvMyAltitude == null) {
                break missingId;
            }

            // The DrawerLayout is found as a descendant, not as the root. The root itself must
            // still be the RelativeLayout that the constructor call casts to.
            id = R.id.dlNavDrawer;
            DrawerLayout drawerLayout = ViewBindings.findChildViewById(rootView, id);
            if (drawerLayout == null) {
                break missingId;
            }

            id = R.id.ivAltimeterCameraMountain;
            AppCompatImageView ivAltimeterCameraMountain = ViewBindings.findChildViewById(rootView, id);
            if (ivAltimeterCameraMountain == null) {
                break missingId;
            }

            id = R.id.ivAltimeterCompassMountain;
            AppCompatImageView ivAltimeterCompassMountain = ViewBindings.findChildViewById(rootView, id);
            if (ivAltimeterCompassMountain == null) {
                break missingId;
            }

            id = R.id.ivCamera;
            AppCompatImageView ivCamera = ViewBindings.findChildViewById(rootView, id);
            if (ivCamera == null) {
                break missingId;
            }

            id = R.id.ivCompass;
            AppCompatImageView ivCompass = ViewBindings.findChildViewById(rootView, id);
            if (ivCompass == null) {
                break missingId;
            }

            id = R.id.ivIconMountain;
            AppCompatImageView ivIconMountain = ViewBindings.findChildViewById(rootView, id);
            if (ivIconMountain == null) {
                break missingId;
            }

            id = R.id.ivMainImage;
            AppCompatImageView ivMainImage = ViewBindings.findChildViewById(rootView, id);
            if (ivMainImage == null) {
                break missingId;
            }

            id = R.id.ivScaled;
            AppCompatImageView ivScaled = ViewBindings.findChildViewById(rootView, id);
            if (ivScaled == null) {
                break missingId;
            }

            id = R.id.llContent;
            LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
            if (llContent == null) {
                break missingId;
            }

            id = R.id.llMySaveButton;
            LinearLayout llMySaveButton = ViewBindings.findChildViewById(rootView, id);
            if (llMySaveButton == null) {
                break missingId;
            }

            // llNav is typed only as View because it is the root of an included layout. The nested
            // binding is created after the null check, so NavigationHeaderBinding.bind is never
            // called with null.
            id = R.id.llNav;
            View llNav = ViewBindings.findChildViewById(rootView, id);
            if (llNav == null) {
                break missingId;
            }
            NavigationHeaderBinding navHeader = NavigationHeaderBinding.bind(llNav);

            id = R.id.navigationView;
            NavigationView navigationView = ViewBindings.findChildViewById(rootView, id);
            if (navigationView == null) {
                break missingId;
            }

            id = R.id.rlAds;
            // Same pattern as llNav: the rlAds include root is checked for null before
            // AdContainerBinding.bind receives it.
            View rlAds = ViewBindings.findChildViewById(rootView, id);
            if (rlAds == null) {
                break missingId;
            }
            AdContainerBinding adsLayout = AdContainerBinding.bind(rlAds);

            // This id comes from com.module.R rather than the app's R. The included toolbar in
            // activity_main must carry the id declared there, or this lookup returns null and the
            // toolbar is reported missing.
            id = com.module.R.id.tbMain;
            View tbMain = ViewBindings.findChildViewById(rootView, id);
            if (tbMain == null) {
                break missingId;
            }
            ToolbarBinding toolbar = ToolbarBinding.bind(tbMain);

            id = R.id.tvAltimeterCompass;
            AppCompatTextView tvAltimeterCompass = ViewBindings.findChildViewById(rootView, id);
            if (tvAltimeterCompass == null) {
                break missingId;
            }

            id = R.id.tvAltitudeAltimeter;
            AppCompatTextView tvAltitudeAltimeter = ViewBindings.findChildViewById(rootView, id);
            if (tvAltitudeAltimeter == null) {
                break missingId;
            }

            id = R.id.tvGps;
            AppCompatTextView tvGps = ViewBindings.findChildViewById(rootView, id);
            if (tvGps == null) {
                break missingId;
            }

            id = R.id.tvMyAltitude;
            AppCompatTextView tvMyAltitude = ViewBindings.findChildViewById(rootView, id);
            if (tvMyAltitude == null) {
                break missingId;
            }

            id = R.id.tvSaved;
            AppCompatTextView tvSaved = ViewBindings.findChildViewById(rootView, id);
            if (tvSaved == null) {
                break missingId;
            }

            // Runs only when no lookup broke out. The cast throws ClassCastException if the root
            // passed in is not a RelativeLayout, and that failure does not go through the
            // missing-view message.
            return new MainBinding((RelativeLayout) rootView, ivBrand, ivBrandAccent, ivBrandSmall,
                    tvBrand, clAltimeterCamera, clAltimeterCompass, clForBg, clMain, clMyAltitude,
                    cvAltimeterCamera, cvAltimeterCompass, cvMyAltitude, drawerLayout,
                    ivAltimeterCameraMountain, ivAltimeterCompassMountain, ivCamera, ivCompass,
                    ivIconMountain, ivMainImage, ivScaled, llContent, llMySaveButton, navHeader,
                    navigationView, adsLayout, toolbar, tvAltimeterCompass, tvAltitudeAltimeter,
                    tvGps, tvMyAltitude, tvSaved);
        }
        // Example: if clForBg were absent, the lookups for appCompatImageView2 through
        // clMyAltitude's predecessors succeed and id becomes R.id.clForBg. The message then ends
        // with its full resource name, ending in id/clForBg. Children later in the order, from
        // clMain on, are never checked.
        throw new NullPointerException("Missing required view with ID: ".concat(
                rootView.getResources().getResourceName(id)));
    }
}
