/*
 * Receives the result of a load-more request and passes it to the owning
 * FloatingNewsExpansionView.
 */
package com.bellevo.cleanandroid.function.outside;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import nano.News$newsObj;

/**
 * 加载更多返回数据后的回调
 */
public final class LoadMoreCallback extends Lambda implements Function1 {

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object o) {
        invoke((List<News$newsObj>) ((List) o));
        return Unit.INSTANCE;
    }

    /**
     * Fills the list first, then ends the load-more state so the loading footer stops, even when
     * the result is empty.
     */
    public final void invoke(List<News$newsObj> list) {
        view.fillRecyclerViewData(list);
        view.binding.smartRefresh.finishLoadMore();
    }

    public LoadMoreCallback(FloatingNewsExpansionView view) {
        super(1);
        this.view = view;
    }

    public final FloatingNewsExpansionView view;
}
