/*
 * Shows an exit confirmation screen built from ActivityExitBinding. "No" goes through
 * onBackPressed, which finishes this activity and returns result code 123 with an empty Intent to
 * the launching activity. "Yes" calls finishAffinity, which closes this activity and those below
 * it in the task that share its affinity. onCreate must assign binding before initView runs,
 * because the listeners read its buttons.
 */
package com.module.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.module.databinding.ActivityExitBinding;

public final class ExitActivity extends AppCompatActivity {

    private ActivityExitBinding binding;

    private final void initView() {
        binding.btnNo.setOnClickListener(
                new View.OnClickListener() {
                    public final void onClick(View view) {
                        ExitActivity.onNoClicked(ExitActivity.this, view);
                    }
                });
        binding.btnYes.setOnClickListener(
                new View.OnClickListener() {
                    public final void onClick(View view) {
                        ExitActivity.onYesClicked(ExitActivity.this, view);
                    }
                });
    }

    private static final void onNoClicked(ExitActivity exitActivity, View view) {
        // Reuses the back handling, so pressing "No" and pressing the system back key both return
        // the same 123 result.
        exitActivity.onBackPressed();
    }

    private static final void onYesClicked(ExitActivity exitActivity, View view) {
        exitActivity.finishAffinity();
    }

    // Returns to the caller with result code 123 instead of closing the app.
    @Override
    public void onBackPressed() {
        setResult(123, new Intent());
        finish();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.binding = ActivityExitBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initView();
    }
}
