/*
 * Exposes the Wi-Fi features of the inherited WifiService base as one process-wide instance. The
 * instance lives in a static field. The Companion creates it lazily, locking on the Companion
 * object so that concurrent first calls build only one service. isWifiEnabled and startScan go
 * through the WifiManager that the base class provides. getScanResults returns the base class's
 * network list, so results come from the base rather than straight from the platform manager.
 */
package com.jalritec.module_wifi_manager;

import android.content.Context;
import android.net.wifi.WifiManager;

import com.jalritec.module_base.ModuleBaseApp;

import java.util.List;

import wifi.IWifiService;
import wifi.WifiNetwork;
import wifi.WifiService;

public final class WifiManagerService extends WifiService {
    public static WifiManagerService instance;
    public static final WifiManagerService.Companion Companion = new WifiManagerService.Companion();
    
    public WifiManagerService(Context context) {
        super(context);
    }
    
    public boolean isWifiEnabled() {
        // Reports only whether the radio is on, not whether a network is connected.
        WifiManager manager = getWifiManager();
        return manager.isWifiEnabled();
    }
    
    @Override
    public void startScan() {
        WifiManager manager = getWifiManager();
        // The boolean returned by WifiManager.startScan is ignored; results are read later through
        // getScanResults.
        manager.startScan();
    }
    
    public List<WifiNetwork> getScanResults() {
        return getWifiList();
    }
    
    public static final WifiManagerService getInstance() {
        return instance;
    }
    
    public static final void setInstance(WifiManagerService service) {
        instance = service;
    }
    
    public static final class Companion {
        
        public final IWifiService getInstance(Context context) {
            // getOrCreateInstance fills the field on its first call, so the value it returns here
            // is never null and later calls get the same object.
            if (getOrCreateInstance() == null) {
                setInstance(new WifiManagerService(context));
            }
            WifiManagerService service = getOrCreateInstance();
            return service;
        }
        
        // Creates the shared instance with the application context on first access.
        public final WifiManagerService getOrCreateInstance() {
            WifiManagerService service;
            // The check and the creation happen under one lock so that two threads cannot each
            // create a service. setInstance itself does not lock.
            synchronized (WifiManagerService.Companion) {
                if (WifiManagerService.getInstance() == null) {
                    WifiManagerService.setInstance(new WifiManagerService(ModuleBaseApp.Companion.getContext()));
                }
                service = WifiManagerService.getInstance();
            }
            return service;
        }
        
        public final void setInstance(WifiManagerService service) {
            WifiManagerService.setInstance(service);
        }
        
        public Companion() {
            super();
        }
    }
}
