/*
 * Shows a scrollable news list inside a frame, fed by the shared NewsDataApiManager. The
 * constructor inflates the layout, builds the adapter and list, loads data, then wires listeners,
 * and loading and listener setup both rely on the adapter built first. Loading either shows cached
 * items at once or shows a loading state and asks the manager to refresh. That path and pull-up
 * load-more (through LoadMoreCallback) both end in fillRecyclerViewData, which chooses between the
 * list and the empty layout. Tapping an item opens NewsWebActivity, and tapping the empty layout
 * retries loading.
 */
package com.bellevo.cleanandroid.function.outside;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.fileandroid.server.ctsward.R;
import com.bellevo.cleanandroid.databinding.LbesecViewFloatingNewsExpansionLayoutBinding;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.List;

import app.host.BaseApplication;
import app.news.NewsDataApiManager;
import news.NewsItemListener;
import app.prefs.AppPrefs;
import app.tracking.Tracker;
import viewext.ViewVisibilityUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import nano.News$newsObj;

/**
 * 无锁屏新闻展开页面
 */
public final class FloatingNewsExpansionView extends FrameLayout {

    /**
     * Public so LoadMoreCallback can reach smartRefresh to end its load-more spinner.
     */
    public LbesecViewFloatingNewsExpansionLayoutBinding binding;

    /**
     * Created in setupViews and null before it runs, which is why later steps check it before use.
     */
    public FloatingNewsExpansionAdapter adapter;

    /**
     * setupViews must run before loadNewsData, because cached data is handed straight to the
     * adapter inside fillRecyclerViewData.
     */
    public FloatingNewsExpansionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
        ViewDataBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(context), R.layout.lbesec_view_floating_news_expansion_layout, this, true);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(layoutInflater, …nsion_layout, this, true)");
        this.binding = (LbesecViewFloatingNewsExpansionLayoutBinding)  binding;
        setupViews();
        loadNewsData();
        bindListeners();
    }

    /**
     * Records a popup-shown event with type news every time the view is attached, so re-attaching
     * the same instance counts again.
     */
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        Tracker.setProperty("event_function_popup_show", "type", "news");

    }

    /**
     * The framework calls this only when the view is inflated from XML, so code that builds the
     * view directly never applies the logo preference.
     */
    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // The app mark shows only when the stored flag is true; a missing key counts as false and
        // hides it.
        if (AppPrefs.getInstance(BaseApplication.getApplication()).getPrefs().getBoolean("non_lockscreen_logo_show", false)) {
            TextView tvAppMark = this.binding.tvAppMark;
            Intrinsics.checkNotNullExpressionValue(tvAppMark, "mBinding.tvAppMark");
            ViewVisibilityUtils.show(tvAppMark);
        } else {
            TextView tvAppMark = this.binding.tvAppMark;
            Intrinsics.checkNotNullExpressionValue(tvAppMark, "mBinding.tvAppMark");
            ViewVisibilityUtils.hide(tvAppMark);
        }
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    static {
        new Companion(null);
    }

    /**
     * 初始化控件
     */
    public final void setupViews() {
        Context context = getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        adapter = new FloatingNewsExpansionAdapter(context);

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setAdapter(adapter);
        // Pull-down refresh is turned off, so the smart refresh layout only offers load-more at
        // the bottom.
        binding.smartRefresh.setEnableRefresh(false);
        // 根布局完成测量后，让列表宽度与其一致
        binding.getRoot().post(() -> {
            // A width of zero or less means layout has not produced a size yet, and copying it
            // would collapse the list, so the list keeps its current width.
            if (binding.getRoot().getWidth() <= 0) {
                return;
            }
            ViewGroup.LayoutParams layoutParams = binding.recyclerView.getLayoutParams();
            layoutParams.width = binding.getRoot().getWidth();
            binding.recyclerView.setLayoutParams(layoutParams);
        });
    }

    /**
     * Callable again from the empty layout's click listener, so it resets the visible state itself
     * before each load.
     */
    public final void loadNewsData() {
        List<News$newsObj> cachedList = NewsDataApiManager.INSTANCE.getNewsList();
        // A non-empty cache skips the network request; because loading is hidden and
        // fillRecyclerViewData then shows the list, the user sees items at once.
        if (!cachedList.isEmpty()) {
            LinearLayout loadingLayout = binding.loadingLayout;
            Intrinsics.checkNotNullExpressionValue(loadingLayout, "mBinding.loadingLayout");
            ViewVisibilityUtils.hide(loadingLayout);
            fillRecyclerViewData(cachedList);
        } else {
            // Hides the empty layout before showing loading, so a retry after an empty result does
            // not show both states at once.
            LinearLayout emptyLayout = binding.emptyLayout;
            Intrinsics.checkNotNullExpressionValue(emptyLayout, "mBinding.emptyLayout");
            ViewVisibilityUtils.hide(emptyLayout);
            LinearLayout loadingLayout = binding.loadingLayout;
            Intrinsics.checkNotNullExpressionValue(loadingLayout, "mBinding.loadingLayout");
            ViewVisibilityUtils.show(loadingLayout);
            final class NewsLoadedCallback extends Lambda implements Function1 {
                NewsLoadedCallback() {
                    super(1);
                }

                @Override // kotlin.jvm.functions.Function1
                public Object invoke(Object o) {
                    invoke((List) o);
                    return Unit.INSTANCE;
                }

                /**
                 * Runs when refreshNews delivers, hides loading and passes the list on, so an
                 * empty or null result still reaches the empty-state logic.
                 */
                public final void invoke(List<News$newsObj> list) {
                    LinearLayout loadingLayout = FloatingNewsExpansionView.this.binding.loadingLayout;
                    Intrinsics.checkNotNullExpressionValue(loadingLayout, "mBinding.loadingLayout");
                    ViewVisibilityUtils.hide(loadingLayout);
                    FloatingNewsExpansionView.this.fillRecyclerViewData(list);
                }
            }
            NewsDataApiManager.INSTANCE.refreshNews(new NewsLoadedCallback());
        }
    }

    public final void bindListeners() {
        binding.smartRefresh.setOnLoadMoreListener(it -> {
            Intrinsics.checkNotNullParameter(it, "it");
            // Each load-more asks for a fresh batch, and the callback both fills the adapter and
            // ends the loading footer.
            NewsDataApiManager.INSTANCE.refreshNews(new LoadMoreCallback(this));
        });
        // The adapter is set up earlier in the constructor, so this check only matters if
        // bindListeners is called on its own before setupViews.
        if (adapter != null) {
            adapter.setItemListener(new NewsItemListener() {
                @Override
                public void onItemClick(News$newsObj item) {
                    Intrinsics.checkNotNullParameter(item, "item");
                    FloatingNewsExpansionView.this.openNewsDetail(item);
                }
            });
        }
        // Lets the user retry from the empty state; loadNewsData then shows loading or the cached
        // list.
        binding.emptyLayout.setOnClickListener(new OnClickListener() {
            @Override
            public final void onClick(View it) {
                loadNewsData();
            }
        });
    }

    public final void openNewsDetail(News$newsObj item) {
        // launchActNews adds a new-task flag, which lets this view's context start an activity
        // even when it is not an activity.
        NewsWebActivity.launchActNews(getContext(), item.title, item.link);
    }

    @SuppressLint("LogNotTimber")
    public final void fillRecyclerViewData(List<News$newsObj> list) {
        // 调试信息只拼接，不输出
        Intrinsics.stringPlus("fillRecyclerViewData() called with: list = ", list);
        // A null or empty list means a load returned nothing; what is shown then depends on
        // whether the adapter already holds items.
        if (list == null || list.isEmpty()) {
            FloatingNewsExpansionAdapter adapter = this.adapter;
            // If nothing has ever loaded, the list is hidden and the empty layout, which retries
            // on tap, is shown.
            if (adapter != null && adapter.isDataEmpty()) {
                LinearLayout emptyLayout = binding.emptyLayout;
                Intrinsics.checkNotNullExpressionValue(emptyLayout, "mBinding.emptyLayout");
                ViewVisibilityUtils.show(emptyLayout);
                SmartRefreshLayout smartRefresh = binding.smartRefresh;
                Intrinsics.checkNotNullExpressionValue(smartRefresh, "mBinding.smartRefresh");
                ViewVisibilityUtils.hide(smartRefresh);
                return;
            }
            // The adapter already has items, for example an empty load-more after earlier pages,
            // so those stay visible and the empty layout stays hidden.
            LinearLayout emptyLayout = binding.emptyLayout;
            Intrinsics.checkNotNullExpressionValue(emptyLayout, "mBinding.emptyLayout");
            ViewVisibilityUtils.hide(emptyLayout);
            SmartRefreshLayout smartRefresh = binding.smartRefresh;
            Intrinsics.checkNotNullExpressionValue(smartRefresh, "mBinding.smartRefresh");
            ViewVisibilityUtils.show(smartRefresh);
            return;
        }
        // The list is made visible before the data is set, which also undoes a hide left by an
        // earlier empty result.
        SmartRefreshLayout smartRefresh = binding.smartRefresh;
        Intrinsics.checkNotNullExpressionValue(smartRefresh, "mBinding.smartRefresh");
        ViewVisibilityUtils.show(smartRefresh);
        FloatingNewsExpansionAdapter adapter = this.adapter;
        if (adapter != null) {
            adapter.setDataList(list);
        }
    }

}
