/*
 * Presents the consent dialog built by AgreementHelper and waits for an explicit choice, because
 * back is ignored. Cancel just finishes. Confirm runs the post-consent steps in a fixed order:
 * policy update, ad configuration switch, usage-stats check, app initialization and permission
 * flag. It then starts SplashActivity, reports the key event or sets a retry flag depending on
 * whether attribution data exists, tracks the confirm and finishes. isOpenAdSetting is only stored
 * and exposed through its accessors here.
 */
package com.bellevo.cleanandroid.function.extActivity;

import android.content.Intent;
import android.text.method.LinkMovementMethod;
import android.view.View;

import com.fileandroid.server.ctsward.R;
import com.zenralix.attribute.AttributionHelper;
import com.zenralix.matrix.MatrixPreferences;
import com.zenralix.policy.PolicyManager;
import com.zenralix.uniads.AdSdk;
import com.jalritec.ui.base.BaseActivity;
import com.jalritec.ui.base.BaseViewModel;
import com.bellevo.cleanandroid.App;
import com.bellevo.cleanandroid.databinding.LbesecActivityPrivacyPolicyBinding;
import com.bellevo.cleanandroid.function.main.SplashActivity;


import report.keyevent.ReportKeyEventUtils;

import app.tracking.Tracker;
import app.click.UsageStatsChecker;
import app.prefs.AppPrefs;
import com.zenralix.mpsp.impl.MpspPreferences.PrefsStore;

public final class PrivacyPolicyActivity extends BaseActivity<BaseViewModel, LbesecActivityPrivacyPolicyBinding> {
    public static final Companion Companion = new Companion();
    private boolean isOpenAdSetting;

    public final boolean isOpenAdSetting() {
        return this.isOpenAdSetting;
    }

    public final void setOpenAdSetting(boolean isOpenAdSetting) {
        this.isOpenAdSetting = isOpenAdSetting;
    }

    @Override
    public Class<BaseViewModel> getViewModelClass() {
        return BaseViewModel.class;
    }

    @Override
    public int getBindLayout() {
        return R.layout.lbesec_activity_privacy_policy;
    }

    // back is ignored; the user has to confirm or cancel
    @Override
    public void onBackPressed() {
    }

    @Override
    public void initView() {
        Tracker.trackEvent("policy_dialog_show");
        ((LbesecActivityPrivacyPolicyBinding) getBinding()).tvDesc.setMovementMethod(LinkMovementMethod.getInstance());
        ((LbesecActivityPrivacyPolicyBinding) getBinding()).tvDesc.setText(AgreementHelper.instance.buildAgreementText(this));
        ((LbesecActivityPrivacyPolicyBinding) getBinding()).tvDesc2.setMovementMethod(LinkMovementMethod.getInstance());
        ((LbesecActivityPrivacyPolicyBinding) getBinding()).tvDesc2.setText(AgreementHelper.instance.buildShortAgreementText(this));
        ((LbesecActivityPrivacyPolicyBinding) getBinding()).btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Finishes without opening another screen, so none of the consent steps run.
                PrivacyPolicyActivity.this.finish();
            }
        });
        ((LbesecActivityPrivacyPolicyBinding) getBinding()).btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PolicyManager.get().updateNow(null);
                PrivacyPolicyActivity.this.updateConfiguration();
                // The returned value is not used.
                UsageStatsChecker.hasUsageStatsPermission(PrivacyPolicyActivity.this);
                // A failure in initialize is printed and swallowed, so the remaining confirm
                // steps, including opening the splash, still run.
                try {
                    App.Companion.getInstance().initialize();
                } catch (Throwable e) {
                    e.printStackTrace();
                }
                MatrixPreferences.setPermissionGranted(PrivacyPolicyActivity.this, true);
                PrivacyPolicyActivity privacyPolicyActivity = PrivacyPolicyActivity.this;
                privacyPolicyActivity.startActivity(new Intent(privacyPolicyActivity, SplashActivity.class));
                // When attribution data loads, key event "1" is reported at once; otherwise only
                // the retry flag is set to 1.
                if (AttributionHelper.loadAttribution(PrivacyPolicyActivity.this) != null) {
                    ReportKeyEventUtils.reportKeyEvent("1", PrivacyPolicyActivity.this);
                } else {
                    ReportKeyEventUtils.INSTANCE.setRetryFlag(1);
                }
                Tracker.trackEvent("policy_dialog_confirm");
                // Finishing comes last, so the splash has already been started when the dialog
                // closes.
                PrivacyPolicyActivity.this.finish();
            }
        });
    }

    /**
     * Called only from the confirm handler, after the policy update and before app initialization.
     */
    private final void updateConfiguration() {
        App app = App.Companion.getInstance();
        // apply() updates the in-memory value at once, so the read two lines below sees false and
        // picks "key_ads_configuration". The flag lives on page "matrix", where MatrixPreferences
        // and BaseApplication read it.
        AppPrefs.get(app).getPage("matrix").edit().putBoolean("strict_verify_mode", false).apply();
        // Ad configurations are stored as raw bytes on this page under two keys, one strict and
        // one normal.
        PrefsStore store = AppPrefs.get(app).getPrefs("page_ads_configuration");
        try {
            // With null as the default, a key that was never stored yields null, and the check
            // below then leaves AdSdk's current configuration unchanged.
            byte[] config = store.getBytes(AppPrefs.get(app).getPage("matrix").getBoolean("strict_verify_mode", true) ? "key_strict_ads_configuration" : "key_ads_configuration", null);
            if (config != null) {
                AdSdk.getInstance().updateConfiguration(config);
            }
        } catch (Exception e) {
            // keep the current ad configuration if the stored one can't be read
        }
    }

    /**
     * Holds no members; it exists only as the type of the static Companion field.
     */
    public static final class Companion {
        public Companion() {
        }
    }
}
