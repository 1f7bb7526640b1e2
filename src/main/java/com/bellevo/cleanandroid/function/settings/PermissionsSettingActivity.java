/*
 * Settings screen showing phone, storage and location permission status plus a charging-protection
 * toggle. checkPermissionState paints each permission row as granted or denied from
 * PermissionsUtil; it runs in initView, after a runtime permission result, and when the system
 * app-details page, opened by tapping any permission description, returns with request code 1. The
 * toggle reads and writes the KEY_CHARGE_PROTECT_MODE boolean in AppStoreHolder: turning it on
 * takes effect at once, while turning it off waits for confirmation in a dialog. The charging row
 * is hidden when AppPrefs holds key_is_verify as true or has no value for it.
 */
package com.bellevo.cleanandroid.function.settings;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.content.res.AppCompatResources;

import com.fileandroid.server.ctsward.R;
import com.jalritec.ui.base.BaseActivity;
import com.jalritec.ui.base.BaseViewModel;
import com.bellevo.cleanandroid.databinding.LbesecActivityPermissionsSettingBinding;

import app.dialog.ChargingLockCloseDialog;

import app.click.AppStoreHolder;
import app.click.PermissionsUtil;

import app.host.BaseApplication;

import app.tracking.Tracker;

import app.prefs.AppPrefs;

public final class PermissionsSettingActivity extends BaseActivity<BaseViewModel, LbesecActivityPermissionsSettingBinding> {
    /**
     * AppStoreHolder key for the charging-protection flag; every read in this class defaults to
     * false, so an unset key means off.
     */
    public static final String KEY_CHARGE_PROTECT_MODE = "charge_protect_mode";
    public static final Launcher Companion = new Launcher();

    /**
     * The three checks are independent, so any mix of granted and denied rows can appear; the rows
     * reflect the state at call time only, which is why the result callbacks call this again.
     */
    private final void checkPermissionState() {
        if (PermissionsUtil.instance.hasPhonePermission()) {
            getBinding().tvPermissionPhoneState.setText(R.string.permission_granted);
            getBinding().tvPermissionPhoneState.setTextColor(getResources().getColor(R.color.color_FF8420));
        } else {
            getBinding().tvPermissionPhoneState.setText(R.string.permission_denied);
            getBinding().tvPermissionPhoneState.setTextColor(getResources().getColor(R.color.black_alpha_40));
        }

        if (PermissionsUtil.instance.hasStoragePermission()) {
            getBinding().tvPermissionStorageState.setText(R.string.permission_granted);
            getBinding().tvPermissionStorageState.setTextColor(getResources().getColor(R.color.color_FF8420));
        } else {
            getBinding().tvPermissionStorageState.setText(R.string.permission_denied);
            getBinding().tvPermissionStorageState.setTextColor(getResources().getColor(R.color.black_alpha_40));
        }

        if (PermissionsUtil.instance.hasLocationPermission()) {
            getBinding().tvPermissionLocationState.setText(R.string.permission_granted);
            getBinding().tvPermissionLocationState.setTextColor(getResources().getColor(R.color.color_FF8420));
        } else {
            getBinding().tvPermissionLocationState.setText(R.string.permission_denied);
            getBinding().tvPermissionLocationState.setTextColor(getResources().getColor(R.color.black_alpha_40));
        }
    }

    /**
     * Opens this app's system details page, where the user grants permissions by hand. The request
     * code 1 is checked in onActivityResult to refresh the rows on return.
     */
    private final void gotoSettingPermission() {
        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
        // The "package" scheme with this app's package name opens this app's own details page
        // rather than a general list.
        intent.setData(Uri.fromParts("package", getPackageName(), null));
        startActivityForResult(intent, 1);
    }

    private final void initBackViewState() {
        int back_size = (int) getResources().getDimension(R.dimen.dp_24);
        Drawable back_drawable = AppCompatResources.getDrawable(this, R.drawable.lbesec_black_back);
        if (back_drawable != null) {
            back_drawable.setBounds(0, 0, back_size, back_size);
        }
        getBinding().tvBack.setCompoundDrawablesRelative(back_drawable, null, null, null);
    }

    private final void initViewListener() {
        getBinding().tvBack.setOnClickListener(view -> onBackPressed());

        getBinding().permissionPhoneDesc.setOnClickListener(view -> gotoSettingPermission());
        getBinding().permissionLocationDesc.setOnClickListener(view -> gotoSettingPermission());
        getBinding().permissionStorageDesc.setOnClickListener(view -> gotoSettingPermission());
        getBinding().ivChargingState.setOnClickListener(view -> {
            // state is the requested new value, the inverse of the stored flag.
            boolean state = !AppStoreHolder.instance.getBoolean(KEY_CHARGE_PROTECT_MODE, false);
            if (!state) {
                //当前为开启，则弹窗提示
                showCloseChargingConfirmDialog();
            } else {
                // Turning protection on needs no confirmation; in this branch state is true, so
                // the on image is set.
                AppStoreHolder.instance.putBoolean(KEY_CHARGE_PROTECT_MODE, state);
                getBinding().ivChargingState.setImageResource(state ? R.drawable.lbesec_btn_on
                        : R.drawable.lbesec_btn_off);
            }
        });
    }

    private final void showCloseChargingConfirmDialog() {
        // Only the confirm listener turns protection off, so any other way of leaving the dialog
        // keeps the flag and the on image.
        ChargingLockCloseDialog dialog = new ChargingLockCloseDialog(this);
        dialog.setConfirmListener(view -> {
            dialog.dismissSafely();
            AppStoreHolder.instance.putBoolean(KEY_CHARGE_PROTECT_MODE, false);
            getBinding().ivChargingState.setImageResource(R.drawable.lbesec_btn_off);
        });
        dialog.show();
    }

    @Override
    public Class<BaseViewModel> getViewModelClass() {
        return BaseViewModel.class;
    }

    @Override
    public void initView() {
        initBackViewState();
        initViewListener();
        checkPermissionState();
        // The toggle image follows the stored flag and shows off when nothing has been stored.
        boolean state = AppStoreHolder.instance.getBoolean(KEY_CHARGE_PROTECT_MODE, false);
        getBinding().ivChargingState.setImageResource(state ? R.drawable.lbesec_btn_on
                : R.drawable.lbesec_btn_off);
        SharedPreferences preferences = AppPrefs.getInstance(BaseApplication.getApplication()).getPreferences();
        // Null preferences keep the row visible; a missing key_is_verify counts as true and hides
        // it.
        if (preferences != null && preferences.getBoolean("key_is_verify", true)) {
            getBinding().permissionChargingProtection.setVisibility(View.GONE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Rows are rebuilt for every request code and outcome, and Tracker.initialize() is then
        // called whatever was granted.
        checkPermissionState();
        Tracker.initialize();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 1 comes only from gotoSettingPermission; resultCode is not checked, and the rows
        // are rebuilt because the user may have changed grants on that page.
        if (requestCode == 1) {
            checkPermissionState();
        }
    }


    @Override
    public int getBindLayout() {
        return R.layout.lbesec_activity_permissions_setting;
    }

    public static final class Launcher {
        public Launcher() {
        }

        /**
         * If an instance is already in the task, CLEAR_TOP finishes the activities above it
         * instead of stacking a second copy.
         */
        public final void start(@NonNull Context cxt) {
            Intent intent = new Intent(cxt, PermissionsSettingActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            cxt.startActivity(intent);
        }
    }
}
