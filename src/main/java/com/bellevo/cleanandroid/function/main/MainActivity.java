/*
 * Hosts the app's main screen: a pager of three or four tab fragments tied to a bottom menu, plus
 * a one-time guide overlay, the permission prompt, first-launch follow-ups, back-press handling
 * and several full-screen ad placements. initView builds the menu and pager, and a stored verify
 * flag decides whether the news tab exists. onStart shows the permission dialog and starts a
 * self-repeating timer that loads a "stay" ad; onStop cancels the timer. Permission results flow
 * back through onRequestPermissionsResult into the same follow-up steps. The held stay ad is shown
 * at once when the activity is resumed, otherwise on the next onResume.
 */
package com.bellevo.cleanandroid.function.main;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.ViewPager;

import com.fileandroid.server.ctsward.R;
import com.zenralix.attribute.AttributionProvider;
import com.zenralix.uniads.Ad;
import com.zenralix.uniads.AdSdk;
import com.zenralix.uniads.AdWrapper;
import com.jalritec.ui.base.BaseActivity;
import com.jalritec.ui.base.BaseViewModel;
import com.bellevo.cleanandroid.App;
import com.bellevo.cleanandroid.databinding.LbesecActivityMainBinding;
import com.bellevo.cleanandroid.databinding.LbesecNewUserGuideLayoutBinding;
import com.bellevo.cleanandroid.function.antivirus.AntiVirusActivity;
import com.bellevo.cleanandroid.function.clean.garbage.GarbageCleanActivity;
import com.bellevo.cleanandroid.function.exit.AppExitAdActivity;
import com.bellevo.cleanandroid.function.home.MainPagerAdapter;
import com.bellevo.cleanandroid.function.home.thor.ThorHomeFragment;
import com.bellevo.cleanandroid.function.home.thor.ThorMeFramgment;
import com.bellevo.cleanandroid.function.home.thor.ThorOptimizeFragment;
import com.bellevo.cleanandroid.function.news.NewsFragment;
import com.bellevo.cleanandroid.function.phonemanager.PhoneManagerActivity;
import com.qq.e.comm.managers.GDTAdSdk;

import java.util.Random;
import java.util.concurrent.TimeUnit;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.text.StringsKt;

import app.ads.api.AdLifecycleListener;
import app.ads.api.AdLoadListener;
import app.ads.api.AdLoader;
import app.ads.api.FullScreenAd;
import app.ads2.AdPageLauncher;
import app.ads2.AdPlacements;
import admin.DeviceAdminHelper;
import app.dialog2.PermissionsDialog;
import features.FunctionUseState;
import filedata.FileDataProvider;
import app.authority.AuthorityRequester;
import report.keyevent.ReportKeyEventUtils;
import helper.DeviceUtils;
import helper.WidgetState;
import app.host.BaseApplication;
import keys.PrefKeys;
import app.prefs.AppPrefs;
import com.zenralix.mpsp.impl.MpspPreferences.PrefsStore;
import app.registry.Registry;
import app.tracking.JsonBuilder;
import app.tracking.Tracker;
import app.click.AppStoreHolder;
import app.click.FileSizeFormatter;
import app.click.PermissionsUtil;
import app.click.Toaster;
import widget.AntiVirusWidget;
import widget.BoostWidget;
import widget.CleanWidget;

public final class MainActivity extends BaseActivity<BaseViewModel, LbesecActivityMainBinding> implements
        SharedPreferences.OnSharedPreferenceChangeListener, AdLoadListener<FullScreenAd>, AdLifecycleListener {

    /**
     * Static launcher instance; start(Context) delegates to it.
     */
    public static final Launcher Companion = new Launcher(null);

    private MainPagerAdapter pagerAdapter;
    private MenuItem prevMenuItem;
    /**
     * While true, tab taps are ignored and back presses skip the pending function use, so the
     * guide overlay must be closed first.
     */
    private boolean isShowGuide = false;
    private boolean accelerateFirst;
    /**
     * Time of the last back press that only showed the exit toast; starts at 0, so the first press
     * always toasts.
     */
    private long mLastTime;
    private static final int EXIT_DELAY = 2000;
    private PrefsStore policyPreferences;
    private static final int REQ_PER_CODE = 1;
    private static final int APP_SETTINGS_RC = 753;
    private boolean isResume;
    private boolean hasShowEnableDeviceP;
    /**
     * Return value of the open-or-install dialog call; buildPublicParameter maps 1 to "Install"
     * and 2 to "Open" for tracking.
     */
    private int mOpenOrInstallAppResult;
    private LbesecNewUserGuideLayoutBinding guideBinding;

    /**
     * Lazy so each getter returns the same fragment instance, which the pager's indexOf lookups in
     * the tab and page listeners rely on.
     */
    private final Lazy<ThorHomeFragment> thorHomeFragment$delegate = LazyKt.lazy(() -> {
        return new ThorHomeFragment();
    });

    private ThorHomeFragment getThorHomeFragment() {
        return thorHomeFragment$delegate.getValue();
    }

    private final Lazy<ThorOptimizeFragment> thorOptimizeFragment$delegate = LazyKt.lazy(() -> {
        return new ThorOptimizeFragment();
    });

    private ThorOptimizeFragment getThorOptimizeFragment() {
        return thorOptimizeFragment$delegate.getValue();
    }

    private final Lazy<NewsFragment> newsFragment$delegate = LazyKt.lazy(() -> {
        return new NewsFragment();
    });

    private NewsFragment getNewsFragment() {
        return newsFragment$delegate.getValue();
    }

    private final Lazy<ThorMeFramgment> thorMeFragment$delegate = LazyKt.lazy(() -> {
        return new ThorMeFramgment();
    });

    private ThorMeFramgment getThorMeFragment() {
        return thorMeFragment$delegate.getValue();
    }

    private Handler mHandler;

    public MainActivity() {
        // Bound to the looper of the constructing thread; the stay-ad timer posts its Runnable
        // here.
        mHandler = new Handler(android.os.Looper.myLooper());
    }

    /**
     * Shows the guide only once ever: the stored flag is set before inflating, so even a crash
     * mid-inflate never shows it again. Returns true only on the call that inflated it.
     */
    public boolean showNewGuide() {
        boolean showGuide = false;
        final AppStoreHolder.Companion appPrefs = AppStoreHolder.Companion;
        if (!appPrefs.getBoolean(PrefKeys.newsGuideKey(), false)) {
            Tracker.trackEvent("evnet_guide_show");
            isShowGuide = true;
            showGuide = true;
            appPrefs.putBoolean(PrefKeys.newsGuideKey(), true);
            // The container is raised above the pager so the guide, attached with attachToRoot
            // true, covers the tabs.
            getBinding().container.bringToFront();
            guideBinding = DataBindingUtil.inflate(LayoutInflater.from(this),
                    R.layout.lbesec_new_user_guide_layout, getBinding().container, true);
            if (guideBinding != null && guideBinding.ivClose != null) {
                guideBinding.ivClose.setOnClickListener((View.OnClickListener) v -> {
                    hideGuide();
                    Tracker.trackEvent("event_guide_close");
                });
            }
            // Shared by the image and the root view, so a tap anywhere on the guide tracks a
            // click, opens the antivirus screen only when online (otherwise toasts), and always
            // closes the guide.
            final Function1<View, Unit> clickHandler = (v) -> {
                Tracker.trackEvent("event_guide_click");
                if (com.zenralix.matrix.DeviceUtils.isNetworkConnected(App.Companion.getInstance())) {
                    AntiVirusActivity.Companion.start(this, "feature", false);
                } else {
                    Toaster.INSTANCE.toastAsync(this, "病毒库检测需要连网，请重试");
                }
                hideGuide();
                return Unit.INSTANCE;
            };
            if (guideBinding != null && guideBinding.ivImg != null) {
                guideBinding.ivImg.setOnClickListener(clickHandler::invoke);
            }
            if (guideBinding != null && guideBinding.getRoot() != null) {
                guideBinding.getRoot().setOnClickListener(v -> clickHandler.invoke(v));
            }
        }
        return showGuide;
    }

    /**
     * Removes every child of the container, not just the guide, and only when the guide is marked
     * shown.
     */
    public void hideGuide() {
        if (isShowGuide) {
            isShowGuide = false;
            if (guideBinding != null) {
                guideBinding = null;
                getBinding().container.removeAllViews();
            }
        }
    }

    @Override
    public int getBindLayout() {
        return R.layout.lbesec_activity_main;
    }

    @Override
    public Class<BaseViewModel> getViewModelClass() {
        return BaseViewModel.class;
    }

    @Override
    public void initView() {
        Tracker.trackEvent("event_home_show");
        ReportKeyEventUtils.reportKeyEvent("2", this);
        // Must run before isVerify below, which returns false while this store is still null.
        policyPreferences = AppPrefs.getInstance(BaseApplication.getApplication()).getStore();
        policyPreferences.registerOnSharedPreferenceChangeListener(this);
        // The news tab and fragment appear only when the verify flag is false; the menu resource
        // and the pager list are chosen by the same flag so their positions line up.
        final boolean showNews = !isVerify();
        if (showNews) {
            getBinding().menuBar.inflateMenu(R.menu.bottom_navigation_items_with_news);
        } else {
            getBinding().menuBar.inflateMenu(R.menu.bottom_navigation_items_without_news);
        }
        getBinding().menuBar.setItemTextColor(getResources().getColorStateList(R.color.home_tab_con_color));
        getBinding().menuBar.setItemIconTintList(null);
        getBinding().menuBar.setBackground(null);

        pagerAdapter = new MainPagerAdapter(getSupportFragmentManager());
        pagerAdapter.addFragment(getThorHomeFragment());
        pagerAdapter.addFragment(getThorOptimizeFragment());
        if (showNews) {
            pagerAdapter.addFragment(getNewsFragment());
        }
        pagerAdapter.addFragment(getThorMeFragment());
        getBinding().mainPager.setAdapter(pagerAdapter);
        // Limit equals the page count (3 or 4), so no fragment is destroyed when swiping away from
        // it.
        getBinding().mainPager.setOffscreenPageLimit(pagerAdapter.getCount());
        // Returning false keeps the bottom bar from marking the item itself; the checked state is
        // set in onPageSelected once the pager moves. Unknown item ids fall through to the Me tab.
        getBinding().menuBar.setOnNavigationItemSelectedListener(item -> {
            if(isShowGuide){
                return false;
            }
            int i = item.getItemId();
            if (i == R.id.action_manager) {
                Tracker.trackEvent("event_home_tab_click");
                getBinding().mainPager.setCurrentItem(pagerAdapter.indexOf(getThorHomeFragment()), false);
            } else if (i == R.id.action_optimization) {
                getBinding().mainPager.setCurrentItem(pagerAdapter.indexOf(getThorOptimizeFragment()), false);
                Tracker.trackEvent("event_feature_tab_click");
            }  else if (i == R.id.action_news) {
                Tracker.trackEvent("event_info_tab_click");
                getBinding().mainPager.setCurrentItem(pagerAdapter.indexOf(getNewsFragment()), false);
            } else if (i == R.id.action_me) {
                getBinding().mainPager.setCurrentItem(pagerAdapter.indexOf(getThorMeFragment()), false);
                Tracker.trackEvent("event_me_tab_click");
            } else {
                getBinding().mainPager.setCurrentItem(pagerAdapter.indexOf(getThorMeFragment()), false);
                Tracker.trackEvent("event_me_tab_click");
            }
            return false;
        });

        getBinding().mainPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Guards against a page index with no matching menu item, which getItem would
                // reject.
                if(position >= getBinding().menuBar.getMenu().size()) return;
                if (prevMenuItem != null) {
                    prevMenuItem.setChecked(false);
                } else {
                    getBinding().menuBar.getMenu().getItem(position).setChecked(false);
                }
                getBinding().menuBar.getMenu().getItem(position).setChecked(true);
                // Switching to the optimize page is what triggers the guide check; every page
                // selection also tries a tab-switch ad.
                if (position == pagerAdapter.indexOf(getThorOptimizeFragment())) {
                    checkNewsUserGuide();
                }
                loadTabSwitchAd();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        restoreFunctionUseState();
        // Runs here and again after permission results; it shows nothing while the permission
        // guide is still pending.
        showOpenOrInstallAppDialog();
        AdPageLauncher.INSTANCE.preload(this, AdPlacements.INSTANCE.getHomePopupPage());
    }

    /**
     * Restores saved function-use state, then re-fetches the state object and syncs it; restore
     * must come first.
     */
    private void restoreFunctionUseState() {
        FunctionUseState state = FunctionUseState.Companion.getState();
        state.restoreState();
        state = FunctionUseState.Companion.getState();
        state.syncState();
    }

    /**
     * A null store yields false (news shown), while a missing key yields true (news hidden).
     */
    private boolean isVerify() {
        if (policyPreferences == null) {
            return false;
        }
        return policyPreferences.getBoolean("key_is_verify", true);
    }

    /**
     * Page 1 is always the optimize fragment, because it is always added second.
     */
    public void intentToMoreFunc() {
        getBinding().mainPager.setCurrentItem(1);
    }

    @Override
    public void onPause() {
        isResume = false;
        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        // Whatever the request code or grant results, the follow-up steps below run in the same
        // order each time.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        showOpenOrInstallAppDialog();
        showFirstInWidget();
        AttributionProvider.forceUpdate();
        Tracker.initialize();
        checkAutoPhoneManager();
        enableDeviceAdmin();
    }

    @Override
    public void onResume() {
        isResume = true;
        // A stay ad that loaded while paused is shown here, then the field is cleared so it shows
        // only once.
        if (userStayAds != null && !userStayAds.isExpired()) {
            userStayAds.registerCallback(this);
            userStayAds.show(this);
            userStayAds = null;
        }
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Restarts the stay-ad timer each time the screen becomes visible; onStop cancels it.
        scheduleUserStayAds(true);
        checkPermDialog();
    }

    @Override
    public void onStop() {
        super.onStop();
        scheduleUserStayAds(false);
    }

    private void checkPermDialog() {
        if (PermissionsUtil.instance.shouldShowGuide(this)) {
            // One-element array used as a mutable flag that both lambdas can reach, so the dismiss
            // listener can tell a confirm from any other dismissal.
            final boolean[] clickUseBt = new boolean[1];
            final PermissionsDialog permDialog = new PermissionsDialog(this);
            permDialog.setConfirmListener(v -> {
                clickUseBt[0] = true;
                Tracker.trackEvent("authority_dialog_confirm");
                PermissionsUtil.instance.markPermissionGuideShown();
                ReportKeyEventUtils.reportKeyEvent("3", this);
                permissionRequired();
                permDialog.dismissSafely();
            });
            // Dismissal without confirm goes straight to the phone-manager check; after confirm,
            // that check runs only if a permission request returns to onRequestPermissionsResult.
            permDialog.setOnDismissListener(di -> {
                if (!clickUseBt[0]) {
                    checkAutoPhoneManager();
                }
            });
            permDialog.show();
        } else {
            enableDeviceAdmin();
        }
    }

    /**
     * Picks the permission set. Example: storage-only true and phone-allowed true gives storage
     * only first, then the phone check overrides it to phone plus storage, since it runs last.
     */
    private void permissionRequired() {
        String[] requiredPermissions = new String[]{Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        AuthorityRequester checker = AuthorityRequester.instance;
        if (checker.isStorageOnly()) {
            requiredPermissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};
            PermissionsUtil.instance.markSdRequested();
        } else {
            PermissionsUtil.instance.markLocationRequested();
            PermissionsUtil.instance.markSdRequested();
        }
        if (checker.isPhoneAllowed()) {
            requiredPermissions = new String[]{Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        }
        // If anything is missing the system dialog is shown and the follow-up continues in
        // onRequestPermissionsResult; otherwise the follow-ups run here directly, without the
        // tracker init or the phone-manager check.
        if (PermissionsUtil.instance.hasAnyPermissionDenied(this, requiredPermissions)) {
            ActivityCompat.requestPermissions(this, requiredPermissions, REQ_PER_CODE);
        } else {
            showFirstInWidget();
            showOpenOrInstallAppDialog();
            enableDeviceAdmin();
        }
        if (PermissionsUtil.instance.hasPhonePermission()) {
            AttributionProvider.forceUpdate();
        }
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
    }

    private void enableDeviceAdmin() {
        // Only runs when the channel name contains "huawei".
        if (StringsKt.indexOf("shandianoppo", "huawei", 0, false) < 0) {
            return;
        }
        if (!hasShowEnableDeviceP) {
            // Latches to the helper's result, so the dialog is attempted again on later calls
            // until the helper returns true.
            hasShowEnableDeviceP = DeviceAdminHelper.showEnableDialog(getApplicationContext());
        }
    }

    private void showOpenOrInstallAppDialog() {
        boolean needShowUsageStat = PermissionsUtil.instance.hasUsageStatsPermission(this);
        // Shown only when usage-stats access is absent and the permission guide is no longer
        // pending.
        if (!needShowUsageStat && !PermissionsUtil.instance.shouldShowGuide(this)) {
            // The result is kept so the button callback can add the dialog type through
            // buildPublicParameter.
            mOpenOrInstallAppResult = GDTAdSdk.getGDTAdManger().showOpenOrInstallAppDialog((int buttionType) -> {
                JsonBuilder jb;
                // Button type 1 is tracked as "Confirm", 2 as "Cancel", and any other value as its
                // number in text, e.g. 3 becomes "3".
                switch (buttionType) {
                    case 1:
                        jb = new JsonBuilder().put("buttonType", "Confirm");
                        buildPublicParameter(jb);
                        Tracker.trackWithJson("showOpenOrInstallAppDialog", jb.getJson());
                        break;
                    case 2:
                        jb = new JsonBuilder().put("buttonType", "Cancel");
                        buildPublicParameter(jb);
                        Tracker.trackWithJson("showOpenOrInstallAppDialog", jb.getJson());
                        break;
                    default:
                        jb = new JsonBuilder().put("buttonType", String.valueOf(buttionType));
                        buildPublicParameter(jb);
                        Tracker.trackWithJson("showOpenOrInstallAppDialog", jb.getJson());
                        break;
                }
            });
        }
    }

    private void buildPublicParameter(JsonBuilder jb) {
        // Any result other than 1 or 2 adds no dialogType field.
        if (mOpenOrInstallAppResult == 1) {
            jb.put("dialogType", "Install");
        } else if (mOpenOrInstallAppResult == 2) {
            jb.put("dialogType", "Open");
        }
    }

    /**
     * Opens the phone manager once per install: the flag is stored before the launch, so a second
     * call does nothing.
     */
    private void checkAutoPhoneManager() {
        AppStoreHolder.Companion launcherPreferences = AppStoreHolder.Companion;
        if (!launcherPreferences.getBoolean(PrefKeys.phoneManagerKey(), false)) {
            launcherPreferences.putBoolean(PrefKeys.phoneManagerKey(), true);
            ReportKeyEventUtils.reportKeyEvent("4", this);
            PhoneManagerActivity.start(this, "home", ThorHomeFragment.Companion.getPhoneScore());
        }
    }

    private void showFirstInWidget() {
        // Media-change scan needs storage access, so it is skipped without it.
        if(PermissionsUtil.instance.hasStoragePermission()){
            FileDataProvider.Companion.getInstance().checkLastMediaChanged();
        }
    }

    private void checkShowWidget() {
        final DeviceUtils deviceUtils = DeviceUtils.INSTANCE;
        deviceUtils.updateWidgets(this);
    }

    private void checkShowGarbageWidget() {
        final WidgetState widgetState = WidgetState.INSTANCE;
        // The pending flag is consumed before the random draw, whatever the draw's outcome.
        if (widgetState.isCleanPending()) {
            widgetState.markShown();
            // nextInt(10) gives 0..9, so only 9 enables the widget: a 1 in 10 chance.
            final boolean isShow = (new Random()).nextInt(10) == 9;
            FileSizeFormatter fileSizeFormatter = FileSizeFormatter.INSTANCE;
            fileSizeFormatter.setWidgetEnabled(this, CleanWidget.class,
                    "key_first_clean_widget", isShow);
        }
    }

    private void checkAntiVirusWidget() {
        final WidgetState widgetState = WidgetState.INSTANCE;
        if (widgetState.isAntiVirusPending()) {
            widgetState.markShown();
            // Same 1 in 10 draw as the clean widget.
            final boolean isShow = (new Random()).nextInt(10) == 9;
            FileSizeFormatter fileSizeFormatter = FileSizeFormatter.INSTANCE;
            fileSizeFormatter.setWidgetEnabled(this, AntiVirusWidget.class,
                    "key_first_anti_virus_widget", isShow);
        }
    }

    private void checkShowAccelerateWidget() {
        final WidgetState widgetState = WidgetState.INSTANCE;
        if (widgetState.isBoostPending()) {
            widgetState.markShown();
            // nextInt(100) below 20 is 20 of 100 values: a 1 in 5 chance.
            final boolean isShow = (new Random()).nextInt(100) < 20;
            FileSizeFormatter fileSizeFormatter = FileSizeFormatter.INSTANCE;
            fileSizeFormatter.setWidgetEnabled(this, BoostWidget.class,
                    "key_first_boost_widget", isShow);
        }
    }

    /**
     * Code 0 opens garbage clean and 1 opens antivirus, each tracked with location "home"; other
     * codes and a dead activity do nothing.
     */
    public void tryUseFunction(int code) {
        if (com.zenralix.matrix.DeviceUtils.isActivityAlive(this)) {
            JsonBuilder jb = new JsonBuilder().put("location", "home");
            switch (code) {
                case 0:
                    Tracker.trackWithJson("event_trash_clean_click", jb.getJson());
                    GarbageCleanActivity.launch(this, "home");
                    break;
                case 1:
                    Tracker.trackWithJson("event_antivirus_click", jb.getJson());
                    AntiVirusActivity.Companion.start(this, "feature", false);
                    break;
                default:
                    break;
            }
        }
    }

    private void interceptBackPress() {
        FunctionUseState.Companion companion = FunctionUseState.Companion;
        FunctionUseState state = companion.getState();
        int index = state.getPendingIndex();
        // A pending function index (anything above -1) turns the back press into an attempt to use
        // that function instead of leaving, unless the guide is open.
        if (index > -1 && !isShowGuide) {
            state = companion.getState();
            state.tryUse(this, index, new FunctionUseState.Listener() {
                @Override
                public void onDenied(int function) {
                }

                @Override
                public void onAllowed(int function) {
                    tryUseFunction(function);
                }
            });
        } else if (System.currentTimeMillis() - mLastTime < EXIT_DELAY) {
            // The exit-ad screen is launched before super.onBackPressed finishes this activity.
            showFinishAdActivity();
            super.onBackPressed();
        } else {
            mLastTime = System.currentTimeMillis();
            Toaster.INSTANCE.toastAsync(this, "再次点击退出应用");
        }
    }

    @Override
    public void onBackPressed() {
        interceptBackPress();
    }

    private void showFinishAdActivity() {
        AppExitAdActivity.Companion.launch(this);
    }

    /** The form Kotlin callers use (MainActivity.start(context)); same as Companion.launch. */
    public static void start(Context context) {
        Companion.launch(context);
    }

    public static final class Launcher {

        public final void launch(Context context) {
            final Intent intent = new Intent(context, MainActivity.class);
            // NEW_TASK lets the launch work from a non-activity context such as a service or
            // receiver.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }

        /**
         * Marker-taking constructor kept for Kotlin-style callers; it simply delegates to the
         * no-arg one.
         */
        public Launcher(DefaultConstructorMarker $constructor_marker) {
            this();
        }

        public Launcher() {
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the registry and drops any held stay ad so neither outlives this activity.
        Registry.Companion.getInstance().clear2();
        this.userStayAds = null;
    }

    @Override
    public void onAdShow(Ad ad) {

    }

    @Override
    public void onAdInteraction(Ad ad) {

    }

    /**
     * Recycles the dismissed ad and drops the reference, so the timer's next run loads a fresh
     * one.
     */
    @Override
    public void onAdDismiss(Ad ad) {
        if (ad != null) {
            ad.recycle();
        }
        this.userStayAds = null;
    }

    private FullScreenAd userStayAds;

    /**
     * Always cancels first, so repeated onStart calls never stack timers. Delay is (int)(30 + 60 *
     * random) seconds, 30 to 89; e.g. random 0.5 gives 60 s, 60000 ms.
     */
    private void scheduleUserStayAds(boolean start) {
        mHandler.removeCallbacks(userStayAdsAction);
        if (start) {
            final int min = (int) (30 + 60 * Math.random());
            mHandler.removeCallbacks(userStayAdsAction);
            mHandler.postDelayed(userStayAdsAction, TimeUnit.SECONDS.toMillis(min));
        }
    }

    private final Runnable userStayAdsAction = new Runnable() {
        @Override
        public void run() {
            // A held ad that has not expired means nothing is loaded on this run.
            if (userStayAds != null && !userStayAds.isExpired()) {
                // The loaded ad is still valid, only reschedule.
            } else {
                if (AdPageLauncher.INSTANCE.isEnabled("stay_home_standalone")) {
                    final AdLoader<FullScreenAd> loader = AdSdk.getInstance().getStandaloneAds("stay_home_standalone");
                    if (loader != null) {
                        // Show is called only when the loader reports not ready; the listener is
                        // then set and a load started, and results arrive in onLoadSuccess.
                        if (!loader.isReady()) {
                            loader.show(MainActivity.this);
                        }
                        loader.setLoadListener(MainActivity.this);
                        loader.load();
                    }
                }
            }
            // Reschedules itself with a fresh 30 to 89 second delay every run, so it keeps
            // repeating until onStop removes it.
            final int min = (int) (30 + 60 * Math.random());
            mHandler.removeCallbacks(this);
            mHandler.postDelayed(this, TimeUnit.SECONDS.toMillis(min));
        }
    };

    @Override
    public void onLoadSuccess(AdWrapper<FullScreenAd> wrapper) {
        if (wrapper == null) {
            return;
        }
        // Stored first so that, if the activity is not resumed, onResume can show it later.
        userStayAds = wrapper.get();
        // Shown at once only while resumed; the field is cleared so onResume does not show it
        // again.
        if (userStayAds != null && isResume) {
            userStayAds.registerCallback(this);
            userStayAds.show(this);
            userStayAds = null;
        }
    }

    @Override
    public void onLoadFailure() {

    }

    public void checkNewsUserGuide() {
        // Reads the same stored flag that showNewGuide sets, so the guide appears at most once.
        if (!AppStoreHolder.Companion.getBoolean(PrefKeys.newsGuideKey(), false)) {
            showNewGuide();
        }
    }

    private void loadTabSwitchAd() {
        if (AdPageLauncher.INSTANCE.isEnabled("switch_tab_standalone")) {
            // Interval is reset right after the load-and-show call for this placement.
            AdPageLauncher.INSTANCE.loadAndShowAd(this, "switch_tab_standalone", null);
            AdPageLauncher.INSTANCE.resetInterval("switch_tab_standalone");
        }
    }

    public boolean showCompleteGuide() {
        return false;
    }

    /**
     * Only while resumed and with the placement enabled; the ad's own listener checks again at
     * load time that the screen is resumed, alive and still on the home page.
     */
    public void loadHomePopAd() {
        if (isResume && AdPageLauncher.INSTANCE.isEnabled(AdPlacements.INSTANCE.getHomePopupPage())) {
            final AdLoader<FullScreenAd> loader = AdSdk.getInstance().getStandaloneAds(AdPlacements.INSTANCE.getHomePopupPage());
            if (loader != null) {
                if (!loader.isReady()) {
                    loader.show(MainActivity.this);
                }
                loader.setLoadListener(new AdLoadListener<FullScreenAd>() {
                    @Override
                    public void onLoadSuccess(AdWrapper<FullScreenAd> wrapper) {
                        final FullScreenAd ad = wrapper == null ? null : wrapper.get();
                        if (ad != null && isResume && com.zenralix.matrix.DeviceUtils.isActivityAlive(MainActivity.this) && currentIsPhoneManagerTab()) {
                            ad.registerCallback(new AdLifecycleListener() {
                                @Override
                                public void onAdShow(Ad ads) {

                                }

                                @Override
                                public void onAdInteraction(Ad ads) {
                                }

                                @Override
                                public void onAdDismiss(Ad ads) {
                                    // The ad recycles itself on dismiss; this one is never kept in
                                    // a field.
                                    ads.recycle();
                                }
                            });
                            ad.show(MainActivity.this);
                        }
                    }

                    @Override
                    public void onLoadFailure() {

                    }
                });
                loader.setTimeoutMillis(0L);
            }
        }
    }

    /**
     * True when the pager shows the home fragment's page, which is index 0 as it is added first.
     */
    public boolean currentIsPhoneManagerTab() {
        final int currentItem = getBinding().mainPager.getCurrentItem();
        return currentItem == pagerAdapter.indexOf(getThorHomeFragment());
    }
}
