/*
 * Builds and drives the scrolling news feed for a Baidu content placement: one ChannelFeedAdapter
 * per configured channel, each owning a pull-to-refresh list fed by its own NativeCPUManager. With
 * more than one channel, a ChannelPagerAdapter places those lists in a ViewPager under tabs; with
 * a single channel, that channel's layout is the root view. Load results and errors flow from the
 * SDK callbacks up to the Host. The visible RecyclerView is reported to an optional scroll
 * listener on setup and on each tab switch, and shared preferences keep a per-device user id plus,
 * per placement and channel, the last time a badged tab was opened.
 */
package com.zenralix.uniads.baidu;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.baidu.mobads.sdk.api.CPUAdRequest;
import com.baidu.mobads.sdk.api.IBasicCPUData;
import com.baidu.mobads.sdk.api.NativeCPUManager;
import com.google.android.material.badge.BadgeDrawable;
import com.google.android.material.tabs.TabLayout;
import com.zenralix.uniads.AdRegistry;
import com.zenralix.uniads.R;
import com.zenralix.uniads.internal.AdEventDispatcher;
import com.zenralix.uniads.proto.nano.UniAdsProto$BaiduContentChannel;
import com.zenralix.uniads.proto.nano.UniAdsProto$BaiduContentParams;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public class BaiduContentExpress {

    /**
     * The ad whose feed this is: both Baidu content ads (BaiduContentExpressAd, BaiduContentAd).
     */
    public interface Host {
        Context getContext();

        void reportError(int errorCode, String message);

        void reportLoaded();
    }

    public final Host host;
    public final String placementId;
    public final long timeoutMillis;
    public final UniAdsProto$BaiduContentParams params;
    /**
     * Given to every item view built by the feed adapters.
     */
    public final AdEventDispatcher interactionHandler;

    /**
     * Opened once in multi-process mode and shared by readRefreshTime, saveRefreshTime and
     * getOuterId.
     */
    public final SharedPreferences prefs;

    /**
     * Index-aligned with params.channels: adapter i serves channel i, and the pager uses the same
     * positions.
     */
    public final List<ChannelFeedAdapter> channelAdapters;
    /**
     * Null when there is only one channel; getCurrentView and the root view choice both depend on
     * this.
     */
    public final ChannelPagerAdapter pagerAdapter;

    public final View rootView;

    public AdRegistry.ScrollableViewListener listener;

    public BaiduContentExpress(Host host, String placementId, long timeoutMillis,
            UniAdsProto$BaiduContentParams params,
            AdEventDispatcher interactionHandler) {
        this.host = host;
        this.placementId = placementId;
        this.timeoutMillis = timeoutMillis;
        this.params = params;
        this.interactionHandler = interactionHandler;

        prefs = host.getContext().getSharedPreferences("uniads_baidu_cpu_access", Context.MODE_MULTI_PROCESS);
        channelAdapters = new ArrayList<>();
        // Creating each adapter inflates its layout and starts its first refresh, so construction
        // begins loading every channel.
        for (int i = 0; i < params.channels.length; i++) {
            channelAdapters.add(new ChannelFeedAdapter(i, params.channels[i].channelId));
        }
        View rv = null;
        // Tabs appear only for two or more channels; otherwise the first channel's layout is used
        // directly.
        if (params.channels.length > 1) {
            pagerAdapter = new ChannelPagerAdapter();
            rv = pagerAdapter.pagerRoot;
        } else {
            pagerAdapter = null;
            rv = channelAdapters.get(0).rootView;
        }
        rootView = rv;
    }

    /**
     * Returns the list the user currently sees: the only channel's list, or the one at the pager's
     * current page.
     */
    public final View getCurrentView() {
        if (pagerAdapter == null) {
            return channelAdapters.get(0).recyclerView;
        } else {
            return channelAdapters.get(pagerAdapter.viewPager.getCurrentItem()).recyclerView;
        }
    }

    /**
     * The key joins placement id and channel id, for example "p1:7"; returns 0 when that tab was
     * never opened, and DateUtils.isToday treats 0 as not today.
     */
    public final long readRefreshTime(int channelId) {
        String key = String.format(Locale.SIMPLIFIED_CHINESE, "%1$s:%2$d", placementId, channelId);
        return prefs.getLong(key, 0);
    }

    // Persistent random id passed to the SDK as the custom user id
    public final String getOuterId() {
        String outerId = prefs.getString("outer_id", null);
        // Generated only when missing or empty: a random UUID with its dashes removed, cut to the
        // first 16 hex characters, then stored for reuse.
        if (TextUtils.isEmpty(outerId)) {
            outerId = UUID.randomUUID().toString().replace("-", "").substring(0, 16);
            prefs.edit().putString("outer_id", outerId).apply();
        }
        return outerId;
    }

    public View getRootView() {
        return rootView;
    }

    /**
     * Applied to every channel's refresh layout; the arguments are color resource ids.
     */
    public void setPrimaryColors(int... colorIds) {
        for (ChannelFeedAdapter adapter : channelAdapters) {
            adapter.refresher.setPrimaryColorsId(colorIds);
        }
    }

    /**
     * Reports the current view at once, so the caller has a target before any tab change; listener
     * must not be null.
     */
    public void setListener(AdRegistry.ScrollableViewListener listener) {
        this.listener = listener;
        listener.onScrollableViewChanged(getCurrentView());
    }

    /**
     * Empty body: recycling the ad frees nothing here.
     */
    public void release() {
    }

    /**
     * Stores the current wall-clock time under the same key format as readRefreshTime, so the
     * badge stays hidden for the rest of that day.
     */
    public final void saveRefreshTime(int channelId) {
        String key = String.format(Locale.SIMPLIFIED_CHINESE, "%1$s:%2$d", placementId, channelId);
        prefs.edit().putLong(key, System.currentTimeMillis()).apply();
    }

    /**
     * Serves the prebuilt channel layouts as pages and listens to tab selection to clear badges
     * and retarget the scroll listener.
     */
    public class ChannelPagerAdapter extends PagerAdapter implements TabLayout.OnTabSelectedListener {

        public View pagerRoot;
        public TabLayout tabLayout;
        public ViewPager viewPager;

        public ChannelPagerAdapter() {
            // A MaterialComponents light theme is applied here because TabLayout and its badges
            // need one, whatever the host's theme is.
            ContextThemeWrapper themeWrapper = new ContextThemeWrapper(host.getContext(),
                    com.google.android.material.R.style.Theme_MaterialComponents_Light);
            pagerRoot = LayoutInflater.from(themeWrapper)
                    .inflate(R.layout.baidu_content_express_adapter, null);
            viewPager = pagerRoot.findViewById(R.id.baidu_content_express_pager);
            tabLayout = pagerRoot.findViewById(R.id.baidu_content_express_headers);
            viewPager.setAdapter(this);
            // setupWithViewPager creates one tab per page, titled by getPageTitle.
            tabLayout.setupWithViewPager(viewPager);
            tabLayout.addOnTabSelectedListener(this);

            notifyDataSetChanged();

            // Red badge on flagged channels that were not opened today
            for (int i = 0; i < tabLayout.getTabCount(); i++) {
                TabLayout.Tab tab = tabLayout.getTabAt(i);
                UniAdsProto$BaiduContentChannel channel = params.channels[i];
                // A badge-enabled channel last opened yesterday, or never (time 0), gets a red
                // badge; one opened earlier today does not.
                if (channel.badgeEnabled && !DateUtils.isToday(readRefreshTime(channel.channelId))) {
                    BadgeDrawable drawable = tab.getOrCreateBadge();
                    drawable.setBackgroundColor(Color.RED);
                    drawable.setVisible(true);
                }
            }
        }

        @Override
        public int getCount() {
            return params.channels.length;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return params.channels[position].channelName;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // Pages reuse each adapter's prebuilt root view rather than inflating a new one;
            // destroyItem only detaches it, so it can be added again later.
            View childRoot = channelAdapters.get(position).rootView;
            container.addView(childRoot);
            return childRoot;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {
        }

        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            // Opening a badged tab records today's time and removes its badge; every selection
            // also hands the new page's list to the scroll listener.
            UniAdsProto$BaiduContentChannel channelInfo = params.channels[tab.getPosition()];
            if (channelInfo.badgeEnabled) {
                saveRefreshTime(channelInfo.channelId);
                tab.removeBadge();
            }

            if (listener != null) {
                listener.onScrollableViewChanged(channelAdapters.get(tab.getPosition()).recyclerView);
            }
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
        }
    }

    public static class FeedItemHolder extends RecyclerView.ViewHolder {

        public ExpressItemView feedItemView;

        public FeedItemHolder(FrameLayout itemView, AdEventDispatcher interactionHandler) {
            super(itemView);
            feedItemView = new ExpressItemView(itemView.getContext());
            feedItemView.setInteractionHandler(interactionHandler);
            itemView.addView(feedItemView);
        }
    }

    /**
     * Feed for one channel: it requests pages from the SDK, keeps the loaded items in order and
     * fills the list; refresh restarts from page 1, while load-more asks for the next page.
     */
    public class ChannelFeedAdapter extends RecyclerView.Adapter implements NativeCPUManager.CPUAdListener,
            OnRefreshListener, OnLoadMoreListener {

        public final View rootView;
        public final int channelId;
        public final List<IBasicCPUData> items;
        public final NativeCPUManager cpuManager;

        public final SmartRefreshLayout refresher;
        public final RecyclerView recyclerView;
        public final LinearLayoutManager layoutManager;

        /**
         * Next page number to request; each request uses it and then increments it.
         */
        public int pageIndex = 1;

        public ChannelFeedAdapter(int pos, int channelId) {
            this.channelId = channelId;
            this.items = new ArrayList<>();

            this.rootView = LayoutInflater.from(host.getContext())
                    .inflate(R.layout.baidu_content_express_channel_adapter, null, false);

            this.refresher = rootView.findViewById(R.id.baidu_content_express_refresher);
            this.recyclerView = rootView.findViewById(R.id.baidu_content_express_container);

            cpuManager = new NativeCPUManager(host.getContext(), placementId, this);
            // Items per requested page come from params.count.
            cpuManager.setPageSize(params.count);
            CPUAdRequest.Builder builder = new CPUAdRequest.Builder();
            builder.setDownloadAppConfirmPolicy(params.downloadAppConfirmPolicy);
            builder.setCustomUserId(getOuterId());
            cpuManager.setRequestParameter(builder.build());
            // A timeout of 0 or less leaves the SDK default in place; a positive value is narrowed
            // to int.
            if (timeoutMillis > 0) {
                cpuManager.setRequestTimeoutMillis((int) timeoutMillis);
            }

            refresher.setOnLoadMoreListener(this);
            refresher.setOnRefreshListener(this);

            layoutManager = new LinearLayoutManager(host.getContext());
            layoutManager.setOrientation(RecyclerView.VERTICAL);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(this);

            // Triggers onRefresh, which requests page 1.
            refresher.autoRefresh();
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public void onAdError(String s, int i) {
            // Ends any running animation and forwards the SDK's code and message to the host;
            // BaiduContentAd sends only its first outcome to the loader.
            stopRefreshAndLoad();
            host.reportError(i, s);
        }

        @Override
        public void onAdLoaded(List<IBasicCPUData> list) {
            // A load-more appends; a refresh replaces the list
            if (!refresher.isLoading()) {
                items.clear();
            }
            items.addAll(list);
            this.notifyDataSetChanged();
            // This runs after the isLoading check above, because it clears the loading state that
            // the check relies on.
            stopRefreshAndLoad();
            host.reportLoaded();
        }

        @Override
        public void onLpCustomEventCallBack(HashMap<String, Object> hashMap) {
        }

        @Override
        public void onVideoDownloadSuccess() {
        }

        @Override
        public void onVideoDownloadFailed() {
        }

        @Override
        public void onDisLikeAdClick(int i, String s) {
        }

        @Override
        public void onExitLp() {
        }

        @Override
        public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
            // Requests the current page and then advances it: after a refresh loaded page 1, this
            // asks for page 2 and leaves pageIndex at 3.
            cpuManager.loadAd(pageIndex++, channelId, true);

            onLoaded();
        }

        @Override
        public void onRefresh(@NonNull RefreshLayout refreshLayout) {
            // Resetting to 1 makes the refresh fetch page 1 and leaves pageIndex at 2 for the next
            // load-more.
            pageIndex = 1;
            cpuManager.loadAd(pageIndex++, channelId, true);

            onLoaded();
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Each item gets a white, full-width wrapper whose height follows its content.
            FrameLayout container = new FrameLayout(host.getContext());
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            container.setBackgroundColor(0xFFFFFFFF);
            container.setLayoutParams(lp);
            return new FeedItemHolder(container, interactionHandler);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            IBasicCPUData itemData = items.get(position);
            ((FeedItemHolder) holder).feedItemView.setItemData(itemData);
        }

        /**
         * Checks each state first, so only an animation that is actually running gets finished.
         */
        public final void stopRefreshAndLoad() {
            if (refresher.isLoading()) {
                refresher.finishLoadMore();
            }
            if (refresher.isRefreshing()) {
                refresher.finishRefresh();
            }
        }

        /**
         * Empty hook, called right after each request is issued rather than when data arrives.
         */
        public final void onLoaded() {
        }
    }
}
