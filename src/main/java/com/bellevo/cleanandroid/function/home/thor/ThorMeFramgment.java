/*
 * Runs the "me" page: it shows a day count from the stored first-open time, a settings button, and
 * a two-column grid of function cards that follows the list in a shared view model's LiveData. A
 * card click tracks an event with source "me" and opens a feature, and for some cards it first
 * asks for storage permission; the request code sent then is routed again in
 * onRequestPermissionsResult once the permission is granted. Each onResume refreshes the shared
 * data and then shows a full-screen ad that is already loaded, or starts loading one that is shown
 * when it arrives, but only while the page is still resumed.
 */
package com.bellevo.cleanandroid.function.home.thor;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.MultiTypeAdapter;
import com.fileandroid.server.ctsward.R;
import com.zenralix.matrix.DeviceUtils;
import com.zenralix.matrix.MatrixPreferences;
import com.zenralix.uniads.Ad;
import com.zenralix.uniads.AdSdk;
import com.zenralix.uniads.AdWrapper;
import com.jalritec.ui.base.BaseFragment;
import com.jalritec.ui.base.BaseViewModel;
import com.bellevo.cleanandroid.App;
import com.bellevo.cleanandroid.databinding.LbesecFragmentThorMeLayoutBinding;
import com.bellevo.cleanandroid.databinding.LbesecItemMeThorBinding;
import com.bellevo.cleanandroid.function.antivirus.AntiVirusActivity;
import com.bellevo.cleanandroid.function.clean.accelerate.AccelerateActivity;
import com.bellevo.cleanandroid.function.clean.garbage.GarbageCleanActivity;
import com.bellevo.cleanandroid.function.clean.wechat.PellaNiaActivity;
import com.bellevo.cleanandroid.function.settings.SettingsActivity;

import java.util.Calendar;
import java.util.Date;

import app.ads.api.AdLifecycleListener;
import app.ads.api.AdLoadListener;
import app.ads.api.AdLoader;
import app.ads.api.FullScreenAd;
import app.ads2.AdPageLauncher;
import adapter.BaseWxCleanAdapter;
import app.authority.AuthorityRequester;
import app.authority.TouchFeedbackListener;
import app.clean.home.ThorMeViewModelHolder;
import app.click.AppStoreHolder;
import app.click.FileSizeFormatter;
import app.click.PermissionsUtil;
import app.click.Toaster;
import app.dialog2.UsePermissionDialog;
import app.host.BaseApplication;
import app.model.FuncItem;
import app.prefs.AppPrefs;
import app.tracking.JsonBuilder;
import app.tracking.Tracker;

public final class ThorMeFramgment extends BaseFragment<BaseViewModel, LbesecFragmentThorMeLayoutBinding> {
    private MultiTypeAdapter mAdapter;
    /**
     * A loaded ad waiting to be shown; it is cleared once shown or dismissed, so a loaded ad is
     * shown at most once.
     */
    private FullScreenAd standaloneAds;
    /**
     * Maps a card id to its background drawable; ids 2 and 4 have no entry, and SparseIntArray.get
     * returns 0 for a missing key.
     */
    private final SparseIntArray sparseArray;
    /**
     * Defaults to true and keeps that value when the preferences object is null or the key was
     * never stored.
     */
    private boolean isInVerify = true;
    /**
     * True between onResume and onPause; showAd checks it, so an ad that finishes loading after
     * the page is paused is kept, not shown.
     */
    private boolean isResume;

    public ThorMeFramgment() {
        SparseIntArray sparseArray = new SparseIntArray(6);
        this.sparseArray = sparseArray;
        // Background image for each function item id
        sparseArray.put(1, R.mipmap.pic_trash);
        sparseArray.put(3, R.mipmap.img_security);
        sparseArray.put(5, R.mipmap.img_wechat);
        sparseArray.put(6, R.mipmap.img_memory);
    }

    /**
     * Requests a new ad only when no stored ad could be shown and the "me_enter_standalone"
     * placement is enabled; a successful load stores the ad and tries showAd again.
     */
    private final void loadAd() {
        if (showAd()) {
            return;
        }
        if (AdPageLauncher.INSTANCE.isEnabled("me_enter_standalone")) {
            AdLoader<FullScreenAd> mAdLoader = AdSdk.getInstance().getStandaloneAds("me_enter_standalone");
            if (mAdLoader != null) {
                if (!mAdLoader.isReady()) {
                    mAdLoader.show(getActivity());
                }
                // Width is the screen width minus 48 dp, e.g. 1080 px at density 3 gives 1080 -
                // 144 = 936 px.
                mAdLoader.setSize((DeviceUtils.getScreenWidth(App.getInstance()) - DeviceUtils.dpToPx(App.getInstance(), 48)), -1);
                mAdLoader.setLoadListener(new AdLoadListener<FullScreenAd>() {

                    @Override
                    public void onLoadSuccess(AdWrapper<FullScreenAd> adWrapper) {
                        FullScreenAd loadedAd;
                        ThorMeFramgment me = ThorMeFramgment.this;
                        // A null wrapper stores null, so the following showAd returns false and
                        // nothing appears.
                        if (adWrapper == null) {
                            loadedAd = null;
                        } else {
                            loadedAd = adWrapper.get();
                        }
                        me.standaloneAds = loadedAd;
                        ThorMeFramgment.this.showAd();
                    }

                    @Override
                    public void onLoadFailure() {
                    }
                });
                mAdLoader.load();
            }
        }
    }

    /**
     * Returns true only when an ad was actually shown; with no ad, a paused page or an expired ad
     * it returns false, and an expired ad is left in the field.
     */
    private final boolean showAd() {
        if (this.standaloneAds == null || !isResume) {
            return false;
        }
        if (standaloneAds.isExpired()) {
            return false;
        }
        FullScreenAd fullScreenAd = standaloneAds;
        fullScreenAd.registerCallback(new AdLifecycleListener() {
            @Override
            public void onAdDismiss(Ad ads) {
                // On dismiss the ad is recycled and the field cleared, so the next resume loads a
                // fresh one.
                ads.recycle();
                standaloneAds = null;
            }

            @Override
            public void onAdInteraction(Ad ads) {
            }

            @Override
            public void onAdShow(Ad ads) {
            }
        });
        FullScreenAd adToShow = standaloneAds;
        adToShow.show(getActivity());
        // Cleared right after show so a later onResume cannot show the same ad twice.
        standaloneAds = null;
        return true;
    }

    /**
     * Does nothing when detached; the button text and action depend on whether storage permission
     * is permanently denied: then the app settings page opens, otherwise a request is made with
     * requestCode so onRequestPermissionsResult can open the matching feature.
     */
    private final void showSdPermissionDialog(final int requestCode) {
        if (getActivity() == null) {
            return;
        }
        FragmentActivity activity = requireActivity();
        final UsePermissionDialog dialog = new UsePermissionDialog(activity);
        dialog.updateContent(2);
        final PermissionsUtil permissionUtil = PermissionsUtil.instance;
        FragmentActivity checkedActivity = requireActivity();
        boolean isStoragePermissionPermanentlyDenied = permissionUtil.isStoragePermissionPermanentlyDenied(checkedActivity);
        dialog.setActionText(isStoragePermissionPermanentlyDenied);
        dialog.setCloseListener((view) -> {
            dialog.dismissSafely();
        });
        dialog.setActionListener((view) -> {
            Tracker.trackEvent("authority_dialog_confirm");
            if (isStoragePermissionPermanentlyDenied) {
                permissionUtil.openAppPermissionSettings(requireActivity());
            } else {
                AuthorityRequester.instance.requestStorage(this, requestCode);
            }
            dialog.dismissSafely();
        });
        dialog.show();
    }

    /**
     * Opens WeChat cleaning only when the "com.tencent.mm" package is installed; otherwise it
     * shows a toast, and shows nothing when the fragment has no context.
     */
    private final void wxIntent() {
            FileSizeFormatter fileSizeFormatter = FileSizeFormatter.INSTANCE;
            Context context = requireContext();
            boolean isAppInstalled = fileSizeFormatter.isAppInstalled(context, "com.tencent.mm");
            if (isAppInstalled) {
                PellaNiaActivity.Companion companion = PellaNiaActivity.Companion;
                Context startContext = requireContext();
                companion.start(startContext, "me");
                return;
            }
            Context toastContext = getContext();
            if (toastContext != null) {
                Toaster.INSTANCE.toastAsync(toastContext, "尚未安装微信");
                return;
            }
    }

    /**
     * Counts calendar days from start to end inclusive in the default time zone, e.g. Dec 31 2023
     * to Jan 2 2024 gives 2 - 365 = -363, plus 365 for 2023, plus 1 = 3.
     */
    public final long dayDiff(long startTime, long endTime) {
        Calendar start = Calendar.getInstance();
        start.setTime(new Date(startTime));
        Calendar end = Calendar.getInstance();
        end.setTime(new Date(endTime));
        long days = (long) (end.get(6) - start.get(6));
        // Day of year restarts every January, so add the length of each year passed
        while (start.get(Calendar.YEAR) < end.get(Calendar.YEAR)) {
            days += start.getActualMaximum(Calendar.DAY_OF_YEAR);
            start.add(Calendar.YEAR, 1);
        }
        // The +1 makes a start on the same day count as day 1.
        return days + 1;
    }

    @Override
    public void initView() {
        // The first-open time is the one MatrixPreferences keeps for the device identity.
        long firstOpenTime = MatrixPreferences.getFirstOpenTime(requireContext());
        ((LbesecFragmentThorMeLayoutBinding) getBinding()).tvWeDaySize.setText(String.valueOf(dayDiff(firstOpenTime, System.currentTimeMillis())));
        ((LbesecFragmentThorMeLayoutBinding) getBinding()).ivSetting.setOnClickListener(view -> {
            // Settings open only while the hosting activity is still alive, so a late click after
            // teardown is ignored.
            if (DeviceUtils.isActivityAlive(getActivity())) {
                SettingsActivity.Companion companion = SettingsActivity.Companion;
                Context context = requireContext();
                companion.openSettings(context);
            }
        });
        mAdapter = new MultiTypeAdapter();
        mAdapter.register(FuncItem.class, new ThorMeFramgment.ThorItemAdapter());
        ((LbesecFragmentThorMeLayoutBinding) getBinding()).recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        RecyclerView recyclerView = ((LbesecFragmentThorMeLayoutBinding) getBinding()).recyclerView;
        recyclerView.setAdapter(mAdapter);
        SharedPreferences mPreference = AppPrefs.getInstance(BaseApplication.getApplication()).getPreferences();
        if (mPreference != null) {
            isInVerify = mPreference.getBoolean("key_is_verify", true);
        }
        // The observer is tied to the view lifecycle, so it is removed when the view is destroyed.
        ThorMeViewModelHolder.INSTANCE.getInstance().getViewModel().getLiveData().observe(getViewLifecycleOwner(), (list) -> {
            mAdapter.setItems(list);
            // Each emission replaces the whole list and rebinds every card.
            mAdapter.notifyDataSetChanged();
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        // Cleared here so an ad load that completes while paused does not show over another
        // screen.
        isResume = false;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (PermissionsUtil.instance.hasStoragePermission()) {
            if (requestCode != 1) {
                if (requestCode != 3) {
                    if (requestCode == 5) {
                        wxIntent();
                    }
                } else {
                    AntiVirusActivity.Companion companion = AntiVirusActivity.Companion;
                    Context context = requireContext();
                    companion.start(context, "feature", false);
                }
            } else {
                GarbageCleanActivity.launch(requireContext(), "me");
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Set before loadAd, because showAd refuses to show anything while isResume is false.
        isResume = true;
        ThorMeViewModelHolder.INSTANCE.getInstance().getViewModel().updateData();
        loadAd();
    }

    @Override
    public int getBindLayout() {
        return R.layout.lbesec_fragment_thor_me_layout;
    }

    @Override
    public Class<BaseViewModel> getViewModelClass() {
        return BaseViewModel.class;
    }

    /**
     * Binds each FuncItem card: the item's id picks both its background from sparseArray and its
     * click action.
     */
    public final class ThorItemAdapter extends BaseWxCleanAdapter<FuncItem, FunViewHolder<LbesecItemMeThorBinding>> {
        public ThorItemAdapter() {
        }

        @Override
        public void bind(FunViewHolder<LbesecItemMeThorBinding> holder, final FuncItem funcItem) {
            // An id with no mapping passes resource 0, which leaves the card without a background.
            holder.getE().ivBg.setBackgroundResource(ThorMeFramgment.this.sparseArray.get(funcItem.getId()));
            holder.getE().tvDes1.setText(funcItem.getDesc1());
            holder.getE().tvDes2.setText(funcItem.getDesc2());
            holder.itemView.setOnTouchListener(new TouchFeedbackListener());
            // Clicks are ignored when the activity is no longer alive; each handled id tracks its
            // event before launching anything.
            holder.itemView.setOnClickListener((view) -> {
                if (!DeviceUtils.isActivityAlive(getActivity())) {
                    return;
                }
                JsonBuilder jsonBuilder = new JsonBuilder().put("source", "me");
                // Id 1 (garbage clean) and id 5 (WeChat clean) are gated on storage permission
                // with request codes 1 and 5; id 3 opens antivirus directly; id 6 starts
                // acceleration with the current memory percent; ids 2, 4 and any others do
                // nothing.
                switch (funcItem.getId()) {
                    case 1:
                        Tracker.trackWithJson("event_trash_clean_click", jsonBuilder.getJson());
                        if (PermissionsUtil.instance.hasStoragePermission()) {
                            GarbageCleanActivity.launch(requireContext(), "me");
                        } else {
                            showSdPermissionDialog(1);
                        }
                        return;
                    case 2:
                    case 4:
                    default:
                        return;
                    case 3:
                        Tracker.trackWithJson("event_antivirus_click", jsonBuilder.getJson());
                        AntiVirusActivity.Companion antiVirusCompanion = AntiVirusActivity.Companion;
                        Context antiVirusContext = requireContext();
                        antiVirusCompanion.start(antiVirusContext, "feature", false);
                        return;
                    case 5:
                        Tracker.trackWithJson("event_wechat_clean_click", jsonBuilder.getJson());
                        if (PermissionsUtil.instance.hasStoragePermission()) {
                            wxIntent();
                        } else {
                            showSdPermissionDialog(5);
                        }
                        return;
                    case 6:
                        Tracker.trackWithJson("event_trash_clean_click", jsonBuilder.getJson());
                        AccelerateActivity.Companion accelerateCompanion = AccelerateActivity.Companion;
                        Context accelerateContext = requireContext();
                        accelerateCompanion.startAccelerate(accelerateContext, "me", false, ThorHomeFragment.Companion.getCurrentMemoryPercent());
                }
            });
        }

        @Override
        public FunViewHolder<LbesecItemMeThorBinding> createViewHolder(LayoutInflater inflater, ViewGroup parent) {
            // Inflated without attaching to the parent, because RecyclerView attaches the row
            // itself.
            ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(ThorMeFramgment.this.getContext()), R.layout.lbesec_item_me_thor, parent, false);
            LbesecItemMeThorBinding lbesecItemMeThorBinding = (LbesecItemMeThorBinding) binding;
            View root = lbesecItemMeThorBinding.getRoot();
            return new FunViewHolder<>(root, lbesecItemMeThorBinding);
        }
    }

    /**
     * Keeps a row's view and its binding together, so bind can reach the card's views through
     * getE.
     */
    public static final class FunViewHolder<T extends ViewDataBinding> extends RecyclerView.ViewHolder {
        private final T e;

        public FunViewHolder(View itemView, T e) {
            super(itemView);
            this.e = e;
        }

        public final T getE() {
            return this.e;
        }
    }
}
