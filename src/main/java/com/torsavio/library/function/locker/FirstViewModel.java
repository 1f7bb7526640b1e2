/*
 * Holds screen state built around one cached BatteryInfo. Construction publishes that object,
 * resets the protected count to zero and asks AppDataProvider to fetch installed apps for the app
 * context. A caller must invoke observeData with a lifecycle owner to attach its observer and
 * subscribe to two provider streams. Each emission from those streams replaces the risk-app list
 * or the BatteryInfo's app list wholesale, and installed-app emissions republish the same
 * BatteryInfo; clickable is false during each replacement and true afterwards. setProtectNum both
 * stores and publishes the count that observeProtectNum exposes.
 */
package com.torsavio.library.function.locker;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;

import app.apps.AppDataProvider;
import battery.BatteryInfo;
import app.bootstrap.AppBootstrap;

import java.util.ArrayList;
import java.util.List;


import kotlin.Lazy;
import kotlin.LazyKt;

public final class FirstViewModel extends ViewModel{
    private boolean clickable;
    private Context context=AppBootstrap.initializer.getAppContext();
    private MutableLiveData<BatteryInfo> firstLiveData=new MutableLiveData<>();

    private final List<String> riskApps=new ArrayList<>();
    private int protectNum;
    private MutableLiveData<Integer> protectLiveData=new MutableLiveData<>();

    /**
     * Created on first access and then reused, so every observer gets the same BatteryInfo whose
     * app list each emission refills.
     */
    private final Lazy<BatteryInfo> dataDelegate =LazyKt.lazy(BatteryInfoFactory.INSTANCE);
    public FirstViewModel()
    {
        loadData();
    }
    private final BatteryInfo getData()
    {
        return this.dataDelegate.getValue();
    }
    private final void loadData()
    {
        // setValue is the main-thread LiveData setter, so the constructor has to run on the main
        // thread.
        firstLiveData.setValue(getData());
        setProtectNum(0);
        AppDataProvider.Companion.getInstance().fetchInstallApps(this.context);

    }
    public final boolean getClickable()
    {
        return this.clickable;
    }
    public final int getProtectNum()
    {
        return this.protectNum;
    }
    public final void observeData(LifecycleOwner owner, Observer<BatteryInfo> observer)
    {
        this.firstLiveData.observe(owner,observer);
        AppDataProvider.Companion companion=AppDataProvider.Companion;
        // Not clickable while the lists are being replaced
        companion.getInstance().getSAppDataLiveData().observe(owner,(list) ->
        {
            FirstViewModel.this.setClickable(false);
            FirstViewModel.this.riskApps.clear();
            FirstViewModel.this.riskApps.addAll(list);
            FirstViewModel.this.setClickable(true);

        });
        // Each emission of installed apps replaces the shared list.
        companion.getInstance().getAppListLiveData().observe(owner,(install) ->
        {
            FirstViewModel.this.setClickable(false);
            FirstViewModel.this.getData().getApps().clear();
            FirstViewModel.this.getData().getApps().addAll(install);
            // Setting the same instance again is what notifies observers, because the object
            // identity never changes and only its list contents do.
            FirstViewModel.this.firstLiveData.setValue(FirstViewModel.this.getData());
            FirstViewModel.this.setClickable(true);

        });
    }
    public final void observeProtectNum(LifecycleOwner owner, Observer<Integer> observer)
    {
        this.protectLiveData.observe(owner,observer);
    }
    public final void setClickable(boolean clickable)
    {
        this.clickable=clickable;
    }
    public final void setProtectNum(int num)
     {
        this.protectNum=num;
        this.protectLiveData.setValue(num);

    }

}
