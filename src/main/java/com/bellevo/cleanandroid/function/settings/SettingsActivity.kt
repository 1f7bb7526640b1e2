/*
 * Builds the settings screen and its debug tools. initView sets the back arrow, attaches a click
 * handler to each row, then fills in the version label and turns on anti-aliasing for the two
 * policy links. Most rows send an event name to Tracker and then open a page in NewsWebActivity or
 * start another settings activity; the logout and unauth rows show dialogs instead. Tapping the
 * app icon or the version label calls companion helpers that check DebugMode.isDebug themselves
 * and do nothing when it is false. The companion functions take a Context, so other screens can
 * call them without an instance.
 */
package com.bellevo.cleanandroid.function.settings

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Environment
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.content.res.AppCompatResources
import app.click.PermissionsUtil
import app.debug.DebugMode
import app.dialog.AccountLogoutDialog
import app.dialog.UnauthDialog
import app.host.BaseApplication
import app.host.ChannelUtil
import app.prefs.AppPrefs
import app.toast.ToastCompat
import app.tracking.Tracker
import viewext.show
import com.fileandroid.server.ctsward.R
import com.google.protobuf.nano.MessageNanoPrinter
import com.zenralix.attribute.AttributionHelper
import com.zenralix.matrix.DeviceUtils
import com.zenralix.matrix.MatrixPreferences
import com.zenralix.policy.PolicyManager
import com.zenralix.uniads.AdSdk
import com.zenralix.uniads.proto.nano.`UniAdsProto$AdsConfiguration`
import com.jalritec.ui.base.BaseActivity
import com.jalritec.ui.base.BaseViewModel
import com.bellevo.cleanandroid.App
import com.bellevo.cleanandroid.databinding.LbesecActivitySettingsBinding
import com.bellevo.cleanandroid.function.outside.NewsWebActivity
import java.io.File
import java.io.FileWriter

/**
 * Uses a plain BaseViewModel, so all of the behaviour lives in this activity and its companion.
 */
class SettingsActivity : BaseActivity<BaseViewModel, LbesecActivitySettingsBinding>() {
    private fun initBackViewState() {
        // The dp_24 dimension is read in pixels and truncated, then used as both width and height,
        // so the arrow is square. Bounds must be set before setCompoundDrawablesRelative, which
        // draws with the bounds as they already are. If the drawable fails to load, the null
        // leaves the start slot empty.
        val width = resources.getDimension(R.dimen.dp_24).toInt()
        val drawable = AppCompatResources.getDrawable(this, R.drawable.lbesec_black_back)
        drawable?.setBounds(0, 0, width, width)
        binding.tvBack.setCompoundDrawablesRelative(drawable, null, null, null)
    }


    private fun initViewListener() {
        binding.tvBack.setOnClickListener {
            // Going through onBackPressed makes the arrow act the same as the system back key.
            onBackPressed()
        }
        binding.serviceTerms.setOnClickListener {
            Tracker.trackEvent("event_service_policy_click")
            NewsWebActivity.launchAct(this, getString(R.string.service_terms), getString(R.string.terms_of_service_page_url))
        }
        binding.privacyPolicy.setOnClickListener {
            Tracker.trackEvent("event_privacy_policy_click")
            NewsWebActivity.launchAct(this, getString(R.string.privacy_policy), getString(R.string.privacy_policy_page_url))
        }
        binding.tvCheckForUpdates.setOnClickListener {
            Tracker.trackEvent("event_renew_click")
            // No version lookup happens here, so every tap shows the same no-upgrade message.
            ToastCompat.makeText(this, R.string.no_upgrade_version, Toast.LENGTH_LONG).show()
        }

        binding.tvAppPermission.setOnClickListener {
            Tracker.trackEvent("event_application_authority_click")
            // The title is a literal string and only the URL comes from resources, unlike the
            // terms and privacy rows above.
            NewsWebActivity.launchAct(this, "应用权限", getString(R.string.app_permission_page_url))
        }

        binding.tvPersonalPhoneInfo.setOnClickListener {
            Tracker.trackEvent("event_individual_information_click")
            NewsWebActivity.launchAct(this, "收集个人信息说明", getString(R.string.collect_user_info_page_url))
        }

        binding.tvThirdPartyService.setOnClickListener {
            Tracker.trackEvent("event_third_party_service_click")
            NewsWebActivity.launchAct(this, "第三方服务列表", getString(R.string.third_part_server_page_info))
        }

        binding.tvFeedBack.setOnClickListener {
            Tracker.trackEvent("event_setting_feedback_click")
            FeedbackActivity.Companion.start(this)
        }
        binding.permissionSettings.setOnClickListener {
            Tracker.trackEvent("event_setting_privacy_set_click")
            PermissionsSettingActivity.Companion.start(this)
        }
        // Debug builds: dump the ad policy and show device info
        binding.ivAppIcon.setOnClickListener {
            // Both helpers return early unless DebugMode.isDebug is true, so in other builds this
            // tap has no effect.
            writePolicyDump(this)
            showDeviceInfo(this)
        }
        binding.tvAppVersion.setOnClickListener {
            // openUniAdsTest has the same debug check, so this label only reacts in debug mode.
            openUniAdsTest(this)
        }
        binding.tvLogout.setOnClickListener {
           AccountLogoutDialog(this).show()
        }
        binding.tvUnauth.setOnClickListener {
            UnauthDialog(this).show()
        }
        // Runs as part of listener setup, so the ad-setup row is shown and wired every time
        // initViewListener runs.
        showUseSettingView()
    }

    private fun showUseSettingView() {
        // The divider and the row are shown together, so one never appears without the other.
        binding.viewLine1.show()
        binding.tvUseSetting.show()
        binding.tvUseSetting.setOnClickListener {
            Tracker.trackEvent("event_ad_config_click")
            AdSetUpActivity.Companion.start(this)
        }
    }

    override fun getBindLayout(): Int = R.layout.lbesec_activity_settings
    override fun getViewModelClass(): Class<BaseViewModel> = BaseViewModel::class.java

    override fun initView() {
        initBackViewState()
        initViewListener()
        // The version text is hard-coded here and again in showDeviceInfo, so the two must be
        // changed together.
        binding.tvAppVersion.text =
            String.format("版本号:V%s", "1.0.220429.1350")
        // Turns on anti-aliasing in each link's text paint; invalidate asks the view to redraw
        // with the changed paint.
        binding.serviceTerms.paint.isAntiAlias = true
        binding.privacyPolicy.paint.isAntiAlias = true
        binding.serviceTerms.invalidate()

    }

    companion object {
        fun openSettings(cxt: Context) {
            val intent = Intent(cxt, SettingsActivity::class.java)
            // With FLAG_ACTIVITY_CLEAR_TOP, if a SettingsActivity is already in the task, the
            // activities above it are cleared and it comes to the front, rather than a further
            // copy being pushed onto the stack.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            cxt.startActivity(intent)
        }

        fun openUniAdsTest(ctx: Context) {
            if (DebugMode.isDebug) {
                ctx.startActivity(Intent(ctx, UniAdsTestActivity::class.java))
            }
        }

        /**
         * Returns true once the text becomes the primary clip. Any exception thrown on the way,
         * such as a failed cast of the system service, is caught and gives false. The clip label
         * is fixed, and the second argument can be any text.
         */
        fun copyToClipboard(context: Context, androidId: String): Boolean {
            try {
                val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val clip = ClipData.newPlainText("Label", androidId)
                clipboard.setPrimaryClip(clip)
                return true
            } catch (e: Exception) {
            }
            return false
        }

        // Writes the stored ads configuration to Download/ on external storage
        private fun writePolicyDump(context: Context?) {
            // The bytes come from page_ads_configuration / key_ads_configuration. When nothing is
            // stored, the StringBuilder stays empty and an empty file is still written. A parse
            // error or a failed file write is caught and skips the toast.
            if (DebugMode.isDebug) {
                try {
                    val sb = StringBuilder()
                    var bs: ByteArray? = AppPrefs[BaseApplication.getApplication()]
                        .getPage("page_ads_configuration").getBytes("key_ads_configuration", null)
                    if (bs != null) {
                        // parseFrom decodes the stored nano-proto message. MessageNanoPrinter
                        // turns it into readable text, and two blank lines and a heading are
                        // placed before it.
                        val configuration = `UniAdsProto$AdsConfiguration`.parseFrom(bs)
                        sb.append("\n\n")
                        sb.append("ad configuration: ").append("\n")
                        sb.append(MessageNanoPrinter.print(configuration))
                    }
                    val file =
                        File(Environment.getExternalStorageDirectory(), "Download/policy_" + System.currentTimeMillis() + ".proto")
                    // use closes the writer even if write throws.
                    FileWriter(file).use { fileWriter ->
                        fileWriter.write(sb.toString())
                    }
                    Toast.makeText(context, "policy dumped: " + file.absolutePath, Toast.LENGTH_SHORT).show()
                } catch (e: Exception) {
                }
            }
        }

        fun showDeviceInfo(ctx: Context) {
            // Builds one text with a single key:value pair per line and shows it in an
            // AlertDialog. The Android ID is copied to the clipboard partway through, and its
            // toast appears only when copyToClipboard returns true.
            if (DebugMode.isDebug) {
                val AndroidID = DeviceUtils.getAndroidId(ctx)
                val dm = ctx.resources.displayMetrics
                val sb = StringBuffer()
                sb.append("ScreenWidth:").append(dm.widthPixels).append("\n")
                sb.append("ScreenHeight:").append(dm.heightPixels).append("\n")
                sb.append("ScreenDensity:").append(dm.density).append("\n")
                sb.append("DensityDPI:").append(dm.densityDpi).append("\n")
                sb.append("VersionName:").append("1.0.220429.1350").append("\n")
                // The version code is a fixed 8 and is not read from the installed package.
                sb.append("VersionCode:").append(8).append("\n")
                sb.append("Channel:").append(ChannelUtil.getChannel()).append("\n")
                sb.append("GoogleADID:").append(DeviceUtils.getAndroidId(ctx)).append("\n")
                sb.append("UserDimen:").append(MatrixPreferences.getRandomIdBucket(ctx)).append("\n")
                sb.append("AndroidID:").append(AndroidID).append("\n")
                if (copyToClipboard(ctx, AndroidID!!)) {
                    DebugMode.v("devtag", "androidId:$AndroidID")
                    Toast.makeText(ctx, "拷贝androidId到剪切板成功!", Toast.LENGTH_LONG).show()
                }
                sb.append("Build.MANUFACTURER:").append(Build.MANUFACTURER).append("\n")
                sb.append("Build.MODEL:").append(Build.MODEL).append("\n")
                sb.append("Build.PRODUCT:").append(Build.PRODUCT).append("\n")
                sb.append("Build.VERSION.RELEASE:").append(Build.VERSION.RELEASE).append("\n")
                sb.append("Build.VERSION.SDK_INT:").append(Build.VERSION.SDK_INT).append("\n")
                sb.append("policy version code:").append(PolicyManager.get().getVersion()).append("\n")
                sb.append("AdPolicy Version Code:").append(AdSdk.getInstance().policyVersion).append("\n")
                // Both flags default to true when the key was never written, so an unset key shows
                // as true.
                sb.append("Re:").append(
                    AppPrefs[BaseApplication.getApplication()].preferences.getBoolean("key_is_verify", true)
                ).append("\n")
                sb.append("pause_lazarus:").append(
                    AppPrefs[BaseApplication.getApplication()].preferences.getBoolean("key_pause_lazarus", true)
                ).append("\n")
                // loadAttribution can return null. The media-source line is written in both cases,
                // so the dialog always has the same rows.
                val attribution = AttributionHelper.loadAttribution(ctx)
                if (attribution != null) {
                    sb.append("Attribution media source:").append(attribution.mediaSource).append("\n")
                } else {
                    sb.append("Attribution media source:").append("null").append("\n")
                }
                sb.append("strict_mode: ").append(MatrixPreferences.isStrictVerifyMode(ctx)).append("\n")
                sb.append("disable_androidid: ").append(MatrixPreferences.isAndroidIdDisabled(ctx)).append("\n")
                sb.append("user_allowed: ").append(
                    !PermissionsUtil.hasUsageStatsPermission(App.getInstance().applicationContext)
                ).append("\n")

                // setMessage accepts the StringBuffer as a CharSequence, so the text is shown
                // exactly as it was built.
                AlertDialog.Builder(ctx)
                    .setMessage(sb)
                    .show()
            }
        }
    }
}
