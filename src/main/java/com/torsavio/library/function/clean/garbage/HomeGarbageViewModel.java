/*
 * Exposes the home screen's total garbage size as LiveData. The value is recomputed on every
 * getTotalGarbageSize call from GarbageCleanManager's total plus a memory size.
 */
package com.torsavio.library.function.clean.garbage;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.clean.model.GarbageCleanManager;

public final class HomeGarbageViewModel extends ViewModel{
    private final MutableLiveData<Long> totalGarbageSize;
    private final MutableLiveData<Long> memorySize;

    public HomeGarbageViewModel() {
        this.totalGarbageSize = new MutableLiveData<>();
        this.memorySize = new MutableLiveData<>();
    }

    public final LiveData<Long> getTotalGarbageSize() {
        MutableLiveData<Long> mutableLiveData = this.totalGarbageSize;
        GarbageCleanManager instance = GarbageCleanManager.getInstance();
        // setValue must run on the main thread. For example, a manager total of 1024 plus a memory
        // size of 0 gives 1024.
        mutableLiveData.setValue(Long.valueOf(instance.getTotalSize() + getMemorySize()));
        return this.totalGarbageSize;
    }

    private final long getMemorySize() {
        // Returns 0, so the total always equals the manager's total.
        return 0L;
    }
}
