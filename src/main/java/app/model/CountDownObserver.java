/*
 * Counts LiveData emissions down on an AtomicInteger and calls OnReorderListener.onReady once the
 * count falls below one. register asks the LiveDataProvider for its LiveData and attaches the one
 * observer built in the constructor. It keeps that LiveData so unregister can detach the same
 * observer. Calling unregister before register does nothing.
 */
package app.model;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import java.util.concurrent.atomic.AtomicInteger;

import kotlin.jvm.internal.Intrinsics;

public final class CountDownObserver<T> {
    public final Observer<T> observer;

    public LiveData<T> liveData;

    /**
     * The counter is passed in, so several observers can share one AtomicInteger and onReady then
     * waits for their emissions combined.
     */
    public AtomicInteger countDown;

    public final OnReorderListener reOrderListener;

    public final LiveDataProvider<T> onGetLiveData;

    public CountDownObserver(AtomicInteger countDown, OnReorderListener reOrderListener, LiveDataProvider<T> onGetLiveData) {
        Intrinsics.checkNotNullParameter(countDown, "countDown");
        Intrinsics.checkNotNullParameter(reOrderListener, "reOrderListener");
        Intrinsics.checkNotNullParameter(onGetLiveData, "onGetLiveData");

        this.countDown = countDown;
        this.reOrderListener = reOrderListener;
        this.onGetLiveData = onGetLiveData;
        // Each emission counts down; the listener fires once the counter drops below 1
        this.observer = o -> {
            CountDownObserver<T> countDownObserver = this;
            // With a count of 2, the first emission leaves 1 and does nothing, and the second
            // leaves 0 and fires onReady. The counter keeps falling, so each later emission fires
            // onReady again.
            if (countDownObserver.getCountDown().decrementAndGet() < 1) {
                countDownObserver.getReOrderListener().onReady();
            }
        };
    }

    public final Observer<T> getObserver() {
        return observer;
    }

    public final AtomicInteger getCountDown() {
        return countDown;
    }

    public final OnReorderListener getReOrderListener() {
        return reOrderListener;
    }

    public final void register() {
        LiveData<T> data = this.onGetLiveData.provideLiveData();
        // observeForever is not tied to a lifecycle, so the observer stays attached until
        // unregister removes it.
        data.observeForever(getObserver());
        liveData = data;
    }

    public final void unregister() {
        if (liveData != null) {
            liveData.removeObserver(getObserver());
        }
    }

}
