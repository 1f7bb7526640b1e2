/*
 * Settings screen with a single switch for personalized ads. The stored state under
 * "is_show_allow_recommend_switch" is read when the activity is constructed, applied in initView
 * through setSwitch, and flipped through setSwitch on each tap of the switch row. setSwitch keeps
 * four things in step: the label, the toggle image, the ad SDK's personal-ad flag and the stored
 * boolean. Page shows and taps are reported to Tracker.
 */
package com.bellevo.cleanandroid.function.settings;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.content.res.AppCompatResources;

import com.fileandroid.server.ctsward.R;
import com.zenralix.uniads.AdSdk;
import com.jalritec.ui.base.BaseActivity;
import com.jalritec.ui.base.BaseViewModel;
import com.bellevo.cleanandroid.databinding.LbesecActivityAdSetupBinding;

import java.util.Arrays;

import app.click.AppStoreHolder;

import app.tracking.JsonBuilder;
import app.tracking.Tracker;

public final class AdSetUpActivity extends BaseActivity<BaseViewModel, LbesecActivityAdSetupBinding> {
    /**
     * In-memory copy of the stored preference; setSwitch updates it together with the UI, the SDK
     * and the store, while setOpenAdSetting changes only this field.
     */
    private boolean isOpenAdSetting;
    /**
     * Static launcher, so callers open the screen with AdSetUpActivity.Companion.start(context).
     */
    public static final Launcher Companion = new Launcher();

    public AdSetUpActivity() {
        // Read in the constructor, before the binding exists; it defaults to on when nothing has
        // been stored yet.
        this.isOpenAdSetting = AppStoreHolder.instance.getBoolean("is_show_allow_recommend_switch", true);
    }

    private final void initBackViewState() {
        // setCompoundDrawablesRelative draws a drawable only within bounds already set on it, so
        // the back arrow is sized here to a dp_24 square first.
        int back_size = (int) getResources().getDimension(R.dimen.dp_24);
        Drawable back_drawable = AppCompatResources.getDrawable(this, R.drawable.lbesec_black_back);
        if (back_drawable != null) {
            back_drawable.setBounds(0, 0, back_size, back_size);
        }
        getBinding().tvBack.setCompoundDrawablesRelative(back_drawable, null, null, null);
    }

    public final void changeTrack(boolean is_open) {
        String state = is_open ? "on" : "off";
        Tracker.trackWithJson("event_ad_config_switch_click",
                new JsonBuilder()
                .put("state", state)
                .put("location","setting")
                .getJson());
    }

    @Override
    public Class<BaseViewModel> getViewModelClass() {
        return BaseViewModel.class;
    }

    @Override
    public void initView() {
        initBackViewState();
        getBinding().tvBack.setOnClickListener(view -> onBackPressed());

        // Applying the stored state at start also pushes it to AdSdk and writes it back to the
        // store, so SDK and preference agree from the first frame.
        setSwitch(this.isOpenAdSetting);

        getBinding().llAdSwitch.setOnClickListener(view -> {
            if (isOpenAdSetting()) {
                setSwitch(false);
            } else {
                setSwitch(true);
            }
            // Reads the field after setSwitch has changed it, so a tap on a switch that was off
            // reports "on".
            changeTrack(this.isOpenAdSetting());
        });
        Tracker.trackEvent("event_ad_config_page_show");
    }

    public final boolean isOpenAdSetting() {
        return this.isOpenAdSetting;
    }
    public final void setOpenAdSetting(boolean isOpenAdSetting) {
        this.isOpenAdSetting = isOpenAdSetting;
    }

    public final void setSwitch(boolean isOpenAdSetting) {
        if (isOpenAdSetting) {
            TextView textView = getBinding().tvSettingSwitch;
            String string = getString(R.string.setting_switch_text);
            // The format string receives the localized "on" word as its only argument.
            String format = String.format(string, Arrays.copyOf(new Object[]{getString(R.string.setting_switch_on)}, 1));
            textView.setText(format);
            getBinding().ivAdSettingOpen.setImageResource(R.drawable.lbesec_btn_on);
            // On means personalized ads are allowed, so the SDK's disabled flag is the inverse of
            // the switch.
            AdSdk.getInstance().setPersonalAdDisabled(false);
        } else {
            TextView textView2 = getBinding().tvSettingSwitch;
            String string2 = getString(R.string.setting_switch_text);
            String format2 = String.format(string2, Arrays.copyOf(new Object[]{getString(R.string.setting_switch_off)}, 1));
            textView2.setText(format2);
            getBinding().ivAdSettingOpen.setImageResource(R.drawable.lbesec_btn_off);
            AdSdk.getInstance().setPersonalAdDisabled(true);
        }
        // The field and the store are written after the label, image and SDK, so they end up
        // holding the value just shown.
        this.isOpenAdSetting = isOpenAdSetting;
        AppStoreHolder.instance.putBoolean("is_show_allow_recommend_switch", isOpenAdSetting);
    }

    @Override
    public int getBindLayout() {
        return R.layout.lbesec_activity_ad_setup;
    }

    public static final class Launcher {
        public Launcher() {
        }

        /**
         * If an instance is already in the task, CLEAR_TOP finishes the activities above it
         * instead of stacking a second copy on top.
         */
        public final void start(@NonNull Context cxt) {
            Intent intent = new Intent(cxt, AdSetUpActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            cxt.startActivity(intent);
        }
    }
}
