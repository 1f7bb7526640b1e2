/*
 * Fills one or two LiveData containers of file groups by walking a chain of loaders toward the
 * root. Each loader subscribes to its own source. The first non-empty list fills the page
 * container, and the parent is then asked to fill the second container. An empty source hands both
 * containers to the parent, so the search moves upward. A loader unsubscribes after its first
 * delivery.
 */
package app.home;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.List;

import kotlin.collections.CollectionsKt;
import files.FileItem;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class ChainedLoader {
    public final ChainedLoader parent;
    public final String type;
    public final Function0<LiveData<List<FileItem>>> fetch;
    public MutableLiveData<FileGroup> pageData;
    public MutableLiveData<FileGroup> previousData;
    /**
     * Because it calls setValue, this must run on the main thread, as LiveData requires.
     */
    public final Observer<List<FileItem>> observer = list -> {
        if(list != null && !list.isEmpty()) {
            if(pageData != null) {
                pageData.setValue(new FileGroup(ChainedLoader.this.type, FileItemMapper.toFileItemList(list, ChainedLoader.this.type)));
            }
            //有第二个数据容器时，交给上一级加载器来填充
            if(previousData != null) {
                if (ChainedLoader.this.parent != null) {
                    // Passing null as the second container makes the parent fill previousData and
                    // then stop going further up the chain.
                    ChainedLoader.this.parent.startObserving(previousData, null);
                }
            }
        }else {
            if (ChainedLoader.this.parent != null) {
                ChainedLoader.this.parent.startObserving(pageData, previousData);
            } else if (pageData != null && pageData.getValue() == null && previousData != null && previousData.getValue() == null) {
                pageData.setValue(new FileGroup(ChainedLoader.this.type, CollectionsKt.emptyList()));
            }
        }
        // Runs after every delivery, so each startObserving call handles exactly one list.
        stopObserving();
    };

    public ChainedLoader(ChainedLoader parent, String type, Function0<? extends LiveData<List<FileItem>>> fetch) {
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(fetch, "fetch");
        this.parent = parent;
        this.type = type;
        this.fetch = (Function0<LiveData<List<FileItem>>>) (Function0) fetch;
    }

    public final String getType() {
        return this.type;
    }

    public final ChainedLoader getParent() {
        return this.parent;
    }

    public final void stopObserving() {
        this.fetch.invoke().removeObserver(this.observer);
    }

    public final void startObserving(MutableLiveData<FileGroup> pageData, MutableLiveData<FileGroup> previousData) {
        this.pageData = pageData;
        this.previousData = previousData;
        // LiveData hands an already-set value to a new observer at once, so the observer may run
        // before this method returns.
        this.fetch.invoke().observeForever(this.observer);
    }
}
