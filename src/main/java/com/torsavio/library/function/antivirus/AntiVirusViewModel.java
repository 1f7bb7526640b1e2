/*
 * Bridges AntiVirusManager's scan and clean callbacks to LiveData that the UI observes. startScan
 * registers this model as the scan listener before starting, and cleanRisk registers it as the
 * clean callback before cleaning, so callbacks reach only the model that last registered.
 * Callbacks update LiveData with postValue, so they may arrive on any thread. release resets the
 * manager through its companion.
 */
package com.torsavio.library.function.antivirus;

import androidx.annotation.ArrayRes;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;

import antivirus.AntiVirusCallback;
import antivirus.AntiVirusManager;
import antivirus.CleanCallback;
import antivirus.PrivacyItem;

import app.bootstrap.AppBootstrap;

public final class AntiVirusViewModel extends ViewModel implements AntiVirusCallback, CleanCallback {
    /**
     * Each LiveData is created on first use through its private getter, which casts the lazy value
     * to its element type.
     */
    private final Lazy mScanPercent$delegate = LazyKt.lazy(() -> new MutableLiveData());
    private final Lazy mCleanRiskPercent$delegate = LazyKt.lazy(() -> new MutableLiveData());
    private final Lazy mVirusApp$delegate = LazyKt.lazy(() -> new MutableLiveData());
    private final Lazy mCleanRiskItem$delegate = LazyKt.lazy(() -> new MutableLiveData());
    private final Lazy mScanItemList$delegate = LazyKt.lazy(() -> new MutableLiveData());
    private final Lazy mSelectVirusList$delegate = LazyKt.lazy(() -> new MutableLiveData());

    private final MutableLiveData<String> getMCleanRiskItem() {
        return (MutableLiveData<String>) mCleanRiskItem$delegate.getValue();
    }

    private final MutableLiveData<Integer> getMCleanRiskPercent() {
        return (MutableLiveData<Integer>) mCleanRiskPercent$delegate.getValue();
    }

    private final MutableLiveData<List<PrivacyItem>> getMScanItemList() {
        return (MutableLiveData<List<PrivacyItem>>) mScanItemList$delegate.getValue();
    }

    private final MutableLiveData<Integer> getMScanPercent() {
        return (MutableLiveData<Integer>) mScanPercent$delegate.getValue();
    }

    private final MutableLiveData<List<String>> getMSelectVirusList() {
        return (MutableLiveData<List<String>>) mSelectVirusList$delegate.getValue();
    }

    private final MutableLiveData<Integer> getMVirusApp() {
        return (MutableLiveData<Integer>) mVirusApp$delegate.getValue();
    }

    public final void cleanRisk() {
        AntiVirusManager instanceHolder = AntiVirusManager.Companion.getInstance();
        instanceHolder.setCallback(this);
        instanceHolder.cleanRisk();
    }

    /**
     * This getter and getSelectVirusList return MutableLiveData, so outside code can also set
     * these two values. The other public getters expose read-only LiveData.
     */
    public final MutableLiveData<String> getCleanRiskItem() {
        return getMCleanRiskItem();
    }

    public final LiveData<Integer> getCleanRiskPercent() {
        return getMCleanRiskPercent();
    }

    public final LiveData<List<PrivacyItem>> getScanItemList() {
        return getMScanItemList();
    }

    public final LiveData<Integer> getScanPercent() {
        return getMScanPercent();
    }

    public final MutableLiveData<List<String>> getSelectVirusList() {
        return getMSelectVirusList();
    }

    public final LiveData<Integer> getVirusApp() {
        return getMVirusApp();
    }

    @Override
    public void onCleanItem(String itemRisk) {
        // postValue delivers on the main thread later, so several quick posts may merge and
        // observers see only the last one.
        getMCleanRiskItem().postValue(itemRisk);
    }

    @Override
    public void onCleaning(int percent) {
        getMCleanRiskPercent().postValue(percent);
    }

    @Override
    public void onPercentUpdate(int percent) {
        AntiVirusManager instanceHolder = AntiVirusManager.Companion.getInstance();
        getMScanPercent().postValue(percent);
        // The count mirrors the selected list's size: with 3 selected names, the virus app count
        // becomes 3.
        getMSelectVirusList().postValue(instanceHolder.getSelectedNames());
        getMVirusApp().postValue(instanceHolder.getSelectedNames().size());
    }

    @Override
    public void onScanCallback(List<PrivacyItem> privacyItems) {
        getMScanItemList().postValue(privacyItems);
    }

    public final void release() {
        // This resets only the manager. The LiveData held here keep their last values.
        AntiVirusManager.Companion.reset();
    }

    public final void startScan(@ArrayRes int arrayResId) {
        AntiVirusManager instanceHolder = AntiVirusManager.Companion.getInstance();
        instanceHolder.setListener(this);
        // Uses the application context from AppBootstrap rather than an activity context.
        // arrayResId is passed through unchanged as an array resource id.
        instanceHolder.startScan(AppBootstrap.initializer.getAppContext(), arrayResId);
    }
}
