/*
 * Enumerates seven scan risk types. getAll builds a new array in declaration order on every call,
 * so one caller's changes do not affect another's.
 */
package com.torsavio.library.function.clean.garbage;

/**
 * 可扫描的垃圾分类
 */
public enum ScanRiskType {
    SYSTEM_GARBAGE,
    OTHER_ADVERTISING_RUBBISH,
    ADVERTISING_FOR,
    APP_NAME,
    APK_NAME,
    SYSTEM_CACHE,
    MEMORY_CACHE;

    public static final ScanRiskType[] getAll(){
        return new ScanRiskType[]{
                SYSTEM_GARBAGE,
                OTHER_ADVERTISING_RUBBISH,
                ADVERTISING_FOR,
                APP_NAME,
                APK_NAME,
                SYSTEM_CACHE,
                MEMORY_CACHE
        };
    }
}
