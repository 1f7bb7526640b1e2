/*
 * Builds a scrollable content feed with one RecyclerView page per configured channel. Each page is
 * filled by its own NativeCPUManager and driven by a SmartRefreshLayout's refresh and load-more
 * gestures. With more than one channel the pages sit in a ViewPager under a TabLayout header; with
 * exactly one, that page's view is the root. Impressions are reported only while the default
 * display is on, the root is attached and the page is the selected one. Attach, display-change and
 * tab-select events therefore rebind the visible rows so they fire. With manualAttach set, the
 * caller must drive attach and detach; release removes the listeners.
 */
package com.zenralix.uniads.baidu2;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.hardware.display.DisplayManager;
import android.text.format.DateUtils;
import android.view.ContextThemeWrapper;
import android.view.Display;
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

import com.google.android.material.badge.BadgeDrawable;
import com.google.android.material.tabs.TabLayout;
import com.zenralix.uniads.AdRegistry;
import com.zenralix.uniads.R;
import com.zenralix.uniads.internal.AdEventDispatcher;
import com.zenralix.uniads.proto.nano.UniAdsProto$BaiduContentChannel;
import com.zenralix.uniads.proto.nano.UniAdsProto$BaiduContentParams;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import com.baidu.mobads.sdk.api.CPUAdRequest;
import com.baidu.mobads.sdk.api.IBasicCPUData;
import com.baidu.mobads.sdk.api.NativeCPUManager;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public class BaiduCpuExpressView implements View.OnAttachStateChangeListener, DisplayManager.DisplayListener {
    public final BaiduContentExpressAds host;
    public final String cpuKey;
    public final long timeoutMillis;
    public final UniAdsProto$BaiduContentParams params;
    public final boolean manualAttach;
    public final SharedPreferences prefs;
    public final DisplayManager displayManager;
    public final View rootView;
    public final List<ChannelPageAdapter> channelPages;
    public final ChannelPagerAdapter pagerAdapter;
    /**
     * True while the root view is in a window (automatic mode) or between attach and detach
     * (manual mode); one of the three gates checked by isPageVisible.
     */
    public boolean attached;
    public AdRegistry.ScrollableViewListener listener;
    /**
     * Mirrors whether the default display's state is STATE_ON; it is refreshed on attach and on
     * display changes.
     */
    public boolean displayOn;
    public final Display display;

    public BaiduCpuExpressView(BaiduContentExpressAds host, String cpuKey, long timeoutMillis, UniAdsProto$BaiduContentParams params, AdEventDispatcher dispatcher, boolean manualAttach) {
        this.host = host;
        this.cpuKey = cpuKey;
        this.timeoutMillis = timeoutMillis;
        this.params = params;
        // Holds, per channel, the last time its tab was opened, under keys built by
        // getLastRefreshTime and storeLastRefreshTime.
        this.prefs = host.getContext().getSharedPreferences("uniads_baidu_cpu_access", Context.MODE_MULTI_PROCESS);
        this.displayManager = (DisplayManager) host.getContext().getSystemService(Context.DISPLAY_SERVICE);
        this.display = displayManager.getDisplay(Display.DEFAULT_DISPLAY);
        this.manualAttach = manualAttach;
        this.channelPages = new ArrayList<>();
        // Page index i matches params.channels[i] and the pager position. Each page's constructor
        // inflates its view and starts an automatic refresh at once.
        for (int i = 0; i < params.channels.length; i++) {
            channelPages.add(new ChannelPageAdapter(i, params.channels[i].channelId));
        }
        // At least one channel is required, because the single-channel branch reads
        // channelPages.get(0).
        if (params.channels.length > 1) {
            pagerAdapter = new ChannelPagerAdapter();
            rootView = pagerAdapter.headerView;
        } else {
            pagerAdapter = null;
            rootView = channelPages.get(0).view;
        }
        displayOn = display.getState() == Display.STATE_ON;
        if (manualAttach) {
            attached = false;
        } else {
            // In automatic mode the initial state is read directly; later changes arrive through
            // onViewAttachedToWindow and onViewDetachedFromWindow.
            attached = rootView.isAttachedToWindow();
            rootView.addOnAttachStateChangeListener(this);
        }
    }

    public View getRootView() {
        return rootView;
    }

    /**
     * Closes the attached gate and stops display callbacks, so rows bound from now on report no
     * impressions.
     */
    public void detach() {
        attached = false;
        displayManager.unregisterDisplayListener(this);
    }

    /**
     * Passing a null handler makes display callbacks run on the calling thread's looper. The
     * display state is re-read because it may have changed while detached. If the display is on,
     * the visible rows are rebound so they report impressions.
     */
    public void attach() {
        attached = true;
        displayManager.registerDisplayListener(this, null);
        displayOn = display.getState() == Display.STATE_ON;
        if (displayOn) {
            refreshCurrentPage();
        }
    }

    /**
     * Only listeners are removed; the attached flag and the loaded items are left as they are.
     */
    public void release() {
        displayManager.unregisterDisplayListener(this);
        if (!manualAttach) {
            rootView.removeOnAttachStateChangeListener(this);
        }
    }

    /**
     * Applies the colors to the refresh header of every channel, not just the selected one.
     */
    public void setPrimaryColors(int... ids) {
        for (ChannelPageAdapter page : channelPages) {
            page.refresher.setPrimaryColorsId(ids);
        }
    }

    /**
     * The listener must be non-null. It is told the current list right away instead of waiting for
     * a tab change.
     */
    public void setListener(AdRegistry.ScrollableViewListener listener) {
        this.listener = listener;
        listener.onScrollableViewChanged(getCurrentView());
    }

    /**
     * Returns the RecyclerView of the selected channel, not the page view that wraps it in the
     * refresher.
     */
    public final View getCurrentView() {
        if (pagerAdapter == null) {
            return channelPages.get(0).container;
        } else {
            return channelPages.get(pagerAdapter.viewPager.getCurrentItem()).container;
        }
    }

    /**
     * Example: display on, attached, pager at item 2 gives true only for i == 2. With a single
     * channel, only i == 0 can be visible.
     */
    public final boolean isPageVisible(int i) {
        return displayOn && attached && i == (pagerAdapter == null ? 0 : pagerAdapter.viewPager.getCurrentItem());
    }

    @Override
    public void onDisplayAdded(int displayId) {
    }

    @Override
    public void onDisplayChanged(int displayId) {
        // Only the default display is tracked, since the display field is that display.
        if (displayId == Display.DEFAULT_DISPLAY) {
            displayOn = display.getState() == Display.STATE_ON;
            if (displayOn && attached) {
                refreshCurrentPage();
            }
        }
    }

    @Override
    public void onDisplayRemoved(int displayId) {
    }

    @Override
    public void onViewAttachedToWindow(View view) {
        attach();
    }

    @Override
    public void onViewDetachedFromWindow(View view) {
        detach();
    }

    public final void refreshCurrentPage() {
        int currentItem = pagerAdapter == null ? 0 : pagerAdapter.viewPager.getCurrentItem();
        channelPages.get(currentItem).notifyVisibleRangeChanged();
    }

    /**
     * Feed for one channel. It is the RecyclerView adapter, the SDK load listener and the
     * refresher's listener at once. responses holds the loaded items in display order.
     */
    public class ChannelPageAdapter extends RecyclerView.Adapter<ItemHolder> implements NativeCPUManager.CPUAdListener, OnRefreshListener, OnLoadMoreListener {
        public final int channelIndex;
        public final RecyclerView container;
        public final int channelId;
        public final SmartRefreshLayout refresher;
        public final LinearLayoutManager layoutManager;
        public final NativeCPUManager cpuManager;
        public final List<IBasicCPUData> responses;
        /**
         * Next page number to request; it is post-incremented on each request.
         */
        public int page = 1;
        public final View view;

        public ChannelPageAdapter(int channelIndex, int channelId) {
            this.channelIndex = channelIndex;
            this.channelId = channelId;
            this.responses = new ArrayList<>();
            // Inflated without a parent; it gets layout params when the pager or the host adds it.
            this.view = LayoutInflater.from(host.getContext()).inflate(R.layout.baidu_content_express_channel_adapter, null, false);
            refresher = view.findViewById(R.id.baidu_content_express_refresher);
            container = view.findViewById(R.id.baidu_content_express_container);
            cpuManager = new NativeCPUManager(host.getContext(), cpuKey, this);
            cpuManager.setLpFontSize(params.lpFontSize);
            cpuManager.setPageSize(params.count);
            cpuManager.setRequestParameter(new CPUAdRequest.Builder().setDownloadAppConfirmPolicy(params.downloadAppConfirmPolicy).build());
            // A timeout is set only when positive. The value is narrowed to int for the SDK call.
            if (timeoutMillis > 0) {
                cpuManager.setRequestTimeoutMillis((int) timeoutMillis);
            }
            refresher.setOnLoadMoreListener(ChannelPageAdapter.this);
            refresher.setOnRefreshListener(ChannelPageAdapter.this);
            layoutManager = new LinearLayoutManager(host.getContext());
            layoutManager.setOrientation(RecyclerView.VERTICAL);
            container.setLayoutManager(layoutManager);
            container.setAdapter(this);
            // Triggers onRefresh, so every channel, selected or not, requests its first page as
            // soon as it is built.
            refresher.autoRefresh();
        }

        @NonNull
        @Override
        public ItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Each row is a full-width white frame; ItemHolder puts the CpuItemView inside it.
            FrameLayout view = new FrameLayout(host.getContext());
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            view.setBackgroundColor(Color.WHITE);
            view.setLayoutParams(layoutParams);
            return new ItemHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ItemHolder holder, int position) {
            IBasicCPUData response = responses.get(position);
            holder.contentView.setItemData(response);
            // The click listener is reset on every bind, so a recycled holder forwards clicks to
            // the item it now shows.
            holder.itemView.setOnClickListener(v -> {
                response.handleClick(v);
            });
            // Rows bound while the page is hidden report nothing. notifyVisibleRangeChanged
            // rebinds them later, once the page becomes visible.
            if (isPageVisible(channelIndex)) {
                response.onImpression(holder.itemView);
            }
        }

        @Override
        public int getItemCount() {
            return responses.size();
        }

        /**
         * Rebinding goes through onBindViewHolder, which reports impressions again. Example: first
         * visible 3 and last visible 7 give notifyItemRangeChanged(3, 5). A -1 from an empty list
         * skips the call.
         */
        public final void notifyVisibleRangeChanged() {
            int startPosition = layoutManager.findFirstVisibleItemPosition();
            int endPosition = layoutManager.findLastVisibleItemPosition();
            if (startPosition >= 0 && endPosition >= 0) {
                notifyItemRangeChanged(startPosition, endPosition - startPosition + 1);
            }
        }

        @Override
        public void onAdLoaded(List<IBasicCPUData> list) {
            // A load-more appends; a refresh replaces the list
            if (!refresher.isLoading()) {
                responses.clear();
            }
            responses.addAll(list);
            notifyDataSetChanged();
            // Both are finished because only one animation started this request. host.notifyLoaded
            // runs on every successful response, including load-more.
            refresher.finishLoadMore();
            refresher.finishRefresh();
            host.notifyLoaded();
        }

        @Override
        public void onAdError(String message, int code) {
            // A failure only stops the animations. The list stays unchanged, and page keeps the
            // value it was advanced to before the request.
            refresher.finishLoadMore();
            refresher.finishRefresh();
        }

        public final void ensureLoaded() {
        }

        // Pull to refresh: restarts from the first page
        @Override
        public void onRefresh(@NonNull RefreshLayout refreshLayout) {
            // Example: page is reset to 1, loadAd asks for page 1, and page becomes 2 for the next
            // load-more.
            page = 1;
            cpuManager.loadAd(page++, channelId, true);
            ensureLoaded();
        }

        // Load more: requests the next page
        @Override
        public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
            cpuManager.loadAd(page++, channelId, true);
            ensureLoaded();
        }
    }

    /**
     * Wraps the white frame row and the CpuItemView it adds, which onBindViewHolder fills.
     */
    public static class ItemHolder extends RecyclerView.ViewHolder {
        public CpuItemView contentView;

        public ItemHolder(FrameLayout view) {
            super(view);
            view.addView(contentView = new CpuItemView(view.getContext()));
        }
    }


    public class ChannelPagerAdapter extends PagerAdapter implements TabLayout.OnTabSelectedListener {
        public View headerView;
        public ViewPager viewPager;
        public TabLayout tabLayout;

        public ChannelPagerAdapter() {
            // The MaterialComponents theme wrapper lets the TabLayout and its BadgeDrawables
            // inflate whatever theme the host context has.
            headerView = LayoutInflater.from(new ContextThemeWrapper(host.getContext(), com.google.android.material.R.style.Theme_MaterialComponents_Light)).inflate(R.layout.baidu_content_express_adapter, null);
            viewPager = headerView.findViewById(R.id.baidu_content_express_pager);
            tabLayout = headerView.findViewById(R.id.baidu_content_express_headers);
            viewPager.setAdapter(this);
            // Creates one tab per adapter page titled from getPageTitle, so tab i corresponds to
            // params.channels[i] in the badge loop below.
            tabLayout.setupWithViewPager(viewPager);
            tabLayout.addOnTabSelectedListener(ChannelPagerAdapter.this);
            notifyDataSetChanged();
            for (int i = 0; i < tabLayout.getTabCount(); i++) {
                TabLayout.Tab tab = tabLayout.getTabAt(i);
                UniAdsProto$BaiduContentChannel channel = params.channels[i];
                if (channel.badgeEnabled) {
                    // A channel never opened reads 0, the epoch, which is not today, so it gets a
                    // badge.
                    if (!DateUtils.isToday(getLastRefreshTime(channel.channelId))) {
                        BadgeDrawable drawable = tab.getOrCreateBadge();
                        drawable.setBackgroundColor(Color.RED);
                        drawable.setVisible(true);
                    }
                }
            }
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
            return view == o;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // Pages are built once and reused. Adding and removing the same view keeps each
            // channel's loaded items and scroll position.
            View view = channelPages.get(position).view;
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            return params.channels.length;
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return params.channels[position].channelName;
        }

        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            // Opening a badge-enabled tab records the current time, so its badge stays hidden for
            // the rest of that day. Then the scrollable view listener is given the new list, and
            // if the page can be seen its visible rows are rebound so they report impressions.
            UniAdsProto$BaiduContentChannel channel = params.channels[tab.getPosition()];
            if (channel.badgeEnabled) {
                storeLastRefreshTime(channel.channelId);
                tab.removeBadge();
            }
            if (listener != null) {
                listener.onScrollableViewChanged(channelPages.get(tab.getPosition()).container);
            }
            if (displayOn && attached) {
                channelPages.get(tab.getPosition()).notifyVisibleRangeChanged();
            }
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {

        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {

        }
    }

    // Last time the channel's tab was opened, used to show its badge at most once a day
    public final long getLastRefreshTime(int channelId) {
        // Example: cpuKey "K" and channel 1022 give the key "K:1022". The fixed locale keeps the
        // digit formatting stable.
        String key = String.format(Locale.SIMPLIFIED_CHINESE, "%1$s:%2$d", cpuKey, channelId);
        return prefs.getLong(key, 0L);
    }

    public final void storeLastRefreshTime(int channelId) {
        String key = String.format(Locale.SIMPLIFIED_CHINESE, "%1$s:%2$d", cpuKey, channelId);
        // apply writes to disk asynchronously; the in-memory value is visible at once.
        prefs.edit().putLong(key, System.currentTimeMillis()).apply();
    }
}
