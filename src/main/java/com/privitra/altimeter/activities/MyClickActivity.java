/*
 * Shows saved location records in a recycler list and lets the user open one, multi-select entries
 * by long press, share the selected entries as plain text, or delete them after a confirmation
 * dialog. onCreate calls init, which loads ads, wires the toolbar, opens the DAO, fills the list
 * and sets up the toolbar, in that order. lstOfData, selectedCount, selectionMode and allSelected
 * are shared state that the item callbacks, the select-all handlers and updateToolbarState all
 * read and rewrite. The toolbar's action button switches between opening the map and sharing,
 * depending on that state. Returning from the details screen reloads the list.
 */
package com.privitra.altimeter.activities;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.CompoundButton;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

import adapter.ClickAdapter;

import com.privitra.altimeter.R;
import com.privitra.altimeter.datalayers.database.LocationDataDao;
import com.privitra.altimeter.datalayers.database.LocationDatabase;
import com.privitra.altimeter.datalayers.database.table.LocationData;
import com.common.module.view.CustomRecyclerView;

import app.binding.ActivityMyClickBinding;
import app.binding.DialogDeleteAppListBinding;

import app.helpers.ActivityHelper;

import interfaces.CompleteListener;
import interfaces.ItemClickListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import kotlin.collections.CollectionsKt;

public final class MyClickActivity extends BaseActivity<ActivityMyClickBinding> implements CompleteListener, View.OnClickListener, ItemClickListener {
    /**
     * Null until initDao runs; setUpRecyclerView, refreshList and the delete dialog all query
     * through it.
     */
    private LocationDataDao appDao;
    private final ActivityResultLauncher<Intent> detailLauncher;
    private ClickAdapter clickAdapter;
    /**
     * The same list object is handed to ClickAdapter, and the positions passed to the item
     * callbacks index into it.
     */
    private List<LocationData> lstOfData;
    /**
     * Kept by hand, one step per toggle, rather than recounted from the items, so any path that
     * changes isSelected flags must also adjust this count.
     */
    private int selectedCount;
    private boolean selectionMode;
    private boolean allSelected;
    /**
     * Cleared when the map is opened from the toolbar and set again when an item is opened;
     * onBackPressed shows the interstitial only while it is true.
     */
    private boolean showAd = true;

    /**
     * With true, the share icon is set but the button stays hidden. With false, an empty list
     * hides both buttons and ends selection mode; otherwise the map icon is shown and the button
     * is rebound to open the map.
     */
    private void updateMapButton(final boolean isLongClick) {
        if (isLongClick) {
            this.getBinding().toolbar.actionButton.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_share_app_map));
            this.getBinding().toolbar.actionButton.setVisibility(View.GONE);
        } else {
            final List<LocationData> items = this.lstOfData;
            if (items.size() == 0) {
                this.getBinding().toolbar.deleteButton.setVisibility(View.GONE);
                this.getBinding().toolbar.actionButton.setVisibility(View.GONE);
                selectionMode = false;
            } else {
                this.getBinding().toolbar.actionButton.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_open_map));
                this.getBinding().toolbar.actionButton.setVisibility(View.VISIBLE);
                // Replaces whichever click listener was bound before, including the share listener
                // set by onItemLongClick.
                this.getBinding().toolbar.actionButton.setOnClickListener(view -> {
                    // Suppresses the interstitial on the next back press from this screen.
                    showAd = false;
                    openMapScreen();
                });
            }
        }
    }

    private void initDao() {
        this.appDao = LocationDatabase.Companion.getMyDatabase(this).locationDataDao();
    }

    private void loadAds() {
        ActivityHelper.showBanner(this, this.getBinding().adsBinding.adContainer);
        ActivityHelper.loadInterstitial(this);
    }

    private void setUpRecyclerView() {
        // Copies the DAO result into a mutable list and reverses it, so rows appear in the reverse
        // of the DAO's order; a new adapter is built on each call.
        this.lstOfData = CollectionsKt.toMutableList(this.appDao.locationDetails());
        CollectionsKt.reverse(this.lstOfData);
        this.clickAdapter = new ClickAdapter(this, this.lstOfData, this);
        final CustomRecyclerView recyclerView = this.getBinding().recyclerView;
        recyclerView.setAdapter(this.clickAdapter);
        // When the adapter has no rows, the recycler shows this empty view with the no_saved_items
        // text.
        this.getBinding().recyclerView.setEmptyView(this.getBinding().emptyViewBinding.getRoot());
        this.getBinding().recyclerView.setEmptyData(this.getString(R.string.no_saved_items), R.drawable.img_empty_view, false);
    }

    private void openMapScreen() {
        final Intent intent = new Intent(this, MapActivity.class);
        intent.putExtra("isBoxVisible", false);
        intent.putExtra("isCurrentLocation", false);
        this.startActivity(intent);
    }

    private void setUpToolbarListeners() {
        this.getBinding().toolbar.backButton.setOnClickListener(view -> onBackPressed());
        this.getBinding().toolbar.actionButton.setOnClickListener(this);
        this.getBinding().toolbar.deleteButton.setOnClickListener(view -> showDeleteDialog());
        this.getBinding().toolbar.selectAllCheckbox.setOnClickListener(view -> selectAllItems());
    }

    /**
     * initDao must come before setUpRecyclerView, which queries appDao. setUpToolbar comes last
     * because updateMapButton reads lstOfData, which is null before setUpRecyclerView.
     */
    private void init() {
        this.loadAds();
        this.setUpToolbarListeners();
        this.initDao();
        this.setUpRecyclerView();
        this.setUpToolbar();
    }

    /**
     * Reloads from the DAO but keeps the existing adapter through updateData. The toolbar is
     * touched only when the reload comes back empty.
     */
    private void refreshList() {
        this.lstOfData = CollectionsKt.toMutableList(this.appDao.locationDetails());
        CollectionsKt.reverse(this.lstOfData);
        this.clickAdapter.updateData(this.lstOfData);
        this.getBinding().recyclerView.setAdapter(this.clickAdapter);
        if (this.lstOfData.isEmpty()) {
            this.updateMapButton(false);
        }
    }

    /**
     * Clears every item's flag and the count, then updateToolbarState(false) restores the map
     * button and, because the count is 0, makes the adapter non-selectable.
     */
    private void exitSelectionMode() {
        final Iterator<LocationData> iterator = this.lstOfData.iterator();
        while (iterator.hasNext()) {
            iterator.next().setSelected(false);
        }
        this.selectedCount = 0;
        this.selectionMode = false;
        this.clickAdapter.notifyDataSetChanged();
        this.updateToolbarState(false);
        this.updateMapButton(false);
    }

    /**
     * Runs after the select-all checkbox has toggled, so isChecked reflects the new state.
     * Example: 5 items, 2 selected, box checked: the count becomes 5 and all 5 flags are set. When
     * unchecked, the count becomes 0, the flags are cleared and selection mode ends.
     */
    private void selectAllItems() {
        if (this.selectionMode) {
            this.allSelected = this.getBinding().toolbar.selectAllCheckbox.isChecked();
            if (this.allSelected) {
                this.selectedCount = this.lstOfData.size();
            } else {
                this.clickAdapter.setSelectable(false);
                this.getBinding().toolbar.selectAllCheckbox.setVisibility(View.GONE);
                this.getBinding().toolbar.deleteButton.setVisibility(View.GONE);
                this.getBinding().toolbar.actionButton.setVisibility(View.GONE);
                this.getBinding().toolbar.actionButton.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_open_map));
                // The net effect is a visible action button with the map icon; updateMapButton
                // then rebinds it, or hides it if the list is empty.
                this.getBinding().toolbar.actionButton.setVisibility(View.VISIBLE);
                this.selectedCount = 0;
                this.updateMapButton(false);
            }
            // Selection mode ends only at a count of 0, which happens on the unchecked path or
            // when the box is checked over an empty list.
            if (this.selectedCount == 0) {
                this.selectionMode = false;
            }
            final Iterator<LocationData> iterator = this.lstOfData.iterator();
            while (iterator.hasNext()) {
                iterator.next().setSelected(this.allSelected);
            }
            this.clickAdapter.notifyDataSetChanged();
        }
        else {
            // Outside selection mode, a tap on the box is undone so it never shows as checked.
            this.getBinding().toolbar.selectAllCheckbox.setChecked(false);
        }
    }

    /**
     * Same outcome as selectAllItems, but it is reached from onClick for the ivAllSelected id. It
     * also clears the adapter through clearSelection and calls updateMapButton before hiding the
     * controls.
     */
    private void toggleSelectAll() {
        if (this.selectionMode) {
            this.allSelected = this.getBinding().toolbar.selectAllCheckbox.isChecked();
            if (this.allSelected) {
                this.selectedCount = this.lstOfData.size();
            } else {
                this.updateMapButton(false);
                this.clearSelection();
                this.getBinding().toolbar.selectAllCheckbox.setVisibility(View.GONE);
                this.getBinding().toolbar.deleteButton.setVisibility(View.GONE);
                this.getBinding().toolbar.actionButton.setVisibility(View.GONE);
                this.getBinding().toolbar.actionButton.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_open_map));
                this.getBinding().toolbar.actionButton.setVisibility(View.VISIBLE);
                this.selectedCount = 0;
            }
            if (this.selectedCount == 0) {
                this.selectionMode = false;
            }
            final Iterator<LocationData> iterator = this.lstOfData.iterator();
            while (iterator.hasNext()) {
                iterator.next().setSelected(this.allSelected);
            }
            this.clickAdapter.notifyDataSetChanged();
        }
        else {
            this.getBinding().toolbar.selectAllCheckbox.setChecked(false);
        }
    }

    /**
     * Collects the selected items in list order, so with no selection the shared text is empty.
     */
    private void shareSelectedItems() {
        final ArrayList<LocationData> selectedItem = new ArrayList<LocationData>();
        final Iterator<LocationData> iterator = this.lstOfData.iterator();
        while (iterator.hasNext()) {
            final LocationData it = iterator.next();
            if (it.isSelected()) {
                selectedItem.add(it);
            }
        }
        String shareText = "";
        for (final LocationData obj : selectedItem) {
            // The date is formatted from getDate as epoch milliseconds, using the device locale.
            // Each entry ends with a blank line, which separates entries in the shared text.
            shareText = shareText + "Name: " + obj.getName() + "\nDate: " + new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(Long.valueOf(obj.getDate())) + "\nAddress: " + obj.getAddress() + "\n---------------------------\nLatitude: " + obj.getLatitude() + "\nLongitude: " + obj.getLongitude() + "\nAltitude: " + obj.getAltitude() + "\nElevation: " + obj.getElevation() + "\n---------------------------\n\n";
        }
        // Selection mode is left before the chooser opens, so the list is unselected when the user
        // comes back.
        this.exitSelectionMode();
        final Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_TEXT, shareText);
        intent.setType("text/*");
        this.startActivity(Intent.createChooser(intent, "Share Details"));
    }

    private void showDeleteDialog() {
        final Dialog dialog = new Dialog(this);
        final DialogDeleteAppListBinding inflate = DialogDeleteAppListBinding.inflate(LayoutInflater.from(this));
        dialog.setContentView(inflate.getRoot());
        final Window window = dialog.getWindow();
        if (window != null) {
            // ColorDrawable(0) is fully transparent, so only the inflated layout's own background
            // shows.
            window.setBackgroundDrawable(new ColorDrawable(0));
        }
        inflate.tvDeleteAppListNo.setOnClickListener(view -> dialog.dismiss());
        inflate.tvDeleteAppListYes.setOnClickListener(view -> {
            final List<LocationData> list = new ArrayList<LocationData>();
            final Iterator<LocationData> iterator = this.lstOfData.iterator();
            while (iterator.hasNext()) {
                final LocationData element = iterator.next();
                if (element.isSelected()) {
                    list.add(element);
                }
            }
            // With nothing selected, Yes only closes the dialog.
            if (!list.isEmpty()) {
                this.allSelected = false;
                this.selectedCount = 0;
                // Unchecked here so a later select-all starts from the off state.
                this.getBinding().toolbar.selectAllCheckbox.setChecked(false);
                this.appDao.locationDelete(list);
                // Rebuilds both the list and the adapter from the DAO, so the deleted rows
                // disappear. updateToolbarState(false) then runs with a count of 0 and leaves
                // selection mode.
                this.setUpRecyclerView();
                this.updateToolbarState(false);
                this.updateMapButton(false);
            }
            dialog.dismiss();
        });
        dialog.show();
    }

    private void setUpToolbar() {
        this.updateMapButton(false);
        this.getBinding().toolbar.deleteButton.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_delete));
        this.getBinding().toolbar.backButton.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_back_arrow));
        this.getBinding().toolbar.backButton.setVisibility(View.VISIBLE);
        this.getBinding().toolbar.titleText.setText(this.getResources().getString(R.string.saved_item));
    }

    /**
     * showSelectionControls chooses between selection controls and the normal map button. The
     * count then overrides that choice: 1 forces the controls visible, and 0 hides them, makes the
     * adapter non-selectable and leaves selection mode. For counts above 1, showSelectionControls
     * alone decides.
     */
    private void updateToolbarState(final boolean showSelectionControls) {
        if (showSelectionControls) {
            this.getBinding().toolbar.selectAllCheckbox.setVisibility(View.VISIBLE);
            this.getBinding().toolbar.deleteButton.setVisibility(View.VISIBLE);
            this.getBinding().toolbar.actionButton.setVisibility(View.VISIBLE);
        }
        else {
            this.getBinding().toolbar.selectAllCheckbox.setVisibility(View.GONE);
            this.getBinding().toolbar.deleteButton.setVisibility(View.GONE);
            this.getBinding().toolbar.actionButton.setVisibility(View.GONE);
            // Hidden and then shown again, so the button ends visible with the map icon until
            // updateMapButton decides.
            this.getBinding().toolbar.actionButton.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_open_map));
            this.getBinding().toolbar.actionButton.setVisibility(View.VISIBLE);
            this.updateMapButton(false);
        }
        if (this.selectedCount == 1) {
            this.getBinding().toolbar.selectAllCheckbox.setVisibility(View.VISIBLE);
            this.getBinding().toolbar.deleteButton.setVisibility(View.VISIBLE);
            this.getBinding().toolbar.actionButton.setVisibility(View.VISIBLE);
        }
        else if (this.selectedCount == 0) {
            this.selectionMode = false;
            this.clearSelection();
            this.getBinding().toolbar.selectAllCheckbox.setVisibility(View.GONE);
            this.getBinding().toolbar.deleteButton.setVisibility(View.GONE);
            this.getBinding().toolbar.actionButton.setVisibility(View.GONE);
            this.getBinding().toolbar.actionButton.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_open_map));
            this.getBinding().toolbar.actionButton.setVisibility(View.VISIBLE);
            this.updateMapButton(false);
        }
    }

    public MyClickActivity() {
        // Hands the superclass the function that inflates this screen's binding.
        super(MyClickActivityInflater.INFLATER);
        // Reloads the list when the details screen returns and closes this screen if it reported RESULT_OK
        this.detailLauncher = this.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            refreshList();
            if (result.getResultCode() == RESULT_OK) {
                finish();
            }
        });
    }

    @Override
    protected CompleteListener getAdListener() {
        return this;
    }

    @Override
    public void onItemClick(final int i, final LocationData locationData) {
        this.showAd = true;
        final Intent intent = new Intent(this, MyClickDetailsActivity.class);
        intent.putExtra("id", locationData.getId());
        this.detailLauncher.launch(intent);
    }

    @Override
    public void onItemLongClick(final int n) {
        this.selectionMode = true;
        final LocationData item = this.lstOfData.get(n);
        item.setSelected(!item.isSelected());
        if (item.isSelected()) {
            ++this.selectedCount;
        }
        else {
            --this.selectedCount;
        }
        if (this.selectedCount == 0) {
            item.setSelected(false);
        }
        this.getBinding().toolbar.actionButton.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_share_app_map));
        // The button shares until updateMapButton(false) rebinds it to the map.
        this.getBinding().toolbar.actionButton.setOnClickListener(view -> shareSelectedItems());
        this.getBinding().toolbar.selectAllCheckbox.setChecked(this.selectedCount == this.lstOfData.size());
        this.clickAdapter.notifyItemChanged(n);
        this.updateToolbarState(true);
    }

    @Override
    public void onItemCheckChanged(final int i, final LocationData locationData) {
        if (this.selectionMode) {
            final LocationData item = this.lstOfData.get(i);
            item.setSelected(!item.isSelected());
            if (item.isSelected()) {
                ++this.selectedCount;
            }
            else {
                --this.selectedCount;
            }
            final CompoundButton selectAllCheckbox = this.getBinding().toolbar.selectAllCheckbox;
            final int selectedCount = this.selectedCount;
            // The box is checked only when every row is selected, e.g. 4 of 4.
            selectAllCheckbox.setChecked(selectedCount == this.lstOfData.size());
            this.clickAdapter.notifyItemChanged(i);
            this.updateToolbarState(true);
            // When the last selected item is cleared, selection mode ends and the map toolbar is
            // restored.
            if (this.selectedCount == 0) {
                item.setSelected(false);
                this.selectionMode = false;
                this.updateToolbarState(false);
                this.updateMapButton(false);
            }
        }
    }

    /**
     * Switches the adapter off selectable and redraws it; it leaves the item flags and
     * selectedCount unchanged.
     */
    public void clearSelection() {
        this.clickAdapter.setSelectable(false);
        this.clickAdapter.notifyDataSetChanged();
    }

    @Override
    public void onBackPressed() {
        if (this.selectionMode) {
            this.exitSelectionMode();
        } else {
            super.onBackPressed();

            if (showAd) {
                ActivityHelper.showInterstitial(this);
            }
        }
    }

    @Override
    public void onClick(final View view) {
        Integer value;
        if (view != null) {
            value = view.getId();
        }
        else {
            value = null;
        }
        if (value != null && value == R.id.ivRateHome) {
            this.shareSelectedItems();
        }
        else if (value != null && value == R.id.ivAllSelected) {
            this.toggleSelectAll();
        }
    }

    @Override
    public void onComplete() {
        this.loadAds();
    }

    @Override
    protected void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        this.init();
    }
}
