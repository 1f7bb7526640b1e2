/*
 * Shows one recommended cleanup feature on a completion screen and turns a tap on its action
 * button into a tracking event plus either a feature screen launch or a permission prompt. bind
 * stores the RecommendInfo in currentInfo and fills the icon, texts and button background. The
 * click listener set once in init reads currentInfo at tap time, so a tap does nothing until bind
 * has run. Storage- or location-gated features check the permission first: when it is granted, the
 * target screen starts and the hosting Activity finishes; otherwise one of two UsePermissionDialog
 * variants either requests the permission or opens app settings. Every launch passes "finish_page"
 * as its source.
 */
package app.recommend

import android.app.Activity
import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import app.authority.AuthorityRequester
import app.click.PermissionsUtil
import app.dialog2.UsePermissionDialog
import app.tracking.JsonBuilder
import app.tracking.Tracker
import com.fileandroid.server.ctsward.R
import com.bellevo.cleanandroid.databinding.LbesecItemCompleteLayoutBinding
import com.bellevo.cleanandroid.function.antivirus.AntiVirusActivity
import com.bellevo.cleanandroid.function.ash.AshRemovalActivity
import com.bellevo.cleanandroid.function.battery.BatteryCheckActivity
import com.bellevo.cleanandroid.function.clean.accelerate.AccelerateActivity
import com.bellevo.cleanandroid.function.clean.garbage.GarbageCleanActivity
import com.bellevo.cleanandroid.function.clean.notification.NotificationCleanActivity
import com.bellevo.cleanandroid.function.clean.wechat.PellaNiaActivity
import com.bellevo.cleanandroid.function.common.CleanFeature
import com.bellevo.cleanandroid.function.home.thor.ThorHomeFragment
import com.bellevo.cleanandroid.function.phonemanager.PhoneManagerActivity
import com.bellevo.cleanandroid.function.power.PowerSavingActivity
import com.bellevo.cleanandroid.function.video.VideoCleanActivity
import com.bellevo.cleanandroid.function.wifi.WiFiAccelerateActivity
import com.bellevo.cleanandroid.function.wifi.WifiChannelOptimizeActivity

internal class CompleteItemViewHolder(
    val binding: LbesecItemCompleteLayoutBinding
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Written by bind and read by the click listener; while it is null, before the first bind, the
     * ?.let makes taps do nothing.
     */
    var currentInfo: RecommendInfo? = null

    init {
        // Registered once per holder rather than on every bind, so a recycled holder acts on
        // whichever info was bound to it last.
        binding.tvActionBut.setOnClickListener {
            currentInfo?.let { info ->
                val context = itemView.context
                // Every click event below that is tracked carries this same payload, with the
                // location set to the finish page.
                val jsonBuilder = JsonBuilder().put("location", "finish_page")
                // Branches on info.recommendType, not on the type passed to bind, so the button
                // style and the action come from different sources. Features not listed fall to
                // the empty else, and the tap is ignored.
                when (info.recommendType) {
                    // The memory percent is read from ThorHomeFragment when the tap happens, not
                    // when the item is bound.
                    CleanFeature.MEMORY_ACCELERATE -> {
                        Tracker.trackWithJson("event_powerful_acceleration_click", jsonBuilder.json)
                        // The third launch parameter keeps its default value
                        AccelerateActivity.startAccelerate(
                            context,
                            "finish_page",
                            false,
                            ThorHomeFragment.currentMemoryPercent
                        )
                        // The next screen is started before the current one finishes, so the
                        // launch uses a context that is still alive and the completion screen
                        // leaves the back stack. A context that is not an Activity is left open.
                        finishIfActivity(context)
                    }
                    CleanFeature.WX_CLEAN -> {
                        Tracker.trackWithJson("event_wechat_clean_click", jsonBuilder.json)
                        // Storage gate: when permission is granted, the screen launches and this
                        // one finishes. When it is denied, the storage dialog opens with request
                        // code 1, but only if the context is an Activity, because the dialog needs
                        // one; otherwise the tap has no effect.
                        if (PermissionsUtil.hasStoragePermission()) {
                            PellaNiaActivity.start(context, "finish_page")
                            finishIfActivity(context)
                        } else if (context is Activity) {
                            showAlternateAuthorityDialog(context, 1)
                        }
                    }
                    CleanFeature.DOU_YIN -> {
                        Tracker.trackWithJson("event_douyin_clean_click", jsonBuilder.json)
                        if (PermissionsUtil.hasStoragePermission()) {
                            VideoCleanActivity.start(context, 17, "finish_page")
                            finishIfActivity(context)
                        } else if (context is Activity) {
                            showAlternateAuthorityDialog(context, 3)
                        }
                    }
                    CleanFeature.KUAI_SHOU -> {
                        Tracker.trackWithJson("event_kuaishou_clean_click", jsonBuilder.json)
                        if (PermissionsUtil.hasStoragePermission()) {
                            VideoCleanActivity.start(context, 18, "finish_page")
                            finishIfActivity(context)
                        } else if (context is Activity) {
                            showAlternateAuthorityDialog(context, 2)
                        }
                    }
                    // Shares VideoCleanActivity with the two branches above and differs from them
                    // only in the integer passed to start and in request code 4. This branch
                    // records no click event.
                    CleanFeature.VIDEO_CLEAN -> {
                        if (PermissionsUtil.hasStoragePermission()) {
                            VideoCleanActivity.start(context, 16, "finish_page")
                            finishIfActivity(context)
                        } else if (context is Activity) {
                            showAlternateAuthorityDialog(context, 4)
                        }
                    }
                    CleanFeature.WIFI_ACCELERATE -> {
                        Tracker.trackWithJson("event_network_acceleration_click", jsonBuilder.json)
                        WiFiAccelerateActivity.launch(context, "finish_page")
                        finishIfActivity(context)
                    }
                    CleanFeature.NETWORK_OPTIMIZE -> {
                        // Location gates this branch, and the click event is recorded only when
                        // the permission is already granted. When it is denied, the location
                        // dialog opens with request code 7.
                        if (PermissionsUtil.hasLocationPermission()) {
                            Tracker.trackWithJson("event_channel_optimization_click", jsonBuilder.json)
                            WifiChannelOptimizeActivity.start(context, "finish_page")
                            finishIfActivity(context)
                        } else {
                            showAuthorityDialog(
                                context as Activity,
                                7
                            )
                        }
                    }
                    CleanFeature.BATTERY_OPTIMIZING -> {
                        Tracker.trackWithJson("event_battery_optimization_click", jsonBuilder.json)
                        BatteryCheckActivity.launch(context, "finish_page")
                        finishIfActivity(context)
                    }
                    CleanFeature.NOTIFICATION_CLEAN -> {
                        Tracker.trackWithJson("event_notificationbar_clean_click", jsonBuilder.json)
                        NotificationCleanActivity.start(context, "finish_page")
                        finishIfActivity(context)
                    }
                    CleanFeature.POWER_SAVE -> {
                        Tracker.trackWithJson("event_phone_battery_saving_click", jsonBuilder.json)
                        PowerSavingActivity.launch(context, "finish_page")
                        finishIfActivity(context)
                    }
                    CleanFeature.GARBAGE_CLEAN -> {
                        Tracker.trackWithJson("event_trash_clean_click", jsonBuilder.json)
                        if (PermissionsUtil.hasStoragePermission()) {
                            GarbageCleanActivity.launch(context, "finish_page")
                            finishIfActivity(context)
                        } else if (context is Activity) {
                            showAlternateAuthorityDialog(context, 5)
                        }
                    }
                    CleanFeature.ANTIVIRUS -> {
                        Tracker.trackWithJson("event_antivirus_click", jsonBuilder.json)
                        AntiVirusActivity.start(context, "finish_page")
                        finishIfActivity(context)
                    }
                    CleanFeature.ASH_REMOVE -> {
                        Tracker.trackWithJson("event_clear_dust_click", jsonBuilder.json)
                        AshRemovalActivity.launch(context, "finish_page")
                        finishIfActivity(context)
                    }
                    CleanFeature.PHONE_MANAGER -> {
                        Tracker.trackWithJson("event_phone_butler_click", jsonBuilder.json)
                        // Passes ThorHomeFragment.phoneScore as it stands at tap time.
                        PhoneManagerActivity.launchGuarded(
                            context,
                            "finish_page",
                            ThorHomeFragment.phoneScore
                        )
                        finishIfActivity(context)
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * Finishes only when the given Context is itself an Activity. Any other Context, such as a
     * wrapper around an Activity, is left untouched.
     */
    fun finishIfActivity(context: Context) {
        if (context is Activity) {
            context.finish()
        }
    }

    /**
     * Must run before any tap acts. Texts and icon come from info, while the button background
     * comes from the separate type argument.
     */
    fun bind(info: RecommendInfo, type: CleanFeature) {
        currentInfo = info
        binding.ivIconView.setImageResource(info.resId)
        binding.tvActionBut.setText(info.actionTitle)
        binding.tvContent.setText(info.content)
        binding.tvTitle.setText(info.title)
        binding.tvActionBut.background = itemView.context.getDrawable(getButtonBackgroundRes(type))
    }

    /**
     * WIFI_ACCELERATE and NETWORK_OPTIMIZE share one drawable. GARBAGE_CLEAN, NOTIFICATION_CLEAN,
     * PHONE_MANAGER, VIDEO_CLEAN and any other unlisted feature all get the garbage drawable.
     */
    fun getButtonBackgroundRes(type: CleanFeature): Int {
        return when (type) {
            CleanFeature.BATTERY_OPTIMIZING -> R.drawable.lbesec_bg_complete_btn_battery_item
            CleanFeature.MEMORY_ACCELERATE -> R.drawable.lbesec_bg_complete_btn_memory_item
            CleanFeature.WX_CLEAN -> R.drawable.lbesec_bg_complete_btn_wx_item
            CleanFeature.KUAI_SHOU -> R.drawable.lbesec_bg_complete_btn_kuai_item
            CleanFeature.DOU_YIN -> R.drawable.lbesec_bg_complete_btn_douyin_item
            CleanFeature.WIFI_ACCELERATE, CleanFeature.NETWORK_OPTIMIZE -> R.drawable.lbesec_bg_complete_btn_wifi_item
            CleanFeature.ANTIVIRUS -> R.drawable.lbesec_bg_complete_btn_antivirus_item
            CleanFeature.POWER_SAVE -> R.drawable.lbesec_bg_complete_btn_power_item
            CleanFeature.ASH_REMOVE -> R.drawable.lbesec_bg_complete_btn_ash_item
            else -> R.drawable.lbesec_bg_complete_btn_garbage_item
        }
    }

    // Permission dialog: requests the permission, or opens the app settings when it was permanently denied
    fun showAuthorityDialog(activity: Activity, requestCode: Int) {
        UsePermissionDialog(activity).let { dialog ->
            dialog.updateContent(1)
            // Checked once, when the dialog is built, so the button text and the confirm action
            // agree even if the permission state changes while the dialog is open.
            val isLockLocation = PermissionsUtil.isLocationPermissionPermanentlyDenied(activity)
            dialog.setActionText(isLockLocation)
            dialog.setCloseListener { dialog.dismissSafely() }
            // Confirm logs authority_dialog_confirm. If the permission was permanently denied, it
            // opens the app's permission settings, since a runtime request would show no prompt
            // then; otherwise it requests location through AuthorityRequester with the caller's
            // request code. The dialog is dismissed in both cases.
            dialog.setActionListener { _ ->
                Tracker.trackEvent("authority_dialog_confirm")
                if (isLockLocation) {
                    PermissionsUtil.openAppPermissionSettings(activity)
                } else {
                    AuthorityRequester.requestAuthority(activity, requestCode)
                }
                dialog.dismissSafely()
            }
            // Shown only after both listeners are attached, so no button can be pressed before its
            // handler exists.
            dialog.show()
        }
    }

    /**
     * Storage counterpart of showAuthorityDialog: content variant 2, a storage permanent-denial
     * check, and requestAuthorityAlt instead of requestAuthority. The storage-gated branches above
     * pass request codes 1 through 5.
     */
    fun showAlternateAuthorityDialog(activity: Activity, requestCode: Int) {
        UsePermissionDialog(activity).let { dialog ->
            dialog.updateContent(2)
            // As in the location dialog, this is read once so the button label and the confirm
            // path stay in step.
            val isLockStorage = PermissionsUtil.isStoragePermissionPermanentlyDenied(activity)
            dialog.setActionText(isLockStorage)
            dialog.setCloseListener { dialog.dismissSafely() }
            // Confirm either opens the app's permission settings or calls requestAuthorityAlt,
            // then dismisses the dialog in both cases.
            dialog.setActionListener { _ ->
                Tracker.trackEvent("authority_dialog_confirm")
                if (isLockStorage) {
                    PermissionsUtil.openAppPermissionSettings(activity)
                } else {
                    AuthorityRequester.requestAuthorityAlt(activity, requestCode)
                }
                dialog.dismissSafely()
            }
            dialog.show()
        }
    }

}
