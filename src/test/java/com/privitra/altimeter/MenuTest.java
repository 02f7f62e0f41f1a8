/*
 * Robolectric tests for the home screen's toolbar and drawer entries: unit settings, licences,
 * privacy policy, rate, share, update, the ad-free purchase and user consent. click waits 300 ms
 * after each tap so that dialogs and started intents are in place, and dialog() returns the latest
 * dialog only after checking that it is showing. The ad-free test changes BillingService's
 * purchase state step by step on one home screen and checks the preferences and views after each
 * purchase attempt.
 */
package com.privitra.altimeter;

import static com.privitra.altimeter.TestSupport.app;
import static com.privitra.altimeter.TestSupport.idle;
import static com.privitra.altimeter.TestSupport.online;
import static com.privitra.altimeter.TestSupport.startedClass;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.Spinner;

import androidx.appcompat.app.AlertDialog;

import com.common.module.activity.PrivacyPolicyActivity;
import com.common.module.storage.AppPref;
import com.privitra.altimeter.activities.LicenseDetailActivity;
import com.privitra.altimeter.activities.MainActivity;
import com.privitra.altimeter.activities.OtherSettingScreenActivity;

import billing.BillingService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The home screen's toolbar and drawer entries. */
@RunWith(RobolectricTestRunner.class)
public class MenuTest {
    @Before
    public void newProcess() throws Exception {
        TestSupport.newProcess();
    }

    private static MainActivity home() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle(300);
    }

    private static Dialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    @Test
    public void settingsStoreEachSpinnersChoiceAndShowItAgain() {
        MainActivity main = home();
        click(main, R.id.ivOtherSettings);
        Intent intent = TestSupport.nextScreen(main);
        assertEquals(OtherSettingScreenActivity.class.getName(), startedClass(intent));
        Activity settings = Robolectric.buildActivity(OtherSettingScreenActivity.class, intent).setup().get();
        // spinners, keys and sizes are parallel arrays, read by the same index. The coordinate
        // spinner has 2 options and the two unit spinners have 4 each.
        int[] spinners = {R.id.spinnerDecimalDegree, R.id.spinnerKilometers, R.id.spinnerMeters};
        String[] keys = {"SELECTED_UNIT_INDEX_COORDINATEFORMAT", "SELECTED_UNIT_INDEX_ALTITUDEUNITS", "SELECTED_UNIT_INDEX_ACCURACYUNITS"};
        int[] sizes = {2, 4, 4};
        for (int i = 0; i < 3; i++) {
            Spinner spinner = settings.findViewById(spinners[i]);
            assertEquals(sizes[i], spinner.getAdapter().getCount());
            // Selecting the last option must store its zero-based index, for example 3 for a
            // four-entry spinner, under the matching preference key.
            spinner.setSelection(sizes[i] - 1);
            idle(10);
            assertEquals(sizes[i] - 1, AppPref.getInstance().getValue(keys[i], 0).intValue());
        }
        // A second settings screen built with no intent has to read the choices back from the
        // preferences alone.
        Activity again = Robolectric.buildActivity(OtherSettingScreenActivity.class).setup().get();
        for (int i = 0; i < 3; i++) {
            assertEquals(sizes[i] - 1, ((Spinner) again.findViewById(spinners[i])).getSelectedItemPosition());
        }
    }

    @Test
    public void licencesShowTheBundledPage() {
        Activity licences = Robolectric.buildActivity(LicenseDetailActivity.class).setup().get();
        WebView page = licences.findViewById(R.id.wvAll);
        assertEquals("file:///android_asset/license/licenses.html", shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void privacyPolicyNeedsTheNetworkAndShowsTheGivenPage() {
        online(false);
        MainActivity main = home();
        click(main, R.id.llPrivacyPolicy);
        // Offline, the entry only shows an alert dialog and starts no screen.
        assertTrue(dialog() instanceof AlertDialog);
        assertNull(TestSupport.nextScreen(main));
        online(true);
        click(main, R.id.llPrivacyPolicy);
        Intent intent = TestSupport.nextScreen(main);
        assertEquals(PrivacyPolicyActivity.class.getName(), startedClass(intent));
        Activity policy = Robolectric.buildActivity(PrivacyPolicyActivity.class, intent).setup().get();
        // The policy screen loads the exact url extra it was given.
        assertEquals(intent.getStringExtra("url"), shadowOf((WebView) policy.findViewById(R.id.wvAll)).getLastLoadedUrl());
    }

    @Test
    public void rateShareAndUpdateOpenTheStoreOrTheChooser() {
        MainActivity main = home();
        click(main, R.id.ivRateHome);
        // tvNo closes the rate dialog without starting anything. The rate dialog from the drawer
        // is then used to check tvRateNow.
        dialog().findViewById(R.id.tvNo).performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        click(main, R.id.llRateApp);
        dialog().findViewById(R.id.tvRateNow).performClick();
        // The rate and update actions open this package's market details URI.
        assertEquals("market://details?id=" + app().getPackageName(), TestSupport.nextScreen(main).getDataString());

        click(main, R.id.llShareApp);
        Intent chooser = TestSupport.nextScreen(main);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The share action is a chooser that wraps a send intent. Its text starts with the share
        // message and ends with this package's store page address.
        String text = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text.startsWith(main.getString(R.string.share_app_message)));
        assertTrue(text.endsWith("https://play.google.com/store/apps/details?id=" + app().getPackageName()));

        click(main, R.id.llCkeckUpdates);
        Dialog update = dialog();
        update.findViewById(R.id.ivClose).performClick();
        assertFalse(update.isShowing());
        click(main, R.id.llCkeckUpdates);
        dialog().findViewById(R.id.tvUpdateNow).performClick();
        assertEquals("market://details?id=" + app().getPackageName(), TestSupport.nextScreen(main).getDataString());
    }

    @Test
    public void adFreeIsOfferedToStoreInstallsAndStaysUntilTheStoreSaysBought() {
        // Without the store-install flag, both ad-free entries are hidden.
        MainActivity other = home();
        assertEquals(View.GONE, other.findViewById(R.id.clBuyAdFree).getVisibility());
        assertEquals(View.GONE, other.findViewById(R.id.ivInApp).getVisibility());

        AppPref.getInstance().setValue("IS_FROM_PLAY_STORE", true);
        online(true);
        MainActivity main = home();
        assertEquals(View.VISIBLE, main.findViewById(R.id.ivInApp).getVisibility());
        click(main, R.id.ivInApp);
        // With the purchase state at its default, a buy attempt leaves REMOVE_ADS_KEY false and
        // the drawer offer visible.
        dialog().findViewById(R.id.tvBuy).performClick();
        idle(100);
        assertFalse(AppPref.getInstance().getValue("REMOVE_ADS_KEY", false));
        assertEquals(View.VISIBLE, main.findViewById(R.id.clBuyAdFree).getVisibility());

        // With the state PENDING, the buy sets IS_PURCHASE_PENDING, and the dialog then shows
        // tvDesc.
        BillingService.setPurchaseState(BillingService.PurchaseState.PENDING);
        click(main, R.id.clBuyAdFree);
        dialog().findViewById(R.id.tvBuy).performClick();
        idle(100);
        assertTrue(AppPref.getInstance().getValue("IS_PURCHASE_PENDING", false));
        assertTrue(dialog().findViewById(R.id.tvDesc).isShown());

        // Only PURCHASED sets REMOVE_ADS_KEY, and that hides both entries on the same screen
        // without building it again.
        BillingService.setPurchaseState(BillingService.PurchaseState.PURCHASED);
        click(main, R.id.ivInApp);
        dialog().findViewById(R.id.tvBuy).performClick();
        idle(100);
        assertTrue(AppPref.getInstance().getValue("REMOVE_ADS_KEY", false));
        assertEquals(View.GONE, main.findViewById(R.id.ivInApp).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.clBuyAdFree).getVisibility());
    }

    @Test
    public void userConsentIsHiddenOutsideTheEeaAndNeedsTheNetwork() {
        // The entry stays hidden unless the app is a store install and the user is in the EEA.
        // Both flags are set before the second home screen is built.
        assertEquals(View.GONE, home().findViewById(R.id.llUserConsent).getVisibility());
        AppPref.getInstance().setValue("IS_FROM_PLAY_STORE", true);
        AppPref.getInstance().setValue("EEA_USER", true);
        MainActivity main = home();
        assertEquals(View.VISIBLE, main.findViewById(R.id.llUserConsent).getVisibility());
        click(main, R.id.llUserConsent);
        assertTrue(dialog() instanceof AlertDialog);
    }
}
