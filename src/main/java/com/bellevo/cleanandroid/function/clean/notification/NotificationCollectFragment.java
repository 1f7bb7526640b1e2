/*
 * Lists the cleanable notifications, grouped by app, and lets the user clear them. initView picks
 * one of two paths. If the notification listener service exists but is not connected, or no
 * cleanable notifications are counted, it jumps to the completion screen. Otherwise it shows the
 * count, binds a click handler and fills a RecyclerView. A click on the clean button asks the view
 * model to clear all cleanable notifications and passes the count to a cleaning screen. Both exits
 * finish the host activity. NotificationAdapter and NotificationViewHolder render group header
 * rows and notification rows.
 */
package com.bellevo.cleanandroid.function.clean.notification;

import android.app.Activity;
import android.app.Notification;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.service.notification.StatusBarNotification;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fileandroid.server.ctsward.R;
import com.jalritec.ui.base.BaseFragment;
import com.jalritec.ui.base.BaseViewModel;
import com.torsavio.library.function.notification.clean.NotificationInfoViewModel;
import com.torsavio.library.function.notification.service.NotificationObserverService;
import com.bellevo.cleanandroid.App;
import com.bellevo.cleanandroid.databinding.LbesecFragmentNotificationCollectBinding;
import com.bellevo.cleanandroid.function.common.CleanFeature;
import com.bellevo.cleanandroid.function.common.NewRecommandActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import app.click.FileSizeFormatter;

import app.tracking.JsonBuilder;

import app.tracking.Tracker;

import notification.NotificationInfo;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.StringCompanionObject;

public final class NotificationCollectFragment extends BaseFragment<BaseViewModel, LbesecFragmentNotificationCollectBinding> {
    private final String TAG;
    /**
     * Passed on to the completion and cleaning screens. It is null when the no-argument
     * constructor was used.
     */
    private String source;
    private NotificationAdapter adapter;
    private NotificationInfoViewModel mViewModel;
    /**
     * The view model's list, kept so it can be fed to the adapter. It may be null.
     */
    private List<NotificationInfo> infoList;
    /**
     * Count of cleanable notifications. It stays at its default of 0 unless both the list and the
     * package map are present, and a count of 0 sends initView to the completion screen.
     */
    private int size;

    public NotificationCollectFragment() {
        this(null);
    }

    public NotificationCollectFragment(String source) {
        TAG = "CollectFragment";
        this.source = source;
    }

    @Override
    public int getBindLayout() {
        return R.layout.lbesec_fragment_notification_collect;
    }

    @Override
    public Class<BaseViewModel> getViewModelClass() {
        return BaseViewModel.class;
    }

    /**
     * Opens the completion screen for the notification-clean feature, passing its show and close
     * event names and the source, then finishes the host activity. getActivity must be non-null
     * here, otherwise checkNotNull throws.
     */
    private void goFinishActivity() {
        NewRecommandActivity.Companion launcher = NewRecommandActivity.Companion;
        FragmentActivity activity = getActivity();
        Intrinsics.checkNotNull(activity);
        Intrinsics.checkNotNullExpressionValue(activity, "activity!!");
        launcher.launchSimple(
                activity,
                "通知栏清理",
                "已清理完成",
                "",
                "",
                CleanFeature.NOTIFICATION_CLEAN,
                "event_notificationbar_clean_finish_page_show",
                source,
                "event_notificationbar_clean_finish_page_close",
                false
        );
        Activity activity2 = getActivity();
        Intrinsics.checkNotNull(activity2);
        activity2.finish();
    }

    /**
     * Runs when the clean button is tapped. The view model clears the notifications first. The
     * cleaning screen is then started with the count computed in initView, which is the number
     * from before clearing, and the host activity is finished.
     */
    private void onClearAction() {
        Tracker.trackEvent("event_notificationbar_clean_page_click");
        NotificationInfoViewModel notificationInfoViewModel = mViewModel;
        Intrinsics.checkNotNull(notificationInfoViewModel);
        notificationInfoViewModel.cleanAllCleanableNotification();
        NotificationCleaningActivity.Companion launcher = NotificationCleaningActivity.Companion;
        FragmentActivity activity = getActivity();
        Intrinsics.checkNotNull(activity);
        Intrinsics.checkNotNullExpressionValue(activity, "activity!!");
        launcher.start(activity, source, size);
        Activity activity2 = getActivity();
        Intrinsics.checkNotNull(activity2);
        activity2.finish();
    }

    @Override
    public void initView() {
        Tracker.trackWithJson("event_notificationbar_clean_page_show", new JsonBuilder().put("status", "need").getJson());
        // Scoped to this fragment, so the view model lives as long as the fragment does.
        mViewModel = new ViewModelProvider(this).get(NotificationInfoViewModel.class);

        NotificationObserverService.Companion companion = NotificationObserverService.Companion;
        NotificationObserverService instance = companion.getInstance();
        // True only when a service instance exists and reports that its listener is not connected.
        // A null instance is not treated as disconnected. It falls through to the later checks,
        // where the null map leaves size at 0 and the completion screen opens.
        boolean listenerDisconnected = !(instance == null || instance.isListenerConnected());
        if (listenerDisconnected) {
            goFinishActivity();
            return;
        }
        NotificationObserverService instance2 = companion.getInstance();
        Map notificationInfoListMap = instance2 == null ? null : instance2.getActiveNotificationsByPackage();
        NotificationInfoViewModel notificationInfoViewModel = mViewModel;
        this.infoList = notificationInfoViewModel == null ? null : notificationInfoViewModel.getNotificationInfoList();
        // Both the list and the per-package map must be present before the count is read; the map
        // is not used for anything else here. Example: with the list present and the map null,
        // size stays 0 and the completion screen opens.
        if (infoList != null && notificationInfoListMap != null) {
            NotificationInfoViewModel notificationInfoViewModel2 = mViewModel;
            Integer realCleanableNotificationSize = notificationInfoViewModel2 == null ? null : notificationInfoViewModel2.getRealCleanableNotificationSize();
            // Throws if the view model returns a null count.
            Intrinsics.checkNotNull(realCleanableNotificationSize);
            size = realCleanableNotificationSize;
        }
        // A count of 0 or less skips all view setup and goes to the completion screen.
        if (size > 0) {
            getBinding().tvClean.setOnClickListener(view -> {
                Intrinsics.checkNotNullParameter(NotificationCollectFragment.this, "this$0");
                onClearAction();
            });
            TextView textView = getBinding().tvNum;
            StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
            Object[] objArr = new Object[1];
            objArr[0] = Integer.valueOf(size);
            // Formats the count with the device's default locale, so the digits follow that
            // locale; in an English locale, 5 becomes "5".
            String format = String.format(Locale.getDefault(), "%1$d", Arrays.copyOf(objArr, objArr.length));
            Intrinsics.checkNotNullExpressionValue(format, "format(locale, format, *args)");
            textView.setText(format);
            adapter = new NotificationAdapter(getContext());
            getBinding().rvNfs.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
            // Tells RecyclerView that adapter changes never alter its own size, so updates do not
            // force a relayout of the list view itself.
            getBinding().rvNfs.setHasFixedSize(true);
            getBinding().rvNfs.setAdapter(adapter);
            // With a null list the adapter keeps its empty initial list, so only the count and the
            // button are shown.
            if (infoList != null) {
                NotificationAdapter notificationAdapter = adapter;
                Intrinsics.checkNotNull(notificationAdapter);
                notificationAdapter.reloadData(infoList);
                return;
            }
            return;
        }
        goFinishActivity();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Backs the list with its own copy of the notification entries. A position maps directly to an
     * index in items.
     */
    public static final class NotificationAdapter extends RecyclerView.Adapter<NotificationViewHolder> {
        /**
         * Starts as an empty list rather than null. It is public, so it could be set to null:
         * getItemCount then returns 0, while getItem throws.
         */
        public List<NotificationInfo> items = new ArrayList<NotificationInfo>();
        public final LayoutInflater inflater;

        public NotificationAdapter(Context context) {
            LayoutInflater from = LayoutInflater.from(context);
            Intrinsics.checkNotNullExpressionValue(from, "from(context)");
            this.inflater = from;
        }

        @Override
        public int getItemCount() {
            List<NotificationInfo> list = items;
            return list == null ? 0 : list.size();
        }

        /**
         * Copies the entries into items instead of keeping the caller's list, so later edits to
         * that list do not appear until the next reload. Every row is then redrawn.
         */
        public final void reloadData(List<NotificationInfo> infoList) {
            Intrinsics.checkNotNullParameter(infoList, "infoList");
            items.clear();
            items.addAll(infoList);
            notifyDataSetChanged();
        }

        /**
         * Throws for a position outside 0 to getItemCount() - 1, as List.get does.
         */
        public final NotificationInfo getItem(int position) {
            List<NotificationInfo> list = items;
            Intrinsics.checkNotNull(list);
            return list.get(position);
        }

        @Override
        public NotificationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            Intrinsics.checkNotNullParameter(parent, "parent");
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Inflated without a parent, so the root's layout attributes from XML are not applied.
            // The params set below give full width and content height instead.
            View inflate = inflater.inflate(R.layout.lbesec_notification_collect_item, null);
            Intrinsics.checkNotNullExpressionValue(inflate, "layoutInflater.inflate(R…ation_collect_item, null)");
            inflate.setLayoutParams(layoutParams);
            return new NotificationViewHolder(inflate);
        }

        @Override
        public void onBindViewHolder(NotificationViewHolder holder, int position) {
            Intrinsics.checkNotNullParameter(holder, "holder");
            NotificationInfo item = getItem(position);
            holder.bind(item);
        }
    }

    public static final class NotificationViewHolder extends RecyclerView.ViewHolder {
        public final TextView tvPkgName;
        public final ConstraintLayout clNotification;
        public final ImageView imgLogo;
        public final TextView tvContent;
        public final TextView tvTime;
        public final View lines;

        /**
         * Looks up each child view once per holder. A missing id makes the null check throw while
         * the holder is being created.
         */
        public NotificationViewHolder(View itemView) {
            super(itemView);
            Intrinsics.checkNotNullParameter(itemView, "itemView");
            View findViewById = itemView.findViewById(R.id.tv_pkg_name);
            Intrinsics.checkNotNullExpressionValue(findViewById, "itemView.findViewById(R.id.tv_pkg_name)");
            tvPkgName = (TextView) findViewById;
            View findViewById2 = itemView.findViewById(R.id.cl_notification);
            Intrinsics.checkNotNullExpressionValue(findViewById2, "itemView.findViewById(R.id.cl_notification)");
            clNotification = (ConstraintLayout) findViewById2;
            View findViewById3 = itemView.findViewById(R.id.img_logo);
            Intrinsics.checkNotNullExpressionValue(findViewById3, "itemView.findViewById(R.id.img_logo)");
            imgLogo = (ImageView) findViewById3;
            View findViewById4 = itemView.findViewById(R.id.tv_content);
            Intrinsics.checkNotNullExpressionValue(findViewById4, "itemView.findViewById(R.id.tv_content)");
            tvContent = (TextView) findViewById4;
            View findViewById5 = itemView.findViewById(R.id.tv_time);
            Intrinsics.checkNotNullExpressionValue(findViewById5, "itemView.findViewById(R.id.tv_time)");
            tvTime = (TextView) findViewById5;
            View findViewById6 = itemView.findViewById(R.id.lines);
            Intrinsics.checkNotNullExpressionValue(findViewById6, "itemView.findViewById(R.id.lines)");
            lines = findViewById6;
        }

        /**
         * Two kinds of row share one layout. A group header shows the divider and the app name,
         * hides the notification body, and returns before the icon, time and content are touched.
         * Any other row hides the divider and fills in the app name, icon, post time and text.
         */
        public final void bind(NotificationInfo info) {
            Intrinsics.checkNotNullParameter(info, "info");
            if (info.isGroupHeader()) {
                lines.setVisibility(View.VISIBLE);
                tvPkgName.setVisibility(View.VISIBLE);
                clNotification.setVisibility(View.GONE);
                // If the app name cannot be resolved for any reason, the raw package name is shown
                // instead.
                try {
                    tvPkgName.setText(FileSizeFormatter.INSTANCE
                            .getAppName(App.Companion.getInstance(),
                                    info.getPackageName()));
                } catch (Exception e) {
                    e.printStackTrace();
                    tvPkgName.setText(info.getPackageName());
                }
                return;
            }
            lines.setVisibility(View.GONE);
            tvPkgName.setVisibility(View.VISIBLE);
            clNotification.setVisibility(View.VISIBLE);
            // If the package lookup throws NameNotFoundException, the launcher icon and the
            // package name are used instead. When getAppName throws it, the icon lookup is skipped
            // as well.
            try {
                tvPkgName.setText(FileSizeFormatter.INSTANCE
                        .getAppName(App.Companion.getInstance(),
                                info.getPackageName()));
                Drawable appIcon = App.Companion.getInstance().getPackageManager()
                        .getApplicationIcon(info.getPackageName());
                imgLogo.setImageDrawable(appIcon);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
                imgLogo.setImageResource(R.mipmap.ic_launcher);
                tvPkgName.setText(info.getPackageName());
            }
            // Shows the StatusBarNotification's post time, formatted by formatTime.
            tvTime.setText(FileSizeFormatter.INSTANCE.formatTime(info.notification.getPostTime()));
            StatusBarNotification statusBarNotification = info.notification;
            Intrinsics.checkNotNull(statusBarNotification);
            Notification notification = statusBarNotification.getNotification();
            // The content text falls back in this order: title, body text, ticker text, app name,
            // then a fixed string. Example: with an empty title and the text "2 new messages", the
            // row shows "2 new messages".
            if (notification != null) {
                CharSequence title = notification.extras.getCharSequence(Notification.EXTRA_TITLE);
                if (TextUtils.isEmpty(title)) {
                    CharSequence text = notification.extras.getCharSequence(Notification.EXTRA_TEXT);
                    if (!TextUtils.isEmpty(text)) {
                        tvContent.setText(text);
                    } else if (!TextUtils.isEmpty(notification.tickerText)) {
                        tvContent.setText(notification.tickerText);
                    } else {
                        try {
                            tvContent.setText(FileSizeFormatter.INSTANCE.getAppName(App.Companion.getInstance(), info.getPackageName()));
                        } catch (Exception e) {
                            // Last resort, used when even the app name cannot be resolved.
                            tvContent.setText("一键清理");
                            e.printStackTrace();
                        }
                    }
                } else {
                    tvContent.setText(title);
                }
            }
        }
    }
}
